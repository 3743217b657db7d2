/*
 * Serializable bundle of city, member id, device brand, device id and mobile number. It has
 * setters but no getters, so nothing in this class reads the values back.
 */
package com.bellaza.ole.login.model;

import java.io.Serializable;

public class OperationInfo implements Serializable {
    private String city;
    private String crv_member_id;
    private String device_brand;
    private String device_id;
    private String member_mobile;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCrv_member_id(String crv_member_id) {
        this.crv_member_id = crv_member_id;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }
}
