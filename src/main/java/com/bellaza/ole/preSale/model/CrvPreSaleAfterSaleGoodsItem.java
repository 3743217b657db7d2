/*
 * One returned goods line: the item code, points deducted, returned quantity, return amount and
 * points given back. Quantity is an int and every money or points value is a double. It is
 * Serializable and is listed in CrvPreSaleAfterSaleAmountInfo's goods list.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;

public class CrvPreSaleAfterSaleGoodsItem implements Serializable {
    /** 商品code */
    private String itemCode;
    /** 扣减积分 */
    private double payPoints;
    /** 退拒单品数量 */
    private int qty;
    /** 退货金额 */
    private double returnAmount;
    /** 商品返积分 */
    private double returnPoints;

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
