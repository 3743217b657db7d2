/*
 * Carries one content entry for a list: several identifiers, a name and a secondary name, a main
 * image, a tag and a view count. Each value has one field with a plain getter and setter.
 */
package com.bellaza.ole.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching member instead of failing, so extra keys in
 * the payload do not stop this class from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentDetailListBean {
    private String member_activity_id;
    private String main_image;
    private String name;
    /**
     * An int, so a count that is never set reads as 0 rather than null.
     */
    private int page_view;
    private String id;
    private String tag;
    private String secondary_name;
    private String sid;

    public void setMember_activity_id(String member_activity_id) {
        this.member_activity_id = member_activity_id;
    }

    public String getMember_activity_id() {
        return member_activity_id;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public int getPage_view() {
        return page_view;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setSecondary_name(String secondary_name) {
        this.secondary_name = secondary_name;
    }

    public String getSecondary_name() {
        return secondary_name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}
