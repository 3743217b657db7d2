/*
 * Mutable bean for one section of a cart. It holds the section's type and id, whether it is
 * selected and enabled, two display texts, delivery-rule tips, freight amounts, a self-pickup
 * state, and an over-weight flag with a remark. Each field is stored and returned as given, with
 * no validation and no values computed from other fields. Implementing Serializable lets instances
 * pass through Java serialization.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class CartSectionItem implements Serializable {
    private String cartType;
    /**
     * check and enable are primitives that default to false, so a new instance reads as unselected
     * and disabled until the setters are called.
     */
    private boolean check;
    private boolean enable;
    private String text;
    /**
     * remainMoney and freeFreightMoney are kept as text. Nothing here parses them, so callers must
     * handle null or non-numeric strings before doing any arithmetic.
     */
    private String remainMoney;
    private String deliveryRuleTipExplain;
    private String deliveryRuleTip;
    private String freeFreightMoney;
    private String selfPickState;
    private String cartId;
    private String secondText;
    /**
     * The flag defaults to false. The remark below is a separate field, and changing the flag
     * neither sets nor clears it.
     */
    private boolean fast_goods_over_weight;
    private String fast_goods_over_weight_remark;

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

    public void setRemainMoney(String remainMoney) {
        this.remainMoney = remainMoney;
    }

    public String getDeliveryRuleTipExplain() {
        return deliveryRuleTipExplain;
    }

    public void setDeliveryRuleTipExplain(String deliveryRuleTipExplain) {
        this.deliveryRuleTipExplain = deliveryRuleTipExplain;
    }

    public String getDeliveryRuleTip() {
        return deliveryRuleTip;
    }

    public void setDeliveryRuleTip(String deliveryRuleTip) {
        this.deliveryRuleTip = deliveryRuleTip;
    }

    public String getFreeFreightMoney() {
        return freeFreightMoney;
    }

    public void setFreeFreightMoney(String freeFreightMoney) {
        this.freeFreightMoney = freeFreightMoney;
    }

    public String getSelfPickState() {
        return selfPickState;
    }

    public void setSelfPickState(String selfPickState) {
        this.selfPickState = selfPickState;
    }

    /**
     * cartId has a setter but no getter, so code in this class writes it and never reads it back.
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public boolean isFast_goods_over_weight() {
        return fast_goods_over_weight;
    }

    public void setFast_goods_over_weight(boolean fast_goods_over_weight) {
        this.fast_goods_over_weight = fast_goods_over_weight;
    }

    public String getFast_goods_over_weight_remark() {
        return fast_goods_over_weight_remark;
    }

    public void setFast_goods_over_weight_remark(String fast_goods_over_weight_remark) {
        this.fast_goods_over_weight_remark = fast_goods_over_weight_remark;
    }
}
