/*
 * Wraps a list of MerchantProductInfo.ResultBean entries; the list stays null until set and is
 * returned by reference.
 */
package com.bellaza.ole.merchant.model;

import java.util.List;

public class BannerProductBean {
    private List<MerchantProductInfo.ResultBean> list;

    public List<MerchantProductInfo.ResultBean> getList() {
        return list;
    }

    public void setList(List<MerchantProductInfo.ResultBean> list) {
        this.list = list;
    }
}
