/*
 * Shows one tab of a paged list of pre-sale orders and handles the actions offered on each order
 * row. The tab index from the arguments picks a status type. Every load goes through initData,
 * which writes page and type into the shared params map before getDate sends it. getDate then
 * either replaces the list (refresh) or appends to it (load more). Pull-to-refresh, becoming
 * visible, a keyword change, a payment success and some EventBus strings all reload from page 0.
 * Row callbacks from the adapter cancel orders, re-add goods to the cart, open payment, and open
 * the detail, after-sale, review, pickup-code and invoice screens, several of them through
 * ServiceManger requests.
 */
package com.bellaza.ole.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.merchant.model.MerchantInvoiceInfoResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.order.activity.NewPickupCodeActivity;
import com.bellaza.ole.order.model.PickUpCodeResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleApplyAfterSaleActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderCommentActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderInfoActivity;
import com.bellaza.ole.preSale.adapter.CrvPreSaleOrderListAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderItem;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderListResponseData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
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

public class PreSaleOrderFragment extends OleBaseFragment implements CrvPreSaleOrderListAdapter.OnOrderClickListener {

    /**
     * Empty-state container; isEmpty swaps it with the refresh layout, so exactly one of the two
     * is visible after each finished load.
     */
    private ViewGroup comment_empty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private TextView tx_empty_title;
    @BindView(R.id.myOrder_listView)
    RecyclerView myOrder_listView;
    @BindView(R.id.myOrder_refreshLayout)
    PullToRefreshLayout myOrder_refreshLayout;
    private CrvPreSaleOrderListAdapter orderListAdapter;
    private Unbinder unbinder;
    /**
     * Rows shown by the adapter. getDate clears or appends to this same list and then calls
     * notifyDataSetChanged, so the list must only change on the thread that runs those callbacks.
     */
    private List<CrvPreSaleOrderItem> dataList = new ArrayList<CrvPreSaleOrderItem>();
    /**
     * Set only by setUserVisibleHint. onVisible loads data only while it is true and the view
     * exists.
     */
    private boolean isVisible = false;
    /**
     * Query sent with every list request. initParams fills it, initData overwrites page and type,
     * and keyword is removed when empty so a cleared search stops filtering.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Page name passed to every OleStatService.onEvent call in this fragment.
     */
    private final String pageName = "pageview_order_list";
    /**
     * page is the zero-based page last requested; pageCount is sent as the page size. type is the
     * status code sent to the server, derived from mPosition in initData.
     */
    private int page = 0, pageCount = 10, type = 0;
    private String keyword = "";
    /**
     * Tab index read from the "position" argument; initData maps it to type.
     */
    private int mPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // With no arguments the fragment behaves as the first tab (position 0, type 0).
        mPosition = bundle != null ? bundle.getInt("position") : 0;
    }

    /**
     * Factory that attaches the bundle, which should carry the int "position" read in onAttach.
     */
    public static PreSaleOrderFragment getInstance(Bundle bundle) {
        PreSaleOrderFragment pageFragment = new PreSaleOrderFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }


    /**
     * Starts a new search: the page is reset and params are rebuilt so that an empty string
     * removes the keyword, then page 0 is loaded and replaces the current rows.
     */
    public void setKeyword(String str) {
        keyword = str;
        page = 0;

        initParams();
        initData(page, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is assigned before onVisible runs below, so a first load can happen here when the
        // tab is already visible.
        view = inflater.inflate(R.layout.fragment_pre_sale_order, container, false);

        comment_empty = view.findViewById(R.id.comment_empty);
        tx_empty_title = view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无订单");
        // Binding must come before ivEmpty, myOrder_listView and myOrder_refreshLayout are used by
        // the following calls.
        unbinder = ButterKnife.bind(this, view);
        ivEmpty.setImageResource(R.mipmap.img_zudd);

        initParams();
        initView();
        initListener();
        // Covers the case where setUserVisibleHint(true) ran before the view existed and its
        // onVisible call returned early.
        onVisible();

        return view;
    }

    private void initParams() {
        // type here is the value from the previous load (0 at first); initData replaces it with
        // the one derived from mPosition before the request is sent.
        params.put("type", "" + type);
        params.put("page", "" + page);

        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", "" + keyword);
        else
            params.remove("keyword");

        params.put("pageCount", "" + pageCount);
        // Fixed "3" is sent as orderType with every list request.
        params.put("orderType", "3");
    }

    private void initView() {
        orderListAdapter = new CrvPreSaleOrderListAdapter(mContext, dataList);
        orderListAdapter.setOrderClickListener(this);
        myOrder_listView.setLayoutManager(new LinearLayoutManager(getContext()));
        myOrder_listView.setAdapter(orderListAdapter);
        for (int i = 0; i < myOrder_listView.getItemDecorationCount(); i++) {
            myOrder_listView.removeItemDecorationAt(i);
        }

        // Adds 10dp of bottom spacing under the last row only; every other row gets 0.
        myOrder_listView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // getChildAdapterPosition returns -1 (NO_POSITION) for a view being removed. With
                // an empty adapter the count minus one is also -1, so that view would get the 10dp
                // spacing.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == orderListAdapter.getItemCount() - 1) {
                    outRect.bottom = DisplayUtil.dip2px(getActivity(), 10);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registers with the host activity each time the fragment starts, so a payment reported
        // through MyOrderActivity reloads this list from page 0. Other hosts get no listener.
        if (mContext instanceof MyOrderActivity) ((MyOrderActivity) mContext).setonPaySuccessListener(new MyOrderActivity.OnPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                Log.e("onPaySuccess");
                page = 0;
                initData(page, true);
            }
        });
    }

    private void initListener() {

        //下啦刷新上拉加载
        myOrder_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                // Pull-down always restarts at the first page and replaces the rows.
                page = 0;
                initData(page, true);
            }

            @Override
            public void loadMore() {

                // The counter is advanced before the request; getDate steps it back if that page
                // comes back empty or fails. Example: after pages 0 and 1, a load-more asks for
                // page 2.
                page = page + 1;
                initData(page, false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the becoming-visible case reloads; hiding just clears the flag and keeps the loaded
        // rows.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {

        // Skips loading while hidden or before onCreateView has inflated the layout.
        if (!isVisible || view == null) {
            return;
        }

        page = 0;
        initData(page, true);
    }

    /**
     * The page parameter shadows the field; callers pass the field after setting it. The switch
     * maps tab index to server status type: 0→0, 1→1, 2→3, 3→4, 4→8. Any other position leaves
     * type at its previous value. Example: position 3 on a load-more of page 1 sends page "1" and
     * type "4".
     */
    public void initData(int page, boolean isRefresh) {
        params.put("page", "" + page);

        switch (mPosition) {

            case 0:

                type = 0;
                break;

            case 1:

                type = 1;
                break;

            case 2:

                type = 3;
                break;

            case 3:

                type = 4;
                break;

            case 4:

                type = 8;
                break;

            default:
                break;

        }

        params.put("type", "" + type);

        getDate(isRefresh);
    }

    /**
     * 获取数据
     */
    private void getDate(boolean isRefresh) {

        // isRefresh chooses whether rows are replaced or appended; page-- in the callbacks changes
        // the field, not the parameter of initData.
        ServiceManger.getInstance().getCrvPreSaleOrderList(params, new BaseRequestCallback<CrvPreSaleOrderListResponseData>() {
                    @Override
                    public void onSuccess(CrvPreSaleOrderListResponseData responseData) {
                        try {
                            // Success needs state code 0, non-null data and a non-empty result
                            // list. Anything else, including an empty last page, falls into the
                            // else branch.
                            if (null != responseData && responseData.getStateCode() == 0 && responseData.getData() != null && responseData.getData().getResult() != null && responseData.getData().getResult().size() > 0) {
                                if (isRefresh) {
                                    // Cleared only once the new page has arrived, so a failed
                                    // refresh leaves the old rows in place until the empty branch
                                    // runs.
                                    dataList.clear();
                                    if (myOrder_refreshLayout != null) {
                                        myOrder_refreshLayout.finishRefresh();
                                    }
                                } else {
                                    if (myOrder_refreshLayout != null) {
                                        myOrder_refreshLayout.finishLoadMore();
                                    }
                                }


                                for (CrvPreSaleOrderItem bean : responseData.getData().getResult()) {
                                    dataList.add(bean);
                                }

                                // A non-empty page always hides the empty view, even if it was
                                // shown by an earlier empty refresh.
                                isEmpty(false);

                                orderListAdapter.notifyDataSetChanged();
                            } else {


                                // An empty or failed refresh clears the list and shows the empty
                                // view. An empty load-more keeps the rows already shown, stops the
                                // footer spinner and steps the page counter back.
                                if (isRefresh) {
                                    dataList.clear();
                                    if (myOrder_refreshLayout != null){
                                        myOrder_refreshLayout.finishRefresh();
                                    }
                                    isEmpty(true);
                                } else {
                                    if (myOrder_refreshLayout != null)
                                        myOrder_refreshLayout.finishLoadMore();
                                    // Example: a load-more for page 2 that returns no rows sets
                                    // page back to 1, so the next pull-up asks for page 2 again.
                                    page--;
                                }

                                orderListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                            Log.e(e.getMessage());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registers the subscription with the base fragment's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onStart() {
                        // Every list request shows the waiting dialog; onEnd dismisses it.
                        showProgressDialog(R.string.waiting);
                    }

                    @Override
                    public void onEnd() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        // Both the refresh and the load-more indicators are stopped. A failed
                        // load-more steps the page counter back.
                        if (myOrder_refreshLayout != null) {
                            myOrder_refreshLayout.finishRefresh();
                            myOrder_refreshLayout.finishLoadMore();
                        }
                        // A failed refresh keeps the current rows and page 0; only a load-more
                        // rolls the counter back.
                        if (!isRefresh) {
                            page--;
                        }
                    }
                }

        );
    }

    /**
     * true shows the empty-state view and hides the list; false does the opposite.
     */
    private void isEmpty(boolean isEmpty) {

        if (isEmpty) {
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
        if (unbinder != null) {
            // Releases the ButterKnife bindings; the bound views are not valid after this until
            // onCreateView binds again.
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void showProgressDialog(int str) {

        // Does nothing when no dialog exists or one is already showing, so overlapping requests do
        // not stack dialogs.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(str);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    /**
     * Only the order id is passed to the detail screen, under the "id" extra.
     */
    private void intoOrderInfo(final CrvPreSaleOrderItem item, boolean isneedRecpt) {

        Intent intent = new Intent(mContext, CrvPreSaleOrderInfoActivity.class);
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }


    /**
     * Asks for confirmation first; both buttons are logged to statistics and only confirm sends
     * the cancel request.
     */
    private void showAlterDiaglo(final CrvPreSaleOrderItem data) {
        showAlertDialog(getString(R.string.cancle_order_quest), getString(R.string.confirm), getString(R.string.cancel), new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {

                OleStatService.onEvent(mContext, pageName, "order_list_click_return", "取消取消订单");
            }

            @Override
            public void OnConfimClick() {
                OleStatService.onEvent(mContext, pageName, "order_list_click_affirm_cancel", "确认取消订单");
                Map<String,Object> map = new HashMap<>();
                map.put("orderId",data.getId());
                // The body is the JSON object {"orderId": id} built with Gson from a one-entry
                // map.
                String jsonStr = new Gson().toJson(map);

                ServiceManger.getInstance().cancelCrvPreSaleOrder(jsonStr, new BaseRequestCallback<CrvBaseResponseData>() {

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
                    public void onSuccess(CrvBaseResponseData responseData) {
                        // State code 0 means cancelled: the list reloads from page 0 and
                        // "user_center_reload" is posted. Otherwise the server message is toasted,
                        // or a fixed failure string if it is empty.
                        if (responseData.getStateCode() == 0) {
                            UmengEventUtils.cancelOrder(getString(R.string.event_pagename_orderlist));
                            page = 0;
                            ToastUtil.showToast(R.string.cancle_order_success);

                            initData(page, true);
                            EventBus.getDefault().post("user_center_reload");
                        } else {
                            String err_msg = responseData.getMsg();
                            if (!StringUtils.isNullOrEmpty(err_msg)) {
                                ToastUtil.showToast("" + err_msg);
                            } else {
                                ToastUtil.showToast(R.string.cancle_order_failed);
                            }
                        }
                    }

                });
            }
        });
    }

    @Override
    public void eventBus(String event) {
        super.eventBus(event);
        // Either of these two event strings reloads from page 0 and passes the reload on to the
        // user center; other strings only reach the superclass.
        if ("event_pre_sale_order_appraise_add_success".equals(event) || "refresh_order_list".equals(event)) {
            page = 0;
            initData(page, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }

    /**
     * 支付结果推送
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum pre) {
        com.bellaza.ole.utils.Log.d("event---->" + pre);
        if (pre == PayResultEnum.PAY_FAIL) {
            ToastUtil.showToast(getString(R.string.pay_state_failed));
        } else if (pre == PayResultEnum.PAY_CANCEL) {
            ToastUtil.showToast(getString(R.string.pay_state_cancle));
        } else if (pre == PayResultEnum.PAY_SUCCESS) {
            ToastUtil.showToast(getString(R.string.pay_state_success));
            page = 0;
            initData(page, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }


    @Override
    public void onDestroy() {
        // ServiceManger.onDestory runs before the superclass teardown.
        ServiceManger.getInstance().onDestory();
        super.onDestroy();
    }

    @Override
    public void onRepeatClick(CrvPreSaleOrderItem item) {
        // Rebuilds the order's goods as a JSON array of {goodsId, number, settlement: 0,
        // activityId} objects, using each product's quantity as number, and sends it to
        // preAddGoods.
        List<CrvPreSaleOrderItem.ProductsBean> products = item.getOrderItems();
        List<Map<String,Object>> mapList = new ArrayList<>();
        for (CrvPreSaleOrderItem.ProductsBean bean:products){
            Map<String,Object> goodsMap = new HashMap<>();
            goodsMap.put("goodsId",bean.getGoodsId());
            goodsMap.put("number",bean.getQuantity());
            goodsMap.put("settlement",0);
            goodsMap.put("activityId",bean.getActivityId());
            mapList.add(goodsMap);
        }
        String json = new Gson().toJson(mapList);
        ServiceManger.getInstance().preAddGoods(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData responseData) {
                // Message priority on failure is msg, then err_msg, then a fixed text.
                // "event_refresh_cart" is posted after every successful response, whatever its
                // state code.
                if (null != responseData && responseData.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(responseData.getMsg())) {
                    ToastUtil.showToast(responseData.getMsg());
                } else if (!TextUtils.isEmpty(responseData.getErr_msg())) {
                    ToastUtil.showToast(responseData.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }

                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String message) {
                // Transport failures show a fixed toast and post no cart refresh.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    @Override
    public void onReimburse(CrvPreSaleOrderItem item) {

    }

    @Override
    public void onCancelClick(final CrvPreSaleOrderItem item) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_cancel", "取消订单");
        showAlterDiaglo(item);
    }

    @Override
    public void onPayClick(CrvPreSaleOrderItem item) {
        // notPaidAmount must be a numeric string; Float.valueOf throws NumberFormatException
        // otherwise.
        NewPayPopupWindow window = new NewPayPopupWindow(getActivity(),item.getId(), Float.valueOf(item.getNotPaidAmount()).floatValue(),true,true);
        window.showPopupWindow();
    }

    @Override
    public void onShoHouClick(CrvPreSaleOrderItem item) {
        // Copies the list item into a CrvPreSaleOrderInfo, including preSaleType, and passes it as
        // the "data" extra to the after-sale screen. Each product's own id is stored as a string.
        CrvPreSaleOrderInfo data = new CrvPreSaleOrderInfo();
        data.setId(item.getId());
        data.setPreSaleType(item.getPreSaleType());
        List<CrvPreSaleOrderItem.ProductsBean> products = item.getOrderItems();
        List<CrvPreSaleOrderInfo.ProductsBean> products_info = new ArrayList<>();
        for (CrvPreSaleOrderItem.ProductsBean bean:products){
            CrvPreSaleOrderInfo.ProductsBean bean1 = new CrvPreSaleOrderInfo.ProductsBean();
            bean1.setName(bean.getProductName());
            bean1.setPrice(bean.getPrice());
            bean1.setProductId(bean.getProductId());
            bean1.setQuantity(bean.getQuantity());
            bean1.setSpuCode(bean.getSpuCode());
            bean1.setImageUrl(bean.getGoodsImage());
            bean1.setId(bean.getId()+"");
            bean1.setExcutePrice(bean.getExcutePrice());
            products_info.add(bean1);
        }
        data.setProducts(products_info);
        Intent intent = new Intent(getActivity(), CrvPreSaleApplyAfterSaleActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void onCancelApply(CrvPreSaleOrderItem item) {

    }

    @Override
    public void onEvaluateClick(CrvPreSaleOrderItem item) {
        // Builds the same product copy as onShoHouClick with two differences: no preSaleType, and
        // the product id is taken from goodsId. It goes to the review screen under the "orderData"
        // extra.
        CrvPreSaleOrderInfo data = new CrvPreSaleOrderInfo();
        data.setId(item.getId());
        List<CrvPreSaleOrderItem.ProductsBean> products = item.getOrderItems();
        List<CrvPreSaleOrderInfo.ProductsBean> products_info = new ArrayList<>();
        for (CrvPreSaleOrderItem.ProductsBean bean:products){
            CrvPreSaleOrderInfo.ProductsBean bean1 = new CrvPreSaleOrderInfo.ProductsBean();
            bean1.setName(bean.getProductName());
            bean1.setPrice(bean.getPrice());
            bean1.setProductId(bean.getProductId());
            bean1.setQuantity(bean.getQuantity());
            bean1.setSpuCode(bean.getSpuCode());
            bean1.setImageUrl(bean.getGoodsImage());
            bean1.setId(bean.getGoodsId());
            bean1.setExcutePrice(bean.getExcutePrice());
            products_info.add(bean1);
        }
        data.setProducts(products_info);
        startActivity(new Intent(getActivity(), CrvPreSaleOrderCommentActivity.class).putExtra("orderData",data));
    }

    @Override
    public void onInviteFriends(CrvPreSaleOrderItem item) {

    }

    @Override
    public void onItemClick(final CrvPreSaleOrderItem item) {
        // Logs the detail click before opening the detail screen.
        OleStatService.onEvent(mContext, pageName, "order_list_click_detail", "查看详情");
        intoOrderInfo(item, false);
    }

    @Override
    public void onPickUpCode(CrvPreSaleOrderItem orderItem) {
        // Shown before the request. onEnd always dismisses it, whether the request succeeds or fails.
        showProgressDialog(R.string.waiting);

        CrvHttpParams params = new CrvHttpParams();
        params.put("orderId", orderItem.getId());
        // Two state codes are checked: the outer one for the request and the inner one in data for
        // the pickup code itself. Only when both are 0 does the pickup-code screen open with the
        // whole order item under "order_item".
        ServiceManger.getInstance().getPickUpCode(params, new BaseRequestCallback<PickUpCodeResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PickUpCodeResponseData responseData) {
                if (responseData.getStateCode() == 0 && responseData.getData() != null) {
                    if (responseData.getData().getStateCode() == 0) {
                        startActivity(new Intent(mContext, NewPickupCodeActivity.class)
                                .putExtra("order_item",orderItem));
                    } else {
                       // Inner failure shows the inner message; outer failure falls back from msg
                       // to err_msg to a fixed text.
                       ToastUtil.showToast(responseData.getData().getMsg());
                    }
                } else {
                    if (!TextUtils.isEmpty(responseData.getMsg())) {
                        ToastUtil.showToast(responseData.getMsg());
                    } else if (!TextUtils.isEmpty(responseData.getErr_msg())) {
                        ToastUtil.showToast(responseData.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
                super.onEnd();
            }
        });
    }

    @Override
    public void onInvoiceClick(CrvPreSaleOrderItem item) {
        getInvoiceInfo(item);
    }
    private void getInvoiceInfo(CrvPreSaleOrderItem item){
        // Fetches the invoice parameters for the order and, on success, opens the e-invoice web
        // page in WebActivity.
        ServiceManger.getInstance().getInvoiceInfo(item.getId(), new BaseRequestCallback<MerchantInvoiceInfoResponseData>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(MerchantInvoiceInfoResponseData responseData) {
                    if (responseData.getStateCode()==0 && responseData.getData()!=null) {
                        String orderNo =  responseData.getData().getOrderNo();//订单号
                        String resouce =  responseData.getData().getResouce();
                        String token =  responseData.getData().getToken();
                        // The page is opened only when orderNo is non-empty; orderNo, resouce and
                        // token go into its query string as they are, without encoding. An empty
                        // orderNo does nothing and shows no message.
                        if (!TextUtils.isEmpty(orderNo)) {
                            String invoiceUrl = "https://einvoice.shop.example/app/index.html?orderNo="+orderNo+"&resouce="+resouce+"&token="+token;
                            Log.d("invoiceUrl" ,"orderNo=" + orderNo);
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", invoiceUrl);
                            intent.putExtra("title", "开具发票");
                            startActivity(intent);
                        }

                    } else {
                        // A non-zero state code or missing data shows the server message as a
                        // short Toast.
                        Toast.makeText(getActivity(),responseData.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    @Override
    public void onOrderNumClick(CrvPreSaleOrderItem item) {

    }

    @Override
    public void onViewRefund(CrvPreSaleOrderItem item) {

    }
}
