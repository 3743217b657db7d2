/*
 * Extends CrvBaseResponseData with a data field holding a single MerchantAfterSaleOrderList object
 * rather than a Java list; it is null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantAfterSaleOrderListResponseData extends CrvBaseResponseData {
    private MerchantAfterSaleOrderList data;

    public MerchantAfterSaleOrderList getData() {
        return data;
    }

    public void setData(MerchantAfterSaleOrderList data) {
        this.data = data;
    }
}
