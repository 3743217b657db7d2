/*
 * Wraps a MemberCenterVisualData payload in an OleBaseResponse subtype; data is null until setData
 * runs.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberCenterVisualResponse extends OleBaseResponse {
    private MemberCenterVisualData data;

    public MemberCenterVisualData getData() {
        return data;
    }

    public void setData(MemberCenterVisualData data) {
        this.data = data;
    }
}
