/*
 * Coupon entry for selection: number, type name, topic and validity dates as strings, the amount
 * and two flags as ints, and two booleans.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class SelectCouponInfo implements Serializable {
    /**
     * Only used has a setter, so it is the one field a caller can change after the object is
     * filled; it defaults to false.
     */
    private boolean used;
    private String coupon_no;
    private boolean can_use;
    /**
     * Held as an int, so a fractional amount cannot be stored here, and a value that was never set
     * reads as 0.
     */
    private int coupon_money;
    private String begin_date;
    private String coupons_type_name;
    private int dflag;
    private String end_date;
    private int superpose;
    private String topic;

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public boolean getCan_use() {
        return can_use;
    }

    public int getCoupon_money() {
        return coupon_money;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getCoupons_type_name() {
        return coupons_type_name;
    }

    public int getDflag() {
        return dflag;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getSuperpose() {
        return superpose;
    }

    public String getTopic() {
        return topic;
    }
}
