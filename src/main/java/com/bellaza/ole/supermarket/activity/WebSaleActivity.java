/*
 * Hosts an H5 promotion page in a WebView and connects its script to native features. onCreate
 * binds the views, then initView loads the URL passed in the intent and registers a JSHook under
 * the name "MethodChannel". The hook's actionEvent routes JSON events by eventName to product
 * detail, add-to-cart, coupon claim or callBack. setProperties answers the page by calling back
 * into it with member info, cached config and the session id. Network calls go through
 * ServiceManger and report results by toast, processCartInfo fills the cart badge, and title-bar
 * taps arrive through onViewClicked.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.webaction.model.WebActionEventBean;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 加载H5活动页的WebView容器类
 */
public class WebSaleActivity extends BaseActivity {
    /**
     * The view fields below are assigned by the binding class when ButterKnife.bind runs in
     * onCreate, and are null before that and after unbind.
     */
    @BindView(R.id.progressBar)
    ProgressBar pg;
    @BindView(R.id.webview)
    BaseWebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tx_cart_num)
    TextView txCartNum;
    /**
     * Holds the intent URL after initView has appended the fixed query string; it is loaded once
     * into the WebView.
     */
    private String url;
    /**
     * Created in initView and exposed to page script as "MethodChannel"; both callbacks parse JSON
     * sent by the page.
     */
    JSHook jsHook =null;
    /**
     * Created on the first menu tap and reused for every later one.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences webView.
        ButterKnife.bind(this);
        initView();
        // The cart badge is requested only here, so it shows the count at creation time.
        processCartInfo();
    }

    @Override
    protected int getLayoutId() {
        // Every id the binding looks up must exist in this layout, or binding throws.
        return R.layout.activity_pre_sale_web;
    }

    private void initView() {
        url = getIntent().getStringExtra("url");
        // With no URL there is nothing to show, so the activity closes, and the return skips hook
        // setup and loading.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The page always gets platform=app and the fixed _k value as query parameters.
        url =url+"?platform=app&_k=vu5gv8";
        //用于js调用本地
        jsHook = new JSHook(new JsCallbackLister() {
            @Override
            public void actionEvent( String json) {
                // Each event is parsed into WebActionEventBean and matched on eventName; unknown
                // names do nothing. Params are cast to String, so a non-string value would throw
                // ClassCastException.
                WebActionEventBean  bean = new Gson().fromJson(json,WebActionEventBean.class);
                if(bean!=null){
                    if("productDetail".equals(bean.getEventName())){
                        String activityId = (String) bean.getParams().get("activityId");
                        String skuId = (String) bean.getParams().get("skuId");
                        goProductDetail(activityId,skuId);
                    }else if("addCart".equals(bean.getEventName())){ //加入购物车
                        // For cart adds the SKU comes from the "code" key, not from "skuId" as in
                        // productDetail.
                        String skuId = (String) bean.getParams().get("code");
                        String activityId = (String) bean.getParams().get("activityId");
                        addCart(skuId,activityId);

                    }else if("addCoupon".equals(bean.getEventName())){ //领取优惠券
                        String couponTypeId = (String) bean.getParams().get("code");
                        String shopId = (String) bean.getParams().get("shopId");
                        addCoupon(couponTypeId,shopId);
                    }else if("callBack".equals(bean.getEventName())) {// 回调
                        String appid = (String) bean.getParams().get("event");
                        String channelId = (String) bean.getParams().get("result");
                        callBack(appid,channelId);
                    }
                }
            }

            @Override
            public void setProperties(final String json) {
                WebActionEventBean  bean = new Gson().fromJson(json,WebActionEventBean.class);
                Log.i("设置属性的json:"+json);
                if(bean!=null){
                    // Fields stay null when there is no member or no cached config, and Gson's
                    // default serializer then omits them from the JSON.
                    H5Config config = new H5Config();
                    MemberinfoBean memberBean = BaseApplication.getInstance().fetchMemberInfo();
                    if(memberBean!=null){
                        config.memberinfoBean = memberBean;
                    }
                    String configJson = OleCacheUtils.fetchConfig();
                    if(!StringUtils.isNullOrEmpty(configJson)){
                        ConfigResponse configResponse = new Gson().fromJson(configJson, ConfigResponse.class);
                        config.configInfo = configResponse;
                    }

                    config.sessionId = OleCacheUtils.fetchSessionId();

                    Log.i("h5config:"+new Gson().toJson(config));
                    // JSONObject.quote turns the callback name into a JS string key, and the
                    // config JSON is inlined as the argument. For example, callback cb1 gives
                    // javascript:H5["cb1"]({"sessionId":...}).
                    String statement="javascript:H5["+JSONObject.quote(String.valueOf(bean.getCallback()))+"]("+new Gson().toJson(config)+")";
                    // Guards against the binding having been cleared before the page calls in.
                    if(webView!=null)   webView.loadUrl(statement);
                }
            }
        });

        // An interface added with addJavascriptInterface is only visible to pages loaded
        // afterwards, so it is registered before loadUrl.
        webView.addJavascriptInterface(jsHook, "MethodChannel");

        webView.loadUrl(url);
    }

    //加入购物车
    private void addCart( String skuCode,String activityId){
        // A guest is sent to login and the add is dropped, not repeated after login.
        if(!MemberUtils.isLogin()){
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        // A member without a bound card gets no request.
        if(!MemberUtils.isBindCard(mContext)){ //匹配会员卡
            return ;
        }
        showProgressDialog(getString(R.string.loading),null);
        // The body is a one-element JSON array whose object has goodsId, number 1, activityId and
        // settlement 0.
        List<Map<String,Object>> skuList = new ArrayList<>();
        //商品定义
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", skuCode);
        map.put("number", 1);
        map.put("activityId", activityId);
        map.put("settlement",0);
        skuList.add(map);
        ServiceManger.getInstance().preAddGoods(new Gson().toJson(skuList), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                dismissProgressDialog();
                // A stateCode of 0 means success. Otherwise the toast shows msg, then err_msg,
                // then a generic server-error text, whichever is first non-empty.
                if (data != null && data.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
                //通知购物车刷新
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String err_msg) {
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    //领取优惠券
    private void addCoupon(String couponTypeId,String shopId){
        // Unlike addCart, this opens LoginActivity directly.
        if(!MemberUtils.isLogin()){ //是否登录
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return ;
        }
        if(!MemberUtils.isBindCard(mContext)){ //绑定会员卡
            return ;
        }

        // Sends shopId and couponTypeId from the page, and touchPointType is always OLE_APP.
        CrvHttpParams params = new CrvHttpParams();
        params.put("shopId", shopId,true);
        params.put("couponTypeId",couponTypeId,true);
        params.put("touchPointType","OLE_APP",true);

        // No progress dialog is shown for coupon claims, so nothing needs dismissing in the
        // callbacks.
        ServiceManger.getInstance().applyCoupon(params, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data.getStateCode()==0){
                    ToastUtil.showToast("领券成功！");
                }else{
                    if(!TextUtils.isEmpty(data.getMsg())){
                        ToastUtil.showToast(data.getMsg());
                    }else if(!TextUtils.isEmpty(data.getErr_msg())){
                        ToastUtil.showToast(data.getErr_msg());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String err_msg) {
                super.onFailed(err_msg);
                ToastUtil.showToast("领券失败，请稍后再试！");
            }
        });
    }

    //商品详情
    private void goProductDetail(String activityId,String skuId){
        // The detail screen is opened with activityId as its only extra.
        mContext.startActivity(new Intent(mContext,NewPreProductDetailActivity.class).putExtra("activityId",activityId));
    }

    /**
     * 回调
     */
    private void callBack(String event,String result){
    }


    /*
     *设置用户ID
     */
    public void setUserId(String userId) {

        // quote escapes userId into a JS string literal, and String.valueOf makes a null id the
        // text "null", as in fetchUserName("null").
        webView.loadUrl("javascript:fetchUserName("+JSONObject.quote(String.valueOf(userId))+")");
    }


    @OnClick({R.id.iv_menu, R.id.title_back_btn, R.id.im_cart})
    public void onViewClicked(View view) {
        // Receives only the three ids listed in @OnClick, which the binding class wires to this
        // method.
        switch (view.getId()) {
            case R.id.iv_menu:
                showMenuPop();
                break;
            case R.id.title_back_btn:
                onBack();
                break;
            case R.id.im_cart:
                goToCart();
                break;
        }
    }

    /**
     * 检测购物车数量变化
     */
    public void processCartInfo() {
        ServiceManger.getInstance().cartInfo( new BaseRequestCallback<CartInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CartInfoResponseData data) {
                // The badge is shown only when stateCode is 0 and the basket list is non-empty.
                // Its value is the sum of each basket's totalCount, so baskets of 2 and 3 show
                // "5".
                if (data.getStateCode() == 0 && data.getData()!=null && data.getData().getBasketMap()!=null && data.getData().getBasketMap().size()>0) {
                    //获取最新的购物车中的商品数量
                    int totalCount=0;
                    for (CartBasketBean basket:data.getData().getBasketMap()){
                        totalCount=totalCount+basket.getTotalCount();
                    }
                    txCartNum.setText(totalCount+"");
                    txCartNum.setVisibility(View.VISIBLE);
                }else{//小黑点消失
                    txCartNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String err_msg) {
            }
        });
    }


    private void showMenuPop() {
        // The offsets are 78 and 20 dp converted to pixels; at density 3 they are -234 and -60,
        // moving the popup left of and above ivMenu's lower-left corner.
        int gapX = -(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 78);
        int gapY = -(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 20);

        // The listeners read the popupWindow field, which is already assigned by the time any
        // click can happen.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            //加载布局文件
            View popView = View.inflate(mContext, R.layout.popup_menu, null);
            //设置按钮的点击事件
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToHome();
                    popupWindow.dismiss();
                }
            });
            popView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // The share entry and its divider are hidden, so home is the only usable item.
            popView.findViewById(R.id.view_line).setVisibility(View.GONE);
            popView.findViewById(R.id.tv_share).setVisibility(View.GONE);
            popupWindow.setContentView(popView);
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置外部可点击
            popupWindow.setOutsideTouchable(true);
            // 设置可以获取焦点
            popupWindow.setFocusable(true);
        }
        popupWindow.showAsDropDown(ivMenu, gapX, gapY);
    }

    private void goToHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps this page off the back stack beneath the home screen.
        finish();
    }

    private void goToCart() {
        // Opening the cart requires login; guests are sent to LoginActivity instead.
        if(!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    private void onBack() {
        // Back first steps through the WebView's history and closes the activity only when no
        // history is left.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }

    }

}
