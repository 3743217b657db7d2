/*
 * Extends CrvBaseResponseData with a data field carrying one MerchantInvoiceInfoBean, which is
 * null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantInvoiceInfoResponseData extends CrvBaseResponseData {
    private MerchantInvoiceInfoBean data;

    public MerchantInvoiceInfoBean getData() {
        return data;
    }

    public void setData(MerchantInvoiceInfoBean data) {
        this.data = data;
    }
}
