/*
 * Serializable holder for a list of MemberActivityApplyShopInfo entries, read and written through
 * one getter and setter pair.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class ShopListData implements Serializable {

    private List<MemberActivityApplyShopInfo> shop_list;

    public List<MemberActivityApplyShopInfo> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<MemberActivityApplyShopInfo> shop_list) {
        this.shop_list = shop_list;
    }
}
