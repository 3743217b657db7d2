/*
 * Holds one shop's sign-up details (address, apply cost, apply people, and start and end times) as
 * a Serializable bean.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class ApplyShopInfoListBean implements Serializable {

    private String address;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int apply_cost;
    /**
     * A string, not a numeric count.
     */
    private String apply_people;
    /**
     * Times are plain strings, with no parsing or ordering check in this class.
     */
    private String end_time;
    private String start_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getApply_cost() {
        return apply_cost;
    }

    public void setApply_cost(int apply_cost) {
        this.apply_cost = apply_cost;
    }

    public String getApply_people() {
        return apply_people;
    }

    public void setApply_people(String apply_people) {
        this.apply_people = apply_people;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

}
