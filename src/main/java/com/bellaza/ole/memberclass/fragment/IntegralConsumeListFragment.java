/*
 * Shows a three-column grid of up to six products that can be bought with points for the shop the
 * user has entered, with a link to the full points screen. onCreateView binds the views, sets up
 * the grid with the empty view showing, and then requests the products once; a successful,
 * non-empty response replaces the list and reveals the scroll view. There is no paging or refresh,
 * and any failure or empty result leaves the empty view visible.
 */
package com.bellaza.ole.memberclass.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.activity.PointHomeActivity;
import com.bellaza.ole.memberclass.adapter.listadapter.IntegralConsumeListAdapter;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.sdk.utils.DisplayUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 会员课堂-积分-可兑消费
 */
public class IntegralConsumeListFragment extends OleBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty)
    View commonEmpty;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tx_empty_title)
    TextView txEmptyTitle;

    private Unbinder unbinder;
    private Context mContext;
    private IntegralConsumeListAdapter adapter;
    /**
     * Raw list shared with the adapter; it is cleared and refilled on each successful response.
     */
    private List dataList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        getArguments();
    }

    public static IntegralConsumeListFragment getInstance(Bundle bundle) {
        IntegralConsumeListFragment listFragment = new IntegralConsumeListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_integral_consume_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();
        initData();

        return view;
    }

    private void initViews() {
        adapter = new IntegralConsumeListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Adds 5 dp spacing between the three columns, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dip2px(mContext, 5), true, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The empty view starts out visible so nothing shows until products have arrived.
        showEmpty();
    }

    private void initData() {
        processGetProductList();
    }

    /**
     * Bound to the tv_more view; tapping it opens PointHomeActivity.
     */
    @OnClick({R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(mContext, PointHomeActivity.class));
                break;
        }
    }

    /**
     * 查询商品列表
     */
    private void processGetProductList() {
        CrvHttpParams params = new CrvHttpParams();
        // Shop, city, appointment type and coordinates all come from the shop the user has
        // entered, so the results follow the current shop.
        params.put("shopCode", BaseApplication.getInstance().fetchEnterShopId());
        params.put("cityId", BaseApplication.getInstance().fetchEnterShopCityId());
        params.put("appointType", BaseApplication.getInstance().fetchEnterShopAppointType());
        params.put("longitude", BaseApplication.getInstance().fetchEnterShopLongitude());
        params.put("latitude", BaseApplication.getInstance().fetchEnterShopLatitude());
        // Asks for one fixed first page of 6 items, sorted by VOLUME_DESC and restricted by
        // pointTag, which is why this fragment never pages.
        params.put("page", 1);
        params.put("perPage", 6);
        params.put("sort", "VOLUME_DESC");
        params.put("pointTag", true);

        ServiceManger.getInstance().getBuyProductsPoint(params, new BaseRequestCallback<NewSearchProductListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData response) {
                // The return code must equal "00000" and at least one item must be present;
                // otherwise the empty view is shown and the current list is kept.
                if (response == null || !"00000".equals(response.getReturncode()) || response.getData() == null ||
                        response.getData().getItems() == null || response.getData().getItems().size() <= 0) {
                    showEmpty();
                    return;
                }

                // Replaces the old items instead of appending, then tells the adapter the whole
                // data set has changed.
                dataList.clear();
                dataList.addAll(response.getData().getItems());
                adapter.notifyDataSetChanged();
                showContent();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // A failed request only switches to the empty view, without showing any message.
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        commonEmpty.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    private void showContent() {
        commonEmpty.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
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
