/*
 * Shows one promotional article. The article id and title come from the launching Intent, and
 * getData fetches the article record. showData then loads the record's URL into the embedded
 * WebView and fills a bottom bar with the comment, like and favourite counts. Page scripts reach
 * the app through a JSHook registered as "NATIVE": goTo opens native screens, and setProperties
 * sends member, config and session data back to a page callback. The bottom bar sends signed-out
 * users to login, sends like, unlike and unfavourite requests, opens a favourite dialog, or
 * shares; isDz and isSc hold the state that decides which request a tap sends. onActivityResult
 * passes album, camera and crop results to the photo helper that CollectionUtils supplies.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.GoToBean;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.base.web.JsCallbackLister;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.information.activity.SpecialCommentActivity;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.GoodsTrialReportActivity;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.model.EDMData;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 门店活动
 */
public class EDMDetailActivity extends BaseActivity {


    /**
     * The annotated views are filled by ButterKnife.bind in onCreate through
     * EDMDetailActivity_ViewBinding. They are null before that call and again after unbind.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.line_tv)
    TextView line_tv;
    /**
     * Set to null in onDestroy after being destroyed, which is why the script callbacks check it
     * before use.
     */
    @BindView(R.id.webview)
    BaseWebView webview;
    /**
     * Hidden while the user scrolls down and shown otherwise. It is also made visible once the
     * article data arrives.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.pl_txt)
    TextView plTxt;
    @BindView(R.id.sc_txt)
    TextView scTxt;
    @BindView(R.id.dz_txt)
    TextView dzTxt;
    @BindView(R.id.sc_image)
    ImageButton scIbtn;
    @BindView(R.id.dz_image)
    ImageButton dzIbtn;
    /**
     * Article id taken from the "imgLinkTo" extra. It is sent as "id" when loading, as "articleId"
     * in like requests, passed to the comment screen and favourite dialog, and appended to
     * shareUrl.
     */
    private String dmId;
    /**
     * Null until getData succeeds. The share button returns early while it is still null.
     */
    private EDMData.RETURN_DATA detailData;
    /**
     * Copied from the server record in showData. After that it changes only on a confirmed request
     * or a favourite callback, and each tap uses it to choose which request to send.
     */
    private Boolean isDz = false, isSc = false;//查看是否点赞，收藏
    /**
     * isComment codes sent to zanComment: DZ likes, QXDZ removes a like, QXSC removes a favourite.
     * Adding a favourite goes through the CollectionUtils dialog, so it has no code here.
     */
    private String DZ = "1", QXDZ = "2", QXSC = "4";

    /**
     * Stays empty until showData builds it from the cached H5 base URL, "ThematicDetail?id=" and
     * dmId.
     */
    private String shareUrl = "";

    /**
     * Taken lazily from CollectionUtils the first time any photo result arrives in
     * onActivityResult.
     */
    private UploadPhotoHelper mUploadPhotoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initLister, initJsHook and the title setup, because they all
        // touch injected views.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        // A "from" extra of "dm" selects the EDM title. Any other value, or no extra at all,
        // selects the store-activity title.
        if(TextUtils.equals("dm",getIntent().getStringExtra("from"))){
            setBarTitle("EDM");
        }else{
            setBarTitle("门店活动");
        }

