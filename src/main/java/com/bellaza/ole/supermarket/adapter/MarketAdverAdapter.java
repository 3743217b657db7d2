/*
 * Renders a single full-width advert image as one view type among delegate adapters that share a
 * list of NewFloorItem entries. isForViewType claims the type equal to MARKET_ADVER_ID, and
 * onCreateViewHolder inflates the image layout. onBindViewHolder unpacks the item's TemplateBean,
 * sizes the image, wires its click to the bean's link and loads the image URL with Glide.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

public class MarketAdverAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * Not final, so any code can change which type this adapter claims; isForViewType reads it on
     * each call.
     */
    public static int MARKET_ADVER_ID = 1;
    public MarketAdverAdapter(Context context){
        this.mContext=context;
    }

    @Override
    public boolean isForViewType(int type) {
        return MARKET_ADVER_ID == type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with no parent, so the root view gets no layout params from its XML size
        // attributes.
        View layout= LayoutInflater.from(mContext).inflate(R.layout.market_adver_imager_layout,null);
        AdverViewHolder holder=new AdverViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final AdverViewHolder adverViewHolder=(AdverViewHolder)holder;
        final MarketIndexDataResopnse.TemplateBean templateBean=(MarketIndexDataResopnse.TemplateBean)item.getData();
        MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean=templateBean.getData().getPanicBugImg();
        // The cast holds only while im_adver sits directly inside a LinearLayout in that layout.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)adverViewHolder.im_adver.getLayoutParams();
        String str=panicBugImageBean.getImgUrl();
        // With no '*' in the URL, indexOf gives -1 and the substring is the whole URL; for
        // "x.jpg*300" it is "300".
        int start=str.indexOf("*");
        int end=str.length();
        String newStr=str.substring(start+1,end);
        // Throws NumberFormatException unless that tail is a whole number; that is caught, so
        // binding does not need the URL to end that way.
        try {
            Integer.parseInt(newStr);
        } catch (NumberFormatException e) {
            // the parsed value is not used
        }
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // Device width less 20 dp in pixels: at density 3.0 and width 1080, this gives 1080 - 60 =
        // 1020.
        layoutParams.width=BaseApplication.getDeviceWidth()-(int)(BaseApplication.getInstance().getResources().getDisplayMetrics().density*20.0);
        adverViewHolder.im_adver.setLayoutParams(layoutParams);
        adverViewHolder.im_adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengEventUtils.capsuleAdvertising();
                NewOleLinkToBean newOleLinkToBean=templateBean.getData().getNewLinkTo();
                // An item without a link still logs the click event but opens nothing.
                if(newOleLinkToBean==null){
                    return;
                }
                NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean).LinkToActivity(mContext,false);
            }
        });
        Glide.with(mContext).load(panicBugImageBean.getImgUrl()).into(adverViewHolder.im_adver);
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
