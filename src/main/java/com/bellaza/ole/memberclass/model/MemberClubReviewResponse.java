/*
 * Wraps a MemberClubReviewData payload in an OleBaseResponse subtype; data is null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberClubReviewResponse extends OleBaseResponse {
    private MemberClubReviewData data;

    public MemberClubReviewData getData() {
        return data;
    }

    public void setData(MemberClubReviewData data) {
        this.data = data;
    }
}
