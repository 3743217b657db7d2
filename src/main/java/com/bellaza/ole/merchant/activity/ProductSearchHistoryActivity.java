/*
 * Runs a product search entry screen: a header holding hot-search chips, search-history chips and
 * a recommendation title sits at the top of a RecyclerView of recommended products. onCreate reads
 * the "type" extra to choose which hot-search endpoint to call. The accepted response is stored in
 * a field and passed to packHotData, which builds the hot chips and then redraws history through
 * getHistoryData. History is read from SearchHistoryModel by the cached user id, on every onResume
 * and after each delete. Typed searches, chip taps and history taps open PointSearchActivity or
 * SearchActivity with a "searchKey" extra, and recommended products can be added to the cart,
 * which refreshes the cart badge.
 */
package com.bellaza.ole.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.memberclass.activity.PointSearchActivity;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryCompentsData;
import com.bellaza.ole.merchant.model.NewProductSearchHistoryResponseData;
import com.bellaza.ole.merchant.model.SearchHotBean;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.adapter.SearchRecommendProductListAdapter;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.HotSearchBean;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.shopping.model.SearchHistoryData;
import com.bellaza.ole.shopping.model.SearchHistoryModel;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 超市搜索
 */

public class ProductSearchHistoryActivity extends BaseActivity {

