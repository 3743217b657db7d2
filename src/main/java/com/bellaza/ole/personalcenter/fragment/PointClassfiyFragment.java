/*
 * Shows one category of point records as a paged list with pull-to-refresh, fetched in pages of
 * 50. The fragment arguments supply a tab position, which initData turns into a points_type value.
 * A load starts only when the view exists and the fragment is user-visible. Refresh resets page to
 * 1 and replaces dataList, load-more raises page and appends to it, and a failed load-more lowers
 * page again. dataList is the list handed to the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.bellaza.ole.personalcenter.fragment;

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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.adapter.PointPageItemAdapter;
import com.bellaza.ole.utils.Log;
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

public class PointClassfiyFragment extends OleBaseFragment {

    /**
     * Empty-state views are looked up by hand in onCreateView, not bound through ButterKnife.
     */
    private ViewGroup comment_empty;
    private TextView tx_empty_title;

    @BindView(R.id.point_refreshLayout)
    PullToRefreshLayout point_refreshLayout;
    @BindView(R.id.point_item_list)
    RecyclerView point_item_list;
    private PointPageItemAdapter pointPageItemAdapter;

    /**
     * Tab index from the arguments; only 0, 1 and 2 lead to a request in initData.
     */
    private int mPosition;
    private String memberId;
    /**
     * Last user-visible hint; onVisible loads only while this is true.
     */
    private boolean isVisible = false;
    /**
     * 1-based page number sent with each request; refresh sets it back to 1.
     */
    private int page =1;
    /**
     * Filled by getDate's callbacks and given to the adapter in initView; cleared only by a
     * refresh.
     */
    private List<PointDetail> dataList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle mBundle = this.getArguments();
        // With no arguments the fragment falls back to position 0, the first category.
        mPosition = mBundle != null ? mBundle.getInt("position") : 0;
        memberId = mBundle != null ? mBundle.getString("memberId") : "";
    }

    /**
     * The bundle is expected to carry "position" (int) and "memberId" (String), which onAttach
     * reads back.
     */
    public static PointClassfiyFragment getInstance(Bundle bundle) {
        PointClassfiyFragment fragment = new PointClassfiyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in the base-class field that onVisible checks, so loads cannot start before the
        // layout exists.
        view = inflater.inflate(R.layout.fragment_point_layout, container, false);

        tx_empty_title = (TextView) view.findViewById(R.id.tx_empty_title);
        comment_empty = (ViewGroup) view.findViewById(R.id.comment_empty);
        // Fills point_refreshLayout and point_item_list; initView and initListener use them, so
        // binding has to come first.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        // Covers a visible hint that arrived before the view existed, when onVisible returned
        // early.
        onVisible();
        return view;
    }

    private void initView() {
        pointPageItemAdapter = new PointPageItemAdapter(mContext, dataList);
        point_item_list.setLayoutManager(new LinearLayoutManager(getContext()));
        point_item_list.setAdapter(pointPageItemAdapter);
        tx_empty_title.setText("暂无积分记录");
    }

    private void initListener() {
        point_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page =1;
                initData(true);
            }

            @Override
            public void loadMore() {
                // Incremented before the request, so initData asks for the next page; onFailed
                // undoes this on error.
                page ++;
                initData(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super, getUserVisibleHint matches isVisibleToUser, so either could be tested.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {
        // Both a visible hint and an inflated view are needed, whichever arrives last starts the
        // load.
        if (!isVisible || view == null) {
            return;
        }
        page =1;
        initData(true);
    }

    /**
     * Maps the tab to points_type: position 0 sends "0", 1 sends "1", and 2 sends "-1".
     */
    public void initData(boolean isRefresh) {
        switch (mPosition) {
            case 0:
                getDate("0", isRefresh);
                break;
            case 1:
                getDate("1", isRefresh);
                break;
            case 2:
                getDate("-1", isRefresh);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the filter as a JSON body: page 3 on tab 1 gives page "3", page_count "50",
     * points_type "1" and the current shop_code.
     */
    private void getDate(String pointsType, boolean isRefresh) {
        Map<String,String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("page_count","50");
        map.put("points_type",pointsType);
        map.put("shop_code", BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getMemberPointDetail(new Gson().toJson(map),new BaseRequestCallback<PointDetailResponse>(){
            @Override
            public void onStart() {
                // Shown once per request and removed in onEnd.
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base fragment through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onSuccess(PointDetailResponse response) {
                try {
                    // Every level of the response must be non-null and the record list non-empty
                    // to count as a page of data.
                    if (null != response && null != response.getData() && null != response.getData().getData() && response.getData().getData().size() > 0) {
                        if(isRefresh){
                            // A refresh drops the old rows so the list starts again from page 1.
                            dataList.clear();
                            if (null != point_refreshLayout) {
                                point_refreshLayout.finishRefresh();
                            }
                        }else{
                            if (null != point_refreshLayout) {
                                point_refreshLayout.finishLoadMore();
                            }
                        }
                        for(PointDetail pointDetail : response.getData().getData()){
                            dataList.add(pointDetail);
                        }
                        // Switches from the empty placeholder back to the list before the adapter
                        // is told of the new rows.
                        isEmpty(false);
                        pointPageItemAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page means there are no records, so the placeholder is
                        // shown; an empty later page leaves the rows already loaded.
                        if (isRefresh) {
                            dataList.clear();
                            if (null != point_refreshLayout) {
                                point_refreshLayout.finishRefresh();
                            }
                            isEmpty(true);
                        } else {
                            if (null != point_refreshLayout) {
                                point_refreshLayout.finishLoadMore();
                            }
                        }
                        pointPageItemAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception while filling the list is logged and not passed on.
                    Log.e(e.getMessage());
                }
            }

            @Override
            public void onFailed(String e) {
                // A failed load-more steps the counter back, so the same page is asked for again.
                if (!isRefresh) {
                    page--;
                }
                // Both finish calls are made, so whichever spinner is running stops.
                if (null != point_refreshLayout) {
                    point_refreshLayout.finishRefresh();
                    point_refreshLayout.finishLoadMore();
                }
            }


        });

    }

    /**
     * true shows the placeholder and hides the RecyclerView; false does the reverse.
     */
    private void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            comment_empty.setVisibility(View.VISIBLE);
            point_item_list.setVisibility(View.GONE);
        } else {
            comment_empty.setVisibility(View.GONE);
            point_item_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing without a dialog, and does not show it again while it is already up.
     */
    protected void showProgressDialog(int resId) {
        if (null != this.mDialog && !this.mDialog.isShow()) {
            this.mDialog.showProgressDialog(resId);
        }

    }

    /**
     * Closes the dialog if one exists, whether or not it is showing.
     */
    public void dismissProgressDialog() {
        if (null != this.mDialog) {
            this.mDialog.dissmissDialog();
        }

    }
}
