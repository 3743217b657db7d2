/*
 * Turns a link description, either parsed from push JSON or filled in by callers, into navigation
 * inside the app. convertToLinkToBean maps the pageType string to an OleLinkType and sets
 * requireLogin, and LinkToActivity then dispatches on that type. Call them in that order:
 * LinkToActivity reads linkType and requireLogin but never pageType. Each branch of LinkToActivity
 * either starts a target activity, posts an EventBus string, starts a share or coupon flow, or,
 * when isNotice is true, wraps the intent in a system notification through showNotice. The coupon
 * branch goes through searchCoupon, which queries the coupon type and then calls addCoupon, after
 * a points confirmation dialog when the coupon costs points.
 */
package com.bellaza.ole.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.TrialDetailActivity;
import com.bellaza.ole.home.activity.WelComeGiftActivity;
import com.bellaza.ole.home.fragment.ArticleDetailActivity;
import com.bellaza.ole.home.model.PageTypeBean;
import com.bellaza.ole.information.activity.MagazineActivity;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.MyMemberClassActivity;
import com.bellaza.ole.memberclass.activity.PointHomeActivity;
import com.bellaza.ole.memberclass.model.CouponListResponse;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.activity.AfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsHelperActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponManagerActivity;
import com.bellaza.ole.personalcenter.activity.OrderInfoActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.preSale.activity.CrvPreSaleProductListActivity;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.HwThemeListActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewXnProductDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.activity.ProductListActivity;
import com.bellaza.ole.shopping.activity.RefundDetailActivity;
import com.bellaza.ole.shopping.activity.ReturnDetailActivity;
import com.bellaza.ole.shopping.activity.TopActivity;
import com.bellaza.ole.supermarket.activity.ClassifyListActivity;
import com.bellaza.ole.supermarket.activity.EDMDetailActivity;
import com.bellaza.ole.supermarket.activity.GoodProductListActivity;
import com.bellaza.ole.supermarket.activity.NewWebSaleActivity;
import com.bellaza.ole.supermarket.activity.QuickBuySelectionListActivity;
import com.bellaza.ole.supermarket.activity.WebSaleActivity;
import com.bellaza.ole.trial.activity.ExperienceListActivity;
import com.bellaza.ole.trial.activity.TrialAndEvaListActivity;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.ole.webaction.activity.WebActionActivity;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.Md5Util;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serializable link bean that holds both the raw fields Gson fills from JSON and the routing
 * result that convertToLinkToBean derives from them. Instances are mutated in place: the converter
 * overwrites linkType and usually requireLogin on the same object it returns, so a bean passed to
 * it by a caller is changed as well.
 */
public class NewOleLinkToBean implements Serializable {
    /**
     * In the shown code only the SAFBM branch reads this, appending it as the store_id query
     * parameter of the activity URL. A null value becomes the text "null" through string
     * concatenation.
     */
    private String store_id;//品牌商店id 品牌推荐

    /**
     * Raw routing key from the payload. convertToLinkToBean compares it case-sensitively against
     * fixed strings, so "presale_list" and "preSaleList" lead to different link types.
     */
    private String pageType;
    private String page;
    /**
     * Main target identifier. Depending on linkType it is a product id, goods id, activity id,
     * category id, column id, store id, URL, coupon code or order id, and most branches pass it
     * straight into an intent extra.
     */
    private String value;
    /**
     * Only the order-list branch reads this: the value "flutter" makes it decode flutterValue into
     * tab position and order-type extras.
     */
    private String type;
    private String title;
    private String desc;
    /**
     * Result of convertToLinkToBean and the only key LinkToActivity dispatches on. A null value
     * matches no branch and ends in the final else.
     */
    private OleLinkType linkType;
    /**
     * Share payload read by the goShare and friendShare branches. Those branches call getParams()
     * without a null check, so a missing params object throws and the outer catch swallows it.
     */
    private ShareInfo params;
    private MultipleValue multipleValue;
    /**
     * Starts as true. convertToLinkToBean sets it to false for most page types but leaves it
     * unchanged for some, so for those the value from the JSON or the default true decides whether
     * LinkToActivity redirects to login.
     */
    private boolean requireLogin = true;
    /**
     * Secondary string keys such as productId, goodsId, orderId, orderstate, activityId,
     * activityType, refundId, refundType and returnOrderId. Several branches return early when
     * this map is null, even where a list page could otherwise be shown.
     */
    private HashMap<String,String> paramObj;
    /**
     * Read only in the order-list branch, where it is cast to HashMap and queried for the
     * orderState and orderType strings. Any other runtime type throws a ClassCastException that
     * the outer catch absorbs.
     */
    private Object flutterValue; //flutter 跳转参数

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public Object getFlutterValue() {
        return flutterValue;
    }

    public void setFlutterValue(Object flutterValue) {
        this.flutterValue = flutterValue;
    }

    public OleLinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(OleLinkType linkType) {
        this.linkType = linkType;
    }

    public ShareInfo getParams() {
        return params;
    }

    public void setParams(ShareInfo params) {
        this.params = params;
    }

    /**
     * Routing keys that LinkToActivity branches on. convertToLinkToBean produces only some of
     * them: oleLinkToCouponList, for example, is never assigned there and is reached only when a
     * caller uses setLinkType. Some assigned constants, such as oleLinkToSecKillDetailPage and
     * oleLinkToGiftIndex, have no branch in LinkToActivity and end in its final else.
     */
    public enum OleLinkType {
        OleLinkToTypePointProductDetail, //积分商品详情
        OleLinkToTypeMemberClass,//会员学院
        OleLinkToGoodsArticle,//商品学习
        OleLinkToTypeDiscountCoupon,//优惠券
        OleLinkToTypeOrderDetail,//订单详情
        OleLinkToTypeTrialApplyDetail,//试用详情
        OleLinkToTypeProductDetail,//新商品详情
        NewOleLinkToTypeProductDetail,//新商品详情
        NewOleLinkToTypePreProductDetail,//新预售商品详情
        OleLinkToTypeTrialDetail,//试用列表
        OleLinkToTypeHwDetail,//好物详情
        OleLinkToTypeMessage,//消息通知
        OleLinkToTypeRefundSuccess,//退货成功订单
        OleLinkToTypeRefundDetail,//退货详情
        OleLinkToTypeLogisticsDetail,//物流详情
        OleLinkToTypeUnkown,//未知暂不处理

        OleLinkToTypeArticlePage,//文章详情页
        OleLinkToTypeMagzinePage,//期刊详情页
        OleLinkToTypeTrialPage,//新试用详情页
        OleLinkToTypeTrialReport,//试用报告
        OleLinkToTypeGoodThingPage, //好物列表页
        OleLinkToTypeColumnPage, //栏目列表
        OleLinkToTypeWebPage,//普通中间web页
        OleLinkToTypeSearchList,  //搜索列表页
        OleLinkToTypeDmPage,//新dm页
        OleLinkToTypeflashPage,//限时抢购
        OleLinkToTypesecondKillPage,//秒杀
        OleLinkToTypeshopactivity,//店铺
        OleLinkToTypeTryOut,//全国直营试用转评  试评中心
        OleLinkToTypeGoodProducts,

