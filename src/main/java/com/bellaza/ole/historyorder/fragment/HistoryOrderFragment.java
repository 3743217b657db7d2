/*
 * Shows a paged, pull-to-refresh list of past orders. The list is filtered by the tab position
 * passed in the fragment arguments. Button clicks from each row come back through the adapter's
 * listener and lead to network calls (repurchase, refund, cancel, invoice lookup) or to other
 * screens. One shared params map carries page size, page number, search type and an optional
 * keyword: initData fills it and getDate sends it, and a refresh replaces dataList while a
 * load-more appends to it. Refunds, payments, withdrawn cancellations and some bus events reload
 * page one and post "user_center_reload".
 */
package com.bellaza.ole.historyorder.fragment;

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
import com.bellaza.ole.historyorder.activity.HistoryOrderInfoActivity;
import com.bellaza.ole.historyorder.adapter.HistoryOrderListAdapter;
import com.bellaza.ole.invoice.activity.InvoiceStatusActivity;
import com.bellaza.ole.invoice.activity.InvoicingActivity;
import com.bellaza.ole.invoice.model.OrderBean;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.invoice.model.SellerInvoiceMainBean;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.activity.EvaluationOrderActivity;
import com.bellaza.ole.personalcenter.activity.OlePickupCodeActivity;
import com.bellaza.ole.personalcenter.model.OleInvoiceInfoResponse;
import com.bellaza.ole.personalcenter.model.OleOrderData;
import com.bellaza.ole.personalcenter.model.OleOrderListResponse;
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.personalcenter.model.OrderItem;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.TimerTextView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the adapter's click listener, so each button in a list row ends up in one of
 * the on...Click or on... callbacks below.
 */
public class HistoryOrderFragment extends OleBaseFragment implements HistoryOrderListAdapter.OnOrderClickListener {

    @BindView(R.id.myOrder_listView)
    RecyclerView myOrder_listView;
    /**
     * ButterKnife sets this to null again on unbind in onDestroyView, which is why the network
     * callbacks check it for null before touching it.
     */
    @BindView(R.id.myOrder_refreshLayout)
    PullToRefreshLayout myOrder_refreshLayout;
    private HistoryOrderListAdapter orderListAdapter;
    /**
     * The list handed to the adapter in initView; getDate and showEmpty clear or append to it and
     * then call notifyDataSetChanged so the rows follow.
     */
    private List<OleOrderData> dataList = new ArrayList<>();
    /**
     * Mirrors the last user-visible hint; onVisible loads only while this is true and the view has
     * been inflated.
     */
    private boolean isVisible = false;
    /**
     * Reused for every list request, so each load only overwrites entries; once a keyword has been
     * put it stays, because nothing removes it.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * One-based number of the page last requested; loadMore raises it before asking and onFailed
     * lowers it again for a failed load-more.
     */
    private int page = 1;
    /**
     * Tab index chosen by the "position" argument; initData maps 0 to 4 onto a search_type and
     * sends nothing for any other value.
     */
    private int mPosition;
    private String keyWord;

