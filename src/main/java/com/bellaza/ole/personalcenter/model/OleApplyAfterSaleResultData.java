/*
 * Serializable holder for the two values returned when an after-sales application is submitted:
 * the new after-sales record id and the order type, both kept as strings.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

/**
 * description: 提交返回的订单状态
 */

public class OleApplyAfterSaleResultData implements Serializable {

    private String aftersale_id;
    private String order_type;

    public String getAftersale_id() {
        return aftersale_id;
    }

    public void setAftersale_id(String aftersale_id) {
        this.aftersale_id = aftersale_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
