/*
 * Shows one order's product thumbnails in a list. Each image is sized from the device width and
 * loaded through Glide with rounded corners. A tap on an image is passed to an optional
 * OnItemClickListener together with the item and its position. AfterSalePopListAdapter sets that
 * listener so a product tap opens the order detail.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.OrderInfoReslt;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class AfterSaleProductListAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<OrderInfoReslt.RETURNDATABean.ItemsBean> items;

    public AfterSaleProductListAdapter(Context context,List<OrderInfoReslt.RETURNDATABean.ItemsBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AfterSaleProductListHolder(LayoutInflater.from(context).inflate(R.layout.adapter_after_sale_product_layout,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AfterSaleProductListHolder) {
            // The cast requires the image's parent in the item layout to be a LinearLayout; any
            // other parent type throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (((AfterSaleProductListHolder) holder).im_product.getLayoutParams());
            // Multiplying before dividing keeps integer precision. With a device width of 1080,
            // the width is 1080*120/750 = 172 and the height is 1080*130/750 = 187, both
            // truncated.
            layoutParams.width = BaseApplication.getDeviceWidth() * 120/750;
            layoutParams.height = BaseApplication.getDeviceWidth() * 130/750;
            ((AfterSaleProductListHolder) holder).im_product.setLayoutParams(layoutParams);
            // The corner radius is 4dp converted to pixels for the current display density.
            Glide.with(context).load(items.get(position).getLogoUrl()).transform(new GlideRoundTransformation(context, DisplayUtil.dip2px(context,4.0f))).into(((AfterSaleProductListHolder) holder).im_product);
            ((AfterSaleProductListHolder) holder).im_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so it may be set after binding;
                    // with no listener a tap does nothing.
                    if(onItemClickListener != null){
                        onItemClickListener.OnItemClick(items.get(position),position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if(items != null){
            return items.size();
        }
        return 0;
    }

    public class AfterSaleProductListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.im_product)
        ImageView im_product;
        public AfterSaleProductListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
