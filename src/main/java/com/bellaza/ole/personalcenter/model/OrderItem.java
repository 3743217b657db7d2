/*
 * Holds one order line of OrderData: product id, name, logo URL, SKU, cart item id, amounts and
 * prices, all as Strings. Most fields have setters, so callers can assemble lines themselves;
 * fIntegralPrice has a getter but no setter, so it is only filled from outside these methods.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class OrderItem implements Serializable {
    /**
     * Prices are text, so arithmetic needs parsing first; for example new BigDecimal("12.50")
     * multiplied by an amount of "2" gives 25.00.
     */
    private String fUnitPrice;
    private String productName;
    private String logoUrl;
    private String productId;
    private String fIntegralPrice;
    private String amount;
    private String attrString;
    private String cartItemId;
    private String skuId;
    /**
     * A String here, whereas OrderInfoReslt.RETURNDATABean.ItemsBean keeps chooseAmount as a char
     * array, so copying between the two needs a conversion such as String.valueOf(chars).
     */
    private String chooseAmount;
    private String moneyTypeName;
    private String sellUnitName;
    private String signedAmount;
    private String fTotalPrice;

    public String getfUnitPrice() {
        return fUnitPrice;
    }

    public void setfUnitPrice(String fUnitPrice) {
        this.fUnitPrice = fUnitPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getfIntegralPrice() {
        return fIntegralPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAttrString(String attrString) {
        this.attrString = attrString;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setChooseAmount(String chooseAmount) {
        this.chooseAmount = chooseAmount;
    }

    public void setMoneyTypeName(String moneyTypeName) {
        this.moneyTypeName = moneyTypeName;
    }

    public void setSellUnitName(String sellUnitName) {
        this.sellUnitName = sellUnitName;
    }

    public void setSignedAmount(String signedAmount) {
        this.signedAmount = signedAmount;
    }

    public void setfTotalPrice(String fTotalPrice) {
        this.fTotalPrice = fTotalPrice;
    }
}
