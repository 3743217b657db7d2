/*
 * Activity that uses the activity_pre_living layout; onCreate binds views, sets up the title bar
 * with a back button and title text via BaseActivity, then calls initData and initListener in that
 * order.
 */
package com.bellaza.ole.live.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;

public class LivingActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("直播页面");
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_living;
    }
}
