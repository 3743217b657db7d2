/*
 * Response envelope for a product search, adding a return code, a numeric state code, a message
 * and the result data to what it inherits from BaseResponseData.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

public class NewSearchProductListResponseData extends BaseResponseData {
    private String returncode;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int state_code;
    /**
     * Null until set; holds the search results handed back to the caller.
     */
    private NewSearchProductListData data;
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

    public void setData(NewSearchProductListData data) {
        this.data = data;
    }

    public NewSearchProductListData getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
