/*
 * Shows the details of one order and lets the user act on it. onCreate reads the order id and
 * status from the launching intent. getInfo then fetches the order, stores the response in beans,
 * fills the amount, address, time and item sections, and calls initView. initView sets the status
 * header from statusID and lets the server's control-button list decide which action buttons stay
 * visible. For statuses 3, 4 and 6, getLogisticsInfo makes a second request and runs initView
 * again once the waybill number is known. The click handlers read the shared beans, statusID,
 * mOrderID, billNo and sheetId fields at click time to pay, cancel, refund, review, reorder, open
 * after-sales, query invoices or share a group-buy invitation.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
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
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.activity.InvoiceStatusActivity;
import com.bellaza.ole.invoice.activity.InvoicingActivity;
import com.bellaza.ole.invoice.model.OrderBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.model.StoreMerchantData;
import com.bellaza.ole.pay.tools.AfterSalePopWindow;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.adapter.OrderInfoListAdapter;
import com.bellaza.ole.personalcenter.model.DeliveryPointData;
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.personalcenter.model.OrderInfoReslt;
import com.bellaza.ole.personalcenter.model.OrderItem;
import com.bellaza.ole.personalcenter.model.SfRouteBean;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.shopping.activity.AfterSaleDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.bellaza.sdk.utils.TextUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：订单详情
 */
public class HistoryOrderInfoActivity extends BaseActivity {
    /**
     * Page key passed to OleStatService as a start/end pair in onResume and onPause, and as the
     * page of the payment and cancel-dialog events, so both calls of each pair must use this same
     * value.
     */
    private final String pageName = "pageview_order_detail";//页面标识
    /**
     * Order alias code from the "id" intent extra. It is sent as aliasCode to getOrderDetails, as
     * orderId to the withdraw-cancel request, and as param1 to the after-sale page, and it guards
     * the reloads in onCreate and eventBus.
     */
    private String mOrderID;//订单单号
    /**
     * Status code from the "status" extra. initView switches on it ("1" to "8"), getInfo uses it
     * to pick the countdown or pay-time display and to decide whether logistics are fetched, and a
     * successful cancel rewrites it to "7".
     */
    private String statusID;//订单状态
    /**
     * Rows shown by mAdapter. getInfo clears this list and then replaces the reference with the
     * server's item list when that list is non-empty, so the item-click handler indexes into
     * whatever list the latest load produced.
     */
    private List<OrderInfoReslt.RETURNDATABean.ItemsBean> dataList;
    private OrderInfoListAdapter mAdapter;

