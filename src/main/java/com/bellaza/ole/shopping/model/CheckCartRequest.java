/*
 * Request value that pairs a cart id with an item id. Both are fixed by the two-argument
 * constructor; the no-argument constructor leaves them null.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class CheckCartRequest implements Serializable {
    private String cartId;
    private String itemId;

    public CheckCartRequest() {
    }

    public CheckCartRequest(String cartId, String itemId) {
        this.cartId = cartId;
        this.itemId = itemId;
    }
}
