/*
 * Builds the about screen. It binds the views, sets the title and back button when the title bar
 * view exists, and shows the installed version name. It then gives each of five rows a document
 * name. A tap on a row passes that name to the inherited fetchProtolContent, which produces the
 * page; this class only picks the name.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

/**
 * About: the app version and the legal documents of the shop and of the member programme, each
 * fetched by name and shown in the web page.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.ll_ptxy_ole)
    LinearLayout ll_ptxy_ole;
    @BindView(R.id.ll_yssm_ole)
    LinearLayout ll_yssm_ole;
    @BindView(R.id.ll_hyzc_hrt)
    LinearLayout ll_hyzc_hrt;
    @BindView(R.id.ll_fwxy_hrt)
    LinearLayout ll_fwxy_hrt;
    @BindView(R.id.ll_yszc_hrt)
    LinearLayout ll_yszc_hrt;
    @BindView(R.id.certification_tv)
    TextView certification_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is touched, since versionTv and the five rows stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        initTitleViews();
        // title_name_tv can be null after initTitleViews, and then neither the title text nor the
        // back button is set up.
        if (title_name_tv != null) {
            title_name_tv.setText("关于我们");
            initBackButton();
        }
        try {
            // The text is "V" followed by versionName, so a null versionName would show as
            // "Vnull". If the package lookup throws, the text is left empty instead.
            versionTv.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionTv.setText("");
        }
        openDocument(ll_ptxy_ole, "万家线上平台用户服务协议");
        openDocument(ll_yssm_ole, "Ole lifestyle隐私声明");
        openDocument(ll_hyzc_hrt, "华润卡条款细则");
        openDocument(ll_fwxy_hrt, "华润通平台会员服务协议");
        openDocument(ll_yszc_hrt, "华润通隐私政策");
    }

    /**
     * The listener captures documentName, so each row always requests its own document, whichever
     * row was wired last.
     */
    private void openDocument(View row, final String documentName) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchProtolContent(documentName);
            }
        });
    }
}
