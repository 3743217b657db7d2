/*
 * Binds the recommended-goods floor: a title and a paged MZBannerView3 of recommendation cards.
 * onBindViewHolder takes the floor's list of GoodCommendsBean, sizes and configures the banner,
 * sets a page click that follows a card's link, and supplies a holder creator whose anonymous
 * MZViewHolder inflates each card in createView and fills it in onBind. Tapping the title opens
 * GoodProductListActivity. Sizes are fractions of the device width against a 750-unit design.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.home.model.NewHomePageResponse;
import com.bellaza.ole.supermarket.activity.GoodProductListActivity;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class HomeGoodCommendAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * The view type isForViewType answers to; the outer list must use the same number for these
     * floors.
     */
    public static final int TYPE_GOOD_COMMEND = 1;

    private Context mContext;

    public HomeGoodCommendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_goodcommend_layout, null);
        return new HomeGoodCommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem newFloorItem) {

        final HomeGoodCommendViewHolder areaHolder = (HomeGoodCommendViewHolder) holder;
        // Unchecked cast: the floor's data must be a list of GoodCommendsBean, and this one list
        // backs both the pages and the click lookup.
        final List<NewHomePageResponse.GoodCommendsBean> list = (List<NewHomePageResponse.GoodCommendsBean>) newFloorItem.getData();

        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) areaHolder.hw_layout.getLayoutParams();
        // Banner height is 580/750 of the device width, for example 835 px on a 1080 px screen.
        ll.height = BaseApplication.getDeviceWidth() * 580 / 750;
        areaHolder.hw_layout.setLayoutParams(ll);
        // Side margins come from the w10 dimension, and the page spacing from w11 is passed
        // negated.
        areaHolder.hw_layout.setViewMargin(mContext.getResources().getDimensionPixelOffset(R.dimen.w10), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), 0);
        areaHolder.hw_layout.setPagerSpaceMargin(-1 * mContext.getResources().getDimensionPixelOffset(R.dimen.w11));
        areaHolder.hw_layout.setIndicatorVisible(false);
        areaHolder.hw_layout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // i indexes the same list given to setPages; a card with no link ignores the tap.
                NewHomePageResponse.GoodCommendsBean bean = list.get(i);
                OleLinkToBean linkTo = bean.getLinkTo();
                if (null == linkTo) {
                    return;
                }
                OleLinkToBean.convertToLinkToBean(linkTo);
                linkTo.LinkToActivity(mContext,false);
            }
        });

        areaHolder.hw_layout.setIndicatorVisible(false);
        // Each call of createViewHolder returns a new anonymous holder, so the view references
        // found in createView belong to that holder alone.
        areaHolder.hw_layout.setPages(list, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<NewHomePageResponse.GoodCommendsBean>() {
                    // Filled by createView and read by onBind, so createView must run first for a
                    // given holder.
                    ImageView ivMarketHomeHwImage;
                    TextView tvMarketHomeHwTitle;
                    TextView tvMarketHomeHwQzsj;
                    TextView tvMarketHomeHwLlcs;
                    TextView tvMarketHomeHwScs;
                    ImageView im_logo;
                    ImageView iv_market_home_hw_image_bg;

                    @Override
                    public View createView(Context context) {
                        View view = LayoutInflater.from(context).inflate(R.layout.market_home_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = view.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = view.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = view.findViewById(R.id.tv_market_home_hw_title);
                        tvMarketHomeHwQzsj = view.findViewById(R.id.tv_market_home_hw_qzsj);
                        tvMarketHomeHwLlcs = view.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = view.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = view.findViewById(R.id.im_logo);
                        return view;
                    }

                    @Override
                    public void onBind(final Context context, int i, final NewHomePageResponse.GoodCommendsBean data1) {

                        // Image width is the device width less 40 dp, while heights use the
                        // 750-unit scale: 428 for the backdrop and 382 for the image, that is 616
                        // and 550 px on a 1080 px screen, with a 17-unit (24 px) top margin and a
                        // 10 dp left margin.
                        int bg_width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext,40);
                        RelativeLayout.LayoutParams image_bg_params = (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                        image_bg_params.height = 428 * BaseApplication.getDeviceWidth() / 750;
                        iv_market_home_hw_image_bg.setLayoutParams(image_bg_params);

                        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                        ll.height = 382 * BaseApplication.getDeviceWidth() / 750;
                        ll.width = bg_width;
                        ll.topMargin = 17 * BaseApplication.getDeviceWidth() / 750;
                        ll.leftMargin = DisplayUtil.dip2px(mContext, 10);
                        ivMarketHomeHwImage.setLayoutParams(ll);

                        // The bg resource is the view's background, so it sits behind the rounded
                        // image Glide draws on top.
                        ivMarketHomeHwImage.setBackgroundResource(R.mipmap.bg);
                        Glide.with(mContext).load(data1.getImgurl())
                                .transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                                .into(ivMarketHomeHwImage);
                        tvMarketHomeHwTitle.setText(data1.getTitle());
                        // goodThingPage cards show their time message on this line; every other
                        // type shows the description.
                        if("goodThingPage".equals(data1.getTypename())){
                            tvMarketHomeHwQzsj.setText(data1.getTimemsg());
                        }else{
                            tvMarketHomeHwQzsj.setText(data1.getDescription());
                        }

                        // Concatenating with an empty string makes the value text, so even a
                        // numeric count reaches setText as text and not as an int it would read as
                        // a resource id.
                        tvMarketHomeHwLlcs.setText(data1.getViewcount() + "");
                        tvMarketHomeHwScs.setText(data1.getLikecount() + "");

                        // Only articlePage and goodThingPage cards show the column logo; other
                        // types set it to GONE, which also resets a reused card that showed one.
                        if ("articlePage".equals(data1.getTypename())||"goodThingPage".equals(data1.getTypename())) {
                            im_logo.setVisibility(View.VISIBLE);
                            // The logo's 126 by 136 unit size (181 by 195 px on a 1080 px screen)
                            // is applied once the bitmap is ready, and the bitmap is then loaded
                            // into the view.
                            Glide.with(context).load(data1.getColumnLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int width = BaseApplication.getDeviceWidth() * 126 / 750;
                                    int height = BaseApplication.getDeviceWidth() * 136 / 750;
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                                    params.height = height;
                                    params.width = width;
                                    im_logo.setLayoutParams(params);
                                    Glide.with(context).load(data1.getColumnLogo()).asBitmap().into(im_logo);
                                }
                            });
                        } else {
                            im_logo.setVisibility(View.GONE);
                        }


                    }
                };
            }
        });

        areaHolder.tv_hwtj_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title tap opens GoodProductListActivity using the delegate's stored context.
                mContext.startActivity(new Intent(mContext, GoodProductListActivity.class));
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        return TYPE_GOOD_COMMEND == viewType;
    }


    /**
     * Static holder whose two fields are filled by ButterKnife.bind in its constructor, before
     * onBindViewHolder reads them.
     */
    public static class HomeGoodCommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hw_layout)
        MZBannerView3 hw_layout;

        @BindView(R.id.tv_hwtj_title)
        TextView tv_hwtj_title;

        public HomeGoodCommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
