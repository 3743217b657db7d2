/*
 * Binds one home-page market floor: the delegate claims view type 61, inflates a row holding a
 * background image and a horizontal list, and on bind sizes both from the device width, loads the
 * floor image and fills the list with store cards from SjThreeAdapter. All spacing is given in
 * units of a 750-wide design and scaled with integer math, so on a 1080-pixel screen 15 units
 * become 1080*15/750 = 21 pixels (21.6 truncated). The holder's fields are filled by the generated
 * binding class.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 首页市场
 *
 */

public class SjAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * View type matched by isForViewType; it is a mutable static, so any reassignment changes
     * which rows this delegate claims.
     */
    public static int MARKET_TOP_ID = 61;

    private Context mContext;

    public SjAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_TOP_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SjAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.market_top_layout, null));
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        final SjAdapterViewHolder viewHolder = (SjAdapterViewHolder) holder;
        // The floor payload is cast to TemplateBean, so an item carrying any other data fails here
        // with ClassCastException.
        final NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        //列表
        RelativeLayout.LayoutParams paramsRecycler = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Multiplying before dividing keeps precision: on a 1080-wide screen the list sits
        // 1080*130/750 = 187 pixels below the top of the row, with 21-pixel side margins.
        paramsRecycler.topMargin = BaseApplication.getDeviceWidth() * 130 / 750;
        paramsRecycler.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        paramsRecycler.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;

        viewHolder.recycler.setLayoutParams(paramsRecycler);


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        params.topMargin = BaseApplication.getDeviceWidth() * 20 / 750;
        params.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        params.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        viewHolder.img_backgroud.setLayoutParams(params);
        viewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // With no floor only the margins above are applied; the image, list layout and inner
        // adapter stay as they were.
        if (templateBean.getFloor() != null) {
            if (templateBean.getFloor().getImgUrl() != null && !TextUtils.isEmpty(templateBean.getFloor().getImgUrl()))
                Glide.with(mContext)
                        .load(templateBean.getFloor().getImgUrl())
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The first load only measures the picture: its intrinsic size
                                // sets the view height so the full-width image keeps its aspect
                                // ratio, e.g. a 750x400 image on a 1080 screen gets 400*1080/750 =
                                // 576 pixels.
                                int imageWidth = resource.getIntrinsicWidth();
                                int imageHeight = resource.getIntrinsicHeight();

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
                                params.height =  imageHeight * BaseApplication.getDeviceWidth() / imageWidth;
                                params.width = BaseApplication.getDeviceWidth();
                                viewHolder.img_backgroud.setLayoutParams(params);
                                // The second load draws the same URL into the view, center-cropped
                                // to the new bounds and given 8dp rounded corners.
                                Glide.with(mContext)
                                        .load(templateBean.getFloor().getImgUrl())
                                        .transform(new CenterCrop(mContext),
                                                new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 8)))
                                        .into(viewHolder.img_backgroud);
                            }
                        });

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.recycler.setLayoutManager(manager);

            // Clears the decoration left by an earlier bind before adding a new one; since each
            // bind adds exactly one, at most one is present here, so offsets do not pile up when
            // the row is reused.
            for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++){
                viewHolder.recycler.removeItemDecorationAt(i);
            }
            viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Position 0 takes the 20-unit left gap even when it is also the last item, so
                    // a single card gets no right gap; the last of several cards gets 10 units on
                    // both sides and every other card only 10 on the left.
                    int midPosition = parent.getChildAdapterPosition(view);
                    if (midPosition == 0){ //第一个item只留左侧间距
                        outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                        outRect.right = 0;
                    }else{
                        if (midPosition == parent.getAdapter().getItemCount() - 1){ // 最后一个item两侧都留间距
                            outRect.left = BaseApplication.getDeviceWidth() * 10 / 750;
                            outRect.right = BaseApplication.getDeviceWidth() * 10 / 750;
                        }else{
                            outRect.left = BaseApplication.getDeviceWidth() * 10 / 750;
                            outRect.right = 0;
                        }

                    }
                }
            });

            // A fresh inner adapter is built on every bind from the floor's image list.
            SjThreeAdapter adapter3 = new SjThreeAdapter(mContext, templateBean.getFloor().getDatas());
            viewHolder.recycler.setAdapter(adapter3);
        }
    }

    /**
     * Fields are package-visible so the generated binding class can assign them.
     */
    public class SjAdapterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.titles)
        TextView titles;



        public SjAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
