/*
 * Shows a paid or unpaid result by toggling one set of views. showPaid and showUnpaid each set the
 * title, the image, the status text and which of the four buttons appear. onCreate picks one of
 * them from the intent's state. A later success event can switch an unpaid page to paid, once. The
 * static showMessge flag is raised when the paid view appears and lowered on destroy. Each
 * navigation button opens another screen and finishes this one; back just finishes.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.utils.OleConstants;
import com.bellaza.ole.utils.UmengEventUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  description: 支付结果
 */
/**
 * Shows the result of an order payment: "state" 0 paid, 1 not paid. While a payment is open
 * (OleConstants.isPay) BaseActivity polls the order state from this screen; a paid answer arrives
 * as PayResultEnum.PAY_SUCCESS and turns the page into the paid one.
 */
public class PayStateActivity extends BaseActivity {
    ImageView im_pay_state;
    TextView tx_pay_state;
    TextView tv_statue;
    TextView bt_back_to_shop;
    TextView bt_back_to_home;
    TextView bt_back_to_order;
    TextView bt_back_to_pay;

    /** Pays the order again with the method chosen before. */
    public interface OnConfimClickListerners {
        void onPay();
    }

    /**
     * Stays -1 for a missing or unknown state; then onCreate falls to default and changes no view.
     */
    private int type = -1;//0支付成功  1支付失败

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initEvent();
        type = getIntent().getIntExtra("state", -1);
        switch (type) {
            case 0:
                showPaid();
                break;
            case 1:
                showUnpaid();
                break;
            default:
                break;
        }
    }

    private void showPaid() {
        // Set here rather than only in onCreate, so a late success event also marks the page paid
        // and the type check then ignores any further success.
        type = 0;
        // Set while the page shows a paid order, so the order-state poll posts no second success.
        OleConstants.showMessge = true;
        //支付友盟统计
        UmengEventUtils.payOrder();
        // Posted as a String event, so it reaches subscribers that take String. The type guard in
        // onDataSynEvent keeps this page from posting it twice.
        EventBus.getDefault().post("pay_success");
        title_name_tv.setText(getString(R.string.pay_success_hint));
        im_pay_state.setBackgroundResource(R.mipmap.img_pay_success);
        tv_statue.setText(getString(R.string.pay_success_hint));
        tx_pay_state.setVisibility(View.GONE);
        bt_back_to_order.setVisibility(View.VISIBLE);
        bt_back_to_home.setVisibility(View.VISIBLE);
        bt_back_to_shop.setVisibility(View.VISIBLE);
        bt_back_to_pay.setVisibility(View.GONE);
    }

    private void showUnpaid() {
        // The unpaid view keeps the order and retry buttons and hides home and shop. It touches
        // neither showMessge nor type.
        title_name_tv.setText(getString(R.string.pay_fail_hint));
        im_pay_state.setBackgroundResource(R.mipmap.img_pay_failed);
        tv_statue.setText(getString(R.string.pay_fail_hint));
        tx_pay_state.setText(getString(R.string.pay_state_failed));
        tx_pay_state.setVisibility(View.VISIBLE);
        bt_back_to_order.setVisibility(View.VISIBLE);
        bt_back_to_pay.setVisibility(View.VISIBLE);
        bt_back_to_home.setVisibility(View.GONE);
        bt_back_to_shop.setVisibility(View.GONE);
    }

    private void initEvent() {
        title_back_layout.setOnClickListener(this);
        bt_back_to_shop.setOnClickListener(this);
        bt_back_to_home.setOnClickListener(this);
        bt_back_to_order.setOnClickListener(this);
        bt_back_to_pay.setOnClickListener(this);
    }

    /** The order-state poll found the order paid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum result) {
        // Only a success arriving while the page is not yet paid redraws it; any other result, or
        // a repeated success, is ignored.
        if (result == PayResultEnum.PAY_SUCCESS && type != 0) {
            showPaid();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared whenever the page is destroyed, whichever view it showed.
        OleConstants.showMessge = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_layout://返回
                finish();
                break;
            case R.id.bt_back_to_shop://返回购物
                // The index extra chooses the tab MainActivity opens: 2 here, 0 for the home
                // button.
                startActivityWithAnim(new Intent(this, MainActivity.class).putExtra("index", 2));
                finish();
                break;
            case R.id.bt_back_to_home://返回首页
                startActivityWithAnim(new Intent(this, MainActivity.class).putExtra("index", 0));
                finish();
                break;
            case R.id.bt_back_to_order://查看订单
                startActivityWithAnim(new Intent(this, MyOrderActivity.class));
                finish();
                break;
            case R.id.bt_back_to_pay://重新支付: 待付款订单
                // Passes position 1 so the order list opens on that tab. The plain order button
                // omits it and gets the default tab.
                startActivityWithAnim(new Intent(this, MyOrderActivity.class).putExtra("position", 1));
                finish();
                break;
            default:
                break;
        }
    }
}
