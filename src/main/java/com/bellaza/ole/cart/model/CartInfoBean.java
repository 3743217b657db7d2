/*
 * Serializable cart snapshot holding the cart id, the selected amount, a list of basket beans with
 * their ids, and an operation timestamp. The settlement dialogs receive it as a Bundle argument
 * and read only its basket list.
 */
package com.bellaza.ole.cart.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be stored with Bundle.putSerializable; every field value, list contents
 * included, must be serializable as well.
 */
public class CartInfoBean implements Serializable {

    private String cartId;
    private double selectAmount;
    /**
     * This is a list, not a map; each entry becomes one row in the settlement dialogs.
     */
    private List<CartBasketBean> basketMap;
    private List<String> basketIdList;
    //操作时间戳
    private long operationTime;

    public double getSelectAmount() {
        return selectAmount;
    }

    public void setSelectAmount(double selectAmount) {
        this.selectAmount = selectAmount;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public List<CartBasketBean> getBasketMap() {
        return basketMap;
    }

    public void setBasketMap(List<CartBasketBean> basketMap) {
        this.basketMap = basketMap;
    }

    public List<String> getBasketIdList() {
        return basketIdList;
    }

    public void setBasketIdList(List<String> basketIdList) {
        this.basketIdList = basketIdList;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }


}
