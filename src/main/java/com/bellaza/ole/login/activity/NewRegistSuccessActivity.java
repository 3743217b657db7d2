/*
 * Shows the screen after a successful registration. onCreate binds the views, hides the title's
 * back controls and sets the title, then starts the arrow animation and sizes the success image
 * and home button in proportion to the screen. Clicks on the back text, the title icon and the
 * home button all arrive in onViewClicked, which finishes the screen, does nothing, or moves to
 * the home page.
 */
package com.bellaza.ole.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.lzy.imagepicker.util.Utils;

public class NewRegistSuccessActivity extends BaseActivity {

    @BindView(R.id.regist_arrow_iv)
    ImageView regist_arrow_iv;

    @BindView(R.id.iv_succeed)
    ImageView ivSucceed;

    @BindView(R.id.goMain)
    Button goMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_regist_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow super.onCreate and precede initView and initData, which use the bound
        // fields; initView also relies on initTitleViews having run before it.
        ButterKnife.bind(this);
        initTitleViews();
        initView();
        initData();
    }

    private void initView() {
        title_back_layout.setVisibility(View.GONE);
        findViewById(R.id.title_back_layout).setVisibility(View.GONE);
        setBarTitle("注册成功");
        title_iv_1.setVisibility(View.GONE);
    }

    private void initData() {
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.regist_arrow_anim);
        regist_arrow_iv.startAnimation(operatingAnim);

        // Usable height excludes the navigation bar, and every vertical size below is this height
        // times n/667.
        int d_height = BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext);

        // The cast holds only while ivSucceed and goMain sit in a LinearLayout; any other parent
        // causes a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ivSucceed.getLayoutParams();
        // Multiplying before dividing limits integer truncation to one step: for d_height 1334,
        // size is 200 and topMargin is 120.
        int size = d_height * 100 / 667;
        params.width = params.height = size;
        params.topMargin = d_height * 60 / 667;
        ivSucceed.setLayoutParams(params);

        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams)goMain.getLayoutParams();
        // A width of 670/750 plus two margins of 40/750 spans the full device width; for 1080 px
        // this gives 964 and 57 each after truncation.
        btnParams.width = BaseApplication.getDeviceWidth() * 670/750;
        btnParams.height = d_height * 40 / 667;
        btnParams.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        btnParams.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        btnParams.topMargin = d_height * 150 / 667;
        goMain.setLayoutParams(btnParams);
    }

    @OnClick({
            R.id.tv_back,R.id.title_iv_1,R.id.goMain
    })
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.title_iv_1:
                // Clicks on title_iv_1 are consumed with no action.
                break;
            case R.id.goMain:
                //-----跳入主页-----
                goToHomePage();
                break;
        }
    }
}
