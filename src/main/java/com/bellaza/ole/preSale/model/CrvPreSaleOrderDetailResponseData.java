/*
 * Response envelope carrying a CrvPreSaleOrderInfo under data for a pre-sale order detail.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class CrvPreSaleOrderDetailResponseData extends CrvBaseResponseData {
    private CrvPreSaleOrderInfo data;

    public CrvPreSaleOrderInfo getData() {
        return data;
    }

    public void setData(CrvPreSaleOrderInfo data) {
        this.data = data;
    }

}
