/*
 * Holds a shop's code, type and name; shopCode and shop_code are separate fields with their own
 * accessors, so setting one leaves the other null.
 */
package com.bellaza.ole.shopping.model;

public class NewProductInfoShopData {
    private String shopCode;
    private String shop_code;
    private String shop_type;//门店类型,,
    /**
     * Every field starts null and each getter returns exactly what its setter last stored.
     */
    private String shop_name;//门店名称
    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

}