    /**
     * Page id passed to every statistics event fired from this list.
     */
    private final String pageName = "pageview_order_list";
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // A missing bundle or a missing "position" key both give 0, which selects the ALL tab.
        mPosition =arguments!=null?arguments.getInt("position"):0;
    }

    /**
     * Callers pass a bundle holding an int "position"; it is read back in onAttach.
     */
    public static HistoryOrderFragment getInstance(Bundle bundle) {
        HistoryOrderFragment orderFragment = new HistoryOrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Looked up by hand with findViewById rather than bound, so unbind does not clear it.
     */
    private ViewGroup comment_empty;
    private TextView tx_empty_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores into the view field that onVisible checks, so visibility changes before this
        // point do not start a load.
        view = inflater.inflate(R.layout.fragment_my_order, container, false);
        comment_empty = (ViewGroup) view.findViewById(R.id.comment_empty);
        tx_empty_title = (TextView) view.findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无订单");
        // Must run before the next line, because ivEmpty is only set once ButterKnife has bound
        // the views.
        unbinder = ButterKnife.bind(this, view);
        ivEmpty.setImageResource(R.mipmap.img_zudd);
        // Order matters: params need their defaults and the adapter must exist before onVisible
        // may start the first page-one load.
        initParams();
        initView();
        initListener();
        onVisible();
        return view;
    }

    private void initParams() {
        // Twenty orders per page; page is reset to "1" whenever initParams runs again.
        params.put("per_page", "20");
        params.put("page","1");
        if (keyWord != null) {
            params.put("keyword", keyWord);
        }
    }

    private void initView() {
        orderListAdapter = new HistoryOrderListAdapter(mContext, dataList);
        orderListAdapter.setOrderClickListener(this);
        myOrder_listView.setLayoutManager(new LinearLayoutManager(getContext()));
        myOrder_listView.setAdapter(orderListAdapter);
    }

    private void initListener() {
        myOrder_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down always restarts from page one and replaces the list.
                initData(1, true);
            }

            @Override
            public void loadMore() {
                // Raises page before the request; initData writes it back to the same value, and
                // onFailed undoes this step if the load fails.
                page = page + 1;
                initData(page, false);
            }
        });
    }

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
        if (!isVisible || view == null) {
            return;
        }
        initData(1, true);
    }

    public void initData(int page, boolean isRefresh) {
        // keep the paging counter in step with the page being requested
        this.page = page;
        params.put("page", page + "");
        // Picks the server filter from the tab, e.g. position 2 sends search_type WAIT_SEND; every
        // branch then sends the same shared params.
        switch (mPosition) {
            case 0:
                params.put("search_type", "ALL");
                getDate(isRefresh);
                break;
            case 1:
                params.put("search_type", "WAIT_PAY");
                getDate(isRefresh);
                break;
            case 2:
                params.put("search_type", "WAIT_SEND");
                getDate(isRefresh);
                break;
            case 3:
                params.put("search_type", "WAIT_RECEIVE");
                getDate(isRefresh);
                break;
            case 4:
                params.put("search_type", "WAIT_COMMENT");
                getDate(isRefresh);
                break;
            default:
                break;
        }
    }


    /**
     * Sends the shared params and, on a successful non-empty reply, either replaces the list
     * (refresh) or appends to it (load-more); an empty or failed reply goes to showEmpty. For
     * example, a load-more for page 3 that returns no items only stops the footer spinner, leaving
     * the list as it was and page at 3.
     */
    private void getDate(final boolean isRefresh) {
        ServiceManger.getInstance().historyOrderIndexes(params, new BaseRequestCallback<OleOrderListResponse>() {
            @Override
            public void onSuccess(OleOrderListResponse result) {
                try {
                    // A state_code of 200 marks success; any other code, or a null result, is
                    // treated as an error.
                    if (result != null && result.getState_code() == 200) {
                        if (result.getData() != null && result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                            if (isRefresh) {
                                // The old rows are cleared only once new rows have arrived, so a
                                // refresh keeps showing the previous list until the reply is in.
                                dataList.clear();
                                if (myOrder_refreshLayout != null)
                                    myOrder_refreshLayout.finishRefresh();
                            } else {
                                if (myOrder_refreshLayout != null)
                                    myOrder_refreshLayout.finishLoadMore();
                            }
                            for (OleOrderData data : result.getData().getItems()) {
                                dataList.add(data);
                            }
                            // Swaps the empty placeholder out for the list, in case an earlier
                            // empty reply had shown it.
                            isEmpty(false);
                            orderListAdapter.notifyDataSetChanged();
                        } else {
                            showEmpty(isRefresh);
                        }
                    } else {
                        // Shows the server's message when it has one, otherwise a generic
                        // server-error text, then handles the reply like an empty page.
                        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                            ToastUtil.showToast(result.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                        showEmpty(isRefresh);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply is handled the same way as an error
                    // code, so the spinners still stop.
                    if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showToast(result.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                    showEmpty(isRefresh);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base fragment through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // Each list request shows the waiting dialog, and onEnd dismisses it.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String failJson) {
                // Stops both the refresh and load-more indicators, since it is not known which one
                // is running.
                super.onFailed(failJson);
                if (myOrder_refreshLayout != null) {
                    myOrder_refreshLayout.finishRefresh();
                    myOrder_refreshLayout.finishLoadMore();
                }
                // Rolls back a failed load-more so the next pull asks for the same page again,
                // e.g. a load-more from 2 to 3 that fails leaves page at 2 and the next loadMore
                // requests 3 again.
                if (!isRefresh && page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * On refresh the list is emptied and the placeholder shown; on load-more the rows already
     * shown are kept and only the footer spinner stops.
     */
    private void showEmpty(boolean isRefresh) {
        if (isRefresh) {
            dataList.clear();
            if (myOrder_refreshLayout != null) {
                myOrder_refreshLayout.finishRefresh();
            }
            isEmpty(true);
        } else {
            if (myOrder_refreshLayout != null)
                myOrder_refreshLayout.finishLoadMore();
        }
        orderListAdapter.notifyDataSetChanged();
    }

    private void isEmpty(boolean isEmptyData) {
        // After onDestroyView the bound layout is null, so nothing is toggled for a reply that
        // arrives late.
        if (myOrder_refreshLayout == null) {
            return;
        }
        if (isEmptyData) {
            comment_empty.setVisibility(View.VISIBLE);
            myOrder_refreshLayout.setVisibility(View.GONE);
        } else {
            comment_empty.setVisibility(View.GONE);
            myOrder_refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound views to null, and the null checks in the callbacks above
        // depend on that.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void showProgressDialog(int id) {
        // Shows the dialog only when none is already open, so overlapping requests do not stack
        // dialogs.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(id);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    @Override
    public void onRepeatClick(OleOrderData oleOrderData) {
        // Logs the click, then posts the order id as a JSON object {"order_id": id} to the
        // repurchase endpoint.
        OleStatService.onEvent(mContext, pageName, "order_list_click_repurchase", "一键复购");
        UmengEventUtils.repeatPurchase(getString(R.string.event_pagename_orderlist), oleOrderData.getOrder_status());

        Map<String, String> map = new HashMap<>();
        map.put("order_id", oleOrderData.getOrder_id());
        String json = new Gson().toJson(map);
        ServiceManger.getInstance().orderRepurchase(json, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                // On code 200 the items are reported as added to the cart and other screens are
                // told to reload; otherwise the server message is shown.
                if (200 == result.getState_code()) {
                    ToastUtil.showToast("已复购至购物车");
                    EventBus.getDefault().post("user_center_reload");
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onCancleClick(OleOrderData oleOrderData) {
        // Only records the statistics event; no cancel request is made here.
        OleStatService.onEvent(mContext, pageName, "order_list_click_cancel", "取消订单");
    }

    @Override
    public void onPayClick(OleOrderData oleOrderData) {
        // The payable amount goes through ToolUtils.disposFloatStr before Float.parseFloat, which
        // throws NumberFormatException on text that is not a number.
        new NewPayPopupWindow(mContext, oleOrderData.getOrder_id(), Float.parseFloat(ToolUtils.disposFloatStr(oleOrderData.getPayable_amount())),
                true, false).showPopupWindow();
    }

    @Override
    public void onShoHouClick(OleOrderData oleOrderData) {
        ToastUtil.showToast("发起售后");
    }

    @Override
    public void onEvaluateClick(OrderData orderData) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_appraise", "评价订单");
        // Opens the review screen in edit mode when the review state is empty or equals "br100";
        // any other state opens it with isEditMode false.
        startActivity(new Intent(mContext, EvaluationOrderActivity.class)
                .putExtra("orderData", orderData)
                .putExtra("isEditMode", TextUtil.isEmpty(orderData.getBuyerReviewInfo().getState()) || "br100".equals(orderData.getBuyerReviewInfo().getState())));
    }

    @Override
    public void onOrderNumClick(OrderData orderData) {
        // Only records the statistics event.
        OleStatService.onEvent(mContext, pageName, "order_list_click_order", "点击订单");
    }

    @Override
    public void onItemClick(OleOrderData orderData) {
        OleStatService.onEvent(mContext, pageName, "order_list_click_detail", "查看详情");
        intoOrderInfo(orderData, false);
    }

    private void intoOrderInfo(OleOrderData oleOrderData, boolean isInvoice) {
        // The detail screen receives just the order id under the key "id".
        Intent intent = new Intent(mContext, HistoryOrderInfoActivity.class);
        intent.putExtra("id", oleOrderData.getOrder_id());
        startActivity(intent);
    }

    /*  申请退款按钮回调  */
    @Override
    public void onReimburse(OrderData mData) {
        // Sends a refund application keyed by the order alias code; the reply counts as successful
        // only when RETURN_CODE is "S0A00000".
        OleStatService.onEvent(mContext, pageName, "order_list_click_refund", "申请退款");
        // A local map, so the list query's shared params field is left untouched.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mData.getOrderAliasCode());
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
                    // Reloads page one so the order's new state shows, then tells the user-center
                    // screens to reload as well.
                    initData(1, true);
                    EventBus.getDefault().post("user_center_reload");
                    ToastUtil.showToast("申请退款成功");
                } else {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }
        });
    }

    @Override
    public void onViewRefund(OrderData mData) {
    }

    @Override
    public void onInviteFriends(OrderData mData) {
        // Builds the group-buy share panel for this order and opens the share dialog. Parsing or
        // indexing errors inside (the end time, the group number, an empty item list) are caught
        // here, so the share dialog is simply not shown.
        try {
            View viewInviteFriend = View.inflate(getActivity(), R.layout.layout_spell_view, null);
            ((TextView) viewInviteFriend.findViewById(R.id.tv_miss_num)).
                    setText(getString(R.string.str_spell_miss_num, mData.getPieceLessNumber()));
            ((TimerTextView) viewInviteFriend.findViewById(R.id.tv_spell_timer)).setEndTime(Long.parseLong(mData.getPieceEndTime()));

            // Avatar URLs of members who have already joined; the first two fill slots one and
            // two.
            List<String> pieceUserLogoList = mData.getPieceUserLogoList();

            ImageView iv_head1 = (ImageView) viewInviteFriend.findViewById(R.id.iv_head1);
            ImageView iv_head2 = (ImageView) viewInviteFriend.findViewById(R.id.iv_head2);
            ImageView iv_head3 = (ImageView) viewInviteFriend.findViewById(R.id.iv_head3);
            if (pieceUserLogoList.size() > 0) {
                iv_head1.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(iv_head1, pieceUserLogoList.get(0), true, R.drawable.ic_tx_b);
            }

            if (pieceUserLogoList.size() > 1) {
                iv_head2.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(iv_head2, pieceUserLogoList.get(1), true, R.drawable.ic_tx_b);
            }

            // The third slot shows the last member's avatar only when the group is full (no places
            // left) and more than two avatars exist.
            if (mData.getPieceLessNumber() == 0 && pieceUserLogoList.size() > 2) {
                iv_head3.setVisibility(View.VISIBLE);
                LoadImageUtil.getInstance().loadIconImage(iv_head3, pieceUserLogoList.get(pieceUserLogoList.size() - 1), true, R.drawable.ic_tx_b);
            }

            // With a single member, slot two shows the placeholder image, marking an open place.
            if (pieceUserLogoList.size() == 1) {
                iv_head2.setVisibility(View.VISIBLE);
                iv_head2.setImageResource(R.mipmap.ic_wct);
            }

            // Groups of three or more that still have open places show the placeholder in slot
            // three; e.g. group 3 with 2 avatars and 1 place left gives avatar, avatar,
            // placeholder.
            if (Integer.parseInt(mData.getGroupNumber()) >= 3 && mData.getPieceLessNumber() > 0) {
                iv_head3.setVisibility(View.VISIBLE);
                iv_head3.setImageResource(R.mipmap.ic_wct);
            }

            // More than three members shows the ellipsis; exactly two hides it and frees its
            // space; any other size (such as 3) hides it but keeps its space.
            if (Integer.parseInt(mData.getGroupNumber()) > 3) {
                viewInviteFriend.findViewById(R.id.tv_ellipsis).setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(mData.getGroupNumber()) == 2) {
                viewInviteFriend.findViewById(R.id.tv_ellipsis).setVisibility(View.GONE);
            } else {
                viewInviteFriend.findViewById(R.id.tv_ellipsis).setVisibility(View.INVISIBLE);
            }

            // The share text, link and image are all taken from the order's first item.
            OrderItem orderItem = (OrderItem) mData.getItems().get(0);

            String content = "仅需" + orderItem.getfUnitPrice() + "元，我正在拼" + orderItem.getProductName() + "商品";
            // The link payload is a small JSON object holding the product id and the order alias
            // code, built by string concatenation and then Base64-encoded into the last segment of
            // the share URL.
            String encode = "{\"pageType\":\"groupGoodDetail\",\"value\":"
                    + "\"" + orderItem.getProductId() + "\",\"orderId\":\"" + mData.getOrderAliasCode() + "\"}";
            encode = Base64.encode(encode.getBytes());
            String url = "https://weixin.crvole.com.cn/index.html#/AssemblePage/" + encode;
            String imageUrl = orderItem.getLogoUrl();

            UmengUtils.shareUrl(getActivity(), viewInviteFriend, orderItem.getProductName(), content, url, imageUrl, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onStart(UmengUtils.ShareType shareType) {
                    // Records which share channel the user chose; channels other than these four
                    // are not logged.
                    if (shareType == UmengUtils.ShareType.QQ) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_qq", "分享至qq");
                    } else if (shareType == UmengUtils.ShareType.WECHAT) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wx", "分享至微信");
                    } else if (shareType == UmengUtils.ShareType.WEIXIN_CIRCLE) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_pyq", "分享至朋友圈");
                    } else if (shareType == UmengUtils.ShareType.SINA) {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wb", "分享至微博");
                    }
                }

                @Override
                public void onResult(UmengUtils.ShareType shareType) {
                    ToastUtil.showToast("分享成功");
                }

                @Override
                public void onError(UmengUtils.ShareType shareType, Throwable throwable) {
                    ToastUtil.showToast("分享失败");
                }

                @Override
                public void onCancel(UmengUtils.ShareType shareType) {
                    OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_cancel_share", "取消分享");
                }

                @Override
                public void onDismiss() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPickUpCode(OleOrderData oleOrderData) {
        // The pickup-code screen receives both the order id and the order type.
        Intent intent = new Intent(mContext, OlePickupCodeActivity.class);
        intent.putExtra("order_id",oleOrderData.getOrder_id());
        intent.putExtra("order_type",oleOrderData.getOrder_type());
        startActivity(intent);
    }


    /************** ole订单发票 Start *****************************************/
    @Override
    public void onInvoice(OleOrderData oleOrderData) {
        // Invoice handling takes two steps: first look up the invoice order number here, then
        // query its invoice state in onInvoice(String).
        getInvoiceId(oleOrderData.getOrder_id());
    }

    public void getInvoiceId(String order_no) {
        // Looks up the invoice record for the order; the returned order_no, not the list's order
        // id, is what the status query needs.
        ServiceManger.getInstance().invoiceInfo(order_no, new BaseRequestCallback<OleInvoiceInfoResponse>() {
            @Override
            public void onSuccess(OleInvoiceInfoResponse result) {
                dismissProgressDialog();
                if (result.getState_code() == 200 && result.getData() != null) {
                    // Calls the String overload below, not the adapter callback above.
                    onInvoice(result.getData().getOrder_no());
                } else {
                    ToastUtil.showToast(TextUtils.isEmpty(result.getMessage()) ? "获取发票信息失败！" : result.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("服务器异常，请稍后再试！");
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /************** ole订单发票 End *****************************************/

    public void onInvoice(String aliasCode) {
        // Shows the invoice-check dialog and queries by sheetId; the reply comes back as a raw
        // string and is parsed with Gson here.
        UmengEventUtils.electronicInvoice(getString(R.string.event_pagename_order_detail));
        showProgressDialog(R.string.invoice_check);
        HttpParams httpParams = new HttpParams();
        httpParams.put("sheetId", aliasCode);
        ServiceManger.getInstance().orderQuery(httpParams, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();

                try {
                    Gson gson = new Gson();
                    RequestResult requestResult = gson.fromJson(result, RequestResult.class);
                    if (requestResult.isSuccess()) {
                        // The generic data field is turned back into JSON and parsed again, which
                        // converts it into a typed OrderBean.
                        OrderBean orderBean = gson.fromJson(gson.toJson(requestResult.getData()), OrderBean.class);
                        SellerInvoiceMainBean sellerInvoiceMain = orderBean.getSellerInvoiceMain();
                        int billStatus = orderBean.getBillStatus();
                        // The application page opens straight away only when there is no seller
                        // invoice and billStatus is 0. If the seller invoice is null but
                        // billStatus is not 0, the order is already invoiced.
                        if (null == sellerInvoiceMain && billStatus == 0) {
                            goToInvoice(orderBean);
                        } else if (null == sellerInvoiceMain) {
                            ToastUtil.showToast(R.string.invoice_applied);
                        } else {
                            // Status 1 or 2 opens the status page, statuses 0, 3, 4 and 5 only
                            // show a message, and any other value opens the application page, e.g.
                            // status 7 leads to goToInvoice.
                            switch (sellerInvoiceMain.getStatus()) {
                                case 0:
                                    ToastUtil.showToast(R.string.invoice_voided);
                                    break;
                                case 1:
                                case 2:
                                    goToInvoiceStatus(sellerInvoiceMain);
                                    break;
                                case 3:
                                    ToastUtil.showToast(R.string.invoice_failed);
                                    break;
                                case 4:
                                    ToastUtil.showToast(R.string.invoice_by_other);
                                    break;
                                case 5:
                                    ToastUtil.showToast(R.string.invoice_applied);
                                    break;
                                default:
                                    goToInvoice(orderBean);
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.showToast("" + requestResult.getMsg());
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed shows the generic server-error message instead
                    // of crashing the callback.
                    e.printStackTrace();
                    ToastUtil.showToast("服务器异常，请稍后再试！");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onFailed(String failJson) {
                ToastUtil.showToast("服务器异常，请稍后再试！");
                dismissProgressDialog();
            }
        });
    }

    /**
     * 跳转发票状态页面
     *
     * @param sellerInvoiceMain
     */
    private void goToInvoiceStatus(SellerInvoiceMainBean sellerInvoiceMain) {
        Intent intent = new Intent(mContext, InvoiceStatusActivity.class);
        // The bean travels as an intent extra, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("invoice_bean", sellerInvoiceMain);
        startActivity(intent);
    }

    /**
     * 跳转发票申请页面
     *
     * @param orderBean
     */
    private void goToInvoice(OrderBean orderBean) {
        Intent intent = new Intent(mContext, InvoicingActivity.class);
        intent.putExtra("OrderBean", orderBean);
        // The flag tells the invoicing screen that it was opened from an order.
        intent.putExtra("is_from_order", true);
       startActivity(intent);
    }

    @Override
    public void onCancelApply(OrderData mData) {
        // Withdraws a pending cancel application keyed by the order alias code; "S0A00000" means
        // success, and a fixed text is shown on any other code.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mData.getOrderAliasCode());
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
                    // Reloads page one, since the order's state changes once the application is
                    // withdrawn.
                    initData(1, true);
                    ToastUtil.showToast("撤回取消成功");
                    EventBus.getDefault().post("user_center_reload");
                } else {
                    ToastUtil.showToast("撤回取消失败,请稍后重试");
                }
            }
        });
    }


    @Override
    public void eventBus(String ebName) {
        // Only these two event names reload the list and forward "user_center_reload"; all other
        // names are left to the base class.
        super.eventBus(ebName);
        if ("order_appraise_add_success".equals(ebName) || "refresh_order_list".equals(ebName)) {
            initData(1, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }

    /*
       支付事件
    */

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum flag) {
        // Subscribed on the main thread with priority 100; failure and cancel only show a message,
        // and only a successful payment reloads page one and notifies the user-center screens.
        Log.d("event---->" + flag);
        if (flag == PayResultEnum.PAY_FAIL) {
            ToastUtil.showToast(getString(R.string.pay_state_failed));
        } else if (flag == PayResultEnum.PAY_CANCEL) {
            ToastUtil.showToast(getString(R.string.pay_state_cancle));
        } else if (flag == PayResultEnum.PAY_SUCCESS) {
            ToastUtil.showToast(getString(R.string.pay_state_success));

            initData(1, true);
            EventBus.getDefault().post("user_center_reload");
        }
    }

    @Override
    public void onDestroy() {
        // Calls the service manager's onDestory before the fragment's own teardown.
        ServiceManger.getInstance().onDestory();
        super.onDestroy();
    }

    public void setKeyword(String keyword) {
        // Resets page and per_page through initParams, adds the new keyword when it is not null,
        // then reloads page one for the current tab.
        this.keyWord = keyword;
        initParams();
        initData(1, true);
    }
}
