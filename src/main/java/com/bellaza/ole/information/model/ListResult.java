/*
 * Serializable response model for a list of items. RETURN_DATA holds the information list, and
 * each InformationBean carries display fields such as title, images, description and id. Every
 * count here is a String, not a number, so callers must parse it before doing arithmetic.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class ListResult extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<ListResult.RETURNDATABean.InformationBean> information;

        /**
         * Returns the stored list itself, which is null if never assigned.
         */
        public List<ListResult.RETURNDATABean.InformationBean> getInformation() {
            return information;
        }

        public static class InformationBean implements Serializable {
            private String iconUrl;
            private String title;
            /**
             * Kept as a String and the only field in this file with a setter, so a caller can
             * overwrite the browse count on an entry in place.
             */
            private String browseCount;
            private String coverImg;
            private String descriptions;
            private String favoriteCount;
            private String id;
            private String horizontalImg;
            private String likeCount;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getBrowseCount() {
                return browseCount;
            }

            public void setBrowseCount(String browseCount) {
                this.browseCount = browseCount;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getDescriptions() {
                return descriptions;
            }

            public String getFavoriteCount() {
                return favoriteCount;
            }

            public String getId() {
                return id;
            }

            public String getHorizontalImg() {
                return horizontalImg;
            }

            public String getLikeCount() {
                return likeCount;
            }
        }
    }
}
