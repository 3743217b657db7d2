/*
 * Serializable response that carries one UserCenter record as RETURN_DATA on top of
 * BaseResponseData. UserCenter holds member identifiers, protocol update and state strings, three
 * open-id and nickname field pairs, a message count, five boolean flags and a cart count; every
 * value except those flags is a string. Most fields are read-only, but userId and nickname also
 * have setters, and cartNum has only a setter, so those three can change after the record is
 * filled.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class UserCenterData extends BaseResponseData implements Serializable {
    /**
     * This is a single record, not a list, unlike the list-typed RETURN_DATA in TryUserResopnse.
     */
    private UserCenter RETURN_DATA;

    public UserCenter getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class UserCenter implements Serializable {
        private String memberlevel;
        private String hrtProtocolUpdate;
        private String oleProtocolUpdate;
        private String oleProtocolState;
        private String cardno;
        private String hrtProtocolState;
        private String idCard;
        private String nickname;
        private String memberid;
        /**
         * The message count is kept as a string, so parsing it is left to the caller.
         */
        private String messageNum;
        private String qqOpenId;
        private String qqnickname;
        private String sinaOpenId;
        private String sinanickname;
        private String userId;
        private String userimage;
        private String weixinOpenId;
        private String weixinnickname;
        /**
         * These five flags read false when absent from the data, and none of them has a setter, so
         * they change only when a new record is filled.
         */
        private boolean buyerreviewFlag;
        private boolean deliveringFlag;
        private boolean needPayFlag;
        private boolean stockingFlag;
        private boolean totalFlag;
        /**
         * This field is write-only here: no getter is declared, so a value stored through
         * setCartNum cannot be read back through this class.
         */
        private String cartNum;

        public String getMemberlevel() {
            return memberlevel;
        }

        public String getHrtProtocolUpdate() {
            return hrtProtocolUpdate;
        }

        public String getOleProtocolUpdate() {
            return oleProtocolUpdate;
        }

        public String getOleProtocolState() {
            return oleProtocolState;
        }

        public String getCardno() {
            return cardno;
        }

        public String getHrtProtocolState() {
            return hrtProtocolState;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMemberid() {
            return memberid;
        }

        public String getMessageNum() {
            return messageNum;
        }

        public String getQqOpenId() {
            return qqOpenId;
        }

        public String getQqnickname() {
            return qqnickname;
        }

        public String getSinaOpenId() {
            return sinaOpenId;
        }

        public String getSinanickname() {
            return sinanickname;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserimage() {
            return userimage;
        }

        public String getWeixinOpenId() {
            return weixinOpenId;
        }

        public String getWeixinnickname() {
            return weixinnickname;
        }

        public boolean isBuyerreviewFlag() {
            return buyerreviewFlag;
        }

        public boolean isDeliveringFlag() {
            return deliveringFlag;
        }

        public boolean isNeedPayFlag() {
            return needPayFlag;
        }

        public boolean isStockingFlag() {
            return stockingFlag;
        }

        public boolean isTotalFlag() {
            return totalFlag;
        }

        public void setCartNum(String cartNum) {
            this.cartNum = cartNum;
        }

        /**
         * Together with setNickname, this lets code overwrite the identity fields of an existing
         * record without building a new one.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
