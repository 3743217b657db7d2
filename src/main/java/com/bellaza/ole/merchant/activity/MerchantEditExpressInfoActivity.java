/*
 * Screen where the user enters a tracking number and a courier name for an after-sale return and
 * submits them. Two text watchers keep trimmed copies of both inputs and call switchButton, which
 * sets canApply and colors the submit button. A tap on submit does nothing until canApply is true.
 * Otherwise it sends the after-sale id from the launching intent along with both values through
 * ServiceManger.sendBack. On success it shows a toast, posts an EventBus string event and closes.
 */
package com.bellaza.ole.merchant.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.CrvBaseResponseData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantEditExpressInfoActivity extends BaseActivity {
    private String afterSaleNum;
    private String expressNumber;
    private String expressCompany;
    @BindView(R.id.ed_express_num)
    EditText ed_express_num;
    @BindView(R.id.ed_express_company)
    EditText ed_express_company;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * True only while both trimmed inputs are non-empty; it is the submit handler's sole gate.
     */
    boolean canApply = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the listeners below are attached, since until then the view
        // fields are null.
        ButterKnife.bind(this);
        // If the intent carries no afterSaleNum this stays null, and the string concatenation at
        // submit sends the text "null".
        afterSaleNum = getIntent().getStringExtra("afterSaleNum");
        initTitleViews();
        initBackButton();

        ed_express_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces is stored as "" and counts as empty for
                // switchButton.
                expressNumber = s.toString().trim();
                switchButton();
            }
        });
        ed_express_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                expressCompany = s.toString().trim();
                switchButton();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While disabled the button still takes taps; they are just ignored here rather
                // than blocked by setEnabled.
                if (!canApply) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("aftersaleId", "" + afterSaleNum);
                map.put("expressOrderNumber", "" + expressNumber);
                map.put("express", "" + expressCompany);
                ServiceManger.getInstance().sendBack(map, new BaseRequestCallback<CrvBaseResponseData>() {
                    @Override
                    public void onSuccess(CrvBaseResponseData data) {
                        // A state code of 0 is treated as success; any other code shows the server
                        // message and keeps the screen open for a retry.
                        if (data.getStateCode() == 0) {
                            Toast.makeText(MerchantEditExpressInfoActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // Posts a plain String, so only subscribers accepting String events
                            // receive it and must compare the text themselves.
                            EventBus.getDefault().post("event_edit_express_info");
                            finish();
                        } else {
                            Toast.makeText(MerchantEditExpressInfoActivity.this, "提交失败:" + data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to addDisposable so the activity can track the
                        // in-flight request.
                        addDisposable(d);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Calls the base handler first, then shows the failure message as a toast.
                        super.onFailed(msg);
                        Toast.makeText(MerchantEditExpressInfoActivity.this, "提交失败:" + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Sets the initial state: both values are still null, so canApply starts false and the
        // button gets the grey background.
        switchButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_edit_express_info_layout;
    }

    /**
     * Example: number "SF123" and company "" give canApply false and the grey shape; once both are
     * non-empty it becomes true and the background switches to bg_910_shape.
     */
    private void switchButton() {
        if (!TextUtils.isEmpty(expressNumber) && !TextUtils.isEmpty(expressCompany)) {
            canApply = true;
        } else {
            canApply = false;
        }
        if (canApply) {
            submit.setBackgroundResource(R.drawable.bg_910_shape);
        } else {
            submit.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }
    }
}
