/*
 * A reply listing trial reports. RETURN_DATA holds a list of ListBean rows, each with an id,
 * title, image URL, author info and a like state. LikesInfoBean is the only part with setters,
 * which lets a row's like status and count be changed in place after the reply is read.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class TrialReportInfoData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        /**
         * The list stays null until assigned; nothing here defaults it to an empty list, so check
         * it before iterating.
         */
        private List<TrialReportInfoData.RETURNDATABean.ListBean> list;

        public List<TrialReportInfoData.RETURNDATABean.ListBean> getList() {
            return list;
        }

        /**
         * likesInfo and userInfo are nested objects that remain null unless assigned, so read them
         * with null checks.
         */
        public static class ListBean implements Serializable {
            private TrialReportInfoData.RETURNDATABean.ListBean.LikesInfoBean likesInfo;
            private String id;
            private String title;
            private String imageUrl;
            private TrialReportInfoData.RETURNDATABean.ListBean.UserInfoBean userInfo;

            public TrialReportInfoData.RETURNDATABean.ListBean.LikesInfoBean getLikesInfo() {
                return likesInfo;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public TrialReportInfoData.RETURNDATABean.ListBean.UserInfoBean getUserInfo() {
                return userInfo;
            }

            public static class LikesInfoBean implements Serializable {
                /**
                 * status is an int while likesCount is a String, so adjusting the count means
                 * parsing the text and formatting it again.
                 */
                private int status;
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

                /**
                 * The text is stored as given, with no check that it is numeric.
                 */
                public void setLikesCount(String likesCount) {
                    this.likesCount = likesCount;
                }
            }

            public static class UserInfoBean implements Serializable {
                private String nickName;
                private String userLogoUrl;

                public String getNickName() {
                    return nickName;
                }

                public String getUserLogoUrl() {
                    return userLogoUrl;
                }
            }
        }
    }
}
