/*
 * Extends CrvBaseResponseData with a data field carrying one MerchantAfterSaleOrderDetailInfo
 * payload, which is null until its setter is called.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantAfterSaleOrderDetailResponseData extends CrvBaseResponseData {
    private MerchantAfterSaleOrderDetailInfo data;

    public MerchantAfterSaleOrderDetailInfo getData() {
        return data;
    }

    public void setData(MerchantAfterSaleOrderDetailInfo data) {
        this.data = data;
    }
}
