/*
 * Renders a fixed-ratio advert image as the delegate for view type MARKET_ADVER_TWO_ID within a
 * list of NewFloorItem entries. Binding reads the item's TemplateBean and its image bean, sizes
 * the image from the device width, sets a click that opens the bean's OleLinkToBean link, and
 * loads the URL with Glide. Unlike MarketAdverAdapter, the image bean may be null here, and both
 * the click and the load check for that case.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

public class MarketAdverTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * Type number this adapter answers to in isForViewType.
     */
    public static int MARKET_ADVER_TWO_ID = 20;
    public MarketAdverTwoAdapter(Context context){
        this.mContext=context;
    }

    @Override
    public boolean isForViewType(int type) {
        return MARKET_ADVER_TWO_ID == type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View layout= LayoutInflater.from(mContext).inflate(R.layout.market_adver_imager_layout,null);
        AdverViewHolder holder=new AdverViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final AdverViewHolder adverViewHolder=(AdverViewHolder)holder;
        final MarketIndexDataResopnse.TemplateBean templateBean=(MarketIndexDataResopnse.TemplateBean)item.getData();
        final MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean=templateBean.getData().getPanicBugImg();
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)adverViewHolder.im_adver.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a device 1080 px wide gives
        // 1080*177/750 = 254 px tall.
        layoutParams.height = BaseApplication.getDeviceWidth()*(177)/750;
        // This is 710/750 of the width, leaving 20 units of 750 on each side; a width of 1080
        // gives 1022 px.
        layoutParams.width =BaseApplication.getDeviceWidth()*(750-20-20)/750;
        adverViewHolder.im_adver.setLayoutParams(layoutParams);

        adverViewHolder.im_adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengEventUtils.capsuleAdvertising();
                // The bean is captured at bind time, so when it is null the click ends right after
                // the event is logged.
                OleLinkToBean oleLinkToBean=panicBugImageBean==null?null:panicBugImageBean.getLinkTo();
                if(oleLinkToBean==null){
                    return;
                }
                OleLinkToBean.convertToLinkToBean(oleLinkToBean).LinkToActivity(mContext,false);
            }
        });
        // When the bean is missing or its URL is empty, the view is cleared instead.
        if(panicBugImageBean!=null && !TextUtils.isEmpty(panicBugImageBean.getImgUrl())){
            Glide.with(mContext).load(panicBugImageBean.getImgUrl()).into(adverViewHolder.im_adver);
        }else{
            // Needed because holders are reused, so an earlier item's image would otherwise stay
            // shown.
            Glide.with(mContext).load((String) null).into(adverViewHolder.im_adver);
        }
    }

    public static class AdverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_adver)
        ImageView im_adver;
        public AdverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
