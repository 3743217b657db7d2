/*
 * Holds the cart-wide totals and one selection flag for the whole cart as a mutable Serializable
 * bean. Every value is plain storage behind its accessor, with no checks and no derived values.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class CartSectionAllItem implements Serializable {
    private String totalPayPrice;
    private boolean check;
    /**
     * The delivery fee is a float, while the other totals are strings, so the strings must be
     * parsed before the values can be combined. A fee that was never set reads as 0.0.
     */
    private float totalDeliveryFee;
    private String totalOrderProductPrice;
    private String text;
    private String totalTaxPrice;

    public String getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(String totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public float getTotalDeliveryFee() {
        return totalDeliveryFee;
    }

    public void setTotalDeliveryFee(float totalDeliveryFee) {
        this.totalDeliveryFee = totalDeliveryFee;
    }

    public String getTotalOrderProductPrice() {
        return totalOrderProductPrice;
    }

    public void setTotalOrderProductPrice(String totalOrderProductPrice) {
        this.totalOrderProductPrice = totalOrderProductPrice;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalTaxPrice(String totalTaxPrice) {
        this.totalTaxPrice = totalTaxPrice;
    }
}
