/*
 * Runs a keyword product search for the shop the user has entered and shows the results in a
 * two-column grid that can be sorted, refreshed and paged. Each search goes through initData,
 * which sends the keyword, sort order and page number with the shop's id, city, delivery type and
 * location, then either replaces or extends the adapter's items. A second list of recommended
 * goods, under a header that suggests other keywords, is loaded by getRecommendProduct and kept in
 * footItems. The fields keyword, orderBy and pageNum are shared by the search box, the sort
 * controls, the pull-to-refresh view and onNewIntent, so every one of these sets them before
 * calling initData. Adding to the cart from either list posts the same request, then refreshes the
 * cart badge through getCartCount and posts a cart refresh event on the default EventBus.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.databinding.ActivityProductListBinding;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.ProductListAdapter;
import com.bellaza.ole.shopping.adapter.SearchResultRecommendProductListAdapter;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.shopping.model.SearchHistoryData;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the search bar and as the item listener of ProductListAdapter, so
 * grid taps and add-to-cart taps come back to onItemClick and onAddShoppingCart.
 */
public class ProductListActivity extends BaseAppCompatActivity<ActivityProductListBinding> implements ProductListAdapter.OnItemTouchListener<Product>, View.OnClickListener {

    /**
     * Search text sent with every initData request; it is replaced by the typed text on an editor
     * action and by the "param0" extra in onCreate and onNewIntent.
     */
    private String keyword = "";
    private String mid = "";
    /**
     * Sort key sent to the search request: one of SCORE_DESC, VOLUME_DESC, PRICE_ASC or
     * PRICE_DESC, set by the tab listener and by the three sort buttons.
     */
    private String orderBy = "SCORE_DESC";
    /**
     * One-based page of the search; 1 makes initData replace the list and anything larger makes it
     * append.
     */
    private int pageNum = 1;
    private ProductListAdapter mAdapter;
    private boolean isHistoryKeyword = false;//是否为历史搜索记录
    private boolean isHotKeyword = true;//是否为热门搜索

    private final String pageName = "pageview_searchproduct";
    private Product bean;
    private HotGoodsResponse.HotGoodsBean beans;
    /**
     * Holds the Product objects built from the latest search response before they are handed to
     * the adapter; a new list is made for each response.
     */
    private List mSearch;
    /**
     * Which of the total, sales and price buttons is highlighted (0, 1 or 2); switchTab reads it
     * to colour the buttons.
     */
    private int currentTab = 0;
    /**
     * Counts price button clicks while the price button stays selected; its value mod 3 picks both
     * the arrow icon and the price order.
     */
    private int priceSort = 1;
    /**
     * Other keywords offered under the empty-result header; setSearch replaces null with an empty
     * list.
     */
    private ArrayList<String> searchKeys;
    private View headView;//搜索无结果时候的推荐列表头部
    /**
     * Recommended goods built in getRecommendProduct; the add-to-cart callback reads this list by
     * the position it is given, so its order must match the list given to the recommend adapter.
     */
    private List<HotGoodsResponse.HotGoodsBean> footItems = new ArrayList<>();
    private SearchResultRecommendProductListAdapter searchReusltRecommendProductListAdapter;//搜索无结果时候的推荐列表
    /**
     * Hint for the search box, read from the "key" extra, which instance does not set.
     */
    private String key;

