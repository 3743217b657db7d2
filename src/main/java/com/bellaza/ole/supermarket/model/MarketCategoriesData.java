/*
 * Wraps the categories list of MarketCategoriesInfo, which stays null until setCategories() is
 * called with a list.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class MarketCategoriesData {
    private List<MarketCategoriesInfo> categories;
    public void setCategories(List<MarketCategoriesInfo> categories) {
        this.categories = categories;
    }
    public List<MarketCategoriesInfo> getCategories() {
        return categories;
    }
}
