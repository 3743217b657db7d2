package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

/**
 * Extends OleBaseResponse, not CrvBaseResponseData as OleAfterSaleAmountResponseData does; data is
 * null until set.
 */
public class OleAfterSaleGoodsResponseData extends OleBaseResponse {

    private OleAfterSaleGoodInfo data;

    public OleAfterSaleGoodInfo getData() {
        return data;
    }

    public void setData(OleAfterSaleGoodInfo data) {
        this.data = data;
    }
}
