/*
 * Runs a paged keyword search for products in the shop the app has entered, shows the hits in a
 * two-column grid, and lets the user re-sort them by score, sales volume or price. Every trigger
 * (setSearchWord, a sort tab, pull-to-refresh or load-more) first updates the shared keyword,
 * orderBy and pageNum fields and then calls initData. initData maps each response item to a
 * Product, replaces or appends it in the grid adapter, and then calls updateView. When the grid is
 * empty, updateView shows a no-result layout and requests hot-search keyword chips and recommended
 * products. Adding to the cart from either list posts JSON to newAddGoods, and a 200 state code
 * broadcasts an EventBus string.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.home.adapter.OleSearchRecommendProductsAdapter;
import com.bellaza.ole.home.view.ListViewForScrollView;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryCompentsData;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryHotData;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryInfoData;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryResponseData;
import com.bellaza.ole.merchant.model.SearchHotBean;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.ProductListAdapter;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewRecommedProductData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for the result grid (item tap and add-to-cart), for generic clicks, and for
 * add-to-cart taps in the recommended-products list shown on the empty page.
 */
public class OleSearchProductFragment extends OleBaseFragment implements ProductListAdapter.OnItemTouchListener<Product>, View.OnClickListener, OleSearchRecommendProductsAdapter.CallBack {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.productListRecycleView)
    PullToRefreshLayout productListRecycleView;
    @BindView(R.id.no_product_tip)
    ScrollView no_product_tip;
    @BindView(R.id.fl_hot_search)
    FlexboxLayout flHotSearch;
    @BindView(R.id.ll_hot_recommend)
    LinearLayout llHotRecommend;
    @BindView(R.id.lv_recommend)
    ListViewForScrollView lvRecommend;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.v_total_tag)
    View v_total_tag;
    @BindView(R.id.tx_total)
    TextView tx_total;
    @BindView(R.id.ll_xl)
    LinearLayout ll_xl;
    @BindView(R.id.v_xl_tag)
    View v_xl_tag;
    @BindView(R.id.tx_xl)
    TextView tx_xl;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.v_price_tag)
    View v_price_tag;
    @BindView(R.id.tx_price)
    TextView tx_price;
    @BindView(R.id.im_price_state)
    ImageView im_price_state;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;

    /**
     * Grid adapter. It starts with no items; initData fills it on page 1 and appends to it on
     * later pages.
     */
    private ProductListAdapter mAdapter;
    /**
     * Scratch Product that initData reassigns for each mapped response item before adding it to
     * mSearch.
     */
    private Product bean;
    /**
     * Raw list that holds only the products mapped from the latest page response, not the
     * accumulated grid contents.
     */
    private List mSearch;
    /**
     * Adapter for the recommended-products list on the empty page, filled by getRecommendProducts.
     */
    private OleSearchRecommendProductsAdapter productsAdapter;
    /**
     * Search term sent with every initData request. An empty default still issues a request with
     * no keyword.
     */
    private String keyword = "";
    private String mid = "";
    /**
     * Sort key sent to the search API, kept in step with currentTab and priceSort by the tab
     * listeners.
     */
    private String orderBy = "SCORE_DESC";
    /**
     * One-based page index. Refresh and tab changes reset it to 1, load-more increments it, and a
     * failed later page steps it back.
     */
    private int pageNum = 1;
    /**
     * Scratch chip entry reused while setHotSearchKey builds NewhotSearch.
     */
    private SearchHotBean newProductSearchHistoryInfosData;
    private boolean isHistoryKeyword = false;
    private boolean isHotKeyword = true;
    /**
     * Chips currently shown in flHotSearch. The chip click handlers read it by index at click
     * time, so it must stay aligned with the inflated views.
     */
    private List<SearchHotBean> NewhotSearch;

    /**
     * Stores the keyword and searches at once, using the current tab's sort order from page 1.
     */
    public void setSearchWord(String keyword) {
        this.keyword = keyword;
        pageNum = 1;
        initData();
    }

    /**
     * Creates the fragment and attaches the given bundle as its arguments.
     */
    public static OleSearchProductFragment getInstance(Bundle bundle) {
        OleSearchProductFragment fragment = new OleSearchProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ole_search_products_layout, container, false);
        // Binding must come before initView, because initView and its helpers use the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Selected sort tab: 0 is the score-sorted total tab, 1 is sales volume, 2 is price.
     */
    private int currentTab = 0;
    /**
     * Press counter for the price tab, read modulo 3. It restarts at 1 when the price tab is
     * entered, and switchTab sets it to 0 whenever tab 0 or 1 is selected.
     */
    private int priceSort = 1;

    @Override
    public void onClick(View v) {
        // Only the cart button id is handled; any other clicked id falls through and does nothing.
        switch (v.getId()) {
            case R.id.rl_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {

        // Tab listeners and the grid must be set up before the recommended list. All three only
        // wire views, and no request is made here.
        initTab();
        initRecyclerView();
        //热搜推荐
        productsAdapter = new OleSearchRecommendProductsAdapter(mContext, new ArrayList<NewRecommedProductData>());
        productsAdapter.setCallBack(this);
        lvRecommend.setAdapter(productsAdapter);
    }

    private void initTab() {
        // Each tab listener resets paging, restyles the tabs, sets the sort key and reloads.
        // switchTab runs before orderBy is set, but it touches only views and priceSort, so the
        // order does not change the request.
        ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                pageNum = 1;
                switchTab();
                orderBy = "SCORE_DESC";
                initData();
            }
        });
        ll_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                pageNum = 1;
                switchTab();
                orderBy = "VOLUME_DESC";
                initData();
            }
        });
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the price tab advances the counter, and the first tap coming
                // from another tab starts it at 1. Trace: first tap gives 1 (PRICE_DESC, down
                // arrow), second gives 2 (PRICE_ASC, up arrow), third gives 3, where 3 % 3 == 0
                // selects PRICE_DESC with the neutral icon, and a fourth tap gives 4 (PRICE_DESC,
                // down arrow).
                if (currentTab == 2) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 2;
                pageNum = 1;
                switchTab();
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    orderBy = "PRICE_DESC";
                } else {
                    orderBy = "PRICE_ASC";
                }
                initData();
            }
        });
    }


    /**
     * 热搜推荐
     */
    private void getHotSearchData() {
        // Requests the hot-search configuration only when updateView finds the grid empty. A
        // success renders the chips, and any other outcome hides the whole hot-search block.
        ServiceManger.getInstance().getSearchSupermarket(new BaseRequestCallback<NewProductSearchHistoryResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                ((BaseActivity) mContext).showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(NewProductSearchHistoryResponseData data) {
                Log.e("请求结果是:" + new Gson().toJson(data));
                // Chips are built only for a 200 state code with at least one component. The size
                // check is what allows setHotSearchKey to read components.get(0) safely.
                if (data != null && 200 == data.getState_code() && data.getData() != null
                        && data.getData().getPage_conf() != null && data.getData().getPage_conf().getComponents() != null
                        && data.getData().getPage_conf().getComponents().size() > 0) {
                    setHotSearchKey(data.getData().getPage_conf().getComponents());
                } else {
                    llHotRecommend.setVisibility(View.GONE);
                }

            }

            @Override
            public void onEnd() {
                // The dialog is dismissed in both onEnd and onFailed, so a failure path still
                // closes it.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {
                llHotRecommend.setVisibility(View.GONE);
                dismissProgressDialog();
                // Shows the failure message as a toast after hiding the block.
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 设置搜索热点关键字
     *
     * @param components
     */
    private void setHotSearchKey(List<NewProductSearchHistoryCompentsData> components) {
        // Builds the chip list from the first component only. Its linked entries come first, cut
        // to two, followed by up to eight plain hot keywords, so at most ten chips appear.
        NewhotSearch = new ArrayList<SearchHotBean>();
        if (components.get(0).getData() != null && components.get(0).getData().size() > 0) {
            for (int i = 0; i < components.get(0).getData().size(); i++) {
                // Entries without a link are skipped because their type and target come from the
                // link.
                if (components.get(0).getData().get(i).getLink() != null) {
                    //判断时间
                    boolean isOk = false;
                    // An entry with no date picker, or with an empty start or end, is always kept.
                    // An entry with a full range is dropped when DateTimeUtil.Morethanpredate
                    // returns true for the start or false for the end.
                    if ((components.get(0).getData().get(i).getDatePicker() != null && !StringUtils.isNullOrEmpty(components.get(0).getData().get(i).getDatePicker().getStart())
                            && !StringUtils.isNullOrEmpty(components.get(0).getData().get(i).getDatePicker().getEnd()))
                            && (DateTimeUtil.Morethanpredate(components.get(0).getData().get(i).getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(components.get(0).getData().get(i).getDatePicker().getEnd())))
                        isOk = false;
                    else isOk = true;

                    if (isOk) {
                        newProductSearchHistoryInfosData = new SearchHotBean();
                        // The id and title are copied only when present. The name comes from the
                        // entry key and the type from the link, so a linked entry whose type is
                        // "2" is later treated as a keyword search.
                        if (components.get(0).getData().get(i).getLink().getData() != null) {
                            if (components.get(0).getData().get(i).getLink().getData().getId() != null) {
                                newProductSearchHistoryInfosData.setId(components.get(0).getData().get(i).getLink().getData().getId());
                            }
                            if (components.get(0).getData().get(i).getLink().getData().getPage_name() != null) {
                                newProductSearchHistoryInfosData.setTitle(components.get(0).getData().get(i).getLink().getData().getPage_name());

                            }
                        }
                        newProductSearchHistoryInfosData.setName(components.get(0).getData().get(i).getKey());
                        newProductSearchHistoryInfosData.setType(components.get(0).getData().get(i).getLink().getType());
                        NewhotSearch.add(newProductSearchHistoryInfosData);

                    }
                }
            }
        }
        // With two or more linked entries only the first two are kept. With zero or one the list
        // is left as is.
        if (NewhotSearch != null && NewhotSearch.size() > 1) {
            NewhotSearch = NewhotSearch.subList(0, 2);//取前两个
        }

        if (components.get(0).getHot() != null && components.get(0).getHot().size() > 0) {
            // Caps the plain keywords at eight. For example, twelve hot entries add the first
            // eight.
            int num = components.get(0).getHot().size() > 8 ? 8 : components.get(0).getHot().size();
            for (int j = 0; j < num; j++) {
                newProductSearchHistoryInfosData = new SearchHotBean();
                newProductSearchHistoryInfosData.setName(components.get(0).getHot().get(j).getKey());
                // Type "2" marks a chip as a plain keyword, which the click handler below turns
                // into a new search instead of a link jump.
                newProductSearchHistoryInfosData.setType("2");
                NewhotSearch.add(newProductSearchHistoryInfosData);
            }
        }
        //初始化
        llHotRecommend.setVisibility(View.VISIBLE);
        // Old chips are removed first, so repeated empty results do not stack duplicate chips.
        flHotSearch.removeAllViews();
        final View[] views = new View[NewhotSearch.size()];
        int length = views.length;
        for (int i = 0; i < length; i++) {
            views[i] = View.inflate(mContext, R.layout.item_hot_serach, null);
            TextView tv_item_name = (TextView) views[i].findViewById(R.id.tv_item_name);
            // Appending "" shows a null name as the text "null" instead of throwing.
            tv_item_name.setText(NewhotSearch.get(i).getName() + "");
            flHotSearch.addView(views[i]);
            final int finalI = i;
            // The handler captures finalI and reads NewhotSearch when tapped. This stays correct
            // because each rebuild replaces both the list and the views together.
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chips with a null or empty type do nothing when tapped.
                    if (!StringUtils.isNullOrEmpty(NewhotSearch.get(finalI).getType())) {
                        if (NewhotSearch.get(finalI).getType().equals("2")) {
                            //搜索历史
                            String keyString = NewhotSearch.get(finalI).getName();
                            // A keyword chip is saved to search history and then broadcast as an
                            // "event_search_key:"-prefixed EventBus string for the subscriber that
                            // runs the search.
                            SearchHistoryModel.insertHistory(keyString);
                            //和上一个页面相同,跳入搜索页
                            EventBus.getDefault().post("event_search_key:" + keyString);
                        } else {
                            //跳到广告页
                            NewOleLinkToBean bean = new NewOleLinkToBean();
                            // Other chip types open a page: the chip's type, id and title are
                            // converted through NewOleLinkToBean and launched from mContext.
                            bean.setPageType(NewhotSearch.get(finalI).getType());
                            bean.setValue(NewhotSearch.get(finalI).getId());
                            bean.setTitle(NewhotSearch.get(finalI).getTitle());
                            NewOleLinkToBean newBean = NewOleLinkToBean.convertToLinkToBean(bean);
                            newBean.LinkToActivity(mContext, false, newBean);
                        }
                    }
                }
            });
        }

    }


    /**
     * 处理tab项切换
     */
    private void switchTab() {
        // Restyles the three tab headers for currentTab. It highlights the selected label and its
        // underline, and picks the price arrow icon.
        switch (currentTab) {
            case 0:
                tx_total.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_total_tag.setVisibility(View.VISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                // Leaving the price tab clears the counter, so the next price tap starts again at
                // descending.
                priceSort = 0;
                break;
            case 1:
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_xl_tag.setVisibility(View.VISIBLE);
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 2:
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                tx_price.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_price_tag.setVisibility(View.VISIBLE);
                // priceSort % 3 picks the icon: 0 is neutral, 1 is the down arrow and 2 is the up
                // arrow, matching the sort order set by the price listener except at 0, which
                // still sorts PRICE_DESC.
                if (priceSort % 3 == 0) {
                    //默认
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (priceSort % 3 == 1) {
                    //价格从高到低
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 3 == 2) {
                    //价格从低到高
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                break;
        }
    }


    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        // Two-column grid. The spacing decoration uses the same column count and dimension w10,
        // with edge spacing enabled.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        // Starts with no items; initData supplies them.
        mAdapter = new ProductListAdapter(null, getActivity());
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        productListRecycleView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-to-refresh reloads page 1 with the current keyword and sort.
                pageNum = 1;
                initData();
            }

            @Override
            public void loadMore() {
                // Load-more increments before the request. If the request fails, onFailed steps
                // the page back.
                pageNum++;
                initData();
            }
        });
    }

    /**
     * 点击跳到商品详情
     *
     * @param product
     * @param position
     */
    @Override
    public void onItemClick(Product product, int position) {
        // Opens product detail. productId carries the SPU code mapped in initData, and shareUserId
        // carries the product's shop code.
        Intent intent = new Intent(getActivity(), NewOtherProductDetailActivity.class);
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("appoint_type", product.getDistributionType());
        intent.putExtra("shareUserId", product.getShop_code());
        intent.putExtra("pageFrom", getString(R.string.event_entrance_product_list));
        startActivity(intent);
        // Logs the tap together with the active search keyword and the item's grid position.
        UmengEventUtils.searchResultClick(keyword, position, product.getName(), product.getProductId());
    }

    /**
     * 点击加入购物车
     *
     * @param product
     * @param position
     */
    @Override
    public void onAddShoppingCart(Product product, int position) {
        // A guest is sent to login and nothing is added.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        //判断有没有绑卡
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        addShoppingCart(product);
    }

    /**
     * 根据商品名称关键字搜索
     */
    private void initData() {
        // Shows the waiting dialog unless one is already showing.
        showProgressDialog(R.string.waiting);
        // Searches the entered shop's id, city, appointment type and coordinates for a page of 20
        // items, using the current page, sort key and keyword.
        ServiceManger.getInstance().getGoodsSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), pageNum, 20, orderBy,
                keyword, "", "", new BaseRequestCallback<NewSearchProductListResponseData>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        // Only returncode "00000" with a data body counts as success. Other
                        // responses just end the refresh and load-more spinners without changing
                        // the grid or pageNum.
                        if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null) {
                            mSearch = new ArrayList<Product>();
                            for (int i = 0; i < data.getData().getItems().size(); i++) {
                                bean = new Product();
                                // Takes the first image, if any, as the product image.
                                if (data.getData().getItems().get(i).getProduct().getImages() != null
                                        && data.getData().getItems().get(i).getProduct().getImages().size() > 0)
                                    bean.setProductImage(data.getData().getItems().get(i).getProduct().getImages().get(0));
                                bean.setName(data.getData().getItems().get(i).getProduct().getName());
                                // Prices are copied as strings by concatenating with "".
                                bean.setMarketPrice("" + data.getData().getItems().get(i).getGoods().getPrice());
                                bean.setMemberPrice("" + data.getData().getItems().get(i).getGoods().getSalePrice());
                                // Stock is reduced to a flag: in stock becomes a sellable count of
                                // 1, otherwise 0.
                                if (data.getData().getItems().get(i).getGoods().getStockState()) {
                                    bean.setSellAbleCount(1);
                                } else {
                                    bean.setSellAbleCount(0);
                                }
                                bean.setProductId(data.getData().getItems().get(i).getProduct().getSpuCode());
                                bean.setShop_code(data.getData().getItems().get(i).getProductShop().getShopCode());
                                bean.setProduct_id(data.getData().getItems().get(i).getProduct().getProductId());
                                bean.setGoods_id(data.getData().getItems().get(i).getGoods().getGoodsId());
                                bean.setPromotionRuleNameList(data.getData().getItems().get(i).getGoods().getPromotionTags());
                                //促销tag
                                bean.setTag(data.getData().getItems().get(i).getProduct().getTagImage());
                                //跳转地址类型
                                if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                    bean.setDistributionType("cityDistribution");
                                } else if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                    bean.setDistributionType("velocity");
                                } else {
                                    bean.setDistributionType("");
                                }
                                mSearch.add(bean);
                            }
                            // Page 1 replaces the grid contents and later pages append. For
                            // example, refreshing after loading page 3 shows only the new first 20
                            // items.
                            if (pageNum == 1) {
                                mAdapter.setAllItem(mSearch);
                            } else {
                                mAdapter.addAllItem(mSearch);
                            }
                            mAdapter.notifyDataSetChanged();
                            productListRecycleView.finishLoadMore();
                            productListRecycleView.finishRefresh();
                            // Called after the adapter update, so its item count reflects the new
                            // page. A page 1 with zero items switches to the empty layout.
                            updateView();
                            dismissProgressDialog();
                        } else {
                            productListRecycleView.finishLoadMore();
                            productListRecycleView.finishRefresh();
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissProgressDialog();
                    }


                    @Override
                    public void onFailed(String message) {
                        // A failed first page empties the grid, so updateView() shows the no-result
                        // layout; a failed later page keeps the loaded items and steps pageNum back.
                        if (pageNum > 1) {
                            pageNum--;
                            ToastUtil.showToast(message);
                        } else {
                            mAdapter.clearAllItem();
                        }
                        //显示空布局
                        updateView();
                        productListRecycleView.finishLoadMore();
                        productListRecycleView.finishRefresh();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Switches between the result grid and the no-result page by adapter item count. Each time the
     * grid is empty, it also fires both the hot-search and recommended-product requests again.
     */
    private void updateView() {
        if ((mAdapter != null && mAdapter.getItemCount() > 0)) {
            no_product_tip.setVisibility(View.GONE);
            // The sort bar is shown only while there are results.
            ll_date.setVisibility(View.VISIBLE);
        } else {
            no_product_tip.setVisibility(View.VISIBLE);
            ll_date.setVisibility(View.GONE);
            //显示热搜推荐
            getHotSearchData();
            getRecommendProducts();
        }
    }

    /**
     * 热搜商品
     */
    private void getRecommendProducts() {
        // Fetches recommended products for the same entered shop, city, appointment type and
        // location that the search uses.
        ServiceManger.getInstance().getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<NewRecommedProductResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewRecommedProductResponseData data) {
                        // Uses the same "00000" success code as the search. Failures leave the
                        // recommended list as it was.
                        if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null) {
                            if (productsAdapter != null) {
                                productsAdapter.setDataList(data.getData().getProducts());
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }

    /**
     * 加入购物车
     *
     * @param product
     */

    public void addShoppingCart(Product product) {
        // The analytics event uses the first promotion tag, or an empty string when there are
        // none, and records the list page as the source.
        if (product != null) {
            String tagName = "";
            if (product.getPromotionRuleNameList() != null && product.getPromotionRuleNameList().size() > 0) {
                tagName = product.getPromotionRuleNameList().get(0);
            }
            UmengEventUtils.addToShoppingCart(product.getProductId(), product.getName(), tagName, product.getSellAbleCount(),
                    product.getMemberPrice(), "列表页");
        }
        // The cart request body is JSON with the goods id, the product id and a quantity of 1.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goods_id", product.getGoods_id());
        params.put("number", 1);
        params.put("product_id", product.getProduct_id());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                dismissProgressDialog();
                // A state code of 200 confirms the add and broadcasts "addCarSuccess". Otherwise
                // the server message is shown, or a generic error when that message is empty.
                if (200 == data.getState_code()) {
                    ToastUtil.showToast(R.string.add_car_success);
                    EventBus.getDefault().post("addCarSuccess");
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.showToast(data.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String message) {
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败！");
            }
        });

    }

    /**
     * progress 弹框
     */
    protected void showProgressDialog(int stringId) {
        // Does nothing when no dialog exists, and skips showing when one is already visible, so
        // overlapping requests share one dialog.
        if (mDialog != null) {
            if (!mDialog.isShow()) {
                mDialog.showProgressDialog(stringId);
            }
        }

    }

    /**
     * A single dismiss closes the shared dialog, even if another request started it.
     */
    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    @Override
    public void onAddCartClick(String string, int position) {
        // Looks up the recommended item by the adapter position reported by the callback and reads
        // its goods and product ids. The string argument is not used.
        NewRecommedProductData bean = (NewRecommedProductData) productsAdapter.getDataList().get(position);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goods_id", bean.getGoods().getGoodsId());
        params.put("number", 1);
        params.put("product_id", bean.getProduct().getProductId());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                dismissProgressDialog();
                if (200 == data.getState_code()) {
                    ToastUtil.showToast(R.string.add_car_success);
                    EventBus.getDefault().post("addCarSuccess");
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.showToast(data.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // Unlike addShoppingCart, this also posts "event_refresh_cart" after every success
                // response, whatever its state code.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String message) {
                // A failed request shows a generic failure toast after closing the dialog.
                dismissProgressDialog();
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }
}
