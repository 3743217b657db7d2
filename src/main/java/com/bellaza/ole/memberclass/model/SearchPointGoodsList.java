/*
 * Holds two separate lists of the same NewProductInfoData type, items and products, each with its
 * own getter and setter.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.shopping.model.NewProductInfoData;

import java.util.List;

public class SearchPointGoodsList {
    private List<NewProductInfoData> items;
    private List<NewProductInfoData> products;

    public List<NewProductInfoData> getItems() {
        return items;
    }

    /**
     * Stores its argument in items only; products is left untouched, just as setProducts leaves
     * items alone, so the two lists are filled independently.
     */
    public void setItems(List<NewProductInfoData> products) {
        this.items = products;
    }

    public void setProducts(List<NewProductInfoData> products) {
        this.products = products;
    }

    public List<NewProductInfoData> getProducts() {
        return products;
    }
}
