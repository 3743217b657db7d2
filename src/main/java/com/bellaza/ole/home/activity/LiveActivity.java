/*
 * Displays the live-reminder layout under a title bar with a back button.
 */
package com.bellaza.ole.home.activity;

import android.os.Bundle;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

/**
 * description：直播提醒
 *
 */
public class LiveActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title views are set up first, ahead of the back button and the title text.
        initTitleViews();
        initBackButton();
        setBarTitle("直播提醒");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_layout;
    }
}
