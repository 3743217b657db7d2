/*
 * Groups pickup shops by city: a city name and the list of ActivityPickupShops under it, both read
 * through getters only.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;
import java.util.List;

public class CitysBean implements Serializable {
    private String cityName;
    private List<ActivityPickupShops> activityPickupShops;

    public String getCityName() {
        return cityName;
    }

    public List<ActivityPickupShops> getActivityPickupShops() {
        return activityPickupShops;
    }
}
