/*
 * Adds a data list of CrvPreSaleProductItem to the inherited CrvBaseResponseData fields; the list
 * is stored and returned by reference, without copying.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.util.List;

public class CrvPreSaleProductListResponseData extends CrvBaseResponseData {
    private List<CrvPreSaleProductItem> data;

    public List<CrvPreSaleProductItem> getData() {
        return data;
    }

    public void setData(List<CrvPreSaleProductItem> data) {
        this.data = data;
    }
}
