/*
 * Response type that adds one ShopListData payload to the fields inherited from OleBaseResponse.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ShopListResponse extends OleBaseResponse {
    private ShopListData data;

    public ShopListData getData() {
        return data;
    }

    public void setData(ShopListData data) {
        this.data = data;
    }
}
