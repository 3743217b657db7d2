/*
 * Collects the fields of a new address as strings that can be written but not read. Every field
 * has a setter and none has a getter, so the values can only be read by code that accesses the
 * fields directly, such as serialization.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class NewAddressInfoRequest implements Serializable {
    private String location_name;
    private String address;
    private String city_name;
    private String house_number;
    /**
     * Kept as a String and not a boolean, so no conversion happens here and whatever text the
     * caller passes is stored as given.
     */
    private String is_default;
    private String phone;
    private String province_name;
    private String region_id;
    private String region_name;
    private String user_longitude;
    private String user_name;

    /**
     * Each setter stores its argument unchanged, with no null or format check. Any field that is
     * never set stays null.
     */
    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
