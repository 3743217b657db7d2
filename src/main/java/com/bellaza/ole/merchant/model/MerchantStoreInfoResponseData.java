/*
 * Response wrapper that adds a single MerchantStoreInfoBean, under data, to the fields inherited
 * from CrvBaseResponseData.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantStoreInfoResponseData extends CrvBaseResponseData {
    
    private MerchantStoreInfoBean data;

    public MerchantStoreInfoBean getData() {
        return data;
    }

    public void setData(MerchantStoreInfoBean data) {
        this.data = data;
    }
}
