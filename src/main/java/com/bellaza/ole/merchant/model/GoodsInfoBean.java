package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class GoodsInfoBean extends MerchantProductInfo.ResultBean implements Serializable {
}
