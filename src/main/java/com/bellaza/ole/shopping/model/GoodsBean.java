/*
 * Write-only bean for a goods id, a weight and a quantity, all held as strings. It has setters and
 * no getters, so nothing in this class reads the values back or parses them.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private String goods_id;
    private String goods_weight;
    private String number;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
