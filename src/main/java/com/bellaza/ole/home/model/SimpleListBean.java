/*
 * Read-only serializable record of one location entry: names, address, city, phone, a longitude
 * string and three boolean flags. It has getters only, so unset strings read as null and unset
 * flags as false.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class SimpleListBean implements Serializable {
    private String locationName;
    private boolean isDefault;
    private String address;
    private String cityName;
    private String phone;
    private String userLongitude;
    private String userName;
    private boolean sameCity;
    private boolean threekm;

    public String getLocationName() {
        return locationName;
    }

    /**
     * The boolean getters keep the field spelling, so the getter for the field isDefault is
     * isDefault() and not isIsDefault().
     */
    public boolean isDefault() {
        return isDefault;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSameCity() {
        return sameCity;
    }

    public boolean isThreekm() {
        return threekm;
    }
}
