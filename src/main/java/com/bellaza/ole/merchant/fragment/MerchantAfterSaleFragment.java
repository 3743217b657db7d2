/*
 * Lists a merchant's after-sale orders in a pull-to-refresh list, loads them page by page from the
 * server, and opens a detail screen when an order is clicked. Loads are started by becoming
 * visible, pull-to-refresh, load-more, setKeyword and two event-bus events. Every load goes
 * through initData, which sends the shared page counter and page size in the params map. A refresh
 * replaces dataList and shows the empty view when nothing comes back, while a load-more appends to
 * it. The adapter holds the same dataList instance, so updates only need a notify call.
 */
package com.bellaza.ole.merchant.fragment;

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
import com.bellaza.ole.merchant.activity.MerchantAfterSaleDetailActivity;
import com.bellaza.ole.merchant.adapter.MerchantAfterSaleListAdapter;
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderItem;
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderListResponseData;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantAfterSaleFragment extends OleBaseFragment implements MerchantAfterSaleListAdapter.OnRefundClickListener {

    /**
     * Passed to OleStatService in onResume and onPause, marking the start and end of this page for
     * statistics.
     */
    private final String pageName ="pageview_after_sales_order";

    @BindView(R.id.refund_listView)
    RecyclerView refund_listView;

    @BindView(R.id.refund_refreshLayout)
    PullToRefreshLayout refund_refreshLayout;


    /**
     * Shared with the adapter and only cleared and refilled in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<MerchantAfterSaleOrderItem> dataList = new ArrayList<>();
    private boolean isVisible = false;
    private String keyword;
    private Context context;
    /**
     * Zero-based index of the page last requested. Every full refresh resets it to 0, and each
     * load-more raises it by one.
     */
    private int page;
    private int perPage = 10;
    /**
     * Reused across requests. Only perPage and page are written, and both are rewritten each time
     * initData runs.
     */
    private Map<String, String> params = new HashMap<>();

    private MerchantAfterSaleListAdapter adapter;
    private ViewGroup common_empty;
    private TextView tx_empty_title;

    private Unbinder unbinder;

    /**
     * Stores the keyword, then reloads from page 0 as a full refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        page = 0;
        initData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        getArguments();
    }

    public static MerchantAfterSaleFragment getInstance(Bundle bundle) {
        MerchantAfterSaleFragment fragment = new MerchantAfterSaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    /**
     * Loads only when the fragment is both marked visible and has a view. Whichever of
     * setUserVisibleHint and onCreateView happens second triggers the first load.
     */
    private void onVisible() {
        if (isVisible && view != null) {
            page = 0;
            initData(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_merchant_after_sale_layout,null,false);
        // The empty-state container and its title are looked up by hand rather than bound, and the
        // title text is set once here.
        common_empty = (ViewGroup) view.findViewById(R.id.common_empty);
        tx_empty_title = (TextView) view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无售后订单");
        // Binding must come before initUI, which uses refund_listView and refund_refreshLayout.
        // onVisible must come after both, because initData touches the adapter and the refresh
        // layout.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        onVisible();
        return view;
    }


    private void initUI(){

        adapter = new MerchantAfterSaleListAdapter(mContext, dataList);
        adapter.setOnRefundClickListener(this);
        refund_listView.setLayoutManager(new LinearLayoutManager(context));
        refund_listView.setAdapter(adapter);
        // Every row gets 10dp on the left, right and bottom, and only the row at adapter position
        // 0 also gets 10dp on top. Rows are therefore 10dp apart rather than 20dp, with a 10dp
        // margin above the first row.
        refund_listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                outRect.right = DisplayUtil.dip2px(getActivity(), 10);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtil.dip2px(getActivity(), 10);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = DisplayUtil.dip2px(getActivity(), 10);
            }
        });
        refund_refreshLayout.setCanLoadMore(true);
        refund_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-to-refresh restarts at page 0, and the result replaces the list.
                page = 0;
                initData( true);
            }

            @Override
            public void loadMore() {
                // The counter is raised before the request is sent. If the page fails, onFailed
                // lowers it again: for example, page 2 fails, page returns to 1, and the next
                // load-more asks for 2 again.
                page++;
                initData( false);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is dropped after use so a later onDestroyView does not call unbind a second
        // time, which would throw.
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

    @Override
    public void onDetailClick(MerchantAfterSaleOrderItem item) {
        Intent intent = new Intent(getActivity(), MerchantAfterSaleDetailActivity.class);
        intent.putExtra("param0", "" + item.getId());
        intent.putExtra("param1", "" + item.getShopId());
        startActivity(intent);
    }

    @Override
    public void eventBus(String type) {
        super.eventBus(type);
        // Both events change the order list, so it is reloaded as a full refresh from the first
        // page.
        if ("event_cancle_after_sale".equals(type) || "event_edit_express_info".equals(type)) {
            page = 0;
            initData( true);
        }
    }

    /**
     * Requests one page using the current page and perPage. isRefresh decides whether the result
     * replaces or extends dataList, and whether an empty result switches to the empty view.
     */
    private void initData(final boolean isRefresh){
        params.put("perPage", "" + perPage);
        params.put("page", "" + page);
        ServiceManger.getInstance().getCrvAfterSalesOrderList(params, new BaseRequestCallback<MerchantAfterSaleOrderListResponseData>(){
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the dialog through the local showProgressDialog, which does nothing if a
                // dialog is already up.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onEnd stops the pull and load-more indicators and the dialog.
                refund_refreshLayout.finishRefresh();
                refund_refreshLayout.finishLoadMore();
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // A failed load-more steps the page counter back.
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void onSuccess(MerchantAfterSaleOrderListResponseData merchantAfterSaleOrderListRes) {
                // With no response or no data body, a refresh shows the empty view, while a
                // load-more keeps the list visible with its current rows.
                if (null == merchantAfterSaleOrderListRes || null == merchantAfterSaleOrderListRes.getData()) {
                    if (isRefresh) {
                        isEmpty(true);
                    } else {
                        isEmpty(false);
                    }
                } else {

                    if (isRefresh) {
                        // On refresh, a null or empty items list shows the empty view. Otherwise
                        // dataList is cleared and refilled with this page's items.
                        if (null == merchantAfterSaleOrderListRes.getData().getItems() || merchantAfterSaleOrderListRes.getData().getItems().size() <= 0) {
                            isEmpty(true);
                        } else {
                            isEmpty(false);
                            dataList.clear();
                            dataList.addAll(merchantAfterSaleOrderListRes.getData().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On load-more, an empty page appends nothing and keeps the list visible.
                        // The page counter is not stepped back here, only in onFailed.
                        if (null == merchantAfterSaleOrderListRes.getData().getItems() || merchantAfterSaleOrderListRes.getData().getItems().size() <= 0) {
                            isEmpty(false);
                        } else {
                            dataList.addAll(merchantAfterSaleOrderListRes.getData().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // The refresh and load-more indicators are also stopped here, after the list has
                // been updated.
                refund_refreshLayout.finishRefresh();
                refund_refreshLayout.finishLoadMore();
            }
        });



    }

    /**
     * Shows exactly one of the empty view and the list: true shows the empty view, false shows the
     * list.
     */
    private void isEmpty(boolean isEmpty) {
        common_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        refund_listView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }



    /*****************************************************  Loading Controler  *********************************************************************/

    protected void showProgressDialog(int stringResId) {
        // Returns early when there is no dialog or one is already showing, so overlapping requests
        // do not show it twice.
        if (mDialog == null || mDialog.isShow()) {
            return;
        }
        mDialog.showProgressDialog(stringResId);
    }

    public void dismissProgressDialog() {
        // With no dialog there is nothing to dismiss.
        if (mDialog == null) {
            return;
        }
        mDialog.dissmissDialog();
    }
}
