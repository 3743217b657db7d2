/*
 * Activity whose onCreate follows the same sequence as the other live screens: super.onCreate,
 * ButterKnife binding, the BaseActivity title bar and back button, the title text, then initData
 * and initListener.
 */
package com.bellaza.ole.live.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bellaza.ole.base.BaseActivity;

/**
 * ================================================
 * Description:回放
 * ================================================
 */
public class PlaybackActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("回放详情");
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
