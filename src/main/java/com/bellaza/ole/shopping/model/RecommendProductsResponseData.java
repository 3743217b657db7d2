/*
 * Response model for a recommended-products call. RETURN_DATA wraps a product list, and each
 * product carries display prices, stock, promotion names, presale info and a promotion logo. Both
 * nested types are non-static inner classes, so every instance is tied to an enclosing
 * RecommendProductsResponseData and cannot be created without one. Readers go through
 * getRETURN_DATA().getProductList() and then each bean's getters; any step may return null when
 * its field was never set.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.supermarket.model.PreSaleInfo;
import com.bellaza.ole.supermarket.model.PromotionLogo;

import java.io.Serializable;
import java.util.List;

public class RecommendProductsResponseData extends BaseResponseData {

    /**
     * Its upper-case name is kept as is, and getRETURN_DATA and setRETURN_DATA follow it exactly.
     */
    private RecommendProductReturnData RETURN_DATA;

    public RecommendProductReturnData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(RecommendProductReturnData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * As an inner class it holds a hidden reference to its enclosing instance; serializing it also
     * writes that instance, which must then be serializable too.
     */
    public class RecommendProductReturnData implements Serializable {
        private List<RecommendProductBean> productList;

        public List<RecommendProductBean> getProductList() {
            return productList;
        }

        public void setProductList(List<RecommendProductBean> productList) {
            this.productList = productList;
        }
    }

    /**
     * Follows the same inner-class rule as RecommendProductReturnData: constructing one outside
     * the outer class needs outer.new RecommendProductBean().
     */
    public class RecommendProductBean implements Serializable {
        private String imgUrl;
        /**
         * Prices arrive and are returned as Strings; no numeric parsing or formatting happens
         * here.
         */
        private String marketPrice;
        private String memberPrice;
        private String name;
        private String productId;
        private String disProperCheckBoxGroup;
        private String distributionType;

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public void setDisProperCheckBoxGroup(String disProperCheckBoxGroup) {
            this.disProperCheckBoxGroup = disProperCheckBoxGroup;
        }
        /**
         * Primitive int, so an item with no stock figure set reads 0.
         */
        private int sellableAmount;
        /**
         * Stores the caller's list reference and is null until set.
         */
        private List<String> promotionRuleNameList;
        private PreSaleInfo preSaleInfo;
        /**
         * Typed as the supermarket PromotionLogo imported above, not this package's Promotionlogo
         * class.
         */
        private PromotionLogo promotionLogo;

        public int getSellableAmount() {
            return sellableAmount;
        }

        public void setSellableAmount(int sellableAmount) {
            this.sellableAmount = sellableAmount;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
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

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
