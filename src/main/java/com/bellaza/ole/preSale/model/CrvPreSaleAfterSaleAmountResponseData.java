/*
 * Response envelope that adds a CrvPreSaleAfterSaleAmountInfo payload under data to the base
 * response fields.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class CrvPreSaleAfterSaleAmountResponseData extends CrvBaseResponseData {
    private CrvPreSaleAfterSaleAmountInfo data;

    public CrvPreSaleAfterSaleAmountInfo getData() {
        return data;
    }

    public void setData(CrvPreSaleAfterSaleAmountInfo data) {
        this.data = data;
    }
}
