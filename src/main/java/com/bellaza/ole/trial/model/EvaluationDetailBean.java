/*
 * The full view of one evaluation report: author, like info, main image, file ids, activity,
 * description, a one-line summary, view count and text body. All top-level fields are read-only;
 * only the nested LikesInfoBean has setters, so the like status and count can be changed in place
 * on a loaded object.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;
import java.util.List;

public class EvaluationDetailBean implements Serializable {
    private List<String> fileIdList;
    private LikesInfoBean likesInfo;
    private UserInfoBean userInfo;
    private String imageUrl;
    private String activeName;
    private String activityId;
    private String description;
    private String id;
    private String oneSentence;
    /**
     * The view count is kept as a string, not a number.
     */
    private String viewcount;
    private String wordContent;

    public List<String> getFileIdList() {
        return fileIdList;
    }

    public LikesInfoBean getLikesInfo() {
        return likesInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getOneSentence() {
        return oneSentence;
    }

    public String getViewcount() {
        return viewcount;
    }

    public String getWordContent() {
        return wordContent;
    }

    public static class LikesInfoBean implements Serializable {
        /**
         * An int here, while EvaluationListBean.LikesInfoBean keeps status as a String.
         */
        private int status;
        /**
         * The count stays a string, so a caller that changes it must format the new number itself.
         */
        private String likesCount;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }
    }

    /**
     * Same fields as EvaluationListBean.UserInfoBean, but a separate type; the two are not
     * interchangeable.
     */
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
}
