/*
 * Extends Buyitems with two read-only values for an order-confirm item: an invalidMsg text and the
 * unSupportBuy flag.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.shopping.model.Buyitems;

import java.io.Serializable;

public class OrderConfirmGoodsData extends Buyitems implements Serializable {
    private String invalidMsg;
    private boolean unSupportBuy;

    public String getInvalidMsg() {
        return invalidMsg;
    }

    public boolean isUnSupportBuy() {
        return unSupportBuy;
    }
}
