/*
 * Renders the home-page floor of view type 10: a full-width title bar with an optional subtitle, a
 * rounded banner image and a horizontal row of products drawn by HomeFlashSaleGoodsThreeAdapter.
 * onBindViewHolder reads everything from the TemplateBean inside the NewFloorItem and sets the
 * title, subtitle, banner and product row on each call. Taps on the title bar or the banner
 * convert their link bean, open the target through mContext and log an event with the template id.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/*
  礼品专区三
 */

public class HomeGiftAreaThreeAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeGiftAreaThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Claims only view type 10.
        return 10 == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null parent on inflate, so the root's own layout_ attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gift_area_three_layout, null);
        return new MarketGiftAreaThreeViewHloder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketGiftAreaThreeViewHloder hloder =  (MarketGiftAreaThreeViewHloder) holder;
        // item.getData() must be a TemplateBean, and its getData() must be non-null because it is
        // dereferenced throughout.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean)item.getData();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hloder.rl_tite.getLayoutParams();
        // The title bar is forced to the full device width.
        layoutParams.width = BaseApplication.getDeviceWidth();
        hloder.rl_tite.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams im_bannerLayoutParams = (LinearLayout.LayoutParams) hloder.im_banner.getLayoutParams();
        // The banner is 670/750 by 300/750 of the screen width, with a 30/750 top gap and 40/750
        // side margins. On a 1080 px screen that is 964 by 432 px, 43 px above and 57 px on each
        // side.
        im_bannerLayoutParams.width = BaseApplication.getDeviceWidth() * 670 / 750;
        im_bannerLayoutParams.height = BaseApplication.getDeviceWidth() * 300 / 750;
        im_bannerLayoutParams.topMargin = BaseApplication.getDeviceWidth() * 30 / 750;
        im_bannerLayoutParams.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        im_bannerLayoutParams.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        hloder.im_banner.setLayoutParams(im_bannerLayoutParams);
        // A missing or empty image URL clears any pending Glide load and the drawable, so a
        // recycled holder does not show the previous floor's banner.
        if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())){
            Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(hloder.im_banner);
        } else {
            Glide.clear(hloder.im_banner);
            hloder.im_banner.setImageDrawable(null);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hloder.recycler.setLayoutManager(manager);
        for(int i = 0; i < hloder.recycler.getItemDecorationCount(); i++) {
            hloder.recycler.removeItemDecorationAt(i);
        }
        final  List<NewHomePageDataResopnse.ProductBean> productList = templateBean.getData().getProductList();
        hloder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // space is 10/750 of the width (14 px at 1080 px). The first item gets 4*space =
                // 56 px on the left and later items get 25/750 = 36 px. Only the last item, judged
                // by productList's size at bind time, gets 56 px on the right.
                int space = BaseApplication.getDeviceWidth()  * 10  / 750;
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) outRect.left = space * 4;
                else outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;

                if (position == productList.size() -1) {
                    outRect.right = space * 4;
                }else {
                    outRect.right = 0;
                }

            }
        });
        // The goods adapter receives this floor's own template id.
        final HomeFlashSaleGoodsThreeAdapter recyclerAdapter = new HomeFlashSaleGoodsThreeAdapter(mContext, productList, false, templateBean.getTempId());
        hloder.recycler.setAdapter(recyclerAdapter);

        hloder.tx_title.setText(templateBean.getTitle() !=null ? templateBean.getTitle().getContent() : "");
        hloder.tx_title.getPaint().setFakeBoldText(true);
        hloder.tx_subTitle.setText(templateBean.getSubTitle() !=null ? templateBean.getSubTitle().getContent() : "");
        // The subtitle is hidden when missing or empty and made visible otherwise, because a
        // recycled holder may still carry the GONE state.
        if (templateBean.getSubTitle() == null || TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            hloder.tx_subTitle.setVisibility(View.GONE);
        }else {
            hloder.tx_subTitle.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, so taps use this floor's templateBean; a tap
        // without a title or link does nothing.
        hloder.rl_tite.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean toBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                toBean.LinkToActivity(mContext, false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(),
                        templateBean.getTitle().getContent(), toBean.getValue());
            }
        });

        hloder. im_banner.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // A banner tap needs both a banner and its link; its event carries the image URL,
                // where the title tap logs the title text.
                if (templateBean.getData().getBanner() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getData().getBanner().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                OleLinkToBean toBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                toBean.LinkToActivity(mContext, false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(),
                        templateBean.getData().getBanner().getImgUrl(), toBean.getValue());
            }
        });
    }

    /**
     * Row holder; ButterKnife.bind in the constructor fills its five fields by id before any
     * onBindViewHolder call reads them.
     */
    public class MarketGiftAreaThreeViewHloder extends RecyclerView.ViewHolder{
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;
        @BindView(R.id.im_banner)
        ImageView im_banner;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public MarketGiftAreaThreeViewHloder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
