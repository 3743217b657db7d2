/*
 * Wraps a MemberClubVideoData payload in an OleBaseResponse subtype, adding only data.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberClubVideoResponse extends OleBaseResponse {
    private MemberClubVideoData data;

    public MemberClubVideoData getData() {
        return data;
    }

    public void setData(MemberClubVideoData data) {
        this.data = data;
    }
}
