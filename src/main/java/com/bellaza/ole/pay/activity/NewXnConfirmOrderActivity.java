/*
 * Confirms a single order for an activity whose id arrives in the launching intent, then opens
 * payment. On start it requests an order token for that id. It fills the name, three price labels
 * and image from the reply, and keeps the token and price in fields. The submit button sends that
 * token to create the order. On success it posts a cart refresh event and shows a pay popup with
 * the new order id and the stored price. Pay outcomes come back either through onActivityResult
 * for request code 10 or as PayResultEnum events, and each leads to a result screen with state 0
 * for success or 1 otherwise.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.model.XnGoodsInfoRequest;
import com.bellaza.ole.pay.model.OtherOrderInfoResponse;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.pay.unionpay.RSAUtil;
import com.bellaza.ole.supermarket.model.NewOrderInfoRequest;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewXnConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.order_confirm_goods_img)
    ImageView order_confirm_goods_img;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.info_price)
    TextView info_price;
    @BindView(R.id.tv_price_amount)
    TextView tv_price_amount;
    @BindView(R.id.confirm_order_amount)
    TextView confirm_order_amount;
    @BindView(R.id.confirm_order_submit_btn)
    Button confirm_order_submit_btn;
    /**
     * Request code matched in onActivityResult; results arriving with any other code are not
     * handled by this screen.
     */
    private int GO_UNION_PAY_REQUEST_CODE = 10;
    /**
     * Activity id read from the intent extra "id"; it stays null when the extra is absent, and
     * then no token request is made.
     */
    private String id;
    /**
     * Order token from the token reply; while it is null or empty the submit button does nothing,
     * so a click before that reply arrives sends no order.
     */
    private String token;
    /**
     * Price from the token reply parsed as a float, for example "12.5" gives 12.5f; it stays 0
     * when the reply carries no price, and it is the amount handed to the pay popup.
     */
    private float price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which writes into the bound text views and sets a
        // listener on the bound submit button.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initView();
        initData();
    }

    private void initView() {
        setBarTitle(R.string.confirm_order_title);
    }

    private void initData() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // The token request is only sent when an id was supplied; the submit listener below is set
        // either way.
        if(!StringUtils.isNullOrEmpty(id)){
            NewOrderInfoRequest request = new NewOrderInfoRequest();
            request.setActivity_id(id);
            ServiceManger.getInstance().getXnToken(new Gson().toJson(request), new BaseRequestCallback<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(String s) {
                    // The dialog is closed before parsing, so it goes away even when the parsing
                    // below throws.
                    dismissProgressDialog();
                    if (s != null) {
                        // Exceptions from parsing, from a missing data or coupon_activity object,
                        // or from a non-numeric price are caught and only printed, leaving the
                        // labels and token as they were.
                        try {
                            OtherOrderInfoResponse response = new Gson().fromJson(s, OtherOrderInfoResponse.class);
                            // Only state_code 200 counts as success; any other code shows the
                            // server message as a toast, where the "" prefix turns a null message
                            // into the text "null" instead of throwing.
                            if (response.getState_code() == 200) {
                                // The token is stored before the optional fields are read, so a
                                // reply lacking a name, price or image still enables submit.
                                token = response.getData().getToken();
                                if(!StringUtils.isNullOrEmpty(response.getData().getCoupon_activity().getActivity_reception_name())){
                                    names.setText(response.getData().getCoupon_activity().getActivity_reception_name());
                                }
                                if(!StringUtils.isNullOrEmpty(response.getData().getCoupon_activity().getPrice())){
                                    // The same price string is formatted the same way into all
                                    // three price labels.
                                    info_price.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(response.getData().getCoupon_activity().getPrice()).doubleValue()))));
                                    tv_price_amount.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(response.getData().getCoupon_activity().getPrice()).doubleValue()))));
                                    confirm_order_amount.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(response.getData().getCoupon_activity().getPrice()).doubleValue()))));
                                    // A non-numeric price already throws at the Double.valueOf
                                    // above, so price keeps its old value and the catch below
                                    // takes over.
                                    price = Float.valueOf(response.getData().getCoupon_activity().getPrice());
                                }
                                if(!StringUtils.isNullOrEmpty(response.getData().getCoupon_activity().getActivity_image())){
                                    Glide.with(NewXnConfirmOrderActivity.this).load(response.getData().getCoupon_activity().getActivity_image()).into(order_confirm_goods_img);
                                }
                            } else {
                                ToastUtil.showToast("" + response.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The progress dialog opens when the request starts.
                    showProgressDialog("请求中...",null);
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    // onSuccess, onFailed and onEnd each dismiss the dialog, so it closes
                    // whichever of them runs.
                    dismissProgressDialog();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    dismissProgressDialog();
                }
            });
        }
        confirm_order_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!StringUtils.isNullOrEmpty(token)){
                    XnGoodsInfoRequest xnRequest = new XnGoodsInfoRequest();
                    xnRequest.setToken(token);
                    // Apart from the token, the request always sends empty strings for the remark
                    // and delivery-time fields and false for pickup.
                    xnRequest.setOut_stock_remark("");
                    xnRequest.setPickup_status(false);
                    xnRequest.setPre_delivery_end_time("");
                    xnRequest.setPre_delivery_start_time("");
                    xnRequest.setRemark("");
                    ServiceManger.getInstance().createXnToken(new Gson().toJson(xnRequest), new BaseRequestCallback<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(String s) {
                            dismissProgressDialog();
                            if (s != null) {
                                try {
                                    OtherOrderInfoResponse response = new Gson().fromJson(s, OtherOrderInfoResponse.class);
                                    if (response.getState_code() == 200) {
                                        // This local id is the new order's id from the reply, and
                                        // it shadows the activity id field.
                                        String id = response.getData().getId();
                                        if(!StringUtils.isNullOrEmpty(id)){
                                            // The cart refresh event is posted as a plain String
                                            // before the popup opens, so it goes out whether or
                                            // not payment is then completed.
                                            EventBus.getDefault().post("event_refresh_cart");
                                            // The popup gets the new order id and the price saved
                                            // from the token reply, which is 0 if that reply had
                                            // no price.
                                            new NewPayPopupWindow(NewXnConfirmOrderActivity.this, id, price, true,false).showPopupWindow();
                                        }
                                    } else {
                                        ToastUtil.showToast("" + response.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showProgressDialog("请求中...",null);
                        }

                        @Override
                        public void onFailed(String msg) {
                            super.onFailed(msg);
                            dismissProgressDialog();
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            dismissProgressDialog();
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode:" + requestCode);
        Log.d("resultCode:" + resultCode);

        if (requestCode == GO_UNION_PAY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            /*
            * 支付控件返回字符串:
            * success、fail、cancel
            * 分别代表支付成功，支付失败，支付取消
            * */
            String msg = data.getExtras().getString("pay_result");
            if (msg.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    Log.v("银联支付回调数据：" + result);
                    // If result_data is not JSON or lacks sign or data, the JSONException is
                    // dropped and no result screen opens.
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        // 在手机端对返回数据验签
                        boolean ret = RSAUtil.verify(dataOrg, sign, "00");
                        if (ret == true) {
                            Log.i("银联用户支付成功！！！");
                            Intent intent = new Intent(this, PayStateActivity.class);
                            intent.putExtra("state", 0);
                            startActivity(intent);
                            // Finishing after starting the result screen removes this screen, so
                            // going back from the result does not return here.
                            finish();
                        } else {
                            Log.i("银联用户支付失败！！！");
                            Intent intent = new Intent(this, PayStateActivity.class);
                            intent.putExtra("state", 1);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    Intent intent = new Intent(this, PayStateActivity.class);
                    intent.putExtra("state", 1);
                    startActivity(intent);
                    finish();
                }
            } else if (msg.equalsIgnoreCase("fail")) {
                Log.i("银联支付失败！！！");
                Intent intent = new Intent(this, PayStateActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                finish();
            } else if (msg.equalsIgnoreCase("cancel")) {
                Log.i("银联用户取消了支付！！！");
                Intent intent = new Intent(this, PayStateActivity.class);
                intent.putExtra("state", 1);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Receives PayResultEnum events on the main thread with priority 100, so it runs before
     * lower-priority subscribers of the same event. Cancel and fail both forward with 1, success
     * forwards with 0, and any other value is ignored.
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum data) {
        Log.d("event---->" + data);
        if (data == PayResultEnum.PAY_CANCEL || data == PayResultEnum.PAY_FAIL) {
            PayResultUtils.getInstance().forword(this, 1);
        } else if (data == PayResultEnum.PAY_SUCCESS) {
            PayResultUtils.getInstance().forword(this, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        // The base activity uses this layout for the screen, and it must contain all six ids bound
        // above.
        return R.layout.activity_xn_order;
    }
}
