/*
 * Turns a navigation description, usually parsed from push JSON, into an in-app page launch.
 * convertPushToLinkToBean parses the JSON with Gson and hands the result to convertToLinkToBean.
 * That method maps the raw pageType string to an OleLinkType and sets requireLogin on the same
 * object. LinkToActivity then reads linkType, value, paramObj, type, flutterValue and params to
 * build an Intent for the matching screen. It either starts that Intent directly or, when asked,
 * wraps it in a system notification through showNotice. If LinkToActivity runs before
 * convertToLinkToBean or setLinkType has set linkType, the type is null and only the final
 * fallback branch handles it.
 */
package com.bellaza.ole.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.TrialDetailActivity;
import com.bellaza.ole.home.activity.WelComeGiftActivity;
import com.bellaza.ole.home.fragment.ArticleDetailActivity;
import com.bellaza.ole.home.model.PageTypeBean;
import com.bellaza.ole.information.activity.MagazineActivity;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.activity.AfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.CouponActivity;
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
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.activity.ProductListActivity;
import com.bellaza.ole.shopping.activity.RefundDetailActivity;
import com.bellaza.ole.shopping.activity.ReturnDetailActivity;
import com.bellaza.ole.shopping.activity.TopActivity;
import com.bellaza.ole.supermarket.activity.ClassifyListActivity;
import com.bellaza.ole.supermarket.activity.EDMDetailActivity;
import com.bellaza.ole.supermarket.activity.GoodProductListActivity;
import com.bellaza.ole.supermarket.activity.QuickBuySelectionListActivity;
import com.bellaza.ole.supermarket.activity.WebSaleActivity;
import com.bellaza.ole.trial.activity.ExperienceListActivity;
import com.bellaza.ole.trial.activity.TrialAndEvaListActivity;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one navigation link. The raw fields come from JSON or setters, linkType and requireLogin
 * are derived from them, and the nested ShareInfo and MultipleValue objects are also Serializable,
 * so a whole instance can be written with Java serialization. The instance methods act only on the
 * fields of the object they are called on. There is no shared static state apart from the
 * stateless parsing helpers.
 */
public class OleLinkToBean implements Serializable {
    /**
     * OLE 页面类型 全名 oleLinkTo……
     */
    private String pageType;
    /**
     * 重要 若pageType 为 五个常规跳转,则此字段为跳转所需信息(id)  若为 H5跳转,则此字段代表跳转url
     */
    private String value;
    /**
     * 跳转类型(如 flutter、other_application)
     */
    private String type;
    /**
     * 标题
     */

    private String title;
    /**
     * 内容描述
     */
    private String desc;
    /**
     * 标志 是否需要判断登录状态
     */
    private boolean requireLogin = true;

    /**
     * Read only by the order-list branch of LinkToActivity, and only when type equals "flutter".
     * There it is cast to HashMap<String, String>, and its "orderState" and "orderType" entries
     * choose the tab and the order kind. A value of any other class makes the cast throw, and the
     * catch around the dispatch absorbs the exception, so no page opens.
     */
    private Object flutterValue;

    private MultipleValue multipleValue;

    public Object getFlutterValue() {
        return flutterValue;
    }

    public void setFlutterValue(Object flutterValue) {
        this.flutterValue = flutterValue;
    }

    /**
     * 跳转目的页面类型
     */
    public enum OleLinkType {
        /**
         * 优惠卷
         */
        OleLinkToTypeDiscountCoupon,
        /**
         * 订单详情
         */
        OleLinkToTypeOrderDetail,
        /**
         * 试用申请页
         */
        OleLinkToTypeTrialApplyDetail,
        /**
         * 商品详情
         */
        OleLinkToTypeProductDetail,
        /**
         * 新商品详情
         */
        NewOleLinkToTypeProductDetail,
        /**
         * 新商品详情
         */
        NewOleLinkToTypePreProductDetail,
        /**
         * 试用详情
         */
        OleLinkToTypeTrialDetail,
        /**
         * 好物详情
         */
        OleLinkToTypeHwDetail,
        /**
         * 系统消息
         */
        OleLinkToTypeMessage,
        /**
         * 售后完成
         */
        OleLinkToTypeRefundSuccess,
        /**
         * 售后详情
         */
        OleLinkToTypeRefundDetail,
        /**
         * 物流详情
         */
        OleLinkToTypeLogisticsDetail,
        /**
         * 未知类型
         */
        OleLinkToTypeUnkown,
        /**
         * 文章页
         */
        OleLinkToTypeArticlePage,
        /**
         * 杂志页
         */
        OleLinkToTypeMagzinePage,
        /**
         * 试用页
         */
        OleLinkToTypeTrialPage,
        /**
         * 试用报告
         */
        OleLinkToTypeTrialReport,
        /**
         * 好物
         */
        OleLinkToTypeGoodThingPage,
        /**
         * 栏目页
         */
        OleLinkToTypeColumnPage,
        /**
         * 外链页
         */
        OleLinkToTypeWebPage,
        /**
         * 搜索列表页
         */
        OleLinkToTypeSearchList,
        /**
         * dm页
         */
        OleLinkToTypeDmPage,
        /**
         * 抢购页
         */
        OleLinkToTypeflashPage,
        /**
         * 秒杀页
         */
        OleLinkToTypesecondKillPage,
        /**
         * 超市活动
         */
        OleLinkToTypeshopactivity,
        /**
         * 试用测评页
         */
        OleLinkToTypeTryOut,
        /**
         * 好物页
         */
        OleLinkToTypeGoodProducts,
        /**
         * 登录页
         */
        OleLinkToLoginPage,
        /**
         * 注册页
         */
        OleLinkToRegisterPage,
        /**
         * 直播页
         */
        OleLinkToLivePage,
        /**
         * 首页
         */
        OleLinkToIndexPage,
        /**
         * 体验活动列表页
         */
        OleLinkToExperienceListPage,
        /**
         * 体验活动报名页
         */
        OleLinkToExperienceSignUpPage,
        /**
         * 我的订单列表页
         */
        oleLinkToOrderListPage,
        /**
         * 我的订单
         */
        oleLinkToMyOrderPage,
        /**
         * 个人中心
         */
        oleLinkToUserInfoPage,
        /**
         * 发现页
         */

