/*
 * Describes one product line in a refund quote: its spu_code, the quantity bought, the points
 * paid, and the amount and points that can be returned.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleAfterSaleGoodsItem implements Serializable{
    private String spu_code; //商品编码


    private double pay_points; //支付的乐元券
    private int quantity;//购买商品的数量
    /**
     * This class does not fix whether the amount is per unit or for the whole quantity, and
     * nothing here multiplies by quantity.
     */
    private double return_amount; //可退金额
    private double return_points; //可退乐元券

    public String getSpu_code() {
        return spu_code;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }

    public double getPay_points() {
        return pay_points;
    }

    public void setPay_points(double pay_points) {
        this.pay_points = pay_points;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getReturn_amount() {
        return return_amount;
    }

    public void setReturn_amount(double return_amount) {
        this.return_amount = return_amount;
    }

    public double getReturn_points() {
        return return_points;
    }

    public void setReturn_points(double return_points) {
        this.return_points = return_points;
    }
}
