/*
 * Generic order detail carrying product lists, express steps, amounts, times, receiver data and
 * status flags. Only products, expressInfoList, id, freightFee and orderAmount have setters; every
 * other field is read-only. Because the class is Serializable and holds List<P> and List<E>, Java
 * serialization of an instance also needs the P and E values to be serializable.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * The order detail fields that the merchant order (MerchantOrderInfo) and the pre-sale order
 * (CrvPreSaleOrderInfo) share; P and E are each one's product and express-step beans.
 */
public class BaseOrderInfo<P, E> implements Serializable {
    /**
     * products and afterSaleProducts share the element type P, and either may be null when unset.
     */
    private List<P> products;
    private List<P> afterSaleProducts;
    private List<E> expressInfoList;
    private String id;
    /**
     * Times are kept as raw strings; nothing here parses or compares them.
     */
    private String paymenyTime;
    private String deliveryTime;
    private String expressNumber;
    /**
     * Money values are strings as well, so sums and comparisons need parsing, and an absent value
     * is null rather than zero.
     */
    private String payableAmount;
    private String orderNumber;
    private String orderStatusName;
    private String outStockRemark;
    private String receivedTime;
    /**
     * Reads 0 when unset, which is the same as a real zero, so the class cannot tell the two
     * apart.
     */
    private int remainingTimeOfOrderCancel;
    private String freightFee;
    private String orderAmount;
    private String address;
    private String couponPaymentValue;
    private String expressCompanyName;
    private String freightFeeDiscount;
    private String giftAmount;
    private String goodsDiscountAmount;
    private String mobile;
    private String orderCreateTime;
    /**
     * Numeric status code kept beside the orderStatusName text; the class does not tie one value
     * to the other.
     */
    private int orderStatus;
    private String pointPaymentValue;
    private String productAmount;
    private String receiverName;
    private String remark;
    private String shopId;
    private String storeName;
    /**
     * These four flags read false when absent, so a missing flag counts the same as false.
     */
    private boolean canInvoice;
    private boolean cancelable;
    private boolean commentable;
    private boolean payable;

    public List<P> getProducts() {
        return products;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through this getter.
     */
    public void setProducts(List<P> products) {
        this.products = products;
    }

    public List<P> getAfterSaleProducts() {
        return afterSaleProducts;
    }

    public List<E> getExpressInfoList() {
        return expressInfoList;
    }

    /**
     * Like setProducts, this stores the caller's list reference.
     */
    public void setExpressInfoList(List<E> expressInfoList) {
        this.expressInfoList = expressInfoList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymenyTime() {
        return paymenyTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOutStockRemark() {
        return outStockRemark;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public int getRemainingTimeOfOrderCancel() {
        return remainingTimeOfOrderCancel;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getAddress() {
        return address;
    }

    public String getCouponPaymentValue() {
        return couponPaymentValue;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getFreightFeeDiscount() {
        return freightFeeDiscount;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public String getGoodsDiscountAmount() {
        return goodsDiscountAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPointPaymentValue() {
        return pointPaymentValue;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isCanInvoice() {
        return canInvoice;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCommentable() {
        return commentable;
    }

    public boolean isPayable() {
        return payable;
    }
}
