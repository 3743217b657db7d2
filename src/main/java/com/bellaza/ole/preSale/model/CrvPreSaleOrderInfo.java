/*
 * Describes one pre-sale order on top of BaseOrderInfo, typed with ProductsBean for its goods and
 * ExpressInfoBean for its tracking rows. It adds the delivery start time and mode, the pre-sale
 * type, the shop name, a service status and two flags for after-sale and pick-up. Most order-level
 * fields are read-only; preSaleType and orderType have setters, so code holding the object can
 * stamp them after it is built. ProductsBean is settable field by field and carries each goods
 * line's prices, codes, after-sale state and a checked flag.
 */
package com.bellaza.ole.preSale.model;

import com.bellaza.ole.merchant.model.BaseOrderInfo;

import java.io.Serializable;

public class CrvPreSaleOrderInfo extends BaseOrderInfo<CrvPreSaleOrderInfo.ProductsBean, ExpressInfoBean> {
    private String preStartDeliveryTime;
    /**
     * deliveryModeId, preSaleType and serviceStatus are ints, so each reads 0 when absent rather
     * than null.
     */
    private int deliveryModeId;
    private int preSaleType;
    private String shopName;
    private int serviceStatus;
    /**
     * canAfterSale and pickUp are primitives, so an order without these values reads false for
     * both.
     */
    private boolean canAfterSale;
    private boolean pickUp;
    private String orderType;

    public String getPreStartDeliveryTime() {
        return preStartDeliveryTime;
    }

    public int getDeliveryModeId() {
        return deliveryModeId;
    }

    public int getPreSaleType() {
        return preSaleType;
    }

    public void setPreSaleType(int preSaleType) {
        this.preSaleType = preSaleType;
    }

    public String getShopName() {
        return shopName;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public boolean isCanAfterSale() {
        return canAfterSale;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * One goods line of the order. excutePrice and price are text and need parsing before
     * arithmetic; quantity is an int count of units.
     */
    public static class ProductsBean implements Serializable {
        private String imageUrl;
        private String name;
        private int quantity;
        private String excutePrice;
        private String price;
        private String productId;
        private String spuCode;
        private String id;
        /**
         * afterSaleId is a long and afterSale a boolean, so a line without after-sale data reads 0
         * and false.
         */
        private long afterSaleId;
        private boolean afterSale;
        private String activityId;
        private boolean checked;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getExcutePrice() {
            return excutePrice;
        }

        public void setExcutePrice(String excutePrice) {
            this.excutePrice = excutePrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getAfterSaleId() {
            return afterSaleId;
        }

        public void setAfterSaleId(long afterSaleId) {
            this.afterSaleId = afterSaleId;
        }

        public boolean isAfterSale() {
            return afterSale;
        }

        public void setAfterSale(boolean afterSale) {
            this.afterSale = afterSale;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
