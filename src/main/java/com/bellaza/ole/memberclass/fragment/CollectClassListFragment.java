/*
 * Shows the signed-in member's collected classrooms as a paged, pull-to-refresh list and opens a
 * classroom's detail screen when a row is tapped. onCreateView binds the views, then initViews
 * wires the adapter and refresh listener, and initData asks for the first page. Every request goes
 * through processGetCollectClassroom, which picks the page number, calls the service and, in its
 * callback, either replaces or appends to mDataList before switching between the list and the
 * empty view. Request subscriptions are collected in mDisposables and disposed when the view is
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
import com.bellaza.ole.memberclass.adapter.listadapter.CollectClassListAdapter;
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

public class CollectClassListFragment extends OleBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.common_empty)
    View commonEmpty;
    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.tx_empty_title)
    TextView txEmptyTitle;
    private Unbinder unbinder;
    private CollectClassListAdapter adapter;
    private Context mContext;
    /**
     * Backing list shared with the adapter: a refresh clears it, a load-more appends to it, and
     * its size decides which page the next load-more asks for.
     */
    private List<MemberClassroomActivityInfo> mDataList = new ArrayList<>();
    /**
     * Collects each request's subscription so onDestroyView can dispose any still pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Page number of the latest request; onSuccess compares it with the server's total page count
     * to decide whether more pages exist.
     */
    private int page = 1;
    private static final int pageSize = 10;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        getArguments();
    }

    /**
     * Builds the fragment with the given bundle attached as its arguments.
     */
    public static CollectClassListFragment getInstance(Bundle bundle) {
        CollectClassListFragment classListFragment = new CollectClassListFragment();
        classListFragment.setArguments(bundle);
        return classListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in the view field inherited from the base fragment.
        view = inflater.inflate(R.layout.fragment_apply_class_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initViews has to run before initData, because the request callbacks use the adapter and
        // the refresh layout that initViews sets up.
        initViews();
        initData();

        return view;
    }


    private void initViews() {
        txEmptyTitle.setText("暂无收藏课堂");
        adapter = new CollectClassListAdapter(mContext, mDataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(Object o, int position) {
                // The position indexes mDataList, the same list the adapter shows, and the
                // classroom id is passed to the detail screen under the key "param0".
                MemberClassroomActivityInfo info = mDataList.get(position);
                startActivity(new Intent(mContext, MemberClassDetailActivity.class)
                        .putExtra("param0", info.getId()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //刷新时, 是否可以加载更多
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                processGetCollectClassroom(false);
            }

            @Override
            public void loadMore() {
                processGetCollectClassroom(true);
            }
        });
    }

    private void initData() {
        processGetCollectClassroom(false);
    }

    private void processGetCollectClassroom(final boolean isLoadMore) {
        if (isLoadMore) {
            // Derives the next page from what is already loaded: with 20 items and a page size of
            // 10, this gives 20 / 10 + 1 = 3.
            page = mDataList.size() / pageSize + 1;
        } else {
            page = 1;
        }
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", pageSize);

        // The callback runs for either a refresh or a load-more, so isLoadMore is captured to
        // decide whether the list is replaced or extended.
        ServiceManger.getInstance().getCollectClassroom(params, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(MemberClassroomActivityResponse response) {
                // Both indicators are stopped because the caller may have been a refresh or a
                // load-more; this happens before validation so a bad response does not leave a
                // spinner running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A missing response, a state code other than 200, or missing data or items counts
                // as failure; the server message is shown when present, otherwise a fixed text,
                // and the current list is left as it was.
                if (response == null || response.getState_code() != 200 || response.getData() == null || response.getData().getItems() == null) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.showToast(response.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常");
                    }
                    return;
                }

                MemberClassroomActivityData data = response.getData();

                //清理数据
                if (!isLoadMore) {
                    // Only a refresh drops the old rows; a load-more keeps the earlier pages and
                    // appends the new one.
                    mDataList.clear();
                }
                // Load-more stays enabled only while pages remain: with total_page 3, a request
                // for page 3 turns it off and a request for page 2 keeps it on.
                if (data.getTotal_page() <= page) {
                    CollectClassListFragment.this.refreshLayout.setCanLoadMore(false);
                } else {
                    CollectClassListFragment.this.refreshLayout.setCanLoadMore(true);
                }
                mDataList.addAll(data.getItems());
                // An empty list here means the server returned no items for a refresh, so the
                // empty view is shown instead of the list.
                if (mDataList != null && mDataList.size() > 0) {
                    adapter.setData(mDataList);
                    showContent();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                ToastUtil.showToast(message);
                // A failed request shows the message and stops both indicators, leaving the list
                // and the page count unchanged.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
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
        // Disposes pending requests so their callbacks no longer touch views that are about to be
        // unbound.
        mDisposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
