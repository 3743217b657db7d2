/*
 * Draws one home-page floor: a title row plus a swipeable pager whose pages each show a rounded
 * banner image over a horizontal goods row. isForViewType claims view type 4, and
 * onCreateViewHolder inflates the floor layout. onBindViewHolder reads a TemplateBean from the
 * item, sizes the pager from the device width and its tab list, and hands the tabs to
 * ConvenientBanner. The banner builds one SGJXItemHolderView per page, calling createView before
 * UpdateUI. Clicks on the title row and on a banner image convert and open a link bean, then
 * record an event through UmengEventUtils.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 首页闪购精选1
 */
public class HomeFlashSaleOneAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Used for inflation, Glide loads, navigation and string lookups, including from the inner
     * SGJXItemHolderView.
     */
    private android.content.Context mContext;

    public HomeFlashSaleOneAdapter(Context context ) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so the
        // RecyclerView supplies default layout params.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.home_holder_flashsale_layout,null);
        return  new MarketFlashSaleViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        MarketFlashSaleViewHolder viewHolder = (MarketFlashSaleViewHolder) holder;
        // The item's payload must be a TemplateBean, or this cast throws.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        // A missing title leaves the text empty rather than failing.
        viewHolder.tv_sgjx_title.setText(templateBean.getTitle()!=null?templateBean.getTitle().getContent():"");
        viewHolder.tv_sgjx_title.getPaint().setFakeBoldText(true);

        final List<NewHomePageDataResopnse.FlashSaleStyleOne> tabList = templateBean.getData().getTabList();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewHolder.sgjx_layout.getLayoutParams();
        // The base height is width*510/750 px plus 75dp and is kept only when tabList is null. For
        // a width of 1080 at density 3, this gives 734 + 225 = 959 px.
        layoutParams3.height = (BaseApplication.getDeviceWidth()*510/750)+(int) (75*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        if (tabList!=null){
            // Two or more pages reserve 105dp below the image area; zero or one page reserves
            // 95dp.
            float addHeight = tabList.size()>1?105:95;
            layoutParams3.height = (BaseApplication.getDeviceWidth()*510/750)+(int) (addHeight*BaseApplication.getInstance().getResources().getDisplayMetrics().density);

            //重置二楼的tablayout的显示高度，加上标签的20dp
            l:for (NewHomePageDataResopnse.FlashSaleStyleOne item : tabList) {
                // Tabs without a product list are skipped, and null products are skipped below.
                List<NewHomePageDataResopnse.ProductBean> productList = item.getProductList();
                if (productList == null)
                    continue;
                for (NewHomePageDataResopnse.ProductBean productItem : productList) {
                    if (productItem != null && productItem.getPromotionLogo() != null
                            &&!TextUtils.isEmpty(productItem.getPromotionLogo().getActivityTag())){
                        // The first product with a non-empty activity tag adds 20dp, and break l
                        // leaves both loops, so the extra is added at most once. For two tabs,
                        // width 1080 and density 3: 734 + 125*3 = 1109 px.
                        layoutParams3.height = (BaseApplication.getDeviceWidth()*510/750)+(int) ((addHeight+20)*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                        break l;
                    }
                }
            }
        }

        // The params object is written back so the new height takes effect.
        viewHolder.sgjx_layout.setLayoutParams(layoutParams3);
        // ConvenientBanner calls createHolder for each page view it builds and pairs it with one
        // entry of tabList.
        viewHolder.sgjx_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
            @Override
            public SGJXItemHolderView createHolder() {
                return new SGJXItemHolderView();
            }
        }, tabList).setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages can be swiped by hand, while looping is switched off on the next line.
        viewHolder.sgjx_layout.setManualPageable(true);
        viewHolder.sgjx_layout.setCanLoop(false);//是否开启无限循环模式
        // Page clicks only log; navigation comes from the image listener set in UpdateUI.
        viewHolder.sgjx_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.v("闪购精选点击");

            }
        });
        //根据页数凭pointview是否显示
        if ( tabList!=null &&tabList.size()>1 ){
            // Indicator dots appear only with two or more pages; a null or single-tab list hides
            // them.
            viewHolder.sgjx_layout.setPointViewVisible(true);
        }else{
            viewHolder.sgjx_layout.setPointViewVisible(false);
        }
        // The click does nothing when the title or its link is missing. Otherwise the bean is
        // converted before LinkToActivity uses it, and the event records the page name, template
        // id, title text and link value.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) {return;}
                OleLinkToBean linkToBean = templateBean.getTitle().getLinkTo();
                if (linkToBean == null) {return;}
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                //友盟统计
                UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), templateBean.getTitle().getContent(), linkToBean.getValue());
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This floor answers only to view type 4, matching the "template_4" tag sent with banner
        // events and given to the goods adapter.
        return 4 == viewType;
    }

    /**
     * ButterKnife.bind fills the three annotated fields through the matching _ViewBinding class.
     */
    public static class MarketFlashSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sgjx_title)
        TextView tv_sgjx_title;
        @BindView(R.id.sgjx_layout)
        ConvenientBanner sgjx_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        public MarketFlashSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The class is non-static so it can read the outer mContext. Its fields are bound only in
     * createView, so UpdateUI must follow it.
     */
    public class SGJXItemHolderView implements Holder<NewHomePageDataResopnse.FlashSaleStyleOne> {
        @BindView(R.id.iv_sgjx_image)
        ImageView ivSgjxImage;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        @Override
        public View createView(Context context) {
            // Inflation uses the context passed in by the banner, while UpdateUI uses the
            // adapter's mContext.
            View convertView = LayoutInflater.from(context).inflate(R.layout.newhome_item_sgjx_list_layout, null);
            ButterKnife.bind(this,convertView);
            return convertView;
        }

        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.FlashSaleStyleOne data) {
            // Each UpdateUI replaces the listener, so a click follows the data currently shown on
            // the page. A banner without a link does nothing.
            ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean link = data.getBanner().getLinkTo();
                    if (link == null) return;
                    OleLinkToBean.convertToLinkToBean(link);
                    link.LinkToActivity(mContext, false);
                    //友盟统计
                    UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_home), "template_4", data.getBanner().getImgUrl(), link.getValue());

                }
            });

            // The width is 710/750 of the screen and the side margins are 20/750 each, so the
            // three together span about the full width. At 1080 this gives 28 + 1022 + 28 = 1078,
            // with 2 px lost to integer division, and a height of 432.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ivSgjxImage.getLayoutParams();
            layoutParams.height = BaseApplication.getDeviceWidth()*300/750;
            layoutParams.width = BaseApplication.getDeviceWidth()*710/750;
            layoutParams.rightMargin = BaseApplication.getDeviceWidth()*20/750;
            layoutParams.leftMargin = BaseApplication.getDeviceWidth()*20/750;
            ivSgjxImage.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)recycler_goods.getLayoutParams();
            llp.rightMargin = BaseApplication.getDeviceWidth()*20/750;
            llp.leftMargin = BaseApplication.getDeviceWidth()*20/750;
            recycler_goods.setLayoutParams(llp);

            final ArrayList<NewHomePageDataResopnse.ProductBean> productList = data.getProductList();
            // Horizontal scrolling is refused, so only the goods that fit in the row's width are
            // reachable.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollHorizontally() {  //设置disable横向滚动
                    return false;
                }

            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(linearLayoutManager);

            // A rebind finds the single decoration added by the previous bind and removes it here
            // before adding a new one, so offsets do not stack.
            for (int i = 0; i < recycler_goods.getItemDecorationCount(); i++) {
                recycler_goods.removeItemDecorationAt(i);
            }

            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int space = (10 * BaseApplication.getDeviceWidth()) / 750;
                    // The first item gets no left offset, and each later one gets 50/750 of the
                    // screen width, for example 72 px at a width of 1080.
                    int itemPostion=parent.getChildAdapterPosition(view);
                    if(itemPostion==0)
                        outRect.left=0;
                    else
                        outRect.left= (50*BaseApplication.getDeviceWidth())/750;

                    outRect.right = 0;
                }
            });
            // A new goods adapter is built on every bind from this page's product list.
            HomeFlashSaleGoodsAdapter homeFlashSaleAdapter = new HomeFlashSaleGoodsAdapter(mContext,productList,"template_4");
            recycler_goods.setAdapter(homeFlashSaleAdapter);
            // This declares that adapter changes do not alter the RecyclerView's own size.
            recycler_goods.setHasFixedSize(true);

            // The image is center-cropped before its corners are rounded to 4dp, so the rounding
            // applies to the cropped bitmap that fills the view.
            Glide.with(mContext).load(data.getBanner().getImgUrl()).transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivSgjxImage);//圆角

        }
    }
}
