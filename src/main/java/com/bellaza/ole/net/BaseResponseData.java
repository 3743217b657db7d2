package com.bellaza.ole.net;

/**
 * 网关返回报文的公共部分：RETURN_CODE（"S0A00000" 为成功）与 RETURN_DESC。
 * RETURN_DATA is declared by each subclass with its own type.
 */
public class BaseResponseData {

    private String RETURN_CODE;
    private String RETURN_DESC;

    public String getRETURN_CODE() {
        return RETURN_CODE;
    }

    public void setRETURN_CODE(String RETURN_CODE) {
        this.RETURN_CODE = RETURN_CODE;
    }

    public String getRETURN_DESC() {
        return RETURN_DESC;
    }

    public void setRETURN_DESC(String RETURN_DESC) {
        this.RETURN_DESC = RETURN_DESC;
    }
}
