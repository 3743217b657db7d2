/*
 * One page of comments: the entries, the overall total and the number of pages.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class ContentCommentInfo implements Serializable {
    private List<ContentCommentData> items;
    /**
     * The total is a String, while total_page is an int.
     */
    private String total;
    private int total_page;

    public List<ContentCommentData> getItems() {
        return items;
    }

    public String getTotal() {
        return total;
    }

    public int getTotal_page() {
        return total_page;
    }
}
