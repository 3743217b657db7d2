/*
 * Models the serializable market index response: the inherited BaseResponseData part plus
 * RETURN_DATA, which holds head notices, search texts and a list of TemplateBean floors. Each
 * TemplateBean pairs identifying text (tempId, title, subTitle, titles) with a FLoorBean and a
 * TemplateData. TemplateData carries one field for each kind of block, from product lists and
 * seckill items to cards, tryouts and banners, and fields not assigned read null. Many nested
 * types are read-only, while several, among them FLoorBean, ImagesBean, TemplateBean,
 * TemplateData, ProductBean and navListDataBean, expose setters so later code can adjust the
 * loaded tree.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the runtime derives one from
 * each class's structure. Adding, removing or renaming a member therefore changes it and makes
 * previously serialized instances fail to deserialize.
 */
public class MarketIndexDataResopnse extends BaseResponseData implements Serializable {
    /**
     * The field and its getter use the spelling RETURN_DATA while the type is RETURNDATABean; the
     * getter returns the stored reference, so changes made through it affect this response.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Card entry of TemplateData.cards with activity id, amount, name, description and a validity
     * window.
     */
    public static class CardBean implements Serializable {
        /**
         * activityId, beginTime and endTime are strings, so ordering or comparing cards by time
         * requires parsing them first.
         */
        private String activityId;
        private String amount;
        private String beginTime;
        private String endTime;
        private String name;
        private String state;
        private String activeLinkTo;
        private String desc;
        /**
         * Structured link held next to the plain-string activeLinkTo; the two are separate fields
         * and neither is derived from the other here.
         */
        private OleLinkToBean linkTo;

