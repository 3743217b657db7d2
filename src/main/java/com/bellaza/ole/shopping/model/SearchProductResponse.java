/*
 * Models the search-product reply as a list of product beans held in RETURN_DATA, on top of
 * whatever BaseResponseData carries. Each SearchProductBean is a plain holder of a product's price
 * strings, member level, names, image and promotion data, read and written only through its
 * getters and setters. No method computes or checks anything, so every field reads as its Java
 * default (null, false or 0) until its setter has run.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.supermarket.model.PreSaleInfo;
import com.bellaza.ole.supermarket.model.PromotionLogo;

import java.io.Serializable;
import java.util.List;

public class SearchProductResponse extends BaseResponseData{

    /**
     * Stays null until setRETURN_DATA is called; the getter hands back the very list that was
     * stored, so callers should check for null before iterating.
     */
    private List<SearchProductBean> RETURN_DATA;

    public List<SearchProductBean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(List<SearchProductBean> RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to its enclosing
     * SearchProductResponse and plain Java code can only create one through an outer instance
     * (outer.new SearchProductBean()).
     */
    public class SearchProductBean implements Serializable {

        /**
         * Defaults to false and memberLv to 0, so an unset value cannot be told apart from a real
         * false or level 0.
         */
        private boolean hasSpecialPrice;
        /**
         * Prices are kept as strings exactly as set; nothing here parses them or compares them
         * with memberPrice or preSalePrice.
         */
        private String marketPrice;
        private int memberLv;
        private String memberPrice;
        private String name;
        private String preSalePrice;
        private String productId;
        private String productImage;
        private String sellingPoint;
        private PreSaleInfo preSaleInfo;
        /**
         * 商品促销角标
         */
        private PromotionLogo promotionLogo;

        /**
         * Set independently of promotionRulesInfo; neither setter updates the other field.
         */
        private List<String> promotionRuleNameList;

        private ProductDetailsInfoData.promotionRulesInfoBean promotionRulesInfo;

        public ProductDetailsInfoData.promotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public void setPromotionRulesInfo(ProductDetailsInfoData.promotionRulesInfoBean promotionRulesInfo) {
            this.promotionRulesInfo = promotionRulesInfo;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        public PreSaleInfo getPreSaleInfo() {
            return preSaleInfo;
        }

        public void setPreSaleInfo(PreSaleInfo preSaleInfo) {
            this.preSaleInfo = preSaleInfo;
        }

        public PromotionLogo getPromotionLogo() {
            return promotionLogo;
        }

        public void setPromotionLogo(PromotionLogo promotionLogo) {
            this.promotionLogo = promotionLogo;
        }

        public boolean isHasSpecialPrice() {
            return hasSpecialPrice;
        }

        public void setHasSpecialPrice(boolean hasSpecialPrice) {
            this.hasSpecialPrice = hasSpecialPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getMemberLv() {
            return memberLv;
        }

        public void setMemberLv(int memberLv) {
            this.memberLv = memberLv;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreSalePrice() {
            return preSalePrice;
        }

        public void setPreSalePrice(String preSalePrice) {
            this.preSalePrice = preSalePrice;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }
    }
}
