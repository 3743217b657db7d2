/*
 * Screen for applying to a trial activity. It reads a product id and an activity id from the
 * launching intent. The user picks a shipping address through a separate address screen, and the
 * pick comes back through onActivityResult to fill the info panel. The apply button needs that
 * panel and the agreement checkbox before it posts both ids to the trial-apply service. On a
 * success code it changes the button text, sets a flag that blocks further submissions, and shows
 * a dialog that returns a result with isApplyed to the caller.
 */
package com.bellaza.ole.trial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.trial.callback.OnTextClickListener;
import com.bellaza.ole.trial.callback.TextClick;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TrialApplyActivity extends BaseActivity {

    @BindView(R.id.tx_tishi)
    TextView tx_tishi;

    /**
     * Last address returned by the address picker; it stays null until a pick returns a non-null
     * address.
     */
    private AddressListData.Address addressData;

    @BindView(R.id.im_location)
    ImageView im_location;

    @BindView(R.id.rl_select_addr)
    RelativeLayout rl_select_addr;

    /**
     * Request code sent to the address picker; onActivityResult only handles results carrying this
     * code.
     */
    private int CHOOSE_ADDRESS_REQUEST_CODE = 123;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    @BindView(R.id.tx_applayer_name)
    TextView tx_applayer_name;

    @BindView(R.id.tx_applayer_mobile)
    TextView tx_applayer_mobile;

    @BindView(R.id.tx_applayer_addr)
    TextView tx_applayer_addr;

    @BindView(R.id.cb_aggree)
    CheckBox cb_aggree;

    @BindView(R.id.tx_rule)
    TextView tx_rule;

    @BindView(R.id.bt_applay)
    Button bt_applay;

    //页面名称，统计用
    private final String pageName = "pageview_apply_trial";

    /**
     * Both ids are read from the launching intent's extras and sent unchanged in the apply
     * request; either is null if its extra was not supplied.
     */
    private String productId;
    private String activeId;

    /**
     * Built on the first successful apply and reused for any later show.
     */
    private CustomDiaglog customDiaglog;

    /**
     * Set only after the server accepts the application; once true, taps on the apply button send
     * nothing.
     */
    private boolean isApplyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_apply_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        setBarTitle("申请试用");

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        productId = getIntent().getStringExtra("productId");
        activeId = getIntent().getStringExtra("activeId");

        String ruleTishi = getString(R.string.trial_applay_rule_tishi);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ruleTishi);
        // Clicking the spanned part of the rule text opens the rule screen.
        TextClick flag = new TextClick(new OnTextClickListener() {
            @Override
            public void onTextClickListen() {
                startActivityWithAnim(TrialRuleActivity.class);
            }
        });
        // Characters from index 9 up to but not including index 13 of the rule string become the
        // clickable region, so the string must be at least 13 characters long or setSpan throws.
        builder.setSpan(flag, 9, 13,SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        tx_rule.setText(builder);
        // The span only receives touch clicks when the TextView uses LinkMovementMethod.
        tx_rule.setMovementMethod(LinkMovementMethod.getInstance());

        rl_select_addr.setOnClickListener(this);
        // Unchecking dims the apply button to 30% opacity and makes it unclickable. Checking
        // restores full opacity and logs a stat event each time.
        cb_aggree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bt_applay.setClickable(true);
                    bt_applay.setAlpha(1f);
                    OleStatService.onEvent(mContext,pageName, "apply_trial_click_rule", "已了解活动规则");
                } else {
                    bt_applay.setClickable(false);
                    bt_applay.setAlpha(0.3f);
                }
            }
        });
        // setOnClickListener also makes the button clickable, so it stays clickable until the
        // checkbox is first toggled; onClick repeats the checkbox test for that case.
        bt_applay.setOnClickListener(this);
    }

    /**
     * 显示申请成功提示框
     */
    private void showDialog() {
        if(customDiaglog == null) {
            customDiaglog = new CustomDiaglog(this, "申请提交成功,请耐心等待", "查看申请记录", "返回试用活动");
        }
        // The listener is set again on every show. Both choices store result code 100 with
        // isApplyed true on this activity's own intent; one then opens the trial list and the
        // other closes this screen.
        customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                TrialApplyActivity.this.setResult(100,TrialApplyActivity.this.getIntent().putExtra("isApplyed",true));
                startActivityWithAnim(TrialListActivity.class);
            }

            @Override
            public void OnConfimClick() {
                TrialApplyActivity.this.setResult(100,TrialApplyActivity.this.getIntent().putExtra("isApplyed",true));
                finish();
            }
        });
        customDiaglog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_layout:
                finish();
                break;

            case R.id.rl_select_addr:
                //选择收货地址
                OleStatService.onEvent(mContext,pageName, "apply_trial_click_address", "点击收货地址");
                startActivityForResult(new Intent(this,
                                GoodsAddressActivity.class).putExtra("from_page",
                                "confirm_order"),
                        CHOOSE_ADDRESS_REQUEST_CODE);
                break;

            case R.id.bt_applay:
                // After a successful application this case does nothing.
                if(!isApplyed) {
                    // An empty name field means no address has been picked yet, because only
                    // onActivityResult fills it.
                    if (TextUtils.isEmpty(tx_applayer_name.getText().toString())) {
                        ToastUtil.showToast("请填写收货地址");
                        return;
                    }

                    if (!cb_aggree.isChecked()) {
                        ToastUtil.showToast("请勾选了解和同意试用活动规则");
                        return;
                    }

                    applyForTrial();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 申请试用活动
     */
    private void applyForTrial() {
        OleStatService.onEvent(mContext,pageName, "apply_trial_click_apply", "提交申请");
        // The request carries only the two ids from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("activeId",activeId);
        ServiceManger.getInstance().applyForTrial(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog shown here is dismissed in onEnd.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponseData response) {
                // Only a response whose return code equals this constant counts as accepted. Any
                // other code shows the server's description as a toast and leaves isApplyed false,
                // so the user can try again.
                if("S0A00000".equals(response.getRETURN_CODE())){
                    isApplyed = true;
                    bt_applay.setText("您已提交申请，请耐心等待");
                    showDialog();
                }else{
                    ToastUtil.showToast(response.getRETURN_DESC());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only results from the address picker that carry result code 100 are handled; any
            // other result code leaves the current address and views as they were.
            if(requestCode == CHOOSE_ADDRESS_REQUEST_CODE && resultCode == 100) {
                addressData = (AddressListData.Address) data
                        .getSerializableExtra("address_data");
                // A null address changes nothing. Otherwise the hint is hidden and the info panel
                // shows the name, mobile and address, and the location icon switches to its
                // selected image.
                if (addressData != null) {
                    ll_info.setVisibility(View.VISIBLE);

                    tx_tishi.setVisibility(View.GONE);

                    tx_applayer_name.setText(addressData.getUserName());
                    tx_applayer_mobile.setText(addressData.getMobile());

                    tx_applayer_addr.setText(addressData.getAddress());
                    im_location.setBackgroundResource(R.drawable.position_selected);
                }
            }
    }

}
