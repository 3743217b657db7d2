/*
 * Activity that gives BaseActivity the activity_living_finish layout, then in onCreate binds
 * ButterKnife views after super.onCreate and calls initData.
 */
package com.bellaza.ole.live.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;

/**
 * ================================================
 * Description:直播结束
 * <p>
 * ================================================
 */
public class LiveFinishActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living_finish;
    }
}
