/*
 * Wraps a list of after-sale rows in its items field, which stays null until filled.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class CrvPreSaleAfterSaleOrderList implements Serializable {
    private List<CrvPreSaleAfterSaleOrderItem> items;

    public List<CrvPreSaleAfterSaleOrderItem> getItems() {
        return items;
    }
}