        OleLinkToLoginPage,//登录页
        OleLinkToRegisterPage,//注册页
        OleLinkToLivePage,//直播页
        OleLinkToIndexPage,//首页
        OleLinkToExperienceListPage, //体验
        OleLinkToExperienceSignUpPage, //体验报名
        oleLinkToOrderListPage,   //订单列表
        oleLinkToMyOrderPage, //我的订单页面
        oleLinkToUserInfoPage, //用户资料个人信息
        oleLinkToFindPage, //发现tab页
        oleLinkToHomePage,//首页
        oleLinkToMarketPage, //超市
        oleLinkToGoShare,//分享功能
        oleLinkFriendShare, //结伴而购分享
        oleLinkToAddressActivity,//收货地址
        oleLinkToBindMemberCard,//绑定会员卡
        oleLinkToApplyAfterSale,//申请售后
        oleLinkToLookUpLogistics,//查看物流
        oleLinkToFlutterOleActivity,//OLE活动
        oleLinkToPageTemplate,//模板页面
        oleLinkToCouponList, //优惠券列表
        oleLinkToOrderDetail,   //订单详情
        oleLinkToGiftPackageDetail,  //设计礼包详情
        oleLinkToGiftIndex,   //设计鲜花首页
        oleLinkToGiftDetail, //设计鲜花详情
        oleLinkToGiftCart,   //设计鲜花购物车
        oleLinkToPointMall, //积分商城
        oleLinkToGiftList, //设计鲜花列表
        oleLinkToMemberClassDetailt,//会员学院详情
        oleLinkToOrderConfimPage,//普通订单确认页
        oleLinkToHalfIntegralPage, //换一半积分的抵扣券
        oleLinkToAllCouponPage,//优惠券兑换列表页
        oleLinkToAllIntegral,//全积分兑换 商城首页兑换
        oleLinkToSigninPage,//签到页
        oleLinkToGroupGoodDetailPage, //团购商品详情
        oleLinkToGroupShoppingListPage, //团购活动
        oleLinkToPreSaleListPage, //预售活动
        oleLinkToSeckillListPage, //秒杀活动
        oleLinkToSecKillDetailPage,//秒杀商品详情
        oleLinkToMemberIndexPage,//会员中心
        OleLinkToMemberClassReview,//会员学院商品评测
        OleLinkToVideoTeaching, //视频教学
        OleLinkToVideoTeachingList,// 视频教学列表
        OleLinkToActivitySign, //活动报名界面
        OleLinkToGiftOrderList,//设计鲜花订单列表
        OleLinkToSelectedActivity, //精选活动详情页
        OleLinkToSelectedAcitivityList, //精选活动列表
        OleLinkToWishGoodIndex, //心愿单首页
        OleLinkToGuidancePage,//引导页面
        OleLinkToCitySelectPage,//城市选择
        OLeLinkToPointDetail,//我的积分
        OleLinkToTOP, //活动
        PreSaleList, //预售活动
        OLeLinkToMerchantHome,//品牌商
        OLeLinkToPointMyPoint,//我的积分
        CrvPreSaleProductListActivity,//crv预售列表
        ThematicActivitiesPage,//跳转HTML5

        webSaleActivity,
        OleLinkToMiniApp,//跳转新小程序
        JumpApplet, //跳转小程序
        oleLinkToMemeberCenter, //去会员中心
        OleLinkToNewGoods, //超市商品详情
        BrandMerchantPage, //品牌商列表
        SAFBM,
        GoodsArticle, //文章详情
        oleLinkToCouponCenter //券中心

    }

