/*
 * Renders one store floor made of a full-width title row, an optional subtitle and a horizontally
 * scrolling row of banner cards. isForViewType claims a floor when its id matches
 * MARKET_GIFT_AREA_TWO_ID. onBindViewHolder then reads a TemplateBean from the floor. It fills the
 * texts and hands the banner list and template id to a new MarketGiftAreaTwoItemAdapter. Tapping
 * the title row follows the title's link and logs an analytics event.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

/**
 * 第二种类型的样式，伪聚合类型
 */

public class MarketGiftAreaTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    /**
     * isForViewType compares against this field, and it is not final, so changing it changes which
     * floors this delegate takes.
     */
    public static int MARKET_GIFT_AREA_TWO_ID = 16;

    public MarketGiftAreaTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int id) {
        return MARKET_GIFT_AREA_TWO_ID == id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gitf_area_two_layout, null);
        return new MarketGiftAreaTwoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final MarketGiftAreaTwoViewHolder viewHolder = (MarketGiftAreaTwoViewHolder) holder;
        // The floor's data must be a TemplateBean, or this cast throws ClassCastException.
        final MarketIndexDataResopnse.TemplateBean bean = (MarketIndexDataResopnse.TemplateBean) data.getData();

        // rl_tite must sit directly inside a LinearLayout in the layout for this cast to work. Its
        // width becomes the device width, e.g. 1080 px on a 1080 px screen.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        params.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(params);
        // Each bind sets a fresh horizontal layout manager, replacing the one a recycled holder
        // had from an earlier bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(layoutManager);

        //移除所有的分割线
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }

        // Exactly one decoration is added per bind, and the loop above removes the previous one
        // first, so a recycled holder never holds more than one and the offsets do not add up.
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Offsets scale the device width against 750 units. On a 1080 px screen the first
                // card gets 1080*41/750 = 59 px on the left and the others get 43 px. The last
                // card also gets 59 px on the right. With a single card only this branch runs, so
                // it gets no right margin.
                if (position == 0) {

                    //第一个Items要保持对齐
                    outRect.left = (BaseApplication.getDeviceWidth() * 41 / 750);
                    outRect.right = 0;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = (BaseApplication.getDeviceWidth() * 30 / 750);

                    //最后一个Items要保持对齐
                    outRect.right = (BaseApplication.getDeviceWidth() * 41 / 750);
                } else {
                    outRect.left = (BaseApplication.getDeviceWidth() * 30 / 750);
                    outRect.right = 0;
                }
            }
        });
        // getData() must not be null here. A null banner list is allowed, and it gives an empty
        // row.
        final MarketGiftAreaTwoItemAdapter itemAdapter = new MarketGiftAreaTwoItemAdapter(mContext, bean.getData().getBannerList(),bean.getTempId());
        viewHolder.recycler.setAdapter(itemAdapter);
        viewHolder.tx_title.setText(bean.getTitle() != null ? bean.getTitle().getContent() : "");
        viewHolder.tx_title.getPaint().setFakeBoldText(true);
        viewHolder.tx_subTitle.setText(bean.getSubTitle() != null ? bean.getSubTitle().getContent() : "");

        // The subtitle is hidden when it is missing or empty, so the empty text set above never
        // leaves a blank line.
        if (bean.getSubTitle() != null && !TextUtils.isEmpty(bean.getSubTitle().getContent())) {
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }

        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前楼层没有更多
                if (bean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = bean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                // The event is logged only after navigation has started. It carries the page name,
                // template id, title text and link value.
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), bean.getTempId(), bean.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });

    }

    /**
     * The constructor fills the four fields by id through ButterKnife, using the matching
     * _ViewBinding class.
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
