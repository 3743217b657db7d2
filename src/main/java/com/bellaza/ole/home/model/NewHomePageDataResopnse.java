/*
 * Models the home page reply on top of BaseResponseData. RETURN_DATA carries a list of search
 * texts and a list of TemplateBean floors; each floor has a tempId, a title and subtitle, a
 * FloorBean of images and one TemplateData. TemplateData gathers every section shape, from banners
 * and seckill items to product tabs, coupons, cards, classes and try-outs, so on any floor any of
 * its fields may be null. The other nested classes are the pieces those fields point at; most are
 * read-only and many carry an OleLinkToBean as their link target.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only RETURN_DATA is declared here; every other field of the reply comes from BaseResponseData.
 */
public class NewHomePageDataResopnse extends BaseResponseData implements Serializable {
    /**
     * Null when the reply had no RETURN_DATA, so callers must check before reaching the floors or
     * search texts.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * An image paired with its link target; TemplateData.activities holds a list of these.
     */
    public static class ActBean implements Serializable {
        private String imgUrl;
        private OleLinkToBean linkTo;

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
    }

    /**
     * A group of FlashSaleBannerBean entries; TemplateData.bannerTabs holds several such groups.
     */
    public static class BannerTabBean implements Serializable {
        private List<FlashSaleBannerBean> bannerList;

        public List<FlashSaleBannerBean> getBannerList() {
            return bannerList;
        }
    }

    /**
     * Card with an activity id, name, amount, description, time window and two kinds of link. Only
     * state has a setter, so it is the one value a caller can update in place.
     */
    public static class CardBean implements Serializable {
        private String activityId;
        private String state;
        /**
         * The amount is a string, so any arithmetic or comparison needs parsing first.
         */
        private String amount;
        /**
         * beginTime and endTime are strings here, unlike the long times in SeckillBean, so
         * comparing them needs parsing first.
         */
        private String beginTime;
        private String endTime;
        private String name;
        /**
         * A plain string, separate from the structured linkTo below; neither is derived from the
         * other.
         */
        private String activeLinkTo;
        private String desc;
        private OleLinkToBean linkTo;

