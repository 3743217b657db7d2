/*
 * Holds a list of activity goods with a success flag. Each DataBean pairs an activityId, a goods
 * name and a goods picture with three prices and a buy window.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class PreFloorResult implements Serializable {
    private List<DataBean> data;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        private String activityId;
        private String goodsName;
        private String goodsPic;
        /**
         * Prices are boxed Doubles, so any of them may be null. Auto-unboxing a null, for example
         * in posActivityPrice < originPrice, throws a NullPointerException.
         */
        private Double posActivityPrice;
        private Double originPrice;
        private Double activityPrice;
        /**
         * The bounds of the buy window are unparsed strings, so the reader must do any time
         * comparison.
         */
        private String buyStartTime;
        private String buyEndTime;

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public Double getPosActivityPrice() {
            return posActivityPrice;
        }

        public Double getOriginPrice() {
            return originPrice;
        }

        public Double getActivityPrice() {
            return activityPrice;
        }

        public String getBuyStartTime() {
            return buyStartTime;
        }

        public String getBuyEndTime() {
            return buyEndTime;
        }
    }
}
