/*
 * Response whose RETURN_DATA wraps productList, a list of WishProductBean items with prices, logo,
 * name, sellable count, promotion rules and promotion logo and pre-sale beans shaped like those in
 * WishShoppingCarResponse. WishProductBean adds an id next to productId, and its count field is
 * spelled sellAbleCount. These nested types are separate from WishShoppingCarResponse's, so items
 * from the two responses cannot be mixed in one typed list.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class WishsDetailResponse extends BaseResponseData implements Serializable {
    /**
     * Null until populated; reach the items through getRETURN_DATA().getProductList() only after
     * checking both levels for null.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class WishProductBean implements Serializable {
        private WishsDetailResponse.WishProductBean.PromotionLogoBean promotionLogo;
        private String marketPrice;
        private String memberPrice;
        private String productId;
        private List<String> promotionRuleNameList;
        /**
         * The only field here with a setter; it starts false and holds the selection state on the
         * item.
         */
        private boolean selected;
        private WishsDetailResponse.WishProductBean.PreSaleInfoBean preSaleInfo;
        /**
         * id is a separate string from productId, and nothing here relates one to the other.
         */
        private String id;
        private String productLogo;
        private String productName;
        /**
         * Reads 0 when never set.
         */
        private int sellAbleCount;

        public WishsDetailResponse.WishProductBean.PromotionLogoBean getPromotionLogo() {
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public WishsDetailResponse.WishProductBean.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getId() {
            return id;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getProductName() {
            return productName;
        }

        public int getSellAbleCount() {
            return sellAbleCount;
        }

        public static class PromotionLogoBean implements Serializable {
            private String logo;
            private String subscript;
            private String activityTag;

            public String getLogo() {
                return logo;
            }

            public String getSubscript() {
                return subscript;
            }

            public String getActivityTag() {
                return activityTag;
            }
        }

        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }
    }

    /**
     * Sole holder of the product list; getProductList returns the stored list, or null if it is
     * absent.
     */
    public static class RETURNDATABean implements Serializable {
        private List<WishProductBean> productList;

        public List<WishProductBean> getProductList() {
            return productList;
        }
    }
}
