/*
 * Shows the pre-sale after-sale orders as a paged RecyclerView list inside a pull-to-refresh
 * layout, and opens a detail screen when an item is tapped. Every load goes through initData: true
 * reloads from page 1 and replaces the list, false appends the next page. Both modes share the
 * page counter, the reused params map and the dataList that the adapter also holds. Loads start
 * when the fragment becomes visible with its view created, on pull-down refresh and load more, on
 * setKeyword, and on two event-bus strings. onCreateView must bind the views before any load,
 * because the request callbacks drive the refresh layout, the empty view and the list.
 */
package com.bellaza.ole.preSale.fragment;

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
import com.bellaza.ole.preSale.activity.CrvPreSaleAfterSaleDetailActivity;
import com.bellaza.ole.preSale.adapter.CrvPreSaleAfterSaleListAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderItem;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderListResponseData;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself with the adapter as its click listener, so item taps arrive in onDetailClick.
 */
public class CrvPreSaleAfterSaleFragment extends OleBaseFragment implements CrvPreSaleAfterSaleListAdapter.OnRefundClickListener {
    @BindView(R.id.refund_refreshLayout)
    PullToRefreshLayout refund_refreshLayout;
    @BindView(R.id.refund_listView)
    RecyclerView refund_listView;
    private CrvPreSaleAfterSaleListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Page key sent to OleStatService, started in onResume and ended in onPause so each visible
     * stretch is timed as one page view.
     */
    private final String pageName = "pageview_after_sales_order";
    private Context context;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    private List<CrvPreSaleAfterSaleOrderItem> dataList = new ArrayList<>();
    private String keyword;
    /**
     * One map reused for every request; initData overwrites its three keys before each call.
     */
    private Map<String, String> params = new HashMap<>();
    private ViewGroup common_empty;
    private TextView tx_empty_title;
    /**
     * Mirrors the user-visible hint; onVisible loads only while this is true.
     */
    private boolean isVisible = false;
    private int perPage = 10;
    /**
     * One-based page number sent with perPage; for example, after two load-mores from a refresh it
     * is 3, asking for the third page of 10.
     */
    private int page = 1;

    /**
     * Resets to page 1 and reloads with the list replaced; call only once onCreateView has bound
     * the views, since the callbacks touch the refresh layout.
     */
    public void setKeyword(String k) {
        this.keyword = k;
        this.page = 1;
        initData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        getArguments();
    }

