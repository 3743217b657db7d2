/*
 * Holds one returned item: its code, its quantity, the points paid, and the cash and points
 * returned. Quantity is an int, while each money and points value is a double. The class does not
 * tie returnAmount or returnPoints to qty, so per-unit values are not derived here.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class MerchantAfterSaleGoodsItem implements Serializable {
    private String itemCode;      // 商品号码
    private double payPoints;     // 支付积分
    private int qty;              // 数量
    private double returnAmount;  // 退货现金
    private double returnPoints;  // 退货积分

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public double getPayPoints() {
        return payPoints;
    }

    public void setPayPoints(double payPoints) {
        this.payPoints = payPoints;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public double getReturnPoints() {
        return returnPoints;
    }

    public void setReturnPoints(double returnPoints) {
        this.returnPoints = returnPoints;
    }
}