        oleLinkToFindPage,
        /**
         * 首页
         */
        oleLinkToHomePage,
        /**
         * 超市
         */
        oleLinkToMarketPage,
        /**
         * go分享页
         */
        oleLinkToGoShare,
        /**
         * 分享好礼
         */
        oleLinkFriendShare,
        /**
         * 收货地址
         */
        oleLinkToAddressActivity,
        /**
         * 绑定会员卡
         */
        oleLinkToBindMemberCard,
        /**
         * 服务单提交
         */
        oleLinkToApplyAfterSale,
        /**
         * 查看物流
         */
        oleLinkToLookUpLogistics,
        /**
         * oleactivity
         */
        oleLinkToFlutterOleActivity,
        /**
         * 页面模板
         */
        oleLinkToPageTemplate,
        /**
         * 优惠券列表
         */
        oleLinkToCouponList,

        /**
         * 订单详情
         */
        oleLinkToOrderDetail,
        /**
         * 礼品包详情
         */
        oleLinkToGiftPackageDetail,
        /**
         * 会员礼品专区首页
         */
        oleLinkToGiftIndex,
        /**
         * 会员价值礼品详情
         */
        oleLinkToGiftDetail,
        /**
         * 礼品购物车
         */
        oleLinkToGiftCart,
        /**
         * 积分商城
         */
        oleLinkToPointMall,
        /**
         * 礼品列表
         */
        oleLinkToGiftList,
        /**
         * 会员课程详情页
         */
        oleLinkToMemberClassDetailt,
        /**
         * 订单确认
         */
        oleLinkToOrderConfimPage,
        /**
         * 加一半积分
         */
        oleLinkToHalfIntegralPage,
        /**
         * 领券中心
         */
        oleLinkToAllCouponPage,
        /**
         * 领积分
         */
        oleLinkToAllIntegral,
        /**
         * 签到页
         */
        oleLinkToSigninPage,
        /**
         * 团购商品详情
         */
        oleLinkToGroupGoodDetailPage,
        /**
         * 团购商品列表
         */
        oleLinkToGroupShoppingListPage,
        /**
         * 严选商品列表
         */
        oleLinkToPreSaleListPage,
        /**
         * 抢购商品列表
         */
        oleLinkToSeckillListPage,
        /**
         * 秒杀商品详情
         */
        oleLinkToSecKillDetailPage,
        /**
         * 会员首页
         */
        oleLinkToMemberIndexPage,

        /**
         * 会员课程活动回顾列表
         */
        OleLinkToMemberClassReview,
        /**
         * 视频课程学习
         */
        OleLinkToVideoTeaching,
        /**
         * 视频课程列表
         */
        OleLinkToVideoTeachingList,
        /**
         * 活动签到
         */
        OleLinkToActivitySign,
        /**
         * 会员礼品订单列表
         */
        OleLinkToGiftOrderList,
        /**
         * 精选活动
         */
        OleLinkToSelectedActivity,
        /**
         * 精选活动列表
         */
        OleLinkToSelectedAcitivityList,
        /**
         * 缺货登记
         */
        OleLinkToWishGoodIndex,
        /**
         * 营养指南
         */
        OleLinkToGuidancePage,
        /**
         * 选择城市
         */
        OleLinkToCitySelectPage,
        /**
         * 通用积分详情
         */
        OLeLinkToPointDetail,
        /**
         * 套菜页面
         */
        OleLinkToTOP,
        /**
         * 严选页
         */
        PreSaleList,
        /**
         * 商户主页
         */
        OLeLinkToMerchantHome,
        /**
         * 我的积分
         */
        OLeLinkToPointMyPoint,
        /**
         * 新严选页
         */
        CrvPreSaleProductListActivity,
        /**
         * 开通大促通道
         */
        webSaleActivity,

        /**
         * 小程序
         */
        OleLinkToMiniApp,

        /**
         * 新商品
         */
        OleLinkToNewGoods,

        /**
         * 营养学堂文章详情
         */
        ArticleActivity,
        /**
         * 普通详情
         */
        NormalLifeActivity,
        /**
         * Produced from pageType "ExperienceActivity". It opens ArticleDetailActivity with param0
         * set to 2. The three article-style types share that screen and differ only in param0: 0
         * for ArticleActivity, 1 for NormalLifeActivity and 2 for this one.
         */
        ExperienceActivity,
        /**
         * 会员课程详情
         */
        ClassDetailActivity,
        /**
         * 活动回顾
         */
        ClassReViewActivity,
    }

    /**
     * Derived field, written by convertToLinkToBean or setLinkType, and compared against each enum
     * constant in LinkToActivity. Every comparison calls equals on the constant, so a null
     * linkType matches none of them and the call reaches the final fallback branch.
     */
    private OleLinkType linkType;

