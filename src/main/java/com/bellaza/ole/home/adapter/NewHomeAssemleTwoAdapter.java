/*
 * Renders one home-page floor made of a bold title with an optional subtitle, a square left tile
 * and two smaller right tiles, each tile with an image, a title and a subtitle. onCreateViewHolder
 * inflates the layout and wraps it in MarketGiftAreaFourHolder, whose constructor fills its view
 * fields through ButterKnife. onBindViewHolder then sizes the tiles as fractions of the device
 * width on a 750-unit scale, loads the three banner images with Glide, and fills the texts. It
 * also installs click handlers that turn the linked target into an OleLinkToBean, open it and
 * report an event. The single Context field is shared by inflation, image loading, string lookup
 * and navigation.
 */
package com.bellaza.ole.home.adapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * Handles NewFloorItem entries whose view type passes isForViewType; holder creation and binding
 * both go through the methods below.
 */
public class NewHomeAssemleTwoAdapter implements IDelegateAdapter<NewFloorItem>{

    /**
     * Context kept from construction and used for inflating, Glide requests, dp conversion, string
     * resources and starting linked screens.
     */
    private Context mContext;

    public NewHomeAssemleTwoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout root's own layout_* attributes from the XML
        // are not turned into layout params.
        View view =
                LayoutInflater.from(mContext).inflate(R.layout.market_holder_assemble_two_layout, null);
        MarketGiftAreaFourHolder holder = new MarketGiftAreaFourHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        // Sizes scale the 750-unit design to the real width, multiplying before the integer
        // division. For a width of 1080: imWidth = 1080*320/750 = 460, imrWidth = 475, imrHeight =
        // 216. On a 750-wide screen these equal the design values 320, 330 and 150.
        int imWidth = BaseApplication.getDeviceWidth() * 320 / 750;
        int imrWidth = BaseApplication.getDeviceWidth() * 330 / 750;
        int imrHeight = BaseApplication.getDeviceWidth() * 150 / 750;
        // The cast holds because onCreateViewHolder only creates MarketGiftAreaFourHolder.
        MarketGiftAreaFourHolder marketGiftAreaFourHolder = (MarketGiftAreaFourHolder) holder;
        // The item's data must be a TemplateBean; any other type throws ClassCastException here.
        NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // The parent of content must be a LinearLayout for this cast to succeed; its width is
        // forced to the full device width.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.content.getLayoutParams();
        params3.width = BaseApplication.getDeviceWidth();
        marketGiftAreaFourHolder.content.setLayoutParams(params3);

        // The left tile is a square of imWidth with a 40-unit left margin; the width of 1080 gives
        // 460x460 with a margin of 1080*40/750 = 57.
        LinearLayout.LayoutParams rl_left_params = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.rl_left.getLayoutParams();
        rl_left_params.height = imWidth;
        rl_left_params.width = imWidth;
        rl_left_params.leftMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        marketGiftAreaFourHolder.rl_left.setLayoutParams(rl_left_params);
        // The left image is given exactly the tile's size, so the centre crop below fills the
        // whole tile.
        RelativeLayout.LayoutParams im_left_params = (RelativeLayout.LayoutParams) marketGiftAreaFourHolder.im_left.getLayoutParams();
        im_left_params.height = imWidth;
        im_left_params.width = imWidth;
        marketGiftAreaFourHolder.im_left.setLayoutParams(im_left_params);

        // The row for a width of 1080 adds up to 57 + 460 + 28 + 475 + 57 = 1077 px, within the
        // screen width; truncation in each division leaves the small remainder.
        LinearLayout.LayoutParams rl_right_1_params = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.rl_right_1.getLayoutParams();
        rl_right_1_params.height =imrHeight;
        rl_right_1_params.width =imrWidth;
        rl_right_1_params.leftMargin =BaseApplication.getDeviceWidth() * 20 / 750;
        rl_right_1_params.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        marketGiftAreaFourHolder.rl_right_1.setLayoutParams(rl_right_1_params);

