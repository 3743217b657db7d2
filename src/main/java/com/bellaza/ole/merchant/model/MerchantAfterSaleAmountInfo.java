/*
 * Holds the refund amounts of an after-sales return: the returned coupon face value, gift card
 * face value and cash, plus returned points, freight and a total return amount, alongside a
 * per-item MerchantAfterSaleGoodsItem list. Every total is a plain stored value. Nothing here
 * computes totalReturnAmount from its parts or checks it against goodsList.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantAfterSaleAmountInfo implements Serializable {
    private double totalPickCouponAmount;  // 退回券面值
    private double totalGiftCardAmount;    // 退回礼品卡面值
    private double totalCashAmount;        // 退回现金

    /**
     * Points are stored as a double, so fractional points are representable; the value defaults to
     * 0.0.
     */
    private double saleReturnPoints;
    private double totalFreightAmount;
    private double totalReturnAmount;

    public double getTotalPickCouponAmount() {
        return totalPickCouponAmount;
    }

    public void setTotalPickCouponAmount(double totalPickCouponAmount) {
        this.totalPickCouponAmount = totalPickCouponAmount;
    }

    public double getTotalGiftCardAmount() {
        return totalGiftCardAmount;
    }

    public void setTotalGiftCardAmount(double totalGiftCardAmount) {
        this.totalGiftCardAmount = totalGiftCardAmount;
    }

    public double getTotalCashAmount() {
        return totalCashAmount;
    }

    public void setTotalCashAmount(double totalCashAmount) {
        this.totalCashAmount = totalCashAmount;
    }

    public double getSaleReturnPoints() {
        return saleReturnPoints;
    }

    public void setSaleReturnPoints(double saleReturnPoints) {
        this.saleReturnPoints = saleReturnPoints;
    }

    public double getTotalFreightAmount() {
        return totalFreightAmount;
    }

    public void setTotalFreightAmount(double totalFreightAmount) {
        this.totalFreightAmount = totalFreightAmount;
    }

    public double getTotalReturnAmount() {
        return totalReturnAmount;
    }

    public void setTotalReturnAmount(double totalReturnAmount) {
        this.totalReturnAmount = totalReturnAmount;
    }

    public List<MerchantAfterSaleGoodsItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MerchantAfterSaleGoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Declared below its accessors and null until set; MerchantAfterSaleGoodsItem implements
     * Serializable, so the items can be serialized along with this object.
     */
    private List<MerchantAfterSaleGoodsItem> goodsList;
}
