/*
 * Shows one member-classroom activity, identified by the "param0" extra, and handles collecting,
 * sharing and applying for it. onCreate binds the views, reads the id, sizes the banner and then
 * requests the details. Every reply or failure of that request ends in refreshUI, which either
 * fills the scroll view from activityDetailData or keeps it hidden. activityDetailData is the
 * shared state: the click handlers, the collect toggle and the apply check all read it, and
 * collecting changes it locally before the server call. Apply events from the event bus reload the
 * details, and the home event closes the screen.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.model.ActivityApplyCheckResponse;
import com.bellaza.ole.memberclass.model.MemberActivityApplyShopInfo;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;
import com.bellaza.ole.memberclass.model.MemberActivityDetailResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员课堂活动详情
 */
public class MemberClassDetailActivity extends BaseActivity {
    @BindView(R.id.tv_collect_amount)
    TextView tvCollectAmount;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;
    @BindView(R.id.ll_activity_address)
    LinearLayout llActivityAddress;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Null if the extra is absent; the value is sent unchanged in the detail request and the share
     * payload.
     */
    private String mActivityId;//活动id
    /**
     * Null until a successful detail reply. A failed reload does not reset it, so refreshUI keeps
     * showing the previous data.
     */
    private MemberActivityDetailData activityDetailData;//活动详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The id must be read before initData sends it in the detail request.
        initVariables();
        //初始化标题栏
        initTitleViews();
        initBackButton();
        initViews();
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    private void initVariables() {
        Intent intent = getIntent();
        mActivityId = intent.getStringExtra("param0");
    }

    private void initData() {
        //活动详情
        processGetMemberActivityDetail();
    }

