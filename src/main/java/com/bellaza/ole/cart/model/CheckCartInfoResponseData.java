/*
 * Response wrapper extending the shared base response whose data field carries a list of basket
 * beans rather than a whole cart.
 */
package com.bellaza.ole.cart.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.util.List;

public class CheckCartInfoResponseData extends CrvBaseResponseData {

    private List<CartBasketBean> data;

    public List<CartBasketBean> getData() {
        return data;
    }

    public void setData(List<CartBasketBean> data) {
        this.data = data;
    }
}
