/*
 * Reply whose RETURN_DATA is a CouponGiftBean with no fields. Page pairs a pageType String with
 * such a bean and can be written only through its two setters.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class CouponGiftResponse extends BaseResponseData implements Serializable {
    private CouponGiftBean RETURN_DATA;

    public CouponGiftBean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Has no fields, so it carries no data beyond its type.
     */
    public static class CouponGiftBean implements Serializable {
    }

    public static class Page implements Serializable {
        private String pageType;
        private CouponGiftBean value;

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public void setValue(CouponGiftBean value) {
            this.value = value;
        }
    }
}
