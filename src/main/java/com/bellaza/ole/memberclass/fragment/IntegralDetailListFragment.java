/*
 * Shows the member's points history as a paged, pull-to-refresh list. onCreateView binds the
 * views, then initViews sets up the adapter with the empty view showing and initData loads page 1.
 * getData increments or resets the page, sends the request as a JSON string with a progress dialog
 * up, and appends or replaces rows in dataList. When a page returns fewer rows than pageCount,
 * load-more is turned off, and a refresh turns it back on.
 */
package com.bellaza.ole.memberclass.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.adapter.listadapter.IntegralDetailListAdapter;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.wallet.modle.PointDetail;
import com.bellaza.ole.wallet.modle.PointDetailResponse;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 会员课堂-积分-积分明细
 */
public class IntegralDetailListFragment extends OleBaseFragment {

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
    private Context mContext;
    private IntegralDetailListAdapter adapter;
    private List dataList = new ArrayList<>();

    /**
     * Page number of the latest request; it begins at 0 and is set to 1 by the first refresh.
     */
    private int page = 0;
    /**
     * Rows per page; a reply with fewer rows than this is taken as the last page.
     */
    private int pageCount = 20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        getArguments();
    }

    public static IntegralDetailListFragment getInstance(Bundle bundle) {
        IntegralDetailListFragment listFragment = new IntegralDetailListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_integral_detail_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();
        initData();

        return view;
    }

    private void initViews() {
        txEmptyTitle.setText("暂无积分明细");
        adapter = new IntegralDetailListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //刷新时, 是否可以加载更多
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-to-refresh calls getData with isRefresh true, which restarts at page 1.
                getData("100000",true);
            }

            @Override
            public void loadMore() {
                // A load-more calls getData with isRefresh false, which moves to the next page.
                getData("100000",false);
            }
        });

        showEmpty();
    }

    private void initData() {
        getData("100000",true);
    }

    /**
     * 获取积分明细
     */
    private void getData(String pointsType, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // A load-more goes one page further, for example from 2 to 3; onFailed moves it back
            // if the request fails.
            page++;
        }
        // All values are strings, and the map is serialised to JSON with Gson before it is sent.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("page_count", pageCount + "");
        map.put("points_type", pointsType);
        map.put("shop_code", BaseApplication.getInstance().fetchEnterShopId());

        ServiceManger.getInstance().getMemberPointDetail(new Gson().toJson(map), new BaseRequestCallback<PointDetailResponse>() {
            @Override
            public void onStart() {
                ((BaseActivity) getActivity()).showProgressDialog("请求中...", null);
            }

            @Override
            public void onEnd() {
                ((BaseActivity) getActivity()).dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PointDetailResponse response) {
                // Exceptions thrown while the reply is handled are only logged, so a malformed
                // reply leaves the list as it was.
                try {
                    if (response != null && response.getData() != null && response.getData().getData() != null
                            && response.getData().getData().size() > 0) {
                        showContent();
                        // On refresh the old rows are cleared and load-more is turned back on, in
                        // case an earlier short page had turned it off.
                        if (isRefresh) {
                            dataList.clear();
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.setCanLoadMore(true);
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // For example, 12 rows with a page count of 20 means no further pages, so
                        // a toast is shown and load-more is turned off.
                        if (response.getData().getData().size() < pageCount) {
                            ToastUtil.showToast("已经全部加载完了~");
                            refreshLayout.setCanLoadMore(false);
                        }
                        for (PointDetail info : response.getData().getData()) {
                            dataList.add(info);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty refresh clears the list and shows the empty view; an empty
                        // load-more only stops its indicator and keeps the rows already shown.
                        if (isRefresh) {
                            dataList.clear();
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            showEmpty();
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            }

            @Override
            public void onFailed(String message) {
                // Moves the page back after a failed load-more, for example from 3 to 2, so the
                // next load-more asks for page 3 again.
                if (!isRefresh) {
                    page--;
                }
                if (refreshLayout != null) {
                    // Both indicators are stopped because the failed request may have been a
                    // refresh or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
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
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
