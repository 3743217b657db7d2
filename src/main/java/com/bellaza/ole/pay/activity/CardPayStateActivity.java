/*
 * Shows the result of a gift-card payment and, after a failure, sends the user back into paying
 * the order. onCreate binds views. initDate then reads state, price, orderid, payType and payName
 * from the launching Intent and sets up the success or failure layout, and initEvent wires the
 * clicks. On failure, initTime counts down three seconds on the order button and then, unless the
 * user already tapped it, starts payment itself: a mini-program jump for WECHAT_CMB_PAY, otherwise
 * processNewPayOpenOrder, which asks the server for pay parameters and hands them to Alipay or
 * WeChat.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.pay.model.PayBean;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.pay.wechat.WechatPay;
import com.bellaza.ole.pay.zfb.Pay;
import com.bellaza.ole.utils.OleConstants;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.WechatUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/*
  description: 礼品卡支付 ---支付结果
 */
public class CardPayStateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.im_pay_state)
    ImageView im_pay_state;
    @BindView(R.id.tx_pay_state)
    TextView tx_pay_state;
    @BindView(R.id.tv_statue)
    TextView tv_statue;
    @BindView(R.id.bt_back_to_shop)
    TextView bt_back_to_shop;
    @BindView(R.id.bt_back_to_home)
    TextView bt_back_to_home;
    @BindView(R.id.bt_back_to_order)
    TextView bt_back_to_order;

    /**
     * Read from the state extra. It stays -1 when that extra is absent, which leaves the layout as
     * inflated because initDate's switch has no case for it.
     */
    private int type = -1;//0支付成功  1支付失败
    /**
     * Set when the order button is tapped. The countdown's onComplete checks it so that payment is
     * not started a second time.
     */
    private boolean isReturn = false;
    /**
     * Created in initDate before initTime subscribes into it, and disposed in onDestroy, so the
     * countdown never touches views or starts payment after the activity is gone.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Starts true and is not reassigned in this class, so each failure branch of
     * processNewPayOpenOrder forwards to the result page.
     */
    private boolean isToResultActivity = true;  //是否需要发送支付结果;为false时，支付跳转APP 不调转到支付结果页面
    /**
     * These defaults are replaced in initDate by getStringExtra, which returns null for a missing
     * extra, so all four can be null afterwards.
     */
    private String price = "";
    private String orderid = "";
    private String payType = "";
    private String payName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_state_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDate writes into the bound views and title_name_tv, so it has to come after bind and
        // initTitleViews.
        ButterKnife.bind(this);
        initTitleViews();
        initDate();
        initEvent();
    }

    private void initDate() {
        compositeDisposable = new CompositeDisposable();
        type = getIntent().getIntExtra("state",-1);
        price = getIntent().getStringExtra("price");
        orderid = getIntent().getStringExtra("orderid");
        payType = getIntent().getStringExtra("payType");
        payName = getIntent().getStringExtra("payName");

        switch (type) {
            case 0:
                // Raised only on success and reset to false in onDestroy, so it stays set while
                // this success page lives.
                OleConstants.showMessge = true;
                //支付友盟统计
                UmengEventUtils.payOrder();
                // Posts the plain String pay_success on the default EventBus, so subscribers must
                // take a String event and compare its text.
                EventBus.getDefault().post("pay_success");
                title_name_tv.setText(getString(R.string.pay_success_hint));
                // In both handled states only the order button stays visible; the shop and home
                // buttons are hidden.
                bt_back_to_order.setVisibility(View.VISIBLE);
                bt_back_to_home.setVisibility(View.GONE);
                bt_back_to_shop.setVisibility(View.GONE);
                im_pay_state.setBackgroundResource(R.mipmap.img_pay_success);
                // Plain concatenation, e.g. payName X and price 12.50 give 跳转X12.50元.
                tx_pay_state.setText("跳转"+payName+price+"元");
                tv_statue.setText("礼品卡支付成功");
                break;
            case 1:
                title_name_tv.setText(getString(R.string.pay_fail_hint));
                bt_back_to_order.setVisibility(View.VISIBLE);
                bt_back_to_shop.setVisibility(View.GONE);
                bt_back_to_home.setVisibility(View.GONE);
                im_pay_state.setBackgroundResource(R.mipmap.img_pay_failed);
                tx_pay_state.setText(getString(R.string.pay_state_failed));
                tv_statue.setText(getString(R.string.pay_state_failed));
                // The failure line is hidden, which leaves tv_statue as the only text showing the
                // failure.
                tx_pay_state.setVisibility(View.GONE);
                // The countdown runs only in the failure case; the success page takes no automatic
                // action.
                initTime();
                break;
            default:
                break;
        }
    }

    /**
     * 请求支付参数并调起支付
     */
    private void processNewPayOpenOrder(){
        // A null payType, e.g. when the payType extra was not passed, gets only a failure toast
        // and sends no request.
        if (payType!=null){
            Map<String, String> param = new HashMap<>();
            // The request body is the JSON of this map, an object with the keys order_id and
            // payment_mode.
            param.put("order_id", orderid);
            param.put("payment_mode", payType);
            ServiceManger.getInstance().combo(new Gson().toJson(param), new BaseRequestCallback<String>() {
                @Override
                public void onSuccess(String mData) {
                    if (mData != null) {
                        // Any exception while parsing or reading the reply lands in the catch
                        // below with a 服务器异常 toast, including a 200 reply with no data object.
                        try {
                            PayBean payBea = new Gson().fromJson(mData, PayBean.class);
                            // Only state code 200 counts as success; any other code takes the
                            // failure branch.
                            if (200 == payBea.getState_code()){
                                PayBean.PayBeanData payBeanData = payBea.getData();
                                // Alipay is checked first, so when both parameter sets are present
                                // only Alipay is used. WeChat is tried only when the Alipay string
                                // is null or empty.
                                if (!TextUtils.isEmpty(payBeanData.getAli_pay_param())) {//支付宝
                                    Pay pay = new Pay(mContext, isToResultActivity);
                                    pay.pay(payBeanData.getAli_pay_param());
                                } else if (payBeanData.getWx_pay_param()!=null) {//微信
                                    // By default Gson writes characters such as = and & as unicode
                                    // escapes. Disabling HTML escaping keeps them literal in the
                                    // JSON passed to WechatPay.
                                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                                    WechatPay wechatPay = new WechatPay(mContext);
                                    wechatPay.pay(gson.toJson(payBeanData.getWx_pay_param()));
                                } else {//失败
                                    //跳转结果页
                                    if (isToResultActivity) {
                                        PayResultUtils.getInstance().forword(mContext, 1);
                                    }
                                    ToastUtil.showToast("数据解析错误");
                                }
                            }else{
                                //跳转结果页
                                if (isToResultActivity) {
                                    PayResultUtils.getInstance().forword(mContext, 1);
                                }
                                ToastUtil.showToast("数据解析错误");
                            }
                        }catch (Exception e){
                            //跳转结果页
                            if (isToResultActivity) {
                                PayResultUtils.getInstance().forword(mContext, 1);
                            }
                            ToastUtil.showToast("服务器异常");
                            e.printStackTrace();
                        }
                    } else {
                        //跳转结果页
                        if (isToResultActivity) {
                            PayResultUtils.getInstance().forword(mContext, 1);
                        }
                        ToastUtil.showToast("数据解析错误");
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onStart() {
                    // The progress dialog shown here is dismissed by onEnd, and onFailed also
                    // dismisses it.
                    mDialog.showProgressDialog("加载中...",null);
                }

                @Override
                public void onEnd() {
                    mDialog.dissmissDialog();
                }

                @Override
                public void onFailed(String msg) {
                    // Besides dismissing the dialog, the failure path toasts the server message
                    // and forwards to the result page with code 1, the same failure code every
                    // error branch above uses.
                    mDialog.dissmissDialog();
                    ToastUtil.showToast(msg);
                    //跳转结果页
                    if (isToResultActivity) {
                        PayResultUtils.getInstance().forword(mContext, 1);
                    }
                }
            });
        }else {
            ToastUtil.showToast("支付失败");
        }
    }

    private void initEvent() {
        title_back_layout.setOnClickListener(this);
        bt_back_to_shop.setOnClickListener(this);
        bt_back_to_home.setOnClickListener(this);
        bt_back_to_order.setOnClickListener(this);
    }

    //失败倒计时
    private void initTime() {
        // interval(0, 1 s) with take(4) emits 0 at once and then 1, 2 and 3 a second apart.
        // Mapping to 3 - n shows 3, 2, 1, 0 on the button, and the stream completes after about
        // three seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(4)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 3 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.e(TAG, "onSubscribe");
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Log.e(TAG, "aLong" + aLong);
                        // The remaining seconds are passed as a string argument to the
                        // back_to_order_pay format.
                        bt_back_to_order.setText(String.format(getString(R.string.back_to_order_pay), aLong + ""));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged, so the button keeps its last count and no
                        // payment starts.
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete");
                        if (!isReturn) {
                            bt_back_to_order.setText("去支付");
                            // Automatic payment after the countdown uses the same WECHAT_CMB_PAY
                            // split as a tap on the order button in onClick.
                            if(TextUtils.equals("WECHAT_CMB_PAY", payType)){
                                WechatUtil.jumpOlePayMiniApp(orderid, "SELF_MANAGEMENT");
                            }else{
                                processNewPayOpenOrder();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // compositeDisposable is created in initDate, so this check covers a destroy before that
        // has run.
        if (compositeDisposable!=null){
            compositeDisposable.dispose();
        }
        // Resets the flag raised on a successful payment so it does not outlive this page.
        OleConstants.showMessge = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_layout://返回
                finish();
                break;
            case R.id.bt_back_to_shop://返回购物
                // MainActivity receives an index extra: 2 for the shop button and 0 for home.
                // initDate hides both of these buttons for states 0 and 1.
                startActivityWithAnim(new Intent(this, MainActivity.class).putExtra("index", 2));
                break;
            case R.id.bt_back_to_home://返回首页
                startActivityWithAnim(new Intent(this, MainActivity.class).putExtra("index", 0));
                break;
            case R.id.bt_back_to_order://支付
                // Marks that the user started payment, which stops the countdown's onComplete from
                // starting it again; the countdown still keeps updating the button text.
                isReturn = true;
                if(TextUtils.equals("WECHAT_CMB_PAY", payType)){
                    WechatUtil.jumpOlePayMiniApp(orderid, "SELF_MANAGEMENT");
                }else{
                    processNewPayOpenOrder();
                }
                break;
        }
    }
}
