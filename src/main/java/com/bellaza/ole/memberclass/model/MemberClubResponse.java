/*
 * Wraps a MemberClubData payload in an OleBaseResponse subtype; data is null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberClubResponse extends OleBaseResponse {
    private MemberClubData data;

    public MemberClubData getData() {
        return data;
    }

    public void setData(MemberClubData data) {
        this.data = data;
    }
}
