/*
 * Confirmation page that sets its bar title and turns versionTv into a finish button that closes
 * the page.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

/**
 * Shown after an after-sale application went through. Its one button closes it.
 */
public class AfterSaleSuccessActivity extends BaseActivity {

    @BindView(R.id.versionTv)
    TextView versionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        // The null check lets a layout without the shared title bar pass this step without setting
        // a title.
        if (title_name_tv != null) {
            title_name_tv.setText("申请成功");
        }
        versionTv.setText("完成");
    }

    @OnClick(R.id.versionTv)
    public void onViewClicked() {
        finish();
    }
}
