/*
 * Serializable wrapper pairing a user id and a latitude and longitude, both kept as strings, with
 * an OperationInfo. Like that class it has setters only, so callers fill it field by field.
 */
package com.bellaza.ole.login.model;

import java.io.Serializable;

public class UserOperationInfo implements Serializable {
    private String latitude;
    private String longitude;
    private OperationInfo operationInfo;
    private String userId;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOperationInfo(OperationInfo operationInfo) {
        this.operationInfo = operationInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
