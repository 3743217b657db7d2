/*
 * Read-only record of one shop's activity application: shop and city codes and names, address,
 * ids, time strings and the apply figures.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class MemberActivityApplyShopInfo implements Serializable {
    /**
     * This is the only numeric field, and it reads 0 when absent. Every other field here,
     * apply_full and apply_people included, is a String that may be null and must be parsed before
     * any arithmetic.
     */
    private int apply_cost;
    private String shop_code;
    private String shop_name;
    private String address;
    /**
     * end_time, start_time and time_str are kept as raw strings; nothing here parses them or
     * checks that start comes before end.
     */
    private String end_time;
    private String start_time;
    private String apply_full;
    private String time_str;
    private String apply_people;
    private String city_code;
    private String city_name;
    private String id;
    private String shop_id;

    public int getApply_cost() {
        return apply_cost;
    }

    public String getShop_code() {
        return shop_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAddress() {
        return address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getApply_full() {
        return apply_full;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getApply_people() {
        return apply_people;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getId() {
        return id;
    }

    public String getShop_id() {
        return shop_id;
    }
}
