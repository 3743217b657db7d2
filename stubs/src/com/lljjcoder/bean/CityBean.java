// Stand-in for the city picker library (com.lljjcoder): a small working replacement written from this app's callers.
package com.lljjcoder.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city with its districts.
 */
public class CityBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private ArrayList<DistrictBean> cityList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<DistrictBean> cityList) {
        this.cityList = cityList != null ? cityList : new ArrayList<DistrictBean>();
    }

    @Override
    public String toString() {
        return name;
    }
}
