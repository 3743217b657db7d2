/*
 * Wraps a delivery-point result on top of the fields inherited from BaseResponseData. RETURN_DATA
 * holds one DeliveryPoint with shop id, shop name, state and title strings. Reading the point
 * takes getRETURN_DATA() and then getDeliveryPoint(), and either step returns null when unset.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class DeliveryPointData extends BaseResponseData implements Serializable{

    /**
     * The field and its type share the name RETURN_DATA. Java keeps type names and variable names
     * apart, so both resolve.
     */
    private RETURN_DATA RETURN_DATA;

    public DeliveryPointData.RETURN_DATA getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(DeliveryPointData.RETURN_DATA RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing instance, as in
     * data.new RETURN_DATA().
     */
    public class RETURN_DATA implements Serializable {
        private DeliveryPoint deliveryPoint;

        public DeliveryPoint getDeliveryPoint() {
            return deliveryPoint;
        }

        public void setDeliveryPoint(DeliveryPoint deliveryPoint) {
            this.deliveryPoint = deliveryPoint;
        }
    }

    /**
     * Static, unlike RETURN_DATA, so it can be created on its own with new
     * DeliveryPointData.DeliveryPoint().
     */
    public static class DeliveryPoint implements Serializable{
        private String deliveryShopId;
        private String deliveryShopName;
        /**
         * Kept as a free string, and nothing here maps it to a fixed set of states.
         */
        private String deliveryState;
        private String deliveryTitle;

        public String getDeliveryShopId() {
            return deliveryShopId;
        }

        public void setDeliveryShopId(String deliveryShopId) {
            this.deliveryShopId = deliveryShopId;
        }

        public String getDeliveryShopName() {
            return deliveryShopName;
        }

        public void setDeliveryShopName(String deliveryShopName) {
            this.deliveryShopName = deliveryShopName;
        }

        public String getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(String deliveryState) {
            this.deliveryState = deliveryState;
        }

        public String getDeliveryTitle() {
            return deliveryTitle;
        }

        public void setDeliveryTitle(String deliveryTitle) {
            this.deliveryTitle = deliveryTitle;
        }
    }

}
