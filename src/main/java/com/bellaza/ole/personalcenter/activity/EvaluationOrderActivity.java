/*
 * Shows the order's products, takes a service rating and an opinion, and posts them as one JSON
 * body through ServiceManger.orderComment. onCreate reads the order and the edit flag, fills the
 * product rows, preselects the nice rating and enables or locks the inputs; the submit button,
 * shown only in edit mode, is the one path to submit. The request's disposable goes to the base
 * activity, its start and end drive the progress dialog, and a success reply finishes the screen
 * after broadcasting an event on EventBus.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.personalcenter.model.OrderItem;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Rates a finished order: the service (nice or bad) and a free-text opinion, with the order's
 * products listed above. "orderData" is the order; "isEditMode" is false when the order was already
 * rated, and the form is then read-only.
 */
public class EvaluationOrderActivity extends BaseActivity {

    @BindView(R.id.ll_product_item)
    LinearLayout ll_product_item;
    @BindView(R.id.radio_evalua)
    RadioGroup radio_evalua;
    @BindView(R.id.rb_service_nice)
    RadioButton rb_service_nice;
    @BindView(R.id.rb_service_bad)
    RadioButton rb_service_nomal;
    @BindView(R.id.rb_service_nomal)
    RadioButton rb_service_bad;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.bt_applay)
    Button bt_applay;

    private OrderData orderData;
    private boolean isEditMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("订单评价");
        }
        initBackButton();
        // May be null when the extra is absent; showProducts and submit both return early in that
        // case.
        orderData = (OrderData) getIntent().getSerializableExtra("orderData");
        // Defaults to true, so a caller that passes no flag gets an editable form.
        isEditMode = getIntent().getBooleanExtra("isEditMode", true);
        showProducts();
        // Preselecting nice means serviceLevel always has a value, even if the user never touches
        // the group.
        rb_service_nice.setChecked(true);
        // Disabling a RadioGroup does not disable its child buttons, so each button is also
        // disabled below.
        radio_evalua.setEnabled(isEditMode);
        rb_service_nice.setEnabled(isEditMode);
        rb_service_nomal.setEnabled(isEditMode);
        rb_service_bad.setEnabled(isEditMode);
        et_feedback.setEnabled(isEditMode);
        // With the button gone in read-only mode, submit cannot be reached from this screen.
        bt_applay.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        bt_applay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void showProducts() {
        // Clearing first keeps a repeated call from adding the same rows twice.
        ll_product_item.removeAllViews();
        if (orderData == null || orderData.getItems() == null) {
            return;
        }
        // Converts 10 dp to pixels for the current screen, e.g. 30 px at a density of 3.0.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (Object item : orderData.getItems()) {
            // Every element of getItems() must be an OrderItem, or this cast throws.
            OrderItem orderItem = (OrderItem) item;
            TextView name = new TextView(this);
            name.setPadding(padding, padding, padding, padding);
            name.setText(orderItem.getProductName() + "  x" + orderItem.getAmount());
            ll_product_item.addView(name);
        }
    }

    private void submit() {
        if (orderData == null) {
            return;
        }
        String feedback = et_feedback.getText().toString().trim();
        // An opinion is required only when rb_service_nomal is checked; with any other choice an
        // empty opinion is sent as an empty string.
        if (rb_service_nomal.isChecked() && TextUtils.isEmpty(feedback)) {
            ToastUtil.showToast("请填写您的意见");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderData.getOrderAliasCode());
        // Any choice other than rb_service_nice is sent as "bad".
        params.put("serviceLevel", rb_service_nice.isChecked() ? "nice" : "bad");
        params.put("content", feedback);
        // Product ids follow the order of the items, and the list is sent empty when the order has
        // no items.
        List<String> productIds = new ArrayList<>();
        if (orderData.getItems() != null) {
            for (Object item : orderData.getItems()) {
                productIds.add(((OrderItem) item).getProductId());
            }
        }
        params.put("productIds", productIds);
        // Gson turns the map into a JSON object with productIds as an array, and that string is
        // the request body.
        ServiceManger.getInstance().orderComment(new Gson().toJson(params), new BaseRequestCallback<CrvBaseResponseData>() {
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
            public void onSuccess(CrvBaseResponseData data) {
                // Only state code 0 counts as success; a null reply or any other code shows the
                // failure toast and leaves the form open for another try.
                if (data != null && data.getStateCode() == 0) {
                    ToastUtil.showToast("订单评价成功");
                    // Posts a plain string event on the default EventBus for any subscriber that
                    // listens for it.
                    EventBus.getDefault().post("order_appraise_add_success");
                    finish();
                } else {
                    ToastUtil.showToast("订单评价失败");
                }
            }
        });
    }
}
