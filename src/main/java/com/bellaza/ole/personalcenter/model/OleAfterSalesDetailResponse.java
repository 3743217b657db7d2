/*
 * Response wrapper that adds an after-sales detail payload, OleAfterSalesDetailData, to the fields
 * inherited from OleBaseResponse.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class OleAfterSalesDetailResponse extends OleBaseResponse {
    private OleAfterSalesDetailData data;

    public OleAfterSalesDetailData getData() {
        return data;
    }

    public void setData(OleAfterSalesDetailData data) {
        this.data = data;
    }
}
