/*
 * Describes one supplier in a merchant search result, with name, code, logo, type and a
 * collect-volume String. Its goods list holds entries that carry a price, an optional cost price
 * and an optional POS price.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class MerchantSearchItem implements Serializable {
    private List<GoodsListBean> goodsList;
    private String storeType;
    private String supplierCode;
    /**
     * A count kept as a String, not a number.
     */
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

    public static class GoodsListBean implements Serializable {
        private String goodsId;
        private String picUrl;
        private String productName;
        private boolean hasStock;
        /**
         * A primitive double, so an absent price reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double price;
        /**
         * Boxed: the merchant list treats a missing cost price (null) apart from a value.
         */
        private Double costPrice;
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

        public boolean isHasStock() {
            return hasStock;
        }

        public double getPrice() {
            return price;
        }

        /**
         * May return null. Unboxing the result straight into a double would throw
         * NullPointerException.
         */
        public Double getCostPrice() {
            return costPrice;
        }

        public PosPriceBean getPosPrice() {
            return posPrice;
        }

        /**
         * Wraps a boxed price, so both this bean and its price may be null and each needs its own
         * check.
         */
        public static class PosPriceBean implements Serializable {
            private Double price;

            public Double getPrice() {
                return price;
            }
        }
    }
}
