/*
 * Server response wrapper whose RETURN_DATA is a list of CouponListData entries, added to the
 * fields inherited from BaseResponseData. Each entry pairs an order type string with a NomalCoupon
 * and a TransportCoupon, either of which stays null unless set.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class NewCouponListResult  extends BaseResponseData implements Serializable{
    private List<CouponListData> RETURN_DATA;

    public List<CouponListData> getRETURN_DATA() {
        return this.RETURN_DATA;
    }

    public void setRETURN_DATA(List<CouponListData> RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Distinct from PickUpCouponListResult.CouponListData despite the shared simple name, so
     * imports and references must name the outer class.
     */
    public static class CouponListData {
        private String bigOrderType;

        private NomalCoupon nomalCoupon;

        private TransportCoupon transportCoupon;

        public void setBigOrderType(String bigOrderType) {
            this.bigOrderType = bigOrderType;
        }

        public String getBigOrderType() {
            return this.bigOrderType;
        }

        public void setNomalCoupon(NomalCoupon nomalCoupon) {
            this.nomalCoupon = nomalCoupon;
        }

        public NomalCoupon getNomalCoupon() {
            return this.nomalCoupon;
        }

        public void setTransportCoupon(TransportCoupon transportCoupon) {
            this.transportCoupon = transportCoupon;
        }

        public TransportCoupon getTransportCoupon() {
            return this.transportCoupon;
        }

    }
}
