/*
 * Response whose RETURN_DATA holds a user profile: sex, birthday, mobile, email, idCard, nickname,
 * userimage and hotty, all strings. Sex, birthday, hotty, nickname and userimage have setters, so
 * those values can be changed on the object in place, while mobile, email and idCard are read-only
 * here.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class UserInfoResultBean extends BaseResponseData implements Serializable {
    private UserInfo RETURN_DATA;

    public UserInfo getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Declared as an inner rather than a static class, so each UserInfo keeps a hidden reference
     * to its UserInfoResultBean, needs an outer instance to be created, and writes that outer
     * object too when it is serialized.
     */
    public class UserInfo implements Serializable {
        private String sex;
        private String birthday;
        private String mobile;
        private String email;
        private String hotty;
        private String idCard;
        private String nickname;
        private String userimage;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getHotty() {
            return hotty;
        }

        public void setHotty(String hotty) {
            this.hotty = hotty;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserimage() {
            return userimage;
        }

        public void setUserimage(String userimage) {
            this.userimage = userimage;
        }
    }
}
