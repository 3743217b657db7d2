/*
 * Holds the parsed home page payload as plain objects. A response wrapper carries one
 * NewHomePageData, and its fields point to lists and single instances of the section beans
 * declared alongside it. No method checks, copies or converts anything: each getter returns the
 * same reference its setter stored, so a list that is read here and then changed is changed in
 * place. Most beans are inner classes, so creating one in code needs an existing
 * NewHomePageResponse, as in response.new SeckillBean(); only IntegralStoreItemBean and
 * MemberClassItemBean are static. Unset fields keep Java defaults: null for objects, 0 for numbers
 * and false for booleans.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.PreSaleInfo;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one payload field to whatever BaseResponseData provides, and all home page content is
 * reached through getRETURN_DATA. That getter returns null until setRETURN_DATA has been called.
 */
public class NewHomePageResponse   extends BaseResponseData implements Serializable{


    /**
     * Typed as the inner NewHomePageData, so an instance for this field must be created against a
     * NewHomePageResponse. The accessor names mirror the upper-case field name.
     */
    private NewHomePageData RETURN_DATA;



    public NewHomePageData getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Replaces the whole payload at once; nothing is merged with a previously stored
     * NewHomePageData.
     */
    public void setRETURN_DATA(NewHomePageData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }




    /**
     * Inner, not static, so each instance keeps a hidden reference to its enclosing response, and
     * Java serialization of it writes that response too. Each field is one home page section and
     * none is filled by default. A caller must null-check every getter, because an absent list is
     * null rather than empty.
     */
    public class NewHomePageData implements Serializable{


        /**
         * Banner entries pair an image URL with an OleLinkToBean target. That is the same shape as
         * IntegralStoreImgBean, but it is a separate type, so one cannot be passed where the other
         * is expected.
         */
        private List<HomeBanner> banner;

        /**
         * Each flash-sale image entry carries its own nested goods list, so this section is two
         * levels deep: image entries, then FlashSaleFloorItemBean products under each.
         */
        private List<FlashSalesImgBean> flashSalesImgList;
        /**
         * Recommendation entries carry both likecount and viewcount plus a timemsg text, which the
         * flash-sale image entries lack.
         */
        private List<GoodCommendsBean> goodCommends;
        /**
         * Try-out entries are the only section here with a boolean field, hasTrialReports.
         */
        private List<TryOutBean> tryOutList;
        /**
         * A single object rather than a list. IntegralStoreItemBean has fields of exactly this
         * type and of the integralStoreGoods element type, so the two values can be placed into
         * one object.
         */
        private IntegralStoreImgBean integralStoreImg;
        /**
         * Elements are IntegralStoreGoodBean, whose id and price are text.
         */
        private List<IntegralStoreGoodBean> integralStoreGoods;
        /**
         * One head entry, with otherClass holding the rest. MemberClassItemBean has fields of
         * exactly these two types.
         */
        private HeadClassBean headClass;
        /**
         * Unlike headClass this is a list, so the class section is one entry of one type followed
         * by any number of entries of a different type.
         */
        private List<OtherClassBean> otherClass;
        /**
         * PreSaleBean and PreSaleBannerBean both extend SeckillBean, so this list can also hold
         * objects of those subtypes. When such an object is read through SeckillBean getters, only
         * the inherited fields are visible.
         */
        private List<SeckillBean> seckillList;// 限时抢购

        /**
         * A single PieceBuy object holding a banner, two text blocks and a product list; any of
         * these may be null.
         */
        private PieceBuy pieceBuy;//拼购

        /**
         * Reuses the ContentBean type from MarketIndexDataResopnse rather than a type of its own,
         * so any change to that class also changes what this list holds.
         */
        private List<MarketIndexDataResopnse.ContentBean> searchTextList;//搜索框关键字
        /**
         * Each PreSaleBannerBean is a PreSaleBean and so also a SeckillBean, so it carries every
         * field of both plus its own banner.
         */
        private List<PreSaleBannerBean> preSaleBanner;

        /**
         * Held separately from preSaleBanner, although its element type is the parent class of
         * that list's element type.
         */
        private List<PreSaleBean>  preSaleRuleList;