        LinearLayout.LayoutParams rl_right_2_params = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.rl_right_2.getLayoutParams();
        rl_right_2_params.height = imrHeight;
        rl_right_2_params.width =imrWidth;
        // Only the second right tile gets a top margin of 20 units. On the 750-unit design, 150 +
        // 20 + 150 = 320, which is the left tile's height; for a width of 1080, 216 + 28 + 216 =
        // 460 also matches.
        rl_right_2_params.topMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        rl_right_2_params.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        rl_right_2_params.rightMargin = BaseApplication.getDeviceWidth() * 40 / 750;
        marketGiftAreaFourHolder.rl_right_2.setLayoutParams(rl_right_2_params);

        // Each right image takes its tile's full size, so the images match the tile dimensions
        // above.
        RelativeLayout.LayoutParams im_right_1_params = (RelativeLayout.LayoutParams) marketGiftAreaFourHolder.im_right_1.getLayoutParams();
        im_right_1_params.height = imrHeight;
        im_right_1_params.width = imrWidth;
        marketGiftAreaFourHolder.im_right_1.setLayoutParams(im_right_1_params);

        RelativeLayout.LayoutParams im_right_2_params = (RelativeLayout.LayoutParams) marketGiftAreaFourHolder.im_right_2.getLayoutParams();
        im_right_2_params.height = imrHeight;
        im_right_2_params.width = imrWidth;
        marketGiftAreaFourHolder.im_right_2.setLayoutParams(im_right_2_params);






        // A missing title object shows an empty string rather than leaving text from an item the
        // recycled holder showed earlier.
        marketGiftAreaFourHolder.tv_gitf_title.setText(templateBean.getTitle() != null? templateBean.getTitle().getContent() : "");

        // Fake bold is applied through the paint on every bind, so the title is drawn bold
        // whatever typeface the layout sets.
        marketGiftAreaFourHolder.tv_gitf_title.getPaint().setFakeBoldText(true);
        marketGiftAreaFourHolder.tx_subtitle.setText(templateBean.getSubTitle() != null ? templateBean.getSubTitle().getContent() : "");
        // The subtitle takes no space (GONE) when it is missing or its content is empty, and shows
        // only when there is text.
        if (templateBean.getSubTitle() != null && !TextUtils.isEmpty(templateBean.getSubTitle().getContent())) {
            marketGiftAreaFourHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            marketGiftAreaFourHolder.tx_subtitle.setVisibility(View.GONE);
        }



