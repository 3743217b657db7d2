/*
 * Loads and shows one page of orders at a time for the tab chosen by the position argument, and
 * turns the adapter's row actions into screens or server calls. initData posts a shared parameter
 * map to orderIndexes; its callback either replaces or extends dataList, which the adapter holds,
 * and toggles the empty view. Loads start from onCreateView when the tab is already visible, from
 * setUserVisibleHint when it becomes visible, from setKeyword, from pull gestures, and after a
 * successful cancel, refund or cancel-apply. Every request's Disposable goes to addDisposable.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invoice.activity.InvoiceStatusActivity;
import com.bellaza.ole.invoice.activity.InvoicingActivity;
import com.bellaza.ole.invoice.model.OrderBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.personalcenter.activity.EvaluationOrderActivity;
import com.bellaza.ole.personalcenter.activity.NewApplyAfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.OlePickupCodeActivity;
import com.bellaza.ole.personalcenter.activity.OrderInfoActivity;
import com.bellaza.ole.personalcenter.adapter.MyOrderListAdapter;
import com.bellaza.ole.personalcenter.model.OleInvoiceInfoResponse;
import com.bellaza.ole.personalcenter.model.OleOrderData;
import com.bellaza.ole.personalcenter.model.OleOrderListResponse;
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.TextUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The order list of one status tab of "my orders" (all, to pay, to send, to receive, to review),
 * picked by the "position" argument. Page 1 replaces the list, later pages are appended; a search
 * keyword from the screen is sent with every load.
 */
public class MyOrderFragment extends OleBaseFragment implements MyOrderListAdapter.OnOrderClickListener {

