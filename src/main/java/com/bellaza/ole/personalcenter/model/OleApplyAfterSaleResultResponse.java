/*
 * Wraps OleApplyAfterSaleResultData as the data of an OleBaseResponse, so a submit result is read
 * through getData.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

/**
 * description: 查询退单
 */

public class OleApplyAfterSaleResultResponse extends OleBaseResponse {
    public OleApplyAfterSaleResultData getData() {
        return data;
    }

    public void setData(OleApplyAfterSaleResultData data) {
        this.data = data;
    }

    private OleApplyAfterSaleResultData data;
}
