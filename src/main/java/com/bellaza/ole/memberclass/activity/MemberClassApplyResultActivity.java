/*
 * Shows the outcome of a member activity application and offers buttons to go back. A boolean
 * extra chooses the success or failure texts, icon and layout margins. onCreate binds the views
 * and reads the detail, shop info and success flag, then initViews fills the screen. On success
 * the shown balance is the cached points minus the activity cost. Both buttons finish this page
 * and post event strings that the confirm screen listens for, and the home button also opens the
 * club page when the activity belongs to a club.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.model.MemberActivityApplyShopInfo;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名描述：会员报名结果页
 */
public class MemberClassApplyResultActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.ll_activity_info)
    LinearLayout llActivityInfo;
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.ll_button_container)
    LinearLayout llButtonContainer;
    @BindView(R.id.tv_back_class_home)
    TextView tvBackClassHome;

    //活动详情
    private MemberActivityDetailData mActivityDetailData;
    //门店信息
    private MemberActivityApplyShopInfo mShopInfo;
    //是否成功
    private boolean isSucceed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_apply_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        initBackButton();
        initViews();
    }

    private void initVariables() {
        // The keys match what the confirm screen sends: detail as param0, shop info as param1 and
        // the success flag as param2. A missing flag reads as failure.
        mActivityDetailData = (MemberActivityDetailData) getIntent().getSerializableExtra("param0");
        mShopInfo = (MemberActivityApplyShopInfo) getIntent().getSerializableExtra("param1");
        isSucceed = getIntent().getBooleanExtra("param2", false);
    }

    private void initViews() {
        //报名费用
        int constNum = 0;
        // Uses the same cost rule as the confirm page: a positive apply_cost first, else the first
        // shop's cost, else 0.
        if (mActivityDetailData != null) {
            if (mActivityDetailData.getApply_cost() > 0) {
                constNum = mActivityDetailData.getApply_cost();
            } else if (mActivityDetailData.getApply_shop_info_list() != null
                    && mActivityDetailData.getApply_shop_info_list().size() > 0) {
                constNum = mActivityDetailData.getApply_shop_info_list().get(0).getApply_cost();
            }
        }
        int balanceNum = 0;
        MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        if (memberinfoBean != null) {
            balanceNum = StringUtils.stringToInt(memberinfoBean.points);
            // The cost is subtracted only on success, so the balance reflects the payment without
            // fetching it again. For example, 200 cached points and a cost of 30 show 170. On
            // failure the cached value is shown as is.
            if (isSucceed) {
                balanceNum = balanceNum - constNum;
            }
        }
        tvBalance.setText("您当前剩余积分：" + balanceNum);
        title_name_tv.getPaint().setFakeBoldText(true);
        // Both casts assume the button container sits in a RelativeLayout and the status icon in a
        // LinearLayout; any other parent throws ClassCastException.
        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) llButtonContainer.getLayoutParams();
        LinearLayout.LayoutParams statusLayoutParams = (LinearLayout.LayoutParams) ivStatus.getLayoutParams();
        if (isSucceed) {
            setBarTitle(getString(R.string.pay_success_hint));
            ivStatus.setImageResource(R.mipmap.img_pay_success);
            tvStatusText.setText(R.string.pay_success_hint);
            tvStatusText.setTextColor(getResources().getColor(R.color.c_666666));
            tvStatusTip.setText("您已完成支付，成功报名！");
            tvName.getPaint().setFakeBoldText(true);
            // This branch reads mActivityDetailData and mShopInfo without null checks, so both
            // extras must be present whenever the success flag is true.
            tvActivityName.setText(mActivityDetailData.getName());
            tvDate.getPaint().setFakeBoldText(true);
            tvActivityDate.setText(mShopInfo.getTime_str());
            tvAddress.getPaint().setFakeBoldText(true);
            tvActivityAddress.setText(mShopInfo.getShop_name() + "内");
            tvBackActivity.setVisibility(View.INVISIBLE);
            llActivityInfo.setVisibility(View.VISIBLE);
            // Success shows the info block, so the buttons sit lower (250dp) and the icon higher
            // (20dp). Failure hides the block and uses 210dp and 60dp.
            buttonLayoutParams.topMargin = DisplayUtil.dip2px(mContext, 250f);
            statusLayoutParams.topMargin = DisplayUtil.dip2px(mContext, 20f);
        } else {
            ivStatus.setImageResource(R.mipmap.img_pay_failed);
            setBarTitle(getString(R.string.pay_fail_hint));
            tvStatusText.setText(R.string.pay_fail_hint);
            tvStatusText.setTextColor(getResources().getColor(R.color.c_999999));
            tvStatusTip.setText("请返回并重新支付");
            tvBackActivity.setVisibility(View.VISIBLE);
            llActivityInfo.setVisibility(View.GONE);
            buttonLayoutParams.topMargin = DisplayUtil.dip2px(mContext, 210f);
            statusLayoutParams.topMargin = DisplayUtil.dip2px(mContext, 60f);
        }
        // The button text matches where the click goes: a club with a non-empty id leads to the
        // club home, anything else to the home page. With no detail, the layout's own text stays.
        if (mActivityDetailData != null) {
            if (mActivityDetailData.getClub() == null
                    || TextUtils.isEmpty(mActivityDetailData.getClub().getId())) {
                tvBackClassHome.setText("返回首页");
            } else {
                tvBackClassHome.setText("返回会员俱乐部首页");
            }
        }
        // Reassigning the params makes the container apply its new topMargin.
        llButtonContainer.setLayoutParams(buttonLayoutParams);
    }

    @OnClick({R.id.tv_back_activity, R.id.tv_back_class_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_activity:
                //关闭当前页面，通知上级页面返回
                finish();
                // The confirm page finishes on this event as well, so the user lands on whatever
                // screen was under the confirm page.
                EventBus.getDefault().post("event_back_activity_apply");
                break;
            case R.id.tv_back_class_home:
                //返回俱乐部首页或首页
                finish();
                // This event also closes the confirm page. The club page then opens only when the
                // activity's club has a non-empty id; otherwise finishing is the only navigation.
                EventBus.getDefault().post("event_back_activity_home");
                if (mActivityDetailData != null) {
                    if (mActivityDetailData.getClub() != null
                            && !TextUtils.isEmpty(mActivityDetailData.getClub().getId())) {
                        startActivity(new Intent(this, MemberClassActivity.class)
                                .putExtra("param0", mActivityDetailData.getClub()));
                    }
                }
                break;
        }
    }
}
