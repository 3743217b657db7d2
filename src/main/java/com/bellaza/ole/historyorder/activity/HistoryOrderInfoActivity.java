/*
 * Shows the detail screen for one past order. The order id comes from the launching intent, and
 * loadDetail fetches it on every resume. A successful response is stored in orderData, and
 * refreshView spreads it over the status, delivery, logistics, address, product list, amounts,
 * time rows and bottom buttons, with the scroll area hidden until then. A waiting-for-payment
 * order starts a CountDownTimer whose finish reloads the order, and each reload or destroy cancels
 * the previous timer. Click handlers read orderData for repurchase, payment, logistics and a
 * two-request electronic invoice lookup, while loadDetail and setButtonState are protected so a
 * subclass can change the request and the buttons.
 */
package com.bellaza.ole.historyorder.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.historyorder.adapter.HistoryOrderProductListAdapter;
import com.bellaza.ole.invoice.model.OrderBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.NewLogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.model.OleInvoiceInfoResponse;
import com.bellaza.ole.personalcenter.model.OleOrderButtonBean;
import com.bellaza.ole.personalcenter.model.OleOrderData;
import com.bellaza.ole.personalcenter.model.OleOrderDeliveryBean;
import com.bellaza.ole.personalcenter.model.OleOrderDetailResponse;
import com.bellaza.ole.personalcenter.model.OleOrderTraceBean;
import com.bellaza.ole.personalcenter.model.OleProductBean;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DateUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the product-list adapter's CallBack. showOrderInfo registers this activity on every
 * adapter it builds, so after-sale taps on list rows come back to onAfterSale and
 * onAfterSaleDetail.
 */
public class HistoryOrderInfoActivity extends BaseActivity implements HistoryOrderProductListAdapter.CallBack {

