/*
 * Shows a supermarket category screen: category lists plus a content fragment that displays
 * whichever category is selected. onCreate first attaches the fragment and builds both
 * RecyclerView adapters. It then fires two network requests whose callbacks fill the lists held in
 * fields, mark one entry selected and pass it to the fragment. Taps on a list item follow the same
 * path: the fragment gets the tapped bean, the selection flag moves to that position, and the
 * whole list is pushed back to its adapter. The search hint, the search box and the cart badge are
 * wired separately, and the badge is refreshed on every onResume.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.merchant.adapter.MerchantCategoryListAdapter;
import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.ole.merchant.model.CategoryResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.ClassifyListAdapter;
import com.bellaza.ole.supermarket.fragment.ClassifyTransitionFragment;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.ClassifyContentItemBean;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.ole.supermarket.model.MarketCategoriesInfo;
import com.bellaza.ole.supermarket.model.MarketCategoriesResopnse;
import com.bellaza.ole.supermarket.model.MarketSubCategoriesInfo;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.NewVerticalScrollTextView;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 */
public class ClassifyListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. ry_classify_list holds the categories from
     * getProductIndexes and ry_merchant_category holds those from displayCategory;
     * showSelfCategory and showMerchantCategory keep one of the two visible at a time.
     */
    @BindView(R.id.ry_classify_list)
    RecyclerView ry_classify_list;
    @BindView(R.id.ry_merchant_category)
    RecyclerView ry_merchant_category;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.tx_cart_num)
    TextView tx_cart_num;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.et_search_hint)
    NewVerticalScrollTextView et_search_hint;

    /**
     * Both adapters are given the backing lists below, which are cleared and refilled in place, so
     * the same list objects are passed again after reloads and selection changes.
     */
    private ClassifyListAdapter adapter;
    private MerchantCategoryListAdapter merchantAdapter;
    private List<ClassifyItemBean> list = new ArrayList<>();
    private List<CategoryItemBean> merchantlist = new ArrayList<>();


    private ClassifyTransitionFragment fragment;
    /**
     * Scratch fields reused while parsing the category response: each loop pass assigns a new
     * instance, so every entry added to list and secondlist is distinct even though the field
     * keeps only the last one.
     */
    private ClassifyItemBean bean;
    private NewOleLinkToBean mOleLinkToBean;
    private NewOleLinkToBean mSecondOleLinkToBean;
    private ClassifyContentItemBean secondBean;
    private List<ClassifyContentItemBean> secondlist;
    /**
     * Read from the launching Intent in initData. currentIndex keeps 0 when the extra is absent,
     * and a non-empty columnId picks which category starts selected.
     */
    private int currentIndex = 0;
    private String columnId = "";
    boolean isInput = false;
    /**
     * Search-hint terms in the order shown by et_search_hint, so a hint click's position indexes
     * this list.
     */
    private List<String> titleLists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initFragment();
        initLister();
        initRecycleView();
        initData();
        initMerchantData();
    }

    private void initData() {

        // Visible by default; hidden again at the end of this method when stored search
        // suggestions exist.
        et_search.setVisibility(View.VISIBLE);

        currentIndex = getIntent().getIntExtra("currentIndex", currentIndex);
        columnId = getIntent().getStringExtra("columnId");
        // When no shop format id is stored, "1" is saved first, so the request below and later
        // reads of fetchShopFormatId get a value.
        if (StringUtils.isEmpty(BaseApplication.getInstance().fetchShopFormatId()))
            BaseApplication.getInstance().saveShopFormatId("1");

        ServiceManger.getInstance().getProductIndexes(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchShopFormatId(), new BaseRequestCallback<MarketCategoriesResopnse>() {
            @Override
            public void onSuccess(MarketCategoriesResopnse marketCategoriesResopnse) {
                // A response is applied only when it is non-null, has return code "00000" and
                // carries at least one category; otherwise the list and adapter stay as they were.
                if (marketCategoriesResopnse != null && ("00000").equals(marketCategoriesResopnse.getReturncode())) {

                    if (null != marketCategoriesResopnse.getData() && marketCategoriesResopnse.getData().getCategories() != null && marketCategoriesResopnse.getData().getCategories().size() > 0) {
                        list.clear();
                        for (int i = 0; i < marketCategoriesResopnse.getData().getCategories().size(); i++) {
                            bean = new ClassifyItemBean();
                            mOleLinkToBean = new NewOleLinkToBean();
                            secondlist = new ArrayList<>();
                            // Builds the second-level entries for category i by copying name, id
                            // and image, and attaches a link bean only when the subcategory has a
                            // link with data.
                            for (int j = 0; j < marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().size(); j++) {
                                secondBean = new ClassifyContentItemBean();
                                mSecondOleLinkToBean = new NewOleLinkToBean();
                                secondBean.setSecondClassName(marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getName());
                                secondBean.setSecondClassID(marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getId());
                                secondBean.setImage(marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getImagePath());

                                // The page type is set whenever link data exists, but value and
                                // title are set only when that data has an id. Subcategory titles
                                // come from getPageName, while the top-level ones below come from
                                // getName.
                                if (marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink() != null && marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink().getData() != null) {
                                    mSecondOleLinkToBean.setPageType(marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink().getType());
                                    if (marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink() != null && marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink().getData() != null && marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink().getData().getId() != null) {
                                        mSecondOleLinkToBean.setValue(marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink().getData().getId());
                                        mSecondOleLinkToBean.setTitle(marketCategoriesResopnse.getData().getCategories().get(i).getSubCategories().get(j).getLink().getData().getPageName());
                                    }
                                    secondBean.setNewLinkTo(mSecondOleLinkToBean);
                                }
                                secondlist.add(secondBean);
                            }
                            // Selection follows columnId: with columnId "12" and categories with
                            // ids "10" and "12", only the second is selected. An empty or null
                            // columnId leaves every item unselected at this point.
                            if (!StringUtils.isEmpty(columnId)) {
                                if (columnId.equals(marketCategoriesResopnse.getData().getCategories().get(i).getId())) {
                                    bean.setSelected(true);
                                } else {
                                    bean.setSelected(false);
                                }
                            } else {
                                bean.setSelected(false);
                            }
                            bean.setSecondClass(secondlist);
                            if (marketCategoriesResopnse.getData().getCategories().get(i).getLink() != null && marketCategoriesResopnse.getData().getCategories().get(i).getLink().getData() != null) {
                                mOleLinkToBean.setPageType(marketCategoriesResopnse.getData().getCategories().get(i).getLink().getType());
                                if (marketCategoriesResopnse.getData().getCategories().get(i).getLink() != null && marketCategoriesResopnse.getData().getCategories().get(i).getLink().getData() != null && marketCategoriesResopnse.getData().getCategories().get(i).getLink().getData().getId() != null) {
                                    mOleLinkToBean.setValue(marketCategoriesResopnse.getData().getCategories().get(i).getLink().getData().getId());
                                    mOleLinkToBean.setTitle(marketCategoriesResopnse.getData().getCategories().get(i).getLink().getData().getName());
                                }
                                bean.setNewLinkTo(mOleLinkToBean);
                            }
                            bean.setClassID(marketCategoriesResopnse.getData().getCategories().get(i).getId());
                            bean.setClassName(marketCategoriesResopnse.getData().getCategories().get(i).getName());
                            bean.setMainImage(marketCategoriesResopnse.getData().getCategories().get(i).getImagePath());
                            list.add(bean);
                        }
                        // The first category is marked selected only when columnId matched none, so
                        // exactly one item carries the flag for the loop below.
                        boolean hasSelected = false;
                        for (ClassifyItemBean item : list) {
                            if (item.isSelected()) {
                                hasSelected = true;
                            }
                        }
                        // With no match, list.get(0) is reachable because the outer check
                        // guaranteed at least one category.
                        if (!hasSelected) {
                            list.get(0).setSelected(true);
                        }
                        adapter.setData(list);
                        // Hands the selected category to the fragment so its content matches the
                        // highlighted row. initMerchantData's callback also calls setCurrentBean,
                        // so whichever of the two responses arrives later makes the final call.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelected()) {
                                fragment.setCurrentBean(list.get(i));
                            }
                        }
                    }
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                // As with the other two requests in this class, the subscription is handed to
                // addDisposable from the base activity.
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });

        // When stored search suggestions exist, the scrolling hint view replaces the plain search
        // box. Scrolling is stopped, the content is split with stringToList, loaded into the view,
        // and scrolling restarts; titleLists keeps the same terms for the click handler in
        // initLister.
        if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchSearchContent())) {
            et_search_hint.stopScroll();
            et_search.setVisibility(View.INVISIBLE);
            titleLists = new ArrayList<>();
            titleLists = com.bellaza.sdk.utils.StringUtils.stringToList(BaseApplication.getInstance().fetchSearchContent());
            et_search_hint.setList(com.bellaza.sdk.utils.StringUtils.stringToList(BaseApplication.getInstance().fetchSearchContent()));
            et_search_hint.startScroll();
        }

    }

    /**
     * 获取商铺品类数据
     */
    private void initMerchantData() {
        CrvHttpParams params = new CrvHttpParams();
        params.put("parentId", 0, true);
        ServiceManger.getInstance().displayCategory(params, new BaseRequestCallback<CategoryResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CategoryResponseData data) {
                // Success needs state code 0 and a non-empty list: the entries are copied into
                // merchantlist, and the first one is selected and becomes the fragment's current
                // bean. Otherwise a toast shows msg, falling back to err_msg and then to a fixed
                // server-error text.
                if (data.getStateCode() == 0 && data.getData() != null && data.getData().size() > 0) {
                    merchantlist.clear();
                    merchantlist.addAll(data.getData());
                    merchantAdapter.setData(merchantlist);
                    merchantlist.get(0).setSelected(true);
                    fragment.setCurrentBean(merchantlist.get(0));
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failure is left to the base callback; the lists stay unchanged.
                super.onFailed(msg);
            }
        });
    }


    /**
     * Both search entry points open ProductSearchHistoryActivity with a "key" extra: a hint click
     * passes the tapped term, and the plain box passes an empty string.
     */
    private void initLister() {
        et_search_hint.setClickLisener(new NewVerticalScrollTextView.ItemClickLisener() {
            @Override
            public void onClick(int position) {
                // Without loaded hint terms there is nothing to index, so an empty key is sent
                // instead.
                if (titleLists != null && titleLists.size() > 0) {
                    startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", titleLists.get(position)));
                } else {
                    startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", ""));
                }
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", ""));
            }
        });
    }

    private void initFragment() {
        fragment = ClassifyTransitionFragment.newInstance();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace puts the fragment into fg_classify_content. commit schedules the transaction
        // instead of running it at once, but the field is already set, so later callbacks can
        // reach the fragment.
        fragmentTransaction.replace(R.id.fg_classify_content, fragment);
        fragmentTransaction.commit();
    }

    private void initRecycleView() {
        ry_classify_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassifyListAdapter(this);
        // A tap logs an analytics event with the category name, hands the bean to the fragment,
        // and then moves the selection flag to that row.
        adapter.setOnItemClickListener(new OnItemClickListener<ClassifyItemBean>() {
            @Override
            public void OnItemClick(ClassifyItemBean bean, int position) {
                UmengEventUtils.supermarketClassifylabel(getString(R.string.event_pagename_classify_list), bean.getClassName());
                changeFragmentContent(bean);
                changeSelected(position);
            }
        });

        ry_classify_list.setAdapter(adapter);


        ry_merchant_category.setLayoutManager(new LinearLayoutManager(mContext));
        merchantAdapter = new MerchantCategoryListAdapter(mContext);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener<CategoryItemBean>() {
            @Override
            public void OnItemClick(CategoryItemBean bean, int position) {
                changeMerchantFragmentContent(bean);
                changeMerchantSelected(position);
            }
        });
        ry_merchant_category.setAdapter(merchantAdapter);

        // Starts with the getProductIndexes list visible and the other list hidden.
        showSelfCategory();

    }

    /**
     * 改变商铺品类数据
     * @param bean
     */
    private void changeMerchantFragmentContent(CategoryItemBean bean) {
        fragment.setCurrentBean(bean);
    }

    /**
     * Same selection move as changeSelected, applied to merchantlist and merchantAdapter.
     */
    private void changeMerchantSelected(int position) {
        for (int i = 0; i < merchantlist.size(); i++) {
            if (i == position) {
                merchantlist.get(i).setSelected(true);
            } else {
                if (merchantlist.get(i).isSelected()) {
                    merchantlist.get(i).setSelected(false);
                }
            }
        }
        merchantAdapter.setData(merchantlist);
    }


    private void changeFragmentContent(ClassifyItemBean bean) {
        fragment.setCurrentBean(bean);
    }

    /**
     * Sets the flag at position and clears it on every other selected item, then re-sends the list
     * so the adapter redraws. With four items and position 2, only index 2 ends up selected; a
     * position outside the list clears every flag.
     */
    private void changeSelected(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                if (list.get(i).isSelected()) {
                    list.get(i).setSelected(false);
                }

            }
        }
        adapter.setData(list);
    }


    @Override
    @OnClick({R.id.title_back_btn, R.id.rl_cart})
    public void onClick(View v) {
        // The back button records a cancel-search stat event before finishing, and the cart area
        // opens CartActivity.
        switch (v.getId()) {
            case R.id.title_back_btn:
                OleStatService.onEvent(mContext, "pageview_searchproduct", "searchproduct_cancel", "取消搜索");
                finish();
                break;
            case R.id.rl_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refreshing here updates the badge whenever the screen comes back to the front, for
        // example after returning from the cart.
        super.onResume();
        getCartCount();
    }
    public void getCartCount() {
        // Logged-out users skip the request, so the badge keeps whatever visibility it had.
        if (!MemberUtils.isLogin()) {
            return;
        }
        ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CarResponse carResponse) {
                        // The badge is shown only for state code 200 with data and a non-zero
                        // total count. A null response, any other code, missing data, a zero
                        // count, or a failed request all hide it.
                        if (carResponse == null || 200 != carResponse.getState_code() || carResponse.getData() == null) {
                            tx_cart_num.setVisibility(View.GONE);
                            return;
                        }

                        if (carResponse.getData().getTotal_count() == 0) {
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

    /**
     * 显示自定义品类
     */
    public void showSelfCategory() {
        // These two methods are the only places in this class that change the lists' visibility,
        // and each one shows one list and hides the other.
        ry_classify_list.setVisibility(View.VISIBLE);
        ry_merchant_category.setVisibility(View.GONE);
    }

    /**
     * 显示商铺品类
     */
    public void showMerchantCategory() {
        ry_classify_list.setVisibility(View.GONE);
        ry_merchant_category.setVisibility(View.VISIBLE);

    }
}
