/*
 * Shows the products in the user's shopping cart in a two-column grid with pull-to-refresh but no
 * paging, and lets a caller read the adapter's selection as a string. getData sends only the
 * optional name filter to the cart service, and each successful response replaces the whole list
 * or switches to the empty text. Loads run when the fragment becomes visible, on refresh and on
 * search; creating the view alone does not load. onDestroyView unbinds the views and clears view,
 * which stops later visibility hints from loading.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.adapter.WishCartProductListAdapter;
import com.bellaza.ole.personalcenter.model.WishShoppingCarResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WishsShoppingCarFragment extends OleBaseFragment {
    @BindView(R.id.recycler_product)
    RecyclerView   recycler_product;//商品列表
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout pull_to_refresh;
    @BindView(R.id.tx_empty_title)
    TextView tx_empty_title;

    private WishCartProductListAdapter adapter;
    private Unbinder unbinder;
    private boolean isVisible = false;
    private String productName;
    /**
     * Ids passed in under productIds and handed to the adapter; null when that key is absent.
     */
    private ArrayList<String> existProductIds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes arguments were set, as getInstance does.
        if (getArguments().containsKey("productIds")){
            existProductIds = (ArrayList<String>) getArguments().get("productIds");
        }

    }

    public static WishsShoppingCarFragment getInstance(Bundle bundle) {
        WishsShoppingCarFragment fragment = new WishsShoppingCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wishs_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Clearing view here makes onVisible return early until the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    private void initView() {
        // Load-more is switched off, so the empty loadMore is never needed and every load fetches
        // the whole cart.
        pull_to_refresh.setCanLoadMore(false);
        pull_to_refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getData();
            }

            @Override
            public void loadMore() {
            }
        });
        tx_empty_title.setText("您的购物车是空的哦~");
        adapter = new WishCartProductListAdapter(mContext, existProductIds);
        recycler_product.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // Even positions form the left column of the two-column grid, so only they get a
                // right gap of deviceWidth*10/750.
                if (position % 2 == 0) {
                    outRect.right = BaseApplication.getDeviceWidth() * 10 / 750;
                }
                outRect.bottom = BaseApplication.getDeviceWidth() * 10 / 750;
            }
        });
        recycler_product.setLayoutManager(new GridLayoutManager(mContext,2));
        recycler_product.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is ignored by onVisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    public void search(String productName) {
        this.productName = productName;
        // There is no page to reset here; a search reloads the full filtered cart.
        getData();
    }

    private void onVisible() {
        if (!isVisible || view == null) {
            return;
        }
        getData();
    }

    public void getData() {
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(productName)) {
            query.put("productName", productName);
        }
        ServiceManger.getInstance().getCartProductsForWish(query, new BaseRequestCallback<WishShoppingCarResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
                // Only the refresh indicator needs finishing, since load-more is disabled.
                pull_to_refresh.finishRefresh();
            }

            @Override
            public void onSuccess(WishShoppingCarResponse response) {
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    // Any successful response replaces the list; an empty one shows the empty text
                    // instead of the grid.
                    if (response.getRETURN_DATA().size()>0) {
                        adapter.setList(response.getRETURN_DATA());
                        isEmpty(false);
                    } else {
                        isEmpty(true);
                    }
                } else {
                    // On a non-success code the previous list and visibility stay as they were.
                    ToastUtil.showToast(response.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void isEmpty(boolean bool) {
        if (bool) {
            pull_to_refresh.setVisibility(View.GONE);
            tx_empty_title.setVisibility(View.VISIBLE);
        } else {
            pull_to_refresh.setVisibility(View.VISIBLE);
            tx_empty_title.setVisibility(View.GONE);
        }
    }

    /**
     * Needs onCreateView to have run, since the adapter is created in initView.
     */
    public String getProdustStr() {
        return adapter.getSelectStr();
    }
}
