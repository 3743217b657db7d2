/*
 * Validates the form and sends the reason and order code to one of two refund endpoints, chosen by
 * the checked box. onCreate preselects refund only and wires the two type boxes so that checking
 * either one unchecks the other. apply reads the boxes again at submit time. One callback serves
 * both requests: on the success return code it posts "ole_apply_after_sales_success" and opens
 * AfterSaleSuccessActivity.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies for after-sale on a whole order ("param1" is the order code): refund only, or return and
 * refund, with a reason. Customer service is one tap away. On success the success page is shown.
 */
public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.title_back_layout)
    RelativeLayout titleBackLayout;
    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.content)
    EditText contentEdt;
    @BindView(R.id.tk)
    TextView tk;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.cb_TKTH)
    CheckBox cb_TKTH;
    @BindView(R.id.cb_TK)
    CheckBox cb_TK;

    /**
     * Comes from the "param1" extra; apply sends nothing while it is null or empty.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("param1");
        tk.setText(orderId == null ? "" : orderId);
        // Refund only is the preselected type; the select-all box is only set checked here and is
        // not read again.
        cb_selectAll.setChecked(true);
        cb_TK.setChecked(true);
        // Refund only and return-and-refund exclude each other.
        cb_TK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check reacts. Unchecking the active box leaves both unchecked, and apply
                // then rejects the form with a toast.
                if (isChecked) {
                    cb_TKTH.setChecked(false);
                }
            }
        });
        cb_TKTH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_TK.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.title_back_layout, R.id.kf_layout, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                finish();
                break;
            case R.id.kf_layout:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.submit:
                apply();
                break;
            default:
                break;
        }
    }

    private void apply() {
        // With no order code the tap does nothing and shows no message.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (!cb_TK.isChecked() && !cb_TKTH.isChecked()) {
            ToastUtil.showToast("请选择售后类型");
            return;
        }
        // The reason is trimmed, so one made only of spaces is rejected.
        String reason = contentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("请填写售后原因");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("reason", reason);
        // One callback object serves whichever endpoint is chosen below, so both paths handle
        // progress and results the same way.
        BaseRequestCallback<BaseResponseData> callback = new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("提交中……", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // An empty failure message falls back to a generic one.
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? "提交失败" : msg);
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                // The event is posted before the success page opens and this screen finishes.
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    EventBus.getDefault().post("ole_apply_after_sales_success");
                    startActivity(new Intent(AfterSaleActivity.this, AfterSaleSuccessActivity.class));
                    finish();
                } else {
                    // Shows the server's description when it has one, otherwise a generic failure
                    // text.
                    ToastUtil.showToast(data != null && !TextUtils.isEmpty(data.getRETURN_DESC()) ? data.getRETURN_DESC() : "提交失败");
                }
            }
        };
        // A checked cb_TK means refund only; the earlier check ensures cb_TKTH is checked when
        // this branch is skipped, so the else branch is return-and-refund.
        if (cb_TK.isChecked()) {
            ServiceManger.getInstance().applyRefund(params, callback);
        } else {
            ServiceManger.getInstance().returnsForRefund(params, callback);
        }
    }
}
