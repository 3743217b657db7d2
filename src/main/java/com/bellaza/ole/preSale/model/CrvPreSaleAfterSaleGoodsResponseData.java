/*
 * Response envelope whose data field carries a CrvPreSaleAfterSaleGoodsInfo on top of the base
 * response fields.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.net.CrvBaseResponseData;

/**
 * 获取退货商品详细信息
 */
public class CrvPreSaleAfterSaleGoodsResponseData extends CrvBaseResponseData {
    private CrvPreSaleAfterSaleGoodsInfo data;

    public CrvPreSaleAfterSaleGoodsInfo getData() {
        return data;
    }

    public void setData(CrvPreSaleAfterSaleGoodsInfo data) {
        this.data = data;
    }

}
