/*
 * Holds a pre-order goods response as a serializable bean: a message, an integer state code, a
 * success flag and a list of PreGoodsDataBean entries, each describing one item's prices, time
 * windows and stock. Every member is a plain getter or setter with no validation, parsing or
 * derived value, so whatever a caller stores is returned unchanged. The nested bean is static, so
 * entries can be built on their own without an enclosing PreGoodsBean.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class PreGoodsBean implements Serializable{

    private String msg;
    /**
     * Defaults to 0, and success to false, until a setter runs; nothing here ties the two
     * together, so a caller must read both rather than infer one from the other.
     */
    private int stateCode;
    private boolean success;
    /**
     * Null until setData is called; getData hands back the same list object, so edits made through
     * it change this bean.
     */
    private List<PreGoodsDataBean> data;

    public void setData(List<PreGoodsDataBean> data) {
        this.data = data;
    }

    public List<PreGoodsDataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Entry for one item. Prices are doubles, stock and quantity limits are ints, and every time
     * value is a String stored exactly as given, so no ordering between start, end and the buy
     * window is checked here.
     */
    public static class PreGoodsDataBean  implements Serializable{

        private String activityId;
        private double activityPrice;
        private String buyEndTime;
        private String buyStartTime;
        private String endTime;
        private String goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * Primitive, so it reads false when never set, while stock_state below is a Boolean
         * wrapper that stays null until set, letting a caller tell "not provided" apart from
         * false.
         */
        private boolean isShowStock;
        private String lastRefreshPosTime;
        /**
         * Stored as given; no check keeps it non-negative or within stock.
         */
        private int memberPreOrderLimitQuantity;
        private String nowTime;
        private double originPrice;
        private double posActivityPrice;
        /**
         * An int code kept apart from the String goodsId; neither is derived from the other.
         */
        private int spuCode;
        private String startTime;
        private String status;
        /**
         * Not compared with memberPreOrderLimitQuantity or isShowStock; it may be zero or negative
         * as stored.
         */
        private int stock;
        private Boolean stock_state;

        public Boolean getStock_state() {
            return stock_state;
        }

        public void setStock_state(Boolean stock_state) {
            this.stock_state = stock_state;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setBuyEndTime(String buyEndTime) {
            this.buyEndTime = buyEndTime;
        }

        public String getBuyEndTime() {
            return buyEndTime;
        }

        public void setBuyStartTime(String buyStartTime) {
            this.buyStartTime = buyStartTime;
        }

        public String getBuyStartTime() {
            return buyStartTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setIsShowStock(boolean isShowStock) {
            this.isShowStock = isShowStock;
        }

        public boolean getIsShowStock() {
            return isShowStock;
        }

        public void setLastRefreshPosTime(String lastRefreshPosTime) {
            this.lastRefreshPosTime = lastRefreshPosTime;
        }

        public String getLastRefreshPosTime() {
            return lastRefreshPosTime;
        }

        public void setMemberPreOrderLimitQuantity(int memberPreOrderLimitQuantity) {
            this.memberPreOrderLimitQuantity = memberPreOrderLimitQuantity;
        }

        public int getMemberPreOrderLimitQuantity() {
            return memberPreOrderLimitQuantity;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setOriginPrice(double originPrice) {
            this.originPrice = originPrice;
        }

        public double getOriginPrice() {
            return originPrice;
        }

        public void setPosActivityPrice(double posActivityPrice) {
            this.posActivityPrice = posActivityPrice;
        }

        public double getPosActivityPrice() {
            return posActivityPrice;
        }

        public void setSpuCode(int spuCode) {
            this.spuCode = spuCode;
        }

        public int getSpuCode() {
            return spuCode;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Declared among the methods but an ordinary field like the others; null until set, and
         * the getter returns the stored list itself rather than a copy.
         */
        private List<String> promotionLabel;

        public void setPromotionLabel(List<String> promotionLabel) {
            this.promotionLabel = promotionLabel;
        }

        public List<String> getPromotionLabel() {
            return promotionLabel;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getStock() {
            return stock;
        }
    }
}
