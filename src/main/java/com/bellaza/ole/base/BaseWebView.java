/*
 * A WebView subclass that sets up JavaScript, storage, cookies, zoom and caching in its
 * constructor, then routes each navigation the page offers through its own WebViewClient. Links
 * with the ole scheme are handled natively by opening an image preview or an activity page. Weixin
 * pay links go to the system as a view intent. Every other URL is loaded again here with extra
 * request headers, and a session header is added only when isTrustedPage and isSameHost both
 * agree. operatorQuery turns the link's query into the map those branches read. Scroll position is
 * reported to an optional OnScrollChangeListener as top, end or ordinary movement.
 */
package com.bellaza.ole.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.sdk.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseWebView extends WebView {

    /**
     * Kept for starting activities from link handlers. lookPictrue casts it to Activity, so the
     * view has to be created with an Activity context.
     */
    private Context mContext;
    /**
     * Null until setOnScrollChangeListener is called; while it is null, onScrollChanged reports
     * nothing.
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //设置支持javascript脚本
        getSettings().setJavaScriptEnabled(true);
        // Together with clearCache(true) below, pages are fetched from the network rather than
        // from the HTTP cache.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true);//支持HTML5的LocalStorage
        // Wide viewport plus overview mode lets the page use its own viewport width and start
        // zoomed out to fit the screen.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        clearCache(true);
        setWebChromeClient(new WebChromeClient());

        //设置双击放大缩小
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        getSettings().setDisplayZoomControls(false);

        //设置不用保存密码
        getSettings().setSavePassword(false);

        // 设置渲染的优先级
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 调试webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This setting is static, so it turns off remote debugging for every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // 允许第三方cookie
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies are allowed per WebView. Older versions only
            // have the global accept switch used in the else branch.
            cookieManager.setAcceptThirdPartyCookies(this, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        // 混合内容使用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http sub-resources the way common browsers do, instead
            // of blocking all of them.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 禁止文件URL跨域获取数据
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Looked up by reflection. Where the method doesn't exist, getMethod throws and
                // the catch below only prints the trace, so the setting is left as it was.
                Method m = getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(getSettings(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("webView开始加载:" + url);
            }

            // Every branch returns true, so the WebView never follows a link by itself. Ole and
            // weixin pay links are consumed, and all other URLs are loaded again through loadUrl
            // with headers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("webview url:" + url);

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String query = uri.getEncodedQuery();

                Log.i("scheme:" + scheme + "_host:" + host + "_query" + query);
                // The map is parsed for every URL, though only the ole branch reads it.
                final HashMap<String, String> queryhashmap = operatorQuery(query);

                //处理本地圈友动态图片
                if ("ole".equals(scheme)) {
                    Log.i("是自定义协议");
                    // The host names the action. lookpicture opens the url parameter in the image
                    // viewer, and thematic_activities_page opens the page for the id parameter.
                    // Any other ole host is swallowed without action.
                    if ("lookpicture".equals(host)) {
                        // A missing url parameter gives null, and any URL containing mmbiz_gif is
                        // skipped, so neither case opens the viewer.
                        String picurl = queryhashmap.get("url");
                        //判断时候是动图
                        if (picurl != null && !picurl.contains("mmbiz_gif")) {
                            //点击查看图片
                            lookPictrue(picurl);
                        }
                    } else if ("thematic_activities_page".equals(host)) {
                        String activityId = queryhashmap.get("id");
                        NewOleLinkToBean oleLinkToBean = new NewOleLinkToBean();
                        oleLinkToBean.setPageType(host);
                        oleLinkToBean.setValue(activityId);

                        NewOleLinkToBean.convertToLinkToBean(oleLinkToBean);

                        oleLinkToBean.LinkToActivity(mContext, false);

                    }
                    // Returning true for every ole link, handled or not, stops the WebView from
                    // loading the ole URL itself.
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Uses the constructor's context parameter, captured by this anonymous client,
                    // so that the system app registered for the weixin scheme receives the link.
                    context.startActivity(intent);
                    return true;
                } else {
                    //处理本地的后台圈友动态添加channel
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Referer", "http://wechat.shop.example");
                    // These two headers go with every reloaded page, not only the ones that also
                    // get the session header.
                    header.put("channel", "android");

                    //未登录不带isid
                    String sessionId = OleCacheUtils.fetchSessionId();
                    // The session goes only to a link on the same host as the page shown now that
                    // isTrustedPage also accepts. An empty session, such as before login, sends no
                    // isid at all.
                    if (!TextUtils.isEmpty(sessionId) && isSameHost(view.getUrl(), host) && isTrustedPage(url)) {
                        try {
                            // Base64 of the UTF-8 bytes. Java always supports UTF-8, so the catch
                            // only logs.
                            String encode = Base64.encode(sessionId.getBytes("utf-8"));
                            header.put("isid", encode);
                        } catch (UnsupportedEncodingException e) {
                            Log.i("异常:" + e.getMessage());
                        }
                    }
                    // Reloading here is what attaches the headers; the navigation is then handled,
                    // so true is returned.
                    view.loadUrl(url, header);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("网页加载出错:" + error);
            }

            // Cancelling aborts the load on any certificate error instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时中止加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("webView开始加载完成:" + url);
            }
        });
    }

    /**
     * Whether a page may be handed the session and member data: an https page, or a page of the
     * server the host setting names (RequestInterfaceImpl.rewriteUrl leaves its address as it is).
     */
    public static boolean isTrustedPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The scheme comparison ignores case, so HTTPS also counts.
        String scheme = Uri.parse(url).getScheme();
        if ("https".equalsIgnoreCase(scheme)) {
            return true;
        }
        // A plain http page counts only when the server system property is non-blank and
        // rewriteUrl returns the URL unchanged. Any other scheme, such as file, returns false.
        String server = System.getProperty(RequestInterfaceImpl.SERVER_PROPERTY);
        return "http".equalsIgnoreCase(scheme) && server != null && !server.trim().isEmpty()
                && url.equals(RequestInterfaceImpl.rewriteUrl(url));
    }

    /**
     * Compares the host of the page the WebView shows now with the target host, ignoring case. An
     * empty URL, an empty host, or a current URL without a host gives false.
     */
    private static boolean isSameHost(String currentUrl, String host) {
        if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(host)) {
            return false;
        }
        String currentHost = Uri.parse(currentUrl).getHost();
        return host.equalsIgnoreCase(currentHost);
    }

    /**
     * 解析url?后面的键值对
     *
     * @param query
     */
    private HashMap<String, String> operatorQuery(String query) {
        HashMap<String, String> hashMap = new HashMap<>();
        // A null or empty query gives an empty map, so every lookup returns null.
        if (!StringUtils.isNullOrEmpty(query)) {
            String[] split = query.split("&");
            for (String str : split) {
                // The limit of 2 keeps later = signs in the value: b=x=y gives key b and value
                // x=y. A pair without =, such as c, is dropped.
                String[] kv = str.split("=", 2);
                if (kv.length > 1) {
                    String k = kv[0];
                    String v = kv[1];
                    // Decoding after the split keeps escaped & and = inside values intact. A
                    // repeated key keeps its last value.
                    hashMap.put(Uri.decode(k), Uri.decode(v));
                }
            }
        }
        return hashMap;
    }

    /**
     * 点击查看图片
     *
     * @param picurl
     */
    private void lookPictrue(String picurl) {
        Log.i("查看的图片url:" + picurl);
        //查看圈友动态图片
        ArrayList<ImageItem> mImageItems = new ArrayList<>();
        ImageItem item = new ImageItem();
        // A one-item list opened at index 0, with isAdjust false and isFromNet true.
        item.path = picurl;
        mImageItems.add(item);
        // This throws ClassCastException unless the view was created with an Activity context.
        NoTitlePicPreviewActivity.instance((Activity) mContext, mImageItems, 0, false, true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            //判断是否已经滑到底部
            if (Math.abs((getContentHeight() * getScale()) - (getHeight() + getScrollY())) < 1.0f) {
                // The end check runs first, so a page whose content fits exactly at scrollY 0
                // reports end, not top. These two callbacks receive l and oldt, while
                // onScrollChanged receives t and oldt.
                mOnScrollChangeListener.onPageEnd(l, oldt);
            } else if (getScrollY() == 0) {
                //判断是否滑到顶部
                mOnScrollChangeListener.onPageTop(l, oldt);
            } else {
                mOnScrollChangeListener.onScrollChanged(t, oldt);
            }
        }
    }

    /**
     * Arguments are passed by position from onScrollChanged. onPageEnd and onPageTop get the
     * horizontal offset and the previous vertical offset; onScrollChanged gets the new and
     * previous vertical offsets.
     */
    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t);

        void onPageTop(int l, int t);

        void onScrollChanged(int t, int old);
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

}
