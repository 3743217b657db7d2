/*
 * Adds a single data property of type CrvPreSaleOrderList to the inherited CrvBaseResponseData
 * fields; data stays null until set.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class CrvPreSaleOrderListResponseData extends CrvBaseResponseData {
    private CrvPreSaleOrderList data;

    public CrvPreSaleOrderList getData() {
        return data;
    }

    public void setData(CrvPreSaleOrderList data) {
        this.data = data;
    }
}