        public String getActivityId() {
            return activityId;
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

        public String getState() {
            return state;
        }

        /**
         * Mutates the card in place; since TemplateData.getCards returns the stored list, the
         * change is seen by anyone reading that list.
         */
        public void setState(String state) {
            this.state = state;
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

    public static class ContentBean implements Serializable {
    }

    /**
     * Single content string used as TemplateData.title; unlike the read-only title types elsewhere
     * it has a setter, so code can replace the text in place.
     */
    public static class ContentTitleBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Floor section with a title, an image URL, a list of ImagesBean entries and a list of
     * MemberClassroomActivityInfo entries; every field has a setter, and TemplateBean.setFloor can
     * swap the whole section.
     */
    public static class FLoorBean implements Serializable {
        private List<ImagesBean> datas;
        private String title;
        private String imgUrl;
        /**
         * Java serialization of a FLoorBean also writes this list's elements, so it fails with
         * NotSerializableException unless MemberClassroomActivityInfo is serializable.
         */
        private List<MemberClassroomActivityInfo> memberClassroomActivityList;

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this floor.
         */
        public List<ImagesBean> getDatas() {
            return datas;
        }

        /**
         * Replaces the list reference only; the old list is not cleared, so anyone still holding
         * it keeps its entries.
         */
        public void setDatas(List<ImagesBean> datas) {
            this.datas = datas;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<MemberClassroomActivityInfo> getMemberClassroomActivityList() {
            return memberClassroomActivityList;
        }

        public void setMemberClassroomActivityList(List<MemberClassroomActivityInfo> memberClassroomActivityList) {
            this.memberClassroomActivityList = memberClassroomActivityList;
        }
    }

    /**
     * Banner with image URL, typed link and description; it is the type of both
     * TemplateData.banner and each element of TemplateData.bannerList, so changing its fields
     * changes both.
     */
    public static class FlashSaleBannerBean implements Serializable {
        private String imgUrl;
        private OleLinkToBean linkTo;
        private String description;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * One tab of a flash sale: banner, title, subtitle and an ArrayList of ProductBean.
     * TemplateData.tabList holds these tabs, and each tab's products use the same ProductBean type
     * as TemplateData.productList.
     */
    public static class FlashSaleStyleOne implements Serializable {
        private MarketIndexDataResopnse.FlashSaleStyleOne.BannerBean banner;
        /**
         * Declared as ArrayList rather than List, so its getter exposes ArrayList-specific methods
         * and any value stored in the field must be an ArrayList.
         */
        private ArrayList<ProductBean> productList;
        private MarketIndexDataResopnse.FlashSaleStyleOne.SubTitleBean subTitle;
        private MarketIndexDataResopnse.FlashSaleStyleOne.TitleBean title;

        public MarketIndexDataResopnse.FlashSaleStyleOne.BannerBean getBanner() {
            return banner;
        }

        public ArrayList<ProductBean> getProductList() {
            return productList;
        }

        public MarketIndexDataResopnse.FlashSaleStyleOne.SubTitleBean getSubTitle() {
            return subTitle;
        }

        public MarketIndexDataResopnse.FlashSaleStyleOne.TitleBean getTitle() {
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
     * Recommendation entry with a title, type name, column logo, description, image, time and
     * link. likecount and viewcount are strings, so sorting or summing them needs parsing, and a
     * non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    public static class GoodCommend implements Serializable {
        private String columnLogo;
        private String title;
        private String typename;
        private String description;
        private String imgUrl;
        private String likecount;
        private OleLinkToBean linkTo;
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

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLikecount() {
            return likecount;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getTime() {
            return time;
        }

        public String getViewcount() {
            return viewcount;
        }
    }

    /**
     * Image entry of FLoorBean.datas with a NewOleLinkToBean link; every field has a setter.
     */
    public static class ImagesBean implements Serializable {
        private String imgUrl;
        private NewOleLinkToBean newLinkTo;
        private String name;
        /**
         * page_view and size are primitive ints, so an absent value reads 0 and a caller cannot
         * tell a missing count from a real zero.
         */
        private int page_view;
        private int size;
        private String storeId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public NewOleLinkToBean getNewLinkTo() {
            return newLinkTo;
        }

        public void setNewLinkTo(NewOleLinkToBean newLinkTo) {
            this.newLinkTo = newLinkTo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPage_view() {
            return page_view;
        }

        public void setPage_view(int page_view) {
            this.page_view = page_view;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }

    /**
     * Groups the three shop notice parts, a title with link, a name and other info, each as its
     * own nested type. TemplateData reuses these same nested types for its shop_notice fields
     * rather than declaring its own.
     */
    public static class MarketActivityContentBean implements Serializable {
        private MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean shop_noticeTitle;
        private MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeNameBean shop_noticeName;
        private MarketIndexDataResopnse.MarketActivityContentBean.ShopotherInfoBean shop_otherInfo;

        public MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean getShop_noticeTitle() {
            return shop_noticeTitle;
        }

        public void setShop_noticeTitle(MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean shop_noticeTitle) {
            this.shop_noticeTitle = shop_noticeTitle;
        }

        public MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeNameBean getShop_noticeName() {
            return shop_noticeName;
        }

        public void setShop_noticeName(MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeNameBean shop_noticeName) {
            this.shop_noticeName = shop_noticeName;
        }

        public MarketIndexDataResopnse.MarketActivityContentBean.ShopotherInfoBean getShop_otherInfo() {
            return shop_otherInfo;
        }

        public void setShop_otherInfo(MarketIndexDataResopnse.MarketActivityContentBean.ShopotherInfoBean shop_otherInfo) {
            this.shop_otherInfo = shop_otherInfo;
        }

        /**
         * Only this notice part carries a link; the name and other-info parts hold text alone.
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
     * Entry of TemplateData.memberClassTryList; its link is a nested LinkToBean with a single
     * value string, not the OleLinkToBean used by cards, banners and products.
     */
    public static class MemberClassTryBean implements Serializable {
        private MarketIndexDataResopnse.MemberClassTryBean.LinkToBean linkTo;
        private String title;
        private String imgUrl;
        private String preface;

        public MarketIndexDataResopnse.MemberClassTryBean.LinkToBean getLinkTo() {
            return linkTo;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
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
     * Image with a typed link held in TemplateData.panicBugImg; only the image URL can be replaced
     * through a setter.
     */
    public static class PanicBugImageBean implements Serializable {
        private String imgUrl;
        private OleLinkToBean linkTo;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }
    }

    /**
     * Product entry shared by TemplateData.productList and each FlashSaleStyleOne tab. All prices,
     * including memberPrice, marketPrice, activityPrice, originPrice, pieceBuyPrice and
     * posActivityPrice, are strings, as are point_value and point_amount, so any comparison needs
     * parsing. Most fields have setters, so code can rewrite a product after it is loaded.
     */
    public static class ProductBean implements Serializable {
        private MarketIndexDataResopnse.ProductBean.PromotionLogoBean promotionLogo;
        private String disProperCheckBoxGroup;
        private String memberPrice;
        private List<String> promotionRuleNameList;
        /**
         * type and sellableCount are primitive ints that read 0 when never assigned, so a zero may
         * mean either an explicit zero or an absent value.
         */
        private int type;
        private String marketPrice;
        private String name;
        private String imgUrl;
        private int sellableCount;
        private String goodsId;
        private String spuCode;
        private String point_value;
        private MarketIndexDataResopnse.ProductBean.PreSaleInfoBean preSaleInfo;
        private String point_amount;
        private String productId;
        private String shopCode;
        private String tag;
        private String id;
        /**
         * Like promotionLogo, preSaleInfo, id and linkTo, this field has no setter, so code that
         * copies a product field by field through setters cannot carry it over.
         */
        private MarketIndexDataResopnse.ProductBean.PromotionRulesInfoBean promotionRulesInfo;
        private String activityPrice;
        private String activityId;
        /**
         * marketPriceString and memberPriceString are separate from marketPrice and memberPrice;
         * nothing here derives one from the other, so updating a price through its setter leaves
         * the matching string unchanged.
         */
        private String marketPriceString;
        private String memberPriceString;
        private String promotionLabel;
        private String originPrice;
        private OleLinkToBean linkTo;
        /**
         * Buy window bounds are strings here, whereas SeckillBean keeps its beginTime and endTime
         * as long values.
         */
        private String buyEndTime;
        private String buyStartTime;
        private String pieceBuyPrice;
        private String posActivityPrice;

        public MarketIndexDataResopnse.ProductBean.PromotionLogoBean getPromotionLogo() {
            return promotionLogo;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public void setDisProperCheckBoxGroup(String disProperCheckBoxGroup) {
            this.disProperCheckBoxGroup = disProperCheckBoxGroup;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getSellableCount() {
            return sellableCount;
        }

        public void setSellableCount(int sellableCount) {
            this.sellableCount = sellableCount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getPoint_value() {
            return point_value;
        }

        public void setPoint_value(String point_value) {
            this.point_value = point_value;
        }

        public MarketIndexDataResopnse.ProductBean.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(String point_amount) {
            this.point_amount = point_amount;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        public MarketIndexDataResopnse.ProductBean.PromotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getMarketPriceString() {
            return marketPriceString;
        }

        public String getMemberPriceString() {
            return memberPriceString;
        }

        public void setPromotionLabel(String promotionLabel) {
            this.promotionLabel = promotionLabel;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getBuyEndTime() {
            return buyEndTime;
        }

        public void setBuyEndTime(String buyEndTime) {
            this.buyEndTime = buyEndTime;
        }

        public String getBuyStartTime() {
            return buyStartTime;
        }

        public void setBuyStartTime(String buyStartTime) {
            this.buyStartTime = buyStartTime;
        }

        public String getPieceBuyPrice() {
            return pieceBuyPrice;
        }

        public String getPosActivityPrice() {
            return posActivityPrice;
        }

        public void setPosActivityPrice(String posActivityPrice) {
            this.posActivityPrice = posActivityPrice;
        }

        /**
         * Three independent strings with no setters; logo, subscript and activityTag each read
         * null when absent.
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
         * A separate type from MarketHomeClassifyData.FloorIconItem.PreSaleInfoBean, though both
         * hold a single state string, so a value of one cannot be assigned where the other is
         * expected.
         */
        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }

        public static class PromotionRulesInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Seckill item held in TemplateData.items. beginTime, endTime and loadTime are longs, while
     * the prices remain strings. Only notifyState and loadTime can be changed after loading,
     * through their setters.
     */
    public static class SeckillBean implements Serializable {
        private String productId;
        private long endTime;
        private String marketPrice;
        private String disProperCheckBoxGroup;
        private String seckillPrice;
        /**
         * userLimitCount and seckillSock are primitive ints, so an absent value reads 0, the same
         * as a true zero.
         */
        private int userLimitCount;
        private String productName;
        private MarketIndexDataResopnse.SeckillBean.BannerBean banner;
        /**
         * As a primitive long, beginTime reads 0 when never assigned, just like endTime.
         */
        private long beginTime;
        private String notifyState;
        private String imgUrl;
        private int seckillSock;
        private String skuId;
        private String price;
        private long loadTime;

        public String getProductId() {
            return productId;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public int getUserLimitCount() {
            return userLimitCount;
        }

        public String getProductName() {
            return productName;
        }

        public MarketIndexDataResopnse.SeckillBean.BannerBean getBanner() {
            return banner;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getNotifyState() {
            return notifyState;
        }

        /**
         * Changes notifyState in place, so every holder of this SeckillBean reference, including
         * the list returned by TemplateData.getItems, sees the new value.
         */
        public void setNotifyState(String notifyState) {
            this.notifyState = notifyState;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSeckillSock() {
            return seckillSock;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getPrice() {
            return price;
        }

        public void setLoadTime(long loadTime) {
            this.loadTime = loadTime;
        }

        /**
         * Banner of a seckill item; it has the same shape as FlashSaleStyleOne.BannerBean but is a
         * distinct type.
         */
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
     * One element of RETURN_DATA.floorListData. It carries a tempId string, title and subtitle
     * objects, and a plain titles string, plus a FLoorBean and a TemplateData, each of which stays
     * null if never assigned.
     */
    public static class TemplateBean implements Serializable {
        private TemplateData data;
        private MarketIndexDataResopnse.TemplateBean.TitleBean title;
        private String tempId;
        private FLoorBean floor;
        private MarketIndexDataResopnse.TemplateBean.SubTitleBean subTitle;
        /**
         * titles is a plain string distinct from the title object; setting one does not change the
         * other.
         */
        private String titles;

        public TemplateData getData() {
            return data;
        }

        /**
         * Replaces the whole data block, so references previously taken from getData keep pointing
         * at the old object.
         */
        public void setData(TemplateData data) {
            this.data = data;
        }

        public MarketIndexDataResopnse.TemplateBean.TitleBean getTitle() {
            return title;
        }

        public String getTempId() {
            return tempId;
        }

        public FLoorBean getFloor() {
            return floor;
        }

        public void setFloor(FLoorBean floor) {
            this.floor = floor;
        }

        public MarketIndexDataResopnse.TemplateBean.SubTitleBean getSubTitle() {
            return subTitle;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        /**
         * This title carries a link as well as content, while the subTitle beside it holds content
         * only.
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
     * Holds a field for each kind of block declared above, so a single instance may have only a
     * few fields set with the rest null, and readers need a null check on each field they use.
     * Lists are returned as stored, so changes made through a getter alter this data. The shop
     * notice fields reuse the nested types of MarketActivityContentBean.
     */
    public static class TemplateData implements Serializable {
        private NewOleLinkToBean newLinkTo;
        /**
         * Declared as ArrayList; setProductList keeps that type even when it is given another kind
         * of List.
         */
        private ArrayList<ProductBean> productList;
        private List<navListDataBean> navDataList;
        private FlashSaleBannerBean banner;
        private PanicBugImageBean panicBugImg;
        /**
         * Uses ContentTitleBean, which has a setter, so this block's title text can be changed
         * without replacing the object.
         */
        private ContentTitleBean title;
        private List<GoodCommend> goodCommends;
        private List<FlashSaleStyleOne> tabList;
        private List<SeckillBean> items;
        private MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeNameBean shop_noticeName;
        private MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean shop_noticeTitle;
        private MarketIndexDataResopnse.MarketActivityContentBean.ShopotherInfoBean shop_otherInfo;
        private List<TryOut> tryOutList;
        private List<MemberClassTryBean> memberClassTryList;
        /**
         * Held as one String, not a List, unlike the other list fields here.
         */
        private String scrollImgList;
        private List<CardBean> cards;
        /**
         * navData (navDataBean with string links) and navDataList (navListDataBean with
         * NewOleLinkToBean links and setters) are separate fields of different types.
         */
        private List<navDataBean> navData;
        /**
         * banner1 to banner3 and their title and subtitle pairs are fixed slots, each its own
         * nested type with identical shape, while bannerList holds any number of
         * FlashSaleBannerBean entries.
         */
        private MarketIndexDataResopnse.TemplateData.Banner1Bean banner1;
        private MarketIndexDataResopnse.TemplateData.Banner2Bean banner2;
        private MarketIndexDataResopnse.TemplateData.Banner3Bean banner3;
        private MarketIndexDataResopnse.TemplateData.ImgTitle1Bean imgTitle1;
        private MarketIndexDataResopnse.TemplateData.ImgSubTitle1Bean imgSubTitle1;
        private MarketIndexDataResopnse.TemplateData.ImgTitle2Bean imgTitle2;
        private MarketIndexDataResopnse.TemplateData.ImgSubTitle2Bean imgSubTitle2;
        private MarketIndexDataResopnse.TemplateData.ImgTitle3Bean imgTitle3;
        private MarketIndexDataResopnse.TemplateData.ImgSubTitle3Bean imgSubTitle3;
        private List<FlashSaleBannerBean> bannerList;

        public NewOleLinkToBean getNewLinkTo() {
            return newLinkTo;
        }

        public void setNewLinkTo(NewOleLinkToBean newLinkTo) {
            this.newLinkTo = newLinkTo;
        }

        public ArrayList<ProductBean> getProductList() {
            return productList;
        }

        /**
         * Accepts any List but stores an ArrayList. A null or ArrayList argument is kept as the
         * same reference, so later changes to the caller's list show up here, while any other List
         * is copied. For example, passing List.of(a, b) stores a new ArrayList of size 2 that no
         * longer tracks the argument, but passing an ArrayList that later gains an element c
         * leaves this field with three entries.
         */
        public void setProductList(List<ProductBean> productList) {
            // The null test comes first, so null is cast and stored unchanged and never reaches
            // new ArrayList<>(null), which would throw NullPointerException.
            this.productList = productList == null || productList instanceof ArrayList ? (ArrayList<ProductBean>) productList : new ArrayList<>(productList);
        }

        public List<navListDataBean> getNavDataList() {
            return navDataList;
        }

        public void setNavDataList(List<navListDataBean> navDataList) {
            this.navDataList = navDataList;
        }

        public FlashSaleBannerBean getBanner() {
            return banner;
        }

        public void setBanner(FlashSaleBannerBean banner) {
            this.banner = banner;
        }

        public PanicBugImageBean getPanicBugImg() {
            return panicBugImg;
        }

        public void setPanicBugImg(PanicBugImageBean panicBugImg) {
            this.panicBugImg = panicBugImg;
        }

        public ContentTitleBean getTitle() {
            return title;
        }

        public void setTitle(ContentTitleBean title) {
            this.title = title;
        }

        public List<GoodCommend> getGoodCommends() {
            return goodCommends;
        }

        public List<FlashSaleStyleOne> getTabList() {
            return tabList;
        }

        public List<SeckillBean> getItems() {
            return items;
        }

        public MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeNameBean getShop_noticeName() {
            return shop_noticeName;
        }

        public MarketIndexDataResopnse.MarketActivityContentBean.ShopnoticeTitleBean getShop_noticeTitle() {
            return shop_noticeTitle;
        }

        public MarketIndexDataResopnse.MarketActivityContentBean.ShopotherInfoBean getShop_otherInfo() {
            return shop_otherInfo;
        }

        public List<TryOut> getTryOutList() {
            return tryOutList;
        }

        public List<MemberClassTryBean> getMemberClassTryList() {
            return memberClassTryList;
        }

        public String getScrollImgList() {
            return scrollImgList;
        }

        public List<CardBean> getCards() {
            return cards;
        }

        public List<navDataBean> getNavData() {
            return navData;
        }

        public MarketIndexDataResopnse.TemplateData.Banner1Bean getBanner1() {
            return banner1;
        }

        public MarketIndexDataResopnse.TemplateData.Banner2Bean getBanner2() {
            return banner2;
        }

        public MarketIndexDataResopnse.TemplateData.Banner3Bean getBanner3() {
            return banner3;
        }

        public MarketIndexDataResopnse.TemplateData.ImgTitle1Bean getImgTitle1() {
            return imgTitle1;
        }

        public MarketIndexDataResopnse.TemplateData.ImgSubTitle1Bean getImgSubTitle1() {
            return imgSubTitle1;
        }

        public MarketIndexDataResopnse.TemplateData.ImgTitle2Bean getImgTitle2() {
            return imgTitle2;
        }

        public MarketIndexDataResopnse.TemplateData.ImgSubTitle2Bean getImgSubTitle2() {
            return imgSubTitle2;
        }

        public MarketIndexDataResopnse.TemplateData.ImgTitle3Bean getImgTitle3() {
            return imgTitle3;
        }

        public MarketIndexDataResopnse.TemplateData.ImgSubTitle3Bean getImgSubTitle3() {
            return imgSubTitle3;
        }

        public List<FlashSaleBannerBean> getBannerList() {
            return bannerList;
        }

        public static class TitleBean implements Serializable {
        }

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

        public static class ImgTitle1Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ImgSubTitle1Bean implements Serializable {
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

        public static class ImgSubTitle2Bean implements Serializable {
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

        public static class ImgSubTitle3Bean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Tryout entry; hasTrialReports is a primitive boolean, read through isHasTrialReports, and
     * reads false when never assigned.
     */
    public static class TryOut implements Serializable {
        private String dataid;
        private boolean hasTrialReports;
        private String status;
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
     * Read-only navigation entry with a plain-string link and name; in navListDataBean below, by
     * contrast, the link is a NewOleLinkToBean and fields can be reset.
     */
    public static class navDataBean implements Serializable {
        private String linkTo;
        private String name;

        public String getLinkTo() {
            return linkTo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Navigation entry of TemplateData.navDataList; its id has no setter while the other three
     * fields do.
     */
    public static class navListDataBean implements Serializable {
        private String imgUrl;
        private NewOleLinkToBean newLinkTo;
        private String id;
        private String navDataListName;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public NewOleLinkToBean getNewLinkTo() {
            return newLinkTo;
        }

        public void setNewLinkTo(NewOleLinkToBean newLinkTo) {
            this.newLinkTo = newLinkTo;
        }

        public String getId() {
            return id;
        }

        public String getNavDataListName() {
            return navDataListName;
        }

        public void setNavDataListName(String navDataListName) {
            this.navDataListName = navDataListName;
        }
    }

    public static class promotionRulesInfoBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Payload root of the response: floorListData holds the templates in list order, head_notice
     * the linked header notices and searchTextList the plain search texts. Each list reads null
     * when absent.
     */
    public static class RETURNDATABean implements Serializable {
        private List<TemplateBean> floorListData;
        private List<MarketIndexDataResopnse.RETURNDATABean.HeadnoticeBean> head_notice;
        private List<MarketIndexDataResopnse.RETURNDATABean.SearchTextBean> searchTextList;

        public List<TemplateBean> getFloorListData() {
            return floorListData;
        }

        public List<MarketIndexDataResopnse.RETURNDATABean.HeadnoticeBean> getHead_notice() {
            return head_notice;
        }

        public List<MarketIndexDataResopnse.RETURNDATABean.SearchTextBean> getSearchTextList() {
            return searchTextList;
        }

        /**
         * Header notice with content and a typed link, separate from the shop notice types in
         * MarketActivityContentBean.
         */
        public static class HeadnoticeBean implements Serializable {
            private String content;
            private OleLinkToBean linkTo;

            public String getContent() {
                return content;
            }

            public OleLinkToBean getLinkTo() {
                return linkTo;
            }
        }

        public static class SearchTextBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
