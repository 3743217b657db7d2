/*
 * Shows the merge success screen, whose only control sends the user to LoginActivity. onCreate
 * binds the go_home button before setting its listener, and the click finishes this activity so
 * back does not lead to it.
 */
package com.bellaza.ole.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;

public class BindAccountSuccessActivity extends BaseActivity {

    @BindView(R.id.go_home)
    Button go_home;

    @Override
    protected int getLayoutId() {
        return R.layout.bind_succ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BindAccountSuccessActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
