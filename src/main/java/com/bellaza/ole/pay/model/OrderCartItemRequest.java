/*
 * Request body for submitting a cart as an order. It holds the cart key and name, merchant and
 * store ids, order type and memo, points and card payment fields, and the pickup date, mobile
 * number and name. Every field is a String with a getter and setter and no checks, so an unset
 * field stays null.
 */
package com.bellaza.ole.pay.model;

/**
 * Description：购物车提交订单请求体
 */
public class OrderCartItemRequest {
    private String cartKey;
    private String cartName;
    /**
     * Points payment is a String rather than a number or a flag, so callers convert it themselves.
     */
    private String integralPay; //积分支付
    private String merchantId; //商家ID
    private String memo; //购物车备注
    private String orderType; //订单类型
    private String selectedCard; //大卡支付id
    /**
     * The three pickup fields are independent; nothing here requires them to be set together, or
     * only for pickup orders.
     */
    private String selfDeliveryDate; //自提取货时间
    private String selfDeliveryMobile; //自提取货手机号
    private String selfDeliveryUserName; //自提取货姓名
    /**
     * storeMerchantId and merchantId are separate; setting one does not fill the other.
     */
    private String storeMerchantId; //门店ID

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCartKey() {
        return cartKey;
    }

    public void setCartKey(String cartKey) {
        this.cartKey = cartKey;
    }

    public String getCartName() {
        return cartName;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public String getIntegralPay() {
        return integralPay;
    }

    public void setIntegralPay(String integralPay) {
        this.integralPay = integralPay;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(String selectedCard) {
        this.selectedCard = selectedCard;
    }

    public String getSelfDeliveryDate() {
        return selfDeliveryDate;
    }

    public void setSelfDeliveryDate(String selfDeliveryDate) {
        this.selfDeliveryDate = selfDeliveryDate;
    }

    public String getSelfDeliveryMobile() {
        return selfDeliveryMobile;
    }

    public void setSelfDeliveryMobile(String selfDeliveryMobile) {
        this.selfDeliveryMobile = selfDeliveryMobile;
    }

    public String getSelfDeliveryUserName() {
        return selfDeliveryUserName;
    }

    public void setSelfDeliveryUserName(String selfDeliveryUserName) {
        this.selfDeliveryUserName = selfDeliveryUserName;
    }

    public String getStoreMerchantId() {
        return storeMerchantId;
    }

    public void setStoreMerchantId(String storeMerchantId) {
        this.storeMerchantId = storeMerchantId;
    }
}