        public String getActivityId() {
            return activityId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAmount() {
            return amount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public String getActiveLinkTo() {
            return activeLinkTo;
        }

        public String getDesc() {
            return desc;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
    }

    /**
     * Column header made of a title that carries a link and a plain-text subtitle, each in its own
     * nested type.
     */
    public static class ColumnBean implements Serializable {
        private NewHomePageDataResopnse.ColumnBean.TitleBean title;
        private NewHomePageDataResopnse.ColumnBean.SubTitleBean subTitle;

        public NewHomePageDataResopnse.ColumnBean.TitleBean getTitle() {
            return title;
        }

        public NewHomePageDataResopnse.ColumnBean.SubTitleBean getSubTitle() {
            return subTitle;
        }

        /**
         * Distinct from the other TitleBean classes in this file even where the fields match, so
         * values cannot be assigned across them.
         */
        public static class TitleBean implements Serializable {
            private OleLinkToBean linkTo;
            private String content;

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }

            public String getContent() {
                return content;
            }
        }

        public static class SubTitleBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Coupon with a validity window, description, points text, link, name, price and usage amount.
     */
    public static class CouponBean implements Serializable {
        /**
         * Validity bounds stay as raw strings; nothing here checks that begin precedes end.
         */
        private String effectedBegin;
        private String effectedEnd;
        private String desc;
        /**
         * Points text is kept as given; nothing here parses a number out of it.
         */
        private String integralStr;
        private OleLinkToBean linkTo;
        private String name;
        /**
         * price and useAmount are strings, so any threshold comparison needs parsing first.
         */
        private String price;
        private String useAmount;

        public String getEffectedBegin() {
            return effectedBegin;
        }

        public String getEffectedEnd() {
            return effectedEnd;
        }

        public String getDesc() {
            return desc;
        }

        public String getIntegralStr() {
            return integralStr;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getUseAmount() {
            return useAmount;
        }
    }

    /**
     * Image, link and description; used by TemplateData.banner, TemplateData.bannerList and
     * BannerTabBean.bannerList.
     */
    public static class FlashSaleBannerBean implements Serializable {
        private String imgUrl;
        private OleLinkToBean linkTo;
        private String description;

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * One tab of a flash-sale section, held in TemplateData.tabList, with its own banner,
     * products, title and subtitle.
     */
    public static class FlashSaleStyleOne implements Serializable {
        /**
         * Its own BannerBean type, separate from SeckillBean.BannerBean despite having the same
         * fields.
         */
        private NewHomePageDataResopnse.FlashSaleStyleOne.BannerBean banner;
        /**
         * Declared as ArrayList, not List, so the field can only hold an ArrayList and callers get
         * ArrayList methods directly.
         */
        private ArrayList<ProductBean> productList;
        private NewHomePageDataResopnse.FlashSaleStyleOne.SubTitleBean subTitle;
        private NewHomePageDataResopnse.FlashSaleStyleOne.TitleBean title;

        public NewHomePageDataResopnse.FlashSaleStyleOne.BannerBean getBanner() {
            return banner;
        }

        public ArrayList<ProductBean> getProductList() {
            return productList;
        }

        public NewHomePageDataResopnse.FlashSaleStyleOne.SubTitleBean getSubTitle() {
            return subTitle;
        }

        public NewHomePageDataResopnse.FlashSaleStyleOne.TitleBean getTitle() {
            return title;
        }

        public static class BannerBean implements Serializable {
            private OleLinkToBean linkTo;
            private String imgUrl;

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class SubTitleBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class TitleBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Content entry with a column logo, title, type name, image, link, description, time and two
     * counts.
     */
    public static class GoodCommend implements Serializable {
        private String columnLogo;
        private String title;
        private String typename;
        private String imgUrl;
        private OleLinkToBean linkTo;
        private String description;
        /**
         * likecount and viewcount are strings, so parse them before any arithmetic or sorting by
         * value.
         */
        private String likecount;
        private String time;
        private String viewcount;

        public String getColumnLogo() {
            return columnLogo;
        }

        public String getTitle() {
            return title;
        }

        public String getTypename() {
            return typename;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getDescription() {
            return description;
        }

        public String getLikecount() {
            return likecount;
        }

        public String getTime() {
            return time;
        }

        public String getViewcount() {
            return viewcount;
        }
    }

    /**
     * Class entry with title, points, member level, start date and time, id, apply state, image,
     * link and remaining count; TemplateData.headClass holds one.
     */
    public static class HeadClassBean implements Serializable {
        private String classTitle;
        private String integral;
        private String memberLevel;
        private String beginDate;
        private String beginTime;
        private String classId;
        /**
         * hasApply is a string flag, not a boolean, so callers compare its text.
         */
        private String hasApply;
        private String imgurl;
        private OleLinkToBean linkTo;
        /**
         * Remaining count as a string; parse it before numeric checks.
         */
        private String residueNum;

        public String getClassTitle() {
            return classTitle;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getClassId() {
            return classId;
        }

        public String getHasApply() {
            return hasApply;
        }

        public String getImgurl() {
            return imgurl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getResidueNum() {
            return residueNum;
        }
    }

    /**
     * Image tile with a name, link and store id; only name has a setter. FloorBean.datas is a list
     * of these.
     */
    public static class ImagesBean implements Serializable {
        private String name;
        private String imgUrl;
        private OleLinkToBean linkTo;
        /**
         * A String id; no store lookup happens in this class.
         */
        private String storeId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getStoreId() {
            return storeId;
        }
    }

    /**
     * Shop notice content in three parts, each settable. The same three nested types are reused
     * directly by TemplateData's shop_noticeName, shop_noticeTitle and shop_otherInfo fields.
     */
    public static class MarketActivityContentBean implements Serializable {
        private NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean shop_noticeTitle;
        private NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeNameBean shop_noticeName;
        private NewHomePageDataResopnse.MarketActivityContentBean.ShopotherInfoBean shop_otherInfo;

        public NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean getShop_noticeTitle() {
            return shop_noticeTitle;
        }

        public void setShop_noticeTitle(NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean shop_noticeTitle) {
            this.shop_noticeTitle = shop_noticeTitle;
        }

        public NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeNameBean getShop_noticeName() {
            return shop_noticeName;
        }

        public void setShop_noticeName(NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeNameBean shop_noticeName) {
            this.shop_noticeName = shop_noticeName;
        }

        public NewHomePageDataResopnse.MarketActivityContentBean.ShopotherInfoBean getShop_otherInfo() {
            return shop_otherInfo;
        }

        public void setShop_otherInfo(NewHomePageDataResopnse.MarketActivityContentBean.ShopotherInfoBean shop_otherInfo) {
            this.shop_otherInfo = shop_otherInfo;
        }

        /**
         * Only the notice title carries a link; the name and other-info parts are plain text.
         */
        public static class ShopnoticeTitleBean implements Serializable {
            private String content;
            private OleLinkToBean linkTo;

            public String getContent() {
                return content;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }

        public static class ShopnoticeNameBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ShopotherInfoBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Entry with a title, image, preface and a link.
     */
    public static class MemberClassTryBean implements Serializable {
        private String title;
        private String imgUrl;
        /**
         * Uses its own LinkToBean holding a single value string rather than OleLinkToBean, so code
         * written for OleLinkToBean cannot take it directly.
         */
        private NewHomePageDataResopnse.MemberClassTryBean.LinkToBean linkTo;
        private String preface;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public NewHomePageDataResopnse.MemberClassTryBean.LinkToBean getLinkTo() {
            return linkTo;
        }

        public String getPreface() {
            return preface;
        }

        public static class LinkToBean implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Class entry with two state fields, browse and favour counts, date and time, video time,
     * image and link.
     */
    public static class OtherClassBean implements Serializable {
        private String classTitle;
        /**
         * state and stateName are separate strings; nothing here derives one from the other.
         */
        private String state;
        private String activityId;
        private String beginDate;
        private String beginTime;
        /**
         * browseNum and favorNum are strings, so parse them before arithmetic.
         */
        private String browseNum;
        private String classId;
        private String favorNum;
        private String imgurl;
        private OleLinkToBean linkTo;
        private String stateName;
        private String videoTime;

        public String getClassTitle() {
            return classTitle;
        }

        public String getState() {
            return state;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public String getClassId() {
            return classId;
        }

        public String getFavorNum() {
            return favorNum;
        }

        public String getImgurl() {
            return imgurl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getStateName() {
            return stateName;
        }

        public String getVideoTime() {
            return videoTime;
        }
    }

    /**
     * Image plus link; TemplateData.panicBugImg holds one.
     */
    public static class PanicBugImageBean implements Serializable {
        private String imgUrl;
        private OleLinkToBean linkTo;

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
    }

    /**
     * Product tile with prices, promotion data, presale state, sellable count, image and link.
     */
    public static class ProductBean implements Serializable {
        private NewHomePageDataResopnse.ProductBean.PromotionLogoBean promotionLogo;
        private String disProperCheckBoxGroup;
        /**
         * Null rather than empty when no rule names came with the product.
         */
        private List<String> promotionRuleNameList;
        /**
         * id and productId are independent strings; both may be present and nothing here ties them
         * together.
         */
        private String id;
        private String name;
        /**
         * Each price exists both as marketPrice or memberPrice and as the matching String variant;
         * no conversion runs between them, so code must read the one the source filled.
         */
        private String marketPriceString;
        private String memberPriceString;
        private NewHomePageDataResopnse.ProductBean.PreSaleInfoBean preSaleInfo;
        private String marketPrice;
        private String imgUrl;
        private OleLinkToBean linkTo;
        private String memberPrice;
        private String integralStr;
        /**
         * An int, so an absent count reads 0, the same as a real zero.
         */
        private int sellableCount;
        private NewHomePageDataResopnse.ProductBean.PromotionRulesInfoBean promotionRulesInfo;
        /**
         * Another price kept as a string and not derived from the others.
         */
        private String pieceBuyPrice;
        private String productId;

        public NewHomePageDataResopnse.ProductBean.PromotionLogoBean getPromotionLogo() {
            return promotionLogo;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMarketPriceString() {
            return marketPriceString;
        }

        public String getMemberPriceString() {
            return memberPriceString;
        }

        public NewHomePageDataResopnse.ProductBean.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getIntegralStr() {
            return integralStr;
        }

        public int getSellableCount() {
            return sellableCount;
        }

        public NewHomePageDataResopnse.ProductBean.PromotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public String getPieceBuyPrice() {
            return pieceBuyPrice;
        }

        public String getProductId() {
            return productId;
        }

        /**
         * Logo, subscript and activity tag strings, each null when absent.
         */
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

        /**
         * Presale state as a string; callers compare its text, since no enum is defined here.
         */
        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        /**
         * Holds a single rule name, separate from promotionRuleNameList on the product.
         */
        public static class PromotionRulesInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Seckill item with a time window, prices, stock, per-user limit, notify state and a banner.
     * Its begin and end times are longs, and notifyState and loadTime have setters for a caller to
     * update.
     */
    public static class SeckillBean implements Serializable {
        private String productId;
        /**
         * A long, so an absent value reads 0; nothing here converts or checks its unit.
         */
        private long endTime;
        private String imgUrl;
        /**
         * A string with a setter, so a caller can change it in place.
         */
        private String notifyState;
        /**
         * An int; an absent limit reads 0.
         */
        private int userLimitCount;
        /**
         * Like endTime, a long read as 0 when absent; nothing here checks that it precedes
         * endTime.
         */
        private long beginTime;
        private String productName;
        private OleLinkToBean linkTo;
        private String disProperCheckBoxGroup;
        private NewHomePageDataResopnse.SeckillBean.BannerBean banner;
        /**
         * Has a setter and no getter, so the value travels with the object but is not read back
         * through this class.
         */
        private long loadTime;
        private String skuId;
        /**
         * seckillPrice, marketPrice and price are three independent strings.
         */
        private String seckillPrice;
        private String marketPrice;
        /**
         * An int stock count; 0 when absent.
         */
        private int seckillSock;
        private String price;

        public String getProductId() {
            return productId;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNotifyState() {
            return notifyState;
        }

        public void setNotifyState(String notifyState) {
            this.notifyState = notifyState;
        }

        public int getUserLimitCount() {
            return userLimitCount;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getProductName() {
            return productName;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public NewHomePageDataResopnse.SeckillBean.BannerBean getBanner() {
            return banner;
        }

        public void setLoadTime(long loadTime) {
            this.loadTime = loadTime;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public int getSeckillSock() {
            return seckillSock;
        }

        public String getPrice() {
            return price;
        }

        public static class BannerBean implements Serializable {
            private String imgUrl;
            private OleLinkToBean linkTo;

            public String getImgUrl() {
                return imgUrl;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }
    }

    /**
     * One floor: a tempId, title, subtitle, a FloorBean of images and a TemplateData holding the
     * section content.
     */
    public static class TemplateBean<T> implements Serializable {
        /**
         * A single TemplateData, and any of its fields may be null.
         */
        private TemplateData data;
        private NewHomePageDataResopnse.TemplateBean.TitleBean title;
        /**
         * Template id as a string; compare it with equals.
         */
        private String tempId;
        private NewHomePageDataResopnse.TemplateBean.SubTitleBean subTitle;
        private NewHomePageDataResopnse.TemplateBean.FloorBean floor;

        public TemplateData getData() {
            return data;
        }

        public NewHomePageDataResopnse.TemplateBean.TitleBean getTitle() {
            return title;
        }

        public String getTempId() {
            return tempId;
        }

        public NewHomePageDataResopnse.TemplateBean.SubTitleBean getSubTitle() {
            return subTitle;
        }

        public NewHomePageDataResopnse.TemplateBean.FloorBean getFloor() {
            return floor;
        }

        public static class TitleBean implements Serializable {
            private String content;
            private OleLinkToBean linkTo;

            public String getContent() {
                return content;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }

        public static class SubTitleBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * Floor-level image with a list of ImagesBean tiles.
         */
        public static class FloorBean implements Serializable {
            private String imgUrl;
            private List<ImagesBean> datas;

            public String getImgUrl() {
                return imgUrl;
            }

            public List<ImagesBean> getDatas() {
                return datas;
            }
        }
    }

    /**
     * Gathers every section shape a floor can carry; each field is null unless filled, so readers
     * check each one they use.
     */
    public static class TemplateData implements Serializable {
        /**
         * A single banner; bannerList below holds several of the same type.
         */
        private FlashSaleBannerBean banner;
        private List<SeckillBean> items;
        /**
         * banner1 to banner3 are fixed slots of three distinct but identically shaped types.
         */
        private NewHomePageDataResopnse.TemplateData.Banner1Bean banner1;
        private NewHomePageDataResopnse.TemplateData.Banner2Bean banner2;
        private NewHomePageDataResopnse.TemplateData.Banner3Bean banner3;
        private List<ProductBean> productList;
        /**
         * Each tab is a FlashSaleStyleOne with its own banner and product list.
         */
        private List<FlashSaleStyleOne> tabList;
        private List<FlashSaleBannerBean> bannerList;
        private List<GoodCommend> goodCommends;
        private List<CardBean> cards;
        /**
         * Fully qualified because the nested TemplateData.HeadClassBean below would otherwise
         * shadow the simple name; this field holds the outer, field-bearing type.
         */
        private NewHomePageDataResopnse.HeadClassBean headClass;
        /**
         * imgSubTitle1 to imgSubTitle3 and imgTitle1 to imgTitle3 are six distinct single-string
         * types.
         */
        private NewHomePageDataResopnse.TemplateData.ImgSubTitle1Bean imgSubTitle1;
        private NewHomePageDataResopnse.TemplateData.ImgSubTitle2Bean imgSubTitle2;
        private NewHomePageDataResopnse.TemplateData.ImgSubTitle3Bean imgSubTitle3;
        private NewHomePageDataResopnse.TemplateData.ImgTitle1Bean imgTitle1;
        private NewHomePageDataResopnse.TemplateData.ImgTitle2Bean imgTitle2;
        private NewHomePageDataResopnse.TemplateData.ImgTitle3Bean imgTitle3;
        private List<MemberClassTryBean> memberClassTryList;
        /**
         * Held as one String, not a List; nothing here splits it.
         */
        private String scrollImgList;
        private List<TryOut> tryOutList;
        private List<ActBean> activities;
        private List<BannerTabBean> bannerTabs;
        private List<ColumnBean> columnList;
        private List<CouponBean> coupons;
        /**
         * A plain image URL at section level, separate from the banner images.
         */
        private String imgUrl;
        private List<OtherClassBean> otherClass;
        private PanicBugImageBean panicBugImg;
        /**
         * shop_noticeName, shop_noticeTitle and shop_otherInfo reuse the nested types of
         * MarketActivityContentBean rather than that bean itself.
         */
        private NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeNameBean shop_noticeName;
        private NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean shop_noticeTitle;
        private NewHomePageDataResopnse.MarketActivityContentBean.ShopotherInfoBean shop_otherInfo;

        public FlashSaleBannerBean getBanner() {
            return banner;
        }

        public List<SeckillBean> getItems() {
            return items;
        }

        public NewHomePageDataResopnse.TemplateData.Banner1Bean getBanner1() {
            return banner1;
        }

        public NewHomePageDataResopnse.TemplateData.Banner2Bean getBanner2() {
            return banner2;
        }

        public NewHomePageDataResopnse.TemplateData.Banner3Bean getBanner3() {
            return banner3;
        }

        public List<ProductBean> getProductList() {
            return productList;
        }

        public List<FlashSaleStyleOne> getTabList() {
            return tabList;
        }

        public List<FlashSaleBannerBean> getBannerList() {
            return bannerList;
        }

        public List<GoodCommend> getGoodCommends() {
            return goodCommends;
        }

        public List<CardBean> getCards() {
            return cards;
        }

        public NewHomePageDataResopnse.HeadClassBean getHeadClass() {
            return headClass;
        }

        public NewHomePageDataResopnse.TemplateData.ImgSubTitle1Bean getImgSubTitle1() {
            return imgSubTitle1;
        }

        public NewHomePageDataResopnse.TemplateData.ImgSubTitle2Bean getImgSubTitle2() {
            return imgSubTitle2;
        }

        public NewHomePageDataResopnse.TemplateData.ImgSubTitle3Bean getImgSubTitle3() {
            return imgSubTitle3;
        }

        public NewHomePageDataResopnse.TemplateData.ImgTitle1Bean getImgTitle1() {
            return imgTitle1;
        }

        public NewHomePageDataResopnse.TemplateData.ImgTitle2Bean getImgTitle2() {
            return imgTitle2;
        }

        public NewHomePageDataResopnse.TemplateData.ImgTitle3Bean getImgTitle3() {
            return imgTitle3;
        }

        public List<MemberClassTryBean> getMemberClassTryList() {
            return memberClassTryList;
        }

        public String getScrollImgList() {
            return scrollImgList;
        }

        public List<TryOut> getTryOutList() {
            return tryOutList;
        }

        public List<ActBean> getActivities() {
            return activities;
        }

        public List<BannerTabBean> getBannerTabs() {
            return bannerTabs;
        }

        public List<ColumnBean> getColumnList() {
            return columnList;
        }

        public List<CouponBean> getCoupons() {
            return coupons;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<OtherClassBean> getOtherClass() {
            return otherClass;
        }

        public PanicBugImageBean getPanicBugImg() {
            return panicBugImg;
        }

        public NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeNameBean getShop_noticeName() {
            return shop_noticeName;
        }

        public NewHomePageDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean getShop_noticeTitle() {
            return shop_noticeTitle;
        }

        public NewHomePageDataResopnse.MarketActivityContentBean.ShopotherInfoBean getShop_otherInfo() {
            return shop_otherInfo;
        }

        /**
         * Declares nothing; headClass above uses the outer HeadClassBean instead.
         */
        public static class HeadClassBean implements Serializable {
        }

        /**
         * Banner1Bean, Banner2Bean and Banner3Bean share fields but are distinct types, so a value
         * of one cannot be stored in another's field.
         */
        public static class Banner1Bean implements Serializable {
            private String imgUrl;
            private OleLinkToBean linkTo;

            public String getImgUrl() {
                return imgUrl;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }

        public static class Banner2Bean implements Serializable {
            private String imgUrl;
            private OleLinkToBean linkTo;

            public String getImgUrl() {
                return imgUrl;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }

        public static class Banner3Bean implements Serializable {
            private String imgUrl;
            private OleLinkToBean linkTo;

            public String getImgUrl() {
                return imgUrl;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }

        /**
         * The ImgSubTitle and ImgTitle classes each wrap one content string; none is assignable to
         * another.
         */
        public static class ImgSubTitle1Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ImgSubTitle2Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ImgSubTitle3Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ImgTitle1Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ImgTitle2Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ImgTitle3Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Declares no members, and no field in this file refers to it.
     */
    public static class TemplateResopnseDataBean implements Serializable {
    }

    /**
     * Try-out entry with an id, a trial-report flag, status, time message, title, description and
     * image.
     */
    public static class TryOut implements Serializable {
        private String dataid;
        /**
         * Read through isHasTrialReports; false also stands for an absent value.
         */
        private boolean hasTrialReports;
        private String status;
        /**
         * Kept as text; nothing here parses it.
         */
        private String timemsg;
        private String title;
        private String description;
        private String imgurl;

        public String getDataid() {
            return dataid;
        }

        public boolean isHasTrialReports() {
            return hasTrialReports;
        }

        public String getStatus() {
            return status;
        }

        public String getTimemsg() {
            return timemsg;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImgurl() {
            return imgurl;
        }
    }

    /**
     * Root of RETURN_DATA, holding the search texts and the floor list.
     */
    public static class RETURNDATABean implements Serializable {
        private List<NewHomePageDataResopnse.RETURNDATABean.SearchTextBean> searchTextList;
        /**
         * Floors in list order; null when absent, and each element's data may itself be null.
         */
        private List<TemplateBean> floorListData;

        public List<NewHomePageDataResopnse.RETURNDATABean.SearchTextBean> getSearchTextList() {
            return searchTextList;
        }

        public List<TemplateBean> getFloorListData() {
            return floorListData;
        }

        /**
         * Wraps one search text string.
         */
        public static class SearchTextBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
