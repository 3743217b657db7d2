/*
 * Serializable wrapper whose couponList holds a canuseCouponList of CanuseCouponList entries. Both
 * levels are read-only here and stay null until assigned.
 */
package com.bellaza.ole.information.model;

import java.io.Serializable;
import java.util.List;

public class NomalCoupon implements Serializable {
    private CouponListBean couponList;

    public CouponListBean getCouponList() {
        return couponList;
    }

    public static class CouponListBean implements Serializable {
        private List<CanuseCouponList> canuseCouponList;

        public List<CanuseCouponList> getCanuseCouponList() {
            return canuseCouponList;
        }
    }
}
