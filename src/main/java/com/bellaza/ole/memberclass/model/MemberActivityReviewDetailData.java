/*
 * Holds the details of one activity review as plain fields with paired getters and setters and no
 * logic. Besides the fields it shares with MemberActivityDetailData, it carries review text,
 * comment and thumb counts and a thumb status. Its shop list uses ApplyShopInfoListBean instead of
 * MemberActivityApplyShopInfo, so shop lists from the two types can't be swapped without
 * conversion. Unset references read as null and unset int counts as 0.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so any field change alters the computed one and
 * breaks deserialization of instances serialized earlier.
 */
public class MemberActivityReviewDetailData implements Serializable {

    private String apply_condition;
    private List<String> apply_conditions;
    private int collect_amount;
    private String collect_status;
    /**
     * comment_amount and thumb_amount are ints, so an absent count reads as 0.
     */
    private int comment_amount;
    private String details;
    private String id;
    private String main_image;
    private String name;
    private String registration_end_time;
    private String registration_start_time;
    private String review;
    private int thumb_amount;
    /**
     * thumb_status is stored apart from thumb_amount; setting one leaves the other unchanged.
     */
    private String thumb_status;
    /**
     * The list reference is stored and returned as is, so outside changes to the list show through
     * this object.
     */
    private List<ApplyShopInfoListBean> apply_shop_info_list;
    private String share_card_image;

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

    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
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

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public int getThumb_amount() {
        return thumb_amount;
    }

    public void setThumb_amount(int thumb_amount) {
        this.thumb_amount = thumb_amount;
    }

    public String getThumb_status() {
        return thumb_status;
    }

    public void setThumb_status(String thumb_status) {
        this.thumb_status = thumb_status;
    }

    public List<ApplyShopInfoListBean> getApply_shop_info_list() {
        return apply_shop_info_list;
    }

    public void setApply_shop_info_list(List<ApplyShopInfoListBean> apply_shop_info_list) {
        this.apply_shop_info_list = apply_shop_info_list;
    }

    public String getShare_card_image() {
        return share_card_image;
    }

    public void setShare_card_image(String share_card_image) {
        this.share_card_image = share_card_image;
    }
}
