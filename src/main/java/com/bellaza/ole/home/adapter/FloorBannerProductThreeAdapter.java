/*
 * Renders a home-page floor of view type 2003 as a title row above a banner that is paged by hand
 * and does not loop. Each banner page shows an image and a row of products. onBindViewHolder reads
 * the floor's TemplateBean, sets the banner height from the screen width, the tab count and any
 * promotion tags, and hands the tab list to the banner. It also makes the title open its link.
 * Each page is an SGJXItemHolderView: createView binds its views, then UpdateUI lays out the
 * image, fills a horizontal product row that cannot scroll, and loads the image with Glide.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 闪购精选楼层
 */
public class FloorBannerProductThreeAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Context used for inflation, link navigation and Glide; the inner page holders use it as
     * well.
     */
    private Context mContext;
    public FloorBannerProductThreeAdapter(Context context
                                          ) {
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_flashsale_layout,null);
        return new BannerProductThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        BannerProductThreeViewHolder  viewHolder = (BannerProductThreeViewHolder)holder;
        // The floor payload is cast to TemplateBean, so any other data type throws
        // ClassCastException here.
        final NewHomePageDataResopnse.TemplateBean bean = (NewHomePageDataResopnse.TemplateBean)data.getData();

        // A missing title shows empty text rather than failing.
        viewHolder.tv_sgjx_title.setText(bean.getTitle()!=null?bean.getTitle().getContent():"");
        viewHolder.tv_sgjx_title.getPaint().setFakeBoldText(true);
        // Extra height in dp below the image area: 75 when there is no tab list, 95 for zero or
        // one tab, 105 for more than one.
        int tabSize = 75;
        final List<NewHomePageDataResopnse.FlashSaleStyleOne>  tabList  = bean.getData().getTabList();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.sgjx_layout.getLayoutParams();
        // The image area is 410/750 of the screen width. On a 1080 px screen at density 3 with no
        // tab list: 410*1080/750 = 590, plus 75*3 = 225, giving 815 px.
        params.height = 410* BaseApplication.getDeviceWidth()/750+(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density*tabSize);
        if(tabList!= null){
            if(tabList.size()>1){
                tabSize = 105;
            }else{
                tabSize = 95;
            }
            // Recomputed because tabSize has just changed from the default.
            params.height = 410*BaseApplication.getDeviceWidth()/750+(int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density*tabSize);
            if(tabList!= null){
                // Scans tabs and then products in order. The first product with a non-empty
                // promotion activity tag switches to the taller layout, and isBreak stops both
                // loops, because one tag is enough.
                for(NewHomePageDataResopnse.FlashSaleStyleOne one:tabList){
                    if(one!=null){
                        List<NewHomePageDataResopnse.ProductBean>  products = one.getProductList();
                        if(products!= null){
                            boolean  isBreak = false;
                            for(NewHomePageDataResopnse.ProductBean product:products){

                                if(product!=null){
                                    if(product.getPromotionLogo()!= null && !TextUtils.isEmpty(product.getPromotionLogo().getActivityTag())){
                                        // Taller layout for tagged products. With two tabs on the
                                        // same 1080 px, density 3 screen: 510*1080/750 = 734, plus
                                        // (105+20)*3 = 375, giving 1109 px.
                                        params.height = 510* BaseApplication.getDeviceWidth()/750+
                                                (int) ((tabSize+20)*BaseApplication.getInstance().getResources().getDisplayMetrics().density);
                                        isBreak = true;
                                        break;
                                    }

                                }
                            }
                            if(isBreak){
                                break;
                            }
                        }
                    }

                }
            }

        }


        viewHolder.sgjx_layout.setLayoutParams(params);
        // The banner creates one SGJXItemHolderView per page and gives each its entry from
        // tabList. The indicator images are the unselected and selected dots.
        viewHolder.sgjx_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
            @Override
            public SGJXItemHolderView createHolder() {
                return new SGJXItemHolderView();
            }
        }, tabList)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages change only by user swipes, and looping is off, so the first and last pages are
        // hard ends.
        viewHolder.sgjx_layout.setManualPageable(true);
        viewHolder.sgjx_layout.setCanLoop(false);
        viewHolder.sgjx_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Page clicks only log. Navigation comes from the image listener inside each page.
                Log.v("闪购精选点击");
            }
        });

        //只有多于一页时显示指示器
        if (tabList!= null && tabList.size() > 1) {
            viewHolder.sgjx_layout.setPointViewVisible(true);
        } else {
            viewHolder.sgjx_layout.setPointViewVisible(false);
        }

        // The title and link are read when the click happens. If either is missing the click does
        // nothing. convertToLinkToBean runs on the link before LinkToActivity.
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.getTitle()==null)
                    return;
                OleLinkToBean linkToBean = bean.getTitle().getLinkTo();
                if (linkToBean==null)
                    return;
                OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext,false);
            }
        });


    }

    @Override
    public boolean isForViewType(int viewType) {
        // Matches only view type 2003.
        return 2003 == viewType;
    }


    /**
     * Static holder whose three fields ButterKnife fills through its generated binding during
     * construction.
     */
    public static class BannerProductThreeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sgjx_title)
        TextView tv_sgjx_title;
        @BindView(R.id.sgjx_layout)
        ConvenientBanner sgjx_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public BannerProductThreeViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

    }


    /**
     * Not static, so it can reach the adapter's mContext; the banner creates one per page through
     * the creator set in onBindViewHolder.
     */
    public class SGJXItemHolderView implements com.bigkoo.convenientbanner.holder.Holder<NewHomePageDataResopnse.FlashSaleStyleOne> {
        @BindView(R.id.iv_sgjx_image)
        ImageView ivSgjxImage;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        @Override
        public View createView(Context context) {
            // Inflates the page and binds the fields, which must happen before UpdateUI touches
            // them.
            View view = LayoutInflater.from(context).inflate(R.layout.newhome_item_sgjx_list_layout,null);
            ButterKnife.bind(this,view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final NewHomePageDataResopnse.FlashSaleStyleOne data) {
            // Null page data leaves the page views as they were last set.
            if(data ==null)
                return;
            ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OleLinkToBean banner = data.getBanner().getLinkTo();
                    if(banner == null )
                        return;
                    OleLinkToBean.convertToLinkToBean(banner);
                    banner.LinkToActivity(mContext,false);
                }
            });

            // Sizes use a 750-unit design width. On a 1080 px screen: image height 200*1080/750 =
            // 288, width 670*1080/750 = 964, and each side margin 40*1080/750 = 57, so the image
            // and its margins span 1078 px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ivSgjxImage.getLayoutParams();
            params.height = 200*BaseApplication.getDeviceWidth()/750;
            params.width = 670* BaseApplication.getDeviceWidth()/750;
            params.rightMargin = 40* BaseApplication.getDeviceWidth()/750;
            params.leftMargin = 40* BaseApplication.getDeviceWidth()/750;
            ivSgjxImage.setLayoutParams(params);

            LinearLayout.LayoutParams  goodsLP = (LinearLayout.LayoutParams)recycler_goods.getLayoutParams();
            goodsLP.leftMargin = 40* BaseApplication.getDeviceWidth()/750;
            goodsLP.rightMargin = 40* BaseApplication.getDeviceWidth()/750;
            recycler_goods.setLayoutParams(goodsLP);

            final List<NewHomePageDataResopnse.ProductBean>  list = data.getProductList();
            // Horizontal scrolling is turned off, so the product row stays fixed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollHorizontally() {
                    return false;//禁止RecyclerView滚动
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(layoutManager);
            // Removes the decoration added by an earlier UpdateUI on this same view before adding
            // a new one, so the gaps do not stack up.
            if(recycler_goods.getItemDecorationCount()>0){
                for(int i =0;i<recycler_goods.getItemDecorationCount();i++){
                    recycler_goods.removeItemDecorationAt(i);
                }
            }
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int space = 10* BaseApplication.getDeviceWidth()/750;
                    // Inner gaps are 17/750 of the screen width, which is 24 px per side on a 1080
                    // px screen, putting neighbours 48 px apart. The first item gets no left gap
                    // and the last item, found through the captured list, gets no right gap.
                    int pos = parent.getChildAdapterPosition(view);
                    // 第一个不设左间距，最后一个不设右间距
                    if(pos==0){
                        outRect.left = 0;
                    }else {
                        outRect.left = 17* BaseApplication.getDeviceWidth()/750;

                    }
                    if(pos ==list.size()-1){
                        outRect.right = 0;
                    }else{
                        outRect.right = 17* BaseApplication.getDeviceWidth()/750;
                    }
                }
            });
            // Products go to BannerProductThreeAdapter along with a fixed template key string.
            BannerProductThreeAdapter productAdapter = new BannerProductThreeAdapter(mContext,list,"template_27");

            recycler_goods.setAdapter(productAdapter);
            // Fixed size lets RecyclerView skip re-measuring itself when item content changes.
            recycler_goods.setHasFixedSize(true);

            //使用glide加载图片
            Glide.with(mContext)
                    .load(data.getBanner().getImgUrl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F)))
                    .into(ivSgjxImage);
        }
    }
}
