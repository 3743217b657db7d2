/*
 * Data holder for a login response. It extends BaseResponseData and keeps its payload in one
 * RETURN_DATA field of the nested QuickLoginResult type. That type bundles a token, a user id,
 * three card and membership flags, a LoginBanner and a UserLoginInfoBean. Both classes are
 * Serializable and expose only getters and setters.
 */
package com.bellaza.ole.login.model;

import com.bellaza.ole.home.model.LoginBanner;
import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

/**
 * Description: 快速登录实体类
 */
public class QuickLoginResultBean extends BaseResponseData implements Serializable{

    private QuickLoginResult RETURN_DATA;

    public QuickLoginResult getRETURN_DATA() {
        return RETURN_DATA;
    }
    public void setRETURN_DATA(QuickLoginResult RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * QuickLoginResultBean, and that outer instance is serialized along with it.
     */
    public class QuickLoginResult implements Serializable{

        private String token;
        private String userId;
        /**
         * The boolean fields keep the "is" prefix, but their accessors drop it: for example,
         * isOpenCard() and setOpenCard() both refer to the field isOpenCard.
         */
        private boolean isOpenCard;
        private boolean isNewMember;
        private boolean isBindingCard;
        private LoginBanner banner;
        private UserLoginInfoBean userLoginInfo;

        public UserLoginInfoBean getUserLoginInfo() {
            return userLoginInfo;
        }

        public void setUserLoginInfo(UserLoginInfoBean userLoginInfo) {
            this.userLoginInfo = userLoginInfo;
        }

        public LoginBanner getBanner() {
            return banner;
        }

        public void setBanner(LoginBanner banner) {
            this.banner = banner;
        }

        public boolean isBindingCard() {
            return isBindingCard;
        }

        public void setBindingCard(boolean bindingCard) {
            isBindingCard = bindingCard;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
        }

        public boolean isOpenCard() {
            return isOpenCard;
        }

        public void setOpenCard(boolean openCard) {
            isOpenCard = openCard;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
