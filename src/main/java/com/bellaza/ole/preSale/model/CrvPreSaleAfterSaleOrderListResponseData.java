/*
 * Response envelope for the after-sale order list; the fragment treats a null data as an empty
 * result.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class CrvPreSaleAfterSaleOrderListResponseData extends CrvBaseResponseData{

    private CrvPreSaleAfterSaleOrderList data;

    public CrvPreSaleAfterSaleOrderList getData() {
        return data;
    }

    public void setData(CrvPreSaleAfterSaleOrderList data) {
        this.data = data;
    }

}
