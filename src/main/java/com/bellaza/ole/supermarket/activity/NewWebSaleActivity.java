/*
 * Hosts an activity page in a WebView and turns the page's JavaScript calls into native cart,
 * coupon and navigation actions. onCreate binds the views, stores the activity id from the intent
 * and calls initView. initView puts the entered shop, its location, the activity id and the member
 * status into the page address, registers the JSHook bridge and wires up the header, city bar and
 * scroll handling. Bridge callbacks dispatch on a type or event name to addShoppingCart, addCart,
 * searchCoupon or screen launches, and searchCoupon checks the point cost before it hands off to
 * addCoupon. Cart badges are filled by two requests at start for logged-in users, and the shop,
 * address and login messages close this screen and open it again.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.base.web.JsCallbackLister;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.NewLocationRequestBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.model.CouponListResponse;
import com.bellaza.ole.memberclass.model.CouponTypesBean;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.webaction.model.WebActionEventBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.Md5Util;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page address captures the entered-shop values from BaseApplication once, in initView. Cart
 * and coupon requests read those values again each time they run.
 */
public class NewWebSaleActivity extends BaseActivity {
    @BindView(R.id.webview)
    BaseWebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_cart_num)
    TextView txCartNum;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Created on the first menu tap in showMenuPop and reused afterwards, so its listeners are
     * attached only once.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.theme_cart_num)
    TextView themeCartNum;
    @BindView(R.id.theme_cart_layout)
    RelativeLayout rlCart;
    /**
     * Exposed to page scripts under the name requestTag. It is built in initView before the first
     * load.
     */
    private JSHook jsHook = null;
    /**
     * The full page address assembled in initView. Its JSON part is rebuilt only when this screen
     * is started again.
     */
    private String url;
    @BindView(R.id.location_layout)
    RelativeLayout locationLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.progressBar)
    ProgressBar pg;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    /**
     * Read from the "url" intent extra and sent to the page inside the params JSON. The reopen
     * paths hand it on under that same extra.
     */
    private String activityId;

    /**
     * The latest title reported by the web view. It is null until the first onReceivedTitle, so a
     * reopen before then passes a null title.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_sale_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the bound views below are used; until then webView, tvCity
        // and the rest are null.
        ButterKnife.bind(this);
        activityId = getIntent().getStringExtra("url");
        // The city label is only overwritten when a location name exists; otherwise the layout's
        // default text stays.
        if (!StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchLocationName())) {
            tvCity.setText(BaseApplication.getInstance().fetchLocationName() + "");
        }
        initView();
        // Both badge requests need a logged-in member. For logged-out users the badges keep their
        // layout state.
        if (MemberUtils.isLogin()) {
            processCartInfo();
            getCartCount();
        }
    }

    /**
     * Either message closes this screen and reopens it through the link helper as a
     * thematic_activities_page with the same activity id and title. initView then rebuilds the
     * address from the updated shop or location values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String action) {
        switch (action) {
            case "event_enter_shop_success":
            case "event_address_change":
                finish();
                NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
                newOleLinkToBean.setPageType("thematic_activities_page");
                newOleLinkToBean.setValue(activityId);
                newOleLinkToBean.setTitle(title);
                NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean);
                newOleLinkToBean.LinkToActivity(mContext, false);
                break;
        }
    }

    /**
     * Only toggles the visibility of the themeCartNum dot; the count itself is not shown there.
     * The subscription goes to addDisposable.
     */
    private void getCartCount() {
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CarResponse carResponse) {
                    // A null response, a state other than 200, missing data or a total of 0 all
                    // hide the dot. A request failure hides it as well.
                    if (carResponse == null || 200 != carResponse.getState_code() || carResponse.getData() == null) {
                        themeCartNum.setVisibility(View.INVISIBLE);
                    } else {
                        if (carResponse.getData().getTotal_count() == 0) {
                            themeCartNum.setVisibility(View.INVISIBLE);
                        } else {
                            themeCartNum.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    themeCartNum.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * On "loginSucess" the screen restarts with the same activity id. The new address then carries
     * the userStatus of the member who just logged in.
     */
    @Override
    public void eventBus(String massage) {
        if (massage == null) {
            return;
        }
        if ("loginSucess".equals(massage)) {
            finish();
            startActivity(new Intent(this, NewWebSaleActivity.class).putExtra("url",activityId).putExtra("title",title));

        }

    }


    /**
     * Builds the page address and the JavaScript bridge, then wires the cart, city, title and
     * scroll handlers. It runs once per screen instance.
     */
    private void initView() {
        NewLocationRequestBean locationRequestBean = new NewLocationRequestBean();
        NewLocationRequestBean.ShopInfo shopInfo = new NewLocationRequestBean.ShopInfo();
        NewLocationRequestBean.ShopInfoLocation shopInfoLocation = new NewLocationRequestBean.ShopInfoLocation();
        shopInfo.setShop_code(BaseApplication.getInstance().fetchEnterShopId());
        shopInfo.setDelivery_type(BaseApplication.getInstance().fetchEnterShopAppointType());
        shopInfo.setCity_code(BaseApplication.getInstance().fetchEnterShopCityId());
        String lat = BaseApplication.getInstance().fetchEnterShopLatitude();
        // Coordinates are parsed only when a value is stored. A non-numeric value would make
        // Double.parseDouble throw NumberFormatException and abort initView.
        if (!StringUtils.isNullOrEmpty(lat)) {
            shopInfoLocation.setLatitude(Double.parseDouble(lat));
        }
        String lon = BaseApplication.getInstance().fetchEnterShopLongitude();
        if (!StringUtils.isNullOrEmpty(lon)) {
            shopInfoLocation.setLongitude(Double.parseDouble(lon));
        }
        shopInfo.setLocation(shopInfoLocation);
        locationRequestBean.setShopInfo(shopInfo);
        locationRequestBean.setActivityId(activityId);
        // Member status sent to the page: "-1" when logged out and "1" for a logged-in member
        // whose new_member_state is "NEW". Any other logged-in member gets "0", including one with
        // no cached member info.
        String newStatus = "0";
        if (MemberUtils.isLogin()) {
            MemberinfoBean memberinfo = BaseApplication.getInstance().fetchMemberInfo();
            if (memberinfo != null) {
                if ("NEW".equals(memberinfo.new_member_state))
                    newStatus = "1";
            }
        } else {
            newStatus = "-1";
        }
        locationRequestBean.setUserStatus(newStatus);
        // Gson serializes the request bean, and the result is appended as the params value of the
        // hash route. The page reads the shop, location, activity id and userStatus from its own
        // address.
        url = "https://appres.example/h5/activity/index.html#/pages/thematicActivities/thematicActivities?params=" +
                new Gson().toJson(locationRequestBean).toString();
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        // The three callbacks below are what page scripts reach through the requestTag object.
        jsHook = new JSHook(new JsCallbackLister() {

            // Answers the page's request for app context. It builds an H5Config holding the cached
            // member info, the cached config, when present, parsed into ConfigResponse, and the
            // session id, then calls the function whose dotted path the page supplied.
            @Override
            public void setProperties(String json) {
                WebActionEventBean webActionEventBean = new Gson().fromJson(json, WebActionEventBean.class);
                Log.i("设置属性的json:" + json);
                if (webActionEventBean != null) {
                    H5Config h5Config = new H5Config();

                    MemberinfoBean memberinfo = BaseApplication.getInstance().fetchMemberInfo();
                    if (memberinfo != null) {
                        h5Config.memberinfoBean = memberinfo;
                    }

                    String configInfo = OleCacheUtils.fetchConfig();
                    if (!StringUtils.isNullOrEmpty(configInfo)) {
                        h5Config.configInfo = new Gson().fromJson(configInfo, ConfigResponse.class);
                    }
                    h5Config.sessionId = OleCacheUtils.fetchSessionId();
                    // The callback path goes through scriptMember. A callback of "app.onConfig"
                    // becomes H5["app"]["onConfig"](...) with the config JSON as its single
                    // argument.
                    String scriptMethod = "javascript:" + scriptMember("H5", webActionEventBean.getCallback()) + "(" + new Gson().toJson(h5Config) + ")";
                    if (webView != null) {
                        webView.loadUrl(scriptMethod);
                    }
                }
            }

            // Routes a page action by its type field. Each branch reads different fields of data,
            // and any type not matched falls through to the generic link helper.
            @Override
            public void jsToOcWithPrams(String json) {
                WebActionEventBean webActionEventBean = new Gson().fromJson(json, WebActionEventBean.class);
                if (webActionEventBean != null) {
                    // addCart and integral_goods_addcart send the same request and differ only in
                    // the point_tag flag, false or true. addPresaleCart uses the separate pre-sale
                    // request with an activity id.
                    if ("addCart".equals(webActionEventBean.getType())) {//加入购物车
                        String goodsId = webActionEventBean.getData().getGoodsId();
                        String productId = webActionEventBean.getData().getProductId();
                        addShoppingCart(goodsId, productId, false);
                    } else if ("integral_goods_addcart".equals(webActionEventBean.getType())) {//积分商品加入购物车
                        String goodsId = webActionEventBean.getData().getGoodsId();
                        String productId = webActionEventBean.getData().getProductId();
                        addShoppingCart(goodsId, productId, true);
                    } else if ("addPresaleCart".equals(webActionEventBean.getType())) {
                        String goodsId = webActionEventBean.getData().getGoodsId();
                        String activityId = webActionEventBean.getData().getActivityId();
                        addCart(goodsId, activityId);
                    } else if ("goods".equals(webActionEventBean.getType())) {//shareUserId appoint_type productId
                        // goods sends shop_code as shareUserId and id as productId. integralGoods
                        // adds goodsType true, and integral_goods also sends spu_code instead of
                        // id.
                        startActivity(new Intent(NewWebSaleActivity.this, NewOtherProductDetailActivity.class).putExtra("shareUserId", webActionEventBean.getData().getShop_code()).
                                putExtra("appoint_type", webActionEventBean.getData().getAppoint_tag()).
                                putExtra("productId", webActionEventBean.getData().getId()));
                    } else if ("integralGoods".equals(webActionEventBean.getType())) {
                        startActivity(new Intent(NewWebSaleActivity.this, NewOtherProductDetailActivity.class).putExtra("shareUserId", webActionEventBean.getData().getShop_code()).
                                putExtra("goodsType", true).
                                putExtra("appoint_type", webActionEventBean.getData().getAppoint_tag()).
                                putExtra("productId", webActionEventBean.getData().getId()));
                    } else if ("integral_goods".equals(webActionEventBean.getType())) {
                        startActivity(new Intent(NewWebSaleActivity.this, NewOtherProductDetailActivity.class).putExtra("shareUserId", webActionEventBean.getData().getShop_code()).
                                putExtra("goodsType", true).
                                putExtra("appoint_type", webActionEventBean.getData().getAppoint_tag()).
                                putExtra("productId", webActionEventBean.getData().getSpu_code()));
                    } else if ("open_booking_commodity".equals(webActionEventBean.getType())) {
                        // Booking items use data.id first and fall back to data.activityId. With
                        // neither set, the detail screen opens with an empty id.
                        String goodsId = "";
                        if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getId())) {
                            goodsId = webActionEventBean.getData().getId();
                        } else if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getActivityId())) {
                            goodsId = webActionEventBean.getData().getActivityId();
                        }
                        goProductDetail(goodsId);
                    } else if ("coupon".equals(webActionEventBean.getType())) {
                        // Coupon actions without an id are ignored. Otherwise the id goes through
                        // searchCoupon, which checks the point cost first.
                        if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getId())) {
                            String activityId = webActionEventBean.getData().getId();
                            searchCoupon(activityId);
                        }
                    } else if ("brand_merchant_page".equals(webActionEventBean.getType())) {
                        Intent intent = new Intent(NewWebSaleActivity.this, MerchantHomeActivity.class);
                        intent.putExtra("storeId", webActionEventBean.getData().getId());
                        startActivity(intent);
                    } else {
                        // Any other type becomes a link bean with the type as its page type. Value
                        // is data.id or else data.data, title is page_name or else name, and page
                        // defaults to an empty string. Nothing opens when type is null.
                        NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
                        if (webActionEventBean.getType() != null) {
                            newOleLinkToBean.setPageType(webActionEventBean.getType());
                            if (webActionEventBean.getData() != null) {
                                if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getId())) {
                                    newOleLinkToBean.setValue(webActionEventBean.getData().getId());
                                } else {
                                    if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getData())) {
                                        newOleLinkToBean.setValue(webActionEventBean.getData().getData());
                                    }
                                }

                                if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getPage_name())) {
                                    newOleLinkToBean.setTitle(webActionEventBean.getData().getPage_name());
                                } else if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getName())) {
                                    newOleLinkToBean.setTitle(webActionEventBean.getData().getName());
                                }

                                if (!StringUtils.isNullOrEmpty(webActionEventBean.getData().getPage())) {
                                    newOleLinkToBean.setPage(webActionEventBean.getData().getPage());
                                } else {
                                    newOleLinkToBean.setPage("");
                                }
                            }
                            NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean);
                            newOleLinkToBean.LinkToActivity(mContext, false);

                        }
                    }
                }
            }

            @Override
            public void actionEvent(String json) {
                WebActionEventBean webActionEventBean = new Gson().fromJson(json, WebActionEventBean.class);
                if (webActionEventBean != null) {
                    if ("productDetail".equals(webActionEventBean.getEventName())) {//跳商品详情
                        String activityId = (String) webActionEventBean.getParams().get("activityId");
                        String goodId = (String) webActionEventBean.getParams().get("skuId");
                    } else if ("addCart".equals(webActionEventBean.getEventName())) {//加购物车
                        String goodId = (String) webActionEventBean.getParams().get("code");
                        String activityId = (String) webActionEventBean.getParams().get("activityId");
                        // Uses the pre-sale request, like the addPresaleCart type, with the goods
                        // id taken from the code param.
                        addCart(goodId, activityId);
                    } else if ("addCoupon".equals(webActionEventBean.getEventName())) {//领优惠券
                        String goodId = (String) webActionEventBean.getParams().get("code");
                        String shopId = (String) webActionEventBean.getParams().get("shopId");
                    } else if ("callBack".equals(webActionEventBean.getEventName())) {//回调
                        String params = (String) webActionEventBean.getParams().get("event");
                        String result = (String) webActionEventBean.getParams().get("result");
                        callBack(params, result);
                    }
                }
            }
        });
        // Registered before loadUrl so the bridge object exists when the page's scripts run.
        webView.addJavascriptInterface(jsHook, "requestTag");
        webView.loadUrl(url);

        rlCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewWebSaleActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddressSelectActivity.class));
            }
        });
        // Each reported title is stored in the title field and shown in the header. The reopen
        // paths pass on that stored value.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                NewWebSaleActivity.this.title = title;
                tvTitle.setText(NewWebSaleActivity.this.title + "");
            }

        });
        webView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                // The location bar hides once the first scroll value passes 400 and shows again at
                // 400 or below. For example, 401 hides it and 400 shows it.
                if (l > 400) {
                    locationLayout.setVisibility(View.GONE);
                } else {
                    locationLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageEnd(int l, int t) {

            }

            @Override
            public void onPageTop(int l, int t) {

            }
        });
    }

    /**
     * Logged-out users are sent to login and nothing is added. Otherwise one unit is added, and b
     * goes into the body as point_tag.
     */
    private void addShoppingCart(String goodsId, String productId, boolean b) {
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        Map<String, Object> inputValues = new HashMap();
        inputValues.put("goods_id", goodsId);
        inputValues.put("number", 1);
        inputValues.put("product_id", productId);
        inputValues.put("point_tag", b);
        String inputData = new Gson().toJson(inputValues);
        ServiceManger.getInstance().newAddGoods(inputData, new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData productInfoResponseData) {
                // On state 200 it posts event_refresh_cart_by_recommend, shows a toast and turns
                // on the cart dot without asking for the count again. Other states show the server
                // message, or a server-error toast when that message is empty.
                if (200 == productInfoResponseData.getState_code()) {
                    EventBus.getDefault().post("event_refresh_cart_by_recommend");
                    ToastUtil.showToast(R.string.add_car_success);
                    themeCartNum.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(productInfoResponseData.getMessage())) {
                        ToastUtil.showToast(productInfoResponseData.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * The pre-sale add needs login and a bound card. The body is a JSON array with one item: goods
     * id, quantity 1, the activity id and settlement 0.
     */
    private void addCart(String goodId, String activityId) {
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        // The progress dialog is dismissed in both onSuccess and onFailed.
        showProgressDialog(this.getString(R.string.loading), null);
        List<Map<String, Object>> infoList = new ArrayList<>();
        Map<String, Object> inputValues = new HashMap();
        inputValues.put("goodsId", goodId);
        inputValues.put("number", 1);
        inputValues.put("activityId", activityId);
        inputValues.put("settlement", 0);
        infoList.add(inputValues);
        String inputData = new Gson().toJson(infoList);
        ServiceManger.getInstance().preAddGoods(inputData, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData crvBaseResponseData) {
                dismissProgressDialog();
                if (crvBaseResponseData != null) {
                    // This service reports success with state 0, unlike the 200 checked after
                    // getCar and newAddGoods.
                    if (crvBaseResponseData.getStateCode() == 0) {
                        ToastUtil.showToast(R.string.add_car_success);
                    } else {
                        if (!TextUtils.isEmpty(crvBaseResponseData.getMsg())) {
                            ToastUtil.showToast(crvBaseResponseData.getMsg());
                        } else if (!TextUtils.isEmpty(crvBaseResponseData.getErr_msg())) {
                            ToastUtil.showToast(crvBaseResponseData.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                }
                // Posted after every success callback, including error states and a null body, so
                // listeners refresh the cart either way.
                EventBus.getDefault().post("event_refresh_cart");

            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * First step of claiming a coupon. After the login, bind-card and member-number checks, it
     * asks for the coupon type's details and decides whether the user must confirm a point
     * deduction. Logged-out users go straight to LoginActivity here, not through pushLoginVc.
     */
    private void searchCoupon(String couponTypeOrId) {
        if (!MemberUtils.isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }

        if (StringUtils.isNullOrEmpty(MemberUtils.fetchMemberNo())) {
            return;
        }

        // The body holds a one-element list of coupon type codes plus the member number.
        Map<String, Object> inputValues = new HashMap<>();
        List<String> couponTypeCodes = new ArrayList<>();
        couponTypeCodes.add(couponTypeOrId);
        inputValues.put("couponTypeCodes", couponTypeCodes);
        inputValues.put("memberId", MemberUtils.fetchMemberNo());
        ServiceManger.getInstance().memberPrintedCouponTypes(new Gson().toJson(inputValues), new BaseRequestCallback<CouponListResponse>() {

            // onStart and onEnd show and hide the waiting dialog around the whole request.
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog(getString(R.string.waiting), null);
            }


            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CouponListResponse couponListRespose) {

                if (couponListRespose != null) {
                    if (couponListRespose.getStateCode() == 0) {
                        // A missing or empty type list on state 0 ends without any toast or claim.
                        if (couponListRespose.getData() != null && couponListRespose.getData().getCouponTypes() != null && couponListRespose.getData().getCouponTypes().size() > 0) {
                            // Only the first returned type is checked. A cost of 50 points shows a
                            // dialog about deducting 50 points, and only confirming claims the
                            // coupon. A cost of 0 or less claims it at once.
                            if (((CouponTypesBean) couponListRespose.getData().getCouponTypes().get(0)).getNeedPoints() > 0) {
                                showAlertDialog("即将扣除" + ((CouponTypesBean) couponListRespose.getData().getCouponTypes().get(0)).getNeedPoints() + "积分", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                                    @Override
                                    public void OnConfimClick() {
                                        addCoupon(couponTypeOrId);
                                    }

                                    @Override
                                    public void onCanleClick() {

                                    }
                                });
                            } else {
                                addCoupon(couponTypeOrId);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(couponListRespose.getMessage())) {
                            ToastUtil.showToast(couponListRespose.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtil.showToast("领券失败，请稍后再试！");
            }
        });
    }

    /**
     * Repeats the checks from searchCoupon because it can run later, from the confirm dialog, and
     * they are evaluated again at that moment.
     */
    private void addCoupon(String couponTypeOrId) {
        if (!MemberUtils.isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }

        if (StringUtils.isNullOrEmpty(MemberUtils.fetchMemberNo())) {
            return;
        }
        Map<String, Object> inputMap = new HashMap();
        // The transaction id is the uppercase MD5 string of shop id, member number, coupon id and
        // the current system time string, joined with dashes. Claims made at different times
        // therefore get different ids.
        String resourceId = BaseApplication.getInstance().fetchEnterShopId() + "-" + MemberUtils.fetchMemberNo() + "-" + couponTypeOrId + "-" + DateTimeUtil.getSysTimeYMDHMSS();
        String transactionUuid = Md5Util.getMD5Str(resourceId).toString().toUpperCase();
        inputMap.put("coupon_type_or_id", couponTypeOrId);
        inputMap.put("apply_id", MemberUtils.fetchMemberNo());
        inputMap.put("transaction_uuid", transactionUuid);
        inputMap.put("shop_id", BaseApplication.getInstance().fetchEnterShopId());
        inputMap.put("print_touch_point", "OLE_APP");
        inputMap.put("apply_qty", "1");
        ServiceManger.getInstance().applyCounps(new Gson().toJson(inputMap), new BaseRequestCallback<NewOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewOrderResponse response) {
                if (response != null) {
                    // State 200 means success. The server message is preferred on both paths, with
                    // a local success string or generic failure text when it is empty.
                    if (200 == response.getState_code()) {
                        if (!StringUtils.isNullOrEmpty(response.getMessage())) {
                            ToastUtil.showToastNewAt(response.getMessage());
                        } else {
                            ToastUtil.showToastNewAt(mContext.getString(R.string.conpun_success));
                        }
                    } else {
                        if (!StringUtils.isNullOrEmpty(response.getMessage())) {
                            ToastUtil.showToastNewAt(response.getMessage());
                        } else {
                            ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                        }
                    }
                } else {
                    ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // Request failures show the raw message passed to the callback.
                ToastUtil.showToast(msg);
            }
        });


    }

    /**
     * The argument can be a goods id or an activity id; either one goes into the activityId extra.
     */
    private void goProductDetail(String activityId) {
        mContext.startActivity(new Intent(mContext, NewPreProductDetailActivity.class).putExtra("activityId", activityId));
    }

    /**
     * Calls the page's fetchUserName with the id as a JSON string literal, so quotes and
     * backslashes are escaped. For example, "42" becomes javascript:fetchUserName("42"), and a
     * null id becomes the text "null".
     */
    public void setUserId(String userId) {
        webView.loadUrl("javascript:fetchUserName(" + new Gson().toJson(String.valueOf(userId)) + ")");
    }

    /**
     * Builds a JavaScript bracket-access expression from an owner name and a dotted path. Gson
     * quotes each segment so any quotes inside it are escaped; owner "H5" with path "a.b" gives
     * H5["a"]["b"].
     */
    private static String scriptMember(String owner, String path) {
        Gson gson = new Gson();
        StringBuilder expression = new StringBuilder(owner);
        // The -1 limit keeps trailing empty segments instead of dropping them. A null path becomes
        // the single segment "null" through String.valueOf.
        for (String part : String.valueOf(path).split("\\.", -1)) {
            expression.append('[').append(gson.toJson(part)).append(']');
        }
        return expression.toString();
    }


    @OnClick({R.id.title_back_btn, R.id.im_cart, R.id.iv_menu})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_back_btn:
                onBack();
                break;
            case R.id.im_cart:
                goToCart();
                break;
            case R.id.iv_menu:
                showMenuPop();
                break;
        }
    }


    /**
     * Fills txCartNum with the total item count across all baskets, so baskets of 2 and 3 items
     * show "5". A non-zero state or a missing or empty basket list hides the badge, and a failure
     * leaves it as it was.
     */
    public void processCartInfo() {
        ServiceManger.getInstance().cartInfo(new BaseRequestCallback<CartInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CartInfoResponseData cartInfoResponseData) {
                if (cartInfoResponseData.getStateCode() == 0
                        && cartInfoResponseData.getData() != null
                        && cartInfoResponseData.getData().getBasketMap() != null
                        && cartInfoResponseData.getData().getBasketMap().size() > 0) {
                    int totalCount = 0;
                    for (CartBasketBean bb : cartInfoResponseData.getData().getBasketMap()) {
                        totalCount += bb.getTotalCount();
                    }
                    txCartNum.setText("" + totalCount);
                    txCartNum.setVisibility(View.VISIBLE);
                } else {
                    txCartNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }


    private void showMenuPop() {
        // The offsets are in pixels. The cast applies after the multiplication, so density 3.0
        // gives -234 and 2.75 gives -214.
        int xoff = -(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 78);
        int yoff = -(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 20);
        // The popup is built once and reused, while the offsets above are recomputed on every
        // call.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            final View popuView = View.inflate(mContext, R.layout.popup_menu, null);
            popuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popuView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToHome();
                    popupWindow.dismiss();
                }
            });

            popuView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Share and its divider are hidden. A tap on the popup background or on home dismisses
            // it.
            popuView.findViewById(R.id.view_line).setVisibility(View.GONE);
            popuView.findViewById(R.id.tv_share).setVisibility(View.GONE);
            popupWindow.setContentView(popuView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置背景色
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // 设置点击外部可关闭，并可获取焦点
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        // Anchored below the menu icon and shifted left and up by the offsets.
        popupWindow.showAsDropDown(ivMenu, xoff, yoff);
    }

    /**
     * Opens MainActivity first and then closes this screen.
     */
    private void goToHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The icon tap checks login first. The cart layout listener in initView opens CartActivity
     * without that check.
     */
    private void goToCart() {
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        startActivity(new Intent(this, CartActivity.class));
    }

    /**
     * Back steps through the web view's history first and closes the screen only when there is no
     * earlier page.
     */
    private void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void callBack(String event, String res) {

    }
}
