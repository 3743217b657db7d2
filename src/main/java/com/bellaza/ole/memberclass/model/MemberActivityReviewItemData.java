/*
 * Holds one entry of a review list as plain fields with getters and setters. Compared with
 * MemberActivityReviewDetailData, it keeps a single registration_time in place of separate start
 * and end times and adds page_view. It also types id as long and collect_amount as String, so
 * copying values between the two types needs conversion.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberActivityReviewItemData implements Serializable {

    private String apply_condition;
    private List<String> apply_conditions;
    /**
     * collect_amount is a String here, so it may be null or non-numeric; callers must parse it
     * before any arithmetic.
     */
    private String collect_amount;
    private String collect_status;
    /**
     * id is a primitive long, so an unset id reads as 0, while the detail types hold id as a
     * String.
     */
    private long id;
    private String main_image;
    private String name;
    /**
     * page_view is an int and reads as 0 until set.
     */
    private int page_view;
    private String registration_time;
    private String review;

    public String getApply_condition() {
        return apply_condition;
    }

    public void setApply_condition(String apply_condition) {
        this.apply_condition = apply_condition;
    }

    public List<String> getApply_conditions() {
        return apply_conditions;
    }

    public void setApply_conditions(List<String> apply_conditions) {
        this.apply_conditions = apply_conditions;
    }

    public String getCollect_amount() {
        return collect_amount;
    }

    public void setCollect_amount(String collect_amount) {
        this.collect_amount = collect_amount;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage_view() {
        return page_view;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public String getRegistration_time() {
        return registration_time;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
