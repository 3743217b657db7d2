/*
 * Server response wrapper whose RETURN_DATA is a single CouponListData object holding usable and
 * unusable CanuseCouponList lists, the same shape as CouponList. It extends BaseResponseData for
 * the shared response fields.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class PickUpCouponListResult extends BaseResponseData implements Serializable {


    private CouponListData RETURN_DATA;

    public CouponListData getRETURN_DATA() {
        return this.RETURN_DATA;
    }

    public void setRETURN_DATA(CouponListData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Unrelated to NewCouponListResult.CouponListData, which holds typed coupons per order type;
     * the two share only their simple name.
     */
    public static class CouponListData {
        private List<CanuseCouponList> canuseCouponList;

        private List<CanuseCouponList> unCanuseCouponList;

        public void setUnCanuseCouponList(List<CanuseCouponList> unCanuseCouponList) {
            this.unCanuseCouponList = unCanuseCouponList;
        }

        public List<CanuseCouponList> getUnCanuseCouponList() {
            return this.unCanuseCouponList;
        }

        public void setCanuseCouponList(List<CanuseCouponList> canuseCouponList) {
            this.canuseCouponList = canuseCouponList;
        }

        public List<CanuseCouponList> getCanuseCouponList() {
            return this.canuseCouponList;
        }

    }
}
