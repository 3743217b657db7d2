/*
 * Extends the shared base response with one ActivityContentDetailData payload in data, null until
 * set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ActivityContentDetailResponse extends OleBaseResponse {
    private ActivityContentDetailData data;

    public ActivityContentDetailData getData() {
        return data;
    }

    public void setData(ActivityContentDetailData data) {
        this.data = data;
    }
}