        public List<PreSaleBean> getPreSaleRuleList() {
            return preSaleRuleList;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to that
         * list show through getPreSaleRuleList.
         */
        public void setPreSaleRuleList(List<PreSaleBean> preSaleRuleList) {
            this.preSaleRuleList = preSaleRuleList;
        }

        public List<PreSaleBannerBean> getPreSaleBanner() {
            return preSaleBanner;
        }

        public void setPreSaleBanner(List<PreSaleBannerBean> preSaleBanner) {
            this.preSaleBanner = preSaleBanner;
        }

        public List<MarketIndexDataResopnse.ContentBean> getSearchTextList() {
            return searchTextList;
        }

        public void setSearchTextList(List<MarketIndexDataResopnse.ContentBean> searchTextList) {
            this.searchTextList = searchTextList;
        }

        public PieceBuy getPieceBuy() {
            return pieceBuy;
        }
        public void setPieceBuy(PieceBuy pieceBuy) {
            this.pieceBuy = pieceBuy;
        }


        /**
         * Returns the stored list itself, or null when the section was never set.
         */
        public List<HomeBanner> getBanner() {
            return banner;
        }

        public void setBanner(List<HomeBanner> banner) {
            this.banner = banner;
        }

        public List<FlashSalesImgBean> getFlashSalesImgList() {
            return flashSalesImgList;
        }

        public void setFlashSalesImgList(List<FlashSalesImgBean> flashSalesImgList) {
            this.flashSalesImgList = flashSalesImgList;
        }

        public List<GoodCommendsBean> getGoodCommends() {
            return goodCommends;
        }

        public void setGoodCommends(List<GoodCommendsBean> goodCommends) {
            this.goodCommends = goodCommends;
        }

        public List<TryOutBean> getTryOutList() {
            return tryOutList;
        }

        public void setTryOutList(List<TryOutBean> tryOutList) {
            this.tryOutList = tryOutList;
        }

        public IntegralStoreImgBean getIntegralStoreImg() {
            return integralStoreImg;
        }

        public void setIntegralStoreImg(IntegralStoreImgBean integralStoreImg) {
            this.integralStoreImg = integralStoreImg;
        }

        public List<IntegralStoreGoodBean> getIntegralStoreGoods() {
            return integralStoreGoods;
        }

        public void setIntegralStoreGoods(List<IntegralStoreGoodBean> integralStoreGoods) {
            this.integralStoreGoods = integralStoreGoods;
        }

        public HeadClassBean getHeadClass() {
            return headClass;
        }

        public void setHeadClass(HeadClassBean headClass) {
            this.headClass = headClass;
        }

        public List<OtherClassBean> getOtherClass() {
            return otherClass;
        }

        public void setOtherClass(List<OtherClassBean> otherClass) {
            this.otherClass = otherClass;
        }

        public List<SeckillBean> getSeckillList() {
            return seckillList;
        }

        public void setSeckillList(List<SeckillBean> seckillList) {
            this.seckillList = seckillList;
        }
    }


    /**
     * 限时抢购实体类
     */
    public class SeckillBean implements Serializable{

        /**
         * productId and both prices are Strings. Comparing marketPrice with seckillPrice therefore
         * means parsing them first, and the caller must handle a null or unparsable price.
         */
        private String productId;
        private String productName;
        private String marketPrice;
        /**
         * endTime is the only long here. PreSaleBean adds a long beginTime next to it, so a
         * PreSaleBean has both a begin and an end value while a plain SeckillBean has only the
         * end. An unset end reads as 0.
         */
        private long endTime;
        private String seckillPrice;
        /**
         * The three counts are ints and default to 0, so a missing userLimitCount cannot be told
         * apart from an explicit 0.
         */
        private int seckillCount;
        private int userLimitCount;
        private int seckillSock;
        /**
         * imgUrl is camel-cased here, while most other beans in this file spell the field imgurl.
         * Callers must use the matching getter for each type.
         */
        private String imgUrl;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }


