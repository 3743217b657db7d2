/*
 * Login response built on the shared response base. The nested LoginResult is reachable only
 * through getRETURN_DATA, while data, message and state_code are public fields read and written
 * directly.
 */
package com.bellaza.ole.login.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class LoginResultBean extends BaseResponseData implements Serializable {
    private LoginResult RETURN_DATA;
    public LoginInfoBean data;
    public String message;
    public int state_code;

    public LoginResult getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Nested result with merge info, login id, user id and an open-card flag, each exposed through
     * a getter only.
     */
    public static class LoginResult implements Serializable {
        private String mergeInfo;
        private String loginId;
        private String userId;
        private boolean openCard;

        public String getMergeInfo() {
            return mergeInfo;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isOpenCard() {
            return openCard;
        }
    }
}
