/*
 * A list of products with a total count, both read-only; nothing checks that total matches the
 * list size.
 */
package com.bellaza.ole.classfiy.model;

import com.bellaza.ole.shopping.model.Product;

import java.io.Serializable;
import java.util.List;

public class ProductData implements Serializable {
    private List<Product> products;
    private int total;

    public List<Product> getProducts() {
        return products;
    }

    public int getTotal() {
        return total;
    }
}
