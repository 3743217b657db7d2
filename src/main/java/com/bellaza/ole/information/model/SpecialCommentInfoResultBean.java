/*
 * Serializable response model for a comment list. RETURN_DATA holds commentList, and each entry
 * gives a nickname, a head image, the content and a creation time.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class SpecialCommentInfoResultBean extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean> commentList;

        /**
         * Returns the list itself, which is null if never assigned.
         */
        public List<SpecialCommentInfoResultBean.RETURNDATABean.CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * All four fields are read-only in this class.
         */
        public static class CommentListBean implements Serializable {
            private String nickName;
            private String headImg;
            private String content;
            /**
             * createTime is a String, so any date parsing or formatting happens in callers.
             */
            private String createTime;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
