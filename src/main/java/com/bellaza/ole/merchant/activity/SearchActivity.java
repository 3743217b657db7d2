/*
 * Hosts a search screen with two panels: an Ole panel whose pager holds two product-search pages,
 * and a merchant panel whose pager holds one merchant-result page. A search term can come from the
 * launching intent's "searchKey" extra, from the keyboard search action, or from
 * "event_search_key:" bus events. Each path stores the term in searchKey and pushes it either
 * through searchResult or straight to the merchant adapter's fragment. currentTab, set by the two
 * tab labels, picks which panel a keyboard search goes to. A cart badge is shown or hidden from a
 * cart request and refreshed on bus events.
 */
package com.bellaza.ole.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.personalcenter.adapter.MerchantSearchPageAdapter;
import com.bellaza.ole.personalcenter.adapter.OleSearchPageAdapter;
import com.bellaza.ole.personalcenter.fragment.MerchantSearchProductFragment;
import com.bellaza.ole.personalcenter.fragment.MerchantSearchResultFragment;
import com.bellaza.ole.personalcenter.fragment.OleSearchProductFragment;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.model.CarResponse;

import io.reactivex.disposables.Disposable;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.tx_cart_num)
    TextView tx_cart_num;

    @BindView(R.id.myOrder_pagerSlideTab)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab;  //标题栏
    @BindView(R.id.viewPager)
    ViewPager mViewPager;  //过渡页面（切换页面）

    @BindView(R.id.myOrder_pagerSlideTab_sj)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab_sj;  //标题栏
    @BindView(R.id.viewPager_sj)
    ViewPager viewPager_sj;  //过渡页面（商家切换页面）

    @BindView(R.id.tv_ole_tab)
    TextView tv_ole_tab;

    @BindView(R.id.tv_merchant_tab)
    TextView tv_merchant_tab;

    @BindView(R.id.ll_ole)
    LinearLayout ll_ole;

    @BindView(R.id.ll_sj)
    LinearLayout ll_sj;

    /**
     * Which panel is showing and receives keyboard searches: 0 for the Ole panel (ll_ole), 1 for
     * the merchant panel (ll_sj).
     */
    private int currentTab = 0;
    /**
     * Start page for mViewPager; -1 leaves the pager on its default first page.
     */
    private int postion = -1;//标识该进入哪个fragment
    private int merchantPostion = -1;//商家标识该进入哪个fragment

    /**
     * Tab titles for mViewPager. The page count follows this array, and its last index (1) is the
     * merchant product page that searchResult handles separately.
     */
    private int[] mTitles = {R.string.search_title_ole, R.string.search_title_merchant};
    private int[] mTitles_2 = {R.string.search_title_merchant};

    private MerchantSearchPageAdapter merchantSearchPageAdapter;
    private OleSearchPageAdapter oleSearchPageAdapter;

    /**
     * Current search term shared by every search path. It can become null when the intent has no
     * "searchKey" extra, which searchResult turns into "" only on the Ole page.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because every init step below reads the bound view fields.
        ButterKnife.bind(this);
        // May be null. The runnable posted in initListener sends it to the first page once the
        // pager is laid out.
        searchKey = getIntent().getStringExtra("searchKey");
        initTitleViews();
        initBackButton();
        initView();
        initListener();
        initTab();
        hideSoftInput();
        getCartCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    private void initView() {
        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_222222));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_83561C);
        myOrder_pagerSlideTab.setScanScroll(true);

        myOrder_pagerSlideTab_sj.setTextColor(getResources().getColor(R.color.c_222222));
        myOrder_pagerSlideTab_sj.setSelectedTextColorResource(R.color.c_83561C);
        myOrder_pagerSlideTab_sj.setScanScroll(true);
    }

    /**
     * Shows the badge only when the user is logged in and the cart request for the entered shop
     * returns state 200 with data whose total_count is non-zero. For example, total_count 3 shows
     * it and total_count 0 hides it. A failed request or a missing response also hides it.
     */
    private void getCartCount() {
        if (MemberUtils.isLogin()) {
            //加入进入店铺车一块请求
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                    BaseApplication.getInstance().fetchEnterShopCityId(),
                    BaseApplication.getInstance().fetchEnterShopAppointType(),
                    BaseApplication.getInstance().fetchEnterShopLongitude(),
                    BaseApplication.getInstance().fetchEnterShopLatitude(),
                    new BaseRequestCallback<CarResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Hands the subscription to the activity's disposable tracking so the
                            // request is tied to this screen's lifetime.
                            SearchActivity.this.addDisposable(disposable);
                        }

                        @Override
                        public void onSuccess(CarResponse response) {
                            if (null != response && 200 == response.getState_code() && null != response.getData()) {
                                if (response.getData().getTotal_count() == 0) {
                                    tx_cart_num.setVisibility(View.GONE);
                                } else {
                                    tx_cart_num.setVisibility(View.VISIBLE);
                                }
                            } else {
                                tx_cart_num.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            tx_cart_num.setVisibility(View.GONE);
                        }
                    }
            );
        } else {
            tx_cart_num.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        oleSearchPageAdapter = new OleSearchPageAdapter(mContext, getSupportFragmentManager(), mTitles);
        mViewPager.setAdapter(oleSearchPageAdapter);
        Boolean[] flags = {false, false};
        // Only two pages exist, so a limit of 6 keeps both fragments alive while off-screen
        // instead of destroying and recreating them.
        mViewPager.setOffscreenPageLimit(6);
        myOrder_pagerSlideTab.setViewPager(mViewPager, flags);

        // Each page switch re-sends searchKey, so the newly visible fragment shows results for the
        // same term.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                myOrder_pagerSlideTab.setCurrentItem(position);
                searchResult();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        if (postion != -1) {
            mViewPager.setCurrentItem(postion);
        }

        merchantSearchPageAdapter = new MerchantSearchPageAdapter(mContext, getSupportFragmentManager(), mTitles_2);
        viewPager_sj.setAdapter(merchantSearchPageAdapter);
        Boolean[] flags_tab = {false};
        viewPager_sj.setOffscreenPageLimit(1);
        myOrder_pagerSlideTab_sj.setViewPager(viewPager_sj, flags_tab);

        if (merchantPostion != -1) {
            viewPager_sj.setCurrentItem(merchantPostion);
        }

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = search_et.getText().toString().trim();
                    // Both Ole pages run the same steps. An empty trimmed term is ignored;
                    // otherwise it is saved to history and searchResult pushes it to whichever
                    // page is current.
                    if (currentTab == 0) {
                        if (mViewPager.getCurrentItem() == mTitles.length - 1) {
                            searchKey = search_et.getText().toString().trim();
                            if (!TextUtils.isEmpty(searchKey)) {
                                SearchHistoryModel.insertHistory(searchKey);
                                searchResult();
                            }
                        } else {
                            searchKey = search_et.getText().toString().trim();
                            if (!TextUtils.isEmpty(searchKey)) {
                                SearchHistoryModel.insertHistory(searchKey);
                                searchResult();
                            }
                        }
                    } else {
                        // The merchant panel bypasses searchResult and hands the trimmed text
                        // straight to its only page. This branch does not skip an empty term.
                        MerchantSearchResultFragment fragment = (MerchantSearchResultFragment) merchantSearchPageAdapter.getFragment(viewPager_sj.getCurrentItem());
                        fragment.setSearchWord(search_et.getText().toString().trim());
                        SearchHistoryModel.insertHistory(search_et.getText().toString().trim());
                        hideSoftInput();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of the editor action still runs.
                return false;
            }
        });

        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchActivity.this, CartActivity.class));
            }
        });


        // Posted so it runs after the pager has laid out and created its fragments. It sends the
        // intent's term to the first page, then shows it in the search box.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                searchResult();
                search_et.setText(searchKey);
            }
        });
    }

    @Override
    public void eventBus(String events) {
        // Events of the form "event_search_key:<term>" carry the term after the first colon, so
        // "event_search_key:lipstick" yields "lipstick". A limit of -1 keeps an empty trailing
        // part, so "event_search_key:" yields "", which setSearchKey ignores.
        if (events.startsWith("event_search_key")) {
            setSearchKey(events.split(":", -1)[1]);
        } else if ("addCarSuccess".equals(events)) {
            // An item was just added, so the badge is shown without refetching the count.
            tx_cart_num.setVisibility(View.VISIBLE);
        } else if (events.equals("event_refresh_cart")) {
            getCartCount();
        }
    }

    /**
     * Pushes searchKey into the fragment on mViewPager's current page. The last page is cast to
     * the merchant product fragment and any other page to the Ole product fragment. Any exception,
     * such as a fragment not yet created or of another type, is printed and the search is skipped.
     */
    private void searchResult() {
        try {
            if (mViewPager.getCurrentItem() == mTitles.length - 1) {
                MerchantSearchProductFragment fragment = (MerchantSearchProductFragment) oleSearchPageAdapter.getFragment(mViewPager.getCurrentItem());
                fragment.setSearchWord(searchKey);
            } else {
                OleSearchProductFragment fragment = (OleSearchProductFragment) oleSearchPageAdapter.getFragment(mViewPager.getCurrentItem());
                if (searchKey == null) {
                    searchKey = "";
                }
                fragment.setSearchWord(searchKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a term from outside the edit box. A null or empty term is ignored; any other term
     * updates the field and the box, goes into history and is searched on the Ole pager's current
     * page.
     */
    public void setSearchKey(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            this.searchKey = searchKey;
            search_et.setText(searchKey);
            SearchHistoryModel.insertHistory(searchKey);
            searchResult();
        }
    }

    /**
     * Lets the two tab labels switch panels. Each click flips both labels' enabled state, so they
     * stay opposite if they start opposite.
     */
    private void initTab() {
        tv_ole_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 0;
                tv_ole_tab.setEnabled(!tv_ole_tab.isEnabled());
                tv_merchant_tab.setEnabled(!tv_merchant_tab.isEnabled());
                ll_ole.setVisibility(View.VISIBLE);
                ll_sj.setVisibility(View.GONE);
                searchResult();
            }
        });

        tv_merchant_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 1;
                tv_ole_tab.setEnabled(!tv_ole_tab.isEnabled());
                tv_merchant_tab.setEnabled(!tv_merchant_tab.isEnabled());
                ll_ole.setVisibility(View.GONE);
                ll_sj.setVisibility(View.VISIBLE);
                // Deferred until the merchant panel is visible and laid out. Then the trimmed box
                // text goes to its only page and into history, and the keyboard is closed.
                viewPager_sj.post(new Runnable() {
                    @Override
                    public void run() {
                        MerchantSearchResultFragment fragment = (MerchantSearchResultFragment) merchantSearchPageAdapter.getFragment(viewPager_sj.getCurrentItem());
                        fragment.setSearchWord(search_et.getText().toString().trim());
                        SearchHistoryModel.insertHistory(search_et.getText().toString().trim());
                        hideSoftInput();
                    }
                });
            }
        });

        // The Ole panel is shown first, matching currentTab's initial value of 0.
        ll_ole.setVisibility(View.VISIBLE);
        ll_sj.setVisibility(View.GONE);
    }


}
