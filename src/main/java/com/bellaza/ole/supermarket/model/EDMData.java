/*
 * Read-only Serializable response bean extending BaseResponseData. Its RETURN_DATA holds favorite,
 * like and comment counts, the whetherFavorite and whetherLike flags, a url, and share info with a
 * title, description and image.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class EDMData extends BaseResponseData implements Serializable {
    /**
     * The field and the nested class share the name RETURN_DATA; in this declaration the first
     * RETURN_DATA is read as the type and the second as the field.
     */
    private RETURN_DATA RETURN_DATA;

    public RETURN_DATA getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURN_DATA implements Serializable {
        private int favoriteCount;
        private int likeCount;
        private int commentCount;
        private EDMData.RETURN_DATA.ShareInfoBean shareInfo;
        private String url;
        /**
         * Primitive flags read false when never set, the same as an explicit false.
         */
        private boolean whetherFavorite;
        private boolean whetherLike;

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public EDMData.RETURN_DATA.ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public String getUrl() {
            return url;
        }

        public boolean isWhetherFavorite() {
            return whetherFavorite;
        }

        public boolean isWhetherLike() {
            return whetherLike;
        }

        public static class ShareInfoBean implements Serializable {
            private String shareTitle;
            private String shareDescription;
            private String shareImg;

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public String getShareImg() {
                return shareImg;
            }
        }
    }
}
