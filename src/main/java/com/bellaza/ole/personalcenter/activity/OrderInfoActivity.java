package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The order detail screen the order list, the payment window and order links open (extras "id",
 * the order alias code, and "status", the list tab's status code). It is the same screen as
 * HistoryOrderInfoActivity on the same layout, which loads and shows the order and runs its
 * buttons; this class adds the rows of the newer layout (cancel / refund times, pickup time,
 * packaging fee, delivery coupon, points, amount still to pay) that the older reply does not fill,
 * so they stay hidden.
 *
 * ButterKnife applies OrderInfoActivity_ViewBinding to this class, which binds no click handlers
 * and not every view of the parent, so the parent's own binding is applied as well.
 */
public class OrderInfoActivity extends HistoryOrderInfoActivity {

    LinearLayout llCancelAbort;
    LinearLayout llCancelTime;
    LinearLayout llDeliveryCoupon;
    LinearLayout llPackageFee;
    LinearLayout llPickupTime;
    LinearLayout llPreDeliveryTime;
    LinearLayout llRefundSuccessTime;
    LinearLayout ll_point;
    RelativeLayout rl_need_pay;
    ScrollView scrollView;
    TextView tvCancelAbort;
    TextView tvCancelTime;
    TextView tvDeliveryCoupon;
    TextView tvDeliveryDateTitle;
    TextView tvDeliveryStoreTitle;
    TextView tvPackageFee;
    TextView tvPickupTime;
    TextView tvPreDeliveryTime;
    TextView tvRefundSuccessTime;
    TextView tvSoldOut;
    TextView tvTip;
    TextView tx_add;
    TextView tx_need_pay;
    TextView tx_point;
    TextView tx_point_desc;

    private HistoryOrderInfoActivity_ViewBinding parentBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentBinding = new HistoryOrderInfoActivity_ViewBinding(this, getWindow().getDecorView());
        hideNewerRows();
    }

    private void hideNewerRows() {
        View[] rows = {llCancelAbort, llCancelTime, llDeliveryCoupon, llPackageFee, llPickupTime,
                llPreDeliveryTime, llRefundSuccessTime, ll_point, rl_need_pay, tvSoldOut, tvTip};
        for (View row : rows) {
            if (row != null) {
                row.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (parentBinding != null) {
            parentBinding.unbind();
            parentBinding = null;
        }
        super.onDestroy();
    }
}
