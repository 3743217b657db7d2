/*
 * Builds the floor for items of type 20, which has three parts: a full-width title bar with an
 * optional subtitle, a banner image, and a horizontal row of products. NewFloorAdapter picks this
 * delegate through isForViewType. Each bind reads a TemplateBean from the item and sizes the views
 * from the device width. It also sets click handlers that open a linked page and report an event,
 * and gives the inner list a new layout manager, spacing and product adapter.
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

public class NewHomeAssembleOneAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public NewHomeAssembleOneAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout attributes are not applied;
        // widths are set in code during bind.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_assemble_one_layout, null);
        return new MarketAssembleOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        MarketAssembleOneViewHolder myHolder = (MarketAssembleOneViewHolder) holder;
        // The cast assumes rl_tite sits directly in a LinearLayout. Giving it the device width
        // makes the title bar span the screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myHolder.rl_tite.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        myHolder.rl_tite.setLayoutParams(layoutParams);

        NewHomePageDataResopnse.TemplateBean mTemplateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();

        myHolder.tx_title.setText(mTemplateBean.getTitle() == null ? "" : mTemplateBean.getTitle().getContent());
        myHolder.tx_title.getPaint().setFakeBoldText(true);
        myHolder.tx_subTitle.setText(mTemplateBean.getSubTitle() ==null?"":mTemplateBean.getSubTitle().getContent());

        // The else branch is needed because a recycled holder may still be hidden from an earlier
        // item.
        if (mTemplateBean.getSubTitle() == null || TextUtils.isEmpty(mTemplateBean.getSubTitle().getContent())){
            myHolder.tx_subTitle.setVisibility(View.GONE);
        }else {
            myHolder.tx_subTitle.setVisibility(View.VISIBLE);
        }
        myHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nulls are checked at click time, not at bind time. A missing title or link makes
                // the click do nothing.
                if (mTemplateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean oleLinkToBean = mTemplateBean.getTitle().getLinkTo();
                if (oleLinkToBean == null) {
                    return;
                }
                // The bean goes through convertToLinkToBean before LinkToActivity uses it. The
                // event then reports the title text and the link value.
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);
                //友盟事件 - 超市功能区点击上报-组合商品
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market),mTemplateBean.getTempId(),mTemplateBean.getTitle().getContent(),oleLinkToBean.getValue());
            }
        });

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) myHolder.img_backgroud.getLayoutParams();
        //找出原图的比例  然后计算得到相应的宽高
        lp.height = BaseApplication.getDeviceWidth() *400 /750;
        lp.width = BaseApplication.getDeviceWidth();

        myHolder.img_backgroud.setLayoutParams(lp);
        myHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTemplateBean.getData().getBanner() == null){
                    return;
                }
                OleLinkToBean oleLinkToBean =mTemplateBean.getData().getBanner().getLinkTo();
                if (oleLinkToBean == null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext,false);
                //友盟事件 - 超市功能区点击上报-组合商品
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market),mTemplateBean.getTempId(),mTemplateBean.getData().getBanner().getImgUrl(),oleLinkToBean.getValue());

            }
        });
        // No load starts unless a banner with a non-empty URL exists.
        if (null != mTemplateBean.getData().getBanner() && !TextUtils.isEmpty(mTemplateBean.getData().getBanner().getImgUrl())) {
            Glide.with(mContext).load(mTemplateBean.getData().getBanner().getImgUrl()).into(myHolder.img_backgroud);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滑动
        myHolder.recycler.setLayoutManager(mLayoutManager);

        // Removes decorations left by an earlier bind before the spacing decoration is added.
        for (int i = 0; i < myHolder.recycler.getItemDecorationCount(); ++i) {
            myHolder.recycler.removeItemDecorationAt(i);
        }

        //设置item之间的间隔
        myHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Offsets are in 750ths of the device width: 36 before the first item, 20 before
                // each later item, and 36 after the last. At 1080 pixels these work out to 51 and
                // 28 after integer division. A single item takes the first branch, so it gets no
                // right offset.
                int childAdapterPosition = parent.getChildAdapterPosition(view);

                if (childAdapterPosition == 0) {
                    outRect.left = BaseApplication.getDeviceWidth() *36 /750;
                    outRect.right = 0;
                } else if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = BaseApplication.getDeviceWidth() *20 /750;
                    outRect.right = BaseApplication.getDeviceWidth() *36 /750;
                } else {
                    outRect.left = BaseApplication.getDeviceWidth() *20 /750;
                    outRect.right = 0;
                }

            }
        });

        // A new product adapter is built on every bind and given the template id.
        HomeAseemsleGoodsAdapter homeAseemsleGoodsAdapter = new HomeAseemsleGoodsAdapter(mContext,mTemplateBean.getData().getProductList(),mTemplateBean.getTempId());
        myHolder.recycler.setAdapter(homeAseemsleGoodsAdapter);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Item type 20 is the only one this delegate accepts.
        return 20 == viewType;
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


        public MarketAssembleOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
