/*
 * Adapter for the horizontal strip of gift cards inside one gift-area floor. It holds the floor's
 * banner list and template id, sizes each card from the device width, loads its image with Glide
 * and sets its description. A tap converts the card's link, follows it and logs an event; the card
 * count follows the list size.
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
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class HomeGiftAreaTwoItemAdapter extends RecyclerView.Adapter<HomeGiftAreaTwoItemAdapter.MarketGiftAreaTwoItemHolder> {

    private Context mContext;
    /**
     * Stored as passed by the caller; may be null, in which case the strip shows no cards.
     */
    private List<NewHomePageDataResopnse.FlashSaleBannerBean> bannerBeans;

    /**
     * Template id sent with every click event from these cards.
     */
    private String tempId;

    public HomeGiftAreaTwoItemAdapter(Context context, List<NewHomePageDataResopnse.FlashSaleBannerBean> data,String tempId) {
        mContext = context;
        bannerBeans = data;
        this.tempId = tempId;
    }

    @Override
    public MarketGiftAreaTwoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gitf_area_two_item_layout, null);
        MarketGiftAreaTwoItemHolder giftItemViewHolder = new MarketGiftAreaTwoItemHolder(view);
        return giftItemViewHolder;
    }

    @Override
    public void onBindViewHolder(MarketGiftAreaTwoItemHolder holder, final int position) {


        //更改bg的高宽
        final int bg_width = 310 * BaseApplication.getDeviceWidth() / 750;
        // Each card is 310 by 174 units of a 750-unit-wide design, so on a 1080 px screen it is
        // 310*1080/750 = 446 by 174*1080/750 = 250 px; multiplying before dividing keeps the
        // integer result from losing precision early.
        int bg_height = 174 * BaseApplication.getDeviceWidth() / 750;
        // Container and image get the same size so the image fills the card exactly; the casts
        // require a LinearLayout parent for the container and a RelativeLayout parent for the
        // image.
        LinearLayout.LayoutParams bg_ll = (LinearLayout.LayoutParams) holder.rl_background.getLayoutParams();
        bg_ll.width = bg_width;
        bg_ll.height = bg_height;
        holder.rl_background.setLayoutParams(bg_ll);

        final RelativeLayout.LayoutParams imgParmas = (RelativeLayout.LayoutParams) holder.img_backgroud.getLayoutParams();
        imgParmas.height = bg_height;
        imgParmas.width = bg_width;
        holder.img_backgroud.setLayoutParams(imgParmas);

        // Center crop runs before the 4 dp rounding, so the corners are rounded on the cropped
        // frame that matches the card.
        Glide.with(mContext)
                .load(bannerBeans.get(position).getImgUrl())
                .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                .into(holder.img_backgroud);
        holder.tx_title.setText(bannerBeans.get(position).getDescription());

        holder.rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; a card without a link yields null, so
                // the tap neither navigates nor logs.
                OleLinkToBean oleLinkToBean = bannerBeans.get(position).getLinkTo() == null ? null : OleLinkToBean.convertToLinkToBean(bannerBeans.get(position).getLinkTo());
                if (oleLinkToBean!=null){
                    oleLinkToBean.LinkToActivity(mContext,false);
                    // Unlike the floor's title tap, this event passes the card's image URL as its
                    // third value.
                    UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home),tempId,bannerBeans.get(position).getImgUrl(),oleLinkToBean.getValue());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the strip renders no cards instead of failing.
        return bannerBeans == null ? 0 : bannerBeans.size();
    }

    public class MarketGiftAreaTwoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_background)
        RelativeLayout rl_background;

        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;

        @BindView(R.id.tx_title)
        TextView tx_title;

        public MarketGiftAreaTwoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
