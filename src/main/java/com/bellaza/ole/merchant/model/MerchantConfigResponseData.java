/*
 * Extends CrvBaseResponseData with a data field carrying the MerchantConfigInfo payload, which is
 * null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantConfigResponseData extends CrvBaseResponseData {
    private MerchantConfigInfo data;

    public MerchantConfigInfo getData() {
        return data;
    }

    public void setData(MerchantConfigInfo data) {
        this.data = data;
    }
}
