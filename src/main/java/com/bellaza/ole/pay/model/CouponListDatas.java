/*
 * Serializable holder for one list of usable coupons; the getter returns the stored list
 * reference, which is null until set.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.information.model.CanuseCouponList;

import java.io.Serializable;
import java.util.List;

public class CouponListDatas implements Serializable {
    private List<CanuseCouponList> canuseCouponList;

    public List<CanuseCouponList> getCanuseCouponList() {
        return canuseCouponList;
    }

    public void setCanuseCouponList(List<CanuseCouponList> canuseCouponList) {
        this.canuseCouponList = canuseCouponList;
    }
}
