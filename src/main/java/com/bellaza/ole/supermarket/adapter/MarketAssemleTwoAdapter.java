/*
 * Renders one market floor in a RecyclerView: a bold title, an optional subtitle, and three image
 * tiles, one large on the left and two smaller ones on the right. isForViewType claims only view
 * type 22. onCreateViewHolder inflates the floor layout and wraps it in MarketGiftAreaFourHolder,
 * whose binding fills the view fields. onBindViewHolder then sizes every tile from the device
 * width, fills texts and images from the item's TemplateBean, and installs click listeners that
 * open the bean's link targets and report an analytics event.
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

/**
 * The stored context is used for inflation, Glide loads, string lookups and link navigation, so it
 * has to stay usable while rows are shown.
 */
public class MarketAssemleTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * View type served by this delegate. isForViewType compares against it, so an item's type must
     * equal 22 for this delegate to handle it.
     */
    public static int MARKET_ASSEMBLE_TWO_ID = 22;
    public MarketAssemleTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_ASSEMBLE_TWO_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root view gets no layout params from its XML attributes; the
        // RecyclerView supplies defaults when it attaches the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_assemble_two_layout, null);
        return new MarketGiftAreaFourHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        // Sizes use a 750-unit design width scaled to the screen, multiplying before dividing so
        // integer division truncates only once. On a 1080-pixel device the left tile is
        // 320*1080/750 = 460, the right tiles are 475 wide and 216 high, and margins come to 57
        // (40 units) and 28 (20 units). The right pair plus its gap measures 216+28+216 = 460,
        // equal to the left tile's height, and the row uses 57+460+28+475+57 = 1077 of 1080
        // pixels.
        int im_width_left = 320 * BaseApplication.getDeviceWidth() / 750;
        int im_width_right = 330 * BaseApplication.getDeviceWidth() / 750;
        int im_height_right = 150 * BaseApplication.getDeviceWidth() / 750;
        final MarketGiftAreaFourHolder fourHolder = (MarketGiftAreaFourHolder) holder;
        // The item's payload must be a TemplateBean or this cast throws. Its getData() object is
        // dereferenced below without a null check, while title, subtitle, banner and caption
        // objects are each checked.
        final MarketIndexDataResopnse.TemplateBean marketBean = (MarketIndexDataResopnse.TemplateBean) data.getData();
        // content's parent must be a LinearLayout for this cast to succeed; its width is forced to
        // the full device width.
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) fourHolder.content.getLayoutParams());
        layoutParams.width = BaseApplication.getDeviceWidth();
        fourHolder.content.setLayoutParams(layoutParams);
        // The casts require tile containers to sit in LinearLayouts and their images in
        // RelativeLayouts. Container and image get the same square size so the image fills its
        // tile.
        LinearLayout.LayoutParams rlleftParams = ((LinearLayout.LayoutParams) fourHolder.rl_left.getLayoutParams());
        rlleftParams.height = im_width_left;
        rlleftParams.width = im_width_left;
        rlleftParams.leftMargin = 40 * BaseApplication.getDeviceWidth() / 750;
        fourHolder.rl_left.setLayoutParams(rlleftParams);
        RelativeLayout.LayoutParams imleftParams = ((RelativeLayout.LayoutParams) fourHolder.im_left.getLayoutParams());
        imleftParams.height = im_width_left;
        imleftParams.width = im_width_left;
        fourHolder.im_left.setLayoutParams(imleftParams);

        // Both right tiles get a 20-unit left margin and a 40-unit right margin. Only the second
        // also gets a 20-unit top margin, which is the gap counted in the height example above.
        LinearLayout.LayoutParams rl11Params = ((LinearLayout.LayoutParams) fourHolder.rl_right_1.getLayoutParams());
        rl11Params.height = im_height_right;
        rl11Params.width = im_width_right;
        rl11Params.leftMargin = 20 * BaseApplication.getDeviceWidth() / 750;
        rl11Params.rightMargin = 40 * BaseApplication.getDeviceWidth() / 750;
        fourHolder.rl_right_1.setLayoutParams(rl11Params);
        LinearLayout.LayoutParams rl12Params = ((LinearLayout.LayoutParams) fourHolder.rl_right_2.getLayoutParams());
        rl12Params.height = im_height_right;
        rl12Params.width = im_width_right;
        rl12Params.topMargin = 20 * BaseApplication.getDeviceWidth() / 750;
        rl12Params.leftMargin = 20 * BaseApplication.getDeviceWidth() / 750;
        rl12Params.rightMargin = 40 * BaseApplication.getDeviceWidth() / 750;
        fourHolder.rl_right_2.setLayoutParams(rl12Params);

        RelativeLayout.LayoutParams imright1Params = ((RelativeLayout.LayoutParams) fourHolder.im_right_1.getLayoutParams());
        imright1Params.height = im_height_right;
        imright1Params.width = im_width_right;
        fourHolder.im_right_1.setLayoutParams(imright1Params);
        RelativeLayout.LayoutParams imright2Params = ((RelativeLayout.LayoutParams) fourHolder.im_right_2.getLayoutParams());
        imright2Params.height = im_height_right;
        imright2Params.width = im_width_right;
        fourHolder.im_right_2.setLayoutParams(imright2Params);

        // A missing title object yields empty text. The fake-bold paint flag is set on every bind.
        fourHolder.tv_gitf_title.setText(null != marketBean.getTitle() ? marketBean.getTitle().getContent() : "");
        fourHolder.tv_gitf_title.getPaint().setFakeBoldText(true);
        fourHolder.tx_subtitle.setText(null != marketBean.getSubTitle() ? marketBean.getSubTitle().getContent() : "");
        // The subtitle is hidden with GONE, freeing its space, when its object is null or its
        // content is empty. Otherwise it is shown again, so a recycled row doesn't keep the
        // earlier visibility.
        if (null != marketBean.getSubTitle() && !TextUtils.isEmpty(marketBean.getSubTitle().getContent())) {
            fourHolder.tx_subtitle.setVisibility(View.VISIBLE);
        } else {
            fourHolder.tx_subtitle.setVisibility(View.GONE);
        }
        // Each tile loads its banner URL when present and non-empty, or else the bg_default
        // drawable; loading the fallback also replaces any image left in a recycled view. Both
        // paths center-crop first and then round the corners by 4 dp converted to pixels.
        if (null != marketBean.getData().getBanner1() && !TextUtils.isEmpty(marketBean.getData().getBanner1().getImgUrl())) {
            Glide.with(mContext).load(marketBean.getData().getBanner1().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(fourHolder.im_left);
        } else {
            Glide.with(mContext).load(R.drawable.bg_default).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(fourHolder.im_left);
        }
        if (null != marketBean.getData().getBanner2() && !TextUtils.isEmpty(marketBean.getData().getBanner2().getImgUrl())) {
            Glide.with(mContext).load(marketBean.getData().getBanner2().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(fourHolder.im_right_1);
        } else {
            Glide.with(mContext).load(R.drawable.bg_default).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(fourHolder.im_right_1);
        }
        if (null != marketBean.getData().getBanner3() && !TextUtils.isEmpty(marketBean.getData().getBanner3().getImgUrl())) {
            Glide.with(mContext).load(marketBean.getData().getBanner3().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(fourHolder.im_right_2);
        } else {
            Glide.with(mContext).load(R.drawable.bg_default).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(fourHolder.im_right_2);
        }
        // Captions fall back to an empty string when the caption object is null or its content is
        // empty, which also clears text from a previous row.
        fourHolder.tx_left_title.setText(null != marketBean.getData().getImgTitle1() && !TextUtils.isEmpty(marketBean.getData().getImgTitle1().getContent()) ? marketBean.getData().getImgTitle1().getContent() : "");
        fourHolder.tx_left_subTitle.setText(null != marketBean.getData().getImgSubTitle1() && !TextUtils.isEmpty(marketBean.getData().getImgSubTitle1().getContent()) ? marketBean.getData().getImgSubTitle1().getContent() : "");
        fourHolder.tx_right1_title.setText(null != marketBean.getData().getImgTitle2() && !TextUtils.isEmpty(marketBean.getData().getImgTitle2().getContent()) ? marketBean.getData().getImgTitle2().getContent() : "");
        fourHolder.tx_right1_subtitle.setText(null != marketBean.getData().getImgSubTitle2() && !TextUtils.isEmpty(marketBean.getData().getImgSubTitle2().getContent()) ? marketBean.getData().getImgSubTitle2().getContent() : "");
        fourHolder.tx_right2_title.setText(null != marketBean.getData().getImgTitle3() && !TextUtils.isEmpty(marketBean.getData().getImgTitle3().getContent()) ? marketBean.getData().getImgTitle3().getContent() : "");
        fourHolder.tx_right2_subtitle.setText(null != marketBean.getData().getImgSubTitle3() && !TextUtils.isEmpty(marketBean.getData().getImgSubTitle3().getContent()) ? marketBean.getData().getImgSubTitle3().getContent() : "");


        // Listeners are replaced on every bind and capture this call's marketBean, so each click
        // acts on the item currently shown.
        fourHolder.tv_gitf_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing without a title or a link target.
                if (null == marketBean.getTitle())
                    return;
                OleLinkToBean linkToBean = marketBean.getTitle().getLinkTo();
                if (null == linkToBean)
                    return;
                // The link is converted before navigation. The event below reports the value of
                // the unconverted title link, whereas the banner listeners report the converted
                // link's value.
                linkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market), marketBean.getTempId(), marketBean.getTitle().getContent(), marketBean.getTitle().getLinkTo().getValue());
            }
        });

        // Clicking a tile's container opens that banner's link, and a missing banner or link makes
        // the click a no-op. The event passes the banner image URL and the converted link's value.
        fourHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == marketBean.getData().getBanner1())
                    return;
                OleLinkToBean linkToBean = marketBean.getData().getBanner1().getLinkTo();
                if (null == linkToBean)
                    return;
                linkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market), marketBean.getTempId(), marketBean.getData().getBanner1().getImgUrl(), linkToBean.getValue());
            }
        });
        fourHolder.rl_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == marketBean.getData().getBanner2())
                    return;
                OleLinkToBean linkToBean = marketBean.getData().getBanner2().getLinkTo();
                if (null == linkToBean)
                    return;
                linkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market), marketBean.getTempId(), marketBean.getData().getBanner2().getImgUrl(), linkToBean.getValue());
            }
        });
        fourHolder.rl_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == marketBean.getData().getBanner3())
                    return;
                OleLinkToBean linkToBean = marketBean.getData().getBanner3().getLinkTo();
                if (null == linkToBean)
                    return;
                linkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
                UmengEventUtils.groupBuyingFloor(mContext.getString(R.string.event_pagename_market), marketBean.getTempId(), marketBean.getData().getBanner3().getImgUrl(), linkToBean.getValue());
            }
        });


    }

    /**
     * Inner non-static holder, so each instance keeps a reference to the adapter. Its fields are
     * package-private so the binding class in the same package can assign them.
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
            // Fills every annotated field through the matching binding class. It runs in the
            // constructor so the views exist before onBindViewHolder uses them, and it throws if
            // any view is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
