/*
 * Lists the member's vouchers for one fixed status, page by page, ten per request, with
 * pull-to-refresh and load-more. pageNum decides which page getData requests: refresh and the
 * first display reset it to 1, and load-more raises it. Page 1 replaces the adapter items and
 * later pages append to them, while updateView switches between the list and the empty view.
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

public class CouponGetedFragment  extends OleBaseFragment{
    private Unbinder unbinder;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_empty)
    NestedScrollView rl_empty;

    private NewCouponListAdapter mAdapter;

    /**
     * Passed unchanged as the first argument of every voucherList request; nothing in this class
     * changes it.
     */
    private String canceled="4";
    /**
     * A 1-based page index shared by the refresh listener, showThisPage and getData's callbacks.
     * It is set before the request goes out, so the callbacks read the page they belong to unless
     * another request changes it first.
     */
    private int pageNum = 1;

    public static CouponGetedFragment getInstance() {
        CouponGetedFragment fragment = new CouponGetedFragment();
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mAdapter = new NewCouponListAdapter(mContext,"2");
        // Load-more is on because the list is fetched ten items at a time.
        pull_layout.setCanLoadMore(true);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData();

            }

            @Override
            public void loadMore() {
                // Example: after pages 1 and 2 are shown, pulling up sets pageNum to 3 before the
                // request is sent.
                pageNum = pageNum+1;
                getData();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
    }
    /**
     * 显示并刷新数据
     */
    @Override
    public void showThisPage() {
        // Loads page 1 only on first display or when the adapter is empty or gone.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            pageNum=1;
            getData();

        }
    }

    private void getData() {
        // The page size of 10 is fixed here.
        ServiceManger.getInstance().voucherList(canceled,pageNum ,10, new BaseRequestCallback<CouponResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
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
                // pull_layout is null once unbind has run, so a late response only closes the
                // dialog.
                if(pull_layout !=null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(CouponResponseData data) {
                // The return code is compared ignoring case; any other code leaves the list and
                // pageNum unchanged.
                if ("S0A00000".equalsIgnoreCase(data.getRETURN_CODE())) {
                    // A null voucher list returns early, so neither the views nor the adapter
                    // change.
                    if(data.getRETURN_DATA().getVoucherList() ==null){
                        return;
                    }
                    // Page 1 replaces the adapter's contents and later pages append. An empty
                    // first page shows the empty view and clears old items.
                    if(pageNum==1) {
                        if (data.getRETURN_DATA().getVoucherList() == null || data.getRETURN_DATA().getVoucherList().size() == 0) {
                            updateView(true);
                        } else {
                            updateView(false);
                        }

                        if (null != mAdapter) {
                            mAdapter.setAllItem(data.getRETURN_DATA().getVoucherList());
                        }
                    }else{
                        // Visibility is decided from the count before the new page is appended:
                        // with 10 items shown and 3 more arriving, the list stays visible and
                        // grows to 13.
                        if(mAdapter.getItemCount() == 0){
                            updateView(true);
                        }else{
                            updateView(false);
                        }
                        if (null != mAdapter) {
                            mAdapter.addAllItem(data.getRETURN_DATA().getVoucherList());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String message) {

                // A failure shows the message and steps pageNum back after a failed load-more.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                ToastUtil.showToast(mContext, message);


            }
        });
    }
    private void updateView(boolean isEmpty) {
        if (isEmpty) {
            if (recycler != null) {
                recycler.setVisibility(View.GONE);
            }
            if (rl_empty != null) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        } else {
            if (recycler != null) {
                recycler.setVisibility(View.VISIBLE);
            }
            if (rl_empty != null) {
                rl_empty.setVisibility(View.GONE);
            }
        }
    }
    //-------------------显示对话框-------------------------
    protected void showProgressDialog(int messageId) {
        // Skips the call while a dialog is already showing; dismissProgressDialog closes it
        // whenever a request ends.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(messageId);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    @Override
    public void onDestroyView() {

        // ServiceManger.onDestory runs before the base teardown; unbinding and the adapter release
        // are wrapped so that a failure is only printed.
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
            if (null != mAdapter) {
                mAdapter.release();
                mAdapter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
