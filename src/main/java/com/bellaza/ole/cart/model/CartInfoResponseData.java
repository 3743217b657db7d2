/*
 * Response wrapper extending the shared base response, carrying one cart snapshot in its data
 * field.
 */
package com.bellaza.ole.cart.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class CartInfoResponseData extends CrvBaseResponseData {
    private CartInfoBean data;

    public CartInfoBean getData() {
        return data;
    }

    public void setData(CartInfoBean data) {
        this.data = data;
    }
}
