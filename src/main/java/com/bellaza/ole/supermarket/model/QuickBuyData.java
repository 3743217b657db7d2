/*
 * Models a quick-buy response on top of BaseResponseData: RETURN_DATA carries a floor count, a
 * banner image URL and a list of floors, and each floor holds a sequence number, titles, three
 * fixed goods slots and a list of ProductData. The nested classes are inner, not static, so each
 * instance keeps a reference to an enclosing QuickBuyData and must be created through one, for
 * example outer.new RETURN_DATA(). All members only store and return values; no count, price or
 * time is computed or checked.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class QuickBuyData extends BaseResponseData {

    /**
     * Field and type share the name RETURN_DATA; Java keeps type names and variable names apart,
     * so the declaration and the accessors resolve without conflict.
     */
    private RETURN_DATA RETURN_DATA;

    public void setRETURN_DATA(RETURN_DATA RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    public RETURN_DATA getRETURN_DATA() {
        return RETURN_DATA;
    }

    public class RETURN_DATA {
        /**
         * Stored independently of flooritems; nothing keeps it equal to flooritems.size(), so the
         * list size, not this value, gives the number of floors actually held.
         */
        private int floorCount;
        private String bannersImgUrl;
        private List<QuickBuyItemData> flooritems;

        public int getFloorCount() {
            return floorCount;
        }

        public void setFloorCount(int floorCount) {
            this.floorCount = floorCount;
        }

        public String getBannersImgUrl() {
            return bannersImgUrl;
        }

        public void setBannersImgUrl(String bannersImgUrl) {
            this.bannersImgUrl = bannersImgUrl;
        }

        public List<QuickBuyItemData> getFlooritems() {
            return flooritems;
        }

        public void setFlooritems(List<QuickBuyItemData> flooritems) {
            this.flooritems = flooritems;
        }
    }

    /**
     * One floor. The three goods slots and the products list are separate fields with no link
     * between them, and each slot is null until its setter runs.
     */
    public class QuickBuyItemData implements Serializable {
        private int floorSeq;
        private String floorTitle;
        private String floorSubTitle;
        /**
         * The spelling fristgood is part of the accessor names getFristgood and setFristgood, so
         * renaming the field means renaming those methods too.
         */
        private QuickBuyGoodsItemData fristgood;
        private QuickBuyGoodsItemData secondgood;
        private QuickBuyGoodsItemData thirdgood;

        public String getFloorSubTitle() {
            return floorSubTitle;
        }

        public void setFloorSubTitle(String floorSubTitle) {
            this.floorSubTitle = floorSubTitle;
        }

        public List<ProductData> getProducts() {
            return products;
        }

        public void setProducts(List<ProductData> products) {
            this.products = products;
        }

        /**
         * Declared after its accessors; Java lets methods use a field declared below them. Null
         * until setProducts runs.
         */
        private List<ProductData> products;

        public int getFloorSeq() {
            return floorSeq;
        }

        public void setFloorSeq(int floorSeq) {
            this.floorSeq = floorSeq;
        }

        public String getFloorTitle() {
            return floorTitle;
        }

        public void setFloorTitle(String floorTitle) {
            this.floorTitle = floorTitle;
        }

        public QuickBuyGoodsItemData getFristgood() {
            return fristgood;
        }

        public void setFristgood(QuickBuyGoodsItemData fristgood) {
            this.fristgood = fristgood;
        }

        public QuickBuyGoodsItemData getSecondgood() {
            return secondgood;
        }

        public void setSecondgood(QuickBuyGoodsItemData secondgood) {
            this.secondgood = secondgood;
        }

        public QuickBuyGoodsItemData getThirdgood() {
            return thirdgood;
        }

        public void setThirdgood(QuickBuyGoodsItemData thirdgood) {
            this.thirdgood = thirdgood;
        }
    }

    /**
     * Goods for a fixed slot. Hour, minute, second and sellAbleCount are ints here, while
     * ProductData keeps the same names as Strings, so values moved between the two types need an
     * explicit conversion. Prices are Strings in both.
     */
    public class QuickBuyGoodsItemData implements Serializable {

        /**
         * No range check: any int is stored, so values outside 0–23 or 0–59 are kept as given.
         */
        private int hour;
        private int minute;
        private int second;
        private String curPrice;
        private String goodname;
        private String imgUrl;
        private String marketPrice;
        private int sellAbleCount;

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

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(String curPrice) {
            this.curPrice = curPrice;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getSellAbleCount() {
            return sellAbleCount;
        }

        public void setSellAbleCount(int sellAbleCount) {
            this.sellAbleCount = sellAbleCount;
        }

        /**
         * Declared after the other fields' accessors; like them it is only stored and returned.
         */
        private String productid;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }
    }

    /**
     * Product within a floor's list; links a PromotionLogo, a PreSaleInfo and a list of promotion
     * rule names, each null until set.
     */
    public class ProductData implements Serializable {

        private PromotionLogo promotionLogo;
        private String goodname;
        private String curPrice;
        private String imgUrl;
        private String marketPrice;
        private PreSaleInfo preSaleInfo;
        private List<String> promotionRuleNameList;

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public PromotionLogo getPromotionLogo() {
            return promotionLogo;
        }

        public void setPromotionLogo(PromotionLogo promotionLogo) {
            this.promotionLogo = promotionLogo;
        }

        public PreSaleInfo getPreSaleInfo() {
            return preSaleInfo;
        }

        public void setPreSaleInfo(PreSaleInfo preSaleInfo) {
            this.preSaleInfo = preSaleInfo;
        }

        public String getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(String curPrice) {
            this.curPrice = curPrice;
        }

        /**
         * Alias of getGoodname: both read the same goodname field, and setGoodName and setGoodname
         * both write it, so the last call of either wins.
         */
        public String getGoodName() {
            return goodname;
        }

        public void setGoodName(String goodname) {
            this.goodname = goodname;
        }

        /**
         * Strings here, not ints, so getHour can return null or any text; nothing parses it.
         */
        private String hour;
        private String minute;
        private String second;
        private String sellAbleCount;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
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

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        /**
         * Declared below its accessors; null until setProductid runs.
         */
        private String productid;

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getSellAbleCount() {
            return sellAbleCount;
        }

        public void setSellAbleCount(String sellAbleCount) {
            this.sellAbleCount = sellAbleCount;
        }
    }
}
