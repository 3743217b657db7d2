/*
 * Extends BaseResponseData with a single RETURN_DATA payload of type AddPreToCartData, which its
 * accessors store and return unchanged.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

public class AddPreToCartRespose extends BaseResponseData {

    /**
     * 加入购物车的返回数据
     */
    private AddPreToCartData RETURN_DATA;

    public AddPreToCartData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(AddPreToCartData data) {
        RETURN_DATA = data;
    }
}
