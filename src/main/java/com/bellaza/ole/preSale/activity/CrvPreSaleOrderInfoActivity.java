/*
 * Shows the detail of one pre-sale order, named by the "id" intent extra, and offers the actions
 * that order allows. onCreate binds the views and requests the detail with getInfo. Each
 * successful response is stored in orderInfo and drawn by resetInfoView, which hides the optional
 * rows and buttons and then reopens them from the order's flags, status code and delivery mode.
 * The button handlers read that stored orderInfo to cancel, pay the balance, show a pickup code,
 * rate, reorder, open the invoice page or open logistics, so they expect a detail to have loaded
 * first. For an unpaid order a CountDownTimer shows the time left and reloads the detail when it
 * runs out; cancelling, a new rating and an after-sale application also lead to a reload.
 */
package com.bellaza.ole.preSale.activity;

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
import com.bellaza.ole.merchant.model.MerchantInvoiceInfoResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.order.activity.NewPickupCodeActivity;
import com.bellaza.ole.order.model.PickUpCodeResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.preSale.adapter.CrvPreSaleOrderInfoListAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderDetailResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderItem;
import com.bellaza.ole.preSale.model.ExpressInfoBean;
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

/**
 * Server calls go through ServiceManger with BaseRequestCallback. Most of them hand their
 * Disposable to addDisposable in onSubscribe, and many pair showProgressDialog with
 * dismissProgressDialog.
 */
public class CrvPreSaleOrderInfoActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_back_layout)
    RelativeLayout titleBackLayout;
    @BindView(R.id.bnInvoice)
    TextView bnInvoice;
    @BindView(R.id.tx_order_type)
    TextView tx_order_type;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.status_icon)
    ImageView statusIcon;
    @BindView(R.id.status_time)
    TextView statusTime;
    @BindView(R.id.cksh_btn)
    TextView cksh_btn;
    @BindView(R.id.fqsh_btn)
    TextView fqshBtn;
    @BindView(R.id.pjdd_btn)
    TextView pjddBtn;
    @BindView(R.id.status_conetent)
    TextView statusConetent;
    @BindView(R.id.info_list)
    MyListView infoList;
    @BindView(R.id.dd_layout)
    LinearLayout ddLayout;
    @BindView(R.id.jygb_layout)
    LinearLayout jygbLayout;
    @BindView(R.id.jygb_content)
    TextView jygbContent;
    @BindView(R.id.jf_layout)
    LinearLayout jfLayout;
    @BindView(R.id.ysk_layout)
    LinearLayout yskLayout;
    @BindView(R.id.yhq_layout)
    LinearLayout yhqLayout;
    @BindView(R.id.yfq_layout)
    LinearLayout yfqLayout;
    @BindView(R.id.yf_layout)
    LinearLayout yfLayout;
    @BindView(R.id.sp_layout)
    LinearLayout spLayout;
    @BindView(R.id.sp_content)
    TextView spContent;
    @BindView(R.id.tk_layout)
    LinearLayout tkLayout;
    @BindView(R.id.ty_content)
    TextView tyContent;
    @BindView(R.id.wk_layout)
    LinearLayout wkLayout;
    @BindView(R.id.wk_content)
    TextView wkContent;
    @BindView(R.id.qz_layout)
    LinearLayout qzLayout;
    @BindView(R.id.bddh_btn)
    TextView bddhBtn;
    @BindView(R.id.chqx_btn)
    TextView chqxBtn;
    @BindView(R.id.qxdd_btn)
    TextView qxddBtn;
    @BindView(R.id.zfwk_btn)
    TextView zfwkBtn;
    @BindView(R.id.bt_sqtk)
    TextView sqtkBtn;
    @BindView(R.id.yjfg_btn)
    TextView yjfgBtn;

    @BindView(R.id.pickUpCode)
    TextView pickUpCode;
    /**
     * Backing list handed to each new adapter in resetInfoView. It is cleared and refilled on
     * every render, with regular products first and after-sale products after them.
     */
    private List<CrvPreSaleOrderInfo.ProductsBean> dataList = new ArrayList<>();
    private CrvPreSaleOrderInfoListAdapter mAdapter;

    /**
     * Order id taken from the launching intent; reused by every reload, by the cancel request and
     * by the invoice lookup.
     */
    private String mOrderID;
    /**
     * Invoice page address built in getInvoiceInfo; it is written only there.
     */
    private String invoiceUrl;

    @BindView(R.id.dd_content)
    TextView ddContent;
    @BindView(R.id.yf_content)
    TextView yfContent;
    @BindView(R.id.yhq_content)
    TextView yhqContent;
    @BindView(R.id.jf_content)
    TextView jfContent;   //积分
    @BindView(R.id.ysk_content)
    TextView yskContent;    //预售款
    @BindView(R.id.sfk_content)
    TextView sfkContent;
    @BindView(R.id.spyh_content)
    TextView spyh_content;
    @BindView(R.id.yfq_content)
    TextView yfq_content;


    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.tv_delivery_store)
    TextView tvDeliveryStore;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;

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
    @BindView(R.id.physical_info)
    ImageButton physicalInfo;
    @BindView(R.id.physical_icon)
    ImageView physicalIcon;
    @BindView(R.id.physical_brief)
    TextView physicalBrief;
    @BindView(R.id.physical_time)
    TextView physicalTime;

    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.dj_content)
    TextView djContent;

    @BindView(R.id.wkzf_layout)
    LinearLayout wkzfLayout;
    @BindView(R.id.wkzf_content)
    TextView wkzfContent;

    @BindView(R.id.djzf_layout)
    LinearLayout djzfLayout;
    @BindView(R.id.djzf_content)
    TextView djzfContent;

    @BindView(R.id.zfsj_layout)
    LinearLayout zfsjLayout;
    @BindView(R.id.zfsj_content)
    TextView zfsjContent;

    @BindView(R.id.fhsj_layout)
    LinearLayout fhsjLayout;
    @BindView(R.id.fhsj_content)
    TextView fhsjContent;

    @BindView(R.id.wcsj_layout)
    LinearLayout wcsjLayout;
    @BindView(R.id.wcsj_content)
    TextView wcsjContent;

    @BindView(R.id.xdsj_content)
    TextView xdsjContent;


    @BindView(R.id.bz_layout)
    LinearLayout bzLayout;
    @BindView(R.id.bz_content)
    TextView bzContent;

    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.physical_info_layout)
    LinearLayout physicalInfoLayout;
    @BindView(R.id.tkxx_title)
    ImageView tkxxTitle;
    @BindView(R.id.rl_copy)
    RelativeLayout rl_copy;
    /**
     * Countdown for unpaid orders. startCountDownTime cancels any previous timer before creating a
     * new one, and onDestroy cancels it, so at most one is running.
     */
    CountDownTimer countDownTimer;
    /**
     * Cancel confirmation dialog, created on first use and reused afterwards.
     */
    private CustomDiaglog customDiaglog;
    /**
     * Latest order detail from getInfo. It is null until the first successful load, and it is read
     * by the button handlers and by the adapter setup in resetInfoView.
     */
    private CrvPreSaleOrderInfo orderInfo;

    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    @BindView(R.id.iv_head3)
    ImageView ivHead3;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_ellipsis)
    TextView tvEllipsis;
    @BindView(R.id.tv_piece_tips)
    TextView tvPieceTips;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;

    @BindView(R.id.tv_send_date)
    TextView tv_send_date;
    @BindView(R.id.layout_spell_status)
    LinearLayout layoutSpellStatus;
    @BindView(R.id.tv_spell_status)
    TextView tvSpellStatus;
    @BindView(R.id.tv_spell_timer)
    TimerTextView tvSpellTimer;
    @BindView(R.id.ll_send_data)
    LinearLayout ll_send_data;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_crv_pre_sale_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Without a non-empty id no request is made, so orderInfo stays null and the views keep
        // their layout defaults.
        mOrderID = getIntent().getStringExtra("id");
        if (!StringUtils.isNullOrEmpty(mOrderID)) {
            getInfo(mOrderID);
        }
        // Listeners are attached whether or not a load was started.
        initListenter();

        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying does nothing until a detail has loaded.
                if (orderInfo != null) {
                    copyLink(orderInfo.getOrderNumber());
                }
            }
        });

        //设置status_bar
        Window window = getWindow();
        // Window.setStatusBarColor takes effect only when this flag is set, so the flag is added
        // before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    private void initListenter() {
        bnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the invoice event, then asks the server for the invoice credentials; the
                // web page opens only from that response.
                UmengEventUtils.electronicInvoice(getString(R.string.event_pagename_order_detail));
                getInvoiceInfo();
            }
        });

        infoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        qxddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling goes through a confirmation dialog before any request is sent.
                showAlterDiaglo(mOrderID);
                OleStatService.onEvent(mContext,pageName,"order_click_cancel_order","取消订单");
            }
        });
        bddhBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                call("400-000-0000");
                OleStatService.onEvent(mContext,pageName,"order_click_dial","拨打客服电话");
            }
        });
        pjddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(mContext,pageName,"order_click_appraise_order","评价订单");
                // Passes the whole loaded order to the rating screen under "orderData"; eventBus
                // reloads this screen when "event_pre_sale_order_appraise_add_success" arrives.
                startActivity(new Intent(CrvPreSaleOrderInfoActivity.this, CrvPreSaleOrderCommentActivity.class).putExtra("orderData", orderInfo));
            }
        });
        zfwkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment popup for the balance, using the order id and the payable
                // amount converted with Float.valueOf.
                NewPayPopupWindow groupBuyDialog = new NewPayPopupWindow(
                        CrvPreSaleOrderInfoActivity.this,
                        orderInfo.getId(),
                        Float.valueOf(orderInfo.getPayableAmount()), false, true);
                groupBuyDialog.showPopupWindow();
            }
        });
        pickUpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickup-code flow takes a CrvPreSaleOrderItem, so the id, the order number
                // and each product of the loaded detail are copied field by field into that model.
                CrvPreSaleOrderItem orderItem = new CrvPreSaleOrderItem();
                orderItem.setId(orderInfo.getId());
                orderItem.setOrderNumber(orderInfo.getOrderNumber());
                List<CrvPreSaleOrderInfo.ProductsBean> products = orderInfo.getProducts();
                ArrayList<CrvPreSaleOrderItem.ProductsBean> productsBeans = new ArrayList<>();
                for (CrvPreSaleOrderInfo.ProductsBean product : products) {
                    CrvPreSaleOrderItem.ProductsBean productsBean = new CrvPreSaleOrderItem.ProductsBean();
                    productsBean.setProductName(product.getName());
                    productsBean.setPrice(product.getPrice());
                    productsBean.setProductId(product.getProductId());
                    productsBean.setQuantity(product.getQuantity());
                    productsBean.setSpuCode(product.getSpuCode());
                    productsBean.setGoodsImage(product.getImageUrl());
                    productsBean.setId(Long.valueOf(product.getId()));
                    productsBean.setExcutePrice(product.getExcutePrice());
                    productsBeans.add(productsBean);
                }
                orderItem.setOrderItems(productsBeans);
                // onPickUpCode opens the pickup-code screen only after the server accepts the
                // request.
                onPickUpCode(orderItem);
            }
        });
        yjfgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_order_detail), statusConetent.getText().toString());
                OleStatService.onEvent(mContext,pageName,"order_click_repurchase","一键复购");
                // Reorder uses the regular products and falls back to the after-sale products when
                // the regular list is null or empty.
                List<CrvPreSaleOrderInfo.ProductsBean> productsBeanList = orderInfo.getProducts();
                if (productsBeanList == null || productsBeanList.size() == 0) {
                    productsBeanList = orderInfo.getAfterSaleProducts();
                }
                // Each product becomes one cart entry map, and the list is sent as a JSON array;
                // two products give two objects, each with goodsId, number, settlement 0 and
                // activityId. goodsId comes from getId, not getProductId.
                List<Map<String, Object>> list = new ArrayList<>();
                for (CrvPreSaleOrderInfo.ProductsBean product : productsBeanList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsId", product.getId());
                    map.put("number", product.getQuantity());
                    map.put("settlement", 0);
                    map.put("activityId", product.getActivityId());
                    list.add(map);
                }

                ServiceManger.getInstance().preAddGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
                    @Override
                    public void onSuccess(CrvBaseResponseData data) {
                        // State code 0 means the goods were added. Otherwise the toast uses msg,
                        // then err_msg, then a generic server error text, in that order of
                        // preference.
                        if (data != null && data.getStateCode() == 0) {
                            ToastUtil.showToast(R.string.add_car_success);
                        } else {
                            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                                ToastUtil.showToast(data.getMsg());
                            } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                                ToastUtil.showToast(data.getErr_msg());
                            } else {
                                ToastUtil.showToast("服务器异常！");
                            }
                        }
                        // The cart refresh event is posted after any response that reaches
                        // onSuccess, whether or not the add succeeded.
                        EventBus.getDefault().post("event_refresh_cart");
                    }

                    // This subscription is not passed to addDisposable, unlike the other requests
                    // on this screen.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Request failures show a fixed add-to-cart failure text instead of
                        // errorMsg.
                        ToastUtil.showToast("加入购物车失败！");

                    }
                });
            }
        });
        physicalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logistics details need a loaded order; the status name is passed separately as
                // "orderState".
                if (orderInfo != null) {
                    startActivityWithAnim(new Intent(CrvPreSaleOrderInfoActivity.this, CrvPreSaleOrderLogisticsDetailsActivity.class).putExtra("data", orderInfo).putExtra("orderState", orderInfo.getOrderStatusName()));
                }
            }
        });
        kfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.contact(getString(R.string.event_product_detail));

                // Customer service opens the message screen with no order data attached.
                startActivity(new Intent().setClass(mContext, MessageActivity.class));

            }
        });
        titleBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the pickup code for an order. It opens NewPickupCodeActivity with the same
     * orderItem only when the response envelope and its nested data both report state code 0. A
     * nested failure toasts the nested message. An outer failure toasts msg, then err_msg, then a
     * generic text. The progress dialog opened at the start is closed in onEnd.
     */
    public void onPickUpCode(final CrvPreSaleOrderItem orderItem) {
        showProgressDialog("", null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("orderId", orderItem.getId());

        ServiceManger.getInstance().getPickUpCode(params, new BaseRequestCallback<PickUpCodeResponseData>() {

            @Override
            public void onSuccess(PickUpCodeResponseData data) {
                // Two state codes are checked: the envelope's code and the one inside its data;
                // both must be 0.
                if (data.getStateCode() == 0 && data.getData() != null) {
                    if (data.getData().getStateCode() == 0) {
                        startActivity(new Intent(mContext, NewPickupCodeActivity.class).putExtra("order_item", orderItem));
                    } else {
                        ToastUtil.showToast(data.getData().getMsg());
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onEnd() {
                // Closes the dialog that was opened when this request started.
                dismissProgressDialog();
                super.onEnd();
            }
        });
    }

    /**
     * Builds a tel: URI from the given number and hands it to the dialer.
     */
    private void call(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Loads the order detail, always sending orderType "3" with the id. Only a response with state
     * code 0 and non-null data replaces orderInfo and redraws the screen; any other successful
     * response leaves the current view as it was.
     */
    private void getInfo(String ID) {
        Map<String, String> maps = new HashMap<>();
        maps.put("orderId", ID);
        maps.put("orderType", "3");
        ServiceManger.getInstance().getCrvPreSaleOrderDetail(maps, new BaseRequestCallback<CrvPreSaleOrderDetailResponseData>() {
            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CrvPreSaleOrderDetailResponseData data) {
                // Logs the whole response serialised as JSON.
                Log.d(new Gson().toJson(data));
                if (data != null && data.getStateCode() == 0 && data.getData() != null) {
                    CrvPreSaleOrderInfo orderInfo = data.getData();
                    // The field is set before resetInfoView runs because that method reads the
                    // field, not its parameter, to decide whether after-sale actions are allowed.
                    // Its adapter callback also reads the shop id and the pre-sale type from the
                    // field.
                    CrvPreSaleOrderInfoActivity.this.orderInfo = orderInfo;
                    resetInfoView(orderInfo);
                }

            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errorMsg) {
                // The dialog is closed here too, so a failure does not leave it showing.
                dismissProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });

    }

    /**
     * Draws one order detail; a null argument changes nothing. It fills the texts first, then
     * resets the optional rows and action buttons, then reopens them from the server flags, the
     * order status and the delivery mode, and finally rebuilds the product list adapter. Because
     * the buttons and time rows are reset first, a reload after a status change does not keep
     * buttons from the earlier state.
     */
    private void resetInfoView(CrvPreSaleOrderInfo resultBean) {

        if (resultBean != null) {
            statusConetent.setText(resultBean.getOrderStatusName());
            // The store name shown here is replaced below when the delivery mode is 1 to 4; any
            // other mode keeps the store name.
            tx_order_type.setText(resultBean.getStoreName());
            String tx_order_type = resultBean.getStoreName();

            // Delivery mode chooses the label: 1 express, 2 same-city, 3 nationwide, 4 self
            // pickup. For example, mode 4 shows the self-pickup label.
            switch (resultBean.getDeliveryModeId()) {
                case 1:
                    tx_order_type = "极速达";
                    break;
                case 2:
                    tx_order_type = "同城配";
                    break;
                case 3:
                    tx_order_type = "全国配";
                    break;
                case 4:
                    tx_order_type = "自提";
                    break;
            }
            this.tx_order_type.setText(tx_order_type);


            // 订单货款 运费 优惠券 积分抵现 预收款 实付款 门店优惠
            ddContent.setText("¥" + resultBean.getProductAmount());
            yfContent.setText("¥" + resultBean.getFreightFee());
            // Deductions (coupon, freight discount, points, gift amount and goods discount) get a
            // leading minus, so a coupon value of 5 shows as -¥5. Charges and the paid total carry
            // only the currency sign.
            yhqContent.setText("-" + "¥" + resultBean.getCouponPaymentValue());
            yfq_content.setText("-" + "¥" + resultBean.getFreightFeeDiscount());
            jfContent.setText("-" + "¥" + resultBean.getPointPaymentValue());
            yskContent.setText("-" + "¥" + resultBean.getGiftAmount());
            sfkContent.setText("¥" + resultBean.getPayableAmount());
            spyh_content.setText("-" + "¥" + resultBean.getGoodsDiscountAmount());
            orderId.setText("订单号: " + resultBean.getOrderNumber());

            xdsjContent.setText("" + resultBean.getOrderCreateTime());

            // The sold-out remark replaces the layout text only when the server sends a non-empty
            // one.
            if (!TextUtils.isEmpty(resultBean.getOutStockRemark())) {
                tvSoldOut.setText(resultBean.getOutStockRemark());
            }

            bzContent.setText(TextUtils.isEmpty(resultBean.getRemark()) ? "" : (resultBean.getRemark()));

            userName.setText("" + resultBean.getReceiverName());
            userPhone.setText("" + resultBean.getMobile());
            userAddress.setText("" + resultBean.getAddress());
            // Only the first express entry is shown, as the latest tracking line.
            if (resultBean.getExpressInfoList() != null && resultBean.getExpressInfoList().size() > 0) {
                physicalBrief.setText(((ExpressInfoBean) resultBean.getExpressInfoList().get(0)).getContext());
                physicalTime.setText(((ExpressInfoBean) resultBean.getExpressInfoList().get(0)).getTime());
            }

            // Reset step: every optional time row and every action button except reorder is
            // hidden. The flags and the status switch below then reopen the ones that apply.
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
            pickUpCode.setVisibility(View.GONE);

            // Server flags decide which actions appear, separately from the status code.
            if (resultBean.isCanInvoice()) {
                bnInvoice.setVisibility(View.VISIBLE);
            }

            if (resultBean.isCancelable()) {
                qxddBtn.setVisibility(View.VISIBLE);
            }

            if (resultBean.isPayable()) {
                zfwkBtn.setVisibility(View.VISIBLE);
            }

            if (resultBean.isCommentable()) {
                pjddBtn.setVisibility(View.VISIBLE);
            }
            if (resultBean.isPickUp()) {
                pickUpCode.setVisibility(View.VISIBLE);
            }


            // The layout params object is edited in place: a 2dp top margin by default and 0 for
            // statuses 7 and 8. It is applied once, after the switch.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) statusConetent.getLayoutParams();
            params.topMargin = DisplayUtil.dip2px(this, 2);

            // The send-date row starts hidden. The status switch may show it, and the
            // delivery-mode block further down sets it last.
            ll_send_data.setVisibility(View.GONE);
            // 根据订单状态设置不同订单状态对应的显示视图
            switch (resultBean.getOrderStatus()) {
                case 1: // 下单待付款
                    ll_send_data.setVisibility(View.VISIBLE);
                    tv_send_date.setText(resultBean.getPreStartDeliveryTime());
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfkzt));
                    statusTime.setVisibility(View.VISIBLE);
                    // Only status 1 starts the payment countdown.
                    startCountDownTime(resultBean);
                    break;
                case 2: // falls through to case 3
                    ll_send_data.setVisibility(View.VISIBLE);
                    tv_send_date.setText(resultBean.getPreStartDeliveryTime());
                    physicalInfoLayout.setVisibility(View.GONE);
                    // Status 2 runs these lines and then continues into case 3, which sets the
                    // icon again, so it ends with the same icon and rows as status 3.
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfkzt));
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + resultBean.getPaymenyTime());
                case 3: //已下单已付款
                    ll_send_data.setVisibility(View.VISIBLE);
                    tv_send_date.setText(resultBean.getPreStartDeliveryTime());
                    physicalInfoLayout.setVisibility(View.GONE);
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + resultBean.getPaymenyTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfhzt));

                    // A pending cancel review (serviceStatus 1) replaces the status name for
                    // statuses 2 and 3.
                    if (resultBean.getServiceStatus() == 1) {
                        statusConetent.setText("取消订单-待审核");
                    }
                    break;
                case 4:
                    // The logistics row appears only when there is at least one express entry.
                    if (resultBean.getExpressInfoList() != null && resultBean.getExpressInfoList().size() > 0) {
                        physicalInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        physicalInfoLayout.setVisibility(View.GONE);
                    }
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + resultBean.getPaymenyTime());
                    fhsjLayout.setVisibility(View.VISIBLE);
                    fhsjContent.setText("" + resultBean.getDeliveryTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dpjzt));
                    break;
                case 5: //完成
                case 6:
                    // The visibility set here is overwritten by the express-list check just below.
                    physicalInfoLayout.setVisibility(View.VISIBLE);
                    if (resultBean.getExpressInfoList() != null && resultBean.getExpressInfoList().size() > 0) {
                        physicalInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        physicalInfoLayout.setVisibility(View.GONE);
                    }
                    zfsjLayout.setVisibility(View.VISIBLE);
                    zfsjContent.setText("" + resultBean.getPaymenyTime());
                    fhsjLayout.setVisibility(View.VISIBLE);
                    fhsjContent.setText("" + resultBean.getDeliveryTime());

                    wcsjLayout.setVisibility(View.VISIBLE);
                    wcsjContent.setText("" + resultBean.getReceivedTime());
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_ddywc));
                    break;
                case 7: //已关闭状态
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_gb));
                    // Closed orders drop the status text margin and hide the coupon, freight
                    // discount, points and gift rows.
                    params.topMargin = 0;
                    yhqLayout.setVisibility(View.GONE);
                    yfqLayout.setVisibility(View.GONE);
                    jfLayout.setVisibility(View.GONE);
                    yskLayout.setVisibility(View.GONE);

                    break;
                case 8: //未支付订单取消
                    physicalInfoLayout.setVisibility(View.GONE);
                    statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_gb));
                    params.topMargin = 0;
                    yhqLayout.setVisibility(View.GONE);
                    yfqLayout.setVisibility(View.GONE);
                    jfLayout.setVisibility(View.GONE);
                    yskLayout.setVisibility(View.GONE);
                    // Status 8 shows the auto-cancel text directly, without starting a countdown.
                    statusTime.setVisibility(View.VISIBLE);
                    statusTime.setText("逾时未支付，自动取消");
                    break;
                default:
                    break;
            }

            // Self pickup shows the pickup store and date in place of the address and send date.
            // It also hides the shipping time row even if the status switch showed it.
            if (resultBean.getDeliveryModeId() == 4) { //自提订单
                llDelivery.setVisibility(View.VISIBLE);
                userInfo.setVisibility(View.GONE);
                ll_send_data.setVisibility(View.GONE);

                tvDeliveryStore.setText(resultBean.getShopName());
                // The pickup date is the same pre-start delivery time used for the send-date row,
                // reformatted by DateTimeUtil.dateFormatChina.
                tvDeliveryDate.setText(DateTimeUtil.dateFormatChina(resultBean.getPreStartDeliveryTime()));
                fhsjLayout.setVisibility(View.GONE);
            } else {
                userInfo.setVisibility(View.VISIBLE);

                // For delivered orders the send-date row follows the status code, overriding the
                // switch: shown for statuses up to 3 and hidden otherwise. For example, status 7
                // ends with it hidden.
                if (resultBean.getOrderStatus() <= 3) {
                    ll_send_data.setVisibility(View.VISIBLE);
                } else {
                    ll_send_data.setVisibility(View.GONE);
                }

                llDelivery.setVisibility(View.GONE);
            }

            // Applies the margin chosen above.
            statusConetent.setLayoutParams(params);

            List<CrvPreSaleOrderInfo.ProductsBean> products = resultBean.getProducts();
            List<CrvPreSaleOrderInfo.ProductsBean> afterSaleProducts = resultBean.getAfterSaleProducts();
            // Each product is marked as regular or after-sale, so the two groups stay
            // distinguishable once they are merged into one list.
            if (products != null) {
                for (CrvPreSaleOrderInfo.ProductsBean product : products) {
                    product.setAfterSale(false);
                }
            }

            if (afterSaleProducts != null) {
                for (CrvPreSaleOrderInfo.ProductsBean product : afterSaleProducts) {
                    product.setAfterSale(true);
                }
            }

            // dataList is the list handed to the adapter, so it is cleared and refilled rather
            // than replaced.
            dataList.clear();

            if (products != null) {
                dataList.addAll(products);
            }

            if (afterSaleProducts != null) {
                dataList.addAll(afterSaleProducts);
            }

            // Reads the field, which getInfo assigns just before calling this method.
            boolean isCanAfterSale = orderInfo.isCanAfterSale();
            // A new adapter is created on every render and replaces the old one on the list view.
            mAdapter = new CrvPreSaleOrderInfoListAdapter(this, dataList, isCanAfterSale);
            mAdapter.setCallback(new CrvPreSaleOrderInfoListAdapter.ApplyAfterSaleCallback() {
                @Override
                public void onApplyAfterSaleCallBack(CrvPreSaleOrderInfo.ProductsBean product, boolean isFirst) {
                    // When isFirst is true, opens the after-sale detail with the product's
                    // after-sale id, the shop id and the pre-sale type. Otherwise it opens the
                    // after-sale application screen with the whole order.
                    if (isFirst) {
                        Intent it = new Intent(CrvPreSaleOrderInfoActivity.this, CrvPreSaleAfterSaleDetailActivity.class);
                        it.putExtra("param0", "" + product.getAfterSaleId());
                        it.putExtra("param1", "" + orderInfo.getShopId());
                        it.putExtra("param2", orderInfo.getPreSaleType());
                        startActivity(it);
                    } else {
                        Intent it = new Intent(CrvPreSaleOrderInfoActivity.this, CrvPreSaleApplyAfterSaleActivity.class);
                        it.putExtra("data", resultBean);
                        startActivity(it);
                    }
                }
            });
            infoList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Shows the time left before an unpaid order is cancelled automatically. A running timer is
     * cancelled first so two timers never write to statusTime. The remaining time goes to
     * CountDownTimer as milliseconds with a tick every 1000 ms; 90000 gives about ninety ticks,
     * each showing the time left formatted by DateTimeUtil.formatMines. At zero the auto-cancel
     * text is shown and the detail is reloaded from the server.
     */
    private void startCountDownTime(CrvPreSaleOrderInfo orderInfo) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Zero or negative remaining time shows the auto-cancel text at once and starts no timer.
        if (orderInfo.getRemainingTimeOfOrderCancel() <= 0) {
            statusTime.setVisibility(View.VISIBLE);
            statusTime.setText("逾时未支付，自动取消");
            return;
        }
        countDownTimer = new CountDownTimer(orderInfo.getRemainingTimeOfOrderCancel(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String formatMines = DateTimeUtil.formatMines(millisUntilFinished);
                statusTime.setText("还有" + formatMines);
            }

            @Override
            public void onFinish() {
                statusTime.setVisibility(View.VISIBLE);
                statusTime.setText("逾时未支付，自动取消");
                getInfo(mOrderID);
            }
        };
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from reloading the detail after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        initStatusBar();
    }

    /**
     * Fetches the invoice credentials for this order. When an order number comes back, it opens
     * WebActivity on the invoice page with orderNo, resouce and token appended as query
     * parameters. An empty order number opens nothing, and a non-zero state code shows the server
     * message as a toast.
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
                        invoiceUrl = "https://invoice.example/portal/index.html?orderNo=" + orderNo + "&resouce=" + resouce + "&token=" + token;
                        Intent intent = new Intent(CrvPreSaleOrderInfoActivity.this, WebActivity.class);
                        // The built address is passed to WebActivity under "url", with the page
                        // title under "title".
                        intent.putExtra("url", invoiceUrl);
                        intent.putExtra("title", "开具发票");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(CrvPreSaleOrderInfoActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Asks the user to confirm the cancel and, on confirm, sends {"orderId": id} as JSON. The
     * dialog is reused, but its listener is replaced on each call, so it always uses the id passed
     * in. On success it reloads the detail, posts "refresh_order_list" and closes this screen. A
     * non-zero state code or a null response shows a failure toast and leaves the screen open.
     */
    private void showAlterDiaglo(final String mOrderID) {
        if (customDiaglog == null) {
            customDiaglog = new CustomDiaglog(this, getString(R.string.cancle_order_quest), getString(R.string.cancel), getString(R.string.confirm));
        }
        customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                OleStatService.onEvent(mContext,pageName,"order_click_return_order","取消取消订单");
                // Dismisses only when the dialog is actually showing.
                if (customDiaglog != null && customDiaglog.isShowing()) {
                    customDiaglog.dismiss();
                }
            }

            @Override
            public void OnConfimClick() {
                OleStatService.onEvent(mContext,pageName,"order_click_affirm_cancel","确定取消订单");
                Map<String, String> map = new HashMap<>();
                map.put("orderId", mOrderID);
                String json = new Gson().toJson(map);
                ServiceManger.getInstance().cancelCrvPreSaleOrder(json, new BaseRequestCallback<CrvBaseResponseData>() {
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
                                UmengEventUtils.cancelOrder(getString(R.string.event_pagename_order_detail));
                                getInfo(mOrderID);
                                ToastUtil.showToast(R.string.cancle_order_success);
                                EventBus.getDefault().post("refresh_order_list");
                                // finish() runs right after the reload is started, so the screen
                                // closes without waiting for that reload.
                                finish();
                            } else {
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

    /**
     * Reloads the detail for two success events, a new rating and an after-sale application; every
     * event string is first passed to the base class.
     */
    @Override
    public void eventBus(String event) {
        super.eventBus(event);
        if ("event_pre_sale_order_appraise_add_success".equals(event)) {
            if (!StringUtils.isNullOrEmpty(mOrderID)) {
                getInfo(mOrderID);
            }
        } else if ("crv_presale_apply_after_sales_success".equals(event)) {
            getInfo(mOrderID);
        }
    }

    /**
     * Page name used by every analytics event here and by the page start/end pair in onResume and
     * onPause.
     */
    private final String pageName = "pageview_order_detail";

    @Override
    public void onPause() {
        super.onPause();
            // Paired with onPageStart in onResume, so each period the page is in front is recorded
            // as one start and one end.
            OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
            OleStatService.onPageStart(mContext, pageName);
    }
    /**
     * Copies the given order number and confirms it with a short toast.
     */
    private void copyLink(String canshu) {
        CopyToClipboard(this,canshu);
        Toast.makeText(this,"单号已复制到粘贴板",Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts plain text on the system clipboard, replacing what was there before.
     */
    public static void CopyToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
    }

}
