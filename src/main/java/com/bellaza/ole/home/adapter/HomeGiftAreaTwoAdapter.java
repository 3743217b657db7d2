/*
 * Binds one home-page floor made of a full-width title bar, an optional subtitle and a horizontal
 * strip of gift cards. onBindViewHolder reads the floor's TemplateBean, resets the strip's layout
 * manager and spacing decoration, and hands the banner list and template id to a new
 * HomeGiftAreaTwoItemAdapter that draws the cards. Tapping the title bar converts the title's
 * link, follows it through LinkToActivity and logs an event. isForViewType lets the outer list
 * send view type 9 here.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

public class HomeGiftAreaTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Used for inflation, the layout manager, string lookup and navigation; every holder this
     * delegate binds shares it.
     */
    private Context mContext;

    public HomeGiftAreaTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gitf_area_two_layout, null);
        return new MarketGiftAreaTwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem newFloorItem) {

        final MarketGiftAreaTwoViewHolder areaHolder = (MarketGiftAreaTwoViewHolder) holder;
        // getData is cast to TemplateBean, so a floor routed here with other data fails with
        // ClassCastException.
        final NewHomePageDataResopnse.TemplateBean data = (NewHomePageDataResopnse.TemplateBean) newFloorItem.getData();

        // The title bar is forced to the full device width; its parent must be a LinearLayout for
        // this cast.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) areaHolder.rl_tite.getLayoutParams();
        ll.width = BaseApplication.getDeviceWidth();
        areaHolder.rl_tite.setLayoutParams(ll);

        // A new horizontal layout manager is set on every bind because the holder and its inner
        // RecyclerView are reused across floors.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        areaHolder.recycler.setLayoutManager(linearLayoutManager);

        // Drops the decoration left by an earlier bind of this reused holder so offsets do not
        // pile up; with one decoration added per bind, index 0 is removed and the loop ends.
        for (int i = 0; i < areaHolder.recycler.getItemDecorationCount(); i++) {
            areaHolder.recycler.removeItemDecorationAt(i);
        }
        // Spacing scales with device width against a 750-unit design: on a 1080 px screen the
        // first card gets 41*1080/750 = 59 px on the left, later cards 43 px, and the last card
        // also 59 px on the right. A one-item list matches the first branch only, so it gets no
        // right inset.
        areaHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = 41 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 0;
                } else if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = 30 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 41 * BaseApplication.getDeviceWidth() / 750;
                } else {
                    outRect.left = 30 * BaseApplication.getDeviceWidth() / 750;
                    outRect.right = 0;
                }
            }
        });
        // A fresh inner adapter per bind carries this floor's banners and template id, which it
        // reports in its own click events.
        HomeGiftAreaTwoItemAdapter adapter = new HomeGiftAreaTwoItemAdapter(mContext, data.getData().getBannerList(),data.getTempId());
        areaHolder.recycler.setAdapter(adapter);

        //标题
        areaHolder.tx_title.setText(data.getTitle() != null ? data.getTitle().getContent() : "");
        areaHolder.tx_title.getPaint().setFakeBoldText(true);

        areaHolder.tx_subTitle.setText(data.getSubTitle() != null ? data.getSubTitle().getContent() : "");
        // The subtitle is shown only when it exists and has text; null or empty hides it with GONE
        // so it takes no space.
        if (data.getSubTitle() != null && !TextUtils.isEmpty(data.getSubTitle().getContent())){
            areaHolder.tx_subTitle.setVisibility(View.VISIBLE);
        }else {
            areaHolder.tx_subTitle.setVisibility(View.GONE);
        }

        areaHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks run at tap time against the bound data, so a missing title or link
                // makes the tap do nothing and logs no event.
                if (data.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = data.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                oleLinkToBean.LinkToActivity(mContext,false);


                // Logged after navigation starts, with the page name, template id, title text and
                // the converted link's value.
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home),data.getTempId(),data.getTitle().getContent(),oleLinkToBean.getValue());
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        return 9 == viewType;
    }

    /**
     * Inner holder whose four fields are filled by ButterKnife.bind in its constructor, before
     * onBindViewHolder reads them.
     */
    public class MarketGiftAreaTwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        @BindView(R.id.tx_title)
        TextView tx_title;

        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;

        @BindView(R.id.recycler)
        RecyclerView recycler;

        public MarketGiftAreaTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
