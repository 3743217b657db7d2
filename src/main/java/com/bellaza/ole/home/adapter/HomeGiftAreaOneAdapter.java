/*
 * Renders the home-page floor of view type 8: a bold title bar over a ConvenientBanner that pages
 * through the floor's tab list, one page per tab. onBindViewHolder reads a TemplateBean from the
 * NewFloorItem, sizes the banner from the screen width and the tab contents, then hands the tabs
 * to the banner. The banner's pages are SGJXItemHolderView instances, and each shows a tab's
 * banner image above a horizontal goods row backed by HomeFlashSaleGoodsAdapter. Taps on the title
 * and on the images convert their link beans, open the target through mContext and report an event
 * via UmengEventUtils.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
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

import java.util.ArrayList;
import java.util.List;

/*
    礼品专区一
 */

public class HomeGiftAreaOneAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeGiftAreaOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Claims only view type 8; any other type gets false.
        return 8 == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the root view's own layout_ attributes are not applied
        // to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_gitf_area_one_layout, null);
        return new MarketGiftAreaOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketGiftAreaOneHolder sgjxHolder = (MarketGiftAreaOneHolder) holder;
        // The cast requires item.getData() to hold a TemplateBean; anything else throws
        // ClassCastException.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // A missing title shows as an empty string, which also replaces any text left from an
        // earlier bind of a recycled holder.
        sgjxHolder.tv_sgjx_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        sgjxHolder.tv_sgjx_title.getPaint().setFakeBoldText(true);
        // tabList may be null, but the getData() result itself is dereferenced here and must not
        // be.
        List<NewHomePageDataResopnse.FlashSaleStyleOne> tabList = templateBean.getData().getTabList();
        // The cast assumes the banner's parent in the row layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sgjxHolder.sgjx_layout.getLayoutParams();
        // Base height is the 510/750 share of the device width plus 75 dp in pixels. On a 1080 px
        // screen at density 3 this is 1080*510/750 = 734 (integer division drops .4) plus 225, so
        // 959 px. This value is kept as is when tabList is null.
        layoutParams.height = BaseApplication.getDeviceWidth() * 510 / 750 + (int) (75 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        if (tabList != null) {
            // Extra dp added below the image area: 75 for a single page and 105 when there are
            // several, which gives the indicator shown below room to appear.
            int off = 75;
            if(tabList.size() > 1) {
                off = 75 + 30;
            }
            layoutParams.height = BaseApplication.getDeviceWidth() * 510 / 750 + (int) (off * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
            // Scans the tabs in order and stops at the first one that holds a product with a
            // non-empty activity tag. One such product raises the height by 20 dp. For example,
            // with two tabs on a 1080 px screen at density 3, off + 20 is 125, so the height is
            // 734 + 375 = 1109 px.
            for(NewHomePageDataResopnse.FlashSaleStyleOne tabitem : tabList) {
                List<NewHomePageDataResopnse.ProductBean> productList = tabitem.getProductList();
                // Tabs without a product list are skipped.
                if (productList != null) {
                    boolean hasTag = false;
                    for(NewHomePageDataResopnse.ProductBean p : productList) {
                        // Null products and products without a promotion logo count as untagged.
                        if (p != null && p.getPromotionLogo() != null
                                && !TextUtils.isEmpty(p.getPromotionLogo().getActivityTag())) {
                            hasTag = true;
                            break;
                        }

                    }
                    if(hasTag) {
                        layoutParams.height = BaseApplication.getDeviceWidth() * 510 / 750 + (int)((off + 20) * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        break;
                    }
                }
            }
        }
        // Writes the computed height back so the banner lays out at the new size.
        sgjxHolder.sgjx_layout.setLayoutParams(layoutParams);
        // Each page gets a fresh SGJXItemHolderView from this creator; the two drawables form the
        // page indicator, centred horizontally.
        sgjxHolder.sgjx_layout
                .setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
                    @Override
                    public SGJXItemHolderView createHolder() {
                        return new SGJXItemHolderView();
                    }
                }, tabList)
                .setPageIndicator(
                        new int[]{R.mipmap.ic_wxz,
                                R.mipmap.ic_xz})
                .setPageIndicatorAlign(
                        ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages change only by swiping, and with looping off the banner stops at the first and
        // last tab.
        sgjxHolder.sgjx_layout.setManualPageable(true);
        sgjxHolder.sgjx_layout.setCanLoop(false);

        // The indicator shows only when there is more than one tab, which matches the extra 30 dp
        // reserved above.
        if (tabList != null && tabList.size() > 1) {
            sgjxHolder.sgjx_layout.setPointViewVisible(true); //显示指示器
        } else {
            sgjxHolder.sgjx_layout.setPointViewVisible(false); //隐藏指示器
        }

        // A new listener replaces the old one on each bind, so taps use this bind's templateBean.
        sgjxHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when the title or its link is missing.
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {
                    return;
                }
                // Navigation happens first; the event then reports the page name, template id,
                // title text and the converted link's value.
                OleLinkToBean toBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                toBean.LinkToActivity(mContext, false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(),
                        templateBean.getTitle().getContent(), toBean.getValue());
            }
        });

    }

    /**
     * Row holder; ButterKnife.bind in the constructor fills its three fields by id before
     * onBindViewHolder reads them.
     */
    public class MarketGiftAreaOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sgjx_title)
        TextView tv_sgjx_title;
        @BindView(R.id.sgjx_layout)
        ConvenientBanner sgjx_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;


        public MarketGiftAreaOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One banner page per tab. createView inflates the page and binds the two fields first, so
     * UpdateUI can then fill them from one tab's data.
     */
    public class SGJXItemHolderView implements Holder<NewHomePageDataResopnse.FlashSaleStyleOne> {
        @BindView(R.id.iv_sgjx_image)
        ImageView ivSgjxImage;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the page root's layout_ attributes are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.newhome_item_sgjx_list_layout, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, int position, final NewHomePageDataResopnse.FlashSaleStyleOne data) {
            // data must be non-null; its product list is handed to the goods adapter as is.
            final ArrayList<NewHomePageDataResopnse.ProductBean> productList = data.getProductList();
            ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation is attempted whenever the tab has a banner, but the event, with
                    // the market page name and the fixed template_8 tag, is logged only when that
                    // banner carries a link. The outer mContext is used here, not the context
                    // passed in.
                    if (data.getBanner() == null) {
                        return;
                    }
                    OleLinkToBean toBean = OleLinkToBean.convertToLinkToBean(data.getBanner().getLinkTo());
                    toBean.LinkToActivity(mContext, false);
                    if (data.getBanner().getLinkTo() != null) {
                        UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), "template_8",
                                data.getBanner().getImgUrl(), toBean.getValue());
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSgjxImage.getLayoutParams();
            // The image is 670/750 of the screen width wide and 300/750 high, with 40/750 side
            // margins. On a 1080 px screen that is 964 by 432 px with 57 px on each side, 1078 px
            // in all, because each product truncates.
            layoutParams.height = BaseApplication.getDeviceWidth() * 300 / 750;
            layoutParams.width = BaseApplication.getDeviceWidth() * 670 / 750;
            layoutParams.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            layoutParams.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            ivSgjxImage.setLayoutParams(layoutParams);

            // The goods row gets the same 40/750 side margins, so it lines up with the image.
            LinearLayout.LayoutParams recyclerGoodsLayoutParams = (LinearLayout.LayoutParams) recycler_goods.getLayoutParams();
            recyclerGoodsLayoutParams.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            recyclerGoodsLayoutParams.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
            recycler_goods.setLayoutParams(recyclerGoodsLayoutParams);
            // Horizontal layout with horizontal scrolling turned off, so users cannot scroll the
            // goods row.
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() {             // 禁止横向滚动
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(manager);
            recycler_goods.getItemDecorationCount();
            for(int i = 0; i < recycler_goods.getItemDecorationCount(); i++) {
                recycler_goods.removeItemDecorationAt(i);
            }
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int space = BaseApplication.getDeviceWidth() * 10 / 750;
                    int position = parent.getChildAdapterPosition(view);
                    // The first item sits flush left, every later item gets a 35/750-width gap
                    // before it (50 px at 1080 px), and no item gets a right gap.
                    if (position == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = BaseApplication.getDeviceWidth() * 35 / 750;
                    }
                    outRect.right = 0;
                }
            });
            //初始化适配器
            final HomeFlashSaleGoodsAdapter recyclerAdapter = new HomeFlashSaleGoodsAdapter(mContext, productList, false,
                    "template_8");
            recycler_goods.setAdapter(recyclerAdapter);
            // Tells RecyclerView that adapter changes do not alter the list's own size.
            recycler_goods.setHasFixedSize(true);
            // Loads the banner centre-cropped with 4 dp rounded corners; when the tab has no
            // banner, no load is started.
            if (data.getBanner() != null) {
                Glide.with(mContext).load(data.getBanner().getImgUrl())
                        .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                        .into(ivSgjxImage);
            }
        }
    }
}
