/*
 * Serializable bean for invoice lookup data: an order number, a source tag and a token, all
 * strings, with names matching the keys in the sample above.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleInvoiceInfo implements Serializable {

    /**
     * order_no : 10019153325621774336
     * resouce : CRV_STORE_TERMINAL
     * token : <TOKEN>
     */

    private String order_no;
    /**
     * Spelled resouce, the same as the key in the sample.
     */
    private String resouce;
    private String token;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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
