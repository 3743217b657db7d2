/*
 * Holds the full details of one member activity as plain fields, each read and written through its
 * own getter and setter, with no logic between them. A nested club object and a list of shop
 * entries hang off it, so callers reach club or shop data through this object. Every reference
 * field stays null, and every int field 0, until its setter runs, and no value is checked, so
 * readers must handle missing data themselves.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure; adding, removing or retyping a field changes it, and instances serialized
 * before such a change then fail to deserialize.
 */
public class MemberActivityDetailData implements Serializable {

    private MemberClubInfo club;
    /**
     * apply_cost and collect_amount are primitive ints, so an unset value reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int apply_cost;
    private String apply_condition;
    /**
     * The apply_conditions list is stored apart from the single apply_condition string, and
     * nothing here keeps the two in step.
     */
    private List<String> apply_conditions;
    /**
     * The setter keeps the list reference it is given and the getter returns that same reference,
     * so a change made through either is seen by every holder of this object.
     */
    private List<MemberActivityApplyShopInfo> apply_shop_info_list;
    private String apply_status;
    private int collect_amount;
    private String collect_status;
    private String details;
    private String id;
    private String main_image;
    private String name;
    /**
     * Registration times are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String registration_end_time;
    private String registration_start_time;
    private String share_card_image;

    public String getShare_card_image() {
        return share_card_image;
    }

    public void setShare_card_image(String share_card_image) {
        this.share_card_image = share_card_image;
    }

    public MemberClubInfo getClub() {
        return club;
    }

    public void setClub(MemberClubInfo club) {
        this.club = club;
    }

    public int getApply_cost() {
        return apply_cost;
    }

    public void setApply_cost(int apply_cost) {
        this.apply_cost = apply_cost;
    }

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

    public List<MemberActivityApplyShopInfo> getApply_shop_info_list() {
        return apply_shop_info_list;
    }

    public void setApply_shop_info_list(List<MemberActivityApplyShopInfo> apply_shop_info_list) {
        this.apply_shop_info_list = apply_shop_info_list;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public int getCollect_amount() {
        return collect_amount;
    }

    public void setCollect_amount(int collect_amount) {
        this.collect_amount = collect_amount;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getRegistration_end_time() {
        return registration_end_time;
    }

    public void setRegistration_end_time(String registration_end_time) {
        this.registration_end_time = registration_end_time;
    }

    public String getRegistration_start_time() {
        return registration_start_time;
    }

    public void setRegistration_start_time(String registration_start_time) {
        this.registration_start_time = registration_start_time;
    }
}