    /**
     * Share payload read by the goShare and friendShare branches. Both call getParams() without a
     * null check, so a link of either kind must carry params. Otherwise the resulting exception is
     * caught by LinkToActivity and nothing is shared.
     */
    private ShareInfo params;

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
     * Text and image for a share sheet. goShare passes all four fields to UmengUtils.shareUrl.
     * friendShare uses only the title, image and description, and builds its own target URL
     * instead of reading redirectUrl.
     */
    public static class ShareInfo implements Serializable {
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
     * OLE跳转 工具类方法 解析跳转链接
     */
    public static OleLinkToBean convertToLinkToBean(OleLinkToBean linkToBean) {
        // Mutates the given object and returns that same instance, not a copy, so callers holding
        // the original see the new linkType. Each branch calls equals on a string literal, so a
        // null pageType matches nothing and lands in the unknown branch instead of throwing.
        // Branches that do not assign requireLogin keep the value the object already holds, which
        // starts as true. For example, "gooddetails" yields OleLinkToTypeProductDetail that still
        // needs login, while "productDetail" yields the same type with requireLogin false.
        String pageType = linkToBean.getPageType();
        if ("productDetail".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeProductDetail;
            linkToBean.requireLogin = false;
        } else if("ClassDetailActivity".equals(pageType)){
            linkToBean.linkType = OleLinkType.ClassDetailActivity;
            linkToBean.requireLogin = false;
        } else if("ClassReViewActivity".equals(pageType)){
            linkToBean.linkType = OleLinkType.ClassReViewActivity;
            linkToBean.requireLogin = false;
        }else if("ArticleActivity".equals(pageType)){
            linkToBean.linkType = OleLinkType.ArticleActivity;
            linkToBean.requireLogin = false;
        }else if("NormalLifeActivity".equals(pageType)){
            linkToBean.linkType = OleLinkType.NormalLifeActivity;
            linkToBean.requireLogin = false;
        }else if("ExperienceActivity".equals(pageType)){
            linkToBean.linkType = OleLinkType.ExperienceActivity;
            linkToBean.requireLogin = false;
        }else if("CrvPreSaleProductListActivity".equals(pageType)){
            linkToBean.linkType = OleLinkType.CrvPreSaleProductListActivity;
            linkToBean.requireLogin = false;
        } else if ("NewProductDetailActivity".equals(pageType)) {
            // 新商品详情
            linkToBean.linkType = OleLinkType.NewOleLinkToTypeProductDetail;
            linkToBean.requireLogin = false;
        } else if ("NewPreProductDetailActivity".equals(pageType)) {
            // 新严选商品详情
            linkToBean.linkType = OleLinkType.NewOleLinkToTypePreProductDetail;
            linkToBean.requireLogin = false;
        } else if ("appPreSaleList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.PreSaleList;
            linkToBean.requireLogin = false;
        } else if ("topGoodsList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTOP;
            linkToBean.requireLogin = false;
        } else if ("searchList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeSearchList;
            linkToBean.requireLogin = false;
        } else if ("columnPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeColumnPage;
            linkToBean.requireLogin = false;
        } else if ("webPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeWebPage;
            linkToBean.requireLogin = false;
        } else if ("loginPage".equals(pageType)) {
            // No requireLogin assignment here, so the current value, normally true, is kept. For a
            // logged-out user the login guard in LinkToActivity then opens LoginActivity, which is
            // the same screen this type targets.
            linkToBean.linkType = OleLinkType.OleLinkToLoginPage;
        } else if ("registerPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToRegisterPage;
            linkToBean.requireLogin = false;
        } else if ("articlePage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeArticlePage;
            linkToBean.requireLogin = false;
        } else if ("magzinePage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeMagzinePage;
            linkToBean.requireLogin = false;
        } else if ("trialPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeTrialPage;
            linkToBean.requireLogin = false;
        } else if ("trialReport".equals(pageType)) {
            // trialReport, livePage and secondKillPage also leave requireLogin untouched, so they
            // keep the default of true and need a signed-in member.
            linkToBean.linkType = OleLinkType.OleLinkToTypeTrialReport;
        } else if ("goodThingPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeGoodThingPage;
            linkToBean.requireLogin = false;
        } else if ("livePage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToLivePage;
        } else if ("indexPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToIndexPage;
            linkToBean.requireLogin = false;
        } else if ("couponlistinfo".equals(pageType)) {
            // The push-style types from couponlistinfo through publicnotice set no requireLogin
            // either, so they inherit the current value, true by default. Their LinkToActivity
            // branches mostly read paramObj rather than value.
            linkToBean.linkType = OleLinkType.OleLinkToTypeDiscountCoupon;
        } else if ("orderShipping".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeOrderDetail;
        } else if ("tryUseApproval".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeTrialApplyDetail;
        } else if ("refundOrderApprove".equals(pageType)) {
            // The mapping crosses over by name: "refundOrderApprove" becomes
            // OleLinkToTypeRefundSuccess and "refundSuccess" becomes OleLinkToTypeRefundDetail.
            // LinkToActivity routes the first by returnOrderAliasCode and the second by
            // refundType.
            linkToBean.linkType = OleLinkType.OleLinkToTypeRefundSuccess;
        } else if ("refundSuccess".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeRefundDetail;
        } else if ("publicnotice".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeMessage;
        } else if ("goodProducts".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeGoodProducts;
            linkToBean.requireLogin = false;
        } else if ("goodProduct".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeHwDetail;
            linkToBean.requireLogin = false;
        } else if ("tryUse".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeTrialDetail;
            linkToBean.requireLogin = false;
        } else if ("gooddetails".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeProductDetail;
        } else if ("logisticsdetails".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeLogisticsDetail;
        } else if ("dmPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeDmPage;
            linkToBean.requireLogin = false;
        } else if ("tryOut".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeTryOut;
            linkToBean.requireLogin = false;
        } else if ("flashSales".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeflashPage;
            linkToBean.requireLogin = false;
        } else if ("secondKillPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypesecondKillPage;
        } else if ("shopactivity".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToTypeshopactivity;
            linkToBean.requireLogin = false;
        } else if ("experienceListPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToExperienceListPage;
            linkToBean.requireLogin = false;
        } else if ("experienceSignUp".equals(pageType)) {
            linkToBean.linkType = OleLinkType.OleLinkToExperienceSignUpPage;
            linkToBean.requireLogin = false;
        } else if ("orderList".equals(pageType)) {
            // orderList, myOrder and goShare assign true explicitly. They require login even if
            // JSON or setRequireLogin had set the flag false before conversion.
            linkToBean.linkType = OleLinkType.oleLinkToOrderListPage;
            linkToBean.requireLogin = true;
        } else if ("myOrder".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToMyOrderPage;
            linkToBean.requireLogin = true;
        } else if ("findPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToFindPage;
            linkToBean.requireLogin = false;
        } else if ("homePage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToHomePage;
            linkToBean.requireLogin = false;
        } else if ("supermarkertPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToMarketPage;
            linkToBean.requireLogin = false;
        } else if ("userInfoPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToUserInfoPage;
            linkToBean.requireLogin = false;
        } else if ("goShare".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGoShare;
            linkToBean.requireLogin = true;
        } else if ("friendShare".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkFriendShare;
            linkToBean.requireLogin = false;
        } else if ("addressManager".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToAddressActivity;
            linkToBean.requireLogin = false;
        } else if ("bindMemberCard".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToBindMemberCard;
            linkToBean.requireLogin = false;
        } else if ("applyAfterSale".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToApplyAfterSale;
            linkToBean.requireLogin = false;
        } else if ("lookupLogistics".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToLookUpLogistics;
            linkToBean.requireLogin = false;
        } else if ("oleActivity".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToFlutterOleActivity;
            linkToBean.requireLogin = false;
        } else if ("pageTemplate".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToPageTemplate;
            linkToBean.requireLogin = false;
        } else if ("couponList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToCouponList;
            linkToBean.requireLogin = false;
        } else if ("orderDetail".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToOrderDetail;
            linkToBean.requireLogin = false;
        } else if ("giftPackageDetail".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGiftPackageDetail;
            linkToBean.requireLogin = false;
        } else if ("giftIndex".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGiftIndex;
            linkToBean.requireLogin = false;
        } else if ("giftDetail".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGiftDetail;
            linkToBean.requireLogin = false;
        } else if ("giftCart".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGiftCart;
            linkToBean.requireLogin = false;
        } else if ("pointMall".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToPointMall;
            linkToBean.requireLogin = false;
        } else if ("giftList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGiftList;
            linkToBean.requireLogin = false;
        } else if ("memberClassDetail".equals(pageType) || "memberActivityClass".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToMemberClassDetailt;
            linkToBean.requireLogin = false;
        } else if ("orderComfirmPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToOrderConfimPage;
            linkToBean.requireLogin = false;
        } else if ("halfIntegral".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToHalfIntegralPage;
            linkToBean.requireLogin = false;
        } else if ("allCoupon".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToAllCouponPage;
            linkToBean.requireLogin = false;
        } else if ("allIntegral".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToAllIntegral;
            linkToBean.requireLogin = false;
        } else if ("signinPage".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToSigninPage;
            linkToBean.requireLogin = false;
        } else if ("groupGoodDetail".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGroupGoodDetailPage;
            linkToBean.requireLogin = false;
        } else if ("groupShoppingList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToGroupShoppingListPage;
            linkToBean.requireLogin = false;
        } else if ("preSaleList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToPreSaleListPage;
            linkToBean.requireLogin = false;
        } else if ("secKillList".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToSeckillListPage;
            linkToBean.requireLogin = false;
        } else if ("pointsProductDetail".equals(pageType) || "pointCommodity".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToSecKillDetailPage;
            linkToBean.requireLogin = false;
        } else if ("memberIndex".equals(pageType)) {
            linkToBean.linkType = OleLinkType.oleLinkToMemberIndexPage;
            linkToBean.requireLogin = false;
        } else if ("memberClassReview".equals(pageType) || "memberReviewClass".equals(pageType)) {
            //会员课程回顾
            linkToBean.linkType = OleLinkType.OleLinkToMemberClassReview;
            linkToBean.requireLogin = false;
        } else if ("memberClassVideoTeaching".equals(pageType) || "videoTeaching".equals(pageType)) {
            //视频课程学习
            linkToBean.linkType = OleLinkType.OleLinkToVideoTeaching;
            linkToBean.requireLogin = false;
        } else if ("videoTeachingList".equals(pageType)) {
            //视频课程列表
            linkToBean.linkType = OleLinkType.OleLinkToVideoTeachingList;
            linkToBean.requireLogin = false;
        } else if ("activitySign".equals(pageType)) {
            //活动签到
            linkToBean.linkType = OleLinkType.OleLinkToActivitySign;
            linkToBean.requireLogin = false;
        } else if ("giftOrderList".equals(pageType)) {
            //会员礼品列表
            linkToBean.linkType = OleLinkType.OleLinkToGiftOrderList;
        } else if ("selectedActivity".equals(pageType)) {
            //精选活动
            linkToBean.linkType = OleLinkType.OleLinkToSelectedActivity;
            linkToBean.requireLogin = false;
        } else if ("selectedAcitivityList".equals(pageType)) {
            //精选活动列表
            linkToBean.linkType = OleLinkType.OleLinkToSelectedAcitivityList;
            linkToBean.requireLogin = false;
        }else if ("wishGoodIndex".equals(pageType)) {
            //缺货登记
            linkToBean.linkType = OleLinkType.OleLinkToWishGoodIndex;
            linkToBean.requireLogin = false;
        }else if ("guidancePage".equals(pageType)) {
            //营养指南
            linkToBean.linkType = OleLinkType.OleLinkToGuidancePage;
            linkToBean.requireLogin = false;
        }else if ("cityListPage".equals(pageType)) {
            //选择城市
            linkToBean.linkType = OleLinkType.OleLinkToCitySelectPage;
            linkToBean.requireLogin = false;
        }else if ("pointDetail".equals(pageType)) {
            //通用积分明细
            linkToBean.linkType = OleLinkType.OLeLinkToPointDetail;
            linkToBean.requireLogin = false;
        }else if ("myPoint".equals(pageType)) {
            //我的积分
            linkToBean.linkType = OleLinkType.OLeLinkToPointMyPoint;
            linkToBean.requireLogin = false;
        } else if ("merchantHome".equals(pageType)) {
            //商户主页
            linkToBean.linkType = OleLinkType.OLeLinkToMerchantHome;
            linkToBean.requireLogin = false;
        } else if ("MiniApp".equals(pageType)) {
            //小程序
            linkToBean.linkType = OleLinkType.OleLinkToMiniApp;
            linkToBean.requireLogin = false;
        } else if ("webSaleActivity".equals(pageType)) {
            linkToBean.linkType = OleLinkType.webSaleActivity;
            linkToBean.requireLogin = false;
        } else {
            // Unrecognised or null pageType values are set to not require login, so LinkToActivity
            // goes straight to its fallback. That fallback posts a generic notification only in
            // notification mode.
            linkToBean.linkType = OleLinkType.OleLinkToTypeUnkown;
            linkToBean.requireLogin = false;
        }
        return linkToBean;
    }

