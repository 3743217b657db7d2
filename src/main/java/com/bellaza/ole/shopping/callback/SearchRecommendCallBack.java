/*
 * A callback for an add-to-cart tap that carries the product id and the row position.
 */
package com.bellaza.ole.shopping.callback;

public interface SearchRecommendCallBack {
    void onAddCartClick(String productId, int position);
}
