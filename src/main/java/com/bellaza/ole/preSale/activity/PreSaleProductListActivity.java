/*
 * Shows a paged pre-sale product list with three tabs (all, new and price). The server does the
 * ordering through an orderbyField request parameter. The click handlers set currentTab, priceSort
 * and orderbyField, call switchTab to repaint, and then request the first page again through
 * getData. Pull-to-refresh resets to the first page, and load-more asks for the next one. getData
 * replaces the adapter's list on a refresh and appends to it on load-more, and it steps the page
 * counter back when a load-more fails. Timers held by the adapter are cancelled when the activity
 * is destroyed.
 */
package com.bellaza.ole.preSale.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.preSale.adapter.PreSaleProductAdapter;
import com.bellaza.ole.preSale.model.PreSaleProductListResponseData;
import com.bellaza.ole.preSale.model.PreSaleRule;
import com.bellaza.ole.utils.OleCacheUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Views come from ButterKnife.bind in onCreate, so the bound fields are null until then.
 */
public class PreSaleProductListActivity extends BaseActivity {

    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.tx_total)
    TextView tx_total;
    @BindView(R.id.v_total_tag)
    View v_total_tag;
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

    private PreSaleProductAdapter adapter;
    private ViewGroup rl_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_sale_product_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("甄选预售");
        rl_empty = (ViewGroup) findViewById(R.id.rl_empty);

        // The first tab sends an empty orderbyField.
        ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                switchTab();
                orderbyField = "";
                getData(true);
            }
        });
        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                switchTab();
                // The second tab asks the server to order by the value named depositTimeLow.
                orderbyField = "depositTimeLow";
                getData(true);
            }
        });

        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price tab cycles through three steps: priceSort 1 is low and shows the down
                // arrow, 2 is high and shows the up arrow, and 3 is low again with the neutral
                // icon. After that the cycle repeats. For example, clicks one to four give 1, 2, 3
                // and 4, which send Low, High, Low and Low.
                if (currentTab == 2) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 2;
                switchTab();
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    orderbyField = "totalPriceLow";
                } else {
                    orderbyField = "totalPriceHigh";
                }
                getData(true);
            }
        });

        initRecycler();
        // switchTab here paints tab 0 and sets priceSort to 0, overriding the field's initial
        // value of 1.
        switchTab();
        getData(true);
    }


    private void initRecycler() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getData(true);
            }

            @Override
            public void loadMore() {
                // The page number is raised before the request. If that load fails, onFailed
                // lowers it again.
                page++;
                getData(false);
            }
        });

        adapter = new PreSaleProductAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setAdapter(adapter);

    }

    /**
     * Index of the highlighted tab: 0 is all, 1 is new and 2 is price.
     */
    private int currentTab = 0;
    /**
     * Click counter for the price tab, read modulo 3.
     */
    private int priceSort = 1;

    /**
     * Only changes colours, indicator visibility and the price icon; it starts no request. Leaving
     * the price tab sets priceSort back to 0.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                tx_total.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_total_tag.setVisibility(View.VISIBLE);

                tx_new.setTextColor(getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);

                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);

                priceSort = 0;
                break;
            case 1:
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);

                tx_new.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_new_tag.setVisibility(View.VISIBLE);

                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);

                priceSort = 0;
                break;
            case 2:
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);

                tx_new.setTextColor(getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);

                tx_price.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_price_tag.setVisibility(View.VISIBLE);

                // The icon follows priceSort modulo 3, the same value the click handler uses to
                // choose orderbyField.
                if (priceSort % 3 == 0) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (priceSort % 3 == 1) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 3 == 2) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                break;
        }
    }

    /**
     * The list and the empty placeholder are always shown one at a time.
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

    /**
     * Request filters. Only page and orderbyField change in this class, and the rest go out with
     * their initial values.
     */
    private String keyword = "";
    private int page = 1;
    private String beginCreateTime = "";
    private String endCreateTime = "";
    private String channel = "app";
    private String orderbyField = "";

    private void getData(boolean isRefresh) {
        showProgressDialog(R.string.loading);
        // a refresh always starts again from the first page
        if (isRefresh) {
            page = 1;
        }
        // loginUserId is added only for a logged-in member. Otherwise the key is left out rather
        // than sent empty.
        Map<String,Object> params = new HashMap<>(1);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("beginCreateTime", beginCreateTime);
        params.put("endCreateTime", endCreateTime);
        params.put("channel", channel);
        if (MemberUtils.isLogin()) {
            params.put("loginUserId", OleCacheUtils.fetchUserId());
        }
        params.put("orderbyField", orderbyField);

        ServiceManger.getInstance().getPreSaleProductList(params, new BaseRequestCallback<PreSaleProductListResponseData>() {
            @Override
            public void onSuccess(PreSaleProductListResponseData data) {
                if (data != null) {
                    PreSaleRule preSaleRule = data.getRETURN_DATA();
                    if (preSaleRule.getResultList() != null && preSaleRule.getResultList().size() > 0) {
                        setEmptyState(false);
                        // A refresh replaces the list, while a load-more appends the next page.
                        if (isRefresh) {
                            adapter.setList(preSaleRule.getResultList());
                        } else {
                            adapter.addList(preSaleRule.getResultList());
                        }
                    } else {
                        // An empty first page shows the empty placeholder. An empty later page
                        // keeps the items that are already loaded on screen.
                        if (isRefresh) {
                            setEmptyState(true);
                        } else {
                            setEmptyState(false);
                        }
                    }

                }
            }

            @Override
            public void onFailed(String failedMsg) {
                super.onFailed(failedMsg);
                // A failed load-more lowers page by one, so the next load-more asks for the same
                // page again. For example, if page 3 fails the counter goes back to 2, and the
                // next pull raises it to 3.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The callback stops whichever indicator matches the request type and then closes
                // the loading dialog.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable rd) {
                // The subscription is registered with the activity's disposables.
                addDisposable(rd);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is created in onCreate, and the check guards against its absence before its
        // timers are cancelled.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

}
