/*
 * Carries the detail of one activity content item: names, detail text, main image, video and its
 * duration, collect and thumb counts with their status strings, and a list of goods groups. Every
 * member is a plain field with a getter and setter and no checks, and the class implements
 * Serializable.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityContentDetailData implements Serializable {

    /**
     * Counts are primitive ints and read 0 when never set, while the matching status fields are
     * strings and read null.
     */
    private int collect_amount;
    private String collect_status;
    private int comment_amount;
    private String detail;
    private String id;
    private String main_image;
    private String name;
    private String secondary_name;
    private int thumb_amount;
    private String thumb_status;
    private String video;
    /**
     * Boxed, so it can be null; assigning getVideo_duration() to a double then throws a
     * NullPointerException.
     */
    private Double  video_duration;
    /**
     * Declared as ArrayList rather than List; setGoods_list stores the caller's list itself, so
     * later changes to that list show through here.
     */
    private ArrayList<GoodsListBean> goods_list;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public String getSecondary_name() {
        return secondary_name;
    }

    public void setSecondary_name(String secondary_name) {
        this.secondary_name = secondary_name;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Double getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(Double video_duration) {
        this.video_duration = video_duration;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }


}
