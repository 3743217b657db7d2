/*
 * Wraps the list of recommended-product entries; the setter keeps the caller's list reference, not
 * a copy.
 */
package com.bellaza.ole.shopping.model;

import java.util.List;

public class NewRecommedProductListData {
    private List<NewRecommedProductData> products;

    public void setProducts(List<NewRecommedProductData> products) {
        this.products = products;
    }

    public List<NewRecommedProductData> getProducts() {
        return products;
    }
}
