/*
 * Shows a list of navigation entries as image tiles in a RecyclerView. Each tile is sized from the
 * device width, and its image is loaded with Glide, center-cropped and rounded. A tap opens the
 * entry's link when it has one. The adapter keeps the caller's list reference and reads it in
 * getItemCount, onBindViewHolder and each click, so list changes must be followed by a notify
 * call.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class PointTopThreeAdapter extends RecyclerView.Adapter<PointTopThreeAdapter.FlashSaleGoodsViewHolder> {
    private Context context;
    private List<MarketIndexDataResopnse.navListDataBean> list;
    //true 原生
    private boolean isNativity = true;
    private String tempId ;

    /**
     * isNativity keeps its default of true with this constructor.
     */
    public PointTopThreeAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list,String tempId) {
        this.context = context;
        this.list = list;
        this.tempId=tempId;
    }

    public PointTopThreeAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list, boolean isNativity,String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId=tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes of the item root, so
        // RecyclerView gives the item default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.point_top_three, null);
        return new FlashSaleGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlashSaleGoodsViewHolder holder, final int position) {
        // The cast requires that rl_sgjx_good_name sits in a RelativeLayout in point_top_three.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // Multiplying before dividing keeps precision; on a 1080 px wide device, 1080*232/750
        // truncates to 334 px wide and 1080*270/750 to 388 px high.
        int itemWidth = BaseApplication.getDeviceWidth() * 232 / 750;
        int itemHeight = BaseApplication.getDeviceWidth() * 270 / 750;
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);
        // CenterCrop runs before the rounding transform, so the corners (6 dp converted to px) are
        // cut on the already cropped bitmap.
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 6)))
                .into(holder.iv_sgjx_goods_image);

        // The listener reads the list at the position captured at bind time when it fires.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewOleLinkToBean newLinkTo = list.get(position).getNewLinkTo();
                // An entry without newLinkTo makes the tap do nothing.
                if (newLinkTo == null) {
                    return;
                }
                NewOleLinkToBean.convertToLinkToBean(newLinkTo).LinkToActivity(context, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder never indexes into it.
        return list == null ? 0 : list.size();
    }

    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;


        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;


        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned here is not kept, so the bound fields stay set for the
            // holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

}
