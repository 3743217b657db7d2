/*
 * Serializable response that adds a nested amounts record, a numeric state code and a message to
 * BaseResponseData. It has getters only, so its values are set from outside by reflection such as
 * deserialization.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class ShopCodeResponse extends BaseResponseData implements Serializable {
    private DataBean data;
    private int state_code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getState_code() {
        return state_code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The six amounts are kept as strings, so any arithmetic needs the caller to parse them, and a
     * value missing from the data reads as null.
     */
    public static class DataBean implements Serializable {
        private String order_amount;
        private String category_order_amount;
        private String gift_order_amount;
        private String gift_shop_amount;
        private String category_shop_amount;
        private String remained_cash_amount;

        public String getOrder_amount() {
            return order_amount;
        }

        public String getCategory_order_amount() {
            return category_order_amount;
        }

        public String getGift_order_amount() {
            return gift_order_amount;
        }

        public String getGift_shop_amount() {
            return gift_shop_amount;
        }

        public String getCategory_shop_amount() {
            return category_shop_amount;
        }

        public String getRemained_cash_amount() {
            return remained_cash_amount;
        }
    }
}
