/*
 * Shows a paged, two-column staggered grid of evaluation entries loaded from the network, with
 * pull-to-refresh and load-more. onCreate binds the views, builds the list and its listeners in
 * initView, then requests page 1 with initData(true). Refresh resets pageNum to 1 and replaces the
 * adapter contents. Load-more increments pageNum first and appends, and the callback's onEnd rolls
 * pageNum back when that append was not applied, so the next pull-up asks for the same page again.
 * Tapping an item opens TrialDetailActivity with the item's id.
 */
package com.bellaza.ole.trial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.TrialDetailActivity;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.trial.adapter.EvalutionListAdapter;
import com.bellaza.ole.trial.model.EvaluationListBean;
import com.bellaza.ole.trial.model.EvaluationListResponse;
import com.bellaza.ole.trial.view.StaggereItemDecorationNoHead;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EvaluationListActivity extends BaseActivity {


    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;

    @BindView(R.id.ry_eva_list)
    RecyclerView ry_eva_list;

    private EvalutionListAdapter adapter;
    /**
     * One-based page index sent as "pageNum"; it is changed before each request, not after the
     * response.
     */
    private int pageNum = 1;
    /**
     * Page size sent as "limit" with every request.
     */
    private int limit = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which dereferences pullToRefresher and
        // ry_eva_list.
        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        setBarTitle("试用报告");

        initView();
        initData(true);
    }

    private void initView() {

        adapter = new EvalutionListAdapter(this);
        ry_eva_list.setAdapter(adapter);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between spans by itself, which is
        // why the scroll listener below re-runs span assignment.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ry_eva_list.setLayoutManager(manager);
        ry_eva_list.addItemDecoration(new StaggereItemDecorationNoHead(this, 10.0F));
        ry_eva_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // 当滑动的时候防止item错位
                manager.invalidateSpanAssignments();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<EvaluationListBean>() {
            @Override
            public void OnItemClick(EvaluationListBean itemData, int position) {
                String id = itemData.getId();
                Intent intent = new Intent(EvaluationListActivity.this, TrialDetailActivity.class);
                intent.putExtra("id", id);
                // Passes this screen's simple class name, "EvaluationListActivity", so the detail
                // screen can see which screen opened it.
                intent.putExtra("fromclass", EvaluationListActivity.this.getClass().getSimpleName());
                startActivity(intent);
            }
        });

        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Reset before the call so a refresh always asks for the first page, whatever was
                // loaded before.
                pageNum = 1;
                initData(true);
            }

            @Override
            public void loadMore() {
                // Incremented before the request: from page 2 this asks for page 3, and onEnd
                // drops it back to 2 if nothing was appended.
                pageNum++;
                initData(false);
            }
        });
    }

    /**
     * isRef true replaces the adapter data, false appends to it; the flag is captured by the
     * callback below.
     */
    private void initData(final boolean isRef) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("limit", limit);
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getEvalutionListData(map, new BaseRequestCallback<EvaluationListResponse>() {
            // Each initData call creates a new callback, so this flag starts false per request and
            // only a response that reached the adapter sets it.
            private boolean applied;

            @Override
            public void onSuccess(EvaluationListResponse object) {
                // Any other return code or a null RETURN_DATA leaves the adapter untouched and
                // applied false.
                if ("S0A00000".equals(object.getRETURN_CODE()) && object.getRETURN_DATA() != null) {
                    applied = true;
                    if (isRef)
                        adapter.setData(object.getRETURN_DATA().getItem());
                    else
                        adapter.addData(object.getRETURN_DATA().getItem());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both finish calls run whichever gesture started the load, so neither indicator
                // is left spinning.
                pullToRefresher.finishRefresh();
                pullToRefresher.finishLoadMore();
                dismissProgressDialog();
                // Only a load-more needs rolling back; a refresh already set pageNum to 1.
                if (!isRef && !applied)
                    pageNum--;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva_list_layout;
    }
}
