/*
 * Holds one video entry as plain fields with getters and setters and no logic. Here collect_amount
 * and page_view are Strings, so they must be parsed before any arithmetic, while id is a primitive
 * long that reads as 0 when unset.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class MemberClassVideoItemData implements Serializable {

    private String collect_amount;
    private String collect_status;
    private long id;
    private String main_image;
    private String name;
    private String page_view;
    private String secondary_name;
    /**
     * video is an int that this class doesn't interpret; it reads as 0 when unset.
     */
    private int video;
    /**
     * video_duration is a boxed Double, so it can be null, and unboxing it to double then throws
     * NullPointerException; check for null first.
     */
    private Double video_duration;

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

    public String getPage_view() {
        return page_view;
    }

    public void setPage_view(String page_view) {
        this.page_view = page_view;
    }

    public String getSecondary_name() {
        return secondary_name;
    }

    public void setSecondary_name(String secondary_name) {
        this.secondary_name = secondary_name;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public Double getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(Double video_duration) {
        this.video_duration = video_duration;
    }
}
