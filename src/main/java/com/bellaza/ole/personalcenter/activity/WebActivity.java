/*
 * Shows a web page or HTML passed in the intent, with a fixed message view as the fallback. A
 * non-empty "url" extra wins over "html"; with neither, the web view is hidden and vip_message is
 * shown. The bar title comes from the "title" extra, and the page's own title is used only when
 * that extra is empty.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.utils.Log;

public class WebActivity extends BaseActivity {
    /**
     * Overwritten in onCreate by intent extras, which may be null; TextUtils.isEmpty treats null
     * and "" alike.
     */
    String url = "", title = "", htmlContent = "";
    @BindView(R.id.webView)
    BaseWebView webView;
    @BindView(R.id.vip_message)
    ScrollView vip_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        htmlContent = getIntent().getStringExtra("html");
        setBarTitle(title);
        // URL path: a waiting dialog is shown and closed only when progress reaches 100.
        if (!TextUtils.isEmpty(url)) {
            showProgressDialog(R.string.waiting);
            webView.loadUrl(url);
            vip_message.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // WebActivity.this.title is the intent title, because the parameter title
                    // shadows the field here.
                    if (TextUtils.isEmpty(WebActivity.this.title))
                        setBarTitle(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    Log.e("newProgress" + newProgress);
                    if (newProgress == 100) {
                        dismissProgressDialog();
                    }
                }

            });
        } else if (!TextUtils.isEmpty(htmlContent)) {
            vip_message.setVisibility(View.GONE);
            // The page is passed as plain HTML text and read as UTF-8. No progress dialog is
            // shown on this path.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            webView.setVisibility(View.VISIBLE);
            // The page title is applied only when no title extra was passed.
            if (TextUtils.isEmpty(title)) {
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        setBarTitle(title);
                    }
                });
            }
        } else {
            webView.setVisibility(View.GONE);
            vip_message.setVisibility(View.VISIBLE);
        }
        // title_back_layout is not declared here, so it comes from BaseActivity; tapping it just
        // finishes this activity.
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
