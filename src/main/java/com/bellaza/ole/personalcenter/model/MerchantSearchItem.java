package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.merchant.model.MerchantProductInfo;

import java.io.Serializable;
import java.util.List;

public class MerchantSearchItem implements Serializable {
    private List<GoodsListBean> goodsList;
    private String storeType;
    private String supplierCode;
    private String supplierCollectVolume;
    private String supplierLogoUrl;
    private String supplierName;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierCollectVolume() {
        return supplierCollectVolume;
    }

    public String getSupplierLogoUrl() {
        return supplierLogoUrl;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public static class GoodsListBean extends MerchantProductInfo.RecommendResultBean implements Serializable {
    }
}
