/*
 * Runs the sign-up form for one member activity in two modes chosen by an intent flag. In the new
 * sign-up mode the user picks a city, then a time slot and a shop, through bottom picker dialogs
 * whose lists come from network calls. The user also types a name and phone, and is sent on to the
 * confirm screen with the chosen shop and a JSON map. In the already-applied mode the stored
 * application is fetched and shown read-only, and the bottom button cancels the sign-up instead.
 * Picks and fetched data live in shared fields, and each change is followed by showApplyInput and
 * then showConfirmBtn, because the button state is read back from the views that showApplyInput
 * fills.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.dialog.activitypickerbottomdialog.ActivityPickerBottomDialog;
import com.bellaza.ole.memberclass.dialog.activitypickerbottomdialog.PickerItemBean;
import com.bellaza.ole.memberclass.model.ActivityApplyPageData;
import com.bellaza.ole.memberclass.model.ActivityApplyPageResponse;
import com.bellaza.ole.memberclass.model.ActivityTImePickerResponse;
import com.bellaza.ole.memberclass.model.ActivityTimePickerInfo;
import com.bellaza.ole.memberclass.model.CityInfo;
import com.bellaza.ole.memberclass.model.CityListResponse;
import com.bellaza.ole.memberclass.model.MemberActivityApplyShopInfo;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;
import com.bellaza.ole.memberclass.model.MemberActivityDetailResponse;
import com.bellaza.ole.memberclass.model.MemberActivityShopResponse;
import com.bellaza.ole.memberclass.model.ShopListResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives picker results through onPickerConfirm, where the tag each dialog was opened with tells
 * city, date and store picks apart.
 */