    /**
     * Starts this screen with the keyword, mid, two search-source flags and the list of other
     * keywords under the keys "param0" to "param4", which onCreate and onNewIntent read back.
     */
    public static void instance(Context context, String keyword, String mid, boolean
            isHistoryKeyword, boolean isHotKeyword, ArrayList<String> list) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("param0", keyword);
        intent.putExtra("param1", mid);
        intent.putExtra("param2", isHistoryKeyword);
        intent.putExtra("param3", isHotKeyword);
        intent.putExtra("param4", list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing boolean extra reads as false, so isHotKeyword ends up false unless the caller
        // passed true, whatever its field default was.
        keyword = getIntent().getStringExtra("param0");
        mid = getIntent().getStringExtra("param1");
        isHistoryKeyword = getIntent().getBooleanExtra("param2", false);
        isHotKeyword = getIntent().getBooleanExtra("param3", false);
        searchKeys = getIntent().getStringArrayListExtra("param4");
        // Reports the search and whether it came from history or the hot list before any result
        // has loaded.
        UmengEventUtils.searchButtonClick(keyword, isHistoryKeyword, isHotKeyword);
        key = getIntent().getStringExtra("key");
        // initView must come first because initData's callbacks update the adapter and views that
        // initView creates.
        initView();
        initData();

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));


        // The header is inflated with a null parent, so its layout params are set by hand on the
        // next line to fill the width and wrap its height.
        headView = LayoutInflater.from(this).inflate(R.layout.search_empty_result_head_layout, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is handed to the recommend adapter here, which is why setSearch, which looks
        // up views inside headView, is only called after this point.
        searchReusltRecommendProductListAdapter = new SearchResultRecommendProductListAdapter(this, headView);
        searchReusltRecommendProductListAdapter.setCallBack(new SearchRecommendCallBack() {
            @Override
            public void onAddCartClick(String toString, int position) {
                // Builds the same add-to-cart body as addShoppingCart, one unit of the chosen
                // recommended goods; unlike addShoppingCart there is no login or bound-card check
                // before it is sent.
                Map<String, Object> params = new HashMap<>();
                params.put("goods_id", footItems.get(position).getGoods_id());
                params.put("number", 1);
                params.put("product_id", footItems.get(position).getProduct_id());
                ServiceManger
                        .getInstance()
                        .newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(NewProductInfoResponseData data) {
                                dismissProgressDialog();
                                // State code 200 means the item was added; any other code shows
                                // the server message, or a generic server error text when the
                                // message is empty.
                                if (200 == data.getState_code()) {
                                    ToastUtil.showToast(R.string.add_car_success);
                                    getCartCount();
                                } else {
                                    if (!TextUtils.isEmpty(data.getMessage())) {
                                        ToastUtil.showToast(data.getMessage());
                                    } else {
                                        ToastUtil.showToast("服务器异常！");
                                    }

                                }
                                // Posted after every successful response, whatever its state code,
                                // so other screens reload their cart.
                                EventBus.getDefault().post("event_refresh_cart");
                            }

                            @Override
                            public void onFailed(String error) {
                                dismissProgressDialog();
                                ToastUtil.showToast("加入购物车失败");
                            }
                        });
            }
        });
        mViewDataBinding.rlRecommend.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.rlRecommend.setAdapter(searchReusltRecommendProductListAdapter);
        getRecommendProduct();
        setSearch();


    }

    /**
     * Fills the header shown when a search finds nothing: without other keywords only a plain
     * sorry text shows, otherwise the suggestion row appears with up to three keywords.
     */
    private void setSearch() {
        TextView tx_desc = headView.findViewById(R.id.tx_desc);
        LinearLayout ll_other = headView.findViewById(R.id.ll_other);
        LinearLayout ll_search_key = headView.findViewById(R.id.ll_search_key);
        // Old suggestion views are removed first because onNewIntent calls this again for a new
        // search.
        ll_search_key.removeAllViews();
        if (searchKeys == null) {
            searchKeys = new ArrayList<>();
        }
        if (searchKeys.size() == 0) {
            ll_other.setVisibility(View.GONE);
            tx_desc.setText("抱歉，没找到商品");
        } else {
            ll_other.setVisibility(View.VISIBLE);
            tx_desc.setText("抱歉，没找到商品， 请试试其他的关键词");
        }
        // The limit counts views already added, and keywords equal to the current search are
        // skipped without counting; with keys [a, b, kw, c, d] and keyword kw, the row shows a, b
        // and c.
        for (int i = 0; i < searchKeys.size(); i++) {
            if (ll_search_key.getChildCount() < 3) {
                if (keyword.equals(searchKeys.get(i))) {
                    continue;
                }
                View view = LayoutInflater.from(this).inflate(R.layout.seach_key_item_layout, null);
                LinearLayout ll_search_bg = view.findViewById(R.id.ll_search_bg);
                TextView tx_search_key = view.findViewById(R.id.tx_search_key);
                tx_search_key.setText(searchKeys.get(i));
                ll_search_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ll_search_key.addView(view);
            }

        }

    }


    /**
     * Runs when this activity is brought back with a new intent; the new keyword, mid and keyword
     * list replace the old ones, while the history and hot flags and the hint keep their earlier
     * values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        keyword = intent.getStringExtra("param0");
        mid = intent.getStringExtra("param1");
        searchKeys = intent.getStringArrayListExtra("param4");
        // Going back to page 1 makes the new search replace the old results instead of being
        // appended to them.
        pageNum = 1;
        mViewDataBinding.searchBar.searchEt.setText(keyword);
        showProgressDialog("加载中...", null);
        initData();
        getRecommendProduct();
        setSearch();
    }


    /**
     * Reloads the recommended goods for the entered shop and rebuilds footItems from the response.
     */
    private void getRecommendProduct() {
        // Joins the current user's search history into one comma-separated string; for entries
        // "milk" and "tea" the builder gives "milk,tea," and the trailing comma is then cut to
        // leave "milk,tea".
        List<SearchHistoryData> searchHistoryDatas = SearchHistoryModel.querySearchHistory(OleCacheUtils.fetchUserId());
        StringBuilder builder = new StringBuilder();
        for (SearchHistoryData data : searchHistoryDatas) {
            builder.append(data.getText()).append(",");
        }
        String keywordsHist = builder.toString();
        // An empty history leaves the string empty, and the guard keeps substring from being
        // called with an end index of -1.
        if (!TextUtils.isEmpty(keywordsHist)) {
            keywordsHist = keywordsHist.substring(0, keywordsHist.length() - 1);
        }

        ServiceManger
                .getInstance()
                .getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(),
                        BaseApplication.getInstance().fetchEnterShopCityId(),
                        BaseApplication.getInstance().fetchEnterShopAppointType(),
                        BaseApplication.getInstance().fetchEnterShopLongitude(),
                        BaseApplication.getInstance().fetchEnterShopLatitude(),
                        new BaseRequestCallback<NewRecommedProductResponseData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(NewRecommedProductResponseData data) {
                                // Return code "00000" marks a good response; any other code or a
                                // failure leaves the old recommendations on screen.
                                if (data != null && "00000".equals(data.getReturncode())) {
                                    if (data.getData() != null) {

                                        // Cleared only once a good response has arrived, so a
                                        // failed reload keeps the previous items.
                                        footItems.clear();
                                        for (int j = 0; j < data.getData().getProducts().size(); j++) {
                                            // Entries without a product are skipped, so footItems
                                            // can be shorter than the server list and its indexes
                                            // need not match the server's.
                                            if (data.getData().getProducts().get(j).getProduct() == null) {
                                                continue;
                                            }
                                            beans = new HotGoodsResponse.HotGoodsBean();
                                            if (data.getData().getProducts().get(j).getProduct() != null) {
                                                if (data.getData().getProducts().get(j).getProduct().getImages() != null) {
                                                    if (data.getData().getProducts().get(j).getProduct().getImages().size() > 0) {
                                                        beans.setImgUrl(data.getData().getProducts().get(j).getProduct().getImages().get(0));
                                                    }
                                                }
                                            }
                                            beans.setName(data.getData().getProducts().get(j).getProduct().getName());
                                            // Prices are turned into strings by appending an empty
                                            // string; the plain price goes to the market price and
                                            // the sale price to the member price.
                                            beans.setMarketPrice(data.getData().getProducts().get(j).getGoods().getPrice() + "");
                                            beans.setMemberPrice(data.getData().getProducts().get(j).getGoods().getSalePrice() + "");
                                            beans.setSellableCount(data.getData().getProducts().get(j).getGoods().getStock());
                                            beans.setId(data.getData().getProducts().get(j).getProduct().getSpuCode());
                                            beans.setProduct_id(data.getData().getProducts().get(j).getProduct().getProductId());
                                            beans.setGoods_id(data.getData().getProducts().get(j).getGoods().getGoodsId());
                                            beans.setTag(data.getData().getProducts().get(j).getProduct().getTagImage());
                                            beans.setPromotionRuleNameList(data.getData().getProducts().get(j).getGoods().getPromotionTags());
                                            // Maps the delivery tag to the value the item layout
                                            // uses: CITY_DELIVERY becomes cityDistribution,
                                            // FAST_DELIVERY becomes velocity and any other tag
                                            // becomes empty.
                                            if (data.getData().getProducts().get(j).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                beans.setDisProperCheckBoxGroup("cityDistribution");
                                            } else if (data.getData().getProducts().get(j).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                beans.setDisProperCheckBoxGroup("velocity");
                                            } else {
                                                beans.setDisProperCheckBoxGroup("");
                                            }
                                            footItems.add(beans);
                                        }
                                        searchReusltRecommendProductListAdapter.setList(footItems);

                                    }
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                            }
                        });

    }

    /**
     * Handles the cart button in the search bar and the cancel view; a click on any other view
     * registered with this listener matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.search_cancel:
                finish();
                break;
        }
    }

    private void initView() {
        initSearchView();
        initTab();
        initRecyclerView();
    }

    /**
     * Hides the search line and shows key as the hint; when key is not empty the box takes focus
     * and the soft keyboard is asked to be always visible.
     */
    private void initSearchView() {
        mViewDataBinding.searchBar.searchLine.setVisibility(View.GONE);
        mViewDataBinding.searchBar.searchEt.setOnClickListener(this);
        mViewDataBinding.searchBar.searchEt.setHint(key);
        mViewDataBinding.searchBar.rlCart.setOnClickListener(this);
        if (!TextUtils.isEmpty(key)) {
            mViewDataBinding.searchBar.searchEt.setFocusableInTouchMode(true);
            mViewDataBinding.searchBar.searchEt.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);	//软键盘
        }
        mViewDataBinding.searchBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int acitonId, KeyEvent event) {
                //显示当前状态
                Log.i("acitonId:" + acitonId);
                //作出相应操作
                if (mViewDataBinding.searchBar.searchEt.getText().toString().trim().length() > 0) {

                    hideSoftInput();
                    pageNum = 1;
                    showProgressDialog("加载中...", null);
                    keyword = mViewDataBinding.searchBar.searchEt.getText().toString();
                    initData();
                }else {
                    // With an empty box no search is sent; the hint text, if any, is only stored
                    // in the search history.
                    if (mViewDataBinding.searchBar.searchEt.getHint() != null) {
                        SearchHistoryModel.insertHistory(mViewDataBinding.searchBar.searchEt.getHint().toString().trim());
                    }
                    hideSoftInput();
                }
                // Returning true marks the editor action as handled for every action id.
                return true;
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        // peekDecorView returns null while the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sets up two sort controls: the four tabs of the tab layout, and the total, sales and price
     * buttons above the list, which change orderBy and currentTab and colour themselves through
     * switchTab.
     */
    private void initTab() {
        TabLayout tabLayout = mViewDataBinding.productTabLayout;
        tabLayout.addTab(tabLayout.newTab().setText("综合排序"));
        tabLayout.addTab(tabLayout.newTab().setText("销量排序"));
        tabLayout.addTab(tabLayout.newTab().setText("价格最低"));
        tabLayout.addTab(tabLayout.newTab().setText("价格最高"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab sets its sort key and logs its own stats event; the default branch
                // cannot be reached by the four tabs added above and falls back to score order.
                switch (tab.getPosition()) {
                    case 0:
                        orderBy = "SCORE_DESC";
                        //点击综合排序,
                        OleStatService.onEvent(mContext, pageName, "searchproduct_click_general", "点击综合排序");
                        break;
                    case 1:
                        orderBy = "VOLUME_DESC";
                        //点击销量排序,
                        OleStatService.onEvent(mContext, pageName, "searchproduct_click_sales", "点击销量排序");
                        break;
                    case 2:
                        orderBy = "PRICE_ASC";
                        //点击价格最低,
                        OleStatService.onEvent(mContext, pageName, "searchproduct_click_lower", "点击价格最低");
                        break;
                    case 3:
                        orderBy = "PRICE_DESC";
                        //点击价格最高,
                        OleStatService.onEvent(mContext, pageName, "searchproduct_click_higher", "点击价格最高");
                        break;
                    default:
                        orderBy = "SCORE_DESC";
                        //点击一级目录最上方综合排序
                        OleStatService.onEvent(mContext, pageName, "category_click_general", "点击综合排序");
                        break;
                }

                // Changing the sort starts the list again at page 1 behind a loading dialog.
                pageNum = 1;
                showProgressDialog("加载中...", null);
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The total and sales buttons set currentTab before switchTab, so switchTab colours the
        // right button and resets priceSort to 0 for the next price click.
        mViewDataBinding.llTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                pageNum = 1;
                switchTab();
                orderBy = "SCORE_DESC";

                initData();
            }
        });
        mViewDataBinding.llXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                pageNum = 1;
                switchTab();
                orderBy = "VOLUME_DESC";

                initData();

            }
        });
        mViewDataBinding.rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking price from another button restarts the cycle at 1; each further click
                // moves it on. Traced: 1 gives the down icon and PRICE_DESC, 2 the up icon and
                // PRICE_ASC, 3 the neutral icon and PRICE_DESC, and 4 gives the down icon again.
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
     * Highlights the button given by currentTab and greys the other two; the price arrow shows
     * neutral unless price is selected, when priceSort mod 3 chooses neutral, down or up.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vTotalTag.setVisibility(View.VISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vXlTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vPriceTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 1:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vTotalTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vXlTag.setVisibility(View.VISIBLE);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vPriceTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 2:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vTotalTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vXlTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vPriceTag.setVisibility(View.VISIBLE);
                if (priceSort % 3 == 0) {
                    mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (priceSort % 3 == 1) {
                    mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 3 == 2) {
                    mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_up);
                }

                break;
            default:
        }

    }

    /**
     * Sets up the result grid with two columns and w10 spacing, and wires pull-to-refresh and
     * load-more to initData.
     */
    private void initRecyclerView() {
        // Gives the refresh container a new random view id each time the screen is created.
        mViewDataBinding.productListRecycleView.setId(new Random().nextInt());
        RecyclerView recyclerView = mViewDataBinding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        // The adapter starts with no items; the first initData response fills it with setAllItem.
        mAdapter = new ProductListAdapter(null, this);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        mViewDataBinding.productListRecycleView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh goes back to page 1, which replaces the list.
                pageNum = 1;
                initData();
            }

            @Override
            public void loadMore() {
                // The page is raised before the request; if the request fails, onFailed lowers it
                // again so the next load-more asks for the same page.
                pageNum += 1;
                initData();
            }
        });

    }

    /**
     * Opens the product detail screen; the productId extra carries the SPU code, because initData
     * stores getSpuCode through setProductId.
     */
    @Override
    public void onItemClick(Product item, int position) {
        Intent intent = new Intent(this, NewOtherProductDetailActivity.class);
        intent.putExtra("productId", item.getProductId());
        intent.putExtra("shareUserId", item.getShop_code());
        intent.putExtra("appoint_type", item.getDistributionType());
        intent.putExtra("pageFrom", getString(R.string.event_entrance_product_list));
        startActivity(intent);
        UmengEventUtils.searchResultClick(keyword, position, item.getName(), item.getProductId());
    }

    @Override
    public void onAddShoppingCart(Product item, int position) {
        addShoppingCart(item);
    }

    /**
     * Requests one page of 20 results for keyword in orderBy order at pageNum, for the shop, city,
     * delivery type and location kept by BaseApplication.
     */
    private void initData() {
        ServiceManger.getInstance()
                .getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                        BaseApplication.getInstance().fetchEnterShopCityId(),
                        BaseApplication.getInstance().fetchEnterShopAppointType(),
                        BaseApplication.getInstance().fetchEnterShopLongitude(),
                        BaseApplication.getInstance().fetchEnterShopLatitude(),
                        pageNum, 20, orderBy, keyword, "", "",
                        new BaseRequestCallback<NewSearchProductListResponseData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(NewSearchProductListResponseData data) {
                                // Only return code "00000" with non-null data updates the list.
                                // Any other successful response leaves the list as it was. The
                                // progress dialog and the refresh indicators are still closed in
                                // onEnd.
                                if (data != null && "00000".equals(data.getReturncode())) {
                                    if (data.getData() != null) {

                                        mSearch = new ArrayList();
                                        // Each item is turned into a Product with the first image,
                                        // the name, both prices as strings, the SPU code, product
                                        // and goods ids, promotion tags and a delivery type mapped
                                        // as in getRecommendProduct.
                                        for (int i = 0; i < data.getData().getItems().size(); i++) {
                                            bean = new Product();
                                            if (data.getData().getItems().get(i).getProduct().getImages() != null
                                                    && data.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                                bean.setProductImage(data.getData().getItems().get(i).getProduct().getImages().get(0));
                                            }
                                            bean.setName(data.getData().getItems().get(i).getProduct().getName());
                                            bean.setMarketPrice(data.getData().getItems().get(i).getGoods().getPrice() + "");
                                            bean.setMemberPrice(data.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                            bean.setProductId(data.getData().getItems().get(i).getProduct().getSpuCode());
                                            bean.setProduct_id(data.getData().getItems().get(i).getProduct().getProductId());
                                            bean.setGoods_id(data.getData().getItems().get(i).getGoods().getGoodsId());
                                            bean.setPromotionRuleNameList(data.getData().getItems().get(i).getGoods().getPromotionTags());
                                            if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                bean.setDistributionType("cityDistribution");
                                            } else if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                bean.setDistributionType("velocity");
                                            } else {
                                                bean.setDistributionType("");
                                            }

                                            mSearch.add(bean);

                                        }
                                        // Page 1 replaces the adapter's items and later pages are
                                        // appended; for example a load-more that turned pageNum
                                        // into 3 adds items 41 to 60 after the 40 already shown.
                                        if (pageNum == 1) {
                                            mAdapter.setAllItem(mSearch);
                                        } else {
                                            mAdapter.addAllItem(mSearch);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        mViewDataBinding.productListRecycleView.finishLoadMore();
                                        mViewDataBinding.productListRecycleView.finishRefresh();
                                        // updateView runs after the adapter changes, so an empty
                                        // first page shows the no-product tip in place of the
                                        // list.
                                        updateView();
                                        dismissProgressDialog();
                                    }
                                }
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();
                                mViewDataBinding.productListRecycleView.finishLoadMore();
                                mViewDataBinding.productListRecycleView.finishRefresh();
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFailed(String error) {
                                // A failed first page empties the list, and updateView then shows
                                // the no-product tip. A failed later page keeps the loaded results
                                // and steps pageNum back.
                                if (pageNum > 1) {
                                    pageNum -= 1;
                                } else {
                                    mAdapter.clearAllItem();
                                }
                                updateView();
                                mViewDataBinding.productListRecycleView.finishLoadMore();
                                mViewDataBinding.productListRecycleView.finishRefresh();
                                dismissProgressDialog();
                            }
                        });
    }

    /**
     * Shows the no-product tip and hides the list when the adapter is missing or has no items;
     * otherwise it shows the list and hides the tip.
     */
    private void updateView() {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            mViewDataBinding.noProductTip.setVisibility(View.VISIBLE);
            mViewDataBinding.productListRecycleView.setVisibility(View.GONE);
        } else {
            mViewDataBinding.noProductTip.setVisibility(View.GONE);
            mViewDataBinding.productListRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    /**
     * Adds one unit of the product to the cart; a user who is not logged in is sent to login, and
     * one without a bound card is stopped by MemberUtils.isBindCard, which is given the bind-card
     * prompt text.
     */
    public void addShoppingCart(final Product product) {
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }

        // 判断是否绑卡
        if (!MemberUtils.isBindCard(mContext, mContext.getString(R.string.cart_bind_card_content))) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", product.getGoods_id());
        params.put("number", 1);
        params.put("product_id", product.getProduct_id());
        ServiceManger
                .getInstance()
                .newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(NewProductInfoResponseData data) {
                        dismissProgressDialog();
                        // Only state code 200 counts as added and refreshes the badge; other codes
                        // show the server message or a generic server error.
                        if (200 == data.getState_code()) {
                            ToastUtil.showToast(R.string.add_car_success);
                            getCartCount();
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                ToastUtil.showToast(data.getMessage());
                            } else {
                                ToastUtil.showToast("服务器异常！");
                            }

                        }
                        // The cart refresh event is posted after every successful response,
                        // including ones with a non-200 code.
                        EventBus.getDefault().post("event_refresh_cart");
                    }

                    @Override
                    public void onFailed(String error) {
                        dismissProgressDialog();
                        ToastUtil.showToast("加入购物车失败！");
                    }
                });
    }

    /**
     * The page timer and the cart badge are refreshed on every resume, so the badge shows changes
     * made on the cart screen after returning from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OleStatService.onPageStart(this, pageName);
        getCartCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OleStatService.onPageEnd(this, pageName);
    }

    /**
     * Updates the cart badge in the search bar; it does nothing for logged-out users, leaving the
     * badge as it was.
     */
    private void getCartCount() {
        if (MemberUtils.isLogin()) {

            ServiceManger
                    .getInstance()
                    .getCar(BaseApplication.getInstance().fetchEnterShopId(),
                            BaseApplication.getInstance().fetchEnterShopCityId(),
                            BaseApplication.getInstance().fetchEnterShopAppointType(),
                            BaseApplication.getInstance().fetchEnterShopLongitude(),
                            BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onSuccess(CarResponse data) {
                                    // The badge is only made visible or hidden here and its text
                                    // is not set; a total of 0, a bad state code, missing data or
                                    // a failure all hide it.
                                    if (data != null && 200 == data.getState_code() && data.getData() != null) {
                                        if (data.getData().getTotal_count() == 0) {
                                            mViewDataBinding.searchBar.txCartNum.setVisibility(View.GONE);
                                        } else {
                                            mViewDataBinding.searchBar.txCartNum.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mViewDataBinding.searchBar.txCartNum.setVisibility(View.GONE);

                                    }

                                }

                                @Override
                                public void onFailed(String error) {
                                    mViewDataBinding.searchBar.txCartNum.setVisibility(View.GONE);

                                }
                            });
        }
    }
}
