/*
 * Renders a home floor made of a title bar and a horizontal list of member-class trial items. The
 * outer list hands over NewFloorItem rows, and isForViewType claims only view type 13 for this
 * adapter. onBindViewHolder casts the row data to a TemplateBean and sets a horizontal layout
 * manager, edge spacing and a HomeMemberClassTryItemAdapter on the inner list. It also fills the
 * title and subtitle and makes the title bar open its link.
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

/**
 * The adapter keeps no state apart from the context, so all per-row values come from the
 * NewFloorItem given to bind.
 */
public class HomeMemberClassTryAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeMemberClassTryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so its root layout params are not taken from the
        // list.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.market_holder_memberclass_layout, null);
        MarketMemberClassTryHolder mMarketHolder = new MarketMemberClassTryHolder(itemView);
        return mMarketHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, NewFloorItem item) {
        final MarketMemberClassTryHolder holder = (MarketMemberClassTryHolder) viewHolder;
        // The cast assumes every item routed here holds a TemplateBean. Any other payload throws a
        // ClassCastException.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();

        // The title bar is stretched to the full device width on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rl_tite.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        holder.rl_tite.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new manager and a new inner adapter are set on each bind, so a recycled holder shows
        // only the current template.
        holder.recycler.setLayoutManager(layoutManager);

        // Decorations are removed before one is added, so decorations do not pile up as the holder
        // is rebound.
        for (int i = 0; i < holder.recycler.getItemDecorationCount(); i++){
            holder.recycler.removeItemDecorationAt(i);
        }

        holder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing scales against a 750-wide design. At width 1080, 40 units become
                // 1080*40/750 = 57 px and 25 units become 36 px.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) { // 左边距40
                    outRect.left = BaseApplication.getDeviceWidth() * 40 / 750;
                    outRect.right = 0;
                } else if (itemPosition == (parent.getAdapter().getItemCount() - 1)) { // 右边距40
                    outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;
                    outRect.right = BaseApplication.getDeviceWidth() * 40 / 750;
                } else {                                                              // 中间距25
                    outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;
                    outRect.right = 0;
                }
            }
        });
        // The data list and template id are passed straight through to the item adapter.
        HomeMemberClassTryItemAdapter adapter = new HomeMemberClassTryItemAdapter(mContext, templateBean.getData().getMemberClassTryList(), templateBean.getTempId());
        holder.recycler.setAdapter(adapter);

        holder.tx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        //加粗
        holder.tx_title.getPaint().setFakeBoldText(true);
        holder.tx_subTitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");

        // The subtitle is hidden when it is missing or its content is empty, and shown only when
        // it has text.
        if (templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            holder.tx_subTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tx_subTitle.setVisibility(View.GONE);
        }

        holder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless both the title and its link are present.
                if (templateBean.getTitle() == null)
                    return;
                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if (oleLinkToBean == null)
                    return;
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                // The analytics event is sent only after the link has been started.
                UmengEventUtils.experienceOfficerFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTitle().getContent(), templateBean.getTitle().getLinkTo().getValue());
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This adapter claims only view type 13.
        return 13 == viewType;
    }

    public class MarketMemberClassTryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public MarketMemberClassTryHolder(View itemView) {
            super(itemView);
            // The binding runs once per holder, so the four fields are ready before any bind call.
            ButterKnife.bind(this, itemView);
        }
    }

}
