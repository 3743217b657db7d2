/*
 * Holds an order id and a RefundItem list that this class only sets and never reads itself. The
 * list is stored as given.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantAfterSaleAmountRequest implements Serializable {
    private String orderId;
    private List<RefundItem> refundItems;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundItems(List<RefundItem> refundItems) {
        this.refundItems = refundItems;
    }
}
