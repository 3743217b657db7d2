/*
 * Renders one member-class-try floor in a delegated home list: the row at index 14 gets a
 * full-width title bar, an optional subtitle and a horizontal RecyclerView filled by
 * MarketMemberClassTryItemAdapter. onCreateViewHolder inflates the layout and binds its views, and
 * onBindViewHolder reads a TemplateBean from the floor item to fill them. The item adapter builds
 * its own cards from the bean's member-class-try list. Tapping the title bar opens the title's
 * link and logs an analytics event.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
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
 * 会员特权体验楼层的适配器
 */

public class MarketMemberClassTryAdapter implements IDelegateAdapter<NewFloorItem> {


    /**
     * Matched by isForViewType; the delegating list must use this value as the view type for this
     * floor's rows.
     */
    public static int  MARKET_MEMBERCLASS_TRY_ID = 14;

    private Context mContext;

    public  MarketMemberClassTryAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_MEMBERCLASS_TRY_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so size settings from the layout's root are not applied; widths
        // are set in code during binding instead.
        View  view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_memberclass_layout, null);
        MarketMemberClassTryHolder holder = new MarketMemberClassTryHolder(view);
        return holder ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem res) {
        MarketMemberClassTryHolder viewHolder = (MarketMemberClassTryHolder)holder;

        // The floor item's data must be a TemplateBean, otherwise the cast throws
        // ClassCastException.
        final MarketIndexDataResopnse.TemplateBean templateBean =  (MarketIndexDataResopnse.TemplateBean)res.getData();


        // The cast requires rl_tite's parent in the layout to be a LinearLayout; its width is
        // forced to the full device width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewHolder.rl_tite.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        viewHolder.rl_tite.setLayoutParams(layoutParams);



        // A new horizontal layout manager is set on every bind, so a recycled holder starts with
        // fresh scroll state.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(linearLayoutManager);


        // Decorations left on the list by earlier binds are removed before a new one is added, so
        // spacing does not build up across rebinds.
        for(int index = 0; index < viewHolder.recycler.getItemDecorationCount(); index++)
        {
            viewHolder.recycler.removeItemDecorationAt(index);
        }

        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Margins scale a 750-wide design to the device. At width 1080, the first card
                // gets 40*1080/750 = 57 px on the left. Middle cards get 25*1080/750 = 36 px. The
                // last card gets 36 px left plus 57 px right.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = (40 * BaseApplication.getDeviceWidth()) / 750;
                    outRect.right = 0;
                } else if (position == parent.getAdapter().getItemCount() - 1) {

                    outRect.left = (25* BaseApplication.getDeviceWidth()) / 750;
                    outRect.right = (40 *BaseApplication.getDeviceWidth()) / 750;

                } else {

                    outRect.left = (25 * BaseApplication.getDeviceWidth()) / 750;
                    outRect.right = 0;
                }
            }
        });



        // templateBean.getData() must not be null; a null list is fine, since the item adapter
        // then reports zero items.
        MarketMemberClassTryItemAdapter bannerAdapter = new MarketMemberClassTryItemAdapter(mContext, templateBean.getData().getMemberClassTryList(), templateBean.getTempId() );
        viewHolder.recycler.setAdapter(bannerAdapter);





        // A missing title or subtitle shows empty text rather than failing; the title is drawn in
        // fake bold through its paint.
        viewHolder.tx_title.setText(templateBean.getTitle() != null ?  templateBean.getTitle().getContent() : "");
        TextPaint paint = viewHolder.tx_title.getPaint();
        paint.setFakeBoldText(true);

        viewHolder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");
        // The subtitle is hidden whenever its content is null or empty, so the title bar collapses
        // to a single line.
        if(templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())){
            viewHolder.tx_subTitle.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tx_subTitle.setVisibility(View.GONE);
        }


        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the title carries a link.
                if(templateBean.getTitle() == null){
                    return;
                }

                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if(oleLinkToBean == null){
                    return;
                }
                // The link is normalized before navigation, and the event is logged only after the
                // activity start.
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);

                oleLinkToBean.LinkToActivity(mContext, false);


                UmengEventUtils.experienceOfficerFloor(mContext.getString(R.string.event_pagename_market),templateBean.getTitle().getContent(), templateBean.getTitle().getLinkTo().getValue());


            }
        });

    }



    public class MarketMemberClassTryHolder extends RecyclerView.ViewHolder {




        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite ;

        @BindView(R.id.tx_title)
        TextView tx_title ;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle ;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        public MarketMemberClassTryHolder(View itemView) {
            super(itemView);

            ButterKnife.bind( this, itemView);

        }

    }

}
