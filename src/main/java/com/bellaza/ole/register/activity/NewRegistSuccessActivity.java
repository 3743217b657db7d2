/*
 * Runs the screen shown after sign-up: an animated arrow, a success icon, a banner image and a
 * button back to the main screen, all sized in code from the device dimensions. onCreate reads an
 * optional LoginBanner from the intent, lays out the views, loads the banner image, then asks the
 * server whether a new-user dialog should appear. If so, it opens the dialog as WindowActivity.
 * Clicks are routed by view id through onViewClicked. onResume and onPause report page start and
 * end under one shared page name.
 */
package com.bellaza.ole.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.WindowActivity;
import com.bellaza.ole.home.model.LoginBanner;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.invitation.model.InvitationDialogInfo;
import com.bellaza.ole.invitation.model.InvitationDialogResponse;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class NewRegistSuccessActivity extends BaseActivity {
    @BindView(R.id.regist_arrow_iv)
    ImageView regist_arrow_iv;
    @BindView(R.id.regist_next_btn)
    ImageView regist_next_btn;
    @BindView(R.id.iv_succeed)
    ImageView ivSucceed;
    @BindView(R.id.goMain)
    Button goMain;

    /**
     * Null when the launching intent had no "banner" extra; then the bundled image is shown and a
     * banner click does nothing.
     */
    private LoginBanner banner;

    /**
     * Shared key for the page start and end stats and the skip click event, so all three report
     * under the same page.
     */
    private final String pageName = "pageview_sign_up_success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        banner = (LoginBanner) getIntent().getSerializableExtra("banner");
        title_back_layout.setVisibility(View.GONE);
        findViewById(R.id.title_back_layout).setVisibility(View.GONE);
        setBarTitle("注册成功");
        title_iv_1.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.regist_arrow_anim);
        regist_arrow_iv.startAnimation(animation);

        // Heights and vertical margins scale with the device height minus the navigation bar, in
        // 667ths; widths and side margins scale with the device width, in 750ths. Integer division
        // truncates.
        int barHeight = Utils.getNavigationBarHeight(mContext);
        int windowHeight = BaseApplication.getDeviceHeight() - barHeight;

        // Each cast needs the view's parent in the layout to be a LinearLayout, or a
        // ClassCastException is thrown. On a 1080 px wide screen the banner becomes 1080*710/750 =
        // 1022 px wide and 1080*225/750 = 324 px high, with 28 px side margins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) regist_next_btn.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth() * 710 / 750;
        layoutParams.height = BaseApplication.getDeviceWidth() * 225 / 750;
        layoutParams.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        regist_next_btn.setLayoutParams(layoutParams);

        // The success icon is square. With a 1920 px screen and a 120 px bar, windowHeight is
        // 1800, so each side is 1800*100/667 = 269 px and the top margin is 161 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivSucceed.getLayoutParams();
        params.width = windowHeight * 100 / 667;
        params.height = windowHeight * 100 / 667;
        params.topMargin = windowHeight * 60 / 667;
        ivSucceed.setLayoutParams(params);

        LinearLayout.LayoutParams buttomparams = (LinearLayout.LayoutParams) goMain.getLayoutParams();
        buttomparams.width = BaseApplication.getDeviceWidth() * 670 / 750;
        buttomparams.height = windowHeight * 40 / 667;
        buttomparams.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        buttomparams.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        buttomparams.topMargin = windowHeight * 150 / 667;
        goMain.setLayoutParams(buttomparams);

        // The remote image is used only when the banner has a non-empty URL. Both paths
        // center-crop and round the corners by 4 dp.
        if (banner != null && !TextUtils.isEmpty(banner.getImgUrl())) {
            Glide.with(mContext).load(banner.getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(regist_next_btn);
        } else {
            Glide.with(mContext).load(R.mipmap.register_success_banner).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(regist_next_btn);
        }

        getNewUserDialog();
    }

    public void getNewUserDialog() {
        // The request is sent with an empty map; the capacity of 1 only sizes the map.
        Map<String, String> params = new HashMap<>(1);
        ServiceManger.getInstance().getNewUserDialog(params, new BaseRequestCallback<InvitationDialogResponse>() {

            @Override
            public void onSuccess(InvitationDialogResponse data) {
                // The dialog opens only when the response and its RETURN_DATA both exist and
                // isShow is exactly "Y". Any other reply does nothing.
                if (data != null && data.getRETURN_DATA() != null) {
                    if ("Y".equals(data.getRETURN_DATA().getIsShow())) {
                        InvitationDialogInfo invitationDialogInfo = data.getRETURN_DATA();
                        //显示弹窗
                        RewardInfo rewardInfo = new RewardInfo();
                        // Only the image and target URL come from the response; the remaining
                        // RewardInfo fields are fixed values.
                        rewardInfo.setImageUrl(invitationDialogInfo.getImg());
                        rewardInfo.setDirectUrl(invitationDialogInfo.getUrl());
                        rewardInfo.setRulestateval("3");
                        rewardInfo.setButtonText("");
                        rewardInfo.setLinkTo(null);

                        Intent intent = new Intent(NewRegistSuccessActivity.this, WindowActivity.class);
                        intent.putExtra("rewardInfo", rewardInfo);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // On failure the call only delegates to the base callback. No dialog appears and
                // the screen stays as it is.
                super.onFailed(errorMessage);

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the request's Disposable to the base activity's addDisposable.
                addDisposable(d);

            }
        });
    }

    @OnClick({R.id.title_iv_1, R.id.goMain, R.id.tv_back, R.id.regist_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // title_iv_1 is hidden in onCreate, so this branch runs only if that view is made
            // visible again.
            case R.id.title_iv_1:
                //点击跳过
                OleStatService.onEvent(mContext, pageName, "signup_success_click_skip", "点击跳过");
                // CLEAR_TOP brings back an existing MainActivity in the task and removes the
                // activities above it. This screen is then finished.
                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.goMain:
                // Besides returning to MainActivity, this branch finishes the activities tracked
                // by FinishUtils. It then opens the page resolved from a link bean whose pageType
                // is "homePage".
                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                FinishUtils.getInstance().finishActivityList();
                OleLinkToBean bean = new OleLinkToBean();
                bean.setPageType("homePage");
                bean = OleLinkToBean.convertToLinkToBean(bean);
                bean.LinkToActivity(this, false);
                break;
            case R.id.regist_next_btn:
                // Nothing happens when there is no banner, or when the banner carries no link.
                if (banner != null) {
                    OleLinkToBean linkTo = banner.getLinkTo();
                    if (linkTo != null) {
                        linkTo = OleLinkToBean.convertToLinkToBean(linkTo);
                        linkTo.LinkToActivity(NewRegistSuccessActivity.this, false);
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_regist_success;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible period is reported as one page
        // view.
        OleStatService.onPageEnd(this, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(this, pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
