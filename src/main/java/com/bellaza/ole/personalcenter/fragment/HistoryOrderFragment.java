/*
 * A tab page that lists the user's orders and handles the actions taken on each one. The position
 * in the fragment arguments picks one status filter, and initData writes it into a shared request
 * map that getDate sends to the order-list service. getDate either replaces the list (page 1, from
 * refresh, becoming visible, a search or a finished action) or appends to it (load-more), and
 * switches between the list and an empty view. Button callbacks from the list adapter start
 * payment, cancellation, refund, after-sale, review, detail, share and pickup flows. Those that
 * change an order on the server reload page 1 and post "user_center_reload" through EventBus.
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
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.activity.AfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.EvaluationOrderActivity;
import com.bellaza.ole.personalcenter.activity.HistoryOrderActivity;
import com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity;
import com.bellaza.ole.personalcenter.activity.PickupNewCodeActivity;
import com.bellaza.ole.personalcenter.adapter.HistoryOrderListAdapter;
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.personalcenter.model.OrderItem;
import com.bellaza.ole.personalcenter.model.OrderListResponse;
import com.bellaza.ole.shopping.activity.AfterSaleDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.TextUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter's OnOrderClickListener callbacks all come back to this fragment, so each row button
 * ends in one of the on*Click or on* methods below.
 */
