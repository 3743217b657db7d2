/*
 * Result of an initial location query. RETURN_DATA holds one LocationResult, which carries a
 * location name, a region name, an address id, the Boolean flags isDifferentCity, isSameCity and
 * isThreekm, and lists of Pois and SimpleListBean entries. Callers go through the outer getter
 * first and then the inner accessors, and nothing is computed along the way.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 首页初始化info
 */
public class InitLocationResultData extends BaseResponseData implements Serializable {

    /**
     * Null until setRETURN_DATA runs; an instance is made as outer.new LocationResult() and stored
     * here.
     */
    private LocationResult RETURN_DATA;

    public LocationResult getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(LocationResult RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * InitLocationResultData. It implements Serializable itself.
     */
    public class LocationResult implements Serializable {
        /**
         * The three flags are Boolean wrappers that start null, so unboxing an unset one into a
         * boolean throws NullPointerException.
         */
        private Boolean isDifferentCity;
        private String locationName;
        private String regionName;
        private Boolean isThreekm;
        private Boolean isSameCity;
        private String addressId;
        /**
         * Both lists start null, and their getters return the stored reference, so changes made
         * through it reach this object.
         */
        private List<Pois> pois;
        private List<SimpleListBean> simpleList;

        /**
         * Reads the same field as isDifferentCity() below, so both names return one flag, which is
         * written by setDifferentCity.
         */
        public Boolean getDifferentCity() {
            return isDifferentCity;
        }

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

        public Boolean getThreekm() {
            return isThreekm;
        }

        /**
         * The setter name drops the "is" prefix but still writes isThreekm.
         */
        public void setThreekm(Boolean threekm) {
            isThreekm = threekm;
        }

        public Boolean getSameCity() {
            return isSameCity;
        }

        public void setSameCity(Boolean sameCity) {
            isSameCity = sameCity;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        /**
         * Returns the same value as getDifferentCity(); null when the flag was never set.
         */
        public Boolean isDifferentCity() {
            return isDifferentCity;
        }

        public void setDifferentCity(Boolean differentCity) {
            isDifferentCity = differentCity;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
