/*
 * Lists the member's coupon history in a pull-to-refresh list that switches to an empty-state view
 * when no coupons come back. The type argument, read in onAttach, picks the query: 1 asks for
 * USED_ALL with mode 4, and 2 asks for EXPIRE_ALL with expired "Y". The same type is passed to the
 * adapter, and getData serialises the query to JSON and hands the results to the adapter. Data
 * loads when the page is shown with nothing loaded, or on pull-to-refresh; there is no paging.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.adapter.CanUseCouponListAdapter;
import com.bellaza.ole.personalcenter.model.ConpusData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class NewCouponHistoryFragment extends OleBaseFragment {
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_empty)
    NestedScrollView rl_empty;

    private Unbinder unbinder;
    private CanUseCouponListAdapter mAdapter;
    /**
     * Defaults to 1, and onAttach overwrites it from the arguments before any view exists.
     */
    private int type = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here, so getInstance has to be given a non-null Bundle;
        // a missing "type" key falls back to 1.
        type = getArguments().getInt("type", 1);
    }

    // 工厂方法 *********************************************************************************************************************
    public static NewCouponHistoryFragment getInstance(Bundle bundle) {
        NewCouponHistoryFragment couponHistoryFragment = new NewCouponHistoryFragment();
        couponHistoryFragment.setArguments(bundle);
        return couponHistoryFragment;
    }

    // 方法 *********************************************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The adapter receives the same type that getData uses to build its query.
        mAdapter = new CanUseCouponListAdapter(mContext, type);
        pull_layout.setCanLoadMore(true);
        pull_layout.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                getData();
            }

            @Override
            public void loadMore() {
                // Pull-up only closes its indicator at once, since every request returns the full
                // list.
                pull_layout.finishLoadMore();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void showThisPage() {
        // Loads only when nothing is shown yet; mAdapter is null after onDestroyView, so a
        // recreated view loads again.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            getData();
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", MemberUtils.fetchMemberNo());
        map.put("useTouchPoint", "OLE_APP");
        // Both requests carry memberId and useTouchPoint; a type other than 1 or 2 adds no filter
        // keys at all.
        if (type == 1) {
            map.put("mode", 4);
            map.put("queryRange", "USED_ALL");
        } else if (type == 2) {
            map.put("expired", "Y");
            map.put("queryRange", "EXPIRE_ALL");
        }
        // The dialog opens before the request and is closed in onEnd.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getUserCoupons(new Gson().toJson(map), new BaseRequestCallback<ConpusData>() {
            @Override
            public void onSuccess(ConpusData data) {
                // A null body or a non-zero stateCode leaves the current list and empty view as
                // they are.
                if (data == null) {
                    return;
                }
                if (data.getStateCode() == 0) {
                    // A non-empty list replaces the adapter's items and shows the list; a null or
                    // empty list shows the empty view instead.
                    if (data.getData() != null && data.getData().size() > 0) {
                        mAdapter.setAllItem(data.getData());
                        updateView(false);
                    } else {
                        updateView(true);
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // pull_layout is nulled by unbind, so the check covers a request that ends after
                // the view has been destroyed.
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            // Failures are ignored here; no message is shown.
            @Override
            public void onFailed(String message) {
            }
        });
    }

    private void updateView(boolean isEmpty) {
        if (isEmpty) {
            recycler.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }
    }

    protected void showProgressDialog(int strRes) {
        // The dialog is only shown if it is not already showing, so overlapping loads do not stack
        // dialogs.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(strRes);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    @Override
    public void onDestroyView() {
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
            // The adapter is released and nulled, so showThisPage's null check triggers a fresh
            // load for a new view.
            if (mAdapter != null) {
                mAdapter.release();
                mAdapter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
