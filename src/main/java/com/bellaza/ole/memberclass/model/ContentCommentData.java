/*
 * Serializable comment entry with the author's name and avatar, the text, a time, image URLs, a
 * like count and a like flag. Only the like count and the flag have setters, so a like toggle can
 * update the entry in place while the other fields stay read-only.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class ContentCommentData implements Serializable {
    private int thumb_amount;
    /**
     * A String flag; its values are not defined in this class.
     */
    private String thumb_flag;
    private String avatar;
    private String content;
    private String id;
    private String time;
    private String user_name;
    private List<String> image_urls;

    public int getThumb_amount() {
        return thumb_amount;
    }

    /**
     * The count is an int and is not kept in step with the flag here; the caller must set both.
     */
    public void setThumb_amount(int thumb_amount) {
        this.thumb_amount = thumb_amount;
    }

    public String getThumb_flag() {
        return thumb_flag;
    }

    public void setThumb_flag(String thumb_flag) {
        this.thumb_flag = thumb_flag;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getUser_name() {
        return user_name;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }
}