    /**
     * Maps bean.pageType to a linkType through a single if-else chain where the first matching
     * string wins, then returns the same mutated bean. A null pageType matches nothing and gives
     * OleLinkToTypeUnkown with requireLogin false. A null bean throws a NullPointerException on
     * the first line. Example: pageType "goods" sets OleLinkToTypeProductDetail and requireLogin
     * false, so LinkToActivity opens the product page even for a guest.
     */
    public static NewOleLinkToBean convertToLinkToBean(NewOleLinkToBean bean) {
        String pageType = bean.getPageType();
        // String.equals is called on the literal, so a null pageType is compared without throwing
        // and simply fails every test.
        if ("goods".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeProductDetail;
            bean.requireLogin = false;
        } else if ("coupon_center".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToCouponCenter; //券中心
        } else if ("brand_merchant_page".equals(pageType)) {
            bean.linkType = OleLinkType.BrandMerchantPage; //品牌商列表
            bean.requireLogin = false;
        } else if ("safbm".equals(pageType)) {
            bean.linkType = OleLinkType.SAFBM;
            bean.requireLogin = false;
        } else if ("goods_article".equals(pageType)) {
            bean.linkType = OleLinkType.GoodsArticle; //文章详情
            bean.requireLogin = false;
        }else if ("thematic_activities_page".equals(pageType)) {
            bean.linkType = OleLinkType.ThematicActivitiesPage;
            bean.requireLogin = false;
        }else if ("CrvPreSaleProductListActivity".equals(pageType)) {
            bean.linkType = OleLinkType.CrvPreSaleProductListActivity;
            bean.requireLogin = false;
        } else if ("branded_merchant_goods".equals(pageType)) {
            bean.linkType = OleLinkType.NewOleLinkToTypeProductDetail;
            bean.requireLogin = false;
        }  else if ("open_booking_commodity".equals(pageType)) {
            bean.linkType = OleLinkType.NewOleLinkToTypePreProductDetail;
            bean.requireLogin = false;
        } else if ("presale_list".equals(pageType)) {
            bean.linkType = OleLinkType.PreSaleList;
            bean.requireLogin = false;
        } else if ("top_list".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTOP;
            bean.requireLogin = false;
        } else if ("searchList".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeSearchList;
            bean.requireLogin = false;
        } else if ("small_class_choice".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeColumnPage; //栏目列表
            bean.requireLogin = false;
        } else if ("custom_link".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeWebPage; //普通中间的web页
            bean.requireLogin = false;
        } else if ("webPage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeWebPage; //普通中间的web页
            bean.requireLogin = false;
        } else if ("loginPage".equals(pageType)) {
            // requireLogin is left unchanged, so a guest with the default true is sent to
            // LoginActivity by the gate anyway, and a logged-in user reaches the login-page branch
            // itself.
            bean.linkType = OleLinkType.OleLinkToLoginPage;//登录页
        } else if ("registerPage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToRegisterPage;//注册页
            bean.requireLogin = false;
        } else if ("articlePage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeArticlePage; //文章详情
            bean.requireLogin = false;
        } else if ("magzinePage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeMagzinePage; //期刊详情页
            bean.requireLogin = false;
        } else if ("trialPage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeTrialPage; //试用详情页
            bean.requireLogin = false;
        } else if ("trialReport".equals(pageType)) {
            // Branches like this one that do not touch requireLogin depend on the incoming value.
            // The notification-style types below (coupon, orderShipping, tryUseApproval, refund
            // and publicnotice) likewise keep it, so by default they require login.
            bean.linkType = OleLinkType.OleLinkToTypeTrialReport; //试用报告
        } else if ("goodThingPage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeGoodThingPage;
            bean.requireLogin = false;
        } else if ("livePage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToLivePage;
        } else if ("indexPage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToIndexPage;
            bean.requireLogin = false;
        } else if ("coupon".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeDiscountCoupon;//优惠券
        } else if ("orderShipping".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeOrderDetail;//订单详情
        } else if ("tryUseApproval".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeTrialApplyDetail;//试用申请列表
        } else if ("refundOrderApprove".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeRefundSuccess;//退货成功
        } else if ("refundSuccess".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeRefundDetail;//退货详情
        }  else if ("publicnotice".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeMessage;//公共通知
        }
        else if ("goodProducts".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeGoodProducts;
            bean.requireLogin = false;
        } else if ("goodProduct".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeHwDetail;
            bean.requireLogin = false;
        } else if ("tryUse".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeTrialDetail;
            bean.requireLogin = false;
        } else if ("integral_goods".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypePointProductDetail;//积分商品详情
        }else if ("member_class".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeMemberClass;//会员学院
        }else if ("goods_article".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToGoodsArticle;//文章详情
        }else if ("gooddetails".equals(pageType)) {
            // Same link type as "goods", but requireLogin is not cleared here, so with the default
            // true this entry is gated behind login while "goods" is not.
            bean.linkType = OleLinkType.OleLinkToTypeProductDetail;//商品详情
        }else if ("logisticsdetails".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeLogisticsDetail;//物流详情
        }else if ("dmPage".equals(pageType)) {
            bean.linkType = OleLinkType.OleLinkToTypeDmPage;//dm页面
            bean.requireLogin = false;
        }else if ("tryOut".equals(pageType)) {
            //试用转评
            bean.linkType = OleLinkType.OleLinkToTypeTryOut;
            bean.requireLogin = false;
        }else if ("flashSales".equals(pageType)) {
            //限时抢购
            bean.linkType = OleLinkType.OleLinkToTypeflashPage;
            bean.requireLogin = false;
        }else if ("secondKillPage".equals(pageType)) {
            //秒杀
            bean.linkType = OleLinkType.OleLinkToTypesecondKillPage;
        }else if ("shopactivity".equals(pageType)) {
            //店铺
            bean.linkType = OleLinkType.OleLinkToTypeshopactivity;
            bean.requireLogin = false;
        }else if ("experienceListPage".equals(pageType)) {
            //体验列表
            bean.linkType = OleLinkType.OleLinkToExperienceListPage;
            bean.requireLogin = false;
        }else if ("experienceSignUp".equals(pageType)) {
            //体验报名
            bean.linkType = OleLinkType.OleLinkToExperienceSignUpPage;
            bean.requireLogin = false;
        }else if ("orderList".equals(pageType)){
            // orderList, myOrder and goShare force requireLogin to true, so they are gated even
            // when the JSON carried false.
            bean.linkType = OleLinkType.oleLinkToOrderListPage;
            bean.requireLogin = true;
        } else if ("myOrder".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToMyOrderPage;
            bean.requireLogin = true;
        } else if ("findPage".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkToFindPage;
            bean.requireLogin = false;
        }else if ("homePage".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkToHomePage;
            bean.requireLogin = false;
        }else if ("supermarkertPage".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkToMarketPage;
            bean.requireLogin = false;
        }else if ("userInfoPage".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkToUserInfoPage;
            bean.requireLogin = false;
        }else if ("goShare".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToGoShare;
            bean.requireLogin = true;
        }else if ("friendShare".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkFriendShare;
            bean.requireLogin = false;
        } else if ("addressManager".equals(pageType) || "thematic_activities_page_location".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkToAddressActivity;
            bean.requireLogin = false;
        }else if ("bindMemberCard".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToBindMemberCard;
            bean.requireLogin = false;
        }else if ("applyAfterSale".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToApplyAfterSale;
            bean.requireLogin = false;
        }else if ("lookupLogistics".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToLookUpLogistics;
            bean.requireLogin = false;
        }else if ("oleActivity".equals(pageType)) {
            bean.linkType = OleLinkType.oleLinkToFlutterOleActivity;
            bean.requireLogin = false;
        }else if ("pageTemplate".equals(pageType)) {
            //模板页面
            bean.linkType = OleLinkType.oleLinkToPageTemplate;
            bean.requireLogin = false;
        }else if ("orderDetail".equals(pageType)) {
            //订单详情
            bean.linkType = OleLinkType.oleLinkToOrderDetail;
            bean.requireLogin = false;
        }else if ("giftPackageDetail".equals(pageType)) {
            //设计礼包详情
            bean.linkType = OleLinkType.oleLinkToGiftPackageDetail;
            bean.requireLogin = false;
        }else if ("giftIndex".equals(pageType)) {
            //设计鲜花首页
            bean.linkType = OleLinkType.oleLinkToGiftIndex;
            bean.requireLogin = false;
        }else if ("giftDetail".equals(pageType)) {
            //设计鲜花详情
            bean.linkType = OleLinkType.oleLinkToGiftDetail;
            bean.requireLogin = false;
        }else if ("giftCart".equals(pageType)) {
            //设计鲜花购物车
            bean.linkType = OleLinkType.oleLinkToGiftCart;
            bean.requireLogin = false;
        }else if ("integral_mall".equals(pageType)) {
            //积分商城
            bean.linkType = OleLinkType.oleLinkToPointMall;
            bean.requireLogin = false;
        }else if ("giftList".equals(pageType)) {
            //设计鲜花列表
            bean.linkType = OleLinkType.oleLinkToGiftList;
            bean.requireLogin = false;
        }else if ("memberClassDetail".equals(pageType) || "memberActivityClass".equals(pageType)) {
            //会员学院详情
            bean.linkType = OleLinkType.oleLinkToMemberClassDetailt;
            bean.requireLogin = false;
        }else if ("orderComfirmPage".equals(pageType)) {
            //普通订单确认页
            bean.linkType = OleLinkType.oleLinkToOrderConfimPage;
            bean.requireLogin = false;
        }else if ("halfIntegral".equals(pageType)) {
            //半积分的抵扣券兑换
            bean.linkType = OleLinkType.oleLinkToHalfIntegralPage;
            bean.requireLogin = false;
        }else if ("allCoupon".equals(pageType)) {
            //优惠券兑换列表页
            bean.linkType = OleLinkType.oleLinkToAllCouponPage;
            bean.requireLogin = false;
        }else if ("allIntegral".equals(pageType)) {
            //全积分兑换 商城首页兑换
            bean.linkType = OleLinkType.oleLinkToAllIntegral;
            bean.requireLogin = false;
        }else if ("signinPage".equals(pageType)) {
            //签到页
            bean.linkType = OleLinkType.oleLinkToSigninPage;
            bean.requireLogin = false;
        }else if ("groupGoodDetail".equals(pageType)) {
            //团购商品详情
            bean.linkType = OleLinkType.oleLinkToGroupGoodDetailPage;
            bean.requireLogin = false;
        }else if ("groupShoppingList".equals(pageType)) {
            //团购活动
            bean.linkType = OleLinkType.oleLinkToGroupShoppingListPage;
            bean.requireLogin = false;
        }else if ("preSaleList".equals(pageType)) {
            //预售活动
            bean.linkType = OleLinkType.oleLinkToPreSaleListPage;
            bean.requireLogin = false;
        }else if ("secKillList".equals(pageType)) {
            //秒杀活动
            bean.linkType = OleLinkType.oleLinkToSeckillListPage;
            bean.requireLogin = false;
        }else if ("pointsProductDetail".equals(pageType)||"pointCommodity".equals(pageType)) {
            //秒杀商品详情
            bean.linkType = OleLinkType.oleLinkToSecKillDetailPage;
            // Both point-product strings end here. LinkToActivity has no branch for
            // oleLinkToSecKillDetailPage, so such a link only produces a fallback notification
            // when isNotice is true and otherwise does nothing.
            bean.requireLogin = false;
        }else if ("memberIndex".equals(pageType)) {
            //会员中心
            bean.linkType = OleLinkType.oleLinkToMemberIndexPage;
            bean.requireLogin = false;
        }else if ("memberClassReview".equals(pageType)||"memberReviewClass".equals(pageType)) {
            //会员学院商品评测
            bean.linkType = OleLinkType.OleLinkToMemberClassReview;
            bean.requireLogin = false;
        }else if ("memberClassVideoTeaching".equals(pageType)||"videoTeaching".equals(pageType)) {
            //视频教学
            bean.linkType = OleLinkType.OleLinkToVideoTeaching;
            bean.requireLogin = false;
        }else if ("videoTeachingList".equals(pageType)) {
            //视频教学列表
            bean.linkType = OleLinkType.OleLinkToVideoTeachingList;
            bean.requireLogin = false;
        }else if ("activitySign".equals(pageType)) {
            //活动报名
            bean.linkType = OleLinkType.OleLinkToActivitySign;
            bean.requireLogin = false;
        }else if ("giftOrderList".equals(pageType)) {
            //设计鲜花活动订单列表
            bean.linkType = OleLinkType.OleLinkToGiftOrderList;
        }else if ("selectedActivity".equals(pageType)) {
            //精选活动
            bean.linkType = OleLinkType.OleLinkToSelectedActivity;
            bean.requireLogin = false;
        }else if ("selectedAcitivityList".equals(pageType)) {
            //精选活动列表
            bean.linkType = OleLinkType.OleLinkToSelectedAcitivityList;
            bean.requireLogin = false;
        }else if ("wishGoodIndex".equals(pageType)) {
            //心愿单首页
            bean.linkType = OleLinkType.OleLinkToWishGoodIndex;
            bean.requireLogin = false;
        }else if ("guidancePage".equals(pageType)) {
            //引导页
            bean.linkType = OleLinkType.OleLinkToGuidancePage;
            bean.requireLogin = false;
        }else if ("cityListPage".equals(pageType)) {
            //城市选择页
            bean.linkType = OleLinkType.OleLinkToCitySelectPage;
            bean.requireLogin = false;
        }else if ("pointDetail".equals(pageType)) {
            // "pointDetail" and "myPoint" give two different constants. Neither has a branch in
            // LinkToActivity, so both end in the final fallback.
            bean.linkType = OleLinkType.OLeLinkToPointDetail;
            bean.requireLogin = false;
        }else if ("myPoint".equals(pageType)) {
            //我的积分
            bean.linkType = OleLinkType.OLeLinkToPointMyPoint;
            bean.requireLogin = false;
        }
        else if ("merchant".equals(pageType)) {
            //品牌商
            bean.linkType = OleLinkType.OLeLinkToMerchantHome;
            bean.requireLogin = false;
        }
        else if ("MiniApp".equals(pageType)) {
            //小程序首页
            bean.linkType = OleLinkType.OleLinkToMiniApp;
            bean.requireLogin = false;
        }
        else if ("webSaleActivity".equals(pageType)) {
            //webSale
            bean.linkType = OleLinkType.webSaleActivity;
            bean.requireLogin = false;
        }else if ("jump_applet".equals(pageType)) { //小程序
            bean.linkType = OleLinkType.JumpApplet;
            bean.requireLogin = false;
        }
        else if ("memeber_center".equals(pageType)){
            bean.linkType = OleLinkType.oleLinkToMemeberCenter;  //去会员中心
            bean.requireLogin = false;
        }
        else {
            //暂时无法解析的
            bean.linkType = OleLinkType.OleLinkToTypeUnkown;
            // Clearing requireLogin for unknown types means a guest is never sent to login for a
            // link the app cannot route. LinkToActivity then only shows the fallback notification
            // when isNotice is set.
            bean.requireLogin = false;
        }
        // The returned reference is the argument itself, not a copy.
        return bean;
    }

