/*
 * Shows the information list for the experience column. The column id is read from OleCacheUtils
 * and a page is fetched through ServiceManger.getInfoList. onCreate binds the views, prepares the
 * inflater, builds the list in initView, then loads page 1. Pull-to-refresh resets pageNum to 1
 * and reloads, and every successful response replaces the adapter data. A row at rl_exp_history
 * opens ExperienceHistoryListActivity.
 */
package com.bellaza.ole.trial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.trial.adapter.OldExperienceListAdapter;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class ExperienceListActivity extends BaseActivity {



    @BindView(R.id.ry_exp_list)
    RecyclerView ry_exp_list;

    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;


    @BindView(R.id.rl_exp_history)
    RelativeLayout rl_exp_history;

    /**
     * Created in onCreate before initView, which needs it to inflate the header and footer.
     */
    private LayoutInflater inflater;

    private OldExperienceListAdapter mAdapter;
    private View headView;
    private View footView;


    /**
     * One-based page index sent with each request; refresh sets it back to 1.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        initTitleViews();
        initBackButton();
        setBarTitle("我是体验官");

        initView();
        getExperienceList();
    }

    private void initView() {
        headView = inflater.inflate(R.layout.activity_experience_list_head_layout, null);
        // End-of-list footer, attached only when a response holds more than three items.
        footView = inflater.inflate(R.layout.the_end_layout, null);
        // The footer's divider line is made visible for this screen.
        footView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        mAdapter = new OldExperienceListAdapter(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(Object itemData, int position) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ry_exp_list.setLayoutManager(manager);
        ry_exp_list.setAdapter(mAdapter);

        // With load-more off, refresh is the gesture that drives loading, so pageNum is reset to 1
        // on each pull.
        pullToRefresher.setCanLoadMore(false);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getExperienceList();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getExperienceList();
            }
        });

        rl_exp_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExperienceListActivity.this, ExperienceHistoryListActivity.class));
            }
        });

    }

    private void getExperienceList() {
        HashMap<String,Object> params = new HashMap<>();
        // The column id comes from the cache on every request, not once per screen.
        String columnId = OleCacheUtils.fetchExperience();
        params.put("columnId", columnId);
        params.put("pageNum", pageNum);
        ServiceManger.getInstance().getInfoList(params, new BaseRequestCallback<ListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListResult object) {

                // A null RETURN_CODE, RETURN_DATA or information list throws here; the catch
                // prints it and leaves the adapter as it was.
                try {
                    if (object.getRETURN_CODE().equals("S0A00000")) {
                        List<ListResult.RETURNDATABean.InformationBean> itemD =
                                object.getRETURN_DATA().getInformation();
                        // Four or more items attach the footer, three or fewer do not; nothing
                        // here removes it once it is set.
                        if (itemD.size() > 3) {
                            mAdapter.setFootView(footView);
                        }
                        // setData replaces rather than appends, so the list always shows only the
                        // latest response.
                        mAdapter.setData(itemD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEnd() {

                // Both indicators are stopped on every outcome, since either could be showing.
                pullToRefresher.finishRefresh();
                pullToRefresher.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                // The failure message is shown to the user as a toast.
                ToastUtil.showToast(msg);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_list_layout;
    }
}
