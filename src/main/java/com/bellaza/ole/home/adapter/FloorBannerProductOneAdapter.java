/*
 * Renders one home-page floor as a RecyclerView row: a title bar, an optional subtitle, a large
 * banner image and a three-column product grid placed over it. A host delegating adapter asks
 * isForViewType to pick this delegate, then calls onCreateViewHolder and onBindViewHolder with a
 * NewFloorItem whose data is a TemplateBean. All sizes are the device width times a factor over
 * 750, so they follow screen width rather than density. Taps on the title bar or banner resolve
 * the stored OleLinkToBean and hand it the context for navigation.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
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
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

public class FloorBannerProductOneAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Used for inflation, image loading, the grid layout manager and link navigation, and held for
     * the adapter's lifetime.
     */
    private Context mContext;

    public FloorBannerProductOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only view type 2001 is claimed; any other type is left to other delegates.
        return (2001) == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_two_layout, null);
        return new BannerProductOneViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // The casts assume the holder came from onCreateViewHolder and that data wraps a
        // TemplateBean. templateBean.getData() must be non-null, or the banner lookup throws.
        BannerProductOneViewHolder mholder = (BannerProductOneViewHolder) holder;

        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) data.getData();
        NewHomePageDataResopnse.FlashSaleBannerBean banner = templateBean.getData().getBanner();

        // The params are cast to LinearLayout.LayoutParams, so the title bar's parent must be a
        // LinearLayout. The bar spans the full width with a width*20/750 top gap, e.g. 28 px on a
        // 1080 px screen, since integer division drops the .8.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mholder.rl_tite.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        layoutParams.topMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        mholder.rl_tite.setLayoutParams(layoutParams);

        // Background is 710/750 wide and 950/750 tall; on 1080 px that is 1022 x 1368 with 28 px
        // side margins.
        RelativeLayout.LayoutParams layoutParamsBackgroud = (RelativeLayout.LayoutParams) mholder.img_backgroud.getLayoutParams();
        layoutParamsBackgroud.width = BaseApplication.getDeviceWidth() * 710 / 750;
        layoutParamsBackgroud.height = BaseApplication.getDeviceWidth() * 950 / 750;
        layoutParamsBackgroud.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParamsBackgroud.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        mholder.img_backgroud.setLayoutParams(layoutParamsBackgroud);


        // The grid container is inset within the background: on 1080 px it is 907 x 1022, 288 px
        // down and 86 px from the left.
        RelativeLayout.LayoutParams layoutParamCycler = (RelativeLayout.LayoutParams) mholder.rl_cycler.getLayoutParams();
        layoutParamCycler.width = BaseApplication.getDeviceWidth() * 630 / 750;
        layoutParamCycler.height = BaseApplication.getDeviceWidth() * 710 / 750;
        layoutParamCycler.topMargin = BaseApplication.getDeviceWidth() * 200 / 750;
        layoutParamCycler.leftMargin = BaseApplication.getDeviceWidth() * 60 / 750;
        layoutParamCycler.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParamCycler.bottomMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        mholder.rl_cycler.setLayoutParams(layoutParamCycler);

        // With no banner, the image load is skipped entirely.
        if(banner != null){
            Glide.with(mContext)
                    .load(banner.getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(mholder.img_backgroud);
        }

        // A new layout manager, decoration and adapter are installed on every bind, so a recycled
        // holder shows the current floor's products.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        mholder.recycler.setLayoutManager(mgr);
        for (int i = 0; i < mholder.recycler.getItemDecorationCount(); i++) {
            mholder.recycler.removeItemDecorationAt(i);
        }
        // Spacing uses column index position % 3. On 1080 px every cell gets 28 top; column 0 gets
        // 28 left, column 1 gets 36 left, column 2 gets 36 left and 28 right. A position of -1
        // gives -1 in Java and matches no branch, so only top is set.
        mholder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int postion = parent.getChildAdapterPosition(view);
                outRect.top = BaseApplication.getDeviceWidth()*20/750;
                if(postion%3== 0){
                    outRect.right=0;
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                }
                else if(postion%3== 1){
                    outRect.right=0;
                    outRect.left =BaseApplication.getDeviceWidth()*25/750;
                }
                else if(postion%3==2){
                    outRect.right = BaseApplication.getDeviceWidth()*20/750;
                    outRect.left =BaseApplication.getDeviceWidth()*25/750;
                }
            }
        });
        BannerProductOneAdapter adapter = new BannerProductOneAdapter(mContext,templateBean.getData().getProductList(),1 );
        mholder.recycler.setAdapter(adapter);


        // A missing title or subtitle shows as empty text instead of throwing.
        String title = templateBean.getTitle() != null ? templateBean.getTitle().getContent() : "";
        mholder.tx_title.setText(title);
        mholder.tx_title.getPaint().setFakeBoldText(true);

        String subTitle = templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "";
        mholder.tx_subTitle.setText(subTitle);
        // The subtitle collapses when it is absent or blank, so it takes no space.
        if(templateBean.getSubTitle() !=null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())){
            mholder.tx_subTitle.setVisibility(View.VISIBLE);
        }
        else{
            mholder.tx_subTitle.setVisibility(View.GONE);

        }
        //点击事件
        mholder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads templateBean at click time and does nothing when the title or
                // its link is missing.
                if (templateBean.getTitle() == null) {
                    return;
                }
                OleLinkToBean linkTo = templateBean.getTitle().getLinkTo();
                if (linkTo == null) {
                    return;
                } else {
                    // tempLinkTo is the same object as linkTo, so convertToLinkToBean acts on the
                    // stored link itself before LinkToActivity runs.
                    OleLinkToBean tempLinkTo = linkTo;
                    OleLinkToBean.convertToLinkToBean(tempLinkTo);
                    tempLinkTo.LinkToActivity(mContext, false);
                }
            }
        });
        mholder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same null-guarded flow as the title click, using the banner's link instead.
                if (templateBean.getData().getBanner() == null) {
                    return;
                }
                OleLinkToBean linkTo = templateBean.getData().getBanner().getLinkTo();
                if (linkTo == null) {
                    return;
                } else {
                    OleLinkToBean tempLinkTo = linkTo;
                    OleLinkToBean.convertToLinkToBean(tempLinkTo);
                    tempLinkTo.LinkToActivity(mContext, false);
                }
            }
        });

    }


    /**
     * Fields stay package-private so the generated _ViewBinding class can assign them;
     * ButterKnife.bind in the constructor fills them from itemView.
     */
    public class BannerProductOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_subTitle)
        TextView tx_subTitle;

        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.rl_cycler)
        RelativeLayout rl_cycler;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public BannerProductOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