    /**
     * 拼购 接口 返回的数据
     */
    public  class PieceBuy implements Serializable{
        /**
         * The banner is an ImagesBean and both titles are ContentBean objects from
         * MarketIndexDataResopnse, while the products use the ProductBean type declared in this
         * file.
         */
        private MarketIndexDataResopnse.ImagesBean banner;
        private MarketIndexDataResopnse.ContentBean title;
        private MarketIndexDataResopnse.ContentBean subTitle;
        /**
         * ProductBean is an inner class, so its elements, like PieceBuy itself, are tied to an
         * enclosing NewHomePageResponse.
         */
        private List<ProductBean> productList;

        public List<ProductBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductBean> productList) {
            this.productList = productList;
        }

        public MarketIndexDataResopnse.ContentBean getTitle() {
            return title;
        }

        public void setTitle(MarketIndexDataResopnse.ContentBean title) {
            this.title = title;
        }

        public MarketIndexDataResopnse.ContentBean getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(MarketIndexDataResopnse.ContentBean subTitle) {
            this.subTitle = subTitle;
        }

        public MarketIndexDataResopnse.ImagesBean getBanner() {
            return banner;
        }

        public void setBanner(MarketIndexDataResopnse.ImagesBean banner) {
            this.banner = banner;
        }
    }

    /**
     * 首页 拼购模块
     */
    public  class ProductBean implements Serializable{
        /**
         * Carries only an id, a name, a logo URL and a price as text. Unlike SeckillBean it has no
         * time or count fields.
         */
        private String productId;
        private String productName;
        private String logoUrl;
        /**
         * pieceBuyPrice is text, so a caller must parse it before any arithmetic.
         */
        private String pieceBuyPrice;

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

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPieceBuyPrice() {
            return pieceBuyPrice;
        }

        public void setPieceBuyPrice(String pieceBuyPrice) {
            this.pieceBuyPrice = pieceBuyPrice;
        }
    }

     /**
      * Has the same two fields as IntegralStoreImgBean, an image URL and an OleLinkToBean, but is
      * declared as its own type.
      */
     public  class HomeBanner implements Serializable{
         private String imgurl ;
         private OleLinkToBean linkTo;


         public String getImgurl() {
             return imgurl;
         }
         public void setImgurl(String imgurl) {
             this.imgurl = imgurl;
         }
         public OleLinkToBean getLinkTo() {
             return linkTo;
         }
         public void setLinkTo(OleLinkToBean linkTo) {
             this.linkTo = linkTo;
         }
     }
     /**
      * 限购商品实体类
      */
    public  class FlashSalesImgBean implements Serializable{

        /**
         * Shares imgurl, title, typename, description, openInNewPage, likecount, linkTo and dataid
         * with GoodCommendsBean. It adds a goods list and lacks viewcount, columnLogo and timemsg.
         */
        private String imgurl ;
        private String title ;
        private String typename;
        private String description;
        private int likecount;
        /**
         * openInNewPage is a String, not a boolean, so callers compare its text rather than test a
         * flag. Null means it was never set.
         */
        private String openInNewPage;
        private OleLinkToBean linkTo ;
        private String dataid;           //跳转数据id
        /**
         * A nested list of floor items that may be null even when the entry itself is present, so
         * iterate it only after a null check.
         */
        private List<FlashSaleFloorItemBean> goods;

        public List<FlashSaleFloorItemBean> getGoods() {
            return goods;
        }

        public void setGoods(List<FlashSaleFloorItemBean> goods) {
            this.goods = goods;
        }

        public String getDataid() {
            return dataid;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }

        public String getOpenInNewPage() {
            return openInNewPage;
        }

        public void setOpenInNewPage(String openInNewPage) {
            this.openInNewPage = openInNewPage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

    }
    /**
     * 限购楼层商品实体类
     */
    public  class FlashSaleFloorItemBean implements Serializable{
        private String productid;           //商品ID

        private String imgurl;              //商品URL

        private String goodname;                //商品名称

        private String marketPrice;             //原价

        private String curPrice;                    //现价

