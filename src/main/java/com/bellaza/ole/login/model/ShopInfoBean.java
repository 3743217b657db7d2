/*
 * Wraps the nearby shop list carried in the data of a shop list response.
 */
package com.bellaza.ole.login.model;

import java.util.List;

public class ShopInfoBean {
    //附近门店列表
    public List<ShopBean> nearbyShop;
}
