/*
 * Wraps a MemberClassroomActivityData payload in an OleBaseResponse subtype; data is null until
 * set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberClassroomActivityResponse extends OleBaseResponse {
    private MemberClassroomActivityData data;

    public MemberClassroomActivityData getData() {
        return data;
    }

    public void setData(MemberClassroomActivityData data) {
        this.data = data;
    }
}
