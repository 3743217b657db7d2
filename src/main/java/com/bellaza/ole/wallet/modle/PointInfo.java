/*
 * A serializable holder for one member's points figures and a list of strings. Every figure is
 * kept as a String, and each field has its own getter and setter. Nothing here checks, parses or
 * derives any of the values, so totals and available amounts are never compared with each other. A
 * new instance has every field null until its setter is called.
 */
package com.bellaza.ole.wallet.modle;

import java.io.Serializable;
import java.util.List;

public class PointInfo implements Serializable {
    /**
     * The amounts are strings, so a caller must parse them before doing arithmetic. A missing
     * value stays null rather than becoming zero.
     */
    private String available_points;//可消费积分
    private String expired_points;//即将失效积分
    private String hold_points;
    private String member_id;//会员id
    private String points;//积分总额
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getExpired_points() {
        return expired_points;
    }

    public void setExpired_points(String expired_points) {
        this.expired_points = expired_points;
    }

    public String getAvailable_points() {
        return available_points;
    }

    public void setAvailable_points(String available_points) {
        this.available_points = available_points;
    }

    public String getHold_points() {
        return hold_points;
    }

    public void setHold_points(String hold_points) {
        this.hold_points = hold_points;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
