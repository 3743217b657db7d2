/*
 * Response wrapper that adds an OrderConfirmInfo payload to the shared fields of BaseResponseData,
 * read and written through the RETURN_DATA accessors.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class OrderConfirmInfoData extends BaseResponseData implements Serializable{
    private OrderConfirmInfo RETURN_DATA;

    public OrderConfirmInfo getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(OrderConfirmInfo RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
