/*
 * The outer class has no fields and only hosts the nested Address type. Address holds a user name,
 * mobile, address text, region, house number, location and a default flag, all filled through
 * setters.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class AddressListData implements Serializable {

    /**
     * One address entry. Every String field starts null and the flag starts false until a setter
     * writes it.
     */
    public static class Address implements Serializable {
        private String address;
        private boolean isDefault;
        private String id;
        private String mobile;
        private String regionName;
        private String userName;
        private String houseNumber;
        private String locationName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * This writes isDefault, but the setter name drops the "is" prefix, and no getter in this
         * class reads the flag back.
         */
        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }
    }
}
