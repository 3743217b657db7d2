/*
 * Carries an order id and its refund items as a serializable request body; it has setters and no
 * getters.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class CrvPreSaleAfterSaleAmountRequest implements Serializable {
    private String orderId;
    private List<RefundItem> refundItems;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundItems(List<RefundItem> refundItems) {
        this.refundItems = refundItems;
    }
}
