/*
 * Mutable holder of self-delivery details for a cart: an int order flag, the delivery start, date
 * and time range as strings, and the cart id. Fields start as 0 or null, and each is read and
 * written only through its own getter and setter, with no checks or conversions.
 */
package com.bellaza.ole.pay.model;

public class SelfDeliveryInfo {
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to particular values and
     * does not restrict them.
     */
    private int isSelfDeliveryOrder;
    private String deliveryBeginLongTime;
    private String selfDeliveryDate;
    private String selfDeliveryTimeRange;
    private String cartId;

    public int getIsSelfDeliveryOrder() {
        return isSelfDeliveryOrder;
    }

    public void setIsSelfDeliveryOrder(int isSelfDeliveryOrder) {
        this.isSelfDeliveryOrder = isSelfDeliveryOrder;
    }

    public String getDeliveryBeginLongTime() {
        return deliveryBeginLongTime;
    }

    public void setDeliveryBeginLongTime(String deliveryBeginLongTime) {
        this.deliveryBeginLongTime = deliveryBeginLongTime;
    }

    public void setSelfDeliveryDate(String selfDeliveryDate) {
        this.selfDeliveryDate = selfDeliveryDate;
    }

    public String getSelfDeliveryDate() {
        return this.selfDeliveryDate;
    }

    public void setSelfDeliveryTimeRange(String selfDeliveryTimeRange) {
        this.selfDeliveryTimeRange = selfDeliveryTimeRange;
    }

    public String getSelfDeliveryTimeRange() {
        return this.selfDeliveryTimeRange;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return this.cartId;
    }
}
