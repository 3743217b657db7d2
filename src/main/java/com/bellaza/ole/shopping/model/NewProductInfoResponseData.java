/*
 * Pairs a NewProductInfoData payload with an int state code, a message and a string returncode,
 * each read and written only through plain accessors.
 */
package com.bellaza.ole.shopping.model;

public class NewProductInfoResponseData {

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int state_code;
    private NewProductInfoData data;
    private String message;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    /**
     * Declared below its accessors; field order in the class does not affect them.
     */
    private String returncode;

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public int getState_code() {
        return state_code;
    }

    public void setData(NewProductInfoData data) {
        this.data = data;
    }

    public NewProductInfoData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