    /**
     * Share fields read by LinkToActivity. goShare uses all four. friendShare uses title, image
     * and description but builds its own target URL and ignores redirectUrl.
     */
    public static class ShareInfo implements Serializable{
        private String shareTitle;
        private String imgUrl;
        private String desc;
        private String redirectUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

    /**
     * Nested pair of category id and top-level name that is serialized with the bean. The shown
     * routing code reads it only through these accessors.
     */
    public static class MultipleValue implements Serializable {
        private String categoryId;
        private String topName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getTopName() {
            return topName;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }
    }

    //推送处理
    public static NewOleLinkToBean convertPushToLinkToBean(String extra) {
        // Gson fills the fields by name from the push extra. For a null or empty string Gson
        // returns null, which the check below handles. Malformed JSON throws a
        // JsonSyntaxException, which is not caught here and reaches the caller.
        NewOleLinkToBean convertBean = new Gson().fromJson(extra, NewOleLinkToBean.class);
        if (convertBean == null) {
            Log.i("推送数据解析失败");
            return null;
        }
        // Logs through toString, which lists only the routing-related fields.
        Log.i("解析的推送数据是:" + convertBean.toString());
        // Conversion runs before the bean is handed back, so callers get linkType and requireLogin
        // already set.
        return convertToLinkToBean(convertBean);
    }

