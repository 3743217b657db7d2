/*
 * Address request as a Serializable bean holding ten strings, from user name and phone to
 * province, city, region and house number. It has setters only, and nothing in the class reads the
 * fields back.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class AddressInfoRequest implements Serializable {
    private String address;
    private String cityName;
    private String houseNumber;
    /**
     * Held as a String rather than a boolean, so whatever text the caller sets is stored as is.
     */
    private String isDefault;
    private String phone;
    private String provinceName;
    private String regionId;
    private String regionName;
    private String userLongitude;
    private String userName;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
