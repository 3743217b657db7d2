package com.bellaza.ole.base.model;

/**
 * 会员中心接口返回报文的公共部分：state_code（200 为成功）与 message。
 * Both are public fields and have getters, since callers use both forms; data is declared by each
 * subclass with its own type.
 */
public class OleBaseResponse {

    public int state_code;
    public String message;

    public int getState_code() {
        return state_code;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
