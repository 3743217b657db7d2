/*
 * Shows one order's shipping details from an OleOrderData passed in the launching Intent under
 * "orderData". onCreate binds the views and reads the order. It then fills the header with the
 * order status label, carrier, waybill, courier name and phone, and the first product image. It
 * turns the order's trace groups into a flat timeline list for the RecyclerView. When there is no
 * order or no express data, only the empty-state text is shown. Click handlers copy the waybill,
 * open the dialer or the message screen, or close the page, and onResume/onPause bracket each
 * visit with page statistics calls.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.adapter.NewLogisticsDetailsListAdapter;
import com.bellaza.ole.personalcenter.model.OleLogisticsTraceBean;
import com.bellaza.ole.personalcenter.model.OleOrderData;
import com.bellaza.ole.personalcenter.model.OleOrderExpressBean;
import com.bellaza.ole.personalcenter.model.OleOrderTraceBean;
import com.bellaza.ole.personalcenter.model.OleOrderTraceDetailBean;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版物流信息详情
 */
public class NewLogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key passed to every statistics call, so page start, page end and click events are grouped
     * under one page.
     */
    private final String pageName = "NewLogisticsDetailsActivity";
    @BindView(R.id.no_logisttics_tv)
    TextView noLogistticsTv;//没有物流信息
    @BindView(R.id.logistics_pic)
    ImageView logisticsPic;
    @BindView(R.id.logistics_company)
    TextView logisticsCompany;
    @BindView(R.id.logistics_waybill)
    TextView logisticsWaybill;
    @BindView(R.id.logistics_status)
    TextView logisticsStatus;
    @BindView(R.id.logistics_tel)
    TextView logisticsTel;
    @BindView(R.id.logisticsRel)
    LinearLayout logisticsRel;//物流信息区域
    @BindView(R.id.logintics_detal_recy)
    RecyclerView loginticsDetalRecy;
    @BindView(R.id.ll_logistics_status_tip)
    LinearLayout llLogisticsStatusTip;
    @BindView(R.id.ll_logistics_tel_tip)
    LinearLayout llLogisticsTelTip;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_delivery_code_copy)
    ImageView ivDeliveryCodeCopy;
    private NewLogisticsDetailsListAdapter adapter;
    /**
     * Set once in initVariables and read by initView; it stays null when the extra is absent,
     * which selects the empty-state layout.
     */
    private OleOrderData mOrderData;

    /**
     * Layout resource handed to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_logistics_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to the bound views; the binder searches
        // the window's decor view, so the content must already be set by super.onCreate.
        ButterKnife.bind(this);
        // The order must be loaded before initView inspects it.
        initVariables();
        initView();
        setStatusBar();
    }

    private void setStatusBar() {//颜色状态栏
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(this.getResources().getColor(R.color.c_cfc7A8));
    }

    private void initVariables() {//获取传入的订单数据
        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra is an OleOrderData; a missing extra leaves mOrderData
            // null.
            mOrderData = (OleOrderData) intent.getSerializableExtra("orderData");
        }
    }

    private void initView() {
        if (mOrderData != null && mOrderData.getOrder_express() != null) {//物流信息数据不为空
            OleOrderExpressBean order_express = mOrderData.getOrder_express();
            //订单数据
            String order_status = mOrderData.getOrder_status();
            // Maps server status codes to display labels; a code not listed here leaves the
            // layout's default text in place.
            if (order_status.equals("WAIT_PAY")) {//订单状态
                tvOrderStatus.setText("待付款");
            } else if (order_status.equals("WAIT_SEND")) {
                tvOrderStatus.setText("待发货");
            } else if (order_status.equals("WAIT_RECEIVE")) {
                tvOrderStatus.setText("待签收");
            } else if (order_status.equals("WAIT_PICK")) {
                tvOrderStatus.setText("待自提");
            } else if (order_status.equals("CANCELLED")) {
                tvOrderStatus.setText("交易取消");
            } else if (order_status.equals("FINISHED")) {
                tvOrderStatus.setText("订单已完成");
            } else if (order_status.equals("WAIT_STOCKING")) {
                tvOrderStatus.setText("待备货");
            } else if (order_status.equals("WAIT_COMMENT")) {
                tvOrderStatus.setText("待评价");
            }

            logisticsRel.setVisibility(View.VISIBLE);
            noLogistticsTv.setVisibility(View.GONE);

            logisticsCompany.setText("" + order_express.getDelivery_company_name());

            // The copy icon is shown only when there is a waybill number, and the number text is
            // set only in that case.
            if (TextUtils.isEmpty(order_express.getExpress_number())) {
                ivDeliveryCodeCopy.setVisibility(View.GONE);
            } else {
                logisticsWaybill.setText("" + order_express.getExpress_number());
                ivDeliveryCodeCopy.setVisibility(View.VISIBLE);
            }
            // The courier name and phone rows are each hidden as a whole when their value is null
            // or empty, so no label appears with a blank value.
            if (TextUtils.isEmpty(order_express.getCourier_name())) {
                llLogisticsStatusTip.setVisibility(View.GONE);
            } else {
                llLogisticsStatusTip.setVisibility(View.VISIBLE);
                logisticsStatus.setText("" + order_express.getCourier_name());
            }
            if (TextUtils.isEmpty(order_express.getCourier_mobile())) {
                llLogisticsTelTip.setVisibility(View.GONE);
            } else {
                llLogisticsTelTip.setVisibility(View.VISIBLE);
                logisticsTel.setText("" + order_express.getCourier_mobile());
            }

            // The first item's product image stands for the parcel; center-crop runs before the
            // rounded-corner transform, so 10dp corners (converted to pixels for the screen
            // density) are cut from the already cropped image.
            if (mOrderData.getItems() != null && mOrderData.getItems().size() > 0) {
                Glide.with(mContext).load(mOrderData.getItems().get(0).getProduct_image()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).into(logisticsPic);
            }

            // The adapter is created only when there are trace groups; otherwise the list has no
            // adapter and shows nothing.
            if (order_express.getOrder_traces() != null && order_express.getOrder_traces().size() > 0) {
                List<OleOrderTraceBean> order_traces = order_express.getOrder_traces();
                List<OleLogisticsTraceBean> logisticsTraces = tracesFormat(order_traces);
                adapter = new NewLogisticsDetailsListAdapter(logisticsTraces);
                // Stops the list from taking part in nested scrolling, so it does not scroll on
                // its own inside its parent.
                loginticsDetalRecy.setNestedScrollingEnabled(false);
                loginticsDetalRecy.setLayoutManager(new LinearLayoutManager(this));
                loginticsDetalRecy.setAdapter(adapter);

            }
        } else {//没有物流数据时
            logisticsRel.setVisibility(View.GONE);
            noLogistticsTv.setVisibility(View.VISIBLE);
        }
    }

    //将物流轨迹转换为时间轴数据
    private List<OleLogisticsTraceBean> tracesFormat(List<OleOrderTraceBean> order_traces) {
        // Rows are produced in input order. A group with one detail gives one row, a group with N
        // > 1 details gives N rows, and a group with none gives one status-only row. For example,
        // groups with 1, 3 and 0 details give 1 + 3 + 1 = 5 rows.
        List<OleLogisticsTraceBean> logisticsTraces = new ArrayList<>();//转换后的物流时间轴数据
        for (OleOrderTraceBean bean : order_traces) {
            // A single message takes the group's status and the group's own trace time, not the
            // detail's time.
            if (bean.getTrace_details() != null && bean.getTrace_details().size() == 1) {//当前状态只有一条轨迹
                OleLogisticsTraceBean bean1 = new OleLogisticsTraceBean();
                bean1.setStatus(bean.getTrace_status());
                bean1.setContext(bean.getTrace_details().get(0).getMessage());
                bean1.setTrace_time(bean.getTrace_time());

                String trace_time = bean1.getTrace_time();
                // The "yyyy-MM-dd HH:mm" string is parsed to milliseconds and reformatted twice:
                // the month-day part fills the date column and the hour-minute part fills the time
                // column.
                bean1.setDate(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "MM-dd"));
                bean1.setTime(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "HH:mm"));

                logisticsTraces.add(bean1);
            } else if (bean.getTrace_details() != null && bean.getTrace_details().size() > 1) {//当前状态有多条轨迹
                List<OleOrderTraceDetailBean> trace_details = bean.getTrace_details();

                // Rows keep the detail list's order, and each row takes its own detail's message
                // and time.
                for (int i = 0; i < trace_details.size(); i++) {
                    OleOrderTraceDetailBean detailBean = trace_details.get(i);
                    OleLogisticsTraceBean bean1 = new OleLogisticsTraceBean();
                    bean1.setContext(detailBean.getMessage());
                    bean1.setTrace_time(detailBean.getTrace_time());

                    // Only the first row of a group gets the status, date and time, so the group's
                    // label shows once at its head; later rows carry only the message and the raw
                    // trace_time.
                    if (i == 0) {
                        String trace_time = detailBean.getTrace_time();
                        bean1.setStatus(bean.getTrace_status());
                        bean1.setDate(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "MM-dd"));
                        bean1.setTime(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "HH:mm"));
                    }
                    logisticsTraces.add(bean1);
                }
            } else {//无轨迹详情
                // With no details, the row has the group's status and formatted time but no
                // message text.
                OleLogisticsTraceBean bean1 = new OleLogisticsTraceBean();
                bean1.setStatus(bean.getTrace_status());
                String trace_time = bean.getTrace_time();
                bean1.setDate(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "MM-dd"));
                bean1.setTime(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "HH:mm"));
                logisticsTraces.add(bean1);
            }

        }
        return logisticsTraces;
    }

    @OnClick({R.id.logistics_details_call, R.id.logistics_details_kefu, R.id.title_back_layout, R.id.iv_delivery_code_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delivery_code_copy://复制运单号
                // Reads the text on screen rather than the model, trimmed; empty text skips both
                // the copy and the toast.
                String waybill = logisticsWaybill.getText().toString().trim();
                if (!TextUtils.isEmpty(waybill)) {
                    copy(waybill);
                }
                break;
            case R.id.logistics_details_call://拨打客服电话
                // Opens the dialer with a fixed service number, then logs the click event.
                call("400-555-0100");
                OleStatService.onEvent(mContext, pageName, "logistics_detail_click_dial", "拨打客服电话");
                break;
            case R.id.logistics_details_kefu://在线客服
                // Opens the in-app message screen and logs the visit under this page's name.
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                OleStatService.onEvent(mContext, pageName, "logistics_detail_pageview_cs", "在线客服");
                break;
            case R.id.title_back_layout:
                finish();
                break;
        }
    }

    /**
     * 复制运单号
     *
     * @param waybill
     */
    private void copy(String waybill) {
        // The clipboard is written first, then a short toast confirms the copy.
        CopyToClipboard(this, waybill);
        Toast.makeText(this, "运单编号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 复制到粘贴板
     */
    @SuppressWarnings("deprecation")
    public void CopyToClipboard(Context context, String text) {
        // Uses the plain-text setText of android.content.ClipboardManager, which is deprecated,
        // hence the suppression; any Context works because only the system service is fetched.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * 打开拨号界面
     */
    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page session that onResume started; the two calls must stay paired
        // under the same page name.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }
}
