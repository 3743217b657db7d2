/*
 * Response that carries a list of coupon types inside a nested data object, plus a message string.
 * It extends CrvBaseResponseData and adds only getters.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CouponListResponse extends CrvBaseResponseData implements Serializable {
    private DataBean data;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        /**
         * Null unless populated, because nothing here sets an empty list as a default.
         */
        private List<CouponTypesBean> couponTypes;

        public List<CouponTypesBean> getCouponTypes() {
            return couponTypes;
        }
    }
}
