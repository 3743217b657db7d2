/*
 * Holds the after-sale refund totals (points returned, freight, refund amount) together with the
 * per-goods lines as CrvPreSaleAfterSaleGoodsItem. CrvPreSaleAfterSaleAmountResponseData carries
 * it as its data payload. Amounts and points are doubles, and the goods list is whatever the
 * response supplied, possibly null.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be placed in an Intent extra or a Bundle.
 */
public class CrvPreSaleAfterSaleAmountInfo implements Serializable{
    /** 总退积分 */
    private double saleReturnPoints;
    /** 总运费 */
    private double totalFreightAmount;
    /** 总退款金额 */
    private double totalReturnAmount;
    /** 商品明细 */
    private List<CrvPreSaleAfterSaleGoodsItem> goodsList;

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

    public List<CrvPreSaleAfterSaleGoodsItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CrvPreSaleAfterSaleGoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

}
