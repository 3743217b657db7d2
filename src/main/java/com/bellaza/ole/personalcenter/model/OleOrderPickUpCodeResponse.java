/*
 * Response wrapper exposing an OleOrderPickUpCode as data on top of OleBaseResponse.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class OleOrderPickUpCodeResponse extends OleBaseResponse {


    public OleOrderPickUpCode getData() {
        return data;
    }

    public void setData(OleOrderPickUpCode data) {
        this.data = data;
    }

    private OleOrderPickUpCode data;

}
