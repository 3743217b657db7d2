/*
 * Shows the points cost of a class or experience activity and the member's current points balance,
 * then submits a prebuilt apply request when the user taps confirm. onCreate binds the views,
 * reads three intent extras (activity detail, request string and shop info) and fills the texts.
 * The confirm click sends the request through ServiceManger, and both the success and failure
 * paths open MemberClassApplyResultActivity with a success flag. On success the page also finishes
 * itself and posts an event string for other screens. It also finishes when the result screen
 * posts either of its back events.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.model.MemberActivityApplyShopInfo;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名描述：会员报名确认页
 */
public class MemberClassApplyConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_const)
    TextView tvConst;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    
    //活动详情
    private MemberActivityDetailData mActivityDetailData;
    //门店信息
    private MemberActivityApplyShopInfo mShopInfo;
    //报名请求信息
    private String mRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_apply_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which dereferences the bound text views.
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        initBackButton();
        initViews();
    }

    private void initVariables() {
        // The detail object arrives as param0 and the shop info as param2, while the result screen
        // reads shop info from param1. Any missing extra leaves its field null.
        mActivityDetailData = (MemberActivityDetailData) getIntent().getSerializableExtra("param0");
        mShopInfo = (MemberActivityApplyShopInfo) getIntent().getSerializableExtra("param2");
        // The apply request comes already built as a string and is passed to the service
        // unchanged.
        mRequest = getIntent().getStringExtra("param1");
    }

    private void initViews() {
        setBarTitle("确认订单");
        title_name_tv.getPaint().setFakeBoldText(true);
        tvPayTitle.getPaint().setFakeBoldText(true);
        // A club with a non-empty id marks a class activity. A missing detail, a missing club or
        // an empty id all fall back to the experience-activity title.
        if (mActivityDetailData == null
                || mActivityDetailData.getClub() == null
                || TextUtils.isEmpty(mActivityDetailData.getClub().getId())) {
            tvPayTitle.setText("体验官活动费用");
        } else {
            tvPayTitle.setText("课堂活动费用");
        }
        //报名费用
        int constNum = 0;
        // The activity's own apply_cost is used when positive; otherwise the first shop entry's
        // cost, otherwise 0. For example, apply_cost 0 with shops costing 30 and 50 shows 30
        // points.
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
            // Points are held as a string on the cached member info and converted here; with no
            // cached member the balance shows 0.
            balanceNum = StringUtils.stringToInt(memberinfoBean.points);
        }
        // The cost row and the payable amount both show the same constNum.
        tvConst.setText(constNum + "积分");
        tvBalance.setText("剩余积分：" + balanceNum);
        tvPayAmount.setText(constNum + "积分");
    }

    @Override
    public void eventBus(String event) {
        // Either back event from the result screen closes this page too, so going back from the
        // result screen also skips this confirmation page.
        switch (event) {
            case "event_back_activity_apply":
            case "event_back_activity_home":
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //报名
                processActivityApply();
                break;
        }
    }

    /**
     * 跳转报名结果页
     */
    private void goToApplyResult(boolean isSucceed) {
        startActivity(new Intent(mContext, MemberClassApplyResultActivity.class)
                .putExtra("param0", mActivityDetailData)
                .putExtra("param1", mShopInfo)
                .putExtra("param2", isSucceed));
    }
    
    /**
     * 请求接口：报名
     */
    private void processActivityApply() {
        // The dialog is dismissed in both onSuccess and onFailed.
        showProgressDialog("报名中...", null);
        ServiceManger.getInstance().activityApply(mRequest, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                dismissProgressDialog();
                // A null body or any state_code other than 200 counts as failure, even though the
                // call itself completed.
                if (response == null || response.getState_code() != 200) {
                    //失败
                    goToApplyResult(false);
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                    // Returning here keeps this page open after a failure, so it is neither
                    // finished nor is the success event posted. The success path below finishes
                    // first, then opens the result page and posts event_activity_apply_succeed.
                    return;
                }
                //成功
                //关闭当前页面
                finish();
                //跳转结果页
                goToApplyResult(true);
                //通知相关页面
                EventBus.getDefault().post("event_activity_apply_succeed");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the request's subscription to the base activity through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onFailed(String error) {
                // The base callback runs first. Unlike onSuccess, the result page is started
                // before the dialog is dismissed.
                super.onFailed(error);
                //失败
                goToApplyResult(false);
                ToastUtil.showToast(error);
                dismissProgressDialog();
            }
        });
    }
}
