/*
 * Fetches the rules document by name through UserManger.fetchProtolContent as soon as the screen
 * is created, with a progress dialog until the request ends. On success the title becomes the
 * document's name and its HTML is loaded into the web view. The vip_message view of the shared
 * layout is hidden.
 */
package com.bellaza.ole.trial.activity;

import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.memberclass.model.DocumentData;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * The trial rules, opened from the rule link of TrialApplyActivity: the server document of that
 * name, shown in the web page screen's layout.
 */
public class TrialRuleActivity extends BaseActivity {
    /** Name of the rules document on the server (crv.ole.memberClass.getDocument). */
    private static final String DOCUMENT_NAME = "试用规则";

    /**
     * Found in onCreate and used in onSuccess without a check, so activity_web must contain it.
     */
    private BaseWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        // The requested name is the title until the server's name replaces it.
        setBarTitle(DOCUMENT_NAME);
        initBackButton();
        webView = findViewById(R.id.webView);
        View message = findViewById(R.id.vip_message);
        if (message != null) {
            message.setVisibility(View.GONE);
        }
        UserManger.fetchProtolContent(DOCUMENT_NAME, new BaseRequestCallback<DocumentData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onSuccess(DocumentData data) {
                // A null document leaves the page as laid out, with only the dialog closed.
                if (data == null) {
                    return;
                }
                // A null name or content is not passed on as null; the concatenation turns it into
                // the text null.
                setBarTitle("" + data.getName());
                webView.setVisibility(View.VISIBLE);
                // Passes no base URL and gives the content as HTML in UTF-8.
                webView.loadDataWithBaseURL(null, "" + data.getContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("" + msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }
}
