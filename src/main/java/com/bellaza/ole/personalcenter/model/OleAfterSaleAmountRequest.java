/*
 * Asks for refund amounts on one order. order_id names the order and refund_items lists the
 * OleRefundItem lines to price, and both are stored without checks.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OleAfterSaleAmountRequest implements Serializable{
    /**
     * Null until setRefund_items is called.
     */
    private List<OleRefundItem> refund_items;
    private String order_id;

    public List<OleRefundItem> getRefund_items() {
        return refund_items;
    }

    public void setRefund_items(List<OleRefundItem> refund_items) {
        this.refund_items = refund_items;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
