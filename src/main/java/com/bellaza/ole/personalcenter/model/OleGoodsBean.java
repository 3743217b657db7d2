package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleGoodsBean implements Serializable {
    private int execute_price;
    private int refund_point_amount;
    private String goods_image;
    private String quantity;
    private String goods_name;
    private int point_amount;

    public int getExecute_price() {
        return execute_price;
    }

    public int getRefund_point_amount() {
        return refund_point_amount;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getPoint_amount() {
        return point_amount;
    }
}
