/*
 * Hosts an H5 activity page in a BaseWebView and exposes a JSHook to it under the name
 * MethodChannel, so the page can call back into the app. newInstant puts the url and id into the
 * fragment arguments, onCreate reads them back, and initWebView (run from onViewCreated) registers
 * the hook and loads the url. Page messages arrive as JSON, are parsed into WebActionEventBean and
 * are dispatched by type to coupon claiming, add-to-cart, product detail or a new
 * WebActionActivity. setProperties replies to the page with member, config and session data.
 * onBackPressed walks the page history back before closing the host activity, and onDestroyView
 * releases the binding and the hook.
 */
package com.bellaza.ole.webaction.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.base.web.JsCallbackLister;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.webaction.activity.WebActionActivity;
import com.bellaza.ole.webaction.model.WebActionEventBean;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewWebViewFragment extends OleBaseFragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * code that uses it only works between those two points.
     */
    @BindView(R.id.baseWebView)
    BaseWebView mWebView;
    Unbinder unbinder;
    private String url;
    private String id;
    /**
     * Holds the page id pushed in initWebView and loses one entry for each history step taken in
     * onBackPressed. Once it is empty, the next back press that still has history both goes back
     * and finishes the activity.
     */
    private ArrayList<String> articleList = new ArrayList<>();

    /**
     * h5活动的url
     */
    public static NewWebViewFragment newInstant(String id, String url) {

        // The url is stored under param0 and the id under param1. onCreate reads them back with
        // the same keys, using an empty string as the default.
        NewWebViewFragment fragment = new NewWebViewFragment();
        Bundle args = new Bundle();
        args.putString("param0", url);
        args.putString("param1", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("激活NewWebViewFragment");
        url = getArguments().getString("param0", "");
        id = getArguments().getString("param1", "");

        // If either value is empty, the host activity is asked to finish. This method itself still
        // returns normally.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(id)) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field lives longer than this call, so the layout is inflated only once and is
        // reused when the view is recreated. ButterKnife still binds on every call because
        // onDestroyView unbinds.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_web_view, container, false);
        }
        unbinder = ButterKnife.bind(this,view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }
    JSHook jsHook = null;
    private void initWebView() {
        // onDestroyView clears the list, so after the view is recreated the list again holds a
        // single entry.
        articleList.add(id);
        jsHook = new JSHook(new JsCallbackLister() {

            @Override
            public void goTo(String json) {
                super.goTo(json);
            }

            @Override
            public void fetch(String callbackName) {
                super.fetch(callbackName);
            }

            @Override
            public void setProperties(String json) {
                // Only the event's callback name is used. The page gets its answer when the
                // WebView runs that function on the H5 object with the serialized config; for
                // example, callback onConfig yields javascript:H5.onConfig({...}).
                WebActionEventBean webActionEventBean = new Gson().fromJson(json, WebActionEventBean.class);
                Log.i("设置属性的json:" + json);
                if (webActionEventBean != null) {
                    H5Config h5Config = new H5Config();
                    // Member info and cached config are optional and stay unset on the H5Config
                    // when they are absent. The session id is always assigned.
                    MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
                    if (memberinfoBean != null) {
                        h5Config.memberinfoBean = memberinfoBean;
                    }
                    String configStr = OleCacheUtils.fetchConfig();

                    if (!StringUtils.isNullOrEmpty(configStr)) {
                        ConfigResponse config = new Gson().fromJson(configStr, ConfigResponse.class);
                        h5Config.configInfo = config;
                    }
                    h5Config.sessionId = OleCacheUtils.fetchSessionId();

                    String h5configJson = new Gson().toJson(h5Config);
                    Log.i("h5config:" + h5configJson);
                    String callbackName = "javascript:H5." + webActionEventBean.getCallback() + "(" + new Gson().toJson(h5Config) + ")";
                    //将config信息传递给h5
                    if(mWebView != null){
                        mWebView.loadUrl(callbackName);
                    }
                }
            }

            @Override
            public void jsToOcWithPrams(String json) {
                WebActionEventBean webActionEventBean = new Gson().fromJson(json, WebActionEventBean.class);
                if (webActionEventBean != null) {
                    // Dispatch by event type: addCoupon claims the coupon for data id and
                    // store_id, branded_merchant_goods opens the product detail for data id,
                    // brand_addCart adds data id to the cart, and safbm opens another
                    // WebActionActivity on the share page for that id and store. Any other type is
                    // ignored.
                    if ("addCoupon".equals(webActionEventBean.getType())) {
                        String id = webActionEventBean.getData().getId();
                        String storeId = webActionEventBean.getData().getStore_id();
                        addCoupon(id,storeId);
                    } else if ("branded_merchant_goods".equals(webActionEventBean.getType())) {
                        // Here the data id is used as the goods id, whatever the local name says.
                        String storeId = webActionEventBean.getData().getId();
                        goProductDetail(storeId, "");
                    } else if ("brand_addCart".equals(webActionEventBean.getType())) {
                        String id = webActionEventBean.getData().getId();
                        addCart(id);
                    }else if ("safbm".equals(webActionEventBean.getType())) {
                        String id = webActionEventBean.getData().getId();
                        String storeId = webActionEventBean.getData().getStore_id();
                        Intent intent = new Intent();
                        // The new screen receives the share page address built from id and
                        // store_id, plus the same id as activityId.
                        intent.putExtra("url", "https://appres.crvole.com.cn/h5/activity/index.html#/pages/shareBrandActivity/shareBrandActivity?id=" + id +"&store_id=" + storeId);
                        intent.putExtra("activityId", id);
                        intent.setClass(getActivity(), WebActionActivity.class);
                        getActivity().startActivity(intent);
                    }
                }
            }

            @Override
            public void actionEvent(String json) {
                // Repeats the dispatch of jsToOcWithPrams, so the page can use either entry point
                // with the same event types and get the same results.
                WebActionEventBean webActionEventBean = new Gson().fromJson(json, WebActionEventBean.class);
                if (webActionEventBean != null) {
                    if ("addCoupon".equals(webActionEventBean.getType())) {
                        String id = webActionEventBean.getData().getId();
                        String storeId = webActionEventBean.getData().getStore_id();
                        //领取优惠券
                        addCoupon(id,storeId);
                    } else if ("branded_merchant_goods".equals(webActionEventBean.getType())) {
                        String storeId = webActionEventBean.getData().getId();
                        goProductDetail(storeId, "");
                    } else if ("brand_addCart".equals(webActionEventBean.getType())) {
                        String id = webActionEventBean.getData().getId();
                        addCart(id);
                    }else if ("safbm".equals(webActionEventBean.getType())) {
                        String id = webActionEventBean.getData().getId();
                        String storeId = webActionEventBean.getData().getStore_id();
                        Intent intent = new Intent();
                        intent.putExtra("url", "https://appres.crvole.com.cn/h5/activity/index.html#/pages/shareBrandActivity/shareBrandActivity?id=" + id +"&store_id=" + storeId);
                        intent.putExtra("activityId", id);
                        intent.setClass(getActivity(), WebActionActivity.class);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        // The interface is registered before loadUrl because a WebView exposes added objects only
        // to pages loaded after the call.
        mWebView.addJavascriptInterface(jsHook,"MethodChannel");
        mWebView.loadUrl(url);
    }

    /**
     * 设置H5的userName
     */
    public void setUserId(String userId){
        // Calls the page's global fetchUserName with the id wrapped in double quotes. It needs a
        // bound WebView, so it works only while the view exists.
        mWebView.loadUrl("javascript:fetchUserName(\""+userId +"\")");
    }

    private void addCart(String id) {
        // A guest user is sent to the login screen. A member whose card check fails leaves this
        // method without any toast from here.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }

        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }

        // The request body is a JSON array with one item that adds a single unit, for example
        // [{"goodsId":"123","number":1,"settlement":0}].
        List<Object> mapList1 = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("goodsId", id);
        map1.put("number", 1);
        map1.put("settlement", 0);
        mapList1.add(map1);
        String paramJson1 = new Gson().toJson(mapList1);

        ServiceManger.getInstance().addGoods(paramJson1, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData responseBaseData) {
                // State code 0 means success. Otherwise the toast uses msg first, then err_msg,
                // then the generic server error text, which is also shown for a null response.
                if (responseBaseData != null && responseBaseData.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (responseBaseData == null) {
                        ToastUtil.showToast("服务器异常！");
                    } else if (!TextUtils.isEmpty(responseBaseData.getMsg())) {
                        ToastUtil.showToast(responseBaseData.getMsg());
                    } else if (!TextUtils.isEmpty(responseBaseData.getErr_msg())) {
                        ToastUtil.showToast(responseBaseData.getErr_msg());
                    } else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
                // The cart refresh event is posted for every response that reaches onSuccess,
                // error codes included, but not when onFailed runs.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    /**
     * 优惠券领取
     */
    private void addCoupon(String couponTypeId, String shopId) {

        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }

        // Uses the same login and card gate as addCart, here through the two-argument isBindCard.
        if (!MemberUtils.isBindCard(mContext, null)) {
            return;
        }
        // All three parameters are put with the flag true, and touchPointType is always the
        // constant OLE_APP.
        CrvHttpParams httpParams = new CrvHttpParams();
        httpParams.put("shopId", shopId, true);
        httpParams.put("couponTypeId", couponTypeId, true);
        httpParams.put("touchPointType", "OLE_APP", true);

        ServiceManger.getInstance().applyCoupon(httpParams, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData responseBaseData) {
                if (responseBaseData.getStateCode() == 0) {
                    ToastUtil.showToast("领券成功！");
                } else {
                    // Uses the same message order as addCart: msg, then err_msg, then the generic
                    // text.
                    if (!TextUtils.isEmpty(responseBaseData.getMsg())) {
                        ToastUtil.showToast(responseBaseData.getMsg());
                    } else if (!TextUtils.isEmpty(responseBaseData.getErr_msg())) {
                        ToastUtil.showToast(responseBaseData.getErr_msg());
                    } else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onFailed(String msg) {
                // Calls the base failure handler before showing the retry toast.
                super.onFailed(msg);
                ToastUtil.showToast("领券失败，请稍后再试！");
            }
        });
    }


    /**
     * 跳转商品详情
     */
    private void goProductDetail(String goodsId, String shopId) {
        // Only goodsId reaches the detail screen; the shopId argument is not passed on.
        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("goodsId", goodsId));
    }


    @Override
    public void onDestroyView() {

        // The null check lets teardown run when binding never happened. Resetting the field
        // matters because a second unbind on the same binding throws.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
        jsHook = null;
        articleList.clear();
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
    }

    /**
     * 点击返回按钮时，H5需要回退到之前的页面。
     * 如果H5无法回退，则关闭当前h5页面
     */
    public void onBackPressed(){
        // For example, with the list holding [id] and the page able to go back, the first press
        // goes back and leaves the list empty. The next press that still has history goes back and
        // finishes the activity. With no history, the host activity closes at once.
        if(mWebView.canGoBack()){
            mWebView.goBack();
            Log.i("后退的url是:" + mWebView.getUrl());
            if(articleList.size() -1 >= 0){
                articleList.remove(articleList.size() -1);
            }else{
                getActivity().finish();
            }

        }else{
            getActivity().finish();
        }
    }

    private void callBack(String callbackName,String content){
    }
}