    /**
     * These three views live in the inflated header, not in the activity layout, so onCreate looks
     * them up with findViewById instead of ButterKnife binding them.
     */
    FlexboxLayout history_search;
    FlexboxLayout hot_search;
    RelativeLayout rl_delete_history;
    private LayoutInflater inflater;
    private View headView;
    /**
     * Scratch holder that packHotData replaces for every chip entry it builds; after the loops it
     * holds the last entry added.
     */
    private SearchHotBean newProductSearchHistoryInfosData;
    /**
     * Last hot-search response that came back with state code 200; packHotData reads it and
     * expects it to be non-null.
     */
    private NewProductSearchHistoryResponseData newProductSearchHistoryResponseData;
    /**
     * Value of the "key" intent extra; it becomes the search box hint and is searched when the
     * user submits an empty box.
     */
    private String key;
    private List<String> hotSearch;
    /**
     * Chips currently drawn in hot_search; each chip's click listener reads this list by index
     * when tapped.
     */
    private List<SearchHotBean> NewhotSearch;
    HotSearchBean searchBean = null;
    /**
     * Value of the "type" intent extra. "point" selects the point hot-search endpoint, and the
     * search box and history taps send any non-empty value to PointSearchActivity.
     */
    private String type;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.product_list_recycler)
    RecyclerView product_list_recycler;
    private SearchRecommendProductListAdapter searchRecommendProductListAdapter;
    private HotGoodsResponse.HotGoodsBean beans;
    private TextView tx_recommend_products;
    private RelativeLayout recommend_title;
    /**
     * Set on the first text change, so the input statistic is logged once per activity instance.
     */
    boolean isInput = false;


    /**
     * Cart badge; getCartCount only toggles its visibility and never writes a count into it.
     */
    @BindView(R.id.tx_cart_num)
    TextView tx_cart_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        // Inflated without a parent, so no layout params come from XML; the next line gives the
        // header full width and content height.
        headView = inflater.inflate(R.layout.market_search_head_view_layout, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        hot_search = headView.findViewById(R.id.hot_search);
        history_search = headView.findViewById(R.id.history_search);
        rl_delete_history = headView.findViewById(R.id.rl_delete_history);
        tx_recommend_products = headView.findViewById(R.id.tx_recommend_products);
        recommend_title = headView.findViewById(R.id.recommend_title);
        product_list_recycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecommendProductListAdapter = new SearchRecommendProductListAdapter(this);
        // Add-to-cart taps from the recommendation list land here with the adapter position of the
        // tapped product.
        searchRecommendProductListAdapter.setCallBack(new SearchRecommendCallBack() {
            @Override
            public void onAddCartClick(String goodsId, final int position) {
                // Guests are sent to login and nothing is added.
                if (!MemberUtils.isLogin()) {
                    MemberUtils.pushLoginVc(mContext);
                    return;
                }
                // position indexes footItems, the list getRecommendProduct last gave the adapter;
                // each tap adds one unit of that goods and product pair.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("goods_id", footItems.get(position).getGoods_id());
                paramsMap.put("number", 1);
                paramsMap.put("product_id", footItems.get(position).getProduct_id());
                // The parameters go to the server as a single JSON string built by Gson.
                ServiceManger.getInstance().newAddGoods(new Gson().toJson(paramsMap), new BaseRequestCallback<NewProductInfoResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(NewProductInfoResponseData response) {
                        dismissProgressDialog();
                        // Only state code 200 counts as success; otherwise the server's message is
                        // shown, or a fixed fallback text when that message is empty.
                        if (200 == response.getState_code()) {
                            ToastUtil.showToast(R.string.add_car_success);
                            getCartCount();
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(response.getMessage());
                            } else {
                                ToastUtil.showToast("服务器异常！");
                            }
                        }
                        // Posted after both success and error responses, but not from onFailed.
                        EventBus.getDefault().post("event_refresh_cart");
                    }

                    @Override
                    public void onFailed(String error) {
                        dismissProgressDialog();
                        ToastUtil.showToast("加入购物车失败！");
                    }
                });
            }
        });
        // The header must be set before the adapter is attached so the first layout already
        // includes it.
        searchRecommendProductListAdapter.setHeadView(headView);
        product_list_recycler.setAdapter(searchRecommendProductListAdapter);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // Runs before any request so the "key" hint and the listeners are in place while data
        // loads.
        initLister();
        // The point branch hides the recommendation title and fetches no recommended products; the
        // other branch loads both hot words and recommendations.
        if (!StringUtils.isNullOrEmpty(type) && "point".equals(type)) {
            getHotPointSearchData();
            tx_recommend_products.setVisibility(View.VISIBLE);
            product_list_recycler.setVisibility(View.VISIBLE);
            recommend_title.setVisibility(View.GONE);
        } else {
            getHotSearchData();
            tx_recommend_products.setVisibility(View.VISIBLE);
            product_list_recycler.setVisibility(View.VISIBLE);
            getRecommendProduct();

        }
    }

    /**
     * Loads hot-search data for the point search. A progress dialog spans the call, and failures
     * or non-200 states only show a toast, so the chips keep whatever they showed before.
     */
    private void getHotPointSearchData() {
        ServiceManger.getInstance().getPointSearchSupermarket(new BaseRequestCallback<NewProductSearchHistoryResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);

            }

            @Override
            public void onSuccess(NewProductSearchHistoryResponseData response) {

                // Logs the whole response serialized as JSON.
                Log.e("请求结果是:" + new Gson().toJson(response));
                // A null response is reported as a parse failure; a non-200 state as a hot-search
                // failure.
                if (response != null) {
                    if (200 == response.getState_code()) {
                        newProductSearchHistoryResponseData = response;
                        packHotData();
                    } else {
                        ToastUtil.showToast("获取热搜失败");
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            // Dismisses the dialog opened in onStart; onFailed dismisses it as well.
            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Same flow as getHotPointSearchData against the regular supermarket endpoint; both store the
     * response in the same field and call packHotData.
     */
    private void getHotSearchData() {
        ServiceManger.getInstance().getSearchSupermarket(new BaseRequestCallback<NewProductSearchHistoryResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);

            }

            @Override
            public void onSuccess(NewProductSearchHistoryResponseData response) {

                Log.e("请求结果是:" + new Gson().toJson(response));
                if (response != null) {
                    if (200 == response.getState_code()) {
                        newProductSearchHistoryResponseData = response;
                        packHotData();
                    } else {
                        ToastUtil.showToast("获取热搜失败");
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Rebuilds NewhotSearch from the stored response and redraws the hot chips, then redraws
     * history. Linked entries come first, cut to two, followed by at most eight plain hot words.
     */
    private void packHotData() {
        // Null components end the method early, leaving the previous chips and skipping the
        // history redraw at the end.
        if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents() == null) {
            return;
        }
        NewhotSearch = new ArrayList<>();
        List<NewProductSearchHistoryCompentsData> components = newProductSearchHistoryResponseData.getData().getPage_conf().getComponents();
        // Only the first component is read, both for linked entries and for hot words.
        if (components.get(0).getData() != null && newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().size() > 0) {
            for (int j = 0; j < newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().size(); j++) {
                // Despite its name this flag decides whether entry j becomes a chip: entries
                // without a link stay false and are dropped, and linked entries without a full
                // date range are kept.
                boolean currentTime = false;
                if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink() != null) {
                    currentTime = true;
                    if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getDatePicker() != null && !StringUtils.isNullOrEmpty(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getDatePicker().getEnd())) {
                        // entries with a full date range are shown only when both date checks pass
                        currentTime = !DateTimeUtil.Morethanpredate(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getDatePicker().getEnd());
                    }
                }

                if (currentTime) {
                    newProductSearchHistoryInfosData = new SearchHotBean();
                    // Id and title are copied only when the link carries data; the name comes from
                    // the entry's key and the type from the link's type.
                    if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink().getData() != null) {
                        if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink().getData().getId() != null) {
                            newProductSearchHistoryInfosData.setId(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink().getData().getId());
                        }
                        if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink().getData().getPage_name() != null) {
                            newProductSearchHistoryInfosData.setTitle(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink().getData().getPage_name());
                        }
                    }
                    newProductSearchHistoryInfosData.setName(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getKey());
                    newProductSearchHistoryInfosData.setType(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getData().get(j).getLink().getType());
                    NewhotSearch.add(newProductSearchHistoryInfosData);
                }
            }
        }
        // Keeps only the first two linked entries: five qualifying entries become two, while a
        // single entry stays as it is.
        if (NewhotSearch != null && NewhotSearch.size() > 1) {
            NewhotSearch = NewhotSearch.subList(0, 2);
        }

        // Hot words are capped at eight and marked type "2", which the click handler treats as a
        // plain keyword; with two linked entries and twelve hot words, ten chips are drawn.
        if (newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getHot() != null && newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getHot().size() > 0) {
            int size = newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getHot().size() > 8 ? 8 : newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getHot().size();
            for (int i = 0; i < size; i++) {
                newProductSearchHistoryInfosData = new SearchHotBean();
                newProductSearchHistoryInfosData.setName(newProductSearchHistoryResponseData.getData().getPage_conf().getComponents().get(0).getHot().get(i).getKey());
                newProductSearchHistoryInfosData.setType("2");
                NewhotSearch.add(newProductSearchHistoryInfosData);
            }
        }
        // Clears old chips so repeated calls do not stack duplicates.
        hot_search.removeAllViews();
        for (int i = 0; i < NewhotSearch.size(); i++) {
            View view = inflater.inflate(R.layout.serach_item, null);

            TextView textView = (TextView) view.findViewById(R.id.itemname_tv);
            RelativeLayout imgbtndelete = (RelativeLayout) view.findViewById(R.id.rl_state);
            // Hot chips reuse the history chip layout but hide its delete button.
            imgbtndelete.setVisibility(View.GONE);
            textView.setText(NewhotSearch.get(i).getName());
            hot_search.addView(view);
            // The index is copied into a final local because the anonymous listener cannot capture
            // the loop variable.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    OleStatService.onEvent(ProductSearchHistoryActivity.this, "pageview_searchproduct", "searchproduct_click_keywords", "点击热搜关键词");
                    // A chip with an empty type does nothing when tapped beyond logging the event.
                    if (!StringUtils.isNullOrEmpty(NewhotSearch.get(finalI).getType())) {
                        // A plain keyword is saved to history before its search opens.
                        if (NewhotSearch.get(finalI).getType().equals("2")) {
                            String key = NewhotSearch.get(finalI).getName();
                            SearchHistoryModel.insertHistory(key);
                            // Here only the exact "point" type routes to the point search, unlike
                            // the search box and history taps, which accept any non-empty type.
                            if (!StringUtils.isNullOrEmpty(type) && "point".equals(type)) {
                                Intent intent = new Intent(ProductSearchHistoryActivity.this, PointSearchActivity.class);
                                intent.putExtra("searchKey", key);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ProductSearchHistoryActivity.this, SearchActivity.class);
                                intent.putExtra("searchKey", key);
                                startActivity(intent);
                            }
                        } else {
                            // Linked entries are turned into a NewOleLinkToBean from their type,
                            // id and title and opened through its own navigation.
                            NewOleLinkToBean data = new NewOleLinkToBean();
                            data.setPageType(NewhotSearch.get(finalI).getType());
                            data.setValue(NewhotSearch.get(finalI).getId());
                            data.setTitle(NewhotSearch.get(finalI).getTitle());

                            NewOleLinkToBean bean = NewOleLinkToBean.convertToLinkToBean(data);
                            bean.LinkToActivity(mContext, false, bean);
                        }
                    }
                }
            });
        }
        // Called last so history is redrawn every time the hot chips are.
        getHistoryData();
    }


    /**
     * Fetches hot-search data for a given id and feeds the result through the same store-and-pack
     * path as the two hot-search loaders.
     */
    private void getInfo(String id) {
        ServiceManger.getInstance().getSearchActivity(id, new BaseRequestCallback<NewProductSearchHistoryResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(NewProductSearchHistoryResponseData response) {
                Log.e("请求结果是:" + new Gson().toJson(response));
                if (response != null) {
                    if (200 == response.getState_code()) {
                        newProductSearchHistoryResponseData = response;
                        packHotData();
                    } else {
                        ToastUtil.showToast("获取热搜失败");
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Refreshes the cart badge and the history chips each time the screen returns to the
     * foreground, so carts changed elsewhere and searches made in the opened screens appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCartCount();
        getHistoryData();
    }

    /**
     * Recommended products in adapter order; the add-to-cart callback reads entries by position.
     */
    private List<HotGoodsResponse.HotGoodsBean> footItems = new ArrayList<>();

    private void getRecommendProduct() {
        List<SearchHistoryData> historyData = SearchHistoryModel.querySearchHistory(OleCacheUtils.fetchUserId());
        StringBuilder sb = new StringBuilder();
        for (SearchHistoryData data : historyData) {
            sb.append(data.getText()).append(",");
        }
        String searchKeys = sb.toString();
        if (!TextUtils.isEmpty(searchKeys)) {
            searchKeys = searchKeys.substring(0, searchKeys.length() - 1);
        }
        // The request carries only the entered shop's id, city, appointment type and coordinates
        // taken from BaseApplication.
        ServiceManger.getInstance().getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<NewRecommedProductResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(NewRecommedProductResponseData response) {
                if (response != null) {
                    // This endpoint signals success with return code "00000" rather than a numeric
                    // state code; other codes leave the list unchanged.
                    if ("00000".equals(response.getReturncode()) && response.getData() != null) {
                        // Cleared before refilling so a repeated load does not duplicate products.
                        footItems.clear();
                        for (int i = 0; i < response.getData().getProducts().size(); i++) {
                            // Entries without product details are skipped, so footItems can be
                            // shorter than the server's list.
                            if (response.getData().getProducts().get(i).getProduct() == null) {
                                continue;
                            }
                            beans = new HotGoodsResponse.HotGoodsBean();
                            // Only the first image is used. Products without images keep no image
                            // URL.
                            if (response.getData().getProducts().get(i).getProduct() != null && response.getData().getProducts().get(i).getProduct().getImages() != null && response.getData().getProducts().get(i).getProduct().getImages().size() > 0) {
                                beans.setImgUrl(response.getData().getProducts().get(i).getProduct().getImages().get(0));
                            }
                            beans.setName(response.getData().getProducts().get(i).getProduct().getName());
                            // Prices are turned into strings by concatenation, so a price of 12.5
                            // becomes "12.5".
                            beans.setMarketPrice(response.getData().getProducts().get(i).getGoods().getPrice() + "");
                            beans.setMemberPrice(response.getData().getProducts().get(i).getGoods().getSalePrice() + "");
                            // Stock state is reduced to a sellable count of 1 when in stock and 0
                            // otherwise.
                            if (response.getData().getProducts().get(i).getGoods().getStockState()) {
                                beans.setSellableCount(1);
                            } else {
                                beans.setSellableCount(0);
                            }
                            beans.setId(response.getData().getProducts().get(i).getProduct().getSpuCode());
                            beans.setTag(response.getData().getProducts().get(i).getProduct().getTagImage());
                            beans.setPromotionRuleNameList(response.getData().getProducts().get(i).getGoods().getPromotionTags());
                            beans.setGoods_id(response.getData().getProducts().get(i).getGoods().getGoodsId());
                            beans.setProduct_id(response.getData().getProducts().get(i).getProduct().getProductId());
                            // The delivery tag is mapped to "cityDistribution" for CITY_DELIVERY,
                            // "velocity" for FAST_DELIVERY and an empty string for any other
                            // value.
                            if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                beans.setDisProperCheckBoxGroup("cityDistribution");
                            } else if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                beans.setDisProperCheckBoxGroup("velocity");
                            } else {
                                beans.setDisProperCheckBoxGroup("");
                            }
                            footItems.add(beans);
                        }
                        // The adapter receives the whole rebuilt list once, after the loop.
                        searchRecommendProductListAdapter.setList(footItems);
                    }
                }
            }

            // Failures are ignored, so the recommendation list keeps its previous contents.
            @Override
            public void onFailed(String error) {

            }
        });
    }




    /**
     * Sets up the search box and the clear-history button; it reads the "key" extra itself rather
     * than relying on onCreate.
     */
    private void initLister() {
        key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key)) {
            search_et.setHint(key);
            search_et.setFocusableInTouchMode(true);
            search_et.requestFocus();
            // With a suggested key the box takes focus and the soft keyboard is kept open.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
        // Handles the keyboard's action key: typed text is searched, or the hint when nothing is
        // typed.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("acitonId:" + actionId);
                // Both values are trimmed, so input of only spaces counts as empty and falls
                // through to the hint.
                String key = search_et.getText().toString().trim();
                String hint_key = search_et.getHint().toString().trim();
                // Non-empty input is saved to history and the keyboard is hidden before the search
                // screen opens.
                if (key.length() > 0) {
                    SearchHistoryModel.insertHistory(key);
                    hideSoftInput();
                    ArrayList<String> hotKeys = new ArrayList<>();
                    if (hotSearch != null && hotSearch.size() > 0) {
                        hotKeys.addAll(hotSearch);
                    }
                    // Any non-empty type opens the point search, not just "point".
                    if (!StringUtils.isNullOrEmpty(type)) {
                        Intent intent = new Intent(ProductSearchHistoryActivity.this, PointSearchActivity.class);
                        intent.putExtra("searchKey", key);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ProductSearchHistoryActivity.this, SearchActivity.class);
                        intent.putExtra("searchKey", key);
                        startActivity(intent);
                    }
                } else if (hint_key.length() > 0) {
                    SearchHistoryModel.insertHistory(hint_key);
                    hideSoftInput();
                    ArrayList<String> hotKeys = new ArrayList<>();
                    if (hotSearch != null && hotSearch.size() > 0) {
                        hotKeys.addAll(hotSearch);
                    }
                    if (!StringUtils.isNullOrEmpty(type)) {
                        Intent intent = new Intent(ProductSearchHistoryActivity.this, PointSearchActivity.class);
                        intent.putExtra("searchKey", hint_key);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ProductSearchHistoryActivity.this, SearchActivity.class);
                        intent.putExtra("searchKey", hint_key);
                        startActivity(intent);
                    }
                }
                // Always returns true, so the action is consumed even when nothing was searched.
                return true;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs the input event only on the first change; later edits pass through
                // silently.
                if (!isInput) {
                    isInput = true;
                    OleStatService.onEvent(ProductSearchHistoryActivity.this, "pageview_searchproduct", "searchproduct_input_keywords", "输入关键词");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clears every history entry for the cached user, then redraws the now empty section.
        rl_delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(ProductSearchHistoryActivity.this, "pageview_searchproduct", "searchproduct_delete_history", "清空搜索记录");
                SearchHistoryModel.deleteByUserId(OleCacheUtils.fetchUserId());
                getHistoryData();
            }
        });
    }


    /**
     * Redraws the history chips from SearchHistoryModel for the cached user id and hides the
     * history section when there are none.
     */
    private void getHistoryData() {
        String userId = OleCacheUtils.fetchUserId();
        List<SearchHistoryData> historyName = new ArrayList<>();
        // Without a user id the list stays empty, so the section is hidden rather than queried.
        if (!TextUtils.isEmpty(userId)) {
            historyName = SearchHistoryModel.querySearchHistory(userId);
        }
        history_search.removeAllViews();
        // The section in the header with id ls is shown only when at least one entry exists.
        if (historyName.size() == 0) {
            headView.findViewById(R.id.ls).setVisibility(View.GONE);
        } else {
            headView.findViewById(R.id.ls).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < historyName.size(); i++) {
            // Draws at most fifteen entries: on the sixteenth the method returns, so later entries
            // stay hidden.
            if (i == 15) {
                return;
            }
            final SearchHistoryData nameBean = historyName.get(i);
            View view = inflater.inflate(R.layout.history_serach_item, null);
            TextView textView = (TextView) view.findViewById(R.id.itemname_tv);
            RelativeLayout imgbtndelete = (RelativeLayout) view.findViewById(R.id.rl_state);
            textView.setText(nameBean.getText());
            // The container was just cleared, so inserting at index i keeps the list's order.
            history_search.addView(view, i);
            // Tapping an entry reopens its search without saving it to history again.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleStatService.onEvent(ProductSearchHistoryActivity.this, "pageview_searchproduct", "searchproduct_click_keywords", "点击热搜关键词");

                    Intent intent;
                    ArrayList<String> hotKeys = new ArrayList<>();
                    if (hotSearch != null && hotSearch.size() > 0) {
                        hotKeys.addAll(hotSearch);
                    }
                    if (!StringUtils.isNullOrEmpty(type)) {
                        intent = new Intent(ProductSearchHistoryActivity.this, PointSearchActivity.class);
                        intent.putExtra("searchKey", nameBean.getText());
                        startActivity(intent);
                    } else {
                        intent = new Intent(ProductSearchHistoryActivity.this, SearchActivity.class);
                        intent.putExtra("searchKey", nameBean.getText());
                        startActivity(intent);
                    }
                }
            });
            // Deletes only this entry for the cached user, then redraws the whole section.
            imgbtndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleStatService.onEvent(ProductSearchHistoryActivity.this, "pageview_searchproduct", "searchproduct_click_history", "点击搜索记录关键词");
                    SearchHistoryModel.deleteByText(OleCacheUtils.fetchUserId(), nameBean.getText());
                    getHistoryData();
                }
            });
        }
    }

    /**
     * ButterKnife routes the back button and the cart button in the activity layout to this
     * handler.
     */
    @OnClick({R.id.title_back_btn, R.id.rl_cart})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_back_btn:
                // Leaving logs a cancel event and closes the screen without opening any result.
                OleStatService.onEvent(mContext, "pageview_searchproduct", "searchproduct_cancel", "取消搜索");
                finish();
                break;
            case R.id.rl_cart:
                intent = new Intent(ProductSearchHistoryActivity.this, CartActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Layout resource for this screen; the views bound in onCreate come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_marketsearch;
    }

    /**
     * Reads the cart for the entered shop and shows the badge when its total count is non-zero.
     * Guests skip the request, so the badge keeps its current visibility.
     */
    private void getCartCount() {
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(CarResponse response) {
                    // A null response, a non-200 state or missing data all hide the badge, as does
                    // a zero count.
                    if (response != null && 200 == response.getState_code() && response.getData() != null) {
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
                public void onFailed(String error) {
                    // A failed request hides the badge rather than leaving a stale one visible.
                    tx_cart_num.setVisibility(View.GONE);

                }
            });
        }
    }
}
