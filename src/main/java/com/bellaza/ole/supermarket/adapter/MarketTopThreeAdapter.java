/*
 * Adapter for the horizontal nav items inside the market top floor. Each item is a rounded,
 * center-cropped image in a box sized from the device width. Tapping an item converts its link and
 * opens the target screen. A null list shows no items.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MarketTopThreeAdapter extends RecyclerView.Adapter<MarketTopThreeAdapter.FlashSaleGoodsViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so the bind method is never reached.
     */
    private List<MarketIndexDataResopnse.navListDataBean> list;
    private Context context;
    /**
     * Defaults to true; only the four-argument constructor changes it.
     */
    private boolean isNativity = true;
    private String tempId;

    public MarketTopThreeAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list, String tempId){
        this.context = context;
        this.list = list;
        this.tempId = tempId;
    }

    public MarketTopThreeAdapter(Context context, List<MarketIndexDataResopnse.navListDataBean> list, boolean isNativity, String tempId) {
        this.context = context;
        this.list = list;
        this.isNativity = isNativity;
        this.tempId = tempId;
    }

    @Override
    public FlashSaleGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.market_top_three,null);
        FlashSaleGoodsViewHolder holder = new FlashSaleGoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FlashSaleGoodsViewHolder holder, int position) {
        RelativeLayout.LayoutParams layoutPapram = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // At 1080 px the box is 1080*215/750 = 309.6, truncated to 309 wide, and 1080*300/750 =
        // 432 high.
        layoutPapram.width = BaseApplication.getDeviceWidth()*215/750;
        layoutPapram.height = BaseApplication.getDeviceWidth()*300/750;

        holder.rl_sgjx_good_name.setLayoutParams(layoutPapram);
        // Crop first, then round 4 dp corners, the same as the store-activity card.
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .transform(new BitmapTransformation[]{new CenterCrop(context),
                        new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))})
                .into(holder.iv_sgjx_goods_image);
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item is looked up when clicked, using the position captured at bind time; a
                // null link makes the tap do nothing.
                NewOleLinkToBean linkTo = list.get(position).getNewLinkTo();
                if(linkTo == null){
                    return ;
                }
                NewOleLinkToBean linkToBean = NewOleLinkToBean.convertToLinkToBean(linkTo);
                linkToBean.LinkToActivity(context, false);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, not an error.
        return list == null? 0 :list.size();
    }


    /**
     * The fields are filled by the Butter Knife binding when the holder is constructed.
     */
    public class FlashSaleGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;

        public FlashSaleGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
