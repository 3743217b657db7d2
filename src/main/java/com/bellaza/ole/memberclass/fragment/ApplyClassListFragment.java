/*
 * Lists the classes the member has applied for in a pull-to-refresh list, loading page 1 as soon
 * as the view is created and appending further pages on load-more. Items live in mDataList, which
 * is shared with the adapter and also used to turn a tap into an item id, passed to
 * MemberClassDetailActivity as "param0". The next page number is derived from how many items are
 * held, and the server's total page count decides whether load-more stays on. Request
 * subscriptions are collected in a local CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.bellaza.ole.memberclass.fragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.adapter.listadapter.ApplyClassListAdapter;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityData;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容摘要：报名课堂列表预览fragment
 */

public class ApplyClassListFragment extends OleBaseFragment {

    /**
     * Used both as per_page in the request and as the divisor that derives the next page.
     */
    private static final int pageSize = 10;

    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty)
    View commonEmpty;
    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.tx_empty_title)
    TextView txEmptyTitle;

    private Unbinder unbinder;
    /**
     * Set in onAttach and used for the adapter, the layout manager and the detail Intent.
     */
    private Context mContext;
    private int page = 1;
    /**
     * Owned here and given to the adapter both when it is built and on each setData; a refresh
     * clears it.
     */
    private List<MemberClassroomActivityInfo> mDataList = new ArrayList<>();
    private ApplyClassListAdapter adapter;
    /**
     * Holds this fragment's request subscriptions until onDestroyView clears them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        Bundle arguments = getArguments();
    }

    public static ApplyClassListFragment getInstance(Bundle args) {
        ApplyClassListFragment searchProductActivityFragment = new ApplyClassListFragment();
        searchProductActivityFragment.setArguments(args);
        return searchProductActivityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_apply_class_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    private void initViews() {
        txEmptyTitle.setText("暂无报名课堂");
        adapter = new ApplyClassListAdapter(mContext, mDataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(Object obj, int position) {
                MemberClassroomActivityInfo memberClassroomActivityInfo = mDataList.get(position);
                // The tapped position indexes mDataList directly, so the adapter must show the
                // items in the same order.
                startActivity(new Intent(mContext, MemberClassDetailActivity.class).putExtra("param0", memberClassroomActivityInfo.getId()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Load-more starts enabled, and each successful response sets it from the page count.
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {//刷新
                // A refresh passes false, so page 1 is requested and the list is replaced.
                processGetApplyClassroom(false);
            }

            @Override
            public void loadMore() {

                processGetApplyClassroom(true);
            }
        });
    }

    private void initData() {
        processGetApplyClassroom(false);
    }

    private void processGetApplyClassroom(final boolean isLoadMore) {
        if (isLoadMore) {
            // The next page comes from the item count. For example, 20 held items give 20 / 10 + 1
            // = 3.
            page = mDataList.size() / pageSize + 1;
        } else {
            page = 1;
        }
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", pageSize);
        ServiceManger.getInstance().getApplyClassroom(params, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSuccess(MemberClassroomActivityResponse response) {
                // refreshLayout becomes null once the view's bindings are cleared, so a late
                // response returns without touching the views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Success needs a 200 state code plus non-null data and items; anything else shows
                // the server message or a fixed error text.
                if (null != response && response.getState_code() == 200 && null != response.getData() && null != response.getData().getItems()) {
                    MemberClassroomActivityData data = response.getData();
                    if (!isLoadMore) {
                        // The list is cleared only on refresh, just before the new items are
                        // appended, so a refresh replaces the list rather than growing it.
                        mDataList.clear();
                    }

                    // For example, with total_page 2, requesting page 2 turns load-more off.
                    if (data.getTotal_page() <= page) {//没有更多数据了
                        refreshLayout.setCanLoadMore(false);
                    } else {
                        refreshLayout.setCanLoadMore(true);
                    }
                    mDataList.addAll(data.getItems());
                    // If the list is still empty after appending, the empty view is shown instead
                    // of the content.
                    if (null != mDataList && mDataList.size() > 0) {
                        adapter.setData(mDataList);
                        showContent();
                    } else {
                        showEmpty();
                    }
                } else {
                    if (null != response && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtil.showToast(msg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }
        });
    }

    private void showEmpty() {
        commonEmpty.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
    }

    private void showContent() {
        commonEmpty.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending requests but leaves the container usable, so requests from a
        // recreated view can still be added.
        mDisposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