    @BindView(R.id.title_back_layout)
    RelativeLayout titleBackLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.status_conetent)
    TextView statusConetent;
    /**
     * Shared by the payment countdown ticks and the per-status notes. checkOrderStatus clears it
     * on every load and shows it only when a countdown starts or some branch leaves text in it.
     */
    @BindView(R.id.status_time)
    TextView statusTime;
    @BindView(R.id.status_icon)
    ImageView statusIcon;
    //分期付款按钮
    @BindView(R.id.fqsh_btn)
    TextView fqshBtn;
    //查看售后按钮
    @BindView(R.id.cksh_btn)
    TextView cksh_btn;
    //取消售后按钮
    @BindView(R.id.chqx_btn)
    TextView chqxBtn;
    //电话咨询
    @BindView(R.id.bddh_btn)
    TextView bddhBtn;
    //取消订单
    @BindView(R.id.qxdd_btn)
    TextView qxddBtn;
    //评价订单
    @BindView(R.id.pjdd_btn)
    TextView pjddBtn;
    //再次购买
    @BindView(R.id.yjfg_btn)
    TextView yjfgBtn;
    //申请退货
    @BindView(R.id.bnReimburse)
    TextView sqtkBtn;
    @BindView(R.id.bnInvoice)
    TextView bnInvoice;
    //立即支付
    @BindView(R.id.zfwk_btn)
    TextView zfwkBtn;

    @BindView(R.id.physical_icon)
    ImageView physicalIcon;
    @BindView(R.id.physical_brief)
    TextView physicalBrief;
    @BindView(R.id.physical_time)
    TextView physicalTime;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_address)
    TextView userAddress;

    @BindView(R.id.dd_layout)
    LinearLayout ddLayout;

    /**
     * Its visibility is written by checkOrderExpress, then checkAddress, then showAmount, in that
     * order inside refreshView, so the last of them that touches it decides what the user sees.
     */
    @BindView(R.id.user_info)
    LinearLayout userInfo;
    @BindView(R.id.user_phone)
    TextView userPhone;

    @BindView(R.id.physical_info_layout)
    LinearLayout physicalInfoLayout;
    //快递信息
    @BindView(R.id.physical_info)
    ImageButton physicalInfo;

    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    @BindView(R.id.iv_head3)
    ImageView ivHead3;

    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.fp_layout)
    LinearLayout fpLayout;
    @BindView(R.id.fp_content)
    TextView fpContent;
    @BindView(R.id.xdsj_content)
    TextView xdsjContent;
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
    @BindView(R.id.jygb_layout)
    LinearLayout jygbLayout;
    @BindView(R.id.jygb_content)
    TextView jygbContent;
    @BindView(R.id.info_list)
    MyListView infoList;
    @BindView(R.id.dd_content)
    TextView ddContent;
    @BindView(R.id.yf_layout)
    LinearLayout yfLayout;
    @BindView(R.id.yf_content)
    TextView yfContent;
    @BindView(R.id.yhq_layout)
    LinearLayout yhqLayout;
    @BindView(R.id.yhq_content)
    TextView yhqContent;
    @BindView(R.id.sp_layout)
    LinearLayout spLayout;
    @BindView(R.id.sp_content)
    TextView spContent;
    @BindView(R.id.qz_layout)
    LinearLayout qzLayout;
    @BindView(R.id.djzf_layout)
    LinearLayout djzfLayout;
    @BindView(R.id.djzf_content)
    TextView djzfContent;
    @BindView(R.id.wkzf_layout)
    LinearLayout wkzfLayout;
    @BindView(R.id.wkzf_content)
    TextView wkzfContent;
    @BindView(R.id.wk_layout)
    LinearLayout wkLayout;
    @BindView(R.id.wk_content)
    TextView wkContent;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.dj_content)
    TextView djContent;

    @BindView(R.id.rl_pre_sale_tag)
    RelativeLayout rl_pre_sale_tag;
    @BindView(R.id.tx_order_type)
    TextView tx_order_type;

    @BindView(R.id.ll_pickup_time)
    LinearLayout llPickupTime;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.ll_pre_delivery_time)
    LinearLayout llPreDeliveryTime;
    @BindView(R.id.tv_pre_delivery_time)
    TextView tvPreDeliveryTime;

    @BindView(R.id.bz_layout)
    LinearLayout bzLayout;
    @BindView(R.id.bz_content)
    TextView bzContent;

    @BindView(R.id.rl_need_pay)
    RelativeLayout rl_need_pay;
    @BindView(R.id.tx_need_pay)
    TextView tx_need_pay;

    @BindView(R.id.pickUpCode)
    TextView pickUpCode;

    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.rl_copy)
    RelativeLayout rl_copy;

    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.tx_point)
    TextView tx_point;
    @BindView(R.id.tx_add)
    TextView tx_add;
    @BindView(R.id.tx_point_desc)
    TextView tx_point_desc;
    @BindView(R.id.sfk_content_unit)
    TextView sfk_content_unit;

    @BindView(R.id.ll_delivery_coupon)
    LinearLayout llDeliveryCoupon;
    @BindView(R.id.tv_delivery_coupon)
    TextView tvDeliveryCoupon;

    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.tv_delivery_store_title)
    TextView tvDeliveryStoreTitle;
    @BindView(R.id.tv_delivery_store)
    TextView tvDeliveryStore;
    @BindView(R.id.tv_delivery_date_title)
    TextView tvDeliveryDateTitle;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;

    @BindView(R.id.ll_package_fee)
    LinearLayout llPackageFee;
    @BindView(R.id.tv_package_fee)
    TextView tvPackageFee;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_cancel_time)
    LinearLayout llCancelTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.ll_cancel_abort)
    LinearLayout llCancelAbort;
    @BindView(R.id.tv_cancel_abort)
    TextView tvCancelAbort;
    @BindView(R.id.ll_refund_success_time)
    LinearLayout llRefundSuccessTime;
    @BindView(R.id.tv_refund_success_time)
    TextView tvRefundSuccessTime;
    @BindView(R.id.tkxx_title)
    ImageView tkxxTitle;
    @BindView(R.id.tk_layout)
    LinearLayout tkLayout;

    @BindView(R.id.ysk_layout)
    LinearLayout yskLayout;

    @BindView(R.id.ty_content)
    TextView tyContent;

    @BindView(R.id.ysk_content)
    TextView yskContent;

    @BindView(R.id.sfk_content)
    TextView sfkContent;
    @BindView(R.id.jf_content)
    TextView jfContent;
    @BindView(R.id.jf_layout)
    LinearLayout jfLayout;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_ellipsis)
    TextView tvEllipsis;
    @BindView(R.id.tv_piece_tips)
    TextView tvPieceTips;
    @BindView(R.id.tv_spell_timer)
    TimerTextView tvSpellTimer;
    @BindView(R.id.tv_spell_status)
    TextView tvSpellStatus;

    /**
     * Rebuilt on every successful load in showOrderInfo and set on infoList, replacing the
     * previous adapter together with its list.
     */
    private HistoryOrderProductListAdapter mAdapter;

    /**
     * Read once from the intent extra "id". When it is null or empty, initData sends no request,
     * so the scroll area stays hidden.
     */
    private String mOrderID;
    /**
     * Starts as an empty list and is replaced by the response's item list on each successful load.
     */
    private List<OleProductBean> dataList;

    /**
     * Null until the first response with state code 200 and non-null data. Every render step and
     * most click handlers dereference it, and it is protected so subclass overrides such as
     * setButtonState can read it.
     */
    protected OleOrderData orderData;
    private String orderType;

    private CountDownTimerUtil timer;
    /**
     * Holds at most one payment countdown. startTime, checkOrderStatus and onDestroy each cancel
     * and null it before replacing it or leaving, so an old timer cannot keep writing statusTime
     * or triggering reloads.
     */
    private CountDownTimer countDownTimer;
    private CustomDiaglog customDiaglog;

    /**
     * Page key shared by the stat events and by the page start and end calls in onResume and
     * onPause, which use the same key so the two calls pair up.
     */
    private final String pageName = "pageview_order_detail";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initListener, because every setOnClickListener call below goes
        // through a bound view field that is null until then.
        ButterKnife.bind(this);
        // No request is made in onCreate. onResume always follows and performs the first load, by
        // which time initVariables has already set mOrderID.
        initVariables();
        initListener();
        setStatusBar();
        initViews();
    }

    private void initViews() {
        // Hidden until refreshView runs, so a failed or skipped load never shows empty placeholder
        // views.
        scrollView.setVisibility(View.GONE);
    }

    private void initData() {
        // Called from onResume and from the countdown's onFinish, so the detail reloads each time
        // the screen comes back to the front and when the payment window ends.
        if (!StringUtils.isNullOrEmpty(mOrderID)) {
            getInfo(mOrderID);
        }
    }

    private void initVariables() {
        mOrderID = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("orderType");
        dataList = new ArrayList<>();
    }

    private void setStatusBar() {
        // Window.setStatusBarColor exists from API level 21 onward.
        Window window = this.getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {

        // The handlers below that read orderData, except the copy row, assume a successful load has
        // happened. orderData is assigned only in getInfo's success path.
        chqxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRepealCancel();
            }
        });
        bnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //电子发票
                getInvoiceId(orderData.getOrder_id());
            }
        });
        zfwkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClick();
            }
        });

        qxddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                OleStatService.onEvent(mContext, pageName, "order_click_cancel_order", "取消订单");
            }
        });
        bddhBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打客服电话
                call("400-000-0000");
                OleStatService.onEvent(mContext, pageName, "order_click_dial", "拨打客服电话");
            }
        });
        // Passes the orderData field, so the repurchase request uses the order id from the latest
        // successful load.
        yjfgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一键复购
                onRepeatClick(orderData);
            }
        });

        physicalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //物流详情
                showLogisticsDetailsActivity();
            }
        });
        kfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在线客服
                UmengEventUtils.contact(getString(R.string.event_product_detail));
                // toIntent is overridden below to add the pageFrom extra, so the message screen
                // also learns which page opened it.
                toIntent(MessageActivity.class);
            }
        });
        /*
         * 返回键
         */
        titleBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //自提提货码
        pickUpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickUpCode(orderData.getOrder_id(), orderData.getOrder_type());

            }
        });

        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData != null) {
                    // Copies the order number shown to the user, not the order id that the
                    // requests use.
                    copyLink(orderData.getOrder_number());
                }
            }
        });
    }


    private void call(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and the user still presses
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    private void getInfo(String id) {
        // Goes through loadDetail so a subclass can swap the endpoint while keeping all of this
        // response handling.
        loadDetail(id, new BaseRequestCallback<OleOrderDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(OleOrderDetailResponse extResult) {
                // A response counts as loaded only when state_code is 200 and data is non-null.
                // Both failure branches show the server message or a fixed parse-failure text, and
                // orderData keeps whatever an earlier load stored.
                if (extResult != null && extResult.getState_code() == 200) {
                    if (extResult.getData() != null) {
                        orderData = extResult.getData();
                        refreshView();
                    } else {
                        if (extResult != null && !TextUtils.isEmpty(extResult.getMessage()))
                            ToastUtil.showToast(extResult.getMessage());
                        else ToastUtil.showToast("数据解析失败");
                    }

                } else {
                    if (extResult != null && !TextUtils.isEmpty(extResult.getMessage()))
                        ToastUtil.showToast(extResult.getMessage());
                    else ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errorMsg) {
                // onFailed dismisses the progress dialog itself as well as showing the error text.
                dismissProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /** Asks for the order's detail; the self-run order detail asks its own server call. */
    protected void loadDetail(String id, BaseRequestCallback<OleOrderDetailResponse> callback) {
        ServiceManger.getInstance().historyOrderDetail(id, callback);
    }

    /**
     * 切换订单状态icon和ditail展示
     */
    private void checkOrderStatus() {
        // order_status must be non-null, since equals is called on it. A value outside the listed
        // ones leaves the title and icon as the layout or a prior load left them.
        String index = orderData.getOrder_status();
        // Clearing the note and cancelling any running countdown first keeps a reload from showing
        // the previous status text or ticking an old timer.
        statusTime.setVisibility(View.GONE);
        statusTime.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (index.equals("WAIT_PAY")) {//待付款
            statusConetent.setText("待付款");
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfkzt));

            // Seconds left before automatic cancellation. Zero or less starts no timer. Visibility
            // is set here because the timer's first onTick runs after this method returns, when
            // the text check at the end would still see an empty string.
            int remaining_time = orderData.getRemaining_time_of_order_cancel();
            if (remaining_time > 0) {
                startTime(remaining_time);
                statusTime.setVisibility(View.VISIBLE);
            }
        } else if (index.equals("WAIT_SEND")) {//待发货
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfhzt));
            statusConetent.setText("待发货");
            // Checks run in priority order: a pending cancel request (cancel_state Y) replaces the
            // title, otherwise a refusal reason fills the note, otherwise coupon-activity orders
            // get the coupon-sending note.
            if ("Y".equals(orderData.getCancel_state())) {
                statusConetent.setText("取消订单-待审核");

            } else if (!TextUtils.isEmpty(orderData.getAbort_reason())) {
                statusTime.setText("拒绝原因：" + orderData.getAbort_reason());

            } else if ("COUPON_ACTIVITY".equalsIgnoreCase(orderData.getOrder_type())) {
                statusTime.setText("系统发券中，发送成功后请在“钱包-优惠券”内查看");
            }

        } else if (index.equals("WAIT_RECEIVE")) {//待收货
            statusConetent.setText("待签收");
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dqszt));
        } else if (index.equals("WAIT_PICK")) {//待自提
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfhzt));
            statusConetent.setText("待自提");


        } else if (index.equals("CANCELLED")) {//已取消
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_gb));
            statusConetent.setText("交易取消");
            // Note selection runs in order. Auto-cancelled orders get the timeout text. Paid
            // orders with cancel_state N get the refund note, brown for coupon-activity orders and
            // white otherwise. Other coupon-activity orders show cancel_reason or a voided-coupon
            // text in brown. All remaining orders show cancel_reason or a default text in white.
            if ("Y".equals(orderData.getAuto_cancel_state())) {
                statusTime.setText("逾时未支付，自动取消");
            } else if (orderData.getPay_time() != null && "N".equals(orderData.getCancel_state())) {
                if ("COUPON_ACTIVITY".equalsIgnoreCase(orderData.getOrder_type()) || ("COUPON_ACTIVITY".equalsIgnoreCase(orderData.getOrder_type()) && "PICKED_UP".equalsIgnoreCase(orderData.getDelivery_mode()))) {
                    statusTime.setTextColor(getResources().getColor(R.color.c_6B5442));
                } else {
                    statusTime.setTextColor(getResources().getColor(R.color.white));

                }
                statusTime.setText("退款预计2天内到账");
            } else if ("COUPON_ACTIVITY".equalsIgnoreCase(orderData.getOrder_type())) {
                statusTime.setTextColor(getResources().getColor(R.color.c_6B5442));
                if (!TextUtils.isEmpty(orderData.getCancel_reason())) {
                    statusTime.setText(orderData.getCancel_reason());
                } else {
                    statusTime.setText("用户主动取消，对应券已作废");
                }

            } else {
                if (!TextUtils.isEmpty(orderData.getCancel_reason())) {
                    statusTime.setText(orderData.getCancel_reason());
                } else {
                    statusTime.setText("主动取消订单");
                }
                statusTime.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (index.equals("FINISHED")) {//订单完成
            statusConetent.setText("订单已完成");
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_ddywc));
        } else if (index.equals("WAIT_STOCKING")) {//待备货
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dfhzt));
            statusConetent.setText("待备货");
            // Same priority as the waiting-to-send branch, without the coupon-activity note.
            if ("Y".equals(orderData.getCancel_state())) {
                statusConetent.setText("取消订单-待审核");
            } else if (!TextUtils.isEmpty(orderData.getAbort_reason())) {
                statusTime.setText("拒绝原因：" + orderData.getAbort_reason());
            }
        } else if (index.equals("WAIT_COMMENT")) {//待评论
            statusConetent.setText("待评价");
            statusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_dpjzt));
        }
        // Shows the note row only if some branch wrote text; the waiting-for-payment branch makes
        // the row visible on its own.
        if (!TextUtils.isEmpty(statusTime.getText())) {
            statusTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是准时达还是自提并设置订单信息标题
     */
    private void checkDeliveryInfo() {
        // Clears any compound drawables on the store label before its text is decided.
        tvDeliveryStore.setCompoundDrawables(null, null, null, null);
        // Only pickup orders with start time, end time and shop name all present get store and
        // pickup-window text. The start is formatted as month, day and hour:minute, the end as
        // hour:minute only, and the two are joined by a hyphen. Both strings must match
        // DateUtil.FORMAT_LONG to parse.
        if ("PICKED_UP".equals(orderData.getDelivery_mode())) {// 自提
            if (!TextUtils.isEmpty(orderData.getPre_delivery_start_time())
                    && !TextUtils.isEmpty(orderData.getPre_delivery_end_time())
                    && !TextUtils.isEmpty(orderData.getShop_name())) {
                llDelivery.setVisibility(View.GONE);
                tvDeliveryStore.setText(orderData.getShop_name());
                Date parsePreDeliveryStartTime = DateUtil.parse(orderData.getPre_delivery_start_time(), DateUtil.FORMAT_LONG);
                Date parsePreDeliveryEndTime = DateUtil.parse(orderData.getPre_delivery_end_time(), DateUtil.FORMAT_LONG);
                String startDate = DateUtil.format(parsePreDeliveryStartTime, "MM月dd日HH:mm");
                String endTime = DateUtil.format(parsePreDeliveryEndTime, "HH:mm");
                tvDeliveryDate.setText(startDate + "-" + endTime);

            } else {
                llDelivery.setVisibility(View.GONE);
            }

        } else {// 非自提
            llDelivery.setVisibility(View.GONE);
        }

    }


    /**
     * 倒计时，结束后重新加载订单
     */
    private void startTime(int seconds) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The millisecond total is computed in int, so seconds must stay below 2,147,484 for it to
        // stay positive. Example: 90 seconds gives a 90000 ms timer ticking every 1000 ms; the
        // first tick reports a value just under 90000, so formatSecond receives 89.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {

                statusTime.setText("还有" + DateTimeUtil.formatSecond(l / 1000) + "时间");
            }

            @Override
            public void onFinish() {
                // The reload re-runs checkOrderStatus with the server's current status, which
                // clears this timer reference and decides whether a new countdown starts.
                initData();
            }
        };
        countDownTimer.start();
    }

    /**
     * 判断物流信息并赋值
     */
    private void checkOrderExpress() {

        // Needs at least one trace, and the first entry of order_traces supplies the summary line
        // and its time. Making userInfo visible here can still be undone by checkAddress and
        // showAmount, which run later.
        if (orderData.getOrder_express() != null && orderData.getOrder_express().getOrder_traces() != null && orderData.getOrder_express().getOrder_traces().size() > 0) {
            List<OleOrderTraceBean> orderTraces = orderData.getOrder_express().getOrder_traces();
            //物流不为空，展示userInfo
            userInfo.setVisibility(View.VISIBLE);
            physicalInfoLayout.setVisibility(View.VISIBLE);

            if (orderTraces != null) {
                if (orderTraces.get(0) != null) {
                    physicalBrief.setText(orderTraces.get(0).getTrace_status());
                    physicalTime.setText(orderTraces.get(0).getTrace_time());
                }
            }

        } else {
            physicalInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示订单的地址信息
     */
    private void checkAddress() {
        OleOrderDeliveryBean orderDelivery = orderData.getOrder_delivery();
        // The address shows only when delivery data exists and the mode is not PICKED_UP.
        // Concatenating with an empty string converts each field to text.
        if (orderDelivery != null && !"PICKED_UP".equals(orderData.getDelivery_mode())) {//自提时不显示地址
            userInfo.setVisibility(View.VISIBLE);
            userName.setText("" + orderDelivery.getReceiver_name());
            userPhone.setText("" + orderDelivery.getMobile());
            userAddress.setText("" + orderDelivery.getDetail_address());
        } else {
            userInfo.setVisibility(View.GONE);
        }

    }

    /**
     * 配置订单信息
     */
    private void showOrderInfo() {
        //订单类型
        String tag = orderData.getDelivery_attribute();
        // Example: a POINT_GOODS order whose delivery_attribute is A shows 积分商城-A, and a
        // COUPON_ACTIVITY order shows 积分商城 and drops the attribute. Other types show the attribute
        // unchanged.
        if ("POINT_GOODS".equalsIgnoreCase(orderData.getOrder_type())) {
            tag = "积分商城-" + tag;
        } else if ("COUPON_ACTIVITY".equalsIgnoreCase(orderData.getOrder_type())) {
            tag = "积分商城";
        }
        tx_order_type.setText(tag);

        rl_pre_sale_tag.setVisibility(View.GONE);

        //ProductListInfo
        dataList = orderData.getItems();

        // order_button must be non-null here and in setButtonState. Its after-sale flag Y tells
        // the adapter to show the right-hand after-sale button on product rows.
        boolean showRightButton = "Y".equals(orderData.getOrder_button().getShow_after_sale_button());

        // The order type is handed to the adapter as well, so rows can render differently per
        // order type.
        mAdapter = new HistoryOrderProductListAdapter(this, dataList, false, showRightButton, orderData.getOrder_type());
        mAdapter.setCallBack(this);
        infoList.setAdapter(mAdapter);
    }

    /**
     * 展示订单底部button和配置订单状态
     */
    protected void setButtonState() {
        // Runs last in refreshView and is protected, so a subclass override runs after every other
        // section is rendered. Flags are compared to Y exactly, so any other value, null included,
        // hides the matching button.
        OleOrderButtonBean obj = orderData.getOrder_button();
        chqxBtn.setVisibility(View.GONE);
        //取消订单
        qxddBtn.setVisibility("Y".equals(obj.getShow_cancel_button()) ? View.VISIBLE : View.GONE);
        //再次购买
        yjfgBtn.setVisibility("Y".equals(obj.getShow_re_buy_button()) ? View.VISIBLE : View.GONE);

        //支付订单按钮
        zfwkBtn.setVisibility("Y".equals(obj.getShow_pay_button()) ? View.VISIBLE : View.GONE);
        zfwkBtn.setText("支付订单");
        //申请退货
        sqtkBtn.setVisibility(View.GONE);
        //评价按钮
        pjddBtn.setVisibility(View.GONE);
        //分期付款按钮
        fqshBtn.setVisibility(View.GONE);
        //查看售后按钮
        cksh_btn.setVisibility(View.GONE);
        //开具发票按钮
        boolean showInvoiceButton = "Y".equals(obj.getShow_invoice_button());
        // When visible, a tap starts getInvoiceId with this order's id.
        bnInvoice.setVisibility(showInvoiceButton ? View.VISIBLE : View.GONE);
        bnInvoice.setText("电子发票");
        //提货码
        boolean show_pickup_code_button = "Y".equals(obj.getShow_pickup_code_button());
        // When visible, a tap calls onPickUpCode with the order id and order type.
        pickUpCode.setVisibility(show_pickup_code_button ? View.VISIBLE : View.GONE);
        pickUpCode.setText("提货码");

    }

    /**
     * 显示各种金额
     */
    private void showAmount() {

        // Amount fields arrive as numeric strings and go through Double.parseDouble, so a null or
        // non-numeric value throws and stops the rest of refreshView. The freight and
        // freight-coupon rows appear only for orders that are not PICKED_UP.
        if (!"PICKED_UP".equals(orderData.getDelivery_mode())) {//自提时不显示
            yfLayout.setVisibility(View.VISIBLE);
            llDeliveryCoupon.setVisibility(View.VISIBLE);
            yfContent.setText("¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getPayable_freight_fee())));
            tvDeliveryCoupon.setText("-¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getFreight_coupon_amount())));


        } else {
            llDeliveryCoupon.setVisibility(View.GONE);
            yfLayout.setVisibility(View.GONE);
        }
        llPackageFee.setVisibility(View.VISIBLE);
        tvPackageFee.setText("¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getPackage_fee())));
        yhqContent.setText("-¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getGoods_coupon_amount())));
        jfContent.setText("-¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getPoint_amount())));
        yskContent.setText("-¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getGift_amount())));
        //积分商城订单显示相关积分
        if ("POINT_GOODS".equalsIgnoreCase(orderData.getOrder_type()) && orderData.getPoint_value() > 0) {
            //积分+金额
            if (Double.valueOf(orderData.getTotal_item_amount()) > 0) {
                // Taken for POINT_GOODS orders with a positive point value and a positive money
                // total. Example: 500 points with total_item_amount 20 shows 500积分 + ¥ followed by
                // the formatted 20, and the paid amount with its unit stays visible.
                ll_point.setVisibility(View.VISIBLE);
                tx_point.setText("" + orderData.getPoint_value());
                tx_add.setVisibility(View.VISIBLE);
                sfk_content_unit.setVisibility(View.VISIBLE);
                sfkContent.setVisibility(View.VISIBLE);
                sfkContent.setText(StringUtils.decimalFormat(Double.parseDouble(orderData.getPayable_amount())));
                ddContent.setText(orderData.getPoint_value() + "积分 + ¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getTotal_item_amount())));
                //积分
            } else {
                // Points-only case: with total_item_amount 0 the summary reads just the points,
                // for example 500积分, and the paid amount and its unit are hidden.
                ll_point.setVisibility(View.VISIBLE);
                tx_point.setText("" + orderData.getPoint_value());
                tx_add.setVisibility(View.GONE);
                sfk_content_unit.setVisibility(View.GONE);
                sfkContent.setVisibility(View.GONE);
                ddContent.setText(orderData.getPoint_value() + "积分");
            }
        } else {
            ll_point.setVisibility(View.GONE);
            sfkContent.setText(StringUtils.decimalFormat(Double.parseDouble(orderData.getPayable_amount())));
            ddContent.setText("¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getTotal_item_amount())));
        }
        //部分支付时显示待支付金额
        if ("Y".equalsIgnoreCase(orderData.getPart_pay_state())) {
            // Reached when part_pay_state is Y in any letter case; payable_amount is shown again
            // as the amount still to be paid.
            rl_need_pay.setVisibility(View.VISIBLE);
            tx_need_pay.setText("待支付: ¥" + StringUtils.decimalFormat(Double.parseDouble(orderData.getPayable_amount())));

        } else {
            rl_need_pay.setVisibility(View.GONE);
        }

        // This block runs after the rows above were made visible, so it has the final say. Point
        // goods drop the coupon, freight-coupon and points rows. Coupon activities also drop
        // address, freight, packaging and gift-amount rows. Orders whose id contains virtual drop
        // address, freight, packaging, freight-coupon and gift-amount rows.
        if ("POINT_GOODS".equalsIgnoreCase(orderData.getOrder_type())) {
            yhqLayout.setVisibility(View.GONE);
            llDeliveryCoupon.setVisibility(View.GONE);
            jfLayout.setVisibility(View.GONE);
        } else if ("COUPON_ACTIVITY".equalsIgnoreCase(orderData.getOrder_type())) {
            userInfo.setVisibility(View.GONE);
            yfLayout.setVisibility(View.GONE);
            llPackageFee.setVisibility(View.GONE);
            yhqLayout.setVisibility(View.GONE);
            llDeliveryCoupon.setVisibility(View.GONE);

            jfLayout.setVisibility(View.GONE);
            yskLayout.setVisibility(View.GONE);
        } else if (orderData.getOrder_id().contains("virtual")) {
            userInfo.setVisibility(View.GONE);
            yfLayout.setVisibility(View.GONE);
            llPackageFee.setVisibility(View.GONE);
            llDeliveryCoupon.setVisibility(View.GONE);
            yskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 配置订单时间信息
     */
    private void showTimeNote() {
        // Each time row below appears only when its string is non-empty, so the visible rows
        // follow how far the order has progressed.
        orderId.setText("订单号：" + orderData.getOrder_number());
        fpLayout.setVisibility(View.GONE);
        if ("FAST_DELIVERY".equals(orderData.getDelivery_mode())) {
            llPreDeliveryTime.setVisibility(View.VISIBLE);
            tvPreDeliveryTime.setText(orderData.getPre_delivery_start_time());

        } else {
            llPreDeliveryTime.setVisibility(View.GONE);
        }

        xdsjContent.setText(orderData.getCreate_time());
        if (!TextUtils.isEmpty(orderData.getPay_time())) {
            zfsjLayout.setVisibility(View.VISIBLE);
            zfsjContent.setText(orderData.getPay_time());
        } else {
            zfsjLayout.setVisibility(View.GONE);
        }
        // The cancel-request time also needs pay_time, so an unpaid order never shows it.
        if (!TextUtils.isEmpty(orderData.getCancelling_time()) && !TextUtils.isEmpty(orderData.getPay_time())) {
            llCancelTime.setVisibility(View.VISIBLE);
            tvCancelTime.setText(orderData.getCancelling_time());
        } else {
            llCancelTime.setVisibility(View.GONE);
        }
        if ("PICKED_UP".equals(orderData.getDelivery_mode()) && !TextUtils.isEmpty(orderData.getPickup_time())) {
            llPickupTime.setVisibility(View.VISIBLE);
            tvPickupTime.setText(orderData.getPickup_time() + "");

        } else {
            llPickupTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.getDelivery_time())) {
            fhsjLayout.setVisibility(View.VISIBLE);
            fhsjContent.setText(orderData.getDelivery_time() + "");
        } else {
            fhsjLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.getCancelling_abort_time())) {
            llCancelAbort.setVisibility(View.VISIBLE);
            tvCancelAbort.setText(orderData.getCancelling_abort_time() + "");
        } else {
            llCancelAbort.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.getRefund_success_time())) {
            llRefundSuccessTime.setVisibility(View.VISIBLE);
            tvRefundSuccessTime.setText(orderData.getRefund_success_time() + "");
        } else {
            llRefundSuccessTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.getCancel_time())) {
            jygbLayout.setVisibility(View.VISIBLE);
            jygbContent.setText(orderData.getCancel_time() + "");
        } else {
            jygbLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.getReceive_time())) {
            wcsjLayout.setVisibility(View.VISIBLE);
            wcsjContent.setText(orderData.getReceive_time() + "");
        } else {
            wcsjLayout.setVisibility(View.GONE);
        }
        // The out-of-stock remark is written only when present; otherwise tvSoldOut keeps its
        // layout text or the text from a prior load.
        if (!TextUtils.isEmpty(orderData.getOut_stock_remark())) {
            tvSoldOut.setText(orderData.getOut_stock_remark());
        }
        bzContent.setText(TextUtils.isEmpty(orderData.getRemark()) ? "" : orderData.getRemark());
    }

    /**
     * 赋值并刷新界面
     */
    private void refreshView() {
        // Rendering order matters: status, delivery, logistics, address, product list, amounts,
        // times and buttons, with later steps overriding visibility set by earlier ones, such as
        // userInfo.
        scrollView.setVisibility(View.VISIBLE);
        statusConetent.getPaint().setFakeBoldText(true);
        tx_order_type.getPaint().setFakeBoldText(true);
        tvDeliveryStoreTitle.getPaint().setFakeBoldText(true);
        tvDeliveryDateTitle.getPaint().setFakeBoldText(true);

        checkOrderStatus();

        checkDeliveryInfo();

        checkOrderExpress();

        checkAddress();

        showOrderInfo();

        showAmount();

        showTimeNote();

        setButtonState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown here keeps a later onFinish from calling initData and starting
        // a request after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        initStatusBar();

    }

    private void onRepealCancel() {
    }

    //支付
    public void onPayClick() {
        // payable_amount passes through ToolUtils.disposFloatStr before Float.parseFloat. The
        // order id and the resulting float go to the payment popup.
        new NewPayPopupWindow(mContext, orderData.getOrder_id(), Float.parseFloat(ToolUtils.disposFloatStr(orderData.getPayable_amount())), true, false).showPopupWindow();
    }

    /*
    一键复购
     */
    public void onRepeatClick(OleOrderData orderData) {
        UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_order_detail), statusConetent.getText().toString());
        OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_repurchase", "一键复购");
        // The request body is a JSON object with one key, order_id, which Gson builds from this
        // map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderData.getOrder_id());
        Gson gson = new Gson();
        ServiceManger.getInstance().orderRepurchase(gson.toJson(params), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OleBaseResponse oleBaseResponse) {
                // On state code 200 the string user_center_reload is posted on the default
                // EventBus for subscribers to act on. Any other code shows the server message.
                if (200 == oleBaseResponse.getState_code()) {
                    ToastUtil.showToast("已复购至购物车");
                    EventBus.getDefault().post("user_center_reload");
                } else {
                    ToastUtil.showToast(oleBaseResponse.getMessage());
                }
            }


        });
    }

    private void showLogisticsDetailsActivity() {
        // Passes the whole loaded order as the orderData extra, so OleOrderData must be
        // Serializable or Parcelable for this putExtra overload.
        startActivity(new Intent(mContext, NewLogisticsDetailsActivity.class).putExtra("orderData", orderData));
    }

    @Override
    public void onAfterSale(OleProductBean productBean) {
    }

    @Override
    public void onAfterSaleDetail(OleProductBean oleProductBean) {
    }

    @Override
    public void eventBus(String msg) {
        super.eventBus(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the order every time the user returns from any screen opened by
        // this one.
        OleStatService.onPageStart(mContext, pageName);
        initData();
    }

    /**
     * 获取发票信息
     **/
    public void getInvoiceId(final String orderId) {
        // First step of the invoice flow: this request maps the order id to order_no, which
        // onInvoice then sends as sheetId.
        ServiceManger.getInstance().invoiceInfo(orderId, new BaseRequestCallback<OleInvoiceInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(OleInvoiceInfoResponse oleInvoiceInfoResponse) {
                dismissProgressDialog();
                // Proceeds only on state code 200 with non-null data. Otherwise it shows the
                // server message or a fixed failure text.
                if (oleInvoiceInfoResponse.getState_code() == 200 && oleInvoiceInfoResponse.getData() != null) {
                    String orderNo = oleInvoiceInfoResponse.getData().getOrder_no();
                    onInvoice(orderNo);
                } else {
                    ToastUtil.showToast(TextUtils.isEmpty(oleInvoiceInfoResponse.getMessage()) ? "获取发票信息失败！" : oleInvoiceInfoResponse.getMessage());
                }

            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("服务器异常，请稍后再试！");
                dismissProgressDialog();
            }
        });
    }

    /**
     * 电子发票
     */

    public void onInvoice(String orderNo) {
        UmengEventUtils.electronicInvoice(getString(R.string.event_pagename_order_detail));
        // The dialog stays up until onSuccess or onFailed dismisses it.
        showProgressDialog(R.string.invoice_check);

        HttpParams params = new HttpParams();
        params.put("sheetId", orderNo);
        ServiceManger.getInstance().orderQuery(params,
                new BaseRequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismissProgressDialog();

                        try {
                            Gson gson = new Gson();
                            // The reply arrives as a raw string and is parsed here, so malformed
                            // JSON ends in the catch below.
                            RequestResult requestResult = gson.fromJson(result, RequestResult.class);
                            if (requestResult.isSuccess()) {

                                // Round-tripping getData through JSON converts whatever object
                                // Gson produced for it into an OrderBean.
                                OrderBean orderBean = gson.fromJson(gson.toJson(requestResult.getData()), OrderBean.class);

                                SellerInvoiceMainBean sellerInvoiceMainBean = orderBean.getSellerInvoiceMain();

                                int billStatus = orderBean.getBillStatus();
                                // With no seller invoice, billStatus 0 goes to goToInvoice and any
                                // other billStatus shows invoice_applied. With one, its status
                                // decides: 0 shows invoice_voided, 1 or 2 goes to
                                // goToInvoiceStatus, 3 shows invoice_failed, 4 shows
                                // invoice_by_other, 5 shows invoice_applied, and any other value
                                // goes to goToInvoice.
                                if (sellerInvoiceMainBean == null && billStatus == 0) {
                                    goToInvoice(orderBean);
                                } else if (sellerInvoiceMainBean == null) {
                                    ToastUtil.showToast(R.string.invoice_applied);
                                } else {
                                    int status = sellerInvoiceMainBean.getStatus();
                                    switch (status) {
                                        case 0:
                                            ToastUtil.showToast(R.string.invoice_voided);
                                            break;
                                        case 1:
                                        case 2:
                                            goToInvoiceStatus(sellerInvoiceMainBean);
                                            break;
                                        case 3:
                                            ToastUtil.showToast(R.string.invoice_failed);
                                            break;
                                        case 4:
                                            ToastUtil.showToast(R.string.invoice_by_other);
                                            break;
                                        case 5:
                                            ToastUtil.showToast(R.string.invoice_applied);
                                            break;
                                        default:
                                            goToInvoice(orderBean);
                                            break;
                                    }
                                }
                            } else {
                                ToastUtil.showToast("" + requestResult.getMsg());
                            }
                        } catch (Exception e) {
                            // Any parsing error or null value in this chain lands here and shows
                            // the generic server-error toast.
                            e.printStackTrace();
                            ToastUtil.showToast("服务器异常，请稍后再试！");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showToast("服务器异常，请稍后再试！");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    private void goToInvoiceStatus(SellerInvoiceMainBean sellerInvoiceMainBean) {
    }

    private void goToInvoice(OrderBean orderBean) {

    }

    /**
     * 复制链接到剪贴板
     */
    private void copyLink(String hrefLink) {
        CopyToClipboard(this, hrefLink);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 复制链接到剪贴板
     */
    public static void CopyToClipboard(Context context, String link) {
        // Static and given a Context, so it works from any caller. ClipboardManager.setText places
        // the text on the system clipboard as plain text.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(link);
    }

    /**
     * 页面跳转方法
     */
    @Override
    public void toIntent(Class<?> cls) {
        // Every screen opened through this method also gets the pageFrom extra, whose value comes
        // from a string resource.
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }

    private void showUnAfterSales() {
        CustomDiaglog customDiaglog = new CustomDiaglog(mContext, "温馨提示", "自提订单退货需要携带商品和小票前往" + orderData.getShop_name() + "处理售后", "", "好的", false);
        customDiaglog.setCancleHide();
        customDiaglog.show();
    }

    /**
     * 提货码
     */
    public void onPickUpCode(String orderId, String orderType) {
    }

}
