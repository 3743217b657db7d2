/*
 * Response for a pre-buy call, extending CrvBaseResponseData with a list of DataBean entries. Each
 * entry names a cart id, shop id, active type and checkout id. Every member is a getter, so
 * nothing in this file assigns values, and an unset list reads as null.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class PreBuyNewResponseData extends CrvBaseResponseData implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cartId;
        private String shopId;
        private String activeType;
        private String checkoutId;

        public String getCartId() {
            return cartId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getActiveType() {
            return activeType;
        }

        public String getCheckoutId() {
            return checkoutId;
        }
    }
}
