/*
 * Shows the signed-in member's invitation records in a list that is paged and supports
 * pull-to-refresh. onCreate binds the views, sets up the refresh and load-more listener, then
 * requests page 1. Each request sends the member's mobile number and pageNum. On success, a
 * refresh replaces the records and a load-more appends them, and the whole list is handed to the
 * adapter. The listener and the request callback share pageNum and list: load-more increments
 * pageNum before requesting, and a failed load-more rolls it back.
 */
package com.bellaza.ole.invitation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.invitation.adapter.InvitationListAdapter;
import com.bellaza.ole.invitation.model.InvitationRecordResponse;
import com.bellaza.ole.invitation.model.InvitationUserInfo;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请记录界面
 */
public class InvitationListActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;

    /**
     * Placeholder shown instead of the list when a refresh returns no records; it is looked up by
     * id in onCreate rather than bound.
     */
    private ViewGroup rl_empty;

    private InvitationListAdapter adapter;

    /**
     * One-based page last requested. Refresh resets it to 1, load-more increments it first, and a
     * failed load-more decrements it. If pages 1 and 2 load and page 3 fails, it is back at 2.
     */
    private int pageNum = 1;

    /**
     * Records gathered across pages; created on the first successful response and rebuilt on every
     * refresh.
     */
    private List<InvitationUserInfo> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initRecycleView, which uses recycler and refreshLayout straight
        // away.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("邀请记录");

        rl_empty = (ViewGroup) findViewById(R.id.rl_empty);

        initRecycleView();

        getInvitationRecord(true);
    }


    private void initRecycleView() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Both gestures show the list again before requesting, so an earlier empty
                // placeholder is hidden while new data loads.
                setState(false);
                pageNum = 1;
                getInvitationRecord(true);
            }

            @Override
            public void loadMore() {
                setState(false);
                pageNum++;
                getInvitationRecord(false);
            }
        });

        adapter = new InvitationListAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    private void setState(boolean isEmpty) {
        if (isEmpty) {
            recycler.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the page held in pageNum. isRefresh chooses whether records replace or append, and
     * whether the refresh or the load-more animation is finished. The progress dialog shown here
     * is dismissed in onFailed or onEnd.
     */
    private void getInvitationRecord(boolean isRefresh) {
        showProgressDialog(R.string.loading);
        Map<String, Object> map = new HashMap<>(1);
        map.put("inviterPhone", MemberUtils.fetchMobile());
        map.put("page", pageNum);
        ServiceManger.getInstance().getInvitationRecord(map, new BaseRequestCallback<InvitationRecordResponse>() {
            @Override
            public void onSuccess(InvitationRecordResponse data) {
                // On refresh, or on the first response, a new list is started so page 1 replaces
                // earlier entries; otherwise new records append to the existing list.
                if (isRefresh || list == null) {
                    list = new ArrayList<>();
                    list.clear();
                }
                if (data.getRETURN_DATA() != null && data.getRETURN_DATA().getRecordList() != null) {
                    list.addAll(data.getRETURN_DATA().getRecordList());
                    adapter.setList(list);
                }
                // The empty state is decided only on refresh and only from the returned page, so a
                // load-more that returns nothing leaves the list visible.
                if (isRefresh) {
                    boolean isEmpty = data.getRETURN_DATA() == null || data.getRETURN_DATA().getRecordList() == null ||
                            data.getRETURN_DATA().getRecordList().size() <= 0;
                    setState(isEmpty);
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment made in loadMore, so the next attempt requests the same
                    // page again.
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
