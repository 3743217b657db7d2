/*
 * Wraps a MemberClassVideoData payload in an OleBaseResponse subtype; data is null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberClassVideoResponse extends OleBaseResponse {
    private MemberClassVideoData data;

    public MemberClassVideoData getData() {
        return data;
    }

    public void setData(MemberClassVideoData data) {
        this.data = data;
    }
}
