/*
 * Serializable request bean with string fields for remarks, a delivery time window and a token,
 * plus a boolean pickup flag, each exposed through a plain getter and setter.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class XnGoodsInfoRequest implements Serializable {

    private String out_stock_remark;

    /**
     * A primitive boolean, so it reads false until set, and its getter follows the is-prefix bean
     * form, isPickup_status.
     */
    private boolean pickup_status;
    /**
     * Start and end times are held as free strings; nothing here checks their format or that start
     * precedes end.
     */
    private String pre_delivery_end_time;
    private String pre_delivery_start_time;
    private String token;
    private String remark;


    public String getOut_stock_remark() {
        return out_stock_remark;
    }

    public void setOut_stock_remark(String out_stock_remark) {
        this.out_stock_remark = out_stock_remark;
    }

    public boolean isPickup_status() {
        return pickup_status;
    }

    public void setPickup_status(boolean pickup_status) {
        this.pickup_status = pickup_status;
    }

    public String getPre_delivery_end_time() {
        return pre_delivery_end_time;
    }

    public void setPre_delivery_end_time(String pre_delivery_end_time) {
        this.pre_delivery_end_time = pre_delivery_end_time;
    }

    public String getPre_delivery_start_time() {
        return pre_delivery_start_time;
    }

    public void setPre_delivery_start_time(String pre_delivery_start_time) {
        this.pre_delivery_start_time = pre_delivery_start_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
