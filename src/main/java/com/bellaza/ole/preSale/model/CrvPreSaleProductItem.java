/*
 * Holds one pre-sale product for a listing: activity id and SPU code, name and picture, a purchase
 * window whose start and end are strings, a per-member order limit, stock and three prices. Values
 * are read through getters only.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;

public class CrvPreSaleProductItem implements Serializable {
    private String activityId;
    /**
     * The three prices are doubles, so sums and equality checks can carry binary rounding error.
     */
    private double activityPrice;
    private String buyEndTime;
    private String buyStartTime;
    private String goodsName;
    private String goodsPic;
    /**
     * memberPreOrderLimitQuantity and stock are ints, so an absent value reads 0.
     */
    private int memberPreOrderLimitQuantity;
    private double originPrice;
    private double posActivityPrice;
    /**
     * Kept as text: the list adapter keys its countdown maps and the row tag on it.
     */
    private String spuCode;
    private int stock;

    public String getActivityId() {
        return activityId;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public String getBuyStartTime() {
        return buyStartTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getMemberPreOrderLimitQuantity() {
        return memberPreOrderLimitQuantity;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public double getPosActivityPrice() {
        return posActivityPrice;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public int getStock() {
        return stock;
    }
}
