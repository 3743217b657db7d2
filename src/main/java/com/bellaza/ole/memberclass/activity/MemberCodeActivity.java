/*
 * Shows a member card screen: after the layout's views are bound, each view is resized in
 * proportion to the usable screen height, the title bar is styled white, and the card background
 * and level label are set from the application's stored member info. A tap on the card, and one
 * automatic call half a second after creation, slide the content panel vertically through
 * animationUnfold. The flags isMoving and unfold carry state between those calls: a call made
 * while a slide is running does nothing, and each call that starts a slide reverses the direction
 * of the next one.
 */
package com.bellaza.ole.memberclass.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.util.Utils;

public class MemberCodeActivity extends BaseActivity {
    @BindView(R.id.view_deep)
    View viewDeep;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_outer_bg)
    ImageView ivOuterBg;
    @BindView(R.id.ll_code_container)
    LinearLayout llCodeContainer;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    /**
     * Set true when the animator reports its start and false at its end, so a call to
     * animationUnfold during the 300 ms slide returns without animating or flipping unfold.
     */
    private boolean isMoving = false;
    /**
     * Direction of the next slide: true moves the content panel up from 0 to -distance, false
     * moves it back down.
     */
    private boolean unfold = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields, so it has to come before initViews, which reads
        // every one of them.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initViews();
    }

    private void initViews() {
        setBarTitle("会员信息");

        // Passing the dark action bar style selects the white back button, white title colors and
        // dark status bar mode branch.
        setNavigationBar(R.style.Theme_AppCompat_Light_DarkActionBar);

        // Sizes are scaled from a 667-unit design height to the usable screen height
        RelativeLayout.LayoutParams deepParams = (RelativeLayout.LayoutParams) viewDeep.getLayoutParams();
        // With a usable height of 1334 px, this gives 1334 * 65 / 667 = 130 px, and the next line
        // gives 400 px. Multiplying before dividing keeps the integer result from truncating to a
        // multiple of the usable height.
        deepParams.topMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 65 / 667;
        deepParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 200 / 667;
        viewDeep.setLayoutParams(deepParams);

        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) rlCard.getLayoutParams();
        // At 1334 px usable height the card gets a 60 px top margin and a 360 px height.
        cardParams.topMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 30 / 667;
        cardParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 180 / 667;
        rlCard.setLayoutParams(cardParams);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        // Only the top margin is set here, 364 px at 1334 px usable height. The panel's own height
        // stays as the layout declares it.
        contentParams.topMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 182 / 667;
        rlContent.setLayoutParams(contentParams);

        RelativeLayout.LayoutParams outerBgParams = (RelativeLayout.LayoutParams) ivOuterBg.getLayoutParams();
        outerBgParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 40 / 667;
        ivOuterBg.setLayoutParams(outerBgParams);

        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) llCodeContainer.getLayoutParams();
        containerParams.topMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 35 / 667;
        llCodeContainer.setLayoutParams(containerParams);

        // The image sits in a LinearLayout, so its params are cast to LinearLayout.LayoutParams.
        // The cast throws if the parent type in the layout changes.
        LinearLayout.LayoutParams codeParams = (LinearLayout.LayoutParams) ivCode.getLayoutParams();
        codeParams.topMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 25 / 667;
        codeParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 90 / 667;
        ivCode.setLayoutParams(codeParams);

        LinearLayout.LayoutParams qrCodeParams = (LinearLayout.LayoutParams) ivQrCode.getLayoutParams();
        // The width and height below both use 160/667, so the QR image stays square, for example
        // 320 x 320 px with 80 px margins above and below at 1334 px.
        qrCodeParams.topMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 40 / 667;
        qrCodeParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 160 / 667;
        qrCodeParams.width = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 160 / 667;
        qrCodeParams.bottomMargin = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext) - Utils.getStatusHeight(mContext)) * 40 / 667;
        ivQrCode.setLayoutParams(qrCodeParams);

        // Taps are dropped while isMoving is true, so a tap only toggles the panel once the
        // current slide has finished.
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationUnfold();
            }
        });

        // The Handler is created in onCreate on the main thread, so the call runs there. With
        // unfold still true, it slides the panel up unless an earlier tap already moved it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animationUnfold();
            }
        }, 500);

        MemberinfoBean bean = BaseApplication.getInstance().fetchMemberInfo();
        // A missing bean, an empty level, or any level other than "1", "2" or "3" leaves the
        // layout's default card background and level text.
        if (bean != null && !TextUtils.isEmpty(bean.member_level)) {
            if ("1".equals(bean.member_level)) {
                rlCard.setBackgroundResource(R.mipmap.bg_v1);
                tvLevelDesc.setText("畅享会员");
            } else if ("2".equals(bean.member_level)) {
                rlCard.setBackgroundResource(R.mipmap.bg_v2);
                tvLevelDesc.setText("优享会员");
            } else if ("3".equals(bean.member_level)) {
                rlCard.setBackgroundResource(R.mipmap.bg_v3);
                tvLevelDesc.setText("尊享会员");
            }
        }
    }

    private void setNavigationBar(int mStyleRes) {
        // Only this exact style id gets white controls. Any other value falls through to black
        // controls with a light status bar.
        if (mStyleRes == R.style.Theme_AppCompat_Light_DarkActionBar) {
            title_back_btn.setBackgroundResource(R.drawable.navigation_back_button_selector_white);
            title_name_tv.setTextColor(getResources().getColor(R.color.white));
            title_iv_1.setTextColor(getResources().getColor(R.color.white));
            StatusBarUtil.setDarkMode(this);
        } else {
            title_back_btn.setBackgroundResource(R.drawable.navigation_back_button_selector);
            title_name_tv.setTextColor(getResources().getColor(R.color.black));
            title_iv_1.setTextColor(getResources().getColor(R.color.black));
            StatusBarUtil.setLightMode(this);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    // Slides the content panel up or down by 84dp, alternating on each call
    private void animationUnfold() {
        if (isMoving) {
            return;
        }

        // Converts 84 dp to pixels and truncates, for example density 3.0 gives 252 and density
        // 1.5 gives 126.
        int distance = (int) (84 * getResources().getDisplayMetrics().density);
        // The start values are fixed, so each slide begins at 0 or at -distance, whatever the
        // panel's current translation is.
        ObjectAnimator animator = unfold ?
                ObjectAnimator.ofFloat(rlContent, "translationY", 0, -distance) :
                ObjectAnimator.ofFloat(rlContent, "translationY", -distance, 0);

        // Flipped as soon as the animator is built rather than when it ends, so the next accepted
        // call runs the opposite slide.
        unfold = !unfold;

        animator.removeAllListeners();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isMoving = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isMoving = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.setDuration(300);
        animator.start();
    }
}
