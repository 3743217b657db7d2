/*
 * One goods line of a basket as parsed from the server, with nested activity and presale details.
 * The quantity, the selection and storeId can be set after parsing; the rest is read-only.
 */
package com.bellaza.ole.cart.model;

import java.io.Serializable;

public class CartItemInfo implements Serializable {
    private String goodsId;
    /**
     * setNumber accepts any int, with no check against stock or memberPreOrderLimitQuantity.
     */
    private int number;
    private boolean selected;
    private ActivityBean activity;
    private boolean vaild;
    private String storeId;
    /**
     * Kept as a String, while reducePrice and stock are ints, so it must be parsed before any
     * arithmetic.
     */
    private String marketPrice;
    private int memberPreOrderLimitQuantity;
    private String pic;
    private PresaleActivityBean presaleActivity;
    private String productName;
    private int reducePrice;
    private int stock;

    public String getGoodsId() {
        return goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public boolean isVaild() {
        return vaild;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getMemberPreOrderLimitQuantity() {
        return memberPreOrderLimitQuantity;
    }

    public String getPic() {
        return pic;
    }

    public PresaleActivityBean getPresaleActivity() {
        return presaleActivity;
    }

    public String getProductName() {
        return productName;
    }

    public int getReducePrice() {
        return reducePrice;
    }

    public int getStock() {
        return stock;
    }

    /**
     * The nested classes are Serializable too, because serializing a CartItemInfo also writes
     * these objects, and a non-serializable one would throw NotSerializableException.
     */
    public static class ActivityBean implements Serializable {
        private String deliveryType;
        private String id;
        private String status;
        private String activityType;

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getActivityType() {
            return activityType;
        }
    }

    public static class PresaleActivityBean implements Serializable {
        /**
         * The start and end of the presale buying window are plain strings; nothing here parses or
         * compares them.
         */
        private String buyEndTime;
        private String buyStartTime;

        public String getBuyEndTime() {
            return buyEndTime;
        }

        public String getBuyStartTime() {
            return buyStartTime;
        }
    }
}
