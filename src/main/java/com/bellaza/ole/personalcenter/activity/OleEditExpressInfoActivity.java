/*
 * Collects a return shipment's tracking number and carrier name for an after-sale request and
 * submits them. The after-sale id and shop code arrive as intent extras. Two text watchers keep
 * the trimmed inputs in fields and call switchButton, which sets canApply and the submit
 * background. The submit click is ignored until both inputs are non-empty; it then sends a JSON
 * map to the send-back service, and on state 200 it posts an event string on the default EventBus
 * and closes.
 */
package com.bellaza.ole.personalcenter.activity;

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
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OleEditExpressInfoActivity extends BaseActivity {
    @BindView(R.id.ed_express_num)
    EditText ed_express_num;

    @BindView(R.id.ed_express_company)
    EditText ed_express_company;
    private String expressNumber; //物流编号

    private String expressCompany; // 物流信息
    /**
     * After-sale id from the "afterSaleNum" extra, sent as "id".
     */
    private String afterSaleNum;
    private String shopCode;

    @BindView(R.id.submit)
    TextView submit;

    /**
     * Gate for the submit click, recomputed only by switchButton; it stays false until both inputs
     * hold non-blank text.
     */
    boolean canApply = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ole_edit_express_info_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        afterSaleNum = getIntent().getStringExtra("afterSaleNum");
        shopCode = getIntent().getStringExtra("shopCode");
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
                // Trimming makes whitespace-only input count as empty, so "  " becomes "" and
                // keeps the button disabled.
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
            public void onClick(View v) {
                if(!canApply){
                    return;
                }
                Map<String,String> map = new HashMap<>();
                // Concatenating with an empty string turns a missing extra into the text "null".
                // The two express values are non-empty here because canApply passed.
                map.put("id", ""+afterSaleNum);
                map.put("express_no", ""+expressNumber);
                map.put("express", ""+expressCompany);
                // order_type is fixed to SELF_MANAGEMENT, and the phone comes from MemberUtils
                // rather than from user input.
                map.put("order_type", "SELF_MANAGEMENT");
                map.put("customer_phone", MemberUtils.fetchMobile());
                map.put("shop_code", shopCode);


                ServiceManger.getInstance().oleAfterSaleSendBack(new Gson().toJson(map), new BaseRequestCallback<OleBaseResponse>() {
                    @Override
                    public void onSuccess(OleBaseResponse response) {
                        // Success needs both a response and state 200; subscribers for the string
                        // "event_edit_express_info" are notified before this screen closes.
                        if(response != null && response.getState_code() == 200) {
                            Toast.makeText(OleEditExpressInfoActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("event_edit_express_info");
                            finish();
                        }else if(response != null) {
                            Toast.makeText(OleEditExpressInfoActivity.this, "提交失败:" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(OleEditExpressInfoActivity.this, "提交失败:服务异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // The base callback's own failure handling runs before the toast that
                        // shows the error text.
                        super.onFailed(errorMsg);
                        Toast.makeText(OleEditExpressInfoActivity.this,"提交失败:"+errorMsg,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Runs once after setup so the button starts with the disabled background, since both
        // fields are still null.
        switchButton();
    }

    private void switchButton(){

        if(!TextUtils.isEmpty(expressNumber) && !TextUtils.isEmpty(expressCompany) ){
            canApply = true;
        }else{
            canApply = false;
        }
        if(canApply){
            submit.setBackgroundResource(R.drawable.bg_910_shape);
        }else{
            submit.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }

    }


}
