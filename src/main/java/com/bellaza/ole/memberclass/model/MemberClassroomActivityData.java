/*
 * One page of classroom activity items with a total_page count but, unlike the video and review
 * pages, no current-page field.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberClassroomActivityData implements Serializable {
    private List<MemberClassroomActivityInfo> items;
    private int total_page;

    public List<MemberClassroomActivityInfo> getItems() {
        return items;
    }

    public int getTotal_page() {
        return total_page;
    }
}
