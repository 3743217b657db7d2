package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberClassVideoData implements Serializable {
    private List<MemberClassVideoItemData> items;
    private String page;
    private String total_page;

    public List<MemberClassVideoItemData> getItems() {
        return items;
    }

    public String getPage() {
        return page;
    }

    public String getTotal_page() {
        return total_page;
    }
}
