/*
 * Serializable holder for checkout confirmation data: buyer and merchant ids, points balance and
 * ratio, price totals, invoice, delivery address, payment options and the grouped order packages
 * in bigOcs. Every accessor passes its field straight through, with no computing or validating, so
 * the totals agree with each other only if the sender made them agree.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class layout, and any change to
 * the fields changes it.
 */
public class ReturnData implements Serializable {
    /**
     * Primitive int, so a missing balance reads 0.
     */
    private int                    integralBalance;
    private String                 buyerMobile;
    private String                 centerMerchantId;
    private float                  totalDiscountPrice;
    /**
     * Held as a String while the discount and delivery totals are floats, so callers must parse it
     * before doing arithmetic with them.
     */
    private String                 totalPayPrice;
    private float                  totalDeliveryFee;
    private Invoiceinfo            invoiceInfo;
    private Deliveryaddress        deliveryAddress;
    private List<Paymentlist>      paymentList;
    /**
     * Serialization writes both lists with their elements, so Paymentlist and Bigocs, along with
     * Invoiceinfo and Deliveryaddress above, must be serializable or writing fails.
     */
    private List<Bigocs>           bigOcs;
    private String                 isOutOfDelivery;//是否超出配送范围（Y表示超出，N表示不超出）
    /**
     * Boxed Boolean, so it can be null; unboxing the result of getThreekmDelivery() into a boolean
     * throws NullPointerException when it is unset.
     */
    private Boolean isThreekmDelivery;//是否3公里内配送
    private String deliveryWay;

    /**
     * Double defaulting to 0.0 when not set; the class does no conversion with it.
     */
    private double integralMoneyRatio;//积分

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public double getIntegralMoneyRatio() {
        return integralMoneyRatio;
    }

    public void setIntegralMoneyRatio(double integralMoneyRatio) {
        this.integralMoneyRatio = integralMoneyRatio;
    }

    public Boolean getThreekmDelivery() {
        return isThreekmDelivery;
    }

    /**
     * Assigns the field directly, so a null is accepted and stored.
     */
    public void setThreekmDelivery(Boolean threekmDelivery) {
        isThreekmDelivery = threekmDelivery;
    }

    public String getIsOutOfDelivery() {
        return isOutOfDelivery;
    }

    public void setIsOutOfDelivery(String isOutOfDelivery) {
        this.isOutOfDelivery = isOutOfDelivery;
    }

    public float getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(float totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public String getCenterMerchantId() {
        return centerMerchantId;
    }

    public void setCenterMerchantId(String centerMerchantId) {
        this.centerMerchantId = centerMerchantId;
    }

    public String getBuyerMobile()
    {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile)
    {
        this.buyerMobile = buyerMobile;
    }

    public int getIntegralBalance()
    {
        return integralBalance;
    }

    public void setIntegralBalance(int integralBalance)
    {
        this.integralBalance = integralBalance;
    }

    public String getTotalPayPrice()
    {
        return totalPayPrice;
    }

    public void setTotalPayPrice(String totalPayPrice)
    {
        this.totalPayPrice = totalPayPrice;
    }

    public float getTotalDeliveryFee()
    {
        return totalDeliveryFee;
    }

    public void setTotalDeliveryFee(float totalDeliveryFee)
    {
        this.totalDeliveryFee = totalDeliveryFee;
    }

    public Invoiceinfo getInvoiceInfo()
    {
        return invoiceInfo;
    }

    public void setInvoiceInfo(Invoiceinfo invoiceInfo)
    {
        this.invoiceInfo = invoiceInfo;
    }

    public Deliveryaddress getDeliveryAddress()
    {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Deliveryaddress deliveryAddress)
    {
        this.deliveryAddress = deliveryAddress;
    }

    public List<Paymentlist> getPaymentList()
    {
        return paymentList;
    }

    public void setPaymentList(List<Paymentlist> paymentList)
    {
        this.paymentList = paymentList;
    }

    public List<Bigocs> getBigOcs()
    {
        return bigOcs;
    }

    public void setBigOcs(List<Bigocs> bigOcs)
    {
        this.bigOcs = bigOcs;
    }

}
