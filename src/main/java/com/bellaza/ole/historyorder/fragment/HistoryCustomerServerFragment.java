/*
 * Shows a paged list of after-sales records of order type SELF_MANAGEMENT in a pull-to-refresh
 * RecyclerView, with an empty-state panel when a refresh returns nothing. Loads start from
 * becoming visible to the user, from view creation, from the refresh and load-more gestures, and
 * from two event-bus events. Each of these sets pageNo and calls initData, whose callback fills
 * the shared dataList that the adapter renders. A refresh replaces dataList and a load more
 * appends to it. Row taps come back through the adapter's listener interface and open the detail
 * or logistics-entry screens.
 */
package com.bellaza.ole.historyorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.historyorder.activity.HistoryAfterSaleDetailActivity;
import com.bellaza.ole.historyorder.adapter.HistoryRefundListAdapter;
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.model.OleAfterSalesBean;
import com.bellaza.ole.personalcenter.model.OleAfterSalesResponse;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryCustomerServerFragment extends OleBaseFragment implements HistoryRefundListAdapter.OnRefundClickListener {
    private Context context;
    /**
     * The same name goes to page start, page end and the detail-click event, so those stat calls
     * are all recorded under one page.
     */
    private final String pageName = "pageview_after_sales_order";
    private Unbinder unbinder;
    @BindView(R.id.refund_refreshLayout)
    PullToRefreshLayout refund_refreshLayout;
    @BindView(R.id.refund_listView)
    RecyclerView refund_listView;
    private HistoryRefundListAdapter adapter;
    /**
     * Shared with the adapter by reference. initData's callback changes this list in place and
     * then notifies the adapter, so the field must keep pointing at the same list object.
     */
    private List<OleAfterSalesBean> dataList = new ArrayList<>();
    /**
     * Sent as per_page on every request, so each load more asks for the next page of this size.
     */
    private static final int pageSize = 10;
    private ViewGroup common_empty;
    private TextView tx_empty_title;
    /**
     * Reused across requests. initData overwrites the same three keys each time, so no stale keys
     * build up.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Set from the visibility hint; onVisible loads only while this is true.
     */
    private boolean isVisible = false;

    private String orderTypeTip;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle arguments = getArguments();
        // Read when the fragment is attached, and falls back to an empty string when the fragment
        // was created without arguments.
        orderTypeTip = arguments != null ? arguments.getString("orderTypeTip") : "";
    }

    /**
     * Creates the fragment with the given bundle as its arguments, which onAttach reads for the
     * order-type tip.
     */
    public static HistoryCustomerServerFragment getInstance(Bundle bundle){
        HistoryCustomerServerFragment fragment = new HistoryCustomerServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The hint can arrive before onCreateView. In that case onVisible returns early because view
     * is still null, and onCreateView's own call to onVisible does the first load once the view
     * exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }
    private void onVisible() {
        // Both checks matter. Without the view check, a load started before inflation would reach
        // its callback while refund_refreshLayout and the list are still unbound.
        if (!isVisible || view == null) {
            return;
        }
        // Becoming visible always reloads from the first page and replaces any rows already shown.
        pageNo = 1;
        initData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_custom_server_layout, container, false);
        common_empty = view.findViewById(R.id.common_empty);
        tx_empty_title = view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无售后订单");
        // Binding fills refund_refreshLayout and refund_listView, which initUI uses next, so bind
        // must come before initUI.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        // Loads here only if the visibility hint had already arrived before the view was created.
        onVisible();
        return view;
    }

    private void initUI() {
         adapter = new HistoryRefundListAdapter(mContext, dataList);
         adapter.setOnRefundClickListener(this);
         refund_listView.setLayoutManager(new LinearLayoutManager(context));
         refund_listView.setAdapter(adapter);
         // Gives every row 10dp on the left, right and top, converted to pixels for the current
         // screen. The bottom stays 0, so the gap between two rows is the lower row's top inset.
         refund_listView.addItemDecoration(new RecyclerView.ItemDecoration() {
             @Override
             public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                 outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                 outRect.right = DisplayUtil.dip2px(getActivity(), 10);
                 outRect.top = DisplayUtil.dip2px(getActivity(), 10);
             }
         });

        refund_refreshLayout.setCanLoadMore(true);
         refund_refreshLayout.setRefreshListener(new BaseRefreshListener() {
             @Override
             public void refresh() {
                 pageNo = 1;
                 initData(true);
             }

             @Override
             public void loadMore() {
                 // The page advances before the request is sent. For example, after the first page
                 // a load more requests page=2 with per_page=10, and if it fails onFailed sets it
                 // back to 1.
                 pageNo = pageNo + 1;
                 initData(false);
             }
         });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after unbinding so that a second onDestroyView does not unbind again, which
        // the binding would reject with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext,pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext,pageName);
    }

    @Override
    public void onDestroy() {
        ServiceManger.getInstance().onDestory();
        super.onDestroy();
    }

    /**
     * Logs the click event, then opens the detail screen with the record id as param0 and its shop
     * code as param1.
     */
    @Override
    public void onDetailClick(OleAfterSalesBean oleAfterSalesBean) {
        OleStatService.onEvent(mContext,pageName,"after_sales_click_order_detail","查看详情");
        Intent intent = new Intent(getActivity(), HistoryAfterSaleDetailActivity.class);
        intent.putExtra("param0", oleAfterSalesBean.getId());
        intent.putExtra("param1", oleAfterSalesBean.getShop_code());
        startActivity(intent);
    }

    @Override
    public void onRepeatClick(OleAfterSalesBean oleAfterSalesBean) { //再次发起售后

    }

    @Override
    public void onInputWL(OleAfterSalesBean oleAfterSalesBean) { //录入物流信息
        Intent intent = new Intent(getActivity(), AfterOrderWLActivity.class);
        // The logistics entry screen gets the after-sales id and its order type.
        intent.putExtra("param0", oleAfterSalesBean.getId()).putExtra("order_type", "SELF_MANAGEMENT");
        startActivity(intent);
    }

    /**
     * Both events reset to page 1 and reload with isRefresh true, so the list is replaced rather
     * than appended.
     */
    @Override
    public void eventBus(String event) {
        super.eventBus(event);
        if("refresh_refund_list".equals(event)){
            pageNo = 1;
            initData(true);
        } else if("ole_apply_after_sales_success".equals(event)) { //售后申请成功
            pageNo = 1;
            initData(true);
        }
    }

    /**
     * Page of the request in flight or last loaded. It starts at 1, every refresh path sets it to
     * 1, and loadMore increments it.
     */
    private int pageNo = 1;
    /**
     * Sends one request for page pageNo. In the callback, isRefresh decides whether the results
     * replace or extend dataList, and whether an empty reply shows the empty panel. The progress
     * dialog is shown on start and dismissed on end.
     */
    private void initData(boolean isRefresh) {
        params.put("page", pageNo + "");
        params.put("per_page", pageSize + "");
        params.put("order_type", "SELF_MANAGEMENT");

        ServiceManger.getInstance().historyOrderAfterSales(params, new BaseRequestCallback<OleAfterSalesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base fragment's addDisposable so it is tracked
                // there along with the fragment's other requests.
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
            public void onFailed(String msg) {
                super.onFailed(msg);
                // A failed load more did not fetch its page, so the next one asks for it again.
                if (!isRefresh) {
                    pageNo = pageNo - 1;
                }
                // Both spinners are stopped whichever gesture started the load, because the
                // callback does not track which one is running.
                refund_refreshLayout.finishRefresh();
                refund_refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(OleAfterSalesResponse oleAfterSalesResponse) {
                // A reply counts as data only with state code 200, non-null data and items, and at
                // least one item. Any other reply falls to the empty branch.
                if (oleAfterSalesResponse.getState_code() == 200
                        && oleAfterSalesResponse.getData() != null
                        && oleAfterSalesResponse.getData().getItems() != null
                        && oleAfterSalesResponse.getData().getItems().size() > 0) {
                    //有数据
                    if (isRefresh) {
                        dataList.clear();
                        dataList.addAll(oleAfterSalesResponse.getData().getItems());
                        adapter.notifyDataSetChanged();
                        isEmpty(false);
                    } else {
                        dataList.addAll(oleAfterSalesResponse.getData().getItems());
                        adapter.notifyDataSetChanged();
                        isEmpty(false);
                    }
                }else {
                    //无数据,下拉刷新无数据，常规空页面
                    if(isRefresh){
                        // Only a refresh with no rows shows the empty panel. An empty load more
                        // leaves the rows already listed on screen.
                        isEmpty(true);
                    }else {
                        //上拉加载无数据
                        isEmpty(false);
                    }
                }
                refund_refreshLayout.finishRefresh();
                refund_refreshLayout.finishLoadMore();
            }

        });
    }

    /**
     * Shows exactly one of the two views: true shows the empty panel and hides the list, and false
     * does the reverse.
     */
    private void isEmpty(boolean visiable) {
        common_empty.setVisibility(visiable ? View.VISIBLE : View.GONE);
        refund_listView.setVisibility(visiable ? View.GONE : View.VISIBLE);
    }

    /**
     * show loading dialog
     */
    protected void showProgressDialog(int msgId) {
        // Shows nothing when the base fragment has no dialog, and skips showing when one is
        // already up, so overlapping loads do not stack dialogs.
        if (mDialog != null) {
            if (!mDialog.isShow()) {
                mDialog.showProgressDialog(msgId);
            }
        }
    }

    /**
     * dismiss load
     */
    public void dismissProgressDialog() {
        // Does nothing when the base fragment has no dialog.
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

}