public class MemberClassApplyActivity extends BaseActivity implements ActivityPickerBottomDialog.OnCallBack {
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_const)
    TextView tvConst;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_const_less)
    TextView tvConstLess;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_city_enter)
    ImageView ivCityEnter;
    @BindView(R.id.iv_date_enter)
    ImageView ivDateEnter;
    @BindView(R.id.iv_store_enter)
    ImageView ivStoreEnter;

    /**
     * Activity passed in as intent extra "param0". Every request reads its id, so it is assumed
     * non-null once a request is made.
     */
    private MemberActivityDetailData mActivityDetailData;
    /**
     * From intent extra "param1". True means the user already signed up and the form is read-only;
     * a successful cancel sets it back to false.
     */
    private boolean isApply;
    /**
     * Stored application from the apply-page request; null until that answers and again after a
     * cancel.
     */
    private ActivityApplyPageData mApplyData;
    /**
     * Current picker choices. A city change clears the time and shop choices, but time and shop do
     * not clear each other.
     */
    private PickerItemBean mCityItem,mTimeItem,mShopItem;
    /**
     * Cached on the first successful city request so later taps on the city row open the picker
     * without another fetch.
     */
    private List<CityInfo> mCityList;
    /**
     * Shop entry sent to the confirm screen. It is set only from items that carry shop data: a
     * time pick made after a shop, a shop pick made after a time, or the single-shop fetch.
     */
    private MemberActivityApplyShopInfo mShopInfo;
    /**
     * True once the activity has exactly one shop; the row handlers then ignore taps on rows that
     * already hold text.
     */
    private boolean isSingleShop = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, since every later step touches the bound views.
        ButterKnife.bind(this);

        // Must run before initViews, because showBanner and showApplyInput read the detail data
        // and the mode flag.
        initVariables();

        initTitleViews();
        initBackButton();
        initViews();
        // Runs last, so the fetched application overwrites the blank read-only fields that
        // initViews already drew.
        initData();
    }

    private void initVariables() {
        mActivityDetailData = (MemberActivityDetailData) getIntent().getSerializableExtra("param0");
        isApply = getIntent().getBooleanExtra("param1",false);
    }

    private void initViews(){
        setBarTitle("活动报名");

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        // Banner spans the screen width less 20dp of margin; the cast happens after the
        // subtraction.
        params.width = (int) (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext,20));
        // Keeps a 1065:534 aspect with integer math, e.g. a width of 1040 px gives 1040 * 534 /
        // 1065 = 521 px tall.
        params.height = params.width * 534 / 1065;
        ivBanner.setLayoutParams(params);

        tvBannerTitle.getPaint().setFakeBoldText(true);
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The field is trimmed before filtering, so the check below compares the trimmed
                // text with its filtered form.
                String EditName = edtName.getText().toString().trim();
                String str = StringUtils.stringFilterThree(EditName.toString());

                // Rewrites only when the filter changed the text. The setText call fires this
                // watcher again, and this check stops the loop once the text no longer changes;
                // the cursor is moved to the end.
                if (!EditName.equals(str)) {
                    edtName.setText(str);
                    edtName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing can complete or empty a required field, so the button style is refreshed
                // after each edit.
                showConfirmBtn();
            }
        });
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showConfirmBtn();
            }
        });

        // showApplyInput fills the views that showConfirmBtn reads, so their order matters.
        showBanner();
        showApplyInput();
        showConfirmBtn();
    }

    /**
     * 获取活动详情，若只有一家可报名门店则预置该门店
     */
    private void processGetMemberActivityDetail(String activityId){
        showProgressDialog("请求中...",null);
        // Success needs state code 200 and data. Other failures toast the server message, or a
        // generic error when there is none.
        ServiceManger.getInstance().getMemberClassroomActivityDetail(activityId,new BaseRequestCallback<MemberActivityDetailResponse>(){
            @Override
            public void onSuccess(MemberActivityDetailResponse memberActivityDetailResponse) {
                dismissProgressDialog();
                if (memberActivityDetailResponse != null && memberActivityDetailResponse.getState_code() == 200 && memberActivityDetailResponse.getData() != null){
                    // Only a list of exactly one shop changes the form; with zero or several shops
                    // the user picks by hand.
                    if (memberActivityDetailResponse.getData().getApply_shop_info_list() != null && memberActivityDetailResponse.getData().getApply_shop_info_list().size() == 1){
                        showSingleActivityShop(memberActivityDetailResponse.getData().getApply_shop_info_list().get(0));
                    }
                }else {
                    if (memberActivityDetailResponse != null && !TextUtils.isEmpty(memberActivityDetailResponse.getMessage())){
                        ToastUtil.showToast(memberActivityDetailResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                dismissProgressDialog();
                ToastUtil.showToast(message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 当课程内只有一家门店可报名时，预置门店、日期并禁用选择器
     */
    private void showSingleActivityShop(MemberActivityApplyShopInfo item){
        if (item != null){
            // Fetches this shop's slot entries with isTime false, which stores the first entry as
            // mShopInfo instead of opening a picker.
            processGetActivityShopByShop(item.getCity_code(), mActivityDetailData.getId(), item.getShop_code(),false);
            isSingleShop = true;
            ivCityEnter.setVisibility(View.GONE);
            ivStoreEnter.setVisibility(View.GONE);
            ivDateEnter.setVisibility(View.GONE);
            String start = item.getStart_time();
            // The end time is parsed with the long pattern and re-formatted to hour and minute, so
            // an end at 16:30 shows as "start-16:30".
            long time = DateTimeUtil.stringToLong(item.getEnd_time(), "yyyy年MM月dd日 HH:mm");
            String end = DateTimeUtil.longToDate(time, "HH:mm");
            tvDate.setText(start + "-" + end);

            // String concatenation turns a null field into the text "null" rather than passing
            // null to setText.
            tvCity.setText(""+item.getCity_name());
            tvStore.setText(""+item.getShop_name());
            tvAddress.setText(""+item.getAddress());
        }
    }

    private void initData(){
        // Only the applied mode needs the stored application; the new sign-up mode builds its
        // lists on demand from the rows.
        if (isApply){
            processActivityApplyPage();
        }
    }

    private void showApplyInput(){
        // Read-only mode: rows and inputs are disabled and arrows hidden. Each value shows blank
        // until mApplyData arrives and this method is called again.
        if (isApply){
            rlCity.setEnabled(false);
            rlDate.setEnabled(false);
            rlStore.setEnabled(false);
            ivCityEnter.setVisibility(View.GONE);
            ivStoreEnter.setVisibility(View.GONE);
            ivDateEnter.setVisibility(View.GONE);
            // Fields come from the fetched application, not from the picker choices.
            tvCity.setText(mApplyData == null ? "" : mApplyData.getCity_name());
            tvDate.setText(mApplyData == null ? "" : mApplyData.getTime_str());
            tvStore.setText(mApplyData == null ? "" : mApplyData.getShop_name());
            tvAddress.setText(mApplyData == null ? "" : mApplyData.getAddress());
            tvConst.setText(mApplyData == null ? "" : mApplyData.getApply_cost() + "积分");
            edtName.setText(mApplyData == null ? "" : ""+mApplyData.getUser_name());
            edtPhone.setText(mApplyData == null ? "" : ""+mApplyData.getUser_mobile());
            edtName.setEnabled(false);
            edtPhone.setEnabled(false);
            tvConstLess.setVisibility(View.GONE);
        }else{
            rlCity.setEnabled(true);
            rlDate.setEnabled(true);
            rlStore.setEnabled(true);
            ivCityEnter.setVisibility(View.VISIBLE);
            ivStoreEnter.setVisibility(View.VISIBLE);
            ivDateEnter.setVisibility(View.VISIBLE);
            // Editable mode shows the current picks; any cleared by a city change show as empty.
            tvCity.setText(mCityItem == null ? "" : mCityItem.getText());
            tvDate.setText(mTimeItem == null ? "" : mTimeItem.getText());
            tvStore.setText(mShopItem == null ? "" : mShopItem.getText());
            tvAddress.setText(mShopInfo == null ? "" : mShopInfo.getAddress());
            edtName.setEnabled(true);
            edtPhone.setEnabled(true);
            tvConst.setText("");
            tvConstLess.setText("");
            tvConstLess.setVisibility(View.GONE);

            // Cost starts at 0 and is replaced by the activity cost when it is positive.
            int apply_const = 0;
            if (mActivityDetailData != null) {
                if (mActivityDetailData.getApply_cost() > 0){
                    apply_const = mActivityDetailData.getApply_cost();
                }
                // A non-empty shop list takes the first shop's cost instead, which overrides the
                // activity cost above.
                if (mActivityDetailData.getApply_shop_info_list() != null && mActivityDetailData.getApply_shop_info_list().size() > 0){
                    apply_const = mActivityDetailData.getApply_shop_info_list().get(0).getApply_cost();
                    if (mActivityDetailData.getApply_shop_info_list().size() == 1) {
                        // This method runs again after every picker confirm, so with a single shop
                        // the prefill and its fetch repeat each time.
                        showSingleActivityShop(mActivityDetailData.getApply_shop_info_list().get(0));
                    }
                }else {
                    // When the passed-in detail has no shop list, the full detail is fetched to
                    // learn whether only one shop exists.
                    processGetMemberActivityDetail(mActivityDetailData.getId());
                }
            }
            tvConst.setText(apply_const +"积分");
            MemberinfoBean userInfo = BaseApplication.getInstance().fetchMemberInfo();
            if (userInfo != null) {
                // Shortfall example: with 120 points and a cost of 200, 120 - 200 < 0, so "还差80积分"
                // is shown. That visible label then disables the button and blocks the submit tap.
                int cur_const = StringUtils.stringToInt(userInfo.points);
                if (cur_const - apply_const < 0) {
                    tvConstLess.setText("还差"+(apply_const - cur_const)+"积分");
                    tvConstLess.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showBanner(){
        if (mActivityDetailData != null){
            LoadImageUtil.getInstance().loadRoundImage(ivBanner,
                    mActivityDetailData.getMain_image(), DisplayUtil.dip2px(mContext,10));
            tvBannerTitle.setText(""+mActivityDetailData.getName());
        }
    }

    private void showConfirmBtn(){
        // Resets text, visibility and the disabled look first, then each check below overrides
        // part of it.
        tvApply.setText("确认提交");
        tvApply.setVisibility(View.VISIBLE);
        tvApply.setBackground(getResources().getDrawable(R.drawable.bg_btn_disable_shape));
        if (isApply){
            tvApply.setText("取消报名");
        }
        // A cancel flag of "N" on the stored application hides the button, so the sign-up cannot
        // be cancelled here.
        if (mApplyData != null && "N".equals(mApplyData.getCancel_flag())){
            tvApply.setVisibility(View.GONE);
        }
        // Only the background changes; the button stays clickable, and onViewClicked repeats the
        // checks with toasts.
        if (isConfirmBtnEnable()){
            tvApply.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal_shape));
        }
    }

    /**
     * Checks what the views show, not the picker fields, so it is only correct after
     * showApplyInput has written them. Applied mode always returns false, so the cancel button
     * keeps the disabled look.
     */
    private boolean isConfirmBtnEnable(){
        if (TextUtils.isEmpty(tvDate.getText().toString())){
            return false;
        }
        if (TextUtils.isEmpty(tvStore.getText().toString())){
            return false;
        }
        if (TextUtils.isEmpty(tvCity.getText().toString())){
            return false;
        }
        if (TextUtils.isEmpty(edtName.getText().toString())){
            return false;
        }
        if (TextUtils.isEmpty(edtPhone.getText().toString())){
            return false;
        }
        if (tvConstLess.getVisibility() == View.VISIBLE){
            return false;
        }
        if (isApply){
            return false;
        }
        return true;
    }

    @OnClick({R.id.rl_city, R.id.rl_date, R.id.rl_store, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                // With a single shop the row stays locked once filled; it still opens if the
                // prefill left the text empty.
                if (isSingleShop && !TextUtils.isEmpty(tvCity.getText().toString())){
                    return;
                }
                if (mCityList != null){
                    showCityPicker();
                }else{
                    processGetActivityCityList();
                }
                break;
            case R.id.rl_date:
                if (isSingleShop && !TextUtils.isEmpty(tvDate.getText().toString())){
                    return;
                }

                // A time can only be picked after a city. The path depends on whether a shop is
                // already chosen.
                if (mCityItem != null){
                    if (mShopItem != null){
                        // Shop chosen: that shop's slots are fetched with isTime true, so each
                        // item carries shop data and the pick can set mShopInfo.
                        processGetActivityShopByShop(mCityItem.getCode(),mActivityDetailData.getId(),mShopItem.getCode(),true);
                    }else{
                        // No shop yet: the general time list is fetched, whose items carry
                        // ActivityTimePickerInfo and cannot set mShopInfo.
                        processGetActivityTimeList();
                    }
                }else{
                    ToastUtil.showToast("请先选择城市！");
                }
                break;
            case R.id.rl_store:
                if (isSingleShop && !TextUtils.isEmpty(tvStore.getText().toString())){
                    return;
                }

                if (mCityItem != null){
                    if (mTimeItem != null){
                        String start = "",end = "";
                        // The time item's source depends on which time request built it, so both
                        // types are read for the start and end times. Any other source leaves them
                        // empty.
                        if (mTimeItem.getSourceData() instanceof  MemberActivityApplyShopInfo){
                            MemberActivityApplyShopInfo shopInfo = (MemberActivityApplyShopInfo) mTimeItem.getSourceData();
                            start = shopInfo.getStart_time();
                            end = shopInfo.getEnd_time();
                        }else if(mTimeItem.getSourceData() instanceof ActivityTimePickerInfo){
                            ActivityTimePickerInfo timePickerInfo = (ActivityTimePickerInfo) mTimeItem.getSourceData();
                            start = timePickerInfo.getStart_time();
                            end = timePickerInfo.getEnd_time();
                        }
                        // Time chosen: shops open in that slot are fetched, and their items carry
                        // shop data for mShopInfo.
                        processGetActivityShopByTime(mCityItem.getCode(),mActivityDetailData.getId(),start,end);
                    }else{
                        // No time yet: the plain shop list is fetched, whose items carry no shop
                        // data.
                        processGetActivityShopList();
                    }
                }else{
                    ToastUtil.showToast("请先选择城市！");
                }
                break;
            case R.id.tv_apply:
                // Blocks both submit and cancel while the points shortfall label shows.
                if (tvConstLess.getVisibility() == View.VISIBLE){
                    return;
                }
                if (isApply){
                    showApplyCancelDialog();
                }else {
                    // Checked in city, time, shop, name, phone order, and only the first missing
                    // value is reported; the phone must also pass the mobile format check.
                    if (TextUtils.isEmpty(tvCity.getText().toString())){
                        ToastUtil.showToast("请选择城市");
                        return;
                    }
                    if (TextUtils.isEmpty(tvDate.getText().toString())){
                        ToastUtil.showToast("请选择时间");
                        return;
                    }
                    if (TextUtils.isEmpty(tvStore.getText().toString())){
                        ToastUtil.showToast("请选择门店");
                        return;
                    }
                    if (TextUtils.isEmpty(edtName.getText().toString())){
                        ToastUtil.showToast("请输入正确的姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(edtPhone.getText().toString()) || !StringUtils.isMobile(edtPhone.getText().toString())){
                        ToastUtil.showToast("请输入正确的联系电话");
                        return;
                    }
                    activityApplyConfirm();
                }
                break;
            default:
                break;
        }
    }

    private void showApplyCancelDialog(){
        showAlertDialog("确定取消报名吗？", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                // A null application means there is nothing to cancel, so confirming does nothing.
                if (mApplyData != null){
                    processActivityApplyCancel();
                }
            }

            @Override
            public void onCanleClick() {

            }
        });
    }

    @Override
    public void eventBus(String event) {
        // Events arrive as plain strings, matched exactly; either of the two closes this screen.
        switch (event){
            case "event_activity_apply_succeed":
            case "event_back_activity_home":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a shop while mShopInfo is unset. It is filled only by a shop-aware time or shop
     * pick, or by the single-shop fetch. The map travels as a JSON string in "param1".
     */
    private void activityApplyConfirm(){
        // Filled views alone are not enough. A shop picked from the plain list before any time
        // leaves this null, so the toast asks again.
        if (mShopInfo == null){
            ToastUtil.showToast("请选择门店");
            return;
        }
        // Both ids of the shop entry and its shop code are sent together with the typed name and
        // phone.
        Map map = new HashMap();
        map.put("activity_id",mActivityDetailData.getId());
        map.put("activity_shop_id",mShopInfo.getId());
        map.put("shop_code",mShopInfo.getShop_code());
        map.put("shop_id",mShopInfo.getShop_id());
        map.put("user_name",edtName.getText().toString());
        map.put("user_phone",edtPhone.getText().toString());
        startActivity(new Intent(this,MemberClassApplyConfirmActivity.class)
                .putExtra("param0", mActivityDetailData)
                .putExtra("param1",new Gson().toJson(map))
                .putExtra("param2",mShopInfo));
    }

    private void processActivityApplyPage(){
        showProgressDialog("请求中...",null);
        ServiceManger.getInstance().activityApplyPage(mActivityDetailData.getId(), new BaseRequestCallback<ActivityApplyPageResponse>(){

            @Override
            public void onSuccess(ActivityApplyPageResponse activityApplyPageResponse) {
                dismissProgressDialog();
                // Success here is judged only by non-null data; the state code is not read.
                if (activityApplyPageResponse != null && activityApplyPageResponse.getData() != null && activityApplyPageResponse.getData() != null){
                    mApplyData = activityApplyPageResponse.getData();
                    // The fetched application replaces the blank read-only fields, and the button
                    // then switches to its cancel form.
                    showApplyInput();
                    showConfirmBtn();
                }else {
                    if (activityApplyPageResponse != null && !TextUtils.isEmpty(activityApplyPageResponse.getMessage())){
                        ToastUtil.showToast(activityApplyPageResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void processGetActivityTimeList(){
        showProgressDialog("请求中...",null);
        CrvHttpParams params = new CrvHttpParams();
        // Called only after a city is chosen, so the city item is non-null here.
        params.put("city_code",mCityItem.getCode());
        params.put("activity_id",mActivityDetailData.getId());
        ServiceManger.getInstance().getActivityTimeList(params, new BaseRequestCallback<ActivityTImePickerResponse>(){
            @Override
            public void onSuccess(ActivityTImePickerResponse activityTImePickerResponse) {
                dismissProgressDialog();
                if (activityTImePickerResponse != null && activityTImePickerResponse.getData() != null && activityTImePickerResponse.getData().getTime_list() != null){
                    List<PickerItemBean> list = new ArrayList<>();
                    PickerItemBean itemBean;
                    for (ActivityTimePickerInfo info : activityTImePickerResponse.getData().getTime_list()){
                        // Slot text serves as both code and label. The full time info is attached
                        // so the store row can later send its start and end times.
                        itemBean = new PickerItemBean(info.getTime_str(),info.getTime_str());
                        itemBean.setSourceData(info);
                        list.add(itemBean);
                    }
                    // These items carry no full flag, so none are disabled.
                    showDatePicker(list);
                }else {
                    if (activityTImePickerResponse != null && !TextUtils.isEmpty(activityTImePickerResponse.getMessage())){
                        ToastUtil.showToast(activityTImePickerResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
    /**
     * Uses the chosen city and the activity id; no time is sent.
     */
    private void processGetActivityShopList(){
        showProgressDialog("请求中...",null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("city_code",mCityItem.getCode());
        params.put("activity_id",mActivityDetailData.getId());
        ServiceManger.getInstance().getActivityShopList(params, new BaseRequestCallback<ShopListResponse>(){

            @Override
            public void onSuccess(ShopListResponse shopListResponse) {
                dismissProgressDialog();
                if (shopListResponse != null && shopListResponse.getData() != null && shopListResponse.getData().getShop_list() != null){
                    List<PickerItemBean> list = new ArrayList<>();
                    PickerItemBean itemBean;
                    for (MemberActivityApplyShopInfo info : shopListResponse.getData().getShop_list()){
                        // Items hold only the shop code and name, with no source data, so picking
                        // from this list never sets mShopInfo.
                        itemBean = new PickerItemBean(info.getShop_code(),info.getShop_name());
                        list.add(itemBean);
                    }
                    showStorePicker(list);
                }else {
                    if (shopListResponse != null && !TextUtils.isEmpty(shopListResponse.getMessage())){
                        ToastUtil.showToast(shopListResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Asks for shops that offer the given time range in the city; the range comes from the chosen
     * time item.
     */
    private void processGetActivityShopByTime(String city_code,String activity_id,String start_time,String end_time){
        showProgressDialog("请求中...",null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("city_code",city_code);
        params.put("activity_id",activity_id);
        params.put("start_time",start_time);
        params.put("end_time",end_time);
        ServiceManger.getInstance().getActivityShopByTime(params, new BaseRequestCallback<MemberActivityShopResponse>(){

            @Override
            public void onSuccess(MemberActivityShopResponse memberActivityShopResponse) {
                dismissProgressDialog();
                if (memberActivityShopResponse != null && memberActivityShopResponse.getData() != null && memberActivityShopResponse.getData().getApply_shops() != null){
                    List<PickerItemBean> list = new ArrayList<>();
                    PickerItemBean itemBean;
                    for (MemberActivityApplyShopInfo info : memberActivityShopResponse.getData().getApply_shops()){
                        itemBean = new PickerItemBean(info.getShop_code(),info.getShop_name());
                        // A shop is selectable only when its full flag is "N"; the hint text is
                        // set on every item.
                        itemBean.setEnable("N".equals(info.getApply_full()));
                        itemBean.setHintText("已满员");
                        // The shop entry is attached so a store pick made after a time fills
                        // mShopInfo.
                        itemBean.setSourceData(info);
                        list.add(itemBean);
                    }
                    showStorePicker(list);
                }else {
                    if (memberActivityShopResponse != null && !TextUtils.isEmpty(memberActivityShopResponse.getMessage())){
                        ToastUtil.showToast(memberActivityShopResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * One request serves two callers. isTime true opens the date picker with this shop's slots;
     * false is the single-shop prefill.
     */
    private void processGetActivityShopByShop(String city_code,String activity_id,String shop_code,boolean isTime){
        showProgressDialog("请求中...",null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("city_code",city_code);
        params.put("activity_id",activity_id);
        params.put("shop_code",shop_code);
        ServiceManger.getInstance().getActivityShopByShop(params, new BaseRequestCallback<MemberActivityShopResponse>(){

            @Override
            public void onSuccess(MemberActivityShopResponse memberActivityShopResponse) {
                dismissProgressDialog();
                if (memberActivityShopResponse != null && memberActivityShopResponse.getData() != null && memberActivityShopResponse.getData().getApply_shops() != null){
                    List<PickerItemBean> list = new ArrayList<>();
                    PickerItemBean itemBean;
                    for (MemberActivityApplyShopInfo info : memberActivityShopResponse.getData().getApply_shops()){
                        // Each slot of the shop becomes an item labelled by its time text, keeping
                        // the full-slot rule used for shops.
                        itemBean = new PickerItemBean(info.getTime_str(),info.getTime_str());
                        itemBean.setEnable("N".equals(info.getApply_full()));
                        itemBean.setHintText("已满员");
                        itemBean.setSourceData(info);
                        list.add(itemBean);
                    }
                    if (isTime){
                        showDatePicker(list);
                    }else{
                        // Prefill path: the first returned entry becomes the shop sent on confirm,
                        // and no picker opens.
                        mShopInfo = memberActivityShopResponse.getData().getApply_shops().get(0);
                    }
                }else {
                    if (memberActivityShopResponse != null && !TextUtils.isEmpty(memberActivityShopResponse.getMessage())){
                        ToastUtil.showToast(memberActivityShopResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void processGetActivityCityList(){
        showProgressDialog("请求中...",null);
        ServiceManger.getInstance().getActivityCityList(mActivityDetailData.getId(), new BaseRequestCallback<CityListResponse>(){

            @Override
            public void onSuccess(CityListResponse cityListResponse) {
                dismissProgressDialog();
                if (cityListResponse != null && cityListResponse.getData() != null && cityListResponse.getData().getCity_list() != null) {
                    // Cached so later taps on the city row skip this request.
                    mCityList = cityListResponse.getData().getCity_list();
                    showCityPicker();
                }else {
                    if (cityListResponse != null && !TextUtils.isEmpty(cityListResponse.getMessage())) {
                        ToastUtil.showToast(cityListResponse.getMessage());
                    }else{
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void showCityPicker(){
        // An empty or missing list gives the no-shops toast instead of an empty picker.
        if (mCityList != null && mCityList.size() > 0){
            List<PickerItemBean> list = new ArrayList<>();
            PickerItemBean itemBean;
            for (CityInfo cityInfo : mCityList){
                // City code is the item code; onPickerConfirm compares it to detect a city change.
                itemBean = new PickerItemBean(cityInfo.getCity_code(),cityInfo.getCity_name());
                list.add(itemBean);
            }
            // Passes the current choice to the dialog, and the tag reaches onPickerConfirm to
            // route the result.
            ActivityPickerBottomDialog.newInstance()
                    .title("选择城市")
                    .data(list)
                    .current(mCityItem)
                    .setOnCallBack(this,"city_picker")
                    .show(getSupportFragmentManager(),"city_picker");
        }else {
            ToastUtil.showToast("暂无可报名门店");
        }
    }

    /**
     * The list comes from whichever shop request ran, so items may or may not carry shop data.
     */
    private void showStorePicker(List<PickerItemBean> list){
        ActivityPickerBottomDialog.newInstance()
                .title("选择门店")
                .data(list)
                .current(mShopItem)
                .setOnCallBack(this,"store_picker")
                .show(getSupportFragmentManager(),"store_picker");
    }

    /**
     * Items come either from the general time list or from one shop's slots, which decides what a
     * pick can set.
     */
    private void showDatePicker(List<PickerItemBean> list){
        ActivityPickerBottomDialog.newInstance()
                .title("选择时间")
                .data(list)
                .current(mTimeItem)
                .setOnCallBack(this,"date_picker")
                .show(getSupportFragmentManager(),"date_picker");
    }

    @Override
    public void onPickerConfirm(PickerItemBean itemBean, String tag) {
        switch (tag){
            case "city_picker":
                // Only a different city code clears the dependent choices; picking the same city
                // again, or the first city, keeps them.
                if (mCityItem != null && !mCityItem.getCode().equals(itemBean.getCode())){
                    mShopItem = null;
                    mTimeItem = null;
                    mShopInfo = null;
                }
                mCityItem = itemBean;
                break;
            case "date_picker":
                // A time pick fills mShopInfo only when a shop was chosen first and the item came
                // from the shop-slot request.
                if (mShopItem != null){
                    if (itemBean.getSourceData() instanceof MemberActivityApplyShopInfo){
                        mShopInfo = (MemberActivityApplyShopInfo) itemBean.getSourceData();
                    }
                }
                mTimeItem = itemBean;
                break;
            case "store_picker":
                // A shop pick fills mShopInfo only when a time was chosen first and the item came
                // from the shop-by-time request.
                if (mTimeItem != null){
                    if (itemBean.getSourceData() instanceof MemberActivityApplyShopInfo){
                        mShopInfo = (MemberActivityApplyShopInfo) itemBean.getSourceData();
                    }
                }
                mShopItem = itemBean;
                break;
            default:
                break;
        }
        // Redraws the rows and the cost, then the button, in that order, after every pick.
        showApplyInput();
        showConfirmBtn();
    }

    /**
     * Called only from the cancel dialog, which checks that mApplyData is non-null.
     */
    private void processActivityApplyCancel() {
        showProgressDialog("取消中...", null);
        Map map = new HashMap();
        map.put("activity_id", mApplyData.getActivity_id());
        map.put("activity_shop_id", mApplyData.getActivity_shop_id());
        map.put("shop_code", mApplyData.getShop_code());
        // The application id goes in the path, and the activity, activity-shop and shop codes go
        // as a JSON body.
        ServiceManger.getInstance().activityApplyCancel(mApplyData.getId(),new Gson().toJson(map), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSuccess(OleBaseResponse response) {
                dismissProgressDialog();
                if (response != null && response.getState_code() == 200){
                    ToastUtil.showToast("已取消报名");
                    // Switches to the editable sign-up mode and redraws it. The string event
                    // posted next lets other screens react to the cancel.
                    isApply = false;
                    mApplyData = null;
                    showApplyInput();
                    showConfirmBtn();
                    EventBus.getDefault().post("event_activity_apply_cancel");
                }else{
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                    }else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
