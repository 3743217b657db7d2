/*
 * Serializable, read-only city entry pairing a city code with its display name.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class CityInfo implements Serializable {
    private String city_code;
    private String city_name;

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }
}
