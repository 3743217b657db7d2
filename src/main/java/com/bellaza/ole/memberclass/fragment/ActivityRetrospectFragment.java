/*
 * Shows a paged list of activity reviews in a pull-to-refresh list, chosen by the tab index from
 * the arguments: 0 requests "HOT", any other value "NEW". The first page is fetched the first time
 * the fragment becomes visible to the user, and later pages are fetched on load-more. The counter
 * pageNum is shared by refresh and load-more: refresh resets it to 1, and it advances after each
 * page that is applied. A row's collect toggle goes to processCollect, and an event-bus message
 * whose event is "refresh_class_collect_list" also updates that item's collect state in the
 * adapter.
 */
package com.bellaza.ole.memberclass.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.adapter.ActivityRetrospectRecyclerAdapter;
import com.bellaza.ole.memberclass.callback.CollectCallback;
import com.bellaza.ole.memberclass.model.MemberActivityReviewItemData;
import com.bellaza.ole.memberclass.model.MemberActivityReviewResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容摘要：会员课堂-活动回顾
 */
public class ActivityRetrospectFragment extends OleBaseFragment {

    /**
     * Argument key for the tab index; newInstance writes it and initParams reads it.
     */
    private static final String ARG_INDEX = "index";

    @BindView(R.id.activity_retrospect_refresh_layout)
    PullToRefreshLayout activityRetrospectRefreshLayout;
    @BindView(R.id.activity_retrospect_recycler)
    RecyclerView activityRetrospectRecycler;
    @BindView(R.id.activity_retrospect_empty)
    ViewGroup activityRetrospectEmpty;

    /**
     * Tab index from the arguments; 0 selects the "HOT" listing and any other value selects "NEW".
     */
    private int currentIndex;
    /**
     * One-based number of the next page to request. For example, after a refresh returns items it
     * becomes 2, so the next load-more asks for page 2.
     */
    private int pageNum = 1;
    private ActivityRetrospectRecyclerAdapter activityRetrospectRecyclerAdapter;
    private Unbinder unbinder;

    /**
     * Makes the automatic first fetch in setUserVisibleHint happen only once for each instance.
     */
    private boolean isLoaded = false;//是否已加载过数据

    /**
     * Stores the index in the argument bundle so initParams can read it back when the view is
     * created.
     */
    public static ActivityRetrospectFragment newInstance(int index) {
        ActivityRetrospectFragment fragment = new ActivityRetrospectFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity_retrospect_view_pager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Binding must come first because initView and initListener use the bound views, and
        // initParams must run before any fetch reads currentIndex.
        initParams();
        initView();
        initListener();
        return rootView;
    }

    private void initParams() {
        currentIndex = getArguments().getInt(ARG_INDEX);
    }

    private void initView() {
        // Load-more stays off until a response reports further pages.
        activityRetrospectRefreshLayout.setCanLoadMore(false);

        activityRetrospectRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        activityRetrospectRecyclerAdapter = new ActivityRetrospectRecyclerAdapter(mContext);
        activityRetrospectRecyclerAdapter.setCollectCallback(new CollectCallback() {
            @Override
            public void onCollectEvent(String productNo, boolean isCollect) {
                // Every collect request from this list uses the fixed type "MEMBER_CLASSROOM".
                processCollect(productNo, "MEMBER_CLASSROOM", isCollect);
            }
        });
        activityRetrospectRecycler.setAdapter(activityRetrospectRecyclerAdapter);
    }

    private void initListener() {
        activityRetrospectRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                fetchListData(true);
            }

