/*
 * Shows a pull-to-refresh list of trial activities under the title 精品试用 and opens
 * TrialInfoActivity for a tapped entry. assignViews builds the adapter with an end footer,
 * attaches it to the RecyclerView and connects the refresh gesture to getList, with load-more off.
 * onCreate then sets up the title bar and sends the first request. getList flattens the
 * oleFloors_i entries of every floor into titleList and hands that list to the adapter. The click
 * handler indexes titleList by position.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.TryUserResopnse;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.trial.adapter.TrialActivityListAdapter;
import com.bellaza.ole.trial.model.TrialActivityBean;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrialActiveListActivity extends BaseActivity {

    private PullToRefreshLayout trial_active_list_refresh_layout;
    private RecyclerView trial_active_list_lv;
    /**
     * Flattened entries from the last successful getList. The list is cleared and rebuilt on each
     * success and passed to the adapter through setData.
     */
    private List<TrialActivityBean> titleList = new ArrayList<>();
    private TrialActivityListAdapter trialActivityListAdapter;
    /**
     * End-of-list footer inflated from the_end_layout with no parent and given to the adapter
     * through setFootView.
     */
    private View bottom_view;

    private void assignViews() {
        bottom_view = LayoutInflater.from(this).inflate(R.layout.the_end_layout, null);
        trial_active_list_lv = (RecyclerView) findViewById(R.id.trial_active_list_lv);
        trialActivityListAdapter = new TrialActivityListAdapter(this);
        trialActivityListAdapter.setOnItemClickListener(new OnItemClickListener<TrialActivityBean>() {
            @Override
            public void OnItemClick(TrialActivityBean data, int position) {
                Intent intent = new Intent(TrialActiveListActivity.this,TrialInfoActivity.class);
                // The id is read from titleList at the clicked position, not from the data
                // argument, and is sent as activeId.
                intent.putExtra("activeId",titleList.get(position).getId());
                startActivity(intent);

            }
        });
        trialActivityListAdapter.setFootView(bottom_view);
        trial_active_list_lv.setLayoutManager(new LinearLayoutManager(this));
        trial_active_list_lv.setAdapter(trialActivityListAdapter);
        trial_active_list_refresh_layout = (PullToRefreshLayout) findViewById(R.id.trial_active_list_refresh_layout);
        trial_active_list_refresh_layout.setCanLoadMore(false);//设置没有加载更多
        trial_active_list_refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh re-runs the same request. This screen keeps no page state.
                getList();
            }

            // Left empty because load-more is disabled above.
            @Override
            public void loadMore() {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // assignViews runs before getList, so the adapter and the refresh layout already exist
        // when the response arrives.
        assignViews();
        initTitleViews();
        initBackButton();
        setBarTitle("精品试用");
        getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_active_list_layout;
    }


    private void getList() {
        // The params map is empty, so this screen adds no request parameters.
        HashMap<String,String> params = new HashMap<>();
        ServiceManger.getInstance().getTryuseData(params, new BaseRequestCallback<TryUserResopnse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(TryUserResopnse tryUserResopnse) {
                if(tryUserResopnse!=null){
                    // Only "S0A00000" counts as success. Any other code toasts RETURN_DESC and
                    // leaves the current list as it is.
                    if(tryUserResopnse.getRETURN_CODE().equals("S0A00000")){
                        titleList.clear();
                        // The nested loops flatten floors in order. For example, two floors with 3
                        // and 1 entries give 4 rows.
                        for (int i = 0 ; i<tryUserResopnse.getRETURN_DATA().size();i++){
                            for (int j = 0 ; j <tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().size();j++){
                                TrialActivityBean trialActivityBean = new TrialActivityBean();
                                trialActivityBean.setHeadImage(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getHeadImage());
                                // Time and applyCount are parsed with Long.valueOf and
                                // Integer.valueOf. A non-numeric value throws
                                // NumberFormatException.
                                trialActivityBean.setTime(Long.valueOf(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getTime()));
                                trialActivityBean.setApplyCount(Integer.valueOf(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getApplyCount()));
                                trialActivityBean.setId(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getId());
                                trialActivityBean.setTitle(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getTitle());
                                trialActivityBean.setSubTitle(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getSubTitle());
                                trialActivityBean.setStatus(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).getStatus());
                                trialActivityBean.setHasTrialReports(tryUserResopnse.getRETURN_DATA().get(i).getOleFloors_i().get(j).isHasTrialReports());
                                titleList.add(trialActivityBean);
                            }
                        }
                        // The refresh spinner is finished only on this success branch, and the
                        // adapter then receives the rebuilt titleList.
                        trial_active_list_refresh_layout.finishRefresh();
                        trialActivityListAdapter.setData(titleList);
                    }else {
                        ToastUtil.showToast(tryUserResopnse.getRETURN_DESC());
                    }
                }else {
                    // A null response is reported as a data-parsing error.
                    ToastUtil.showToast("数据解析错误");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // A transport failure dismisses the dialog, toasts the failure message and leaves
                // titleList unchanged.
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }
        });

    }

}
