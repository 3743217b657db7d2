/*
 * Serializable pair of coupon lists, one for usable and one for unusable coupons, both of
 * CanuseCouponList. The getters return the stored lists themselves, so edits made through them
 * change this object.
 */
package com.bellaza.ole.information.model;

import java.io.Serializable;
import java.util.List;

public class CouponList implements Serializable {

    private List<CanuseCouponList> canuseCouponList;

    private List<CanuseCouponList> unCanuseCouponList;

    public List<CanuseCouponList> getCanuseCouponList() {
        return this.canuseCouponList;
    }

    public void setCanuseCouponList(List<CanuseCouponList> canuseCouponList) {
        this.canuseCouponList = canuseCouponList;
    }

    public List<CanuseCouponList> getUnCanuseCouponList() {
        return this.unCanuseCouponList;
    }

    public void setUnCanuseCouponList(List<CanuseCouponList> unCanuseCouponList) {
        this.unCanuseCouponList = unCanuseCouponList;
    }
}
