/*
 * Carries one TrialProductDetil under RETURN_DATA, in addition to the fields of BaseResponseData.
 * The nested type has getters only, so its values are set from outside the class.
 */
package com.bellaza.ole.trial.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class TrialProductDetilResult extends BaseResponseData implements Serializable {
    private TrialProductDetil RETURN_DATA;

    public TrialProductDetil getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * One trial product: what it is, how many are given, the trial terms, and the milliseconds
     * until the trial opens (distanceBegin) and ends (distanceEnd).
     */
    public static class TrialProductDetil implements Serializable {
        private String goodsId;
        private String name;
        private String productImage;
        private String productDescription;
        private String memberPrice;
        /**
         * sellNum and applyCount are ints here, while TrialProduct keeps sellNum as a String; both
         * stay 0 when not filled.
         */
        private int sellNum;
        private int applyCount;
        /**
         * The trial length is kept as a string, not a number.
         */
        private String trialDays;
        private String address;
        private String storage;
        private String specification;
        private String place;
        /**
         * endTime is a string beside the numeric distanceEnd; nothing in the class keeps the two
         * consistent.
         */
        private String endTime;
        /**
         * Image references are plain strings.
         */
        private List<String> imageList;
        /**
         * The getters return the stored values unchanged, so the distances do not shrink with
         * time. A caller that counts down must subtract the elapsed time itself, as
         * TrialInfoProductAdapter does with its own copies.
         */
        private long distanceBegin;
        private long distanceEnd;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public int getSellNum() {
            return sellNum;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public String getTrialDays() {
            return trialDays;
        }

        public String getAddress() {
            return address;
        }

        public String getStorage() {
            return storage;
        }

        public String getSpecification() {
            return specification;
        }

        public String getPlace() {
            return place;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public long getDistanceBegin() {
            return distanceBegin;
        }

        public long getDistanceEnd() {
            return distanceEnd;
        }
    }
}
