/*
 * Response wrapper that adds a PointInfo payload, read through getData, to OleBaseResponse.
 */
package com.bellaza.ole.wallet.modle;

import com.bellaza.ole.base.model.OleBaseResponse;

public class PointInfoResponse extends OleBaseResponse {
    private PointInfo data;

    public PointInfo getData() {
        return data;
    }

    public void setData(PointInfo data) {
        this.data = data;
    }
}
