/*
 * Holds one article's detail, from its linked activity and goods list to its body text and main
 * image. Only the thumb count, comment count and thumb status have setters, so those three are the
 * values a caller can change in place. Every other field keeps whatever deserialization put there,
 * or reads null or 0 when absent.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.memberclass.model.GoodsListBean;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;

import java.io.Serializable;
import java.util.List;

public class ArticleDetailData implements Serializable {
    private MemberActivityDetailData activity_vo;
    private String apply_status;
    private String id;
    private int thumb_amount;
    private int comment_amount;
    private String thumb_status;
    private List<GoodsListBean> goods_list;
    private String details;
    private String main_image;
    private String name;

    public MemberActivityDetailData getActivity_vo() {
        return activity_vo;
    }

    public String getApply_status() {
        return apply_status;
    }

    public String getId() {
        return id;
    }

    public int getThumb_amount() {
        return thumb_amount;
    }

    /**
     * Stores the value as given and does not reject negative numbers, so a caller adjusting the
     * count must keep it in range itself.
     */
    public void setThumb_amount(int thumb_amount) {
        this.thumb_amount = thumb_amount;
    }

    public int getComment_amount() {
        return comment_amount;
    }

    public void setComment_amount(int comment_amount) {
        this.comment_amount = comment_amount;
    }

    public String getThumb_status() {
        return thumb_status;
    }

    public void setThumb_status(String thumb_status) {
        this.thumb_status = thumb_status;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getDetails() {
        return details;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getName() {
        return name;
    }
}
