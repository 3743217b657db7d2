/*
 * Response model for a paged list of evaluation records, extending BaseResponseData with a
 * RETURN_DATA payload. The payload holds the record list and a page count. Each record holds an
 * id, author name and head image, a creation time, content and a likes bean. Only LikesBean has
 * setters, so a caller can change a record's like status and count in place while the rest stays
 * as received.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class EvaluateInfoResult extends BaseResponseData implements Serializable {
    /**
     * Null until assigned. Callers must check it before reading the record list or page count.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<EvaluateInfoResult.RETURNDATABean.RecordListBean> recordList;
        /**
         * A page count that was never set reads as 0, the same value an empty result would give.
         */
        private int pageCount;

        public List<EvaluateInfoResult.RETURNDATABean.RecordListBean> getRecordList() {
            return recordList;
        }

        public int getPageCount() {
            return pageCount;
        }

        public static class RecordListBean implements Serializable {
            private EvaluateInfoResult.RETURNDATABean.RecordListBean.LikesBean likes;
            private String id;
            private String headImgUrl;
            private String nickName;
            private String createTime;
            private String content;

            public EvaluateInfoResult.RETURNDATABean.RecordListBean.LikesBean getLikes() {
                return likes;
            }

            public String getId() {
                return id;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public static class LikesBean implements Serializable {
                /**
                 * status is an int code and likesCount is a string. Setting one does not touch the
                 * other, so a caller that toggles a like must update both.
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

                public void setLikesCount(String likesCount) {
                    this.likesCount = likesCount;
                }
            }
        }
    }
}
