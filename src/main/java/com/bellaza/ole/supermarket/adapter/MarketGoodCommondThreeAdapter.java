/*
 * Renders a market floor of view type 5: a bold title row and a horizontal RecyclerView of
 * recommended goods handed to GoodCommendScaleAdapter. isForViewType selects this delegate, and
 * onCreateViewHolder inflates the row and binds its views. onBindViewHolder sets the title and its
 * click, sizes the list from the device width, and installs a fresh adapter, layout manager and
 * spacing decoration. It then attaches RecyclerScaleUtils with a 40/750 width value.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bellaza.ole.utils.RecyclerScaleUtils;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.List;

public class MarketGoodCommondThreeAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * This is the view type claimed by isForViewType, stored as a mutable static.
     */
    public static int MARKET_GOOD_COMMOND_THREE_ID = 5;
    private Context mContext;


    public MarketGoodCommondThreeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_GOOD_COMMOND_THREE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_three_layout, null);
        GoodCommendThreeViewHolder viewHolder = new GoodCommendThreeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        GoodCommendThreeViewHolder viewHolder = (GoodCommendThreeViewHolder) holder;

        // The item data must be a TemplateBean. The list and template are final so the click
        // listener and the decoration read this bind's values.
        MarketIndexDataResopnse.TemplateBean templateDataBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        final List<MarketIndexDataResopnse.GoodCommend> list = templateDataBean.getData().getGoodCommends();
        final MarketIndexDataResopnse.TemplateBean templateBean = templateDataBean;

        String title = templateBean.getTitle() != null ?
                templateBean.getTitle().getContent() : "";
        viewHolder.tv_hwtj_title.setText(title);

        viewHolder.tv_hwtj_title.getPaint().setFakeBoldText(true);

        // This replaces the listener from an earlier bind. A missing title or linkTo makes the
        // click do nothing.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null){
                    return;
                }

                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null){
                    return;
                }

                linkToBean.convertToLinkToBean(linkToBean);

                linkToBean.LinkToActivity(mContext, false);


                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_market),templateBean.getTempId(),templateBean.getTitle().getContent(),linkToBean.getValue());


            }
        });


        // A new adapter is built on every bind with the current list and template id.
        GoodCommendScaleAdapter adapter = new GoodCommendScaleAdapter(mContext, list, templateBean.getTempId());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);


        // This uses the same height rule as the banner floor: at 1080 px and density 3, 550 + 198
        // = 748 px. The cast requires the list's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        layoutParams.height = ( BaseApplication.getDeviceWidth() * 382 / 750 +
                (int)(66 * BaseApplication.getInstance().getResources().getDisplayMetrics().density));
        viewHolder.recycler.setLayoutParams(layoutParams);


        viewHolder.recycler.setAdapter(adapter);
        viewHolder.recycler.setLayoutManager(linearLayoutManager);


        // Removes the decoration from an earlier bind before a new one is added. As long as only
        // this code adds decorations, the recycler holds one and the offsets do not pile up.
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {

            viewHolder.recycler.removeItemDecorationAt(i);

        }

        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // At 1080 px the interval is 10*1080/750 = 14, so the outer ends get 56 px. Inner
                // sides get 13*1080/750 = 18 px, which puts 36 px between neighbouring items.
                int interval = 10 * BaseApplication.getDeviceWidth() / 750;

                int positon =  parent.getChildAdapterPosition(view);

                if (positon == 0){

                    outRect.left =  interval*4;
                }else{
                    outRect.left =  13 * BaseApplication.getDeviceWidth() / 750;
                }

                // A single-item list gets the 4*interval gap on both sides, because position 0 is
                // then also size-1.
                if (positon == list.size()-1){

                    outRect.right =  interval*4;
                }else{
                    outRect.right =  13 * BaseApplication.getDeviceWidth() / 750;
                }

            }
        });

        // Passes 40/750 of the width, which is 57 px on a 1080 px screen.
        new RecyclerScaleUtils().attachToRecyclerView(viewHolder.recycler, 40*BaseApplication.getDeviceWidth() / 750);

    }

    /**
     * Holds one floor row. ButterKnife.bind fills its three fields in the constructor from the
     * annotated ids.
     */
    public static class GoodCommendThreeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;

        @BindView(R.id.recycler)
        RecyclerView recycler;

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;


        public GoodCommendThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
