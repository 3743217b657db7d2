/*
 * Shows one store's products under a chosen category, with a row of subcategories, sort tabs, a
 * pull-to-refresh product list and add-to-cart buttons. setCurrentBean, and every onStart after
 * it, calls resetView, which calls initData to fetch the subcategories of the current parent.
 * initData puts an "all" entry first, then fills the horizontal strip adapter and rebuilds the
 * popup chips in initPopArea. Picking a strip item or a chip sets currentClassfiyId and reloads
 * the list from page 1 through getProductList; the sort tabs change orderBy and reload the same
 * way. Pull-to-refresh and load-more also call getProductList, and addGoods posts one item to the
 * cart for the storeId read from the arguments.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.adapter.CategoryGoodsItemAdapter;
import com.bellaza.ole.merchant.adapter.MerchantCategoryItemAdapter;
import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.ole.merchant.model.CategoryResponseData;
import com.bellaza.ole.merchant.model.SearchGoodsResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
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
 * 分类界面，商家列表Fragment
 */

public class ClassifyContentMerchantFragment extends OleBaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView, so it is null before the view exists; it holds the
     * product list.
     */
    @BindView(R.id.ry_classify_content_list)
    RecyclerView ry_classify_content_list;
    @BindView(R.id.common_item_layout)
    PullToRefreshLayout common_item_layout;
    @BindView(R.id.rl_select_area)
    RelativeLayout rl_select_area;

    @BindView(R.id.flx_classify)
    FlexboxLayout flx_classify;

    /**
     * Given by setCurrentBean; resetView copies its id into parentClassId before each category
     * fetch.
     */
    private CategoryItemBean currentBean;//当前父分类对象
    private String parentClassId; //父分类的id
    /**
     * Stays null until a strip item or popup chip is clicked, and the sort tabs and refresh send
     * whatever it holds as categoryId.
     */
    private String currentClassfiyId;

    /**
     * switchTab colours the tabs from this value, so each click handler sets it before calling
     * switchTab.
     */
    private int currentTab = 0; //0:综合，1:销量，2，价格
    /**
     * The price handler raises this by one on each repeat click. Traced: 1 sends PRICE_ASC with
     * the down icon, 2 sends PRICE_DESC with the up icon, 3 (3 % 3 = 0) sends PRICE_ASC with the
     * neutral icon, and 4 starts the cycle again.
     */
    private int priceSort = 1;  //0:默认，1:升序，2：降序

    private MerchantCategoryItemAdapter categoryItemAdapter;
    private RecyclerView ry_classify;

    private LinearLayout ll_total;
    private LinearLayout ll_new;
    private TextView tx_total;
    private TextView tx_new;
    private RelativeLayout rl_price;
    private TextView tx_price;
    private ImageView im_price_state;
    private ImageView im_select;
    private RelativeLayout rl_select;

    private List<CategoryItemBean> categoryItemBeanList;
    private CategoryGoodsItemAdapter adapter;

    /**
     * Sent as "sort". The default matches tab 0, so the first load needs no tab click.
     */
    private String orderBy = "INTEGRATION_DESC";
    /**
     * perPage is sent as pageSize and decides whether more pages can be loaded. The page number
     * actually sent is worked out from the adapter's item count in getProductList.
     */
    private int pageNum = 1, perPage = 20;
    /**
     * Used only in the cart request body.
     */
    private String storeId;

    /**
     * The bundle is expected to carry "storeId"; onAttach reads it.
     */
    public static ClassifyContentMerchantFragment getInstance(Bundle bundle) {
        ClassifyContentMerchantFragment fragment = new ClassifyContentMerchantFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Null arguments give an empty string. A bundle without the key still yields null from
        // getString.
        storeId = bundle != null ? bundle.getString("storeId") : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_content_layout, null);
        // Binding must come before initHeadView and initRecycleView, because both use the bound
        // fields (rl_select_area, the list and the refresh layout).
        ButterKnife.bind(this, view);
        initHeadView(view);
        initRecycleView();
        return view;
    }

    /**
     * Looks up the strip, the sort tabs and the popup toggle by hand, then attaches their click
     * handlers.
     */
    private void initHeadView(View view) {
        ry_classify = view.findViewById(R.id.ry_classify);
        ry_classify.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryItemAdapter = new MerchantCategoryItemAdapter(getActivity());
        // Strip positions match popup chip indexes because both are built in order from
        // categoryItemBeanList, so resetPopView(position) highlights the matching chip.
        categoryItemAdapter.setOnItemCallback(new MerchantCategoryItemAdapter.ItemCallback() {
            @Override
            public void onItemClick(int position, CategoryItemBean bean) {
                ry_classify.scrollToPosition(position);
                currentClassfiyId = bean.getId();
                getProductList(currentClassfiyId, true);
                rl_select_area.setVisibility(View.GONE);
                im_select.setBackgroundResource(R.drawable.icon_down);
                resetPopView(position);
            }
        });
        ry_classify.setAdapter(categoryItemAdapter);


        ll_total = view.findViewById(R.id.ll_total);
        tx_total = view.findViewById(R.id.tx_total);
        ll_new = view.findViewById(R.id.ll_new);
        tx_new = view.findViewById(R.id.tx_new);
        rl_price = view.findViewById(R.id.rl_price);
        tx_price = view.findViewById(R.id.tx_price);
        im_price_state = view.findViewById(R.id.im_price_state);

        // Each sort tab sets currentTab, recolours the tabs, sets orderBy and reloads from the
        // first page.
        ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                switchTab();
                orderBy = "INTEGRATION_DESC";
                getProductList(currentClassfiyId, true);
            }
        });

        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                switchTab();
                orderBy = "VOLUME_DESC";
                getProductList(currentClassfiyId, true);
            }
        });

        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a repeat click on the price tab moves the cycle on; coming from another tab
                // always restarts it at 1 (ascending).
                if (currentTab == 2) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }

                currentTab = 2;
                switchTab();
                // Remainders 0 and 1 both ask for ascending order; only remainder 2 asks for
                // descending.
                if (priceSort % 3 == 0 || priceSort % 3 == 1) {
                    orderBy = "PRICE_ASC";
                } else {
                    orderBy = "PRICE_DESC";
                }
                getProductList(currentClassfiyId, true);
            }
        });

        im_select = view.findViewById(R.id.im_select);
        rl_select = view.findViewById(R.id.rl_select);

        // Toggles the popup chip area and keeps the arrow icon in step with its visibility.
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_select_area.getVisibility() == View.GONE) {
                    rl_select_area.setVisibility(View.VISIBLE);
                    im_select.setBackgroundResource(R.drawable.icon_up);
                } else {
                    rl_select_area.setVisibility(View.GONE);
                    im_select.setBackgroundResource(R.drawable.icon_down);
                }
            }
        });
    }

    /**
     * Darkens the selected tab's text and greys the other two. Tabs 0 and 1 also reset the price
     * icon and set priceSort to 0.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                tx_total.setTextColor(getResources().getColor(R.color.c_666666));
                tx_new.setTextColor(getResources().getColor(R.color.c_999999));
                tx_price.setTextColor(getResources().getColor(R.color.c_999999));
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 1:
                tx_total.setTextColor(getResources().getColor(R.color.c_999999));
                tx_new.setTextColor(getResources().getColor(R.color.c_666666));
                tx_price.setTextColor(getResources().getColor(R.color.c_999999));
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 2:
                tx_total.setTextColor(getResources().getColor(R.color.c_999999));
                tx_new.setTextColor(getResources().getColor(R.color.c_999999));
                tx_price.setTextColor(getResources().getColor(R.color.c_666666));
                // The icon follows the same remainder cycle as the orderBy choice in the price
                // click handler.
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

    private void initRecycleView() {
        ry_classify_content_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The add-to-cart callback passes the goods id on to addGoods.
        adapter = new CategoryGoodsItemAdapter(getContext(), true, new SearchRecommendCallBack() {
            @Override
            public void onAddCartClick(String id, int position) {
                addGoods(id);
            }
        });
        ry_classify_content_list.setAdapter(adapter);
        // The requests are asynchronous, so finishRefresh and finishLoadMore here run before the
        // data arrives; the success callback calls them again once results are applied.
        common_item_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getProductList(currentClassfiyId, true);
                common_item_layout.finishRefresh();
            }

            @Override
            public void loadMore() {
                // getProductList does not read pageNum; with isReset false it works out the page
                // from the current item count.
                pageNum++;
                getProductList(currentClassfiyId, false);
                common_item_layout.finishLoadMore();
            }
        });
    }

    /**
     * 添加购物车
     */
    private void addGoods(String id) {
        // A logged-out user is sent to the login screen and no request is made. Without a bound
        // card the method simply returns.
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }

        // The body is a JSON array holding one map: this goods id, quantity 1, settlement 0 and
        // the fragment's storeId.
        List<Map<String, Object>> datas = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();
        data.put("goodsId", id);
        data.put("number", 1);
        data.put("settlement", 0);
        data.put("storeId", storeId);
        datas.add(data);

        String json = new Gson().toJson(datas);
        ServiceManger.getInstance().addGoods(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // A state code of 0 means success. Otherwise the first non-empty text among msg,
                // then err_msg, is shown, and a generic server-error text is the last resort.
                if (data != null && data.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtil.showToast(data.getMsg());
                } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                    ToastUtil.showToast(data.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // Posted after every successful response, including ones with a non-zero state
                // code, so cart listeners refresh either way.
                EventBus.getDefault().post("refreshGwc");
            }

            @Override
            public void onFailed(String value) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * Without a network connection it only shows a toast; no dialog appears and no request is
     * sent.
     */
    private void getProductList(String id, boolean isReset) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showToast(R.string.network_error);
            return;
        }
        mDialog.showProgressDialog(R.string.loading);

        // When appending, the page is 1 + itemCount / 20 with integer division. Examples: 40 items
        // gives page 3, 45 items also gives page 3, and 0 items gives page 1.
        int currentPageNum = 1; //调用接口的页码
        int oldSize = adapter.getItemCount(); //当前条目数
        if (!isReset) {
            //如果数据不重置，则按当前条目数计算下一页的页码
            currentPageNum = currentPageNum + (oldSize / 20);
        }

        CrvHttpParams params = new CrvHttpParams();
        params.put("categoryId", id);
        params.put("pageNum", currentPageNum);
        params.put("pageSize", perPage);
        params.put("sort", orderBy);
        ServiceManger.getInstance().searchCategoryGoods(params, new BaseRequestCallback<SearchGoodsResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base fragment through addDisposable.
                addDisposable(d);
            }

            @Override
            public void onSuccess(SearchGoodsResponseData data) {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                if (data != null && data.getStateCode() == 0) {
                    if (data.getData() != null) {
                        if (isReset) {
                            // A total of 0 clears the list. Otherwise the results replace the list
                            // and it scrolls to the top. Load-more stays on only when a full page
                            // of perPage items arrived.
                            if (data.getData().getTotalNum() == 0) {
                                adapter.setProducts(new ArrayList<>());
                            } else {
                                if (data.getData().getResult() != null) {
                                    adapter.setProducts(data.getData().getResult());
                                    ry_classify_content_list.scrollToPosition(0);
                                    if (data.getData().getResult().size() < perPage) {
                                        common_item_layout.setCanLoadMore(false);
                                    } else {
                                        common_item_layout.setCanLoadMore(true);
                                    }
                                }
                            }
                            common_item_layout.finishRefresh();
                        } else {
                            // Appends only when the server reports a non-zero total. The same
                            // full-page test decides whether another page can be loaded.
                            if (data.getData().getTotalNum() != 0) {
                                if (data.getData().getResult() != null) {
                                    adapter.addProduct(data.getData().getResult());
                                    if (data.getData().getResult().size() < perPage) {
                                        common_item_layout.setCanLoadMore(false);
                                    } else {
                                        common_item_layout.setCanLoadMore(true);
                                    }
                                }
                            }
                            common_item_layout.finishLoadMore();
                        }
                    }
                } else {
                    // With a non-zero state code the server message is shown; a null response
                    // shows the "no goods to buy" text instead.
                    ToastUtil.showToast(data != null ? data.getMsg() : "暂无可购商品");
                }
            }

            @Override
            public void onFailed(String value) {
                // The dialog is dismissed in onFailed and again in onEnd.
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the categories every time the fragment starts, but only once setCurrentBean has
        // supplied a bean.
        resetView();
    }

    /**
     * Does nothing while currentBean is null. Otherwise it uses the bean's id as the parent for
     * the category fetch.
     */
    private void resetView() {
        if (currentBean != null) {
            parentClassId = currentBean.getId();
            initData();
        }
    }

    /**
     * Asks the server for the children of parentClassId.
     */
    private void initData() {
        CrvHttpParams params = new CrvHttpParams();
        params.put("parentId", parentClassId);
        ServiceManger.getInstance().displayCategory(params, new BaseRequestCallback<CategoryResponseData>() {

            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onSuccess(CategoryResponseData data) {
                if (data.getStateCode() == 0) {
                    // The "全部" (all) entry reuses the parent's id, so choosing it loads the whole
                    // parent category. It is inserted at index 0, which is why index 0 of both the
                    // strip and the popup means "all".
                    CategoryItemBean bean = new CategoryItemBean(parentClassId, "全部", false);
                    // A null data list is replaced with an empty one, so "all" is always present.
                    // Otherwise the entry is inserted straight into the response's own list.
                    categoryItemBeanList = data.getData() != null ? data.getData() : new ArrayList<CategoryItemBean>();
                    categoryItemBeanList.add(0, bean);
                    // These null checks cover a response that arrives before onCreateView has
                    // created the adapter and views, since setCurrentBean can start the fetch at
                    // any time.
                    if (categoryItemAdapter != null) {
                        categoryItemAdapter.setData(categoryItemBeanList);
                        categoryItemAdapter.reset();
                    }
                    if (ry_classify != null) {
                        ry_classify.scrollToPosition(0);
                    }
                    initPopArea();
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
            public void onFailed(String value) {
                super.onFailed(value);
            }
        });
    }

    /**
     * Rebuilds all chips from categoryItemBeanList, colouring each one from its isSelected flag.
     * It is skipped when the views are not bound yet.
     */
    private void initPopArea() {
        if (flx_classify != null) {
            flx_classify.removeAllViews();
            for (int i = 0; i < categoryItemBeanList.size(); i++) {
                final CategoryItemBean bean = categoryItemBeanList.get(i);
                // An exception while building one chip skips that chip, and the loop moves on to
                // the next entry.
                try {
                    View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_classify_pop_hor_layout,
                            null);
                    RelativeLayout rl_content = itemView.findViewById(R.id.rl_content);
                    TextView tx_name = itemView.findViewById(R.id.tx_name);
                    // 设置内容背景、文字颜色
                    if (bean.isSelected()) {
                        //选中的背景
                        rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                        //选中的文字颜色
                        tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_A1661A));
                    } else {
                        //未选中的背景
                        rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                        //未选中的文字颜色
                        tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_999999));
                    }

                    tx_name.setText(bean.getName());
                    flx_classify.addView(itemView);
                    // A final copy of the index for the click listener. On click, the listener
                    // updates the strip through setCheck, reloads the products, closes the popup
                    // and moves the chip highlight.
                    final int index = i;
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ry_classify.scrollToPosition(index);
                            currentClassfiyId = bean.getId();
                            getProductList(currentClassfiyId, true);
                            categoryItemAdapter.setCheck(index);
                            //选中时收起popview
                            rl_select_area.setVisibility(View.GONE);
                            im_select.setBackgroundResource(R.drawable.icon_down);
                            // 重置popview界面上的选中颜色
                            resetPopView(index);
                        }
                    });
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 点击上面的分类名，重置下面popview的选择状态
     */
    private void resetPopView(int position) {
        // Highlights the chip at position and greys all others. A position outside the chip range
        // leaves every chip grey.
        int size = flx_classify.getChildCount();
        for (int i = 0; i < size; i++) {
            View childView = flx_classify.getChildAt(i);
            RelativeLayout rl_content = childView.findViewById(R.id.rl_content);
            TextView tx_name = childView.findViewById(R.id.tx_name);
            if (i == position) {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_A1661A));
            } else {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_999999));
            }
        }
    }

    /**
     * Public entry point for changing the parent category. It fetches right away and fetches again
     * on each later onStart.
     */
    public void setCurrentBean(CategoryItemBean currentBean) {
        this.currentBean = currentBean;
        resetView();
    }
}