            @Override
            public void loadMore() {
                fetchListData(false);
            }
        });
    }

    /**
     * With isRefresh set, the request starts from page 1 and replaces the adapter's list;
     * otherwise the current pageNum is requested and its items are appended.
     */
    private void fetchListData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }

        CrvHttpParams params = new CrvHttpParams();
        params.put("page", pageNum);
        params.put("per_page", 10);
        params.put("show_status", currentIndex == 0 ? "HOT" : "NEW");
        ServiceManger.getInstance().getMemberActivityReview(params, new BaseRequestCallback<MemberActivityReviewResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog(R.string.loading);
            }

            @Override
            public void onSuccess(MemberActivityReviewResponse response) {
                // A non-200 state code or missing data is passed to onFailed, which shows the
                // message as a toast.
                if (response == null || response.getState_code() != 200 || response.getData() == null) {
                    onFailed(response.getMessage());
                    return;
                }

                List<MemberActivityReviewItemData> items = response.getData().getItems();

                if (isRefresh) {
                    // An empty first page swaps the list for the empty view and returns before
                    // pageNum or the load-more flag changes.
                    if (items.size() == 0) {
                        activityRetrospectRefreshLayout.setVisibility(View.GONE);
                        activityRetrospectEmpty.setVisibility(View.VISIBLE);
                        return;
                    }

                    pageNum++;
                    activityRetrospectRecyclerAdapter.setListItem(items);
                } else {
                    pageNum++;
                    activityRetrospectRecyclerAdapter.addListItem(items);
                }

                // Compares the server's total page count with the page it returned. For example,
                // total_page 3 and page 3 show the footer and disable load-more, while page 2
                // leaves load-more on.
                if (response.getData().getTotal_page() <= response.getData().getPage()) {
                    activityRetrospectRecyclerAdapter.setListFooter(true);
                    activityRetrospectRefreshLayout.setCanLoadMore(false);
                } else {
                    activityRetrospectRecyclerAdapter.setListFooter(false);
                    activityRetrospectRefreshLayout.setCanLoadMore(true);
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                // Closes the progress dialog and stops both indicators, whichever gesture started
                // the request.
                mDialog.dissmissDialog();
                activityRetrospectRefreshLayout.finishRefresh();
                activityRetrospectRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // After super, getUserVisibleHint holds the new value, so only the first time the fragment
        // becomes visible does a refresh start.
        if (getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            fetchListData(true);
        }
    }

    @Override
    public void eventBus(String json) {
        super.eventBus(json);

        try {
            Gson gson = new Gson();
            // Parses into a raw Map; any parse failure or cast error is caught and ignored below.
            Map map = gson.fromJson(json, Map.class);

            if ("refresh_class_collect_list".equalsIgnoreCase((String) map.get("event"))) {
                // The event's "id" is used as the product number whose collect state the adapter
                // updates.
                activityRetrospectRecyclerAdapter.setCollectState((String) map.get("id"));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the collect type and id as a JSON body. isCollect is treated as the state before the
     * tap: false shows the "collected" toast and true shows the "uncollected" toast.
     */
    private void processCollect(final String productNo, String collectType, final boolean isCollect) {
        Map<String, String> map = new HashMap<>();
        map.put("collect_type", collectType);
        map.put("collect_id", productNo);
        ServiceManger.getInstance().collect(new Gson().toJson(map), isCollect, new BaseRequestCallback<OleBaseResponse>() {

            @Override
            public void onSuccess(OleBaseResponse response) {
                // A null response or a non-200 code shows the server message, or a fixed error
                // text when there is no message.
                if (response == null || response.getState_code() != 200) {
                    if(response == null || TextUtils.isEmpty(response.getMessage())){
                        ToastUtil.showToast("服务器异常！");
                    }else {
                        ToastUtil.showToast(response.getMessage());
                    }
                } else {
                    // The adapter's collect state for productNo changes only after the server
                    // confirms.
                    activityRetrospectRecyclerAdapter.setCollectState(productNo);
                    if (!isCollect) {
                        ToastUtil.showToast("收藏成功");
                    } else {
                        ToastUtil.showToast("取消收藏成功");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtil.showToast("服务器异常！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from unbinding twice, which the
        // binding rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
