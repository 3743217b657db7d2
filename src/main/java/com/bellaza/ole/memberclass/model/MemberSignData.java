/*
 * Holds a sign-in summary: a list of cycle messages, a member level string, a sign_of_day string
 * and two Integer counters. It has plain getters and setters and no logic, and the list reference
 * is stored and returned as is.
 */
package com.bellaza.ole.memberclass.model;

import java.util.List;

public class MemberSignData {
    private List<CycleSignMessagesBean> cycle_sign_messages;
    private String member_level;
    private String sign_of_day;
    /**
     * succession_sign_day and total_integral are boxed Integers, so they read as null when unset,
     * and unboxing them to int then throws NullPointerException; check for null before using them
     * in arithmetic.
     */
    private Integer succession_sign_day;
    private Integer total_integral;

    public List<CycleSignMessagesBean> getCycle_sign_messages() {
        return cycle_sign_messages;
    }

    public void setCycle_sign_messages(List<CycleSignMessagesBean> cycle_sign_messages) {
        this.cycle_sign_messages = cycle_sign_messages;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getSign_of_day() {
        return sign_of_day;
    }

    public void setSign_of_day(String sign_of_day) {
        this.sign_of_day = sign_of_day;
    }

    public Integer getSuccession_sign_day() {
        return succession_sign_day;
    }

    public void setSuccession_sign_day(Integer succession_sign_day) {
        this.succession_sign_day = succession_sign_day;
    }

    public Integer getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(Integer total_integral) {
        this.total_integral = total_integral;
    }
}
