/*
 * Shows a page from the title and url intent extras in a WebView and lets the page's file inputs
 * receive a photo from the camera or the album. The WebChromeClient stores the page's file
 * callback, newUploadMessage from LOLLIPOP on or mUploadMessage before that, and starts
 * UploadPhotoHelper's permission flow; onActivityResult then resamples the chosen image and
 * answers that callback. The two popup dismiss listeners share isClickDiss and iscancle, and
 * answer null when the popup closes without a pick so the page is not left waiting. A progress
 * dialog opened in loadUrl is dismissed in onPageFinished, and onDestroy tears the WebView down.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.view.PhotoPopupWindow;
import com.bellaza.sdk.utils.BitmapUtil;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

public class FeedBackWebView extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Both values come from the intent extras; an empty title lets the page's own title fill the
     * bar later.
     */
    private String title, url;

    /**
     * Pending single-Uri callback from the openFileChooser overloads, answered by the pre-LOLLIPOP
     * branches of onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    private UploadPhotoHelper mUploadPhotoHelper;
    /**
     * Pending Uri-array callback from onShowFileChooser, answered by the LOLLIPOP-and-later
     * branches of onActivityResult.
     */
    private ValueCallback<Uri[]> newUploadMessage;
    /**
     * Set by the inner dismiss listener, then read and reset by the popup's dismiss listener;
     * iscancle records whether that inner dismissal was a cancel.
     */
    private boolean isClickDiss = false;
    private boolean iscancle = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        mUploadPhotoHelper = new UploadPhotoHelper(this);
        mUploadPhotoHelper.setOnInnerDismissListener(new PhotoPopupWindow.OnInnerDismisListener() {
            @Override
            public void onDismis(boolean isCancle) {
                isClickDiss =true;
                iscancle = isCancle;
            }
        });
        // Decides whether the page's pending callback is answered now. If the popup closed without
        // the inner listener firing, or closed by a cancel, each callback that is set gets null.
        // If it closed after a pick, the callbacks stay pending for onActivityResult. This relies
        // on the inner listener running before this one.
        mUploadPhotoHelper.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClickDiss){
                    if (newUploadMessage != null) {
                        newUploadMessage.onReceiveValue(null);
                    }
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                }else {
                    if (iscancle) {
                        if (newUploadMessage != null) {
                            newUploadMessage.onReceiveValue(null);
                        }
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                        }
                    }
                    isClickDiss = false;
                }
            }
        });
        // The WebView is configured before the extras are read and the URL is loaded.
        initWebView();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        title_name_tv.setText(title);
        loadUrl(url);
    }


    private void initWebView() {
        // JavaScript starts enabled, but onPageStarted switches it again for each page.
        webView.getSettings().setJavaScriptEnabled(true);
        // No-cache mode together with the clearCache(true) call below makes pages load fresh each
        // time this screen opens.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        //使页面去适应手机的分辨率
        webView.getSettings().setUseWideViewPort(true);//将图片调整到浏览器的大小
        //支持本地文件读取图片
        webView.getSettings().setAllowFileAccess(true);
        //自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        webView.clearCache(true);
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith("file://")){
                    //本地页面禁用 JavaScript
                    webView.getSettings().setJavaScriptEnabled(false);
                }else {
                    webView.getSettings().setJavaScriptEnabled(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation is loaded inside this WebView and reported as handled, so links
                // never leave the screen.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("网页加载出错"+error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load instead of going on with it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress dialog that loadUrl opened.
                dismissProgressDialog();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From LOLLIPOP on, mixed content uses compatibility mode; earlier versions keep their
            // default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // The page title fills the bar only when the intent supplied no title.
                if (TextUtils.isEmpty(FeedBackWebView.this.title)){
                    title_name_tv.setText(title);
                }
                super.onReceivedTitle(webView, title);
            }
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                // The callback is stored before asking for permission so that onActivityResult or
                // the dismiss listener can answer it. If the helper throws
                // ActivityNotFoundException, the stored callback is cleared and false tells the
                // WebView no chooser opened. True means the callback is now owed an answer.
                newUploadMessage = filePathCallback;
                try {
                    mUploadPhotoHelper.getPermission();
                }catch (ActivityNotFoundException e){
                    newUploadMessage = null;
                    return false;
                }
                return true;
            }
            // These overloads carry no @Override. Each stores the single-Uri callback and starts
            // the same permission flow, without the ActivityNotFoundException handling of
            // onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                mUploadPhotoHelper.getPermission();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                mUploadPhotoHelper.getPermission();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                mUploadPhotoHelper.getPermission();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_webview_layout;
    }

    protected void loadUrl(String loadUrl) {

        // A missing view or an empty URL shows a toast and returns before any progress dialog
        // opens.
        if (webView == null || TextUtils.isEmpty(loadUrl)) {
            Toast.makeText(this, "url is not null", Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog stays up until onPageFinished dismisses it.
        showProgressDialog(R.string.waiting);
        webView.loadUrl(loadUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照返回
        if (requestCode == UploadPhotoHelper.REQUEST_CODE_CAMERA){
            // The array callback is used from LOLLIPOP on and the single-Uri one before; each
            // branch answers only its own callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (resultCode == RESULT_OK) {
                    // The captured photo is resampled through BitmapUtil with 400 and 800 before
                    // the callback is checked. A null file answers null and clears the callback.
                    File file = BitmapUtil.decodeFileSampledToFile(mUploadPhotoHelper.getCapturePhotoHelper().getPhoto(),400, 800);
                    if (newUploadMessage == null){
                        return;
                    }
                    if (file == null){
                        newUploadMessage.onReceiveValue(null);
                        newUploadMessage = null;
                        return;
                    }
                    Uri uri = Uri.fromFile(file);//拿到outputfile的Uri路径
                    // onShowFileChooser's callback expects an array, so the one photo is wrapped
                    // in a one-element array.
                    Uri[] uris = new Uri[]{uri};
                    newUploadMessage.onReceiveValue(uris);
                    newUploadMessage = null;
                } else {
                    if (newUploadMessage == null){
                        return;
                    }
                    // A cancelled or failed camera result answers null so the page stops waiting.
                    newUploadMessage.onReceiveValue(null);
                }
            } else {
                if (resultCode == RESULT_OK) {
                    File file = BitmapUtil.decodeFileSampledToFile(mUploadPhotoHelper.getCapturePhotoHelper().getPhoto(),400, 800);
                    // Before LOLLIPOP, a missing callback or a failed decode returns without
                    // answering the page.
                    if (mUploadMessage == null || file == null){
                        return;
                    }
                    Uri uri = Uri.fromFile(file);//拿到outputfile的Uri路径
                    if (uri != null) {
                        mUploadMessage.onReceiveValue(uri);
                        mUploadMessage = null;
                    }
                } else {
                    if (mUploadMessage == null){
                        return;
                    }
                    mUploadMessage.onReceiveValue(null);
                }
            }
        //相册返回
        }else if (requestCode == UploadPhotoHelper.REQUEST_CODE_ALBUM){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (resultCode == RESULT_OK) {
                    // Returns early when no callback is waiting. No URI, or one that gives no
                    // file, answers the page with null.
                    if (newUploadMessage == null){
                        return;
                    }
                    if (data == null || data.getData() == null){
                        newUploadMessage.onReceiveValue(null);
                        newUploadMessage = null;
                        return;
                    }
                    // FileUtils turns the picked URI into a File, which is then resampled the same
                    // way as camera photos.
                    File file = FileUtils.uri2File(data.getData(), this);
                    file = BitmapUtil.decodeFileSampledToFile(file, 400, 800);
                    if (file == null){
                        newUploadMessage.onReceiveValue(null);
                        newUploadMessage = null;
                        return;
                    }
                    Uri uri = Uri.fromFile(file);//拿到outputfile的Uri路径
                    Uri[] uris = new Uri[]{uri};
                    newUploadMessage.onReceiveValue(uris);
                    newUploadMessage = null;
                } else {
                    if (newUploadMessage == null){
                        return;
                    }
                    newUploadMessage.onReceiveValue(null);
                }
            } else {
                if (resultCode == RESULT_OK) {
                    // Before LOLLIPOP, a missing callback or missing URI returns without
                    // answering; otherwise the resampled file is passed as a single Uri.
                    if (mUploadMessage == null || data == null || data.getData() == null){
                        return;
                    }
                    Uri temp = data.getData();
                    File file = FileUtils.uri2File(temp, this);
                    file = BitmapUtil.decodeFileSampledToFile(file, 400, 800);
                    if (temp != null) {
                        mUploadMessage.onReceiveValue(Uri.fromFile(file));
                        mUploadMessage = null;
                    }
                } else {
                    if (mUploadMessage == null){
                        return;
                    }
                    mUploadMessage.onReceiveValue(null);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blank content and cleared history stop the page before teardown. The view is removed
            // from its parent before destroy() because a WebView is meant to be detached from the
            // window when destroyed. The field is nulled so later calls see no view.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // The base class teardown runs last, after the WebView is gone.
        super.onDestroy();
    }
}
