/*
 * Shows the user's after-sale (refund) orders in a pull-to-refresh RecyclerView, fetched through
 * ServiceManger's refund-list call with an orderTypeTip value read from the fragment arguments. A
 * load runs when the fragment is visible and its view exists, on pull-to-refresh, and when the
 * event bus delivers "refresh_refund_list". A non-empty result replaces the contents of the shared
 * dataList that the adapter renders, and an empty result shows the placeholder instead. Adapter
 * row callbacks open the detail or logistics-input screens, or batch-add the row's items to the
 * cart, and each request's subscription is registered through addDisposable.
 */
package com.bellaza.ole.personalcenter.fragment;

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
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.adapter.HistoryAfterSalesAdapter;
import com.bellaza.ole.personalcenter.model.RefundListData;
import com.bellaza.ole.personalcenter.model.RefundListResponse;
import com.bellaza.ole.shopping.activity.AfterSaleDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.shopping.model.RefundDetailResponseData;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * “我的售后”历史售后Fragment
 */
public class HistoryAfterSaleFragment extends OleBaseFragment implements HistoryAfterSalesAdapter.OnRefundClickListener {
    /**
     * One key shared by the page start and end stats and the click events, so pause, resume and
     * events are all reported under the same page.
     */
    private final String pageName = "pageview_after_sales_order";
    @BindView(R.id.refund_refreshLayout)
    PullToRefreshLayout refund_refreshLayout;
    @BindView(R.id.refund_listView)
    RecyclerView refund_listView;

    private Unbinder unbinder;

    /**
     * The adapter is built over this same list instance, so loads change it in place (clear, then
     * addAll) and never replace it.
     */
    private List<RefundListData> dataList = new ArrayList<>();
    private HistoryAfterSalesAdapter adapter;

    /**
     * Reused for every list request; each load puts orderTypeTip again, overwriting the previous
     * value under the same key.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Mirrors the user-visible hint; onVisible loads only when this is true and the view has been
     * created.
     */
    private boolean isVisible = false;

    private Context context;

    private ViewGroup common_empty;
    private TextView tx_empty_title;

    /**
     * With no arguments bundle this is "", but a bundle without the key gives null, and that null
     * is put into params unchanged.
     */
    private String orderTypeTip;

    public HistoryAfterSaleFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        orderTypeTip = null != bundle ? bundle.getString("orderTypeTip") : "";
    }

    /**
     * The bundle becomes the fragment arguments, which onAttach reads for "orderTypeTip".
     */
    public static HistoryAfterSaleFragment getInstance(Bundle bundle) {
        HistoryAfterSaleFragment historyAfterSaleFragment = new HistoryAfterSaleFragment();
        historyAfterSaleFragment.setArguments(bundle);
        return historyAfterSaleFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before or after onCreateView, so both paths call onVisible and the
        // load happens once both conditions hold.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {
        // Before onCreateView the view is null and nothing loads here; onCreateView calls
        // onVisible again to cover a hint that arrived first.
        if (!isVisible || view == null) {
            return;
        }
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_after_sale_layout, container, false);
        common_empty = view.findViewById(R.id.common_empty);
        tx_empty_title = view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无售后订单");
        // Binding must come before initUI, because initUI uses refund_listView and
        // refund_refreshLayout, which HistoryAfterSaleFragment_ViewBinding assigns.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        onVisible();
        return view;
    }

    private void initUI() {
        adapter = new HistoryAfterSalesAdapter(mContext, dataList);
        adapter.setOnRefundClickListener(this);
        refund_listView.setLayoutManager(new LinearLayoutManager(context));
        refund_listView.setAdapter(adapter);
        // Each row gets a 10dp inset on the left, right and top and none at the bottom, so the gap
        // between rows comes from the next row's top inset.
        refund_listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                outRect.right = DisplayUtil.dip2px(getActivity(), 10);
                outRect.top = DisplayUtil.dip2px(getActivity(), 10);
            }
        });
        // The whole list arrives in one request, so load-more is off and loadMore is empty; a
        // pull-to-refresh reloads everything.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after unbind keeps a later call from unbinding twice, which the
        // binding class rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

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
    public void onDetailClick(RefundListData refundData) {
        OleStatService.onEvent(mContext, pageName, "after_sales_click_order_detail", "查看详情");
        Intent intent = new Intent(getActivity(), AfterSaleDetailActivity.class);
        // The detail screen gets the refund id under "param0"; onInputWL uses the same key for the
        // logistics screen.
        intent.putExtra("param0", refundData.getId());
        startActivity(intent);
    }

    @Override
    public void onRepeatClick(RefundListData refundData) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_repurchase", "一键复购");
        UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_orderlist), refundData.getProcessState().getDesc());

        // Builds one cart entry per refund item; amount is the signed amount turned into a string
        // (2 becomes "2") and buyNow is always "N".
        List<Map<String, String>> cartFormList = new ArrayList<>();
        int size = refundData.getItems().size();
        for (int i = 0; i < size; i++) {
            RefundDetailResponseData.Items items = refundData.getItems().get(i);
            Map<String, String> cartForm = new HashMap<>();
            cartForm.put("productId", items.getProductId());
            cartForm.put("skuId", items.getRealSkuId());
            cartForm.put("amount", items.getSignedAmount() + "");
            cartForm.put("buyNow", "N");
            cartFormList.add(cartForm);
        }
        ServiceManger.getInstance().addToCartBatch(cartFormList, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                // Only this exact return code takes the success branch, which posts
                // "user_center_reload" for other subscribers; any other code shows the server's
                // RETURN_DESC.
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast("一键加入购物车成功");
                    EventBus.getDefault().post("user_center_reload");
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }
        });
    }

    @Override
    public void onInputWL(RefundListData data) {
        startActivity(new Intent(getActivity(), AfterOrderWLActivity.class).putExtra("param0", data.getId()));
    }

    @Override
    public void eventBus(String key) {
        super.eventBus(key);
        // Any component can force a reload by posting this key on the event bus.
        if ("refresh_refund_list".equals(key)) {
            initData();
        }
    }

    private void initData() {
        params.put("orderTypeTip", orderTypeTip);
        ServiceManger.getInstance().getRefundOrderList(params, new BaseRequestCallback<RefundListResponse>() {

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
            public void onSuccess(RefundListResponse data) {
                // A null response, null RETURN_DATA, or a null or empty result list shows the
                // placeholder, and dataList keeps its old rows behind the hidden list.
                if (data != null && data.getRETURN_DATA() != null && data.getRETURN_DATA().getResultList() != null && data.getRETURN_DATA().getResultList().size() > 0) {
                    dataList.clear();
                    dataList.addAll(data.getRETURN_DATA().getResultList());
                    adapter.notifyDataSetChanged();
                    isEmpty(false);
                } else {
                    isEmpty(true);
                }
                // Called on both success and failure so the pull-to-refresh indicator always
                // stops.
                refund_refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                refund_refreshLayout.finishRefresh();
            }

        });
    }

    //是否为空
    private void isEmpty(boolean empty) {
        // The placeholder and the list are always shown one at a time, never both.
        common_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        refund_listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    protected void showProgressDialog(int msg) {
        // Skips the call while a dialog is already showing, so overlapping loads do not stack
        // dialogs; with a null mDialog nothing is shown.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(msg);
        }
    }

    public void dismissProgressDialog() {
        // Dismisses without checking whether the dialog is showing, so an early onEnd closes the
        // dialog even when another load is still running.
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

}
