package com.bellaza.ole.login.model;

/**
 * One store, with the province and city it belongs to given by both id and name.
 */
public class ShopBean {
    public String shopCode;//门店CODE
    public String shopName;//门店name
    public String provinceId;//省份ID
    public String provinceName;//省份名称
    public String cityId;//城市ID
    public String cityName;//城市名称
}
