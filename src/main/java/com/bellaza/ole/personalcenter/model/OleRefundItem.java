/*
 * Serializable pair of an spu_code and an int quantity for one product to return;
 * OleApplyAfterSalesRequest sends a list of these as refund_items. An unset quantity reads 0.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleRefundItem implements Serializable {

    /**
     * quantity : 1
     * spu_code : 5100020148
     */

    private int quantity;
    private String spu_code;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSpu_code() {
        return spu_code;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }
}
