/*
 * Shows one of two result panels, chosen by the boolean "status" extra, plus a home link that
 * calls goToHomePage.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;

public class ZxResultActivity extends BaseActivity {

    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;
    @BindView(R.id.home)
    TextView home;

    boolean isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra reads as false, so the failure panel is the default. ZxActivity sends
        // true only after a reply with state_code 200.
        isSuccess = getIntent().getBooleanExtra("status", false);
        if (isSuccess) {
            ll_success.setVisibility(View.VISIBLE);
            ll_fail.setVisibility(View.GONE);
        } else {
            ll_success.setVisibility(View.GONE);
            ll_fail.setVisibility(View.VISIBLE);
        }

        // The home link is the only listener this screen registers.
        home.setOnClickListener(v -> goToHomePage());
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_zx_result_layout;
    }
}
