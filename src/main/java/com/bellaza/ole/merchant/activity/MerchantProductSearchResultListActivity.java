/*
 * Shows one supplier's product search results in a two-column grid, with a search bar, sort
 * controls and pull-to-refresh paging. A search starts from instance(), whose extras onCreate and
 * onNewIntent read into the keyword, flag and suggestion fields. The editor action, the sort
 * controls and the refresh listener then change keyword, orderBy or pageNum and call initData.
 * initData sends those fields as one paged request, and its callback replaces or appends the
 * adapter's items before updateView chooses between the grid and the empty tip. Item taps open
 * product detail, and the add button posts a one-unit cart entry after login and card checks.
 */
package com.bellaza.ole.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.databinding.ActivityMerchantProductListBinding;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.adapter.MerchantSearchProductListAdapter;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.merchant.model.MerchantProductSearchResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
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

public class MerchantProductSearchResultListActivity extends BaseAppCompatActivity<ActivityMerchantProductListBinding> implements MerchantSearchProductListAdapter.OnItemTouchListener<MerchantProductInfo.ResultBean>, View.OnClickListener {

    /**
     * Starts empty and is filled only by initData's callback; its item count decides what
     * updateView shows.
     */
    private MerchantSearchProductListAdapter mAdapter;

    /**
     * Page name reported to OleStatService on both resume and pause, so each page start has a
     * matching end.
     */
    private final String pageName = "pageview_searchproduct";
    private String keyword = "";
    /**
     * Sent as the "sort" request parameter; the tab listener and the four sort buttons set it
     * before they call initData.
     */
    private String orderBy = "INTEGRATION_DESC"; //INTEGRATION_DESC 综合; SHELFTIME_DESC 最新; VOLUME_DESC 销量; PRICE_DESC 降低排序; PRICE_ASC 升序
    /**
     * One-based page index; 1 means the next response replaces the list, and anything higher
     * appends to it.
     */
    private int pageNum = 1;

    /**
     * Which sort button is highlighted: 0 combined, 1 newest, 2 sales, 3 price; switchTab draws
     * from it.
     */
    private int currentTab = 0;
    private int priceSort = 1; //0无状态，1第一次点击，2第二次点击
    private int sellSort = 1;  //0无状态，1第一次点击，2第二次点击
    /**
     * Passed to UmengEventUtils with the keyword; onCreate overwrites both flags from the intent,
     * using false when an extra is missing.
     */
    private boolean isHistoryKeyword = false;
    private boolean isHotKeyword = true;

