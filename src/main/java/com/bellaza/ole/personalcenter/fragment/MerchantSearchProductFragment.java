/*
 * Shows a merchant product search as a two-column grid with pull-to-refresh and load-more, a row
 * of sort tabs, and a second grid of recommended products. Each fetch runs through initData, which
 * sends the search word, pageNum, a page size of 10 and the sort key held in orderBy to
 * getMerchantGoodsSearch. The callback either replaces or extends the main adapter, based on
 * pageNum. setSearchWord, the tab click handlers and the pull gestures change the shared fields
 * pageNum, currentTab, orderBy and the sort counters before calling initData. The recommend grid
 * is filled once, when the view is created, by a fixed default-sorted query.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.merchant.adapter.MerchantSearchProductListAdapterTwo;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.merchant.model.MerchantProductSearchResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantSearchProductFragment extends OleBaseFragment implements MerchantSearchProductListAdapterTwo.OnItemTouchListener<MerchantProductInfo.ResultBean>, View.OnClickListener {
    @BindView(R.id.productListRecycleView)
    PullToRefreshLayout productListRecycleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_product_tip)
    RelativeLayout no_product_tip;
    @BindView(R.id.im_price_state)
    ImageView im_price_state;
    @BindView(R.id.im_xl_state)
    ImageView im_xl_state;
    @BindView(R.id.ll_xl)
    LinearLayout ll_xl;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.tx_xl)
    TextView tx_xl;
    @BindView(R.id.rl_xl)
    RelativeLayout rl_xl;
    @BindView(R.id.tx_price)
    TextView tx_price;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.tx_new)
    TextView tx_new;
    @BindView(R.id.v_new_tag)
    View v_new_tag;
    @BindView(R.id.v_xl_tag)
    View v_xl_tag;
    @BindView(R.id.v_price_tag)
    View v_price_tag;
    @BindView(R.id.v_total_tag)
    View v_total_tag;
    @BindView(R.id.tx_total)
    TextView tx_total;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.recycler_recommend)
    RecyclerView recycler_recommend;

    /**
     * Adapter for the search results. It is created in initRecyclerView, so it is null until
     * onCreateView has run, and initData's callbacks rely on it.
     */
    private MerchantSearchProductListAdapterTwo mAdapter;
    /**
     * Adapter for the recommend grid, filled only by initRecommend. It has no effect on
     * updateView's empty check.
     */
    private MerchantSearchProductListAdapterTwo recommendAdapter;

    /**
     * When null or empty, initData leaves searchWord out of the request, so the query runs with
     * only paging and sort.
     */
    private String searchWord;

    /**
     * Fetches at once, so the view must already be created: the callbacks use mAdapter and the
     * refresh layout. pageNum goes back to 1, so the new word's first page replaces the list.
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
        pageNum = 1;
        initData();
    }

    /**
     * Sent as the "sort" parameter. Each tab handler sets it just before calling initData, and the
     * initial value matches the first tab, which switchTab styles as case 0.
     */
    private String orderBy = "INTEGRATION_DESC";//查询排序方式
    /**
     * One-based page index. Tab taps, refresh and setSearchWord reset it to 1, loadMore increments
     * it, and a failed later page steps it back.
     */
    private int pageNum = 1;
    /**
     * Read by the sales and price handlers before they overwrite it, so a second tap on the same
     * tab can be told apart from a tap that switches tabs.
     */
    private int currentTab = 0;//0：综合；1：新品；2：销量；3：价格
    /**
     * Tap counter whose value mod 3 picks both the arrow icon and the sort direction. It is not
     * limited to 0–2; it just keeps growing while the tab is tapped repeatedly.
     */
    private int priceSort = 1;//控制价格排序 0：无操作，1：降序，2：升序
    private int sellSort = 1;//控制销量排序 0：无操作，1：降序，2：升序

    /**
     * Attaches the bundle as fragment arguments, so the framework keeps it when it recreates the
     * fragment.
     */
    public static MerchantSearchProductFragment getInstance(Bundle bundle) {
        MerchantSearchProductFragment fragment = new MerchantSearchProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment after process death.
     * getInstance is the way to pass arguments.
     */
    public MerchantSearchProductFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_merchant_search_products_layout, container, false);
        // Binding has to happen before initView, because every setup step reads the @BindView
        // fields.
        ButterKnife.bind(this, root);
        initView();
        // Only the recommend list is fetched here. The main list stays empty until setSearchWord,
        // a tab tap or a pull gesture calls initData.
        initRecommend();
        return root;
    }

    @Override
    public void onClick(View v) {
        // Only the rl_cart id opens the cart screen; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.rl_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
            default:
                break;
        }
    }


    private void initView() {
        initTab();
        initRecyclerView();
        initRecommendRecycle();
    }

    /**
     * Sets up the recommend grid exactly like the main grid: two columns, the same adapter type,
     * and this fragment as item listener.
     */
    private void initRecommendRecycle() {
        recycler_recommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler_recommend.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        recommendAdapter = new MerchantSearchProductListAdapterTwo(null, getActivity());
        recommendAdapter.setListener(this);
        recycler_recommend.setAdapter(recommendAdapter);

        recycler_recommend.getItemDecorationCount();
        // Only one decoration exists at this point, so the loop removes the
        // GridSpacingItemDecoration added above. With a count of 1 it removes index 0 and stops,
        // which leaves only the custom offsets below in effect.
        for (int i = 0; i < recycler_recommend.getItemDecorationCount(); i++) {
            recycler_recommend.removeItemDecorationAt(i);
        }
        recycler_recommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.top = DisplayUtil.dip2px(getActivity(), 10);
                // Even adapter positions are the left column: 10dp on the left, 0 on the right.
                // Odd positions get 10dp on both sides. The gap between the columns and each outer
                // edge therefore all come to 10dp. A view with no position (-1) gives -1 in Java's
                // remainder, so it takes the odd branch.
                if (position % 2 == 0) {
                    outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                    outRect.right = DisplayUtil.dip2px(getActivity(), 0);
                } else {
                    outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                    outRect.right = DisplayUtil.dip2px(getActivity(), 10);
                }
            }
        });
    }

    /**
     * Every tab handler resets pageNum to 1 before fetching, so changing the sort always starts
     * again from the first page and replaces the list.
     */
    private void initTab() {
        llTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is currentTab, then switchTab, then orderBy. switchTab's case 0 also
                // zeroes both sort counters, so a later sales or price tap starts its cycle fresh.
                currentTab = 0;
                pageNum = 1;
                MerchantSearchProductFragment.this.switchTab();
                orderBy = "INTEGRATION_DESC";
                MerchantSearchProductFragment.this.initData();

            }
        });
        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                pageNum = 1;
                MerchantSearchProductFragment.this.switchTab();
                orderBy = "SHELFTIME_DESC";
                MerchantSearchProductFragment.this.initData();
            }
        });
        rl_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTab still holds the previous tab here. Only a repeat tap on sales
                // advances the counter; coming from any other tab restarts it at 1, which is
                // descending.
                if (currentTab == 2) {
                    sellSort = sellSort + 1;
                } else {
                    sellSort = 1;
                }
                currentTab = 2;
                pageNum = 1;
                MerchantSearchProductFragment.this.switchTab();
                // Trace of repeated taps: sellSort 1 gives VOLUME_DESC with the down arrow, and 2
                // gives VOLUME_ASC with the up arrow. At 3 (3 % 3 == 0) switchTab shows the
                // neutral icon while the request stays VOLUME_DESC, and 4 wraps back to 1.
                if (sellSort % 3 == 0 || sellSort % 3 == 1) {
                    //降序
                    orderBy = "VOLUME_DESC";
                } else {
                    orderBy = "VOLUME_ASC";
                }
                MerchantSearchProductFragment.this.initData();
            }
        });
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as the sales tab. The counter only advances while the price tab is
                // already current; otherwise it starts at 1, which is descending.
                if (currentTab == 3) {
                    priceSort = priceSort + 1;
                } else {
                    priceSort = 1;
                }
                currentTab = 3;
                pageNum = 1;
                MerchantSearchProductFragment.this.switchTab();
                // priceSort 1 → PRICE_DESC with the down arrow, 2 → PRICE_ASC with the up arrow, 3
                // → neutral icon with PRICE_DESC still sent, 4 → back to down.
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    //降序
                    orderBy = "PRICE_DESC";
                } else {
                    orderBy = "PRICE_ASC";
                }
                MerchantSearchProductFragment.this.initData();
            }
        });
    }

    /**
     * 切换标签时改变样式
     */
    private void switchTab() {
        // Must run after currentTab and the active tab's counter are updated, because cases 2 and
        // 3 pick the arrow icon from those values. None of the cases touch orderBy.
        switch (currentTab) {
            case 0: {
                //综合
                tx_total.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_total_tag.setVisibility(View.VISIBLE);
                tx_new.setTextColor(getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                // Zeroing both counters keeps no sort direction alive while the total tab is
                // active. The sales and price handlers reset their counter to 1 anyway when they
                // arrive from another tab.
                priceSort = 0;
                sellSort = 0;
            }
            break;
            case 1: {
                //新品
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_new.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_new_tag.setVisibility(View.VISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                sellSort = 0;
            }
            break;
            case 2: {
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_new.setTextColor(getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_xl_tag.setVisibility(View.VISIBLE);
                // The highlighted tab's icon follows sellSort mod 3: 0 neutral, 1 down, 2 up.
                // priceSort is not changed in this case.
                if (sellSort % 3 == 0) {
                    //初始状态
                    im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (sellSort % 3 == 1) {
                    //降序
                    im_xl_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (sellSort % 3 == 2) {
                    //升序
                    im_xl_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
            }
            break;
            case 3: {
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_new.setTextColor(getResources().getColor(R.color.c_222222));
                v_new_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.icon_price_bz);
                tx_price.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_price_tag.setVisibility(View.VISIBLE);
                if (priceSort % 3 == 0) {
                    //初始状态
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (priceSort % 3 == 1) {
                    //降序
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 3 == 2) {
                    //升序
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                // Resets the sales counter while price is active. The sales handler sets it to 1
                // again anyway when the tab changes.
                sellSort = 1;
            }
            break;
        }
    }

    /**
     * Same grid, decoration and listener setup as the recommend list. It also installs the pull
     * gestures that drive paging of this list.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        mAdapter = new MerchantSearchProductListAdapterTwo(null, getActivity());
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.getItemDecorationCount();
        // As in the recommend grid, this removes the single GridSpacingItemDecoration, so only the
        // parity-based offsets below apply.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.top = DisplayUtil.dip2px(getActivity(), 10);
                // Left column gets 10dp left and 0 right; right column gets 10dp on both sides, so
                // the gaps are even across the two columns.
                if (position % 2 == 0) {
                    outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                    outRect.right = DisplayUtil.dip2px(getActivity(), 0);
                } else {
                    outRect.left = DisplayUtil.dip2px(getActivity(), 10);
                    outRect.right = DisplayUtil.dip2px(getActivity(), 10);
                }

            }
        });

        // Both gestures go through initData. Refresh forces page 1, which replaces the list;
        // loadMore moves to the next page, which is appended. Each gesture is finished in the
        // request callback.
        productListRecycleView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // 刷新
                pageNum = 1;
                MerchantSearchProductFragment.this.initData();
            }

            @Override
            public void loadMore() {
                // 加载更多
                pageNum++;
                // If this page fails, onFailed undoes the increment, so the next loadMore asks for
                // the same page again.
                MerchantSearchProductFragment.this.initData();
            }
        });
    }

    @Override
    public void onItemClick(MerchantProductInfo.ResultBean bean, int position) {
        // Opens the detail screen by goodsId; the position argument is not used.
        showProductDetail(bean.getGoodsId());
    }

    @Override
    public void onGotoShop(MerchantProductInfo.ResultBean bean, int position) {
        // The merchant home screen gets the product's supplier code under the "storeId" extra.
        Intent intent = new Intent(getActivity(), MerchantHomeActivity.class);
        intent.putExtra("storeId",bean.getSupplierCode());
        startActivity(intent);

    }

    @Override
    public void onAddShoppingCart(MerchantProductInfo.ResultBean bean, int position) {
        addGoods(bean.getGoodsId());
    }

    /**
     * 添加购物车
     *
     * @param productId
     */
    public void addGoods(String productId) {
        // A guest is sent to login and nothing is added; the add is not repeated after login.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        // If isBindCard returns false, the method returns without a message of its own here.
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        // The payload is a one-element JSON array holding goodsId, quantity 1 and settlement 0,
        // serialized by Gson. Map key order is not fixed.
        List<Map<String, Object>> list = new ArrayList<>();

        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", productId);
        map.put("number", 1);
        map.put("settlement", 0);
        list.add(map);
        ServiceManger.getInstance().addGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // Only stateCode 0 counts as success; it shows the success toast and posts the
                // "addCarSuccess" string event on the default EventBus.
                if (data != null && data.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                    EventBus.getDefault().post("addCarSuccess");

                } else {
                    // Message priority: msg, then err_msg, then a fixed fallback text. The
                    // fallback also covers a null response.
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }

                }
                // Posted after both the success and the rejected case, so listeners refresh the
                // cart even when the server refused the add. A transport failure in onFailed does
                // not post it.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String error) {
                // Network-level failures only show a fixed toast; no event is posted.
                ToastUtil.showToast("加入购物车失败！");
            }
        });

    }

    /**
     * 跳转到商品详情
     */
    public void showProductDetail(String productId) {
        // Launches through mContext rather than the fragment, passing the product id as the
        // "goodsId" extra.
        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("goodsId", productId));
    }

    /**
     * Builds a fresh parameter map on every call, so each request reflects the current searchWord,
     * pageNum and orderBy. Example: page 2 of a price-ascending search sends pageNum "2", pageSize
     * "10", sort "PRICE_ASC".
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchWord)) {
            map.put("searchWord",searchWord);
        } else {
            map.remove("searchWord");
        }
        map.put("pageNum", pageNum+"");
        map.put("pageSize", "10");
        map.put("sort", orderBy);
        // showProgressDialog skips the call if the dialog is already visible, so overlapping
        // requests share one dialog.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getMerchantGoodsSearch(map, new BaseRequestCallback<MerchantProductSearchResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handing the subscription to the base fragment's addDisposable ties it to
                // whatever cleanup that class does.
                addDisposable(d);
            }

            @Override
            public void onSuccess(MerchantProductSearchResponseData data) {
                if (data != null && data.getStateCode() == 0 && data.getData()!=null) {
                    List<MerchantProductInfo.ResultBean> results = data.getData().getResult();

                    // pageNum is read when the response arrives, not when the request was sent, so
                    // a reset to 1 made in between makes this response replace the list.
                    if (pageNum == 1) {
                        //刷新
                        mAdapter.setAllItem(results);
                    } else {
                        //加载更多
                        mAdapter.addAllItem(results);
                    }
                    // Both finish calls run because either gesture, or neither (a tab tap), may
                    // have started this load; finishing one that isn't running is harmless to the
                    // layout.
                    productListRecycleView.finishLoadMore();
                    productListRecycleView.finishRefresh();
                    updateView();
                    dismissProgressDialog();
                }else {
                    dismissProgressDialog();
                    // A non-zero state code or missing data follows the same path as a network
                    // failure, including the pageNum rollback, with the server message or an empty
                    // string.
                    onFailed(data != null ? data.getMsg() : "");
                }
            }

            @Override
            public void onFailed(String error) {
                // A failed first page empties the list and brings up the empty-result tip; a
                // failed later page keeps the loaded items and steps pageNum back.
                if (pageNum > 1) {
                    // For example, if page 3 fails, pageNum drops to 2 and the items already
                    // loaded stay, so the next loadMore requests page 3 again.
                    pageNum--;
                    ToastUtil.showToast(error);
                } else {
                    mAdapter.clearAllItem();
                }
                updateView();
                productListRecycleView.finishLoadMore();
                productListRecycleView.finishRefresh();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fixed query with page 1, 10 items and the default sort, and no search word. It shows no
     * progress dialog.
     */
    private void initRecommend() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum","1");
        map.put("pageSize", "10");
        map.put("sort", "INTEGRATION_DESC");
        ServiceManger.getInstance().getMerchantGoodsSearch(map, new BaseRequestCallback<MerchantProductSearchResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(MerchantProductSearchResponseData data) {
                if (data != null && data.getStateCode() == 0 && data.getData()!=null) {
                    List<MerchantProductInfo.ResultBean> results = data.getData().getResult();

                    // Always replaces the recommend list; only one page is ever loaded.
                    recommendAdapter.setAllItem(results);
                }
            }

            // On failure the recommend grid just stays empty, with no message.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Only the main adapter decides this: with no results the empty-result tip is shown and
     * ll_date is hidden, otherwise the reverse.
     */
    private void updateView() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            no_product_tip.setVisibility(View.GONE);
            ll_date.setVisibility(View.VISIBLE);
        } else {
            no_product_tip.setVisibility(View.VISIBLE);
            ll_date.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing when the inherited mDialog is null or already showing, so repeated fetches do
     * not open a second dialog.
     */
    protected void showProgressDialog(int content) {
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(content);
        }
    }


    /**
     * Called from both success and failure paths, and twice when a bad response is routed into
     * onFailed. It only checks that mDialog exists.
     */
    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }

    }

}