    @Override
    public String toString() {
        // Covers the fields that decide routing and login. page, store_id, params, multipleValue
        // and flutterValue are left out.
        return "OleLinkToBean{" +
                "pageType='" + pageType + '\'' +
                ", value='" + value + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", linkType=" + linkType +
                ", requireLogin=" + requireLogin +
                ", paramObj=" + paramObj +
                '}';
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HashMap<String,String> getParamObj() {
        return paramObj;
    }

    public void setParamObj(HashMap<String,String> paramObj) {
        this.paramObj = paramObj;
    }

    public MultipleValue getMultipleValue() {
        return multipleValue;
    }

    public void setMultipleValue(MultipleValue multipleValue) {
        this.multipleValue = multipleValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    /**
     * Dispatches on linkType. When isNotice is false it starts the target activity directly on
     * context. When true it builds the same intent and posts it as a notification via showNotice,
     * which uses this bean's title and desc. args is optional positional data: args[0] is read as
     * a String (header URL or page title) and args[1] as the View for a shared-element transition.
     * Some branches start activities directly whatever isNotice is, and the EventBus branches only
     * post strings.
     */
    public void LinkToActivity(final Context context, boolean isNotice, Object... args) {
        // Every branch runs inside this try. Any exception, for example a ClassCastException from
        // casting context or args, or a NullPointerException from missing params, is caught by the
        // empty handler at the end and discarded, so the call returns without navigating and
        // without reporting.
        try {

            // Login gate that applies to every link type. It runs before the type is looked at, so
            // for a guest with requireLogin true no target intent is ever built.
            if (requireLogin && !MemberUtils.isLogin()) {
                //登录跳转
                Intent intent = new Intent(context, LoginActivity.class);
                // When isNotice is set even the login redirect is delivered as a notification,
                // titled with this link's own title and desc.
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
                return;
            }

            // Branches compare with OleLinkType.equals, so a null linkType fails every test
            // without throwing and reaches the final else.
            if (OleLinkType.OleLinkToTypePointProductDetail.equals(linkType)) {
                //积分商品详情
                String linkTo = getValue();
                // The value path and the paramObj fallback open different activities: a non-empty
                // value opens NewOtherProductDetailActivity with goodsType true, otherwise
                // paramObj.productId opens ProductDetailActivity. If both are empty nothing
                // happens.
                if (!TextUtils.isEmpty(linkTo)) {
                    Intent intent = new Intent(context, NewOtherProductDetailActivity.class);
                    intent.putExtra("productId", linkTo);
                    intent.putExtra("goodsType", true);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    // getParamObj() is checked for null before the lookup, and TextUtils.isEmpty
                    // treats a missing key (null) as empty.
                    if(getParamObj() != null  && !TextUtils.isEmpty(getParamObj().get("productId"))){
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId",  getParamObj().get("productId"));
                        if (isNotice) {
                            showNotice(context,intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            else if (OleLinkType.OleLinkToGoodsArticle.equals(linkType)) {
                //文章学习跳转
                Intent intent  = new Intent(context, ArticleDetailActivity.class);
                // param0 is fixed at 0 and param1 carries the article id from value. The
                // GoodsArticle branch further down builds the same intent.
                intent.putExtra("param0", 0);
                intent.putExtra("param1", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            }
            else if (OleLinkType.OleLinkToTypeMemberClass.equals(linkType)) {
                //会员学院
                if(!MemberUtils.isLogin()){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, MyMemberClassActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            }
            else if (OleLinkType.ThematicActivitiesPage.equals(linkType)) {
                // Starts NewWebSaleActivity directly in every case: isNotice is not consulted, so
                // a push with this type opens the page at once instead of posting a notification.
                // An empty value does nothing.
                if (!StringUtils.isNullOrEmpty(getValue())) {
                    Intent intent = new Intent(context, NewWebSaleActivity.class);
                    intent.putExtra("url", getValue());
                    intent.putExtra("title",getTitle());
                    context.startActivity(intent);
                }
            }
            else if (OleLinkType.OleLinkToTypeProductDetail.equals(linkType)) {
                //新商品详情
                String linkTo = getValue();
                // Same lookup order as the point-product branch, but without the goodsType extra.
                // A non-empty value wins over paramObj.productId.
                if (!TextUtils.isEmpty(linkTo)) {
                    Intent intent = new Intent(context, NewOtherProductDetailActivity.class);
                    intent.putExtra("productId", linkTo);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    if(getParamObj() != null  && !TextUtils.isEmpty(getParamObj().get("productId"))){
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId",  getParamObj().get("productId"));
                        if (isNotice) {
                            showNotice(context,intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            } else if (OleLinkType.OleLinkToTypeWebPage.equals(linkType)) {

                // The URL is passed as it is, with no empty check, so a null value still opens
                // WelComeGiftActivity, with a null url extra.
                Intent intent = new Intent(context, WelComeGiftActivity.class);
                intent.putExtra("url",getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToCouponCenter.equals(linkType)){
                // The coupon-center link opens NewXnProductDetailActivity, with value under the
                // "id" extra.
                Intent intent = new Intent();
                intent.setClass(context, NewXnProductDetailActivity.class);
                intent.putExtra("id", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            }
            else if (OleLinkType.oleLinkToPointMall.equals(linkType)){
                // Same direct login redirect as the member-class branch, ignoring isNotice.
                if(!MemberUtils.isLogin()){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, PointHomeActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.SAFBM.equals(linkType)){
                Intent intent1 = new Intent();
                // value is used twice, as the id query parameter of the URL and as the activityId
                // extra, and store_id supplies the second query parameter. Nulls become "null"
                // through concatenation.
                intent1.putExtra("url", "https://appres.shop.example/h5/activity/index.html#/pages/shareBrandActivity/shareBrandActivity?id=" + getValue() + "&store_id=" +getStore_id());
                intent1.putExtra("activityId", getValue());
                intent1.putExtra("title", getTitle());
                intent1.setClass(context, WebActionActivity.class);
                if (isNotice) {
                    showNotice(context,intent1);
                } else {
                    context.startActivity(intent1);
                }
            } else if (OleLinkType.BrandMerchantPage.equals(linkType)){
                Intent intent = new Intent();
                // storeId is passed even when value is empty. The OLeLinkToMerchantHome branch
                // below opens the same activity but skips an empty id and ignores isNotice.
                intent.putExtra("storeId", getValue());
                intent.setClass(context, MerchantHomeActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.CrvPreSaleProductListActivity.equals(linkType)){
                // PreSaleList below opens this same activity. Neither passes any extras.
                Intent intent = new Intent();
                intent.setClass(context, CrvPreSaleProductListActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.NewOleLinkToTypePreProductDetail.equals(linkType)) {
                //新预售商品详情
                String linkTo = getValue();
                // A non-empty value is sent as activityId. Otherwise paramObj.goodsId is sent
                // under goodsId, so the pre-sale page receives exactly one of the two keys.
                if (!TextUtils.isEmpty(linkTo)) {
                    Intent intent = new Intent(context, NewPreProductDetailActivity.class);
                    intent.putExtra("activityId", linkTo);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    if(getParamObj() != null  && !TextUtils.isEmpty(getParamObj().get("goodsId"))){
                        Intent intent = new Intent(context, NewPreProductDetailActivity.class);
                        intent.putExtra("goodsId", getParamObj().get("goodsId"));
                        if (isNotice) {
                            showNotice(context,intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }  else if (OleLinkType.NewOleLinkToTypeProductDetail.equals(linkType)) {
                //新商品详情
                String linkTo = getValue();
                // Both paths put the id under goodsId; they differ only in where it comes from,
                // value first and then paramObj.
                if (!TextUtils.isEmpty(linkTo)) {
                    Intent intent = new Intent(context, NewProductDetailActivity.class);
                    intent.putExtra("goodsId", linkTo);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    if(getParamObj() != null  && !TextUtils.isEmpty(getParamObj().get("goodsId"))){
                        Intent intent = new Intent(context, NewProductDetailActivity.class);
                        intent.putExtra("goodsId", getParamObj().get("goodsId"));
                        if (isNotice) {
                            showNotice(context,intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            } else if (OleLinkType.PreSaleList.equals(linkType)){
                Intent intent = new Intent();
                intent.setClass(context, CrvPreSaleProductListActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTOP.equals(linkType)) {
                // value is used as the TopActivity category id, with the link title as the screen
                // title.
                String categoryId = getValue();
                String title = getTitle();
                Intent intent = new Intent();
                intent.setClass(context, TopActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("title", title);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeSearchList.equals(linkType)) {

                // The two paths start the same screen in different ways: the notice path sets
                // param0 to value and param1 to an empty string on a plain intent, while the
                // direct path calls ProductListActivity.instance with two false flags and an empty
                // list.
                if (isNotice) {
                    //普通消息通知提示
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("param0", getValue());
                    intent.putExtra("param1","");
                    showNotice(context,intent);
                } else {
                    ProductListActivity.instance(context, getValue(), "", false, false, new ArrayList<>());
                }
            } else if (OleLinkType.OleLinkToTypeColumnPage.equals(linkType)) {
                String columnId = getValue();
                Intent intent = new Intent();
                intent.setClass(context, ClassifyListActivity.class);
                intent.putExtra("columnId", columnId);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }

            } else if (OleLinkType.OleLinkToLoginPage.equals(linkType)) {
                Intent intent = new Intent(context,LoginActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeArticlePage.equals(linkType)) {
                //文章详细
                String id = getValue();
                Intent intent = new Intent();
                intent.setClass(context, SpecialDeatail1Activity2.class);
                intent.putExtra("id", id);
                // args[0] is cast to String. A non-String argument throws a ClassCastException,
                // which is swallowed by the outer catch.
                intent.putExtra("headUrl", args.length > 0 ? (String) args[0] : "");
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    // Shared-element transition named "myitem": context must be an Activity, and
                    // without args[1] a fresh unattached View stands in as the shared element. A
                    // non-Activity context throws a ClassCastException and nothing opens.
                    context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                            (Activity) context, args.length > 1 ? (View) args[1] : new View(context),"myitem").toBundle());

                }

            } else if (OleLinkType.OleLinkToTypeMagzinePage.equals(linkType)) {
                //杂志
                Intent intent = new Intent();
                intent.setClass(context, MagazineActivity.class);
                intent.putExtra("id", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeTrialPage.equals(linkType)) {
                //新试用详情
                Intent intent = new Intent();
                intent.setClass(context, TrialInfoActivity.class);
                intent.putExtra("activeId", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeTrialReport.equals(linkType)) {
                //试用报告
                Intent intent = new Intent(context, TrialDetailActivity.class);
                intent.putExtra("id", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeGoodThingPage.equals(linkType)) {
                //好物
                Intent intent = new Intent(context, HwDetailActivity.class);
                intent.putExtra("imgLinkTo", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToLivePage.equals(linkType)) {
                //直播页不跳转
            } else if (OleLinkType.OleLinkToIndexPage.equals(linkType)) {
                //首页
                Intent intent = new Intent(context, MainActivity.class);
                // Index 0 selects the first tab of MainActivity. The member-center branch below
                // uses index 2.
                intent.putExtra("index", 0);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeDiscountCoupon.equals(linkType)) {
                //优惠券
                searchCoupon(context,getValue());
            } else if (OleLinkType.OleLinkToTypeOrderDetail.equals(linkType)) {
                //订单详情
                if(getParamObj() == null) return;
                // Both keys must be present: an order id alone opens nothing. Example: orderId
                // "A1" with orderstate "2" opens OrderInfoActivity with id "A1" and status "2".
                String orderId = getParamObj().get("orderId");//订单号
                String orderStatus = getParamObj().get("orderstate");//订单类型
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderStatus)) {
                    Intent intent = new Intent(context, OrderInfoActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("status", orderStatus);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.OleLinkToTypeTrialApplyDetail.equals(linkType)) {
                //试用中心跳转
                if(getParamObj() == null) return;
                String activityId = getParamObj().get("activityId");
                String activityType = getParamObj().get("activityType");
                if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(activityType)) {
                    Intent intent = new Intent(context, TrialProductDetilActivity.class);
                    // The extras are crossed relative to their names: activityType goes into
                    // productObjId and activityId into activeId.
                    intent.putExtra("productObjId", activityType);
                    intent.putExtra("activeId", activityId);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.OleLinkToTypeRefundSuccess.equals(linkType)) {
                //退货后订单
                if(getParamObj() == null) return;
                // The alias code is the only key read; it is sent as param0 to
                // ReturnDetailActivity.
                String orderId = getParamObj().get("returnOrderAliasCode");
                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(context, ReturnDetailActivity.class);
                    intent.putExtra("param0", orderId);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.OleLinkToTypeRefundDetail.equals(linkType)) {
                //绕开退货列表前往详情
                if(getParamObj() == null) return;
                String param1 = getParamObj().get("refundId");//售后订单号
                String param2 = getParamObj().get("refundType");//类型
                String param3 = getParamObj().get("returnOrderId");//退货id
                // refundType selects the screen. Example: refundType "return" with returnOrderId
                // "R9" opens ReturnDetailActivity with param0 "R9". Any other refundType, or none,
                // uses refundId and opens RefundDetailActivity, and a missing id for the chosen
                // path opens nothing.
                if ("return".equals(param2)) {
                    if (param3 != null && !TextUtils.isEmpty(param3)) {
                        Intent intent = new Intent(context, ReturnDetailActivity.class);
                        intent.putExtra("param0", param3);
                        if (isNotice) {
                            showNotice(context,intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                } else {
                    if (param1 != null && !TextUtils.isEmpty(param1)) {
                        Intent intent = new Intent(context, RefundDetailActivity.class);
                        intent.putExtra("param0", param1);
                        if (isNotice) {
                            showNotice(context,intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            } else if (OleLinkType.OleLinkToTypeMessage.equals(linkType)) {
                //物流消息
                Intent intent = new Intent(context, LogisticsHelperActivity.class);
                // The fixed message_type "notice" is the only extra, so every such link opens the
                // same list regardless of value or paramObj.
                intent.putExtra("message_type","notice");
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeHwDetail.equals(linkType)) {
                //发现-好物（新）
                if(getParamObj() == null) return;
                String activityId = getParamObj().get("activityId");
                // With paramObj present, a non-empty activityId opens the detail page and an empty
                // one falls back to HwThemeListActivity. A null paramObj has already returned, so
                // the list is never shown in that case.
                if (!TextUtils.isEmpty(activityId)) {
                    Intent intent = new Intent(context, HwDetailActivity.class);
                    intent.putExtra("imgLinkTo", activityId);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, HwThemeListActivity.class);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.OleLinkToTypeTrialDetail.equals(linkType)) {
                //发现-试用（新）
                if(getParamObj() == null) return;
                String activityId = getParamObj().get("activityId");
                // Same detail-or-list pattern as the branch above: an activityId opens
                // TrialInfoActivity, otherwise TrialListActivity opens.
                if (!TextUtils.isEmpty(activityId)) {
                    Intent intent = new Intent(context, TrialInfoActivity.class);
                    intent.putExtra("activeId",activityId);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, TrialListActivity.class);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.GoodsArticle.equals(linkType)) {
                //文章学习跳转
                Intent intent  = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("param0", 0);
                intent.putExtra("param1", getValue());
                // Same jump as OleLinkToGoodsArticle above, and it honours isNotice likewise.
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.webSaleActivity.equals(linkType)) {
                //webSale
                Intent intent  = new Intent(context, WebSaleActivity.class);
                // Starts WebSaleActivity directly; isNotice is not consulted in this branch.
                intent.putExtra("url", getValue());
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeLogisticsDetail.equals(linkType)) {
                //物流详情
                if(getParamObj() == null) return;
                String orderId = getParamObj().get("orderId");
                String orderStatus = getParamObj().get("orderstate");
                // orderstate must be non-empty for this branch to act, but only orderId is
                // forwarded, as param0.
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderStatus)) {
                    Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                    intent.putExtra("param0",orderId);
                    if (isNotice) {
                        showNotice(context,intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.OleLinkToTypeDmPage.equals(linkType)) {
                Intent intent = new Intent(context, EDMDetailActivity.class);
                // The extras are added on both paths, so the notification opens
                // EDMDetailActivity with imgLinkTo, title and from.
                intent.putExtra("imgLinkTo", getValue()).putExtra("title", args.length > 0 ? (String) args[0] : "").putExtra("from", "dm");
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeTryOut.equals(linkType)) {
                // 全国直营试用转评  试评中心
                if (isNotice) {
                    //普通消息通知提示
                    Intent intent1 = new Intent(context, TrialAndEvaListActivity.class);
                    showNotice(context,intent1);
                } else {
                    context.startActivity(new Intent(context, TrialAndEvaListActivity.class));
                }
            } else if (OleLinkType.OleLinkToTypeGoodProducts.equals(linkType)) {
                if (isNotice) {
                    //普通消息通知提示
                    Intent intent1 = new Intent(context, GoodProductListActivity.class);
                    showNotice(context,intent1);
                } else {
                    context.startActivity(new Intent(context, GoodProductListActivity.class));
                }
            } else if (OleLinkType.OleLinkToExperienceListPage.equals(linkType)) {
                //体验列表页
                if (isNotice) {
                    //普通消息通知提示
                    Intent intent1 = new Intent(context, ExperienceListActivity.class);
                    showNotice(context,intent1);
                } else {
                    context.startActivity(new Intent(context, ExperienceListActivity.class));
                }
            } else if (OleLinkType.OleLinkToTypeflashPage.equals(linkType)) {
                //限时抢购
                Intent intent = new Intent(context, QuickBuySelectionListActivity.class);
                // The floor id extra is added only when value is non-empty, so
                // QuickBuySelectionListActivity opens without it otherwise.
                String flutterValues = getValue();
                if(!TextUtils.isEmpty(flutterValues)){
                    intent.putExtra("floorProductId",flutterValues);
                }
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeshopactivity.equals(linkType)) {
                //店铺
                Intent intent = new Intent(context, EDMDetailActivity.class);
                // Unlike the DM page, the notice intent carries no extras. "store_activity" marks
                // this origin where the DM page uses "dm".
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    intent.putExtra("imgLinkTo", getValue()).putExtra("title", args.length > 0 ? (String) args[0] : "").putExtra("from", "store_activity");
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToOrderListPage.equals(linkType)){ //订单列表
                Intent intent = new Intent(context, MyOrderActivity.class);
                // Only "flutter" links carry tab and type extras. Any other type opens
                // MyOrderActivity with no extras.
                if ("flutter".equals(type)){

                    // Both keys are read as Strings from the HashMap. A null orderState would
                    // throw in the string switch below; the outer catch absorbs it and no screen
                    // opens.
                    String orderState = (String) ((HashMap) flutterValue).get("orderState");
                    String orderType = (String) ((HashMap) flutterValue).get("orderType");

                    // Tab position from the order-state label: the four listed labels map to 1
                    // through 4 in order, and any other label leaves 0.
                    int position = 0;
                    switch (orderState) {
                        case "代付款":
                            position = 1;
                            break;
                        case "待发货":
                            position = 2;
                            break;
                        case "待签收":
                            position = 3;
                            break;
                        case "待评价":
                            position = 4;
                            break;
                    }

                    // Order type defaults to the integral-mall tip, and only the one listed label
                    // switches it to "mallOrder". Example: orderState "待发货" with orderType "超市"
                    // gives position 2 and orderTypeTip "mallOrder".
                    String orderTypeTip = "integralMallOder";
                   switch (orderType){
                       case "超市":
                           orderTypeTip = "mallOrder";
                           break;
                   }

                    intent.putExtra("position",position);
                    intent.putExtra("orderTypeTip",orderTypeTip);
                }
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToMyOrderPage.equals(linkType)){ //我的订单
                // Same destination as the order list but never with extras, and requireLogin is
                // forced true by the converter.
                if (isNotice) {
                    showNotice(context,new Intent(context, MyOrderActivity.class));
                } else {
                    context.startActivity(new Intent(context, MyOrderActivity.class));
                }
            } else if (OleLinkType.oleLinkToUserInfoPage.equals(linkType)){ //个人信息页
                //暂无
            } else if (OleLinkType.oleLinkToFindPage.equals(linkType)) {
                //发现页
                EventBus.getDefault().post("tab_find");
            } else if (OleLinkType.oleLinkToHomePage.equals(linkType)) {
                //首页
                EventBus.getDefault().post("tab_home");
            } else if (OleLinkType.oleLinkToMarketPage.equals(linkType)) {
                //Market页
                EventBus.getDefault().post("tab_market");
            } else if (OleLinkType.oleLinkToGoShare.equals(linkType)) {
                //分享功能
                String shareTitle = getParams().getShareTitle();  //标题
                // Calls getParams() once per field, so a null params throws on the first of these
                // reads.
                String shareImg = getParams().getImgUrl(); //图片
                String desc = getParams().getDesc();
                String redirectUrl = getParams().getRedirectUrl();

                // context must be a BaseActivity for this cast to succeed. Every share callback is
                // empty, so the outcome of the share is not acted on, and isNotice is ignored in
                // this branch.
                UmengUtils.shareUrl((BaseActivity) context,shareTitle,desc,redirectUrl,shareImg, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(UmengUtils.ShareType plateform) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onResult(UmengUtils.ShareType plateform) {

                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType plateform) {

                    }

                    @Override
                    public void onError(UmengUtils.ShareType plateform, Throwable t) {

                    }
                });
            } else if (OleLinkType.oleLinkFriendShare.equals(linkType)){ //结伴而购分享(去h5页面)
                    //分享功能
                    String shareTitleFriend = getParams().getShareTitle();  //标题
                    String shareImgFriend = getParams().getImgUrl(); //图片
                    String descFriend = getParams().getDesc();
                    // The shared link carries a small JSON payload of pageType "goShare" and the
                    // current user id. When it comes back through a share jump it is meant to
                    // parse into a bean of this kind and route to the goShare type.
                    PageTypeBean pageTypeBean = new PageTypeBean();
                    pageTypeBean.pageType = "goShare";
                    pageTypeBean.value = OleCacheUtils.fetchUserId();
                    String extraBase64 = null;
                    try {
                        // JSON text, then UTF-8 bytes, then Base64 text. UTF-8 support is
                        // guaranteed by the Java platform, so the catch below does not fire in
                        // practice; if extraBase64 stayed null, "null" would be appended to the
                        // URL.
                        extraBase64 = Base64.encode(new Gson().toJson(pageTypeBean).getBytes("utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Share target is the cached share base URL plus "shareJump/" plus the encoded
                    // payload. Example: a base ending in "/" and payload "eyJ..." gives
                    // "<base>/shareJump/eyJ...".
                    String url = OleCacheUtils.fetchShareUrl() + "shareJump/" + extraBase64;

                // Unlike goShare, this cast is to Activity, so any Activity context is accepted
                // here.
                UmengUtils.shareUrl((Activity) context,shareTitleFriend,descFriend,url,shareImgFriend, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(UmengUtils.ShareType plateform) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onResult(UmengUtils.ShareType plateform) {

                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType plateform) {

                    }

                    @Override
                    public void onError(UmengUtils.ShareType plateform, Throwable t) {

                    }
                });

            } else if (OleLinkType.oleLinkToAddressActivity.equals(linkType)){
                //收货地址
                Intent intent = new Intent(context, GoodsAddressActivity.class);
                // from_page "flutter" is set for both address-related page types.
                intent.putExtra("from_page", "flutter");
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToBindMemberCard.equals(linkType)){
                //绑定会员卡
                MemberUtils.pushBindCardVc(context);
            } else if (OleLinkType.oleLinkToApplyAfterSale.equals(linkType)){
                //申请售后
                Intent intent = new Intent(context, AfterSaleActivity.class);
                intent.putExtra("param1", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToLookUpLogistics.equals(linkType)){
                //查看物流
                Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                intent.putExtra("param0", getValue());
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            }
            else if (OleLinkType.oleLinkToCouponList.equals(linkType)){
                //优惠券列表
                Intent intent = new Intent(context, NewCouponManagerActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToOrderDetail.equals(linkType)){
                //订单详情
                Intent intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("id", getValue());
                // Only the order id is known for this link type, so "-1" is sent as the status.
                // The older OleLinkToTypeOrderDetail branch passes a real orderstate from
                // paramObj.
                intent.putExtra("status", "-1");
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.oleLinkToOrderConfimPage.equals(linkType)) {
                //普通订单确认页
                Intent intent = new Intent(context, NewConfirmOrderActivity.class);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToCitySelectPage.equals(linkType)) { //城市选择
                // Like the tab_find, tab_home and tab_market branches above, this posts a plain
                // string on the default EventBus and opens nothing itself, whatever isNotice is.
                EventBus.getDefault().post("selectCity");
            } else if (OleLinkType.OLeLinkToMerchantHome.equals(linkType)) {
                // The merchant home opens only for a non-empty store id, and always directly,
                // without consulting isNotice.
                String storeId = getValue();
                if (!TextUtils.isEmpty(storeId)) {
                    Intent intent  = new Intent(context, MerchantHomeActivity.class);
                    intent.putExtra("storeId", storeId);
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToMiniApp.equals(linkType)){
                // The whole bean is handed over, so WechatUtil receives value, paramObj and the
                // other fields as they are.
                WechatUtil.jumpNewMiniApp(this);
            } else if (OleLinkType.JumpApplet.equals(linkType)) {
                WechatUtil.jumpNewMiniApp(this);
            } else if (OleLinkType.oleLinkToMemeberCenter.equals(linkType)){
                //去会员中心
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                // Index 2 selects the third tab of MainActivity.
                intent.putExtra("index",2);
                if (isNotice) {
                    showNotice(context,intent);
                } else {
                    context.startActivity(intent);
                }
            } else {
                //其他页面
                if (isNotice) {
                    // Fallback for unknown and unhandled types. It posts a notification with no
                    // tap action using the raw title and desc fields, and the overload replaces
                    // empty ones with default text. When isNotice is false nothing happens.
                    showNotice(context,title,desc);
                }
            }
        }catch (Exception e){

        }
    }


    private void showNotice(Context context, Intent intent) {
        // Every notice uses request code 0, and Android matches PendingIntents by action, data,
        // type, class and categories, not extras. Two pending notices aimed at the same activity
        // class therefore share one PendingIntent, and FLAG_UPDATE_CURRENT rewrites its extras, so
        // tapping the older notification delivers the newer extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // Title and text come from this bean, not from the target intent, so every notice built
        // from one bean shows the same text.
        notificationUtils.sendNotification(getTitle(), getDesc(),pendingIntent);
    }

    //搜索优惠券
    private void searchCoupon(Context context,String couponId){
        // Reached only from the OleLinkToTypeDiscountCoupon branch, with value as the coupon code
        // and without regard to isNotice. It runs three guards (logged in, card bound, member
        // number present), then queries the coupon type and either asks the user to confirm a
        // points deduction or claims the coupon at once through addCoupon.
        if (!MemberUtils.isLogin()) {
            //登录跳转
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // When the bind check fails the flow stops here with no further action from this method.
        if (!MemberUtils.isBindCard(context)) {
            return;
        }
        // A missing member number ends the flow silently, without a toast or a redirect.
        if(StringUtils.isNullOrEmpty(MemberUtils.fetchMemberNo())) return;
        Map<String,Object> reqMap = new HashMap<>();
        ArrayList<String> couponTypeCodes = new ArrayList<>();
        // The request always asks about exactly one coupon code, wrapped in a list. The body is
        // {"couponTypeCodes":[couponId],"memberId":memberNo}.
        couponTypeCodes.add(couponId);
        reqMap.put("couponTypeCodes",couponTypeCodes);
        reqMap.put("memberId",MemberUtils.fetchMemberNo());
        // The callback runs after this method has returned and uses the captured context and
        // couponId, so context must still be usable for dialogs and toasts when the response
        // arrives.
        ServiceManger.getInstance().memberPrintedCouponTypes(new Gson().toJson(reqMap), new BaseRequestCallback<CouponListResponse>() {

            @Override
            public void onSuccess(CouponListResponse response) {
                if (response != null) {
                    // Success is state code 0 for this query, while the claim call in addCoupon
                    // checks for 200.
                    if (response.getStateCode() == 0) {
                        if(response.getData() != null && response.getData().getCouponTypes() != null && response.getData().getCouponTypes().size() > 0){
                            // Only the first coupon type in the list is considered. Example:
                            // needPoints 50 shows a dialog whose message includes 50 with cancel
                            // and confirm buttons; confirm calls addCoupon and cancel does
                            // nothing. An empty list ends the flow without any message.
                            if(response.getData().getCouponTypes().get(0).getNeedPoints() > 0){
                                WhiteCustomDiaglog mErrorDiaglog = new WhiteCustomDiaglog(context, "即将扣除"+ response.getData().getCouponTypes().get(0).getNeedPoints() + "积分", "取消", "确认");
                                mErrorDiaglog.setOnConfimClickListerner(
                                        new WhiteCustomDiaglog.OnConfimClickListerner() {

                                            @Override
                                            public void onCanleClick() {
                                            }

                                            @Override
                                            public void OnConfimClick() {
                                                addCoupon(context,couponId);
                                            }
                                        }).show();
                            }else{
                                // A coupon costing zero points, or a negative value, is claimed
                                // without confirmation.
                                addCoupon(context,couponId);
                            }
                        }
                    } else {
                        // Error responses show the server message when present, otherwise a fixed
                        // server-error text. A null response is ignored without feedback.
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(response.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFailed(String msg) {
                // Transport failures show the failure message as a toast after the base handling.
                super.onFailed(msg);
                ToastUtil.showToast(msg);
            }
        });
    }
    //根据优惠券ID领取优惠券
    private void addCoupon(Context context,String couponId){
        // Repeats the login and card checks because it is also reached from the dialog callback,
        // some time after searchCoupon checked them. The card check here uses the two-argument
        // isBindCard overload with null.
        if (!MemberUtils.isLogin()) {
            //登录跳转
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(context,null)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Serial is shop id, member number, coupon code and current time joined by hyphens.
        // Example: shop "S1", member "M2", coupon "C3" and time T give "S1-M2-C3-T", whose MD5 hex
        // string, uppercased, becomes transaction_uuid, so each claim attempt gets a new id.
        String transactionSerialId = BaseApplication.getInstance().fetchEnterShopId() + "-" + MemberUtils.fetchMemberNo() + "-" + couponId + "-" + DateTimeUtil.getSysTimeYMDHMSS();
        String transactionUuid = Md5Util.getMD5Str(transactionSerialId).toString().toUpperCase();
        map.put("coupon_type_or_id", couponId);
        map.put("apply_id", MemberUtils.fetchMemberNo());
        map.put("transaction_uuid", transactionUuid);
        map.put("shop_id", BaseApplication.getInstance().fetchEnterShopId());
        map.put("print_touch_point", "OLE_APP");
        // One coupon per request, sent as the string "1" and tagged with the fixed touch point
        // "OLE_APP".
        map.put("apply_qty", "1");
        ServiceManger.getInstance().applyCounps(new Gson().toJson(map), new BaseRequestCallback<NewOrderResponse>() {

            @Override
            public void onSuccess(NewOrderResponse response) {
                if (response != null) {
                    // Claim success is state code 200, unlike the 0 that searchCoupon tests.
                    // Either way the server message is preferred and a local text is used only
                    // when it is empty.
                    if (200 == response.getState_code()) {
                        if (!StringUtils.isNullOrEmpty(response.getMessage())) {
                            ToastUtil.showToastNewAt(response.getMessage());
                        } else {
                            ToastUtil.showToastNewAt(context.getString(R.string.conpun_success));
                        }
                    } else {
                        if (!StringUtils.isNullOrEmpty(response.getMessage())) {
                            ToastUtil.showToastNewAt(response.getMessage());
                        } else {
                            ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                        }
                    }
                } else {
                    // A null response counts as a failed claim and shows the generic retry text.
                    ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFailed(String msg) {
                // Network-level failure shows the raw failure message with the plain toast, while
                // server replies above use showToastNewAt.
                super.onFailed(msg);
                ToastUtil.showToast(msg);
            }
        });

    }


    private void showNotice(Context context, String title, String desc) {
        // Empty or null title and desc are each replaced by the same default push text, so the
        // notification always has visible text.
        if (TextUtils.isEmpty(title)) {
            title = "您收到一条推送";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "您收到一条推送";
        }
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // The null PendingIntent means tapping this fallback notification opens no screen.
        notificationUtils.sendNotification(title, desc, null);
    }

}
