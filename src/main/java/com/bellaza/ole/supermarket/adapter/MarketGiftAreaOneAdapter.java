/*
 * Renders one supermarket gift-area floor: a bold title row that opens its link when tapped, and a
 * ConvenientBanner with one page per tab, each page showing a banner image above a row of goods.
 * onBindViewHolder sizes the banner from the device width plus a dp strip. The strip's height
 * depends on the tab count and on whether any product carries an activity tag; the tab list then
 * goes to the banner. SGJXItemHolderView builds each page and wires its image clicks, sizes,
 * spacing and goods adapter through the outer adapter's shared mContext. Clicks navigate through
 * OleLinkToBean and log an event through UmengEventUtils.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketGiftAreaOneAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * isForViewType checks against this view type. It is static but not final, so any code that
     * reassigns it changes which floors this adapter claims.
     */
    public static  int MARKET_GIFT_AREA_ONE_ID = 15;

    /**
     * Used to inflate layouts, load images, read strings and start link navigation, both here and
     * in the two inner holders.
     */
    private Context mContext;

    public MarketGiftAreaOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Claims a view type only when it equals MARKET_GIFT_AREA_ONE_ID, which is 15 unless
        // reassigned.
        return MARKET_GIFT_AREA_ONE_ID==viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The inflated view goes to MarketGiftAreaOneHolder, whose constructor binds its fields
         // by id.
         View view= LayoutInflater.from(mContext).inflate(R.layout.home_holder_gitf_area_one_layout,null);
        return new MarketGiftAreaOneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final MarketGiftAreaOneHolder marketHolder=(MarketGiftAreaOneHolder)holder;
        // The floor's payload must be a TemplateBean; any other type throws ClassCastException
        // here.
        final MarketIndexDataResopnse.TemplateBean templateBean=(MarketIndexDataResopnse.TemplateBean)data.getData();

        // A missing title object shows an empty string instead of leaving a reused holder's
        // previous text.
        marketHolder.tv_sgjx_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        marketHolder.tv_sgjx_title.getPaint().setFakeBoldText(true);
        //轮播图下方区域高度(dp)
        float itemHeight=75;

        // The list may be null: the default 75dp strip is then kept and the page dots are hidden
        // below. templateBean.getData() itself must not be null.
        List<MarketIndexDataResopnse.FlashSaleStyleOne> tabList=templateBean.getData().getTabList();

        // This cast requires sgjx_layout's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams sgjxLayoutParams=(LinearLayout.LayoutParams)marketHolder.sgjx_layout.getLayoutParams();

        // Default height is the 510/750 share of the device width plus 75dp. With device width 750
        // and density 2, that is 510 + 150 = 660 px.
        sgjxLayoutParams.height=510*BaseApplication.getDeviceWidth()/750+(int)(itemHeight*BaseApplication.getInstance().getResources().getDisplayMetrics().density);

        if(tabList!=null){
                //是否展示活动标签tag
                boolean isShowActivityTag = false;
                // More than one tab gets 105dp so the page dots fit; a single tab, or an empty
                // list, gets 95dp.
                if(tabList.size()>1){
                    //展示切换点
                    itemHeight=105;
                }else{
                    itemHeight=95;
                }
                // Example with device width 1080, density 3 and two tabs: 510*1080/750 =
                // 550800/750 = 734 after integer division, plus 105*3 = 315, giving 1049 px.
                sgjxLayoutParams.height=510*BaseApplication.getDeviceWidth()/750+(int)(itemHeight*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                // Scans every product of every tab for a non-empty activity tag, skipping null
                // product lists, null products and null promotion logos.
                for(MarketIndexDataResopnse.FlashSaleStyleOne flashSaleStyleOne:tabList){
                    List<MarketIndexDataResopnse.ProductBean> productBeanList = flashSaleStyleOne.getProductList();
                    if(productBeanList!=null){
                        for(MarketIndexDataResopnse.ProductBean productBean : productBeanList){
                            if(productBean!=null){
                                if(productBean.getPromotionLogo()!=null){
                                    if(!TextUtils.isEmpty(productBean.getPromotionLogo().getActivityTag())){
                                        //有角标标签数据
                                        isShowActivityTag = true;
                                        // Exits only the inner product loop. The outer loop keeps
                                        // visiting the remaining tabs, but the flag can only stay
                                        // true.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                //有角标活动标签，底部栏高度增加
                if(isShowActivityTag){
                    // Adds 20dp once, however many products carry tags. In the two-tab example
                    // above, the strip becomes 125*3 = 375 px, for a total of 734 + 375 = 1109 px.
                    itemHeight = itemHeight + 20;
                    sgjxLayoutParams.height=510*BaseApplication.getDeviceWidth()/750+(int)(itemHeight*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                }
            }
        // Applied after all height candidates are computed, so only the last one takes effect.
        marketHolder.sgjx_layout.setLayoutParams(sgjxLayoutParams);

        // Each tab becomes one banner page; the creator supplies SGJXItemHolderView instances, and
        // each receives its tab through UpdateUI.
        marketHolder.sgjx_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
                       @Override
                       public SGJXItemHolderView createHolder() {
                           return new SGJXItemHolderView();
                       }
                   }, tabList)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz,R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

       //设置可手动切换
       marketHolder.sgjx_layout. setManualPageable(true);
       //设置是否循环播放
       marketHolder.sgjx_layout.setCanLoop(false);
       //隐藏切换点
       if(tabList!=null){
           // Dots show only for two or more tabs, matching the taller 105dp strip chosen above.
           if(tabList.size()<=1){
               //不滚动或只有一个时不展示点
               marketHolder.sgjx_layout.setPointViewVisible(false);
           }else{
               //显示轮播图的切换点
               marketHolder.sgjx_layout.setPointViewVisible(true);
           }
       }else{
           marketHolder.sgjx_layout.setPointViewVisible(false);
       }

        // The listener captures this bind's templateBean, so rebinding a recycled holder replaces
        // it with the current floor's title link.
        marketHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a title or a link, the tap does nothing and no event is logged.
                if(templateBean.getTitle()==null){
                    return;
                }
                OleLinkToBean oleLinkToBean=templateBean.getTitle().getLinkTo();

                if(oleLinkToBean==null){
                    return;
                }
                // Navigation uses the converted bean. The event records that bean's value together
                // with the page name, template id and title text.
                OleLinkToBean mOle= OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                mOle.LinkToActivity(mContext,false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId()
                        , templateBean.getTitle().getContent(), mOle.getValue());

            }
        });

    }


    /**
     * Holds the floor's title text, banner and tappable title row. The constructor binds them at
     * once, so they are usable as soon as onCreateViewHolder returns.
     */
    public class MarketGiftAreaOneHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_sgjx_title)
        TextView tv_sgjx_title;

        @BindView(R.id.sgjx_layout)
        ConvenientBanner sgjx_layout;

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;


        public MarketGiftAreaOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * One banner page, showing a tab's banner image above a horizontal goods row. As a non-static
     * inner class, it reaches the adapter's mContext.
     */
    public class SGJXItemHolderView implements Holder<MarketIndexDataResopnse.FlashSaleStyleOne>{

        @BindView(R.id.iv_sgjx_image)
         ImageView ivSgjxImage;

        @BindView(R.id.recycler_goods)
         RecyclerView recycler_goods;


        @Override
        public View createView(Context context) {
            // Inflates the page layout and binds ivSgjxImage and recycler_goods to it; UpdateUI
            // reads those fields, so this must run first.
            View view= LayoutInflater.from(context).inflate(R.layout.newhome_item_sgjx_list_layout,null);
            ButterKnife.bind(this,view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final MarketIndexDataResopnse.FlashSaleStyleOne data) {

              // This tab's product list, passed unchanged to the goods adapter below; data must
              // not be null.
              final ArrayList<MarketIndexDataResopnse.ProductBean> list = data.getProductList();

                ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tab without banner data ignores taps. Otherwise a non-null link is
                        // converted, opened and logged with the fixed id template_8 and the banner
                        // image URL.
                        if(data.getBanner()==null){
                            return;
                        }

                        final OleLinkToBean oleLinkToBean = data.getBanner().getLinkTo() == null ? null : OleLinkToBean.convertToLinkToBean(data.getBanner().getLinkTo());
                        if(oleLinkToBean!=null){
                            oleLinkToBean.LinkToActivity(mContext,false);
                            UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), "template_8"
                                    , data.getBanner().getImgUrl(), oleLinkToBean.getValue());
                        }
                    }
                });

            //设置图片的宽高和边距 长宽比300/670
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ivSgjxImage.getLayoutParams();

            // The image is 670x300 on a 750-wide grid. At device width 1080 that is 964 px wide
            // (964.8 truncated) and 432 px high, with 57 px margins on each side, so 964 + 57 + 57
            // = 1078 of 1080 px.
            layoutParams.height=300*BaseApplication.getDeviceWidth()/750;
            layoutParams.width=670*BaseApplication.getDeviceWidth()/750;

            layoutParams.rightMargin=40*BaseApplication.getDeviceWidth()/750;
            layoutParams.leftMargin=40*BaseApplication.getDeviceWidth()/750;
            ivSgjxImage.setLayoutParams(layoutParams);


            //设置RecycleView的边距
            LinearLayout.LayoutParams recycleLayoutParams=(LinearLayout.LayoutParams)recycler_goods.getLayoutParams();
            // Uses the same 40/750 side margins as the image, so the goods row lines up with the
            // banner edges.
            recycleLayoutParams.rightMargin=40*BaseApplication.getDeviceWidth()/750;
            recycleLayoutParams.leftMargin=40*BaseApplication.getDeviceWidth()/750;
            recycler_goods.setLayoutParams(recycleLayoutParams);

            //设置商品列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                // Returning false keeps the row laid out horizontally but stops it from scrolling
                // sideways.
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(linearLayoutManager);

            recycler_goods.getItemDecorationCount();
            //移除之前的ItemDecoration
            for (int k = 0; k < recycler_goods.getItemDecorationCount();k++){
                recycler_goods.removeItemDecorationAt(k);
            }
            // Adds no space before the first goods item and 35/750 of the device width before each
            // later one; at width 1080 that is 50 px (35*1080/750 = 50.4). Right insets stay 0.
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int interval = 10*BaseApplication.getDeviceWidth()/750;
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos==0){
                        outRect.left = 0;
                    }else {
                        outRect.left = 35*BaseApplication.getDeviceWidth()/750;
                    }
                    outRect.right=0;
                }
            });

            //设置商品适配器
            MarketFlashSaleGoodsAdapter  marketFlashSaleGoodsAdapter=new MarketFlashSaleGoodsAdapter(mContext,list,false, "template_8");
            // A new adapter is built on every UpdateUI call for this tab's products, labelled with
            // the fixed id template_8.
            recycler_goods.setAdapter(marketFlashSaleGoodsAdapter);
            // Tells the RecyclerView that adapter changes do not alter its size, so it can skip
            // re-measuring itself.
            recycler_goods.setHasFixedSize(true);

            // A null banner makes getBanner() throw NullPointerException, and the empty catch then
            // leaves the image view as it was. A null URL also skips loading.
            try {

                if (data.getBanner().getImgUrl()!=null) {
                    // Glide center-crops the image and rounds its corners with a 4dp radius
                    // converted to pixels.
                    Glide.with(mContext).load(data.getBanner().getImgUrl())
                            .transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext
                                    ,4)))
                            .into(ivSgjxImage);
                }
            }catch (NullPointerException e){

            }

        }


    }

}
