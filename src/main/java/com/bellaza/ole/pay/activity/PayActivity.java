/*
 * Shows a screen with the pay layout, a back button and a fixed title, and hides the second title
 * icon that the base activity provides.
 */
package com.bellaza.ole.pay.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

public class PayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        setBarTitle("专题详情");

        title_iv_2.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_layout;
    }
}
