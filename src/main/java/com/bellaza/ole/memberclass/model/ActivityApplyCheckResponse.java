/*
 * Extends the shared base response with one ActivityApplyCheckData payload in data, which stays
 * null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ActivityApplyCheckResponse extends OleBaseResponse {

    private ActivityApplyCheckData data;

    public ActivityApplyCheckData getData() {
        return data;
    }

    public void setData(ActivityApplyCheckData data) {
        this.data = data;
    }
}
