/*
 * Response envelope that carries a CrvPreSaleAfterSaleOrderDetailInfo under data on top of the
 * base response fields.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class CrvPreSaleAfterSaleOrderDetailResponseData extends CrvBaseResponseData {
    private CrvPreSaleAfterSaleOrderDetailInfo data;

    public CrvPreSaleAfterSaleOrderDetailInfo getData() {
        return data;
    }

    public void setData(CrvPreSaleAfterSaleOrderDetailInfo data) {
        this.data = data;
    }

}
