/*
 * Hosts a WebView page for one article and bridges page scripts to native screens, network calls
 * and a bottom bar of counters and toggles. The page URL and article id arrive as fragment
 * arguments, and the page is loaded once the view exists. A JSHook exposed as NATIVE receives
 * script requests and answers by loading javascript:H5.<callback>(...) URLs back into the same
 * WebView. A fetch whose apiId is crv.ole.info.details also fills specialDetial, the two toggle
 * flags, the counters and the share fields. The bottom-bar handlers then read those fields and
 * send toggle requests whose responses redraw the bar.
 */
package com.bellaza.ole.information.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.model.GoToBean;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.base.web.JsCallbackLister;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.FetchBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.ToogleLoading;
import com.bellaza.ole.information.model.ArticleImageBean;
import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.information.model.SpecialDerailResult;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.GoodsTrialReportActivity;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects to be created through newInstant so that both arguments are present. The view field it
 * inflates into and reuses, mContext, mDialog and addDisposable all come from OleBaseFragment.
 */
public class WebViewFragment extends OleBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.baseWebView)
    BaseWebView baseWebView;
    /**
     * Refilled on every picture request, so it only ever holds the most recent set passed to the
     * preview screen.
     */
    private ArrayList<ImageItem> imgsList = new ArrayList<>();//大图页面集合
    /**
     * Seeded with the article id when the web view is set up; the back button pops one entry for
     * each in-page step back.
     */
    private ArrayList<String> articleList = new ArrayList<>();//历史记录
    /**
     * Stays null until a crv.ole.info.details fetch succeeds; the comment button does nothing for
     * a logged-in user until then.
     */
    private SpecialDerailResult specialDetial = null;
    private String id;
    private String url;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.sc_image)
    ImageButton scIbtn;
    @BindView(R.id.dz_image)
    ImageButton dzIbtn;
    @BindView(R.id.sc_txt)
    TextView scTxt;
    @BindView(R.id.dz_txt)
    TextView dzTxt;
    @BindView(R.id.pl_txt)
    TextView plTxt;
    /**
     * Seeded from the article's whetherLike flag in parseData and flipped only by successful
     * toggle responses.
     */
    private Boolean isDz = false;
    /**
     * Seeded from whetherFavorite in parseData; set true by the collection dialog callback and
     * false by a successful QXSC request.
     */
    private Boolean isSc = false;
    /**
     * DZ, QXDZ and QXSC are the values sent as isComment by addCommentOrLike, and onSuccess
     * compares the same strings to decide which flag to change.
     */
    private String DZ = "1";
    //    取消点赞
    private String QXDZ = "2";
    private String QXSC = "4";
    /**
     * The four share fields stay empty until parseData fills them, and the share button passes
     * them unchanged.
     */
    private String shareUrl = "";
    private String sharetitle = "";
    private String shareContent = "";
    private String shareImage = "";
    /**
     * Built in initWebView and registered with the WebView; cleared when the view is destroyed.
     */
    JSHook jsHook = null;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read under param0 and the id under param1, matching the keys newInstant
        // writes.
        url = getArguments().getString("param0", "");
        id = getArguments().getString("param1", "");
        // A missing URL or id finishes the host activity, but this method does not return early,
        // so the rest of the lifecycle still runs.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(id)) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is the inherited field; a view inflated earlier is reused, while ButterKnife
        // rebinds on every call because onDestroyView unbinds.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_web_view, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the page starts loading, so the bar responds as soon as
        // the view is shown.
        initLister();
        initWebView();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Only the references are released here. The WebView itself is not torn down in this
        // method.
        jsHook = null;
        articleList = null;
        imgsList = null;
        // Called before super so the shared ServiceManger can release its own work while this view
        // is being torn down.
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
    }

    /**
     * The parameter order (id, url) is the reverse of the key order, so url is stored as param0
     * and id as param1.
     */
    public static WebViewFragment newInstant(String id, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("param0", url);
        b.putString("param1", id);
        fragment.setArguments(b);
        return fragment;
    }

    private void initWebView() {
        articleList.add(id);
        Log.i("url是：" + url);
        // Fallback lookup for when ButterKnife has not filled the field but the view already
        // exists.
        if (baseWebView == null && view != null) {
            baseWebView = view.findViewById(R.id.baseWebView);
        }
        // Each callback below receives a JSON string from the page and parses it with Gson into
        // the bean type it needs.
        jsHook = new JSHook(new JsCallbackLister() {
            @Override
            public void setProperties(String result) {
                // Replies with an H5Config holding member info when available, the cached config
                // when one is stored, and the session id. For callback "cb" the page receives
                // javascript:H5.cb({...config json...}).
                GoToBean goToBean = new Gson().fromJson(result, GoToBean.class);
                Log.i("设置属性的json:" + result);
                if (goToBean != null) {
                    H5Config config = new H5Config();
                    MemberinfoBean bean = BaseApplication.getInstance().fetchMemberInfo();
                    if (bean != null) {
                        config.memberinfoBean = bean;
                    }
                    String resconfigStr = OleCacheUtils.fetchConfig();
                    if (!StringUtils.isNullOrEmpty(resconfigStr)) {
                        config.configInfo = new Gson().fromJson(resconfigStr, ConfigResponse.class);
                    }
                    config.sessionId = OleCacheUtils.fetchSessionId();
                    // The config is serialized straight into the argument list, so the page gets a
                    // JS object literal and not a string.
                    String callback = "javascript:H5." + goToBean.getCallback() + "(" + new Gson().toJson(config) + ")";
                    if (baseWebView != null)
                        baseWebView.loadUrl(callback);
                }
            }

            @Override
            public void goTo(String json) {
                Log.i("goTo" + json);
                // Routes on getPageName. Names with no branch, and ThematicDetail, do nothing.
                // Parameter values are cast to String, so the page must send them as strings.
                GoToBean goToBean = new Gson().fromJson(json, GoToBean.class);
                if (goToBean != null) {
                    if (goToBean != null) {
                        Log.i("gotobean:" + goToBean.toString());
                        if ("Product".equals(goToBean.getPageName())) {
                            Intent intent = new Intent(mContext, ProductDetailActivity.class);
                            intent.putExtra("productId", (String) goToBean.getParams().get("productId"));
                            intent.putExtra("skuId", (String) goToBean.getParams().get("skuId"));
                            // Only type "1" omits the state extra; any other value, including a
                            // missing one, adds state=buyNow.
                            if (!"1".equals(goToBean.getParams().get("type"))) {
                                intent.putExtra("state", "buyNow");
                            }
                            startActivity(intent);
                        } else if ("ThematicDetail".equals(goToBean.getPageName())) {
                            //专栏详情不跳转

                        } else if ("Login".equals(goToBean.getPageName())) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            // The login screen receives the script to run after a successful
                            // login; the request code 1000 is what identifies this launch when the
                            // result comes back.
                            intent.putExtra("jscallback", "javascript:H5.callback.login('loginsuccess')");
                            startActivityForResult(intent, 1000);
                        } else if ("RecommendedProducts".equals(goToBean.getPageName())) {//专题推荐
                            String activedId = (String) goToBean.getParams().get("activeId");
                            // Each branch below opens its screen only when the required ids are
                            // non-empty, and shows a parameter-error toast otherwise.
                            if (!TextUtils.isEmpty(activedId)) {
                                Intent intent = new Intent(mContext, HwDetailActivity.class);
                                intent.putExtra("imgLinkTo", activedId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast("参数有误");
                            }
                        } else if ("TrialProduct".equals(goToBean.getPageName())) {//试用详情
                            String activedId = (String) goToBean.getParams().get("activeId");
                            String productId = (String) goToBean.getParams().get("productId");
                            if (!TextUtils.isEmpty(activedId) && !TextUtils.isEmpty(productId)) {
                                Intent intent = new Intent(mContext, TrialProductDetilActivity.class);
                                intent.putExtra("productObjId", productId);
                                intent.putExtra("activeId", activedId);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast("参数有误");
                            }
                        } else if ("TrialReport".equals(goToBean.getPageName())) {//试用报告
                            String activedId = (String) goToBean.getParams().get("activeId");
                            if (!TextUtils.isEmpty(activedId)) {
                                Intent intent = new Intent(mContext, GoodsTrialReportActivity.class);
                                // Only activeId is checked here, and the report screen is started
                                // with an empty productObjId.
                                intent.putExtra("productObjId", "");
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast("参数有误");
                            }
                        } else if ("Webview".equals(goToBean.getPageName())) {//打开站内的webView
                            String goToUrl = (String) goToBean.getParams().get("url");
                            String goToTitle = (String) goToBean.getParams().get("title");
                            if (!TextUtils.isEmpty(goToUrl)) {
                                Intent intent = new Intent(mContext, WebActivity.class);
                                // The title may be null; only the url is required.
                                intent.putExtra("url", goToUrl);
                                intent.putExtra("title", goToTitle);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast("参数有误");
                            }

                        }
                    }
                }
            }

            @Override
            public void showPictureCollection(String pic) {
                // Clearing first stops images from an earlier call from mixing into this set. The
                // JSON must contain an imgs list, and index selects which image the preview opens
                // on.
                imgsList.clear();
                ArticleImageBean bean = new Gson().fromJson(pic, ArticleImageBean.class);
                for (String path : bean.getImgs()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    imgsList.add(imageItem);
                }
                Log.i("图片集是:" + pic);
                NoTitlePicPreviewActivity.instance(getActivity(), imgsList, bean.getIndex(), false, true);
            }

            @Override
            public void fetch(String resultInfor) {
                // Gives the page authenticated API access. If requireLogin is "1" and no member is
                // logged in, login screens are opened and no request is made. Otherwise the call
                // goes through ServiceManger.fetchData with the page's apiId and params.
                FetchBean fetchBean = new Gson().fromJson(resultInfor, FetchBean.class);
                Log.i("fetch结果是:" + fetchBean.toString());
                final String callbackStr = fetchBean.getCallback();
                if ("1".equals(fetchBean.getRequireLogin()) && !MemberUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("jscallback", "javascript:H5.callback.login('loginsuccess')");
                    startActivityForResult(intent, 1000);
                    MemberUtils.pushLoginVc(mContext);
                } else {
                    Log.i("apiId:" + fetchBean.getApiId());
                    // The params are passed as a raw Map so fetchData can accept whatever shape
                    // the page sent.
                    ServiceManger.getInstance().fetchData(fetchBean.getApiId(), (Map) (fetchBean.getParams()), new BaseRequestCallback<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription with the fragment lets it be disposed
                            // alongside the fragment's other requests.
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.i("成功:" + s);
                            // The raw response body is inserted as the first argument. For
                            // callback "cb", body {"a":1} and callbackData 5, the script is
                            // javascript:H5.cb({"a":1},5); with no callbackData it is
                            // javascript:H5.cb({"a":1}).
                            if (callbackStr != null) {
                                String callback = "";
                                if (fetchBean.getCallbackData() != null) {
                                    callback = "javascript:H5." + callbackStr + "(" + s + "," + fetchBean.getCallbackData() + ")";
                                } else {
                                    callback = "javascript:H5." + callbackStr + "(" + s + ")";
                                }
                                Log.i("callback是:" + callback);
                                if (baseWebView != null && !TextUtils.isEmpty(callback)) {
                                    final String finalCallback = callback;
                                    // post queues the load on the view's own thread, since WebView
                                    // methods must run on the UI thread and this callback's thread
                                    // is not shown.
                                    baseWebView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            baseWebView.loadUrl(finalCallback);
                                        }
                                    });

                                }
                                // After a successful add-to-cart call, other subscribers are told
                                // to refresh their count through an EventBus string event.
                                if ("crv.ole.appV4.cart.addToCart".equals(fetchBean.getApiId())) {
                                    EventBus.getDefault().post("refresh_gwc_count");
                                }
                            }
                            // This check sits outside the callback block, so the article details
                            // are parsed even when the page gave no callback name.
                            if ("crv.ole.info.details".equals(fetchBean.getApiId())) {
                                parseData(s);
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                            // Failures only show the message; the page is not called back, so its
                            // callback never runs for a failed request.
                            ToastUtil.showToast(s);
                        }
                    });
                }
            }

            @Override
            public void toogleLoading(String resultInfo) {
                // visible "1" shows the progress dialog and any other value hides it; the field
                // must be present because equals is called on it.
                ToogleLoading loading = new Gson().fromJson(resultInfo, ToogleLoading.class);
                Log.i("toogleLoading:" + loading.toString());
                if (loading.getVisible().equals("1")) {
                    mDialog.showProgressDialog("加载中...", null);
                } else {
                    mDialog.dissmissDialog();
                }
            }
        });
        // Page scripts reach the JsCallbackLister methods above through the object registered
        // under the name NATIVE.
        baseWebView.addJavascriptInterface(jsHook, "NATIVE");
        // Loading starts only after the bridge is added, so the first page already has the
        // interface.
        baseWebView.loadUrl(url);
    }


    private void initLister() {
        //忽略底部的点击事件
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("忽略点击");
            }
        });
        // Opens the comment screen with the id taken from the loaded details. A logged-out user is
        // sent to login, and a logged-in user before details arrive gets no response.
        view.findViewById(R.id.pl_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    if (specialDetial != null) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SpecialCommentActivity.class);
                        intent.putExtra("id", specialDetial.getRETURN_DATA().getInfoDetail().getId());
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each in-page back step also pops one history entry. Starting from [id], the
                // first step empties the list; a later step with history still available in the
                // WebView finds size-1 = -1 and leaves through the activity instead.
                if (baseWebView.canGoBack()) {
                    baseWebView.goBack();
                    Log.i("后退的url是:" + baseWebView.getUrl());
                    if (articleList.size() - 1 >= 0) {
                        articleList.remove(articleList.size() - 1);
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        //点赞
        view.findViewById(R.id.dz_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both actions need a login. A liked article sends QXDZ and otherwise sends DZ,
                // and the flag changes only after the server replies.
                if (MemberUtils.isLogin()) {
                    if (isDz) {
                        addCommentOrLike(QXDZ, "");
                    } else {
                        addCommentOrLike(DZ, "");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        //收藏
        view.findViewById(R.id.sc_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // Removing the item goes through addCommentOrLike with QXSC, while adding it
                    // goes through the CollectionUtils dialog, which reports new counts to the
                    // listener below.
                    if (isSc) {
                        addCommentOrLike(QXSC, "");
                    } else {
                        CollectionUtils.getInstance().showCollectionDialog(getActivity(),
                                CollectionUtils.CollectionTypeEnum.INFORMATION_COLLECTION, id,
                                "文章");
                        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
                            @Override
                            public void onCollection(int praiseCount, int collectionCount) {
                                scTxt.setText("" + collectionCount);
                                dzTxt.setText("" + praiseCount);
                                // The dialog path sets isSc itself because addCommentOrLike is not
                                // involved in adding; both counters are refreshed from the values
                                // it returns.
                                isSc = true;
                                scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                                ToastUtil.showToast("收藏成功");
                            }

                            @Override
                            public void onFailed(String errorInfo) {
                                ToastUtil.showToast(errorInfo);
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        view.findViewById(R.id.fx_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //专栏详情的分享
                UmengUtils.shareUrl(getActivity(), sharetitle, shareContent
                        , shareUrl, shareImage, R.drawable.logo_ole,
                        new UmengUtils.ShareCallBack() {
                            @Override
                            public void onStart(UmengUtils.ShareType type) {
                            }

                            @Override
                            public void onResult(UmengUtils.ShareType type) {
                                ToastUtil.showToast(type + "分享成功");
                            }

                            @Override
                            public void onError(UmengUtils.ShareType type, Throwable throwable) {
                                ToastUtil.showToast(type + "分享出错");
                            }

                            @Override
                            public void onCancel(UmengUtils.ShareType type) {
                                Log.i("取消分享");
                                ToastUtil.showToast("取消分享");
                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }
        });
    }

    /**
     * Sends isComment=type and articleId=id to zanComment. articleFileName is added only for a
     * non-empty commentStr, which must not be null because equals is called on it. Every caller
     * here passes "".
     */
    private void addCommentOrLike(final String type, String commentStr) {
        HashMap<String, String> map = new HashMap<>();
        map.put("isComment", type);
        map.put("articleId", id);
        if (!commentStr.equals("")) {
            map.put("articleFileName", commentStr);
        }
        ServiceManger.getInstance().zanComment(map, new BaseRequestCallback<LikeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // The progress dialog is shown when the request starts and is hidden in onEnd, and
            // again in onFailed.
            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(LikeBean bean) {
                // Only S0A00000 changes the state; any other code shows RETURN_DESC in a toast and
                // leaves the flags and counters as they were.
                if (bean.getRETURN_CODE().equals("S0A00000")) {
                    // Each type changes one flag: DZ sets isDz, QXDZ clears it, and QXSC clears
                    // isSc. Nothing here sets isSc to true.
                    if (type.equals(DZ)) {
                        isDz = true;
                    }
                    if (type.equals(QXDZ)) {
                        isDz = false;
                    }
                    if (type.equals(QXSC)) {
                        isSc = false;
                    }
                    // Both buttons are redrawn from the flags after every successful call, so the
                    // icons always match the flag values, whichever one changed.
                    if (isDz) {
                        dzIbtn.setBackground(getContext().getResources().getDrawable(R.drawable.btn_dbldz_ydz));
                    } else {
                        dzIbtn.setBackground(getContext().getResources().getDrawable(R.drawable.btn_dbldz_normal));
                    }
                    if (isSc) {
                        scIbtn.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                    } else {
                        scIbtn.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_sc_unchecked_product));
                    }
                    Log.e("操作：" + (new Gson().toJson(bean)));
                    // The counters come from the response rather than being adjusted locally, so
                    // they show the server's totals.
                    scTxt.setText("" + bean.getRETURN_DATA().getCollections());
                    dzTxt.setText("" + bean.getRETURN_DATA().getLikes());
                } else {
                    ToastUtil.showToast("失败:" + bean.getRETURN_DESC());
                }

            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String s) {
                mDialog.dissmissDialog();
                ToastUtil.showToast("点赞失败:" + s);
            }
        });
    }

    /**
     * Called only for crv.ole.info.details responses. It seeds the two toggle flags, the comment,
     * favorite and like counts, and the share fields, and it stores specialDetial for the comment
     * button.
     */
    private void parseData(String JSONstr) {
        if (JSONstr != null) {
            specialDetial = new Gson().fromJson(JSONstr, SpecialDerailResult.class);
            if (specialDetial != null) {
                // A reply that parses but has a code other than S0A00000 is kept in specialDetial,
                // but no flag, counter or share field is changed.
                if (specialDetial.getRETURN_CODE().equals("S0A00000")) {

                    isDz = specialDetial.getRETURN_DATA().getInfoDetail().isWhetherLike();
                    isSc = specialDetial.getRETURN_DATA().getInfoDetail().isWhetherFavorite();
                    plTxt.setText("" + specialDetial.getRETURN_DATA().getInfoDetail().getCommentCount());
                    scTxt.setText("" + specialDetial.getRETURN_DATA().getInfoDetail().getFavoriteCount());
                    dzTxt.setText("" + specialDetial.getRETURN_DATA().getInfoDetail().getLikeCount());
                    // The share link is the cached H5 base URL plus ThematicDetail?id= and the
                    // article id; base B and id 42 give BThematicDetail?id=42.
                    shareUrl = OleCacheUtils.fetchH5BaseUrl() + "ThematicDetail?id=" + specialDetial.getRETURN_DATA().getInfoDetail().getId();
                    // shareInfo values are cast to String, so each key must hold a string or be
                    // missing, which leaves the field null.
                    sharetitle = (String) specialDetial.getRETURN_DATA().getInfoDetail().getShareInfo().get("shareTitle");
                    Log.i("sharetitle" + sharetitle);
                    shareContent = (String) specialDetial.getRETURN_DATA().getInfoDetail().getShareInfo().get("shareDescription");
                    Log.i("shareContent" + shareContent);
                    shareImage = (String) specialDetial.getRETURN_DATA().getInfoDetail().getShareInfo().get("shareImg");
                    Log.i("shareImage" + shareImage);
                    // Same icon choice as after a toggle, so the bar shows the server's state as
                    // soon as details load.
                    if (isDz) {
                        dzIbtn.setBackground(getContext().getResources().getDrawable(R.drawable.btn_dbldz_ydz));
                    } else {
                        dzIbtn.setBackground(getContext().getResources().getDrawable(R.drawable.btn_dbldz_normal));
                    }
                    if (isSc) {
                        scIbtn.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                    } else {
                        scIbtn.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_sc_unchecked_product));
                    }
                }
            } else {
                // Reached when Gson returns null for the body; a null body is handled by the outer
                // branch with its own toast.
                ToastUtil.showToast("数据解析失败");
            }
        } else {
            ToastUtil.showToast("数据解析出错");
        }
    }
}