        // A missing extra leaves dmId null, and it is placed unchanged into the request map.
        dmId = getIntent().getStringExtra("imgLinkTo");
        title_tv.setText(getIntent().getStringExtra("title"));
        initLister();
        initJsHook();
        // The dialog is closed by getData's onFailed or onEnd callback.
        mDialog.showProgressDialog(R.string.loading);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edm_layout;
    }


    /**
     * Cleared in onDestroy along with the WebView.
     */
    JSHook jsHook = null;

    /**
     * Builds the bridge object that page scripts call as NATIVE and enables JavaScript. It runs
     * before getData, so the interface is registered before showData loads the first page.
     */
    private void initJsHook() {
        jsHook = new JSHook(new JsCallbackLister() {
            @Override
            public void setProperties(String json) {
                // The json is parsed as a GoToBean only to read the name of the page's callback
                // function.
                GoToBean goToBean = new Gson().fromJson(json, GoToBean.class);
                com.bellaza.ole.utils.Log.i("设置属性的json:" + json);
                // Member, config and session data are returned only when BaseWebView.isTrustedPage
                // accepts the URL currently shown. In every other case the call does nothing.
                if (goToBean != null && webview != null && BaseWebView.isTrustedPage(webview.getUrl())) {
                    H5Config h5Config = new H5Config();
                    MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
                    if (memberinfoBean != null) {
                        h5Config.memberinfoBean = memberinfoBean;
                    }
                    // The cached config is parsed only when present, so an empty cache leaves
                    // configInfo unset.
                    String configJson = OleCacheUtils.fetchConfig();
                    if (!StringUtils.isNullOrEmpty(configJson)) {
                        h5Config.configInfo = new Gson().fromJson(configJson, ConfigResponse.class);
                    }
                    h5Config.sessionId = OleCacheUtils.fetchSessionId();
                    h5Config.inNative = "1";
                    com.bellaza.ole.utils.Log.i("h5config:" + new Gson().toJson(h5Config));
                    // Example: a callback named cb produces javascript:H5.cb({...}), which runs
                    // that page function with the serialized H5Config as its only argument.
                    String url = "javascript:H5." + goToBean.getCallback() + "(" + new Gson().toJson(h5Config) + ")";
                    if (webview != null) {
                        webview.loadUrl(url);
                    }
                }
            }

            @Override
            public void goTo(String url) {
                super.goTo(url);
                com.bellaza.ole.utils.Log.i("goTo" + url);
                // Despite the parameter name, the argument is JSON: pageName picks the target
                // screen and params supplies its extras.
                GoToBean goToBean = new Gson().fromJson(url, GoToBean.class);
                // A null parse result does nothing, and so does an unmatched pageName, including
                // "ThematicDetail".
                if (goToBean != null) {
                    com.bellaza.ole.utils.Log.i("gotobean:" + goToBean.toString());
                    if ("Product".equals(goToBean.getPageName())) {
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        // params values are cast to String and passed through even when absent, so
                        // productId and skuId may be null extras.
                        intent.putExtra("productId", (String) goToBean.getParams().get("productId"));
                        intent.putExtra("skuId", (String) goToBean.getParams().get("skuId"));
                        // pageFrom carries the bar title text currently shown by this screen.
                        intent.putExtra("pageFrom",title_name_tv.getText().toString());
                        // A type param of "1" opens the product screen in the buy-now state.
                        if("1".equals(goToBean.getParams().get("type"))){
                            intent.putExtra("state","buyNow");
                        }
                        startActivity(intent);
                    } else if ("ThematicDetail".equals(goToBean.getPageName())) {

                    } else if ("Login".equals(goToBean.getPageName())) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // The login screen receives a script to run after sign-in; here it calls
                        // the page's H5.callback.login with 'loginsuccess'.
                        intent.putExtra("jscallback", "javascript:H5.callback.login('loginsuccess')");
                        startActivityForResult(intent, 1000);
                    } else if ("RecommendedProducts".equals(goToBean.getPageName())) {//专属好物
                        String activeId = (String) goToBean.getParams().get("activeId");

                        // Screens that need ids show a parameter-error toast instead of starting
                        // when a required value is empty.
                        if (!TextUtils.isEmpty(activeId)) {
                            Intent intent = new Intent(mContext, HwDetailActivity.class);
                            intent.putExtra("imgLinkTo", activeId);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("参数有误");
                        }
                    } else if ("TrialProduct".equals(goToBean.getPageName())) {//试用品详情
                        String activeId = (String) goToBean.getParams().get("activeId");
                        String productId = (String) goToBean.getParams().get("productId");
                        if (!TextUtils.isEmpty(activeId) && !TextUtils.isEmpty(productId)) {
                            Intent intent = new Intent(mContext, TrialProductDetilActivity.class);
                            intent.putExtra("productObjId", productId);
                            intent.putExtra("activeId", activeId);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("参数有误");
                        }
                    } else if ("TrialReport".equals(goToBean.getPageName())) {//试用报告
                        String activeId = (String) goToBean.getParams().get("activeId");
                        String productObjId = (String) goToBean.getParams().get("productObjId");
                        // Only productObjId is required and passed on to the report screen.
                        if (!TextUtils.isEmpty(productObjId)) {
                            Intent intent = new Intent(mContext, GoodsTrialReportActivity.class);
                            intent.putExtra("productObjId", productObjId);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("参数有误");
                        }
                    } else if ("Webview".equals(goToBean.getPageName())) {
                        String webUrl = (String) goToBean.getParams().get("url");
                        String title = (String) goToBean.getParams().get("title");
                        // Only the url is required; title may be null.
                        if (!TextUtils.isEmpty(webUrl)) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", webUrl);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("参数有误");
                        }

                    }else if("ThematicDetail_Android".equals(goToBean.getPageName())){//专栏
                        Intent intent = new Intent(mContext, SpecialDeatail1Activity2.class);
                        intent.putExtra("id", (String) goToBean.getParams().get("id"));
                        startActivity(intent);
                    }
                }
            }
        });

        // Zoom is off and JavaScript is on. NATIVE is the global name page scripts use to reach
        // jsHook.
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(jsHook, "NATIVE");
    }


    /**
     * Requests the article by id. If RETURN_CODE equals the success code, RETURN_DATA is stored
     * and the screen is filled; any other code only shows RETURN_DESC as a toast.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dmId);
        ServiceManger.getInstance().getEDMData(map, new BaseRequestCallback<EDMData>() {
            @Override
            public void onSuccess(EDMData data) {
                if (TextUtils.equals("S0A00000", data.getRETURN_CODE())) {
                    detailData = data.getRETURN_DATA();
                    showData();
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // Both failure and end close the loading dialog opened in onCreate.
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Requires detailData to be set.
     */
    private void showData() {
        // Example: a base B and dmId 7 give B + "ThematicDetail?id=7", which is used as the share
        // link.
        shareUrl = OleCacheUtils.fetchH5BaseUrl() + "ThematicDetail?id=" + dmId;

        String url = detailData.getUrl();
        webview.loadUrl(url);
        // The bar appears only after data has loaded.
        bottom.setVisibility(View.VISIBLE);

        isDz = detailData.isWhetherLike();
        isSc = detailData.isWhetherFavorite();
        // Only the selected states change the icons here; unselected buttons keep their layout
        // backgrounds.
        if (isDz) {
            dzIbtn.setBackground(getResources().getDrawable(R.drawable.btn_dbldz_ydz));
        }
        if (isSc) {
            scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_selection_product));
        }
        // A count of 0 or less shows as empty text rather than a number.
        if (detailData.getCommentCount() > 0) {
            plTxt.setText(detailData.getCommentCount() + "");
        } else {
            plTxt.setText("");
        }
        if (detailData.getFavoriteCount() > 0) {
            scTxt.setText(detailData.getFavoriteCount() + "");
        } else {
            scTxt.setText("");
        }
        // setVisiableOrGone hides the view only on exactly zero, so a negative count shows empty
        // text that stays visible.
        setVisiableOrGone(detailData.getFavoriteCount(), scTxt);
        if (detailData.getLikeCount() > 0) {
            dzTxt.setText(detailData.getLikeCount() + "");
        } else {
            dzTxt.setText("");
        }
        // The server's share title is used only when the Intent supplied no title.
        if (TextUtils.isEmpty(title_tv.getText().toString())) {
            String shareTitle = detailData.getShareInfo().getShareTitle();
            title_tv.setText(shareTitle);
        }
        setVisiableOrGone(detailData.getLikeCount(), dzTxt);
    }

    private void initLister() {
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A positive delta (scrolling down) hides the bar. Any other change, including
                // zero, shows it, because the else-if test is then always true.
                if (scrollY - oldScrollY > 0) {
                    bottom.setVisibility(View.GONE);
                } else if (oldScrollY - scrollY >= 0) {
                    bottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // Wide viewport together with overview mode lets the page lay out at its own width and
        // then zoom out to fit the screen.
        WebSettings webSettings = webview.getSettings();
        //支持内容重新布局
        webSettings.setUseWideViewPort(true);
        //支持自动适配

        webSettings.setLoadWithOverviewMode(true);
        // With a click listener the bar consumes taps on its background instead of letting them
        // pass to the views behind it.
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.bellaza.ole.utils.Log.i("忽略点击");
            }
        });
        findViewById(R.id.pl_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments, likes and favourites all require login; without it, each of these
                // buttons opens LoginActivity instead.
                if (MemberUtils.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(EDMDetailActivity.this, SpecialCommentActivity.class);
                    intent.putExtra("id", dmId);
                    startActivity(intent);
                } else {
                    startActivityWithAnim(LoginActivity.class);
                }
            }
        });

        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.dz_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // isDz picks unlike or like. The flag and icon change only after the server
                    // confirms the request.
                    if (isDz) {
                        addCommentOrLike(QXDZ, "");
                    } else {
                        addCommentOrLike(DZ, "");
                    }

                } else {
                    startActivityWithAnim(LoginActivity.class);
                }
            }
        });

        findViewById(R.id.sc_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // Removing a favourite is a direct request. Adding one goes through the
                    // CollectionUtils dialog, whose listener updates the counts and sets isSc on
                    // success.
                    if (isSc) {
                        addCommentOrLike(QXSC, "");
                    } else {
                        CollectionUtils.getInstance().showCollectionDialog(EDMDetailActivity.this, CollectionUtils.CollectionTypeEnum.INFORMATION_COLLECTION, dmId, "文章");
                        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
                            @Override
                            public void onCollection(int praise, int collection) {
                                scTxt.setText(collection + "");
                                // A praise of 0 shows as empty like text, while collection is
                                // always written as a number.
                                if (praise == 0) {
                                    dzTxt.setText("");
                                } else {
                                    dzTxt.setText(praise + "");
                                }
                                setVisiableOrGone(collection, scTxt);
                                setVisiableOrGone(praise, dzTxt);
                                isSc = true;
                                scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                                ToastUtil.showToast("收藏成功");
                            }

                            @Override
                            public void onFailed(String data) {
                                ToastUtil.showToast(data);
                            }
                        });
                    }
                } else {
                    startActivityWithAnim(LoginActivity.class);
                }
            }
        });

        findViewById(R.id.fx_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the loaded record, so taps before getData succeeds do nothing.
                if (detailData == null) {
                    return;
                }
                // Shares the record's share title, description and image, with shareUrl as the
                // link and the app logo drawable passed alongside.
                UmengUtils.shareUrl(EDMDetailActivity.this, detailData.getShareInfo().getShareTitle(), detailData.getShareInfo().getShareDescription(), shareUrl, detailData.getShareInfo().getShareImg(), R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onStart(final UmengUtils.ShareType shareType) {
                    }

                    @Override
                    public void onResult(UmengUtils.ShareType shareType) {
                        ToastUtil.showToast(shareType + "分享成功");

                    }

                    @Override
                    public void onError(UmengUtils.ShareType shareType, Throwable throwable) {
                        ToastUtil.showToast(shareType + "分享出错");
                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType shareType) {
                        com.bellaza.ole.utils.Log.i("取消分享");
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the stages of picking a picture through the helper from CollectionUtils. An
        // album pick or camera shot is sent to cropping, and the crop result's path is handed back
        // to CollectionUtils.
        super.onActivityResult(requestCode, resultCode, data);
        //选择本地图片
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM) {
            // Album results are used only with RESULT_OK and non-null data.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (mUploadPhotoHelper == null) {
                        mUploadPhotoHelper = CollectionUtils.getInstance().getUploadPhotoHelper();
                    }
                    // Album and camera images go to the same crop call with 690 and 900
                    // dimensions.
                    mUploadPhotoHelper.startPhotoZoom(data.getData(), 690.0F, 900.0F, 690, 900);
                }
            }
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA) {//拍照
            // Camera results are not checked for RESULT_OK; the helper's capture file is used
            // whenever it exists.
            if (mUploadPhotoHelper == null) {
                mUploadPhotoHelper = CollectionUtils.getInstance().getUploadPhotoHelper();
            }
            //拍照结束
            File temp = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
            if (temp.exists()) {
                mUploadPhotoHelper.startPhotoZoom(Uri.fromFile(temp), 690.0F, 900.0F, 690, 900);
            }
        } else if (requestCode == UploadPhotoHelper.REQUEST_CODE_CROP) {//裁剪结束
            if (mUploadPhotoHelper == null) {
                mUploadPhotoHelper = CollectionUtils.getInstance().getUploadPhotoHelper();
            }

            //照片存在
            if (mUploadPhotoHelper.getPhoto().exists()) {
                //判断文件是否是0kb,如果是就删除
                if (FileUtils.fileSize(mUploadPhotoHelper.getPhoto().getPath()) > 0) {

                    // Only a non-empty cropped file's path is passed to CollectionUtils.
                    String photoPath = mUploadPhotoHelper.getPhoto().getPath(); // 照片路径
                    CollectionUtils.getInstance().setSelectImgPath(photoPath);

                } else {
                    mUploadPhotoHelper.getPhoto().delete();

                }
            }
        }

    }

    /**
     * 点赞，取消点赞，取消收藏
     *
     * @param isComment       1为点赞/2为取消点赞/4为取消收藏
     */
    private void addCommentOrLike(final String isComment, String articleFileName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isComment", isComment);
        map.put("articleId", dmId);
        // articleFileName is added only when it is non-empty. Every call in this class passes an
        // empty string, so it is never sent from here.
        if (!articleFileName.equals("")) {
            map.put("articleFileName", articleFileName);
        }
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
            public void onSuccess(LikeBean data) {
                // On success the icon state follows the code that was sent, and both counts are
                // replaced by the server's totals.
                if (data.getRETURN_CODE().equals("S0A00000")) {
                    if (isComment.equals(DZ)) {
                        isDz = true;
                        dzIbtn.setBackground(getResources().getDrawable(R.drawable.btn_dbldz_ydz));
                    }
                    if (isComment.equals(QXDZ)) {
                        isDz = false;
                        dzIbtn.setBackground(getResources().getDrawable(R.drawable.td_dz_selector));
                    }
                    if (isComment.equals(QXSC)) {
                        isSc = false;
                        scIbtn.setBackground(getResources().getDrawable(R.drawable.td_sc_selector));
                    }
                    com.bellaza.ole.utils.Log.e("操作：" + new Gson().toJson(data));
                    // Both counts are written as numbers even when zero; setVisiableOrGone then
                    // hides the zero ones.
                    scTxt.setText(data.getRETURN_DATA().getCollections() + "");
                    dzTxt.setText(data.getRETURN_DATA().getLikes() + "");
                    setVisiableOrGone(data.getRETURN_DATA().getCollections(), scTxt);
                    setVisiableOrGone(data.getRETURN_DATA().getLikes(), dzTxt);
                } else {
                    ToastUtil.showToast("失败:" + data.getRETURN_DESC());
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                // Failure closes the dialog and reports the message as a like failure, whichever
                // code was sent.
                dismissProgressDialog();
                ToastUtil.showToast("点赞失败:" + message);
            }
        });
    }

    /**
     * 设置textview的显示隐藏
     */
    private void setVisiableOrGone(int count, View text) {
        // Exactly zero makes the view INVISIBLE, so it keeps its space in the bar. Any other
        // count, negative included, shows it.
        if (count == 0) {

            text.setVisibility(View.INVISIBLE);
        } else {
            text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jsHook = null;
        if (webview != null) {
            // The WebView is removed from its parent before destroy and then set to null. Script
            // callbacks that still arrive find it null and skip their work.
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }
}
