/*
 * Holds an order's delivery address, receiver name and mobile number as Strings, readable only
 * through getters.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OleOrderDeliveryBean implements Serializable {
    private String detail_address;
    private String mobile;
    private String receiver_name;

    public String getDetail_address() {
        return detail_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiver_name() {
        return receiver_name;
    }
}
