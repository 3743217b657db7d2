/*
 * Callback taking an item id to open its detail or add it to the cart.
 */
package com.bellaza.ole.merchant;

public interface ProductCallback {
    void goDetail(String itemid);
    void addCart(String itemid);
}
