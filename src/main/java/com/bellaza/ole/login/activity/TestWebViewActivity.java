/*
 * Shows a test screen that reads test.html from the app assets and loads it into a BaseWebView as
 * UTF-8 HTML. A null or empty file is only logged, and any exception from reading or loading is
 * caught and logged, leaving the view blank.
 */
package com.bellaza.ole.login.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.utils.FileUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.sdk.utils.StringUtils;

public class TestWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    BaseWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before the file is loaded, since loading uses the bound webView.
        ButterKnife.bind(this);
        initTitleViews();
        setBarTitle("测试webview");
        try {
            String webViewData = FileUtil.readFileFromassets(mContext, "test.html");
            Log.i("加载的内容是:" + webViewData);
            if (!StringUtils.isNullOrEmpty(webViewData)) {
                // The whole file text is passed in one call, with the charset given in the MIME
                // type and the encoding argument left null.
                webView.loadData(webViewData, "text/html; charset=UTF-8", null);
            } else {
                Log.i("加载的内容是空的:");
            }
        } catch (Exception e) {
            Log.i("文件内容加载异常:" + e.getMessage());
        }
    }
}
