/*
 * Holds the rules of one pre-sale product: the amount range as start and end plus one combined
 * string, deposit start and end times, a maximum number, a total price and the goods in the offer
 * as ItemsBean entries with id, image, member price and name. Every value is read through getters.
 * Apart from lessAmount and the items list, every field is a String, so numeric use needs parsing
 * first.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class PreSaleProductRuleItem implements Serializable {
    private String amountRangeStr;
    private String productId;
    private String amountRangeEnd;
    private String amountRangeStart;
    private String depositBeginLongTime;
    private String depositEndLongTime;
    /**
     * lessAmount is the one int field, so it reads 0 when unset while the rest read null.
     */
    private int lessAmount;
    private String maxNumber;
    private List<ItemsBean> items;
    private String totalPrice;

    public String getAmountRangeStr() {
        return amountRangeStr;
    }

    public String getProductId() {
        return productId;
    }

    public String getAmountRangeEnd() {
        return amountRangeEnd;
    }

    public String getAmountRangeStart() {
        return amountRangeStart;
    }

    public String getDepositBeginLongTime() {
        return depositBeginLongTime;
    }

    public String getDepositEndLongTime() {
        return depositEndLongTime;
    }

    public int getLessAmount() {
        return lessAmount;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public static class ItemsBean implements Serializable {
        private String id;
        private String imgUrl;
        private String memberPrice;
        private String name;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getName() {
            return name;
        }
    }
}
