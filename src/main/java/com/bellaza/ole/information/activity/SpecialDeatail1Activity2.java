/*
 * onCreate reads the extras and uses them as share fallbacks, then sets up the head image
 * transition, the bottom-bar listeners and the web page, and requests the article detail last. The
 * detail reply fills infoDetail, the like and favourite flags isDz and isSc, the three counts and
 * the share fields; the like, favourite and share buttons then read and update that same state.
 * The page in the WebView calls back through JSHook, and every answer returns to the page through
 * loadJs on the WebView's thread. onDestroy detaches and destroys the WebView.
 */
package com.bellaza.ole.information.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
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
import com.bellaza.ole.information.view.HeadZoomView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 专栏文章详情：可缩放的头图、H5 正文（ThematicDetail 页面，JS 对象 NATIVE），底部评论、点赞、收藏、分享。
 * Intent 的 "id" 是文章 id，"headUrl" 是头图（共享元素 "myitem"），"title" 是标题。
 */
public class SpecialDeatail1Activity2 extends BaseActivity {

    BaseWebView webView;
    LinearLayout bottom;
    TextView plTxt;
    TextView scTxt;
    TextView dzTxt;
    ImageButton scIbtn;
    ImageButton dzIbtn;
    HeadZoomView headZoomView;
    ImageView headImage;

