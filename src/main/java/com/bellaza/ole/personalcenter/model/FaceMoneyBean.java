/*
 * Holds two float amounts for a coupon, fMoney and faceValue. They have plain accessors and no
 * link between them.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class FaceMoneyBean implements Serializable {
    /**
     * float keeps only about seven significant digits.
     */
    private float fMoney;  // 优惠券金额
    private float faceValue;  // 优惠券面值

    public float getfMoney() {
        return fMoney;
    }

    public void setfMoney(float fMoney) {
        this.fMoney = fMoney;
    }

    public float getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(float faceValue) {
        this.faceValue = faceValue;
    }
}
