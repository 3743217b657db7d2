/*
 * Wraps a MemberActivityReviewData payload in an OleBaseResponse subtype; data is null until
 * setData runs.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberActivityReviewResponse extends OleBaseResponse {
    private MemberActivityReviewData data;

    public MemberActivityReviewData getData() {
        return data;
    }

    public void setData(MemberActivityReviewData data) {
        this.data = data;
    }
}
