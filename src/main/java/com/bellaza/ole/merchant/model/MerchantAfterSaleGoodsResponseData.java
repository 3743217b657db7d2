/*
 * Extends CrvBaseResponseData with a data field carrying the MerchantAfterSaleGoodInfo payload,
 * which is null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantAfterSaleGoodsResponseData extends CrvBaseResponseData {
    private MerchantAfterSaleGoodInfo data;

    public MerchantAfterSaleGoodInfo getData() {
        return data;
    }

    public void setData(MerchantAfterSaleGoodInfo data) {
        this.data = data;
    }
}
