/*
 * Serializable response whose RETURN_DATA is a list of entries, each holding a list named
 * oleFloors_i of item records with an image, time, apply count, id, titles, status and a
 * trial-report flag. There are getters only, so a missing list reads as null rather than empty,
 * and callers must check it before iterating.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class TryUserResopnse extends BaseResponseData implements Serializable {
    private List<RETURNDATABean> RETURN_DATA;

    public List<RETURNDATABean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        /**
         * The element type is written fully qualified, but it is the same nested OleFloorsiBean
         * declared below.
         */
        private List<TryUserResopnse.RETURNDATABean.OleFloorsiBean> oleFloors_i;

        public List<TryUserResopnse.RETURNDATABean.OleFloorsiBean> getOleFloors_i() {
            return oleFloors_i;
        }

        public static class OleFloorsiBean implements Serializable {
            private String headImage;
            private String time;
            private String applyCount;
            private String id;
            private String title;
            private String subTitle;
            private String status;
            /**
             * The only boolean in the item reads false when never set, while the count and time
             * values stay strings for the caller to parse.
             */
            private boolean hasTrialReports;

            public String getHeadImage() {
                return headImage;
            }

            public String getTime() {
                return time;
            }

            public String getApplyCount() {
                return applyCount;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getStatus() {
                return status;
            }

            public boolean isHasTrialReports() {
                return hasTrialReports;
            }
        }
    }
}
