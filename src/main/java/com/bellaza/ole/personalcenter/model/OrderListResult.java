/*
 * Wraps a list of OrderData orders; the list stays null until filled.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class OrderListResult implements Serializable {
    private List<OrderData> orderList;

    public List<OrderData> getOrderList() {
        return orderList;
    }
}
