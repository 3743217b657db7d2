/*
 * One page of video items with page and total_page counters. The counters are ints that read 0
 * when unset, and items may be null.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberClassVideoData implements Serializable {
    private List<MemberClassVideoItemData> items;
    private int page;
    private int total_page;

    public List<MemberClassVideoItemData> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_page() {
        return total_page;
    }
}
