/*
 * Renders one gift-area floor of the market page as a RecyclerView delegate: a title row above a
 * large square tile on the left and two stacked wide tiles on the right. isForViewType claims the
 * rows whose view type equals MARKET_GIFT_AREA_FOUR_ID. onCreateViewHolder inflates the layout and
 * the holder lets ButterKnife fill its fields. onBindViewHolder sizes each tile from the device
 * width, fills titles, captions and images from the item's TemplateBean, and attaches click
 * handlers. Each handler turns a link target into an OleLinkToBean, opens it and records a
 * salegiftFloor event with the template id.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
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

public class MarketGiftAreaFourAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * The view type matched by isForViewType. It is static and not final, so it is shared by every
     * instance and a reassignment affects all of them.
     */
    public static int MARKET_GIFT_AREA_FOUR_ID = 18;
    /**
     * The context used to inflate the layout, load images, resolve the event page-name string and
     * launch link targets.
     */
    private Context mContext;

    public MarketGiftAreaFourAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_GIFT_AREA_FOUR_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gitf_area_four_layout,null);
        // The holder's constructor binds all views, so the returned holder is ready for
        // onBindViewHolder.
        MarketGiftAreaFourHolder holder = new MarketGiftAreaFourHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        // Tile sizes scale from a design 750 units wide, using integer division. On a 750 px
        // screen the left tile is 320 square and each right tile is 330 by 150. On 1080 px they
        // become 460, 475 and 216, since 1080*320/750 = 460.8 is truncated to 460.
        int leftSize = BaseApplication.getDeviceWidth() * 320 / 750;
        int rightWidth = BaseApplication.getDeviceWidth() * 330 / 750;
        int rightHeight = BaseApplication.getDeviceWidth() * 150 / 750;
        // Both casts assume the holder came from onCreateViewHolder and the item's data is a
        // TemplateBean; any other type throws ClassCastException.
        MarketGiftAreaFourHolder marketHolder = (MarketGiftAreaFourHolder)holder;
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        // The cast requires content's parent to be a LinearLayout. content is stretched to the
        // full device width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) marketHolder.content.getLayoutParams();
        layoutParams.width = BaseApplication.getDeviceWidth();
        marketHolder.content.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) marketHolder.rl_left.getLayoutParams();
        layoutParams1.height = leftSize;
        layoutParams1.width = leftSize;
        // Across the row the design units sum to the full width: 40 + 320 left tile + 20 + 330
        // right tile + 40 = 750. After truncation the tiles fill the screen to within a few
        // pixels.
        layoutParams1.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        marketHolder.rl_left.setLayoutParams(layoutParams1);

        // The image gets the same square size as its container, so the cropped picture fills the
        // tile exactly.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) marketHolder.im_left.getLayoutParams();
        layoutParams2.height = leftSize;
        layoutParams2.width = leftSize;
        marketHolder.im_left.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) marketHolder.rl_right_1.getLayoutParams();
        layoutParams3.height = rightHeight;
        layoutParams3.width = rightWidth;
        layoutParams3.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams3.rightMargin =BaseApplication.getDeviceWidth() * 40 / 750;
        marketHolder.rl_right_1.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) marketHolder.rl_right_2.getLayoutParams();
        layoutParams4.height = rightHeight;
        layoutParams4.width = rightWidth;
        // The right column matches the left tile's height: 150 + 20 gap + 150 = 320 design units.
        layoutParams4.topMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams4.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParams4.rightMargin =BaseApplication.getDeviceWidth() * 40 / 750;
        marketHolder.rl_right_2.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) marketHolder.im_right_1.getLayoutParams();
        layoutParams5.height = rightHeight;
        layoutParams5.width = rightWidth;
        marketHolder.im_right_1.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) marketHolder.im_right_2.getLayoutParams();
        layoutParams6.height = rightHeight;
        layoutParams6.width = rightWidth;
        marketHolder.im_right_2.setLayoutParams(layoutParams6);

        // A missing title or subtitle is shown as empty text instead of throwing.
        marketHolder.tv_gitf_title.setText(templateBean.getTitle()!=null? templateBean.getTitle().getContent():"");
        // Fake bold is set on the paint at every bind, so a recycled holder keeps the bold title.
        marketHolder.tv_gitf_title.getPaint().setFakeBoldText(true);
        marketHolder.tx_subtitle.setText(templateBean.getSubTitle()!=null? templateBean.getSubTitle().getContent():"");
        // The subtitle is hidden when it is absent or empty and shown otherwise. Both branches are
        // needed because a recycled holder keeps the previous row's visibility.
        if(templateBean.getSubTitle() == null || TextUtils.isEmpty(templateBean.getSubTitle().getContent()))
            marketHolder.tx_subtitle.setVisibility(View.GONE);
        else
            marketHolder.tx_subtitle.setVisibility(View.VISIBLE);
        // getData() is read without a null check, so the bean must carry data. When banner1 or its
        // URL is missing, the bg_default drawable is loaded instead. In both branches the image is
        // centre-cropped and its corners are rounded with a 4 dp radius converted to pixels.
        if (templateBean.getData().getBanner1() != null && !TextUtils.isEmpty(templateBean.getData().getBanner1().getImgUrl())) {
            Glide.with(mContext).load(templateBean.getData().getBanner1().getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))})
                    .into(marketHolder.im_left);
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.bg_default))
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))})
                    .into(marketHolder.im_left);
        }
        // Banner2 fills the upper right tile, with the same fallback and transforms.
        if (templateBean.getData().getBanner2() != null && !TextUtils.isEmpty(templateBean.getData().getBanner2().getImgUrl())) {
            Glide.with(mContext).load(templateBean.getData().getBanner2().getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))})
                    .into(marketHolder.im_right_1);
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.bg_default))
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))})
                    .into(marketHolder.im_right_1);
        }
        // Banner3 fills the lower right tile, likewise.
        if (templateBean.getData().getBanner3() != null && !TextUtils.isEmpty(templateBean.getData().getBanner3().getImgUrl())) {
            Glide.with(mContext).load(templateBean.getData().getBanner3().getImgUrl())
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))})
                    .into(marketHolder.im_right_2);
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.bg_default))
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F))})
                    .into(marketHolder.im_right_2);
        }

        // Captions pair with tiles by index: title and subtitle 1 go under the left tile, 2 under
        // the upper right and 3 under the lower right. Null or empty content becomes an empty
        // string, so a recycled holder does not keep old text.
        marketHolder.tx_left_title.setText((templateBean.getData().getImgTitle1() != null && !TextUtils.isEmpty(templateBean.getData().getImgTitle1().getContent())
                ? templateBean.getData().getImgTitle1().getContent() : ""));
        marketHolder.tx_left_subTitle.setText((templateBean.getData().getImgSubTitle1() != null && !TextUtils.isEmpty(templateBean.getData().getImgSubTitle1().getContent())
                ? templateBean.getData().getImgSubTitle1().getContent() : ""));
        marketHolder.tx_right1_title.setText((templateBean.getData().getImgTitle2() != null && !TextUtils.isEmpty(templateBean.getData().getImgTitle2().getContent())
                ? templateBean.getData().getImgTitle2().getContent() : ""));
        marketHolder.tx_right1_subtitle.setText((templateBean.getData().getImgSubTitle2() != null && !TextUtils.isEmpty(templateBean.getData().getImgSubTitle2().getContent())
                ? templateBean.getData().getImgSubTitle2().getContent() : ""));
        marketHolder.tx_right2_title.setText((templateBean.getData().getImgTitle3() != null && !TextUtils.isEmpty(templateBean.getData().getImgTitle3().getContent())
                ? templateBean.getData().getImgTitle3().getContent() : ""));
        marketHolder.tx_right2_subtitle.setText((templateBean.getData().getImgSubTitle3() != null && !TextUtils.isEmpty(templateBean.getData().getImgSubTitle3().getContent())
                ? templateBean.getData().getImgSubTitle3().getContent() : ""));

        // Listeners are replaced at every bind and capture this row's templateBean, so a tap acts
        // on the item currently shown. Tapping content opens the title's link; with no title or no
        // link the tap does nothing.
        marketHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getTitle() == null) return;
                OleLinkToBean banner = templateBean.getTitle().getLinkTo();
                if (banner == null) return;
                // The converted bean is used both to navigate and as the logged value, so the
                // event records the link that was actually opened.
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(banner);
                oleLinkToBean.LinkToActivity(mContext, false);
                // The event receives the market page name, the template id, a label (here the
                // title text) and the link value.
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(),
                        templateBean.getTitle().getContent(), oleLinkToBean.getValue());
            }
        });

        // The tile handlers follow the title handler, but they read the banner's link and log the
        // banner's image URL as the label. A missing banner or link makes the tap a no-op.
        marketHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getData().getBanner1() == null) return;
                OleLinkToBean banner = templateBean.getData().getBanner1().getLinkTo();
                if (banner == null) return;
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(banner);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(),
                        templateBean.getData().getBanner1().getImgUrl(), oleLinkToBean.getValue());
            }
        });
        // The upper right tile uses banner2.
        marketHolder.rl_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getData().getBanner2() == null) return;
                OleLinkToBean banner = templateBean.getData().getBanner2().getLinkTo();
                if (banner == null) return;
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(banner);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(),
                        templateBean.getData().getBanner2().getImgUrl(), oleLinkToBean.getValue());
            }
        });
        // The lower right tile uses banner3.
        marketHolder.rl_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getData().getBanner3() == null) return;
                OleLinkToBean banner = templateBean.getData().getBanner3().getLinkTo();
                if (banner == null) return;
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(banner);
                oleLinkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(),
                        templateBean.getData().getBanner3().getImgUrl(), oleLinkToBean.getValue());
            }
        });
    }

    /**
     * An inner, non-static holder, so each instance keeps a reference to its adapter. The fields
     * are package-visible because the binding class assigns them directly.
     */
    public class MarketGiftAreaFourHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor's bind call sets each field to the view with the annotated id; these are
         * the same ids the binding class looks up.
         */
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tv_gitf_title)
        TextView tv_gitf_title;
        @BindView(R.id.tx_subtitle)
        TextView tx_subtitle;
        @BindView(R.id.tx_left_title)
        TextView tx_left_title;
        @BindView(R.id.tx_left_subTitle)
        TextView tx_left_subTitle;
        @BindView(R.id.tx_right1_title)
        TextView tx_right1_title;
        @BindView(R.id.tx_right1_subtitle)
        TextView tx_right1_subtitle;
        @BindView(R.id.tx_right2_title)
        TextView tx_right2_title;
        @BindView(R.id.tx_right2_subtitle)
        TextView tx_right2_subtitle;
        @BindView(R.id.rl_left)
        RelativeLayout rl_left;
        @BindView(R.id.rl_right_1)
        RelativeLayout rl_right_1;
        @BindView(R.id.rl_right_2)
        RelativeLayout rl_right_2;

        @BindView(R.id.im_left)
        ImageView im_left;
        @BindView(R.id.im_right_1)
        ImageView im_right_1;
        @BindView(R.id.im_right_2)
        ImageView im_right_2;
        public MarketGiftAreaFourHolder(View view) {
            super(view);
            // Binding here sets every field before the holder is returned, so a layout missing any
            // id fails when the holder is created.
            ButterKnife.bind(this,view);
        }
    }
}
