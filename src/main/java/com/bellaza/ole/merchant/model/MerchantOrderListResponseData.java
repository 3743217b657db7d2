/*
 * Response envelope that extends CrvBaseResponseData and carries one MerchantOrderList payload in
 * data, which stays null until set.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class MerchantOrderListResponseData extends CrvBaseResponseData {

    private MerchantOrderList data;

    public MerchantOrderList getData() {
        return data;
    }

    public void setData(MerchantOrderList data) {
        this.data = data;
    }
}
