/*
 * Holds a category response with its own returncode, state_code, message and MarketCategoriesData
 * payload, without extending BaseResponseData. Callers reach the list through
 * getData().getCategories(), and state_code stays 0 until set.
 */
package com.bellaza.ole.supermarket.model;

public class MarketCategoriesResopnse {
    private String returncode;
    private int state_code;
    private MarketCategoriesData data;
    private String message;


    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }
    public int getState_code() {
        return state_code;
    }

    public void setData(MarketCategoriesData data) {
        this.data = data;
    }
    public MarketCategoriesData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

}
