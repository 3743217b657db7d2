/*
 * Holds a pickup shop's name and id as strings, read through getters only.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class ActivityPickupShops implements Serializable {
    private String shopName;
    private String shopId;

    public String getShopName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }
}
