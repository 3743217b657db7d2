/*
 * Holds cart totals, the item count and the total weight, together with the list of cart items, as
 * plain fields with getters and setters and no checks.
 */
package com.bellaza.ole.pay.model;

import java.util.List;

/**
 * Description：购物车数量、商品重量等
 */
public class CartBean {

    private int totalQuantity;
    /**
     * Stored as a double, so summed weights can carry binary rounding.
     */
    private double totalWeight;

    private List<OtherItemsBean> items;

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setItems(List<OtherItemsBean> items) {
        this.items = items;
    }

    public List<OtherItemsBean> getItems() {
        return items;
    }
}
