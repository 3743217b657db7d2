/*
 * Shows one tab of a paged merchant order list (requests always send orderType 2), loading orders
 * through ServiceManger into dataList, which MerchantOrderListAdapter renders inside a
 * pull-to-refresh layout. The "position" argument picks the type filter, and page, keyword and
 * type share one params map that initParams and initData fill before getDate sends it. Pull-down,
 * becoming visible, a keyword change, pay success, matching EventBus events and a successful
 * cancel all reload page 0. Load-more advances page and steps it back when a page comes back empty
 * or fails. Adapter callbacks start the cancel, pay, re-buy, after-sale, comment, detail and
 * invoice flows.
 */
package com.bellaza.ole.merchant.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bellaza.ole.merchant.activity.MerchantApplyAfterSaleActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderCommentActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderInfoActivity;
import com.bellaza.ole.merchant.adapter.MerchantOrderListAdapter;
import com.bellaza.ole.merchant.model.MerchantInvoiceInfoResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.merchant.model.MerchantOrderItem;
import com.bellaza.ole.merchant.model.MerchantOrderListResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CustomDiaglog;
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

public class MerchantOrderFragment extends OleBaseFragment implements MerchantOrderListAdapter.OnOrderClickListener {

    private final String pageName = "pageview_order_list";
    /**
     * page is the zero-based index of the last page requested, pageCount is the fixed page size
     * sent with each request, and type is the server filter that initData derives from mPosition.
     */
    private int page = 0, pageCount = 10, type = 0;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MerchantOrderItem> dataList = new ArrayList<>();
    private MerchantOrderListAdapter orderListAdapter;

    /**
     * Mirrors the user-visible hint; onVisible loads only when this is true and the view exists,
     * because the hint can arrive before onCreateView.
     */
    private boolean isVisible = false;
    /**
     * One request map reused by every list call; each key is overwritten in place, so values from
     * the previous request stay until replaced or removed.
     */
    private Map<String, String> params = new HashMap<>();

