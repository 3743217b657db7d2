/*
 * Holds after-sales amounts much like MerchantAfterSaleAmountInfo (coupon, gift card and cash
 * values, points, freight and total return) plus a package amount. Here the goods are listed as
 * AfterSaleGoods rather than MerchantAfterSaleGoodsItem. Every field is a plain stored value
 * behind a getter and setter, and no total is derived from its parts, so keeping the figures
 * consistent is left to whoever sets them.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantAfterSaleGoodInfo implements Serializable {
    private double totalPickCouponAmount;  // 退回券面值
    private double totalGiftCardAmount;    // 退回礼品卡面值
    private double totalCashAmount;        // 退回现金
    /**
     * The one amount this class has beyond MerchantAfterSaleAmountInfo; like the others, it is a
     * double that defaults to 0.0.
     */
    private double totalPackageAmount;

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

    public double getTotalPackageAmount() {
        return totalPackageAmount;
    }

    public void setTotalPackageAmount(double totalPackageAmount) {
        this.totalPackageAmount = totalPackageAmount;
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

    public List<AfterSaleGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<AfterSaleGoods> goods) {
        this.goods = goods;
    }

    /**
     * Declared below their accessors; like the amounts above, each starts at 0.0 until a setter
     * assigns it.
     */
    private double saleReturnPoints;
    private double totalFreightAmount;
    private double totalReturnAmount;

    /**
     * Null until set; because this class is Serializable, AfterSaleGoods must also be serializable
     * for a non-empty list to serialize.
     */
    private List<AfterSaleGoods> goods;
}
