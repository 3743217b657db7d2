/*
 * Read-only payment-open result: a status string, the Alipay parameter string, and the WeChat
 * parameters kept as a Gson JsonElement (object, primitive or JsonNull).
 */
package com.bellaza.ole.pay.model;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class PayOpenOrderBean implements Serializable {
    private String aliPayParam;
    private String status;
    private JsonElement wxPayParam;

    public String getAliPayParam() {
        return aliPayParam;
    }

    public String getStatus() {
        return status;
    }

    public JsonElement getWxPayParam() {
        return wxPayParam;
    }
}
