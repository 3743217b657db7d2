/*
 * Turns each service call into one network request and hands it to the single BaseRequestInterface
 * built in the constructor. Most methods build a parameter map. RequestParamsUtils wraps that map
 * in a RequestData keyed by a gateway method id, and request is then called with the class the
 * reply is parsed into plus a trailing boolean flag. A smaller set skips the gateway: get fetches
 * fixed URLs, upload posts files, and the URL form of request posts to invoice, comment-like and
 * cart-add endpoints. Calls that take a single String pass it through body and json, so JSON text
 * goes out as structure. HttpParams pass through params, which turns them into plain map entries.
 * The only state is the request interface, so calls have no required order and none depend on one
 * another.
 */
package com.bellaza.ole.base;

import android.text.TextUtils;

import com.bellaza.ole.classfiy.model.ProductClassfiyResult;
import com.bellaza.ole.home.model.AlterInfoResponse;
import com.bellaza.ole.home.model.AppScanLinkToData;
import com.bellaza.ole.home.model.BarCodeResponseData;
import com.bellaza.ole.home.model.BarResponseData;
import com.bellaza.ole.home.model.CheckLocationData;
import com.bellaza.ole.home.model.ClassifyInfoResult;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.GetServiceAgreementResponse;
import com.bellaza.ole.home.model.GoodsArrayResponse;
import com.bellaza.ole.home.model.HWBean;
import com.bellaza.ole.home.model.HomeMenuResponseData;
import com.bellaza.ole.home.model.ImageListData;
import com.bellaza.ole.home.model.InitLocationResultData;
import com.bellaza.ole.home.model.LocationResultData;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.home.model.NewHomePageResponse;
import com.bellaza.ole.home.model.RegionsResponseData;
import com.bellaza.ole.home.model.RewardInfoResult;
import com.bellaza.ole.home.model.RootBean;
import com.bellaza.ole.home.model.SYBean;
import com.bellaza.ole.home.model.ShopCodeResponse;
import com.bellaza.ole.home.model.TrialReportResultBean;
import com.bellaza.ole.home.model.TryUserResopnse;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.information.model.CheckCouponListResult;
import com.bellaza.ole.information.model.FindResult;
import com.bellaza.ole.information.model.InfoBean;
import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.information.model.NewCouponListResult;
import com.bellaza.ole.information.model.SpecialCommentInfoResultBean;
import com.bellaza.ole.information.model.SpecialDerailResult;
import com.bellaza.ole.invitation.model.InvitationDialogResponse;
import com.bellaza.ole.invitation.model.InvitationInfoResponse;
import com.bellaza.ole.invitation.model.InvitationRecordResponse;
import com.bellaza.ole.login.model.LoginResultBean;
import com.bellaza.ole.login.model.QuickLoginResultBean;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.net.RequestData;
import com.bellaza.ole.pay.model.CheckGiftCardPasswordData;
import com.bellaza.ole.pay.model.GetCouponListResponse;
import com.bellaza.ole.pay.model.GiftCardListData;
import com.bellaza.ole.pay.model.OrderConfirmInfoData;
import com.bellaza.ole.pay.model.OrderInfoResponse;
import com.bellaza.ole.pay.model.PayMethodListData;
import com.bellaza.ole.pay.model.RemarksListData;
import com.bellaza.ole.pay.model.SelfDeliveryTimeData;
import com.bellaza.ole.pay.model.StoreMerchantData;
import com.bellaza.ole.pay.model.TimeResponse;
import com.bellaza.ole.personalcenter.model.ActiveHrtMemberResultData;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.personalcenter.model.AfterSaleDetailResult;
import com.bellaza.ole.personalcenter.model.BindTelephoneData;
import com.bellaza.ole.personalcenter.model.CollectionFolderListData;
import com.bellaza.ole.personalcenter.model.CollectionGoodsFolderListData;
import com.bellaza.ole.personalcenter.model.CollectionGoodsListData;
import com.bellaza.ole.personalcenter.model.CollectionInfoListResponse;
import com.bellaza.ole.personalcenter.model.CollectionResultData;
import com.bellaza.ole.personalcenter.model.CouponGiftResponse;
import com.bellaza.ole.personalcenter.model.CouponResponseData;
import com.bellaza.ole.personalcenter.model.DeliveryPointData;
import com.bellaza.ole.personalcenter.model.DynaCodeResponse;
import com.bellaza.ole.personalcenter.model.GetCardByCodeReponse;
import com.bellaza.ole.personalcenter.model.LogisticsResponse;
import com.bellaza.ole.personalcenter.model.MessageListData;
import com.bellaza.ole.personalcenter.model.MyAllWishListResponse;
import com.bellaza.ole.personalcenter.model.MyWishListResponse;
import com.bellaza.ole.personalcenter.model.OrderInfoReslt;
import com.bellaza.ole.personalcenter.model.OrderListResponse;
import com.bellaza.ole.personalcenter.model.PointResponseData;
import com.bellaza.ole.personalcenter.model.RefundDetailResult;
import com.bellaza.ole.personalcenter.model.RefundListResponse;
import com.bellaza.ole.personalcenter.model.RefundOrderListResponse;
import com.bellaza.ole.personalcenter.model.SaleReturnOrderListResponse;
import com.bellaza.ole.personalcenter.model.SelfDeliveryCodeData;
import com.bellaza.ole.personalcenter.model.SelfDeliveryCodeListData;
import com.bellaza.ole.personalcenter.model.SfRouteBean;
import com.bellaza.ole.personalcenter.model.SubmitUserInfoResponse;
import com.bellaza.ole.personalcenter.model.TrackBeanResponseData;
import com.bellaza.ole.personalcenter.model.UnbindMemberInfoResultBean;
import com.bellaza.ole.personalcenter.model.UserInfoResultBean;
import com.bellaza.ole.personalcenter.model.WishShoppingCarResponse;
import com.bellaza.ole.personalcenter.model.WishsDetailResponse;
import com.bellaza.ole.preSale.model.PreSaleProductListResponseData;
import com.bellaza.ole.register.model.BindMemberInfoResultBean;
import com.bellaza.ole.register.model.CheckMemberByMobileInfoResultBean;
import com.bellaza.ole.register.model.RegisterMemberInfoResultBean;
import com.bellaza.ole.register.model.SendMsgCodeInfoResultBean;
import com.bellaza.ole.register.model.ShopInfoResultBean;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.shopping.model.CartCountResponseData;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.EvaluateInfoResult;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.HotSearchBean;
import com.bellaza.ole.shopping.model.JsonsRootBean;
import com.bellaza.ole.shopping.model.PreSaleResult;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;
import com.bellaza.ole.shopping.model.ProductResponseData;
import com.bellaza.ole.shopping.model.ProductSaleInfoData;
import com.bellaza.ole.shopping.model.RecommendProductsResponseData;
import com.bellaza.ole.shopping.model.RefundBean;
import com.bellaza.ole.shopping.model.SearchProductResponse;
import com.bellaza.ole.shopping.model.TrialReportInfoData;
import com.bellaza.ole.shopping.model.ZanBean;
import com.bellaza.ole.supermarket.model.ClassifyListResult;
import com.bellaza.ole.supermarket.model.CommentBean;
import com.bellaza.ole.supermarket.model.CommentListBean;
import com.bellaza.ole.supermarket.model.EDMData;
import com.bellaza.ole.supermarket.model.GoodProductData;
import com.bellaza.ole.supermarket.model.MarketHomeChoicenessData;
import com.bellaza.ole.supermarket.model.MarketHomeClassifyData;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.MerChantRegionResponse;
import com.bellaza.ole.supermarket.model.NewFloorResult;
import com.bellaza.ole.supermarket.model.NoticeListResponse;
import com.bellaza.ole.supermarket.model.QuickBuyData;
import com.bellaza.ole.supermarket.model.StoreData;
import com.bellaza.ole.supermarket.model.StoreDetailData;
import com.bellaza.ole.supermarket.model.StoreHomeData;
import com.bellaza.ole.trial.model.EvaluationDetailResponse;
import com.bellaza.ole.trial.model.EvaluationListResponse;
import com.bellaza.ole.trial.model.TrialAndEvaInfoResponse;
import com.bellaza.ole.trial.model.TrialInfoResult;
import com.bellaza.ole.trial.model.TrialItemResponse;
import com.bellaza.ole.trial.model.TrialProductDetilResult;
import com.bellaza.ole.trial.model.TrialReportGoodsListData;
import com.bellaza.ole.trial.model.TrialReportInputResponse;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.IService;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.cart.model.CheckCartInfoResponseData;
import com.bellaza.ole.home.model.ArticleDetailResponse;
import com.bellaza.ole.home.model.ArticleListResponse;
import com.bellaza.ole.home.model.CheckOutBean;
import com.bellaza.ole.home.model.DocumentsResponse;
import com.bellaza.ole.home.model.EnterShopResponseData;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberOpenCardResultBean;
import com.bellaza.ole.home.model.NearAddressResponseData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.home.model.NewFloorName;
import com.bellaza.ole.home.model.PreCodeResponse;
import com.bellaza.ole.login.model.RegisterProviceResultBean;
import com.bellaza.ole.memberclass.model.ActivityApplyCheckResponse;
import com.bellaza.ole.memberclass.model.ActivityApplyPageResponse;
import com.bellaza.ole.memberclass.model.ActivityContentDetailResponse;
import com.bellaza.ole.memberclass.model.ActivityTImePickerResponse;
import com.bellaza.ole.memberclass.model.CityListResponse;
import com.bellaza.ole.memberclass.model.ContentCommentResponse;
import com.bellaza.ole.memberclass.model.CouponListResponse;
import com.bellaza.ole.memberclass.model.DocumentResponse;
import com.bellaza.ole.memberclass.model.MemberActivityDetailResponse;
import com.bellaza.ole.memberclass.model.MemberActivityReviewDetailResponse;
import com.bellaza.ole.memberclass.model.MemberActivityReviewResponse;
import com.bellaza.ole.memberclass.model.MemberActivityShopResponse;
import com.bellaza.ole.memberclass.model.MemberCenterVisualResponse;
import com.bellaza.ole.memberclass.model.MemberClassVideoResponse;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.memberclass.model.MemberClubCommentResponse;
import com.bellaza.ole.memberclass.model.MemberClubResponse;
import com.bellaza.ole.memberclass.model.MemberClubReviewResponse;
import com.bellaza.ole.memberclass.model.MemberClubVideoResponse;
import com.bellaza.ole.memberclass.model.MemberSignResponse;
import com.bellaza.ole.memberclass.model.MemberSignResultResponse;
import com.bellaza.ole.memberclass.model.PreSaleProductResponse;
import com.bellaza.ole.memberclass.model.SearchPointGoodsResponseData;
import com.bellaza.ole.memberclass.model.ShopListResponse;
import com.bellaza.ole.merchant.model.CategoryResponseData;
import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.merchant.model.MerchantActivityInfoResponseData;
import com.bellaza.ole.merchant.model.MerchantAfterSaleAmountResponseData;
import com.bellaza.ole.merchant.model.MerchantAfterSaleGoodsResponseData;
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderDetailResponseData;
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderListResponseData;
import com.bellaza.ole.merchant.model.MerchantConfigResponseData;
import com.bellaza.ole.merchant.model.MerchantInvoiceInfoResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderDetailResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderListResponseData;
import com.bellaza.ole.merchant.model.MerchantProductSearchResponseData;
import com.bellaza.ole.merchant.model.MerchantSearchResponseData;
import com.bellaza.ole.merchant.model.MerchantStoreInfoResponseData;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryResponseData;
import com.bellaza.ole.merchant.model.SearchGoodsResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.order.model.PickUpCodeResponseData;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.pay.model.PayOpenOrderResponseData;
import com.bellaza.ole.pay.model.PayTypeBean;
import com.bellaza.ole.pay.model.TimeAndStoreResponse;
import com.bellaza.ole.personalcenter.model.ConpusData;
import com.bellaza.ole.personalcenter.model.ConpusDetailResponse;
import com.bellaza.ole.personalcenter.model.DynamicCodeResponse;
import com.bellaza.ole.personalcenter.model.OleAfterSaleAmountResponseData;
import com.bellaza.ole.personalcenter.model.OleAfterSaleGoodsResponseData;
import com.bellaza.ole.personalcenter.model.OleAfterSaleReasonResponse;
import com.bellaza.ole.personalcenter.model.OleAfterSalesDetailResponse;
import com.bellaza.ole.personalcenter.model.OleAfterSalesResponse;
import com.bellaza.ole.personalcenter.model.OleApplyAfterSaleResultResponse;
import com.bellaza.ole.personalcenter.model.OleInvoiceInfoResponse;
import com.bellaza.ole.personalcenter.model.OleOrderDetailResponse;
import com.bellaza.ole.personalcenter.model.OleOrderListResponse;
import com.bellaza.ole.personalcenter.model.OleOrderPickUpCodeResponse;
import com.bellaza.ole.personalcenter.model.OleUploadFileResponse;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeResponse;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeSwitchResponse;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleAmountResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleGoodsResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderDetailResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderListResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderDetailResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderListResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleProductListResponseData;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.PreBuyNewResponseData;
import com.bellaza.ole.shopping.model.PreGoodsRespose;
import com.bellaza.ole.shopping.model.TopData;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.MarketCategoriesResopnse;
import com.bellaza.ole.supermarket.model.NewCityResponse;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.supermarket.model.PreFloorResult;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.wallet.modle.PointDetailResponse;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.utils.RequestParamsUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 集中维护所有请求，并返回结果
 */
public class ServiceImpl implements IService {

    /**
     * 网关地址：every crv.ole request built with RequestParamsUtils is posted here by
     * RequestInterfaceImpl, beside the fixed appi, app_api and einvoice URLs below.
     */
    public static final String GATEWAY_URL = "https://appi.shop.example/oleMobileApi/server/gateway";

    /**
     * The one transport every method delegates to. It is assigned only in the constructor and no
     * other method writes it, so every request made through one ServiceImpl goes through the same
     * instance. The field is not final, but nothing here reassigns it, and no method checks it for
     * null because the constructor always sets it first.
     */
    private BaseRequestInterface requestInterface;

    /**
     * Each new ServiceImpl builds its own RequestInterfaceImpl directly; there is no parameter or
     * setter to supply a different transport, so changing the transport means changing this line.
     */
    public ServiceImpl() {
        requestInterface = new RequestInterfaceImpl();
    }

    /**
     * Sends the caller's map as is to the appV2 user.login gateway method, and the callback
     * receives a LoginResultBean. logIn(String) further down posts to the same method id through
     * body, so a change to the id or to the result class has to be made in both overloads.
     */
    @Override
    public void logIn(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV2.user.login");
        // The trailing false is the value almost every method passes. Only getOleMarketHome and
        // getOleMarketHomeDD pass true, and getTrialReportGoodsList forwards its caller's isCache
        // argument in this position.
        requestInterface.request(requestData, LoginResultBean.class, callback,false);
    }

    /**
     * Posts to an h5V4 template method rather than a user method, yet parses the reply into the
     * same LoginResultBean as the login calls. Any change to that bean therefore affects this call
     * as well.
     */
    @Override
    public void mergeUserInfo(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.h5V4.template.mergeUserInfo");
        requestInterface.request(requestData, LoginResultBean.class, callback,false);
    }

    /**
     * Targets the older user.openLogin id. openLogin further down targets the appV3 user.openLogin
     * id instead, and both read the reply as LoginResultBean, so callers choose the backend
     * version by choosing the method.
     */
    @Override
    public void logInOther(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.openLogin");
        requestInterface.request(requestData, LoginResultBean.class, callback,false);
    }

    /**
     * End point of the three autoLogIn overloads. autoLogIn(callback) reads the stored token,
     * autoLogIn(String) wraps it as a one-entry map under token, and both arrive here, so this is
     * the only place the auto-login method id is written.
     */
    @Override
    public void autoLogIn(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.autoLogin");
        requestInterface.request(requestData, LoginResultBean.class, callback, false);
    }

