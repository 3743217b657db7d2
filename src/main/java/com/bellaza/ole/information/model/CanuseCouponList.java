/*
 * Serializable holder for one coupon's amount, card number, description, validity start and end,
 * and outer name, all kept as strings with plain getters and setters. Lists of it hold both the
 * usable and the unusable coupons in CouponList and PickUpCouponListResult.
 */
package com.bellaza.ole.information.model;

import java.io.Serializable;

public class CanuseCouponList implements Serializable{
    /**
     * Amount and the validity bounds are stored as raw strings; no parsing or numeric checks
     * happen in this class.
     */
    private String amount;
    private String cardNumber;

    private String desc;

    private String effectedBegin;

    private String effectedEnd;


    private String outerName;

    public void setOuterName(String outerName) {
        this.outerName = outerName;
    }


    public String getOuterName() {
        return this.outerName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getDesc() {
        return this.desc;
    }

    public void setEffectedBegin(String effectedBegin) {
        this.effectedBegin = effectedBegin;
    }


    public String getEffectedBegin() {
        return this.effectedBegin;
    }

    public void setEffectedEnd(String effectedEnd) {
        this.effectedEnd = effectedEnd;
    }


    public String getEffectedEnd() {
        return this.effectedEnd;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getAmount() {
        return this.amount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }


    public String getCardNumber() {
        return this.cardNumber;
    }

}