    private View headView;
    /**
     * Alternative keywords shown as chips in the empty-result header; setSearch expects a list
     * here, possibly empty.
     */
    private ArrayList<String> searchKeys;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * Starts a new search screen; the extra keys param0 to param4 must match the ones onCreate and
     * onNewIntent read.
     */
    public static void instance(Context context,String keyword,boolean isHistoryKeyword,boolean isHotKeyword,ArrayList<String> searchKeys,String supplierCode) {
        Intent intent = new Intent(context, com.bellaza.ole.merchant.activity.MerchantProductSearchResultListActivity.class);
        intent.putExtra("param0", keyword);
        intent.putExtra("param1", isHistoryKeyword);
        intent.putExtra("param2", isHotKeyword);
        intent.putExtra("param3", searchKeys);
        intent.putExtra("param4", supplierCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initView because initSearchView puts keyword into the search box
        // and setSearch reads searchKeys.
        keyword = getIntent().getStringExtra("param0");
        isHistoryKeyword = getIntent().getBooleanExtra("param1", false);
        isHotKeyword = getIntent().getBooleanExtra("param2", false);
        searchKeys = getIntent().getStringArrayListExtra("param3");
        supplierCode = getIntent().getStringExtra("param4");

        // Reports the search and where its keyword came from before the first request goes out.
        UmengEventUtils.searchButtonClick(keyword, isHistoryKeyword, isHotKeyword);
        // initView must run before initData, since initRecyclerView creates mAdapter and the
        // response callback writes into it.
        initView();
        initData();

        // Paints the status bar white; setStatusBarColor only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        // Inflated with no parent, so explicit layout params give it full width and content
        // height; setSearch reads this view, so it must exist before that call.
        headView = LayoutInflater.from(this).inflate(R.layout.search_empty_result_head_layout, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setSearch();
    }

    /**
     * Fills the empty-result header: the apology text depends on whether any keywords exist, and
     * at most three keyword chips are added, skipping the current keyword. Example: searchKeys
     * ["a","b","c","d"] with keyword "b" gives chips a, c, d; "d" is reached only because "b" was
     * skipped.
     */
    private void setSearch() {
        TextView tx_desc = headView.findViewById(R.id.tx_desc);
        LinearLayout ll_other = headView.findViewById(R.id.ll_other);
        LinearLayout ll_search_key = headView.findViewById(R.id.ll_search_key);
        // Cleared first because onNewIntent calls this again, and the old chips would otherwise
        // stay next to the new ones.
        ll_search_key.removeAllViews();
        if(searchKeys.size()==0){
            ll_other.setVisibility(View.GONE);
            tx_desc.setText("抱歉，没找到商品");
        }else{
            ll_other.setVisibility(View.VISIBLE);
            tx_desc.setText("抱歉，没找到商品， 请试试其他的关键词");
        }
        for (int i = 0; i < searchKeys.size(); i++) {
            // The cap is checked on the child count, not on i, so a skipped entry does not use up
            // one of the three slots.
            if(ll_search_key.getChildCount()<3 && !keyword.equals(searchKeys.get(i))){
                View view = LayoutInflater.from(this).inflate(R.layout.seach_key_item_layout, null);
                LinearLayout ll_search_bg = view.findViewById(R.id.ll_search_bg);
                TextView tx_search_key = view.findViewById(R.id.tx_search_key);
                tx_search_key.setText(searchKeys.get(i));

                // i is copied into a final local because the anonymous listener can only capture
                // effectively final values.
                final int index = i;
                ll_search_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the search screen for the chosen keyword with both origin flags
                        // false, keeping the same suggestion list and supplier.
                        keyword = searchKeys.get(index);
                        MerchantProductSearchResultListActivity.instance(mContext,keyword,false,false,searchKeys,supplierCode);
                    }
                });

                ll_search_key.addView(view);
            }

        }
    }

    /**
     * Reuses this instance for a new intent: only keyword and searchKeys are reread, so
     * supplierCode, the origin flags, orderBy and the highlighted sort button stay as before.
     * Paging restarts at 1 so the response replaces the list, and setSearch rebuilds the chips for
     * the new keyword.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        keyword = intent.getStringExtra("param0");
        searchKeys = intent.getStringArrayListExtra("param3");
        pageNum = 1;
        // The box is updated here because initSearchView filled it only once, in onCreate.
        mViewDataBinding.searchBar.searchEt.setText(keyword);
        showProgressDialog("加载中...", null);
        initData();
        setSearch();
    }

    /**
     * Cancel closes the screen and the cart button opens the cart; these listeners are registered
     * on the search bar views in initSearchView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.rl_cart:
                Intent intent = new Intent(this,CartActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_product_list;
    }

    /**
     * All three steps must run before initData, which uses mAdapter and the refresh view.
     */
    private void initView() {
        initSearchView();
        initTab();
        initRecyclerView();
    }

    /**
     * Puts the current keyword in the search box with the cursor at its end; the editor action
     * re-runs the search from page 1 with whatever text is typed.
     */
    private void initSearchView() {
        mViewDataBinding.searchBar.searchLine.setVisibility(View.GONE);
        mViewDataBinding.searchBar.searchEt.setOnClickListener(this);
        mViewDataBinding.searchBar.searchEt.setText(keyword);
        mViewDataBinding.searchBar.rlCart.setOnClickListener(this);

        if (!TextUtils.isEmpty(keyword)) {
            mViewDataBinding.searchBar.searchEt.setSelection(keyword.length());
        }

        mViewDataBinding.searchBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any action id, and returning true consumes it; paging restarts so the
                // new result replaces the list.
                pageNum = 1;
                showProgressDialog("加载中...", null);
                keyword = mViewDataBinding.searchBar.searchEt.getText().toString();
                initData();
                return true;
            }
        });
        mViewDataBinding.searchBar.searchCancel.setOnClickListener(this);
    }

    /**
     * Two sort controls both write orderBy: a TabLayout with four tabs, and four separate buttons
     * with their own direction counters. Only the buttons update currentTab and redraw the
     * highlight through switchTab.
     */
    private void initTab() {
        mViewDataBinding.productTabLayout.addTab(mViewDataBinding.productTabLayout.newTab().setText("综合"));
        mViewDataBinding.productTabLayout.addTab(mViewDataBinding.productTabLayout.newTab().setText("最新"));
        mViewDataBinding.productTabLayout.addTab(mViewDataBinding.productTabLayout.newTab().setText("销量"));
        mViewDataBinding.productTabLayout.addTab(mViewDataBinding.productTabLayout.newTab().setText("价格"));
        mViewDataBinding.productTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to fixed sort keys; the price tab always sends PRICE_DESC and
                // has no ascending step, and reselecting a tab does nothing because
                // onTabReselected is empty.
                switch (tab.getPosition()) {
                    case 0:
                        orderBy = "INTEGRATION_DESC";
                        break;
                    case 1:
                        orderBy = "SHELFTIME_DESC";
                        break;
                    case 2:
                        orderBy = "VOLUME_DESC";
                        break;
                    case 3:
                        orderBy = "PRICE_DESC";
                        break;
                    default:
                        orderBy = "INTEGRATION_DESC";
                        break;
                }
                // Restarts at page 1 and shows the progress dialog, which initData's callback
                // dismisses on both success and failure.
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

        // The combined and newest buttons have no direction: each click highlights the button and
        // reloads page 1, and unlike the tab listener they show no progress dialog.
        mViewDataBinding.llTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                pageNum = 1;
                switchTab();
                orderBy = "INTEGRATION_DESC";
                initData();
            }
        });

        mViewDataBinding.llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                pageNum = 1;
                switchTab();
                orderBy = "SHELFTIME_DESC";
                initData();
            }
        });

        // A repeat click on sales increments sellSort, while arriving from another button resets
        // it to 1. Trace: clicks give 1 VOLUME_DESC with the down icon, 2 VOLUME_ASC with the up
        // icon, 3 VOLUME_DESC with the neutral icon, then 4 back to the down icon, and so on.
        mViewDataBinding.rlXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == 2) {
                    sellSort++;
                } else {
                    sellSort = 1;
                }
                // currentTab and the counter are set before switchTab, which reads both to draw
                // the highlight and the icon.
                currentTab = 2;
                pageNum = 1;
                switchTab();
                if(sellSort%3 == 0 || sellSort%3 == 1) {
                    orderBy = "VOLUME_DESC";
                }else{
                    orderBy = "VOLUME_ASC";
                }
                initData();
            }
        });
        // Same cycle as the sales button, using priceSort: 1 PRICE_DESC with the down icon, 2
        // PRICE_ASC with the up icon, 3 PRICE_DESC with the neutral icon.
        mViewDataBinding.rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == 3) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 3;
                pageNum = 1;
                switchTab();
                if(priceSort%3 == 0 || priceSort%3 == 1) {
                    orderBy = "PRICE_DESC";
                }else{
                    orderBy = "PRICE_ASC";
                }
                initData();
            }
        });
    }

    /**
     * Recolors the four sort labels, shows the underline of the active one and sets the direction
     * icons from currentTab and the counters. It also resets counters: the combined and newest
     * cases zero both, the price case sets sellSort to 1, and the sales case leaves priceSort as
     * it is. A later click on sales or price coming from another button resets its own counter to
     * 1 anyway.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vTotalTag.setVisibility(View.VISIBLE);
                mViewDataBinding.txNew.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vNewTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vXlTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imXlState.setBackgroundResource(R.mipmap.icon_price_bz);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vPriceTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                sellSort = 0;
                break;
            case 1:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vTotalTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txNew.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vNewTag.setVisibility(View.VISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vXlTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imXlState.setBackgroundResource(R.mipmap.icon_price_bz);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vPriceTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                sellSort = 0;
                break;
            case 2:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vTotalTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txNew.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vNewTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vXlTag.setVisibility(View.VISIBLE);
                // The icon follows the counter mod 3: 0 neutral, 1 down, 2 up, which matches the
                // order the click listener picked.
                if (sellSort % 3 == 0)
                    mViewDataBinding.imXlState.setBackgroundResource(R.mipmap.icon_price_bz);
                else if (sellSort % 3 == 1)
                    mViewDataBinding.imXlState.setBackgroundResource(R.mipmap.icon_price_down);
                else if (sellSort % 3 == 2)
                    mViewDataBinding.imXlState.setBackgroundResource(R.mipmap.icon_price_up);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vPriceTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                break;
            case 3:
                mViewDataBinding.txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vTotalTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txNew.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vNewTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.txXl.setTextColor(getResources().getColor(R.color.c_222222));
                mViewDataBinding.vXlTag.setVisibility(View.INVISIBLE);
                mViewDataBinding.imXlState.setBackgroundResource(R.mipmap.icon_price_bz);
                mViewDataBinding.txPrice.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                mViewDataBinding.vPriceTag.setVisibility(View.VISIBLE);
                if (priceSort % 3 == 0)
                    mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                else if (priceSort % 3 == 1)
                    mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_down);
                else if (priceSort % 3 == 2)
                    mViewDataBinding.imPriceState.setBackgroundResource(R.mipmap.icon_price_up);
                sellSort = 1;
                break;
            default:

                break;
        }
    }

    private void initRecyclerView() {
        mViewDataBinding.productListRecycleView.setId((new Random()).nextInt());
        final RecyclerView recyclerView = mViewDataBinding.recyclerView;
        // Two items per row, with spacing taken from the w10 dimension.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));

        // Created with null data and this activity as the item listener; only initData's callback
        // puts items into it.
        mAdapter = new MerchantSearchProductListAdapter(null, this);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads page 1. Load-more raises pageNum before the request, and
        // initData's onFailed lowers it again if that page fails, so the next load-more asks for
        // the same page.
        mViewDataBinding.productListRecycleView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void loadMore() {
                pageNum++;
                initData();
            }
        });
    }

    @Override
    public void onItemClick(MerchantProductInfo.ResultBean product, int position) {
        // Both adapter callbacks pass on only the product's goods id.
        showProductDetail(product.getGoodsId());
    }

    @Override
    public void onAddShoppingCart(MerchantProductInfo.ResultBean product, int position) {
        addGoods(product.getGoodsId());
    }

    /**
     * Adds one unit of a product to the cart. When the user is not logged in it opens the login
     * screen and stops, and when isBindCard returns false nothing more happens here. The request
     * body is a JSON array with a single entry: goodsId, number 1, settlement 0.
     */
    public void addGoods(String goodsId) {

        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) return;

        List<Map<String, Object>> goods = new ArrayList<>();

        Map<String, Object> map2 = new HashMap<>();
        map2.put("goodsId", goodsId);
        map2.put("number", 1);
        map2.put("settlement", 0);
        goods.add(map2);
        ServiceManger.getInstance().addGoods(new Gson().toJson(goods), new BaseRequestCallback<CrvBaseResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(CrvBaseResponseData responseData) {

                // State code 0 means success; otherwise the toast shows msg, then err_msg, then a
                // fixed server-error text, whichever is first non-empty.
                if (responseData != null && responseData.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (!TextUtils.isEmpty(responseData.getMsg()))
                        ToastUtil.showToast(responseData.getMsg());
                    else if (!TextUtils.isEmpty(responseData.getErr_msg()))
                        ToastUtil.showToast(responseData.getErr_msg());
                    else ToastUtil.showToast("服务器异常！");
                }

                // The cart refresh event is posted after every response that reaches onSuccess,
                // whether or not it reported success, but not after onFailed.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String errorMsg) {

                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    public void showProductDetail(String goodId) {
        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("goodsId", goodId));
    }

    /**
     * Sends one search request built from the current supplierCode, keyword, pageNum and orderBy,
     * ten items per page. Each field is read when the call is made, so callers set them first.
     * Example: a load-more after page 1 on ascending price sends pageNum "2", pageSize "10" and
     * sort "PRICE_ASC".
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplierCode", supplierCode);
        params.put("searchWord", keyword);
        params.put("pageNum", pageNum+"");
        params.put("pageSize", "10");
        params.put("sort", orderBy);

        ServiceManger.getInstance().getMerchantGoodsSearch(params, new BaseRequestCallback<MerchantProductSearchResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the base activity through addDisposable.
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(MerchantProductSearchResponseData responseData) {
                // A response counts only with state code 0 and non-null data; anything else takes
                // the same path as a network failure, with the server message or an empty string.
                if (responseData != null && responseData.getStateCode() == 0 && responseData.getData()!=null) {

                    List<MerchantProductInfo.ResultBean> mList = responseData.getData().getResult();
                    // Page 1 replaces the adapter contents and later pages append; both refresh
                    // indicators are then finished, whichever one started the request.
                    if (pageNum == 1) {
                        mAdapter.setAllItem(mList);
                    } else {
                        mAdapter.addAllItem(mList);
                    }
                    mViewDataBinding.productListRecycleView.finishLoadMore();
                    mViewDataBinding.productListRecycleView.finishRefresh();
                    updateView();
                    dismissProgressDialog();

                    // Reports the keyword, the origin flags and the total result count as a
                    // string.
                    UmengEventUtils.searchRequest(keyword, isHistoryKeyword, isHotKeyword, responseData.getData().getTotalNum() + "");
                } else {
                    onFailed(responseData != null ? responseData.getMsg() : "");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed first page clears the list, so the empty tip appears. A failed later
                // page keeps the loaded items and steps pageNum back.
                if (pageNum > 1) {
                    pageNum--;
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
     * Shows the grid when the adapter holds at least one item and the empty tip otherwise; it runs
     * after every success and every failure.
     */
    private void updateView() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mViewDataBinding.noProductTip.setVisibility(View.GONE);
            mViewDataBinding.productListRecycleView.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.noProductTip.setVisibility(View.VISIBLE);
            mViewDataBinding.productListRecycleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing the page under pageName; onPause ends it under the same name.
        OleStatService.onPageStart(this, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OleStatService.onPageEnd(this, pageName);
    }

}
