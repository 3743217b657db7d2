/*
 * Result wrapper holding a state code, a message and a MemberinfoBean payload; toString prints all
 * three, with the payload through its own toString.
 */
package com.bellaza.ole.home.model;

public class MemberInfoResultBean{

    public int state_code;

    public String message;

    public MemberinfoBean data;

    @Override
    public String toString() {
        return "MemberInfoResultBean{" +
                "state_code=" + state_code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
