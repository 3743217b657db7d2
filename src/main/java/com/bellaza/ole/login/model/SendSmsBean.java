/*
 * SMS send result as a numeric state code plus a message, with toString printing both.
 */
package com.bellaza.ole.login.model;

public class SendSmsBean {
    public int state_code;
    public String message;

    @Override
    public String toString() {
        return "SendSmsBean{" +
                "state_code=" + state_code +
                ", message='" + message + '\'' +
                '}';
    }
}
