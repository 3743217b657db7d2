/*
 * Carries one order type string, set only through the constructor.
 */
package com.bellaza.ole.pay.requestmodel;

public class RequestOrderConfirmInfoModel {
    private String orderType;

    public RequestOrderConfirmInfoModel(String orderType) {
        this.orderType = orderType;
    }
}
