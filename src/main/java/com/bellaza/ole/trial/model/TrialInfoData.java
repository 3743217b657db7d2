/*
 * One trial activity's detail: the activity object and its products. This is what
 * TrialInfoProductCallBack.refreshProductView hands to the host.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;
import java.util.List;

public class TrialInfoData implements Serializable {
    private ActiveObjBean activeObj;
    private List<TrialProduct> productList;

    public ActiveObjBean getActiveObj() {
        return activeObj;
    }

    public List<TrialProduct> getProductList() {
        return productList;
    }

    public static class ActiveObjBean implements Serializable {
        private String headImage;
        /**
         * beginTime is a string, separate from the two numeric distances.
         */
        private String beginTime;
        /**
         * Longs with the same names that TrialProductDetil documents as milliseconds until start
         * and end.
         */
        private long distanceBegin;
        private long distanceEnd;

        public String getHeadImage() {
            return headImage;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public long getDistanceBegin() {
            return distanceBegin;
        }

        public long getDistanceEnd() {
            return distanceEnd;
        }
    }
}
