/*
 * Holds the payment-type response: a message, a return code, and a PayTypeData body with the shop
 * code, the list of Payment_mode entries and a default pay type. Each Payment_mode gives a mode
 * its name, publicity text, logo and type. Both inner classes are non-static, so their instances
 * must be created through an enclosing PayTypeBean.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class PayTypeBean implements Serializable {

    private String message;
    /**
     * returncode is public and also has accessors, so it can be written directly or through
     * setReturncode; both reach the same field.
     */
    public String returncode;




    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public void setData(PayTypeData data) {
        this.data = data;
    }

    public PayTypeData getData() {
        return data;
    }

    /**
     * Declared after its accessors, which Java allows. It stays null until setData runs.
     */
    private PayTypeData data;

    public class PayTypeData implements Serializable{
        private String shop_code;
        private List<Payment_mode> paymentModes;
        private String defaultPayType;

        public String getDefaultPayType() {
            return defaultPayType;
        }

        public void setDefaultPayType(String defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public List<Payment_mode> getPaymentModes() {
            return paymentModes;
        }

        public void setPaymentModes(List<Payment_mode> paymentModes) {
            this.paymentModes = paymentModes;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }
        public String getShop_code() {
            return this.shop_code;
        }

    }
    public class Payment_mode implements Serializable{
        /**
         * Logo and type each exist in two spellings, logo_url/logoUrl and pay_type/payType, as
         * separate fields. Setting one leaves the other null, so read the same spelling that was
         * filled.
         */
        private String publicity;
        private String name;
        private String logo_url;
        private String pay_type;
        private String logoUrl;
        private String payType;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
        public String getLogo_url() {
            return this.logo_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
        public String getPay_type() {
            return pay_type;
        }

        public void setPublicity(String publicity) {
            this.publicity = publicity;
        }
        public String getPublicity() {
            return this.publicity;
        }

    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return this.message;
    }


}
