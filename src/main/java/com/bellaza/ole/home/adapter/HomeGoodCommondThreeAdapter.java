/*
 * Renders home-page floors of view type 3: a bold title row plus a horizontally scrolling list of
 * recommended goods. onCreateViewHolder inflates the floor layout once per holder, and
 * onBindViewHolder then reads a TemplateBean out of the NewFloorItem. On every bind it sets the
 * title, wires the title click to the title's link, and builds a fresh inner adapter, layout
 * manager, item decoration and RecyclerScaleUtils for the inner list. All sizes derive from the
 * device width measured against a 750-unit design width, plus a few dp values scaled by screen
 * density.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.RecyclerScaleUtils;
import com.bellaza.ole.utils.UmengEventUtils;

import java.util.List;

public class HomeGoodCommondThreeAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeGoodCommondThreeAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * ButterKnife.bind in the constructor fills these package-private fields through the matching
     * _ViewBinding class, so they are non-null only after construction and until unbind.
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



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //构造与列表初始化相关的 实体 或者View
        View v = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_three_layout, null);
        return new GoodCommendThreeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        GoodCommendThreeViewHolder viewHolder = (GoodCommendThreeViewHolder) holder;
        // The floor item's payload must be a TemplateBean for this view type, or the cast throws
        // ClassCastException. The goods list is captured as final because both the inner adapter
        // and the item decoration below keep using it after this method returns.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        final List<NewHomePageDataResopnse.GoodCommend> goodCommends = templateBean.getData().getGoodCommends();
        // A missing title object shows an empty string rather than leaving text from an earlier
        // bind on a recycled holder.
        viewHolder.tv_hwtj_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        viewHolder.tv_hwtj_title.getPaint().setFakeBoldText(true);
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read again at click time, so a title without a link, or with no
                // title object, makes the row a no-op instead of throwing.
                if(templateBean.getTitle() == null){
                    return;
                }
                OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                if (oleLinkToBean == null) {
                    return;
                }
                // The link bean is converted before navigating, and the analytics event is sent
                // only after LinkToActivity, using the title text and the link's value.
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), templateBean.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });
        // A new adapter is created on each bind, so a recycled holder never shows the previous
        // floor's goods.
        HomeGoodCommendScaleAdapter homeGoodCommendScaleAdapter = new HomeGoodCommendScaleAdapter(mContext, goodCommends,templateBean.getTempId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        //固定高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Height equals the width-scaled card height plus 66 dp of text area. For example, a 1080
        // px wide screen at density 3 gives 1080*382/750 = 550 plus 66*3 = 198, so 748 px.
        layoutParams.height = ( BaseApplication.getDeviceWidth()* 382/750) + (int)(66.0*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        viewHolder.recycler.setLayoutParams(layoutParams);
        viewHolder.recycler.setAdapter(homeGoodCommendScaleAdapter);
        viewHolder.recycler.setLayoutManager(linearLayoutManager);

        //设置边距
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // On a 1080 px screen itemWidth is 10800/750 = 14, so the first item gets 56 px on
                // its left and the last gets 56 px on its right. Every other edge gets 13*1080/750
                // = 18 px, so adjacent items sit 36 px apart.
                int itemWidth = 10 * BaseApplication.getDeviceWidth() / 750;
                int viewPosition = parent.getChildAdapterPosition(view);
                //如果是第一个 左边添加
                if (viewPosition == 0) {
                    //左边填充
                    outRect.left = itemWidth * 4;
                } else {
                    outRect.left = 13 * BaseApplication.getDeviceWidth() / 750;
                }
                //如果是最后 右边添加
                if (viewPosition == (goodCommends.size() - 1)) {
                    //右边填充
                    outRect.right = itemWidth * 4;
                } else {
                    outRect.right = 13 * BaseApplication.getDeviceWidth() / 750;
                }
            }
        });
        RecyclerScaleUtils recyclerScaleUtils = new RecyclerScaleUtils();
        //按屏幕宽度比例设置偏移量
        recyclerScaleUtils.attachToRecyclerView(viewHolder.recycler, 40 * BaseApplication.getDeviceWidth() / 750);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Claims only view type 3; the same check returns 2 in the two-item adapter and 101 in the
        // header adapter.
        return 3 == viewType;
    }
}
