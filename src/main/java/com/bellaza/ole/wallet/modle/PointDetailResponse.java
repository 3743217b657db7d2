/*
 * Response wrapper that adds a PointDetailData payload, through getData and setData, to the fields
 * of OleBaseResponse.
 */
package com.bellaza.ole.wallet.modle;

import com.bellaza.ole.base.model.OleBaseResponse;

public class PointDetailResponse extends OleBaseResponse {
    private PointDetailData data;

    public PointDetailData getData() {
        return data;
    }

    public void setData(PointDetailData data) {
        this.data = data;
    }
}
