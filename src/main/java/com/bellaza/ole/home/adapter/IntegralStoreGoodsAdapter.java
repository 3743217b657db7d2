/*
 * Renders ProductBean items as fixed-width cards in a RecyclerView. Each card shows an image, a
 * name, a price text formatted by ToolUtils.disposFloatStr from the integral string, and an
 * optional delivery badge chosen from the product's disProperCheckBoxGroup value. Card and image
 * sizes scale with the device width, and images load through Glide with center crop and rounded
 * corners. Tapping a card converts the product's link bean and opens its target. ButterKnife fills
 * the ViewHolder's six fields through its binding class.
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
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class IntegralStoreGoodsAdapter extends RecyclerView.Adapter<IntegralStoreGoodsAdapter.IntegralStoreGoodsViewHolder> {
    private List<NewHomePageDataResopnse.ProductBean> list;
    private Context context;

    public IntegralStoreGoodsAdapter(Context context, List<NewHomePageDataResopnse.ProductBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public IntegralStoreGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's XML layout attributes are ignored at inflation.
        View inflate = LayoutInflater.from(context).inflate(R.layout.integra_good_item_layout, null);
        IntegralStoreGoodsViewHolder yisstViewHolder = new IntegralStoreGoodsViewHolder(inflate);
        return yisstViewHolder;
    }

    @Override
    public void onBindViewHolder(IntegralStoreGoodsViewHolder holder, final int position) {
        // This cast only works if goods_layout sits inside a LinearLayout.
        LinearLayout.LayoutParams goodsLP = (LinearLayout.LayoutParams) holder.goods_layout.getLayoutParams();
        // All sizes are fractions of a 750-wide design. On a 1080 px device the card is
        // 1080*200/750 = 288 px wide, and the image is 288 px wide by 1080*210/750 = 302 px high,
        // with the .4 truncated.
        goodsLP.width = BaseApplication.getDeviceWidth() * 200 / 750;
        holder.goods_layout.setLayoutParams(goodsLP);

        RelativeLayout.LayoutParams imgLP = (RelativeLayout.LayoutParams) holder.im_goods_image.getLayoutParams();
        imgLP.height = BaseApplication.getDeviceWidth() * 210 / 750;
        imgLP.width = BaseApplication.getDeviceWidth() * 200 / 750;
        holder.im_goods_image.setLayoutParams(imgLP);

        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.im_goods_image);
        holder.tx_goods_name.setText(list.get(position).getName());
        holder.tx_price.setText(ToolUtils.disposFloatStr(list.get(position).getIntegralStr()));
        // Every branch sets tcp's visibility explicitly, because a recycled holder would otherwise
        // keep the badge of a product it showed before.
        if(list.get(position).getDisProperCheckBoxGroup() != null) {
            // "velocity" and "cityDistribution" each show the badge with their own icon; any other
            // value, or null, hides it.
            if(list.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if(list.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                holder.tcp.setVisibility(View.GONE);
            }
        } else {
            holder.tcp.setVisibility(View.GONE);
        }
        holder.goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final and the list is read again at tap time, so the
                // link comes from whatever the list holds at that index when clicked.
                OleLinkToBean linkToBean = list.get(position).getLinkTo();
                if (linkToBean != null) {
                    OleLinkToBean newLinkTo = OleLinkToBean.convertToLinkToBean(linkToBean);
                    newLinkTo.LinkToActivity(context, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class IntegralStoreGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_layout)
        RelativeLayout goods_layout;
        @BindView(R.id.im_goods_image)
        ImageView im_goods_image;
        @BindView(R.id.tx_goods_name)
        TextView tx_goods_name;
        @BindView(R.id.tx_price)
        TextView tx_price;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;

        public IntegralStoreGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
