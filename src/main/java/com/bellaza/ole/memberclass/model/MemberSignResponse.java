/*
 * Wraps a MemberSignData payload in an OleBaseResponse subtype; data is null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberSignResponse extends OleBaseResponse {
    private MemberSignData data;

    public MemberSignData getData() {
        return data;
    }

    public void setData(MemberSignData data) {
        this.data = data;
    }
}
