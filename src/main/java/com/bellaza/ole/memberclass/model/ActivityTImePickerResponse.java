/*
 * Extends the shared base response with an ActivityTimePickerData payload in data, which stays
 * null until setData is called.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ActivityTImePickerResponse extends OleBaseResponse {

    private ActivityTimePickerData data;

    public ActivityTimePickerData getData() {
        return data;
    }

    public void setData(ActivityTimePickerData data) {
        this.data = data;
    }
}
