/*
 * Shows a paged, two-column product list that is filtered by one of up to eight server-supplied
 * price ranges, a search keyword and a sort key, and lets the user add items to the cart type
 * passed in the launching intent. The filter state lives in fields (keyword, orderBy, lowPrice,
 * highPrice, pageNum, currentTab, currentPriceTab, priceSort); every handler changes these fields
 * and then calls initData, which builds the request from them and either replaces or extends the
 * adapter's items. onCreate binds the views, sets up the list, asks for the price ranges and makes
 * a first list request with empty price bounds. When the ranges arrive, the first range becomes
 * the filter and the list is loaded again. Pull to refresh goes back to page 1, load more asks for
 * the next page, and a failed later page steps pageNum back.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.preSale.model.PreSaleProductListResponseData;
import com.bellaza.ole.shopping.ProductListAdapter;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.shopping.model.ProductResponseData;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.UmengEventUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Passes itself to ProductListAdapter as the item listener, so the adapter's taps reach
 * onItemClick and its cart buttons reach onAddShoppingCart.
 */
public class CarCdActivity extends BaseActivity implements ProductListAdapter.OnItemTouchListener<Product> {
    @BindView(R.id.search_et)
    EditText search_et;
    /**
     * Sent as the keyword parameter on every list request. It starts empty and is replaced,
     * trimmed, only when the search box fires an editor action.
     */
    private String keyword = "";
    private String mid = "";
    /**
     * Always holds one of the four literals set by the sort headers: default, publishTime,
     * saleCount, priceLow or priceHigh. The request sends it as given.
     */
    private String orderBy = "default";
    /**
     * One-based page index, read by initData when it builds the request and again when the answer
     * arrives, to decide between replacing and appending. Refresh and every filter change set it
     * to 1, load more raises it, and a failed later page lowers it.
     */
    private int pageNum = 1;
    @BindView(R.id.title_back_btn)
    ImageView title_back_btn;

