/*
 * Mutable product summary. It holds identifiers, market and member prices, name, image, shop code,
 * a stock count and stock state, tags, presale state and promotion details. Most scalar fields
 * have both getter and setter. promotionLogo, preSaleInfo, promotionRulesInfo and preSaleState can
 * only be read, and tag can only be written. PromotionLogo comes from the supermarket model
 * package, while the presale and promotion-rule beans are nested in this class.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.supermarket.model.PromotionLogo;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    /**
     * productId, product_id and goods_id are separate fields with separate accessors. Setting one
     * leaves the others unchanged.
     */
    private String productId;
    private String distributionType;
    /**
     * marketPrice and memberPrice are stored as text with no parsing or validation, so callers
     * must convert them before comparing.
     */
    private String marketPrice;
    private List<String> promotionRuleNameList;
    private String memberPrice;
    private String name;
    private String goods_id;
    private String productImage;
    private String product_id;
    /**
     * This field has a getter and no setter, and nothing in this class assigns it.
     */
    private PromotionLogo promotionLogo;
    private String shop_code;
    /**
     * sellAbleCount defaults to 0, and stockState is a separate boolean. Neither is derived from
     * the other, so a count of 0 can sit alongside stockState true.
     */
    private int sellAbleCount;
    private PreSaleInfoBean preSaleInfo;
    private PromotionRulesInfoBean promotionRulesInfo;
    private String ttag_imageag;
    private boolean stockState;
    private String tag;
    /**
     * preSaleState has a getter and no setter and reads false by default. It is independent of the
     * state string inside preSaleInfo.
     */
    private boolean preSaleState;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<String> getPromotionRuleNameList() {
        return promotionRuleNameList;
    }

    public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
        this.promotionRuleNameList = promotionRuleNameList;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public PromotionLogo getPromotionLogo() {
        return promotionLogo;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public int getSellAbleCount() {
        return sellAbleCount;
    }

    public void setSellAbleCount(int sellAbleCount) {
        this.sellAbleCount = sellAbleCount;
    }

    public PreSaleInfoBean getPreSaleInfo() {
        return preSaleInfo;
    }

    public PromotionRulesInfoBean getPromotionRulesInfo() {
        return promotionRulesInfo;
    }

    public String getTtag_imageag() {
        return ttag_imageag;
    }

    public void setTtag_imageag(String ttag_imageag) {
        this.ttag_imageag = ttag_imageag;
    }

    public boolean isStockState() {
        return stockState;
    }

    public void setStockState(boolean stockState) {
        this.stockState = stockState;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isPreSaleState() {
        return preSaleState;
    }

    /**
     * Presale info reduced to a single read-only state string, which is null when absent.
     */
    public static class PreSaleInfoBean implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }

    /**
     * Promotion rule reduced to a single read-only name string.
     */
    public static class PromotionRulesInfoBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
