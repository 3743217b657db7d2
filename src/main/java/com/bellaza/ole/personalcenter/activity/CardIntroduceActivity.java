package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bumptech.glide.Glide;

/**
 * Introduces the member card. Opened with "source" = "bind" (a feature needed a member card) its
 * button leads to binding a card, through login first when nobody is logged in; opened from the
 * member card screen the button only closes it.
 */
public class CardIntroduceActivity extends BaseActivity {

    private static final String SOURCE_BIND = "bind";

    @BindView(R.id.cardIntro_btn)
    Button cardIntro_btn;
    @BindView(R.id.cardIntro_img)
    ImageView cardIntro_img;

    private boolean isBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("会员卡介绍");
        }
        if (title_back_layout != null) {
            initBackButton();
        }
        isBind = SOURCE_BIND.equals(getIntent().getStringExtra("source"));
        cardIntro_btn.setText(isBind ? "立即绑定会员卡" : "我知道了");
        Glide.with(this).load(R.drawable.olek_s).into(cardIntro_img);
    }

    @OnClick(R.id.cardIntro_btn)
    public void onClick(View view) {
        if (view.getId() != R.id.cardIntro_btn) {
            return;
        }
        if (!isBind) {
            finish();
            return;
        }
        if (MemberUtils.isLogin()) {
            MemberUtils.pushBindCardVc(mContext);
        } else {
            MemberUtils.pushLoginVc(mContext);
        }
        finish();
    }
}
