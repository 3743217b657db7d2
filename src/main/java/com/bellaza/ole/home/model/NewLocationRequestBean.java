/*
 * Serializable request body carrying a ShopInfo, a user status and an activity id. ShopInfo holds
 * city code, delivery type and shop code strings, plus a ShopInfoLocation with double longitude
 * and latitude. Both nested types are static, so each can be built on its own and attached through
 * setShopInfo and setLocation.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class NewLocationRequestBean implements Serializable{

    /**
     * Null until setShopInfo runs, and serializing the request also writes this ShopInfo.
     */
    private ShopInfo shopInfo;
    private String userStatus;
    private String activityId;

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * Static nested, so it is created as new NewLocationRequestBean.ShopInfo() without any outer
     * bean.
     */
    public static class ShopInfo implements Serializable{

        private String city_code;
        private String delivery_type;
        /**
         * Null until setLocation runs; the ShopInfoLocation is Serializable too, so it travels
         * with ShopInfo.
         */
        private ShopInfoLocation location;
        private String shop_code;

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public String getShop_code() {
            return shop_code;
        }

        public void setLocation(ShopInfoLocation location) {
            this.location = location;
        }

        public ShopInfoLocation getLocation() {
            return location;
        }

    }

    public static class ShopInfoLocation implements Serializable{

        /**
         * Primitive doubles default to 0.0, so an unset coordinate reads as 0.0 rather than null.
         */
        private double longitude;
        private double latitude;

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLatitude() {
            return latitude;
        }

    }
}
