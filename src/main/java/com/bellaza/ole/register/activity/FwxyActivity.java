/*
 * Shows an agreement text page from activity_fwxy whose title is picked by the intent's "source"
 * extra; both recognised values also make the hrk_view section visible.
 */
package com.bellaza.ole.register.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;

public class FwxyActivity extends BaseActivity {
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();

        // A missing extra, or any value other than "hrktk" and "ole", leaves title_name_tv and
        // hrk_view as the layout and initTitleViews set them.
        if (getIntent().hasExtra("source")) {
            source = getIntent().getStringExtra("source");
            if (TextUtils.equals("hrktk", source)) {
                title_name_tv.setText("华润卡条款细则");
                findViewById(R.id.hrk_view).setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("ole", source)) {
                title_name_tv.setText("Olé服务协议");
                findViewById(R.id.hrk_view).setVisibility(View.VISIBLE);
            }
        }

        initBackButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fwxy;
    }

}
