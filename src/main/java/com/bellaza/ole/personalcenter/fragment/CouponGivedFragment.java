/*
 * Loads a paged voucher list from ServiceManger, shows it in a RecyclerView through
 * NewCouponListAdapter, and switches to an empty view when nothing comes back. Pull-to-refresh,
 * load-more and showThisPage all set pageNum and then call getData, so every request reads the
 * shared page counter. getData's callbacks show and hide the progress dialog, stop the pull
 * spinners, and either replace or append items depending on whether pageNum is 1. onDestroyView
 * unbinds the views, so any callback that arrives later must tolerate null view fields.
 */
package com.bellaza.ole.personalcenter.fragment;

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
import com.bellaza.ole.personalcenter.adapter.NewCouponListAdapter;
import com.bellaza.ole.personalcenter.model.CouponResponseData;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

public class CouponGivedFragment extends OleBaseFragment {

    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.rl_empty)
    NestedScrollView rl_empty;

    private Unbinder unbinder;

    private NewCouponListAdapter mAdapter;

    /**
     * Passed unchanged as the first argument of every voucherList request in this fragment.
     */
    private String canceled = "3";
    /**
     * 1-based page index shared by the refresh and load-more listeners and by getData; loadMore
     * increments it before the request and onFailed decrements it again, so a failed page 3 leaves
     * it at 2 and the next load-more asks for page 3 again.
     */
    private int pageNum = 1;

    /**
     * No arguments bundle is set; all request parameters come from the fields above.
     */
    public static CouponGivedFragment getInstance() {
        CouponGivedFragment fragment = new CouponGivedFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run after ButterKnife.bind, because it uses the bound pull_layout and
        // recycler fields.
        view = inflater.inflate(R.layout.fragment_coupon_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The adapter is created once here and released in onDestroyView; getData's success branch
        // checks it for null because it may already be gone when a late response arrives.
        mAdapter = new NewCouponListAdapter(mContext, "1");
        pull_layout.setCanLoadMore(true);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getData();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
    }

    /**
     * Fetches only when nothing is shown yet, so returning to a tab that already holds items does
     * not reload; a fetch always starts again from page 1.
     */
    @Override
    public void showThisPage() {
        if(mAdapter == null || mAdapter.getItemCount() == 0) {
            pageNum = 1;
            getData();
        }
    }

    /**
     * Requests page pageNum with a page size of 10; the disposable is handed to the base class
     * through addDisposable so the request can be cancelled with the fragment.
     */
    private void getData() {
        ServiceManger.getInstance().voucherList(canceled, pageNum, 10, new BaseRequestCallback<CouponResponseData>() {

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
                // pull_layout is null after unbind, so both spinners are only stopped while the
                // view still exists.
                if(pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(CouponResponseData respData) {
                // Responses with another return code or a null list change nothing here, and onEnd
                // still stops the spinners.
                if ("S0A00000".equalsIgnoreCase(respData.getRETURN_CODE())
                        && respData.getRETURN_DATA().getVoucherList() != null) {
                    // On page one, an empty list shows the empty view. The list replaces all
                    // items either way.
                    if (pageNum == 1) {
                        if (respData.getRETURN_DATA().getVoucherList() != null
                                && respData.getRETURN_DATA().getVoucherList().size() != 0) {
                            updateView(false);
                        } else {
                            updateView(true);
                        }
                        if (mAdapter != null) {
                            if (respData.getRETURN_DATA().getVoucherList() != null) {
                                mAdapter.setAllItem(respData.getRETURN_DATA().getVoucherList());
                            }
                        }
                    } else {
                        // This branch decides visibility from the item count before the page is
                        // appended; with 10 items shown and an empty page 2, the list stays
                        // visible.
                        if(mAdapter.getItemCount() == 0) {
                            updateView(true);
                        }else {
                            updateView(false);
                        }
                        if (mAdapter != null) {
                            mAdapter.addAllItem(respData.getRETURN_DATA().getVoucherList());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Only later pages roll back; page 1 stays at 1 so a retry refreshes from the
                // start.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }

    /**
     * Returns early when the views were cleared by unbind, which happens if a response arrives
     * after onDestroyView.
     */
    private void updateView(boolean isEmpty) {
        if(recycler == null || rl_empty == null){
            return;
        }
        if(isEmpty) {
            recycler.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }else {
            recycler.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Skips the call when a dialog is already showing, so overlapping requests do not open a
     * second one.
     */
    protected void showProgressDialog(int resourceId) {
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(resourceId);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // ServiceManger's onDestory runs before super.onDestroyView and before the views are
        // unbound.
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
        // Unbinding sets the three view fields to null, which is what the null checks in onEnd and
        // updateView rely on; any exception during teardown is only printed.
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
            if(mAdapter != null) {
                mAdapter.release();
                mAdapter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
