/*
 * Mutable video record holding an image, two names, a video string and a duration. Every field has
 * a setter, so callers can fill an instance one field at a time.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class VideoAdapterBean implements Serializable {
    private String main_image;
    private String name;
    private String secondary_name;
    private String video;
    /**
     * This is an int, while MemberClubVideoInfo holds a Double. Copying from it therefore needs a
     * null check and a conversion such as intValue, which drops the fraction, so 12.9 becomes 12.
     */
    private int video_duration;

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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }
}
