/*
 * Renders one home-page floor, chosen for view type 1, as a titled horizontal banner of
 * recommendation cards. onCreateViewHolder inflates the floor layout. onBindViewHolder reads the
 * floor's TemplateBean, sizes the banner from the device width, fills the title row and its click,
 * then hands the GoodCommend list to the banner with a factory for card holders. Each card holder
 * inflates its item layout once in createView, and in onBind it sizes its views, loads the rounded
 * picture and the optional column logo, and fills the counts. A click on a card or on the title
 * opens the stored link and sends a tracking event tagged with the template id.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * 1操作比例一样的banner
 */
public class HomeGoodCommondOneAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Used for inflation, image loading, link navigation and looking up the tracking page name.
     */
    private Context mContext;

    public HomeGoodCommondOneAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only view type 1 returns true; every other value returns false.
        return 1 == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.market_holder_goodcommend_one_layout, null);
        GoodCommendOneViewHolder viewHolder = new GoodCommendOneViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floor) {
        GoodCommendOneViewHolder p = (GoodCommendOneViewHolder) holder;
        // The floor's data must be a TemplateBean; any other type makes this cast throw.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) floor.getData();
        final List<NewHomePageDataResopnse.GoodCommend> list = templateBean.getData().getGoodCommends();

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) p.hw_layout.getLayoutParams();
        // The banner height is the scaled card area plus a fixed 66 dp. With a width of 1080 and
        // density 3 that is 521 + 198 = 719 px.
        lp.height = BaseApplication.getDeviceWidth() * 362 / 750 + (int) (66.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        // Side margins are 20 of the 750 design units, which is 28 px at width 1080.
        lp.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        lp.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        p.hw_layout.setLayoutParams(lp);

        // This is 100 of the 750 design units, 144 px at width 1080. Twice that, 288, is passed as
        // the third margin argument.
        int itemwidth = 100 * BaseApplication.getDeviceWidth() / 750;
        p.hw_layout.setViewMargin(30, 0, 2 * itemwidth, 0);
        // The gap between pages is 28 px at width 1080.
        p.hw_layout.setPagerSpaceMargin(20 * BaseApplication.getDeviceWidth() / 750);
        p.hw_layout.setIndicatorVisible(false);

        p.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The position comes from the banner and indexes the same list handed to setPages
                // below, so both must be the same list.
                NewHomePageDataResopnse.GoodCommend item = list.get(position);
                OleLinkToBean oleLinkToBean = item.getLinkTo();
                // Entries without a link are ignored, and no tracking event is sent for them.
                if (oleLinkToBean == null) {
                    return;
                }

                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                oleLinkToBean.LinkToActivity(mContext, false);

                //umeng:value recommendFloor 1、首页名称2、楼层ID（编号）3、title(楼层坑位里面出现的的title)、对应图片的内容id(banner作为楼层封面的时候为空)
                UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), item.getTitle(), oleLinkToBean.getValue());

            }
        });

        if (templateBean.getTitle() != null) {
            p.tv_hwtj_title.setText(templateBean.getTitle().getContent());
        } else {

            // The title is cleared explicitly so a rebound holder does not keep the previous
            // floor's title.
            p.tv_hwtj_title.setText("");
        }
        p.tv_hwtj_title.getPaint().setFakeBoldText(true);

        // The arrow image is hidden only when a title exists and its link's page type is the empty
        // string. With no title it stays visible.
        if (templateBean.getTitle() != null && "".equals(templateBean.getTitle().getLinkTo().getPageType())) {

            p.rl_tite_img.setVisibility(View.GONE);
        } else {
            p.rl_tite_img.setVisibility(View.VISIBLE);
        }

        p.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Without a title there is no link, so the click does nothing.
                    if (templateBean.getTitle() == null) {
                        return;
                    }

                    OleLinkToBean oleLinkToBean = templateBean.getTitle().getLinkTo();
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                    oleLinkToBean.LinkToActivity(mContext, false);

                    //umeng:value recommendFloor 1、首页名称2、楼层ID（编号）3、title(楼层坑位里面出现的的title)、对应图片的内容id(banner作为楼层封面的时候为空)
                    UmengEventUtils.recommendFloor(mContext.getString(R.string.event_pagename_home), templateBean.getTempId(), templateBean.getTitle().getContent(), oleLinkToBean.getValue());


            }
        });
        p.hw_layout.setIndicatorVisible(false);
        // The banner builds each page's view from a holder made by this factory. Every call
        // returns a new holder object, so the cached views below belong to one page.
        p.hw_layout.setPages(list, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<NewHomePageDataResopnse.GoodCommend>() {
                    // These views are cached by createView and reused by every onBind of this
                    // card.
                    ImageView iv_market_home_hw_image_bg;
                    ImageView ivMarketHomeHwImage;
                    TextView tvMarketHomeHwTitle;

                    TextView tvMarketHomeHwLlcs;
                    TextView tvMarketHomeHwScs;
                    ImageView im_logo;

                    @Override
                    public View createView(Context context) {
                        View inflate = LayoutInflater.from(context).inflate(R.layout.home_adapter_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = inflate.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = (ImageView) inflate.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = inflate.findViewById(R.id.tv_market_home_hw_title);
                        // Bold is set once at creation because it does not depend on the bound
                        // entry.
                        tvMarketHomeHwTitle.getPaint().setFakeBoldText(true);
                        tvMarketHomeHwLlcs = inflate.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = inflate.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = inflate.findViewById(R.id.im_logo);
                        return inflate;
                    }

                    @Override
                    public void onBind(final Context context, int position, final NewHomePageDataResopnse.GoodCommend data) {

                        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                        // Card sizes use the same 750-unit scaling as the banner. A 1080-wide
                        // screen gives a 472 by 720 background and a 434 by 705 picture.
                        lp1.height = BaseApplication.getDeviceWidth() * 328 / 750;
                        lp1.width = BaseApplication.getDeviceWidth() * 500 / 750;
                        iv_market_home_hw_image_bg.setLayoutParams(lp1);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                        lp.height = BaseApplication.getDeviceWidth() * 302 / 750;
                        lp.width = BaseApplication.getDeviceWidth() * 490 / 750;
                        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
                        // This is a 15 dp top inset, 45 px at density 3.
                        lp.topMargin = (int) (15.0 * density);
                        ivMarketHomeHwImage.setLayoutParams(lp);

                        //TitleLayout
                        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) tvMarketHomeHwTitle.getLayoutParams();
                        // The title width matches the picture width, 705 px at width 1080.
                        ll.width = BaseApplication.getDeviceWidth() * 490 / 750;
                        tvMarketHomeHwTitle.setLayoutParams(ll);


                        // This background stays behind the picture, so it shows while the network
                        // image loads or if it never arrives.
                        ivMarketHomeHwImage.setBackgroundResource(R.mipmap.bg);
                        Glide.with(mContext)
                                .load(data.getImgUrl())
                                .transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))//圆角
                                .into(ivMarketHomeHwImage);
                        tvMarketHomeHwTitle.setText(data.getTitle());
                        tvMarketHomeHwLlcs.setText(data.getViewcount() + "");
                        tvMarketHomeHwScs.setText(data.getLikecount() + "");

                        // The literal-first comparisons keep a null type name on the hidden-logo
                        // path.
                        if ("articlePage".equals(data.getTypename()) || "goodThingPage".equals(data.getTypename())) {
                            im_logo.setVisibility(View.VISIBLE);

                            Glide.with(context)
                                    .load(data.getColumnLogo())
                                    .asBitmap()

                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            // The logo box is sized once the first bitmap load
                                            // finishes, 195 by 181 px at width 1080.
                                            int h = BaseApplication.getDeviceWidth() * 136 / 750;
                                            int w = BaseApplication.getDeviceWidth() * 126 / 750;
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                                            lp.height = h;
                                            lp.width = w;
                                            im_logo.setLayoutParams(lp);

                                            // A second load places the logo in the view now that
                                            // the view has its final size.
                                            Glide.with(context)
                                                    .load(data.getColumnLogo())
                                                    .asBitmap()
                                                    .into(im_logo);//设置控件
                                        }
                                    });

                        } else {
                            // The logo is hidden for other type names so a reused card does not
                            // keep an old one.
                            im_logo.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });

    }

    /**
     * A static holder for the floor row. ButterKnife fills its four annotated fields from itemView
     * during construction.
     */
    public static class GoodCommendOneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.tv_hwtj_title_img)
        ImageView rl_tite_img;

        public GoodCommendOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }

}
