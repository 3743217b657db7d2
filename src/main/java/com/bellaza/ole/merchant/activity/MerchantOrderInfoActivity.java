/*
 * Shows one order's details on screen and offers the actions the server allows for that order.
 * onCreate reads the order id from the "id" extra and calls getInfo. A successful getInfo response
 * is stored in orderInfo and drawn by resetInfoView, which sets amounts, addresses, timestamps,
 * logistics, buttons and the product list from the order status. Click handlers read orderInfo and
 * mOrderID when they fire, so they act on the latest response. Several events fetch the order
 * again through getInfo and redraw the whole screen: the payment countdown ending, a successful
 * cancel, and two EventBus tags.
 */
package com.bellaza.ole.merchant.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.merchant.adapter.MerchantOrderInfoListAdapter;
import com.bellaza.ole.merchant.model.ExpressInfoBean;
import com.bellaza.ole.merchant.model.MerchantInvoiceInfoResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderDetailResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantOrderInfoActivity extends BaseActivity {
    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.title_back_layout)
    RelativeLayout titleBackLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.rl_copy)
    RelativeLayout rl_copy;
    @BindView(R.id.tv_spell_status)
    TextView tvSpellStatus;
    @BindView(R.id.tv_spell_timer)
    TimerTextView tvSpellTimer;

    @BindView(R.id.status_conetent)
    TextView statusConetent;
    @BindView(R.id.status_time)
    TextView statusTime;
    @BindView(R.id.status_icon)
    ImageView statusIcon;

    @BindView(R.id.physical_icon)
    ImageView physicalIcon;
    @BindView(R.id.physical_brief)
    TextView physicalBrief;
    @BindView(R.id.physical_time)
    TextView physicalTime;
    @BindView(R.id.pickUpCode)
    TextView pickUpCode;
    @BindView(R.id.physical_info)
    ImageButton physicalInfo;
    @BindView(R.id.physical_info_layout)
    LinearLayout physicalInfoLayout;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_info)
    LinearLayout userInfo;
    @BindView(R.id.bnInvoice)
    TextView bnInvoice;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.bz_content)
    TextView bzContent;
    @BindView(R.id.bz_layout)
    LinearLayout bzLayout;
    @BindView(R.id.dd_content)
    TextView ddContent;
    @BindView(R.id.dd_layout)
    LinearLayout ddLayout;
    @BindView(R.id.yf_content)
    TextView yfContent;
    @BindView(R.id.yf_layout)
    LinearLayout yfLayout;
    @BindView(R.id.yhq_content)
    TextView yhqContent;
    @BindView(R.id.yhq_layout)
    LinearLayout yhqLayout;
    @BindView(R.id.jf_content)
    TextView jfContent;
    @BindView(R.id.jf_layout)
    LinearLayout jfLayout;
    @BindView(R.id.ysk_content)
    TextView yskContent;
    @BindView(R.id.ysk_layout)
    LinearLayout yskLayout;
    @BindView(R.id.sfk_content)
    TextView sfkContent;
    @BindView(R.id.sp_content)
    TextView spContent;
    @BindView(R.id.sp_layout)
    LinearLayout spLayout;
    @BindView(R.id.yfq_layout)
    LinearLayout yfqLayout;
    @BindView(R.id.spyh_content)
    TextView spyh_content;
    @BindView(R.id.yfq_content)
    TextView yfq_content;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.xdsj_content)
    TextView xdsjContent;
    @BindView(R.id.wcsj_content)
    TextView wcsjContent;
    @BindView(R.id.wcsj_layout)
    LinearLayout wcsjLayout;
    @BindView(R.id.fhsj_content)
    TextView fhsjContent;
    @BindView(R.id.fhsj_layout)
    LinearLayout fhsjLayout;
    @BindView(R.id.zfsj_content)
    TextView zfsjContent;
    @BindView(R.id.zfsj_layout)
    LinearLayout zfsjLayout;
    @BindView(R.id.djzf_content)
    TextView djzfContent;
    @BindView(R.id.djzf_layout)
    LinearLayout djzfLayout;
    @BindView(R.id.jygb_content)
    TextView jygbContent;
    @BindView(R.id.jygb_layout)
    LinearLayout jygbLayout;
    @BindView(R.id.info_list)
    MyListView infoList;
    @BindView(R.id.ty_content)
    TextView tyContent;
    @BindView(R.id.tkxx_title)
    ImageView tkxxTitle;
    @BindView(R.id.wk_content)
    TextView wkContent;
    @BindView(R.id.wk_layout)
    LinearLayout wkLayout;
    @BindView(R.id.wkzf_content)
    TextView wkzfContent;
    @BindView(R.id.wkzf_layout)
    LinearLayout wkzfLayout;
    @BindView(R.id.tk_layout)
    LinearLayout tkLayout;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.dj_content)
    TextView djContent;
    @BindView(R.id.qz_layout)
    LinearLayout qzLayout;
    @BindView(R.id.bddh_btn)
    TextView bddhBtn;
    @BindView(R.id.tx_order_type)
    TextView tx_order_type;
    @BindView(R.id.bt_sqtk)
    TextView sqtkBtn;
    @BindView(R.id.yjfg_btn)
    TextView yjfgBtn;
    @BindView(R.id.chqx_btn)
    TextView chqxBtn;
    @BindView(R.id.cksh_btn)
    TextView cksh_btn;
    @BindView(R.id.fqsh_btn)
    TextView fqshBtn;
    @BindView(R.id.pjdd_btn)
    TextView pjddBtn;
    @BindView(R.id.qxdd_btn)
    TextView qxddBtn;
    @BindView(R.id.zfwk_btn)
    TextView zfwkBtn;

    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    @BindView(R.id.iv_head3)
    ImageView ivHead3;
    @BindView(R.id.tv_piece_tips)
    TextView tvPieceTips;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;
    @BindView(R.id.tv_delivery_store)
    TextView tvDeliveryStore;
    @BindView(R.id.tv_ellipsis)
    TextView tvEllipsis;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.layout_spell_status)
    LinearLayout layoutSpellStatus;

    /**
     * Holds at most one running countdown, for unpaid orders; startCountDownTime replaces it and
     * onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Built again on every resetInfoView call, each time on the same dataList.
     */
    private MerchantOrderInfoListAdapter mAdapter;
    /**
     * Backing list for the adapter; resetInfoView clears it and refills it with the order's
     * products first, then its after-sale products.
     */
    private List<MerchantOrderInfo.ProductsBean> dataList = new ArrayList<>();
    /**
     * Stays null until the first successful detail response; each later successful fetch replaces
     * it.
     */
    private MerchantOrderInfo orderInfo;

    /**
     * Order id from the launching intent; all fetches, the invoice request and the cancel request
     * use it.
     */
    private String mOrderID;
    /**
     * Set again each time the invoice request returns a non-empty order number.
     */
    private String invoiceUrl;
    /**
     * Created on the first cancel tap and reused; each tap attaches a fresh listener to it.
     */
    private CustomDiaglog customDiaglog;
    /**
     * Page key shared by the page start/end statistics in onResume/onPause and by every click
     * event on this screen.
     */
    private final String pageName = "pageview_order_detail";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mOrderID = getIntent().getStringExtra("id");
        // Without an id nothing is fetched, so the views keep their layout defaults and orderInfo
        // stays null.
        if (!StringUtils.isNullOrEmpty(mOrderID)) {
            getInfo(mOrderID);
        }
        initListenter();
        rl_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order number only exists after a response, so copying before one arrives
                // does nothing.
                if (orderInfo != null) {
                    copyLink(orderInfo.getOrderNumber());
                }
            }
        });
        //设置状态栏颜色
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag must be added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.c_cfc7A8));
    }

    /**
     * Wires each click handler once. Handlers read fields when clicked rather than when wired, so
     * a refetch needs no rewiring.
     */
    private void initListenter() {

        bnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UmengEventUtils.electronicInvoice(getString(R.string.event_pagename_order_detail));
                getInvoiceInfo();
            }
        });

        infoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        //取消订单
        qxddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current order id; the dialog's confirm handler sends it in the cancel
                // request.
                showAlterDiaglo(mOrderID);
                OleStatService.onEvent(mContext, pageName,
                        "order_click_cancel_order", "取消订单");
            }
        });

        //拨打电话
        bddhBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and waits for the user,
                // so no call permission is needed.
                call("400-000-0000");
                //统计
                OleStatService.onEvent(mContext, pageName,
                        "order_click_dial", "拨打客服电话");
            }
        });

        //评价订单
        pjddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OleStatService.onEvent(mContext, pageName,
                        "order_click_appraise_order", "评价订单");
                // The whole order object goes in as an extra, so MerchantOrderInfo must be
                // Serializable or Parcelable for putExtra to accept it.
                startActivity(new Intent(MerchantOrderInfoActivity.this, MerchantOrderCommentActivity.class).putExtra("orderData", orderInfo));
            }
        });

        zfwkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the payment popup for this order id with the payable amount converted to a
                // Float; the two boolean flags are fixed for this screen.
                new NewPayPopupWindow(MerchantOrderInfoActivity.this, orderInfo.getId(), Float.valueOf(orderInfo.getPayableAmount()), false, true).showPopupWindow();
            }
        });

        //一键复购
        yjfgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计
                UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_order_detail), statusConetent.getText().toString());
                OleStatService.onEvent(mContext, pageName,
                        "order_click_repurchase", "一键复购");
                // Falls back to the after-sale list when the order has no regular products. For
                // example, an order with an empty product list and two after-sale items re-buys
                // those two items.
                List<MerchantOrderInfo.ProductsBean> productList = orderInfo.getProducts();
                if (productList == null || productList.size() == 0) {
                    productList = orderInfo.getAfterSaleProducts();
                }
                // Stops only when both lists are missing. An empty but non-null after-sale list
                // still goes out as an empty JSON array.
                if (productList == null) {
                    return;
                }

                // Each product becomes one map with goodsId, number (its quantity) and settlement
                // fixed at 0. Gson serializes the list as a JSON array of such objects, one per
                // product.
                List<Map<String, Object>> list = new ArrayList<>();
                for (MerchantOrderInfo.ProductsBean product : productList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsId", product.getId());
                    map.put("number", product.getQuantity());
                    map.put("settlement", 0);
                    list.add(map);
                }

                ServiceManger.getInstance().addGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
                    @Override
                    public void onSuccess(CrvBaseResponseData data) {
                        // Chooses the toast in priority order: stateCode 0 means success, then the
                        // server's msg, then err_msg, then a generic server-error text.
                        if (data != null && data.getStateCode() == 0) {
                            ToastUtil.showToast(R.string.add_car_success);
                        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                            ToastUtil.showToast(data.getMsg());
                        } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                            ToastUtil.showToast(data.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                        // Fires after every response that reaches onSuccess, including a non-zero
                        // stateCode, so the cart screen refreshes either way; onFailed skips it.
                        EventBus.getDefault().post("event_refresh_cart");
                    }

                    @Override
                    public void onFailed(String t) {
                        ToastUtil.showToast("加入购物车失败！");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });


            }
        });
