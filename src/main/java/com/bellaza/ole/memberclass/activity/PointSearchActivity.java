/*
 * Runs a points-based product search screen: a keyword from the launching intent or the edit box,
 * a sort tab row, and a point-range chip panel all write shared fields (searchKey, pageNum,
 * orderBy, startPoint, endPoint, currentTab and the two sort counters) that initData reads to
 * request one page of 20 items. Each result page is mapped into ProductBean objects and either
 * replaces or extends the adapter's list, depending on pageNum. updateView then shows the grid or
 * the empty tip; when the list is empty it also loads hot-search keywords as tappable chips that
 * either rerun the search or open a linked page. A separate cart request on create only toggles
 * the cart badge's visibility.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.home.adapter.OleSearchRecommendProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointSearchGoodsAdapter;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryCompentsData;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryResponseData;
import com.bellaza.ole.merchant.model.SearchHotBean;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen that lists point products in a two-column pull-to-refresh grid and rebuilds its request
 * from the current tab, range and keyword each time a control changes.
 */
public class PointSearchActivity extends BaseActivity implements View.OnClickListener, OleSearchRecommendProductsAdapter.CallBack {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_product_tip)
    RelativeLayout no_product_tip;

    @BindView(R.id.flx_classify)
    FlexboxLayout flxClassify;

    @BindView(R.id.ll_xl)
    LinearLayout ll_xl;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.productListRecycleView)
    PullToRefreshLayout productListRecycleView;
    private PointSearchGoodsAdapter adapter;

    @BindView(R.id.tx_total)
    TextView tx_total;
    @BindView(R.id.im_total_state)
    ImageView im_total_state;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.v_total_tag)
    View v_total_tag;

    @BindView(R.id.tx_xl)
    TextView tx_xl;
    @BindView(R.id.im_xl_state)
    ImageView im_xl_state;
    @BindView(R.id.v_xl_tag)
    View v_xl_tag;

    @BindView(R.id.tx_price)
    TextView tx_price;
    @BindView(R.id.im_price_state)
    ImageView im_price_state;
    @BindView(R.id.v_price_tag)
    View v_price_tag;

    @BindView(R.id.tx_cart_num)
    TextView tx_cart_num;

    @BindView(R.id.search_et)
    EditText searchEt;

    @BindView(R.id.ll_hot_recommend)
    LinearLayout llHotRecommend;//热销推荐组件

    @BindView(R.id.fl_hot_search)
    FlexboxLayout flHotSearch;//热门搜索

    /**
     * Keyword sent as the search term; "" means no keyword, and initView can set it to null when
     * the intent carries no "searchKey" extra.
     */
    private String searchKey = "";

    /**
     * Index of the selected point-range chip in content (0 to 9); the sort tabs set it to 10,
     * which matches no chip, so the next panel build highlights none.
     */
    private int seletIndex = 0;


    /**
     * One-based page requested next; new searches reset it to 1, loadMore raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int pageNum = 1;

    /**
     * Active sort tab: 0 for the first tab with the range panel, 1 for ll_xl (volume order), 2 for
     * rl_price (price order).
     */
    private int currentTab = 0;

    /**
     * Click counter for the price tab; its value modulo 3 picks both the arrow icon and the price
     * order.
     */
    private int priceSort = 1;

    /**
     * Click counter for the ll_xl tab, read modulo 3 in the same way as priceSort.
     */
    private int amountSort = 1;

    /**
     * Sort key sent to the server; it stays POINT_AMOUNT_ASC until a sort tab is clicked or a
     * range chip resets it.
     */
    private String orderBy = "POINT_AMOUNT_ASC";


    /**
     * Point range sent with each search; 0 and 0 is the pair used for the first chip, and
     * switchTab zeroes both whenever a sort tab is chosen.
     */
    private int startPoint = 0;
    private int endPoint = 0;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;

    /**
     * Reassigned for every mapped search item; each iteration adds the new instance to mSearch.
     */
    private MarketIndexDataResopnse.ProductBean bean;
    private SearchHotBean newProductSearchHistoryInfosData;
    /**
     * Chips shown in flHotSearch; up to two dated link entries followed by up to eight plain
     * keywords.
     */
    private List<SearchHotBean> NewhotSearch; //新搜索框组件
    private List mSearch;
    /**
     * Range chip labels; each index matches a case in switchPointNum, so the two must change
     * together.
     */
    private List<String> content = Arrays.asList("不限", "0-500", "501-1000", "1001-2000", "2001-3000", "3001-5000", "5001-10000", "10001-30000", "30001-50000", "50001 +");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before any use, and initView creates the adapter before
        // initData, whose callbacks write into it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initView();
        initData();
        getCartCount();
        initListener();
        hideSoftInput();
    }

    private void initView() {
        initRecyclerView();
        // getStringExtra returns null when the extra is absent, so the first search can run with a
        // null keyword.
        searchKey = getIntent().getStringExtra("searchKey");
        searchEt.setText(searchKey);
    }

    //改变tab条颜色
    private void switchTab() {
        // Besides recoloring, each case resets state owned by the other tabs, so only one sort or
        // filter applies at a time.
        switch (currentTab) {
            case 0:
                tx_total.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_total_tag.setVisibility(View.VISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.ic_sx_n);
                im_total_state.setBackgroundResource(R.mipmap.ic_zkgd_sh);
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.ic_sx_n);
                // Zeroing both counters means the next click on either sort tab starts again at 1
                // through its else branch in initListener.
                priceSort = 0;
                amountSort = 0;
                break;

            case 1:
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_xl_tag.setVisibility(View.VISIBLE);
                im_total_state.setBackgroundResource(R.mipmap.ic_zkgd_n);
                // Counter modulo 3 maps 1 to the down arrow, 2 to the up arrow and 0 to the
                // neutral icon, matching the DESC/ASC choice in the click handler.
                if (amountSort % 3 == 0) {
                    im_xl_state.setBackgroundResource(R.mipmap.ic_sx_n);
                } else if (amountSort % 3 == 1) {
                    im_xl_state.setBackgroundResource(R.mipmap.ic_sx_down);
                } else if (amountSort % 3 == 2) {
                    im_xl_state.setBackgroundResource(R.mipmap.ic_sx_up);
                }
                tx_price.setTextColor(getResources().getColor(R.color.c_222222));
                v_price_tag.setVisibility(View.INVISIBLE);
                im_price_state.setBackgroundResource(R.mipmap.ic_sx_n);
                priceSort = 0;
                // Choosing a sort tab drops any point range, so a sorted search covers all point
                // amounts.
                startPoint = 0;
                endPoint = 0;
                break;

            case 2:
                tx_total.setTextColor(getResources().getColor(R.color.c_222222));
                v_total_tag.setVisibility(View.INVISIBLE);
                tx_xl.setTextColor(getResources().getColor(R.color.c_222222));
                v_xl_tag.setVisibility(View.INVISIBLE);
                im_xl_state.setBackgroundResource(R.mipmap.ic_sx_n);
                im_total_state.setBackgroundResource(R.mipmap.ic_zkgd_n);
                tx_price.setTextColor(getResources().getColor(R.color.c_AB6E1F));
                v_price_tag.setVisibility(View.VISIBLE);
                // Example: first price click gives priceSort 1 (down icon, PRICE_DESC), the second
                // gives 2 (up icon, PRICE_ASC), the third gives 3 (neutral icon, PRICE_DESC
                // again).
                if (priceSort % 3 == 0) {
                    im_price_state.setBackgroundResource(R.mipmap.ic_sx_n);
                } else if (priceSort % 3 == 1) {
                    im_price_state.setBackgroundResource(R.mipmap.ic_sx_down);
                } else if (priceSort % 3 == 2) {
                    im_price_state.setBackgroundResource(R.mipmap.ic_sx_up);
                }
                amountSort = 0;
                startPoint = 0;
                endPoint = 0;
                break;
        }
    }

    /**
     * 获取热门搜索
     */
    private void getHotSearchData() {
        // Called from updateView each time the result list ends up empty, so every empty search
        // triggers a new hot-search request.
        ServiceManger.getInstance().getPointSearchSupermarket(new BaseRequestCallback<NewProductSearchHistoryResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                ((BaseActivity) (mContext)).showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(NewProductSearchHistoryResponseData response) {
                Log.e("请求结果是:" + new Gson().toJson(response));
                // Any missing layer, a state code other than 200 or an empty component list hides
                // the hot block rather than showing stale chips.
                if (response == null || 200 != response.getState_code() || response.getData() == null || response.getData().getPage_conf() == null
                        || response.getData().getPage_conf().getComponents() == null || response.getData().getPage_conf().getComponents().size() <= 0) {


                    llHotRecommend.setVisibility(View.GONE);

                    return;
                }
                setHotSearchKey(response.getData().getPage_conf().getComponents());


            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                llHotRecommend.setVisibility(View.GONE);
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Reads only the first component; it has to exist, which the caller's non-empty size check
     * ensures.
     */
    private void setHotSearchKey(List<NewProductSearchHistoryCompentsData> newProductSearchHistoryCompentsDatas) {
        NewhotSearch = new ArrayList<>();
        if (newProductSearchHistoryCompentsDatas.get(0).getData() != null && newProductSearchHistoryCompentsDatas.get(0).getData().size() > 0)
            for (int i = 0; i < newProductSearchHistoryCompentsDatas.get(0).getData().size(); i++) {
                // An entry is kept when it has a link and either lacks a complete date window
                // (start and end both non-empty) or has one where Morethanpredate(start) is false
                // and Morethanpredate(end) is true.
                if (newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink() != null && (newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getDatePicker() != null && !StringUtils.isNullOrEmpty(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getDatePicker().getEnd()) && (DateTimeUtil.Morethanpredate(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getDatePicker().getEnd())) ? false : true)) {
                    newProductSearchHistoryInfosData = new SearchHotBean();
                    // Id and title come only from link data when present; name and type are always
                    // copied, and type later decides what a click does.
                    if (newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink().getData() != null) {
                        if (newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink().getData().getId() != null)
                            newProductSearchHistoryInfosData.setId(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink().getData().getId());
                        if (newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink().getData().getPage_name() != null)
                            newProductSearchHistoryInfosData.setTitle(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink().getData().getPage_name());
                    }
                    newProductSearchHistoryInfosData.setName(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getKey());
                    newProductSearchHistoryInfosData.setType(newProductSearchHistoryCompentsDatas.get(0).getData().get(i).getLink().getType());
                    NewhotSearch.add(newProductSearchHistoryInfosData);
                }
            }

        // At most two link entries survive; a list of one entry is left as is.
        if (NewhotSearch != null && NewhotSearch.size() > 1) {
            NewhotSearch = NewhotSearch.subList(0, 2);
        }

        if (newProductSearchHistoryCompentsDatas.get(0).getHot() != null && newProductSearchHistoryCompentsDatas.get(0).getHot().size() > 0) {
            // Appends at most eight hot keys, so the panel shows at most ten chips in total.
            for (int i = 0; i < (newProductSearchHistoryCompentsDatas.get(0).getHot().size() > 8 ? 8 : newProductSearchHistoryCompentsDatas.get(0).getHot().size()); i++) {
                newProductSearchHistoryInfosData = new SearchHotBean();
                newProductSearchHistoryInfosData.setName(newProductSearchHistoryCompentsDatas.get(0).getHot().get(i).getKey());
                // Type "2" marks a plain keyword, which the click handler turns into a new search
                // instead of navigation.
                newProductSearchHistoryInfosData.setType("2");
                NewhotSearch.add(newProductSearchHistoryInfosData);
            }

        }

        llHotRecommend.setVisibility(View.VISIBLE);

        // Clearing first keeps repeated empty results from stacking duplicate chips.
        flHotSearch.removeAllViews();
        for (int i = 0; i < NewhotSearch.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_hot_serach, null);
            TextView tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            tvItemName.setText("" + NewhotSearch.get(i).getName());
            flHotSearch.addView(view);
            // Copied into a local so the click listener reads the index of its own chip.
            int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chips without a type do nothing when tapped.
                    if (StringUtils.isNullOrEmpty(NewhotSearch.get(position).getType())) {
                        return;
                    }
                    if (NewhotSearch.get(position).getType().equals("2")) {
                        String serachKey = NewhotSearch.get(position).getName();
                        // The keyword goes into search history before searching; the current
                        // orderBy and point range are kept for the new query.
                        SearchHistoryModel.insertHistory(serachKey);

                        searchEt.setText(serachKey);
                        searchKey = serachKey;
                        pageNum = 1;
                        initData();
                    } else {
                        // Non-keyword chips carry type, id and title into a link bean, which is
                        // converted and used to open the target screen.
                        NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
                        newOleLinkToBean.setPageType(NewhotSearch.get(position).getType());
                        newOleLinkToBean.setValue(NewhotSearch.get(position).getId());
                        newOleLinkToBean.setTitle(NewhotSearch.get(position).getTitle());
                        //重新组装一个新的数据结构
                        NewOleLinkToBean bean = NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean);
                        bean.LinkToActivity(mContext, false, bean);
                    }
                }
            });
        }
    }

    private void initRecyclerView() {
        // Two columns with spacing from R.dimen.w10; the adapter starts with no items until the
        // first page arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        adapter = new PointSearchGoodsAdapter(null, mContext);
        recyclerView.setAdapter(adapter);
        productListRecycleView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-down restarts at page 1 so the success handler replaces the list instead of
                // appending.
                pageNum = 1;
                initData();

            }

            @Override
            public void loadMore() {
                // The page is raised before the request; onFailed lowers it again so a retry asks
                // for the same page.
                pageNum++;
                initData();

            }
        });

    }

    /**
     * Rebuilt each time the panel opens so the highlight follows seletIndex, which the sort tabs
     * may have moved off every chip.
     */
    private void initPopArea() {
        flxClassify.removeAllViews();
        for (int i = 0; i < content.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_point_search_layout, null);

            RelativeLayout rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            TextView tx_name = (TextView) view.findViewById(R.id.tx_name);
            if (seletIndex == i) {
                rl_content.setBackgroundResource(R.drawable.shape_point_search);
                tx_name.setTextColor(getResources().getColor(R.color.c_ffffff));
            } else {
                rl_content.setBackgroundResource(R.drawable.column_normal_shape2);
                tx_name.setTextColor(getResources().getColor(R.color.c_666666));
            }
            tx_name.setText(content.get(i));
            flxClassify.addView(view);
            int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pageNum was already reset to 1 when llTotal opened the panel, so this
                    // request replaces the list.
                    seletIndex = index;
                    rlSelectArea.setVisibility(View.GONE);
                    // Recolors the existing chips in place instead of rebuilding them.
                    resetPopView(seletIndex);
                    switchPointNum();
                    initData();

                }
            });
        }
    }

    /**
     * Forces the first tab and POINT_AMOUNT_ASC before setting the range; switchTab's case 0
     * leaves startPoint and endPoint alone, so the switch below decides them.
     */
    private void switchPointNum() {
        orderBy = "POINT_AMOUNT_ASC";
        currentTab = 0;
        switchTab();
        // Example: chip 3 ("1001-2000") gives startPoint 1001 and endPoint 2000; chip 9 uses
        // 1000000 as the upper bound for the open-ended label.
        switch (seletIndex) {
            case 0:
                startPoint = 0;
                endPoint = 0;
                break;
            case 1:
                startPoint = 0;
                endPoint = 500;
                break;
            case 2:
                startPoint = 501;
                endPoint = 1000;
                break;
            case 3:
                startPoint = 1001;
                endPoint = 2000;
                break;
            case 4:
                startPoint = 2001;
                endPoint = 3000;
                break;
            case 5:
                startPoint = 3001;
                endPoint = 5000;
                break;
            case 6:
                startPoint = 5001;
                endPoint = 10000;
                break;
            case 7:
                startPoint = 10001;
                endPoint = 30000;
                break;
            case 8:
                startPoint = 30001;
                endPoint = 50000;
                break;
            case 9:
                startPoint = 50001;
                endPoint = 1000000;
                break;
        }
    }

    /**
     * Highlights only the child at index; an index with no matching child, such as 10, leaves
     * every chip plain.
     */
    private void resetPopView(int index) {

        int count = flxClassify.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = flxClassify.getChildAt(i);

            RelativeLayout rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            TextView tx_name = (TextView) view.findViewById(R.id.tx_name);
            if (i == index) {
                rl_content.setBackgroundResource(R.drawable.shape_point_search);
                tx_name.setTextColor(getResources().getColor(R.color.c_ffffff));
            } else {
                rl_content.setBackgroundResource(R.drawable.column_normal_shape2);
                tx_name.setTextColor(getResources().getColor(R.color.c_666666));
            }


        }

    }


    private void initListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Runs for any editor action; an all-space entry trims to "" and searches with no
                // keyword.
                String etSearchKey = searchEt.getText().toString().trim();
                if (etSearchKey.length() > 0) {
                    searchKey = etSearchKey;
                } else {
                    searchKey = "";
                }
                pageNum = 1;
                hideSoftInput();
                initData();
                // Returning true consumes the action, so the keyboard's default handling does not
                // also run.
                return true;
            }
        });
        ll_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Repeat clicks on the active tab advance the counter; arriving from another tab
                // starts at 1.
                if (currentTab == 1) {
                    amountSort++;
                } else {
                    amountSort = 1;
                }
                currentTab = 1;
                pageNum = 1;
                // Moving seletIndex off every chip means a reopened panel shows no range as
                // selected, matching the range switchTab clears.
                seletIndex = 10;
                switchTab();
                // Counter values 1 and 3 (modulo 0 or 1) request VOLUME_DESC, 2 requests
                // VOLUME_ASC.
                if (amountSort % 3 == 0 || amountSort % 3 == 1) {
                    orderBy = "VOLUME_DESC";
                } else {
                    orderBy = "VOLUME_ASC";
                }
                rlSelectArea.setVisibility(View.GONE);

                initData();
            }
        });

        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentTab == 2) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 2;
                pageNum = 1;
                seletIndex = 10;
                switchTab();
                // Same cycle as the volume tab: remainder 0 or 1 gives PRICE_DESC, remainder 2
                // gives PRICE_ASC.
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    orderBy = "PRICE_DESC";
                } else {
                    orderBy = "PRICE_ASC";
                }
                rlSelectArea.setVisibility(View.GONE);

                initData();
            }
        });

        llTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only toggles the range panel; no search runs until a chip inside it is clicked.
                if (rlSelectArea.getVisibility() == View.GONE) {
                    initPopArea();
                    pageNum = 1;
                    rlSelectArea.setVisibility(View.VISIBLE);

                } else {
                    rlSelectArea.setVisibility(View.GONE);
                }
            }
        });

        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title icon opens the cart screen.
                startActivity(new Intent(PointSearchActivity.this, CartActivity.class));
            }
        });
    }

    private void initData() {
        // Without an entered shop id no request is sent and the list is left unchanged.
        if (!StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
            ServiceManger.getInstance().getPointSeach(
                    BaseApplication.getInstance().fetchEnterShopId(),
                    BaseApplication.getInstance().fetchEnterShopCityId(),
                    BaseApplication.getInstance().fetchEnterShopAppointType(),
                    BaseApplication.getInstance().fetchEnterShopLongitude(),
                    BaseApplication.getInstance().fetchEnterShopLatitude(),
                    pageNum, 20, orderBy, searchKey, "", "", startPoint, endPoint, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(NewSearchProductListResponseData response) {
                            // Only return code "00000" with a data block updates the list; other
                            // replies leave it unchanged.
                            if (response != null && "00000".equals(response.getReturncode())) {
                                if (response.getData() != null) {

                                    mSearch = new ArrayList();
                                    for (int j = 0; j < response.getData().getItems().size(); j++) {
                                        bean = new MarketIndexDataResopnse.ProductBean();
                                        // Only the first product image is used; items without
                                        // images keep no image URL.
                                        if (response.getData().getItems().get(j).getProduct().getImages() != null && response.getData().getItems().get(j).getProduct().getImages().size() > 0)
                                            bean.setImgUrl(response.getData().getItems().get(j).getProduct().getImages().get(0));
                                        bean.setName(response.getData().getItems().get(j).getProduct().getName());
                                        bean.setPoint_value("" + response.getData().getItems().get(j).getGoods().getPointValue());
                                        bean.setPoint_amount("" + response.getData().getItems().get(j).getGoods().getPointAmount());
                                        // Stock state is reduced to a sellable count of 1 or 0.
                                        if (response.getData().getItems().get(j).getGoods().getStockState())
                                            bean.setSellableCount(1);
                                        else
                                            bean.setSellableCount(0);
                                        bean.setSpuCode(response.getData().getItems().get(j).getProduct().getSpuCode());
                                        bean.setShopCode(response.getData().getItems().get(j).getProductShop().getShopCode());
                                        bean.setProductId(response.getData().getItems().get(j).getProduct().getProductId());
                                        bean.setGoodsId(response.getData().getItems().get(j).getGoods().getGoodsId());
                                        bean.setPromotionRuleNameList(response.getData().getItems().get(j).getGoods().getPromotionTags());
                                        bean.setTag(response.getData().getItems().get(j).getProduct().getTagImage());
                                        // Delivery tag CITY_DELIVERY maps to "cityDistribution",
                                        // FAST_DELIVERY to "velocity" and any other value to "".
                                        if (response.getData().getItems().get(j).getGoods().getAppointTag().equals("CITY_DELIVERY"))
                                            bean.setDisProperCheckBoxGroup("cityDistribution");
                                        else if (response.getData().getItems().get(j).getGoods().getAppointTag().equals("FAST_DELIVERY"))
                                            bean.setDisProperCheckBoxGroup("velocity");
                                        else bean.setDisProperCheckBoxGroup("");
                                        mSearch.add(bean);

                                    }
                                    // Page 1 replaces the adapter's items; later pages are
                                    // appended.
                                    if (pageNum == 1)
                                        adapter.setAllItem(mSearch);
                                    else adapter.addAllItem(mSearch);
                                    adapter.notifyDataSetChanged();
                                    // Both finish calls run because the same handler serves
                                    // refresh and load-more.
                                    productListRecycleView.finishLoadMore();
                                    productListRecycleView.finishRefresh();
                                    updateView();
                                    dismissProgressDialog();
                                }
                            }
                        }

                        @Override
                        public void onFailed(String errorCode) {
                            // A failed first page clears the list and so shows the empty tip. A
                            // failed load-more keeps the loaded items and steps pageNum back.
                            if (pageNum > 1) {
                                pageNum--;
                            } else {
                                adapter.clearAllItem();
                            }
                            // After a first-page failure the list is empty, so updateView shows
                            // the tip and loads hot searches.
                            updateView();
                            productListRecycleView.finishLoadMore();
                            productListRecycleView.finishRefresh();
                            dismissProgressDialog();
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            dismissProgressDialog();
                        }
                    });
        }
    }

    private void updateView() {
        // A null adapter counts as empty, so the tip shows.
        if (adapter != null && adapter.getItemCount() > 0) {
            no_product_tip.setVisibility(View.GONE);
            productListRecycleView.setVisibility(View.VISIBLE);
        } else {
            no_product_tip.setVisibility(View.VISIBLE);
            productListRecycleView.setVisibility(View.GONE);
            getHotSearchData();
        }
    }

    //获取购物车数量
    private void getCartCount() {
        // Runs only for logged-in members; otherwise the badge keeps its layout state.
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getCar(
                    BaseApplication.getInstance().fetchEnterShopId(),
                    BaseApplication.getInstance().fetchEnterShopCityId(),
                    BaseApplication.getInstance().fetchEnterShopAppointType(),
                    BaseApplication.getInstance().fetchEnterShopLongitude(),
                    BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onSuccess(CarResponse response) {
                            if (response == null || 200 != response.getState_code() || response.getData() == null) {
                                tx_cart_num.setVisibility(View.GONE);
                                return;
                            }
                            // Only visibility changes: the badge shows whenever the total count is
                            // not zero, and no number is written to it here.
                            if (response.getData().getTotal_count() == 0) {
                                tx_cart_num.setVisibility(View.GONE);
                            } else {
                                tx_cart_num.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onFailed(String msg) {
                            tx_cart_num.setVisibility(View.GONE);

                        }
                    });
        }
    }

    /**
     * Required by OleSearchRecommendProductsAdapter.CallBack; the empty body means add-to-cart
     * callbacks have no effect on this screen.
     */
    @Override
    public void onAddCartClick(String disProperCheckBoxName, int limitCount) {

    }
}
