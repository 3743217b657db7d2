// Stand-in for the city picker library (com.lljjcoder): a small working replacement written from this app's callers.
package com.lljjcoder.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province with its cities.
 */
public class ProvinceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<>();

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

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList != null ? cityList : new ArrayList<CityBean>();
    }

    @Override
    public String toString() {
        return name;
    }
}
