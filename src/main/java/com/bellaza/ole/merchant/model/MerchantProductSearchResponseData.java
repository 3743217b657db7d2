/*
 * Response wrapper that adds one MerchantProductInfo page, under data, to whatever fields
 * CrvBaseResponseData carries.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantProductSearchResponseData extends CrvBaseResponseData {
    
    private MerchantProductInfo data;

    /**
     * Returns null until setData has stored a page.
     */
    public MerchantProductInfo getData() {
        return data;
    }

    public void setData(MerchantProductInfo data) {
        this.data = data;
    }
}
