/*
 * Read-only product detail model. It groups the core item data (ProductItemBean), activity pricing
 * and stock (ActivityProductsBean) and a presale time window (PresaleActivityBean) with a
 * top-level id, name, icon, delivery type, result text and a stock-display flag. Every type here
 * has getters only, so nothing in this file assigns a value. Reference fields read null, and
 * booleans and ints read false and 0, until they are filled. PreGoodsRespose carries one instance
 * as its data.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    private ActivityProductsBean activityProducts;
    private ProductItemBean product;
    private PresaleActivityBean presaleActivity;
    private String iconUrl;
    private String id;
    private String deliveryType;
    private String result;
    /**
     * Read through getIsShowStock, which returns false when the flag was never set.
     */
    private boolean isShowStock;
    private String name;

    public ActivityProductsBean getActivityProducts() {
        return activityProducts;
    }

    public ProductItemBean getProduct() {
        return product;
    }

    public PresaleActivityBean getPresaleActivity() {
        return presaleActivity;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getResult() {
        return result;
    }

    public boolean getIsShowStock() {
        return isShowStock;
    }

    public String getName() {
        return name;
    }

    public static class ActivityProductsBean implements Serializable {
        /**
         * stock reads 0 when unset, the same as a real zero. originPrice, activityPrice and
         * posActivityPrice are separate strings, and no relation between them is enforced.
         */
        private int stock;
        private String originPrice;
        private String activityPrice;
        /**
         * Returned as stored. Null and empty are different states, and callers must check both
         * before iterating.
         */
        private List<String> promotionLabel;
        private String goodsName;
        private String posActivityPrice;
        private String goodsPic;
        private String goodsId;

        public int getStock() {
            return stock;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public List<String> getPromotionLabel() {
            return promotionLabel;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPosActivityPrice() {
            return posActivityPrice;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    public static class PresaleActivityBean implements Serializable {
        /**
         * The buy start, buy end and send start times are plain strings. Nothing parses them or
         * checks their order, so an end earlier than the start passes through unchanged.
         */
        private String buyStartTime;
        private String buyEndTime;
        private String sendStartTime;

        public String getBuyStartTime() {
            return buyStartTime;
        }

        public String getBuyEndTime() {
            return buyEndTime;
        }

        public String getSendStartTime() {
            return sendStartTime;
        }
    }

    public static class ProductItemBean implements Serializable {
        /**
         * details and images are lists of strings, returned by reference exactly as held.
         */
        private List<String> details;
        private String brandName;
        private String salesUnit;
        private String specifications;
        private String producingArea;
        private boolean qadays;
        private String storageType;
        private List<String> images;

        public List<String> getDetails() {
            return details;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSalesUnit() {
            return salesUnit;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getProducingArea() {
            return producingArea;
        }

        public boolean getQadays() {
            return qadays;
        }

        public String getStorageType() {
            return storageType;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
