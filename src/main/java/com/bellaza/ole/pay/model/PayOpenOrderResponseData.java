/*
 * Response wrapper that carries a PayOpenOrderBean in its data field on top of the fields
 * inherited from CrvBaseResponseData.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.CrvBaseResponseData;

public class PayOpenOrderResponseData extends CrvBaseResponseData {

    private PayOpenOrderBean data;

    public PayOpenOrderBean getData() {
        return data;
    }

    public void setData(PayOpenOrderBean data) {
        this.data = data;
    }





}
