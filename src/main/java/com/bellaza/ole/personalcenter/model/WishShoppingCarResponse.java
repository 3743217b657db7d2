/*
 * Response whose RETURN_DATA is a list of products, each with prices, logo, name, sellable count,
 * promotion rule names, a promotion logo bean and a pre-sale info bean. Only selected has a
 * setter, so it is the one value callers can change after the list is filled; everything else is
 * read-only here.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class WishShoppingCarResponse extends BaseResponseData implements Serializable {
    private List<WishShoppingCarBean> RETURN_DATA;

    public List<WishShoppingCarBean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class WishShoppingCarBean implements Serializable {
        private WishShoppingCarResponse.WishShoppingCarBean.PromotionLogoBean promotionLogo;
        /**
         * Market and member prices are strings; parse them before comparing or summing, and allow
         * for null.
         */
        private String marketPrice;
        private String memberPrice;
        private String productId;
        /**
         * Null unless populated, so check it before iterating.
         */
        private List<String> promotionRuleNameList;
        private WishShoppingCarResponse.WishShoppingCarBean.PreSaleInfoBean preSaleInfo;
        /**
         * Defaults to false; setSelected keeps the selection flag on each item object itself.
         */
        private boolean selected;
        private String productLogo;
        private String productName;
        /**
         * Held as an int that reads 0 when never set, which cannot be told apart from a real zero
         * count.
         */
        private int sellableCount;

        public WishShoppingCarResponse.WishShoppingCarBean.PromotionLogoBean getPromotionLogo() {
            return promotionLogo;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getProductId() {
            return productId;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public WishShoppingCarResponse.WishShoppingCarBean.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getProductName() {
            return productName;
        }

        public int getSellableCount() {
            return sellableCount;
        }

        /**
         * Three strings (activity tag, logo and subscript), none of which is required here.
         */
        public static class PromotionLogoBean implements Serializable {
            private String activityTag;
            private String logo;
            private String subscript;

            public String getActivityTag() {
                return activityTag;
            }

            public String getLogo() {
                return logo;
            }

            public String getSubscript() {
                return subscript;
            }
        }

        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }
    }
}