        /**
         * The time is split into three ints, each defaulting to 0. A caller that needs one number
         * combines them: for example, hour 1, minute 5 and second 30 give 1*3600 + 5*60 + 30 =
         * 3930 seconds.
         */
        private int hour;                           //时

        private int minute;                     //分

        private int second;                     //秒

        private PreSaleInfo preSaleInfo;                //预售信息

        private com.bellaza.ole.supermarket.model.PromotionLogo promotionLogo;//商品营销标签

        /**
         * A plain list of rule names as strings, returned by reference like every other list here.
         */
        private List<String> promotionRuleNameList;

        /**
         * sellAbleCount is an int that defaults to 0, so an item whose count was never set reads
         * the same as one with an explicit 0.
         */
        private int sellAbleCount;

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }
        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(String curPrice) {
            this.curPrice = curPrice;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }


        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public PreSaleInfo getPreSaleInfo() {
            return preSaleInfo;
        }

        public void setPreSaleInfo(PreSaleInfo preSaleInfo) {
            this.preSaleInfo = preSaleInfo;
        }

        public com.bellaza.ole.supermarket.model.PromotionLogo getPromotionLogo() {
            return promotionLogo;
        }

        public void setPromotionLogo(com.bellaza.ole.supermarket.model.PromotionLogo promotionLogo) {
            this.promotionLogo = promotionLogo;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public int getSellAbleCount() {
            return sellAbleCount;
        }

        public void setSellAbleCount(int sellAbleCount) {
            this.sellAbleCount = sellAbleCount;
        }
    }


    /**
     * 商品推荐实体
     */
    public  class GoodCommendsBean implements Serializable{


        private String imgurl ;
        private String title ;
        private String typename;
        private String description;
        private String columnLogo;
        private String openInNewPage;
        /**
         * likecount and viewcount are ints that default to 0, while columnLogo and the other text
         * fields default to null.
         */
        private int likecount;
        private int viewcount;
        private OleLinkToBean linkTo;
        private String dataid;           //跳转数据id

        public String getImgurl() {
            return imgurl;
        }
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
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

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Declared among the accessors rather than with the other fields, but it is an ordinary
         * instance field like them. TryOutBean has a field with the same name.
         */
        private String timemsg;

        public String getTimemsg() {
            return timemsg;
        }

        public void setTimemsg(String timemsg) {
            this.timemsg = timemsg;
        }
        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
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

        public String getColumnLogo() {
            return columnLogo;
        }
        public void setColumnLogo(String columnLogo) {
            this.columnLogo = columnLogo;
        }

    }


    /**
     * Mixes text and numeric timing. time and timemsg are Strings while distanceBegin and
     * distanceEnd are longs, so only the longs can be used in arithmetic without parsing.
     */
    public  class TryOutBean implements Serializable{

        private String dataid;
        /**
         * status is free text; nothing here restricts it to a fixed set of values.
         */
        private String status ;
        private String time;
        private String typename;
        private String description;
        private String title;
        private String openInNewPage;
        private String timemsg;
        private long distanceBegin;
        private long distanceEnd;
        /**
         * The boolean getter follows the isXxx pattern, giving isHasTrialReports. An unset value
         * reads as false.
         */
        private boolean hasTrialReports;
        private OleLinkToBean linkTo;
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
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

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }

        public long getDistanceBegin() {
            return distanceBegin;
        }
        public void setDistanceBegin(long distanceBegin) {
            this.distanceBegin = distanceBegin;
        }

        public long getDistanceEnd() {
            return distanceEnd;
        }
        public void setDistanceEnd(long distanceEnd) {
            this.distanceEnd = distanceEnd;
        }

        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }
        public void setTime(String time) {
            this.time = time;
        }

        public boolean isHasTrialReports() {
            return hasTrialReports;
        }

