/*
 * Shows the cart's recommendation block: one row whose body is a two-column grid of recommended
 * goods. The view holder sets up the grid once, with its layout manager, spacing and animator.
 * Each bind then installs a fresh HotGoodsListAdapter, gives it a click handler that opens the
 * product detail screen, and passes it the bound list. The delegate's whole data item is one
 * ArrayList, so a single row carries every recommended product.
 */
package com.bellaza.ole.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellaza.ole.R;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RecommendListAdapterDelegate extends AdapterDelegate<ArrayList,RecommendListAdapterDelegate.ViewHolder> {
    private Context mContext;
    /**
     * Holds the adapter from the most recent bind and is replaced on every call to
     * onBindViewHolder, so with several holders it points only at the last one bound.
     */
    private HotGoodsListAdapter mAdapter;

    public RecommendListAdapterDelegate(Context mContext, OrderConfirmCallBack yunFeeListener) {
        this.mContext = mContext;
        this.mCallBack = yunFeeListener;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_list,parent,false);
        // The block spans the full width and its height follows the grid.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, ArrayList dataList) {
        // A new adapter per bind means a recycled holder never shows goods from an earlier list.
        holder.recommendGoodsRv.setAdapter(mAdapter=new HotGoodsListAdapter(mContext));
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean itemData, int position) {
                // The detail screen receives the shop code as shareUserId, the distribution type
                // as appoint_type, the product id as productId, and the cart page string as
                // pageFrom.
                mContext.startActivity(new Intent(mContext, NewOtherProductDetailActivity.class).putExtra("shareUserId", itemData.getShopCode()).putExtra("appoint_type", itemData.getDistributionType()).putExtra("productId", itemData.getId()).putExtra("pageFrom", mContext.getString(R.string.event_enter_pagefrom_shopcart)));
            }
        });
        mAdapter.setData(dataList);
    }

    private OrderConfirmCallBack mCallBack;

    public interface OrderConfirmCallBack{
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recommendGoodsRv;
        public ImageView iv_enter;
        public Context context;

        public ViewHolder(View view,Context context) {
            super(view);
            recommendGoodsRv = view.findViewById(R.id.recommendGoodsRv);
            iv_enter = view.findViewById(R.id.iv_enter);
            // The enter arrow in the shared layout is hidden for this block.
            iv_enter.setVisibility(View.GONE);
            recommendGoodsRv.setLayoutManager(new GridLayoutManager(context, 2));
            //当知道Adapter内Item的改变不会影响RecyclerView宽高的时候，可以设置为true让RecyclerView避免重新计算大小。
            recommendGoodsRv.setHasFixedSize(true);
            // The span count of 2 here matches the GridLayoutManager's, so the spacing lines up
            // with the columns; the gap is the w10 dimension converted to pixels.
            recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(2, context.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
            recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
