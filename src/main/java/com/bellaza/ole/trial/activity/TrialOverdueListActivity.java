/*
 * Shows a paged list of items requested with isHistory set to 1 from ServiceManger.appraiseList,
 * with pull-to-refresh reloading the first page and load-more appending the next one. onCreate
 * binds the views, then sets up the adapter, the fixed request parameters and the listeners before
 * the first request is sent. Every request goes through initDate, which writes the page into the
 * shared map and puts the results into the shared list that the adapter reads. When a refresh
 * returns no items, the empty-state layout takes the list's place.
 */
package com.bellaza.ole.trial.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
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

public class TrialOverdueListActivity extends BaseActivity{
    @BindView(R.id.trial_old_list)
    RecyclerView trial_old_list;
    @BindView(R.id.trial_old_list_refreshLayout)
    PullToRefreshLayout trial_old_list_refreshLayout;

    private TrialListAdapter adapter;

    /**
     * The same instance is passed to the adapter in initUI, so it is changed in place and the
     * adapter is notified instead of being given a new list.
     */
    private List<TrialItemData> list = new ArrayList<>();
    /**
     * Request parameters shared by every call: initParams fills the fixed keys once, and initDate
     * overwrites pageNum before each request.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Last page loaded; it starts at 1 and a refresh sets it back to 1.
     */
    private int pageNum = 1;

    private ViewGroup empty_layout;
    private TextView tx_empty_title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_old_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initUI and initEvent, which use the bound RecyclerView and
        // refresh layout.
        ButterKnife.bind(this);
        initTitleViews();
        initUI();
        // Must run before the first initDate so the first request already carries the fixed keys.
        initParams();
        initEvent();

        // With no network only a toast is shown and no request is made, so the list stays empty
        // until the user pulls to refresh.
        pageNum = 1;
        if(!NetWorkUtil.isNetworkAvailable(this)){
            ToastUtil.showToast(R.string.network_error);
        }else{
            initDate(true);
        }
    }

    private void initUI(){
        adapter = new TrialListAdapter(this,list);
        trial_old_list.setLayoutManager(new LinearLayoutManager(this));
        trial_old_list.setAdapter(adapter);

        title_name_tv.setText(getString(R.string.trial));
        empty_layout = findViewById(R.id.empty_layout);
        tx_empty_title = findViewById(R.id.tx_empty_title);
        tx_empty_title.setText("暂无历史记录");
    }

    private void initEvent(){
        title_back_layout.setOnClickListener(this);

        trial_old_list_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                if(!NetWorkUtil.isNetworkAvailable(TrialOverdueListActivity.this)){
                    ToastUtil.showToast(R.string.network_error);
                    // The indicator is closed after one second, so it shows briefly instead of
                    // vanishing at once.
                    trial_old_list_refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trial_old_list_refreshLayout.finishRefresh();
                        }
                    },1000);
                    return;
                }
                // A refresh restarts from page 1, and initDate(true) clears the old items once the
                // response arrives.
                pageNum =1;
                initDate(true);
            }

            @Override
            public void loadMore() {
                if(!NetWorkUtil.isNetworkAvailable(TrialOverdueListActivity.this)){
                    ToastUtil.showToast(R.string.network_error);
                    trial_old_list_refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trial_old_list_refreshLayout.finishLoadMore();
                        }
                    },1000);
                    return;
                }
                // The next page is requested and appended to the current items; the page number
                // moves ahead only once that page has been returned.
                initDate(false);
            }
        });
    }

    private void initParams(){
        map.put("isHistory","1");
        map.put("limit","20");
        map.put("state","");
    }

    /**
     * Asks for pageNum on a refresh or pageNum + 1 on a load-more. For example, with page 2
     * loaded, a load-more asks for page 3 and pageNum becomes 3 only when the success code comes
     * back; if the request fails, pageNum stays at 2 and a retry asks for page 3 again.
     */
    private void initDate(final boolean isRefresh){
        // Overwrites pageNum in the shared map, so each request carries the page it asks for.
        map.put("pageNum",(isRefresh ? pageNum : pageNum + 1)+"");
        ServiceManger.getInstance().appraiseList(map, new BaseRequestCallback<TrialItemResponse>(){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened here is closed in onEnd.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(TrialItemResponse result) {
                // Only a response whose RETURN_CODE equals the expected code string is read as
                // data; any other response just closes both indicators.
                if(result !=null && "S0A00000".equals(result.getRETURN_CODE())) {
                    if(!isRefresh){
                        // The page counts as loaded whenever the success code arrives, even if
                        // that page has no items.
                        pageNum++;
                    }
                    if(result.getRETURN_DATA() != null && result.getRETURN_DATA().getList() != null && result.getRETURN_DATA().getList().size() > 0){
                        if(isRefresh){
                            // A refresh replaces the old items, so afterwards the list holds only
                            // the first page.
                            list.clear();
                            trial_old_list_refreshLayout.finishRefresh();
                        }else{
                            trial_old_list_refreshLayout.finishLoadMore();
                        }
                        isEmpty(false);
                        list.addAll(result.getRETURN_DATA().getList());
                        adapter.notifyDataSetChanged();
                    }else{
                        // An empty refresh clears the list and shows the empty state, while an
                        // empty load-more keeps the items already shown and only closes its
                        // indicator.
                        if(isRefresh){
                            list.clear();
                            isEmpty(true);
                            trial_old_list_refreshLayout.finishRefresh();
                        }else{
                            trial_old_list_refreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    trial_old_list_refreshLayout.finishRefresh();
                    trial_old_list_refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(!isRefresh){
                    trial_old_list_refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Shows either the empty layout or the list, never both.
     */
    private void isEmpty(boolean isEmpty){
        if(isEmpty){
            empty_layout.setVisibility(View.VISIBLE);
            trial_old_list.setVisibility(View.GONE);
        }else{
            empty_layout.setVisibility(View.GONE);
            trial_old_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id){
            // The title bar's back control closes this activity.
            case R.id.title_back_layout:
                finish();
                break;
        }
    }
}
