/*
 * Draws one flash-sale floor of the market page as a delegate adapter for RecyclerView view type
 * 7. onBindViewHolder reads the floor's title and tab list from the item, sizes a non-looping
 * paged banner to fit them, and gives the list to the banner, which builds an SGJXItemHolderView
 * for each page. Each page shows a banner image above a row of goods fed by
 * MarketFlashSaleGoodsAdapter. Tapping the title row or a page image opens its link and sends an
 * analytics event.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketFlashSaleOneAdapter implements IDelegateAdapter<NewFloorItem> {


    /**
     * Only rows whose view type equals this value are handled here.
     */
    public static int MARKET_FLASH_SALE_ONE_ID = 7;
    /**
     * Used for inflation, navigation, string lookup and image loading, by both this adapter and
     * its page holders.
     */
    private Context mContext;

    public MarketFlashSaleOneAdapter(Context context) {
        mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_FLASH_SALE_ONE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the XML root's own layout attributes are not applied during
        // inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_flashsale_layout, null);
        MarketFlashSaleViewHolder viewHolder = new MarketFlashSaleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketFlashSaleViewHolder viewHolder = (MarketFlashSaleViewHolder) holder;
        // The item's data must be a TemplateBean; any other type throws ClassCastException.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        viewHolder.tv_sgjx_title.setText(templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "");
        viewHolder.tv_sgjx_title.getPaint().setFakeBoldText(true);
        // Each tab becomes one banner page; the height and indicator code below accept a null
        // list.
        final List<MarketIndexDataResopnse.FlashSaleStyleOne> list = templateBean.getData().getTabList();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.sgjx_layout.getLayoutParams();
        // Height is the image area, scaled 510/750 of screen width, plus a dp allowance multiplied
        // by density. At width 1080 and density 3 this is 734 + 225 = 959 px, which is kept only
        // when the list is null.
        lp.height = BaseApplication.getDeviceWidth() * 510 / 750 + ((int) (75 * (BaseApplication.getInstance().getResources().getDisplayMetrics().density)));
        if (list != null) {
            float appHeight = 95;
            // More than one tab raises the allowance to 105 dp, which is also the case where the
            // indicator dots are shown below. This gives 734 + 315 = 1049 px at width 1080 and
            // density 3.
            if (list.size() > 1) {
                appHeight = 105;
            }
            lp.height = BaseApplication.getDeviceWidth() * 510 / 750 + ((int) (appHeight * (BaseApplication.getInstance().getResources().getDisplayMetrics().density)));

            // Extra height when any product shows a promotion tag
            OUT:
            for (MarketIndexDataResopnse.FlashSaleStyleOne one : list) {
                List<MarketIndexDataResopnse.ProductBean> productList = one.getProductList();
                if (productList != null) {
                    for (MarketIndexDataResopnse.ProductBean productBean : productList) {
                        if (productBean != null &&
                                productBean.getPromotionLogo() != null &&
                                !TextUtils.isEmpty(productBean.getPromotionLogo().getActivityTag())) {
                            // The first product with a non-empty activity tag adds 20 dp, so (105
                            // + 20) × 3 = 375 gives 734 + 375 = 1109 px. break OUT then leaves
                            // both loops, since one tag is enough; null products and logos are
                            // passed over.
                            lp.height = BaseApplication.getDeviceWidth() * 510 / 750 + ((int) ((appHeight + 20) * (BaseApplication.getInstance().getResources().getDisplayMetrics().density)));
                            break OUT;
                        }
                    }
                }
            }

        }
        viewHolder.sgjx_layout.setLayoutParams(lp);

        // Pages are set again on every bind, and the banner asks this creator for a new
        // SGJXItemHolderView whenever it needs a page view.
        viewHolder.sgjx_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {

            @Override
            public SGJXItemHolderView createHolder() {
                return new SGJXItemHolderView();
            }
        }, list)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Swiping between pages stays on but looping is off, so the first and last tabs are the
        // ends.
        viewHolder.sgjx_layout.setManualPageable(true);
        viewHolder.sgjx_layout.setCanLoop(false);
        viewHolder.sgjx_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Log.v("闪购精选点击");
            }
        });
        // The indicator is set on both branches, so a reused holder never keeps the state from an
        // earlier bind.
        if (list != null && list.size() > 1) {
            viewHolder.sgjx_layout.setPointViewVisible(true);
        } else {
            viewHolder.sgjx_layout.setPointViewVisible(false);
        }

        // The listener captures this bind's templateBean and replaces any earlier listener on the
        // holder.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the title or its link is missing at tap time, the tap does nothing: no
                // navigation and no event.
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean title = templateBean.getTitle().getLinkTo();
                if (title == null) {
                    return;
                }
                // The link is passed through convertToLinkToBean before it navigates, and then its
                // value is reported with the template id and title text.
                OleLinkToBean.convertToLinkToBean(title);
                title.LinkToActivity(mContext, false);
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getTitle().getContent(), title.getValue());
            }
        });
    }

    /**
     * One banner page, with a clickable image above a row of goods. It is an inner class so it can
     * use the adapter's mContext.
     */
    public class SGJXItemHolderView implements Holder<MarketIndexDataResopnse.FlashSaleStyleOne> {

        @BindView(R.id.iv_sgjx_image)
        ImageView ivSgjxImage;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.newhome_item_sgjx_list_layout, null);
            // This fills both fields, and UpdateUI needs it to have run first.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int i, final MarketIndexDataResopnse.FlashSaleStyleOne data) {
            // The page's banner must be non-null, because this handler and the image load below
            // both use it directly.
            ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OleLinkToBean linkToBean = data.getBanner().getLinkTo();
                    if (linkToBean == null) {
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkToBean);
                    linkToBean.LinkToActivity(mContext, false);
                    // Unlike the title row, page taps report the fixed id "template_4" and the
                    // image URL in place of a title.
                    UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), "template_4", data.getBanner().getImgUrl(), linkToBean.getValue());
                }
            });

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivSgjxImage.getLayoutParams();
            // Sizes scale from a design 750 units wide: at width 1080 the image is 964 × 432 px
            // with 57 px side margins, which the goods row below also uses.
            lp.height = BaseApplication.getDeviceWidth() * 300 / 750;
            lp.width = BaseApplication.getDeviceWidth() * 670 / 750;
            lp.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            lp.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            ivSgjxImage.setLayoutParams(lp);

            LinearLayout.LayoutParams rLp = (LinearLayout.LayoutParams) recycler_goods.getLayoutParams();
            rLp.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            rLp.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            recycler_goods.setLayoutParams(rLp);

            final ArrayList<MarketIndexDataResopnse.ProductBean> list = data.getProductList();
            // Horizontal scrolling is turned off, so goods past the visible width cannot be
            // scrolled into view.
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(manager);

            int cnt = recycler_goods.getItemDecorationCount();


            for (int index = 0; index < recycler_goods.getItemDecorationCount(); index++) {
                recycler_goods.removeItemDecorationAt(index);
            }
            // No gap is left before the first goods item, and a gap of 35/750 of width (50 px at
            // width 1080) comes before each later item; right offsets stay zero.
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int leftRight = BaseApplication.getDeviceWidth() * 10 / 750;
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = BaseApplication.getDeviceWidth() * 35 / 750;
                    }
                    outRect.right = 0;
                }
            });
            // A new goods adapter is made on each update, with this page's products and the
            // "template_4" id.
            MarketFlashSaleGoodsAdapter adapter = new MarketFlashSaleGoodsAdapter(mContext, list, "template_4");
            recycler_goods.setAdapter(adapter);
            recycler_goods.setHasFixedSize(true);

            // The banner image is cropped to the view's centre first, and then 4 dp rounded
            // corners are applied.
            Glide.with(mContext).load(data.getBanner().getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(ivSgjxImage);
        }
    }

    /**
     * The three fields are filled by the generated binding in the constructor, so they can be used
     * as soon as onCreateViewHolder returns.
     */
    public static class MarketFlashSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sgjx_title)
        TextView tv_sgjx_title;
        @BindView(R.id.sgjx_layout)
        ConvenientBanner sgjx_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public MarketFlashSaleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
