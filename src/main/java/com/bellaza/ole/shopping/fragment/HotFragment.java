/*
 * Shows a two-column grid of hot goods inside the product detail screen and lets a downward swipe
 * at the top of that grid, or on its empty-state text, hand scrolling back to the host through the
 * callback given in setScrollInter. The host calls loadData, which starts a network request whose
 * callback fills recommendProductBeans, puts a fresh header on the adapter and shows the grid.
 * That callback uses the adapter and the bound views, so onCreateView must have run before a
 * response arrives. onResume and onPause report page start and end to the stat service, and
 * onDestroyView releases the bound views and the cached list.
 */
package com.bellaza.ole.shopping.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.supermarket.adapter.HotGoodsListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotFragment extends OleBaseFragment {
    @BindView(R.id.recommendGoodsRv)
    RecyclerView listView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.noEvaData_tv)
    TextView noDataTxt;
    public static HotFragment getInstance() {
        return new HotFragment();
    }

    private Unbinder unbinder;
    private String productId;
    private HotGoodsListAdapter adapters;
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBeans;
    /**
     * Host callback that receives scroll requests from both touch listeners; when it is null,
     * swipes are only consumed or ignored.
     */
    private ProductDetailActivity.scrollInter scrollInter;
    private float mDownY;
    private float mDownX;

    private static final int MIN_VIEW_HEIGHT = 200;
    //屏幕高度
    private int screenHeight;

    public void setScrollInter(ProductDetailActivity.scrollInter scrollInter) {
        this.scrollInter = scrollInter;
    }

    /**
     * Captures whichever view is showing: the whole root layout, or just the empty-state text once
     * the grid is GONE.
     */
    public Bitmap getScreenShot() {
        View view = rootLayout;
        if (listView.getVisibility() == View.GONE) {
            view = noDataTxt;
        }
        // The old cache is dropped first so the rebuilt bitmap matches the current content rather
        // than an earlier frame.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // 获取bitmap
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        return bmp;
    }

    /**
     * Raw screen coordinates used by the empty-state touch listener, kept separate from
     * mDownX/mDownY, which are view-relative.
     */
    private float yDown;// 按下时的y坐标
    private float yMove;// 移动时的y坐标


    private final String pageName = "pageview_product_detail";

    /**
     * productId is only stored here; the request itself is sent with an empty parameter map.
     */
    public void loadData(String productId) {
        this.productId = productId;
        ServiceManger.getInstance().getHotGoods(new HashMap<>(), recommenDataCallBack);
    }

    private boolean ifEndUpdate = true;

    private BaseRequestCallback<HotGoodsResponse> recommenDataCallBack = new BaseRequestCallback<HotGoodsResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Registers the subscription with the base fragment's disposables.
            addDisposable(d);
        }

        @Override
        public void onSuccess(HotGoodsResponse ojb) {
            // Only a response with this exact return code and a non-empty data list changes
            // anything; any other response, like onFailed, leaves the current grid and visibility
            // as they were.
            if (ojb != null
                    && "S0A00000".equals(ojb.getRETURN_CODE())
                    && ojb.getRETURN_DATA() != null
                    && ojb.getRETURN_DATA() != null
                    && ojb.getRETURN_DATA().size() > 0

            ) {
                recommendProductBeans = new ArrayList<>();
                recommendProductBeans.clear();
                recommendProductBeans.addAll(ojb.getRETURN_DATA());
                // Inflating with a null parent drops the layout's own root params, so full-width
                // and wrap-content params are set by hand.
                View view = LayoutInflater.from(mContext).inflate(R.layout.activity_top_head, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                // A new header view is inflated and set on every successful response.
                adapters.setHeadView(view);
                if(ojb.getRETURN_DATA().size()>0){
                    listView.setVisibility(View.VISIBLE);
                    noDataTxt.setVisibility(View.GONE);
                }else{
                    listView.setVisibility(View.GONE);
                    noDataTxt.setVisibility(View.VISIBLE);
                }
                adapters.setData(recommendProductBeans);
            }
        }

        @Override
        public void onFailed(String msg) {
        }
    };

    @Override

    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated fresh on each call, so views bound earlier are never reused.
        view = null;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_top, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // recommendProductBeans is still null here until a response arrives; data reaches the
        // adapter later through setData.
        adapters = new HotGoodsListAdapter(mContext, recommendProductBeans);

        adapters.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean data, int position) {
                // Opens the tapped item's own detail page, passing its id and a page-from label,
                // with 10033 as the request code.
                startActivityForResult(new Intent(mContext, ProductDetailActivity.class).
                        putExtra("productId", data.getId()).
                        putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart)), 10033);
            }
        });
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        listView.setLayoutManager(gridLayoutManager);
        listView.setHasFixedSize(false);
        listView.setAdapter(adapters);
        // Two-column spacing taken from a dimension resource, matching the grid's span count of 2.
        listView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true, true));
        listView.setItemAnimator(new DefaultItemAnimator());

        noDataTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN stores yDown and then falls through to the check below, where the
                // difference is zero, so only ACTION_MOVE can trigger a scroll.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yDown = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // Every other action is consumed without any check.
                    default:
                        return true;
                }
                yMove = event.getRawY();
                // Example: down at 500, move to 540, slop 24: the difference of 40 exceeds the
                // slop and 540 > 500 is a downward drag, so the host is asked to scroll; an upward
                // drag is ignored.
                if (Math.abs(yMove - yDown) > ProductDetailActivity.getmTouchSlop() && scrollInter != null) {
                    if (yMove > yDown) {
                        scrollInter.startScroll(4, false);
                    }
                }
                return true;
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float currentY = motionEvent.getY();
                float currentX = motionEvent.getX();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownY = currentY;
                        mDownX = currentX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Vertical slide
                        final int dy = (int) (currentY - mDownY);
                        if (Math.abs(dy) > 100) {
                            if (dy > 0) {
                                // To bottom
                                Log.d(TAG, "TO_BOTTOM");
                                // Position 0 is also child index 0, so when the grid is at its
                                // first item firstView is that item's view.
                                int scrollToPo = gridLayoutManager.findFirstVisibleItemPosition();
                                View firstView = listView.getChildAt(scrollToPo);
                                if (scrollToPo == 0) {
                                    // A top of 0 means the grid is scrolled fully to its start, so
                                    // the swipe is handed to the host instead of the grid.
                                    if (firstView != null && firstView.getTop() == 0) {
                                        if (scrollInter != null) {
                                            scrollInter.startScroll(4, false);
                                            return false;
                                        }
                                    }
                                }
                            } else {
                                // To top
                                Log.d(TAG, "TO_TOP");
                            }
                        }
                        break;
                }
                // Returning false lets the RecyclerView keep its own scrolling and click handling
                // for every event.
                return false;
            }
        });
        return view;
    }

    /**
     * recyclerView 置顶, 数据更新
     */
    public void toTop() {
        adapters.notifyDataSetChanged();
        listView.smoothScrollToPosition(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(getActivity(), pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(getActivity(), pageName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceManger.getInstance().onDestory();
        ProductDetailActivity.unbindDrawables(rootLayout);
        // The list is cleared and nulled so the next successful response builds a new one.
        productId = "";
        if (recommendProductBeans != null){
            recommendProductBeans.clear();
            recommendProductBeans = null;
        }
        if (unbinder != null) {
            // After unbind the bound view fields no longer refer to this view hierarchy.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
