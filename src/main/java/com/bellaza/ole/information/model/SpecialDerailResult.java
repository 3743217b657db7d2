/*
 * Serializable response model for item detail. RETURN_DATA holds infoDetail with an id, like and
 * favorite flags, three int counts and a share map. It has the same detail fields as InfoBean's
 * InfoDetailBean minus the title and image content, but it is a separate type, so the two cannot
 * be used in place of each other. No field here has a setter.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.Map;

public class SpecialDerailResult extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private SpecialDerailResult.RETURNDATABean.InfoDetailBean infoDetail;

        public SpecialDerailResult.RETURNDATABean.InfoDetailBean getInfoDetail() {
            return infoDetail;
        }

        public static class InfoDetailBean implements Serializable {
            private String id;
            private boolean whetherLike;
            private boolean whetherFavorite;
            private int commentCount;
            private int favoriteCount;
            private int likeCount;
            /**
             * Values are typed Object, so readers must cast each one.
             */
            private Map<String, Object> shareInfo;

            public String getId() {
                return id;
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
        }
    }
}
