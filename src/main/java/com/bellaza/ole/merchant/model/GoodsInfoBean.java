/*
 * Read-only goods record: id, picture, name, stock, store type, supplier code and name, a double
 * cost price and a nested selling price.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class GoodsInfoBean implements Serializable {
    private String goodsId;
    private String picUrl;
    private String productName;
    /**
     * A primitive double, so an absent value reads 0.0 and cannot be told apart from a real zero.
     */
    private double costPrice;
    private int stock;
    private String storeType;
    private String supplierCode;
    private String supplierName;
    /**
     * May be null, so check getPosPrice before reading its price. That nested price also reads 0.0
     * when absent.
     */
    private PosPriceBean posPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductName() {
        return productName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public int getStock() {
        return stock;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public PosPriceBean getPosPrice() {
        return posPrice;
    }

    /**
     * The selling price; the category list compares it with the cost price as numbers.
     */
    public static class PosPriceBean implements Serializable {
        private double price;

        public double getPrice() {
            return price;
        }
    }
}
