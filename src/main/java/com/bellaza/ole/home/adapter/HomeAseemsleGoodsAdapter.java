/*
 * Shows a horizontal run of product tiles, each with an image, name, price and an optional
 * delivery badge. A tap opens that product's group-buy detail page and logs an analytics event.
 * onCreateViewHolder inflates the tile layout and the holder binds its views through ButterKnife.
 * onBindViewHolder then sizes each tile from the device width and fills it from the product at
 * that position. The product list is kept as passed in, and the item count follows its current
 * size.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class HomeAseemsleGoodsAdapter extends RecyclerView.Adapter<HomeAseemsleGoodsAdapter.MarketAseemsleGoodsViewHolder>{

    private Context context;
    /**
     * May be null; getItemCount then reports zero, so no bind runs against it.
     */
    private List<NewHomePageDataResopnse.ProductBean> list;
    private boolean isNativity=true;
    /**
     * Passed unchanged to the analytics event fired on each tile tap.
     */
    private String tempId;

    public HomeAseemsleGoodsAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list,String tempId) {
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public HomeAseemsleGoodsAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list, boolean isNativity,String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    /**
     * Views are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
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
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        public MarketAseemsleGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MarketAseemsleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.flash_assemble_good_item_layout,null);
        MarketAseemsleGoodsViewHolder holder = new MarketAseemsleGoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MarketAseemsleGoodsViewHolder holder, final int position) {
        RelativeLayout.LayoutParams rl_good_nameLayoutParams = (RelativeLayout.LayoutParams) holder.rl_good_name.getLayoutParams();
        // Scales a 200-unit tile from a 750-unit-wide design to the screen, multiplying before
        // dividing so integer division loses little: a 1080 px wide device gives 1080*200/750 =
        // 288 px.
        int iv_width = BaseApplication.getDeviceWidth() * 200 / 750;
        int iv_height = BaseApplication.getDeviceWidth() * 200 / 750;
        rl_good_nameLayoutParams.width = iv_width;
        rl_good_nameLayoutParams.height = iv_height;
        holder.rl_good_name.setLayoutParams(rl_good_nameLayoutParams);
        // Image is center-cropped to the square box and then given corners rounded by 4 dp.
        Glide.with(context).load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context),new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4))).into(holder.iv_goods_image);
        holder.tv_goods_name.setText(list.get(position).getName());
        //商品名
        RelativeLayout.LayoutParams tv_goods_nameLayoutParams = (RelativeLayout.LayoutParams) holder.tv_goods_name.getLayoutParams();
        // Name width matches the image box so long names wrap or clip within the tile.
        int tv_width = BaseApplication.getDeviceWidth() * 200 / 750;
        tv_goods_nameLayoutParams.width = tv_width;
        holder.tv_goods_name.setLayoutParams(tv_goods_nameLayoutParams);
        //价格
        RelativeLayout.LayoutParams rl_priceLayoutParams = (RelativeLayout.LayoutParams) holder.rl_price.getLayoutParams();
        rl_priceLayoutParams.width = iv_width;
        holder.rl_price.setLayoutParams(rl_priceLayoutParams);
        // The raw piece price goes through ToolUtils for display and is prefixed with the yuan
        // sign.
        String price = "¥" + ToolUtils.disposFloatStr(list.get(position).getPieceBuyPrice());
        holder.tv_price.setText(price);


        // "velocity" shows the badge row with the ic_jsd icon and "cityDistribution" with ic_tcps.
        // Any other value or null hides it. The row is set explicitly in every branch because
        // holders are recycled, and a badge left visible from an earlier product would otherwise
        // reappear.
        if (list.get(position).getDisProperCheckBoxGroup() != null) {
            if (list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));

            } else if (list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.GONE);
            }
        }else{
            holder.tcp.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position and reads the list at that index only when
        // tapped.
        holder.rl_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a link of page type "groupGoodDetail" carrying the product id, converts
                // it, and launches the target screen. It then logs the home-page name, tempId,
                // product name and id.
                OleLinkToBean bean = new OleLinkToBean();
                bean.setPageType("groupGoodDetail");
                bean.setValue(list.get(position).getProductId());
                OleLinkToBean tobean = OleLinkToBean.convertToLinkToBean(bean);
                tobean.LinkToActivity(context, false);
                UmengEventUtils.groupBuyingFloor(context.getString(R.string.event_pagename_home),tempId,list.get(position).getName(),list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
