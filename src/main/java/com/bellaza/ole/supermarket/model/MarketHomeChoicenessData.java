/*
 * Models the market home response: it extends BaseResponseData and puts its payload in a
 * ReturnData object, which holds display switches, a search keyword and a list of FloorItemData
 * floors. Each floor carries a FloorChildItemData list, and each child item can point at up to
 * three GoodsItemInfo goods through fristGood, secondGood and thirdGood. All four nested classes
 * are inner, non-static classes, so every instance holds a reference to an enclosing
 * MarketHomeChoicenessData and is created through one. No class checks or derives values; each
 * accessor only stores or returns its field.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class MarketHomeChoicenessData extends BaseResponseData {

    /**
     * Null until setRETURN_DATA() runs, so getRETURN_DATA().getFloors() throws a
     * NullPointerException on a response that never filled it.
     */
    private ReturnData RETURN_DATA;

    public ReturnData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(ReturnData returnData) {
        this.RETURN_DATA = returnData;
    }

    public class ReturnData {
        /**
         * Fields are named isShowX while their accessors are isShowX() and setShowX(), so the
         * JavaBeans property name is showX. A mapper that works on fields sees isShowX, while one
         * that works on accessors sees showX.
         */
        private boolean isShowDiscount;
        private boolean isShowFlashSales;
        private boolean isShowGoodProduct;
        private boolean isShowSeckillProduct;
        private boolean isShowTryOut;
        private boolean isShowShop;
        private String searchKeyword;
        /**
         * Floors keep the order of the list given to setFloors(); floorSeq on each floor is a
         * separate value, and the list is not sorted by it here.
         */
        private List<FloorItemData> floors;

        public boolean isShowSeckillProduct() {
            return isShowSeckillProduct;
        }

        public void setShowSeckillProduct(boolean showSeckillProduct) {
            isShowSeckillProduct = showSeckillProduct;
        }

        public String getSearchKeyword() {
            return searchKeyword;
        }

        public void setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
        }

        public boolean isShowDiscount() {
            return isShowDiscount;
        }

        public void setShowDiscount(boolean showDiscount) {
            isShowDiscount = showDiscount;
        }


        public boolean isShowTryOut() {
            return isShowTryOut;
        }

        public void setShowTryOut(boolean showTryOut) {
            isShowTryOut = showTryOut;
        }

        public boolean isShowShop() {
            return isShowShop;
        }

        public void setShowShop(boolean showShop) {
            isShowShop = showShop;
        }

        public boolean isShowGoodProduct() {
            return isShowGoodProduct;
        }

        public void setShowGoodProduct(boolean showGoodProduct) {
            isShowGoodProduct = showGoodProduct;
        }

        public boolean isShowFlashSales() {
            return isShowFlashSales;
        }

        public void setShowFlashSales(boolean showFlashSales) {
            isShowFlashSales = showFlashSales;
        }


        public List<FloorItemData> getFloors() {
            return floors;
        }

        public void setFloors(List<FloorItemData> floors) {
            this.floors = floors;
        }
    }

    /**
     * A floor groups a title, a sequence number, a name and its child items; none of the fields is
     * checked when set.
     */
    public class FloorItemData {
        private String floorTitel;
        /**
         * An int that defaults to 0, so an unset floorSeq can't be told apart from a real 0.
         */
        private int floorSeq;
        private String floorsName;
        /**
         * Each floor's children; null until set, and held by reference to the caller's list.
         */
        private List<FloorChildItemData> items;


        public List<FloorChildItemData> getItems() {
            return items;
        }

        public void setItems(List<FloorChildItemData> items) {
            this.items = items;
        }

        public String getFloorsName() {
            return floorsName;
        }

        public void setFloorsName(String floorsName) {
            this.floorsName = floorsName;
        }

        public String getFloorTitel() {
            return floorTitel;
        }

        public void setFloorTitel(String floorTitel) {
            this.floorTitel = floorTitel;
        }

        public int getFloorSeq() {
            return floorSeq;
        }

        public void setFloorSeq(int floorSeq) {
            this.floorSeq = floorSeq;
        }
    }

    /**
     * Implements Serializable, so its non-transient fields, including the three GoodsItemInfo
     * slots, take part when an instance is serialized.
     */
    public class FloorChildItemData implements Serializable {
        private String description;
        private String typename;
        private String openInNewPage;
        private String dataid;
        private String title;
        private String timemsg;
        /**
         * A long that defaults to 0. This class attaches no unit to it and does no arithmetic with
         * it, and timemsg holds a separate String.
         */
        private long endTime;
        /**
         * Prices here are Strings, so any arithmetic or comparison needs parsing first: compared
         * as text, "9.9" sorts after "10.0".
         */
        private String marketPrice;

        /**
         * productId and productName sit alongside the three GoodsItemInfo slots, and nothing here
         * links them, so a child item can carry either or both.
         */
        private String productId;
        private String productName;

        private String columnLogo;
        /**
         * The three goods slots are independent fields read through getFristGood(),
         * getSecondGood() and getThirdGood(). Any of them may be null, so callers check each one
         * before reading it.
         */
        private GoodsItemInfo thirdGood;
        private GoodsItemInfo secondGood;
        private GoodsItemInfo fristGood;
        private int likecount;
        private int viewcount;
        private String imgUrl;
        /**
         * seckillPrice is a String, while seckillCount, userLimitCount and seckillSock are ints
         * that default to 0, so an unset count reads as 0.
         */
        private String seckillPrice;
        private int seckillCount;
        private int userLimitCount;//每日抢购限购
        private String status;//状态字段
        private int seckillSock;//剩余多少件
        /**
         * Defaults to false; its accessor is isHasTrialReports(), so the JavaBeans property is
         * hasTrialReports.
         */
        private boolean hasTrialReports;


        public boolean isHasTrialReports() {
            return hasTrialReports;
        }

        public void setHasTrialReports(boolean hasTrialReports) {
            this.hasTrialReports = hasTrialReports;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public int getSeckillCount() {
            return seckillCount;
        }

        public void setSeckillCount(int seckillCount) {
            this.seckillCount = seckillCount;
        }

        public int getUserLimitCount() {
            return userLimitCount;
        }

        public void setUserLimitCount(int userLimitCount) {
            this.userLimitCount = userLimitCount;
        }

        public int getSeckillSock() {
            return seckillSock;
        }

        public void setSeckillSock(int seckillSock) {
            this.seckillSock = seckillSock;
        }

        //抢购
        public String getStatus() {
            // Returns the String status as stored; this class defines no set of allowed values.
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getColumnLogo() {
            return columnLogo;
        }

        public void setColumnLogo(String columnLogo) {
            this.columnLogo = columnLogo;
        }

        public GoodsItemInfo getFristGood() {
            return fristGood;
        }

        public void setFristGood(GoodsItemInfo fristGood) {
            this.fristGood = fristGood;
        }

        public GoodsItemInfo getSecondGood() {
            return secondGood;
        }

        public void setSecondGood(GoodsItemInfo secondGood) {
            this.secondGood = secondGood;
        }

        public GoodsItemInfo getThirdGood() {
            return thirdGood;
        }

        public void setThirdGood(GoodsItemInfo thirdGood) {
            this.thirdGood = thirdGood;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTimemsg() {
            return timemsg;
        }

        public void setTimemsg(String timemsg) {
            this.timemsg = timemsg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOpenInNewPage() {
            return openInNewPage;
        }

        public void setOpenInNewPage(String openInNewPage) {
            this.openInNewPage = openInNewPage;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }


        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public int getViewcount() {
            return viewcount;
        }

        public void setViewcount(int viewcount) {
            this.viewcount = viewcount;
        }
    }

    public class GoodsItemInfo implements Serializable {
        /**
         * imgUrl, marketPrice and curPrice are Strings, so price maths needs parsing;
         * sellAbleCount is an int that defaults to 0.
         */
        private String imgUrl;
        private String marketPrice;
        private String curPrice;
        private String goodname;
        private int sellAbleCount;
        /**
         * Spelled productid, unlike productId in FloorChildItemData; the two classes keep separate
         * fields, and nothing copies one into the other.
         */
        private String productid;

        //抢购
        private int hour;
        /**
         * minute and second sit with hour as three separate ints that default to 0. Nothing here
         * keeps them in range, so keeping them within 0 to 59 is up to whoever sets them.
         */
        private int minute;
        private int second;

        //预售信息
        private PreSaleInfo preSaleInfo;
        //促销标签
        private PromotionLogo promotionLogo;


        /**
         * PreSaleInfo and PromotionLogo are held by reference and returned as given; either is
         * null when not set.
         */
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

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

    }
}
