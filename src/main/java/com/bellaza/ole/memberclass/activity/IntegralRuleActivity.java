/*
 * Shows the points rules by asking ServiceManger.getDocument for a document selected by name and
 * rendering the returned HTML content in a WebView. A progress dialog covers the request and is
 * dismissed on both success and failure. Failures and unusable responses are reported with a
 * toast.
 */
package com.bellaza.ole.memberclass.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.model.DocumentResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class IntegralRuleActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initViews();
        initData();
    }

    private void initData(){
        // The document name is the same literal used as the bar title in initViews. It is sent as
        // the document_name parameter.
        processGetDocument("积分规则");
    }

    private void processGetDocument(String documentName) {
        // Shown before the request starts. Both onSuccess and onFailed dismiss it, whatever the
        // outcome.
        showProgressDialog("请求中...", null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("document_name", documentName);
        ServiceManger.getInstance().getDocument(params, new BaseRequestCallback<DocumentResponse>() {
            @Override
            public void onSuccess(DocumentResponse response) {
                dismissProgressDialog();
                if (response != null && response.getState_code() == 200 && response.getData()!=null) {
                    // Loads the HTML string directly. The null base URL means relative links in
                    // the content have no real origin, and the content is read as UTF-8.
                    webView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html","utf-8",null);
                }else {
                    // Prefers the server's own message. A null response or an empty message falls
                    // back to a fixed toast text.
                    if(response!=null && !TextUtils.isEmpty(response.getMessage())){
                        ToastUtil.showToast(response.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Calls the base callback first, then shows the error string as a toast before
                // closing the dialog.
                super.onFailed(errorMsg);
                ToastUtil.showToast(errorMsg);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to BaseActivity through addDisposable.
                addDisposable(d);
            }
        });
    }

    private void initViews(){
        setBarTitle("积分规则");
        title_name_tv.getPaint().setFakeBoldText(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }
}
