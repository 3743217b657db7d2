/*
 * Holds one classroom activity as plain fields with getters and setters, and serves as the element
 * type of MemberClubReviewData's list. Besides a single registration_time, it holds separate
 * registration start and end times, a start_time, a status, a city and apply_cost. No field is
 * derived from another here. Unlike the activity detail types, it is not Serializable.
 */
package com.bellaza.ole.memberclass.model;

import java.util.List;

public class MemberClassroomActivityInfo {
    private String apply_condition;
    private List<String> apply_conditions;
    private String id;
    private String main_image;
    private String name;
    /**
     * registration_time is independent of the start and end pair; setting one leaves the others
     * untouched.
     */
    private String registration_time;
    private String registration_end_time;
    private String registration_start_time;
    private String start_time;
    private String status;
    private String city;
    /**
     * apply_cost is an int, so an unset cost reads as 0, the same as a real zero cost.
     */
    private int apply_cost;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The registration accessors are interleaved rather than grouped, but each still reads or
     * writes only its own field.
     */
    public String getRegistration_time() {
        return registration_time;
    }

    public String getRegistration_end_time() {
        return registration_end_time;
    }

    public void setRegistration_end_time(String registration_end_time) {
        this.registration_end_time = registration_end_time;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public int getApply_cost() {
        return apply_cost;
    }

    public void setApply_cost(int apply_cost) {
        this.apply_cost = apply_cost;
    }

    public String getRegistration_start_time() {
        return registration_start_time;
    }

    public void setRegistration_start_time(String registration_start_time) {
        this.registration_start_time = registration_start_time;
    }

    /**
     * The list reference is stored and returned unchanged, so it is shared with whoever passed it
     * in.
     */
    public List<String> getApply_conditions() {
        return apply_conditions;
    }

    public void setApply_conditions(List<String> apply_conditions) {
        this.apply_conditions = apply_conditions;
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

    public String getApply_condition() {
        return apply_condition;
    }

    public void setApply_condition(String apply_condition) {
        this.apply_condition = apply_condition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
