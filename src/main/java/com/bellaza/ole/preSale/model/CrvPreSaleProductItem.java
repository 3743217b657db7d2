package com.bellaza.ole.preSale.model;

import com.bellaza.ole.supermarket.model.PreGoodsBean;

import java.io.Serializable;

public class CrvPreSaleProductItem extends PreGoodsBean.PreGoodsDataBean implements Serializable {
}
