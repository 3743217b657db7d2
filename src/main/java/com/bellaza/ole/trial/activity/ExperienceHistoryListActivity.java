/*
 * Sets up a pull-to-refresh screen of past experience topics, shown as a vertical linear list
 * backed by ExperienceHistoryListAdapter. onCreate binds the views, sets the title bar, configures
 * the list in initView and then calls initData. Load-more is switched off, so pulling down to
 * refresh, which calls initData again, is the only gesture wired to loading.
 */
package com.bellaza.ole.trial.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.trial.adapter.ExperienceHistoryListAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ExperienceHistoryListActivity extends BaseActivity {


    @BindView(R.id.ry_exp_list)
    RecyclerView ry_exp_list;

    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;
    private ExperienceHistoryListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede initView, which uses ry_exp_list and pullToRefresher.
        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        setBarTitle("往期体验专题");

        initView();
        initData();
    }

    private void initView() {
        mAdapter = new ExperienceHistoryListAdapter(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(Object itemData, int position) {
            }
        });
        ry_exp_list.setLayoutManager(new LinearLayoutManager(this));
        ry_exp_list.setAdapter(mAdapter);
        // Turning off load-more leaves refresh as the only gesture that triggers loading.
        pullToRefresher.setCanLoadMore(false);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // This screen keeps no page counter, so a refresh simply repeats the initial load.
                initData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_list_history_layout;
    }
}