public class HistoryOrderFragment extends OleBaseFragment implements HistoryOrderListAdapter.OnOrderClickListener {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private ViewGroup comment_empty;
    private TextView tx_empty_title;
    private Unbinder unbinder;
    @BindView(R.id.myOrder_listView)
    RecyclerView myOrder_listView;
    @BindView(R.id.myOrder_refreshLayout)
    PullToRefreshLayout myOrder_refreshLayout;
    /**
     * Tab index from the arguments. Only 0 to 4 map to a filter in initData; any other value sends
     * no request at all.
     */
    private int mPosition;
    private HistoryOrderListAdapter orderListAdapter;
    /**
     * The same list instance is given to the adapter in initView and is then changed in place by
     * getDate, with notifyDataSetChanged called after each change.
     */
    private List<OrderData> dataList = new ArrayList<>();
    /**
     * Set only by setUserVisibleHint. onVisible needs it to be true before it loads anything.
     */
    private boolean isVisible = false;
    /**
     * One map reused for every list request, so keys stay set between calls. initData overwrites
     * page and the three filter keys each time, and initParams rewrites the rest.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Last page requested. loadMore raises it before the request, and a failed load-more lowers it
     * again.
     */
    private int page = 1;
    private final String pageName = "pageview_order_list";
    /**
     * Search text. It is null until setKeyword is called and is then sent as the "keyword" request
     * value.
     */
    private String keyWord;
    /**
     * Optional order-type filter from the arguments. It is added to the request only when
     * non-empty.
     */
    private String orderTypeTip = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Missing arguments fall back to tab 0 with no order-type filter. A bundle without the
        // "orderTypeTip" key gives null, and initParams tolerates that through TextUtils.isEmpty.
        mPosition = bundle != null ? bundle.getInt("position") : 0;
        orderTypeTip = bundle != null ? bundle.getString("orderTypeTip") :"" ;
    }

    /**
     * Builds the fragment with its arguments set, so onAttach can read "position" and
     * "orderTypeTip" from them.
     */
    public static HistoryOrderFragment getInstance(Bundle bundle) {
        HistoryOrderFragment listFragment = new HistoryOrderFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_order, container, false);
        comment_empty = (ViewGroup) view.findViewById(R.id.comment_empty);
        tx_empty_title = (TextView) view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无订单");
        // ButterKnife has to bind before ivEmpty, myOrder_listView and myOrder_refreshLayout are
        // used by the lines below it.
        unbinder = ButterKnife.bind(this, view);
        ivEmpty.setImageResource(R.mipmap.img_zudd);
        // Order matters: params must hold the fixed keys, and the adapter and refresh listener
        // must exist, before onVisible may fire the first request.
        initParams();
        initView();
        initListener();
        onVisible();
        return view;
    }

    /**
     * Rebuilds the fixed request keys. A page size of 20 and page "1" are reset here, and initData
     * later overwrites page and the status filters.
     */
    private void initParams() {
        if(!TextUtils.isEmpty(orderTypeTip)){
            params.put("orderTypeTip", orderTypeTip);
        }
        params.put("limit", "20");
        params.put("page", "1");
        params.put("serviceCode", "getOrders");
        // keyWord is put even when null, so a previous search value is replaced, not kept.
        params.put("keyword", keyWord);
    }

    /**
     * Wires the adapter to the shared dataList and makes this fragment the receiver of every
     * row-button click.
     */
    private void initView() {
        orderListAdapter = new HistoryOrderListAdapter(mContext, dataList);
        orderListAdapter.setOrderClickListener(this);
        myOrder_listView.setLayoutManager(new LinearLayoutManager(getContext()));

        myOrder_listView.setAdapter(orderListAdapter);
    }

    @Override
    public void onStart() {
        // Assumes the host is HistoryOrderActivity; a different host makes the cast throw. After a
        // successful payment reported by the activity, the first page is reloaded.
        super.onStart();
        ((HistoryOrderActivity) mContext).setonPaySuccessListener(new HistoryOrderActivity.OnPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                Log.e("onPaySuccess");
                initData(1, true);
            }
        });
    }

    /**
     * Pull-down refresh reloads page 1 and replaces the list. Pull-up advances page and appends.
     * For example, with page 2 loaded, loadMore requests page 3.
     */
    private void initListener() {
        myOrder_refreshLayout.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                initData(1, true);
            }

            @Override
            public void loadMore() {
                page++;
                initData(page, false);
            }
        });
    }

    /**
     * Works with onVisible so that a tab loads once it is both visible and has a view. If the hint
     * arrives before onCreateView, view is still null and nothing loads, and onCreateView's own
     * onVisible call then loads. If the view already exists, the hint triggers the load directly.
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

    /**
     * Always asks for page 1 with a full replace, so switching back to a tab discards earlier
     * pages.
     */
    private void onVisible() {
        if (isVisible && view != null) {
            initData(1, true);
        }
    }

    /**
     * The boolean is true for a full replace (page 1) and false for an append. The tab index
     * selects which of buyerReviewState, payState and processState carry a code, and the other two
     * are sent as empty strings. For example, tab 1 sends payState "p200" with the other two
     * empty.
     */
    public void initData(int page, boolean pullUp) {
        this.page = page;
        params.put("page", page + "");
        switch (mPosition) {
            case 0:
                params.put("buyerReviewState", "");
                params.put("payState", "");
                params.put("processState", "");
                getDate(pullUp);
                break;
            case 1:
                params.put("buyerReviewState", "");
                params.put("payState", "p200");
                params.put("processState", "");
                getDate(pullUp);
                break;
            case 2:
                params.put("buyerReviewState", "");
                params.put("payState", "");
                params.put("processState", "p101");
                getDate(pullUp);
                break;
            case 3:
                params.put("buyerReviewState", "");
                params.put("payState", "");
                params.put("processState", "p102");
                getDate(pullUp);
                break;
            case 4:
                params.put("buyerReviewState", "br100");
                params.put("payState", "");
                params.put("processState", "p112");
                getDate(pullUp);
                break;
        }
    }

    /**
     * Sends the current params and merges the reply into dataList. The progress dialog is shown on
     * start and hidden on end, and the subscription is handed to addDisposable.
     */
    private void getDate(boolean pullUp) {
        ServiceManger.getInstance().getOrderList(params, new BaseRequestCallback<OrderListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(R.string.waiting);

            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                // Only a failed append undoes the page advance. For example, if loadMore moved
                // page to 3 and the request fails, page returns to 2, so the next pull-up asks for
                // page 3 again. Both refresh and load-more indicators are stopped because either
                // may be running.
                if (!pullUp && page > 1) {
                    page--;
                }
                if (myOrder_refreshLayout != null) {
                    myOrder_refreshLayout.finishRefresh();
                    myOrder_refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(OrderListResponse result) {
                try {
                    // A reply counts as data only when every level down to the order list is
                    // non-null and the list has at least one order.
                    if (result != null && result.getRETURN_DATA() != null && result.getRETURN_DATA().getOrderList() != null && result.getRETURN_DATA().getOrderList().size() > 0) {
                        // A full replace clears old rows before the new ones are added. An append
                        // keeps them and only stops the load-more indicator.
                        if (pullUp) {
                            dataList.clear();
                            if (myOrder_refreshLayout != null) {
                                myOrder_refreshLayout.finishRefresh();
                            }
                        } else {
                            if (myOrder_refreshLayout != null) {
                                myOrder_refreshLayout.finishLoadMore();
                            }
                        }
                        for (OrderData order : result.getRETURN_DATA().getOrderList()) {
                            dataList.add(order);
                        }
                        isEmpty(false);
                        orderListAdapter.notifyDataSetChanged();
                    } else {
                        // No orders on a full replace empties the list and shows the empty view.
                        // No orders on an append keeps the existing rows, and page stays at the
                        // advanced value.
                        if (pullUp) {
                            dataList.clear();
                            if (myOrder_refreshLayout != null) {
                                myOrder_refreshLayout.finishRefresh();
                            }
                            isEmpty(true);
                        } else {
                            if (myOrder_refreshLayout != null) {
                                myOrder_refreshLayout.finishLoadMore();
                            }
                        }
                        orderListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception while merging the reply is only logged, so the list keeps
                    // whatever state it had reached.
                    Log.e(e.getMessage());
                }
            }

        });

    }

    /**
     * Shows either the empty placeholder or the refresh layout holding the list, never both.
     */
    private void isEmpty(boolean empty) {
        if (empty) {
            comment_empty.setVisibility(View.VISIBLE);
            myOrder_refreshLayout.setVisibility(View.GONE);
        } else {
            comment_empty.setVisibility(View.GONE);
            myOrder_refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after unbinding keeps a second onDestroyView from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Skips showing when the dialog is already up, so overlapping requests do not stack dialogs.
     */
    protected void showProgressDialog(int stringResId) {
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(stringResId);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }


    /**
     * Adds every item of the order to the cart in one batch request, sending product, SKU and
     * quantity for each.
     */
    @Override
    public void onRepeatClick(final OrderData orderData) {
        //一键复购
        OleStatService.onEvent(mContext, pageName, "order_list_click_repurchase", "一键复购");
        UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_orderlist), orderData.getProcessState().getDesc());
        // Each line in the batch becomes a map with amount converted to a string. "buyNow" is
        // fixed at "N" for all of them.
        int len = orderData.getItems().size();
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            OrderItem orderItem = (OrderItem) orderData.getItems().get(i);
            Map<String, String> map = new HashMap<>();
            map.put("productId", orderItem.getProductId());
            map.put("skuId", orderItem.getSkuId());
            map.put("amount", orderItem.getAmount() + "");
            map.put("buyNow", "N");
            items.add(map);
        }

        ServiceManger.getInstance().addToCartBatch(items, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(AddCartResponseData result) {
                // Only the return code "S0A00000" counts as success; any other code shows the
                // server's description as a toast.
                if ("S0A00000".equals(result.getRETURN_CODE())) {
                    ToastUtil.showToast("一键加入购物车成功");
                    EventBus.getDefault().post("user_center_reload");
                } else {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }

            }
        });


    }

    /**
     * Only records the click and opens the confirmation dialog; the cancel request is sent from
     * showAlterDiaglo when the user confirms.
     */
    @Override
    public void onCancleClick(final OrderData orderData) {
        //取消订单
        OleStatService.onEvent(mContext, pageName, "order_list_click_cancel", "取消订单");
        showAlterDiaglo(orderData);
    }


    /**
     * Chooses the amount to pay from the order type. A "common" order pays the full total. A
     * "preSale" order with presale type "1" or "2" pays the deposit while the presale pay state is
     * "0", and the balance while it is "1". Any other presale type pays the full total. Other
     * order types open no payment window.
     */
    @Override
    public void onPayClick(OrderData orderData) {
        //支付
        String orderAliCode = orderData.getOrderAliasCode();
        //普通订单支付
        if ("common".equals(orderData.getOrderTypeInfo().getOrderType())) {
            OleStatService.onEvent(mContext, pageName, "order_list_click_to_pay", "支付订单");
            showPayPopuWindo(orderData, orderAliCode,false);
            //预售订单支付
        } else if ("preSale".equals(orderData.getOrderTypeInfo().getOrderType())) {
            if ("1".equals(orderData.getPreSaleInfo().getPreSaleType())||"2".equals(orderData.getPreSaleInfo().getPreSaleType())) {
                //未付定金
                if ("0".equals(orderData.getPreSaleInfo().getPreSalePayState())) {
                    // Amounts come as strings and are parsed with Float.valueOf, so "12.50"
                    // becomes 12.5f. A non-numeric value throws NumberFormatException here.
                    float amount = Float.valueOf(orderData.getPreSaleInfo().getDeposit());
                    OleStatService.onEvent(mContext, pageName, "order_list_clcik_pay_deposit", "支付定金");
                    showPayPopuWindo(orderData, orderAliCode, amount, false);
                }
                //定金支付成功，未付尾款
                if ("1".equals(orderData.getPreSaleInfo().getPreSalePayState())) {
                    OleStatService.onEvent(mContext, pageName, "order_list_click_to_pay_rest", "支付尾款");
                    float amount = Float.valueOf(orderData.getPreSaleInfo().getBalance());
                    // The balance payment uses the five-argument popup constructor, which passes
                    // the extra tag string "advance_pay_wk".
                    new NewPayPopupWindow(mContext, orderAliCode, amount, false, "advance_pay_wk").showPopupWindow();
                }
            } else {
                OleStatService.onEvent(mContext, pageName, "order_list_clcik_to_pay_full", "支付全款");
                showPayPopuWindo(orderData, orderAliCode, false);
            }

        }


    }

    /**
     * 支付弹出框
     */

    private void showPayPopuWindo(OrderData orderData, String orderAliCode, boolean paymentWay) {
        // Convenience overload that parses the order's total price and delegates to the
        // four-argument version.
        showPayPopuWindo(orderData, orderAliCode, Float.valueOf(orderData.getfTotalOrderPrice()), paymentWay);
    }

    /**
     * Builds the payment popup for the given order code and amount and shows it at once. The
     * result comes back through onDataSynEvent or the activity's pay-success listener.
     */
    private void showPayPopuWindo(OrderData orderData, String orderAliCode, float price, boolean paymentWay) {
        NewPayPopupWindow payPopupWindow = new NewPayPopupWindow(mContext, orderAliCode, price, paymentWay);
        payPopupWindow.showPopupWindow();
    }



    /**
     * Opens the after-sale screen for this order. When the order carries a "launchAfterSales"
     * control button with IsShowConfirm "Y" and confirm info, that dialog's text is shown first,
     * and the screen opens only on confirm.
     */
    @Override
    public void onShoHouClick(OrderData orderData) {
        //售后
        OleStatService.onEvent(mContext, pageName, "order_list_click_after_sales", "发起售后");
        OrderData.ConfirmInfo confirmInfo = null;
        OrderData.OrderControlBtn orderControlBtn = null;
        // Only the first button with state "launchAfterSales" is used; the loop stops there.
        for (OrderData.OrderControlBtn btn : orderData.getOrderControlBtns()) {
            if ("launchAfterSales".equals(btn.getState())) {
                orderControlBtn = btn;
                confirmInfo = btn.getConfirmInfo();
                break;
            }
        }
        if (orderControlBtn != null && "Y".equals(orderControlBtn.getIsShowConfirm()) && confirmInfo != null) {
            ((BaseActivity) getActivity()).showWhiteAlertDialog(confirmInfo.getTitle(), confirmInfo.getContent(),
                    confirmInfo.getOkBtnContent(), true,
                    false, new CommonDiaglog2.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            startActivity(new Intent(mContext, AfterSaleActivity.class).putExtra("param1", orderData.getOrderAliasCode()));
                        }

                        @Override
                        public void OnCancelfimClick() {
                        }
                    });
        } else {
            startActivity(new Intent(mContext, AfterSaleActivity.class).putExtra("param1", orderData.getOrderAliasCode()));
        }
    }


    /**
     * Opens the review screen in edit mode when the review state is empty or "br100", and in view
     * mode for any other state.
     */
    @Override
    public void onEvaluateClick(OrderData orderData) {
        //评价
        OleStatService.onEvent(mContext, pageName, "order_list_click_appraise", "评价订单");
        startActivity(new Intent(mContext, EvaluationOrderActivity.class).putExtra("orderData", orderData).putExtra("isEditMode", TextUtil.isEmpty(orderData.getBuyerReviewInfo().getState()) || "br100".equals(orderData.getBuyerReviewInfo().getState())));
    }


    /**
     * Clicking the order number and clicking the row both lead to the same detail screen.
     */
    @Override
    public void onOrderNumClick(OrderData orderData) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_order", "点击订单");
        intoOrderInfo(orderData, false);
    }

    @Override
    public void onItemClick(OrderData orderData) {
        //详情
        OleStatService.onEvent(mContext, pageName, "order_list_click_detail", "查看详情");
        intoOrderInfo(orderData, false);
    }

    /**
     * Starts the detail screen with the order code, the order-type state and a "status" extra
     * derived from the order's states.
     */
    private void intoOrderInfo(OrderData orderData, boolean isLook) {
        Intent intent = new Intent(mContext, HistoryOrderInfoActivity.class);
        intent.putExtra("id", orderData.getOrderAliasCode());
        // The checks below run in order and the first match wins. A non-empty after-sale state
        // gives "4" even when the process state is "p111". "p112" gives "3" only when the review
        // state is "br101", and "4" otherwise, including when review info is null. No match at all
        // gives "2".
        intent.putExtra("orderType", orderData.getOrderTypeTip().getState());

        // map the order's states to the status code of the detail page
        if (!TextUtils.isEmpty(orderData.getAfterState())) {
            intent.putExtra("status", "4");
        } else if ("p111".equalsIgnoreCase(orderData.getProcessStateInfo().getState())) {
            intent.putExtra("status", "7");
        } else if ("p200".equalsIgnoreCase(orderData.getPayStateInfo().getState())) {
            intent.putExtra("status", "1");
        } else if ("p101".equalsIgnoreCase(orderData.getProcessStateInfo().getState())) {
            intent.putExtra("status", "5");
        } else if ("p102".equalsIgnoreCase(orderData.getProcessStateInfo().getState())) {
            intent.putExtra("status", "6");
        } else if ("p112".equalsIgnoreCase(orderData.getProcessStateInfo().getState())) {
            if (orderData.getBuyerReviewInfo() != null) {
                if ("br101".equals(orderData.getBuyerReviewInfo().getState())) {
                    intent.putExtra("status", "3");
                } else {
                    intent.putExtra("status", "4");
                }
            } else {
                intent.putExtra("status", "4");
            }
        } else if ("p100".equalsIgnoreCase(orderData.getProcessStateInfo().getState())) {
            intent.putExtra("status", "8");
        } else {
            intent.putExtra("status", "2");
        }

        startActivity(intent);
    }

    /**
     * Sends a refund request for the order. On the success code, page 1 is reloaded and the
     * user-center reload event is posted; any other code shows the server's description.
     */
    @Override
    public void onReimburse(OrderData orderData) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_refund", "申请退款");
        // A local map, separate from the list params, so the refund request does not disturb the
        // list filters.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderData.getOrderAliasCode());
        ServiceManger.getInstance().applyRefund(params, new BaseRequestCallback<BaseResponseData>() {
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
            }

            @Override
            public void onSuccess(BaseResponseData result) {
                if ("S0A00000".equals(result.getRETURN_CODE())) {
                    initData(1, true);
                    EventBus.getDefault().post("user_center_reload");
                    ToastUtil.showToast("申请退款成功");
                } else ToastUtil.showToast(result.getRETURN_DESC());

            }
        });
    }

    /**
     * Each button with state "toAfterSales" opens a screen. When the flag is "N" and there is at
     * least one after-sale id, the first id's after-sale detail opens; otherwise the order detail
     * opens.
     */
    @Override
    public void onViewRefund(OrderData orderData) {
        //列表查看售后
        for (OrderData.OrderControlBtn btn : orderData.getOrderControlBtns()) {
            if ("toAfterSales".equals(btn.getState())) {
                List<String> afterSaleOrderIdList = btn.getAfterSaleOrderIdList();
                //是否一个售后单（Y-多起售后,N-单起售后）
                if ("N".equals(btn.getHadAfterSaleOrderMoreThan2()) && afterSaleOrderIdList != null && afterSaleOrderIdList.size() > 0) {
                    Intent intent = new Intent(mContext, AfterSaleDetailActivity.class);
                    intent.putExtra("param0", afterSaleOrderIdList.get(0));
                    startActivity(intent);
                } else {
                    intoOrderInfo(orderData, true);
                }
            }
        }
    }

    /**
     * Builds a share card for a group-buy order and opens the share sheet. Any exception in
     * building it, such as a non-numeric end time or group size, or an order with no items, is
     * caught and printed, and no share sheet opens.
     */
    @Override
    public void onInviteFriends(OrderData orderData) {
        try {
            View shareView = View.inflate(getActivity(), R.layout.layout_spell_view, null);
            TextView tvSpellInfo = (TextView) shareView.findViewById(R.id.tv_miss_num);
            TimerTextView tvTimeInfo = (TimerTextView) shareView.findViewById(R.id.tv_spell_timer);
            tvSpellInfo.setText(getString(R.string.str_spell_miss_num, orderData.getPieceLessNumber()));
            tvTimeInfo.setEndTime(Long.parseLong(orderData.getPieceEndTime()));
            List<String> headImgList = orderData.getPieceUserLogoList();
            ImageView imgHead1 = (ImageView) shareView.findViewById(R.id.iv_head1);
            ImageView imgHead2 = (ImageView) shareView.findViewById(R.id.iv_head2);
            ImageView imgHead3 = (ImageView) shareView.findViewById(R.id.iv_head3);
            // Fills up to two avatar slots from the first two images in order.
            if (headImgList.size() > 0) {
                imgHead1.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(imgHead1, headImgList.get(0), true, R.drawable.ic_tx_b);
            }
            if (headImgList.size() > 1) {
                imgHead2.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(imgHead2, headImgList.get(1), true, R.drawable.ic_tx_b);
            }
            // The third slot shows the last avatar only when no members are missing and more than
            // two images exist.
            if (orderData.getPieceLessNumber() == 0) {
                if (headImgList.size() > 2) {
                    imgHead3.setVisibility(View.VISIBLE);
                    LoadImageUtil.getInstance().loadIconImage(imgHead3, headImgList.get(headImgList.size() - 1), true, R.drawable.ic_tx_b);
                }
            }
            // With one joined member, the second slot shows a placeholder image in place of an
            // avatar.
            if (headImgList.size() == 1) {
                imgHead2.setVisibility(View.VISIBLE);
                imgHead2.setImageResource(R.mipmap.ic_wct);
            }
            // Groups of three or more that still lack members show a placeholder in the third
            // slot. For example, group size 3 with 1 missing and one avatar gives avatar,
            // placeholder, placeholder.
            if (Integer.parseInt(orderData.getGroupNumber()) >= 3) {
                if (orderData.getPieceLessNumber() > 0) {
                    imgHead3.setVisibility(View.VISIBLE);
                    imgHead3.setImageResource(R.mipmap.ic_wct);
                }
            }
            //当团人数超过3人，点击邀请，显示省略号
            if (Integer.parseInt(orderData.getGroupNumber()) > 3) {
                // Groups of 2 remove the ellipsis entirely. Groups of exactly 3 (or any size other
                // than 2 or above 3) keep it invisible but still taking space.
                shareView.findViewById(R.id.tv_ellipsis).setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(orderData.getGroupNumber()) == 2) {
                shareView.findViewById(R.id.tv_ellipsis).setVisibility(View.GONE);
            } else {
                shareView.findViewById(R.id.tv_ellipsis).setVisibility(View.INVISIBLE);
            }
            // The share title and link use only the first item of the order.
            OrderItem orderItem = (OrderItem) orderData.getItems().get(0);
            String title = "仅需" + orderItem.getfUnitPrice() + "元，我正在拼" + orderItem.getProductName() + "商品";
            // The share parameter is a small JSON object with page type, product id and order
            // code, Base64-encoded and appended to the share link path.
            String shareParam = Base64.encode(("{\"pageType\":\"groupGoodDetail\",\"value\":\"" + orderItem.getProductId()
                    + "\",\"orderId\":\"" + orderData.getOrderAliasCode() + "\"}").getBytes());
            String url = "https://share.shop.example/index.html#/AssemblePage/" + shareParam;
            UmengUtils.shareUrl(getActivity(), shareView, orderItem.getProductName(), title, url, orderItem.getLogoUrl(), R.drawable.logo_ole,
                    new UmengUtils.ShareCallBack() {
                        @Override
                        public void onStart(UmengUtils.ShareType type) {
                            // Records a separate analytics event for each share target; other
                            // targets record nothing on start.
                            if (type == UmengUtils.ShareType.QQ) {
                                OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_qq", "分享至qq");
                            } else if (type == UmengUtils.ShareType.WECHAT) {
                                OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wx", "分享至微信");
                            } else if (type == UmengUtils.ShareType.WEIXIN_CIRCLE) {
                                OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_pyq", "分享至朋友圈");
                            } else if (type == UmengUtils.ShareType.SINA) {
                                OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wb", "分享至微博");
                            }
                        }

                        @Override
                        public void onResult(UmengUtils.ShareType type) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(UmengUtils.ShareType type, Throwable throwable) {
                            ToastUtil.showToast("分享失败");
                        }

                        @Override
                        public void onCancel(UmengUtils.ShareType type) {
                            OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_cancel_share", "取消分享");
                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the pickup-code screen keyed by the order code.
     */
    @Override
    public void onPickUpCode(OrderData orderData) {
        Intent intent = new Intent(mContext, PickupNewCodeActivity.class);
        intent.putExtra("order_code", orderData.getOrderAliasCode());
        startActivity(intent);
    }

    /**
     * Withdraws a pending cancellation request. On the success code, page 1 is reloaded and the
     * user-center event is posted; on any other code a fixed retry message is shown.
     */
    @Override
    public void onCancelApply(OrderData orderData) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderData.getOrderAliasCode());
        ServiceManger.getInstance().cancelApply(params, new BaseRequestCallback<BaseResponseData>() {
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
            }

            @Override
            public void onSuccess(BaseResponseData result) {
                if ("S0A00000".equals(result.getRETURN_CODE())) {
                    initData(1, true);
                    ToastUtil.showToast("撤回取消成功");
                    EventBus.getDefault().post("user_center_reload");
                } else {
                    ToastUtil.showToast("撤回取消失败,请稍后重试");
                }
            }
        });
    }

    /**
     * 取消订单弹出框
     */
    private void showAlterDiaglo(OrderData orderData) {
        // Asks for confirmation before cancelling. Pressing cancel only records an event, and no
        // request is sent.
        showAlertDialog(getString(R.string.cancle_order_quest), getString(R.string.confirm),
                getString(R.string.cancel), new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void onCanleClick() {
                        OleStatService.onEvent(mContext, pageName, "order_list_click_return", "取消取消订单");
                    }

                    @Override
                    public void OnConfimClick() {
                        // The cancel request uses its own map keyed by "orderId". On the success
                        // code it records the cancel event, reloads page 1 and posts the
                        // user-center reload event.
                        OleStatService.onEvent(mContext, pageName, "order_list_click_affirm_cancel", "确认取消订单");
                        Map<String, String> params = new HashMap<>();
                        params.put("orderId", orderData.getOrderAliasCode());
                        ServiceManger.getInstance().cancelOrder(params, new BaseRequestCallback<BaseResponseData>() {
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
                            }


                            @Override
                            public void onSuccess(BaseResponseData result) {
                                if ("S0A00000".equals(result.getRETURN_CODE())) {
                                    UmengEventUtils.cancelOrder(getString(R.string.event_pagename_orderlist));
                                    initData(1, true);
                                    ToastUtil.showToast(R.string.cancle_order_success);
                                    EventBus.getDefault().post("user_center_reload");
                                } else {
                                    ToastUtil.showToast(R.string.cancle_order_failed);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Reacts to two string events from elsewhere by reloading page 1 and posting
     * "user_center_reload". That event is not one of the two handled here, so posting it does not
     * trigger this handler again.
     */
    @Override
    public void eventBus(String event) {
        super.eventBus(event);
        if ("order_appraise_add_success".equals(event) || "refresh_order_list".equals(event)) {
            initData(1, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }

    /**
     * Receives payment outcomes on the main thread at priority 100. Failure and cancel only show a
     * toast, while success also reloads page 1 and posts the user-center reload event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum pre) {
        Log.d("event---->" + pre);
        if (pre == PayResultEnum.PAY_FAIL) {
            ToastUtil.showToast(getString(R.string.pay_state_failed));
        } else if (pre == PayResultEnum.PAY_CANCEL) {
            ToastUtil.showToast(getString(R.string.pay_state_cancle));
        } else if (pre == PayResultEnum.PAY_SUCCESS) {
            ToastUtil.showToast(getString(R.string.pay_state_success));
            initData(1, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }

    /**
     * Calls the service manager's onDestory before the base teardown.
     */
    @Override
    public void onDestroy() {
        ServiceManger.getInstance().onDestory();
        super.onDestroy();
    }

    /**
     * Applies a new search: it rebuilds params with the keyword and reloads from page 1, replacing
     * the current list.
     */
    public void setKeyword(String keyword) {
        this.keyWord = keyword;
        initParams();
        initData(1, true);
    }
}
