/*
 * Draws one home-page flash-sale floor of view type 24: a full-width title bar, an optional
 * subtitle, a banner image and a three-column grid of products. onCreateViewHolder inflates the
 * layout and the holder binds its views. onBindViewHolder then takes the floor's TemplateBean,
 * fills the text and image, and sets click handlers that open a link and log an event. It hands
 * the product list to a HomeFlashSaleGoodsFiveAdapter. Apart from the title width, sizes are the
 * device width times n / 750, scaled from a 750-unit design width.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.zaaach.citypicker.adapter.decoration.GridItemDecoration;

public class HomeFlashSaleFiveAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeFlashSaleFiveAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketFlashSaleFourViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newhome_sgjx_five_layout,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // The holder must be one built by onCreateViewHolder above; any other type throws
        // ClassCastException here.
        final MarketFlashSaleFourViewHolder viewHolder = (MarketFlashSaleFourViewHolder) holder;
        // This cast and the later ones need rl_tite and recycler to sit in a LinearLayout, and
        // img_backgroud in a RelativeLayout, in newhome_sgjx_five_layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(layoutParams);

        // data.getData() must be a TemplateBean, and bean.getData() is used below without a null
        // check, so it must be non-null for the bind to finish.
        final NewHomePageDataResopnse.TemplateBean bean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        viewHolder.tx_title.setText(bean.getTitle()!= null?bean.getTitle().getContent():"");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);//字体加粗的

        // A missing subtitle gives empty text, and GONE hides the view so it takes no space when
        // the content is null or empty.
        viewHolder.tx_subTitle.setText(bean.getSubTitle() != null ? bean.getSubTitle().getContent() : "");
        if (bean.getSubTitle() != null && !TextUtils.isEmpty(bean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }

        // The listener captures this bind's bean and replaces any listener from an earlier bind. A
        // click does nothing when the title or its link is null. Otherwise the link is converted,
        // opened, and logged with the template id, title text and link value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getTitle() == null)
                    return;
                OleLinkToBean oleLinkToBean = bean.getTitle().getLinkTo();
                if (oleLinkToBean == null) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home),
                        bean.getTempId(), bean.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();

        // On a 1080 px screen the banner is 1080*300/750 = 432 px tall and 1080*670/750 = 964 px
        // wide, because integer division drops the .8.
        layoutParams1.height = BaseApplication.getDeviceWidth() * 300 / 750;
        layoutParams1.width = BaseApplication.getDeviceWidth() * 670 /750;
        viewHolder.img_backgroud.setLayoutParams(layoutParams1);
        // Works like the title click, but reads the link from the banner and logs the banner image
        // URL instead of the title text.
        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getData().getBanner() == null)
                    return;
                OleLinkToBean oleLinkToBean = bean.getData().getBanner().getLinkTo();
                if (oleLinkToBean == null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext,false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home), bean.getTempId(), bean.getData().getBanner().getImgUrl(), oleLinkToBean.getValue());
            }
        });
        // With no banner or an empty URL no load starts, and the ImageView keeps whatever drawable
        // it already had.
        if (bean.getData().getBanner() != null && !TextUtils.isEmpty(bean.getData().getBanner().getImgUrl())) {
            Glide.with(mContext).load(bean.getData().getBanner().getImgUrl()).into(viewHolder.img_backgroud);
        }

        // Three spans lay the products out three per row, with rows filled top to bottom.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        //设置网格排列的方式，【0】为横向，【1】是竖向
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewHolder.recycler.setLayoutManager(layoutManager);

        for (int i = 0; i< viewHolder.recycler.getItemDecorationCount();i++){
            viewHolder.recycler.removeItemDecorationAt(i);
        }
        // Grid spacing is 20/750 of the screen width, 28 px on a 1080 px screen.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(3, BaseApplication.getDeviceWidth() * 20 / 750);
        viewHolder.recycler.addItemDecoration(gridItemDecoration);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Side margins are 40/750 of the screen width: 1080*40 = 43200, and 43200/750 gives 57 px
        // on each side.
        layoutParams2.leftMargin = BaseApplication.getDeviceWidth() *40/750;
        layoutParams2.rightMargin = BaseApplication.getDeviceWidth() *40/750;
        viewHolder.recycler.setLayoutParams(layoutParams2);


        // Each bind builds a new goods adapter from this floor's product list and template id,
        // replacing the one set before.
        HomeFlashSaleGoodsFiveAdapter flashSaleGoodsAdapter = new HomeFlashSaleGoodsFiveAdapter(mContext, bean.getData().getProductList(),bean.getTempId());
        viewHolder.recycler.setAdapter(flashSaleGoodsAdapter);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This delegate accepts only view type 24.
        return 24 == viewType;
    }


    /**
     * Holds the floor's views. ButterKnife.bind in the constructor runs the matching _ViewBinding,
     * which fills the fields below.
     */
    public class MarketFlashSaleFourViewHolder extends RecyclerView.ViewHolder {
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
        public MarketFlashSaleFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
