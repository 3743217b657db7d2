/*
 * Shows the member's points, level and seven-day sign-in cycle, lets the member sign in for the
 * day and opens the sign-in rules. onCreate triggers processGetMemberSign, which stores the
 * response in mData and redraws through refreshView. Tapping the sign-in text calls
 * processMemberSignIn; on success it broadcasts an EventBus event, opens SignInSucceedDialog and
 * reloads the status. The rules button fetches a document through processGetDocument and shows its
 * body HTML in SignInRuleDescriptionDialog. Whether mData is null decides how loading and failure
 * appear: full-screen states of refreshLayout before the first load, and afterwards a progress
 * dialog with the old content kept.
 */
package com.bellaza.ole.memberclass.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.dialog.SignInRuleDescriptionDialog;
import com.bellaza.ole.memberclass.dialog.SignInSucceedDialog;
import com.bellaza.ole.memberclass.model.CycleSignMessagesBean;
import com.bellaza.ole.memberclass.model.DocumentResponse;
import com.bellaza.ole.memberclass.model.MemberSignData;
import com.bellaza.ole.memberclass.model.MemberSignResponse;
import com.bellaza.ole.memberclass.model.MemberSignResultResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;

public class MemberSignInActivity extends BaseActivity {

    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_succession_sign_day)
    TextView tvSuccessionSignDay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_sign_day1)
    Button btnSignDay1;
    @BindView(R.id.tv_sign_tip1)
    TextView tvSignTip1;
    @BindView(R.id.btn_sign_day2)
    Button btnSignDay2;
    @BindView(R.id.tv_sign_tip2)
    TextView tvSignTip2;
    @BindView(R.id.btn_sign_day3)
    Button btnSignDay3;
    @BindView(R.id.tv_sign_tip3)
    TextView tvSignTip3;
    @BindView(R.id.btn_sign_day4)
    Button btnSignDay4;
    @BindView(R.id.tv_sign_tip4)
    TextView tvSignTip4;
    @BindView(R.id.btn_sign_day5)
    Button btnSignDay5;
    @BindView(R.id.tv_sign_tip5)
    TextView tvSignTip5;
    @BindView(R.id.btn_sign_day6)
    Button btnSignDay6;
    @BindView(R.id.tv_sign_tip6)
    TextView tvSignTip6;
    /**
     * Day seven is an ImageView, so refreshView swaps its picture instead of toggling its enabled
     * state the way it does for the other six day buttons.
     */
    @BindView(R.id.btn_sign_day7)
    ImageView btnSignDay7;
    @BindView(R.id.tv_sign_tip7)
    TextView tvSignTip7;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    /**
     * Switches between content, loading and empty presentations through showView, called from
     * showContent, showLoading and showEmpty.
     */
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Last successfully loaded sign-in status. It is null until the first load succeeds and is
     * never reset to null afterwards, so later failures keep showing the previous data.
     */
    private MemberSignData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initViews();
        // Must follow the binding calls, because showLoading touches llContent and refreshLayout.
        initData();
    }

    private void initData() {
        showLoading();
        processGetMemberSign();
    }

    /**
     * Switches to the empty state (index 2) only when nothing has loaded yet; with data present, a
     * failed reload leaves the screen as it was.
     */
    private void showEmpty(){
        if(mData == null) {
            refreshLayout.showView(2);
        }
    }
    private void showLoading(){
        // Content is hidden unconditionally, but the full-screen loading state appears only before
        // the first load. initData is the only caller and runs while mData is still null.
        llContent.setVisibility(View.GONE);
        if(mData == null) {
            refreshLayout.showView(1);
        }
    }
    private void showContent(){
        // Called right after mData has been assigned, so the null check passes here and the layout
        // returns to its content state.
        llContent.setVisibility(View.VISIBLE);
        if(mData != null) {
            refreshLayout.showView(0);
        }
    }

    /**
     * 获取会员签到信息操作
     */
    private void processGetMemberSign() {
        // A reload after sign-in already has content on screen, so it uses a modal progress dialog
        // instead of the full-screen loading state.
        if(mData!=null) {
            showProgressDialog("请求中...", null);
        }
        ServiceManger.getInstance().getMemberSign(new BaseRequestCallback<MemberSignResponse>(){

            @Override
            public void onSuccess(MemberSignResponse responseBean) {
                // Called on every result, including the first load, where no progress dialog was
                // opened.
                dismissProgressDialog();
                if (responseBean != null && 200 == responseBean.getState_code() && responseBean.getData() != null) {
                    mData = responseBean.getData();
                    showContent();
                    refreshView();
                }else {
                    if (responseBean != null&&!TextUtils.isEmpty(responseBean.getMessage())) {
                        ToastUtil.showToast(responseBean.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常");
                    }
                    // Failure keeps any earlier data; only a screen that never loaded turns empty.
                    showEmpty();
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
                showEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request's subscription with the activity through addDisposable.
                addDisposable(d);
            }
        });
    }

    /**
     * 会员签到操作
     */
    private void processMemberSignIn() {
        showProgressDialog("请求中...", null);
        Map<String, String> params = new HashMap<>();
        // Gson serialises this map into a one-field JSON object keyed enter_shop_code, with the
        // value taken from the application object.
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().memberSignIn(new Gson().toJson(params),new BaseRequestCallback<MemberSignResultResponse>() {
            @Override
            public void onSuccess(MemberSignResultResponse responseBean) {
                dismissProgressDialog();
                // The order of steps matters. Other screens are told through EventBus first, then
                // the success dialog shows the awarded points and day count. The final reload
                // redraws the cycle and disables the sign-in text.
                if (responseBean != null && responseBean.getData() != null && 200 == responseBean.getState_code()) {
                    EventBus.getDefault().post("event_sign_in_succeed");
                    showSignSucceed(responseBean.getData().getIntegral(),responseBean.getData().getSign_day());
                    processGetMemberSign();
                } else if (responseBean != null&&!TextUtils.isEmpty(responseBean.getMessage())) {
                    ToastUtil.showToast(responseBean.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常");
                }
            }
            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 获取描述文档操作
     * @param documentName 名称
     */
    private void processGetDocument(String documentName) {
        showProgressDialog("请求中...", null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("document_name",documentName);
        ServiceManger.getInstance().getDocument(params,new BaseRequestCallback<DocumentResponse>() {
            @Override
            public void onSuccess(DocumentResponse responseBean) {
                dismissProgressDialog();
                if (responseBean != null && 200 == responseBean.getState_code() && responseBean.getData() != null) {
                    // The empty-string prefix makes the title a non-null String even when the name
                    // is null; getContent reduces the content to its body HTML before the dialog
                    // receives it.
                    showRuleDescriptionDialog("" + responseBean.getData().getName(), responseBean.getData().getContent());
                }else if (responseBean != null&&!TextUtils.isEmpty(responseBean.getMessage())) {
                    ToastUtil.showToast(responseBean.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void initViews(){
        setBarTitle("签到");
        // title_name_tv and title_iv_1 belong to the base activity; title_iv_1 is given text and
        // made visible so it serves as the rules button handled in onViewClicked.
        title_name_tv.getPaint().setFakeBoldText(true);
        title_iv_1.setText("签到规则");
        title_iv_1.setVisibility(View.VISIBLE);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_sign_in;
    }

    @OnClick({R.id.title_iv_1, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iv_1:
                //获取签到规则描述文档操作
                processGetDocument("签到规则");
                break;
            // No guard is needed here, because refreshView disables tv_sign_in once today's
            // sign_of_day is anything other than "N", and a disabled view does not deliver taps.
            case R.id.tv_sign_in:
                onSignIn();
                break;
        }
    }

    private void onSignIn() {
        processMemberSignIn();
    }

    private void refreshView(){
        if(mData != null) {
            // Prefixing an empty string hands setText text whatever the getter's type; a bare int
            // would be taken as a string resource id.
            tvSuccessionSignDay.setText("" + mData.getSuccession_sign_day());
            // Level codes "2" and "3" get their own labels; any other value, null included, falls
            // back to the v1 label.
            if ("2".equals(mData.getMember_level())) {
                tvMemberLevel.setText("v2优享会员");
            } else if ("3".equals(mData.getMember_level())) {
                tvMemberLevel.setText("v3尊享会员");
            }else{
                tvMemberLevel.setText("v1畅享会员");
            }
            tvTotalIntegral.setText(mData.getTotal_integral() + " 积分");
            // Only "N" counts as not yet signed; any other value, null included, disables the
            // button and shows the already-signed text.
            tvSignIn.setEnabled("N".equals(mData.getSign_of_day()));//N：未签到
            tvSignIn.setText("N".equals(mData.getSign_of_day()) ? "立即签到" : "今日已签到");
            List<CycleSignMessagesBean> cycleSignMessages = mData.getCycle_sign_messages();
            if (cycleSignMessages != null) {
                // List index i drives slot i+1. Entries past the seventh are ignored, and with
                // fewer entries the remaining slots keep whatever state they last had. For
                // example, an item at index 2 with sign "N" and integral 5 enables btnSignDay3 and
                // sets tvSignTip3 to "+5".
                for (int i = 0; i < cycleSignMessages.size(); i++) {
                    CycleSignMessagesBean item = cycleSignMessages.get(i);
                    if (i == 0) {
                        btnSignDay1.setEnabled("N".equals(item.getSign()));//N：未签到
                        tvSignTip1.setEnabled("N".equals(item.getSign()));
                        tvSignTip1.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    } else if (i == 1) {
                        btnSignDay2.setEnabled("N".equals(item.getSign()));
                        tvSignTip2.setEnabled("N".equals(item.getSign()));
                        tvSignTip2.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    } else if (i == 2) {
                        btnSignDay3.setEnabled("N".equals(item.getSign()));
                        tvSignTip3.setEnabled("N".equals(item.getSign()));
                        tvSignTip3.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    } else if (i == 3) {
                        btnSignDay4.setEnabled("N".equals(item.getSign()));
                        tvSignTip4.setEnabled("N".equals(item.getSign()));
                        tvSignTip4.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    } else if (i == 4) {
                        btnSignDay5.setEnabled("N".equals(item.getSign()));
                        tvSignTip5.setEnabled("N".equals(item.getSign()));
                        tvSignTip5.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    } else if (i == 5) {
                        btnSignDay6.setEnabled("N".equals(item.getSign()));
                        tvSignTip6.setEnabled("N".equals(item.getSign()));
                        tvSignTip6.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    } else if (i == 6) {
                        // The seventh slot shows its signed state by switching between two
                        // drawables rather than through setEnabled.
                        if ("N".equals(item.getSign())) {
                            btnSignDay7.setImageResource(R.mipmap.ic_djf);
                        } else {
                            btnSignDay7.setImageResource(R.mipmap.ic_sign_succeed);
                        }
                        tvSignTip7.setEnabled("N".equals(item.getSign()));
                        tvSignTip7.setText("N".equals(item.getSign()) ? "+" + item.getIntegral() : "已签到");
                    }
                }
            }
        }
    }

    /**
     * 显示签到成功对话框
     * @param integral 积分
     * @param signDay 签到天数
     */
    private void showSignSucceed(int integral,int signDay){
        SignInSucceedDialog d = new SignInSucceedDialog();
        Bundle bundle = new Bundle();
        // "param0" carries signDay and "param1" carries integral, the reverse of this method's
        // parameter order.
        bundle.putInt("param0", signDay);
        bundle.putInt("param1", integral);
        d.setArguments(bundle);
        d.show(getSupportFragmentManager(), "sign_succeed");
    }

    /**
     * 显示签到 规则描述对话框
     * @param title 标题
     * @param content html文本描述
     */
    private void showRuleDescriptionDialog(String title, String content) {
        SignInRuleDescriptionDialog d = new SignInRuleDescriptionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("param0", title);
        bundle.putString("param1", getContent(content));
        d.setArguments(bundle);
        d.show(getSupportFragmentManager(), "rule_description");
    }

    /**
     * Null or empty HTML gives an empty string; otherwise Jsoup wraps the text in a document and
     * only the body's inner markup is returned.
     */
    private String getContent(String html){
        if(TextUtils.isEmpty(html)){
            return "";
        }
        org.jsoup.nodes.Document root = Jsoup.parse(html);
        return root.body().html();
    }
}
