/*
 * Holds one basket of the cart as parsed from the server: its goods lines, counts, selected
 * amount, and the store, cart and checkout ids. Only the selected and unableSelect flags can
 * change after parsing; every other field is read-only.
 */
package com.bellaza.ole.cart.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a basket can be written to a Bundle or an Intent extra, as long as the goods
 * list and each CartItemInfo in it are serializable too.
 */
public class CartBasketBean implements Serializable {
    /**
     * Despite its name, this is a list of goods lines, not a map.
     */
    private List<CartItemInfo> goodsmap;
    private int totalCount;
    private String activeType;
    private String storeId;
    private boolean selected;
    /**
     * The selected amount is a double, while selectCount and totalCount are ints.
     */
    private double selectAmount;
    private int selectCount;
    private String storeType;
    private String cartId;
    private String checkoutId;
    private String shopId;
    private String storeName;
    private boolean unableSelect;

    public List<CartItemInfo> getGoodsmap() {
        return goodsmap;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getActiveType() {
        return activeType;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getSelectAmount() {
        return selectAmount;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isUnableSelect() {
        return unableSelect;
    }

    public void setUnableSelect(boolean unableSelect) {
        this.unableSelect = unableSelect;
    }
}
