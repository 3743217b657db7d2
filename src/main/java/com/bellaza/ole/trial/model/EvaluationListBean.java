/*
 * One evaluation in a list: id, title, picture, author and like data, with getters only. The
 * nested UserInfoBean and LikesInfoBean are its own types, distinct from the same-named ones in
 * EvaluationDetailBean even where their fields match.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;

public class EvaluationListBean implements Serializable {
    private UserInfoBean userInfo;
    private String imageUrl;
    private LikesInfoBean likesInfo;
    private String id;
    private String title;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LikesInfoBean getLikesInfo() {
        return likesInfo;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public static class UserInfoBean implements Serializable {
        private String userLogoUrl;
        private String nickName;

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public String getNickName() {
            return nickName;
        }
    }

    public static class LikesInfoBean implements Serializable {
        private String likesCount;
        /**
         * Status is a String here, so it is compared as text, not as the int used in the detail
         * bean.
         */
        private String status;

        public String getLikesCount() {
            return likesCount;
        }

        public String getStatus() {
            return status;
        }
    }
}