        // 图片
        if (templateBean.getData().getBanner1() == null || TextUtils.isEmpty(templateBean.getData().getBanner1().getImgUrl())) {

            // With no banner or an empty URL, the default drawable is shown instead. CenterCrop
            // runs before the rounding transform, so the corners (4 dp converted to px) are cut
            // from the already cropped image.
            Glide.with(mContext).load(R.drawable.bg_default)
                    .transform(
                            new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(marketGiftAreaFourHolder.im_left);
        }else{
            // Same transform pair as the fallback, so real and placeholder images share the same
            // crop and corner radius.
            Glide.with(mContext).load(templateBean.getData().getBanner1().getImgUrl())
                    .transform(
                            new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(marketGiftAreaFourHolder.im_left);
        }

        // Banner2 feeds the first right image, with the same empty-or-missing fallback to the
        // default drawable.
        if (templateBean.getData().getBanner2() == null || TextUtils.isEmpty(templateBean.getData().getBanner2().getImgUrl())) {

            Glide.with(mContext).load(R.drawable.bg_default)
                    .transform(
                            new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(marketGiftAreaFourHolder.im_right_1);
        }else{
            Glide.with(mContext).load(templateBean.getData().getBanner2().getImgUrl())
                    .transform(
                            new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(marketGiftAreaFourHolder.im_right_1);
        }


        // Banner3 feeds the second right image.
        if (templateBean.getData().getBanner3() == null || TextUtils.isEmpty(templateBean.getData().getBanner3().getImgUrl())) {

            Glide.with(mContext).load(R.drawable.bg_default)
                    .transform(
                            new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(marketGiftAreaFourHolder.im_right_2);
        }else{
            Glide.with(mContext).load(templateBean.getData().getBanner3().getImgUrl())
                    .transform(
                            new CenterCrop(mContext),
                            new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4)))
                    .into(marketGiftAreaFourHolder.im_right_2);
        }


        // Each text falls back to an empty string when its object is missing or its content is
        // empty, so every label is always overwritten on bind.
        marketGiftAreaFourHolder.tx_left_title.setText(templateBean.getData().getImgTitle1() != null &&  !TextUtils.isEmpty(templateBean.getData().getImgTitle1().getContent()) ? templateBean.getData().getImgTitle1().getContent() : "");
        marketGiftAreaFourHolder.tx_left_subTitle.setText(templateBean.getData().getImgSubTitle1() != null &&  !TextUtils.isEmpty(templateBean.getData().getImgSubTitle1().getContent()) ? templateBean.getData().getImgSubTitle1().getContent() : "");


        // Index 2 of the image titles and subtitles belongs to the first right tile, and index 3
        // to the second.
        marketGiftAreaFourHolder.tx_right1_title.setText(templateBean.getData().getImgTitle2() != null &&  !TextUtils.isEmpty(templateBean.getData().getImgTitle2().getContent()) ? templateBean.getData().getImgTitle2().getContent() : "");
        marketGiftAreaFourHolder.tx_right1_subtitle.setText(templateBean.getData().getImgSubTitle2() != null &&  !TextUtils.isEmpty(templateBean.getData().getImgSubTitle2().getContent()) ? templateBean.getData().getImgSubTitle2().getContent() : "");

        marketGiftAreaFourHolder.tx_right2_title.setText(templateBean.getData().getImgTitle3() != null &&  !TextUtils.isEmpty(templateBean.getData().getImgTitle3().getContent()) ? templateBean.getData().getImgTitle3().getContent() : "");
        marketGiftAreaFourHolder.tx_right2_subtitle.setText(templateBean.getData().getImgSubTitle3() != null &&  !TextUtils.isEmpty(templateBean.getData().getImgSubTitle3().getContent()) ? templateBean.getData().getImgSubTitle3().getContent() : "");

        // The listener is replaced on each bind and captures this bind's templateBean; the title
        // and its link are read when the click happens, and the handler does nothing if either is
        // missing.
        marketGiftAreaFourHolder.tv_gitf_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templateBean.getTitle() == null){
                    return;
                }
                com.bellaza.ole.utils.OleLinkToBean item = templateBean.getTitle().getLinkTo();
                if (item == null){
                    return;
                }
                // The link is converted and opened first; the event is then reported with the home
                // page name, the template id, the title text and the link value.
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(item);
                bean.LinkToActivity(mContext,false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getTitle().getContent(), bean.getValue());
            }
        });


        // Clicks on the whole left tile, not just its image, follow banner1's link; the reported
        // label is that banner's image URL.
        marketGiftAreaFourHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templateBean.getData().getBanner1() == null){
                    return;
                }
                OleLinkToBean item = templateBean.getData().getBanner1().getLinkTo();
                if (item == null){
                    return;
                }
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(item);
                bean.LinkToActivity(mContext,false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getData().getBanner1().getImgUrl(), bean.getValue());
            }
        });


        // The first right tile follows banner2's link and does nothing when banner2 or its link is
        // missing.
        marketGiftAreaFourHolder.rl_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templateBean.getData().getBanner2() == null){
                    return;
                }
                OleLinkToBean item = templateBean.getData().getBanner2().getLinkTo();
                if (item == null){
                    return;
                }
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(item);
                bean.LinkToActivity(mContext,false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getData().getBanner2().getImgUrl(), bean.getValue());
            }
        });
        // The second right tile follows banner3's link under the same rules.
        marketGiftAreaFourHolder.rl_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templateBean.getData().getBanner3() == null){
                    return;
                }
                OleLinkToBean item = templateBean.getData().getBanner3().getLinkTo();
                if (item == null){
                    return;
                }
                OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(item);
                bean.LinkToActivity(mContext,false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_home),templateBean.getTempId(),templateBean.getData().getBanner3().getImgUrl(), bean.getValue());
            }
        });

    }

    @Override
    public boolean isForViewType(int viewType) {
        // Matches view type 21 and no other value.
        return 21 == viewType;
    }



    /**
     * Its view fields are package-private so the binding class can assign them directly by name.
     */
    public class MarketGiftAreaFourHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.im_left)
        ImageView im_left;
        @BindView(R.id.im_right_1)
        ImageView im_right_1;
        @BindView(R.id.im_right_2)
        ImageView im_right_2;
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

        public MarketGiftAreaFourHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates the matching _ViewBinding for this holder, which fills
            // every field above from itemView or throws if a required id is missing.
            ButterKnife.bind(this, itemView);
        }
    }

}
