/*
 * Renders one wide-image floor of a delegate-driven list under view type 1003. Binding sizes the
 * left container and its image to a 678:205 box scaled from the device width. It loads the floor's
 * first image through Glide with a center crop and rounded corners, and sets the floor title in
 * bold. A tap on the left container opens that image's link. The floor data comes from a
 * TemplateBean cast out of the NewFloorItem.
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

public class PointHomeBigOneAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * View type matched in isForViewType.
     */
    public static int POINT_HOME_BIG_ONE = 1003;

    private Context mContext;


    public PointHomeBigOneAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int type) {
        if (POINT_HOME_BIG_ONE == type) {
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_big_one, null);
        return new MarketGiftAreaFourHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        int imgW, imgH;
        // Sizes scale from a 750-unit design width. On a 1080 px screen, imgW = 1080*678/750 = 976
        // and imgH = 1080*205/750 = 295 after integer truncation. Multiplying before dividing
        // keeps the fraction that 1080/750 = 1 would lose.
        imgW = BaseApplication.getDeviceWidth() * 678 / 750;//678:205
        imgH = BaseApplication.getDeviceWidth() * 205 / 750;
        MarketGiftAreaFourHolder marketGiftAreaFourHolder = (MarketGiftAreaFourHolder) holder;

        // getData() must hold a TemplateBean whose floor has at least one item, because element 0
        // is read below and in the click handler.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) data.getData();

        // The cast needs rl_left's parent to be a LinearLayout. On a 1080 px screen each margin is
        // 1080*20/750 = 28 px, so the row takes 976 + 56 = 1032 px.
        LinearLayout.LayoutParams layoutParamsLeft = (LinearLayout.LayoutParams) marketGiftAreaFourHolder.rl_left.getLayoutParams();
        layoutParamsLeft.height = imgH;
        layoutParamsLeft.width = imgW;
        layoutParamsLeft.leftMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        layoutParamsLeft.rightMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        marketGiftAreaFourHolder.rl_left.setLayoutParams(layoutParamsLeft);

        // The image gets the same box as its container, so the cropped picture fills it.
        RelativeLayout.LayoutParams layoutParamsLeftLeft = (RelativeLayout.LayoutParams) marketGiftAreaFourHolder.im_left.getLayoutParams();
        layoutParamsLeftLeft.height = imgH;
        layoutParamsLeftLeft.width = imgW;
        marketGiftAreaFourHolder.im_left.setLayoutParams(layoutParamsLeftLeft);

        // When the URL is empty, no load starts and im_left is cleared.
        if(!StringUtils.isNullOrEmpty(templateBean.getFloor().getDatas().get(0).getImgUrl())){
            // The corner radius is 10 dp converted to pixels. It is applied after the center crop,
            // so the rounding follows the cropped edges.
            Glide.with(mContext).load(templateBean.getFloor().getDatas().get(0).getImgUrl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext,10)))
                    .into(marketGiftAreaFourHolder.im_left);
        } else {
            // Clearing cancels any load still running from an earlier bind of this recycled
            // holder, so an old image cannot appear after the view is blanked.
            Glide.clear(marketGiftAreaFourHolder.im_left);
            marketGiftAreaFourHolder.im_left.setImageDrawable(null);
        }
        // A missing title becomes an empty string before it reaches the view.
        String title = templateBean.getFloor().getTitle() != null ? templateBean.getFloor().getTitle(): "";
        marketGiftAreaFourHolder.tv_gitf_title.setText(title);
        marketGiftAreaFourHolder.tv_gitf_title.getPaint().setFakeBoldText(true);
        // The empty listener makes the content area clickable, so it takes taps itself and they do
        // nothing.
        marketGiftAreaFourHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The link is read at tap time from the templateBean captured when this item was bound.
        marketGiftAreaFourHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(templateBean.getFloor().getDatas().get(0).getNewLinkTo() == null){
                    return;
                }
                NewOleLinkToBean linkToBean = templateBean.getFloor().getDatas().get(0).getNewLinkTo();
                if (linkToBean == null)
                    return;

                // 跳转
                NewOleLinkToBean oleLinkToBean = NewOleLinkToBean.convertToLinkToBean(linkToBean);
                oleLinkToBean.LinkToActivity(mContext,
                        false);
            }
        });
    }

    /**
     * An inner class, so each holder keeps a reference to its enclosing adapter.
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


        public MarketGiftAreaFourHolder(View view) {
            super(view);
            // Fills every annotated field through the matching _ViewBinding class, which throws if
            // the layout lacks any of them.
            ButterKnife.bind(this, view);


        }
    }


}
