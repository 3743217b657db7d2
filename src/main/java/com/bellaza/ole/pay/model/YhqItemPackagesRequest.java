/*
 * Plain request holder for one package entry: the cart id, cart key and order type, all kept as
 * given strings with matching getters and setters.
 */
package com.bellaza.ole.pay.model;

public class YhqItemPackagesRequest {
    private String cartId;
    private String cartKey;
    private String orderType;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return this.cartId;
    }

    public void setCartKey(String cartKey) {
        this.cartKey = cartKey;
    }

    public String getCartKey() {
        return this.cartKey;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return this.orderType;
    }


}
