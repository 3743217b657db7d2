/*
 * Extends the shared base response with a CityListData payload in data, null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class CityListResponse extends OleBaseResponse {

    private CityListData data;

    public CityListData getData() {
        return data;
    }

    public void setData(CityListData data) {
        this.data = data;
    }

}
