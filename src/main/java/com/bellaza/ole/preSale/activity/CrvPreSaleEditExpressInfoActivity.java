/*
 * Lets the user enter the return express number and company for an after-sale order and submit
 * them. onCreate reads the order identifiers from the intent, binds the views, and attaches text
 * watchers that store the trimmed input and call switchButton, which sets canApply and the submit
 * background. A submit tap is ignored until both inputs are non-empty. Otherwise the values go to
 * crvPreSaleSendBack, and a response with state code 0 posts an event string on the default
 * EventBus and closes the screen.
 */
package com.bellaza.ole.preSale.activity;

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

//修改快递单号
public class CrvPreSaleEditExpressInfoActivity extends BaseActivity {

    @BindView(R.id.ed_express_num)
    EditText ed_express_num;
    @BindView(R.id.ed_express_company)
    EditText ed_express_company;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * True only when both trimmed inputs are non-empty; switchButton recomputes it on every text
     * change, and the submit handler reads it.
     */
    boolean canApply = false;
    //售后单id
    private String afterSaleNum;
    /**
     * Taken from the "orderType" extra, 0 when the extra is absent.
     */
    private int orderType;
    private String shopId;

    /**
     * Trimmed text of the two inputs; each stays null until the user first edits the matching
     * field, and switchButton treats null as empty.
     */
    private String expressNumber;
    private String expressCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crv_pre_sale_edit_express_info_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listeners below are attached, since it fills ed_express_num,
        // ed_express_company and submit.
        ButterKnife.bind(this);
        afterSaleNum = getIntent().getStringExtra("afterSaleNum");
        shopId = getIntent().getStringExtra("shopId");
        orderType = getIntent().getIntExtra("orderType",0);

        initTitleViews();
        initBackButton();

        ed_express_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input made only of spaces counts as empty: "  " becomes "" and
                // keeps submit disabled.
                expressNumber = editable.toString().trim();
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

        submit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Taps while submit shows the disabled background do nothing, and no message is
                // shown.
                if(!canApply) return;

                // Each value becomes a String by concatenation with "", so an orderType of 2 is
                // sent as "2".
                Map<String, String> params = new HashMap<>();
                params.put("aftersaleId", afterSaleNum+"");   //售后单id
                params.put("expressOrderNumber", expressNumber+""); //寄回快递单号
                params.put("express", expressCompany+"");   //快递公司名称
                params.put("shopId",shopId+"");
                params.put("orderType",orderType+"");

                ServiceManger.getInstance().crvPreSaleSendBack(params, new BaseRequestCallback<CrvBaseResponseData>(){
                    @Override
                    public void onSuccess(CrvBaseResponseData data) {
                        // Only state code 0 counts as success; any other code shows the server
                        // message and keeps the screen open for another attempt.
                        if(data.getStateCode()==0) {
                            Toast.makeText(CrvPreSaleEditExpressInfoActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            // Posts a plain String event, so a subscriber must match this exact
                            // text to react to the change.
                            EventBus.getDefault().post("event_edit_pre_sale_express_info");
                            finish();
                        } else {
                            Toast.makeText(CrvPreSaleEditExpressInfoActivity.this,"提交失败:"+data.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request's Disposable through addDisposable from
                        // BaseActivity.
                        addDisposable(d);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The base failure handling runs first, then the message is shown with the
                        // same "提交失败:" prefix used for a non-zero state code.
                        super.onFailed(msg);
                        Toast.makeText(CrvPreSaleEditExpressInfoActivity.this,"提交失败:"+msg,Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });

        // Sets the initial look: both inputs are still null, so canApply starts false and submit
        // gets the disabled background.
        switchButton();
    }

    /**
     * Derives canApply from the two stored inputs and sets submit's background to match. Number
     * "SF1" with company "" gives false and bg_dbdbdb_bg_shape; with both filled it gives true and
     * bg_910_shape.
     */
    private void switchButton() {

        if(TextUtils.isEmpty(expressNumber) || TextUtils.isEmpty(expressCompany )){
            canApply = false;
        } else {
            canApply = true;
        }
        if (canApply) {
            submit.setBackgroundResource(R.drawable.bg_910_shape);
        } else {
            submit.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }
    }

}
