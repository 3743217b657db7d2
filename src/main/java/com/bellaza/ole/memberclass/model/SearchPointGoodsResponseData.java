/*
 * Response for a point goods search that extends BaseResponseData instead of OleBaseResponse. It
 * declares its own returncode, message and state_code fields alongside the SearchPointGoodsList
 * payload.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.net.BaseResponseData;

public class SearchPointGoodsResponseData extends BaseResponseData {

    private String returncode;
    private SearchPointGoodsList data;
    private String message;
    /**
     * state_code is an int and reads as 0 when unset, while returncode and message are Strings
     * that read as null.
     */
    private int state_code;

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

    public void setData(SearchPointGoodsList data) {
        this.data = data;
    }

    public SearchPointGoodsList getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
