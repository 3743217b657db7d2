/*
 * Response wrapper that carries an OleAfterSalesData payload as data on top of what
 * OleBaseResponse supplies.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class OleAfterSalesResponse extends OleBaseResponse {
    public OleAfterSalesData getData() {
        return data;
    }

    public void setData(OleAfterSalesData data) {
        this.data = data;
    }

    private OleAfterSalesData data;
}
