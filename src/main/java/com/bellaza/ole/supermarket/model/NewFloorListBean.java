/*
 * Holds a nested, serializable model of product floors. The outer bean's data list holds
 * NewFloorList tabs; each tab has a title and a list of NewGoodsFloorList blocks; each block
 * carries a layout style, a link target, an image and a list of NewGoodsList products. All four
 * classes are plain fields with getters and setters and no logic, so unset values keep the Java
 * defaults: null for references, 0 for ints and false for booleans. Every level implements
 * Serializable, so a whole tree can be written as one object graph only if the referenced types,
 * such as NewOleLinkToBean, are serializable too.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.utils.NewOleLinkToBean;

import java.io.Serializable;
import java.util.List;

public class NewFloorListBean implements Serializable {

    /**
     * Top-level list of tabs. It stays null until setData is called, so readers must handle null
     * as well as an empty list.
     */
    private List<NewFloorList> data;

    public List<NewFloorList> getData() {
        return data;
    }

    public void setData(List<NewFloorList> data) {
        this.data = data;
    }

    /**
     * One tab: its title and the goods blocks shown under it. Being a static nested class, it can
     * be created without an enclosing NewFloorListBean.
     */
    public static class NewFloorList implements Serializable {

        private List<NewGoodsFloorList> newGoodsFloorList;

        private String tabTitle;

        /**
         * This accessor pair is named getData/setData but reads and writes the newGoodsFloorList
         * field, so code that works by property names sees this list as data.
         */
        public List<NewGoodsFloorList> getData() {
            return newGoodsFloorList;
        }

        public void setData(List<NewGoodsFloorList> newGoodsFloorList) {
            this.newGoodsFloorList = newGoodsFloorList;
        }

        public String getTabTitle() {
            return tabTitle;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }

    /**
     * One layout block inside a tab, holding a banner image, a link target and the products laid
     * out in that style.
     */
    public static class NewGoodsFloorList implements Serializable {


        /**
         * Uses the same code set as NewGoodsList.showStyle and
         * NewMarketFloorData.NewMarketNavsData.showStyle, so a new style value must be handled
         * wherever any of these is read. When unset it is 0, which is none of the listed codes.
         */
        private int showStyle;//"布局样式: "10 : 左一右二,20 : 左二右三,30:三个 ,40:二个"


        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        /**
         * Null until set; a block without a link carries null here rather than an empty link
         * object.
         */
        private NewOleLinkToBean newLinkTo;

        public NewOleLinkToBean getNewLinkTo() {
            return newLinkTo;
        }

        public void setNewLinkTo(NewOleLinkToBean newLinkTo) {
            this.newLinkTo = newLinkTo;
        }

        private int i;

        public int getI() {
            return i;
        }

        public void setI(int i) {
            this.i = i;
        }

        private List<NewGoodsList> newGoodsList;

        public List<NewGoodsList> getNewGoodsList() {
            return newGoodsList;
        }

        public void setNewGoodsList(List<NewGoodsList> newGoodsList) {
            this.newGoodsList = newGoodsList;
        }

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }

    /**
     * One product entry in a block: identifiers, price strings, stock flags and promotion data.
     * Prices and amounts are strings, so any arithmetic needs the caller to parse them first.
     */
    public static class NewGoodsList implements Serializable {

        /**
         * Independent of point_value further down. Setting one leaves the other unchanged, so
         * writers and readers must agree on which field carries the value.
         */
        private String pointValue;//"积分"


        public String getPointValue() {
            return pointValue;
        }

        public void setPointValue(String pointValue) {
            this.pointValue = pointValue;
        }



        /**
         * Same layout codes as the enclosing block's showStyle; the two are not linked, and this
         * one is 0 when unset.
         */
        private int showStyle;//"布局样式: "10 : 左一右二,20 : 左二右三,30:三个 ,40:二个"


        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        /**
         * Typed as a nested type of MarketIndexDataResopnse, so this bean depends on that response
         * class for its promotion data.
         */
        private MarketIndexDataResopnse.promotionRulesInfoBean promotionRulesInfo;//积分抵消金额/兑换折扣

        public MarketIndexDataResopnse.promotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public void setPromotionRulesInfo(MarketIndexDataResopnse.promotionRulesInfoBean promotionRulesInfo) {
            this.promotionRulesInfo = promotionRulesInfo;
        }

        private PromotionLogo promotionLogo;

        public PromotionLogo getPromotionLogo() {
            return promotionLogo;
        }

        public void setPromotionLogo(PromotionLogo promotionLogo) {
            this.promotionLogo = promotionLogo;
        }

        private PreSaleInfo preSaleInfo;


        public PreSaleInfo getPreSaleInfo() {
            return preSaleInfo;
        }

        public void setPreSaleInfo(PreSaleInfo preSaleInfo) {
            this.preSaleInfo = preSaleInfo;
        }

        /**
         * Amount held as a string, like point_amount's siblings; parse before comparing or adding.
         */
        private String point_amount;//"兑换金额"

        public String getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(String point_amount) {
            this.point_amount = point_amount;
        }

        private String point_value;//"积分"

        public String getPoint_value() {
            return point_value;
        }

        public void setPoint_value(String point_value) {
            this.point_value = point_value;
        }


        private String shopCode;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }


        private String promotionLabel;//促销标签

        public String getPromotionLabel() {
            return promotionLabel;
        }

        public void setPromotionLabel(String promotionLabel) {
            this.promotionLabel = promotionLabel;
        }

        /**
         * Defaults to 0, which the note treats as the header, so an entry whose position is never
         * set counts as the header.
         */
        private int postion;//0表示头部

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }

        private String spuCode;

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String goodsId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        private String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * Defaults to 0 when unset. It is stored apart from iSsellableCount and stock_state, so
         * the count and those flags can disagree.
         */
        private int sellableCount;//"销售库存"

        public int getSellableCount() {
            return sellableCount;
        }

        public void setSellableCount(int sellableCount) {
            this.sellableCount = sellableCount;
        }

        private String marketPrice;

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        private String seckillPrice;//秒杀价

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        /**
         * No code here ties stock_state to sellableCount or iSsellableCount; each is set on its
         * own.
         */
        private boolean stock_state;

        public boolean isStock_state() {
            return stock_state;
        }

        public void setStock_state(boolean stock_state) {
            this.stock_state = stock_state;
        }

        /**
         * Null until set, so a product with no promotion rules may carry null rather than an empty
         * list.
         */
        private List<String> promotionRuleNameList;

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        /**
         * The flag is held as the string 1 or 0, not a boolean, so checks must compare strings.
         * The setter assigns the field without this because the parameter name differs from the
         * capitalised field name.
         */
        private String DistributionType;//出库类型  1:表示支持自提, 0:表示不支持自提

        public String getDistributionType() {
            return DistributionType;
        }

        public void setDistributionType(String distributionType) {
            DistributionType = distributionType;
        }

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * id's accessors sit below activityId's; the two are independent strings.
         */
        private String id;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        private String activityId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * The parameter is named img but writes imgUrl, not the enclosing block's img field.
         */
        public void setImgUrl(String img) {
            this.imgUrl = img;
        }

        /**
         * Defaults to false, which per the note shows the arrival notice, so an entry whose flag
         * is never set shows that notice.
         */
        private boolean iSsellableCount;// false 显示到货通知

        public boolean isiSsellableCount() {
            return iSsellableCount;
        }

        public void setiSsellableCount(boolean iSsellableCount) {
            this.iSsellableCount = iSsellableCount;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String disProperCheckBoxGroup;

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public void setDisProperCheckBoxGroup(String disProperCheckBoxGroup) {
            this.disProperCheckBoxGroup = disProperCheckBoxGroup;
        }

        private String memberPrice;

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

    }

}
