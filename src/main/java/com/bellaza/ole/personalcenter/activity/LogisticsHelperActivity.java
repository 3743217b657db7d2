/*
 * Pages through one kind of message in a pull-to-refresh list and acts on a tapped message.
 * onCreate fixes the kind and the title, wires up the list and starts the first load. getData,
 * showData and finishLoading then share pageNum, totalPage and isRefresh, which decide which page
 * is asked for, whether the result replaces or extends dataList, and which indicator of the layout
 * is stopped. A failed load rolls pageNum back so the same page is asked for next time. A tap goes
 * through openMessage, which sends readMessage and, for some kinds, opens another screen.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.adapter.PublicNoticeAdapter;
import com.bellaza.ole.personalcenter.model.MessageItemData;
import com.bellaza.ole.personalcenter.model.MessageListData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one kind from the message centre, a page at a time (crv.ole.notify.getNotifyList).
 * The kind comes as "message_type": "orderShipping" (logistics helper), "shopping" (shopping
 * assistant), "couponlistinfo" (coupons) or "notice" (notices, from a push link). Tapping a message
 * marks it read (crv.ole.notify.read); a shipping message then opens the logistics of its order and
 * a coupon message the coupons.
 */
public class LogisticsHelperActivity extends BaseActivity {

    /**
     * Three of these values go to the server unchanged; requestTypeOf renames only TYPE_NOTICE.
     */
    private static final String TYPE_ORDER_SHIPPING = "orderShipping";
    private static final String TYPE_SHOPPING = "shopping";
    private static final String TYPE_COUPON = "couponlistinfo";
    private static final String TYPE_NOTICE = "notice";

    private PullToRefreshLayout logistics_helper_list_layout;
    private ListView logistics_helper_list;

    private PublicNoticeAdapter adapter;
    /**
     * Filled by showData, and cleared only when a refresh result arrives.
     */
    private final List<MessageItemData> dataList = new ArrayList<>();
    /** The kind of message shown, as the intent gives it. */
    private String messageType;
    /** Last page requested; getData increments it before sending, so the first page is 1. */
    private int pageNum = 0;
    /**
     * Page size, sent as "limit" with every request.
     */
    private int pageCount = 10;
    /** Page count reported by the server. */
    private int totalPage = 0;
    /** True when the next result replaces the list (first load or pull refresh). */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        initBackButton();
        messageType = getIntent().getStringExtra("message_type");
        // A missing or empty extra falls back to the logistics kind, which then also decides the
        // title and what a tap does.
        if (TextUtils.isEmpty(messageType)) {
            messageType = TYPE_ORDER_SHIPPING;
        }
        setBarTitle(titleOf(messageType));

