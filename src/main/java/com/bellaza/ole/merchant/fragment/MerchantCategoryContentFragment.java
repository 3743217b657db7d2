/*
 * Shows one store's goods for a chosen parent category, with a horizontal strip and a matching
 * fold-out chip grid of its subcategories, three sort tabs and a paged, pull-to-refresh goods list
 * whose rows can add items to the cart. The host calls refreshData to build the subcategory cache,
 * then setCurrentBean to pick the parent, and onStart repeats that step; resetView then looks the
 * parent up and fills the strip and the chips. Subcategory taps, sort-tab taps and pulls on the
 * list all go to getProductList. It reads the shared currentClassfiyId, orderBy and storeId fields
 * and then replaces or extends the goods adapter. Whenever the cache holds the chosen parent,
 * resetView needs the adapters and views made in onCreateView.
 */
package com.bellaza.ole.merchant.fragment;

import android.content.Context;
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
import com.bellaza.ole.merchant.adapter.CategoryGoodsItemAdapter;
import com.bellaza.ole.merchant.adapter.MerchantCategoryItemAdapter;
import com.bellaza.ole.merchant.model.CategoryItemBean;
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
 * 品类列表
 */
public class MerchantCategoryContentFragment extends OleBaseFragment {
    @BindView(R.id.ry_classify_content_list)
    RecyclerView ry_classify_content_list;
    @BindView(R.id.common_item_layout)
    PullToRefreshLayout common_item_layout;
    /**
     * Goods list adapter; its current item count also decides which page a load-more request asks
     * for.
     */
    private CategoryGoodsItemAdapter adapter;

    /**
     * Store code read from the arguments in onAttach and sent as supplierCode on every goods
     * search; it is empty when no arguments were given.
     */
    private String storeId;

    /**
     * Subcategory lists keyed by parent category id, built by refreshData; each list starts with a
     * "全部" entry that carries the parent's own id.
     */
    private Map<String,List<CategoryItemBean>> cacheDataMap;
    /**
     * List for the current parent, taken from the cache by initData; the strip adapter and the
     * chip grid show it in the same order, so an index names the same subcategory in both.
     */
    private List<CategoryItemBean> categoryItemBeanList;
    /**
     * Parent category set by the host; resetView does nothing while it is null.
     */
    private CategoryItemBean currentBean;

    /**
     *  弹控
     */
    @BindView(R.id.rl_select_area)
    RelativeLayout rl_select_area;
    @BindView(R.id.flx_classify)
    FlexboxLayout flx_classify;

    /**
     * 头部三个按钮
     */
    private TextView tx_total;
    private TextView tx_new;
    private TextView tx_price;
    private ImageView im_price_state;

    private LinearLayout ll_new;
    private LinearLayout ll_total;
    private RelativeLayout rl_price;
    private ImageView im_select;
    private RelativeLayout rl_select;

    private RecyclerView ry_classify;

    private MerchantCategoryItemAdapter categoryItemAdapter;

    /**
     * 记录当前是 综合0 新品1 价格2
     */
    private int currentTab = 0;

    /**
     * Step counter for the price tab: switchTab sets it to 0 on the other two tabs, each repeat
     * tap on the price tab adds one, and its value modulo 3 picks both the icon and the sort
     * direction.
     */
    private int priceSort = 1;

    /**
     * Sort key sent as the request's sort parameter; its starting value matches tab 0.
     */
    private String orderBy = "INTEGRATION_DESC";

    private int pageNum = 1;

    /**
     * Page size of every request; a reply shorter than this turns load-more off.
     */
    private int perPage = 20;

    /**
     * Id of the parent held in currentBean, used as the cache key.
     */
    private String parentClassId;

    /**
     * Subcategory id sent with every goods request; it stays null until a strip item or chip is
     * tapped, and tab or pull requests pass it on as it is.
     */
    private String currentClassfiyId;