    /**
     * Also reached from bindPushCliendId(String), which wraps the client id under the key
     * clientId. The reply is read only as BaseResponseData, so the callback gets status fields and
     * no typed payload.
     */
    @Override
    public void bindPushClientId(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.bindClientId");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Takes an Object rather than a Map, so a bean or any other object can be passed and is handed
     * to the Object overload of getRequestData. The method id uses an underscore where most ids
     * use a dot, and it is sent exactly as written.
     */
    @Override
    public void checkCode(Object object, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance()
                .getRequestData(object, "crv.ole.sms_checkPhoneCode");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Sends the caller's map to the user.smsPwdReset method. The reply is plain BaseResponseData,
     * so only success or failure reaches the callback.
     */
    @Override
    public void smsResetPwd(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.smsPwdReset");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * The password reset that follows; like smsResetPwd it expects BaseResponseData, and the two
     * are independent calls with no shared state here.
     */
    @Override
    public void resetPwd(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance()
                .getRequestData(paraMap, "crv.ole.user.resetPassword");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Fetches the user-center summary as UserCenterData. getUserInfo below targets a different
     * method id and bean, so the two screens' data can change independently.
     */
    @Override
    public void getUserCenterInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.getUserCenter");
        requestInterface.request(requestData, UserCenterData.class, callback, false);
    }

    /**
     * Reads the profile through user.getUserInfo into UserInfoResultBean. submitUserInfo writes
     * through a different method id and reads a different result class.
     */
    @Override
    public void getUserInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.getUserInfo");
        requestInterface.request(requestData, UserInfoResultBean.class, callback, false);
    }

    /**
     * Object overload of the profile update. The object goes to the Object overload of
     * getRequestData, while submitUserInfo(String) further down wraps its text under the key req
     * through body; both post to user.updateUserInfo.
     */
    @Override
    public void submitUserInfo(Object object, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(object, "crv.ole.user.updateUserInfo");
        requestInterface.request(requestData, SubmitUserInfoResponse.class, callback, false);
    }

    /**
     * Lists addresses through the appV4 address list method. deleteAddress below uses an appV3 id,
     * so list and delete are on different backend versions.
     */
    @Override
    public void getUserInfoAddress(Object object, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(object, "crv.ole.appV4.address.getAddressList");
        requestInterface.request(requestData, AddressListData.class, callback, false);
    }

    /**
     * Deletes through the appV3 address delete method. The object is passed untouched, so its
     * fields decide which address is removed.
     */
    @Override
    public void deleteAddress(Object object, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(object, "crv.ole.appV3.address.deleteAddress");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Uses upload rather than the gateway, with the file list handed over unchanged. The same
     * upload URL also serves oleFilesUpload, which appends a type query, and uploadPicToCrv; each
     * of the three reads the reply into a different class.
     */
    @Override
    public void uploadImage(List files, BaseRequestCallback callback) {
        requestInterface.upload("https://appi.shop.example/oleMobileApi/server/util/uploadImage.jsx", files, ImageListData.class,
                callback);
    }

    /*成员相关*/
    @Override
    public void checkMemberByMobile(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.checkMemberInfoByMobile");
        // Looks up member data by mobile number and reads the reply as
        // CheckMemberByMobileInfoResultBean. The caller's map is forwarded without adding any key.
        requestInterface.request(requestData, CheckMemberByMobileInfoResultBean.class, callback, false);
    }

    /**
     * Registers through user.register and returns RegisterMemberInfoResultBean. No fields are
     * added here, so the caller's map must already hold everything the method expects.
     */
    @Override
    public void registerMember(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.user.register");
        requestInterface.request(requestData, RegisterMemberInfoResultBean.class, callback, false);
    }

    /**
     * Binds member information and reads BindMemberInfoResultBean. It sits beside unBindMember,
     * which uses a different method id and result class.
     */
    @Override
    public void bindMemberInfo(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.bindingMemberInfo");
        requestInterface.request(requestData, BindMemberInfoResultBean.class, callback, false);
    }

    /**
     * Map overload of card opening. It reads the reply as UnbindMemberInfoResultBean, the same
     * class unBindMember uses, and openMemberCard(String) further down sends to the same method id
     * through body.
     */
    @Override
    public void openMemberCard(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.openMemberCard");
        requestInterface.request(requestData, UnbindMemberInfoResultBean.class, callback, false);
    }

    /**
     * Fetches the shop list through member.getShopInfo into ShopInfoResultBean, forwarding the map
     * unchanged.
     */
    @Override
    public void getShopList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.getShopInfo");
        requestInterface.request(requestData, ShopInfoResultBean.class, callback, false);
    }

    /**
     * Activates the member record through member.activeHrtMemberInfo and reads
     * ActiveHrtMemberResultData; the odd Hrt segment is used as it stands.
     */
    @Override
    public void activeHRT(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance()
                .getRequestData(paraMap, "crv.ole.member.activeHrtMemberInfo");
        requestInterface.request(requestData, ActiveHrtMemberResultData.class, callback, false);
    }

    /**
     * Sends an SMS validation code through sms.sendSmsValidate. sendPhoneValidateCode uses a
     * different method id but reads the same SendMsgCodeInfoResultBean.
     */
    @Override
    public void fetchSmsCheckCode(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.sms.sendSmsValidate");
        requestInterface.request(requestData, SendMsgCodeInfoResultBean.class, callback, false);
    }

    /**
     * The shared save path for addresses: addAddress and editAddress(Map) both end here. The
     * request itself therefore does not say whether an address is being added or edited; only the
     * caller's object does.
     */
    @Override
    public void editAddress(Object object, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(object, "crv.ole.appV4.address.saveAddress");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /*订单相关*/
    @Override
    public void getOrderList(Map paraMap, BaseRequestCallback callback) {
        // Order list through the appV4 order list method, read as OrderListResponse; paging keys,
        // if any, come from the caller's map.
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.order.OrderList");
        requestInterface.request(requestData, OrderListResponse.class, callback, false);
    }

    /**
     * 商品分类和标签信息
     */
    @Override
    public void getClassfiyDetil(Map paraMap, BaseRequestCallback callback) {
        // Uses the same h5V4 productSearch method as keywordSearch, but parses the reply into
        // ProductClassfiyResult instead of ProductResponseData. A change to that endpoint affects
        // both methods.
        RequestData requestData = RequestParamsUtils.getInstance()
                .getRequestData(paraMap, "crv.ole.h5V4.product.productSearch");
        requestInterface.request(requestData, ProductClassfiyResult.class, callback, false);
    }

    /**
     * Marked deprecated but still live. It adds a single item through the appV4 addToCart method,
     * while the addToCartBatch overloads use the appV3 addCartBatch method; both read
     * AddCartResponseData.
     */
    @Deprecated
    @Override
    public void addToCart(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.cart.addToCart");
        requestInterface.request(requestData, AddCartResponseData.class, callback, false);
    }

    /**
     * All three addToCartBatch overloads and cartAddBatch end up posting to the appV3 addCartBatch
     * method. The String overload builds an items list and the List overload wraps one before
     * delegating here.
     */
    @Override
    public void addToCartBatch(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV3.cart.addCartBatch");
        requestInterface.request(requestData, AddCartResponseData.class, callback, false);
    }

    /**
     * A plain GET rather than a gateway call. The value stored under config_version_key is
     * appended to the query as is. When nothing has been stored, the default empty string leaves
     * the version parameter present but empty.
     */
    @Override
    public void getConfig(BaseRequestCallback callback) {
        String url = "https://appi.shop.example/oleMobileApi/server/tools/appConfig.jsx"
                + "?version=" + PreferencesUtils.getInstance().getString("config_version_key", "");
        requestInterface.get(url, ConfigResponse.class, callback);
    }

    /**
     * Requests splash-screen data but parses it into ProductDetailsInfoData, the same class
     * getProductDetails uses. Renaming or reshaping that bean affects the splash screen too.
     */
    @Override
    public void getAdConfig(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.common.getSplashScreen");
        requestInterface.request(requestData, ProductDetailsInfoData.class, callback,false);
    }

    /**
     * Product details through the h5V4 getProductDetails method. getPreProductDetails posts to the
     * same id and reads the reply as PreSaleResult, so one endpoint feeds two bean shapes.
     */
    @Override
    public void getProductDetails(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.h5V4.product.getProductDetails");
        requestInterface.request(requestData, ProductDetailsInfoData.class, callback, false);
        // Runs after the request has been handed off, so it logs the same RequestData that was
        // sent. A new Gson is built on every call just to serialise it for the log, and this
        // method logs through the xUtils LogUtil rather than the project Log.
        LogUtil.i("商品详情请求参数：" + new Gson().toJson(requestData));
    }


    /**
     * Same method id as getProductDetails, with the reply mapped to PreSaleResult. The two differ
     * only in the result class, so the caller decides which shape it expects.
     */
    @Override
    public void getPreProductDetails(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.h5V4.product.getProductDetails");
        requestInterface.request(requestData, PreSaleResult.class, callback, false);
    }

    /**
     * The reply is requested as String, so no bean mapping happens here and the callback receives
     * the raw payload.
     */
    @Override
    public void getPaySign(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV2.order.getPaySign");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Looks up prepaid card details and reads CheckGiftCardPasswordData; getGiftCardList lists
     * cards through a different method id.
     */
    @Override
    public void getPrepayCardInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.order.getPrepayCardInfo");
        requestInterface.request(requestData, CheckGiftCardPasswordData.class, callback, false);
    }

    /**
     * Fetches promotion data for a product and, like the trial-report and evaluation calls, logs
     * the serialised request after dispatching it.
     */
    @Override
    public void getProductSaleActivity(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.product.sale.activity");
        requestInterface.request(requestData, ProductSaleInfoData.class, callback, false);
        // Uses the project Log, unlike getProductDetails. The JSON shown is what
        // RequestParamsUtils built, method id included.
        Log.i("商品促销信息请求信息：" + new Gson().toJson(requestData));

    }

    /**
     * Removes a goods favourite and reads CollectionResultData, the same class addGoodsFavorite
     * uses, so add and remove results can be handled alike.
     */
    @Override
    public void removeGoodsCollection(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.favorite.favoriteGoodsDelete");
        requestInterface.request(requestData, CollectionResultData.class, callback, false);
    }

    /**
     * Subscribes to a notification through notify.add; cancelNotify is its counterpart, and both
     * read BaseResponseData only.
     */
    @Override
    public void addNotify(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.notify.add");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Counterpart of addNotify; nothing here checks that a subscription exists before cancelling
     * it.
     */
    @Override
    public void cancelNotify(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.notify.cancel");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Immediate purchase through the appV4 buyNow method. It reads the same AddCartResponseData as
     * the add-to-cart calls; buyNows further down is an unrelated URL-based call.
     */
    @Override
    public void buyNow(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.cart.buyNow");
        requestInterface.request(requestData, AddCartResponseData.class, callback, false);
    }

    /**
     * Fetches a trial report into TrialReportInfoData and logs the request. getDetailTrialReport
     * uses a different id and bean.
     */
    @Override
    public void getTrialReport(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.trialReport.get");
        requestInterface.request(requestData, TrialReportInfoData.class, callback, false);
        Log.i("试用报告请求参数：" + new Gson().toJson(requestData));
    }

    /**
     * Likes a trial report and reads ZanBean, the same class zanEvalu uses for comment likes.
     */
    @Override
    public void zanTrialReport(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.trialReport.like");
        requestInterface.request(requestData, ZanBean.class, callback, false);
        Log.i("试用报告点赞请求参数：" + new Gson().toJson(requestData));
    }

    /**
     * Fetches product appraisals into EvaluateInfoResult and logs the request with the project Log
     * after it is sent.
     */
    @Override
    public void getEvaluList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.product.getProductAppraise");
        requestInterface.request(requestData, EvaluateInfoResult.class, callback, false);
        Log.i("商品评价请求参数：" + new Gson().toJson(requestData));
    }

    /**
     * Likes a product comment; the reply shares ZanBean with zanTrialReport.
     */
    @Override
    public void zanEvalu(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.product.comment.like");
        requestInterface.request(requestData, ZanBean.class, callback, false);
        Log.i("商品评价点赞请求参数：" + new Gson().toJson(requestData));
    }

    /**
     * Object overload on article.addCommentOrLike. addInformationFavorite and
     * deleteInformationFavoriteFolder post to the same method id, reading CollectionResultData and
     * BaseResponseData instead of LikeBean, so what happens depends on the fields the caller puts
     * in.
     */
    @Override
    public void zanComment(Object object, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(object, "crv.ole.article.addCommentOrLike");
        requestInterface.request(requestData, LikeBean.class, callback, false);
    }

    /**
     * Message-centre call read as a raw String; no typed parsing is done here.
     */
    @Override
    public void messageCenter(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.notify.msgCenter");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Lists notifications into MessageListData. The caller's map carries any paging or type
     * filter.
     */
    @Override
    public void getMessageList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance()
                .getRequestData(paraMap, "crv.ole.notify.getNotifyList");
        requestInterface.request(requestData, MessageListData.class, callback, false);
    }

    /**
     * Reads the notification detail only as BaseResponseData, so no typed detail fields are mapped
     * here.
     */
    @Override
    public void getMessageDetail(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance()
                .getRequestData(paraMap, "crv.ole.notify.getNotifyDetail");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Marks a notification read; like getMessageDetail it returns only status data.
     */
    @Override
    public void messageNotifyRead(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.notify.read");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Electric-price goods lookup read as BarCodeResponseData; getBarcodeUrl below fetches barcode
     * results through a GET URL instead.
     */
    @Override
    public void searchEleGoodDetails(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.electricprice.searchEleGoodDetails");
        requestInterface.request(requestData, BarCodeResponseData.class, callback, false);
    }

    /**
     * Builds the map itself. cart_itemId goes under cartId, the is_Valid argument goes under
     * itemId, and the boolean becomes "T" or "F". For example, checkItem("c1", true, "i9") sends
     * cartId c1, itemId i9 and checked T.
     */
    @Override
    public void checkItem(String cart_itemId, boolean isChecked, String is_Valid, BaseRequestCallback callback) {
        Map paramMap = new HashMap();
        paramMap.put("cartId", cart_itemId);
        paramMap.put("itemId", is_Valid);
        paramMap.put("checked", isChecked ? "T" : "F");
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paramMap, "crv.ole.appV4.cart.checkItem");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Toggles every item through the appV4 checkAll method. checked is always sent, and cartType
     * only when it has text, so checkAll(null, false) sends checked F and nothing else.
     */
    @Override
    public void checkAll(String cartType, boolean isCheck, BaseRequestCallback callback) {
        Map paramMap = new HashMap();
        paramMap.put("checked", isCheck ? "T" : "F");
        // TextUtils.isEmpty treats null and "" alike, so either one leaves cartType out instead of
        // sending a null or blank value.
        if (!TextUtils.isEmpty(cartType)) {//选择全选和反选
            paramMap.put("cartType", cartType);
        }
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paramMap, "crv.ole.appV4.cart.checkAll");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Same checkAll method id as checkAll, but the caller's map goes out exactly as built; no T/F
     * mapping and no cartType filtering is applied here.
     */
    @Override
    public void checkCartList(Map paramMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paramMap, "crv.ole.appV4.cart.checkAll");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Both keys are put even when an argument is null; HashMap accepts null values, so a null
     * merchantId travels into getRequestData as a null entry.
     */
    @Override
    public void getCartCount(String cartType, String merchantId, BaseRequestCallback callback) {
        Map paramMap = new HashMap();
        paramMap.put("cartType", cartType);
        paramMap.put("merchantId", merchantId);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paramMap, "crv.ole.appV4.cart.getCountInAllCart");
        requestInterface.request(requestData, CartCountResponseData.class, callback, false);
    }

    /**
     * Identical to hotValue: same getGoodProDetails method, same raw String reply. Only the method
     * name differs.
     */
    @Override
    public void hwProductDetail(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.product.getGoodProDetails");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Same request as hwProductDetail. Changing the method id in one does not change the other.
     */
    @Override
    public void hotValue(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.product.getGoodProDetails");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Same method id and result class as addToCartBatch(Map), with no wrapping of its own.
     */
    @Override
    public void cartAddBatch(Map paraMap,BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV3.cart.addCartBatch");
        requestInterface.request(requestData, AddCartResponseData.class, callback, false);

    }

    /**
     * Submits a trial report; the reply is status only, unlike getTrialReport, which returns
     * report data.
     */
    @Override
    public void addTrialReport(Map paraMap,BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.trialReport.add");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Cancels an order through order.cancel. orderCancellation further down posts to a different,
     * history-order method.
     */
    @Override
    public void cancelOrder(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.order.cancel");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Cancels a pending application through the appV3 order cancelApply method; the result is
     * status only.
     */
    @Override
    public void cancelApply(Map paraMap, BaseRequestCallback callback) {
        // 请求参数
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV3.order.cancelApply");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Builds the voucher query from arguments; start and limit are autoboxed to Integer.
     * voucherList(x, 0, 20) sends canceled x, start 0 and limit 20, with the numbers left as
     * numbers and not strings.
     */
    @Override
    public void voucherList(String canceled, int start, int limit, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("canceled", canceled);
        paraMap.put("start", start);
        paraMap.put("limit", limit);
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.voucher.voucherList");
        requestInterface.request(requestData, CouponResponseData.class, callback, false);
    }

    /**
     * Map overload on info.details, read as SpecialDerailResult. getZzDetial posts to the same id
     * and reads InfoBean, and articleDetail(String, String) uses a member method instead.
     */
    @Override
    public void articleDetail(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.info.details");
        requestInterface.request(requestData, SpecialDerailResult.class, callback, false);
    }

    /**
     * Pays with points through order.integralPay; the reply is BaseResponseData.
     */
    @Override
    public void integralPay(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.order.integralPay");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Trial product overview into TrialInfoResult; getTryOutProductDetails reads the product
     * level.
     */
    @Override
    public void getTryOutDetails(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.product.getTryOutDetails");
        requestInterface.request(requestData, TrialInfoResult.class, callback, false);
    }

    /**
     * Reads TrialProductDetilResult. applyForTrial reads the same class from its own method id, so
     * one bean carries both detail and apply replies.
     */
    @Override
    public void getTryOutProductDetails(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.product.getTryOutProductDetails");
        requestInterface.request(requestData, TrialProductDetilResult.class, callback, false);
    }

    /**
     * Applies for a trial and parses the reply as TrialProductDetilResult, like the detail call
     * above.
     */
    @Override
    public void applyForTrial(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.product.trial.apply");
        requestInterface.request(requestData, TrialProductDetilResult.class, callback, false);
    }

    /**
     * Posts to the trial getApply method and reads TrialItemResponse; the appraise in the name
     * does not match the method id, which is sent as written.
     */
    @Override
    public void appraiseList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.product.trial.getApply");
        requestInterface.request(requestData, TrialItemResponse.class, callback, false);
    }


    /**
     * One of the two methods that pass true in the flag position. It shares the template method id
     * with getHwList, getTrialList and getHotSearch but reads a raw String.
     */
    @Override
    public void getOleMarketHome(Map paraMap,BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.template.oleMarketTemplate");
        requestInterface.request(requestData, String.class, callback,true);
    }

    /**
     * Posts to the appV4 appHomePage method with the flag true and maps the reply to
     * NewHomePageDataResopnse.
     */
    @Override
    public void getOleMarketHomeDD(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.template.appHomePage");
        requestInterface.request(requestData, NewHomePageDataResopnse.class, callback,true);
    }

    /**
     * Builds a one-entry map with aliasCode as given. The reply is RefundDetailResult from
     * getRefundOrderDetails on the aftersale service.
     */
    @Override
    public void getReturnOrderDetails(String aliasCode, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("aliasCode", aliasCode);
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.aftersale.getRefundOrderDetails");
        requestInterface.request(requestData, RefundDetailResult.class, callback, false);
    }

    /**
     * One-entry map keyed afterOrderId, posted to the appV3 getAfterSaleOrder method, read as
     * AfterSaleDetailResult.
     */
    @Override
    public void getAfterSaleOrderDetail(String afterOrderId, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("afterOrderId", afterOrderId);
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.aftersale.getAfterSaleOrder");
        requestInterface.request(requestData, AfterSaleDetailResult.class, callback, false);
    }

    /**
     * Sends the id under the plain key id. Despite the similar name, it targets
     * aftersale.getRefDetails, not the method getReturnOrderDetails uses.
     */
    @Override
    public void getRefundOrderDetails(String id, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("id", id);
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.aftersale.getRefDetails");
        requestInterface.request(requestData, RefundBean.class, callback, false);
    }

    /**
     * Lists after-sale orders through the appV4 method into RefundListResponse, forwarding the
     * caller's map.
     */
    @Override
    public void getRefundOrderList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.aftersale.getAfterSaleOrders");
        requestInterface.request(requestData, RefundListResponse.class, callback, false);
    }

    /**
     * Adds an order appraisal. productAppraiseAdd posts per-product comments through a different
     * method.
     */
    @Override
    public void orderAppraiseAdd(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.order.appraise.add");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Creates a return order through the app aftersale method. wlForRefund later adds the delivery
     * info to it through another id.
     */
    @Override
    public void returnsForRefund(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.aftersale.createReturnOrder");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Attaches delivery information to an after-sale order. The map must identify that order,
     * since nothing here adds an id.
     */
    @Override
    public void wlForRefund(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.aftersale.addDeliveryInfo");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Adds a product comment through product.comment.add; the reply carries status only.
     */
    @Override
    public void productAppraiseAdd(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.product.comment.add");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Fetches the input form for a trial report into TrialReportInputResponse.
     */
    @Override
    public void getReportInput(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.trialReport.getReportInput");
        requestInterface.request(requestData, TrialReportInputResponse.class, callback, false);
    }

    /**
     * The only method where the caller picks the trailing flag: isCache is forwarded unchanged,
     * while its siblings hard-code false.
     */
    @Override
    public void getTrialReportGoodsList(Map paraMap, BaseRequestCallback callback, boolean isCache) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.trialReport.getTrialProductList");
        requestInterface.request(requestData, TrialReportGoodsListData.class, callback, isCache);
    }

    /**
     * Full trial report into TrialReportResultBean, through trialReport.getTrialReport rather than
     * trialReport.get.
     */
    @Override
    public void getDetailTrialReport(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.trialReport.getTrialReport");
        requestInterface.request(requestData, TrialReportResultBean.class, callback, false);
    }

    /**
     * Shares the template method id with getOleMarketHome, getTrialList and getHotSearch, with the
     * flag false and HWBean as the target; only the caller's map and the result class tell these
     * calls apart.
     */
    @Override
    public void getHwList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.template.oleMarketTemplate");
        requestInterface.request(requestData, HWBean.class, callback, false);
    }

    /**
     * Same template method as getHwList, parsed into SYBean.
     */
    @Override
    public void getTrialList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.template.oleMarketTemplate");
        requestInterface.request(requestData, SYBean.class, callback, false);
    }

    /**
     * Byte for byte the same request as getNewsInfoList, both parsed into ListResult.
     */
    @Override
    public void getInfoList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.info.list");
        requestInterface.request(requestData, ListResult.class, callback, false);
    }

    /**
     * Same info.details method as articleDetail(Map), parsed into InfoBean instead of
     * SpecialDerailResult.
     */
    @Override
    public void getZzDetial(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.info.details");
        requestInterface.request(requestData, InfoBean.class, callback, false);
    }

    /**
     * Lists favourite goods into CollectionGoodsListData; folder listing uses a separate
     * product-type method.
     */
    @Override
    public void getFavoriteGoodsList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.favorite.favoriteGoodsList");
        requestInterface.request(requestData, CollectionGoodsListData.class, callback, false);
    }

    /**
     * Lists the favourite goods folders, mapped to CollectionGoodsFolderListData.
     */
    @Override
    public void getCollectionGoodsFolderList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.favorite.favoriteProductTypeList");
        requestInterface.request(requestData, CollectionGoodsFolderListData.class, callback, false);
    }

    /**
     * Adds a favourite, reading the same CollectionResultData as removeGoodsCollection.
     */
    @Override
    public void addGoodsFavorite(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.favorite.favoriteGoodsAdd");
        requestInterface.request(requestData, CollectionResultData.class, callback, false);
    }

    /**
     * Deletes a favourite goods folder through favoriteProductTypeDelete; the reply is status
     * only.
     */
    @Override
    public void deleteGoodsFavoriteFolder(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.favorite.favoriteProductTypeDelete");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Identical to getFavoriteInformationList and getCollectionFolderList: same
     * getFavorArticleList method and CollectionFolderListData.
     */
    @Override
    public void getFavoriteInformationFolderList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.article.getFavorArticleList");
        requestInterface.request(requestData, CollectionFolderListData.class, callback, false);
    }

    /**
     * Same request as getFavoriteInformationFolderList; only the caller's map differs.
     */
    @Override
    public void getFavoriteInformationList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.article.getFavorArticleList");
        requestInterface.request(requestData, CollectionFolderListData.class, callback, false);
    }

    /**
     * Posts to article.addCommentOrLike, the same method zanComment and
     * deleteInformationFavoriteFolder use, here read as CollectionResultData.
     */
    @Override
    public void addInformationFavorite(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.article.addCommentOrLike");
        requestInterface.request(requestData, CollectionResultData.class, callback, false);
    }

    /**
     * Same addCommentOrLike method as addInformationFavorite; whether it adds or removes rests
     * wholly on the caller's map, since the method id is the same.
     */
    @Override
    public void deleteInformationFavoriteFolder(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.article.addCommentOrLike");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Requests a refund through order.applyRefund. The after-sale apply methods further down
     * target separate services.
     */
    @Override
    public void applyRefund(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.order.applyRefund");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Fetches points detail into PointResponseData, forwarding the caller's paging or filter keys.
     */
    @Override
    public void queryIntegrationDetails(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.integration.queryIntegrationDetails");
        requestInterface.request(requestData, PointResponseData.class, callback, false);
    }

    /**
     * Sends an email through email.sendEmail; bindEmail then completes the binding through its own
     * method.
     */
    @Override
    public void sendEmail(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.email.sendEmail");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Binds a phone through user.bindTelephone. bindTelephone(Map) uses the appV2 id and reads
     * BindTelephoneData, so the two are not interchangeable.
     */
    @Override
    public void bindPhone(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.user.bindTelephone");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Binds an email through email.bindEmail; the reply is status only.
     */
    @Override
    public void bindEmail(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.email.bindEmail");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Refund list through aftersale.getRefList, read as RefundOrderListResponse.
     */
    @Override
    public void getRefList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.aftersale.getRefList");
        requestInterface.request(requestData, RefundOrderListResponse.class, callback, false);
    }

    /**
     * Return-order list through aftersale.getRefundOrderList, read as SaleReturnOrderListResponse.
     */
    @Override
    public void getAfterSalerList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.aftersale.getRefundOrderList");
        requestInterface.request(requestData, SaleReturnOrderListResponse.class, callback, false);
    }

    /**
     * Unbinds member information; it shares UnbindMemberInfoResultBean with openMemberCard.
     */
    @Override
    public void unBindMember(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.member.unbindingMemberInfo");
        requestInterface.request(requestData, UnbindMemberInfoResultBean.class, callback, false);
    }

    /**
     * Fetches info columns into FindResult.
     */
    @Override
    public void getInfoColumn(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.info.column");
        requestInterface.request(requestData, FindResult.class, callback, false);
    }

    /**
     * Region tree for addresses through address.getRegions, read as RegionsResponseData.
     */
    @Override
    public void getRegions(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.address.getRegions");
        requestInterface.request(requestData, RegionsResponseData.class, callback, false);
    }

    /**
     * Lists prepaid cards; getPrepayCardInfo reads one card's details.
     */
    @Override
    public void getGiftCardList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.order.getPrepayCardList");
        requestInterface.request(requestData, GiftCardListData.class, callback, false);
    }

    /**
     * Another reader of the shared template method, parsed into HotSearchBean.
     */
    @Override
    public void getHotSearch(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.template.oleMarketTemplate");
        requestInterface.request(requestData, HotSearchBean.class, callback, false);
    }

    /**
     * Uses the app.template variant of the template method, not the one getHotSearch uses, and
     * maps to ClassifyInfoResult.
     */
    @Override
    public void getMarketList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.template.oleMarketTemplate");
        requestInterface.request(requestData, ClassifyInfoResult.class, callback, false);
    }

    /**
     * Article comment and like data into SpecialCommentInfoResultBean.
     */
    @Override
    public void getArticleCommentInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.article.getArticleInfor");
        requestInterface.request(requestData, SpecialCommentInfoResultBean.class, callback, false);
    }

    /**
     * Order detail through the appV4 getOrderDetail method into OrderInfoReslt.
     */
    @Override
    public void getOrderInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.getOrderDetail");
        requestInterface.request(requestData, OrderInfoReslt.class, callback, false);

    }

    /**
     * Duplicate of getInfoList.
     */
    @Override
    public void getNewsInfoList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.info.list");
        requestInterface.request(requestData, ListResult.class, callback, false);
    }

    /**
     * Order form through the appV4 orderForm method into OrderConfirmInfoData. getOrderNewFrom
     * uses orderFormCommon and a different bean.
     */
    @Override
    public void getOrderFrom(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.orderForm");
        requestInterface.request(requestData, OrderConfirmInfoData.class, callback, false);
    }

    /**
     * Places an order through the appV3 addOrder method and returns the raw String;
     * newOrderConfirm uses the appV4 addOrder.
     */
    @Override
    public void orderConfirm(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.order.addOrder");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Target of logOut(callback), which passes an empty map. logOut(String) posts to the same
     * method through body.
     */
    @Override
    public void logOut(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.user.logout");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Logistics route lookup read into SfRouteBean.
     */
    @Override
    public void getLogisticsInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.sfExchange.sfRoute");
        requestInterface.request(requestData, SfRouteBean.class, callback, false);
    }

    /**
     * Payment methods through the appV2 getPayments method into PayMethodListData.
     */
    @Override
    public void getPayMethodList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.order.getPayments");
        requestInterface.request(requestData, PayMethodListData.class, callback, false);
    }

    /**
     * Map overload of the amount change. The List overload further down wraps its items under
     * items and posts to the same changeAmount method.
     */
    @Override
    public void updateCartNum(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.changeAmount");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Map overload; the List overload below wraps its argument under items and posts to the same
     * method.
     */
    @Override
    public void removeCartItems(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.removeCartItems");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Wraps the given items in a map under the single key items. For example, two BuyItems go out
     * as items holding both, and the cart is returned as CartResponseData.
     */
    @Override
    public void removeCartItems(List<CartResponseData.BuyItems> items, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("items", items);
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.removeCartItems");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Same wrapping as removeCartItems(List), but to the changeAmount method, so each item's
     * amount comes from the BuyItems the caller filled.
     */
    @Override
    public void updateCartNum(List<CartResponseData.BuyItems> items, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("items", items);
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.changeAmount");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Sends an empty map to the appV4 cart get method, so no cart type or merchant is filtered
     * here.
     */
    @Override
    public void getCart(BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        // The cast binds the call to the Object overload of getRequestData, the same one checkCode
        // and editAddress use.
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData((Object) paraMap,"crv.ole.appV4.cart.get");
        requestInterface.request(requestData, CartResponseData.class, callback, false);
    }

    /**
     * Same productSearch method as getClassfiyDetil, parsed into ProductResponseData.
     */
    @Override
    public void keywordSearch(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5V4.product.productSearch");
        requestInterface.request(requestData, ProductResponseData.class, callback, false);
    }

    /**
     * Third caller of getFavorArticleList with CollectionFolderListData; the same request as the
     * two favourite-information lists.
     */
    @Override
    public void getCollectionFolderList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.article.getFavorArticleList");
        requestInterface.request(requestData, CollectionFolderListData.class, callback, false);
    }

    /**
     * Order tracking into TrackBeanResponseData through order.track.
     */
    @Override
    public void getTrack(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.order.track");
        requestInterface.request(requestData, TrackBeanResponseData.class, callback, false);
    }

    /**
     * A GET whose query is plain concatenation: shopCode goes in a, barCode in b, with no URL
     * encoding here. When the boolean overload passes "" the query starts with a= and no value.
     */
    @Override
    public void getBarcodeUrl(String shopCode, String barCode, BaseRequestCallback callback) {
        // 扫码结果返回路径
        String url = "https://appi.shop.example/s.jsp" + "?a=" + shopCode + "&b=" + barCode;
        requestInterface.get(url, BarResponseData.class, callback);
    }

    /**
     * Requests reward information through user.giveOMRewardInfo; the OM segment is used as it
     * stands.
     */
    @Override
    public void giveOMRewardInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.user.giveOMRewardInfo");
        requestInterface.request(requestData, RewardInfoResult.class, callback, false);
    }

    /**
     * Generic escape hatch: the caller supplies the method id as well as the map, and the reply
     * comes back as a raw String.
     */
    @Override
    public void fetchData(String method, Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,method);
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Service agreement text into GetServiceAgreementResponse.
     */
    @Override
    public void getServiceAgreement(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.serviceAgreement.account");
        requestInterface.request(requestData, GetServiceAgreementResponse.class, callback, false);
    }

    /**
     * Also reached through getGoodProductList, which forwards its map unchanged.
     */
    @Override
    public void getGoodProductListData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.pagedata.goodProductIndex");
        requestInterface.request(requestData, GoodProductData.class, callback, false);
    }

    /**
     * Market home selection data through the app pagedata method into MarketHomeChoicenessData.
     */
    @Override
    public void getMarketChoicenessData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.pagedata.oleHome");
        requestInterface.request(requestData, MarketHomeChoicenessData.class, callback, false);
    }

    /**
     * Flash-sale list into QuickBuyData.
     */
    @Override
    public void getQuickBuyListData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.pagedata.flashSales");
        requestInterface.request(requestData, QuickBuyData.class, callback, false);
    }

    /**
     * Category list through the h5V4 template category method; getMainClassifyListData reads the
     * same ClassifyListResult from another id.
     */
    @Override
    public void getCategoryList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5V4.template.category");
        requestInterface.request(requestData, ClassifyListResult.class, callback, false);
    }

    /**
     * Takes no parameters; a typed empty map is sent, so the main-class list is never filtered
     * from here.
     */
    @Override
    public void getMainClassifyListData(BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(new HashMap<String, Object>(),"crv.ole.template.mainClass");
        requestInterface.request(requestData, ClassifyListResult.class, callback, false);
    }

    /**
     * Nearby merchants. getMerchantListData reads the same StoreData class from merchant.list.
     */
    @Override
    public void getStoreListByLocationData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.merchant.getNearbyMerchant");
        requestInterface.request(requestData, StoreData.class, callback, false);
    }

    /**
     * Trial user list into TrialAndEvaInfoResponse.
     */
    @Override
    public void getTryUserListData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.template.tryuseList");
        requestInterface.request(requestData, TrialAndEvaInfoResponse.class, callback, false);
    }

