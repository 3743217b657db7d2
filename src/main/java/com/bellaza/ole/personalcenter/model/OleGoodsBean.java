/*
 * Holds one ordered product's name, image, quantity, price and point figures, read through getters
 * only.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleGoodsBean implements Serializable {
    private double execute_price;
    /**
     * Unlike the primitive execute_price, which defaults to 0.0, this boxed Double can be null, so
     * unboxing it without a check throws NullPointerException.
     */
    private Double refund_point_amount;
    private String goods_image;
    private int quantity;
    private String goods_name;
    private int point_amount;

    public double getExecute_price() {
        return execute_price;
    }

    public Double getRefund_point_amount() {
        return refund_point_amount;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getPoint_amount() {
        return point_amount;
    }
}
