/*
 * Holds a coupon-detail reply: the status fields message, msg, stateCode and success sit next to a
 * CouponDetailInfo payload, and each is reached only through its plain accessor.
 */
package com.bellaza.ole.personalcenter.model;

public class ConpusDetailResponse {
    private String message;
    private String msg;
    private int stateCode;
    /**
     * success is text, not a boolean, so any test on it is a string comparison.
     */
    private String success;

    public void setMessage(String message){
        this.message = message;
    }
    public String getMessage(){
        return this.message;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setStateCode(int stateCode){
        this.stateCode = stateCode;
    }
    public int getStateCode(){
        return this.stateCode;
    }
    public void setSuccess(String success){
        this.success = success;
    }
    public String getSuccess(){
        return this.success;
    }

    /**
     * Declared after the status accessors, and null until setData is called.
     */
    private CouponDetailInfo data;

    public CouponDetailInfo getData() {
        return data;
    }

    public void setData(CouponDetailInfo data) {
        this.data = data;
    }
}