    @BindView(R.id.myOrder_refreshLayout)
    PullToRefreshLayout myOrder_refreshLayout;
    @BindView(R.id.myOrder_listView)
    RecyclerView myOrder_listView;
    /**
     * Empty-state container; isEmpty shows it in place of the refresh layout.
     */
    private ViewGroup comment_empty;
    private TextView tx_empty_title;
    private Unbinder unbinder;
    /**
     * Tab index read from the arguments; initData maps it to the type filter.
     */
    private int mPosition;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * An empty keyword means the "keyword" key is left out of the request.
     */
    private String keyword = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Missing arguments fall back to position 0, which initData maps to type 0.
        mPosition = arguments != null ? arguments.getInt("position") : 0;
    }

    /**
     * The bundle is expected to carry an int "position"; it is read in onAttach.
     */
    public static MerchantOrderFragment getInstance(Bundle bundle) {
        MerchantOrderFragment orderFragment = new MerchantOrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Starts a new search: resets to page 0 and rebuilds params so the keyword is added or
     * dropped, then reloads the list from the top.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        page = 0;
        initParams();
        initData(page, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is the inherited field that onVisible checks, so it must be set before onVisible
        // runs at the end of this method.
        view = inflater.inflate(R.layout.fragment_my_order, container, false);
        comment_empty = (ViewGroup) view.findViewById(R.id.comment_empty);
        tx_empty_title = (TextView) view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无订单");
        // ButterKnife fills ivEmpty, the refresh layout and the list view here, so it must run
        // before ivEmpty is used on the next line and before initView and initListener.
        unbinder = ButterKnife.bind(this, view);

        ivEmpty.setImageResource(R.mipmap.img_zudd);
        initParams();
        initView();
        initListener();
        // Covers the case where the fragment was marked visible before its view existed and the
        // earlier onVisible call skipped the load.
        onVisible();
        return view;
    }

    /**
     * Fills every request key from the fields; "keyword" is removed when empty so a cleared search
     * stops filtering, while page and type are overwritten again by initData.
     */
    private void initParams() {
        params.put("type", type+"");
        params.put("page", page + "");
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword + "");
        } else {
            params.remove("keyword");
        }
        params.put("pageCount", pageCount + "");
        // Every request from this fragment carries orderType 2.
        params.put("orderType", "2");
    }

    private void initView() {
        // The adapter receives dataList itself and reports item actions back through the
        // OnOrderClickListener methods below.
        orderListAdapter = new MerchantOrderListAdapter(mContext, dataList);
        orderListAdapter.setOrderClickListener(this);
        myOrder_listView.setLayoutManager(new LinearLayoutManager(getContext()));
        myOrder_listView.setAdapter(orderListAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers a pay-success hook only when hosted by MyOrderActivity; a success there
        // reloads page 0.
        if (mContext instanceof MyOrderActivity) ((MyOrderActivity) mContext).setonPaySuccessListener(new MyOrderActivity.OnPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                Log.e("onPaySuccess");
                page = 0;
                initData(page, true);
            }
        });
    }

    /**
     * refreshLayout的监听
     */
    private void initListener() {

        // refresh resets to page 0 and replaces the list; loadMore increments page before the
        // request, so getDate rolls it back on an empty or failed load.
        myOrder_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 0;
                initData(page, true);
            }

            @Override
            public void loadMore() {
                page++;
                initData(page, false);
            }
        });
    }

    /**
     * 可见时刷新数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads page 0, so returning to a tab shows
        // fresh orders.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {
        // Both conditions are needed: visible but not yet inflated would touch unbound views.
        if (isVisible && view != null) {
            page = 0;
            initData(page, true);
        }
    }

    //初始化数据
    public void initData(int paged, boolean isRefresh) {
        // Maps the tab position to the type filter; for example position 2 sends type 3 and
        // position 4 sends type 8, and positions outside 0 to 4 leave type unchanged.
        params.put("page", paged + "");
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
        }

        params.put("type", type + "");
        getDate(isRefresh);
    }

    /**
     * A refresh clears and refills the list; a load-more appends to it. A response with no rows
     * clears the list and shows the empty view on refresh, but only steps page back on load-more,
     * so the next loadMore retries the same page.
     */
    private void getDate(boolean isRefresh) {
        ServiceManger.getInstance().getCrvOrderList(params, new BaseRequestCallback<MerchantOrderListResponseData>() {
            @Override
            public void onSuccess(MerchantOrderListResponseData data) {
                try {
                    // Only stateCode 0 with a non-empty result counts as data; a nonzero stateCode
                    // or empty result goes to the no-data branch.
                    if (data != null && data.getStateCode() == 0 && data.getData() != null && data.getData().getResult()
                            != null && data.getData().getResult().size() > 0) {

                        if (isRefresh) {
                            // The list is cleared only once new rows have arrived, so the old rows
                            // stay visible while the request runs.
                            dataList.clear();
                            if (myOrder_refreshLayout != null) {
                                // 结束下拉刷新
                                myOrder_refreshLayout.finishRefresh();
                            }
                        } else {
                            if (myOrder_refreshLayout != null) {
                                myOrder_refreshLayout.finishLoadMore();
                            }
                        }

                        for (MerchantOrderItem result : data.getData().getResult()) {
                            dataList.add(result);
                        }


                        // Hides the empty view in case a previous refresh had shown it.
                        isEmpty(false);
                        orderListAdapter.notifyDataSetChanged();
                    } else {
                        //为空
                        if (isRefresh) {
                            dataList.clear();
                            if (myOrder_refreshLayout != null) {
                                // 结束下拉刷新
                                myOrder_refreshLayout.finishRefresh();
                            }
                            // The empty view is shown only for a refresh; an empty load-more keeps
                            // the rows already loaded.
                            isEmpty(true);
                        } else {
                            if (myOrder_refreshLayout != null) {
                                myOrder_refreshLayout.finishLoadMore();
                            }
                            // Example: loadMore from page 2 requests page 3; an empty reply sets
                            // page back to 2.
                            page--;
                        }
                        orderListAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e){
                    // Any exception while handling the reply is only logged.
                    Log.e(e.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the base fragment through addDisposable.
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                // Shows the shared progress dialog for the request; onEnd dismisses it.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            // Both indicators are closed. A failed load-more steps the page counter back.
            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (myOrder_refreshLayout != null) {
                    // 结束刷新和加载
                    myOrder_refreshLayout.finishRefresh();
                    myOrder_refreshLayout.finishLoadMore();
                }
                if (!isRefresh) {
                    page--;
                }
            }
        });
    }

    /**
     * Switches between the empty view and the refresh layout, so exactly one of the two is
     * visible.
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
        // Clearing unbinder prevents a second unbind, which the generated binding rejects with an
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void showProgressDialog(int resId) {
        // Shows the dialog only if one exists and is not already showing, so overlapping requests
        // do not open a second one.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(resId);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    private void intoOrderInfo(MerchantOrderItem otb, boolean isFromOrder) {
        // Only the order id is passed; the detail screen loads the rest itself.
        Intent intent = new Intent(mContext, MerchantOrderInfoActivity.class);
        intent.putExtra("id", otb.getId());
        startActivity(intent);
    }

    /**
     * 弹出取消订单的确认对话框
     *
     * @param data
     */
    private void showAlterDiaglo(final MerchantOrderItem data) {
        // The cancel button only logs a stat event; the confirm button logs and sends the cancel
        // request.
        showAlertDialog(getString(R.string.cancle_order_quest), getString(R.string.confirm), getString(R.string.cancel), new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_return","取消取消订单");
            }

            @Override
            public void OnConfimClick() {
                OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_affirm_cancel","确认取消订单");
                // This local map shadows the params field, so the list request parameters are left
                // untouched.
                Map<String, String> params = new HashMap<>();
                params.put("orderId", data.getId());
                // Serialized as a JSON object holding the single orderId key.
                String param = new Gson().toJson(params);
                ServiceManger.getInstance().cancelCrvOrder(param, new BaseRequestCallback<CrvBaseResponseData>() {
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
                    public void onSuccess(CrvBaseResponseData response) {
                        // On stateCode 0 the list reloads from page 0, a success toast shows, and
                        // "user_center_reload" is posted for other subscribers.
                        if (response.getStateCode() == 0) {
                            UmengEventUtils.cancelOrder(getString(R.string.event_pagename_orderlist));
                            page = 0;
                            initData(page, true);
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

    //=============================================EventBus======================================
    @Override
    public void eventBus(String name) {
        // Only these two event names trigger a reload from page 0; other names are left to the
        // base class.
        super.eventBus(name);
        if ("order_appraise_add_success".equals(name)
                || "refresh_merchant_order_list".equals(name)) {
            page = 0;
            initData(page, true);
        }
    }

    /**
     *--------订单支付后返回接受数据-------
     * @param pre
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum pre) {
        // Subscribes with priority 100 on the main thread; only PAY_SUCCESS reloads the list and
        // posts "user_center_reload", while failure and cancel only show a toast.
        Log.d("event---->" + pre);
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
        // Calls ServiceManger.onDestory before the fragment's own teardown.
        ServiceManger.getInstance().onDestory();
        super.onDestroy();

    }

    /**
    * 加入购物车
    * */
    @Override
    public void onRepeatClick(MerchantOrderItem orderItem) {
        // Builds one JSON entry per product with goodsId, quantity as number and settlement 0; an
        // order with two products sends a two-element array.
        List<MerchantOrderItem.ProductsBean> products = orderItem.getOrderItems();

        List<Map<String,Object>> goodsList=new ArrayList<Map<String,Object>>();

        for (MerchantOrderItem.ProductsBean goodsBean :products) {
            Map<String,Object> map=new HashMap<String,Object>();
            map.put("goodsId", goodsBean.getGoodsId());
            map.put("number", goodsBean.getQuantity());
            map.put("settlement", 0);
            goodsList.add(map);
        }



        String param = new Gson().toJson(goodsList);
        ServiceManger.getInstance().addGoods(param, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // Message order: success toast, then msg, then err_msg, then a generic
                // server-error text.
                if(data != null && data.getStateCode() == 0){
                    ToastUtil.showToast(R.string.add_car_success);
                }else if(data != null && !TextUtils.isEmpty(data.getMsg())){
                    ToastUtil.showToast(data.getMsg());
                } else  if(data != null && !TextUtils.isEmpty(data.getErr_msg())){
                    ToastUtil.showToast(data.getErr_msg());
                }else{
                    ToastUtil.showToast("服务器异常");
                }
                // The cart refresh event is posted after every successful reply, whatever its
                // stateCode.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });

    }



    @Override
    public void onCancelClick(MerchantOrderItem orderItem) {
        OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_cancel","取消订单");
        showAlterDiaglo(orderItem);
    }

    @Override
    public void onPayClick(MerchantOrderItem orderItem) {
        // The unpaid amount string is parsed as a float before the pay popup opens for this order
        // id.
        NewPayPopupWindow payPopupWindow = new NewPayPopupWindow(getActivity(), orderItem.getId(), Float.valueOf(orderItem.getNotPaidAmount()).floatValue(), false,true);
        payPopupWindow.showPopupWindow();
    }

    @Override
    public void onCancelApply(MerchantOrderItem orderItem) {

    }

    @Override
    public void onReimburse(MerchantOrderItem orderItem) {

    }

    @Override
    public void onPickUpCode(MerchantOrderItem orderItem) {

    }

    @Override
    public void onViewRefund(MerchantOrderItem orderItem) {

    }

    @Override
    public void onShoHouClick(MerchantOrderItem orderItem) {
        //申请售后
        MerchantOrderInfo orderInfo=new MerchantOrderInfo();
        // Copies the order into a MerchantOrderInfo for the after-sale screen; each product's id
        // is its line id converted to a string.
        orderInfo.setId(orderItem.getId());
        List<MerchantOrderItem.ProductsBean> products = orderItem.getOrderItems();

        List<MerchantOrderInfo.ProductsBean> pInfo=new ArrayList<>();

        for (MerchantOrderItem.ProductsBean bean:products){
            MerchantOrderInfo.ProductsBean b=new MerchantOrderInfo.ProductsBean();
            b.setName(bean.getProductName());
            b.setPrice(bean.getPrice());
            b.setProductId(bean.getProductId());
            b.setQuantity(bean.getQuantity());
            b.setSpuCode(bean.getSpuCode());
            b.setImageUrl(bean.getGoodsImage());
            b.setId(bean.getId()+"");
            b.setExcutePrice(bean.getExcutePrice());
            pInfo.add(b);
        }
        orderInfo.setProducts(pInfo);
        Intent intent=new Intent(getActivity(),MerchantApplyAfterSaleActivity.class);
        // Passed under the "data" extra.
        intent.putExtra("data",orderInfo);
        startActivity(intent);
    }

    @Override
    public void onEvaluateClick(MerchantOrderItem orderItem) {
        // Builds the same copy for the comment screen, except that each product id takes the
        // goodsId.
        MerchantOrderInfo orderInfo=new MerchantOrderInfo();
        orderInfo.setId(orderItem.getId());
        List<MerchantOrderItem.ProductsBean> products = orderItem.getOrderItems();

        List<MerchantOrderInfo.ProductsBean> pInfo=new ArrayList<>();

        for (MerchantOrderItem.ProductsBean bean:products){
            MerchantOrderInfo.ProductsBean b=new MerchantOrderInfo.ProductsBean();
            b.setName(bean.getProductName());
            b.setPrice(bean.getPrice());
            b.setProductId(bean.getProductId());
            b.setQuantity(bean.getQuantity());
            b.setSpuCode(bean.getSpuCode());
            b.setImageUrl(bean.getGoodsImage());
            b.setId(bean.getGoodsId());
            b.setExcutePrice(bean.getExcutePrice());
            pInfo.add(b);
        }
        orderInfo.setProducts(pInfo);
        startActivity(new Intent(getActivity(), MerchantOrderCommentActivity.class).
                putExtra("orderData",orderInfo));
    }

    @Override
    public void onInviteFriends(MerchantOrderItem orderItem) {

    }

    @Override
    public void onItemClick(MerchantOrderItem orderItem) {
        // Logs the detail-click stat event, then opens the detail screen.
        OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_detail","查看详情");
        intoOrderInfo(orderItem, false);
    }

    @Override
    public void onOrderNumClick(MerchantOrderItem orderItem) {
    }

    @Override
    public void onInvoice(MerchantOrderItem merchantOrderItem) {
        // The order id is sent as outBizNo.
        getInvoiceInfo(merchantOrderItem.getId());
    }

    /**
     * Holds the last invoice page URL that was built.
     */
    private String invoiceUrl = "";
    private void getInvoiceInfo(String outBizNo) {
        ServiceManger.getInstance().getInvoiceInfo(outBizNo, new BaseRequestCallback<MerchantInvoiceInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }


            @Override
            public void onSuccess(MerchantInvoiceInfoResponseData data) {
                // On stateCode 0 with data, the invoice page URL is built from orderNo, resouce
                // and token and opened in WebActivity; an empty orderNo opens nothing, and any
                // other reply shows its msg as a toast.
                if (data.getStateCode() == 0 && data.getData() != null) {
                    String orderNo = data.getData().getOrderNo();
                    String resouce = data.getData().getResouce();
                    String token = data.getData().getToken();

                    if (!TextUtils.isEmpty(orderNo)) {
                        invoiceUrl = "https://einvoice.example/ole/index.html?orderNo=" + orderNo + "&resouce=" + resouce + "&token=" + token;

                        Log.d("invoiceUrl", "orderNo=" + orderNo);
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", invoiceUrl);
                        intent.putExtra("title", "开具发票");
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }


        });
    }


}