    /**
     * Builds the fragment with the given arguments, from which onAttach reads "storeId".
     */
    public static MerchantCategoryContentFragment getInstance(Bundle bundle) {
        MerchantCategoryContentFragment fragment = new MerchantCategoryContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        storeId = bundle != null ? bundle.getString("storeId") : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_content_layout,null);
        // Binds the annotated fields first, because initHeadView and initRecycleView use
        // rl_select_area and the list views.
        ButterKnife.bind(this,view);
        initHeadView(view);
        initRecycleView();
        return view;
    }

    private void initHeadView(View view) {
        ry_classify = (RecyclerView) view.findViewById(R.id.ry_classify);
        ry_classify.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        categoryItemAdapter = new MerchantCategoryItemAdapter(getActivity());
        categoryItemAdapter.setOnItemCallback(new MerchantCategoryItemAdapter.ItemCallback() {
            @Override
            public void onItemClick(int position, CategoryItemBean bean) {
                ry_classify.scrollToPosition(position);
                currentClassfiyId = bean.getCategoryId();
                getProductList(currentClassfiyId,true);
                rl_select_area.setVisibility(View.GONE);
                resetPopView(position);
            }
        });
        ry_classify.setAdapter(categoryItemAdapter);

        ll_total = (LinearLayout) view.findViewById(R.id.ll_total);
        tx_total = (TextView) view.findViewById(R.id.tx_total);
        // Styles the combined tab as selected at start, matching currentTab 0.
        tx_total.getPaint().setFakeBoldText(true);
        tx_total.setTextColor(getResources().getColor(R.color.c_666666));
        ll_new = (LinearLayout) view.findViewById(R.id.ll_new);
        tx_new = (TextView) view.findViewById(R.id.tx_new);
        rl_price = (RelativeLayout) view.findViewById(R.id.rl_price);
        tx_price = (TextView) view.findViewById(R.id.tx_price);
        im_price_state = (ImageView) view.findViewById(R.id.im_price_state);
        ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 0;
                switchTab();
                orderBy = "INTEGRATION_DESC";
                getProductList(currentClassfiyId,true);
            }
        });

        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 1;
                switchTab();
                orderBy = "VOLUME_DESC";
                getProductList(currentClassfiyId,true);
            }
        });

        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeat tap steps the price cycle, while arriving from another tab starts it at
                // 1. Trace: four taps give priceSort 1, 2, 3, 4, remainders 1, 2, 0, 1, so the
                // sort is PRICE_ASC, PRICE_DESC, PRICE_ASC, PRICE_ASC, and switchTab shows the
                // down, up, neutral and down icons.
                if (currentTab == 2){
                    priceSort++;
                }else{
                    priceSort = 1;
                }
                currentTab = 2;
                switchTab();
                if (priceSort % 3 == 0 || priceSort % 3 == 1){
                    orderBy = "PRICE_ASC";
                }else{
                    orderBy = "PRICE_DESC";
                }
                getProductList(currentClassfiyId,true);
            }
        });

        im_select = (ImageView) view.findViewById(R.id.im_select);
        rl_select = (RelativeLayout) view.findViewById(R.id.rl_select);
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the chip grid and flips the arrow icon to match its new state.
                if (rl_select_area.getVisibility() == View.GONE){
                    rl_select_area.setVisibility(View.VISIBLE);
                    im_select.setBackgroundResource(R.drawable.icon_up);
                }else {
                    rl_select_area.setVisibility(View.GONE);
                    im_select.setBackgroundResource(R.drawable.icon_down);
                }
            }
        });

    }

    /**
     * Restyles the three tab labels from currentTab: the selected one is bold in the darker
     * colour, the others plain in the lighter one. The combined and volume tabs also reset
     * priceSort to 0 and show the neutral price icon.
     */
    private void switchTab(){
        switch (currentTab){
            case 0:
                tx_total.setTextColor(getResources().getColor(R.color.c_666666));
                tx_total.getPaint().setFakeBoldText(true);
                tx_new.setTextColor(getResources().getColor(R.color.c_999999));
                tx_new.getPaint().setFakeBoldText(false);
                tx_price.setTextColor(getResources().getColor(R.color.c_999999));
                tx_price.getPaint().setFakeBoldText(false);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort  = 0;
                break;
            case 1:
                tx_total.setTextColor(getResources().getColor(R.color.c_999999));
                tx_total.getPaint().setFakeBoldText(false);
                tx_new.setTextColor(getResources().getColor(R.color.c_666666));
                tx_new.getPaint().setFakeBoldText(true);
                tx_price.setTextColor(getResources().getColor(R.color.c_999999));
                tx_price.getPaint().setFakeBoldText(false);
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort  = 0;
                break;
            case 2:
                tx_total.setTextColor(getResources().getColor(R.color.c_999999));
                tx_total.getPaint().setFakeBoldText(false);
                tx_new.setTextColor(getResources().getColor(R.color.c_999999));
                tx_new.getPaint().setFakeBoldText(false);
                tx_price.setTextColor(getResources().getColor(R.color.c_666666));
                tx_price.getPaint().setFakeBoldText(true);
                // On the price tab the icon follows priceSort modulo 3: 0 neutral, 1 down, 2 up.
                if (priceSort % 3 == 0){
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                }else if (priceSort % 3 == 1){
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                }else if (priceSort % 3 == 2){
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                }
                break;
        }
    }

    private void initRecycleView(){
        ry_classify_content_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each add-to-cart tap in a goods row passes the row's goods id to addGoods; the position
        // is not used.
        adapter = new CategoryGoodsItemAdapter(getContext(), false, new SearchRecommendCallBack() {
            @Override
            public void onAddCartClick(String goodsId,int position) {
                addGoods(goodsId);
            }
        });
        ry_classify_content_list.setAdapter(adapter);
        // Pull-down reloads page 1 and pull-up asks for the next page; both end the spinner right
        // away, and the reply handlers end it again when data arrives.
        common_item_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getProductList(currentClassfiyId,true);
                common_item_layout.finishRefresh();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getProductList(currentClassfiyId,false);
                common_item_layout.finishLoadMore();
            }
        });
    }

    /**
     * Adds one unit of a goods item to the cart. A logged-out user is sent to login, and a user
     * without a bound card stops here with no request. The body is a JSON array with one entry:
     * goodsId, number 1, settlement 0.
     */
    private void addGoods(String goodsId){
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        List<Map<String,Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("number", 1);
        map.put("settlement", 0);
        list.add(map);
        ServiceManger.getInstance().addGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // A stateCode of 0 means success; otherwise the server's msg is shown, then
                // err_msg, then a fixed error text, in that order of preference.
                if (data != null && data.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtil.showToast(data.getMsg());
                } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                    ToastUtil.showToast(data.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // The cart refresh event is posted after every server reply, successful or not,
                // but not when the request fails.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("加入购物车失败！");
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * Requests one page of goods for categoryId with the current sort and store; without a network
     * it only shows a toast. A refresh asks for page 1 and replaces the list, while a load-more
     * derives the page from what is shown and appends the results.
     */
    private void getProductList(String categoryId,boolean isRefresh){
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showToast(R.string.network_error);
            return;
        }
        mDialog.showProgressDialog(R.string.loading);

        int currentCount = adapter.getItemCount();
        int page = 1;
        if (!isRefresh){
            // Integer division gives the next page: 40 items at 20 per page gives 40 / 20 + 1 = 3,
            // and a partial 45 items also gives page 3.
            page = currentCount / perPage + 1;
        }

        CrvHttpParams params = new CrvHttpParams();
        params.put("categoryId", categoryId);
        params.put("pageNum", page);
        params.put("pageSize", perPage);
        params.put("sort", orderBy);
        params.put("supplierCode",storeId);
        ServiceManger.getInstance().searchCategoryGoods(params, new BaseRequestCallback<SearchGoodsResponseData>() {
            @Override
            public void onSuccess(SearchGoodsResponseData data) {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                // Only a stateCode of 0 with a non-null data body changes the list; a null body
                // leaves everything as it is.
                if (data != null && data.getStateCode() == 0) {
                    if (data.getData() != null){
                        if (isRefresh){
                            // A total of 0 clears the list; otherwise a non-null result replaces
                            // it and the list jumps back to the top.
                            if (data.getData().getTotalNum() == 0){
                                adapter.setProducts(new ArrayList<>());
                            }else{
                                if (data.getData().getResult() != null){
                                    adapter.setProducts(data.getData().getResult());
                                    ry_classify_content_list.scrollToPosition(0);
                                    // Fewer than perPage results marks the last page, so load-more
                                    // is switched off; a full page switches it back on.
                                    if (data.getData().getResult().size() < perPage){
                                        common_item_layout.setCanLoadMore(false);
                                    }else{
                                        common_item_layout.setCanLoadMore(true);
                                    }
                                }
                            }
                            common_item_layout.finishRefresh();
                        }else{
                            // On load-more, a zero total or a null result leaves the list
                            // unchanged.
                            if (data.getData().getTotalNum() != 0){
                                if (data.getData().getResult() != null){
                                    adapter.addProduct(data.getData().getResult());
                                    if (data.getData().getResult().size() < perPage){
                                        common_item_layout.setCanLoadMore(false);
                                    }else{
                                        common_item_layout.setCanLoadMore(true);
                                    }
                                }
                            }
                            common_item_layout.finishLoadMore();
                        }
                    }
                } else {
                    // A non-zero stateCode shows the server's msg; a null reply shows the fixed
                    // no-goods text.
                    ToastUtil.showToast(data != null ? data.getMsg() : "暂无可购商品");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailed(String msg) {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
            }

            @Override
            public void onEnd() {
                // The dialog is dismissed here as well as in onSuccess and onFailed.
                mDialog.dissmissDialog();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        resetView();
    }

    /**
     * Copies the chosen parent's id into parentClassId and refills the subcategory views; nothing
     * happens until setCurrentBean has received a non-null bean.
     */
    private void resetView(){
        if (currentBean != null){
            parentClassId = currentBean.getCategoryId();
            initData();
        }
    }

    /**
     * A missing cache, an unknown parent id or an empty list leaves the strip and chips unchanged.
     * Otherwise the strip adapter gets the list and is reset, and then the chip grid is rebuilt
     * from the same list.
     */
    private void initData(){
        if (cacheDataMap != null){
            categoryItemBeanList = cacheDataMap.get(parentClassId);
            if (categoryItemBeanList != null && categoryItemBeanList.size() > 0){
                categoryItemAdapter.setData(categoryItemBeanList);
                categoryItemAdapter.reset();
                initPopArea();
            }
        }
    }

    /**
     * Rebuilds the chip grid from scratch, one chip per subcategory in list order, highlighted
     * when its bean is marked selected. Tapping a chip loads that subcategory from page 1, checks
     * and scrolls the strip to the same index, closes the grid with the arrow pointing down, and
     * moves the highlight.
     */
    private void initPopArea() {
        flx_classify.removeAllViews();
        for (int i = 0;i < categoryItemBeanList.size();i++){
            CategoryItemBean bean = categoryItemBeanList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_classify_pop_hor_layout,null);
            RelativeLayout rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            TextView tx_name = (TextView) view.findViewById(R.id.tx_name);
            if (bean.isSelected()){
                rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_A1661A));
            }else {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_999999));
            }
            tx_name.setText(bean.getCategoryName());
            flx_classify.addView(view);
            // Copies the index into a final local so each click handler keeps its own position.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ry_classify.scrollToPosition(index);
                    currentClassfiyId = bean.getCategoryId();
                    getProductList(currentClassfiyId,true);
                    categoryItemAdapter.setCheck(index);
                    rl_select_area.setVisibility(View.GONE);
                    im_select.setBackgroundResource(R.drawable.icon_down);
                    resetPopView(index);
                }
            });
        }
    }

    /**
     * Highlights only the chip at position and styles the rest plain; chip positions equal list
     * indexes because initPopArea adds chips in list order. A position outside the range leaves
     * every chip plain.
     */
    private void resetPopView(int position) {
        int childCount = flx_classify.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = flx_classify.getChildAt(i);
            RelativeLayout rl_content = (RelativeLayout) childAt.findViewById(R.id.rl_content);
            TextView tx_name = (TextView) childAt.findViewById(R.id.tx_name);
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
     * Sets the parent category and refreshes the subcategory views at once; the views fill only if
     * refreshData has already put this parent in the cache.
     */
    public void setCurrentBean(CategoryItemBean currentBean) {
        this.currentBean = currentBean;
        resetView();
    }

    /**
     * Clears and rebuilds the cache from the parent list. Each parent's child list, or a new empty
     * list if it has none, gets an unselected "全部" entry at index 0 that carries the parent's own
     * id, so picking it requests goods by the parent's id. It does not touch the views;
     * setCurrentBean or onStart does that.
     */
    public void refreshData(List<CategoryItemBean> list){
        if (cacheDataMap == null){
            cacheDataMap = new HashMap<>();
        }

        cacheDataMap.clear();

        for(CategoryItemBean bean : list){
            CategoryItemBean allBean = new CategoryItemBean(bean.getCategoryId(),"全部",false);
            List<CategoryItemBean> childList = bean.getChildCategories();
            if (childList == null){
                childList = new ArrayList<>();
            }
            childList.add(0,allBean);
            cacheDataMap.put(bean.getCategoryId(),childList);
        }
    }
}
