/*
 * Shows a two-column grid of products for one column id and loads it page by page from the server.
 * The id comes from the "classify" argument or from setId. Loading starts when the fragment
 * becomes visible with a view, when setSelectInfo changes the filters, or on pull-to-refresh and
 * load-more. getData builds the request, and its callback passes results to showData, which
 * replaces or extends titleList in place for the shared adapter. pageNum is shared state: it is
 * reset to 1 for a first page, raised by load-more, and lowered again when a later page fails.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.classfiy.model.ProductClassfiyResult;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.supermarket.adapter.ClassifyProductListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyProductCommonItemFragment extends OleBaseFragment {
    private RecyclerView listView;

    private ClassifyProductListAdapter adapter;

    /**
     * One-based page number sent as "pageNum"; every first-page load sets it back to 1 before
     * calling getData.
     */
    private int pageNum = 1;

    /**
     * Threshold for paging, not the request size: the request asks for 20 items, and any page with
     * fewer than 10 turns load-more off, so a page of 15 still leaves it on.
     */
    private int pageCount = 10;

    /**
     * The same list object is handed to the adapter, so showData clears and appends to it in place
     * and then notifies the adapter.
     */
    private List<Product> titleList;
    private PullToRefreshLayout common_item_layout;
    private String classify;
    /**
     * An empty isPromotion or orderBy means the parameter is left out of the request.
     */
    private String isPromotion="";

    /**
     * On a fragment that has arguments, onCreate overwrites this value with the "classify"
     * argument, so setId only lasts there when called after onCreate.
     */
    public void setId(String id){
        this.classify=id;
    }

    private String orderBy="";
    /**
     * A price bound of 0 means no bound, and getData then omits it from the request.
     */
    private float lowPrice=0;
    private float highPrice=0;
    /**
     * Mirrors the user-visible hint so that onVisible loads only while the fragment is shown.
     */
    private boolean isVisible=false;

    /**
     * This can arrive before the view exists; onVisible then does nothing, and onCreateView calls
     * it again once the view is inflated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible=true;
            onVisible();
        } else {
            isVisible=false;
        }
    }

    /**
     * Needs both visibility and an inflated view, because the request callback updates the adapter
     * and the refresh layout.
     */
    private void onVisible(){
        if(isVisible&&view!=null){
            pageNum = 1;
            getData(classify,true);
        }
    }

    /**
     * Replaces all four filters at once and reloads from page 1 whether or not the fragment is
     * visible; passing "" or 0 clears a filter.
     */
    public void setSelectInfo(String orderBy,String isPromotion,float lowPrice,float highPrice){
        this.orderBy=orderBy;
        this.isPromotion=isPromotion;
        this.lowPrice=lowPrice;
        this.highPrice=highPrice;
        pageNum = 1;
        getData(classify,true);
    }

    /**
     * Puts the id into the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static ClassifyProductCommonItemFragment getInstance(String str) {
        ClassifyProductCommonItemFragment itemFragment = new ClassifyProductCommonItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classify", str);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    /**
     * Creates a fragment with no arguments, so its id has to come from setId.
     */
    public static ClassifyProductCommonItemFragment getInstances() {
        return new ClassifyProductCommonItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments created through getInstances() carry no arguments
        if (getArguments() != null) {
            classify=getArguments().getString("classify");
        }
    }

    /**
     * The inflated view is kept in a field and inflated only once, but initView and initListener
     * run on every call and build a new list and adapter; onVisible then reloads page 1 if the
     * fragment is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_classify_product_list_layout, container, false);
        }
        listView = view.findViewById(R.id.list);
        common_item_layout = view.findViewById(R.id.common_item_layout);
        initView();
        initListener();
        onVisible();
        return view;
    }

    private void initView() {
        listView.setLayoutManager(new GridLayoutManager(mContext,2));;
        titleList = new ArrayList<>();
        adapter = new ClassifyProductListAdapter(mContext, titleList);
        adapter.setOnItemClickListener(new OnItemClickListener<Product>() {
            @Override
            public void OnItemClick(Product product, int position) {
                Log.d("list点击了item");

                // "pageFrom" carries the int id of a string resource, not the text.
                startActivity(new Intent(mContext, ProductDetailActivity.class)
                        .putExtra("productId", product.getProductId())
                        .putExtra("pageFrom", R.string.event_entrance_product_list));
            }
        });
        listView.setAdapter(adapter);
        // The reused list keeps its spacing from an earlier view creation.
        if (listView.getItemDecorationCount() == 0) {
            listView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true));
        }
        listView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * With no network it shows a toast and returns before the progress dialog opens, so onEnd does
     * not need to close anything.
     */
    private void getData(String classify, boolean isFirst) {
        if(!NetWorkUtil.isNetworkAvailable(mContext)){
            ToastUtil.showToast(R.string.network_error);
            return;
        }
        mDialog.showProgressDialog(R.string.loading);
        // The map is left untyped because it holds both String values and float price bounds.
        Map params = new HashMap<>();
        params.put("columnId", classify);
        params.put("pageNum", pageNum + "");
        params.put("limit", "20");
        if(!TextUtils.isEmpty(isPromotion)){
            params.put("isPromotion", isPromotion);
        }
        if(!TextUtils.isEmpty(orderBy)){
            params.put("orderBy", orderBy);
        }
        // Only nonzero bounds are sent; for example, low 0 and high 50 sends highPrice alone.
        if(highPrice!=0){
            params.put("highPrice", highPrice);
        }
        if(lowPrice!=0){
            params.put("lowPrice", lowPrice);
        }
        // The subscription is registered through addDisposable, and onEnd closes the progress
        // dialog whether the call succeeded or failed.
        ServiceManger.getInstance().getClassfiyDetil(params, new BaseRequestCallback<ProductClassfiyResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(ProductClassfiyResult result) {
                // Only an exact match of this return code is treated as data; any other response
                // shows its RETURN_DESC.
                if (result != null && TextUtils.equals("S0A00000", result.getRETURN_CODE())) {
                    if(result!=null&&result.getRETURN_DATA()!=null) {
                        if(isFirst){
                            // On a first page with total 0, showData is not called, so the
                            // list is cleared here.
                            if(result.getRETURN_DATA().getTotal()==0){
                                ToastUtil.showToast("暂无数据");
                                titleList.clear();
                                adapter.notifyDataSetChanged();
                            }else if(result.getRETURN_DATA().getProducts()!=null) {
                                showData(result.getRETURN_DATA().getProducts(), isFirst);
                            }
                            common_item_layout.finishRefresh();
                        }else {
                            if(result.getRETURN_DATA().getTotal()!=0&&result.getRETURN_DATA().getProducts()!=null) {
                                showData(result.getRETURN_DATA().getProducts(), isFirst);
                            }
                            common_item_layout.finishLoadMore();
                        }
                    }
                } else {
                    ToastUtil.showToast(result != null ? result.getRETURN_DESC() : "暂无数据");
                }
            }

            // Only a later page rolls pageNum back, so the next load-more asks for the same page
            // again; for example, if page 3 fails, pageNum returns to 2 and the next load-more
            // requests 3.
            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showToast(errorMsg);
                if(!isFirst){
                    pageNum--;
                }
            }
            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * The parameter hides the field of the same name; this.titleList is the adapter's list. A
     * first page clears that list before appending and a later page only appends. Load-more stays
     * enabled only when the page held at least pageCount items, so 8 items turns it off and 20
     * turns it on.
     */
    private void showData(List<Product> titleList, boolean isFirst) {
        if(titleList == null || titleList.size() == 0) {
            if(isFirst) {
                common_item_layout.showView(2);
                common_item_layout.finishRefresh();
            } else {
                common_item_layout.finishLoadMore();
            }
            if(titleList.size() < pageCount){
                common_item_layout.setCanLoadMore(false);
            }
            else {
                common_item_layout.setCanLoadMore(true);
            }
        } else {
            // Builds a new adapter only when none exists; its click listener does nothing, so
            // items shown through this path do not open the detail screen.
            if (adapter == null || this.titleList == null) {
                common_item_layout.finishRefresh();
                this.titleList = new ArrayList<>();
                this.titleList.addAll(titleList);
                adapter= new ClassifyProductListAdapter(mContext,this.titleList);
                adapter.setOnItemClickListener(new OnItemClickListener<View>() {
                    @Override
                    public void OnItemClick(View view, int position) {

                    }
                });
                listView.setAdapter(adapter);
                isLoad = true;
            } else {
                if (isFirst) {
                    this.titleList.clear();
                    common_item_layout.finishRefresh();
                } else {
                    common_item_layout.finishLoadMore();
                }
                this.titleList.addAll(titleList);
                adapter.notifyDataSetChanged();
            }
            if(titleList.size() < pageCount){
                common_item_layout.setCanLoadMore(false);
            }
            else {
                common_item_layout.setCanLoadMore(true);
            }
        }
    }

    /**
     * Both handlers start the request asynchronously and then stop the indicator right away, so
     * the data change reaches the list later through the callback.
     */
    private void initListener() {
        common_item_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData(classify, true);
                adapter.notifyDataSetChanged();
                common_item_layout.finishRefresh();
            }
            @Override
            public void loadMore() {
                // The page is advanced before the request; onFailed undoes this if the request
                // fails.
                pageNum = pageNum + 1;
                getData(classify, false);
                adapter.notifyDataSetChanged();
                common_item_layout.finishLoadMore();
            }
        });
    }
}
