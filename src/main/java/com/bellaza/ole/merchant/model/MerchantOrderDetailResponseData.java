/*
 * Extends CrvBaseResponseData with a data field carrying the MerchantOrderInfo payload, which is
 * null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantOrderDetailResponseData extends CrvBaseResponseData {
    private MerchantOrderInfo data;

    public MerchantOrderInfo getData() {
        return data;
    }

    public void setData(MerchantOrderInfo data) {
        this.data = data;
    }
}
