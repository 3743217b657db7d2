/*
 * Shows a message center with four category rows (logistics, shopping, coupon, notice) and buttons
 * to phone or chat with customer service. onCreate binds the views, reads the login state and
 * calls initData. initData asks ServiceManger's messageCenter for the latest message of each
 * category. onSuccess parses the JSON into msgMapData, and showViewData copies each entry's
 * content into its row title. onClick opens a category's detail screen only when msgMapData holds
 * that category's key, so rows do nothing until a load succeeds. The isRefresh flag links the
 * refresh listener to the request callbacks so that only refresh-started loads end the pull
 * indicator.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.model.MessageItemData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.OleStatService;
import com.jaeger.library.StatusBarUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout logisticsDetailsCall;
    private LinearLayout logisticsDetailsKefu;
    private LinearLayout msg_center_wlzs_layout;
    private LinearLayout msg_center_gwzl_layout;
    private LinearLayout msg_center_coupon_layout;
    private LinearLayout msg_center_gg_layout;
    private PullToRefreshLayout msg_list_layout;
    private TextView msgItemWlzsTitle, msgItemShoppingTitle, msgItemCouponTitle, msgItemNoticeTitle;
    /**
     * Login state cached for the online-service button; set in onCreate and read again in
     * onResume, so a login finished in another screen takes effect when the user comes back.
     */
    private boolean isLogin;
    private final String pageName = "pageview_message_center";
    /**
     * True only while a pull-to-refresh load is in flight; the request callbacks clear it once
     * they stop the pull indicator.
     */
    private boolean isRefresh = false;
    /**
     * Keyed by the local *_KEY constants rather than by the server's field names: the server's
     * "couponlistinfo" entry is stored under COUPON_KEY and "publicnotice" under NOTICE_KEY.
     */
    private Map<String, MessageItemData> msgMapData = new HashMap<>();
    /**
     * WLZS_KEY, GWZL_KEY and LIVE_KEY are both map keys and server field names; COUPON_KEY and
     * NOTICE_KEY are map keys only.
     */
    private final String WLZS_KEY = "order";
    private final String GWZL_KEY = "shopping";
    private final String LIVE_KEY = "live";
    private final String COUPON_KEY = "coupon";
    private final String NOTICE_KEY = "notice";

    /**
     * Routes every clickable row and both contact buttons to this activity's onClick. It must run
     * before msg_list_layout is used, or that field is still null.
     */
    private void assignViews() {
        msg_list_layout = (PullToRefreshLayout) findViewById(R.id.msg_list_layout);

        msgItemWlzsTitle = (TextView) findViewById(R.id.msg_item_wlzs_title);
        msgItemShoppingTitle = (TextView) findViewById(R.id.msg_item_shopping_title);
        msgItemCouponTitle = (TextView) findViewById(R.id.msg_item_coupon_title);
        msgItemNoticeTitle = (TextView) findViewById(R.id.msg_item_notice_title);

        logisticsDetailsCall = (LinearLayout) findViewById(R.id.msg_center_call);
        logisticsDetailsKefu = (LinearLayout) findViewById(R.id.msg_center_kefu);
        msg_center_wlzs_layout = (LinearLayout) findViewById(R.id.msg_center_wlzs_layout);
        msg_center_gwzl_layout = (LinearLayout) findViewById(R.id.msg_center_gwzl_layout);
        msg_center_coupon_layout = (LinearLayout) findViewById(R.id.msg_center_coupon_layout);
        msg_center_gg_layout = (LinearLayout) findViewById(R.id.msg_center_gg_layout);

        logisticsDetailsCall.setOnClickListener(this);
        logisticsDetailsKefu.setOnClickListener(this);
        msg_center_wlzs_layout.setOnClickListener(this);
        msg_center_gwzl_layout.setOnClickListener(this);
        msg_center_coupon_layout.setOnClickListener(this);
        msg_center_gg_layout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleViews();
        initBackButton();
        setBarTitle(R.string.msg_title);

        // Called before the msg_list_layout setup below, which needs the bound view.
        assignViews();
        isLogin = MemberUtils.isLogin();

        // Paging is off because the screen has one fixed set of rows; loadMore is therefore left
        // empty.
        msg_list_layout.setCanLoadMore(false);
        msg_list_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // 下拉刷新操作
                isRefresh = true;
                // Pull-to-refresh passes false because the pull layout already shows its own
                // progress indicator. isRefresh tells onSuccess and onFailed to end that
                // indicator.
                initData(false);
            }

            @Override
            public void loadMore() {
            }
        });

        // The first load shows the blocking dialog instead. isRefresh is still false here, so the
        // callbacks do not call finishRefresh.
        initData(true);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c_f2f2f2), 0);
        // Light mode gives the status bar dark icons so they stay readable on the light bar colour
        // set above.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.msg_center_call:
                OleStatService.onEvent(this, pageName, "click_phone", "点击欢迎致电");
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                break;
            case R.id.msg_center_kefu:
                OleStatService.onEvent(this, pageName, "click_customer_service", "在线客服");
                // Uses the cached flag. A logged-out user goes to login, and after returning
                // onResume updates isLogin so the next tap opens the chat screen.
                if (isLogin) {
                    toIntent(MessageActivity.class);
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }
                break;
            case R.id.msg_center_wlzs_layout:
                // Each category row does nothing, with no stat event either, until a successful
                // load has put its key in msgMapData. Three rows share LogisticsHelperActivity and
                // differ only in the message_type extra.
                if (msgMapData.containsKey(WLZS_KEY)) {
                    OleStatService.onEvent(this, pageName, "click_logistics", "点击物流助手");
                    startActivity(new Intent(this, LogisticsHelperActivity.class).putExtra("message_type", "orderShipping"));
                }
                break;
            case R.id.msg_center_gwzl_layout:
                if (msgMapData.containsKey(GWZL_KEY)) {
                    OleStatService.onEvent(this, pageName, "click_shopping", "点击购物助理");
                    startActivity(new Intent(this, LogisticsHelperActivity.class).putExtra("message_type", "shopping"));
                }
                break;
            case R.id.msg_center_coupon_layout:
                if (msgMapData.containsKey(COUPON_KEY)) {
                    OleStatService.onEvent(this, pageName, "click_coupon", "点击优惠券消息");
                    // The extra is the server field name "couponlistinfo", not COUPON_KEY.
                    startActivity(new Intent(this, LogisticsHelperActivity.class).putExtra("message_type", "couponlistinfo"));
                }
                break;
            case R.id.msg_center_gg_layout:
                if (msgMapData.containsKey(NOTICE_KEY)) {
                    OleStatService.onEvent(this, pageName, "click_announcement", "点击公告");
                    // Notices open their own screen and get no message_type extra.
                    startActivity(new Intent(this, PublicNoticeActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes each stored entry's content, not its title, into the matching row. The LIVE_KEY entry
     * is kept in the map, but no row shows it. A row whose key is absent from the map is not
     * touched and keeps whatever text it had before.
     */
    private void showViewData() {
        if (msgMapData.size() > 0) {
            Iterator<String> iter = msgMapData.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // 物流助手消息类型
                if (TextUtils.equals(key, WLZS_KEY)) {
                    msgItemWlzsTitle.setText(msgMapData.get(key).getContent());
                } else if (TextUtils.equals(key, LIVE_KEY)) {

                } else if (TextUtils.equals(key, GWZL_KEY)) {
                    msgItemShoppingTitle.setText(msgMapData.get(key).getContent());
                } else if (TextUtils.equals(key, NOTICE_KEY)) {
                    msgItemNoticeTitle.setText(msgMapData.get(key).getContent());
                } else if (TextUtils.equals(key, COUPON_KEY)) {
                    msgItemCouponTitle.setText(msgMapData.get(key).getContent());
                }
            }
        }
    }

    /**
     * Sends an empty parameter map. The flag only decides whether onStart shows the progress
     * dialog; success, failure and end each dismiss it anyway.
     */
    private void initData(final boolean isShowProgressDialog) {
        HashMap<String, String> params = new HashMap<>();
        ServiceManger.getInstance().messageCenter(params, new BaseRequestCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (isShowProgressDialog) {
                    mDialog.showProgressDialog("加载中……", null);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Dismissed and the refresh ended before parsing, so both happen even when parsing
                // throws below.
                mDialog.dissmissDialog();
                if (isRefresh) {
                    isRefresh = false;
                    msg_list_layout.finishRefresh();
                }

                try {
                    JSONObject jsonobject = new JSONObject(result);
                    String code = jsonobject.optString("RETURN_CODE");
                    // Any other return code leaves msgMapData and the row titles as the previous
                    // load left them.
                    if (TextUtils.equals(code, "S0A00000")) {
                        // Old entries are dropped only once a response with the success code
                        // arrives. If the parse then fails, the map stays empty and every row
                        // ignores taps until a later load succeeds.
                        msgMapData.clear();
                        JSONObject detailTableData = jsonobject.optJSONObject("RETURN_DATA");
                        JSONObject detailOrderTable = null;
                        // has() checks only that the key is present. optJSONObject gives null when
                        // the value is not an object, so the inner null check skips such entries.
                        // A missing RETURN_DATA throws inside the try and is swallowed, leaving
                        // the map empty.
                        if (detailTableData.has(WLZS_KEY)) {
                            // For example {"order":{"content":"A","title":"B"}} gives an item with
                            // content "A" and title "B" stored under "order". Fields missing from
                            // the object become empty strings through optString.
                            detailOrderTable = detailTableData.optJSONObject(WLZS_KEY);
                            if (detailOrderTable != null) {
                                MessageItemData item = new MessageItemData();
                                item.setContent(detailOrderTable.optString("content"));
                                item.setTitle(detailOrderTable.optString("title"));
                                item.setMessageType(detailOrderTable.optString("messageType"));
                                item.setSendTime(detailOrderTable.optString("sendTime"));
                                item.setTargetObjId(detailOrderTable.optString("targetObjId"));
                                msgMapData.put(WLZS_KEY, item);
                            }
                        }

                        // Same pattern for the shopping category, whose server field name and map
                        // key are both "shopping".
                        if (detailTableData.has(GWZL_KEY)) {
                            detailOrderTable = detailTableData.optJSONObject(GWZL_KEY);
                            if (detailOrderTable != null) {
                                MessageItemData item = new MessageItemData();
                                item.setContent(detailOrderTable.optString("content"));
                                item.setTitle(detailOrderTable.optString("title"));
                                item.setMessageType(detailOrderTable.optString("messageType"));
                                item.setSendTime(detailOrderTable.optString("sendTime"));
                                item.setTargetObjId(detailOrderTable.optString("targetObjId"));
                                msgMapData.put(GWZL_KEY, item);
                            }
                        }

                        if (detailTableData.has("couponlistinfo")) {
                            detailOrderTable = detailTableData.optJSONObject("couponlistinfo"); // 优惠券为couponlistinfo
                            if (detailOrderTable != null) {
                                MessageItemData item = new MessageItemData();
                                item.setContent(detailOrderTable.optString("content"));
                                item.setTitle(detailOrderTable.optString("title"));
                                item.setMessageType(detailOrderTable.optString("messageType"));
                                item.setSendTime(detailOrderTable.optString("sendTime"));
                                item.setTargetObjId(detailOrderTable.optString("targetObjId"));
                                // Stored under "coupon", which is the key that onClick and
                                // showViewData look up.
                                msgMapData.put(COUPON_KEY, item);
                            }
                        }
                        // Parsed and stored like the others, although no row displays it and no
                        // click reads it.
                        if (detailTableData.has(LIVE_KEY)) {
                            detailOrderTable = detailTableData.optJSONObject(LIVE_KEY);
                            if (detailOrderTable != null) {
                                MessageItemData item = new MessageItemData();
                                item.setContent(detailOrderTable.optString("content"));
                                item.setTitle(detailOrderTable.optString("title"));
                                item.setMessageType(detailOrderTable.optString("messageType"));
                                item.setSendTime(detailOrderTable.optString("sendTime"));
                                item.setTargetObjId(detailOrderTable.optString("targetObjId"));
                                msgMapData.put(LIVE_KEY, item);
                            }
                        }
                        if (detailTableData.has("publicnotice")) {
                            detailOrderTable = detailTableData.optJSONObject("publicnotice");
                            if (detailOrderTable != null) {
                                MessageItemData item = new MessageItemData();
                                item.setContent(detailOrderTable.optString("content"));
                                item.setTitle(detailOrderTable.optString("title"));
                                item.setMessageType(detailOrderTable.optString("messageType")); // 公告为publicnotice
                                item.setSendTime(detailOrderTable.optString("sendTime"));
                                item.setTargetObjId(detailOrderTable.optString("targetObjId"));
                                // The server's "publicnotice" object lands under "notice", the key
                                // the notice row checks.
                                msgMapData.put(NOTICE_KEY, item);
                            }
                        }

                        // Called only on the success-code path, after every category present in
                        // the response has been stored.
                        showViewData();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the user sees no message, and no retry
                    // happens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // A failed pull must still end the pull indicator, or it would keep spinning.
                // msgMapData keeps its earlier entries.
                mDialog.dissmissDialog();
                if (isRefresh) {
                    isRefresh = false;
                    msg_list_layout.finishRefresh();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Dismissed again here so the dialog also closes on any path that reaches onEnd
                // without onSuccess or onFailed.
                mDialog.dissmissDialog();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login because the user may have logged in through the screen that pushLoginVc
        // opened.
        isLogin = MemberUtils.isLogin();
    }

    @Override
    public void toIntent(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }

}
