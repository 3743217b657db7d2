/*
 * Shows a paged, pull-to-refresh list of good-product items fetched from the server. onCreate
 * binds the views, sets up the refresh listener and adapter in initView, shows a progress dialog
 * and requests page 1. Pull-to-refresh resets pageNum to 1 and sets isRefresh, while load-more
 * simply requests the current pageNum. Each successful response goes through showData, which
 * replaces or extends the shared datas list, switches load-more on or off and advances pageNum.
 * Tapping an item opens the target described by its linkTo value.
 */
package com.bellaza.ole.supermarket.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.supermarket.adapter.GoodProductListAdapter;
import com.bellaza.ole.supermarket.model.GoodProductData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好物精选列表界面
 */
public class GoodProductListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refresh_layout;

    @BindView(R.id.list)
    RecyclerView listview;

    /**
     * Items from all loaded pages. The adapter is given this same list, and click positions index
     * into it, so it must stay in adapter order.
     */
    private List<GoodProductData.GoodProductItemData> datas = new ArrayList<>();

    private GoodProductListAdapter adapter;
    /**
     * Set by pull-to-refresh so that the next successful response clears datas instead of
     * appending to it. showData resets it to false.
     */
    private boolean isRefresh = false;
    /**
     * Page sent as the pages parameter. It starts at 1 and showData increments it after each
     * successful page, so after pages 1 and 2 have loaded it holds 3.
     */
    private int pageNum = 1;
    private int limit = 5;
    private String imageSize = "500X500";
    /**
     * Request parameter map, reused and refilled on every call to getData.
     */
    private Map<String, Object> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("好物精选");
        initView();
        mDialog.showProgressDialog(R.string.loading);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_product_list_layout;
    }

    /**
     * The same request serves the first load, refresh and load-more. Only pageNum and isRefresh,
     * set by the caller, decide which page comes back and how it is merged.
     */
    private void getData(){
        if(params == null){
            params = new HashMap<>();
        }else{
            params.clear();
        }
        params.put("imageSize",imageSize);
        params.put("limit",limit);
        params.put("pages",pageNum);
        ServiceManger.getInstance().getGoodProductList(params, new BaseRequestCallback<GoodProductData>() {
            @Override
            public void onSuccess(GoodProductData obj) {
                Log.i("onSuccess");
                mDialog.dissmissDialog();
                // Only the S0A00000 return code counts as success. Any other code shows the
                // server's description and stops both indicators without touching the list or
                // pageNum.
                if(TextUtils.equals("S0A00000",obj.getRETURN_CODE())){
                    showData(obj.getRETURN_DATA().getItems());
                }else{
                    ToastUtil.showToast(obj.getRETURN_DESC());
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to addDisposable so the activity can dispose of it.
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                Log.i("onFailed");
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                Log.i("onEnd");
                // Both indicators are finished again at the end of the request.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    /**
     * The parameter datas shadows the field; this.datas is the accumulated list.
     */
    private void showData(List<GoodProductData.GoodProductItemData> datas){
        // A refresh response replaces the list and any other response is appended. Only the
        // indicator for the current action is finished.
        if(isRefresh){
            this.datas.clear();
            isRefresh = false;
            refresh_layout.finishRefresh();
        }else{
            refresh_layout.finishLoadMore();
        }
        if(datas != null && datas.size() != 0){
            // A page shorter than 5 items, or an empty or null page, is taken as the last page and
            // turns load-more off. For example, 3 items disable it and a full page of 5 keeps it
            // on.
            if(datas.size() < 5){
                refresh_layout.setCanLoadMore(false);
            }else{
                refresh_layout.setCanLoadMore(true);
            }
        }else{
            refresh_layout.setCanLoadMore(false);
        }
        if(datas != null){
            this.datas.addAll(datas);
        }
        adapter.setData(this.datas);
        // pageNum advances even when the page was empty.
        pageNum++;
    }

    private void initView(){
        refresh_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Restarts from page 1 and flags the response to replace the existing items.
                pageNum = 1;
                isRefresh = true;
                getData();
            }

            @Override
            public void loadMore() {
                // Load-more reuses pageNum, which showData has already moved past the last loaded
                // page.
                getData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        listview.setLayoutManager(linearLayoutManager);
        listview.setHasFixedSize(true);
        listview.setNestedScrollingEnabled(false);

        adapter = new GoodProductListAdapter(this);
        adapter.setClickListener(new GoodProductListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes the accumulated datas field. dmPage links are opened with the
                // item title and articlePage links with the image URL as the extra argument; any
                // other page type gets no extra argument.
                OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(datas.get(position).getLinkTo());
                if("dmPage".equals(linkToBean.getPageType())){
                    linkToBean.LinkToActivity(mContext, false,datas.get(position).getTitle());
                }else if("articlePage".equals(linkToBean.getPageType())) {
                    linkToBean.LinkToActivity(mContext, false,datas.get(position).getImgUrl());
                }else{
                    linkToBean.LinkToActivity(mContext,false);
                }
            }
        });
        listview.setAdapter(adapter);
    }
}
