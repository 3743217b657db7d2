/*
 * Renders the third gift-area floor: a full-width title row with a bold title and optional
 * subtitle, a fixed-ratio banner image, and a horizontally scrolling goods row fed by
 * MarketFlashSaleGoodsThreeAdapter. onBindViewHolder sizes the views from the device width on a
 * 750-unit grid, loads or clears the banner, rebuilds the goods list and attaches click listeners.
 * Taps on the title row and the banner open their OleLinkToBean targets and log an event through
 * UmengEventUtils with the template id.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MarketGiftAreaThreeAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * isForViewType matches against view type 17; the field is static but not final.
     */
    public static  int MARKET_GIFT_AREA_THREE_ID = 17;

    private Context mContext;

    public MarketGiftAreaThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_GIFT_AREA_THREE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view goes to the holder, which binds its five fields at once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gift_area_three_layout, null);
        return new MarketGiftAreaThreeViewHloder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, NewFloorItem data) {
        final MarketGiftAreaThreeViewHloder hloder = (MarketGiftAreaThreeViewHloder) holder;
        // The floor's payload must be a TemplateBean, and its getData() must be non-null for the
        // banner and product lookups below.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) data.getData();

        // Both casts here need the title row and the banner to sit inside a LinearLayout. The row
        // is stretched to the full device width.
        LinearLayout.LayoutParams paramsBg = (LinearLayout.LayoutParams) hloder.rl_tite.getLayoutParams();
        paramsBg.width= BaseApplication.getDeviceWidth();
        hloder.rl_tite.setLayoutParams(paramsBg);


        LinearLayout.LayoutParams paramsBanner = (LinearLayout.LayoutParams) hloder.im_banner.getLayoutParams();
        // The banner is 670x300 units, with 40-unit side margins and a 30-unit top margin. At
        // width 1080 that is 964x432 px, 57 px side margins and a 43 px top margin (30*1080/750 =
        // 43.2 truncated).
        paramsBanner.width=670*BaseApplication.getDeviceWidth()/750;
        paramsBanner.height=300*BaseApplication.getDeviceWidth()/750;
        paramsBanner.topMargin=30*BaseApplication.getDeviceWidth()/750;
        paramsBanner.leftMargin=40*BaseApplication.getDeviceWidth()/750;
        paramsBanner.rightMargin=40*BaseApplication.getDeviceWidth()/750;
        hloder.im_banner.setLayoutParams(paramsBanner);

        // Loads only when a banner is present with a non-empty URL, center-cropped and rounded to
        // 4dp.
        if (templateBean.getData().getBanner()!=null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())) {
            Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext
                            , 4)))
                    .into(hloder.im_banner);
        } else {
            // Cancelling Glide's request and dropping the drawable keeps a recycled holder from
            // showing an earlier floor's banner.
            Glide.clear(hloder.im_banner);
            hloder.im_banner.setImageDrawable(null);
        }

        // Unlike the first gift area, this manager keeps horizontal scrolling enabled.
        LinearLayoutManager  linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        hloder.recycler.setLayoutManager(linearLayoutManager);
        //移除原有的item间距
        for (int i=0;i<hloder.recycler.getItemDecorationCount();i++){
            hloder.recycler.removeItemDecorationAt(i);
        }

        // Insets on the 750-unit grid: the first item gets 40 on the left, the last gets 20 left
        // and 40 right, and the rest get 20 left. With a single item only the first branch
        // applies, so there is no right inset. At width 1080 the values are 57, 28 and 57 px.
        hloder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = 40*BaseApplication.getDeviceWidth()/750;
                    outRect.right = 0;
                } else if(pos == parent.getAdapter().getItemCount()-1){
                    outRect.left = 20*BaseApplication.getDeviceWidth()/750;
                    outRect.right = 40*BaseApplication.getDeviceWidth()/750;
                }else{
                    outRect.left = 20*BaseApplication.getDeviceWidth()/750;
                    outRect.right = 0;
                }

            }
        });

        // May be null or empty; it goes straight to the new adapter, which is built on each bind
        // with this floor's template id.
        List<MarketIndexDataResopnse.ProductBean> listDada=templateBean.getData().getProductList();

        MarketFlashSaleGoodsThreeAdapter  marketFlashSaleGoodsAdapter=new MarketFlashSaleGoodsThreeAdapter(mContext,listDada,false, templateBean.getTempId());
        hloder.recycler.setAdapter(marketFlashSaleGoodsAdapter);

        // An absent title clears the text instead of keeping a reused holder's old title.
        hloder.tx_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        hloder.tx_title.getPaint().setFakeBoldText(true);
        hloder.tx_subTitle.setText(templateBean.getSubTitle()!=null?templateBean.getSubTitle().getContent():"");
        // When the subtitle is missing or empty it is hidden with GONE, so it takes no space.
        if (templateBean.getSubTitle()!=null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())){
            hloder.tx_subTitle.setVisibility(View.VISIBLE);
        }else{
            hloder.tx_subTitle.setVisibility(View.GONE);
        }

        // Each bind replaces this listener, which captures the current templateBean; without a
        // title or its link, a tap does nothing.
        hloder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(templateBean.getTitle()==null){
                    return;
                }
                OleLinkToBean oleLinkToBean=templateBean.getTitle().getLinkTo();

                if(oleLinkToBean==null){
                    return;
                }
                OleLinkToBean mOle= OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                mOle.LinkToActivity(mContext,false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId()
                        , templateBean.getTitle().getContent(), mOle.getValue());

            }
        });

        // Banner taps follow the banner's own link and log its image URL; a floor without a banner
        // or a link ignores taps.
        hloder.im_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(templateBean.getData().getBanner()==null){
                    return;
                }
                OleLinkToBean oleLinkToBean=templateBean.getData().getBanner().getLinkTo();
                if(oleLinkToBean==null){
                    return;
                }
                OleLinkToBean mOle= OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                mOle.LinkToActivity(mContext,false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId()
                        , templateBean.getData().getBanner().getImgUrl(), mOle.getValue());

            }
        });




    }

    /**
     * Holder for the title row, both title texts, the banner and the goods list. Fields are bound
     * once in the constructor, and onBindViewHolder refills them for each floor.
     */
    public class MarketGiftAreaThreeViewHloder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        @BindView(R.id.tx_title)
        TextView tx_title;

        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;

        @BindView(R.id.im_banner)
        ImageView im_banner;

        @BindView(R.id.recycler)
        RecyclerView recycler;


        public MarketGiftAreaThreeViewHloder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
