/*
 * Response model for a resolved location. RETURN_DATA holds one LocationResult carrying a shop
 * code, centre, delivery and pickup merchant ids, a region id, a longitude string and the
 * isThreekmDelivery flag. Values reach callers only through the outer getter followed by the inner
 * accessors, and nothing is derived.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class LocationResultData extends BaseResponseData implements Serializable {

    /**
     * Null until setRETURN_DATA runs; getRETURN_DATA returns that same reference.
     */
    private LocationResult RETURN_DATA;

    public LocationResult getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(LocationResult RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing LocationResultData. It
     * implements Serializable itself.
     */
    public class LocationResult implements Serializable {

        /**
         * All ids are kept as Strings, so this class passes them on as text and parses nothing.
         */
        private String shopCode;
        private String centerMerchantId;
        private String deliveryMerchantId;
        /**
         * Boolean wrapper that starts null; unboxing it into a boolean before it is set throws
         * NullPointerException.
         */
        private Boolean isThreekmDelivery;
        private String pickupMerchantId;
        private String regionId;
        /**
         * Longitude is stored as a String, and this class has no latitude field beside it.
         */
        private String userLongitude;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getCenterMerchantId() {
            return centerMerchantId;
        }

        public void setCenterMerchantId(String centerMerchantId) {
            this.centerMerchantId = centerMerchantId;
        }

        public String getDeliveryMerchantId() {
            return deliveryMerchantId;
        }

        public void setDeliveryMerchantId(String deliveryMerchantId) {
            this.deliveryMerchantId = deliveryMerchantId;
        }

        /**
         * The getter and setter drop the "is" prefix of the field name.
         */
        public Boolean getThreekmDelivery() {
            return isThreekmDelivery;
        }

        public void setThreekmDelivery(Boolean threekmDelivery) {
            isThreekmDelivery = threekmDelivery;
        }

        public String getPickupMerchantId() {
            return pickupMerchantId;
        }

        public void setPickupMerchantId(String pickupMerchantId) {
            this.pickupMerchantId = pickupMerchantId;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getUserLongitude() {
            return userLongitude;
        }

        public void setUserLongitude(String userLongitude) {
            this.userLongitude = userLongitude;
        }
    }
}
