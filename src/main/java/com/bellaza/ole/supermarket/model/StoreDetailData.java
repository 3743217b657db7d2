/*
 * Response model for one store's details. The shared response fields come from BaseResponseData,
 * and the payload sits in RETURN_DATA as a StoreItemData of plain strings. No setters or
 * constructors are declared, so nothing in this code assigns the fields.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class StoreDetailData extends BaseResponseData implements Serializable {
    /**
     * Stays null unless filled, and the getter returns it as is, so read it with a null check.
     */
    private StoreItemData RETURN_DATA;

    public StoreItemData getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Each store field is a String that may be null.
     */
    public static class StoreItemData implements Serializable {
        private String address;
        private String description;
        private String logo;
        private String name;
        private String service;
        private String tel;

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getService() {
            return service;
        }

        public String getTel() {
            return tel;
        }
    }
}
