/*
 * Wraps a MemberActivityShopData payload in an OleBaseResponse subtype; its only addition is data,
 * null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberActivityShopResponse extends OleBaseResponse {
    private MemberActivityShopData data;

    public MemberActivityShopData getData() {
        return data;
    }

    public void setData(MemberActivityShopData data) {
        this.data = data;
    }
}
