/*
 * One evaluation entry of the appraisal list in TrialAndEvaInfoResult: author, like data, picture,
 * link target and title. It has only getters, so its fields are filled from outside the class; the
 * nested types carry the author's avatar and nickname and the like count and state.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;

public class EvaluationBean implements Serializable {
    private UserInfoBean userInfo;
    private DianzanBean dianzan;
    private String imgUrl;
    private String linkTo;
    private String title;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public DianzanBean getDianzan() {
        return dianzan;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkTo() {
        return linkTo;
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

    public static class DianzanBean implements Serializable {
        /**
         * Count and state are both strings here, unlike the int status of
         * EvaluationDetailBean.LikesInfoBean.
         */
        private String countNum;
        private String state;

        public String getCountNum() {
            return countNum;
        }

        public String getState() {
            return state;
        }
    }
}
