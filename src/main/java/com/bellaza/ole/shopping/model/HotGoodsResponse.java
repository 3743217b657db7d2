/*
 * Response model for a list of hot goods, extending BaseResponseData with RETURN_DATA as a list of
 * HotGoodsBean. Each entry carries prices, three identifiers and a shop code, a sellable count, an
 * image, name and tags, and nested beans for the promotion logo, promotion rule and presale info.
 * HotGoodsBean fields have setters, except preSaleInfo, which can only be read. The nested beans
 * themselves expose getters only, so their contents can be swapped only by replacing the whole
 * bean.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class HotGoodsResponse extends BaseResponseData implements Serializable {
    /**
     * Null until assigned. A null list and an empty list are different states, and callers
     * iterating it must handle both.
     */
    private List<HotGoodsBean> RETURN_DATA;

    public List<HotGoodsBean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class HotGoodsBean implements Serializable {
        private HotGoodsResponse.HotGoodsBean.PromotionLogoBean promotionLogo;
        /**
         * memberPrice and marketPrice are strings. Comparing or adding them needs parsing first,
         * and nothing here validates their format.
         */
        private String memberPrice;
        private String marketPrice;
        private String distributionType;
        /**
         * id, goods_id and product_id are independent fields with their own setters. Changing one
         * leaves the others as they were, and nothing keeps them consistent.
         */
        private String id;
        /**
         * setPromotionRuleNameList stores the passed list reference and the getter returns that
         * same reference. Changes made to the list through either side therefore show up in this
         * bean.
         */
        private List<String> promotionRuleNameList;
        private HotGoodsResponse.HotGoodsBean.PromotionRulesInfoBean promotionRulesInfo;
        /**
         * sellableCount is a primitive int that reads 0 when never set, so a zero does not by
         * itself show that a count was received.
         */
        private int sellableCount;
        private String imgUrl;
        private String name;
        private String disProperCheckBoxGroup;
        private String tag;
        /**
         * Unlike promotionLogo and promotionRulesInfo, preSaleInfo has a getter but no setter, so
         * code using this class cannot attach presale info.
         */
        private HotGoodsResponse.HotGoodsBean.PreSaleInfoBean preSaleInfo;
        private String goods_id;
        private String product_id;
        private String shopCode;

        public HotGoodsResponse.HotGoodsBean.PromotionLogoBean getPromotionLogo() {
            return promotionLogo;
        }

        /**
         * Replaces the whole logo bean. PromotionLogoBean has no setters, so its activity tag,
         * logo and subscript cannot be changed one at a time.
         */
        public void setPromotionLogo(HotGoodsResponse.HotGoodsBean.PromotionLogoBean promotionLogo) {
            this.promotionLogo = promotionLogo;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        public HotGoodsResponse.HotGoodsBean.PromotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public void setPromotionRulesInfo(HotGoodsResponse.HotGoodsBean.PromotionRulesInfoBean promotionRulesInfo) {
            this.promotionRulesInfo = promotionRulesInfo;
        }

        public int getSellableCount() {
            return sellableCount;
        }

        public void setSellableCount(int sellableCount) {
            this.sellableCount = sellableCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public void setDisProperCheckBoxGroup(String disProperCheckBoxGroup) {
            this.disProperCheckBoxGroup = disProperCheckBoxGroup;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public HotGoodsResponse.HotGoodsBean.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        /**
         * Read-only holder of three strings. An instance created with the default constructor
         * keeps all three null.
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

        /**
         * Holds a single read-only rule name, which is null when never assigned.
         */
        public static class PromotionRulesInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * The presale state is kept as a string, so callers compare it as text rather than as a
         * code or enum.
         */
        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }
    }
}
