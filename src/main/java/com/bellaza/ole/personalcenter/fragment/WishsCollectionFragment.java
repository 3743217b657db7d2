/*
 * Shows the user's favourite products in a two-column grid with pull-to-refresh and paged loading,
 * and lets a caller read the adapter's selection as a string. Every load goes through getData,
 * which sends the optional name filter, the current page and a page size of 15 to the favourites
 * service. Page 1 replaces the list and later pages are appended. Creating the view, becoming
 * visible, refreshing and searching all reset page to 1. Load-more advances it, and a failed load
 * rolls it back.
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
import com.bellaza.ole.personalcenter.adapter.WishCollectProductListAdapter;
import com.bellaza.ole.personalcenter.model.CollectionGoodsListData;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WishsCollectionFragment extends OleBaseFragment {
    @BindView(R.id.recycler_product)
    RecyclerView   recycler_product;//商品列表
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout pull_to_refresh;
    @BindView(R.id.tx_empty_title)
    TextView tx_empty_title;

    private WishCollectProductListAdapter adapter;
    private Unbinder unbinder;
    private boolean isVisible = false;
    private int page = 1;
    private int pageSize = 15;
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

    public static WishsCollectionFragment getInstance(Bundle bundle) {
        WishsCollectionFragment fragment = new WishsCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wishs_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The page field outlives a destroyed view, so a recreated view starts again from the
        // first page.
        page = 1;
        getData();
        return view;
    }

    private void initView() {
        pull_to_refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page=1;
                getData();
            }

            @Override
            public void loadMore() {
                // Advanced before the request is sent; onEnd moves it back if this page did not
                // load.
                page++;
                getData();
            }
        });
        tx_empty_title.setText("您的收藏夹是空的哦~");
        adapter = new WishCollectProductListAdapter(mContext, existProductIds);
        recycler_product.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // In the two-column grid, even positions are the left column, so only they get a
                // right gap. The gap is deviceWidth*10/750 with integer division; for example, a
                // width of 1080 gives 14 px. Every item gets the same bottom gap.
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
        // A hint can arrive before onCreateView; onVisible then returns because view is still
        // null.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    public void search(String productName) {
        this.productName = productName;
        // A new filter restarts at page 1, so its results replace the list instead of being
        // appended to the old filter's results.
        page = 1;
        getData();
    }

    private void onVisible() {
        if (!isVisible || view == null) {
            return;
        }
        page = 1;
        getData();
    }

    public void getData() {
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(productName)) {
            query.put("productName",productName);
        }
        query.put("page", page+"");
        query.put("pageSize", pageSize+"");
        query.put("orderBy", "publishTime");
        ServiceManger.getInstance().getFavoriteGoodsList(query, new BaseRequestCallback<CollectionGoodsListData>() {
            // Each getData call creates a new callback, so this flag starts false for every
            // request.
            private boolean succeeded;

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
                pull_to_refresh.finishRefresh();
                pull_to_refresh.finishLoadMore();
                // Undoes the load-more increment when the request did not succeed. For example, a
                // failed request for page 3 leaves page at 2, so the next load-more asks for page
                // 3 again; page 1 is never lowered.
                if (!succeeded && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(CollectionGoodsListData response) {
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    succeeded = true;
                    // An empty later page leaves the list and the visibility unchanged; only an
                    // empty first page shows the empty text.
                    if (response.getRETURN_DATA().getFavorList().size() > 0) {
                        if (page == 1) {
                            adapter.setList(response.getRETURN_DATA().getFavorList());
                        } else {
                            adapter.addList(response.getRETURN_DATA().getFavorList());
                        }
                        isEmpty(false);
                    } else if (page == 1) {
                        isEmpty(true);
                    }
                } else {
                    // A non-success code keeps succeeded false, so onEnd still rolls the page
                    // back.
                    ToastUtil.showToast(response.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Swaps between the list and the empty message; true hides the list.
     */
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
