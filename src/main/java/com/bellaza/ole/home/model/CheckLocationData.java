/*
 * Response model whose RETURN_DATA holds two lists of LocationItem, locations and otherLocations,
 * under one CheckLocationBean. Only the lists and plain fields are stored; no sorting, filtering
 * or choice of default happens here. LocationItem is a static nested class, so it can be built on
 * its own, while CheckLocationBean needs an enclosing CheckLocationData instance.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CheckLocationData extends BaseResponseData implements Serializable {

    private CheckLocationBean RETURN_DATA;

    public CheckLocationBean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(CheckLocationBean RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Inner and non-static, so serializing it also writes the enclosing CheckLocationData, which
     * is Serializable as well.
     */
    public class CheckLocationBean implements Serializable {
        /**
         * Both lists start null and are stored by reference, so an absent list must be checked
         * before iterating.
         */
        private List<LocationItem> locations;
        private List<LocationItem> otherLocations;

        public List<LocationItem> getLocations() {
            return locations;
        }

        public void setLocations(List<LocationItem> locations) {
            this.locations = locations;
        }

        public List<LocationItem> getOtherLocations() {
            return otherLocations;
        }

        public void setOtherLocations(List<LocationItem> otherLocations) {
            this.otherLocations = otherLocations;
        }
    }

    /**
     * Static, so a LocationItem can be created and serialized without any CheckLocationData.
     */
    public static class LocationItem  implements Serializable{
        /**
         * Bean-style accessors name this property default (isDefault/setDefault), while the field
         * itself is called isDefault, so field-based and accessor-based tools see different names.
         */
        private boolean isDefault;
        /**
         * Stored as a String while isSameCity is a boolean; the two are set separately and nothing
         * here keeps them consistent.
         */
        private String isDifferentCity;
        private boolean isThreekm;
        private String locationName;
        private String regionId;
        private String regionName;
        /**
         * Longitude is kept as text, and no numeric parsing or range check takes place in this
         * class.
         */
        private String userLongitude;
        private boolean isSameCity;

        public boolean isSameCity() {
            return isSameCity;
        }

        public void setSameCity(boolean sameCity) {
            isSameCity = sameCity;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public String getIsDifferentCity() {
            return isDifferentCity;
        }

        public void setIsDifferentCity(String isDifferentCity) {
            this.isDifferentCity = isDifferentCity;
        }

        public boolean isThreekm() {
            return isThreekm;
        }

        public void setThreekm(boolean threekm) {
            isThreekm = threekm;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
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
    }
}
