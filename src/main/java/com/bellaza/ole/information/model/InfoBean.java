/*
 * Serializable response model for one item's detail. RETURN_DATA holds infoDetail, which carries
 * an id, a title, an ordered image-content list, like and favorite flags, comment, favorite and
 * like counts, and a free-form share map. Callers read it top-down through the getters. Only the
 * image entries can be changed here, through setUrl and setBase64. All other fields are read-only
 * in this code and keep Java defaults (null, false, 0) if never assigned.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InfoBean extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private InfoBean.RETURNDATABean.InfoDetailBean infoDetail;

        public InfoBean.RETURNDATABean.InfoDetailBean getInfoDetail() {
            return infoDetail;
        }

        public static class InfoDetailBean implements Serializable {
            private String id;
            private String title;
            private List<InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean> imgContent;
            private boolean whetherLike;
            private boolean whetherFavorite;
            private int commentCount;
            private int favoriteCount;
            private int likeCount;
            /**
             * Untyped string-to-object map, so whoever reads the values must cast them.
             */
            private Map<String, Object> shareInfo;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean> getImgContent() {
                return imgContent;
            }

            public boolean isWhetherLike() {
                return whetherLike;
            }

            public boolean isWhetherFavorite() {
                return whetherFavorite;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getFavoriteCount() {
                return favoriteCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public Map<String, Object> getShareInfo() {
                return shareInfo;
            }

            /**
             * Each image entry has a url, a base64 string and a type. The url and base64 fields
             * have setters, so callers can replace either one on an existing entry, while type can
             * only be read.
             */
            public static class ImgContentBean implements Serializable {
                private String url;
                private String base64;
                private String type;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getBase64() {
                    return base64;
                }

                public void setBase64(String base64) {
                    this.base64 = base64;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
