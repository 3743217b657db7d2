/*
 * One block of the order-confirm data: the buyItems, cart id and key, delivery choice and store,
 * coupon choice, integral values, invoice and message texts, and the totals. Every price, fee,
 * face value and integral amount is a String, so arithmetic needs parsing first; couponNum is the
 * only int. Fields with setters (integral, coupon, deliveryDate, store, message, mobile, invoice
 * title) can be edited in place. The rest, including every total, are read-only.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmOCSData implements Serializable {
    /**
     * getBuyItems returns this list object itself, so changes made through it are seen by this
     * block.
     */
    private List<OrderConfirmGoodsData> buyItems;
    private String cartId;
    private String cartKey;
    private String integralPay;
    private String integralAmount;
    /**
     * integralCheck and integralAmount have separate setters. Setting one leaves the other
     * unchanged, so nothing here keeps them consistent.
     */
    private boolean integralCheck;
    private String integralUseAmount;
    private String couponDirection;
    private String couponId;
    private String deliveryDate;
    /**
     * This faceValue is a String, while OrderConfirmAllCardsData.faceValue is a float. Moving a
     * value across needs conversion: Float.parseFloat("10.5") gives 10.5f, and
     * String.valueOf(10.5f) gives "10.5".
     */
    private String faceValue;
    private String leaveMessage;
    /**
     * deliveryMobile can be set, but this class has no getter for it. Its value leaves the object
     * only by serialization or reflection.
     */
    private String deliveryMobile;
    private String invoiceTitle;
    private String cartName;
    /**
     * Stays 0 until setCouponNum is called.
     */
    private int couponNum;
    private String deliveryRuleTip;
    private String deliveryStoreName;
    private String deliveryWay;
    private String totalDeliveryFee;
    /**
     * Totals are text. For example, new BigDecimal("12.80") keeps the amount exact, while
     * Double.parseDouble("12.80") holds only the nearest binary value.
     */
    private String totalPayPrice;
    /**
     * Read-only boolean, separate from invoiceTitle, which has its own setter.
     */
    private boolean invoice;
    private String deliveryStoreId;
    private String merchantId;
    private String orderType;
    private String totalDiscountPrice;
    private String totalOrderProductPrice;

    public List<OrderConfirmGoodsData> getBuyItems() {
        return buyItems;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartKey() {
        return cartKey;
    }

    public String getIntegralPay() {
        return integralPay;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public boolean isIntegralCheck() {
        return integralCheck;
    }

    public void setIntegralCheck(boolean integralCheck) {
        this.integralCheck = integralCheck;
    }

    public String getIntegralUseAmount() {
        return integralUseAmount;
    }

    public String getCouponDirection() {
        return couponDirection;
    }

    public void setCouponDirection(String couponDirection) {
        this.couponDirection = couponDirection;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getCartName() {
        return cartName;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public String getDeliveryRuleTip() {
        return deliveryRuleTip;
    }

    public String getDeliveryStoreName() {
        return deliveryStoreName;
    }

    public void setDeliveryStoreName(String deliveryStoreName) {
        this.deliveryStoreName = deliveryStoreName;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getTotalDeliveryFee() {
        return totalDeliveryFee;
    }

    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public String getDeliveryStoreId() {
        return deliveryStoreId;
    }

    public void setDeliveryStoreId(String deliveryStoreId) {
        this.deliveryStoreId = deliveryStoreId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public String getTotalOrderProductPrice() {
        return totalOrderProductPrice;
    }
}
