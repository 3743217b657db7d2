/*
 * Plain holder for the data of a pre-payment confirmation request: order type, delivery or
 * self-pickup details, goods and freight coupon codes with their amounts, point deduction, and a
 * remark. Setters store values as given and getters return them. List setters keep the caller's
 * list reference, so later changes to that list show through the getter. No field is validated or
 * derived from another.
 */
package com.bellaza.ole.pay.model;

import java.util.List;

/**
 * 确认预支付接口中，Data数据的封装
 */
public class OrderSubmrtRequest {
    private String bigOrderType;
    private List<DeliveryInfo> deliveryInfo;
    /**
     * The accessors are named getIsSelfDeliveryOrder/setIsSelfDeliveryOrder, and JavaBeans
     * introspection reads them as a property called isSelfDeliveryOrder, matching the field name.
     * isIntegeralDeduction follows the same pattern. Both default to false.
     */
    private boolean isSelfDeliveryOrder;
    private List<SelfDeliveryInfo> selfDeliveryInfo;
    private String couponCode;
    /**
     * Coupon, freight coupon and point amounts are Strings, so any number formatting is done by
     * whoever sets them, and an unset amount is null rather than zero.
     */
    private String couponPay;
    private String freightCouponCode;
    private String freightCouponPay;
    private boolean isIntegeralDeduction;
    private String integralPay;
    private String remark;

    public void setBigOrderType(String bigOrderType){
        this.bigOrderType = bigOrderType;
    }
    public String getBigOrderType(){
        return this.bigOrderType;
    }
    public void setDeliveryInfo(List<DeliveryInfo> deliveryInfo){
        this.deliveryInfo =deliveryInfo;
    }
    public List<DeliveryInfo> getDeliveryInfo(){
        return this.deliveryInfo;
    }
    public void setIsSelfDeliveryOrder(boolean isSelfDeliveryOrder){
        this.isSelfDeliveryOrder =isSelfDeliveryOrder;
    }
    public boolean getIsSelfDeliveryOrder(){
        return this.isSelfDeliveryOrder;
    }
    public void setSelfDeliveryInfo(List<SelfDeliveryInfo> selfDeliveryInfo){
        this.selfDeliveryInfo =selfDeliveryInfo;
    }
    public List<SelfDeliveryInfo> getSelfDeliveryInfo(){
        return this.selfDeliveryInfo;
    }
    public void setCouponCode(String couponCode){
        this.couponCode = couponCode;
    }
    public String getCouponCode(){
        return this.couponCode;
    }
    public void setCouponPay(String couponPay){
        this.couponPay = couponPay;
    }
    public String getCouponPay(){
        return this.couponPay;
    }
    public void setFreightCouponCode(String freightCouponCode){
        this.freightCouponCode = freightCouponCode;
    }
    public String getFreightCouponCode(){
        return this.freightCouponCode;
    }
    public void setFreightCouponPay(String freightCouponPay){
        this.freightCouponPay = freightCouponPay;
    }
    public String getFreightCouponPay(){
        return this.freightCouponPay;
    }
    public void setIsIntegeralDeduction(boolean isIntegeralDeduction){
        this.isIntegeralDeduction = isIntegeralDeduction;
    }
    public boolean getIsIntegeralDeduction(){
        return this.isIntegeralDeduction;
    }
    public void setIntegralPay(String integralPay){
        this.integralPay = integralPay;
    }
    public String getIntegralPay(){
        return this.integralPay;
    }
    public void setRemark(String remark){
        this.remark = remark;
    }
    public String getRemark(){
        return this.remark;
    }
}
