/*
 * Read-only view of one delivery address: house number, location, region, recipient name, mobile
 * number, id and a default flag. No setters or constructors are declared, so nothing in this class
 * assigns a value. An untouched instance returns null strings and false.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class Deliveryaddress implements Serializable {
    private String houseNumber;
    private String locationName;
    private String id;
    private String mobile;
    private String regionName;
    private String userName;
    private boolean isDefault;

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLocationName() {
        return locationName;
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
