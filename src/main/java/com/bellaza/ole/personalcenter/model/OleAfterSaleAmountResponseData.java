/*
 * Puts an OleAfterSaleAmountInfo payload in data, on top of the fields inherited from
 * CrvBaseResponseData.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class OleAfterSaleAmountResponseData extends CrvBaseResponseData {
    private OleAfterSaleAmountInfo data;

    public OleAfterSaleAmountInfo getData() {
        return data;
    }

    public void setData(OleAfterSaleAmountInfo data) {
        this.data = data;
    }
}