//查看物流
        physicalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logistics need the loaded order and its status name, so the tap does nothing
                // before the first response.
                if (orderInfo != null) {
                    startActivityWithAnim(new Intent(MerchantOrderInfoActivity.this, MerchantOrderLogisticsDetailsActivity.class).putExtra("data", orderInfo).putExtra("orderState", orderInfo.getOrderStatusName()));
                }
            }
        });
        kfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //统计客服点击
                UmengEventUtils.contact(getString(R.string.event_product_detail));
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
            }
        });
        titleBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void call(String number) {
        // The tel: scheme makes the dial intent carry the number as a phone URI.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
    /**
     * Requests the order detail with orderId as its only parameter. The callback shows a progress
     * dialog on start and hides it on end or failure, and it registers the request's disposable
     * with the activity.
     */
    private void getInfo(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        ServiceManger.getInstance().getCrvOrderDetail(params, new BaseRequestCallback<MerchantOrderDetailResponseData>() {
            @Override
            public void onSuccess(MerchantOrderDetailResponseData data) {
                // Logs the full response serialized back to JSON.
                Log.d(new Gson().toJson(data));
                // A response with a non-zero stateCode or no data leaves the screen and orderInfo
                // unchanged and shows no message.
                if (data != null && data.getStateCode() == 0 && data.getData() != null) {
                    MerchantOrderInfo bean = data.getData();
                    // orderInfo is assigned before the redraw, so callbacks created in
                    // resetInfoView see the new order.
                    orderInfo = bean;
                    resetInfoView(bean);
                }
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String t) {
                dismissProgressDialog();
                ToastUtil.showToast(t);
            }
        });
    }

    /**
     * Runs again on every refetch, so it must leave no state from the previous order status. It
     * fills fixed texts, hides every optional row and button, re-shows buttons from server flags,
     * and then applies per-status rules.
     */
    private void resetInfoView(final MerchantOrderInfo bean) {

        if (bean != null) {
            statusConetent.setText(bean.getOrderStatusName());
            tx_order_type.setText(bean.getStoreName());
            // Amounts are printed exactly as the bean returns them after the currency sign; for
            // example, a product amount of 12.5 shows as ¥12.5. Discount rows get a leading minus.
            ddContent.setText("¥" + bean.getProductAmount());
            yfContent.setText("¥" + bean.getFreightFee());
            yhqContent.setText("-¥" + bean.getCouponPaymentValue());
            yfq_content.setText("-¥" + bean.getFreightFeeDiscount());
            jfContent.setText("-¥" + bean.getPointPaymentValue());
            yskContent.setText("-¥" + bean.getGiftAmount());
            sfkContent.setText("¥" + bean.getPayableAmount());
            spyh_content.setText("-¥" + bean.getGoodsDiscountAmount());

            orderId.setText("订单号: " + bean.getOrderNumber());
            // Concatenating with "" turns the value into a String, so setText takes it as text; a
            // null value shows as the word null.
            xdsjContent.setText(bean.getOrderCreateTime() + "");


            // The out-of-stock note is set only when non-empty, so a later response without one
            // leaves the earlier text in place.
            if (!TextUtils.isEmpty(bean.getOutStockRemark())) { //缺货留言信息
                tvSoldOut.setText(bean.getOutStockRemark());
            }
            bzContent.setText(TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark()); //买家留言信息

            userName.setText(bean.getReceiverName() + "");
            userPhone.setText(bean.getMobile() + "");
            userAddress.setText(bean.getAddress() + "");

            // Only the first express entry is shown, taken as the latest tracking line; its
            // element is cast to ExpressInfoBean.
            if (bean != null && bean.getExpressInfoList() != null && bean.getExpressInfoList().size() > 0) {
                physicalBrief.setText(((ExpressInfoBean) bean.getExpressInfoList().get(0)).getContext());
                physicalTime.setText(((ExpressInfoBean) bean.getExpressInfoList().get(0)).getTime());
            }

            // Resets optional rows and action buttons before the status logic. Without this, rows
            // or buttons shown for an earlier status would stay visible after a refetch.
            // Repurchase is the one button left visible by default.
            jygbLayout.setVisibility(View.GONE);
            djzfLayout.setVisibility(View.GONE);
            wkzfLayout.setVisibility(View.GONE);
            zfsjLayout.setVisibility(View.GONE);
            fhsjLayout.setVisibility(View.GONE);
            wcsjLayout.setVisibility(View.GONE);
            bnInvoice.setVisibility(View.GONE);
            sqtkBtn.setVisibility(View.GONE);
            yjfgBtn.setVisibility(View.VISIBLE);
            chqxBtn.setVisibility(View.GONE);
            cksh_btn.setVisibility(View.GONE);
            fqshBtn.setVisibility(View.GONE);
            pjddBtn.setVisibility(View.GONE);
            qxddBtn.setVisibility(View.GONE);
            zfwkBtn.setVisibility(View.GONE);

            // These server flags decide the invoice, cancel, pay and comment buttons, whatever the
            // order status is.
            if (bean.isCanInvoice()) {
                bnInvoice.setVisibility(View.VISIBLE);
            }
            if (bean.isCancelable()) {
                qxddBtn.setVisibility(View.VISIBLE);
            }
            if (bean.isPayable()) {
                zfwkBtn.setVisibility(View.VISIBLE);
            }
            if (bean.isCommentable()) {
                pjddBtn.setVisibility(View.VISIBLE);
            }


            // Tells the adapter whether to offer after-sale actions; it is false for statuses 1, 7
            // and 8 and for any unknown status.
            boolean showAfterSellView = true;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusConetent.getLayoutParams();
            // Default top margin of 2dp for the status text; statuses 7 and 8 set it to 0, and it
            // is applied once after the switch.
            layoutParams.topMargin = DisplayUtil.dip2px(this, 2);
            switch (bean.getOrderStatus()) {
                case 1:// 待付款
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_dfkzt));
                    statusTime.setVisibility(View.VISIBLE);
                    // Only unpaid orders (status 1) start the cancel countdown.
                    startCountDownTime(bean);

                    showAfterSellView = false;
                    break;
                // Case 2 has no break, so it continues into case 3. The icon set here is then
                // replaced by case 3's icon, and the payment time row is shown. On screen, status
                // 2 ends up looking the same as status 3.
                case 2: // 已付款 -> 预售订单待付款
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_dfkzt));
                case 3: // 待发货
                    physicalInfoLayout.setVisibility(View.GONE);
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + bean.getPaymenyTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_dfhzt));
                    break;
                case 4://待收货
                    // Status 4 shows the logistics row only when there is at least one express
                    // entry; the row's click handler opens the logistics detail.
                    if (bean.getExpressInfoList() != null && bean.getExpressInfoList().size() > 0) {
                        physicalInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        physicalInfoLayout.setVisibility(View.GONE);
                    }
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + bean.getPaymenyTime());
                    fhsjLayout.setVisibility(View.VISIBLE);
                    fhsjContent.setText("" + bean.getDeliveryTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_dpjzt));
                    break;
                case 5://待评价
                    // This visible setting is overridden at once by the check below, so the final
                    // visibility depends only on whether the express list is non-empty.
                    physicalInfoLayout.setVisibility(View.VISIBLE);
                    if (bean.getExpressInfoList() != null && bean.getExpressInfoList().size() > 0) {
                        physicalInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        physicalInfoLayout.setVisibility(View.GONE);
                    }
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + bean.getPaymenyTime());
                    fhsjLayout.setVisibility(View.VISIBLE);
                    fhsjContent.setText("" + bean.getDeliveryTime());
                    wcsjLayout.setVisibility(View.VISIBLE);
                    wcsjContent.setText("" + bean.getReceivedTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_ddywc));
                    break;
                case 6://订单完成(已评价)
                    // Status 6 hides logistics even when express entries exist, but it shows all
                    // three timestamps.
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_ddywc));
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + bean.getPaymenyTime());
                    fhsjLayout.setVisibility(View.VISIBLE);
                    fhsjContent.setText("" + bean.getDeliveryTime());
                    wcsjLayout.setVisibility(View.VISIBLE);
                    wcsjContent.setText("" + bean.getReceivedTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_ddywc));
                    break;
                case 7://交易关闭
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_gb));
                    // Closed orders drop the extra margin and hide the yhq, yfq, jf and ysk
                    // discount rows. The spyh and freight rows stay visible.
                    layoutParams.topMargin = 0;
                    yhqLayout.setVisibility(View.GONE);
                    yfqLayout.setVisibility(View.GONE);
                    jfLayout.setVisibility(View.GONE);
                    yskLayout.setVisibility(View.GONE);
                    showAfterSellView = false;
                    break;
                // Status 8 is handled like 7 but also shows the same timeout text that appears
                // when the unpaid countdown runs out.
                case 8:
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(MerchantOrderInfoActivity.this, R.drawable.ic_gb));
                    layoutParams.topMargin = 0;
                    yhqLayout.setVisibility(View.GONE);
                    yfqLayout.setVisibility(View.GONE);
                    jfLayout.setVisibility(View.GONE);
                    yskLayout.setVisibility(View.GONE);
                    statusTime.setVisibility(View.VISIBLE);
                    statusTime.setText("逾时未支付，自动取消");
                    showAfterSellView = false;
                    break;
                default:
                    showAfterSellView = false;
                    break;
            }
            // The margin was changed on the existing params object, so they are set back on the
            // view for the change to take effect.
            statusConetent.setLayoutParams(layoutParams);

            //订单产品列表
            List<MerchantOrderInfo.ProductsBean> productList = bean.getProducts();

            //售后产品列表
            List<MerchantOrderInfo.ProductsBean> afterSaleProductList = bean.getAfterSaleProducts();

            // Tags each row with its origin so the adapter's callback can tell them apart. For
            // example, 2 products and 1 after-sale item give dataList entries 0 and 1 with
            // afterSale false, and entry 2 with afterSale true.
            if (productList != null) {
                for (MerchantOrderInfo.ProductsBean productsBean : productList) {
                    productsBean.setAfterSale(false);
                }
            }

            if (afterSaleProductList != null) {
                for (MerchantOrderInfo.ProductsBean productsBean : afterSaleProductList) {
                    productsBean.setAfterSale(true);
                }
            }
            // Clears the list before refilling it, so a refetch does not append duplicates of the
            // previous rows.
            dataList.clear();
            if (productList != null) {
                dataList.addAll(productList);
            }
            if (afterSaleProductList != null) {
                dataList.addAll(afterSaleProductList);
            }
            // A new adapter is built on the shared dataList each time, carrying the current
            // showAfterSellView value.
            mAdapter = new MerchantOrderInfoListAdapter(this, dataList, showAfterSellView);
            mAdapter.setCallback(new MerchantOrderInfoListAdapter.ApplyAfterSaleCallback() {
                @Override
                public void onApplyAfterSaleCallBack(MerchantOrderInfo.ProductsBean product, boolean isAfter) {
                    // For an after-sale row, opens its detail screen with the after-sale id and
                    // shop id as strings. For a regular row, opens the apply screen with the whole
                    // order; the final bean parameter lets the callback capture it.
                    if (isAfter) {
                        Intent intent = new Intent(MerchantOrderInfoActivity.this, MerchantAfterSaleDetailActivity.class);
                        intent.putExtra("param0", "" + product.getAfterSaleId());
                        intent.putExtra("param1", "" + orderInfo.getShopId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MerchantOrderInfoActivity.this, MerchantApplyAfterSaleActivity.class);
                        intent.putExtra("data", bean);
                        startActivity(intent);
                    }

                }
            });
            infoList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 订单待付款的超时倒计时
     */
    private void startCountDownTime(MerchantOrderInfo orderInfoData) {
        // Cancels any earlier timer so repeated fetches never leave two countdowns updating
        // statusTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A remaining time of zero or less shows the timeout text at once and starts no timer.
        if (orderInfoData.getRemainingTimeOfOrderCancel() <= 0) {
            statusTime.setVisibility(View.VISIBLE);
            statusTime.setText("逾时未支付，自动取消");
            return;
        }
        // CountDownTimer works in milliseconds, so the remaining time is read as milliseconds and
        // the timer ticks every 1000 ms. For example, 90000 gives about 90 ticks, each showing the
        // formatted time left.
        countDownTimer = new CountDownTimer(orderInfoData.getRemainingTimeOfOrderCancel(), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String mm = DateTimeUtil.formatMines(millisUntilFinished);

                statusTime.setText("还有" + mm);
            }

            @Override
            public void onFinish() {
                statusTime.setVisibility(View.VISIBLE);
                statusTime.setText("逾时未支付，自动取消");
                // When time runs out, the order is fetched again so the screen shows the status
                // the server now reports.
                getInfo(mOrderID);
            }
        };
        countDownTimer.start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechant_order_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or refetch runs against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        initStatusBar();
    }

    /**
     * Fetches invoice data for mOrderID. On stateCode 0 with data, it builds the invoice page
     * address from orderNo, resouce and token query parameters and opens it in WebActivity. An
     * empty orderNo opens nothing, and any other response shows its msg in a toast.
     */
    private void getInvoiceInfo() {
        ServiceManger.getInstance().getInvoiceInfo(mOrderID, new BaseRequestCallback<MerchantInvoiceInfoResponseData>() {
            @Override
            public void onSuccess(MerchantInvoiceInfoResponseData data) {
                if (data.getStateCode() == 0 && data.getData() != null) {
                    String orderNo = data.getData().getOrderNo();
                    String resouce = data.getData().getResouce();
                    String token = data.getData().getToken();
                    if (!TextUtils.isEmpty(orderNo)) {
                        invoiceUrl = "https://invoice.example/index.html?orderNo=" + orderNo + "&resouce=" + resouce + "&token=" + token;
                        Intent intent = new Intent(MerchantOrderInfoActivity.this, WebActivity.class);
                        intent.putExtra("url", invoiceUrl);
                        intent.putExtra("title", "开具发票");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(MerchantOrderInfoActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

    /**
     * The parameter shadows the field of the same name. Replacing the listener on every call makes
     * the reused dialog always act on the id passed in this time.
     */
    private void showAlterDiaglo(final String mOrderID) {

        if (customDiaglog == null) {
            customDiaglog = new CustomDiaglog(this, getString(R.string.cancle_order_quest), getString(R.string.cancel), getString(R.string.confirm));
        }
        customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                //统计取消取消点击
                OleStatService.onEvent(mContext, pageName,
                        "order_click_return_order", "取消取消订单");
                // Dismisses only when the dialog is on screen, so a second cancel tap causes no
                // dismiss call on a hidden dialog.
                if (customDiaglog != null && customDiaglog.isShowing()) {
                    customDiaglog.dismiss();
                }
            }

            @Override
            public void OnConfimClick() {
                //统计确定取消点击
                OleStatService.onEvent(mContext, pageName,
                        "order_click_affirm_cancel", "确定取消订单");
                Map<String, String> params = new HashMap<>();
                params.put("orderId", mOrderID);
                // The request body is the JSON object {"orderId": id} built from the map.
                ServiceManger.getInstance().cancelCrvOrder(new Gson().toJson(params), new BaseRequestCallback<CrvBaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog(R.string.waiting);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(CrvBaseResponseData data) {
                        if (data != null) {
                            if (data.getStateCode() == 0) {
                                //友盟统计
                                UmengEventUtils.cancelOrder(getString(R.string.event_pagename_order_detail));

                                // On success it refetches, shows a toast, posts the refresh tag so
                                // the order list reloads, and closes this screen.
                                getInfo(mOrderID);
                                ToastUtil.showToast(R.string.cancle_order_success);
                                EventBus.getDefault().post("refresh_merchant_order_list");
                                finish();
                            } else {
                                // A non-zero stateCode shows only a generic failure toast; the
                                // server's message is not used.
                                ToastUtil.showToast(R.string.cancle_order_failed);
                            }
                        } else {
                            ToastUtil.showToast("数据解析失败");
                        }
                    }
                });
            }
        });
        customDiaglog.show();
    }

    @Override
    public void eventBus(String tag) {
        super.eventBus(tag);
        // A new appraisal refetches only when an id exists. An after-sale application refetches
        // without checking the id.
        if ("order_appraise_add_success".equals(tag)) {
            if (!StringUtils.isNullOrEmpty(mOrderID)) {
                getInfo(mOrderID);
            }
        } else if ("merchant_apply_after_sales_success".equals(tag)) {
            getInfo(mOrderID);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-view record that onResume starts, so each visible period is counted once.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }

    private void copyLink(String link) {
        // Copies the order number and then confirms with a toast; with a null number the toast
        // still shows.
        CopyToClipboard(this, link);
        Toast.makeText(this,"单号已复制到粘贴板",Toast.LENGTH_SHORT).show();

    }

    /**
     * Static so any context can use it. It takes the content clipboard service and puts the text
     * on it with the plain-text setText call.
     */
    public static void CopyToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
    }
}
