package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class MemberActivityReviewData implements Serializable {
    private List<MemberActivityReviewItemData> items;
    private String page;
    private String total_page;

    public List<MemberActivityReviewItemData> getItems() {
        return items;
    }

    public String getPage() {
        return page;
    }

    public String getTotal_page() {
        return total_page;
    }
}