    /**
     * 推送跳转解析方法
     */

    public static OleLinkToBean convertPushToLinkToBean(String pushValue) {
        // Gson returns null for null or empty input, which is handled here by logging and
        // returning null, so callers must check the result. Malformed JSON makes fromJson throw
        // JsonSyntaxException, and nothing in this method catches it. Fields absent from the JSON
        // keep their initialisers, so requireLogin is true before conversion unless the payload
        // sets it.
        Gson gson = new Gson();
        OleLinkToBean bean = gson.fromJson(pushValue, OleLinkToBean.class);
        if (bean == null) {
            Log.i("推送数据解析失败");
            return null;
        }
        // The logged text comes from toString, which includes paramObj but not flutterValue,
        // params or multipleValue.
        Log.i("解析的推送数据是:" + bean.toString());
        return convertToLinkToBean(bean);
    }


    /**
     * @tip 页面跳转
     */
    public void LinkToActivity(Context context, boolean isShowNotice, Object... objects) {

        // The whole dispatch runs inside one try block. Any exception is caught and discarded, and
        // the method then returns without opening anything. Examples are a ClassCastException from
        // the objects varargs, a non-Activity context in the article or share branches, or a
        // missing params object. objects is an optional positional list read only by the article,
        // DM and shop-activity branches.
        try {
            // Checked before any page type. When requireLogin is true and MemberUtils.isLogin()
            // returns false, only LoginActivity is opened or notified. The requested destination
            // is dropped, because that intent carries no extras describing it.
            if (requireLogin && !MemberUtils.isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                // Pattern repeated in most branches: with isShowNotice true, the built Intent is
                // not started. It becomes the tap target of a notification through showNotice, and
                // the early return keeps the direct start below from also running.
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
                return;
            }
            // Two ways to find the product: a non-empty value opens NewOtherProductDetailActivity.
            // Otherwise paramObj's "productId" opens the older ProductDetailActivity. If neither
            // is present, nothing happens and no notification is shown.
            if (OleLinkType.OleLinkToTypeProductDetail.equals(linkType)) {
                String id = getValue();
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, NewOtherProductDetailActivity.class);
                    intent.putExtra("productId", id);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                } else {
                    if (getParamObj() != null && !TextUtils.isEmpty(getParamObj().get("productId"))) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", getParamObj().get("productId"));
                        if (isShowNotice) {
                            showNotice(context, intent);
                            return;
                        }
                        context.startActivity(intent);
                    }
                }
            }else if (OleLinkType.CrvPreSaleProductListActivity.equals(linkType)) {
                // Opens the list screen with no extras. The PreSaleList branch further down builds
                // the same intent, so the pageTypes "CrvPreSaleProductListActivity" and
                // "appPreSaleList" lead to the same screen.
                Intent intent = new Intent();
                intent.setClass(context, CrvPreSaleProductListActivity.class);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.ArticleActivity.equals(linkType)) {
                // param1 carries value as the content id. param2 is true only when type is exactly
                // "other_application"; a null or different type gives false.
                Intent intent = new Intent(context, ArticleDetailActivity.class)
                        .putExtra("param0", 0)
                        .putExtra("param2", "other_application".equals(getType()))
                        .putExtra("param1", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            }else if (OleLinkType.NormalLifeActivity.equals(linkType)) {
                Intent intent = new Intent(context, ArticleDetailActivity.class)
                        .putExtra("param0", 1)
                        .putExtra("param2", "other_application".equals(getType()))
                        .putExtra("param1", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            }else if (OleLinkType.ExperienceActivity.equals(linkType)) {
                Intent intent = new Intent(context, ArticleDetailActivity.class)
                        .putExtra("param0", 2)
                        .putExtra("param2", "other_application".equals(getType()))
                        .putExtra("param1", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            }else if (OleLinkType.ClassDetailActivity.equals(linkType)) {
                //会员课程详情
                Intent intent = new Intent(context, MemberClassDetailActivity.class)
                        .putExtra("param0", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            }else if (OleLinkType.ClassReViewActivity.equals(linkType)) {
                //会员课程活动回顾
                Intent intent = new Intent(context, ActivityRetrospectDetailActivity.class)
                        .putExtra("id", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.NewOleLinkToTypePreProductDetail.equals(linkType)) {
                // Unlike plain product detail, both paths here target the same activity with the
                // same "goodsId" key. The only difference is whether the id comes from value or
                // from paramObj.
                String id = getValue();
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, NewPreProductDetailActivity.class);
                    intent.putExtra("goodsId", id);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                } else {
                    if (getParamObj() != null && !TextUtils.isEmpty(getParamObj().get("goodsId"))) {
                        Intent intent = new Intent(context, NewPreProductDetailActivity.class);
                        intent.putExtra("goodsId", getParamObj().get("goodsId"));
                        if (isShowNotice) {
                            showNotice(context, intent);
                            return;
                        }
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.NewOleLinkToTypeProductDetail.equals(linkType)) {
                String id = getValue();
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(context, NewProductDetailActivity.class);
                    intent.putExtra("goodsId", id);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                } else {
                    if (getParamObj() != null && !TextUtils.isEmpty(getParamObj().get("goodsId"))) {
                        Intent intent = new Intent(context, NewProductDetailActivity.class);
                        intent.putExtra("goodsId", getParamObj().get("goodsId"));
                        if (isShowNotice) {
                            showNotice(context, intent);
                            return;
                        }
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.PreSaleList.equals(linkType)) {
                Intent intent = new Intent();
                intent.setClass(context, CrvPreSaleProductListActivity.class);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTOP.equals(linkType)) {
                // value is sent as the category id and title as the page title. Either may be
                // null, and the extras are put regardless.
                String categoryId = getValue();
                String title = getTitle();
                Intent intent = new Intent();
                intent.setClass(context, TopActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("title", title);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeSearchList.equals(linkType)) {
                // The two modes build different launches. The notification intent carries param0
                // (value) and an empty param1. The direct path goes through
                // ProductListActivity.instance with value, an empty string, two false flags and an
                // empty list. No return is needed because nothing follows in this branch.
                if (isShowNotice) {
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("param0", getValue());
                    intent.putExtra("param1", "");
                    showNotice(context, intent);
                } else {
                    ProductListActivity.instance(context, getValue(), "", false, false, new ArrayList<>());
                }

            } else if (OleLinkType.OleLinkToTypeColumnPage.equals(linkType)) {
                // value is treated as a column id here and passed as "columnId", even when it is
                // empty.
                String id = getValue();
                Intent intent = new Intent();
                intent.setClass(context, ClassifyListActivity.class);
                intent.putExtra("columnId", id);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeWebPage.equals(linkType)) {
                // value is read as a URL for WelComeGiftActivity. The webSaleActivity branch below
                // uses the same extra name with WebSaleActivity.
                Intent intent = new Intent(context, WelComeGiftActivity.class);
                intent.putExtra("url", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToLoginPage.equals(linkType)) {
                Intent intent = new Intent(context, LoginActivity.class);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeArticlePage.equals(linkType)) {
                String id = getValue();
                Intent intent = new Intent();
                intent.setClass(context, SpecialDeatail1Activity2.class);
                intent.putExtra("id", id);
                intent.putExtra("headUrl", "");
                // objects[0], when present, must be a String header image URL. Anything else
                // throws in the cast and the whole call is abandoned by the outer catch. Without
                // it, the "headUrl" extra stays the empty string put just above.
                if (objects.length > 0) {
                    String headUrl = (String) objects[0];
                    intent.putExtra("headUrl", headUrl);
                }
                // In notification mode there is no early return, but nothing else in this branch
                // runs after showNotice, so the effect matches the other branches.
                if (isShowNotice) showNotice(context, intent);
                else {
                    // With a second object, that View becomes the shared element under the
                    // transition name "myitem". With fewer than two objects, a freshly created,
                    // unattached View is used instead. Both paths cast context to Activity, so a
                    // non-Activity context aborts the launch.
                    if (objects.length > 1) {
                        View view = (View) objects[1];
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                ((Activity) context), view, "myitem");

                        context.startActivity(intent, options.toBundle());
                    } else
                        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                                ((Activity) context), new View(context), "myitem").toBundle());
                }
            } else if (OleLinkType.OleLinkToTypeMagzinePage.equals(linkType)) {
                Intent intent = new Intent();
                intent.setClass(context, MagazineActivity.class);
                intent.putExtra("id", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeTrialPage.equals(linkType)) {
                Intent intent = new Intent();
                intent.setClass(context, TrialInfoActivity.class);
                intent.putExtra("activeId", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeTrialReport.equals(linkType)) {
                Intent intent = new Intent(context, TrialDetailActivity.class);
                intent.putExtra("id", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeGoodThingPage.equals(linkType)) {
                Intent intent = new Intent(context, HwDetailActivity.class);
                intent.putExtra("imgLinkTo", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToLivePage.equals(linkType)) {
                // TODO 直播跳转

            } else if (OleLinkType.OleLinkToIndexPage.equals(linkType)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("index", 0);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeDiscountCoupon.equals(linkType)) {
                Intent intent = new Intent(context, CouponActivity.class);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeOrderDetail.equals(linkType)) {
                // Push-style order detail needs paramObj with both "orderId" and "orderstate"
                // non-empty; if either is missing no screen opens. The oleLinkToOrderDetail branch
                // further down reads the id from value instead.
                if (getParamObj() == null) {
                    return;
                }
                String id = getParamObj().get("orderId");
                String status = getParamObj().get("orderstate");
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(status)) {
                    Intent intent = new Intent(context, OrderInfoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("status", status);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeTrialApplyDetail.equals(linkType)) {
                if (getParamObj() == null) {
                    return;
                }
                // The "activityType" entry from paramObj is passed to the screen under the extra
                // name "productObjId". Both it and "activityId" must be non-empty for anything to
                // open.
                String activeId = getParamObj().get("activityId");
                String productObjId = getParamObj().get("activityType");
                if (!TextUtils.isEmpty(activeId) && !TextUtils.isEmpty(productObjId)) {
                    Intent intent = new Intent(context, TrialProductDetilActivity.class);
                    intent.putExtra("productObjId", productObjId);
                    intent.putExtra("activeId", activeId);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeRefundSuccess.equals(linkType)) {
                if (getParamObj() == null) {
                    return;
                }
                // Requires paramObj with a non-empty "returnOrderAliasCode", which is sent to
                // ReturnDetailActivity as param0.
                String returnOrderAliasCode = getParamObj().get("returnOrderAliasCode");
                if (!TextUtils.isEmpty(returnOrderAliasCode)) {
                    Intent intent = new Intent(context, ReturnDetailActivity.class);
                    intent.putExtra("param0", returnOrderAliasCode);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeRefundDetail.equals(linkType)) {
                if (getParamObj() == null) {
                    return;
                }

                String refundId = getParamObj().get("refundId");//退款的
                String refundType = getParamObj().get("refundType");
                String returnOrderId = getParamObj().get("returnOrderId");//退货的
                // refundType chooses the screen. For example, paramObj {refundType: "return",
                // returnOrderId: "R1"} opens ReturnDetailActivity with param0 "R1". Any other
                // refundType, including null, uses refundId with RefundDetailActivity. The id of
                // the branch not taken is ignored.
                if ("return".equals(refundType)) {
                    if (!TextUtils.isEmpty(returnOrderId)) {
                        Intent intent = new Intent(context, ReturnDetailActivity.class);
                        intent.putExtra("param0", returnOrderId);
                        if (isShowNotice) {
                            showNotice(context, intent);
                            return;
                        }
                        context.startActivity(intent);
                    }
                } else {
                    if (!TextUtils.isEmpty(refundId)) {
                        Intent intent = new Intent(context, RefundDetailActivity.class);
                        intent.putExtra("param0", refundId);
                        if (isShowNotice) {
                            showNotice(context, intent);
                            return;
                        }
                        context.startActivity(intent);
                    }
                }
            } else if (OleLinkType.OleLinkToTypeMessage.equals(linkType)) {
                // System messages open the same screen used for logistics messages, told by the
                // "message_type" extra value "notice" to show notices.
                Intent intent = new Intent(context, LogisticsHelperActivity.class);
                intent.putExtra("message_type", "notice");
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeHwDetail.equals(linkType)) {
//没有id时跳转到单品专题列表
                if (getParamObj() == null) {
                    return;
                }

                // The theme-list fallback applies only when paramObj exists but lacks
                // "activityId". A null paramObj returns above without opening anything.
                String acitivityId = getParamObj().get("activityId");
                if (!TextUtils.isEmpty(acitivityId)) {
                    Intent intent = new Intent(context, HwDetailActivity.class);
                    intent.putExtra("imgLinkTo", acitivityId);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, HwThemeListActivity.class);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }

            } else if (OleLinkType.OleLinkToTypeTrialDetail.equals(linkType)) {

                if (getParamObj() == null) {
                    return;
                }

                // The same split as the HwDetail branch: a non-empty activityId opens
                // TrialInfoActivity, otherwise TrialListActivity opens. A null paramObj opens
                // neither.
                String activityId = getParamObj().get("activityId");
                if (!TextUtils.isEmpty(activityId)) {
                    Intent intent = new Intent(context, TrialInfoActivity.class);
                    intent.putExtra("activeId", activityId);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TrialListActivity.class);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }
            } else if (OleLinkType.webSaleActivity.equals(linkType)) {
                Intent intent = new Intent(context, WebSaleActivity.class);
                intent.putExtra("url", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeLogisticsDetail.equals(linkType)) {
                if (getParamObj() == null) {
                    return;
                }

                String orderId = getParamObj().get("orderId");
                String orderStatus = getParamObj().get("orderstate");

                // Both entries must be non-empty to open the screen, although only orderId is
                // passed on as param0.
                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderStatus)) {
                    Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                    intent.putExtra("param0", orderId);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToTypeDmPage.equals(linkType)) {
                Intent intent = new Intent(context, EDMDetailActivity.class);
                intent.putExtra("imgLinkTo", getValue());
                // objects[0] supplies the page title when given, otherwise the empty string. The
                // shop-activity branch below is identical except that "from" is "store_activity"
                // instead of "dm".
                if (objects.length > 0) {
                    intent.putExtra("title", (String) objects[0]);
                } else {
                    intent.putExtra("title", "");
                }
                intent.putExtra("from", "dm");
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeflashPage.equals(linkType)) {
                Intent intent = new Intent(context, QuickBuySelectionListActivity.class);
                String seckillFloorId = getValue();
                // The "floorProductId" extra is added only for a non-empty value. With no id the
                // list opens without it.
                if (!TextUtils.isEmpty(seckillFloorId)) {
                    intent.putExtra("floorProductId", seckillFloorId);
                }
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.OleLinkToTypeshopactivity.equals(linkType)) {
                Intent intent = new Intent(context, EDMDetailActivity.class);
                intent.putExtra("imgLinkTo", getValue());
                if (objects.length > 0) {
                    intent.putExtra("title", (String) objects[0]);
                } else {
                    intent.putExtra("title", "");
                }
                intent.putExtra("from", "store_activity");
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);

            } else if (OleLinkType.OleLinkToTypeTryOut.equals(linkType)) {
                // This branch and the two after it build a plain Intent with no extras and differ
                // only in the target activity.
                if (isShowNotice) {
                    Intent intent = new Intent(context, TrialAndEvaListActivity.class);
                    showNotice(context, intent);
                } else {
                    context.startActivity(new Intent(context, TrialAndEvaListActivity.class));
                }
            } else if (OleLinkType.OleLinkToTypeGoodProducts.equals(linkType)) {
                if (isShowNotice) {
                    Intent intent = new Intent(context, GoodProductListActivity.class);
                    showNotice(context, intent);
                } else {
                    context.startActivity(new Intent(context, GoodProductListActivity.class));
                }
            } else if (OleLinkType.OleLinkToExperienceListPage.equals(linkType)) {
                if (isShowNotice) {
                    Intent intent = new Intent(context, ExperienceListActivity.class);
                    showNotice(context, intent);
                } else {
                    context.startActivity(new Intent(context, ExperienceListActivity.class));
                }
            } else if (OleLinkType.oleLinkToFindPage.equals(linkType)) {
                // Tab switches are only posted as EventBus string events, with no Intent.
                // isShowNotice is ignored, so in notification mode nothing is shown, and whatever
                // handles the event decides what happens.
                EventBus.getDefault().post("tab_find");
            } else if (OleLinkType.oleLinkToHomePage.equals(linkType)) {
                EventBus.getDefault().post("tab_home");
            } else if (OleLinkType.oleLinkToMarketPage.equals(linkType)) {
                EventBus.getDefault().post("tab_market");
            } else if (OleLinkType.oleLinkToUserInfoPage.equals(linkType)) {
                // 个人中心不做跳转
            } else if (OleLinkType.oleLinkToMyOrderPage.equals(linkType)) {
                if (isShowNotice) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    showNotice(context, intent);
                } else {
                    context.startActivity(new Intent(context, MyOrderActivity.class));
                }
            } else if (OleLinkType.oleLinkToOrderListPage.equals(linkType)) {
                // The intent is always built. The position and order-type extras are added only
                // when type is "flutter", so other links open the order list with no extras.
                Intent intent = new Intent(context, MyOrderActivity.class);
                if ("flutter".equals(type)) {
                    String position = ((HashMap<String, String>)flutterValue).get("orderState");
                    int page = 0;
                    // Maps the tab label to a page index. For example, "待发货" gives 2 and "待签收"
                    // gives 3, and any unlisted label falls to default 0, the same as "全部".
                    switch (position) {
                        case "全部":
                            page = 0;
                            break;
                        case "待发货":
                            page = 2;
                            break;
                        case "待评价":
                            page = 4;
                            break;
                        case "待签收":
                            page = 3;
                            break;
                        case "代付款":
                            page = 1;
                            break;
                        default:
                            page = 0;
                    }
                    String orderType = ((HashMap<String, String>) flutterValue).get("orderType");
                    String orderTitle;
                    // Only the exact label "超市" selects "mallOrder". Every other order type gets
                    // "integralMallOder", with that exact spelling as the extra value.
                    switch(orderType){
                        case "超市" :
                            orderTitle = "mallOrder";
                            break;
                        default:
                            orderTitle = "integralMallOder";

                    }
                    intent.putExtra("position", page);
                    intent.putExtra("orderTypeTip", orderTitle);
                }

                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.oleLinkToGoShare.equals(linkType)) {
                // Casts context to BaseActivity and shares redirectUrl directly. All callbacks are
                // empty, so the share outcome is ignored, and isShowNotice has no effect in this
                // branch.
                String shareTitle = getParams().getShareTitle();
                String imgUrl = getParams().getImgUrl();
                String desc = getParams().getDesc();
                String redirectUrl = getParams().getRedirectUrl();
                UmengUtils.shareUrl((BaseActivity) context, shareTitle, desc, redirectUrl, imgUrl, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(UmengUtils.ShareType shareType) {

                    }

                    @Override
                    public void onError(UmengUtils.ShareType shareType, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType shareType) {

                    }

                    @Override
                    public void onResult(UmengUtils.ShareType shareType) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            } else if (OleLinkType.oleLinkFriendShare.equals(linkType)) {
                String shareTitle = getParams().getShareTitle();
                String imgUrl = getParams().getImgUrl();
                String desc = getParams().getDesc();

                // Builds the share target instead of using params.redirectUrl. A PageTypeBean with
                // pageType "goShare" and the current user id as value is turned into JSON, encoded
                // to UTF-8 bytes and then Base64. The result is appended to fetchShareUrl()
                // followed by "shareJump/".
                PageTypeBean bean = new PageTypeBean();
                bean.pageType = "goShare";
                bean.value = OleCacheUtils.fetchUserId();
                String url;
                try {
                    // Every Java platform must support UTF-8, so the catch is not expected to run.
                    // If it did, url would be null and the concatenation below would append the
                    // text "null".
                    url = Base64.encode(new Gson().toJson(bean).getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    url = null;
                }
                String shareUrl = OleCacheUtils.fetchShareUrl() + "shareJump/" + url;
                // Here context is cast only to Activity, not BaseActivity as in goShare. Like
                // goShare, it ignores isShowNotice and every callback.
                UmengUtils.shareUrl((Activity) context, shareTitle, desc, shareUrl, imgUrl, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(UmengUtils.ShareType shareType) {

                    }

                    @Override
                    public void onError(UmengUtils.ShareType shareType, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType shareType) {

                    }

                    @Override
                    public void onResult(UmengUtils.ShareType shareType) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });

            } else if (OleLinkType.oleLinkToAddressActivity.equals(linkType)) {
                // The "from_page" extra is fixed to "flutter" whatever the link's type field
                // holds.
                Intent intent = new Intent(context, GoodsAddressActivity.class);
                intent.putExtra("from_page", "flutter");
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.oleLinkToBindMemberCard.equals(linkType)) {
                // Delegated entirely to MemberUtils. isShowNotice is not consulted, so no
                // notification is built.
                MemberUtils.pushBindCardVc(context);
            } else if (OleLinkType.oleLinkToApplyAfterSale.equals(linkType)) {
                Intent intent = new Intent(context, AfterSaleActivity.class);
                intent.putExtra("param1", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.oleLinkToLookUpLogistics.equals(linkType)) {
                // Opens the same screen as the push logistics branch, but takes the order id
                // straight from value with no emptiness check.
                Intent intent = new Intent(context, LogisticsDetailsActivity.class);
                intent.putExtra("param0", getValue());
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.oleLinkToCouponList.equals(linkType)) {
                Intent intent = new Intent(context, NewCouponManagerActivity.class);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.oleLinkToOrderDetail.equals(linkType)) {
                // The order id comes from value, and status is always "-1", unlike the push-style
                // order detail, which supplies a real "orderstate".
                Intent intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("id", getValue());
                intent.putExtra("status", "-1");
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            } else if (OleLinkType.oleLinkToOrderConfimPage.equals(linkType)) {
                Intent intent = new Intent(context, NewConfirmOrderActivity.class);
                if (isShowNotice) {
                    showNotice(context, intent);
                    return;
                }
                context.startActivity(intent);
            }else if (OleLinkType.OleLinkToCitySelectPage.equals(linkType)) {
                // Like the tab switches, this only posts an EventBus string and never builds an
                // Intent, so notification mode does nothing.
                EventBus.getDefault().post("selectCity");
            }else if (OleLinkType.OLeLinkToMerchantHome.equals(linkType)) {
                String sm_code = getValue();
                // value is sent as "storeId". An empty or null value opens nothing and shows no
                // notification.
                if(!TextUtils.isEmpty(sm_code)){
                    Intent intent = new Intent(context, MerchantHomeActivity.class);
                    intent.putExtra("storeId", sm_code);
                    if (isShowNotice) {
                        showNotice(context, intent);
                        return;
                    }
                    context.startActivity(intent);
                }
            } else if (OleLinkType.OleLinkToMiniApp.equals(linkType)) {
                // Hands the whole object to WechatUtil.jumpMiniApp, which reads whatever fields it
                // needs. isShowNotice is ignored.
                WechatUtil.jumpMiniApp(this);
            } else {
                // Reached by any linkType without its own branch above, including
                // OleLinkToTypeUnkown, a null linkType, and constants such as oleLinkToGiftIndex.
                // Only notification mode does anything: it posts the title and description with no
                // tap target. A direct call does nothing.
                if (isShowNotice) {
                    showNotice(context, getTitle(), getDesc());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT. PendingIntent matching by Intent.filterEquals
     * ignores extras, so two notifications for the same activity share one PendingIntent. The
     * later call replaces the extras of the earlier one, and tapping either opens with the latest
     * extras.
     */
    private void showNotice(Context context, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(context);
        notificationUtils.sendNotification(getTitle(), getDesc(), pendingIntent);
    }

    /**
     * Fallback for links with no destination. An empty or null title or description is replaced by
     * a fixed placeholder message, and null is passed as the tap intent.
     */
    private void showNotice(Context context, String title, String desc) {
        String title_t = TextUtils.isEmpty(title) ? "您收到一条推送" : title;
        String desc_d = TextUtils.isEmpty(desc) ? "您收到一条推送" : desc;
        NotificationUtils notificationUtils = new NotificationUtils(context);
        notificationUtils.sendNotification(title_t, desc_d, null);
    }

    // Getter Setter方法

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

    /**
     * Meaningful after convertToLinkToBean: it then reflects the per-type rule chosen there, or
     * the untouched default of true for types that set nothing.
     */
    public boolean isRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * The meaning of value depends on linkType. It is a product or goods id for the detail pages,
     * a URL for webPage and webSaleActivity, a category id for OleLinkToTOP, a column id for
     * columnPage and a store id for merchantHome.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Compared against "flutter" in the order-list branch and "other_application" in the article
     * branches. Other values have no effect in the code shown.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Used for the push log line. It covers the string fields, linkType, requireLogin and
        // paramObj, but omits flutterValue, params and multipleValue.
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

    /**
     * Key-value data for push-style links. The keys read are productId, goodsId, orderId,
     * orderstate, activityId, activityType, returnOrderAliasCode, refundId, refundType and
     * returnOrderId. Most branches that depend on it return early when it is null.
     */
    private HashMap<String, String> paramObj;

    public HashMap<String, String> getParamObj() {
        return paramObj;
    }

    public void setParamObj(HashMap<String, String> paramObj) {
        this.paramObj = paramObj;
    }

    public MultipleValue getMultipleValue() {
        return multipleValue;
    }

    public void setMultipleValue(MultipleValue multipleValue) {
        this.multipleValue = multipleValue;
    }

    /**
     * Pairs a category id with a name. It is Serializable like the outer class, so it is written
     * along with it.
     */
    public static class MultipleValue implements Serializable{
        private String  categoryId;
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
}
