/*
 * Extends the shared base response with an ActivityApplyPageData payload held in data, null until
 * set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ActivityApplyPageResponse extends OleBaseResponse {

    private ActivityApplyPageData data;

    public ActivityApplyPageData getData() {
        return data;
    }

    public void setData(ActivityApplyPageData data) {
        this.data = data;
    }

}
