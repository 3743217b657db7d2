package com.bellaza.ole.net;

/**
 * CRV 接口返回报文的公共部分：stateCode（0 为成功）、msg、err_msg。
 * data is declared by each subclass with its own type. Replies that also carry the member-centre
 * code (state_code, 200 为成功) expose it through getState_code().
 */
public class CrvBaseResponseData {

    private int stateCode;
    private String msg;
    private String err_msg;
    private int state_code;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getState_code() {
        return state_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
