/*
 * Request value that carries an object type, a product id and a SKU id, set only through the
 * three-argument constructor. The no-argument constructor leaves all three null, and the class
 * declares no accessors.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class CheckItemRequest implements Serializable {
    private String objType;
    private String productId;
    private String skuId;

    public CheckItemRequest() {
    }

    public CheckItemRequest(String objType, String productId, String skuId) {
        this.objType = objType;
        this.productId = productId;
        this.skuId = skuId;
    }
}
