/*
 * Response wrapper exposing an OleInvoiceInfo as data on top of OleBaseResponse.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class OleInvoiceInfoResponse extends OleBaseResponse {
    public OleInvoiceInfo getData() {
        return data;
    }

    public void setData(OleInvoiceInfo data) {
        this.data = data;
    }

    private OleInvoiceInfo data;
}
