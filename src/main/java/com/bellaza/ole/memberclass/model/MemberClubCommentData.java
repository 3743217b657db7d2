/*
 * Comment items with a total_page count. Items may be null when unset, so check it before
 * iterating.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberClubCommentData implements Serializable {
    private List<MemberClubCommentInfo> items;
    private int total_page;

    public List<MemberClubCommentInfo> getItems() {
        return items;
    }

    public int getTotal_page() {
        return total_page;
    }
}
