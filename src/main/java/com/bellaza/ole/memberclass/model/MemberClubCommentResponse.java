/*
 * Wraps a MemberClubCommentData payload in an OleBaseResponse subtype, adding only data.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberClubCommentResponse extends OleBaseResponse {
    private MemberClubCommentData data;

    public MemberClubCommentData getData() {
        return data;
    }

    public void setData(MemberClubCommentData data) {
        this.data = data;
    }
}
