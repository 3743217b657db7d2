/*
 * Reuses the history order detail screen for one order, replacing its layout, its detail request
 * and its pick-up code screen. After the layout is inflated, HistoryOrderInfoActivity_ViewBinding
 * runs against the window, so the parent's view fields point at this layout's views. onCreate
 * wires the cancel and after-sale buttons; both read orderData only when clicked, so they act on
 * whatever order the parent has loaded by then. cancelOrder is public and static and needs only a
 * Context and a callback, so it does not depend on this activity's state.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.historyorder.activity.HistoryOrderInfoActivity;
import com.bellaza.ole.historyorder.activity.HistoryOrderInfoActivity_ViewBinding;
import com.bellaza.ole.personalcenter.model.OleOrderDetailResponse;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.TimerTextView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail of a self-run order (extra "id", the order id of the order list). It is the history
 * order detail on the newer layout, loaded through orderDetail into the same reply; it adds the
 * cancel and after-sale buttons of a self-run order.
 *
 * ButterKnife applies OrderInfoActivity_ViewBinding to the fields below; the parent's code reads
 * its own fields, which its binding fills once the layout is set.
 */
public class OrderInfoActivity extends HistoryOrderInfoActivity {

    RelativeLayout titleBackLayout, kfLayout, rl_pre_sale_tag, rl_copy, rl_need_pay;
    LinearLayout titleLayout, userInfo, physicalInfoLayout, tkLayout, llDeliveryCoupon, llPreDeliveryTime,
            llCancelTime, llPickupTime, llPackageFee, ddLayout, yhqLayout, jfLayout, yskLayout, spLayout, yfLayout,
            zfsjLayout, bzLayout, fpLayout, djzfLayout, wkzfLayout, fhsjLayout, llCancelAbort, llRefundSuccessTime,
            wcsjLayout, qzLayout, djLayout, wkLayout, jygbLayout, llDelivery, ll_point;
    /**
     * qxddBtn and fqshBtn are the fields this class uses itself: the cancel button and the
     * after-sale button, wired in onCreate and shown or hidden in setButtonState.
     */
    TextView statusConetent, statusTime, orderId, userName, userPhone, userAddress, physicalBrief, physicalTime,
            tyContent, ddContent, tvDeliveryCoupon, tvPreDeliveryTime, tvCancelTime, tvPickupTime, tvPackageFee,
            yhqContent, jfContent, yskContent, spContent, yfContent, sfkContent, xdsjContent, zfsjContent, bzContent,
            fqshBtn, yjfgBtn, cksh_btn, pjddBtn, bddhBtn, qxddBtn, zfwkBtn, sqtkBtn, fpContent, djzfContent,
            wkzfContent, fhsjContent, wcsjContent, tvCancelAbort, tvRefundSuccessTime, djContent, wkContent,
            jygbContent, tvSpellStatus, tvConfirm, tvPieceTips, tvEllipsis, tvDeliveryStore, tvDeliveryDate,
            bnInvoice, pickUpCode, chqxBtn, tx_order_type, tvDeliveryStoreTitle, tvDeliveryDateTitle, tx_point,
            tx_point_desc, tx_add, tx_need_pay, tvSoldOut, tvTip;
    ImageView statusIcon, userIcon, physicalIcon, tkxxTitle, ivHead1, ivHead2, ivHead3;
    ImageButton physicalInfo;
    MyListView infoList;
    TimerTextView tvSpellTimer;
    ScrollView scrollView;

    @Override
    protected int getLayoutId() {
        // Layout used in place of the parent's; the view binding in setContentView must find every
        // id it expects in it.
        return R.layout.activity_order_info;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views exist only after the layout is inflated, so the binding must run after
        // super.setContentView and not before.
        super.setContentView(layoutResID);
        // The binding object is not kept, so unbind is never called on it; the fields keep their
        // views for the life of the activity.
        new HistoryOrderInfoActivity_ViewBinding(this, getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The buttons are expected to be bound by the time super.onCreate returns, since the
        // listeners below are set on them directly.
        super.onCreate(savedInstanceState);
        qxddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is recorded before the confirmation dialog opens, so it is counted even
                // if the member then backs out.
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_cancel_order", "取消订单");
                cancelOrder(mContext, orderData.getOrder_id(), new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after the server confirms the cancellation; the detail screen
                        // closes instead of showing the order in its old state.
                        finish();
                    }
                });
            }
        });
        fqshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_after_sales", "发起售后");
                // The after-sale screen gets the order id and shop code of the loaded order under
                // the extras "orderId" and "shop_code".
                startActivity(new Intent(mContext, NewApplyAfterSaleActivity.class)
                        .putExtra("orderId", orderData.getOrder_id()).putExtra("shop_code", orderData.getShop_code()));
            }
        });
    }

    @Override
    protected void loadDetail(String id, BaseRequestCallback<OleOrderDetailResponse> callback) {
        // Only the request changes; the parent's callback receives the same OleOrderDetailResponse
        // as for a history order.
        ServiceManger.getInstance().orderDetail(id, callback);
    }

    @Override
    protected void setButtonState() {
        // The parent sets the other buttons first. The after-sale button shows only when the flag
        // is exactly "Y"; any other value, including null, hides it.
        super.setButtonState();
        fqshBtn.setVisibility("Y".equals(orderData.getOrder_button().getShow_after_sale_button()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPickUpCode(String orderId, String orderType) {
        // Opens this screen's own pick-up code page, passing the order id and type as "order_id"
        // and "order_type".
        startActivity(new Intent(mContext, OlePickupCodeActivity.class)
                .putExtra("order_id", orderId).putExtra("order_type", orderType));
    }

    /** Asks first, then cancels the self-run order; done runs once the server has cancelled it. */
    public static void cancelOrder(final Context context, final String orderId, final Runnable done) {
        // Nothing is sent until the member confirms; choosing cancel just closes the dialog.
        new CustomDiaglog(context, context.getString(R.string.cancle_order_quest), context.getString(R.string.cancel),
                context.getString(R.string.confirm)).setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                ServiceManger.getInstance().orderCancellation(orderId, "", new BaseRequestCallback<OleBaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(OleBaseResponse result) {
                        // Success needs a non-null reply with state code 200; any other code
                        // counts as failure even though onSuccess was called.
                        if (result != null && result.getState_code() == 200) {
                            ToastUtil.showToast(R.string.cancle_order_success);
                            // Posts the plain string "user_center_reload" on the default EventBus,
                            // so any subscriber for String events can refresh.
                            EventBus.getDefault().post("user_center_reload");
                            // done runs only on success, so the caller's follow-up, such as
                            // closing the detail screen, never happens after a refused
                            // cancellation.
                            done.run();
                        } else {
                            // Shows the server's message when there is one, otherwise the generic
                            // failure text; a null reply also takes the generic text.
                            ToastUtil.showToast(result == null || TextUtils.isEmpty(result.getMessage())
                                    ? context.getString(R.string.cancle_order_failed) : result.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onCanleClick() {
            }
        }).show();
    }
}
