/*
 * Shows the user's refund and after-sales orders in a pull-to-refresh list. It fetches them from
 * ServiceManger on creation, on each pull-down and when an event-bus message asks for a refresh. A
 * successful, non-empty fetch replaces the contents of dataList in place, notifies the adapter
 * that shares that list, and switches between the list and an empty view. Row taps come back
 * through the adapter's listener interface and open a return-detail, refund-detail or
 * logistics-entry screen; title taps go to onClick. Page start and end are reported on resume and
 * pause under one fixed page name.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.adapter.HistoryAfterSalesAdapter;
import com.bellaza.ole.personalcenter.model.RefundListData;
import com.bellaza.ole.personalcenter.model.RefundListResponse;
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.ole.shopping.activity.RefundDetailActivity;
import com.bellaza.ole.shopping.activity.ReturnDetailActivity;
import com.bellaza.ole.utils.OleStatService;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后退款订单列表
 */


public class RefundActivity extends BaseActivity implements HistoryAfterSalesAdapter.OnRefundClickListener {
    @BindView(R.id.refund_listView)
    RecyclerView refund_listView;
    @BindView(R.id.refund_refreshLayout)
    PullToRefreshLayout refund_refreshLayout;
    /**
     * The adapter receives this same list instance. Refill it in place and never reassign it, or
     * the adapter would go on showing the old list.
     */
    private List<RefundListData> dataList = new ArrayList<>();
    private HistoryAfterSalesAdapter adapter;
    /**
     * This map is sent as-is on every request. No code here adds entries to it, so each fetch goes
     * out with an empty map.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * One key is shared by the page-timing calls and the click events, so all of them are grouped
     * under this page.
     */
    private final String pageName = "pageview_after_sales_order";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_layout;
    }

    private ViewGroup common_empty;
    private TextView tx_empty_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initUI, which uses refund_listView and refund_refreshLayout.
        ButterKnife.bind(this);
        // The empty-state views are looked up by hand, not bound. They must exist before isEmpty
        // first runs in a response callback.
        common_empty = (ViewGroup) findViewById(R.id.common_empty);
        tx_empty_title = (TextView) findViewById(R.id.tx_empty_title);
        tx_empty_title.setText(getString(R.string.no_refund_order_list));
        initTitleViews();
        // initUI creates the adapter before initData starts the request, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initUI();
        initEvent();
        initData();
    }


    private void initData() {
        ServiceManger.getInstance().getRefundOrderList(params, new BaseRequestCallback<RefundListResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog covers the whole request: it opens in onStart and closes in
                // onEnd.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(RefundListResponse response) {
                // A null at any level, or an empty result list, counts as empty. For example, a
                // response whose resultList has size 0 shows the empty view and leaves dataList as
                // it was, hidden behind it.
                if (response != null && response.getRETURN_DATA() != null && response.getRETURN_DATA().getResultList() != null && response.getRETURN_DATA().getResultList().size() > 0) {
                    dataList.clear();
                    dataList.addAll(response.getRETURN_DATA().getResultList());
                    adapter.notifyDataSetChanged();
                    isEmpty(false);
                } else {
                    isEmpty(true);
                }
                // The pull animation ends on success and on failure alike. On failure the list
                // keeps its previous rows.
                refund_refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                refund_refreshLayout.finishRefresh();
            }
        });
    }
    private void isEmpty(boolean isEmpty) {
        // Only one of the empty view and the list is visible at a time.
        common_empty.setVisibility(isEmpty?View.VISIBLE:View.GONE);
        refund_listView.setVisibility(isEmpty?View.GONE:View.VISIBLE);
    }

    private void initUI() {
        title_name_tv.setText("退款/售后");
        title_iv_1.setVisibility(View.VISIBLE);
        // The title's first icon serves as the customer-service button, handled in onClick.
        title_iv_1.setBackground(getResources().getDrawable(R.drawable.order_kf_button_selector));
        adapter = new HistoryAfterSalesAdapter(mContext, dataList);
        adapter.setOnRefundClickListener(this);
        refund_listView.setLayoutManager(new LinearLayoutManager(this));
        refund_listView.setAdapter(adapter);

        // Load-more is turned off, so only the pull-down gesture calls initData again.
        refund_refreshLayout.setCanLoadMore(false);
        refund_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void initEvent() {
        // Both title views use this activity's onClick, which tells them apart by id.
        title_back_layout.setOnClickListener(this);
        title_iv_1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_layout:
                this.finish();
                break;
            case R.id.title_iv_1:
                // The tap is logged before the customer-service chat opens.
                OleStatService.onEvent(mContext, pageName, "after_sales_click_cs", "联系客服");
                UnicornModel.openChat(mContext);
                break;
        }
    }

    @Override
    public void onRepeatClick(RefundListData data) {
        //再次购买
    }

    @Override
    public void onDetailClick(RefundListData data) {
        OleStatService.onEvent(mContext, pageName, "after_sales_click_order_detail", "查看详情");
        //查询详情
        if (data.getAsType().equals("returnOrder")) {
            Intent intent = new Intent(this, ReturnDetailActivity.class);
            intent.putExtra("param0", data.getAliasCode());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, RefundDetailActivity.class);
            intent.putExtra("param0", data.getId());
            startActivity(intent);
        }

    }

    @Override
    public void onInputWL(RefundListData data) {
        //填写物流
        Intent intent = new Intent(this, AfterOrderWLActivity.class).putExtra("param0", data.getAliasCode());
        // The logistics-entry screen receives the order's alias code under "param0".
        startActivityWithAnim(intent);

    }

    @Override
    public void eventBus(String msg) {
        super.eventBus(msg);
        // Only this exact message reloads the list; other event-bus messages are left to the base
        // class.
        if ("refresh_refund_list".equals(msg)) {
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is paired with onPageStart in onResume, so each visible period is timed once.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);

    }
}
