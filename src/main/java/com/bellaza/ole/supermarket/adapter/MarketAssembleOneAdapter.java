/*
 * Renders one floor of the market page for view type 21: a full-width title bar, an optional
 * subtitle, a banner scaled to the screen width and a horizontal product list. isForViewType picks
 * this delegate, onCreateViewHolder inflates the layout, and onBindViewHolder fills it from the
 * item's template data. Holders are recycled, so each bind resets the banner size, cancels pending
 * image loads and replaces item decorations before applying the new item. Clicking the title or
 * the banner opens its link target and records an analytics event.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

public class MarketAssembleOneAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;
    /**
     * Public and not final; isForViewType compares against its current value.
     */
    public static int MARKET_ASSEMBLE_ONE_ID = 21;

    public MarketAssembleOneAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_ASSEMBLE_ONE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketAssembleOneViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_holder_assemble_one_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem itemBean) {
        final MarketAssembleOneViewHolder viewHolder = (MarketAssembleOneViewHolder) holder;
        // Assumes the title bar sits in a LinearLayout and stretches it to the full device width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(layoutParams);
        // The item's data must be a TemplateBean, otherwise this cast throws.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) itemBean.getData();
        viewHolder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");

        // A null or empty subtitle is set to GONE, so it takes no space under the title.
        if (templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and link are read when the click happens; without either the click does
                // nothing.
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean bean = templateBean.getTitle().getLinkTo();
                if (bean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(bean);
                bean.LinkToActivity(mContext, false);

                // The event is logged only after navigation, with the template id, the title text
                // and the link value.
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market),
                        templateBean.getTempId(),templateBean.getTitle().getContent(),bean.getValue());

            }
        });

        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Scales a 240 unit margin from a 750 wide design to the device, e.g. a 1080 px screen
        // gives 240*1080/750 = 345 px with integer division.
        linearLayoutParams.topMargin = 240 * BaseApplication.getDeviceWidth() / 750;

        viewHolder.recycler.setLayoutParams(linearLayoutParams);

        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(templateBean.getData().getBanner() == null){
                    return;
                }
                OleLinkToBean bean = templateBean.getData().getBanner().getLinkTo();
                if(bean == null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(bean);
                bean.LinkToActivity(mContext,false);

                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market),
                        templateBean.getTempId(),templateBean.getData().getBanner().getImgUrl(), bean.getValue());

            }
        });

        // Cancels the previous item's banner load so a late result cannot resize or fill this
        // recycled holder.
        if (viewHolder.bannerTarget != null) {
            Glide.clear(viewHolder.bannerTarget);
            viewHolder.bannerTarget = null;
        }
        Glide.clear(viewHolder.img_backgroud);
        RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        // Restores the size captured when the holder was created, undoing any height computed for
        // an earlier banner.
        bannerLayoutParams.width = viewHolder.defaultBannerWidth;
        bannerLayoutParams.height = viewHolder.defaultBannerHeight;
        viewHolder.img_backgroud.setLayoutParams(bannerLayoutParams);

        // Without a banner URL the image keeps its default size and cleared content.
        if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())) {
            // The first load only measures the image's intrinsic size; the target is kept so a
            // later bind can clear it.
            viewHolder.bannerTarget = Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    int sourceWidth = resource.getIntrinsicWidth();//宽
                    int sourceHeigth = resource.getIntrinsicHeight();//高

                    RelativeLayout.LayoutParams backgroudLayoutParams = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
                    // Keeps the aspect ratio at full width, e.g. a 750x300 image on a 1080 px
                    // screen gets 1080*300/750 = 432 px height.
                    backgroudLayoutParams.height = BaseApplication.getDeviceWidth() * sourceHeigth / sourceWidth;
                    backgroudLayoutParams.width = BaseApplication.getDeviceWidth();

                    viewHolder.img_backgroud.setLayoutParams(backgroudLayoutParams);

                    // A second load then shows the image as a bitmap in the resized view.
                    Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl()).asBitmap().into(viewHolder.img_backgroud);


                }
            });
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(linearLayoutManager);
        // Removes the decorations added by earlier binds so offsets do not pile up on a reused
        // list.
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }

        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // With a 1080 px screen the first item gets 51 px on the left, middle items 28 px
                // on the left, and the last item 28 px left and 51 px right; a lone item takes
                // only the first-item case.
                if(position == 0){
                    outRect.left = 36 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 0;
                }else if(position == parent.getAdapter().getItemCount() - 1){
                    outRect.left = 20 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 36 * BaseApplication.getDeviceWidth() / 750;
                }else{
                    outRect.left = 20 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 0;
                }

            }
        });

        // A fresh product adapter is built each bind from the floor's product list and template
        // id.
        MarketAseemsleGoodsAdapter adapter =
                new MarketAseemsleGoodsAdapter(mContext, templateBean.getData().getProductList(),templateBean.getTempId());
        viewHolder.recycler.setAdapter(adapter);
    }

    public class MarketAssembleOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        /**
         * Set by onBindViewHolder while a banner load is pending, and cleared there on the next
         * bind.
         */
        SimpleTarget<GlideDrawable> bannerTarget;
        /**
         * Width and height from the inflated layout, used to reset the banner on every bind.
         */
        int defaultBannerWidth;
        int defaultBannerHeight;

        public MarketAssembleOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MarketAssembleOneViewHolder.this, itemView);
            // Must follow ButterKnife.bind, since the image field is null until binding.
            defaultBannerWidth = img_backgroud.getLayoutParams().width;
            defaultBannerHeight = img_backgroud.getLayoutParams().height;
        }
    }
}
