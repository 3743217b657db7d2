/*
 * Holds the refund amounts for an after-sale request as doubles: gift card, coupon, cash, points,
 * freight, packaging and overall totals. Per-item lines sit in refund_goods_list. Each value is
 * stored as given. No total is computed from the others or from the item list, so the figures are
 * only as consistent as the data put in.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleAfterSaleAmountInfo implements Serializable{
    /**
     * Each double defaults to 0.0 when never set, which reads the same as a real zero amount.
     */
    private double total_gift_card_amount; //赠送的乐元卡金额汇总
    private double total_pick_coupon_amount; //消耗的优惠码的金额
    private double total_cash_amount; //实际可退款金额
    private double sale_return_points; //可退乐元券

    private double total_freight_amount; //可退运费金额
    private double total_package_amount; //包装费
    /**
     * Kept as its own field and not summed here. If cash is 80.0 and freight is 10.0, this still
     * reads whatever was last set, not 90.0.
     */
    private double total_return_amount; //总计可退款


    /**
     * Entries are OleAfterSaleGoodsItem. The list is null until set, and the getter returns the
     * stored list itself.
     */
    private List<OleAfterSaleGoodsItem> refund_goods_list;


    public double getTotal_gift_card_amount() {
        return total_gift_card_amount;
    }

    public void setTotal_gift_card_amount(double total_gift_card_amount) {
        this.total_gift_card_amount = total_gift_card_amount;
    }

    public double getTotal_pick_coupon_amount() {
        return total_pick_coupon_amount;
    }

    public void setTotal_pick_coupon_amount(double total_pick_coupon_amount) {
        this.total_pick_coupon_amount = total_pick_coupon_amount;
    }

    public double getTotal_cash_amount() {
        return total_cash_amount;
    }

    public void setTotal_cash_amount(double total_cash_amount) {
        this.total_cash_amount = total_cash_amount;
    }

    public double getSale_return_points() {
        return sale_return_points;
    }

    public void setSale_return_points(double sale_return_points) {
        this.sale_return_points = sale_return_points;
    }

    public double getTotal_freight_amount() {
        return total_freight_amount;
    }

    public void setTotal_freight_amount(double total_freight_amount) {
        this.total_freight_amount = total_freight_amount;
    }

    public double getTotal_package_amount() {
        return total_package_amount;
    }

    public void setTotal_package_amount(double total_package_amount) {
        this.total_package_amount = total_package_amount;
    }

    public double getTotal_return_amount() {
        return total_return_amount;
    }

    public void setTotal_return_amount(double total_return_amount) {
        this.total_return_amount = total_return_amount;
    }

    public List<OleAfterSaleGoodsItem> getRefund_goods_list() {
        return refund_goods_list;
    }

    public void setRefund_goods_list(List<OleAfterSaleGoodsItem> refund_goods_list) {
        this.refund_goods_list = refund_goods_list;
    }
}
