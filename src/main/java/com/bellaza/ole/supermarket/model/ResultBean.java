/*
 * Holds one entry with an id, an author nickname, a head image URL, a creation time and content,
 * plus a like count and a like status.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class ResultBean implements Serializable {
    private String id;
    private int likeNum;
    private boolean likeStatus;
    private String headImgUrl;
    private String nickName;
    private String createTime;
    private String content;

    public String getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * likeNum and likeStatus are the only fields with setters, so only these two can change in
     * place. Nothing here keeps the two consistent with each other.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
