/*
 * Holds a serializable list of after-sale order items, read through its getter only; nothing in
 * the class sets it.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantAfterSaleOrderList implements Serializable {
    private List<MerchantAfterSaleOrderItem> items;

    public List<MerchantAfterSaleOrderItem> getItems() {
        return items;
    }
}
