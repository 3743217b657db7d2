/*
 * Serializable response with an int stateCode, a message and a carPayBean payload, exposed both as
 * public fields and through accessors. carPayBean stores nine amounts as Strings plus an int type.
 * It is a non-static inner class, so each payload needs an enclosing PreCodeResponse. Java
 * serialization of a payload also writes that enclosing response.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class PreCodeResponse implements Serializable{
    /**
     * The fields are public and also have getters and setters, and both routes reach the same
     * storage.
     */
    public int stateCode;
    public String message;
    /**
     * Null until assigned; getData returns the same carPayBean reference.
     */
    public carPayBean data;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public carPayBean getData() {
        return data;
    }

    public void setData(carPayBean data) {
        this.data = data;
    }

    /**
     * Built as response.new carPayBean(), and it holds a hidden reference to that response.
     */
    public class carPayBean implements  Serializable{
        /**
         * Amounts are Strings, so parse them before adding; new BigDecimal("12.50") gives 12.50,
         * while a null or non-numeric string throws.
         */
        private String orderAmount;
        private String categoryShopAmount;
        private String categoryOrderAmount;
        private String categoryAmountData;
        private String totalAmount;
        private String  specialAmount;
        private String  giftOrderAmount;
        private String  remainedCashAmount;
        private String  giftShopAmount;
        /**
         * A primitive int, so an unset type reads 0 and cannot be told apart from an explicit 0.
         */
        private int  type;

        public String getCategoryOrderAmount() {
            return categoryOrderAmount;
        }

        public void setCategoryOrderAmount(String categoryOrderAmount) {
            this.categoryOrderAmount = categoryOrderAmount;
        }

        public String getCategoryShopAmount() {
            return categoryShopAmount;
        }

        public void setCategoryShopAmount(String categoryShopAmount) {
            this.categoryShopAmount = categoryShopAmount;
        }

        public String getCategoryAmountData() {
            return categoryAmountData;
        }

        public void setCategoryAmountData(String categoryAmountData) {
            this.categoryAmountData = categoryAmountData;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getGiftShopAmount() {
            return giftShopAmount;
        }

        public void setGiftShopAmount(String giftShopAmount) {
            this.giftShopAmount = giftShopAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getSpecialAmount() {
            return specialAmount;
        }

        public void setSpecialAmount(String specialAmount) {
            this.specialAmount = specialAmount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGiftOrderAmount() {
            return giftOrderAmount;
        }

        public void setGiftOrderAmount(String giftOrderAmount) {
            this.giftOrderAmount = giftOrderAmount;
        }

        public String getRemainedCashAmount() {
            return remainedCashAmount;
        }

        public void setRemainedCashAmount(String remainedCashAmount) {
            this.remainedCashAmount = remainedCashAmount;
        }
    }

}
