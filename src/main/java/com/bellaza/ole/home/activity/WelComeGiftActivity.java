/*
 * Hosts a web page in an embedded web view, taking its url and title from the launching intent,
 * and lets the page call native code through a JavaScript bridge registered as "NATIVE". Bridge
 * callbacks give the page config, session and member data, open native screens, or return the
 * user's nick name. Most answers go back to the page by loading a "javascript:" url into the same
 * web view. Session data is sent only when BaseWebView.isTrustedPage accepts the current url. A
 * login-success event pushes a fresh session id to the page.
 */
package com.bellaza.ole.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.GoToBean;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.base.web.JsCallbackLister;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.activity.CouponActivity;
import com.bellaza.ole.personalcenter.model.H5Config;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelComeGiftActivity extends BaseActivity {
    @BindView(R.id.webview)
    BaseWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar pg;

    /**
     * Bridge object handed to the web view; its callbacks read webView and the cached member,
     * config and session data.
     */
    JSHook jsHook=null;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initView();
    }

    private void initView(){

        // Both extras are null when the launcher did not set them.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setBarTitle(title);

        // Bridge callbacks run on whatever thread the web view uses for JavaScript interface
        // calls, not necessarily the UI thread.
        jsHook=new JSHook(new JsCallbackLister() {
            @Override
            public void setProperties(String json) {
                GoToBean goToBean=new Gson().fromJson(json,GoToBean.class);
                Log.i("设置属性的json:"+json);
                // Config is built only for a trusted page, checked against the url currently
                // loaded, which may differ from the starting url after navigation.
                if (goToBean!=null&&BaseWebView.isTrustedPage(webView.getUrl())){
                    H5Config h5Config=new H5Config();
                    MemberinfoBean memberinfoBean= BaseApplication.getInstance().fetchMemberInfo();
                    if (memberinfoBean!=null){
                        h5Config.memberinfoBean=memberinfoBean;
                    }
                    String configJson= OleCacheUtils.fetchConfig();
                    if (!StringUtils.isNullOrEmpty(configJson)){
                        h5Config.configInfo=new Gson().fromJson(configJson, ConfigResponse.class);
                    }
                    h5Config.sessionId= OleCacheUtils.fetchSessionId();
                    h5Config.inNative="1";
                    Log.i("h5config:"+new Gson().toJson(h5Config));
                    // With callback "init" this becomes "javascript:H5.init({...})", calling the
                    // named function on the page's H5 object with the config JSON.
                    String jsCode="javascript:H5."+goToBean.getCallback()+"("+new Gson().toJson(h5Config)+")";
                    if (webView!=null){
                        webView.loadUrl(jsCode);
                    }

                }
            }

            @Override
            public void goTo(String json) {
                GoToBean goToBean=new Gson().fromJson(json,GoToBean.class);
                // Only the page name "CouponList" opens a screen; any other non-empty name does
                // nothing.
                if (goToBean!=null&&!TextUtils.isEmpty(goToBean.getPageName())){
                    switch (goToBean.getPageName()){
                        case "CouponList":
                            Intent intent=new Intent(WelComeGiftActivity.this, CouponActivity.class);
                            startActivity(intent);
                            break;
                    }
                }else {
                    // Without a page name, the JSON must carry a "linkTo" string that itself holds
                    // JSON for an OleLinkToBean. If "linkTo" is missing, get returns null and the
                    // next call throws.
                    JsonObject object = new Gson().fromJson(json, JsonObject.class);//创建JsonObject对象
                    String linkTo = object.get("linkTo").getAsString();
                    Gson gson = new Gson();
                    OleLinkToBean oleLinkToBean = gson.fromJson(linkTo, OleLinkToBean.class);
                    OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    bean.LinkToActivity(WelComeGiftActivity.this,false);
                }
            }

            @Override
            public void fetch(String json) {
                super.fetch(json);
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    String methodNmae=jsonObject.getString("methodName");
                    // Only "fetchUserName" is answered, and only for a trusted page; without
                    // member info the page receives an empty string.
                    if ("fetchUserName".equals(methodNmae)&&BaseWebView.isTrustedPage(webView.getUrl())){
                        MemberinfoBean memberLeverBean = BaseApplication.getInstance().fetchMemberInfo();
                        String level = memberLeverBean != null ? memberLeverBean.nick_name : "";
                        // the nick name is quoted so it stays a plain JS string literal
                        webView.loadUrl("javascript:fetchUserName(" + JSONObject.quote(level) + ")");
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "methodName" ends up here and is only printed.
                    e.printStackTrace();
                }

            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden; any lower value shows it again with that progress.
                if (newProgress == 100) {
                    pg.setVisibility(View.GONE);
                } else {
                    pg.setVisibility(View.VISIBLE);
                    pg.setProgress(newProgress);
                }

            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.i("title是:"+title);
                if(!StringUtils.isNullOrEmpty(title)&&title.length()>12){
                    if(StringUtils.isIP(title.substring(0,12))||title.startsWith("http")||title.startsWith("www")){
                        setBarTitle("");
                    }else{
                        setBarTitle(title);
                    }
                }else {
                    setBarTitle(title);
                }

            }
        });

        // Page scripts reach the bridge methods as window.NATIVE.
        webView.addJavascriptInterface(jsHook, "NATIVE");
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("channel", "android");
        String sessionId = OleCacheUtils.fetchSessionId();
        // The "isid" header carries the session id as Base64 of its UTF-8 bytes, and is added only
        // when a session exists and the starting url is trusted.
        if (!TextUtils.isEmpty(sessionId) && BaseWebView.isTrustedPage(url)) {
            try {
                extraHeaders.put("isid", Base64.encode(sessionId.getBytes("utf-8")));
            } catch (UnsupportedEncodingException e) {
                // utf-8 is always supported
            }
        }
        // The extra headers go with this initial request.
        webView.loadUrl(url, extraHeaders);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share or login flows it started get their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_gift_layout;
    }

    @Override
    public void eventBus(String tag) {
        super.eventBus(tag);
        // After login the page receives the new session id, Base64 encoded the same way as the
        // "isid" header, through its setisid function. Base64 output contains no double quote, so
        // the quoted literal stays intact.
        if ("user_login_success".equals(tag)) {
            String sessionId = "";
            String rawSessionId = OleCacheUtils.fetchSessionId();
            if (!TextUtils.isEmpty(rawSessionId))
                try {
                    sessionId = Base64.encode(rawSessionId.getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // utf-8 is always supported
                }
            if (webView != null && !TextUtils.isEmpty(sessionId) && BaseWebView.isTrustedPage(webView.getUrl()))
                webView.loadUrl("javascript:setisid(\"" + sessionId + "\")");
        }
    }
}
