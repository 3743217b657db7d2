/*
 * Wraps an order-ids string set at construction and replaceable through the setter; no format is
 * checked.
 */
package com.bellaza.ole.pay.requestmodel;

public class RequestGetPayMethodModel {
    private String orderIds;

    public RequestGetPayMethodModel(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }
}
