/*
 * Response wrapper that adds a PayMethodData payload, held in RETURN_DATA, to the common fields
 * inherited from BaseResponseData. The payload stays null until it is set.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

/**
 * 订单确认 支付方法
 */
public class PayMethodListData extends BaseResponseData implements Serializable{
    private PayMethodData RETURN_DATA;

    public PayMethodData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(PayMethodData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }



}