    /**
     * Pull-to-refresh container that wraps the grid; its refresh and load-more callbacks are set
     * in initRecyclerView.
     */
    @BindView(R.id.productListRecycleView)
    PullToRefreshLayout productListRecycleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown instead of the grid by updateView whenever the adapter holds no items.
     */
    @BindView(R.id.no_product_tip)
    ScrollView noProductTip;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tx_total)
    TextView txTotal;
    @BindView(R.id.v_total_tag)
    View vTotalTag;
    @BindView(R.id.tx_new)
    TextView txNew;
    @BindView(R.id.v_new_tag)
    View vNewTag;
    @BindView(R.id.tx_xl)
    TextView txXl;
    @BindView(R.id.v_xl_tag)
    View vXlTag;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.v_price_tag)
    View vPriceTag;
    @BindView(R.id.rl_cart)
    RelativeLayout rl_cart;
    @BindView(R.id.ll_xl)
    LinearLayout ll_xl;
    @BindView(R.id.im_price_state)
    ImageView imPriceState;

    private ProductListAdapter mAdapter;

    /**
     * Neither flag is reassigned in this class; both are passed as they are to the search-request
     * analytics event on each successful load.
     */
    private boolean isHistoryKeyword = false;
    private boolean isHotKeyword = true;
    /**
     * Page key that onResume and onPause hand to the page statistics calls, so both calls use the
     * same name.
     */
    private final String pageName = "pageview_searchproduct";

    @BindView(R.id.rl_price)
    RelativeLayout rl_price;

    /**
     * Eight clickable price tabs. Tab n selects entry n-1 of the server's amount range list, and
     * price_seleven is the seventh tab, index 6.
     */
    @BindView(R.id.price_one)
    LinearLayout price_one;
    @BindView(R.id.price_two)
    LinearLayout price_two;
    @BindView(R.id.price_three)
    LinearLayout price_three;
    @BindView(R.id.price_four)
    LinearLayout price_four;
    @BindView(R.id.price_five)
    LinearLayout price_five;
    @BindView(R.id.price_six)
    LinearLayout price_six;
    @BindView(R.id.price_seleven)
    LinearLayout price_seleven;
    @BindView(R.id.price_eight)
    LinearLayout price_eight;

    @BindView(R.id.ll_new)
    LinearLayout ll_new;

    /**
     * Labels of the eight price tabs. They are filled from the range strings and coloured by
     * switchPriceTab.
     */
    @BindView(R.id.price_one_total)
    TextView price_one_total;
    @BindView(R.id.price_two_new)
    TextView price_two_new;
    @BindView(R.id.price_three_xl)
    TextView price_three_xl;
    @BindView(R.id.price_four_new)
    TextView price_four_new;
    @BindView(R.id.price_five_new)
    TextView price_five_new;
    @BindView(R.id.price_six_xl)
    TextView price_six_xl;
    @BindView(R.id.price_seleven_xl)
    TextView price_seleven_xl;
    @BindView(R.id.price_eight_xl)
    TextView price_eight_xl;

    /**
     * Underline markers of the price tabs. switchPriceTab shows one of them and sets the other
     * seven to INVISIBLE, which keeps their space in the layout.
     */
    @BindView(R.id.price_one_total_tag)
    View price_one_total_tag;
    @BindView(R.id.price_two_new_tag)
    View price_two_new_tag;
    @BindView(R.id.price_three_xl_tag)
    View price_three_xl_tag;
    @BindView(R.id.price_four_new_tag)
    View price_four_new_tag;
    @BindView(R.id.price_five_new_tag)
    View price_five_new_tag;
    @BindView(R.id.price_six_xl_tag)
    View price_six_xl_tag;
    @BindView(R.id.price_seleven_xl_tag)
    View price_seleven_xl_tag;
    @BindView(R.id.price_eight_xl_tag)
    View price_eight_xl_tag;
    /**
     * Price range answer kept for the tab click handlers. It stays null until the range request
     * succeeds, and every price tab click returns early while it is null.
     */
    private PreSaleProductListResponseData datas;

    /**
     * Selected sort header: 0 default, 1 newest, 2 sales, 3 price. switchTab reads it to pick the
     * highlighted header.
     */
    private int currentTab = 0;
    /**
     * Index of the selected price tab, 0 to 7, matching the entry of the amount range list whose
     * bounds are in lowPrice and highPrice.
     */
    private int currentPriceTab = 0;
    /**
     * Both bounds are empty strings until the ranges arrive, so the first initData from onCreate
     * sends empty lowPrice and highPrice.
     */
    private String lowPrice = "";
    private String highPrice = "";
    /**
     * Reread from the intent extra cartType before each list and cart request. It is null when the
     * extra is absent, and that null goes into the parameter map.
     */
    private String cartType;

    /**
     * Highlights the price tab at currentPriceTab with colour c_AB6E1F and its marker, and resets
     * the other seven to c_222222 with hidden markers. Each case sets all sixteen views, so the
     * result does not depend on the previous selection. A value outside 0 to 7 matches no case and
     * leaves every tab as it was.
     */
    private void switchPriceTab() {
        switch (currentPriceTab) {
            // Case k highlights tab k+1. For example, case 0 highlights price_one_total, and case
            // 6 highlights price_seleven_xl.
            case 0:
                price_one_total.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_one_total_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 1:
                price_two_new.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_two_new_tag.setVisibility(View.VISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 2:
                price_three_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_three_xl_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 3:
                price_four_new.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_four_new_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 4:
                price_five_new.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_five_new_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 5:
                price_six_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_six_xl_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 6:
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_seleven_xl_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_eight_xl_tag.setVisibility(View.INVISIBLE);
                break;
            case 7:
                price_eight_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                price_eight_xl_tag.setVisibility(View.VISIBLE);
                price_two_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_two_new_tag.setVisibility(View.INVISIBLE);
                price_one_total.setTextColor(getResources().getColor(R.color.c_222222));
                price_one_total_tag.setVisibility(View.INVISIBLE);
                price_three_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_three_xl_tag.setVisibility(View.INVISIBLE);
                price_four_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_four_new_tag.setVisibility(View.INVISIBLE);
                price_five_new.setTextColor(getResources().getColor(R.color.c_222222));
                price_five_new_tag.setVisibility(View.INVISIBLE);
                price_six_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_six_xl_tag.setVisibility(View.INVISIBLE);
                price_seleven_xl.setTextColor(getResources().getColor(R.color.c_222222));
                price_seleven_xl_tag.setVisibility(View.INVISIBLE);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initView and the listener setup dereference the
        // @BindView fields, which are null before ButterKnife.bind runs.
        ButterKnife.bind(this);
        initView();
        // The range request and the first list request are both started here and run at the same
        // time. The range answer can arrive later and then triggers a second list load with the
        // first range's bounds.
        getPieceTogetherAmountRange();
        initData();
        // Listeners are attached after the requests start. Taps made before the range answer has
        // arrived find datas null and do nothing.
        initLister();
    }

    /**
     * Loads the price ranges that feed the eight price tabs. Only the first range becomes the
     * active filter here, and the product list is then reloaded from page 1, since the first
     * initData() from onCreate may already be under way with empty lowPrice and highPrice.
     */
    private void getPieceTogetherAmountRange() {
        // The range request sends channel APP in upper case, while initData sends app in lower
        // case; each value goes to its own endpoint as written.
        Map<String, String> mParameter = new HashMap<>();
        mParameter.put("channel", "APP");
        ServiceManger.getInstance().getPieceTogetherAmountRange(mParameter,
                new BaseRequestCallback<PreSaleProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class's addDisposable, the same way
                        // every request in this class does.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PreSaleProductListResponseData datas) {
                        // The answer is dropped on a null body, a return code other than the
                        // success literal, null RETURN_DATA or an empty range list. In that case
                        // datas stays null and the price tabs stay inert.
                        if (datas == null || !datas.getRETURN_CODE().equals("S0A00000")
                                || datas.getRETURN_DATA() == null
                                || datas.getRETURN_DATA().getAmountRangeList().size() <= 0) {
                            return;
                        }
                        // Stored before the labels are filled, so that the tab click handlers can
                        // look up any range by index from now on.
                        CarCdActivity.this.datas = datas;

                        // Entry 0 becomes the active filter, which matches currentPriceTab's
                        // starting value of 0 and the first tab's label.
                        lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(0).getAmountRangeStart();
                        highPrice = datas.getRETURN_DATA().getAmountRangeList().get(0).getAmountRangeEnd();
                        // Resetting to page 1 makes the reload replace the current items instead
                        // of appending to them.
                        pageNum = 1;
                        initData();

                        price_one_total.setText(datas.getRETURN_DATA().getAmountRangeList().get(0).getAmountRangeStr());


                        // Labels are filled for list entries 1 to size-1. Tabs two to eight are
                        // made visible only when the list has at least that many entries. A list
                        // with one entry, or with more than eight, falls through with only the
                        // first label set.
                        price_two.setVisibility(datas.getRETURN_DATA().getAmountRangeList().size() > 1 ? View.VISIBLE : View.GONE);
                        price_three.setVisibility(datas.getRETURN_DATA().getAmountRangeList().size() > 2 ? View.VISIBLE : View.GONE);
                        price_four.setVisibility(datas.getRETURN_DATA().getAmountRangeList().size() > 3 ? View.VISIBLE : View.GONE);
                        // For example, a list of five entries takes case 5: labels two to five are
                        // set and price_five is shown here, while tabs two to four were already
                        // made visible above.
                        switch (datas.getRETURN_DATA().getAmountRangeList().size()) {

                            case 2:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                break;
                            case 3:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                price_three_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStr());
                                break;
                            case 4:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                price_three_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStr());
                                price_four_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeStr());
                                break;
                            case 5:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                price_three_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStr());
                                // Tabs five to eight are only ever made visible inside this
                                // switch, never hidden again, so their starting visibility comes
                                // from the layout.
                                price_five.setVisibility(View.VISIBLE);
                                price_four_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeStr());
                                price_five_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(4).getAmountRangeStr());
                                break;
                            case 6:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                price_three_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStr());
                                price_five.setVisibility(View.VISIBLE);
                                price_six.setVisibility(View.VISIBLE);
                                price_four_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeStr());
                                price_five_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(4).getAmountRangeStr());
                                price_six_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(5).getAmountRangeStr());
                                break;
                            case 7:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                price_three_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStr());
                                price_five.setVisibility(View.VISIBLE);
                                price_six.setVisibility(View.VISIBLE);
                                price_seleven.setVisibility(View.VISIBLE);
                                price_four_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeStr());
                                price_five_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(4).getAmountRangeStr());
                                price_six_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(5).getAmountRangeStr());
                                price_seleven_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(6).getAmountRangeStr());
                                break;
                            case 8:
                                price_two_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStr());
                                price_three_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStr());
                                price_five.setVisibility(View.VISIBLE);
                                price_six.setVisibility(View.VISIBLE);
                                price_seleven.setVisibility(View.VISIBLE);
                                price_eight.setVisibility(View.VISIBLE);
                                price_four_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeStr());
                                price_five_new.setText(datas.getRETURN_DATA().getAmountRangeList().get(4).getAmountRangeStr());
                                price_six_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(5).getAmountRangeStr());
                                price_seleven_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(6).getAmountRangeStr());
                                price_eight_xl.setText(datas.getRETURN_DATA().getAmountRangeList().get(7).getAmountRangeStr());
                                break;

                        }
                    }

                    // Range failures and the end signal are ignored; the screen keeps its empty
                    // price bounds and the list from the first request.
                    @Override
                    public void onEnd() {

                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });

    }

    /**
     * Wires every tap target. Each filter or sort change resets pageNum to 1 before calling
     * initData, so the new answer replaces the list instead of being added to it.
     */
    private void initLister() {
        rl_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the cart screen and leaves this screen on the back stack.
                Intent intent = new Intent(CarCdActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });
        title_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CarCdActivity.this.finish();
            }
        });
        // Any editor action, whatever its actionId, starts a search; returning true consumes the
        // event.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The trimmed text becomes the keyword even when it is empty, so an empty search
                // box clears the keyword filter.
                keyword = search_et.getText().toString().trim();
                pageNum = 1;
                // The keyboard is hidden before the request starts, so the progress dialog and the
                // results are not covered.
                hideSoftInput();
                initData();
                return true;
            }
        });

        // Every price tab handler follows the same order: it checks datas, stores the tab index,
        // resets the page, copies the range bounds, refreshes the tab colours and reloads.
        price_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (datas == null) {
                    return;
                }
                currentPriceTab = 0;
                pageNum = 1;
                // The bounds are copied as strings from the range entry and sent to the list
                // request unchanged.
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(0).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(0).getAmountRangeEnd();
                // switchPriceTab reads currentPriceTab, so the index has to be assigned before it
                // is called.
                switchPriceTab();
                initData();
            }
        });

        // Second tab, index 1 of the amount range list. The remaining handlers repeat this pattern
        // with indexes 2 to 7.
        price_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 1;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(1).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        price_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 2;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(2).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        price_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 3;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(3).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        price_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 4;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(4).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(4).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        price_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 5;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(5).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(5).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        // This listener belongs to the seventh tab, so it uses index 6 of the range list.
        price_seleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 6;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(6).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(6).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        // Eighth tab, index 7. It becomes visible only when the range list has exactly eight
        // entries.
        price_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (datas == null) {
                    return;
                }
                currentPriceTab = 7;
                pageNum = 1;
                lowPrice = datas.getRETURN_DATA().getAmountRangeList().get(7).getAmountRangeStart();
                highPrice = datas.getRETURN_DATA().getAmountRangeList().get(7).getAmountRangeEnd();
                switchPriceTab();
                initData();
            }
        });

        // Each sort header sets the tab, then refreshes the header look, then sets orderBy, and
        // then reloads from page 1. The price filter and keyword are kept, and only the sort key
        // changes.
        llTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                pageNum = 1;
                switchTab();
                // The literal default is sent as the orderBy value.
                orderBy = "default";
                initData();
            }
        });

        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                pageNum = 1;
                switchTab();
                // Newest-first sort key sent to the server.
                orderBy = "publishTime";
                initData();
            }
        });
        // Sales sort. switchTab in case 2 also resets priceSort to 0.
        ll_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 2;
                pageNum = 1;
                switchTab();
                orderBy = "saleCount";
                initData();
            }
        });
        // Repeated taps on the price header move priceSort through a cycle. A tap from another
        // header sets it to 1, which gives the down icon and priceLow. The next tap gives 2, the
        // up icon and priceHigh. The next gives 3, where 3 % 3 is 0, the neutral icon and
        // priceLow. Then 4 brings the down icon and priceLow again.
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTab is still the old header here, so this check tells a repeat tap from a
                // switch onto the price header.
                if (currentTab == 3) {
                    priceSort = priceSort + 1;
                } else {
                    priceSort = 1;
                }
                currentTab = 3;
                pageNum = 1;
                // switchTab has to run after priceSort is updated, because case 3 picks the price
                // arrow icon from priceSort % 3.
                switchTab();
                // Both the neutral state (remainder 0) and the first state (remainder 1) sort by
                // priceLow; only remainder 2 sorts by priceHigh.
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    orderBy = "priceLow";
                } else {
                    orderBy = "priceHigh";
                }
                initData();
            }
        });
    }

    private void initView() {
        initRecyclerView();
    }

    /**
     * Highlights the header at currentTab and dims the other three. Headers 0 to 2 also reset the
     * price arrow to the neutral icon and set priceSort to 0, so a later price tap starts its
     * cycle again at 1.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                txTotal.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                vTotalTag.setVisibility(View.VISIBLE);
                txNew.setTextColor(getResources().getColor(R.color.c_222222));
                vNewTag.setVisibility(View.INVISIBLE);
                txXl.setTextColor(getResources().getColor(R.color.c_222222));
                vXlTag.setVisibility(View.INVISIBLE);
                txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                vPriceTag.setVisibility(View.INVISIBLE);
                imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 1:
                txNew.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                vNewTag.setVisibility(View.VISIBLE);
                txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                vTotalTag.setVisibility(View.INVISIBLE);
                txXl.setTextColor(getResources().getColor(R.color.c_222222));
                vXlTag.setVisibility(View.INVISIBLE);
                txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                vPriceTag.setVisibility(View.INVISIBLE);
                imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;

                break;
            case 2:
                txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                vTotalTag.setVisibility(View.INVISIBLE);
                txNew.setTextColor(getResources().getColor(R.color.c_222222));
                vNewTag.setVisibility(View.INVISIBLE);
                txXl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                vXlTag.setVisibility(View.VISIBLE);
                txPrice.setTextColor(getResources().getColor(R.color.c_222222));
                vPriceTag.setVisibility(View.INVISIBLE);
                imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;

                break;
            case 3:
                txTotal.setTextColor(getResources().getColor(R.color.c_222222));
                vTotalTag.setVisibility(View.INVISIBLE);
                txNew.setTextColor(getResources().getColor(R.color.c_222222));
                vNewTag.setVisibility(View.INVISIBLE);
                txXl.setTextColor(getResources().getColor(R.color.c_222222));
                vXlTag.setVisibility(View.INVISIBLE);
                txPrice.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                vPriceTag.setVisibility(View.VISIBLE);
                // For example, priceSort 5 gives remainder 2 and shows icon_price_up, which
                // matches the priceHigh order that the click handler chooses for the same
                // remainder.
                if (priceSort % 3 == 0) {
                    imPriceState.setBackgroundResource(R.mipmap.icon_price_bz);
                } else if (priceSort % 3 == 1) {
                    imPriceState.setBackgroundResource(R.mipmap.icon_price_down);
                } else if (priceSort % 3 == 2) {
                    imPriceState.setBackgroundResource(R.mipmap.icon_price_up);
                }
                break;

        }
    }

    private void initRecyclerView() {
        // Replaces the container's view id with a random int each time this runs; code that looks
        // the container up by R.id.productListRecycleView after this will not find it.
        productListRecycleView.setId(new Random().nextInt());

        // Two-column grid, and the spacing decoration below uses the same span count of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        // The adapter starts without items; initData fills it through setAllItem or addAllItem
        // once the first page arrives.
        mAdapter = new ProductListAdapter(null, this);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        // Both callbacks reuse initData with the current filters, so a refresh or load more keeps
        // the keyword, price range and sort.
        productListRecycleView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void loadMore() {
                // The page is raised before the request; if that request fails, onFailed lowers it
                // again so the next load more asks for the same page.
                pageNum++;
                initData();
            }
        });
    }

    /**
     * Position in the price sort cycle. The rl_price handler and switchTab case 3 read it modulo
     * 3, and switchTab for the other headers resets it to 0.
     */
    private int priceSort = 1;

    @Override
    public void onItemClick(Product shoppingMallProduct, int index) {
        // The detail screen receives the product id and an entry-point string from resources under
        // the key pageFrom.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("productId", shoppingMallProduct.getProductId());
        intent.putExtra("pageFrom", getString(R.string.event_entrance_product_list));
        startActivity(intent);
        //商品列表点击事件
        UmengEventUtils.searchResultClick(keyword, index, shoppingMallProduct.getName(), shoppingMallProduct.getProductId());
    }

    @Override
    public void onAddShoppingCart(Product shoppingMallProduct, int index) {
        // Delegates straight to addShoppingCart, and the index is not used.
        addShoppingCart(shoppingMallProduct);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cd;
    }

    /**
     * Builds the list request from the current filter fields and sends it. It shows a progress
     * dialog that both callbacks dismiss, so every call ends with the dialog closed.
     */
    private void initData() {
        showProgressDialog("加载中...", null);
        /*获取购物车类型*/
        cartType = getIntent().getStringExtra("cartType");

        Map<String, String> mParameter = new HashMap<>();
        mParameter.put("lowPrice", lowPrice);
        mParameter.put("highPrice", highPrice);
        // Page size is fixed at 20, and pageNum selects which block of 20 the server returns.
        mParameter.put("limit", "20");
        mParameter.put("pageNum", String.valueOf(pageNum));
        mParameter.put("orderBy", orderBy);
        mParameter.put("cartType", cartType);
        mParameter.put("channel", "app");
        mParameter.put("keyword", keyword);

        // The answer is handled against the field values at arrival time, so pageNum then decides
        // whether the items replace the list or are appended to it.
        ServiceManger.getInstance().getItemListByPieceTogether(mParameter, new BaseRequestCallback<ProductResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ProductResponseData datas) {
                if (datas == null || !"S0A00000".equals(datas.getRETURN_CODE())
                        || datas.getRETURN_DATA() == null) {
                    // Any non-success answer goes through onFailed. A failed later page keeps the
                    // pages already loaded and steps pageNum back.
                    onFailed(datas != null ? datas.getRETURN_DESC() : "");
                    return;
                }
                // Page 1 replaces the adapter contents, and any later page is appended to them.
                List<Product> products = datas.getRETURN_DATA().getProducts();
                if (pageNum == 1) {
                    mAdapter.setAllItem(products);
                } else {
                    mAdapter.addAllItem(products);
                }
                // Both pull states are closed whichever gesture started the load, and a load with
                // neither gesture open just finishes them.
                productListRecycleView.finishLoadMore();
                productListRecycleView.finishRefresh();
                // Run after the adapter changes, so the empty tip and the grid reflect the new
                // item count.
                updateView();

                dismissProgressDialog();
                //搜索请求数据成功，埋点统计
                UmengEventUtils.searchRequest(keyword, isHistoryKeyword, isHotKeyword, datas.getRETURN_DATA().getTotal());
            }

            // Both the error path and the non-success path end here. A first page empties the
            // list, a later page keeps it and steps pageNum back, the empty tip is updated, both
            // pull states are closed and the progress dialog is dismissed.
            @Override
            public void onFailed(String errorMsg) {
                if (pageNum > 1) {
                    pageNum--;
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
     * 根据数据 更新view
     */
    private void updateView() {
        // A null adapter or zero items shows the no-product tip and hides the grid; otherwise the
        // two swap. Each call sets both views, so their state never depends on the previous call.
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            noProductTip.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noProductTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports an add-to-cart analytics event for the product, then asks the server to add one unit
     * of it with an empty skuId to the intent's cart type.
     */
    private void addShoppingCart(Product product) {

        if (product != null) {
            //加入购物车点击购买
            String promotionName = "";
            // Only the first promotion rule name is reported; with a null or empty list the
            // promotion name stays the empty string.
            if (product.getPromotionRuleNameList() != null && product.getPromotionRuleNameList().size() > 0) {
                promotionName = product.getPromotionRuleNameList().get(0);
            }
            UmengEventUtils.addToShoppingCart(product.getProductId(), product.getName(),
                    promotionName, product.getSellAbleCount(),
                    product.getMemberPrice(), "列表页");
        }

        /*获取购物车类型*/
        cartType = getIntent().getStringExtra("cartType");

        Map<String, String> mParameter = new HashMap<>();
        mParameter.put("productId", product.getProductId());
        mParameter.put("skuId", "");
        // Always a quantity of one per tap; repeated taps send separate requests.
        mParameter.put("amount", "1");
        mParameter.put("cartType", cartType);
        ServiceManger.getInstance().getPieceTogetherAddCart(mParameter, new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                // A null body ends silently without a toast.
                if (data == null) {
                    return;
                }
                // On the success code a fixed message is shown; on any other code the server's
                // RETURN_DESC is shown as it is.
                Toast.makeText(mContext, "S0A00000".equals(data.getRETURN_CODE()) ? "加入购物车成功" : data.getRETURN_DESC(), Toast.LENGTH_SHORT).show();
            }

            // Transport failures show nothing to the user and leave the list unchanged.
            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //运营统计
        OleStatService.onPageStart(this, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //运营统计
        OleStatService.onPageEnd(this, pageName);
    }
}