    /**
     * Arguments are set before the fragment is attached, as setArguments requires.
     */
    public static CrvPreSaleAfterSaleFragment getInstance(Bundle arg) {
        CrvPreSaleAfterSaleFragment fragment = new CrvPreSaleAfterSaleFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * The hint can arrive before onCreateView; then onVisible skips the load because view is still
     * null, and onCreateView's own onVisible call does it.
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

    //在该fragment可见的情况下，加载一次数据
    private void onVisible() {
        // Needs both the visible flag and a created view, so a hidden fragment or one without a
        // layout does not fetch.
        if (isVisible && view != null) {
            page = 1;
            initData(true);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the context saved in onAttach and no parent, so the inflated root carries no parent
        // layout params.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_crv_pre_sale_after_sale_layout, null, false);
        common_empty = (ViewGroup) view.findViewById(R.id.common_empty);
        tx_empty_title = (TextView) view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无售后订单");
        // Binding has to come before initUI, which uses refund_listView and refund_refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        onVisible();
        return view;
    }

    private void initUI() {
        adapter = new CrvPreSaleAfterSaleListAdapter(mContext, dataList);
        adapter.setOnRefundClickListener(this);
        refund_listView.setLayoutManager(new LinearLayoutManager(context));
        refund_listView.setAdapter(adapter);

        // Puts 10dp on the left, right and bottom of every item and 10dp on top only for position
        // 0, so neighbouring items sit 10dp apart rather than 20dp.
        refund_listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtil.dip2px(getActivity(), 10f);
                outRect.right = DisplayUtil.dip2px(getActivity(), 10f);
                //第一个item
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtil.dip2px(getActivity(), 10f);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = DisplayUtil.dip2px(getActivity(), 10f);

            }
        });
        //设置可以加载更多
        refund_refreshLayout.setCanLoadMore(true);
        refund_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-down always restarts from page 1 and replaces the list.
                page = 1;
                initData(true);
            }

            @Override
            public void loadMore() {
                // The page number goes up before the request and the results are appended. It
                // stays up when an empty page comes back, and goes back down when the request fails.
                page++;
                initData(false);
            }
        });

    }

    /**
     * 在onDestroyView的时候解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use keeps unbind from running twice, since the binding throws
        // IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // 页面暂停
    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }

    @Override
    public void onDestroy() {
        ServiceManger.getInstance().onDestory();

        super.onDestroy();
    }

    @Override
    public void onDetailClick(CrvPreSaleAfterSaleOrderItem data) {
        Intent intent = new Intent(getActivity(), CrvPreSaleAfterSaleDetailActivity.class);
        intent.putExtra("param0", "" + data.getId());
        intent.putExtra("param1", "" + data.getShopId());
        intent.putExtra("param2", data.getPreSaleType());

        startActivity(intent);
    }

    @Override
    public void eventBus(String stringEvent) {
        super.eventBus(stringEvent);
        // Either event goes back to page 1 and reloads with the list replaced.
        if ("event_cancel_pre_sale_after_sale".equals(stringEvent) //取消预售类售后订单
                || "event_edit_pre_sale_express_info".equals(stringEvent)// 编辑预售类售后订单物流信息
                ) {
            page = 1;
            this.initData(true);
        }
    }

    /**
     * isClear true means refresh: the list is replaced and the empty view is shown for no items.
     * False means load more: items are appended and the empty view stays hidden.
     */
    private void initData(final boolean isClear) {
        params.put("perPage", "" + perPage);
        params.put("page", "" + page);
        // Sends the order type as the fixed value "3" on every list request.
        params.put("orderType", "3");
        ServiceManger.getInstance().getCrvPreSaleAfterSalesOrderList(params, new BaseRequestCallback<CrvPreSaleAfterSaleOrderListResponseData>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the waiting dialog only if it is not already showing.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops both the refresh and load-more indicators and closes the dialog whichever
                // way the request ended.
                refund_refreshLayout.finishRefresh();
                refund_refreshLayout.finishLoadMore();
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                if (!isClear) {
                    page--;
                }
            }

            @Override
            public void onSuccess(CrvPreSaleAfterSaleOrderListResponseData data) {
                // A missing payload leaves dataList untouched; only the empty view's visibility
                // depends on the mode.
                if (data == null || data.getData() == null) {
                    if (isClear) {
                        isEmpty(true);
                    } else {
                        isEmpty(false);
                    }
                } else {
                    if (isClear) {
                        //下拉刷新
                        if (data.getData().getItems() == null || data.getData().getItems().size() <= 0) {
                            isEmpty(true);
                        } else {
                            dataList.clear();
                            dataList.addAll(data.getData().getItems());
                            adapter.notifyDataSetChanged();
                            isEmpty(false);
                        }
                    } else {
                        //上拉加载
                        if (data.getData().getItems() == null || data.getData().getItems().size() <= 0) {

                            isEmpty(false);
                        } else {
                            dataList.addAll(data.getData().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                refund_refreshLayout.finishRefresh();
                refund_refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Makes exactly one of the empty placeholder and the list visible.
     */
    private void isEmpty(boolean isEmpty) {

        common_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        refund_listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing when the base fragment has no dialog or it is already shown, so repeated loads
     * do not stack dialogs.
     */
    protected void showProgressDialog(int msg) {
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(msg);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }
}