    /**
     * The id from the intent drives the web page, the detail request, the like requests and the
     * favourite dialog.
     */
    private String id;
    private String headUrl;
    private String title;
    /**
     * Stays null until the detail request succeeds; the comment button and the favourite count
     * fallback both check for that.
     */
    private SpecialDerailResult.RETURNDATABean.InfoDetailBean infoDetail;
    /**
     * These boxed Booleans start false and are replaced by the detail reply; the like and
     * favourite buttons read them to choose the request type.
     */
    private Boolean isDz = false, isSc = false;
    /**
     * addCommentOrLike 的操作码：1 点赞，2 取消点赞，4 取消收藏（收藏走收藏弹框）
     */
    private String DZ = "1", QXDZ = "2", QXSC = "4";
    /**
     * These start empty; onCreate then fills the title and image from the intent, and showDetail
     * overwrites them from the server's share info when it is present.
     */
    private String shareUrl = "", sharetitle = "", shareContent = "", shareImage = "";
    /**
     * Reused for each picture preview and cleared first, so earlier images do not pile up.
     */
    private ArrayList<ImageItem> imgsList = new ArrayList<>();
    private JSHook jsHook = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        headUrl = getIntent().getStringExtra("headUrl");
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("参数有误");
            finish();
            return;
        }
        // The share title and image start from the intent so sharing works before the detail reply
        // arrives; a null extra becomes an empty string.
        sharetitle = title == null ? "" : title;
        shareImage = headUrl == null ? "" : headUrl;
        // The shared link is built with fetchH5BaseUrl, while the page shown in the WebView uses
        // fetchH5NativeBaseUrl.
        shareUrl = OleCacheUtils.fetchH5BaseUrl() + "ThematicDetail?id=" + id;
        initHeadImage();
        initLister();
        initWebView();
        // The detail request goes last, after the views and listeners it updates are set up.
        getArticleDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.special_deatail_1_activity_2;
    }

    /**
     * 头图是进场的共享元素，图片就绪后才开始过渡动画
     */
    private void initHeadImage() {
        // The transition name is set even without a head url, so the shared element can still
        // match "myitem".
        ViewCompat.setTransitionName(headImage, "myitem");
        if (TextUtils.isEmpty(headUrl)) {
            return;
        }
        // The enter transition waits for the bitmap. Both the ready and the failed callbacks
        // resume it; otherwise the screen would stay held back.
        supportPostponeEnterTransition();
        Glide.with(this)
                .load(headUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (headImage != null) {
                            headImage.setImageBitmap(resource);
                        }
                        supportStartPostponedEnterTransition();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        supportStartPostponedEnterTransition();
                    }
                });
    }

    private void initLister() {
        // 向上滑隐藏底栏，向下滑显示
        headZoomView.setOnScrollListener(new HeadZoomView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // A growing top offset hides the bar and anything else shows it. For example,
                // going from oldt 100 to t 130 hides it, while t 90 or an unchanged 100 shows it.
                if (t - oldt > 0) {
                    bottom.setVisibility(View.GONE);
                } else {
                    bottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void animationState(boolean isAnimation, boolean isZom) {
            }
        });
        //忽略底部的点击事件
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting a listener makes the bar consume taps on its own empty areas; the
                // handler only logs.
                Log.i("忽略点击");
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //评论
        findViewById(R.id.pl_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(SpecialDeatail1Activity2.this, SpecialCommentActivity.class);
                    // The id from the loaded detail is preferred, with the intent id as the
                    // fallback before the reply arrives.
                    intent.putExtra("id", infoDetail != null ? infoDetail.getId() : id);
                    startActivity(intent);
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
            }
        });
        //点赞
        dzIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // The current flag picks the request: an article already liked sends QXDZ
                    // ("2"), otherwise DZ ("1") is sent.
                    addCommentOrLike(isDz ? QXDZ : DZ);
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
            }
        });
        //收藏
        scIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(mContext);
                    return;
                }
                // An existing favourite is removed directly; adding one goes through the
                // collection dialog and its listener instead of addCommentOrLike.
                if (isSc) {
                    addCommentOrLike(QXSC);
                } else {
                    CollectionUtils.getInstance().showCollectionDialog(SpecialDeatail1Activity2.this,
                            CollectionUtils.CollectionTypeEnum.INFORMATION_COLLECTION, id, "文章");
                    // The listener is set after the dialog is shown, and its callbacks update
                    // isSc, the icon and the counts themselves.
                    CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
                        @Override
                        public void onCollection(int praiseCount, int collectionCount) {
                            isSc = true;
                            scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                            // 收藏接口不一定回数量，没回就在原数上加一
                            if (collectionCount == 0 && infoDetail != null) {
                                // For example, a detail favourite count of 5 and a reply of 0
                                // shows 6. Without a loaded detail the 0 is kept, and setCount
                                // hides it.
                                collectionCount = infoDetail.getFavoriteCount() + 1;
                            }
                            setCount(scTxt, collectionCount);
                            // The like count is refreshed only when the reply carries a positive
                            // value.
                            if (praiseCount > 0) {
                                setCount(dzTxt, praiseCount);
                            }
                            ToastUtil.showToast("收藏成功");
                        }

                        @Override
                        public void onFailed(String message) {
                            ToastUtil.showToast(message);
                        }
                    });
                }
            }
        });
        //分享
        findViewById(R.id.fx_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing uses whatever the share fields hold at tap time: the intent values
                // before the detail arrives, the server values after.
                UmengUtils.shareUrl(SpecialDeatail1Activity2.this, sharetitle, shareContent, shareUrl, shareImage, R.drawable.logo_ole,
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
     * 正文是 H5 的 ThematicDetail 页面，通过 NATIVE 取配置、发请求、看大图、跳原生页面
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        jsHook = new JSHook(new JsCallbackLister() {
            @Override
            public void setProperties(String result) {
                // This answers the page's request for app state: member info, the cached config
                // and the session id are gathered into an H5Config and passed as JSON to the named
                // callback.
                GoToBean goToBean = new Gson().fromJson(result, GoToBean.class);
                if (goToBean != null) {
                    H5Config config = new H5Config();
                    MemberinfoBean bean = BaseApplication.getInstance().fetchMemberInfo();
                    // Member info and config are added only when present; otherwise they stay at
                    // H5Config's defaults.
                    if (bean != null) {
                        config.memberinfoBean = bean;
                    }
                    String resconfigStr = OleCacheUtils.fetchConfig();
                    if (!StringUtils.isNullOrEmpty(resconfigStr)) {
                        config.configInfo = new Gson().fromJson(resconfigStr, ConfigResponse.class);
                    }
                    config.sessionId = OleCacheUtils.fetchSessionId();
                    // The config JSON is written straight into the call as an object literal; for
                    // example, callback "init" gives javascript:H5.init({...}).
                    loadJs("javascript:H5." + goToBean.getCallback() + "(" + new Gson().toJson(config) + ")");
                }
            }

            @Override
            public void goTo(String json) {
                Log.i("goTo" + json);
                GoToBean goToBean = new Gson().fromJson(json, GoToBean.class);
                if (goToBean != null) {
                    goToPage(goToBean);
                }
            }

            @Override
            public void showPictureCollection(String pic) {
                imgsList.clear();
                ArticleImageBean bean = new Gson().fromJson(pic, ArticleImageBean.class);
                // The image list must be present, since it is iterated directly; each path becomes
                // one ImageItem.
                for (String path : bean.getImgs()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    imgsList.add(imageItem);
                }
                // The index sent by the page picks the image the preview opens on.
                NoTitlePicPreviewActivity.instance(SpecialDeatail1Activity2.this, imgsList, bean.getIndex(), false, true);
            }

            @Override
            public void fetch(String resultInfor) {
                final FetchBean fetchBean = new Gson().fromJson(resultInfor, FetchBean.class);
                final String callbackStr = fetchBean.getCallback();
                // A call marked requireLogin "1" from a logged-out user opens login and sends
                // nothing, so the page's callback is never called.
                if ("1".equals(fetchBean.getRequireLogin()) && !MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(mContext);
                    return;
                }
                ServiceManger.getInstance().fetchData(fetchBean.getApiId(), fetchBean.getParams(), new BaseRequestCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw response is inserted as the first argument, and callbackData, if
                        // present, as the second, e.g. javascript:H5.cb({...},data). Without a
                        // callback name the result is dropped.
                        if (callbackStr != null) {
                            if (fetchBean.getCallbackData() != null) {
                                loadJs("javascript:H5." + callbackStr + "(" + s + "," + fetchBean.getCallbackData() + ")");
                            } else {
                                loadJs("javascript:H5." + callbackStr + "(" + s + ")");
                            }
                        }
                        if ("crv.ole.appV4.cart.addToCart".equals(fetchBean.getApiId())) {
                            // After this one api id succeeds, a string event is posted on EventBus
                            // for any subscriber listening for that value.
                            EventBus.getDefault().post("refresh_gwc_count");
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        // On failure only a toast is shown, and the page's callback is not called.
                        ToastUtil.showToast(s);
                    }
                });
            }

            @Override
            public void toogleLoading(String resultInfo) {
                ToogleLoading loading = new Gson().fromJson(resultInfo, ToogleLoading.class);
                // Only visible "1" shows the dialog; any other value, including a missing one,
                // hides it.
                if ("1".equals(loading.getVisible())) {
                    mDialog.showProgressDialog("加载中...", null);
                } else {
                    mDialog.dissmissDialog();
                }
            }
        });
        // JavaScript must be enabled for the page to reach NATIVE, and the interface is registered
        // before loadUrl so it exists when the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsHook, "NATIVE");
        webView.loadUrl(OleCacheUtils.fetchH5NativeBaseUrl() + "ThematicDetail?id=" + id);
    }

    private void loadJs(final String js) {
        // Nothing is sent after onDestroy has cleared webView, and nothing is sent for an empty
        // script.
        if (webView == null || TextUtils.isEmpty(js)) {
            return;
        }
        // Bridge methods run on a background thread, while WebView calls belong on the view's own
        // thread, so the script is posted to the view. run checks webView again because onDestroy
        // may clear it in between.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }

    /**
     * H5 要打开的原生页面
     */
    private void goToPage(GoToBean goToBean) {
        // Every parameter read below is cast to String, so the page must send string values, and
        // params must be present for any page that reads it. Unknown page names do nothing.
        Map params = goToBean.getParams();
        if ("Product".equals(goToBean.getPageName())) {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("productId", (String) params.get("productId"));
            intent.putExtra("skuId", (String) params.get("skuId"));
            // Type "1" opens the product without the buyNow state; any other value, or none, adds
            // state "buyNow".
            if (!"1".equals(params.get("type"))) {
                intent.putExtra("state", "buyNow");
            }
            startActivity(intent);
        } else if ("Login".equals(goToBean.getPageName())) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else if ("RecommendedProducts".equals(goToBean.getPageName())) {//专题推荐
            String activedId = (String) params.get("activeId");
            if (!TextUtils.isEmpty(activedId)) {
                startActivity(new Intent(mContext, HwDetailActivity.class).putExtra("imgLinkTo", activedId));
            } else {
                ToastUtil.showToast("参数有误");
            }
        } else if ("TrialProduct".equals(goToBean.getPageName())) {//试用详情
            String activedId = (String) params.get("activeId");
            String productId = (String) params.get("productId");
            if (!TextUtils.isEmpty(activedId) && !TextUtils.isEmpty(productId)) {
                Intent intent = new Intent(mContext, TrialProductDetilActivity.class);
                intent.putExtra("productObjId", productId);
                intent.putExtra("activeId", activedId);
                startActivity(intent);
            } else {
                ToastUtil.showToast("参数有误");
            }
        } else if ("TrialReport".equals(goToBean.getPageName())) {//试用报告
            if (!TextUtils.isEmpty((String) params.get("activeId"))) {
                startActivity(new Intent(mContext, GoodsTrialReportActivity.class).putExtra("productObjId", ""));
            } else {
                ToastUtil.showToast("参数有误");
            }
        } else if ("Webview".equals(goToBean.getPageName())) {//打开站内的webView
            String goToUrl = (String) params.get("url");
            if (!TextUtils.isEmpty(goToUrl)) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", goToUrl);
                // The title may be absent, in which case it is passed as null.
                intent.putExtra("title", (String) params.get("title"));
                startActivity(intent);
            } else {
                ToastUtil.showToast("参数有误");
            }
        }
    }

    /**
     * 文章详情：点赞、收藏状态，评论、收藏、点赞数，分享信息
     */
    private void getArticleDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().articleDetail(map, new BaseRequestCallback<SpecialDerailResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(SpecialDerailResult result) {
                // The detail is shown only when the code is "S0A00000" and both RETURN_DATA and
                // its InfoDetail exist; otherwise a toast is shown and the counters keep their
                // layout state.
                if (result != null && "S0A00000".equals(result.getRETURN_CODE())
                        && result.getRETURN_DATA() != null && result.getRETURN_DATA().getInfoDetail() != null) {
                    showDetail(result.getRETURN_DATA().getInfoDetail());
                } else {
                    ToastUtil.showToast(result == null ? "文章加载失败" : result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("文章加载失败:" + msg);
            }
        });
    }

    private void showDetail(SpecialDerailResult.RETURNDATABean.InfoDetailBean detail) {
        infoDetail = detail;
        // The server flags replace the false defaults, and the button icons set at the end of this
        // method follow them.
        isDz = detail.isWhetherLike();
        isSc = detail.isWhetherFavorite();
        setCount(plTxt, detail.getCommentCount());
        setCount(scTxt, detail.getFavoriteCount());
        setCount(dzTxt, detail.getLikeCount());
        // The link is rebuilt with the id from the detail rather than the intent id.
        shareUrl = OleCacheUtils.fetchH5BaseUrl() + "ThematicDetail?id=" + detail.getId();
        Map shareInfo = detail.getShareInfo();
        if (shareInfo != null) {
            // Each share field is overwritten only when the map holds it, so missing entries keep
            // the intent or empty defaults; the casts require string values.
            if (shareInfo.get("shareTitle") != null) {
                sharetitle = (String) shareInfo.get("shareTitle");
            }
            if (shareInfo.get("shareDescription") != null) {
                shareContent = (String) shareInfo.get("shareDescription");
            }
            if (shareInfo.get("shareImg") != null) {
                shareImage = (String) shareInfo.get("shareImg");
            }
        }
        dzIbtn.setBackground(getResources().getDrawable(isDz ? R.drawable.btn_dbldz_ydz : R.drawable.td_dz_selector));
        scIbtn.setBackground(getResources().getDrawable(isSc ? R.mipmap.ic_sc_selection_product : R.mipmap.ic_sc_unchecked_product));
    }

    /**
     * 点赞、取消点赞或取消收藏，按回复刷新两个数
     */
    private void addCommentOrLike(final String type) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same endpoint as posting a comment, with type picking the action by the codes
        // above.
        map.put("isComment", type);
        map.put("articleId", id);
        ServiceManger.getInstance().zanComment(map, new BaseRequestCallback<LikeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(LikeBean bean) {
                if (bean != null && "S0A00000".equals(bean.getRETURN_CODE())) {
                    // Only the flag named by type changes; for example, "2" sets isDz false and
                    // leaves isSc as it was. Both icons are then redrawn from the flags.
                    if (DZ.equals(type)) {
                        isDz = true;
                    } else if (QXDZ.equals(type)) {
                        isDz = false;
                    } else if (QXSC.equals(type)) {
                        isSc = false;
                        ToastUtil.showToast("取消收藏成功");
                    }
                    dzIbtn.setBackground(getResources().getDrawable(isDz ? R.drawable.btn_dbldz_ydz : R.drawable.td_dz_selector));
                    scIbtn.setBackground(getResources().getDrawable(isSc ? R.mipmap.ic_sc_selection_product : R.mipmap.ic_sc_unchecked_product));
                    // Both counts come from the reply, so a like also refreshes the favourite
                    // count; with no RETURN_DATA the counts keep their old text.
                    if (bean.getRETURN_DATA() != null) {
                        setCount(scTxt, bean.getRETURN_DATA().getCollections());
                        setCount(dzTxt, bean.getRETURN_DATA().getLikes());
                    }
                } else {
                    ToastUtil.showToast("失败:" + (bean == null ? "" : bean.getRETURN_DESC()));
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("操作失败:" + msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 0 不显示数字，但保留位置
     */
    private void setCount(TextView text, int count) {
        // Any non-zero value is shown as text; for example, 12 shows as "12", and negatives are
        // shown too.
        text.setText(count == 0 ? "" : "" + count);
        text.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jsHook = null;
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and the field is set to null
            // last so loadJs skips any later script.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
