/*
 * Shows a list of pre-sale products that can be viewed in server order or sorted by origin price,
 * with two tabs driving the order. Both tab clicks and pull-to-refresh end in getData, which
 * fetches the whole list in one request. The list is then sorted on the device according to the
 * shared state field (0 server order, 1 price high to low, 2 price low to high) and passed to the
 * adapter. currentTab and priceSort hold the tab selection that switchTab paints, and state turns
 * them into the sort a later refresh reuses. Load-more is switched off, so there is no paging.
 */
package com.bellaza.ole.preSale.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.preSale.adapter.CrvPreSaleProductAdapter;
import com.bellaza.ole.preSale.model.CrvPreSaleProductItem;
import com.bellaza.ole.preSale.model.CrvPreSaleProductListResponseData;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CrvPreSaleProductListActivity extends BaseActivity {

    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.tx_new)
    TextView tx_new;
    @BindView(R.id.v_new_tag)
    View v_new_tag;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.tx_price)
    TextView tx_price;
    @BindView(R.id.im_price_state)
    ImageView im_price_state;
    @BindView(R.id.v_price_tag)
    View v_price_tag;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;

    private CrvPreSaleProductAdapter adapter;
    private ViewGroup rl_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crv_pre_sale_product_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any of the click listeners or the recycler setup below
        // touch the bound fields.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("甄选预售");
        title_name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rl_empty = (ViewGroup) findViewById(R.id.rl_empty);

        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the first tab resets the sort to server order. switchTab also sets
                // priceSort back to 0.
                currentTab = 0;
                switchTab();
                state = 0;
                getData(state);
            }
        });

        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat click on the active price tab flips the direction, while arriving from
                // the other tab always starts at 1. For example, the first click sets priceSort to
                // 1, which gives state 2 (ascending) and the up icon. A second click sets it to 2,
                // which gives state 1 (descending) and the down icon.
                if (currentTab == 1) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 1;
                switchTab();
                if (priceSort % 2 == 0) {
                    state = 1;
                } else if (priceSort % 2 == 1) {
                    state = 2;
                }
                getData(state);
            }
        });

        // The footer is inflated before initRecycler runs because initRecycler hands it to the
        // adapter.
        footView = LayoutInflater.from(this).inflate(R.layout.home_holder_end_layout, null);
        initRecycler();
        switchTab();
        // The first load is in server order, which matches the initial values currentTab 0 and
        // state 0.
        getData(0);
    }

    private void initRecycler() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-to-refresh reloads with the current state, so the chosen price order is
                // kept.
                getData(state);
            }

            @Override
            public void loadMore() {

            }
        });
        // The whole list comes back in one request, so the empty loadMore callback is never
        // triggered.
        refreshLayout.setCanLoadMore(false);
        adapter = new CrvPreSaleProductAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setFootView(footView);
        recycler.setAdapter(adapter);

    }

    /**
     * Index of the highlighted tab: 0 is the first tab and 1 is the price tab.
     */
    private int currentTab = 0;
    /**
     * Click counter for the price tab. Only its parity matters: odd means ascending and even means
     * descending.
     */
    private int priceSort = 0;
    /**
     * Sort mode passed to getData: 0 server order, 1 descending by price, 2 ascending by price.
     */
    private int state;

    /**
     * Only repaints the tab highlight and the price arrow from currentTab and priceSort. It starts
     * no request, so callers set state and call getData themselves.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                tx_new.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_new_tag.setVisibility(View.VISIBLE);

                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);

                priceSort = 0;
                break;
            case 1:
                tx_new.setTextColor(getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);

                tx_price.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_price_tag.setVisibility(View.VISIBLE);

                // The arrow follows the same parity rule as the click handler, so the icon and the
                // sort direction stay in step.
                if (priceSort % 2 == 0) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 2 == 1) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                break;
        }
    }

    /**
     * The recycler and the empty placeholder are always shown one at a time.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            recycler.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }
    }

    private View footView;

    /**
     * The tag is only read inside the callback, so each response is sorted by the mode that was
     * current when its request was made.
     */
    private void getData(int tag) {
        showProgressDialog(R.string.loading);
        ServiceManger.getInstance().getCrvPreSaleList(new BaseRequestCallback<CrvPreSaleProductListResponseData>() {
            @Override
            public void onSuccess(CrvPreSaleProductListResponseData data) {
                // A null response body leaves the list and the empty state as they were.
                if (data != null) {
                    List<CrvPreSaleProductItem> list = data.getData();
                    if (list != null && list.size() > 0) {
                        setEmptyState(false);
                        if (tag == 0) {
                            adapter.setList(list);
                        } else if (tag == 1) {
                            // The comparison uses prices rounded to whole cents, descending. For
                            // example, 12.345 becomes 1235 and 12.34 becomes 1234, so the first
                            // comes earlier. Prices that round to the same cent compare equal and
                            // keep their server order, because Collections.sort is stable.
                            Collections.sort(list, new Comparator<CrvPreSaleProductItem>() {
                                @Override
                                public int compare(CrvPreSaleProductItem o1, CrvPreSaleProductItem o2) {
                                    return (int) Math.round(o2.getOriginPrice()*100.0) - (int) Math.round(o1.getOriginPrice()*100.0);
                                }
                            });
                            // The list is sorted in place before it is handed to the adapter.
                            adapter.setList(list);
                        } else if (tag == 2) {
                            Collections.sort(list, new Comparator<CrvPreSaleProductItem>() {
                                @Override
                                public int compare(CrvPreSaleProductItem o1, CrvPreSaleProductItem o2) {
                                    // This is the same cent-rounded comparison with the operands
                                    // swapped, so cheaper items come first.
                                    return (int) Math.round(o1.getOriginPrice()*100.0) - (int) Math.round(o2.getOriginPrice()*100.0);
                                }
                            });
                            adapter.setList(list);
                        }
                    } else {
                        setEmptyState(true);
                    }
                }
            }

            // Both the failure and the end callbacks stop the refresh indicator and close the
            // loading dialog.
            @Override
            public void onFailed(String failedMsg) {
                super.onFailed(failedMsg);
                refreshLayout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable rd) {
                // The subscription is registered with the activity's disposables.
                addDisposable(rd);
            }
        });
    }

}
