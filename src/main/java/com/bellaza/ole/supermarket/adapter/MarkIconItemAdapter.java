/*
 * Shows nav icons as RecyclerView rows, each with a Glide-loaded image and a name. Tapping the
 * image either opens ProductDetailActivity or follows the item's link, depending on isNativity.
 * The list is kept by reference and is read again when a tap happens, as well as during binding.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;

import java.util.List;

public class MarkIconItemAdapter extends RecyclerView.Adapter<MarkIconItemAdapter.FlashSaleGoodsViewHolder> {

    private Context context;
    private List<MarketIndexDataResopnse.navListDataBean> list;
    private String mFloorId;
    /**
     * Chooses where taps go. It defaults to true, and only the four- and five-argument
     * constructors change it.
     */
    private boolean isNativity = true;
    /**
     * Page index given by the caller; it is set only by the five-argument constructor and is
     * otherwise 0.
     */
    private int pageInt = 0;//第几页

    public MarkIconItemAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list,String floorId) {
        this.context = context;
        this.list = list;
        this.mFloorId = floorId;
    }
    public MarkIconItemAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list,boolean isNativity,String floorId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.mFloorId = floorId;
    }
    public MarkIconItemAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list, boolean isNativity, String floorId, int pageInt) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.mFloorId = floorId;
        this.pageInt = pageInt;
    }
    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's XML layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.mark_icon_item_layout, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlashSaleGoodsViewHolder holder, final int position) {
        if(pageInt == 1){
            Glide.with(context)
                    .load(list.get(position).getImgUrl())
                    .into(holder.iv_sgjx_goods_image);
            holder.tv_sgjx_goods_name.setText(list.get(position).getNavDataListName());
            holder.iv_sgjx_goods_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNativity) {
                        // The product id and mFloorId travel as the productId and pageFrom extras.
                        context.startActivity(new Intent(context, ProductDetailActivity.class)
                                .putExtra("productId", list.get(position).getId())
                                .putExtra("pageFrom", mFloorId));
                    } else {
                        // The item's link bean is converted and then launched with false as the
                        // second argument.
                        NewOleLinkToBean.convertToLinkToBean(list.get(position).getNewLinkTo()).LinkToActivity(context, false);
                    }
                }
            });
        }else {
            Glide.with(context)
                    .load(list.get(position).getImgUrl())
                    .into(holder.iv_sgjx_goods_image);
            holder.tv_sgjx_goods_name.setText(list.get(position).getNavDataListName());
            holder.iv_sgjx_goods_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNativity) {
                        context.startActivity(new Intent(context, ProductDetailActivity.class)
                                .putExtra("productId", list.get(position).getId())
                                .putExtra("pageFrom", mFloorId));
                    } else {
                        NewOleLinkToBean.convertToLinkToBean(list.get(position).getNewLinkTo()).LinkToActivity(context, false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.tv_sgjx_goods_name)
        TextView tv_sgjx_goods_name;

        public FlashSaleGoodsViewHolder(View view) {
            super(view);

            // Fills both view fields from the row layout.
            ButterKnife.bind(this, view);

        }
    }
}
