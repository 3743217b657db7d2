/*
 * Holds the integral amount and sign_day count from a sign result; both are ints and read as 0
 * when unset.
 */
package com.bellaza.ole.memberclass.model;

public class MemberSignResult {

    private int integral;
    private int sign_day;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }
}