    /**
     * Server search_type per tab, indexed by the position argument; a position outside 0 to 4
     * makes initData do nothing.
     */
    private static final String[] SEARCH_TYPES = {"ALL", "WAIT_PAY", "WAIT_SEND", "WAIT_RECEIVE", "WAIT_COMMENT"};

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.myOrder_refreshLayout)
    PullToRefreshLayout myOrder_refreshLayout;
    @BindView(R.id.myOrder_listView)
    RecyclerView myOrder_listView;

    private MyOrderListAdapter orderListAdapter;
    /**
     * The adapter's backing list: cleared and refilled in place, never replaced, so the adapter
     * keeps seeing it.
     */
    private List<OleOrderData> dataList = new ArrayList<>();
    /**
     * One map reused by every load: per_page is put once in onCreateView, page and search_type on
     * each call, keyword only when it is non-null.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * The empty-state block, looked up directly rather than bound, and swapped with the refresh
     * layout by showEmpty.
     */
    private ViewGroup comment_empty;
    private Unbinder unbinder;
    /**
     * Last page whose load succeeded; loadMore asks for the one after it.
     */
    private int page = 1;
    private int mPosition;
    private String keyWord;
    private final String pageName = "pageview_order_list";

    public static MyOrderFragment getInstance(Bundle bundle) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Without arguments the tab falls back to 0, the first search type.
        mPosition = arguments != null ? arguments.getInt("position") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_order, container, false);
        comment_empty = (ViewGroup) view.findViewById(R.id.comment_empty);
        ((TextView) view.findViewById(R.id.tx_empty_title)).setText("暂无订单");
        unbinder = ButterKnife.bind(this, view);
        ivEmpty.setImageResource(R.mipmap.img_zudd);
        // Page size sent with every load; put once here because params lives as long as the
        // fragment.
        params.put("per_page", "20");
        orderListAdapter = new MyOrderListAdapter(mContext, dataList);
        orderListAdapter.setOrderClickListener(this);
        myOrder_listView.setLayoutManager(new LinearLayoutManager(getContext()));
        myOrder_listView.setAdapter(orderListAdapter);
        // Pull-down reloads page 1 and replaces the list; pull-up asks for the page after the last
        // successful one.
        myOrder_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData(1, true);
            }

            @Override
            public void loadMore() {
                initData(page + 1, false);
            }
        });
        // The first visible tab loads here, because its setUserVisibleHint(true) can arrive before
        // view exists and is skipped then.
        if (getUserVisibleHint()) {
            initData(1, true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // view is null before onCreateView, so an earlier hint leaves the load to onCreateView;
        // every later switch to this tab reloads page 1.
        if (isVisibleToUser && view != null) {
            initData(1, true);
        }
    }

    /** Searches this tab's orders for keyword (the screen's search box) from page 1. */
    public void setKeyword(String keyword) {
        this.keyWord = keyword;
        // Before the view exists the keyword is only stored, and the first load then sends it.
        if (view != null) {
            initData(1, true);
        }
    }

    /**
     * The page parameter is the page to request, not the field; the field is updated only inside
     * the callback, once the outcome is known. isRefresh chooses between replacing and appending.
     */
    private void initData(final int page, final boolean isRefresh) {
        if (mPosition < 0 || mPosition >= SEARCH_TYPES.length) {
            return;
        }
        params.put("page", String.valueOf(page));
        params.put("search_type", SEARCH_TYPES[mPosition]);
        // A null keyword leaves params untouched, so whatever keyword was put earlier is sent
        // again.
        if (keyWord != null) {
            params.put("keyword", keyWord);
        }
        ServiceManger.getInstance().orderIndexes(params, new BaseRequestCallback<OleOrderListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // Only one progress dialog is shown even when loads overlap, such as a tab switch
                // during a pull.
                if (mDialog != null && !mDialog.isShow()) {
                    mDialog.showProgressDialog(R.string.waiting);
                }
            }

            @Override
            public void onEnd() {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
            }

            @Override
            public void onSuccess(OleOrderListResponse result) {
                // Only a non-empty page counts as data; a 200 with no items falls to the else
                // branch like an error.
                if (result != null && result.getState_code() == 200 && result.getData() != null
                        && result.getData().getItems() != null && !result.getData().getItems().isEmpty()) {
                    // The page field advances only here. Example: with page at 3, a load-more for
                    // 4 that brings items sets it to 4, and one that brings none leaves 3, so the
                    // next pull asks for 4 again.
                    MyOrderFragment.this.page = page;
                    if (isRefresh) {
                        dataList.clear();
                    }
                    dataList.addAll(result.getData().getItems());
                    finishLoading(isRefresh);
                    showEmpty(false);
                    orderListAdapter.notifyDataSetChanged();
                } else {
                    // A 200 with an empty page is silent; only another state code shows a toast,
                    // with a fallback when the server sends no message.
                    if (result != null && result.getState_code() != 200) {
                        ToastUtil.showToast(TextUtils.isEmpty(result.getMessage()) ? "服务器异常！" : result.getMessage());
                    }
                    finishLoading(isRefresh);
                    // An empty load-more keeps the rows already shown; an empty refresh clears
                    // them, shows the empty view and resets page to 1.
                    if (isRefresh) {
                        MyOrderFragment.this.page = page;
                        dataList.clear();
                        showEmpty(true);
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure both pull indicators are stopped, since this path does not look at
                // isRefresh; the list and page stay unchanged.
                super.onFailed(message);
                // The layout is null once onDestroyView has unbound the views, which a late
                // response can see.
                if (myOrder_refreshLayout != null) {
                    myOrder_refreshLayout.finishRefresh();
                    myOrder_refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void finishLoading(boolean isRefresh) {
        if (myOrder_refreshLayout == null) {
            return;
        }
        if (isRefresh) {
            myOrder_refreshLayout.finishRefresh();
        } else {
            myOrder_refreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows either the empty block or the list container, never both.
     */
    private void showEmpty(boolean empty) {
        if (comment_empty == null || myOrder_refreshLayout == null) {
            return;
        }
        comment_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        myOrder_refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // ButterKnife clears the bound fields here, which is why the callbacks check them for
            // null.
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void openOrderInfo(OleOrderData data) {
        Intent intent = new Intent(mContext, OrderInfoActivity.class);
        intent.putExtra("id", data.getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onItemClick(OleOrderData data) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_detail", "查看详情");
        openOrderInfo(data);
    }

    @Override
    public void onOrderNumClick(OrderData data) {
        // Only records the statistics event; no screen is opened.
        OleStatService.onEvent(mContext, pageName, "order_list_click_order", "点击订单");
    }

    @Override
    public void onShoHouClick(OleOrderData data) {
        startActivity(new Intent(mContext, NewApplyAfterSaleActivity.class)
                .putExtra("orderId", data.getOrder_id()).putExtra("shop_code", data.getShop_code()));
    }

    @Override
    public void onEvaluateClick(OrderData orderData) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_appraise", "评价订单");
        // The activity is put in edit mode when no review state is set or the state is the literal
        // br100; any other state passes false.
        startActivity(new Intent(mContext, EvaluationOrderActivity.class)
                .putExtra("orderData", orderData)
                .putExtra("isEditMode", TextUtil.isEmpty(orderData.getBuyerReviewInfo().getState()) || "br100".equals(orderData.getBuyerReviewInfo().getState())));
    }

    @Override
    public void onReimburse(OrderData data) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_refund", "申请退款");
        Map<String, String> refundParams = new HashMap<>();
        // Refund and cancel-apply send the order alias code, not the order id that the other
        // actions use.
        refundParams.put("orderId", data.getOrderAliasCode());
        ServiceManger.getInstance().applyRefund(refundParams, new ReloadCallback("申请退款成功"));
    }

    /**
     * View-refund and invite-friends are accepted from the adapter but do nothing on this screen.
     */
    @Override
    public void onViewRefund(OrderData data) {
    }

    @Override
    public void onInviteFriends(OrderData data) {
    }

    @Override
    public void onCancelApply(OrderData data) {
        Map<String, String> cancelParams = new HashMap<>();
        cancelParams.put("orderId", data.getOrderAliasCode());
        ServiceManger.getInstance().cancelApply(cancelParams, new ReloadCallback("取消申请成功"));
    }

    @Override
    public void onPickUpCode(OleOrderData data) {
        startActivity(new Intent(mContext, OlePickupCodeActivity.class)
                .putExtra("order_id", data.getOrder_id()).putExtra("order_type", data.getOrder_type()));
    }

    @Override
    public void onInvoice(OleOrderData data) {
        // First fetches the order's invoice info to learn its order number, then queryInvoice
        // decides which invoice screen to open.
        ServiceManger.getInstance().invoiceInfo(data.getOrder_id(), new BaseRequestCallback<OleInvoiceInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OleInvoiceInfoResponse result) {
                // A non-200 state or missing data shows the server message, or a fallback text
                // when there is none.
                if (result.getState_code() == 200 && result.getData() != null) {
                    queryInvoice(result.getData().getOrder_no());
                } else {
                    ToastUtil.showToast(TextUtils.isEmpty(result.getMessage()) ? "获取发票信息失败！" : result.getMessage());
                }
            }
        });
    }

    /** Opens the invoice of the order number: its status while it is being made or made, else the application. */
    private void queryInvoice(String orderNo) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sheetId", orderNo);
        ServiceManger.getInstance().orderQuery(httpParams, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // orderQuery answers with raw JSON; RequestResult is read first, and its data is
                // turned back into JSON and read again as an OrderBean.
                RequestResult requestResult = gson.fromJson(result, RequestResult.class);
                if (!requestResult.isSuccess()) {
                    ToastUtil.showToast("" + requestResult.getMsg());
                    return;
                }
                OrderBean orderBean = gson.fromJson(gson.toJson(requestResult.getData()), OrderBean.class);
                SellerInvoiceMainBean invoice = orderBean.getSellerInvoiceMain();
                // Toast texts indexed by invoice status; entries 1 and 2 are never read, because
                // the first branch takes those statuses.
                int[] refusals = {R.string.invoice_voided, 0, 0, R.string.invoice_failed, R.string.invoice_by_other, R.string.invoice_applied};
                // Statuses 1 and 2 open the status screen, while 0 and 3 to 5 only show the
                // matching toast; status 3, for example, shows invoice_failed. No invoice, or any
                // status below 0 or above 5, opens the application form.
                if (invoice != null && (invoice.getStatus() == 1 || invoice.getStatus() == 2)) {
                    startActivity(new Intent(mContext, InvoiceStatusActivity.class).putExtra("invoice_bean", invoice));
                } else if (invoice != null && invoice.getStatus() >= 0 && invoice.getStatus() < refusals.length) {
                    ToastUtil.showToast(refusals[invoice.getStatus()]);
                } else {
                    startActivity(new Intent(mContext, InvoicingActivity.class).putExtra("OrderBean", orderBean).putExtra("is_from_order", true));
                }
            }
        });
    }

    @Override
    public void onRepeatClick(OleOrderData data) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_repurchase", "一键复购");
        Map<String, String> repurchaseParams = new HashMap<>();
        repurchaseParams.put("order_id", data.getOrder_id());
        // This call takes the parameters as a JSON string rather than a map.
        ServiceManger.getInstance().orderRepurchase(new Gson().toJson(repurchaseParams), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                // On any other state the server's message is shown as it is.
                ToastUtil.showToast(200 == result.getState_code() ? "已复购至购物车" : result.getMessage());
            }
        });
    }

    @Override
    public void onCancleClick(OleOrderData data) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_cancel", "取消订单");
        // Passes a Runnable that reloads page 1 of this tab.
        OrderInfoActivity.cancelOrder(mContext, data.getOrder_id(), new Runnable() {
            @Override
            public void run() {
                initData(1, true);
            }
        });
    }

    @Override
    public void onPayClick(OleOrderData data) {
        new NewPayPopupWindow(mContext, data.getOrder_id(), Float.parseFloat(ToolUtils.disposFloatStr(data.getPayable_amount())),
                true, false).showPopupWindow();
    }

    /** Reloads page 1 and the user center counts after a successful order action. */
    private class ReloadCallback extends BaseRequestCallback<BaseResponseData> {
        /**
         * Toast shown on success; failures show the server's RETURN_DESC instead.
         */
        private final String successText;

        ReloadCallback(String successText) {
            this.successText = successText;
        }

        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onSuccess(BaseResponseData result) {
            // Only this exact return code counts as success; then page 1 reloads, the user center
            // is told through the user_center_reload event, and the toast shows.
            if ("S0A00000".equals(result.getRETURN_CODE())) {
                initData(1, true);
                EventBus.getDefault().post("user_center_reload");
                ToastUtil.showToast(successText);
            } else {
                ToastUtil.showToast(result.getRETURN_DESC());
            }
        }
    }
}
