/*
 * Response envelope for the recommended-product request, holding a return code, a numeric state
 * code, a message and the product list, all as plain accessors.
 */
package com.bellaza.ole.shopping.model;

public class NewRecommedProductResponseData {
    private String returncode;
    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    private int state_code;
    /**
     * Null until set; callers reach the entries through getData().getProducts().
     */
    private NewRecommedProductListData data;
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

    public void setData(NewRecommedProductListData data) {
        this.data = data;
    }

    public NewRecommedProductListData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
