/*
 * Holds the delivery choice for one cart: the date, the time range, the start time and whether it
 * is a pickup order, as plain fields without logic.
 */
package com.bellaza.ole.pay.model;

public class DeliveryInfo {

    private String cartId;
    private String deliveryDate; //配送日期
    private String deliveryTimeRange; //配送时间范围
    /**
     * The start timestamp is kept as a String. Convert it with Long.parseLong before doing
     * arithmetic; that call throws on non-numeric text.
     */
    private String deliveryBeginLongTime; //配送开始时间戳
    /**
     * This is an int, not a boolean, and it is 0 when never set.
     */
    private int isSelfDeliveryOrder; //是否自提订单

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



    public void setDeliveryDate(String deliveryDate){
        this.deliveryDate = deliveryDate;
    }
    public String getDeliveryDate(){
        return this.deliveryDate;
    }
    public void setDeliveryTimeRange(String deliveryTimeRange){
        this.deliveryTimeRange = deliveryTimeRange;
    }
    public String getDeliveryTimeRange(){
        return this.deliveryTimeRange;
    }

    public void setCartId(String cartId){
        this.cartId = cartId;
    }
    public String getCartId(){
        return this.cartId;
    }
}
