package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class SearchHistoryData implements Serializable {
    private String text;
    private String userid;
    private long datetime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }
}
