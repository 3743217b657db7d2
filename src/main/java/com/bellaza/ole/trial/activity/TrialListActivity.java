/*
 * Keeps one row list and one parameter map for the whole screen. onCreate fixes the filter
 * parameters. Every load through initDate writes the current pageNum into the map and calls
 * appraiseList. On success it replaces the rows (refresh) or appends to them (load-more) and then
 * notifies the adapter. pageNum goes up before a load-more and comes back down when that load
 * fails.
 */
package com.bellaza.ole.trial.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.trial.adapter.TrialListAdapter;
import com.bellaza.ole.trial.model.TrialItemData;
import com.bellaza.ole.trial.model.TrialItemResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My trials: the user's current trial applications, 20 a page (crv.ole.product.trial.getApply
 * with isHistory 0). The title's right button opens the history (TrialOverdueListActivity).
 */
public class TrialListActivity extends BaseActivity {
    /**
     * Views used without null checks, so they must be set once ButterKnife.bind returns.
     */
    RecyclerView trial_list;
    PullToRefreshLayout trial_list_refreshLayout;

    private TrialListAdapter adapter;
    /**
     * Only changed in place (clear and addAll), each time followed by notifyDataSetChanged.
     */
    private List<TrialItemData> list = new ArrayList<>();
    /**
     * Request parameters reused for every page; pageNum is overwritten on each call.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * The page last asked for, counted from 1.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initUI();
        // The filter stays fixed: current applications, 20 rows a page and an empty state value.
        map.put("isHistory", "0");
        map.put("limit", "20");
        map.put("state", "");
        pageNum = 1;
        // Without a network only a toast shows; a pull tries again.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(R.string.network_error);
        } else {
            initDate(true);
        }
    }

    private void initUI() {
        adapter = new TrialListAdapter(this, list);
        trial_list.setLayoutManager(new LinearLayoutManager(this));
        trial_list.setAdapter(adapter);
        if (title_name_tv != null) {
            title_name_tv.setText(getString(R.string.trial));
        }
        if (title_back_layout != null) {
            title_back_layout.setOnClickListener(this);
        }
        if (title_iv_1 != null) {
            title_iv_1.setVisibility(View.VISIBLE);
            title_iv_1.setText("历史记录");
            title_iv_1.setOnClickListener(this);
        }
        trial_list_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                if (!NetWorkUtil.isNetworkAvailable(TrialListActivity.this)) {
                    ToastUtil.showToast(R.string.network_error);
                    trial_list_refreshLayout.finishRefresh();
                    return;
                }
                // Back to the first page so the refreshed rows start over.
                pageNum = 1;
                initDate(true);
            }

            @Override
            public void loadMore() {
                if (!NetWorkUtil.isNetworkAvailable(TrialListActivity.this)) {
                    ToastUtil.showToast(R.string.network_error);
                    trial_list_refreshLayout.finishLoadMore();
                    return;
                }
                // Advanced before the request; initDate's callbacks undo it if this page fails.
                pageNum++;
                initDate(false);
            }
        });
    }

    private void initDate(final boolean isRefresh) {
        // After two load-mores pageNum is 3, so this request asks for page 3.
        map.put("pageNum", pageNum + "");
        ServiceManger.getInstance().appraiseList(map, new BaseRequestCallback<TrialItemResponse>() {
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
                // Both finish calls run whichever action started the load, and on failure as well
                // as on success.
                trial_list_refreshLayout.finishRefresh();
                trial_list_refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(TrialItemResponse result) {
                // A null result or any code other than S0A00000 leaves the rows untouched. A
                // failed load-more gives its page back, for example 3 becomes 2, so the next pull
                // asks for 3 again.
                if (result == null || !"S0A00000".equals(result.getRETURN_CODE())) {
                    if (!isRefresh) {
                        pageNum--;
                    }
                    return;
                }
                // Cleared only after a successful refresh, so a failed refresh keeps the old rows.
                if (isRefresh) {
                    list.clear();
                }
                // A missing payload or list adds nothing, but the empty view is still updated.
                if (result.getRETURN_DATA() != null && result.getRETURN_DATA().getList() != null) {
                    list.addAll(result.getRETURN_DATA().getList());
                }
                showEmpty(list.isEmpty());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                if (!isRefresh) {
                    // Same rollback as a bad return code; a failed refresh stays on page 1.
                    pageNum--;
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    private void showEmpty(boolean isEmpty) {
        // Looked up on each call. If the layout has no empty_layout, only the list's visibility
        // changes.
        ViewGroup emptyLayout = findViewById(R.id.empty_layout);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            TextView emptyTitle = findViewById(R.id.tx_empty_title);
            if (emptyTitle != null) {
                emptyTitle.setText("暂无试用申请");
            }
        }
        trial_list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.title_back_layout) {
            finish();
        } else if (id == R.id.title_iv_1) {
            // The title's right button opens the history list.
            startActivityWithAnim(TrialOverdueListActivity.class);
        }
    }
}
