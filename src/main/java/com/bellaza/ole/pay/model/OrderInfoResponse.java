/*
 * Response wrapper whose RETURN_DATA payload is a CouponBean holding the main order type, the
 * totals before and after the discount, and the delivery fee. The bean only stores the values it
 * is given and computes or checks no total.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class OrderInfoResponse extends BaseResponseData {

    /**
     * Starts null until setRETURN_DATA is called, so code reading getRETURN_DATA must handle a
     * missing payload.
     */
    private CouponBean RETURN_DATA;

    public CouponBean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(CouponBean RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Non-static inner class, so every CouponBean is bound to an enclosing OrderInfoResponse
     * instance, and code outside the class must create one as response.new CouponBean().
     */
    public class CouponBean implements Serializable {

        private String bigOrderType;                          //主订单类型
        /**
         * Prices are float, which keeps about seven significant digits: 123456.78 is stored as
         * 123456.78125, so round to two decimals before showing or comparing these totals.
         */
        private float oldBigTotalPayPrice;                    //优惠金额之前的商品总价
        private float oldTotalPayPrice;                       //优惠金额之前的本子订单商品总价（商品的价钱，加上商品的运费，再减去优惠金额）
        private float totalDeliveryFee;                       //订单运费
        private float newBigTotalPayPrice;                    //优惠金额之后的商品总价
        private float newTotalPayPrice;                       //优惠金额之后的本子订单商品总价（商品的价钱，加上商品的运费，再减去优惠金额）

        public String getBigOrderType() {
            return bigOrderType;
        }

        public void setBigOrderType(String bigOrderType) {
            this.bigOrderType = bigOrderType;
        }

        public float getOldBigTotalPayPrice() {
            return oldBigTotalPayPrice;
        }

        public void setOldBigTotalPayPrice(float oldBigTotalPayPrice) {
            this.oldBigTotalPayPrice = oldBigTotalPayPrice;
        }

        public float getOldTotalPayPrice() {
            return oldTotalPayPrice;
        }

        public void setOldTotalPayPrice(float oldTotalPayPrice) {
            this.oldTotalPayPrice = oldTotalPayPrice;
        }

        public float getTotalDeliveryFee() {
            return totalDeliveryFee;
        }

        public void setTotalDeliveryFee(float totalDeliveryFee) {
            this.totalDeliveryFee = totalDeliveryFee;
        }

        public float getNewBigTotalPayPrice() {
            return newBigTotalPayPrice;
        }

        public void setNewBigTotalPayPrice(float newBigTotalPayPrice) {
            this.newBigTotalPayPrice = newBigTotalPayPrice;
        }

        public float getNewTotalPayPrice() {
            return newTotalPayPrice;
        }

        public void setNewTotalPayPrice(float newTotalPayPrice) {
            this.newTotalPayPrice = newTotalPayPrice;
        }
    }



}
