package com.bellaza.ole.shopping.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** One searched word of a user, kept in the local database (SearchHistoryModel queries it by userid, text and datetime). */
@Table(name = "search_history")
public class SearchHistoryData implements Serializable {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "text")
    private String text;
    @Column(name = "userid")
    private String userid;
    @Column(name = "datetime")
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
