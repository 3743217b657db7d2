/*
 * Shows group-buy products in a RecyclerView, one cell per ProductBean in the list given to the
 * constructor. Each bind sizes the cell's image block, name and price rows to 200/750 of the
 * device width, loads a rounded product image, and shows the group price and a delivery badge
 * chosen by the product's delivery string. It also sets a click that opens the group goods detail
 * page for that product and logs an event tagged with tempId. The list is held as passed in and
 * read again on every bind, click and item count.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 拼团
 */
public class MarketAseemsleGoodsAdapter extends RecyclerView.Adapter<MarketAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder>{
    private Context context;
    private List<MarketIndexDataResopnse.ProductBean> list;
    /**
     * True unless the four-argument constructor passes false.
     */
    private boolean isNativity = true;
    private String tempId = null;  //统计使用

    /**
     * The list may be null; getItemCount then reports no items.
     */
    public MarketAseemsleGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list, String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;

    }

    public MarketAseemsleGoodsAdapter(Context context, List<MarketIndexDataResopnse.ProductBean> list,boolean isNativity, String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    @Override
    public MarketAseemsleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_assemble_good_item_layout,null);
        MarketAseemsleGoodsViewHolder viewHolder = new MarketAseemsleGoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MarketAseemsleGoodsViewHolder holder, final int position) {
        // Kept at 0, so the widths set below all equal the image width.
        int margin = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_good_name.getLayoutParams();
        // 200/750 of the device width, multiplied first: 1080 px gives 288 px for both sides,
        // making the image block square.
        int imageWdith =  BaseApplication.getDeviceWidth()*(200)/750;
        int imageHeight = BaseApplication.getDeviceWidth()*(200)/750;
        layoutParams.width = imageWdith;
        layoutParams.height = imageHeight;

        holder.rl_good_name.setLayoutParams(layoutParams);
        // CenterCrop fills the square first, then the corners are rounded with a 4 dp radius
        // converted to pixels.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context),new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4))).into(holder.iv_goods_image);
        holder.tv_goods_name.setText(list.get(position).getName());
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.tv_goods_name.getLayoutParams();
        layoutParams1.width =   BaseApplication.getDeviceWidth()*(200)/750-margin;
        holder.tv_goods_name.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) holder.rl_price.getLayoutParams();
        layoutParam.width = imageWdith -margin;
        holder.rl_price.setLayoutParams(layoutParam);
        // The price is run through ToolUtils.disposFloatStr and prefixed with the yen sign.
        holder.tv_price.setText("¥"+ToolUtils.disposFloatStr(list.get(position).getPieceBuyPrice()));
        // Every branch sets tcp's visibility because holders are reused; a badge left visible from
        // an earlier product would otherwise show on this one.
        if(list.get(position).getDisProperCheckBoxGroup()!=null){
            // "velocity" and "cityDistribution" each show the badge row with their own icon; any
            // other value, or none, hides it.
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            }else if(list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else{
                holder.tcp.setVisibility(View.GONE);
            }
        }else{
            holder.tcp.setVisibility(View.GONE) ;
        }
        holder.rl_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OleLinkToBean linkToBean = new OleLinkToBean();
                linkToBean.setPageType("groupGoodDetail");
                // position is the one captured at bind time, and the click reads the list entry at
                // that index when tapped.
                linkToBean.setValue(list.get(position).getProductId());

                OleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(context,false);

                // Logged after navigation starts, with the market page name, tempId, and the
                // product's name and id.
                UmengEventUtils.groupBuyingFloor(context.getString(R.string.event_pagename_market),tempId,list.get(position).getName(),list.get(position).getProductId());
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        return size;
    }

    /**
     *  绑定ViewHolder
     */
    public class MarketAseemsleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_goods_layout)
        RelativeLayout rl_goods_layout;
        @BindView(R.id.rl_good_name)
        RelativeLayout rl_good_name;
        @BindView(R.id.rl_price)
        RelativeLayout rl_price;
        @BindView(R.id.iv_goods_image)
        ImageView iv_goods_image;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        public MarketAseemsleGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
