/*
 * Pairs a province region with a city region in one holder.
 */
package com.bellaza.ole.login.model;

import com.bellaza.ole.home.model.RegionsBean;

public class RegionProvinceCityBean {
    public RegionsBean province;
    public RegionsBean city;
}
