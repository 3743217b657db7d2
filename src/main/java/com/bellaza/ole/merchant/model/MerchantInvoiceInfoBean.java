/*
 * Carries three strings, orderNo, resouce and token, each null until set, in a Serializable holder
 * with plain accessors.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class MerchantInvoiceInfoBean implements Serializable {
    private String orderNo;
    /**
     * The resouce spelling is shared by the field, getter and setter, so renaming it also changes
     * the public accessor names.
     */
    private String resouce;
    private String token;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getResouce() {
        return resouce;
    }

    public void setResouce(String resouce) {
        this.resouce = resouce;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