        public void setHasTrialReports(boolean hasTrialReports) {
            this.hasTrialReports = hasTrialReports;
        }
    }


    /**
     * A single image plus a link. NewHomePageData holds one of these as integralStoreImg, and
     * IntegralStoreItemBean holds one too.
     */
    public  class IntegralStoreImgBean implements Serializable{

        private String imgurl ;

        private OleLinkToBean linkTo;

        public String getImgurl() {
            return imgurl;
        }
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }
    }

    /**
     * All four fields are Strings, including id and price. Numeric use needs parsing, and callers
     * must allow for a null price.
     */
    public  class IntegralStoreGoodBean implements Serializable{

        private String id ;

        private String price ;
        private String imgurl ;
        private String name;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }
        public void setPrice(String price) {
            this.price = price;
        }


    }


    /**
     * Static, so it can be created without a NewHomePageResponse, but its two field types are
     * inner classes whose instances can only be made through one. No field of NewHomePageData has
     * this type. Its fields match integralStoreImg and integralStoreGoods, so those two values can
     * be put into one object.
     */
    public static class IntegralStoreItemBean implements Serializable{

        private IntegralStoreImgBean imgBean ;

        private List<IntegralStoreGoodBean> goodBeans;

        public IntegralStoreImgBean getImgBean() {
            return imgBean;
        }

        public void setImgBean(IntegralStoreImgBean imgBean) {
            this.imgBean = imgBean;
        }

        public List<IntegralStoreGoodBean> getGoodBeans() {
            return goodBeans;
        }

        public void setGoodBeans(List<IntegralStoreGoodBean> goodBeans) {
            this.goodBeans = goodBeans;
        }
    }

    /**
     * A class entry whose counts and flags are held as text. residueNum, hasApply, integral and
     * memberLevel are Strings, so a check such as whether hasApply is set compares text rather
     * than testing a boolean.
     */
    public class HeadClassBean implements Serializable{

        private String imgurl ;

        private String classId;
        //	课程状态
        private String state;

        //	课程状态描述
        private String stateName;

        private String classTitle;

        /**
         * beginTime and beginDate are separate Strings here, while PreSaleBean's beginTime is a
         * long. The same name has different types across these beans.
         */
        private String beginTime;

        private String beginDate;

        private String residueNum;
        private String hasApply;
        private String integral;
        private String memberLevel;
        private String activityId;
        private OleLinkToBean linkTo;



        public String getImgurl() {
            return imgurl;
        }
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getClassTitle() {
            return classTitle;
        }

        public void setClassTitle(String classTitle) {
            this.classTitle = classTitle;
        }

        public String getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(String residueNum) {
            this.residueNum = residueNum;
        }

        public String getHasApply() {
            return hasApply;
        }

        public void setHasApply(String hasApply) {
            this.hasApply = hasApply;
        }
        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getBeginTime() {
            return beginTime;
        }
        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }
        public String getBeginDate() {
            return beginDate;
        }
        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }
        public String getActivityId() {
            return activityId;
        }
        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }
        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }

    }

    /**
     * Shares imgurl, classId, state, stateName, classTitle, beginTime, beginDate, activityId and
     * linkTo with HeadClassBean. It has browseNum, favorNum and videoTime in place of residueNum,
     * hasApply, integral and memberLevel. The two types are unrelated, so neither can stand in for
     * the other.
     */
    public class OtherClassBean implements Serializable {
        private String imgurl ;
        private String classId;
        //	课程状态
        private String state;

        //	课程状态描述
        private String stateName;

        private String classTitle;
        /**
         * browseNum and favorNum are text, so sorting by them numerically requires parsing first.
         * In string order "10" comes before "9".
         */
        private String browseNum;

        private String favorNum;
        private String beginTime;
        private String beginDate;
        private String activityId;
        /**
         * videoTime is text; nothing here converts it to a duration.
         */
        private String videoTime;
        private OleLinkToBean linkTo;


        public String getImgurl() {
            return imgurl;
        }
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getClassTitle() {
            return classTitle;
        }

        public void setClassTitle(String classTitle) {
            this.classTitle = classTitle;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }

        public String getFavorNum() {
            return favorNum;
        }

        public void setFavorNum(String favorNum) {
            this.favorNum = favorNum;
        }

        public String getBeginTime() {
            return beginTime;
        }
        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }
    }

    /**
     * 首页健康讲座数据
     */
    public static class MemberClassItemBean implements Serializable{

        /**
         * Static like IntegralStoreItemBean and built the same way: one head entry plus a list,
         * matching the types of NewHomePageData's headClass and otherClass.
         */
        private HeadClassBean headClassBean ;

        private List<OtherClassBean> otherClassBeans;

        public HeadClassBean getHeadClassBean() {
            return headClassBean;
        }

        public void setHeadClassBean(HeadClassBean headClassBean) {
            this.headClassBean = headClassBean;
        }

        public List<OtherClassBean> getOtherClassBeans() {
            return otherClassBeans;
        }

        public void setOtherClassBeans(List<OtherClassBean> otherClassBeans) {
            this.otherClassBeans = otherClassBeans;
        }
    }

    /**
     * 预售商品
     */
    public class PreSaleBean extends SeckillBean implements Serializable {

        /**
         * Adds its own fields on top of every SeckillBean field. Through inherited getters and
         * setters, a PreSaleBean also has productId, the prices, endTime, the counts and imgUrl.
         */
        private String productRuleId;
        private String notifyState;
        private String price;
        private String depositPrice;
        /**
         * beginTime is a long like the inherited endTime, while formatBeginTime and formatEndTime
         * hold text. Nothing here keeps the long and text forms in step, so setting one leaves the
         * other unchanged.
         */
        private long beginTime;
        private String formatBeginTime;
        private String formatEndTime;
        private String beginTimeDiff;
        private String endTimeDiff;
        /**
         * puchasedNum is a String while lessAmount and totalAmount are ints. A caller that divides
         * by totalAmount must check it for 0 first, since an unset value reads as 0.
         */
        private String puchasedNum;
        private int lessAmount;
        private int totalAmount;
        /**
         * linkTo is declared here, not in SeckillBean, so a plain SeckillBean has no link while
         * PreSaleBean and PreSaleBannerBean both do.
         */
        private OleLinkToBean linkTo;

        public String getProductRuleId() {
            return productRuleId;
        }

        public void setProductRuleId(String productRuleId) {
            this.productRuleId = productRuleId;
        }

        public String getNotifyState() {
            return notifyState;
        }

        public void setNotifyState(String notifyState) {
            this.notifyState = notifyState;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDepositPrice() {
            return depositPrice;
        }

        public void setDepositPrice(String depositPrice) {
            this.depositPrice = depositPrice;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public String getFormatBeginTime() {
            return formatBeginTime;
        }

        public void setFormatBeginTime(String formatBeginTime) {
            this.formatBeginTime = formatBeginTime;
        }

        public String getFormatEndTime() {
            return formatEndTime;
        }

        public void setFormatEndTime(String formatEndTime) {
            this.formatEndTime = formatEndTime;
        }

        public String getBeginTimeDiff() {
            return beginTimeDiff;
        }

        public void setBeginTimeDiff(String beginTimeDiff) {
            this.beginTimeDiff = beginTimeDiff;
        }

        public String getEndTimeDiff() {
            return endTimeDiff;
        }

        public void setEndTimeDiff(String endTimeDiff) {
            this.endTimeDiff = endTimeDiff;
        }

        public String getPuchasedNum() {
            return puchasedNum;
        }

        public void setPuchasedNum(String puchasedNum) {
            this.puchasedNum = puchasedNum;
        }

        public int getLessAmount() {
            return lessAmount;
        }

        public void setLessAmount(int lessAmount) {
            this.lessAmount = lessAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public void setLinkTo(OleLinkToBean linkTo) {
            this.linkTo = linkTo;
        }
    }

    /**
     * Two levels of inheritance: it carries every SeckillBean and PreSaleBean field plus a
     * FlashSaleBannerBean from MarketIndexDataResopnse. Its banner field does not clash with
     * anything inherited, since neither parent declares one.
     */
    public class PreSaleBannerBean extends PreSaleBean implements Serializable {
        private MarketIndexDataResopnse.FlashSaleBannerBean banner;

        public MarketIndexDataResopnse.FlashSaleBannerBean getBanner() {
            return banner;
        }

        public void setBanner(MarketIndexDataResopnse.FlashSaleBannerBean banner) {
            this.banner = banner;
        }
    }
}
