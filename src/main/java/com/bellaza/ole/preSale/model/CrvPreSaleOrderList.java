/*
 * Wraps a list of pre-sale orders in its result field, which stays null until filled.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class CrvPreSaleOrderList implements Serializable {
    private List<CrvPreSaleOrderItem> result;

    public List<CrvPreSaleOrderItem> getResult() {
        return result;
    }
}
