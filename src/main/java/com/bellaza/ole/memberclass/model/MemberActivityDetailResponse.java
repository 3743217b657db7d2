/*
 * Wraps a MemberActivityDetailData payload in an OleBaseResponse subtype; the only field it adds
 * is data, which stays null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberActivityDetailResponse extends OleBaseResponse {
    private MemberActivityDetailData data;

    public MemberActivityDetailData getData() {
        return data;
    }

    public void setData(MemberActivityDetailData data) {
        this.data = data;
    }
}
