/*
 * Renders one floor type in a RecyclerView: a bold title, one large square image on the left and
 * two wide images stacked on the right. onCreateViewHolder inflates the row and ButterKnife fills
 * the holder's view fields. onBindViewHolder then sizes the tiles as fractions of the device width
 * on a 750-unit design grid, loads each image with Glide, and installs click listeners that open
 * the link of the matching data entry. Entries 0, 1 and 2 of the floor's data list feed the left,
 * upper-right and lower-right tiles, so a floor must hold at least three entries or binding
 * throws.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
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
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

public class PointHomeBigThreeAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * The view type this delegate answers to; it is static but not final, so reassigning it
     * changes what isForViewType accepts for every instance.
     */
    public static int POINT_HOME_BIG_THREE = 10;
    /**
     * Used for inflation, for Glide requests and as the context passed when a tile's link is
     * opened.
     */
    private Context mContext;

    public PointHomeBigThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return POINT_HOME_BIG_THREE==viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not turned
        // into layout params by this call.
        View view  = LayoutInflater.from(mContext).inflate(R.layout.point_home_big_three,null);
        return new MarketGiftAreaFourHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        // Multiplying before dividing keeps precision, and integer division then truncates. On a
        // 1080-pixel-wide screen: left = 1080*334/750 = 480, right_h = 1080*162/750 = 233, a
        // 20-unit margin = 28 and a 10-unit margin = 14.
        int left = (BaseApplication.getDeviceWidth()*334)/750;
        int right_w = (BaseApplication.getDeviceWidth()*334)/750;
        int right_h = (BaseApplication.getDeviceWidth()*162)/750;
        // Both casts throw ClassCastException unless the holder came from onCreateViewHolder and
        // the item's data is a TemplateBean.
        final MarketGiftAreaFourHolder giftHolder = (MarketGiftAreaFourHolder)holder;
        final MarketIndexDataResopnse.TemplateBean templateBean  = (MarketIndexDataResopnse.TemplateBean)item.getData();

        //区域适配
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)giftHolder.rl_left.getLayoutParams();
        // Width and height are both set to left, so the left tile is square; the cast above
        // assumes rl_left's parent is a LinearLayout.
        layoutParams.height = left;
        layoutParams.width = left;
        layoutParams.leftMargin = (BaseApplication.getDeviceWidth()*20)/750;
        // Setting the params back makes the view request a layout with the new size; mutating them
        // alone would not.
        giftHolder.rl_left.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) giftHolder.im_left.getLayoutParams();
        imgParams.height = left;
        imgParams.width = left;
        giftHolder.im_left.setLayoutParams(imgParams);

        // The right tiles share the left tile's width at roughly half its height.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)giftHolder.rl_right_1.getLayoutParams();
        layoutParams1.height = right_h;
        layoutParams1.width = right_w;
        layoutParams1.leftMargin = (BaseApplication.getDeviceWidth()*10)/750;
        layoutParams1.rightMargin = (BaseApplication.getDeviceWidth()*20)/750;
        giftHolder.rl_right_1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)giftHolder.rl_right_2.getLayoutParams();
        layoutParams2.height = right_h;
        layoutParams2.width = right_w;
        // Only the lower tile has a top margin. Two heights plus that gap match the left tile's
        // height: on 1080 pixels, 233 + 14 + 233 = 480.
        layoutParams2.topMargin = (BaseApplication.getDeviceWidth()*10)/750;
        layoutParams2.leftMargin = (BaseApplication.getDeviceWidth()*10)/750;
        layoutParams2.rightMargin = (BaseApplication.getDeviceWidth()*20)/750;
        giftHolder.rl_right_2.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams imgparams1 = (RelativeLayout.LayoutParams)giftHolder.im_right_1.getLayoutParams();
        imgparams1.height = right_h;
        imgparams1.width = right_w;
        giftHolder.im_right_1.setLayoutParams(imgparams1);

        RelativeLayout.LayoutParams imgparams2 = (RelativeLayout.LayoutParams)giftHolder.im_right_2.getLayoutParams();
        imgparams2.height = right_h;
        imgparams2.width = right_w;
        giftHolder.im_right_2.setLayoutParams(imgparams2);

        //赋值
        if (!StringUtils.isNullOrEmpty(templateBean.getFloor().getDatas().get(0).getImgUrl())){
            // CenterCrop runs before the rounding transform, so the 10 dp corners are cut from the
            // already cropped bitmap filling the tile.
            Glide.with(mContext)
                    .load(templateBean.getFloor().getDatas().get(0).getImgUrl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10)))
                    .into(giftHolder.im_left);
        } else {
            // Cancels any load previously started into this recycled ImageView, so an image
            // requested for an earlier item does not land here.
            Glide.clear(giftHolder.im_left);
        }

        // get(1) and get(2) throw IndexOutOfBoundsException if the floor has fewer than three
        // entries.
        if (!StringUtils.isNullOrEmpty(templateBean.getFloor().getDatas().get(1).getImgUrl())){
            Glide.with(mContext)
                    .load(templateBean.getFloor().getDatas().get(1).getImgUrl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10)))
                    .into(giftHolder.im_right_1);
        } else {
            Glide.clear(giftHolder.im_right_1);
        }

        if (!StringUtils.isNullOrEmpty(templateBean.getFloor().getDatas().get(2).getImgUrl())){
            Glide.with(mContext)
                    .load(templateBean.getFloor().getDatas().get(2).getImgUrl())
                    .transform(new CenterCrop(mContext),new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10)))
                    .into(giftHolder.im_right_2);
        } else {
            Glide.clear(giftHolder.im_right_2);
        }
        // A null title becomes an empty string, so text left over from a recycled row is always
        // overwritten.
        giftHolder.tv_gitf_title.setText(templateBean.getFloor().getTitle() != null? templateBean.getFloor().getTitle() : "");
        // Fake bold is a paint flag on this TextView and is set again on every bind.
        TextPaint tp = giftHolder.tv_gitf_title .getPaint();
        tp.setFakeBoldText(true);

        // The empty listener makes the container clickable, so taps outside the three tiles are
        // consumed here and do nothing.
        giftHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each bind installs a new listener that replaces the previous one and reads the
        // templateBean captured for this position when tapped.
        giftHolder.rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getFloor().getDatas().get(0).getNewLinkTo() == null){
                    return;
                }
                NewOleLinkToBean newOleLinkToBean =templateBean.getFloor().getDatas().get(0).getNewLinkTo();
                if (newOleLinkToBean== null)
                    return;
                // An entry without a link makes the tap do nothing; otherwise its link is
                // converted and opened with mContext.
                NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean).LinkToActivity(mContext,false);
            }
        });

        // Same as the left tile, using entry 1.
        giftHolder.rl_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getFloor().getDatas().get(1).getNewLinkTo() == null){
                    return;
                }
                NewOleLinkToBean newOleLinkToBean =templateBean.getFloor().getDatas().get(1).getNewLinkTo();
                if (newOleLinkToBean== null)
                    return;
                NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean).LinkToActivity(mContext,false);
            }
        });

        // Same as the left tile, using entry 2.
        giftHolder.rl_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateBean.getFloor().getDatas().get(2).getNewLinkTo() == null){
                    return;
                }
                NewOleLinkToBean newOleLinkToBean =templateBean.getFloor().getDatas().get(2).getNewLinkTo();
                if (newOleLinkToBean== null)
                    return;
                NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean).LinkToActivity(mContext,false);
            }
        });
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter. Its fields are
     * package-private so the binding class in the same package can assign them.
     */
    public class  MarketGiftAreaFourHolder extends RecyclerView.ViewHolder {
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
            // Runs the binding's constructor, which fills the fields above and throws if any
            // required view is missing from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
