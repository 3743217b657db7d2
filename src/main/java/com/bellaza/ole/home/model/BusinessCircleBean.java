/*
 * Groups points of interest, a simple list, a location name, a popup flag and a
 * LocationRequestBean into one holder; unlike the response models nearby, it does not implement
 * Serializable.
 */
package com.bellaza.ole.home.model;

import java.util.List;

public class BusinessCircleBean {

    /**
     * Setters keep the given list references as they are, so later changes to a caller's list show
     * up here; both lists start null.
     */
    private List<Pois> pois;
    private List<SimpleListBean> simpleList;
    private String locationName;
    /**
     * Defaults to false until set.
     */
    private boolean showPop;
    private LocationRequestBean locationBean;

    public List<Pois> getPois() {
        return pois;
    }

    public void setPois(List<Pois> pois) {
        this.pois = pois;
    }

    public List<SimpleListBean> getSimpleList() {
        return simpleList;
    }

    public void setSimpleList(List<SimpleListBean> simpleList) {
        this.simpleList = simpleList;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }

    public LocationRequestBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationRequestBean locationBean) {
        this.locationBean = locationBean;
    }
}
