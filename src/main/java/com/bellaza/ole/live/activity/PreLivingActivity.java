/*
 * Detail screen whose title, labels and icons depend on a type code: "1" shows a reminder state
 * and "2" shows a replay label. onCreate binds the annotated views through ButterKnife, and
 * initData then sets up the title bar, the share button and the texts and icons for the type.
 * onViewClicked handles taps on the remind icon and the share button. The share path passes a
 * title, text, page and image URLs and a logo to UmengUtils.shareUrl and reports the outcome with
 * toasts.
 */
package com.bellaza.ole.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.StringUtils;

/**
 * ================================================
 * Description:预告页面
 * <p>
 * ================================================
 */
public class PreLivingActivity extends BaseActivity {
    @BindView(R.id.image_banner)
    ImageView mImageBanner;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.user)
    TextView mUser;
    @BindView(R.id.remind_content)
    TextView mRemindContent;
    @BindView(R.id.remind_icon)
    ImageView mRemindIcon;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.title_iv_1)
    TextView mTitleIv1;
    @BindView(R.id.icon)
    ImageView mIcon;
    /**
     * Type code read by both initData and onViewClicked: "1" selects the reminder texts, "2" the
     * replay texts, and any other non-empty value leaves the title, texts and icons untouched.
     */
    private String isType = "1";
    /**
     * Picks between the already-reminded and remind-me text and icon pair, but only when the type
     * is "1".
     */
    private boolean isRemind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initTitleViews();
        initBackButton();
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setBackgroundResource(R.drawable.icn_zf);
        // A null or empty type skips all type-specific setup, so initData sets no bar title.
        if (!StringUtils.isNullOrEmpty(isType)) {
            if ("1".equals(isType)) {
                mIcon.setBackgroundResource(R.drawable.icn_yg);
                setBarTitle("预告详情");
                // With the defaults (type "1", isRemind false) this branch is skipped, and the
                // screen shows 提醒我 with the icn_txw icon.
                if (isRemind) {
                    mRemindContent.setText("已提醒");
                    mRemindIcon.setBackgroundResource(R.drawable.icn_ytx);
                } else {
                    mRemindContent.setText("提醒我");
                    mRemindIcon.setBackgroundResource(R.drawable.icn_txw);
                }
            } else if ("2".equals(isType)) {
                setBarTitle("回放详情");
                mIcon.setBackgroundResource(R.drawable.icn_yg);
                mRemindContent.setText("直播回放");
                mRemindIcon.setBackgroundResource(R.drawable.icn_txw);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_living;
    }

    @OnClick({R.id.remind_icon, R.id.title_iv_1})
    public void onViewClicked(View v) {
        // Both bound views reach this method through the binder's click listeners, and the id of
        // the tapped view picks the action.
        switch (v.getId()) {
            case R.id.remind_icon:
                // Without a type code, a tap on the remind icon does nothing.
                if (StringUtils.isNullOrEmpty(isType))
                    return;
                if ("1".equals(isType)) {
                } else if ("2".equals(isType)) {
                    mRemindContent.setText("直播回放");
                }
                break;
            case R.id.title_iv_1:
                // Shares a fixed title, text, page URL and image URL with logo_ole as the
                // drawable; only the result, error and cancel callbacks produce a toast.
                UmengUtils.shareUrl(this, "测试标题", "测试内容", "http://www.baidu.com",
                        "https://avatars.example/u/1?s=400",
                        R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                            @Override
                            public void onResult(UmengUtils.ShareType type) {
                                ToastUtil.showToast("分享成功");
                            }

                            @Override
                            public void onError(UmengUtils.ShareType type, Throwable throwable) {
                                ToastUtil.showToast("分享失败");
                            }

                            @Override
                            public void onCancel(UmengUtils.ShareType type) {
                                ToastUtil.showToast("分享取消");
                            }

                            @Override
                            public void onStart(UmengUtils.ShareType type) {

                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                break;
        }
    }
}
