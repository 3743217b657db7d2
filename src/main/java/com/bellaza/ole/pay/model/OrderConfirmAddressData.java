/*
 * Read-only holder for one delivery address: address text, regionName, userName, mobile, an id and
 * the isDefault flag. No setter or constructor here assigns these fields, so outside code sets
 * them only by deserialization or reflection.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class OrderConfirmAddressData implements Serializable {
    private String address;
    private String id;
    private String mobile;
    private String regionName;
    private String userName;
    private boolean isDefault;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