    private Context instance;
    /**
     * Payment countdown created only for status "1" when an end pay time exists. onDestroy cancels
     * it and clears the reference so it stops writing to statusTime after the screen is gone.
     */
    private CountDownTimerUtil timer;
    @BindView(R.id.pjdd_btn)
    TextView pjddBtn;
    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.bddh_btn)
    TextView bddhBtn;
    @BindView(R.id.cksh_btn)
    TextView cksh_btn;

    @BindView(R.id.fqsh_btn)
    TextView fqshBtn;
    @BindView(R.id.bnReimburse)
    TextView sqtkBtn;
    @BindView(R.id.bnInvoice)
    TextView bnInvoice;
    @BindView(R.id.qxdd_btn)
    TextView qxddBtn;
    @BindView(R.id.chqx_btn)
    TextView chqxBtn;
    @BindView(R.id.zfwk_btn)
    TextView zfwkBtn;
    @BindView(R.id.user_info)
    LinearLayout userInfo;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.yjfg_btn)
    TextView yjfgBtn;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.status_time)
    TextView statusTime; // 支付倒计时
    @BindView(R.id.wcsj_content)
    TextView wcsjContent;
    @BindView(R.id.tx_order_type)
    TextView tx_order_type;

    @BindView(R.id.fhsj_content)
    TextView fhsjContent;
    @BindView(R.id.djzf_content)
    TextView djzfContent;

    @BindView(R.id.wkzf_content)
    TextView wkzfContent;
    @BindView(R.id.wk_content)
    TextView wkContent;
    @BindView(R.id.yf_content)
    TextView yfContent;
    @BindView(R.id.jf_content)
    TextView jfContent;
    @BindView(R.id.yhq_content)
    TextView yhqContent;
    @BindView(R.id.ysk_content)
    TextView yskContent;
    @BindView(R.id.xdsj_content)
    TextView xdsjContent;
    @BindView(R.id.layout_spell_status)
    LinearLayout layoutSpellStatus;
    @BindView(R.id.sp_content)
    TextView spContent;
    @BindView(R.id.ty_content)
    TextView tyContent;
    @BindView(R.id.info_list)
    MyListView infoList;
    @BindView(R.id.dd_content)
    TextView ddContent;
    @BindView(R.id.dd_layout)
    LinearLayout ddLayout;
    @BindView(R.id.dj_content)
    TextView djContent;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.djzf_layout)
    LinearLayout djzfLayout;
    @BindView(R.id.wkzf_layout)
    LinearLayout wkzfLayout;
    @BindView(R.id.fhsj_layout)
    LinearLayout fhsjLayout;
    @BindView(R.id.wk_layout)
    LinearLayout wkLayout;
    @BindView(R.id.yf_layout)
    LinearLayout yfLayout;
    @BindView(R.id.jf_layout)
    LinearLayout jfLayout;
    @BindView(R.id.jygb_layout)
    LinearLayout jygbLayout;
    @BindView(R.id.fp_layout)
    LinearLayout fpLayout;
    @BindView(R.id.wcsj_layout)
    LinearLayout wcsjLayout;
    @BindView(R.id.yhq_layout)
    LinearLayout yhqLayout;
    @BindView(R.id.ysk_layout)
    LinearLayout yskLayout;
    @BindView(R.id.sp_layout)
    LinearLayout spLayout;
    @BindView(R.id.qz_layout)
    LinearLayout qzLayout;
    @BindView(R.id.jygb_content)
    TextView jygbContent;
    @BindView(R.id.fp_content)
    TextView fpContent;
    @BindView(R.id.tk_layout)
    LinearLayout tkLayout;
    @BindView(R.id.sfk_content)
    TextView sfkContent;
    @BindView(R.id.zfsj_layout)
    LinearLayout zfsjLayout;
    @BindView(R.id.zfsj_content)
    TextView zfsjContent;
    @BindView(R.id.bz_content)
    TextView bzContent;
    @BindView(R.id.bz_layout)
    LinearLayout bzLayout;
    @BindView(R.id.sfk_content_unit)
    TextView sfk_content_unit;

    @BindView(R.id.status_icon)
    ImageView statusIcon;
    @BindView(R.id.status_conetent)
    TextView statusConetent;
    @BindView(R.id.tkxx_title)
    ImageView tkxxTitle;
    @BindView(R.id.physical_icon)
    ImageView physicalIcon;
    @BindView(R.id.physical_time)
    TextView physicalTime;
    @BindView(R.id.physical_brief)
    TextView physicalBrief;
    @BindView(R.id.physical_info)
    ImageButton physicalInfo;
    /**
     * Order alias code handed to LogisticsDetailsActivity as param0. getInfo sets it for statuses
     * 3, 4 and 6 and sets it to an empty string for other statuses, provided the order has an
     * alias code.
     */
    private String billNo;
    /**
     * Waybill number taken from the first logistics record. initView shows the logistics row only
     * when this is non-empty, so on the first initView pass it is still unset and the row stays
     * hidden until getLogisticsInfo fills it and runs initView again.
     */
    private String mBillNo;

    @BindView(R.id.physical_info_layout)
    LinearLayout physicalInfoLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * True for preSale orders and false for common ones. For any other order type it keeps its
     * previous value. The item-click handler adds a "target" extra of "preSale" to the product
     * page when it is set.
     */
    private boolean isYS;
    @BindView(R.id.title_back_layout)
    RelativeLayout titleBackLayout;
    @BindView(R.id.user_phone)
    TextView userPhone;
    /**
     * Value carried by a jumpToElectronicInvoice control button, stored by setButtonState. It
     * stays null until such an entry arrives, and the invoice button passes it to onInvoice as the
     * sheet to query.
     */
    private String sheetId;
    /**
     * Last successful order-detail response, assigned in getInfo before showSaleAfterDetail and
     * initView read it. Most click handlers, showSelfDelivery and the delivery-store helpers read
     * this field at call time, so they depend on a completed load.
     */
    private OrderInfoReslt beans;
    @BindView(R.id.user_name)
    TextView userName;

    /**
     * 拼团状态
     */
    @BindView(R.id.tv_spell_status)
    TextView tvSpellStatus;
    /**
     *拼团倒计时
     */
    @BindView(R.id.tv_spell_timer)
    TimerTextView tvSpellTimer;
    /**
     * 拼团提醒
     */
    @BindView(R.id.tv_piece_tips)
    TextView tvPieceTips;
    /**
     * 邀请好友拼团按钮
     */
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * 参与拼团用户头像
     */
    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    /**
     * "..."
     */
    @BindView(R.id.tv_ellipsis)
    TextView tvEllipsis;
    /**
     * 未拼中拼团用户头像
     */
    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    /**
     * 拼团中用户头像
     */
    @BindView(R.id.iv_head3)
    ImageView ivHead3;
    @BindView(R.id.rl_pre_sale_tag)
    RelativeLayout rl_pre_sale_tag;
    @BindView(R.id.rl_copy)
    RelativeLayout rl_copy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All @BindView fields stay null until ButterKnife.bind runs, so it must come before
        // initListenter and the rl_copy listener below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Every extra is read before getInfo is called, because getInfo's success path reads
        // statusID and isShowSaleAfterDetail; extra_show_sale_after defaults to false when it is
        // absent.
        mOrderID = getIntent().getStringExtra("id");
        statusID = getIntent().getStringExtra("status");
        orderType = getIntent().getStringExtra("orderType");
        isShowSaleAfterDetail = getIntent().getBooleanExtra("extra_show_sale_after", false);
        Log.e("" + statusID);
        // The list starts empty, so the adapter built in getInfo gets this emptied list when the
        // server returns no items.
        dataList = new ArrayList<OrderInfoReslt.RETURNDATABean.ItemsBean>();
        instance = this;
        // The detail request is only sent when both the id and the status extras are non-empty;
        // with either one missing, the screen keeps its layout defaults and beans stays null.
        if (!StringUtils.isNullOrEmpty(mOrderID) && !StringUtils.isNullOrEmpty(statusID)) {
            getInfo(mOrderID);
        }
        // Listeners are attached at once, before any data has arrived. Handlers that read beans
        // therefore only work once getInfo has succeeded.
        initListenter();
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy row does nothing until beans is loaded; after that it copies the
                // server's order alias code rather than the id extra.
                if (beans != null) {
                    copyLink(beans.getRETURN_DATA().getOrderAliasCode());
                }
            }
        });

        Window window = getWindow();
        //  设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    /**
     * Wires every action button, the item list and the title controls. Each handler reads the
     * shared fields when it is clicked rather than capturing values here, so it sees whatever
     * getInfo, setButtonState or getLogisticsInfo stored last.
     */
    private void initListenter() {
        chqxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdraws a pending cancellation (cancelApply) for this order. The progress
                // dialog opens in onStart and closes in onEnd, and the disposable is registered
                // through addDisposable with the activity's other requests.
                Map<String, String> params = new HashMap<>();
                params.put("orderId", mOrderID);
                ServiceManger.getInstance().cancelApply(params, new BaseRequestCallback<BaseResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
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
                    public void onSuccess(BaseResponseData data) {
                        // Only the success return code counts. On success, two EventBus strings
                        // ask the user center and the order list to reload, and then the screen
                        // closes. Any other code shows a generic failure toast and the screen
                        // stays open.
                        if ("S0A00000".equals(data.getRETURN_CODE())) {
                            EventBus.getDefault().post("user_center_reload");
                            EventBus.getDefault().post("refresh_order_list");
                            ToastUtil.showToast("撤回取消成功");

                            finish();
                        } else {
                            ToastUtil.showToast("撤回取消失败,请稍后重试");
                        }
                    }
                });
            }
        });

        bnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoice click is tracked with the order-detail page name before the query
                // starts.
                UmengEventUtils.electronicInvoice(getString(R.string.event_pagename_order_detail));

                // sheetId is only set by a jumpToElectronicInvoice control entry, and that same
                // entry is what makes this button visible.
                onInvoice(sheetId);
            }
        });

        sqtkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_refund", "申请退款");
                // Passes the current beans; onReimburse reads the order alias code from it.
                onReimburse(beans);
            }
        });

        infoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check uses the orderType intent extra, not the loaded order. Integral-mall
                // orders never open product detail. For other orders the tapped row's productId
                // and skuId are forwarded, plus a preSale target when isYS is set.
                if(!"integralMallOder".equals(orderType)) {
                    Intent intent = new Intent(HistoryOrderInfoActivity.this, ProductDetailActivity.class);
                    intent.putExtra("productId", dataList.get(position).getProductId());
                    intent.putExtra("skuId", dataList.get(position).getSkuId());
                    if (isYS) {
                        intent.putExtra("target", "preSale");
                    }
                    startActivity(intent);
                }

            }
        });

        zfwkBtn.setOnClickListener((View v) -> {
            // onPayClick chooses the amount from the order type and the pre-sale pay state held in
            // beans.
            onPayClick(beans);
        });

        qxddBtn.setOnClickListener((View v) -> {
            //取消订单
            showAlterDiaglo(mOrderID);
            // The cancel event is recorded when the dialog opens. The actual cancel request is
            // only sent from the dialog's confirm button.
            OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_cancel_order", "取消订单");
        });

        bddhBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                call("400-000-0000");
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_dial", "拨打客服电话");
            }
        });

        pjddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_appraise_order", "评价订单");
                // Evaluation opens only when the buyer review state is "br100". The order's items
                // are copied field by field into OrderItem objects because EvaluationOrderActivity
                // receives an OrderData, not the detail response.
                if (beans != null) {
                    if (beans.getRETURN_DATA().getBuyerReviewInfo().getState() != null && "br100".equals(beans.getRETURN_DATA().getBuyerReviewInfo().getState())) {
                        OrderData orderData = new OrderData();
                        orderData.setOrderAliasCode(beans.getRETURN_DATA().getOrderAliasCode());
                        List<OrderItem> mItems = new ArrayList<>();
                        for (OrderInfoReslt.RETURNDATABean.ItemsBean item : beans.getRETURN_DATA().getItems()) {
                            OrderItem bean = new OrderItem();
                            bean.setAmount(item.getAmount());
                            bean.setAttrString(item.getAttrString());
                            bean.setCartItemId(item.getCartItemId());
                            bean.setChooseAmount(String.valueOf(item.getChooseAmount()));
                            bean.setCartItemId(item.getCartItemId());
                            bean.setfTotalPrice(item.getfTotalPrice());
                            bean.setfUnitPrice(item.getfUnitPrice());
                            bean.setLogoUrl(item.getLogoUrl());
                            bean.setMoneyTypeName(item.getMoneyTypeName());
                            bean.setProductId(item.getProductId());
                            bean.setProductName(item.getProductName());
                            bean.setAttrString(item.getAttrString());
                            bean.setSellUnitName(item.getSellUnitName());
                            bean.setSignedAmount(item.getSignedAmount());
                            bean.setSkuId(item.getSkuId());
                            mItems.add(bean);
                        }
                        orderData.setItems(mItems);
                        // Inside this branch the state already equals "br100", so the isEditMode
                        // expression always evaluates to true here.
                        startActivity(new Intent(HistoryOrderInfoActivity.this, EvaluationOrderActivity.class).putExtra("orderData", orderData)
                                .putExtra("isEditMode", TextUtil.isEmpty(beans.getRETURN_DATA().getBuyerReviewInfo().getState()) || "br100".equals(beans.getRETURN_DATA().getBuyerReviewInfo().getState())));
                    }
                }
            }
        });

        yjfgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repurchase event records the header text currently shown in statusConetent,
                // which may be the server's process description set at the end of initView.
                UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_order_detail), statusConetent.getText().toString());

                onRepeatClick(beans);
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_repurchase", "一键复购");
            }
        });
        cksh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the single after-sale record directly, or a chooser popup when the order
                // has several.
                showSaleAfterDetail();
            }
        });

        fqshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_after_sales", "发起售后");
                // The loop skips other entries and stops at the first launchAfterSales entry. For
                // that entry, the after-sale page opens through the confirm dialog when
                // isShowConfirm is "Y" and confirmInfo is non-null, and directly otherwise.
                for (OrderData.OrderControlBtn button : beans.getRETURN_DATA().getOrderControlBtns()) {
                    if(!"launchAfterSales".equals(button.getState())){
                        continue;
                    }else {
                        OrderData.ConfirmInfo confirmInfo = button.getConfirmInfo();
                        if("Y".equals(button.getIsShowConfirm()) && confirmInfo != null){
                           showWhiteAlertDialog(confirmInfo.getTitle(),confirmInfo.getContent(),confirmInfo.getOkBtnContent(),true,false, new CommonDiaglog2.OnConfimClickListerner() {
                               @Override
                               public void OnConfimClick() {
                                   // AfterSaleActivity receives the order alias code as param1 on
                                   // this path and on the direct path below.
                                   startActivityWithAnim(new Intent(HistoryOrderInfoActivity.this, AfterSaleActivity.class).putExtra("param1", mOrderID));
                               }

                               @Override
                               public void OnCancelfimClick() {

                               }
                           });
                        } else {
                            startActivityWithAnim(new Intent(HistoryOrderInfoActivity.this, AfterSaleActivity.class).putExtra("param1", mOrderID));
                        }
                        break;
                    }
                }

            }
        });
        physicalInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard checks mOrderID, but the extra sent is billNo, which getInfo fills
                // only for statuses 3, 4 and 6.
                if (!StringUtils.isNullOrEmpty(mOrderID)) {
                    startActivityWithAnim(new Intent(HistoryOrderInfoActivity.this, LogisticsDetailsActivity.class).putExtra("param0", billNo));
                }
            }
        });

        kfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.contact(getString(R.string.event_product_detail));

                // toIntent is overridden at the end of this class to add a pageFrom extra to the
                // message page.
                toIntent(MessageActivity.class);
            }
        });

        titleBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pickUpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickup-code button is only made visible by a pickUpCode control entry, which
                // means beans is loaded by the time it can be tapped.
                onPickUpCode(beans.getRETURN_DATA().getOrderAliasCode());
            }
        });

    }

    /**
     * 拨号
     *
     * @param phoneNum
     */
    private void call(String phoneNum) {
        // The tel: scheme makes the dialer read the string as a phone number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    /**
     * 拉取后台数据，刷新界面
     *
     * @param orderID 订单id
     */
    private void getInfo(String orderID) {
        // Builds the getOrderDetails request keyed by aliasCode. The success path fills the
        // sections in a fixed order: invoice, header tags, status times, delivery, amounts, items,
        // provisional buttons, time rows, logistics, adapter, and finally initView.
        Map<String, String> param = new HashMap<>();
        param.put("aliasCode", orderID);
        param.put("serviceCode", "getOrderDetails");
        ServiceManger.getInstance().getOrderInfo(param, new BaseRequestCallback<OrderInfoReslt>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                // The dialog opened here is closed in onEnd and again in onFailed.
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(OrderInfoReslt resl) {
                // A null response shows a parse-failure toast. A non-success return code leaves
                // the screen unchanged and shows nothing.
                if (resl != null) {
                    if (resl.getRETURN_CODE().equals("S0A00000")) {
                        Log.e("订单详情：" + new Gson().toJson(resl));

                        // The invoice row appears only when the order carries an invoice title;
                        // otherwise it is hidden.
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getInvoiceInfo().getInvoiceTitle())) {
                            fpContent.setText(resl.getRETURN_DATA().getInvoiceInfo().getInvoiceTitle());
                            fpLayout.setVisibility(View.VISIBLE);
                        } else {
                            fpLayout.setVisibility(View.GONE);
                        }

                        //订单类型
                        yjfgBtn.setVisibility(View.GONE);
                        // beans must be assigned before showSaleAfterDetail and initView below,
                        // because both read this field.
                        beans = resl;
                        tx_order_type.setText(resl.getRETURN_DATA().getOrderTitle());
                        if("preSale".equals(resl.getRETURN_DATA().getOrderTypeInfo().getOrderType())){
                            rl_pre_sale_tag.setVisibility(View.VISIBLE);
                        }else{
                            rl_pre_sale_tag.setVisibility(View.GONE);
                        }
                        // When the screen was opened with extra_show_sale_after, after-sale
                        // details open on every successful load, including the reload triggered by
                        // an evaluation event.
                        if (isShowSaleAfterDetail){
                            showSaleAfterDetail();
                        }
                        // Status "2" shows the refund time in the header and the pay time. Status
                        // "1" starts a countdown. Statuses 4, 5 and 6 show only the pay time.
                        if ("2".equals(statusID)) {//退款中
                            if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getRefundTime())) {
                                statusTime.setText(resl.getRETURN_DATA().getRefundTime());
                            }
                            if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPayStateInfo().getFormatPayTime())) {
                                zfsjContent.setText(resl.getRETURN_DATA().getPayStateInfo().getFormatPayTime());
                            }
                        } else if ("1".equals(statusID)) {
                            if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPayStateInfo().getEndPayTime())) {
                                // The end pay time string is parsed as a long and the timer ticks
                                // every 1000 ms into statusTime; a value that is not numeric makes
                                // Long.valueOf throw.
                                timer = new CountDownTimerUtil(Long.valueOf(resl.getRETURN_DATA().getPayStateInfo().getEndPayTime()), 1000L, statusTime, "DZF");
                                timer.start();
                            }
                        } else if ("6".equals(statusID) || "5".equals(statusID) || "4".equals(statusID)) {
                            if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPayStateInfo().getFormatPayTime())) {
                                zfsjContent.setText(resl.getRETURN_DATA().getPayStateInfo().getFormatPayTime());
                            }
                        }

                        //配送信息
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getDeliveryInfo().getUserName())) {
                            userName.setText(resl.getRETURN_DATA().getDeliveryInfo().getUserName());
                        }
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getDeliveryInfo().getMobile())) {
                            userPhone.setText(resl.getRETURN_DATA().getDeliveryInfo().getMobile());
                        }
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getDeliveryInfo().getAddress())) {
                            userAddress.setText(resl.getRETURN_DATA().getDeliveryInfo().getAddress());
                        }
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getOrderAliasCode())) {
                            orderId.setText("订单号：" + resl.getRETURN_DATA().getOrderAliasCode());
                        }

                        // Integral-mall orders use their own amount layout: the order total shows
                        // the raw product price, and the paid amount can mix points with cash.
                        if("integralMallOder".equals(resl.getRETURN_DATA().getOrderTypeTip().getState())){
                            //积分商城商品数据处理
                            //礼包-实付款

                            if(resl.getRETURN_DATA().getTotalCashInfo() != null){

                                if(resl.getRETURN_DATA().getTotalIntegralInfo() != null){
                                    // giftTotalPrice is the cash face value minus the delivery
                                    // price, and a missing delivery price counts as 0. For
                                    // example, cash 20 and delivery "8" give 12.
                                    float giftTotalPrice = resl.getRETURN_DATA().getTotalCashInfo().getFaceValue() -
                                            (resl.getRETURN_DATA().getFTotalDeliveryPrice() == null ? 0f : Float.valueOf(resl.getRETURN_DATA().getFTotalDeliveryPrice()));
                                    if(giftTotalPrice == 0f){
                                        ddContent.setText("¥" + resl.getRETURN_DATA().getfTotalProductPrice());
                                    }else if(giftTotalPrice >= 0){
                                        ddContent.setText("¥" + resl.getRETURN_DATA().getfTotalProductPrice());
                                    }else{
                                        ddContent.setText("¥" + resl.getRETURN_DATA().getfTotalProductPrice());
                                    }
                                }else{
                                    ddContent.setText("¥" + resl.getRETURN_DATA().getfTotalProductPrice());
                                }

                            }
                            //礼包-积分+礼包-现金
                            if(resl.getRETURN_DATA().getTotalIntegralInfo() != null){
                                // With cash 0, the paid text is points only, e.g. "300积分". With
                                // cash 12.5 it becomes the points followed by " + ¥" and
                                // Arith.convert(12.5). The unit view hides in both cases because
                                // the currency is written into the text.
                                if(resl.getRETURN_DATA().getTotalCashInfo().getFaceValue() == 0){
                                    sfkContent.setText(resl.getRETURN_DATA().getTotalIntegralInfo().getFaceValue()+"积分");
                                    sfk_content_unit.setVisibility(View.GONE);
                                }else{
                                    sfk_content_unit.setVisibility(View.GONE);
                                    sfkContent.setText(resl.getRETURN_DATA().getTotalIntegralInfo().getFaceValue()+"积分" + " + ¥" + Arith.convert(resl.getRETURN_DATA().getTotalCashInfo().getFaceValue()));
                                }
                            }else{
                                // Without points info, only the converted cash figure is shown,
                                // and the separate currency unit view supplies the symbol.
                                sfk_content_unit.setVisibility(View.VISIBLE);
                                sfkContent.setText(Arith.convert(resl.getRETURN_DATA().getTotalCashInfo().getFaceValue())+"");
                            }

                        }else{
                            //商品总价
                            if (resl.getRETURN_DATA().getTotalCashInfo() != null && resl.getRETURN_DATA().getTotalIntegralInfo() != null) {
                                // For ordinary orders the product total is shown only when both
                                // cash and points info exist; the result is the same formatted
                                // product price for any points value.
                                float fTotalDeliveryPrice = resl.getRETURN_DATA().getFTotalDeliveryPrice() != null ? Float.valueOf(resl.getRETURN_DATA().getFTotalDeliveryPrice()) : 0f;
                                if (Float.valueOf(resl.getRETURN_DATA().getTotalIntegralInfo().getFaceValue()) > 0) {
                                    ddContent.setText("¥" + Arith.convert(Double.valueOf(resl.getRETURN_DATA().getfTotalProductPrice())));
                                } else {
                                    ddContent.setText("¥" + Arith.convert(Double.valueOf(resl.getRETURN_DATA().getfTotalProductPrice())));
                                }
                            }

                            //实付款
                            if(resl.getRETURN_DATA().getTotalCashInfo() != null){
                                // When the points face value is above zero, the text combines
                                // points and cash and the unit view hides, e.g. "100积分 + ¥" plus
                                // the converted cash. Otherwise only the cash figure is shown next
                                // to the unit view. This branch reads points info whenever cash
                                // info exists.
                                if(Float.valueOf(resl.getRETURN_DATA().getTotalIntegralInfo().getFaceValue())>0){
                                    sfk_content_unit.setVisibility(View.GONE);
                                    sfkContent.setText(resl.getRETURN_DATA().getTotalIntegralInfo().getFaceValue()+"积分" + " + ¥" + Arith.convert(resl.getRETURN_DATA().getTotalCashInfo().getFaceValue()));
                                }else{
                                    sfk_content_unit.setVisibility(View.VISIBLE);
                                    sfkContent.setText(Arith.convert(resl.getRETURN_DATA().getTotalCashInfo().getFaceValue())+"");
                                }


                            }

                            if(resl.getRETURN_DATA().getTotalIntegralInfo() != null){
                                // The points deduction is shown as negative money, using the
                                // points' fMoney value rather than the points count.
                                jfContent.setText("-¥" + Arith.convert(Double.valueOf(resl.getRETURN_DATA().getTotalIntegralInfo().getfMoney())));
                            }


                        }

                        // Coupon and prepaid-card deductions are shown as negative amounts only
                        // when their info exists; otherwise the rows keep their layout text.
                        if (resl.getRETURN_DATA().getTotalCuponInfo() != null)
                            yhqContent.setText("-¥" + Arith.convert(resl.getRETURN_DATA().getTotalCuponInfo().getFaceValue()));
                        if (resl.getRETURN_DATA().getTotalPrepaidCardInfo() != null) {
                            yskContent.setText("-¥" + Arith.convert(resl.getRETURN_DATA().getTotalPrepaidCardInfo().getFaceValue()));
                        }
                        // A missing or empty delivery price falls back to the literal "¥0.0"
                        // instead of going through Arith.convert.
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getFTotalDeliveryPrice())) {
                            yfContent.setText("¥" + Arith.convert(Double.valueOf(resl.getRETURN_DATA().getFTotalDeliveryPrice())));
                        }else{
                            yfContent.setText("¥0.0");
                        }
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getCreateTimeString())) {
                            xdsjContent.setText(resl.getRETURN_DATA().getCreateTimeString());
                        }

                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getDeliveryInfoExt().getDescription())) {
                            bzContent.setText(resl.getRETURN_DATA().getDeliveryInfoExt().getDescription());
                        }

                        // First choice of after-sale button visibility, based on canBeRefunded.
                        // initView later calls setButtonState, which hides this button again
                        // unless the control list contains launchAfterSales.
                        if(resl.getRETURN_DATA().isCanBeRefunded()){
                            fqshBtn.setVisibility(View.VISIBLE);
                        }else{
                            fqshBtn.setVisibility(View.GONE);
                        }

                        //cell里的items
                        dataList.clear();
                        if (resl.getRETURN_DATA().getItems().size() > 0) {
                            dataList = resl.getRETURN_DATA().getItems();
                        }

                        // Visibility chosen in this block is provisional, because setButtonState
                        // at the end of initView hides every action button and shows only those
                        // the server lists. The isYS value set here persists and affects item
                        // clicks.
                        if("Y".equals(resl.getRETURN_DATA().getOrderTypeTip().getState())){
                            yjfgBtn.setVisibility(View.GONE);
                            fqshBtn.setVisibility(View.GONE);
                            cksh_btn.setVisibility(View.GONE);
                            pjddBtn.setVisibility(View.GONE);
                            qxddBtn.setVisibility(View.GONE);
                            zfwkBtn.setVisibility(View.GONE);
                            sqtkBtn.setVisibility(View.GONE);
                        }else if ("common".equals(resl.getRETURN_DATA().getOrderTypeInfo().getOrderType())) {//普通订单
                            if("integralMallOder".equals(resl.getRETURN_DATA().getOrderTypeTip().getState())) {
                                //积分商城商品
                                yjfgBtn.setVisibility(View.GONE);
                                fqshBtn.setVisibility(View.GONE);
                                cksh_btn.setVisibility(View.GONE);
                                pjddBtn.setVisibility(View.GONE);
                                qxddBtn.setVisibility(View.GONE);
                                zfwkBtn.setVisibility(View.GONE);
                                sqtkBtn.setVisibility(View.GONE);
                                jfLayout.setVisibility(View.GONE);
                                isYS = false;
                            }else {
                                zfwkBtn.setText("支付订单");
                                sqtkBtn.setVisibility(View.VISIBLE);
                                zfwkBtn.setVisibility(View.VISIBLE);
                                qxddBtn.setVisibility(View.GONE);
                                isYS = false;
                            }
                        } else if ("preSale".equals(resl.getRETURN_DATA().getOrderTypeInfo().getOrderType())) {//预售订单
                            isYS = true;
                            // Pre-sale types "1" and "2" split payment into a deposit and a
                            // balance. Pay state "0" offers the deposit; pay state "1" offers the
                            // balance only when processTime is "2". The coupon, points and prepaid
                            // rows hide, and the deposit and balance rows show with "¥" prefixed
                            // to the server strings.
                            if ("1".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSaleType()) || "2".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSaleType())) {
                                if ("0".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())) {
                                    zfwkBtn.setVisibility(View.VISIBLE);
                                    zfwkBtn.setText("支付定金");
                                }
                                if ("1".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())) {
                                    if ("2".equals(resl.getRETURN_DATA().getPreSaleInfo().getProcessTime())) {
                                        zfwkBtn.setText("支付尾款");
                                        zfwkBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        zfwkBtn.setVisibility(View.GONE);
                                    }
                                }
                                zfsjLayout.setVisibility(View.GONE);
                                yhqLayout.setVisibility(View.GONE);//不可用优惠券
                                jfLayout.setVisibility(View.GONE);//不可用积分
                                yskLayout.setVisibility(View.GONE);//不可用预付卡
                                qzLayout.setVisibility(View.VISIBLE);
                                djLayout.setVisibility(View.VISIBLE);
                                wkLayout.setVisibility(View.VISIBLE);
                                djContent.setText(StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPreSaleInfo().getDeposit()) ? "" : ("¥" + resl.getRETURN_DATA().getPreSaleInfo().getDeposit()));
                                wkContent.setText(StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPreSaleInfo().getBalance()) ? "" : ("¥" + resl.getRETURN_DATA().getPreSaleInfo().getBalance()));
                            } else {
                                //个性预售
                                zfwkBtn.setText("支付全款");
                                // Other pre-sale types pay the full amount at once and hide the
                                // same three deduction rows.
                                zfwkBtn.setVisibility(View.VISIBLE);
                                yhqLayout.setVisibility(View.GONE);
                                jfLayout.setVisibility(View.GONE);
                                yskLayout.setVisibility(View.GONE);
                            }

                        }

                        // The ship-time and finish-time rows each appear only when the server
                        // supplies a formatted time.
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getFormatShipTime())) {
                            fhsjLayout.setVisibility(View.VISIBLE);
                            fhsjContent.setText(resl.getRETURN_DATA().getFormatShipTime());
                        } else {
                            fhsjLayout.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getFormatFinishTime())) {
                            wcsjLayout.setVisibility(View.VISIBLE);
                            wcsjContent.setText(resl.getRETURN_DATA().getFormatFinishTime());
                        } else {
                            wcsjLayout.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPreSaleInfo().getFormatBalancePayTime())) {
                            wkzfLayout.setVisibility(View.GONE);
                            wkzfContent.setText(resl.getRETURN_DATA().getPreSaleInfo().getFormatBalancePayTime());
                        } else {
                            wkzfLayout.setVisibility(View.GONE);
                        }
                        // The closed-trade row is hidden here and only shown again by initView for
                        // status "7".
                        jygbLayout.setVisibility(View.GONE);
                        // The deposit-paid time row appears only when the pre-sale info has a
                        // formatted deposit pay time.
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getPreSaleInfo().getFormatDepositPayTime())) {
                            djzfLayout.setVisibility(View.VISIBLE);
                            djzfContent.setText(resl.getRETURN_DATA().getPreSaleInfo().getFormatDepositPayTime());
                        } else {
                            djzfLayout.setVisibility(View.GONE);
                        }

                        // Logistics are fetched only for statuses 3, 4 and 6, and only when an
                        // alias code exists; billNo takes that alias code for the logistics detail
                        // page.
                        if (!StringUtils.isNullOrEmpty(resl.getRETURN_DATA().getOrderAliasCode())) {
                            if ("3".equals(statusID) || "4".equals(statusID) || "6".equals(statusID)) {//已完成/待评价/待签收
                                billNo = resl.getRETURN_DATA().getOrderAliasCode();
                                getLogisticsInfo(resl.getRETURN_DATA().getOrderAliasCode(), resl);
                            } else {
                                billNo = "";
                            }
                        }

                        // A new adapter is built on each load, with a flag that tells it whether
                        // the order is a pre-sale.
                        mAdapter = new OrderInfoListAdapter(HistoryOrderInfoActivity.this, dataList, "preSale".equals(resl.getRETURN_DATA().getOrderTypeInfo().getOrderType()));
                        infoList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                        // This visibility of the after-sale view button is replaced by
                        // setButtonState once initView runs.
                        if (resl.getRETURN_DATA().getAfterSaleOrderList() != null && (resl.getRETURN_DATA().getAfterSaleOrderList().size() > 0)) {
                            cksh_btn.setVisibility(View.VISIBLE);
                        } else {
                            cksh_btn.setVisibility(View.GONE);
                        }
                        // First initView pass. For statuses 3, 4 and 6, getLogisticsInfo runs
                        // initView a second time once mBillNo is known, so the logistics row can
                        // appear.
                        initView(statusID, isYS, resl);
                    }

                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                // On failure the dialog is dismissed and the message from the callback is shown;
                // beans and the views keep their previous contents.
                dismissProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * 获取物流信息
     *
     * @param orderCode 订单code
     */
    private void getLogisticsInfo(String orderCode, OrderInfoReslt orderInfoResponse) {
        // Requests the delivery routes by orderAliasCode. When the response and its return code
        // are non-null, initView runs again with the order response passed in, so the logistics
        // row can reflect the new mBillNo. If the request fails, the first initView result stays.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderAliasCode", orderCode);
        ServiceManger.getInstance().getLogisticsInfo(map, new BaseRequestCallback<SfRouteBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // Uses the base class's mDialog rather than showProgressDialog; onSuccess, onEnd
                // and onFailed all dismiss it.
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(SfRouteBean bean) {
                mDialog.dissmissDialog();
                if (bean != null && bean.getRETURN_CODE() != null) {
                    if (bean.getRETURN_CODE().equals("S0A00000")) {
                        if (bean.getRETURN_DATA() != null && bean.getRETURN_DATA().size() > 0) {
                            // Only the first record is used. Its mailno becomes mBillNo, and its
                            // first route entry supplies the summary and the time, which are set
                            // only when both are non-null. With no route entries the summary reads
                            // "暂无数据"; with no records mBillNo is cleared.
                            mBillNo = bean.getRETURN_DATA().get(0).getExtraInfos().getMailno();
                            if (bean.getRETURN_DATA().get(0).getRouteInfo() != null
                                    && bean.getRETURN_DATA().get(0).getRouteInfo().size() > 0) {
                                if (bean.getRETURN_DATA().get(0).getRouteInfo().get(0).getRemark() != null
                                        && bean.getRETURN_DATA().get(0).getRouteInfo().get(0).getAccept_time() != null) {
                                    physicalBrief.setText("" + bean.getRETURN_DATA().get(0).getRouteInfo().get(0).getRemark());
                                    physicalTime.setText("" + bean.getRETURN_DATA().get(0).getRouteInfo().get(0).getAccept_time());
                                }
                            } else {
                                physicalBrief.setText("暂无数据");
                            }
                        } else {
                            mBillNo = "";
                        }
                    }
                    // This runs for any return code once the response and code are non-null, so a
                    // non-success code reruns initView with mBillNo unchanged.
                    initView(statusID,isYS,orderInfoResponse);
                }
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String errMsg) {
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Sets the group-buy panel and the status header from state and the order data. It then hands
     * button visibility to setButtonState, applies the server's process description, and shows or
     * hides the self-delivery block. Because it runs once from getInfo and again from
     * getLogisticsInfo, each step only sets visibility and text and can be repeated.
     */
    private void initView(String state, boolean isYS, OrderInfoReslt beans) {
        // The group-buy panel shows only for piece orders that have at least one participant
        // avatar; otherwise it is hidden.
        if(beans.getRETURN_DATA().isPieceOrder() && beans.getRETURN_DATA().getPieceUserLogoList() != null
        && beans.getRETURN_DATA().getPieceUserLogoList().size() > 0f) {
            showSpellStatus();
            initPieceView(beans.getRETURN_DATA());
        }else {
            hideSpellStatus();
        }
        // state is non-null here because getInfo only runs with a non-empty statusID. Each case
        // sets the icon, the text and a few rows. Buttons changed here are overwritten by
        // setButtonState below.
        switch (state) {
            case "1"://待付款

                //判断预售类型显示文案
                if("common".equals(beans.getRETURN_DATA().getOrderTypeInfo().getOrderType())) {
                    statusConetent.setText("待付款");
                }else if("preSale".equals(beans.getRETURN_DATA().getOrderTypeInfo().getOrderType())) {
                    // Pre-sale header text, worked through: type "1" with pay state "0" shows
                    // "订金待付款". Pay state "1" with processTime "2" shows "尾款待支付", with "4" shows
                    // "待备货", and with anything else shows "待到货支付尾款". Any other pay state shows
                    // "尾款待支付".
                    if ("1".equals(beans.getRETURN_DATA().getPreSaleInfo().getPreSaleType()) || "2".equals(beans.getRETURN_DATA().getPreSaleInfo().getPreSaleType())) {
                        if ("0".equals(beans.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())) {
                              statusConetent.setText("订金待付款");
                        }else if ("1".equals(beans.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())) {
                            if ("2".equals(beans.getRETURN_DATA().getPreSaleInfo().getProcessTime())) {
                              statusConetent.setText("尾款待支付");
                            } else {
                                if("4".equals(beans.getRETURN_DATA().getPreSaleInfo().getProcessTime())){
                                    statusConetent.setText("待备货");
                                }else {
                                    statusConetent.setText("待到货支付尾款");
                                }
                            }
                        } else {
                            statusConetent.setText("尾款待支付");
                        }
                    } else if ("3".equals(beans.getRETURN_DATA().getPreSaleInfo().getPreSaleType())) {
                        //个性预售
                        if("2".equals(beans.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())){
                            statusConetent.setText("待备货");
                        }else {
                            statusConetent.setText("待付款");
                        }
                    }
                }
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_dfkzt));
                statusTime.setVisibility(View.VISIBLE);
                physicalInfoLayout.setVisibility(View.GONE);
                qxddBtn.setVisibility(View.VISIBLE);
                zfsjLayout.setVisibility(View.GONE);
                sqtkBtn.setVisibility(View.GONE);
                break;
            case "2"://退款中
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_tkzzt));
                statusConetent.setText("退款中");
                tkLayout.setVisibility(View.VISIBLE);
                statusTime.setVisibility(View.VISIBLE);
                bddhBtn.setVisibility(View.VISIBLE);
                physicalInfoLayout.setVisibility(View.GONE);
                userInfo.setVisibility(View.GONE);
                tkxxTitle.setVisibility(View.GONE);
                zfsjLayout.setVisibility(View.VISIBLE);
                break;
            case "3"://已完成

                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_ddywc));
                //售后界面判断是否显示
                if(beans.getRETURN_DATA().getAfterSaleOrderList() != null && beans.getRETURN_DATA().getAfterSaleOrderList().size() > 0){
                    statusConetent.setText("售后处理中");
                    if("退款中".equals(beans.getRETURN_DATA().getAfterState()) || "售后已完成".equals(beans.getRETURN_DATA().getAfterState())){
                        fqshBtn.setVisibility(View.GONE);
                    }else{
                        //判断当前订单是否可以发起售后
                        if(beans.getRETURN_DATA().isCanBeRefunded()){
                            fqshBtn.setVisibility(View.VISIBLE);
                        }else{
                            fqshBtn.setVisibility(View.GONE);
                        }
                    }
                    fqshBtn.setVisibility(View.GONE);
                }else{
                    statusConetent.setText("订单已完成");
                }

                //物流信息
                if (StringUtils.isNullOrEmpty(mBillNo)) {
                    physicalInfoLayout.setVisibility(View.GONE);
                } else {
                    physicalInfoLayout.setVisibility(View.VISIBLE);
                }
                zfwkBtn.setVisibility(View.GONE);
                sqtkBtn.setVisibility(View.GONE);
                break;
            case "4"://待评价
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_dpjzt));
                //售后界面判断是否显示
                if(beans.getRETURN_DATA().getAfterSaleOrderList() != null && beans.getRETURN_DATA().getAfterSaleOrderList().size() > 0){
                    statusConetent.setText("售后处理中");
                    //判断当前订单是否可以发起售后
                    if(beans.getRETURN_DATA().isCanBeRefunded()){
                        fqshBtn.setVisibility(View.VISIBLE);
                    }else{
                        fqshBtn.setVisibility(View.GONE);
                    }
                    pjddBtn.setVisibility(View.GONE);
                }else{
                    statusConetent.setText("待评价");
                    pjddBtn.setVisibility(View.VISIBLE);
                }
                //支付信息
                zfsjLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isNullOrEmpty(mBillNo)) {
                    physicalInfoLayout.setVisibility(View.GONE);
                } else {
                    physicalInfoLayout.setVisibility(View.VISIBLE);
                }
                sqtkBtn.setVisibility(View.GONE);
                zfwkBtn.setVisibility(View.GONE);
                break;
            case "5"://待发货
                // Status "5" awaits shipment, so there is no logistics row yet, and the pay time
                // row shows.
                qxddBtn.setVisibility(View.VISIBLE);
                physicalInfoLayout.setVisibility(View.GONE);
                zfsjLayout.setVisibility(View.VISIBLE);
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_dfhzt));
                statusConetent.setText("待发货");
                zfwkBtn.setVisibility(View.GONE);
                qxddBtn.setVisibility(View.GONE);
                break;
            case "6"://待收货
                // Status "6" awaits signing; the logistics row follows mBillNo in the same way as
                // statuses 3 and 4.
                if (StringUtils.isNullOrEmpty(mBillNo)) {
                    physicalInfoLayout.setVisibility(View.GONE);
                } else {
                    physicalInfoLayout.setVisibility(View.VISIBLE);
                }
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_dqszt));
                statusConetent.setText("待签收");
                zfsjLayout.setVisibility(View.VISIBLE);
                sqtkBtn.setVisibility(View.GONE);
                qxddBtn.setVisibility(View.GONE);
                zfwkBtn.setVisibility(View.GONE);
                break;
            case "7"://交易关闭
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_gb));
                // Status "7" is closed. It shows the close time when the server provides one and
                // clears the text otherwise, so a reload does not keep an earlier value.
                jygbLayout.setVisibility(View.VISIBLE);
                statusConetent.setText("交易关闭");
                statusTime.setVisibility(View.GONE);
                physicalInfoLayout.setVisibility(View.GONE);
                zfsjLayout.setVisibility(View.GONE);
                qxddBtn.setVisibility(View.GONE);
                zfwkBtn.setVisibility(View.GONE);
                sqtkBtn.setVisibility(View.GONE);
                if (!StringUtils.isNullOrEmpty(beans.getRETURN_DATA().getFormatCloseTime())) {
                    jygbContent.setText("" + beans.getRETURN_DATA().getFormatCloseTime());
                } else {
                    jygbContent.setText("");
                }
                break;
            case "8"://待成团
                // Status "8" awaits group completion and only changes the icon and text.
                statusIcon.setBackground(ContextCompat.getDrawable(this,R.mipmap.ic_dct));
                statusConetent.setText("待成团");
                break;
            // Unknown statuses leave the header as it was but still run the button, description
            // and self-delivery steps below.
            default:
                break;
        }
        //设置button状态
        setButtonState(beans.getRETURN_DATA().getOrderControlBtns());

        // Runs after the status switch, so a non-empty server process description replaces any
        // header text chosen above.
        if(beans.getRETURN_DATA().getProcessState() != null && !TextUtils.isEmpty(beans.getRETURN_DATA().getProcessState().getDesc())){
            statusConetent.setText(beans.getRETURN_DATA().getProcessState().getDesc());
        }

        // Reads the field beans, not the parameter. The two are the same object when called from
        // getInfo, and also from getLogisticsInfo unless a newer load has replaced the field.
        deliveryState = this.beans.getRETURN_DATA().getDeliveryPoint().deliveryState;
        if("Y".equals(this.beans.getRETURN_DATA().getIsSelfDeliveryOrder())){
            showSelfDelivery();
        }else{
            hideSelfDelivery();
        }

    }

    /**
     * 自提信息
     */
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    /**
     * 预计到店时间
     */
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;
    /**
     * 自子提门店名称
     */
    @BindView(R.id.tv_delivery_store)
    TextView tvDeliveryStore;

    /**
     * Self-delivery orders replace the address block with the expected pickup date and the store
     * name from the delivery point.
     */
    private void showSelfDelivery(){
        llDelivery.setVisibility(View.VISIBLE);
        userInfo.setVisibility(View.GONE);
        tvDeliveryDate.setText(beans.getRETURN_DATA().getDeliveryPoint().getDeliveryDate());
        tvDeliveryStore.setText(beans.getRETURN_DATA().getDeliveryPoint().getDeliveryShopName());
    }
    private void hideSelfDelivery(){
        llDelivery.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating statusTime after destruction; clearing the
        // field makes a second destroy path skip it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        initStatusBar();
    }

    /**
     * 查询发票
     */
    public void onInvoice(String sheetNo) {
        // Queries the invoice state for the given sheet. The dialog opened here is dismissed in
        // onSuccess or onFailed, and there is no onEnd override.
        showProgressDialog(R.string.invoice_check);
        HttpParams params = new HttpParams();
        params.put("sheetId", sheetNo);
        ServiceManger.getInstance().orderQuery(params, new BaseRequestCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                try {
                    // The body arrives as raw JSON. getData is converted to OrderBean by
                    // serializing it again and parsing it into the typed class, and any exception
                    // along the way ends in the server-error toast.
                    RequestResult result = new Gson().fromJson(data, RequestResult.class);
                    if (result.isSuccess()) {
                        OrderBean bean = new Gson().fromJson(new Gson().toJson(result.getData()), OrderBean.class);
                        SellerInvoiceMainBean mainBean = bean.getSellerInvoiceMain();
                        int billStatus = bean.getBillStatus();
                        // No seller invoice with billStatus 0 opens the invoicing page, while no
                        // seller invoice with any other billStatus means it was already applied
                        // for. With a seller invoice, status 0 is voided, 1 or 2 opens the status
                        // page, 3 failed, 4 was handled elsewhere, 5 applied, and any other value
                        // opens the invoicing page; e.g. status 2 opens InvoiceStatusActivity.
                        if (mainBean == null && billStatus == 0) {
                            goToInvoice(bean);
                        } else if (mainBean == null) {
                            showInvoiceApplied();
                        } else {
                            switch (mainBean.getStatus()) {
                                case 0:
                                    showInvoiceVoided();
                                    break;
                                case 1:
                                case 2:
                                    goToInvoiceStatus(mainBean);
                                    break;
                                case 3:
                                    showInvoiceFailed();
                                    break;
                                case 4:
                                    showInvoicedByOther();
                                    break;
                                case 5:
                                    showInvoiceApplied();
                                    break;
                                default:
                                    goToInvoice(bean);
                                    break;
                            }
                        }
                    } else {
                        // A non-success result shows the server's message, prefixed with an empty
                        // string so a null message prints as text.
                        ToastUtil.showToast("" + result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务器异常，请稍后再试！");
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast("服务器异常，请稍后再试！");
                dismissProgressDialog();
            }
        });
    }

    /**
     * 跳转到开具发票页面
     *
     * @param bean 订单信息
     */
    private void goToInvoice(OrderBean bean) {
        Intent i = new Intent(this, InvoicingActivity.class);
        // The invoicing page receives the order bean plus a flag telling it the request came from
        // an order.
        i.putExtra("OrderBean", bean);
        i.putExtra("is_from_order", true);
        startActivity(i);
    }

    /**
     * 跳转到发票状态页面
     */
    private void goToInvoiceStatus(SellerInvoiceMainBean bean) {
        Intent intent = new Intent(this, InvoiceStatusActivity.class);
        // The status page receives the seller invoice record, not the order.
        intent.putExtra("invoice_bean", bean);
        startActivity(intent);
    }

    /**
     * 已申请发票
     */
    private void showInvoiceApplied() {
        ToastUtil.showToast(R.string.invoice_applied);
    }

    /**
     * 发票被线下处理
     */
    private void showInvoicedByOther() {
        ToastUtil.showToast(R.string.invoice_by_other);
    }

    /**
     * 发票已作废
     */
    private void showInvoiceVoided() {
        ToastUtil.showToast(R.string.invoice_voided);
    }

    /**
     * 开具发票失败
     */
    private void showInvoiceFailed() {
        ToastUtil.showToast(R.string.invoice_failed);
    }

    /**
     * 支付
     */
    public void onPayClick(OrderInfoReslt resl) {

        // Common orders pay the total order price. For pre-sale types 1 and 2, pay state "0" pays
        // the deposit and pay state "1" pays the balance with the advance_pay_wk tag. Other
        // pre-sale types pay the total. For example, a deposit of "50" opens the popup with 50.0.
        String orderId = resl.getRETURN_DATA().getOrderAliasCode();

        if ("common".equals(resl.getRETURN_DATA().getOrderTypeInfo().getOrderType())) {
            OleStatService.onEvent(mContext, pageName, "order_click_to_pay_order", "支付订单");
            // The price strings must parse as floats, since Float.valueOf throws on null or
            // non-numeric text.
            float cost = Float.valueOf(resl.getRETURN_DATA().getFTotalOrderPrice());
            NewPayPopupWindow payPopupWindow = new NewPayPopupWindow(this, orderId, cost,false);
            payPopupWindow.showPopupWindow();

        } else if ("preSale".equals(resl.getRETURN_DATA().getOrderTypeInfo().getOrderType())) {//预售订单
            if ("1".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSaleType()) || "2".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSaleType())) {
                if ("0".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())) {
                    OleStatService.onEvent(mContext, pageName, "order_click_to_pay_deposit", "支付定金");
                    float cost1 = Float.valueOf(resl.getRETURN_DATA().getPreSaleInfo().getDeposit());
                    NewPayPopupWindow payPopupWindow1 = new NewPayPopupWindow(this, orderId, cost1,false);
                    payPopupWindow1.showPopupWindow();
                }
                if ("1".equals(resl.getRETURN_DATA().getPreSaleInfo().getPreSalePayState())) {
                    OleStatService.onEvent(mContext, pageName, "order_click_to_pay_rest", "支付尾款");
                    float cost2 = Float.valueOf(resl.getRETURN_DATA().getPreSaleInfo().getBalance());//尾款金额
                    NewPayPopupWindow payPopupWindow2 = new NewPayPopupWindow(this, orderId, cost2,false,"advance_pay_wk");
                    payPopupWindow2.showPopupWindow();
                }
            } else {
                OleStatService.onEvent(mContext, pageName, "order_clcik_to_pay_full", "支付全款");
                float cost = Float.valueOf(resl.getRETURN_DATA().getFTotalOrderPrice());
                NewPayPopupWindow payPopupWindow = new NewPayPopupWindow(this, orderId, cost,false);
                payPopupWindow.showPopupWindow();
            }
        }
    }

    private CustomDiaglog customDiaglog;

    /**
     * 取消订单弹框
     *
     * @param orderNo 订单id,用于取消订单请求
     */
    private void showAlterDiaglo(final String orderNo) {
        // The dialog is created once and reused. The listener is set again on every call so that
        // the confirm button uses the orderNo passed this time.
        if (customDiaglog == null) {
            customDiaglog = new CustomDiaglog(this, getString(R.string.cancle_order_quest), getString(R.string.cancel), getString(R.string.confirm));
        }
        customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                OleStatService.onEvent(mContext, pageName, "order_click_return_order", "取消取消订单");
                // Cancelling only closes the dialog if it is showing; no request is sent.
                if (customDiaglog != null && customDiaglog.isShowing()) {
                    customDiaglog.dismiss();
                }
            }

            @Override
            public void OnConfimClick() {
                OleStatService.onEvent(mContext, pageName, "order_click_affirm_cancel", "确定取消订单");
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderNo);
                ServiceManger.getInstance().cancelOrder(params, new BaseRequestCallback<BaseResponseData>() {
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
                    public void onSuccess(BaseResponseData data) {
                        if (data != null) {
                            // On success statusID becomes "7" before the reload, a toast confirms
                            // the cancel, the order list is told to refresh, and the screen
                            // closes.
                            if ("S0A00000".equals(data.getRETURN_CODE())) {
                                UmengEventUtils.cancelOrder(getString(R.string.event_pagename_order_detail));
                                //取消成功,刷新订单列表
                                statusID = "7";
                                getInfo(orderNo);
                                ToastUtil.showToast(R.string.cancle_order_success);
                                EventBus.getDefault().post("refresh_order_list");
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
     * Builds one map per order item with productId, skuId, amount and buyNow "N", then adds them
     * all in a single batch call; e.g. an order with two items sends a two-map list. On success it
     * toasts and posts a user-center reload, other codes show the server's description, and a null
     * response or code does nothing.
     */
    public void onRepeatClick(OrderInfoReslt resl) {
        //遍历取出购物车list，组合集合，批量添加到购物车
        int num = resl.getRETURN_DATA().getItems().size();
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            OrderInfoReslt.RETURNDATABean.ItemsBean dataBean = resl.getRETURN_DATA().getItems().get(i);
            Map<String, String> map = new HashMap<>();
            map.put("productId", dataBean.getProductId());
            map.put("skuId", dataBean.getSkuId());
            map.put("amount", "" + dataBean.getAmount());
            map.put("buyNow", "N");
            list.add(map);
        }

        ServiceManger.getInstance().addToCartBatch(list, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                if (data != null && data.getRETURN_CODE() != null) {
                    if ("S0A00000".equals(data.getRETURN_CODE())) {
                        ToastUtil.showToast("一键加入购物车成功");
                        EventBus.getDefault().post("user_center_reload");
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

        });
    }

    /**
     * Refund is requested by order alias code. On success, both reload events are posted and the
     * screen closes; otherwise the server's description is shown.
     */
    public void onReimburse(OrderInfoReslt resl) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", resl.getRETURN_DATA().getOrderAliasCode());
        ServiceManger.getInstance().applyRefund(params, new BaseRequestCallback<BaseResponseData>() {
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
            public void onSuccess(BaseResponseData data) {
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    EventBus.getDefault().post("user_center_reload");
                    EventBus.getDefault().post("refresh_order_list");
                    ToastUtil.showToast("申请退款成功");
                    finish();
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }
        });
    }


    @Override
    public void eventBus(String event) {
        // Base handling runs first. Only "order_appraise_add_success" reloads the order, under the
        // same id-and-status guard as onCreate.
        super.eventBus(event);
        if ("order_appraise_add_success".equals(event)) {//评价结束,刷新一下数据
            if (!StringUtils.isNullOrEmpty(mOrderID) && !StringUtils.isNullOrEmpty(statusID)) {
                getInfo(mOrderID);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page view started in onResume under the same page name.
        OleStatService.onPageEnd(mContext, pageName);
    }


    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }

    /**
     * orderType comes from the orderType intent extra and is only used to block product-detail
     * navigation for integral-mall orders.
     */
    private String orderType;
    /**
     * isShowSaleAfterDetail comes from the extra_show_sale_after extra; when true, getInfo opens
     * after-sale details after each successful load.
     */
    private boolean isShowSaleAfterDetail;

    /**
     * 根据 API 设置button的状态
     * @param buttonAPI
     */
    private void setButtonState(List<OrderData.OrderControlBtn> buttonAPI){
        //先全部隐藏，根据 API 显示
        yjfgBtn.setVisibility(View.GONE);
        // Together with the line above, hides every action button, including pickup code and
        // withdraw-cancel. bnInvoice is not part of this reset, so once a jumpToElectronicInvoice
        // entry shows it, it stays visible across reloads.
        fqshBtn.setVisibility(View.GONE);
        cksh_btn.setVisibility(View.GONE);
        pjddBtn.setVisibility(View.GONE);
        qxddBtn.setVisibility(View.GONE);
        zfwkBtn.setVisibility(View.GONE);
        sqtkBtn.setVisibility(View.GONE);
        pickUpCode.setVisibility(View.GONE);
        chqxBtn.setVisibility(View.GONE);

        // Each entry is applied on its own and duplicates are harmless. For example, [cancelOrder,
        // payOrder] shows the cancel button and the pay button labelled "支付订单".
        for(OrderData.OrderControlBtn button : buttonAPI){
            setButtonState(button);
        }
    }
    /**
     * 设置控制按钮
     * @param button
     */
    private void setButtonState(OrderData.OrderControlBtn button){
        // States not listed here are ignored. payOrder, payDeposit and payAllBill share zfwkBtn,
        // so when several arrive, the last one processed decides its label. buyAgain keeps the
        // repurchase button hidden.
        switch (button.getState()){
            case "cancelApply":
                chqxBtn.setVisibility(View.VISIBLE);
                break;
            case "cancelOrder":
                qxddBtn.setVisibility(View.VISIBLE);
                break;
            case "buyAgain":
                yjfgBtn.setVisibility(View.GONE);
                break;
            case "payOrder":
                zfwkBtn.setVisibility(View.VISIBLE);
                zfwkBtn.setText("支付订单");
                break;
            case "getRefund":
                sqtkBtn.setVisibility(View.VISIBLE);
                break;
            case "judgeOfOrder":
                pjddBtn.setVisibility(View.VISIBLE);
                break;
            case "launchAfterSales":
                fqshBtn.setVisibility(View.VISIBLE);
                break;
            case "toAfterSales":
                cksh_btn.setVisibility(View.VISIBLE);
                break;
            case "payDeposit":
                zfwkBtn.setVisibility(View.VISIBLE);
                zfwkBtn.setText("支付订金");
                break;
            case "payAllBill":
                zfwkBtn.setVisibility(View.VISIBLE);
                zfwkBtn.setText("支付全款");
                break;
            case "jumpToElectronicInvoice":
                bnInvoice.setVisibility(View.VISIBLE);
                bnInvoice.setText("电子发票");
                // The button's value is the invoice sheet id that the invoice click later sends to
                // orderQuery.
                sheetId = button.getValue();
                break;
            case "pickUpCode":
                pickUpCode.setVisibility(View.VISIBLE);
                pickUpCode.setText("提货码");
                break;

        }

    }

    /**
     * 显示拼团状态
     */
    private void showSpellStatus(){
        layoutSpellStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏拼团状态
     */
    private void hideSpellStatus(){
        layoutSpellStatus.setVisibility(View.GONE);
    }

    /**
     * 显示拼团信息
     */
    private void initPieceView(OrderInfoReslt.RETURNDATABean bean){
        // Fills the three avatar slots from the participant list and the group size. For example,
        // group size 3 with one participant and 2 places left gives a real avatar in slot 1,
        // placeholders in slots 2 and 3, and an invisible ellipsis.
        try {
            List<String> userLogoList = bean.getPieceUserLogoList();
            if(userLogoList.size() > 0){
                ivHead1.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(ivHead1,userLogoList.get(0),true,R.drawable.ic_tx_b);
            }
            if(userLogoList.size() > 1){
                ivHead2.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(ivHead2,userLogoList.get(1),true,R.drawable.ic_tx_b);
            }
            // A full group with more than two participants puts the last participant's avatar in
            // slot 3.
            if(bean.getPieceLessNumber() == 0 && userLogoList.size() > 2){
                ivHead3.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(ivHead3,userLogoList.get(userLogoList.size() - 1),true,R.drawable.ic_tx_b);
            }
            // With a single participant, slot 2 shows the placeholder image instead of an avatar.
            if(userLogoList.size() == 1){
                ivHead2.setVisibility(View.VISIBLE);
                ivHead2.setImageResource(R.mipmap.ic_wct);
            }
            // For groups of three or more that are still missing people, slot 3 shows the
            // placeholder, replacing any avatar set above.
            if(Integer.parseInt(bean.getGroupNumber()) >= 3 && bean.getPieceLessNumber() > 0){
                ivHead3.setVisibility(View.VISIBLE);
                ivHead3.setImageResource(R.mipmap.ic_wct);
            }
            // The ellipsis shows for groups above 3, disappears for groups of 2, and stays
            // invisible but takes up space for other sizes such as 3.
            if(Integer.parseInt(bean.getGroupNumber()) > 3){
                tvEllipsis.setVisibility(View.VISIBLE);
            }else if(Integer.parseInt(bean.getGroupNumber()) == 2){
                tvEllipsis.setVisibility(View.GONE);
            }else{
                tvEllipsis.setVisibility(View.INVISIBLE );
            }
            // "N" means the group is still open: it shows the missing count, starts the end-time
            // countdown, and reveals the invite button and tips. A parse error in groupNumber or
            // the end time is caught below, leaving the later views untouched.
            switch (bean.getPieceState()){

                case "Y"://拼团成功
                    tvSpellStatus.setText("恭喜拼团成功");
                    break;
                case "N"://拼团中
                    tvSpellStatus.setText(getString(R.string.str_spell_miss_num2,bean.getPieceLessNumber()));
                    tvSpellTimer.setEndTime(Long.parseLong(bean.getPieceEndTime()));
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvPieceTips.setVisibility(View.VISIBLE);
                    break;
                case "fail"://拼团失败
                    tvSpellStatus.setText("很遗憾，拼团失败，已发起自动退款");
                    break;
                case "afterSale"://拼团售后
                    tvSpellStatus.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Attached outside the try block, so the invite button works even when an earlier step
        // threw.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInviteFriends(bean);
            }
        });
    }

    /**
     * 邀请好友拼团
     */
    public void onInviteFriends(OrderInfoReslt.RETURNDATABean bean) {
        // Builds a share card laid out like the on-screen group panel, using the same avatar and
        // ellipsis rules, then shares a link to the group page. Any exception, such as an order
        // without items, is caught and printed, and nothing is shared.
        try {
            View shareView = View.inflate(this, R.layout.layout_spell_view, null);
            TextView tvMissNum = shareView.findViewById(R.id.tv_miss_num);
            tvMissNum.setText(getString(R.string.str_spell_miss_num,bean.getPieceLessNumber()));
            TimerTextView tvTimer = shareView.findViewById(R.id.tv_spell_timer);
            tvTimer.setEndTime(Long.parseLong(bean.getPieceEndTime()));
            List<String> userLogoList = bean.getPieceUserLogoList();
            ImageView ivHead1 = shareView.findViewById(R.id.iv_head1);
            ImageView ivHead2 = shareView.findViewById(R.id.iv_head2);
            ImageView ivHead3 = shareView.findViewById(R.id.iv_head3);
            if(userLogoList.size() > 0){
                ivHead1.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(ivHead1,userLogoList.get(0),true,R.drawable.ic_tx_b);
            }
            if(userLogoList.size() > 1){
                ivHead2.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(ivHead2,userLogoList.get(1),true,R.drawable.ic_tx_b);
            }
            if(bean.getPieceLessNumber() == 0 && userLogoList.size() > 2){
                ivHead3.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(ivHead3,userLogoList.get(userLogoList.size() - 1),true,R.drawable.ic_tx_b);
            }
            if(userLogoList.size() == 1){
                ivHead2.setVisibility(View.VISIBLE);
                ivHead2.setImageResource(R.mipmap.ic_wct);
            }
            if(Integer.parseInt(bean.getGroupNumber()) >= 3 && bean.getPieceLessNumber() > 0){
                ivHead3.setVisibility(View.VISIBLE);
                ivHead3.setImageResource(R.mipmap.ic_wct);
            }
            if(Integer.parseInt(bean.getGroupNumber()) > 3){
                shareView.findViewById(R.id.tv_ellipsis).setVisibility(View.VISIBLE);
            }else if(Integer.parseInt(bean.getGroupNumber()) == 2){
                shareView.findViewById(R.id.tv_ellipsis).setVisibility(View.GONE);
            }else{
                shareView.findViewById(R.id.tv_ellipsis).setVisibility(View.INVISIBLE );
            }
         // The first order item provides the share title, image and message; the message is built
         // from its unit price and product name.
         OrderInfoReslt.RETURNDATABean.ItemsBean mItem = bean.getItems().get(0);
            String str = "仅需" + mItem.getfUnitPrice() + "元，我正在拼" + mItem.getProductName() + "商品";
            // The link payload is a small JSON object with pageType, product id and order alias
            // code. It is Base64-encoded and appended to the share page path.
            String encodedString = "{\"pageType\":\"groupGoodDetail\",\"value\":\"" + mItem.getProductId() + "\",\"orderId\":\"" + bean.getOrderAliasCode() + "\"}";
           String url = "https://m.shop.example/index.html#/AssemblePage/" + Base64.encode(encodedString.getBytes());
            UmengUtils.shareUrl(this, shareView, mItem.getProductName(), str, url, mItem.getLogoUrl(), R.drawable.logo_ole,new UmengUtils.ShareCallBack() {
                @Override
                public void onStart(UmengUtils.ShareType shareType) {
                    // Each target platform is tracked with its own event under the group-buy
                    // detail page key.
                    if (shareType == UmengUtils.ShareType.QQ) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_qq", "分享至qq");
                    } else if (shareType == UmengUtils.ShareType.WECHAT) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wx", "分享至微信");
                    } else if (shareType == UmengUtils.ShareType.WEIXIN_CIRCLE) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_pyq", "分享至朋友圈");
                    } else if (shareType == UmengUtils.ShareType.SINA) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wb", "分享至微博");
                    }
                }

                @Override
                public void onResult(UmengUtils.ShareType shareType) {
                    ToastUtil.showToast("分享成功");
                }

                @Override
                public void onError(UmengUtils.ShareType shareType, Throwable throwable) {
                    ToastUtil.showToast("分享失败");
                }

                @Override
                public void onCancel(UmengUtils.ShareType shareType) {
                    OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_cancel_share", "取消分享");
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @BindView(R.id.pickUpCode)
    TextView pickUpCode;
    public void onPickUpCode(String orderCode) {
        // The pickup-code page receives the order alias code under order_code.
        Intent pickUpCodeIntent = new Intent(mContext, PickupNewCodeActivity.class);
        pickUpCodeIntent.putExtra("order_code", orderCode);
        startActivity(pickUpCodeIntent);
    }

    /**
     * Starts as "Y". initView overwrites it from the order's delivery point, and a successful
     * updateDeliveryAddress replaces it with the server's value.
     */
    private String deliveryState = "Y";
    /**
     * Uses the first order item's product id to request the stores it can be delivered to; the
     * progress dialog opened here is closed in onEnd.
     */
    private void showStoreSelect() {
        showProgressDialog("",null);
        OrderInfoReslt.RETURNDATABean.ItemsBean mItem = beans.getRETURN_DATA().getItems().get(0);
        String productId = mItem.getProductId();
        Map<String, String> params = new HashMap<>(1);
        params.put("productId", productId);
        ServiceManger.getInstance().getAllDeliveryStore(params, new BaseRequestCallback<StoreMerchantData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(StoreMerchantData data) {
                data.getRETURN_CODE().equals("S0A00000");
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }
    /**
     * 切换自提门店
     *
     */
    private void updateDeliveryAddress(String shopName,String id){
        // The model and the label are updated before the request is sent. On success, only
        // deliveryState is taken from the response.
        beans.getRETURN_DATA().setSelfDeliveryPointName(shopName);
        tvDeliveryStore.setText(beans.getRETURN_DATA().getSelfDeliveryPointName());

        Map<String, String> params = new HashMap<>(1);
        params.put("orderId",beans.getRETURN_DATA().getOrderAliasCode());
        params.put("storeMerchantId",id);
        ServiceManger.getInstance().updateDeliveryStore(params, new BaseRequestCallback<DeliveryPointData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(DeliveryPointData data) {
                if(data != null && data.getRETURN_DATA() != null && data.getRETURN_DATA().getDeliveryPoint() != null){
                    deliveryState = data.getRETURN_DATA().getDeliveryPoint().getDeliveryState();
                }
            }

        });
    }

    @OnClick(R.id.title_layout)
    public void onViewClicked() {
       // Tapping the title only shows a toast that the pickup store cannot be changed for this
       // order.
       ToastUtil.showToast("该订单暂不可修改自提门店");
    }

    private void showSaleAfterDetail(){
        // Does nothing without after-sale records. With exactly one record it opens that record's
        // detail by id; with several it shows a popup listing them for this order.
        if(beans.getRETURN_DATA() != null && beans.getRETURN_DATA().getAfterSaleOrderList() != null
        && beans.getRETURN_DATA().getAfterSaleOrderList().size() > 0){
            if(beans.getRETURN_DATA().getAfterSaleOrderList().size() == 1) {
                Intent intent = new Intent(this, AfterSaleDetailActivity.class);
                intent.putExtra("param0",beans.getRETURN_DATA().getAfterSaleOrderList().get(0).getId());
                startActivity(intent);
            }else {
                new AfterSalePopWindow(mContext, beans.getRETURN_DATA().getOrderAliasCode(), beans.getRETURN_DATA().getAfterSaleOrderList()).showPopupWindow();
            }
        }
    }

    /**
     * 复制单号
     * @param orderNo
     */
    private void copyLink(String orderNo) {
        // Copies the alias code and confirms with a short toast.
        CopyToClipboard(this, orderNo);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    public static void CopyToClipboard(Context context, String content) {
        // Uses the android.content.ClipboardManager text API, which puts the plain string on the
        // clipboard.
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setText(content);
    }

    @Override
    public void toIntent(Class<?> t) {
        // Every page opened through toIntent gets a pageFrom extra naming the personal center.
        Intent intent = new Intent();
        intent.setClass(mContext, t);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }

}
