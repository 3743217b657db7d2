/*
 * Renders one home-page floor of view type 11: a header with title and optional subtitle, then
 * three image tiles, a square on the left and two shorter tiles stacked on the right.
 * onCreateViewHolder inflates the layout, and the holder fills its view fields through
 * ButterKnife. onBindViewHolder takes a TemplateBean from the floor item and sizes every tile as a
 * fraction of device width on a 750-unit design scale. It then loads images with Glide, falling
 * back to a default drawable, and fills the texts. Finally it sets click listeners that turn the
 * header's or a banner's link into an OleLinkToBean, open it, and log a click event.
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
 * 礼品区域模板 - 第四种模板展示
 */
public class HomeGiftAreaFourAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Context used for inflating, Glide loads, opening links and reading the event page-name
     * string.
     */
    private Context mContext;

    public HomeGiftAreaFourAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // This delegate claims only view type 11. The value must match the type the list assigns
        // to this floor.
        return viewType == 11;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the parent's layout params are not applied to the root
        // view at inflation; parent is not used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_gitf_area_four_layout, null);
        return new MarketGiftAreaFourHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // Sizes scale from a 750-unit design width, multiplying before dividing and truncating.
        // For a 1080-pixel device: w = h = 1080*330/750 = 475, h2 = 1080*155/750 = 223, a 20-unit
        // margin is 28 and a 10-unit margin is 14. w and h are equal, so all three tiles share one
        // width.
        int w = (BaseApplication.getDeviceWidth() * 330 )/750;
        int h = (BaseApplication.getDeviceWidth() * 330)/750;
        int h2 = (BaseApplication.getDeviceWidth() * 155)/750;
        final MarketGiftAreaFourHolder mHolder = (MarketGiftAreaFourHolder) holder;
        // Cast assumes the item's payload is a TemplateBean, otherwise a ClassCastException is
        // thrown. It is final so the click listeners below can capture it.
        final NewHomePageDataResopnse.TemplateBean finalList = (NewHomePageDataResopnse.TemplateBean) data.getData();


        // The cast assumes rl_left sits in a LinearLayout, and the image casts further down assume
        // RelativeLayout parents. Each params object is changed and then set back with
        // setLayoutParams so the new size takes effect.
        LinearLayout.LayoutParams pL = (LinearLayout.LayoutParams) mHolder.rl_left.getLayoutParams();
        pL.height = w;
        pL.width = w;
        pL.leftMargin = (BaseApplication.getDeviceWidth() * 20 )/750;
        mHolder.rl_left.setLayoutParams(pL);

        RelativeLayout.LayoutParams pI = (RelativeLayout.LayoutParams) mHolder.im_left.getLayoutParams();
        pI.height = w;
        pI.width = w;
        mHolder.im_left.setLayoutParams(pI);

        // Right tiles are h wide and h2 tall. Two of them plus the 20-unit gap roughly match the
        // left square's height: 155+20+155 = 330 units, or 223+28+223 = 474 against 475 pixels at
        // 1080 wide, the gap coming from truncation.
        LinearLayout.LayoutParams lpR1 = (LinearLayout.LayoutParams) mHolder.rl_right_1.getLayoutParams();
        lpR1.height = h2;
        lpR1.width = h;
        lpR1.leftMargin = (BaseApplication.getDeviceWidth() * 10 )/750;
        lpR1.rightMargin = (BaseApplication.getDeviceWidth() * 20 )/750;
        mHolder.rl_right_1.setLayoutParams(lpR1);

        LinearLayout.LayoutParams lpR2 = (LinearLayout.LayoutParams) mHolder.rl_right_2.getLayoutParams();
        lpR2.height = h2;
        lpR2.width = h;
        // Only the second right tile gets a top margin, which forms the gap between the stacked
        // tiles.
        lpR2.topMargin = (BaseApplication.getDeviceWidth() * 20 )/750;
        lpR2.leftMargin = (BaseApplication.getDeviceWidth() * 10 )/750;
        lpR2.rightMargin = (BaseApplication.getDeviceWidth() * 20 )/750;
        mHolder.rl_right_2.setLayoutParams(lpR2);


        // Each image is given the same size as its tile container, so CenterCrop fills the whole
        // tile.
        RelativeLayout.LayoutParams lppR1 = (RelativeLayout.LayoutParams) mHolder.im_right_1.getLayoutParams();
        lppR1.height = h2;
        lppR1.width = h;
        mHolder.im_right_1.setLayoutParams(lppR1);

        RelativeLayout.LayoutParams lppR2 = (RelativeLayout.LayoutParams) mHolder.im_right_2.getLayoutParams();
        lppR2.height = h2;
        lppR2.width = h;
        mHolder.im_right_2.setLayoutParams(lppR2);


        // A missing title shows as empty text, but unlike the subtitle the title view is never
        // hidden.
        mHolder.tv_gitf_title.setText(finalList.getTitle()!= null ? finalList.getTitle().getContent() : "");
        // Draws the title in synthetic bold through its Paint, independent of the typeface.
        mHolder.tv_gitf_title.getPaint().setFakeBoldText(true);
        mHolder.tx_subtitle.setText(finalList.getSubTitle()!= null ? finalList.getSubTitle().getContent() : "");

        // The subtitle is GONE, taking no space, when it is absent or has empty content.
        if (finalList.getSubTitle()!= null && !TextUtils.isEmpty(finalList.getSubTitle().getContent()) ){
            mHolder.tx_subtitle.setVisibility(View.VISIBLE);
        }else {
            mHolder.tx_subtitle.setVisibility(View.GONE);
        }

        // Every tile always loads something: the banner URL when the banner exists and its URL is
        // non-empty, otherwise bg_default. This also replaces any image left over from a recycled
        // holder. Both paths center-crop first and then round the corners by 6dp.
        if (finalList.getData().getBanner1() != null && !TextUtils.isEmpty(finalList.getData().getBanner1().getImgUrl())){
            Glide.with(mContext)
                    .load(finalList.getData().getBanner1().getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0f)))
                    .into(mHolder.im_left);
        }else {
            Glide.with(mContext)
                    .load(R.drawable.bg_default)
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0f)))
                    .into(mHolder.im_left);
        }

        // Same rule for the upper right tile, using banner2.
        if (finalList.getData().getBanner2() != null && !TextUtils.isEmpty(finalList.getData().getBanner2().getImgUrl())){
            Glide.with(mContext)
                    .load(finalList.getData().getBanner2().getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0f)))
                    .into(mHolder.im_right_1);
        }else {
            Glide.with(mContext)
                    .load(R.drawable.bg_default)
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0f)))
                    .into(mHolder.im_right_1);
        }

        // Same rule for the lower right tile, using banner3.
        if (finalList.getData().getBanner3() != null && !TextUtils.isEmpty(finalList.getData().getBanner3().getImgUrl())){
            Glide.with(mContext)
                    .load(finalList.getData().getBanner3().getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0f)))
                    .into(mHolder.im_right_2);
        }else {
            Glide.with(mContext)
                    .load(R.drawable.bg_default)
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0f)))
                    .into(mHolder.im_right_2);
        }



        // A missing or empty title or subtitle becomes "", which also clears text left over from a
        // recycled row. Tiles pair as 1 = left, 2 = upper right, 3 = lower right.
        mHolder.tx_left_title.setText(finalList.getData().getImgTitle1() != null && !TextUtils.isEmpty(finalList.getData().getImgTitle1().getContent()) ? finalList.getData().getImgTitle1().getContent() : "");
        mHolder.tx_left_subTitle.setText(finalList.getData().getImgSubTitle1() != null && !TextUtils.isEmpty(finalList.getData().getImgSubTitle1().getContent()) ? finalList.getData().getImgSubTitle1().getContent() : "");

        mHolder.tx_right1_title.setText(finalList.getData().getImgTitle2() != null && !TextUtils.isEmpty(finalList.getData().getImgTitle2().getContent()) ? finalList.getData().getImgTitle2().getContent() : "");
        mHolder.tx_right1_subtitle.setText(finalList.getData().getImgSubTitle2() != null && !TextUtils.isEmpty(finalList.getData().getImgSubTitle2().getContent()) ? finalList.getData().getImgSubTitle2().getContent() : "");

        mHolder.tx_right2_title.setText(finalList.getData().getImgTitle3() != null && !TextUtils.isEmpty(finalList.getData().getImgTitle3().getContent()) ? finalList.getData().getImgTitle3().getContent() : "");
        mHolder.tx_right2_subtitle.setText(finalList.getData().getImgSubTitle3() != null && !TextUtils.isEmpty(finalList.getData().getImgSubTitle3().getContent()) ? finalList.getData().getImgSubTitle3().getContent() : "");

        // Header click opens the title's link. It returns silently when there is no title or no
        // link. The event is logged only after the link is opened, using the home page name, the
        // template id, the title text and the link's value.
        mHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalList.getTitle() == null){
                    return;
                }
                OleLinkToBean urlBean = finalList.getTitle().getLinkTo();
                if (urlBean == null) {
                    return;
                }
                OleLinkToBean linkTo = OleLinkToBean.convertToLinkToBean(urlBean);
                linkTo.LinkToActivity(mContext, false);

                //友盟点击事件
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home)
                        , finalList.getTempId(), finalList.getTitle().getContent(), linkTo.getValue());
            }
        });


        // Tile clicks follow the header's pattern, but use the banner's link and report the banner
        // image URL instead of a title. Listeners are set again on every bind, so each one
        // captures the floor currently bound to this holder.
        mHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalList.getData().getBanner1() == null){
                    return;
                }
                OleLinkToBean urlBean = finalList.getData().getBanner1().getLinkTo();
                if (urlBean == null) {
                    return;
                }
                OleLinkToBean linkTo = OleLinkToBean.convertToLinkToBean(urlBean);
                linkTo.LinkToActivity(mContext, false);

                //友盟点击事件
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home)
                        , finalList.getTempId(), finalList.getData().getBanner1().getImgUrl(), linkTo.getValue());
            }
        });

        // Upper right tile, using banner2's link.
        mHolder.rl_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalList.getData().getBanner2() == null){
                    return;
                }
                OleLinkToBean urlBean = finalList.getData().getBanner2().getLinkTo();
                if (urlBean == null) {
                    return;
                }
                OleLinkToBean linkTo = OleLinkToBean.convertToLinkToBean(urlBean);
                linkTo.LinkToActivity(mContext, false);

                //友盟点击事件
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home)
                        , finalList.getTempId(), finalList.getData().getBanner2().getImgUrl(), linkTo.getValue());
            }
        });


        // Lower right tile, using banner3's link.
        mHolder.rl_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalList.getData().getBanner3() == null){
                    return;
                }
                OleLinkToBean urlBean = finalList.getData().getBanner3().getLinkTo();
                if (urlBean == null) {
                    return;
                }
                OleLinkToBean linkTo = OleLinkToBean.convertToLinkToBean(urlBean);
                linkTo.LinkToActivity(mContext, false);

                //友盟点击事件
                UmengEventUtils.salegiftFloor(mContext.getString(R.string.event_pagename_home)
                        , finalList.getTempId(), finalList.getData().getBanner3().getImgUrl(), linkTo.getValue());
            }
        });
    }

    /**
     * Holds the floor's views. Fields are package-private so the ViewBinding class can assign and
     * clear them. The ids must exist in the inflated layout with the declared view classes.
     */
    public class MarketGiftAreaFourHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.bg)
        LinearLayout bg;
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

        public MarketGiftAreaFourHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder reads
            // it. A missing id fails here, at creation time.
            ButterKnife.bind(this, itemView);
        }
    }
}
