/*
 * Delegate adapter that renders one list floor made of two side-by-side banner images under a bold
 * title. The outer list picks it through isForViewType, creates a holder with onCreateViewHolder,
 * and then calls onBindViewHolder with a NewFloorItem. That item's data must be a TemplateBean
 * whose floor holds the two banner entries. Sizes are scaled from a 750-unit-wide design to the
 * device width. Tapping a banner opens that entry's link through NewOleLinkToBean.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

/**
 * 功能描述:广告位两张banner
 **/
public class PointHomeBigTwoAdapter implements IDelegateAdapter<NewFloorItem> {

    //广告位两张banner
    public static int POINT_HOME_BIG_TWO = 0X3EA;
    /**
     * Used for inflation, Glide loads, pixel conversion and the link navigation fired from the
     * click listeners.
     */
    private Context mContext;

    public PointHomeBigTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Claims only the POINT_HOME_BIG_TWO view type; other types go to other delegates.
     */
    @Override
    public boolean isForViewType(int viewType) {
        return viewType == POINT_HOME_BIG_TWO;
    }

    /**
     * With a null parent, the inflater does not apply the root element's layout_ attributes from
     * the XML; the item's size instead comes from the params set in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_big_two, null);
        return new MarketGiftAreaFourHolder(view);
    }

    /**
     * Each bind resizes both banner cells, reloads or clears both images, sets the title and
     * replaces both click listeners, so a recycled holder keeps nothing from its previous item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem datas) {
        // Design units over 750 times device width, with integer division. On a 1080 px screen:
        // 1080*334/750 = 480 wide, 1080*155/750 = 223 high, the 20 margins = 28 and the 10 gap =
        // 14, so the row takes 28+480+14+480+28 = 1030 px.
        final int itemLeftWidth = BaseApplication.getDeviceWidth() * 334 / 750;
        final int itemWidth = BaseApplication.getDeviceWidth() * 334 / 750;
        final int itemHeight = BaseApplication.getDeviceWidth() * 155 / 750;
        final MarketGiftAreaFourHolder marketGiftAreaFourHolder = (MarketGiftAreaFourHolder) holder;
        // The floor data must be a TemplateBean; any other type makes this cast throw.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) datas.getData();

        // This cast requires rl_left's parent in the layout to be a LinearLayout, and the image
        // cast below requires its parent to be a RelativeLayout.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.rl_left.getLayoutParams();
        ll.height = itemHeight;
        ll.width = itemLeftWidth;
        ll.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        marketGiftAreaFourHolder.rl_left.setLayoutParams(ll);

        RelativeLayout.LayoutParams rl_left = (RelativeLayout.LayoutParams) marketGiftAreaFourHolder.im_left.getLayoutParams();
        rl_left.height = itemHeight;
        rl_left.width = itemLeftWidth;
        marketGiftAreaFourHolder.im_left.setLayoutParams(rl_left);

        LinearLayout.LayoutParams ll_2 = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.rl_right_1.getLayoutParams();
        ll_2.height = itemHeight;
        ll_2.width = itemWidth;
        ll_2.leftMargin = BaseApplication.getDeviceWidth() * 10 / 750;
        ll_2.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        marketGiftAreaFourHolder.rl_right_1.setLayoutParams(ll_2);

        RelativeLayout.LayoutParams rl_2 = (RelativeLayout.LayoutParams) marketGiftAreaFourHolder.im_right_1.getLayoutParams();
        rl_2.height = itemHeight;
        rl_2.width = itemWidth;
        marketGiftAreaFourHolder.im_right_1.setLayoutParams(rl_2);

        // Banner entry 0 feeds the left image and entry 1 the right one, so the floor's data list
        // needs at least two entries. Images are center-cropped, then rounded with a 10 dp radius.
        if (!StringUtils.isNullOrEmpty(templateBean.getFloor().getDatas().get(0).getImgUrl())) {
            Glide.with(mContext).load(templateBean.getFloor().getDatas().get(0).getImgUrl()).
                    transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).
                    into(marketGiftAreaFourHolder.im_left);
        } else {
            // Clearing cancels any pending load and drops the image a recycled holder may still
            // show when this entry has no URL.
            Glide.clear(marketGiftAreaFourHolder.im_left);
        }

        if (!StringUtils.isNullOrEmpty(templateBean.getFloor().getDatas().get(1).getImgUrl())) {
            Glide.with(mContext).load(templateBean.getFloor().getDatas().get(1).getImgUrl()).
                    transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).
                    into(marketGiftAreaFourHolder.im_right_1);
        } else {
            Glide.clear(marketGiftAreaFourHolder.im_right_1);
        }

        // A null title becomes an empty string so that the text left over from a recycled item is
        // replaced.
        marketGiftAreaFourHolder.tv_gitf_title.setText(templateBean.getFloor().getTitle() != null ? templateBean.getFloor().getTitle() : "");
        // Fake bold draws the title bold through the paint without needing a bold typeface.
        marketGiftAreaFourHolder.tv_gitf_title.getPaint().setFakeBoldText(true);

        // The listener captures this bind's templateBean, and the next bind replaces it, so a tap
        // always uses the item currently shown.
        marketGiftAreaFourHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getFloor().getDatas().get(0).getNewLinkTo() == null) {
                    return;
                }

                NewOleLinkToBean linkToBean = templateBean.getFloor().getDatas().get(0).getNewLinkTo();
                if (linkToBean == null) {
                    return;
                }
                // Converts the floor link into the general link bean and starts the target screen;
                // the false flag is passed as is.
                NewOleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(mContext, false);
            }
        });

        // Same behavior as the left banner, but it reads entry 1.
        marketGiftAreaFourHolder.rl_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getFloor().getDatas().get(1).getNewLinkTo() == null) {
                    return;
                }

                NewOleLinkToBean linkToBean = templateBean.getFloor().getDatas().get(1).getNewLinkTo();
                if (linkToBean == null) {
                    return;
                }
                NewOleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(mContext, false);
            }
        });


    }

    /**
     * Holds the views of the point_home_big_two layout; the fields stay package-visible so the
     * generated binder can assign them.
     */
    public class MarketGiftAreaFourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tv_gitf_title)
        TextView tv_gitf_title;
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
            // Fills the annotated fields from itemView through the generated binder; it throws if
            // any id is missing from the layout.
            ButterKnife.bind(this, itemView);

        }
    }
}
