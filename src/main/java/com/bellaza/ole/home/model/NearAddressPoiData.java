/*
 * One nearby place with a name, province, city, district, a location string and delivery tags, all
 * read-only.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.List;

public class NearAddressPoiData implements Serializable {
    /**
     * Null, not empty, when no tags came with the place.
     */
    private List<String> delivery_tags;
    private String name;
    private String city;
    private String district;
    /**
     * Held as one string; nothing here splits or parses it.
     */
    private String location;
    private String province;

    public List<String> getDelivery_tags() {
        return delivery_tags;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }
}
