/*
 * Payment-parameter response built on OleBaseResponse. Its data part holds the Alipay order string
 * and the WeChat parameters. wx_pay_param stays a Gson JsonElement, so it may be an object, a
 * primitive or JsonNull, and the caller decides how to read it.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.base.model.OleBaseResponse;
import com.google.gson.JsonElement;

import java.io.Serializable;

public class PayBean extends OleBaseResponse implements Serializable {
    private PayBeanData data;

    public PayBeanData getData() {
        return data;
    }

    public static class PayBeanData implements Serializable {
        private String ali_pay_param;
        private JsonElement wx_pay_param;

        public String getAli_pay_param() {
            return ali_pay_param;
        }

        public JsonElement getWx_pay_param() {
            return wx_pay_param;
        }
    }
}
