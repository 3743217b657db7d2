/*
 * Shows the logistics details for one after-sales request, taking the request object from the
 * launching Intent and filling a header (request type and status, item count, thumbnail, courier
 * name and waybill number) plus a list of tracking steps. onCreate binds the views first, then
 * reads the Intent into mOrderData, then builds the UI from it, so initView depends on both
 * earlier steps. tracesFormat flattens the nested trace data into one row per step for the list
 * adapter. Clicks on four views go to onViewClicked, which copies the waybill, opens the dialer,
 * opens the message screen or closes the page.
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

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.adapter.NewAfterSaleLogisticsDetailsListAdapter;
import com.bellaza.ole.personalcenter.model.OleAfterSalesDetailData;
import com.bellaza.ole.personalcenter.model.OleGoodsBean;
import com.bellaza.ole.personalcenter.model.OleLogisticsTraceBean;
import com.bellaza.ole.personalcenter.model.OleOrderTraceBean;
import com.bellaza.ole.personalcenter.model.OleOrderTraceDetailBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NewAfterSalesLogisticsDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page key sent to OleStatService in the click events and in the onResume/onPause start/end
     * pair, so all of them are reported under one name.
     */
    private final String pageName = "NewLogisticsDetailsActivity";
    @BindView(R.id.no_logisttics_tv)
    TextView noLogistticsTv;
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
    LinearLayout logisticsRel;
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
    @BindView(R.id.tx_product_count)
    TextView tx_product_count;
    /**
     * Set once in initVariables; null when the Intent carries no "afterSalesDetail" extra, which
     * makes initView show the empty state.
     */
    private OleAfterSalesDetailData mOrderData;

    private NewAfterSaleLogisticsDetailsListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_logistics_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which writes to every bound view.
        ButterKnife.bind(this);
        initVariables();
        initView();
        setStatusBar();
    }

    private void setStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    /**
     * getSerializableExtra returns null for a missing key, so mOrderData stays null and the page
     * falls back to the no-logistics view.
     */
    private void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderData = (OleAfterSalesDetailData) intent.getSerializableExtra("afterSalesDetail");
        }
    }

    private void initView() {
        // A non-null express number is the only condition for the detailed layout; any other data
        // without it still shows the empty state.
        if (mOrderData != null && mOrderData.getExpress_no() != null) {
            mOrderData.getOrder_status();
            // Any apply type other than "RETURN_GOODS" is labelled as refund-only.
            String order_state = "RETURN_GOODS".equals(mOrderData.getApply_type()) ? "退货退款" : "仅退款";
            tvOrderStatus.setText(order_state + "-" + mOrderData.getStatus_str());
            // Sums the quantity of every after-sale item; for items with quantities 2 and 3 the
            // label reads "共5件". With no items or a total of 0 the label keeps its layout text.
            int count = 0;
            if (mOrderData.getAfter_sale_item_pos() != null) {
                for (OleGoodsBean oleGoodsBean : mOrderData.getAfter_sale_item_pos()) {
                    count += oleGoodsBean.getQuantity();
                }
            }
            if (count > 0) {
                tx_product_count.setText("共" + count + "件");
            }
            logisticsRel.setVisibility(View.VISIBLE);
            noLogistticsTv.setVisibility(View.GONE);
            logisticsCompany.setText("" + mOrderData.getExpress_name());
            // The outer check only excludes null, so an empty express number still reaches here;
            // the copy icon is then hidden and the waybill text is left unset.
            if (TextUtils.isEmpty(mOrderData.getExpress_no())) {
                ivDeliveryCodeCopy.setVisibility(View.GONE);
            } else {
                logisticsWaybill.setText("" + mOrderData.getExpress_no());
                ivDeliveryCodeCopy.setVisibility(View.VISIBLE);
            }
            llLogisticsStatusTip.setVisibility(View.GONE);
            llLogisticsTelTip.setVisibility(View.GONE);
            // Only the first item's image is used as the thumbnail, with corners rounded by 6dp
            // converted to pixels for this screen.
            if (mOrderData.getAfter_sale_item_pos() != null && mOrderData.getAfter_sale_item_pos().size() > 0) {
                LoadImageUtil.getInstance().loadRoundImage(logisticsPic, mOrderData.getAfter_sale_item_pos().get(0).getGoods_image(),
                        DisplayUtil.dip2px(mContext, 6));
            }
            // When there are no trace entries no adapter is set, so the list stays empty.
            if (mOrderData.getExpress_info_list() != null && mOrderData.getExpress_info_list().size() > 0) {
                List<OleLogisticsTraceBean> traces = tracesFormat(mOrderData.getExpress_info_list());
                adapter = new NewAfterSaleLogisticsDetailsListAdapter(traces);
                // Turns off nested scrolling so the list's scrolling is not passed to an enclosing
                // scrolling parent.
                loginticsDetalRecy.setNestedScrollingEnabled(false);
                loginticsDetalRecy.setLayoutManager(new LinearLayoutManager(this));
                loginticsDetalRecy.setAdapter(adapter);
            }
        } else {
            logisticsRel.setVisibility(View.GONE);
            noLogistticsTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one display row per tracking step, keeping input order. An entry with exactly one
     * detail gives one row with the entry's status and time and the detail's message; an entry
     * with several details gives one row per detail; an entry whose details are null or empty
     * gives one row from the entry's own context and time and no status. For example, entries
     * holding 1, 3 and 0 details produce 1 + 3 + 1 = 5 rows. An empty input list returns an empty
     * list.
     */
    private List<OleLogisticsTraceBean> tracesFormat(List<OleOrderTraceBean> express_info_list) {
        List<OleLogisticsTraceBean> traces = new ArrayList<>();
        for (OleOrderTraceBean oleOrderTraceBean : express_info_list) {
            if (oleOrderTraceBean.getTrace_details() != null && oleOrderTraceBean.getTrace_details().size() == 1) {
                OleLogisticsTraceBean trace = new OleLogisticsTraceBean();
                trace.setStatus(oleOrderTraceBean.getTrace_status());
                trace.setContext(oleOrderTraceBean.getTrace_details().get(0).getMessage());
                trace.setTrace_time(oleOrderTraceBean.getTrace_time());
                String trace_time = trace.getTrace_time();
                // The stored time string is parsed with the "yyyy-MM-dd HH:mm" pattern and
                // re-formatted twice, once as "MM-dd" for the date column and once as "HH:mm" for
                // the time column.
                trace.setDate(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "MM-dd"));
                trace.setTime(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "HH:mm"));
                traces.add(trace);
            } else if (oleOrderTraceBean.getTrace_details() != null && oleOrderTraceBean.getTrace_details().size() > 1) {
                List<OleOrderTraceDetailBean> oleLogisticsTraceBeans = oleOrderTraceBean.getTrace_details();
                // Each detail uses its own trace_time rather than the entry's.
                for (int n = 0; n < oleLogisticsTraceBeans.size(); n++) {
                    OleOrderTraceDetailBean orderTraceDetailBean = oleLogisticsTraceBeans.get(n);
                    OleLogisticsTraceBean traceBean = new OleLogisticsTraceBean();
                    traceBean.setContext(orderTraceDetailBean.getMessage());
                    traceBean.setTrace_time(orderTraceDetailBean.getTrace_time());
                    // only the first detail carries the status and the formatted date/time
                    if (n == 0) {
                        traceBean.setStatus(oleOrderTraceBean.getTrace_status());
                        String trace_time = traceBean.getTrace_time();
                        traceBean.setDate(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "MM-dd"));
                        traceBean.setTime(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "HH:mm"));
                    }
                    traces.add(traceBean);
                }
            } else {
                OleLogisticsTraceBean trace = new OleLogisticsTraceBean();
                trace.setContext(oleOrderTraceBean.getContext());
                // This branch takes the time from getTime() and the text from getContext() on the
                // entry, not from trace fields, and sets no status.
                trace.setTrace_time(oleOrderTraceBean.getTime());
                String trace_time = trace.getTrace_time();
                trace.setDate(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "MM-dd"));
                trace.setTime(DateTimeUtil.longToDate(DateTimeUtil.stringToLong(trace_time, "yyyy-MM-dd HH:mm"), "HH:mm"));
                traces.add(trace);
            }

        }
        return traces;
    }

    /**
     * All four ids are wired to this method by the binding class, each through a debounced
     * listener.
     */
    @OnClick({R.id.logistics_details_call, R.id.logistics_details_kefu, R.id.title_back_layout, R.id.iv_delivery_code_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delivery_code_copy:
                // Reads the waybill back from the view; the text was only set when the express
                // number was non-empty, and the empty check skips copying a blank value.
                String waybillNum = logisticsWaybill.getText().toString().trim();
                if (!TextUtils.isEmpty(waybillNum)) {
                    copy(waybillNum);
                }
                break;
            case R.id.logistics_details_call:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call, so no call permission is needed.
                call("400-555-0100");
                OleStatService.onEvent(mContext, pageName, "logistics_detail_click_dial", "拨打客服电话");
                break;
            case R.id.logistics_details_kefu:
                // Opens MessageActivity with an explicit Intent, then records the click.
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                OleStatService.onEvent(mContext, pageName, "logistics_detail_pageview_cs", "在线客服");
                break;
            case R.id.title_back_layout:
                finish();
                break;
        }
    }

    /**
     * Puts the waybill on the clipboard and confirms it with a short toast.
     */
    private void copy(String orderNum) {
        CopyToClipboard(NewAfterSalesLogisticsDetailsActivity.this, orderNum);
        Toast.makeText(NewAfterSalesLogisticsDetailsActivity.this, "运单编号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    //复制
    public void CopyToClipboard(Context mContext, String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever text the clipboard held before.
        cm.setText(content);
    }

    /**
     * 使用系统拨号器拨打电话
     *
     * @param phoneNum 电话号码
     */
    private void call(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-time record opened in onResume; the two must stay paired with the same
        // pageName.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }
}
