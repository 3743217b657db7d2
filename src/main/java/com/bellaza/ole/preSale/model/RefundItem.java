/*
 * Pairs a spuCode string with an int quantity; quantity defaults to 0 and spuCode to null until
 * their setters run.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;

/**
 * 退款详情
 */

public class RefundItem implements Serializable {
    private int quantity;
    private String spuCode;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
