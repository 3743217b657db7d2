/*
 * Read-only response bean for a single comment: author avatar and name, time, text, like count and
 * like status, image list and comment count, plus a success flag.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CommentBean extends CrvBaseResponseData implements Serializable {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        /**
         * commentNum is an int, while likeNum is a String kept as whatever text it was given.
         */
        private int commentNum;
        private String avatar;
        private String username;
        private String createTime;
        private String likeNum;
        private boolean likeStatus;
        private String content;
        /**
         * Null when no images were set; the getter does not substitute an empty list.
         */
        private List<String> imageUrl;

        public int getCommentNum() {
            return commentNum;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public boolean getLikeStatus() {
            return likeStatus;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImageUrl() {
            return imageUrl;
        }
    }
}
