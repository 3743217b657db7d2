/*
 * Serializable entry for one listed item, holding its ids, names, image, view count, tag and
 * member activity id, plus a showEnd flag that only affects how the entry is shown. Every accessor
 * stores or returns the field directly, with no validation.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class ArticleItemBean implements Serializable {
    /**
     * String fields start null and page_view starts at 0 until set, so readers must handle both
     * cases; a missing count cannot be told apart from a real zero.
     */
    private String id;
    private String name;//产品名称
    private String secondary_name; //子标题
    private String sid; //商品skuId
    private String main_image;//产品图片
    private int page_view;//浏览数量
    private String tag; //标签
    private String member_activity_id;//会员活动详情id

    /**
     * Unlike the other fields this is display state rather than item data, and it stays false
     * unless a caller sets it.
     */
    private boolean showEnd; //是否显示尾布局效果

    public boolean isShowEnd() {
        return showEnd;
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    public String getMember_activity_id() {
        return member_activity_id;
    }

    public void setMember_activity_id(String member_activity_id) {
        this.member_activity_id = member_activity_id;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage_view() {
        return page_view;
    }

    public void setPage_view(int page_view) {
        this.page_view = page_view;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSecondary_name() {
        return secondary_name;
    }

    public void setSecondary_name(String secondary_name) {
        this.secondary_name = secondary_name;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
