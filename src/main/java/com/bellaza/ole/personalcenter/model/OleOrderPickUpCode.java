/*
 * Carries a pick-up record: a code and error_msg, the order number, shop name, pick-up date,
 * picked-up state and the OleProductBean items it covers.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * Only getters are declared and there is no constructor, so every field keeps its default of null
 * unless set from outside these methods, for example by reflection.
 */
public class OleOrderPickUpCode implements Serializable {
    private String code;
    private String error_msg;
    private List<OleProductBean> items;
    private String order_number;
    private String pick_up_date;
    private String picked_up_state;
    private String shop_name;

    public String getCode() {
        return code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<OleProductBean> getItems() {
        return items;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPick_up_date() {
        return pick_up_date;
    }

    public String getPicked_up_state() {
        return picked_up_state;
    }

    public String getShop_name() {
        return shop_name;
    }
}
