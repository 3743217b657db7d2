/*
 * One saved address with many values present in two spellings, such as user_name and userName,
 * city_name and cityName, or address and detailAddress. Each spelling is its own field and nothing
 * here copies one into the other, so a caller must read whichever one the source filled. Only
 * detailAddress, sameCity and threekm have setters, letting a caller change them after the record
 * is built.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.List;

public class NewAddressData implements Serializable {
    private String address;
    private String user_name;
    private String location_name;
    /**
     * phone and mobile are separate fields; neither falls back to the other.
     */
    private String phone;
    /**
     * Longitude is a String in both spellings, so numeric use requires parsing.
     */
    private String user_longitude;
    private String house_number;
    private String region_id;
    private String city_name;
    private String locationName;
    private String province_name;
    private String cityName;
    private List<String> delivery_tags;
    /**
     * Read through getIs_default; false also stands for an absent value.
     */
    private boolean is_default;
    private String provinceName;
    private String mobile;
    private String userLongitude;
    private String city;
    /**
     * The only address text with a setter; changing it leaves address untouched.
     */
    private String detailAddress;
    private String district;
    private String houseNumber;
    private String province;
    /**
     * Independent of regionName below; both, one or neither may be filled.
     */
    private String region_name;
    private String userName;
    private String business_name;
    /**
     * The id is a String, so comparisons must use equals rather than ==.
     */
    private String id;
    /**
     * sameCity and threekm default to false and are the only flags a caller can set afterwards.
     */
    private boolean sameCity;
    private boolean threekm;
    private String regionName;

    public String getAddress() {
        return address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCityName() {
        return cityName;
    }

    public List<String> getDelivery_tags() {
        return delivery_tags;
    }

    public boolean getIs_default() {
        return is_default;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getUserName() {
        return userName;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getId() {
        return id;
    }

    public boolean isSameCity() {
        return sameCity;
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    public boolean isThreekm() {
        return threekm;
    }

    public void setThreekm(boolean threekm) {
        this.threekm = threekm;
    }

    public String getRegionName() {
        return regionName;
    }
}
