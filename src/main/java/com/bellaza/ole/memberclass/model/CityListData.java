/*
 * Wraps the city_list array of CityInfo entries; unlike ActivityTimePickerData and CouponListData,
 * it does not implement Serializable.
 */
package com.bellaza.ole.memberclass.model;

import java.util.List;

public class CityListData {

    private List<CityInfo> city_list;

    public List<CityInfo> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<CityInfo> city_list) {
        this.city_list = city_list;
    }

}
