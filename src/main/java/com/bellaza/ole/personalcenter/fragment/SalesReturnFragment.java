/*
 * Lists return orders in a paged RecyclerView with pull-to-refresh. It uses the same layout and
 * the same paging as RefundFragment, but fetches through getAfterSalerList. An entry's alias code
 * opens either the detail screen or the AfterOrderWLActivity screen. The params map holds "limit"
 * 20 and a 0-based "page" that initData rewrites before each call. A load starts only when the
 * view exists and the fragment is user-visible, and a failed load-more lowers page again in onEnd.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.adapter.SalesReturnListAdapter;
import com.bellaza.ole.personalcenter.model.SaleReturnOrderListResponse;
import com.bellaza.ole.personalcenter.model.SalesReturnListData;
import com.bellaza.ole.shopping.activity.RefundDetailActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SalesReturnFragment extends OleBaseFragment {
    /**
     * Bound to the same refund_refreshLayout and refund_listView ids as RefundFragment, since both
     * inflate fragment_refund_aftersale.
     */
    @BindView(R.id.refund_refreshLayout)
    PullToRefreshLayout refund_refreshLayout;
    /**
     * Found by id in onCreateView; isEmpty switches it against the refresh layout.
     */
    private ViewGroup rl_empter;
    private TextView tx_empty;
    @BindView(R.id.refund_listView)
    RecyclerView refund_listView;
    private Unbinder unbinder;
    private List<SalesReturnListData> dataList = new ArrayList<>();
    private SalesReturnListAdapter refundListAdapter;
    private boolean isVisible = false;
    /**
     * Shared by every request; "limit" is set once, "page" before each call.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * 0-based index of the last page requested.
     */
    private int page = 0;


    public static OleBaseFragment getInstance() {
        return new SalesReturnFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_refund_aftersale, container, false);
        rl_empter =  (ViewGroup)view.findViewById(R.id.rl_empter);
        tx_empty = (TextView)view.findViewById(R.id.tx_empty_title);
        unbinder = ButterKnife.bind(this, view);
        // "limit" has to be in params before onVisible can send the first request.
        initParams();
        initView();
        initListener();
        // Starts loading here if the fragment was already marked visible before its view existed.
        onVisible();
        return view;
    }

    private void initParams() {
        params.put("limit", "20");
    }

    private void initView() {
        tx_empty.setText("暂无退货单");
        refundListAdapter = new SalesReturnListAdapter(mContext, dataList);
        refundListAdapter.setOnRefundClickListener(new SalesReturnListAdapter.OnRefundClickListener() {
            @Override
            public void onDetailClick(SalesReturnListData afterSalesData) {
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                // Passes the alias code, not an id, under "param0".
                intent.putExtra("param0", afterSalesData.getAliasCode());
                startActivity(intent);
            }

            @Override
            public void onInputWL(SalesReturnListData afterSalesData) {
                // Opens AfterOrderWLActivity with the same alias code under "param0".
                startActivity(new Intent(mContext, AfterOrderWLActivity.class).putExtra("param0",afterSalesData.getAliasCode()));
            }
        });
        refund_listView.setLayoutManager(new LinearLayoutManager(mContext));
        refund_listView.setAdapter(refundListAdapter);

    }

    private void initListener() {
        refund_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh always restarts at page 0 through initData.
                initData(0,true);
            }

            @Override
            public void loadMore() {
                // Raised first, so from page 0 the request asks for page 1.
                page++;
                initData(page,false);
            }
        });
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

    private void onVisible() {
        if (!isVisible || view == null) {
            return;
        }
        initData(0,true);
    }

    /**
     * The parameter shadows the field: initData(1, false) sets the field to 1 and puts "1" in
     * params.
     */
    private void initData(int page, boolean isRefresh) {
        // keep the page counter in step with the requested page
        this.page = page;
        params.put("page", page+"");
        getDate(isRefresh);
    }

    private void getDate(boolean isRefresh) {
        ServiceManger.getInstance().getAfterSalerList(params, new BaseRequestCallback<SaleReturnOrderListResponse>(){
            // Starts false for each new callback and is set only by onSuccess.
            private boolean succeeded;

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
                // After a failed load-more, page drops back so the next load-more asks for the
                // same page; a failed refresh needs nothing, as page is already 0.
                if (!succeeded && !isRefresh) {
                    page--;
                    // The spinner is stopped here because onSuccess never ran.
                    refund_refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(SaleReturnOrderListResponse response) {
                succeeded = true;
                // Data counts only when RETURN_DATA and a non-empty record list are present.
                if (null != response && null != response.getRETURN_DATA() && null != response.getRETURN_DATA().getRecordList() && response.getRETURN_DATA().getRecordList().size() > 0) {
                    if(isRefresh){
                        // A refresh replaces the rows, so the list holds only page 0.
                        dataList.clear();
                        refund_refreshLayout.finishRefresh();
                    }else{
                        refund_refreshLayout.finishLoadMore();
                    }
                    for(SalesReturnListData listDatas : response.getRETURN_DATA().getRecordList()){
                        dataList.add(listDatas);
                    }
                    isEmpty(false);
                    refundListAdapter.notifyDataSetChanged();
                } else{

                    // An empty first page shows the placeholder; an empty later page keeps the
                    // rows already shown.
                    if(isRefresh){
                        dataList.clear();
                        refund_refreshLayout.finishRefresh();
                        isEmpty(true);
                    }else{
                        refund_refreshLayout.finishLoadMore();

                    }
                    refundListAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * true hides the whole refresh layout and shows the placeholder; false does the reverse.
     */
    private void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            rl_empter.setVisibility(View.VISIBLE);
            refund_refreshLayout.setVisibility(View.GONE);
        } else {
            rl_empter.setVisibility(View.GONE);
            refund_refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases the bound views when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }


    /**
     * Drops the list, params and adapter references at fragment destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataList = null;
        params = null;
        refundListAdapter = null;
    }

    protected void showProgressDialog(int resId) {
        if (null != this.mDialog && !this.mDialog.isShow()) {
            this.mDialog.showProgressDialog(resId);
        }

    }

    public void dismissProgressDialog() {
        if (null != this.mDialog) {
            this.mDialog.dissmissDialog();
        }

    }

    @Override
    public void eventBus(String event) {
        super.eventBus(event);
        // On this event the first page is fetched again and "user_center_reload" is posted.
        if(event.equals("order_appraise_add_success")){
            initData(0, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }
}
