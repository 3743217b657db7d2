/*
 * Wraps a MemberSignResult payload in an OleBaseResponse subtype, separate from
 * MemberSignResponse.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberSignResultResponse extends OleBaseResponse {
    
    private MemberSignResult data;

    public MemberSignResult getData() {
        return data;
    }

    public void setData(MemberSignResult data) {
        this.data = data;
    }
}