    private void initViews() {
        setBarTitle("活动详情");
        ivShare.setVisibility(View.VISIBLE);
        // Kept hidden until refreshUI has data, so the empty layout is not shown while the request
        // is loading.
        svContent.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams banner_llp = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        // The banner width is the screen width less 20dp of margin, and the height keeps a
        // 1065:534 ratio with integer division. For example, a 1080px screen at 3x density gives a
        // width of 1080-60=1020 and a height of 1020*534/1065=511.
        banner_llp.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 20);
        banner_llp.height = banner_llp.width * 534 / 1065;
        ivBanner.setLayoutParams(banner_llp);
        tvBannerTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 获取活动详情
     */
    private void processGetMemberActivityDetail() {
        // The dialog is dismissed in both onSuccess and onFailed.
        showProgressDialog("请求中...", null);
        ServiceManger.getInstance().getMemberClassroomActivityDetail(mActivityId, new BaseRequestCallback<MemberActivityDetailResponse>() {
            @Override
            public void onSuccess(MemberActivityDetailResponse response) {
                dismissProgressDialog();
                // Only a 200 state code with non-null data replaces the cached details. Otherwise
                // the server message is toasted, or a generic error text when the message is
                // empty.
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    activityDetailData = response.getData();
                } else {
                    if (response != null && !TextUtils.isEmpty(response.getMessage()))
                        ToastUtil.showToast(response.getMessage());
                    else
                        ToastUtil.showToast("服务器异常！");
                }
                // Runs in every branch so the screen matches whatever data is cached, even after
                // an error.
                refreshUI();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast(msg);
                refreshUI();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to the base activity's addDisposable so it can track the
                // request.
                addDisposable(d);
            }
        });
    }

    private void refreshUI() {
        if (null != activityDetailData) {
            svContent.setVisibility(View.VISIBLE);
            //活动主图
            LoadImageUtil.getInstance().loadRoundImage(ivBanner, activityDetailData.getMain_image(), DisplayUtil.dip2px(mContext, 10));
            //活动名称
            tvBannerTitle.setText(activityDetailData.getName());
            //会员等级
            String memberLevel = "";
            // Conditions are joined with "、", so [V1, V2] becomes "V1、V2". isLimits later checks
            // the member's level against this displayed text.
            List<String> apply_conditions = activityDetailData.getApply_conditions();
            if (apply_conditions != null && apply_conditions.size() > 0) {
                for (int i = 0; i < apply_conditions.size(); i++) {
                    if (i == 0)
                        memberLevel = memberLevel + apply_conditions.get(i);
                    else
                        memberLevel = memberLevel + "、" + apply_conditions.get(i);
                }
            }
            tvMemberLevel.setText(memberLevel);
            //活动报名日期
            tvActivityDate.setText("报名时间：" + activityDetailData.getRegistration_start_time() + "-" + activityDetailData.getRegistration_end_time());
            //是否已关注
            showCollectView();
            //活动地址列表
            llActivityAddress.removeAllViews();
            // Address rows are rebuilt on each refresh; the removeAllViews above keeps a reload
            // from adding duplicate rows.
            List<MemberActivityApplyShopInfo> apply_shop_info_list = activityDetailData.getApply_shop_info_list();
            if (apply_shop_info_list != null && apply_shop_info_list.size() > 0) {
                for (MemberActivityApplyShopInfo item : apply_shop_info_list) {
                    View view = View.inflate(mContext, R.layout.item_member_class_activity_address, null);
                    TextView tv_address_activity_date = view.findViewById(R.id.tv_address_activity_date);
                    TextView tv_apply_amount = view.findViewById(R.id.tv_apply_amount);
                    TextView tv_activity_cost = view.findViewById(R.id.tv_activity_cost);
                    TextView tv_address = view.findViewById(R.id.tv_address);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    TextView tv_count = view.findViewById(R.id.tv_count);
                    TextView tv_cost = view.findViewById(R.id.tv_cost);
                    TextView tv_address_desc = view.findViewById(R.id.tv_address_desc);
                    tv_time.getPaint().setFakeBoldText(true);
                    tv_count.getPaint().setFakeBoldText(true);
                    tv_cost.getPaint().setFakeBoldText(true);
                    tv_address_desc.getPaint().setFakeBoldText(true);
                    // Start and end are parsed in the full server format. The row shows the start
                    // as month, day and time, but only the end's time, so the end's date is never
                    // shown.
                    long startTime = DateTimeUtil.stringToLong(item.getStart_time(), "yyyy年MM月dd日 HH:mm");
                    String startDate = DateTimeUtil.longToDate(startTime, "MM月dd日 HH:mm");
                    long endTime = DateTimeUtil.stringToLong(item.getEnd_time(), "yyyy年MM月dd日 HH:mm");
                    String endDate = DateTimeUtil.longToDate(endTime, "HH:mm");
                    tv_address_activity_date.setText(startDate + "-" + endDate);
                    // Concatenating an empty string turns the value into text for setText.
                    tv_apply_amount.setText(item.getApply_people() + "");
                    tv_activity_cost.setText(item.getApply_cost() + "积分");
                    tv_address.setText(item.getAddress() + "");
                    llActivityAddress.addView(view);
                }
            }
            //活动详情
            String details = activityDetailData.getDetails();
            // The details are wrapped by getHtmlData and loaded with no base URL.
            webView.loadDataWithBaseURL(null, getHtmlData(details), "text/html", "utf-8", null);
            // Text and background follow apply_status: APPLYING and APPLIED get the normal style,
            // and APPLY_END gets the disabled style. Any other value, including null, hides the
            // button.
            tvApply.setVisibility(View.VISIBLE);
            if ("APPLYING".equals(activityDetailData.getApply_status())) {
                tvApply.setBackgroundResource(R.drawable.bg_btn_normal_shape);
                tvApply.setText("立即报名");
            } else if ("APPLIED".equals(activityDetailData.getApply_status())) {
                tvApply.setBackgroundResource(R.drawable.bg_btn_normal_shape);
                tvApply.setText("查看报名信息");
            } else if ("APPLY_END".equals(activityDetailData.getApply_status())) {
                tvApply.setText("报名已结束");
                tvApply.setBackgroundResource(R.drawable.bg_btn_disable_shape);
            } else {
                tvApply.setVisibility(View.GONE);
            }
        } else {
            // With no details the content stays hidden, and views filled by an earlier refresh are
            // not cleared.
            svContent.setVisibility(View.INVISIBLE);
        }
    }

    private void showCollectView() {
        // Requires activityDetailData to be non-null. A collect status of "Y" shows the selected
        // star with one text color; any other value shows the plain star with another.
        tvCollectAmount.setText(activityDetailData.getCollect_amount() + "");
        if ("Y".equals(activityDetailData.getCollect_status())) {
            ivCollect.setImageResource(R.mipmap.ic_collect_star_sel);
            tvCollectAmount.setTextColor(getResources().getColor(R.color.c_ff8b17));
        } else {
            ivCollect.setImageResource(R.mipmap.ic_wsc);
            tvCollectAmount.setTextColor(getResources().getColor(R.color.c_646464));
        }
    }

    /**
     * web数据处理
     */
    private String getHtmlData(String data) {
        // Adds a device-width, non-zoomable viewport and CSS that caps images at the page width,
        // so wide images fit the WebView. A null data value is inserted as the text "null".
        String html = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>" +
                "<body>" +
                data +
                "</body></html>";
        return html;
    }

    @OnClick({R.id.iv_share, R.id.iv_collect, R.id.tv_apply})
    public void onViewClicked(View view) {
        // Collect and apply send a user who is not logged in to LoginActivity; share works without
        // login.
        switch (view.getId()) {
            case R.id.iv_collect://收藏
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                onCollect();
                break;
            case R.id.iv_share://分享
                share();
                break;
            case R.id.tv_apply://报名
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Apply also needs a bound card and a matching member level. Only APPLYING or
                // APPLIED leads to the server check, so a click on APPLY_END does nothing further.
                if (!MemberUtils.isBindCard(mContext)) return;
                if (isLimits()) {
                    ToastUtil.showToast("您的会员等级不符");
                    return;
                }
                if ("APPLYING".equals(activityDetailData.getApply_status()) || "APPLIED".equals(activityDetailData.getApply_status())) {
                    processActivityApplyCheck();
                }
                break;
        }
    }

    /**
     * 会员等级限制
     */
    public boolean isLimits() {
        // Maps member_level "1" to "3" onto V1 to V3; any other value, or missing member info,
        // stays V0.
        String level = "V0";
        MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        if (memberinfoBean != null) {
            if ("1".equals(memberinfoBean.member_level)) {
                level = "V1";
            } else if ("2".equals(memberinfoBean.member_level)) {
                level = "V2";
            } else if ("3".equals(memberinfoBean.member_level)) {
                level = "V3";
            }
        }
        String memberLevel = tvMemberLevel.getText().toString().trim();
        // The level is matched by substring in the joined conditions shown on screen. For example,
        // conditions "V1、V2" and member level "2" give "V2", which is contained, so the result is
        // false. Empty conditions always count as limited.
        return TextUtils.isEmpty(memberLevel) || !memberLevel.contains(level);
    }

    /**
     * 验证是否具有报名资格
     */
    protected void processActivityApplyCheck() {
        showProgressDialog("请求中...", null);
        // Uses the id from the loaded details, not mActivityId.
        ServiceManger.getInstance().activityApplyCheck(activityDetailData.getId(), new BaseRequestCallback<ActivityApplyCheckResponse>() {
            @Override
            public void onSuccess(ActivityApplyCheckResponse response) {
                dismissProgressDialog();
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    // The apply screen receives the whole details object as param0 and whether
                    // is_apply is "Y" as param1.
                    boolean bShowApply = "Y".equals(response.getData().getIs_apply());
                    startActivity(new Intent(mContext, MemberClassApplyActivity.class)
                            .putExtra("param0", activityDetailData)
                            .putExtra("param1", bShowApply));
                } else {
                    if (response != null && !TextUtils.isEmpty(response.getMessage()))
                        ToastUtil.showToast(response.getMessage());
                    else
                        ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                // Unlike the detail request, a failure here shows the generic error text instead
                // of msg.
                ToastUtil.showToast("服务器异常！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void eventBus(String tag) {
        // A cancelled or successful apply reloads the details so the apply button shows the new
        // status. The back-to-home event closes this screen.
        switch (tag) {
            case "event_activity_apply_cancel":
            case "event_activity_apply_succeed":
                processGetMemberActivityDetail();
                break;
            case "event_back_activity_home":
                finish();
                break;
        }
    }

    /**
     * 收藏
     */
    private void onCollect() {
        // Toggles the state and count locally before the request, then sends the previous state in
        // isCollected. A 200 reply reloads the details; any other outcome undoes the local toggle.
        boolean isCollected = "Y".equals(activityDetailData.getCollect_status());
        if (isCollected) {
            activityDetailData.setCollect_status("N");
            activityDetailData.setCollect_amount(activityDetailData.getCollect_amount() - 1);
        } else {
            activityDetailData.setCollect_status("Y");
            activityDetailData.setCollect_amount(activityDetailData.getCollect_amount() + 1);
        }
        showCollectView();

        Map<String, Object> mapValue = new HashMap<>();
        // The body is a JSON object holding collect_type and collect_id.
        mapValue.put("collect_type", "MEMBER_CLASSROOM");
        mapValue.put("collect_id", activityDetailData.getId());
        String value = new Gson().toJson(mapValue);
        processCollect(value, isCollected);
    }

    /**
     * Sets the status back to the given state and undoes the count change. For example, N with 5
     * was toggled to Y with 6, and revertCollect(false) gives N with 6-1=5.
     */
    private void revertCollect(boolean isCollected) {
        activityDetailData.setCollect_status(isCollected ? "Y" : "N");
        activityDetailData.setCollect_amount(activityDetailData.getCollect_amount() + (isCollected ? 1 : -1));
        showCollectView();
    }

    private void processCollect(String value, boolean isCollected) {
        // The prior state is passed to collect along with the JSON body; unlike the other
        // requests, this one shows no progress dialog.
        ServiceManger.getInstance().collect(value, isCollected, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                if (response != null && response.getState_code() == 200) {
                    //重新加载接口
                    processGetMemberActivityDetail();
                } else {
                    revertCollect(isCollected);
                    if (response != null && !TextUtils.isEmpty(response.getMessage()))
                        ToastUtil.showToast(response.getMessage());
                    else
                        ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                revertCollect(isCollected);
                ToastUtil.showToast("服务器异常！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * 分享小程序
     */
    private void share() {
        // Sharing needs the loaded details for the title and the card image.
        if (activityDetailData == null) return;
        String title = activityDetailData.getName();
        String defaultUrl = activityDetailData.getShare_card_image();
        Map<String, Object> dataMap = new HashMap<>();
        // The mini-program path carries URL-encoded JSON of the type and a data map with the id in
        // its link parameter; the catch leaves that parameter empty.
        dataMap.put("type", "my_class_detail");
        Map<String, String> dataValue = new HashMap<>();
        dataValue.put("id", mActivityId);
        dataMap.put("data", dataValue);
        String link = "";
        try {
            link = "pages/shareEntrance/shareEntrance?link=" + URLEncoder.encode(new Gson().toJson(dataMap), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            link = "pages/shareEntrance/shareEntrance?link=";
        }
        String shareUrl = "";
        String miniProgramPath = link;
        //入参 activityId 活动id
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("activityId", mActivityId);
        // The web URL carries the activity id as a JSON object in its params query and is passed
        // as both URL arguments.
        shareUrl = "https://static.example/h5/activity/index.html#/pages/shareClassActivity/shareClassActivity?params=" + new Gson().toJson(mapParam);
        // Offered on the two listed channels. Success, error and cancel each show a toast, and the
        // other callbacks do nothing.
        UmengUtils.shareMiniApp(this, title, shareUrl, shareUrl, defaultUrl, miniProgramPath, new String[]{"wechat", "wechatcicle"}, new UmengUtils.ShareCallBack() {
            @Override
            public void onStart(UmengUtils.ShareType type) {
                if (type.equals("")) {

                }
            }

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
            public void onDismiss() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}
