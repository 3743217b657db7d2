/*
 * Groups three string fields (return code, description, stamp) with one ReturnData payload, each
 * reached only through its own getter and setter.
 */
package com.bellaza.ole.shopping.model;

public class JsonsRootBean {

    private String RETURN_CODE;
    private String RETURN_DESC;
    private String RETURN_STAMP;

    /**
     * Null until setRETURN_DATA runs; the getter hands back that same object.
     */
    private ReturnData RETURN_DATA;

    public String getRETURN_CODE() {
        return RETURN_CODE;
    }

    public void setRETURN_CODE(String RETURN_CODE) {
        // The parameter shares the field's name, so the this prefix is needed for the value to
        // reach the field instead of the parameter.
        this.RETURN_CODE = RETURN_CODE;
    }

    public String getRETURN_DESC() {
        return RETURN_DESC;
    }

    public void setRETURN_DESC(String RETURN_DESC) {
        this.RETURN_DESC = RETURN_DESC;
    }

    public String getRETURN_STAMP() {
        return RETURN_STAMP;
    }

    public void setRETURN_STAMP(String RETURN_STAMP) {
        this.RETURN_STAMP = RETURN_STAMP;
    }

    public ReturnData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(ReturnData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
