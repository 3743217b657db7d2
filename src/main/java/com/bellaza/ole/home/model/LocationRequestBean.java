/*
 * Mutable location request filled through setters: its source, location and region names,
 * longitude, an update flag, province, city, district and address. Several values have setters but
 * no getters, so this class never hands them back itself.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class LocationRequestBean implements Serializable {
    private String requestFrom;
    /**
     * Separate from location_name below: setLocationName and setLocation_name write different
     * fields, and neither copies into the other.
     */
    private String locationName;
    /**
     * regionName, needUpdate, address and location_name have setters only, so nothing in this
     * class reads them back.
     */
    private String regionName;
    /**
     * A String, so any numeric use of the longitude requires parsing.
     */
    private String userLongitude;
    /**
     * Stays false until setNeedUpdate is called.
     */
    private boolean needUpdate;
    private String city;
    private String district;
    private String province;
    private String address;
    private String location_name;

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }
}
