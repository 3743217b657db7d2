/*
 * Read-only pair of strings, sign and integral. Nothing in the class assigns them, so both stay
 * null unless populated.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class CycleSignMessagesBean implements Serializable {
    private String sign;
    private String integral;

    public String getSign() {
        return sign;
    }

    public String getIntegral() {
        return integral;
    }
}
