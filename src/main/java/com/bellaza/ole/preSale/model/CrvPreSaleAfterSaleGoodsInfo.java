/*
 * Holds the same three totals as CrvPreSaleAfterSaleAmountInfo (points returned, freight and
 * refund amount). Its goods lines are AfterSaleGoods from the merchant model and sit in a field
 * named goods rather than goodsList. It is Serializable, so it can travel in an Intent or Bundle,
 * and CrvPreSaleAfterSaleGoodsResponseData carries it as data.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.merchant.model.AfterSaleGoods;

import java.io.Serializable;
import java.util.List;

/**
 * 获取退货商品详细信息
 */
public class CrvPreSaleAfterSaleGoodsInfo implements Serializable {
    /**
     * 总退积分
     */
    private double saleReturnPoints;
    /**
     * 总运费
     */
    private double totalFreightAmount;
    /**
     * 总退款金额
     */
    private double totalReturnAmount;
    /**
     * 商品明细
     */
    private List<AfterSaleGoods> goods;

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

    /**
     * Returns the list as set, without a copy or null check.
     */
    public List<AfterSaleGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<AfterSaleGoods> goods) {
        this.goods = goods;
    }

}
