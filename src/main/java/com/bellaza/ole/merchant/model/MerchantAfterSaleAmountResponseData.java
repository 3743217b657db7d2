/*
 * Extends CrvBaseResponseData with a data field that holds the MerchantAfterSaleAmountInfo payload
 * and is null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantAfterSaleAmountResponseData extends CrvBaseResponseData {
    private MerchantAfterSaleAmountInfo data;

    public MerchantAfterSaleAmountInfo getData() {
        return data;
    }

    public void setData(MerchantAfterSaleAmountInfo data) {
        this.data = data;
    }
}
