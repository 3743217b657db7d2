/*
 * Pairs an int state code with an EnterShopDataBean payload.
 */
package com.bellaza.ole.home.model;

public class EnterShopResponseData {


    private int state_code;
    private EnterShopDataBean data;

    /**
     * The accessors are named StateCode while the field is state_code, so accessor-based and
     * field-based binding see different names.
     */
    public int getStateCode() {
        return state_code;
    }

    public void setStateCode(int state_code) {
        this.state_code = state_code;
    }

    public EnterShopDataBean getData() {
        return data;
    }

    public void setData(EnterShopDataBean data) {
        this.data = data;
    }

}
