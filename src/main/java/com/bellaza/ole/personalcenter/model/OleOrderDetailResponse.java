/*
 * Response wrapper exposing one OleOrderData as data on top of OleBaseResponse.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class OleOrderDetailResponse extends OleBaseResponse {
    public OleOrderData getData() {
        return data;
    }
    public void setData(OleOrderData data) {
        this.data = data;
    }
    private OleOrderData data;

}
