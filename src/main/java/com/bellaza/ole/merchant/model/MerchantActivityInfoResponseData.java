/*
 * Pairs an integer state_code with a MerchantActivityInfo payload. Unlike the other response
 * classes here, it extends no base class, so it declares state_code itself.
 */
package com.bellaza.ole.merchant.model;

public class MerchantActivityInfoResponseData {

    private int state_code;
    private MerchantActivityInfo data;


    public int getState_code() {
        return state_code;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public MerchantActivityInfo getData() {
        return data;
    }

    public void setData(MerchantActivityInfo data) {
        this.data = data;
    }

}