        logistics_helper_list_layout = (PullToRefreshLayout) findViewById(R.id.logistics_helper_list_layout);
        logistics_helper_list = (ListView) findViewById(R.id.logistics_helper_list);
        adapter = new PublicNoticeAdapter(this, dataList);
        logistics_helper_list.setAdapter(adapter);
        logistics_helper_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position past the loaded messages, so get is never called out
                // of range.
                if (position < dataList.size()) {
                    openMessage(dataList.get(position));
                }
            }
        });
        // Load-more stays off until showData learns from totalPage that another page exists.
        logistics_helper_list_layout.setCanLoadMore(false);
        logistics_helper_list_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Reset to 0 so that getData's pre-increment asks for page 1 again; load-more is
                // switched off until that page answers.
                pageNum = 0;
                isRefresh = true;
                logistics_helper_list_layout.setCanLoadMore(false);
                getData(false);
            }

            @Override
            public void loadMore() {
                // With isRefresh false, showData appends the next page instead of clearing the
                // list.
                isRefresh = false;
                getData(false);
            }
        });
        // Only this first load shows the progress dialog; pull actions rely on the layout's own
        // indicator.
        getData(true);
    }

    /**
     * Any kind other than the three checked here, orderShipping included, gets the
     * logistics-helper title.
     */
    private static String titleOf(String messageType) {
        if (TYPE_SHOPPING.equals(messageType)) {
            return "购物助理";
        } else if (TYPE_COUPON.equals(messageType)) {
            return "优惠券消息";
        } else if (TYPE_NOTICE.equals(messageType)) {
            return "公告";
        }
        return "物流助手";
    }

    /** The server names notices "publicnotice"; the other kinds go as they are. */
    private static String requestTypeOf(String messageType) {
        return TYPE_NOTICE.equals(messageType) ? "publicnotice" : messageType;
    }

    private void getData(final boolean isShowProgressDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", "" + pageCount);
        map.put("messageType", requestTypeOf(messageType));
        // Example: the first call, with pageNum 0, sends limit "10" and page "1"; a load-more
        // after it sends page "2".
        map.put("page", "" + (++pageNum));
        ServiceManger.getInstance().getMessageList(map, new BaseRequestCallback<MessageListData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                if (isShowProgressDialog) {
                    mDialog.showProgressDialog("加载中……", null);
                }
            }

            @Override
            public void onSuccess(MessageListData data) {
                // Only a reply whose RETURN_CODE equals "S0A00000" and which has RETURN_DATA
                // counts as loaded; anything else goes to the rollback branch.
                if (data != null && TextUtils.equals(data.getRETURN_CODE(), "S0A00000") && data.getRETURN_DATA() != null) {
                    // totalPage is taken again from every page, so showData compares pageNum with
                    // the latest count.
                    totalPage = data.getRETURN_DATA().getPageCount();
                    showData(data.getRETURN_DATA().getList());
                } else {
                    // The page was not loaded, so it is asked for again next time.
                    pageNum--;
                    finishLoading();
                    // A null reply shows no toast, only the rollback and the stopped indicator.
                    if (data != null) {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                // Same rollback as an unsuccessful reply: a failed refresh leaves pageNum at 0,
                // and a failed load-more leaves it at the last page shown.
                pageNum--;
                finishLoading();
                ToastUtil.showToast(message);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    private void finishLoading() {
        // Stops the indicator of the action that started the request: refresh for the first load
        // and pull-down, load-more otherwise.
        if (isRefresh) {
            logistics_helper_list_layout.finishRefresh();
        } else {
            logistics_helper_list_layout.finishLoadMore();
        }
    }

    private void showData(List<MessageItemData> list) {
        // Called before isRefresh is cleared below, so a refresh result stops the refresh
        // indicator and not the load-more one.
        finishLoading();
        if (isRefresh) {
            // Once the first page has landed, later results append until the next pull refresh
            // sets the flag again.
            isRefresh = false;
            dataList.clear();
        }
        // A null list still counts as a loaded page; after a refresh it leaves the list empty.
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            // 2 is the empty-state view of PullToRefreshLayout
            logistics_helper_list_layout.showView(2);
            TextView textView = (TextView) logistics_helper_list_layout.getView(2).findViewById(R.id.tx_empty_title);
            if (textView != null) {
                textView.setText("暂无消息");
            }
            // An empty list never offers load-more, whatever totalPage says.
            logistics_helper_list_layout.setCanLoadMore(false);
            return;
        }
        logistics_helper_list_layout.showView(0);
        // Example: with totalPage 3, load-more stays on after page 2 (pageNum 2) and turns off
        // after page 3.
        logistics_helper_list_layout.setCanLoadMore(pageNum < totalPage);
    }

    private void openMessage(MessageItemData item) {
        // Every tapped message is marked read whatever its kind; shopping and notice messages do
        // nothing more.
        readMessage(item.getId());
        String targetId = item.getTargetObjId();
        if (TYPE_ORDER_SHIPPING.equals(messageType)) {
            // A shipping message without a target id opens nothing.
            if (!TextUtils.isEmpty(targetId)) {
                Intent intent = new Intent(this, LogisticsDetailsActivity.class);
                // The order's target id reaches LogisticsDetailsActivity under the key "param0".
                intent.putExtra("param0", targetId);
                startActivity(intent);
            }
        } else if (TYPE_COUPON.equals(messageType)) {
            startActivity(new Intent(this, CouponActivity.class));
        }
    }

    /** Only logged; the list does not change. */
    private void readMessage(String id) {
        // A message with no id sends no read request.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().messageNotifyRead(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                // Success is judged by the same return code as the list reply.
                if (data != null && TextUtils.equals(data.getRETURN_CODE(), "S0A00000")) {
                    Log.i("修改消息为已读状态成功");
                } else {
                    Log.i("修改消息为已读状态失败," + (data == null ? "" : data.getRETURN_DESC()));
                }
            }
        });
    }
}
