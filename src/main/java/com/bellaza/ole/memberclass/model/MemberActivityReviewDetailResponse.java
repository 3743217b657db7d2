/*
 * Wraps a MemberActivityReviewDetailData payload in an OleBaseResponse subtype, adding only the
 * data field, which is null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberActivityReviewDetailResponse extends OleBaseResponse {
    private MemberActivityReviewDetailData data;

    public MemberActivityReviewDetailData getData() {
        return data;
    }

    public void setData(MemberActivityReviewDetailData data) {
        this.data = data;
    }
}