    /**
     * Posts to trialReport.getInfo and maps the reply to EvaluationDetailResponse, even though the
     * name says list.
     */
    @Override
    public void getTrialRePortListData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.trialReport.getInfo");
        requestInterface.request(requestData, EvaluationDetailResponse.class, callback, false);
    }

    /**
     * Merchant list through merchant.list, read as StoreData like getStoreListByLocationData.
     */
    @Override
    public void getMerchantListData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.merchant.list");
        requestInterface.request(requestData, StoreData.class, callback, false);
    }

    /**
     * Merchant detail into StoreDetailData.
     */
    @Override
    public void getMerchantDetailData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.merchant.detail");
        requestInterface.request(requestData, StoreDetailData.class, callback, false);
    }

    /**
     * Store home page data through the getMerchantIndexData template.
     */
    @Override
    public void getStoreHomeData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.template.getMerchantIndexData");
        requestInterface.request(requestData, StoreHomeData.class, callback, false);
    }

    /**
     * Trial-report search list into EvaluationListResponse.
     */
    @Override
    public void getEvalutionListData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.trialReport.searchlist");
        requestInterface.request(requestData, EvaluationListResponse.class, callback, false);
    }

    /**
     * Market classify data from the h5V4 homeSubjectData method.
     */
    @Override
    public void getMarketClassifyData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5V4.homeSubjectData");
        requestInterface.request(requestData, MarketHomeClassifyData.class, callback, false);
    }

    /**
     * EDM data through the dm.dminfo method; the name is used as it stands.
     */
    @Override
    public void getEDMData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.dm.dminfo");
        requestInterface.request(requestData, EDMData.class, callback, false);
    }

    /**
     * Regions where merchants operate, read as MerChantRegionResponse.
     */
    @Override
    public void getMerchantRegion(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.merchant.getRegions");
        requestInterface.request(requestData, MerChantRegionResponse.class, callback, false);
    }

    /**
     * Product search through product.getSearchProduct. It is separate from keywordSearch and the
     * getNewSeach family.
     */
    @Override
    public void getSearchProduct(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.product.getSearchProduct");
        requestInterface.request(requestData, SearchProductResponse.class, callback, false);
    }

    /**
     * Notice list into NoticeListResponse.
     */
    @Override
    public void getNoticeList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.notice.getNoticeList");
        requestInterface.request(requestData, NoticeListResponse.class, callback, false);
    }

    /**
     * Cart recommendations through the appV2 cart method into RecommendProductsResponseData.
     */
    @Override
    public void getCartRecommendProducts(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.cart.getCartRecommendProducts");
        requestInterface.request(requestData, RecommendProductsResponseData.class, callback, false);
    }
    /**
     * Target of getAlertForIndex(String, String), which builds pageType and alertType into a map
     * before delegating here.
     */
    @Override
    public void getAlertForIndex(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5V4.template.getAlertForIndex");
        requestInterface.request(requestData, AlterInfoResponse.class, callback, false);
    }

    /**
     * Gifts a coupon; the reply is CouponGiftResponse. couponCancelGift undoes it through a
     * different method.
     */
    @Override
    public void couponGift(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.coupon.gift");
        requestInterface.request(requestData, CouponGiftResponse.class, callback, false);
    }

    /**
     * Cancels a coupon gift; the reply is status only.
     */
    @Override
    public void couponCancelGift(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.coupon.cancelGift");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Updates the gift state of a coupon; the new state is whatever the caller's map holds.
     */
    @Override
    public void updateGiftState(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.coupon.updateGiftState");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Looks up a coupon card by code into GetCardByCodeReponse.
     */
    @Override
    public void getCardByCode(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.coupon.getCardByCode");
        requestInterface.request(requestData, GetCardByCodeReponse.class, callback, false);
    }

    /**
     * After-sale order data for the logistics page, read as LogisticsResponse.
     */
    @Override
    public void getAfterSaleOrderForLogisticsPage(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData =
                RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.aftersale.getAfterSaleOrderForLogisticsPage");
        requestInterface.request(requestData, LogisticsResponse.class, callback, false);
    }

    /**
     * Binds an ID card to the member; the reply is status only.
     */
    @Override
    public void bindIdCard(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.member.bindIdCard");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Registers a flash-sale reminder through the app seckill method.
     */
    @Override
    public void notifyMe(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.seckill.notifyMe");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Trial data into TryUserResopnse.
     */
    @Override
    public void getTryuseData(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.getTryuseData");
        requestInterface.request(requestData, TryUserResopnse.class, callback, false);
    }

    /**
     * Favourite information list into CollectionInfoListResponse through the app info method.
     */
    @Override
    public void getFavorInfoList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.info.getFavorInfoList");
        requestInterface.request(requestData, CollectionInfoListResponse.class, callback, false);
    }

    /**
     * Deletes one favourite; batchDeleteFavorGoods removes several goods through its own method.
     */
    @Override
    public void deleteFavor(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.favor.deleteFavor");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Batch removal of favourite goods; the set to remove is defined by the caller's map.
     */
    @Override
    public void batchDeleteFavorGoods(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.favor.batchDeleteFavorGoods");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Wish list overview into MyWishListResponse; getAllWishList returns a different shape.
     */
    @Override
    public void getWishList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.list");
        requestInterface.request(requestData, MyWishListResponse.class, callback, false);
    }

    /**
     * Every wish list, read as MyAllWishListResponse.
     */
    @Override
    public void getAllWishList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.getAllWishList");
        requestInterface.request(requestData, MyAllWishListResponse.class, callback, false);
    }

    /**
     * Creates a wish list; the reply is status only, so the new list's id is not returned here.
     */
    @Override
    public void addWishList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.addWishList");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Deletes a wish list; status only.
     */
    @Override
    public void deleteWishList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.deleteWishList");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Wish list detail into WishsDetailResponse.
     */
    @Override
    public void wishDetail(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.detail");
        requestInterface.request(requestData, WishsDetailResponse.class, callback, false);
    }

    /**
     * Cart products offered for a wish list, read as WishShoppingCarResponse.
     */
    @Override
    public void getCartProductsForWish(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.getCartProducts");
        requestInterface.request(requestData, WishShoppingCarResponse.class, callback, false);
    }

    /**
     * Adds a product to a wish list; the list and product both come from the map.
     */
    @Override
    public void addProductToWishList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.addProductToWishList");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Removes a product from a wish list.
     */
    @Override
    public void deleteWishProduct(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.deleteWishProduct");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Moves a product between wish lists through wishlist.moveProduct.
     */
    @Override
    public void moveProductToWishList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.wishlist.moveProduct");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Home page through the appV2 indexPage template into NewHomePageResponse.
     */
    @Override
    public void getIndexPage(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.template.indexPage");
        requestInterface.request(requestData, NewHomePageResponse.class, callback, false);
    }

    /**
     * The appV4 getCouponList method is shared with checkCouponList and checkCouponListV3; this
     * one parses into GetCouponListResponse and the other two into their own classes.
     */
    @Override
    public void getCouponList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.getCouponList");
        requestInterface.request(requestData, GetCouponListResponse.class, callback, false);
    }

    /**
     * Map overload. updateProtocolState(String) sends its argument under type to the same method.
     */
    @Override
    public void updateProtocolState(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.member.updateProtocolState");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Account cancellation through the appV4 cancelUser method; the String overload uses body.
     */
    @Override
    public void cancelUser(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.user.cancelUser");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Same as appIndexPageV2Nav: identical method id and result class.
     */
    @Override
    public void appIndexPageV2(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5V4.template.superMarketH5Index");
        requestInterface.request(requestData, MarketIndexDataResopnse.class, callback, false);
    }

    /**
     * Duplicate request of appIndexPageV2; the two methods differ only in name.
     */
    @Override
    public void appIndexPageV2Nav(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5V4.template.superMarketH5Index");
        requestInterface.request(requestData, MarketIndexDataResopnse.class, callback, false);
    }

    /**
     * Uses the request overload with no result class, so parsing is left to that overload and the
     * callback.
     */
    @Override
    public void getAllCityList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.common.getAllCityList");
        requestInterface.request(requestData, callback, false);
    }

    /**
     * Same classless request form as getAllCityList, here saving the selected city through the
     * appV3 integralBuy method.
     */
    @Override
    public void selectCity(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.integralBuy.setSelectCity");
        requestInterface.request(requestData, callback, false);
    }

    /**
     * The caller supplies both the method id and the map, and the reply is parsed as an org.json
     * JSONObject rather than a Gson bean.
     */
    @Override
    public void flutterService(Map paraMap,String methodId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,methodId);
        requestInterface.request(requestData, JSONObject.class, callback, false);
    }

    /**
     * Invoice calls skip the gateway: the URL form of request posts the HttpParams to a fixed
     * invoice endpoint with no method id, result class or flag.
     */
    @Override
    public void invoiceApply(HttpParams httpParams, BaseRequestCallback callback) {
        requestInterface.request("https://einvoice.invoice.example/einvoice/invoice/apply",httpParams,callback);
    }

    /**
     * Invoice lookup by number, posted the same URL-based way as invoiceApply.
     */
    @Override
    public void invoiceQuery(HttpParams httpParams, BaseRequestCallback callback){
        requestInterface.request("https://einvoice.invoice.example/einvoice/invoice/query/invoiceno",httpParams,callback);
    }

    /**
     * Order lookup on the invoice service by id.
     */
    @Override
    public void orderQuery(HttpParams httpParams, BaseRequestCallback callback){
        requestInterface.request("https://einvoice.invoice.example/einvoice/order/query/id",httpParams,callback);
    }

    /**
     * Has the invoice service mail an invoice; the address and invoice come from the HttpParams.
     */
    @Override
    public void invoiceSendEmail(HttpParams httpParams, BaseRequestCallback callback) {
        requestInterface.request("https://einvoice.invoice.example/einvoice/invoice/send/mail",httpParams,callback);
    }

    /**
     * GET with the goods id appended to the query as given and parsed into RootBean.
     */
    @Override
    public void getGoodsInfo(String goodsId, BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/crv-app-search/front/goods_indexes/get" + "?goodsId=" + goodsId;
        requestInterface.get(url, RootBean.class, callback);
    }

    /**
     * The id becomes the last path segment instead of a query value, so an id of 123 gives a path
     * ending in /visual_configs/123.
     */
    @Override
    public void getNewFloorInfo(String goodsId, BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/dc-visual-config/front/visual_configs" + "/" + goodsId;
        requestInterface.get(url, NewFloorResult.class, callback);
    }

    /**
     * GET for the first comment of a goods item, read as CommentBean.
     */
    @Override
    public void getCommentHot(String goodsId, BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/crv-app-order/front/comment/first" + "?goodsId=" + goodsId;
        requestInterface.get(url, CommentBean.class, callback);
    }

    /**
     * The page and size are fixed in the URL, so only the first page of up to 100 comments is ever
     * asked for; the goods id is appended last.
     */
    @Override
    public void getCommentList(String goodsId, BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/crv-app-order/front/comment/list" + "?page=1&perPage=100&goodsId=" + goodsId;
        requestInterface.get(url, CommentListBean.class, callback);
    }

    /**
     * Posts the given String as the body to a fixed URL through the URL form of request; no map,
     * method id or result class is involved.
     */
    @Override
    public void getLike(String zanBody, BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/crv-app-order/front/comment/like";
        requestInterface.request(url,zanBody,callback);
    }

    /**
     * Cart add through a fixed URL and HttpParams. It is separate from the gateway cart methods,
     * so its reply handling rests on the callback.
     */
    @Override
    public void addCar(HttpParams httpParams,BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/crv-app-cart/cart/app/addGoods";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Same shape as addCar but to the virtual cart path; not related to buyNow above.
     */
    @Override
    public void buyNows(HttpParams httpParams,BaseRequestCallback callback) {
        String url = "https://app.shop.example/app_api/v1/crv-app-cart/cart/virtual/addGoods";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Invoice list through the URL form of request.
     */
    @Override
    public void getInvoices(HttpParams httpParams,BaseRequestCallback callback) {
        String url = "https://einvoice.invoice.example/einvoice/invoice/query/list";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Invoice titles for a user, posted with HttpParams to the invoice service.
     */
    @Override
    public void getTitles(HttpParams httpParams, BaseRequestCallback callback) {
        String url = "https://einvoice.invoice.example/einvoice/invoice/title/unionid";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Adds an invoice title; the title fields travel in the HttpParams.
     */
    @Override
    public void titleAdd(HttpParams httpParams, BaseRequestCallback callback) {
        String url = "https://einvoice.invoice.example/einvoice/invoice/title/add";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Deletes an invoice title; the HttpParams must identify it.
     */
    @Override
    public void titleDelete(HttpParams httpParams, BaseRequestCallback callback) {
        String url = "https://einvoice.invoice.example/einvoice/invoice/title/del";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Updates an invoice title through the invoice service.
     */
    @Override
    public void titleUpdate(HttpParams httpParams, BaseRequestCallback callback) {
        String url = "https://einvoice.invoice.example/einvoice/invoice/title/update";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Reads one invoice title's detail.
     */
    @Override
    public void titleDetail(HttpParams httpParams, BaseRequestCallback callback) {
        String url = "https://einvoice.invoice.example/einvoice/invoice/title/detail";
        requestInterface.request(url,httpParams,callback);
    }

    /**
     * Stores available for self pickup through the appV2 merchant method into StoreMerchantData.
     */
    @Override
    public void getAllDeliveryStore(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.merchant.getAllStoreMerchant");
        requestInterface.request(requestData, StoreMerchantData.class, callback, false);
    }

    /**
     * Same appV4 getProductDelivery method as getAllDate, read as SelfDeliveryTimeData; getAllDate
     * reads TimeResponse instead.
     */
    @Override
    public void getAllDeliveryDate(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.template.getProductDelivery");
        requestInterface.request(requestData, SelfDeliveryTimeData.class, callback, false);
    }

    /**
     * Pickup times looked up per cart through the appV3 order method, with the same result class
     * as getAllDeliveryDate.
     */
    @Override
    public void getAllDeliveryDateV3(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.order.getSelfDeliveryTimeByCartId");
        requestInterface.request(requestData, SelfDeliveryTimeData.class, callback, false);
    }

    /**
     * Same method id as getAllDeliveryDate, mapped to TimeResponse.
     */
    @Override
    public void getAllDate(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.template.getProductDelivery");
        requestInterface.request(requestData, TimeResponse.class, callback, false);
    }

    /**
     * Resolves where a scanned code should lead, read as AppScanLinkToData.
     */
    @Override
    public void getAppScanLinkTo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.common.getAppScanLinkTo");
        requestInterface.request(requestData, AppScanLinkToData.class, callback, false);
    }

    /**
     * Fetches one self-delivery code; getSelfDeliveryCodeList lists them through an appV3 method.
     */
    @Override
    public void getSelfDeliveryCode(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV2.delivery.getSelfDeliveryCode");
        requestInterface.request(requestData, SelfDeliveryCodeData.class, callback, false);
    }

    /**
     * Changes the pickup store of an order and reads DeliveryPointData.
     */
    @Override
    public void updateDeliveryStore(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV2.order.updateDeliveryStore");
        requestInterface.request(requestData, DeliveryPointData.class, callback, false);
    }

    /**
     * Claims a coupon through the h5v2 normalGetCoupon method; the lowercase v in the id is sent
     * as written.
     */
    @Override
    public void getNormalCoupon(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.h5v2.coupon.normalGetCoupon");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Runs a reward-point task through the app member method; the Excute spelling in the id is
     * sent as is.
     */
    @Override
    public void excuteRewardPointTask(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.member.ExcuteRewardPointTask");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Map overload; the String overload further down sends through body to the same method and
     * bean.
     */
    @Override
    public void sendPhoneValidateCode(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.app.sms.sendPhoneValidateCode");
        requestInterface.request(requestData, SendMsgCodeInfoResultBean.class, callback, false);
    }

    /**
     * Quick login through the appV2 method into QuickLoginResultBean; the String overload shares
     * the method id.
     */
    @Override
    public void quickLogin(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.user.quickLogin");
        requestInterface.request(requestData, QuickLoginResultBean.class, callback, false);
    }

    /**
     * Third-party login through the appV3 id, distinct from logInOther's older one.
     */
    @Override
    public void openLogin(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.user.openLogin");
        requestInterface.request(requestData, LoginResultBean.class, callback, false);
    }

    /**
     * Unbinds a third-party account through the appV3 unbindOpenid method.
     */
    @Override
    public void unBindThird(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.user.unbindOpenid");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Binds a phone through the appV2 method into BindTelephoneData; bindPhone uses the older user
     * method.
     */
    @Override
    public void bindTelephone(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV2.user.bindTelephone");
        requestInterface.request(requestData, BindTelephoneData.class, callback, false);
    }

    /**
     * Map overload of the WeChat binding; bindWechat(String) posts to the same id through body.
     */
    @Override
    public void bindWechat(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.bindWechat");
        requestInterface.request(requestData, OleBaseResponse.class, callback, false);
    }

    /**
     * Checks a location and reads CheckLocationData; setLocation and initLocation are the related
     * calls.
     */
    @Override
    public void checkLocation(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.common.checkLocation");
        requestInterface.request(requestData, CheckLocationData.class, callback, false);
    }

    /**
     * Stores the location server-side and reads LocationResultData.
     */
    @Override
    public void setLocation(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.common.setLocation");
        requestInterface.request(requestData, LocationResultData.class, callback, false);
    }

    /**
     * Initial location lookup into InitLocationResultData.
     */
    @Override
    public void initLocation(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.common.initLocation");
        requestInterface.request(requestData, InitLocationResultData.class, callback, false);
    }

    /**
     * Validates cart items before an order is placed; status only, so failures show up in the
     * response data.
     */
    @Override
    public void checkItemsBeforeAddOrder(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.order.checkItemsBeforeAddOrder");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);

    }

    /**
     * Same getCouponList method as getCouponList, parsed into NewCouponListResult.
     */
    @Override
    public void checkCouponList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.getCouponList");
        requestInterface.request(requestData, NewCouponListResult.class, callback, false);
    }

    /**
     * Third parse of the same getCouponList reply, into CheckCouponListResult.
     */
    @Override
    public void checkCouponListV3(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.getCouponList");
        requestInterface.request(requestData, CheckCouponListResult.class, callback, false);
    }

    /**
     * Coupon dynamic code through the appV3 coupon method; getCouponDynamicCode uses another id
     * and bean.
     */
    @Override
    public void getDynaCode(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.coupon.getDynaCode");
        requestInterface.request(requestData, DynaCodeResponse.class, callback, false);
    }

    /**
     * Lists self-delivery orders into SelfDeliveryCodeListData.
     */
    @Override
    public void getSelfDeliveryCodeList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.delivery.getSelfDeliveryOrderList");
        requestInterface.request(requestData, SelfDeliveryCodeListData.class, callback, false);
    }

    /**
     * Shop code into ShopCodeResponse. getPayCard, PayCard, getComboGift and getQueryBalance read
     * the same class.
     */
    @Override
    public void getShopCode(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.common.getShopCode");
        requestInterface.request(requestData, ShopCodeResponse.class, callback, false);
    }

    /**
     * Card query through the appV3 upcard method, read as ShopCodeResponse.
     */
    @Override
    public void getPayCard(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.upcard.query");
        requestInterface.request(requestData, ShopCodeResponse.class, callback, false);
    }

    /**
     * Card payment through the appV3 upcard method; the method name starts upper case and is kept
     * as is.
     */
    @Override
    public void PayCard(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV3.upcard.pay");
        requestInterface.request(requestData, ShopCodeResponse.class, callback, false);
    }

    /**
     * Quick order remarks; getUserRemark reads the same RemarksListData from a member method.
     */
    @Override
    public void RemarkList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.template.getOrderQuickRemark");
        requestInterface.request(requestData, RemarksListData.class, callback, false);
    }

    /**
     * Order form through orderFormCommon into JsonsRootBean, a different bean from getOrderFrom.
     */
    @Override
    public void getOrderNewFrom(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.orderFormCommon");
        requestInterface.request(requestData, JsonsRootBean.class, callback, false);
    }

    /**
     * Places an order through the appV4 addOrder method; the reply stays a raw String as in
     * orderConfirm.
     */
    @Override
    public void newOrderConfirm(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.addOrder");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Recalculates an order form into OrderInfoResponse; nothing here ties it to an earlier
     * getOrderNewFrom call.
     */
    @Override
    public void calculateOrderForm(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.order.calculateOrderForm");
        requestInterface.request(requestData, OrderInfoResponse.class, callback, false);
    }

    /**
     * Invitation picture data through the appV4 newPersion method.
     */
    @Override
    public void getInvitationInfo(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.newPersion.getInviteFriendPic");
        requestInterface.request(requestData, InvitationInfoResponse.class, callback, false);
    }

    /**
     * Invitation record list into InvitationRecordResponse.
     */
    @Override
    public void getInvitationRecord(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.user.getInvitationRecord");
        requestInterface.request(requestData, InvitationRecordResponse.class, callback, false);
    }

    /**
     * New-user dialog data into InvitationDialogResponse.
     */
    @Override
    public void getNewUserDialog(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.user.getNewUserDialog");
        requestInterface.request(requestData, InvitationDialogResponse.class, callback, false);
    }

    /**
     * Home menu through the appV4 appHomeMenu template.
     */
    @Override
    public void getHomeMenu(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.template.appHomeMenu");
        requestInterface.request(requestData, HomeMenuResponseData.class, callback, false);
    }

    /**
     * Pre-sale product list into PreSaleProductListResponseData; getPieceTogetherAmountRange reads
     * the same class.
     */
    @Override
    public void getPreSaleProductList(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.product.getPreSaleProductList");
        requestInterface.request(requestData, PreSaleProductListResponseData.class, callback, false);
    }

    /**
     * Goods attribute data through the appV4 template method into GoodsArrayResponse.
     */
    @Override
    public void getGoodsChoose(Map paraMap,BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.template.getGoodsAttributeData");
        requestInterface.request(requestData, GoodsArrayResponse.class, callback, false);
    }

    /**
     * Hot goods through the productTop100 method, read as HotGoodsResponse.
     */
    @Override
    public void getHotGoods(Map paraMap,BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.productTop100.product.getProductTop20Info");
        requestInterface.request(requestData, HotGoodsResponse.class, callback, false);
    }

    /**
     * Reads the piece-together amount range into PreSaleProductListResponseData, the class the
     * pre-sale list uses.
     */
    @Override
    public void getPieceTogetherAmountRange(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.pieceTogetherAmountRange");
        requestInterface.request(requestData, PreSaleProductListResponseData.class, callback, false);
    }

    /**
     * Items usable to reach a piece-together amount, mapped to ProductResponseData.
     */
    @Override
    public void getItemListByPieceTogether(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.getItemListByPieceTogether");
        requestInterface.request(requestData, ProductResponseData.class, callback, false);
    }

    /**
     * Adds to the cart from the piece-together flow and reads AddCartResponseData.
     */
    @Override
    public void getPieceTogetherAddCart(Map paraMap, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap,"crv.ole.appV4.cart.pieceTogetherAddCart");
        requestInterface.request(requestData, AddCartResponseData.class, callback, false);
    }

    /**
     * A String argument that holds JSON goes into the request as that JSON; any other text as a
     * string.
     */
    private static Object json(String value) {
        // A null value skips all parsing and comes back as null, so a caller that puts the result
        // into a map stores a null entry.
        if (value != null) {
            // The trim is only for the test. When nothing is parsed the untrimmed value is
            // returned, so "  abc " comes back with its spaces, while "  {...}" is still detected
            // as JSON.
            String text = value.trim();
            // Only a leading brace or bracket triggers parsing. Numbers, true, false and quoted
            // text stay Java strings even though they are valid JSON, so "42" is sent as the
            // string 42 and not as a number.
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    // Yields a JsonElement: a JsonObject for brace text and a JsonArray for
                    // bracket text. The element, not the text, goes into the map, so it reaches
                    // getRequestData as structure.
                    return new JsonParser().parse(text);
                } catch (JsonParseException e) {
                    // Text that starts like JSON but fails to parse falls back to the untrimmed
                    // original, so it is still sent, as a plain string, and the call never fails
                    // here.
                    return value;
                }
            }
        }
        // Reached for null and for any text whose first non-blank character is not a brace or
        // bracket.
        return value;
    }

    /**
     * The request data of a call whose only argument is a String: a JSON object as it is, any other
     * value under the given name.
     */
    private static Object body(String name, String value) {
        // json runs first, so the same rules apply: only text that starts with a brace or bracket
        // and parses becomes structure.
        Object parsed = json(value);
        // Only a JSON object replaces the whole parameter map. A JsonArray is not a map, so it is
        // wrapped under name like a string. body("params", "{\"shopId\":7}") sends shopId 7 with
        // no params key, while body("ids", "[1,2]") sends ids as an array.
        if (parsed instanceof JsonObject) {
            return parsed;
        }
        // Every other case, null included, becomes a one-entry map. body("cartId", "55") gives
        // cartId "55" and body("cartId", null) gives cartId null.
        Map paraMap = new HashMap();
        paraMap.put(name, parsed);
        return paraMap;
    }

    /** The values of HttpParams as request data: one value as it is, several as a list. */
    private static Map params(HttpParams httpParams) {
        Map paraMap = new HashMap();
        // A null HttpParams yields an empty map instead of an exception, so callers that putAll
        // the result simply add nothing.
        if (httpParams != null) {
            // paramsOf on RequestInterfaceImpl supplies each name with its list of string values;
            // the loop copies them one name at a time into a fresh map.
            for (Map.Entry<String, List<String>> entry : RequestInterfaceImpl.paramsOf(httpParams).entrySet()) {
                List<String> values = entry.getValue();
                // Exactly one value becomes that string; any other count, zero included, keeps the
                // whole list. page ["2"] gives page "2", tags ["a","b"] gives a two-element list,
                // and every value stays a string, numbers included.
                paraMap.put(entry.getKey(), values.size() == 1 ? values.get(0) : values);
            }
        }
        return paraMap;
    }

    @Override
    public void onDestory() {
        // Each request's Disposable is handed to the screen that made it, which disposes it; the
        // service keeps nothing per screen to release.
    }

    /**
     * Reads the token when the call is made, so a token saved after construction is still used;
     * the one-argument getString is used, and whatever it returns when nothing is stored is passed
     * on unchanged.
     */
    @Override
    public void autoLogIn(BaseRequestCallback callback) {
        autoLogIn(PreferencesUtils.getInstance().getString("token"), callback);
    }

    /**
     * Unlike the other String overloads this one uses neither body nor json: the token always goes
     * out as plain text under token, even if it starts with a brace.
     */
    @Override
    public void autoLogIn(String token, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("token", token);
        autoLogIn(paraMap, callback);
    }

    /**
     * A new HashMap is a Map, so the Map overload is chosen over logOut(String). An empty
     * parameter set is sent.
     */
    @Override
    public void logOut(BaseRequestCallback callback) {
        logOut(new HashMap(), callback);
    }

    /**
     * Through body, a JSON object string becomes the whole parameter set, and any other text goes
     * under params; logIn("{\"a\":1}") sends a=1, while logIn("x") sends params x.
     */
    @Override
    public void logIn(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV2.user.login");
        requestInterface.request(requestData, LoginResultBean.class, callback, false);
    }

    /**
     * String overload of logout; the reply stays a raw String like the Map overload's.
     */
    @Override
    public void logOut(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.user.logout");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * The same quickLogin method and bean as the Map overload, with the String shaped by body.
     */
    @Override
    public void quickLogin(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV2.user.quickLogin");
        requestInterface.request(requestData, QuickLoginResultBean.class, callback, false);
    }

    /**
     * Sends through body to the same method as the Map overload; a plain-text argument lands under
     * params.
     */
    @Override
    public void sendPhoneValidateCode(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.app.sms.sendPhoneValidateCode");
        requestInterface.request(requestData, SendMsgCodeInfoResultBean.class, callback, false);
    }

    /**
     * String form of the appV2 phone binding; object text is spread into top-level keys.
     */
    @Override
    public void bindTelephone(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV2.user.bindTelephone");
        requestInterface.request(requestData, BindTelephoneData.class, callback, false);
    }

    /**
     * Same method id and result class as openMemberCard(Map), with the argument shaped by body.
     */
    @Override
    public void openMemberCard(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.member.openMemberCard");
        requestInterface.request(requestData, UnbindMemberInfoResultBean.class, callback, false);
    }

    /**
     * The argument goes under type rather than params. updateProtocolState("2") sends type "2",
     * while JSON object text would replace the map entirely.
     */
    @Override
    public void updateProtocolState(String type, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("type", type), "crv.ole.app.member.updateProtocolState");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * String form of account cancellation, shaped by body under params.
     */
    @Override
    public void cancelUser(String params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.user.cancelUser");
        requestInterface.request(requestData, BaseResponseData.class, callback, false);
    }

    /**
     * Uses the key req, not params, when the text is not a JSON object; object text becomes the
     * whole parameter set.
     */
    @Override
    public void submitUserInfo(String req, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("req", req), "crv.ole.user.updateUserInfo");
        requestInterface.request(requestData, SubmitUserInfoResponse.class, callback, false);
    }

    /**
     * The reply is only BaseResponseData, as for editing, so no new address data comes back from
     * this call.
     */
    @Override
    public void addAddress(Object object, BaseRequestCallback callback) {
        // Adding and editing go through the same save call.
        editAddress(object, callback);
    }

    @Override
    public void editAddress(Map paraMap, BaseRequestCallback callback) {
        // The cast is required: without it Java would pick editAddress(Map), the more specific
        // overload, and this method would call itself until the stack overflows.
        editAddress((Object) paraMap, callback);
    }

    /**
     * Both arguments go through json before being keyed client_id and activityId; this posts to a
     * member method, not the info.details method of the Map overload.
     */
    @Override
    public void articleDetail(String clientId, String activityId, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("client_id", json(clientId));
        paraMap.put("activityId", json(activityId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.articleDetail");
        requestInterface.request(requestData, ArticleDetailResponse.class, callback, false);
    }

    @Override
    public void oleFilesUpload(List file, String type, BaseRequestCallback callback) {
        // The type is appended to the query unencoded, and the reply is parsed into its own upload
        // response class, unlike uploadImage's ImageListData.
        requestInterface.upload("https://appi.shop.example/oleMobileApi/server/util/uploadImage.jsx" + "?type=" + type, file,
                OleUploadFileResponse.class, callback);
    }

    /**
     * Same upload URL as uploadImage with no query, parsed into ImageResultBean.
     */
    @Override
    public void uploadPicToCrv(List file, BaseRequestCallback callback) {
        requestInterface.upload("https://appi.shop.example/oleMobileApi/server/util/uploadImage.jsx", file,
                ImageResultBean.class, callback);
    }

    /**
     * Builds a single-item batch: productId, skuId, amount from count, and buyNow as "Y" or "N".
     * addToCartBatch("u", "p", "s", "2", true, cb) sends shareUserId u and one item with amount
     * "2" and buyNow Y, then delegates to the Map overload.
     */
    @Override
    public void addToCartBatch(String shareUserId, String productId, String skuId, String count, boolean buyNow,
                               BaseRequestCallback callback) {
        Map item = new HashMap();
        item.put("productId", productId);
        item.put("skuId", skuId);
        item.put("amount", count);
        item.put("buyNow", buyNow ? "Y" : "N");
        List items = new ArrayList();
        items.add(item);
        Map paraMap = new HashMap();
        paraMap.put("shareUserId", shareUserId);
        paraMap.put("items", items);
        addToCartBatch(paraMap, callback);
    }

    /**
     * Wraps the list under items only; no shareUserId is added, unlike the String overload.
     */
    @Override
    public void addToCartBatch(List items, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("items", items);
        addToCartBatch(paraMap, callback);
    }

    /**
     * Keys both strings as given, without json, and delegates to the Map overload.
     */
    @Override
    public void getAlertForIndex(String pageType, String alertType, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("pageType", pageType);
        paraMap.put("alertType", alertType);
        getAlertForIndex(paraMap, callback);
    }

    /**
     * The id is keyed params, not id, and each value goes through json. It posts to the same
     * method as historyAfterSalesDetail(String) but builds three keys instead of using body.
     */
    @Override
    public void historyAfterSalesDetail(String id, String shopCode, String type, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("params", json(id));
        paraMap.put("shop_code", json(shopCode));
        paraMap.put("order_type", json(type));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.historyOrder.historyAfterSalesDetail");
        requestInterface.request(requestData, OleAfterSalesDetailResponse.class, callback, false);
    }

    /**
     * The client id is keyed clientId as given, without json, and the call is forwarded to
     * bindPushClientId; the method's spelling is kept.
     */
    @Override
    public void bindPushCliendId(String clientId, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("clientId", clientId);
        bindPushClientId(paraMap, callback);
    }

    /**
     * Pure alias that forwards to getGoodProductListData.
     */
    @Override
    public void getGoodProductList(Map paraMap, BaseRequestCallback callback) {
        getGoodProductListData(paraMap, callback);
    }

    @Override
    public void getBarcodeUrl(boolean withShopCode, String barCode, BaseRequestCallback callback) {
        // When withShopCode is false an empty string is passed, so the GET query carries a= with
        // no value; when true the entered shop id comes from BaseApplication at call time.
        getBarcodeUrl(withShopCode ? BaseApplication.getInstance().fetchEnterShopId() : "", barCode, callback);
    }

    /**
     * No parameters; reads the same RemarksListData as RemarkList but from a member method.
     */
    @Override
    public void getUserRemark(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getUserRemark");
        requestInterface.request(requestData, RemarksListData.class, requestCallback, false);
    }

    /**
     * The combo id goes through body, and the reply stays a raw String.
     */
    @Override
    public void combo(String comboId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("comboId", comboId), "crv.ole.appV4.order.combo");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Pre-sale combo gift, read as PreCodeResponse; getPreQueryBalance reads the same class.
     */
    @Override
    public void getPreComboGift(String comboId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("comboId", comboId), "crv.ole.appV4.preSale.getPreComboGift");
        requestInterface.request(requestData, PreCodeResponse.class, requestCallback, false);
    }

    /**
     * No parameters; the combo config is read into MemberInfoResultBean, the class getUpdate and
     * getMemberEquities also use.
     */
    @Override
    public void getComboConfig(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.order.getComboConfig");
        requestInterface.request(requestData, MemberInfoResultBean.class, requestCallback, false);
    }

    /**
     * Combo gift for an order-side combo, read as ShopCodeResponse.
     */
    @Override
    public void getComboGift(String comboId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("comboId", comboId), "crv.ole.appV4.order.getComboGift");
        requestInterface.request(requestData, ShopCodeResponse.class, requestCallback, false);
    }

    /**
     * No parameters; the card info comes back as a raw String.
     */
    @Override
    public void getCardInfo(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.order.getCardInfo");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * No parameters; the region tree stays a raw String for the callback to handle.
     */
    @Override
    public void getRegionTree(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.product.getRegionTree");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    @Override
    public void getRecommedProduct(String shopId, String cityId, String appointType, String longitude, String latitude, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        // Every caller passes the entered shop, its city, appoint type and position.
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        // The five values were each passed through json, so any that holds JSON text is sent as
        // structure while coordinates stay strings.
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getRecommedProduct");
        requestInterface.request(requestData, NewRecommedProductResponseData.class, requestCallback, false);
    }

    /**
     * Visual config for a merchant activity; a plain id goes under activityId.
     */
    @Override
    public void getActivityVisualConfigs(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.merchant.getActivityVisualConfigs");
        requestInterface.request(requestData, MerchantActivityInfoResponseData.class, requestCallback, false);
    }

    /**
     * Merchant search; recommendStore reads the same MerchantSearchResponseData.
     */
    @Override
    public void searchMerchant(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.merchant.searchMerchant");
        requestInterface.request(requestData, MerchantSearchResponseData.class, requestCallback, false);
    }

    /**
     * Goods search inside a merchant, forwarded without change.
     */
    @Override
    public void getMerchantGoodsSearch(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.merchant.getMerchantGoodsSearch");
        requestInterface.request(requestData, MerchantProductSearchResponseData.class, requestCallback, false);
    }

    /**
     * Coupon list shaped by body; object text supplies the filters directly.
     */
    @Override
    public void getUserCoupons(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV3.coupon.getUserCoupons");
        requestInterface.request(requestData, ConpusData.class, requestCallback, false);
    }

    /**
     * Coupon detail through body, read as ConpusDetailResponse.
     */
    @Override
    public void getUserCouponsDetail(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV3.coupon.getUserCouponsDetail");
        requestInterface.request(requestData, ConpusDetailResponse.class, requestCallback, false);
    }

    /**
     * HttpParams are flattened by params first, so single values become strings and repeated names
     * become lists.
     */
    @Override
    public void applyCoupon(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.appV3.coupon.applyCoupon");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Store info keyed storeId when plain text.
     */
    @Override
    public void getStoreInfo(String storeId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("storeId", storeId), "crv.ole.merchant.getStoreInfo");
        requestInterface.request(requestData, MerchantStoreInfoResponseData.class, requestCallback, false);
    }

    /**
     * Through body, a JSON array text such as "[1,2]" is sent under ids as an array, while "1,2"
     * stays one string under ids.
     */
    @Override
    public void getPreSaleGoodsByIds(String ids, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("ids", ids), "crv.ole.appV4.preSale.getPreSaleGoodsByIds");
        requestInterface.request(requestData, PreSaleProductResponse.class, requestCallback, false);
    }

    /**
     * Pre-sale info keyed id; the reply stays a raw String.
     */
    @Override
    public void getPreInfo(String id, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("id", id), "crv.ole.appV4.preSale.getPreInfo");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Pre-sale goods for an activity, read as PreGoodsRespose.
     */
    @Override
    public void getNewPreGoodsInfo(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.appV4.preSale.getNewPreGoodsInfo");
        requestInterface.request(requestData, PreGoodsRespose.class, requestCallback, false);
    }

    /**
     * No parameters; pre-sale floor data into PreFloorResult.
     */
    @Override
    public void getNewPreFloorInfo(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.preSale.getNewPreFloorInfo");
        requestInterface.request(requestData, PreFloorResult.class, requestCallback, false);
    }

    /**
     * Posts the goods id through body and reads ArticleListResponse, the class the article list
     * calls use.
     */
    @Override
    public void xnGoodsDetail(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.product.xnGoodsDetail");
        requestInterface.request(requestData, ArticleListResponse.class, requestCallback, false);
    }

    /**
     * goodsId goes through json and isWebFav is autoboxed, so the flag is sent as a boolean, not
     * "T"/"F".
     */
    @Override
    public void collect(String goodsId, boolean isWebFav, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("goodsId", json(goodsId));
        paraMap.put("isWebFav", isWebFav);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.collect");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Gateway counterpart of getNewFloorInfo's GET, returning only the floor name as NewFloorName.
     */
    @Override
    public void getNewFloorInfoName(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.product.getNewFloorInfoName");
        requestInterface.request(requestData, NewFloorName.class, requestCallback, false);
    }

    /**
     * Two keys, both through json; if params holds object text it is nested under params rather
     * than spread, unlike body.
     */
    @Override
    public void createMemberAddress(String params, String addressId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("params", json(params));
        paraMap.put("addressId", json(addressId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.createMemberAddress");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Deletes a member address keyed addressId; separate from the appV3 deleteAddress.
     */
    @Override
    public void deleteMemberAddress(String addressId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("addressId", addressId), "crv.ole.member.deleteMemberAddress");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Card open state keyed cardCode, read as MemberOpenCardResultBean.
     */
    @Override
    public void checkOpenCardState(String cardCode, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cardCode", cardCode), "crv.ole.member.checkOpenCardState");
        requestInterface.request(requestData, MemberOpenCardResultBean.class, requestCallback, false);
    }

    /**
     * Order info shaped by body, returned as a raw String.
     */
    @Override
    public void getInfo(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.getInfo");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Flattened HttpParams to the appV4 getProductList method; the reply is a raw String.
     */
    @Override
    public void getProductList(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.appV4.product.getProductList");
        requestInterface.request(requestData, String.class, callback, false);
    }

    /**
     * Order matters: the HttpParams are copied first and then shopId and spuCode overwrite any
     * entries of the same name. If params carries shopId "1" and the argument is "2", the request
     * sends "2".
     */
    @Override
    public void getProductDetail(HttpParams params, String shopId, String spuCode, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.putAll(params(params));
        paraMap.put("shopId", json(shopId));
        paraMap.put("spuCode", json(spuCode));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getProductDetail");
        requestInterface.request(requestData, NewProductInfoResponseData.class, callback, false);
    }

    /**
     * Flattened HttpParams, read as CategoryResponseData like merchantDisplayCategory.
     */
    @Override
    public void displayCategory(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.merchant.displayCategory");
        requestInterface.request(requestData, CategoryResponseData.class, callback, false);
    }

    /**
     * Classroom list into MemberClassroomActivityResponse, shared with getCollectClassroom and
     * getMemberClassroomList.
     */
    @Override
    public void getApplyClassroom(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getApplyClassroom");
        requestInterface.request(requestData, MemberClassroomActivityResponse.class, callback, false);
    }

    /**
     * Same result class as displayCategory, from the merchant-specific method.
     */
    @Override
    public void merchantDisplayCategory(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.merchant.merchantDisplayCategory");
        requestInterface.request(requestData, CategoryResponseData.class, callback, false);
    }

    /**
     * Experience articles, read as ArticleListResponse.
     */
    @Override
    public void getExperience(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getExperience");
        requestInterface.request(requestData, ArticleListResponse.class, callback, false);
    }

    /**
     * Goods linked to articles, also read as ArticleListResponse.
     */
    @Override
    public void getArticleGoods(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getArticleGoods");
        requestInterface.request(requestData, ArticleListResponse.class, callback, false);
    }

    /**
     * Document data into DocumentResponse from flattened HttpParams.
     */
    @Override
    public void getDocument(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getDocument");
        requestInterface.request(requestData, DocumentResponse.class, callback, false);
    }

    /**
     * Points-purchasable products into NewSearchProductListResponseData, the class the search
     * methods use.
     */
    @Override
    public void getBuyProductsPoint(HttpParams params, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.appV4.product.getBuyProductsPoint");
        requestInterface.request(requestData, NewSearchProductListResponseData.class, callback, false);
    }

    /**
     * No parameters; the whole cart is read as CartInfoResponseData.
     */
    @Override
    public void cartInfo(BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.cart.cartInfo");
        requestInterface.request(requestData, CartInfoResponseData.class, callback, false);
    }

    /**
     * Selects one cart line keyed cartId; cartUnSelect is the inverse.
     */
    @Override
    public void cartSelect(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.cartSelect");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    /**
     * Inverse of cartSelect, same shape and result class.
     */
    @Override
    public void cartUnSelect(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.cartUnSelect");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    /**
     * Amount change keyed cartId; any new amount has to travel inside JSON object text, since a
     * plain id carries nothing else.
     */
    @Override
    public void cartChangeGoodsNumber(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.cartChangeGoodsNumber");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    /**
     * Removes a cart line keyed cartId.
     */
    @Override
    public void cartRemoveGoods(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.cartRemoveGoods");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    /**
     * Flattened HttpParams to the merchant category search.
     */
    @Override
    public void searchCategoryGoods(HttpParams map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(map), "crv.ole.merchant.searchCategoryGoods");
        requestInterface.request(requestData, SearchGoodsResponseData.class, requestCallback, false);
    }

    /**
     * Two keys through json; the shop reply stays a raw String.
     */
    @Override
    public void getShop(String params, String shopId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("params", json(params));
        paraMap.put("shopId", json(shopId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getShop");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Pickup code from flattened HttpParams, read as PickUpCodeResponseData.
     */
    @Override
    public void getPickUpCode(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.merchant.getPickUpCode");
        requestInterface.request(requestData, PickUpCodeResponseData.class, requestCallback, false);
    }

    /**
     * Coupon dynamic code keyed cpId, read as DynamicCodeResponse.
     */
    @Override
    public void getCouponDynamicCode(String cpId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cpId", cpId), "crv.ole.appV3.coupon.getCouponDynamicCode");
        requestInterface.request(requestData, DynamicCodeResponse.class, requestCallback, false);
    }

    /**
     * Adds goods to the pre-sale cart; a plain id goes under goodsId.
     */
    @Override
    public void preAddGoods(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.preSaleCart.preAddGoods");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Adds goods through the appV4 newAddGoods method; object text replaces the map entirely.
     */
    @Override
    public void newAddGoods(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.cart.newAddGoods");
        requestInterface.request(requestData, NewProductInfoResponseData.class, requestCallback, false);
    }

    /**
     * Batch variant of newAddGoods; the argument is still one string and is shaped by body the
     * same way.
     */
    @Override
    public void newAddGoodsBatch(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.cart.newAddGoodsBatch");
        requestInterface.request(requestData, NewProductInfoResponseData.class, requestCallback, false);
    }

    /**
     * Pre-sale order creation; the reply stays a raw String.
     */
    @Override
    public void newCreatOrder(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.preSale.newCreatOrder");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Creates a pre-order through body; raw String reply.
     */
    @Override
    public void creatPreOrder(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.preSale.creatPreOrder");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Payment types for a shop keyed shopId, read as PayTypeBean.
     */
    @Override
    public void getPayType(String shopId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("shopId", shopId), "crv.ole.appV4.order.getPayType");
        requestInterface.request(requestData, PayTypeBean.class, requestCallback, false);
    }

    /**
     * No parameters; pre-sale cart check info.
     */
    @Override
    public void preCartCheckInfo(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.preSaleCart.preCartCheckInfo");
        requestInterface.request(requestData, CheckCartInfoResponseData.class, requestCallback, false);
    }

    /**
     * No parameters; pre-sale cart contents read as CartInfoResponseData like cartInfo.
     */
    @Override
    public void preCartInfo(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.preSaleCart.preCartInfo");
        requestInterface.request(requestData, CartInfoResponseData.class, requestCallback, false);
    }

    /**
     * Selects a pre-sale cart line keyed cartId.
     */
    @Override
    public void preCartSelect(String cartId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.preSaleCart.preCartSelect");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Inverse of preCartSelect.
     */
    @Override
    public void preCartUnSelect(String cartId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.preSaleCart.preCartUnSelect");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Selects all pre-sale lines of a shop keyed shopId.
     */
    @Override
    public void preCartSelectAll(String shopId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("shopId", shopId), "crv.ole.appV4.preSaleCart.preCartSelectAll");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Inverse of preCartSelectAll.
     */
    @Override
    public void preCartUnSelectAll(String shopId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("shopId", shopId), "crv.ole.appV4.preSaleCart.preCartUnSelectAll");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * The key here is carId, not cartId, as written; plain text ends up under that name.
     */
    @Override
    public void preCartChangeGoodsNumber(String carId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("carId", carId), "crv.ole.appV4.preSaleCart.preCartChangeGoodsNumber");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Removes a pre-sale cart line keyed cartId.
     */
    @Override
    public void preCartRemoveGoods(String cartId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.preSaleCart.preCartRemoveGoods");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Adds goods to the pre-sale cart through its addGoods method, distinct from preAddGoods.
     */
    @Override
    public void addGoods(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.preSaleCart.addGoods");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Pre-sale immediate purchase, read as PreBuyNewResponseData.
     */
    @Override
    public void preBuyNow(String goodsId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("goodsId", goodsId), "crv.ole.appV4.preSaleCart.preBuyNow");
        requestInterface.request(requestData, PreBuyNewResponseData.class, requestCallback, false);
    }

    /**
     * Order payment status, read as PayOpenOrderResponseData, the class payOpenOrder also uses.
     */
    @Override
    public void getOrderInfoStatus(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.getOrderInfoStatus");
        requestInterface.request(requestData, PayOpenOrderResponseData.class, requestCallback, false);
    }

    /**
     * Both values through json, keyed orderId and paymentChannel.
     */
    @Override
    public void getPreOrderInfoStatus(String orderId, String paymentChannel, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("orderId", json(orderId));
        paraMap.put("paymentChannel", json(paymentChannel));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.preSale.getPreOrderInfoStatus");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Top-life articles, read as ArticleListResponse.
     */
    @Override
    public void getTopLife(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getTopLife");
        requestInterface.request(requestData, ArticleListResponse.class, requestCallback, false);
    }

    /**
     * Merchant recommendations, read with the same class as searchMerchant.
     */
    @Override
    public void recommendStore(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.merchant.recommendStore");
        requestInterface.request(requestData, MerchantSearchResponseData.class, requestCallback, false);
    }

    /**
     * All nine strings go through json, so each one is sent as structure only if it starts with a
     * brace or bracket; the argument order is positional, and swapping two strings still compiles.
     */
    @Override
    public void getProductTop(String categoryId, String shopId, String sku, String shopCode, String cityId, String appointType, String longitude, String latitude, String type, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("categoryId", json(categoryId));
        paraMap.put("shopId", json(shopId));
        paraMap.put("sku", json(sku));
        paraMap.put("shopCode", json(shopCode));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("type", json(type));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getProductTop");
        requestInterface.request(requestData, TopData.class, requestCallback, false);
    }

    @Override
    public void getProductInfo(String shopId, String spuCode, String shopCode, String cityId, String shopAppointType, String longitude, String latitude, String appointType, boolean pointGoods, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        // The caller passes the shop, the SPU code, the shop again, the entered shop's city,
        // appoint type and position, the product's appoint type and whether it is a points good.
        paraMap.put("shopId", json(shopId));
        paraMap.put("spuCode", json(spuCode));
        paraMap.put("shopCode", json(shopCode));
        paraMap.put("cityId", json(cityId));
        paraMap.put("shopAppointType", json(shopAppointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("appointType", json(appointType));
        // pointGoods is autoboxed and sent as a boolean; the string values before it were each
        // passed through json.
        paraMap.put("pointGoods", pointGoods);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getProductInfo");
        requestInterface.request(requestData, NewProductInfoResponseData.class, requestCallback, false);
    }

    /**
     * Two keys through json; categories are read as MarketCategoriesResopnse.
     */
    @Override
    public void getProductIndexes(String shopId, String shopFormatId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("shopId", json(shopId));
        paraMap.put("shopFormatId", json(shopFormatId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getProductIndexes");
        requestInterface.request(requestData, MarketCategoriesResopnse.class, requestCallback, false);
    }

    @Override
    public void getServicePromise(String goodId, BaseRequestCallback requestCallback) {
        // The goodId argument is sent under type, not goodsId.
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("type", goodId), "crv.ole.appV4.product.getServicePromise");
        requestInterface.request(requestData, NewProductInfoResponseData.class, requestCallback, false);
    }

    /**
     * Goods article list, parsed into MerchantOrderListResponseData as written.
     */
    @Override
    public void getGoodsArticleList(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.memberClass.getGoodsArticleList");
        requestInterface.request(requestData, MerchantOrderListResponseData.class, requestCallback, false);
    }

    /**
     * page and size are autoboxed ints; contentId goes through json.
     */
    @Override
    public void getContentComment(String contentId, int page, int size, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("contentId", json(contentId));
        paraMap.put("page", page);
        paraMap.put("size", size);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.getContentComment");
        requestInterface.request(requestData, ContentCommentResponse.class, requestCallback, false);
    }

    /**
     * Sends a comment shaped by body.
     */
    @Override
    public void sendContentComment(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.memberClass.sendContentComment");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * isThumb is autoboxed and sent as a boolean next to contentId.
     */
    @Override
    public void thumbRecord(String contentId, boolean isThumb, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("contentId", json(contentId));
        paraMap.put("isThumb", isThumb);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.thumbRecord");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Coupon search shaped by body into CouponListResponse, shared with memberPrintedCouponTypes.
     */
    @Override
    public void searchCounpsList(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV3.coupon.searchCounpsList");
        requestInterface.request(requestData, CouponListResponse.class, requestCallback, false);
    }

    /**
     * No parameters; province list for registration.
     */
    @Override
    public void fetchRegisterProvinceList(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.fetchRegisterProvinceList");
        requestInterface.request(requestData, RegisterProviceResultBean.class, requestCallback, false);
    }

    /**
     * No parameters; city list into NewCityResponse, separate from getAllCityList's classless
     * call.
     */
    @Override
    public void getNewAllCityList(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getNewAllCityList");
        requestInterface.request(requestData, NewCityResponse.class, requestCallback, false);
    }

    /**
     * Open-order payment shaped by body.
     */
    @Override
    public void payOpenOrder(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.payOpenOrder");
        requestInterface.request(requestData, PayOpenOrderResponseData.class, requestCallback, false);
    }

    /**
     * Flattened HttpParams; the token stays a raw String.
     */
    @Override
    public void getPreToken(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.appV4.preSale.getPreToken");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * params is nested under params even when it holds object text; categoryId sits beside it.
     */
    @Override
    public void getYsNewSeach(String params, String categoryId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("params", json(params));
        paraMap.put("categoryId", json(categoryId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.preSale.getYsNewSeach");
        requestInterface.request(requestData, PreGoodsBean.class, requestCallback, false);
    }

    /**
     * SPU codes through body; array text is sent as an array under spuCodes.
     */
    @Override
    public void getYsGoodsNewSeach(String spuCodes, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("spuCodes", spuCodes), "crv.ole.appV4.preSale.getYsGoodsNewSeach");
        requestInterface.request(requestData, PreGoodsBean.class, requestCallback, false);
    }

    @Override
    public void getNewSeach(String shopId, String cityId, String appointType, String longitude, String latitude, int page, int size, String orderBy, String keyWord, String clsid, String spuCodes, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        // The callers pass the shop, its city, appoint type and position first, then the page,
        // the order, the keyword, a class id and the SPU codes.
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("pageNum", page);
        paraMap.put("pageSize", size);
        paraMap.put("orderBy", json(orderBy));
        // keyWord is put as given, not through json, so search text that starts with a brace or
        // bracket is still sent as text.
        paraMap.put("keyWord", keyWord);
        paraMap.put("clsid", json(clsid));
        paraMap.put("spuCodes", json(spuCodes));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getNewSeach");
        requestInterface.request(requestData, NewSearchProductListResponseData.class, requestCallback, false);
    }

    /**
     * Builds exactly the same keys as getNewSeach and differs only in method id, so a change to
     * one key list must be repeated in the other.
     */
    @Override
    public void getGoodsSeach(String shopId, String cityId, String appointType, String longitude, String latitude, int page, int size, String orderBy, String keyWord, String clsid, String spuCodes, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        // The callers pass the shop, its city, appoint type and position first, then the page,
        // the order, the keyword, a class id and the SPU codes.
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("pageNum", page);
        paraMap.put("pageSize", size);
        paraMap.put("orderBy", json(orderBy));
        // Like getNewSeach, the keyword skips json.
        paraMap.put("keyWord", keyWord);
        paraMap.put("clsid", json(clsid));
        paraMap.put("spuCodes", json(spuCodes));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getGoodsSeach");
        requestInterface.request(requestData, NewSearchProductListResponseData.class, requestCallback, false);
    }

    /**
     * Takes clsid before keyWord, the reverse of getNewSeach, and has no spuCodes; both are
     * Strings, so a swapped call compiles silently.
     */
    @Override
    public void getCategorySeach(String shopId, String cityId, String appointType, String longitude, String latitude, int page, int size, String orderBy, String clsid, String keyWord, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("pageNum", page);
        paraMap.put("pageSize", size);
        paraMap.put("orderBy", json(orderBy));
        paraMap.put("clsid", json(clsid));
        paraMap.put("keyWord", keyWord);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getCategorySeach");
        requestInterface.request(requestData, NewSearchProductListResponseData.class, requestCallback, false);
    }

    /**
     * Same keys as getNewSeach plus pointMin, pointMax and isExchange, sent as boxed int and
     * boolean values.
     */
    @Override
    public void getPointSeach(String shopId, String cityId, String appointType, String longitude, String latitude, int page, int size, String orderBy, String keyWord, String clsid, String spuCodes, int pointMin, int pointMax, boolean isExchange, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        // The callers pass the shop, its city, appoint type and position first, then the page,
        // the order, the keyword, a class id and the SPU codes.
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("pageNum", page);
        paraMap.put("pageSize", size);
        paraMap.put("orderBy", json(orderBy));
        paraMap.put("keyWord", keyWord);
        paraMap.put("clsid", json(clsid));
        paraMap.put("spuCodes", json(spuCodes));
        paraMap.put("pointMin", pointMin);
        paraMap.put("pointMax", pointMax);
        paraMap.put("isExchange", isExchange);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getPointSeach");
        requestInterface.request(requestData, NewSearchProductListResponseData.class, requestCallback, false);
    }

    /**
     * Member point detail shaped by body, read as PointDetailResponse.
     */
    @Override
    public void getMemberPointDetail(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.member.getMemberPointDetail");
        requestInterface.request(requestData, PointDetailResponse.class, requestCallback, false);
    }

    /**
     * Enters a shop through body and reads EnterShopResponseData.
     */
    @Override
    public void enterShop(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.merchant.enterShop");
        requestInterface.request(requestData, EnterShopResponseData.class, requestCallback, false);
    }

    /**
     * Password recovery through a member method, distinct from resetPwd.
     */
    @Override
    public void findPassword(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.member.findPassword");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * No parameters; read as DocumentsResponse.
     */
    @Override
    public void getProCheckChangeState(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getProCheckChangeState");
        requestInterface.request(requestData, DocumentsResponse.class, requestCallback, false);
    }

    /**
     * Balance query keyed orderId, read as ShopCodeResponse.
     */
    @Override
    public void getQueryBalance(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.order.getQueryBalance");
        requestInterface.request(requestData, ShopCodeResponse.class, requestCallback, false);
    }

    /**
     * Two keys through json, storeId and pageType.
     */
    @Override
    public void getMerchantShopConfigInfo(String storeId, String pageType, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("storeId", json(storeId));
        paraMap.put("pageType", json(pageType));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.merchant.getMerchantShopConfigInfo");
        requestInterface.request(requestData, MerchantConfigResponseData.class, requestCallback, false);
    }

    /**
     * No parameters; member-centre visual data.
     */
    @Override
    public void getMemberCenterVisual(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getMemberCenterVisual");
        requestInterface.request(requestData, MemberCenterVisualResponse.class, requestCallback, false);
    }

    /**
     * Sends version through body and reads MemberInfoResultBean.
     */
    @Override
    public void getUpdate(String version, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("version", version), "crv.ole.member.getUpdate");
        requestInterface.request(requestData, MemberInfoResultBean.class, requestCallback, false);
    }

    /**
     * Sign-in shaped by body, read as MemberSignResultResponse.
     */
    @Override
    public void memberSignIn(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.member.memberSignIn");
        requestInterface.request(requestData, MemberSignResultResponse.class, requestCallback, false);
    }

    /**
     * No parameters; current sign state.
     */
    @Override
    public void getMemberSign(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getMemberSign");
        requestInterface.request(requestData, MemberSignResponse.class, requestCallback, false);
    }

    /**
     * No parameters; addresses from the member method into NewAddressResponse.
     */
    @Override
    public void getUserAddress(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getUserAddress");
        requestInterface.request(requestData, NewAddressResponse.class, requestCallback, false);
    }

    /**
     * String form of bindWechat(Map), same method and class.
     */
    @Override
    public void bindWechat(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.member.bindWechat");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * WeChat login shaped by body, read as LoginResultBean like the other logins.
     */
    @Override
    public void wechatLogin(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.member.wechatLogin");
        requestInterface.request(requestData, LoginResultBean.class, requestCallback, false);
    }

    /**
     * Order creation through body; raw String reply.
     */
    @Override
    public void creatOrder(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.creatOrder");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Checkout through body into NewOrderResponse; applyCounps reads the same class.
     */
    @Override
    public void orderCheckOut(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.orderCheckOut");
        requestInterface.request(requestData, NewOrderResponse.class, requestCallback, false);
    }

    /**
     * Checkout check read as CarResponse, the class getCar uses.
     */
    @Override
    public void orderCheckOutCheck(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.orderCheckOutCheck");
        requestInterface.request(requestData, CarResponse.class, requestCallback, false);
    }

    /**
     * Notices keyed pageType, read as PointInfoResponse like getMemberPoint.
     */
    @Override
    public void getNotices(String pageType, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("pageType", pageType), "crv.ole.member.getNotices");
        requestInterface.request(requestData, PointInfoResponse.class, requestCallback, false);
    }

    /**
     * Token lookup shaped by body; raw String reply.
     */
    @Override
    public void getXnToken(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.getXnToken");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Token creation; same shape as getXnToken with a different method id.
     */
    @Override
    public void createXnToken(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.order.createXnToken");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * History after-sales list; orderAfterSales reads the same class from another method.
     */
    @Override
    public void historyOrderAfterSales(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.appV4.historyOrder.historyOrderAfterSales");
        requestInterface.request(requestData, OleAfterSalesResponse.class, requestCallback, false);
    }

    /**
     * Same method id as the three-argument overload, but the whole String is shaped by body.
     */
    @Override
    public void historyAfterSalesDetail(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.historyOrder.historyAfterSalesDetail");
        requestInterface.request(requestData, OleAfterSalesDetailResponse.class, requestCallback, false);
    }

    /**
     * History order detail keyed orderId; orderDetail reads the same class.
     */
    @Override
    public void historyOrderDetail(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.historyOrderDetail");
        requestInterface.request(requestData, OleOrderDetailResponse.class, requestCallback, false);
    }

    /**
     * History order list; orderIndexes reads the same class.
     */
    @Override
    public void historyOrderIndexes(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.appV4.historyOrder.historyOrderIndexes");
        requestInterface.request(requestData, OleOrderListResponse.class, requestCallback, false);
    }

    /**
     * Three keys through json, with shop_code and order_type in snake case.
     */
    @Override
    public void newAfterSalesDetail(String orderId, String shopCode, String orderType, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("orderId", json(orderId));
        paraMap.put("shop_code", json(shopCode));
        paraMap.put("order_type", json(orderType));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.historyOrder.newAfterSalesDetail");
        requestInterface.request(requestData, OleAfterSalesDetailResponse.class, requestCallback, false);
    }

    /**
     * orderId and reason both through json.
     */
    @Override
    public void orderCancellation(String orderId, String reason, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("orderId", json(orderId));
        paraMap.put("reason", json(reason));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.historyOrder.orderCancellation");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Repurchase keyed orderId.
     */
    @Override
    public void orderRepurchase(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.orderRepurchase");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Order detail keyed orderId from the non-history method.
     */
    @Override
    public void orderDetail(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.orderDetail");
        requestInterface.request(requestData, OleOrderDetailResponse.class, requestCallback, false);
    }

    /**
     * Order list, sharing its result class with historyOrderIndexes.
     */
    @Override
    public void orderIndexes(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.appV4.historyOrder.orderIndexes");
        requestInterface.request(requestData, OleOrderListResponse.class, requestCallback, false);
    }

    /**
     * After-sales list sharing a result class with historyOrderAfterSales.
     */
    @Override
    public void orderAfterSales(Map params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params, "crv.ole.appV4.historyOrder.orderAfterSales");
        requestInterface.request(requestData, OleAfterSalesResponse.class, requestCallback, false);
    }

    /**
     * Pickup codes for an order, keyed orderId.
     */
    @Override
    public void orderPickupCodes(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.orderPickupCodes");
        requestInterface.request(requestData, OleOrderPickUpCodeResponse.class, requestCallback, false);
    }

    /**
     * Order comment shaped by body.
     */
    @Override
    public void orderComment(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.merchant.orderComment");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Activity shop list from flattened HttpParams.
     */
    @Override
    public void getActivityShopList(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getActivityShopList");
        requestInterface.request(requestData, ShopListResponse.class, requestCallback, false);
    }

    /**
     * Activity time list into ActivityTImePickerResponse.
     */
    @Override
    public void getActivityTimeList(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getActivityTimeList");
        requestInterface.request(requestData, ActivityTImePickerResponse.class, requestCallback, false);
    }

    /**
     * Shops by time, with the same result class as getActivityShopByShop.
     */
    @Override
    public void getActivityShopByTime(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getActivityShopByTime");
        requestInterface.request(requestData, MemberActivityShopResponse.class, requestCallback, false);
    }

    /**
     * Shops by shop; same class as getActivityShopByTime.
     */
    @Override
    public void getActivityShopByShop(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getActivityShopByShop");
        requestInterface.request(requestData, MemberActivityShopResponse.class, requestCallback, false);
    }

    /**
     * Supermarket page keyed shopId into NewMarketResopnse, shared with getNewPointHome and
     * getNewHome.
     */
    @Override
    public void getPagesSupermarket(String shopId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("shopId", shopId), "crv.ole.appV4.template.getPagesSupermarket");
        requestInterface.request(requestData, NewMarketResopnse.class, requestCallback, false);
    }

    /**
     * page and size go under pageNum and pageSize; the point range and isAllPoint are boxed
     * values.
     */
    @Override
    public void getPonitGoods(String shopId, int page, int size, String cityId, String appointType, String longitude, String latitude, int pointMin, int pointMax, boolean isAllPoint, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("shopId", json(shopId));
        paraMap.put("pageNum", page);
        paraMap.put("pageSize", size);
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("pointMin", pointMin);
        paraMap.put("pointMax", pointMax);
        paraMap.put("isAllPoint", isAllPoint);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.product.getPonitGoods");
        requestInterface.request(requestData, SearchPointGoodsResponseData.class, requestCallback, false);
    }

    /**
     * Printed coupon types through body into CouponListResponse.
     */
    @Override
    public void memberPrintedCouponTypes(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV3.coupon.memberPrintedCouponTypes");
        requestInterface.request(requestData, CouponListResponse.class, requestCallback, false);
    }

    /**
     * No parameters; dynamic-code switch state.
     */
    @Override
    public void getPointPayDynamicCodeSwitch(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getPointPayDynamicCodeSwitch");
        requestInterface.request(requestData, PointPayDynamicCodeSwitchResponse.class, requestCallback, false);
    }

    /**
     * No parameters; the dynamic payment code itself.
     */
    @Override
    public void getPointPayDynamicCode(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getPointPayDynamicCode");
        requestInterface.request(requestData, PointPayDynamicCodeResponse.class, requestCallback, false);
    }

    /**
     * Six keys through json, regionId included.
     */
    @Override
    public void checkOut(String shopId, String cityId, String appointType, String longitude, String latitude, String regionId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        paraMap.put("regionId", json(regionId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.cart.checkOut");
        requestInterface.request(requestData, CheckOutBean.class, requestCallback, false);
    }

    /**
     * Selects by notifyId, not cartId.
     */
    @Override
    public void selectlCartGoods(String notifyId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("notifyId", notifyId), "crv.ole.appV4.cart.selectlCartGoods");
        requestInterface.request(requestData, NewProductInfoResponseData.class, requestCallback, false);
    }

    /**
     * Inverse of selectlCartGoods.
     */
    @Override
    public void unSelectlCartGoods(String notifyId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("notifyId", notifyId), "crv.ole.appV4.cart.unSelectlCartGoods");
        requestInterface.request(requestData, NewProductInfoResponseData.class, requestCallback, false);
    }

    /**
     * No parameters; the skin comes back as a raw String.
     */
    @Override
    public void getSkin(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.member.getSkin");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * No parameters; points search history.
     */
    @Override
    public void getPointSearchSupermarket(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.product.getPointSearchSupermarket");
        requestInterface.request(requestData, NewProductSearchHistoryResponseData.class, requestCallback, false);
    }

    /**
     * No parameters; search history with the same class as the points variant.
     */
    @Override
    public void getSearchSupermarket(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.product.getSearchSupermarket");
        requestInterface.request(requestData, NewProductSearchHistoryResponseData.class, requestCallback, false);
    }

    /**
     * Collected classrooms from flattened HttpParams.
     */
    @Override
    public void getCollectClassroom(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getCollectClassroom");
        requestInterface.request(requestData, MemberClassroomActivityResponse.class, requestCallback, false);
    }

    /**
     * Activity search keyed keywords through body.
     */
    @Override
    public void getSearchActivity(String keywords, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("keywords", keywords), "crv.ole.appV4.product.getSearchActivity");
        requestInterface.request(requestData, NewProductSearchHistoryResponseData.class, requestCallback, false);
    }

    /**
     * The location is keyed location; object text would replace the map.
     */
    @Override
    public void getAddressAround(String location, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("location", location), "crv.ole.member.getAddressAround");
        requestInterface.request(requestData, NearAddressResponseData.class, requestCallback, false);
    }

    /**
     * Stores and times for an activity into TimeAndStoreResponse.
     */
    @Override
    public void getStoreAndTime(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.appV4.product.getStoreAndTime");
        requestInterface.request(requestData, TimeAndStoreResponse.class, requestCallback, false);
    }

    /**
     * Applies to an activity keyed activityId.
     */
    @Override
    public void activityApply(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.memberClass.activityApply");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Checks whether applying is allowed, read as ActivityApplyCheckResponse.
     */
    @Override
    public void activityApplyCheck(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.memberClass.activityApplyCheck");
        requestInterface.request(requestData, ActivityApplyCheckResponse.class, requestCallback, false);
    }

    /**
     * Both ids through json, keyed applyId and activityId.
     */
    @Override
    public void activityApplyCancel(String applyId, String activityId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("applyId", json(applyId));
        paraMap.put("activityId", json(activityId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.activityApplyCancel");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Apply page data for an activity.
     */
    @Override
    public void activityApplyPage(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.memberClass.activityApplyPage");
        requestInterface.request(requestData, ActivityApplyPageResponse.class, requestCallback, false);
    }

    /**
     * The member id is keyed member_id in snake case.
     */
    @Override
    public void getMemberEquities(String memberId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("member_id", memberId), "crv.ole.member.getMemberEquities");
        requestInterface.request(requestData, MemberInfoResultBean.class, requestCallback, false);
    }

    /**
     * The member number is keyed member_no.
     */
    @Override
    public void getMemberPoint(String memberNo, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("member_no", memberNo), "crv.ole.member.getMemberPoint");
        requestInterface.request(requestData, PointInfoResponse.class, requestCallback, false);
    }

    /**
     * Pre-sale balance keyed orderId into PreCodeResponse.
     */
    @Override
    public void getPreQueryBalance(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.preSale.getPreQueryBalance");
        requestInterface.request(requestData, PreCodeResponse.class, requestCallback, false);
    }

    /**
     * Merchant invoice info keyed id; invoiceInfo posts to a history-order method with the same
     * key.
     */
    @Override
    public void getInvoiceInfo(String id, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("id", id), "crv.ole.merchant.getInvoiceInfo");
        requestInterface.request(requestData, MerchantInvoiceInfoResponseData.class, callback, false);
    }

    /**
     * Same key as getInvoiceInfo but a different method and class.
     */
    @Override
    public void invoiceInfo(String id, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("id", id), "crv.ole.appV4.historyOrder.invoiceInfo");
        requestInterface.request(requestData, OleInvoiceInfoResponse.class, callback, false);
    }

    /**
     * Cart amount change keyed cartId, read as NewProductInfoResponseData.
     */
    @Override
    public void changelCarNumber(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.changelCarNumber");
        requestInterface.request(requestData, NewProductInfoResponseData.class, callback, false);
    }

    /**
     * Select-all keyed cartId rather than shopId, unlike preCartSelectAll.
     */
    @Override
    public void cartSelectAll(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.cartSelectAll");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    /**
     * Inverse of cartSelectAll.
     */
    @Override
    public void cartUnSelectAll(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.cartUnSelectAll");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    /**
     * Five keys through json; the cart is read as CarResponse.
     */
    @Override
    public void getCar(String shopId, String cityId, String appointType, String longitude, String latitude, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("shopId", json(shopId));
        paraMap.put("cityId", json(cityId));
        paraMap.put("appointType", json(appointType));
        paraMap.put("longitude", json(longitude));
        paraMap.put("latitude", json(latitude));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.cart.getCar");
        requestInterface.request(requestData, CarResponse.class, callback, false);
    }

    /**
     * Removes cart goods keyed cartId into NewProductInfoResponseData.
     */
    @Override
    public void removeCartGoods(String cartId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("cartId", cartId), "crv.ole.appV4.cart.removeCartGoods");
        requestInterface.request(requestData, NewProductInfoResponseData.class, callback, false);
    }

    /**
     * Merchant order list, forwarding the caller's map.
     */
    @Override
    public void getCrvOrderList(Map map, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.merchant.getCrvOrderList");
        requestInterface.request(requestData, MerchantOrderListResponseData.class, callback, false);
    }

    /**
     * Merchant order detail, forwarding the map.
     */
    @Override
    public void getCrvOrderDetail(Map map, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.merchant.getCrvOrderDetail");
        requestInterface.request(requestData, MerchantOrderDetailResponseData.class, callback, false);
    }

    /**
     * Point home keyed shopId into NewMarketResopnse.
     */
    @Override
    public void getNewPointHome(String shopId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("shopId", shopId), "crv.ole.appV4.template.getNewPointHome");
        requestInterface.request(requestData, NewMarketResopnse.class, callback, false);
    }

    /**
     * Cancels a merchant order keyed id.
     */
    @Override
    public void cancelCrvOrder(String id, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("id", id), "crv.ole.merchant.cancelCrvOrder");
        requestInterface.request(requestData, CrvBaseResponseData.class, callback, false);
    }

    @Override
    public void getMemberClubVideo(String clubId, HttpParams searchCouponParams, BaseRequestCallback callback) {
        Map paraMap = new HashMap();
        paraMap.put("club_id", json(clubId));
        // The HttpParams are copied after club_id, so a club_id inside them replaces the
        // argument's value.
        paraMap.putAll(params(searchCouponParams));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.getMemberClubVideo");
        requestInterface.request(requestData, MemberClubVideoResponse.class, callback, false);
    }

    /**
     * Two keys through json; the reply stays a raw String.
     */
    @Override
    public void getCity(String agentid, String parentId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("agentid", json(agentid));
        paraMap.put("parentId", json(parentId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.member.getCity");
        requestInterface.request(requestData, String.class, requestCallback, false);
    }

    /**
     * Activity list from flattened HttpParams.
     */
    @Override
    public void getMemberActivityReview(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getMemberActivityReview");
        requestInterface.request(requestData, MemberActivityReviewResponse.class, requestCallback, false);
    }

    /**
     * The key is reveiwId, as written.
     */
    @Override
    public void getMemberActivityReviewDetail(String reveiwId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("reveiwId", reveiwId), "crv.ole.memberClass.getMemberActivityReviewDetail");
        requestInterface.request(requestData, MemberActivityReviewDetailResponse.class, requestCallback, false);
    }

    /**
     * Merchant after-sale application through body.
     */
    @Override
    public void applyAfterSale(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.merchantAftersale.applyAfterSale");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Pre-sale after-sale application through body.
     */
    @Override
    public void applyCrvPreSaleAfterSale(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.preSaleAftersale.applyCrvPreSaleAfterSale");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * After-sale application on the history-order service, read as
     * OleApplyAfterSaleResultResponse.
     */
    @Override
    public void applyOleAfterSale(String params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("params", params), "crv.ole.appV4.historyOrder.applyOleAfterSale");
        requestInterface.request(requestData, OleApplyAfterSaleResultResponse.class, requestCallback, false);
    }

    /**
     * Pre-sale order detail from the caller's map.
     */
    @Override
    public void getCrvPreSaleOrderDetail(Map map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.appV4.preSale.getCrvPreSaleOrderDetail");
        requestInterface.request(requestData, CrvPreSaleOrderDetailResponseData.class, requestCallback, false);
    }

    /**
     * Pre-sale order list from the caller's map.
     */
    @Override
    public void getCrvPreSaleOrderList(Map map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.appV4.preSale.getCrvPreSaleOrderList");
        requestInterface.request(requestData, CrvPreSaleOrderListResponseData.class, requestCallback, false);
    }

    /**
     * No parameters; pre-sale product list.
     */
    @Override
    public void getCrvPreSaleList(BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(new HashMap(), "crv.ole.appV4.preSale.getCrvPreSaleList");
        requestInterface.request(requestData, CrvPreSaleProductListResponseData.class, requestCallback, false);
    }

    /**
     * Applies coupons keyed id, read as NewOrderResponse like orderCheckOut.
     */
    @Override
    public void applyCounps(String id, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("id", id), "crv.ole.appV3.coupon.applyCounps");
        requestInterface.request(requestData, NewOrderResponse.class, requestCallback, false);
    }

    /**
     * Cancels a pre-sale order keyed preOrderId.
     */
    @Override
    public void cancelCrvPreSaleOrder(String preOrderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("preOrderId", preOrderId), "crv.ole.appV4.preSale.cancelCrvPreSaleOrder");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Pre-sale order comment keyed preOrderId.
     */
    @Override
    public void crvPreSaleOrderComment(String preOrderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("preOrderId", preOrderId), "crv.ole.appV4.preSale.crvPreSaleOrderComment");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Club data keyed club_id.
     */
    @Override
    public void getMemberClubReview(String clubId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("club_id", clubId), "crv.ole.memberClass.getMemberClubReview");
        requestInterface.request(requestData, MemberClubReviewResponse.class, requestCallback, false);
    }

    /**
     * Cancels a merchant after-sale keyed afterSaleOrderId.
     */
    @Override
    public void cancelAfterSale(String afterSaleOrderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("afterSaleOrderId", afterSaleOrderId), "crv.ole.merchantAftersale.cancelAfterSale");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Goods eligible for merchant after-sale, keyed orderId.
     */
    @Override
    public void getAfterSaleGoods(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.merchantAftersale.getAfterSaleGoods");
        requestInterface.request(requestData, MerchantAfterSaleGoodsResponseData.class, requestCallback, false);
    }

    /**
     * Goods eligible for after-sale on the history-order service.
     */
    @Override
    public void getOleAfterSaleGoods(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.getOleAfterSaleGoods");
        requestInterface.request(requestData, OleAfterSaleGoodsResponseData.class, requestCallback, false);
    }

    /**
     * After-sale amount on the history-order service.
     */
    @Override
    public void getOleAfterSaleAmount(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.getOleAfterSaleAmount");
        requestInterface.request(requestData, OleAfterSaleAmountResponseData.class, requestCallback, false);
    }

    /**
     * After-sale amount on the merchant service.
     */
    @Override
    public void getAfterSaleAmount(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.merchantAftersale.getAfterSaleAmount");
        requestInterface.request(requestData, MerchantAfterSaleAmountResponseData.class, requestCallback, false);
    }

    /**
     * Send-back on the history-order service, keyed orderId.
     */
    @Override
    public void oleAfterSaleSendBack(String orderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("orderId", orderId), "crv.ole.appV4.historyOrder.oleAfterSaleSendBack");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Pre-sale send-back from the caller's map.
     */
    @Override
    public void crvPreSaleSendBack(Map map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.appV4.preSaleAftersale.crvPreSaleSendBack");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Merchant send-back from the caller's map.
     */
    @Override
    public void sendBack(Map map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.merchantAftersale.sendBack");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    @Override
    public void cancelAfterSales(String orderId, HttpParams sMap, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("orderId", json(orderId));
        // Copied after orderId, so an orderId inside the HttpParams replaces the argument.
        paraMap.putAll(params(sMap));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.historyOrder.cancelAfterSales");
        requestInterface.request(requestData, OleBaseResponse.class, requestCallback, false);
    }

    /**
     * Home keyed shopId into NewMarketResopnse.
     */
    @Override
    public void getNewHome(String shopId, BaseRequestCallback callback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("shopId", shopId), "crv.ole.appV4.template.getNewHome");
        requestInterface.request(requestData, NewMarketResopnse.class, callback, false);
    }

    /**
     * Classroom list, same class as getApplyClassroom.
     */
    @Override
    public void getMemberClassroomList(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getMemberClassroomList");
        requestInterface.request(requestData, MemberClassroomActivityResponse.class, requestCallback, false);
    }

    /**
     * Classroom activity detail keyed activityId.
     */
    @Override
    public void getMemberClassroomActivityDetail(String activityId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.memberClass.getMemberClassroomActivityDetail");
        requestInterface.request(requestData, MemberActivityDetailResponse.class, requestCallback, false);
    }

    @Override
    public void getMemberClubComment(String clubId, HttpParams params, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("club_id", json(clubId));
        // Same order as getMemberClubVideo: the HttpParams can replace club_id.
        paraMap.putAll(params(params));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.getMemberClubComment");
        requestInterface.request(requestData, MemberClubCommentResponse.class, requestCallback, false);
    }

    /**
     * Club list from flattened HttpParams.
     */
    @Override
    public void getMemberClubList(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getMemberClubList");
        requestInterface.request(requestData, MemberClubResponse.class, requestCallback, false);
    }

    /**
     * Class videos from flattened HttpParams.
     */
    @Override
    public void getMemberClassVideos(HttpParams params, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(params(params), "crv.ole.memberClass.getMemberClassVideos");
        requestInterface.request(requestData, MemberClassVideoResponse.class, requestCallback, false);
    }

    /**
     * Two keys through json into ActivityContentDetailResponse.
     */
    @Override
    public void getMemberClassVideoDetail(String shopId, String videoId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("shopId", json(shopId));
        paraMap.put("videoId", json(videoId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.memberClass.getMemberClassVideoDetail");
        requestInterface.request(requestData, ActivityContentDetailResponse.class, requestCallback, false);
    }

    /**
     * Merchant after-sales list from the caller's map.
     */
    @Override
    public void getCrvAfterSalesOrderList(Map map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.merchantAftersale.getCrvAfterSalesOrderList");
        requestInterface.request(requestData, MerchantAfterSaleOrderListResponseData.class, requestCallback, false);
    }

    /**
     * Two keys through json, afterSaleOrderId and shopId.
     */
    @Override
    public void getCrvAfterSalesOrderDetail(String afterSaleOrderId, String shopId, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("afterSaleOrderId", json(afterSaleOrderId));
        paraMap.put("shopId", json(shopId));
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.merchantAftersale.getCrvAfterSalesOrderDetail");
        requestInterface.request(requestData, MerchantAfterSaleOrderDetailResponseData.class, requestCallback, false);
    }

    /**
     * type is a boxed int, and the reply is mapped to a raw List with no element type.
     */
    @Override
    public void getCrvAfterSalesReason(int type, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("type", type);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.merchantAftersale.getCrvAfterSalesReason");
        requestInterface.request(requestData, List.class, requestCallback, false);
    }

    /**
     * Pre-sale after-sales list from the caller's map.
     */
    @Override
    public void getCrvPreSaleAfterSalesOrderList(Map map, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(map, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesOrderList");
        requestInterface.request(requestData, CrvPreSaleAfterSaleOrderListResponseData.class, requestCallback, false);
    }

    /**
     * Two strings through json and a boxed int type.
     */
    @Override
    public void getCrvPreSaleAfterSalesOrderDetail(String afterSaleOrderId, String shopId, int type, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("afterSaleOrderId", json(afterSaleOrderId));
        paraMap.put("shopId", json(shopId));
        paraMap.put("type", type);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesOrderDetail");
        requestInterface.request(requestData, CrvPreSaleAfterSaleOrderDetailResponseData.class, requestCallback, false);
    }

    /**
     * Raw List reply as in getCrvAfterSalesReason, from the pre-sale method.
     */
    @Override
    public void getCrvPreSaleAfterSalesReason(int type, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("type", type);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesReason");
        requestInterface.request(requestData, List.class, requestCallback, false);
    }

    /**
     * orderId through json with a boxed int type.
     */
    @Override
    public void getCrvPreSaleAfterSaleGoods(String orderId, int type, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("orderId", json(orderId));
        paraMap.put("type", type);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSaleGoods");
        requestInterface.request(requestData, CrvPreSaleAfterSaleGoodsResponseData.class, requestCallback, false);
    }

    /**
     * Amount keyed afterSaleOrderId through body.
     */
    @Override
    public void getCrvPreSaleAfterSaleAmount(String afterSaleOrderId, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("afterSaleOrderId", afterSaleOrderId), "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSaleAmount");
        requestInterface.request(requestData, CrvPreSaleAfterSaleAmountResponseData.class, requestCallback, false);
    }

    /**
     * Same three keys as the detail call above, posted to the cancel method.
     */
    @Override
    public void cancelCrvPreSaleAfterSale(String afterSaleOrderId, String shopId, int type, BaseRequestCallback requestCallback) {
        Map paraMap = new HashMap();
        paraMap.put("afterSaleOrderId", json(afterSaleOrderId));
        paraMap.put("shopId", json(shopId));
        paraMap.put("type", type);
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(paraMap, "crv.ole.appV4.preSaleAftersale.cancelCrvPreSaleAfterSale");
        requestInterface.request(requestData, CrvBaseResponseData.class, requestCallback, false);
    }

    /**
     * Here type is a String shaped by body, unlike the int type of the two reason calls above.
     */
    @Override
    public void getOleAfterSalesReason(String type, BaseRequestCallback requestCallback) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("type", type), "crv.ole.appV4.historyOrder.getOleAfterSalesReason");
        requestInterface.request(requestData, OleAfterSaleReasonResponse.class, requestCallback, false);
    }

    /**
     * City list for an activity keyed activityId into CityListResponse.
     */
    @Override
    public void getActivityCityList(String activityId, BaseRequestCallback req) {
        RequestData requestData = RequestParamsUtils.getInstance().getRequestData(body("activityId", activityId), "crv.ole.memberClass.getActivityCityList");
        requestInterface.request(requestData, CityListResponse.class, req, false);
    }
}
