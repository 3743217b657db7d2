/*
 * Renders home floor items of view type 16 as a single advertisement image. Bind sizes the image
 * relative to screen width and loads its URL with Glide. A tap follows the image's link and then
 * records an analytics event. Item data is expected to be a template bean whose data holds the
 * panic-buy image bean.
 */
package com.bellaza.ole.home.adapter;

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
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

public class HomeAdverAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeAdverAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_adver_imager_layout, null);
        return new AdverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        AdverViewHolder viewHolder = (AdverViewHolder) holder;
        NewHomePageDataResopnse.TemplateBean templateBean = (NewHomePageDataResopnse.TemplateBean) item.getData();
        // If the template bean's getData() returns null, this throws NullPointerException; there
        // is no fallback.
        final NewHomePageDataResopnse.PanicBugImageBean imageBean =  templateBean.getData().getPanicBugImg();
        // The cast requires the image's parent in the row layout to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.im_adver.getLayoutParams();
        // Sizes scale from a 750-wide design, multiplying before dividing: on a 1080-pixel screen
        // the height is 1080*177/750 = 254, the width 1022 and the top margin 14.
        lp.height = BaseApplication.getDeviceWidth() * 177 / 750;
        lp.width = BaseApplication.getDeviceWidth() * 710 / 750;
        lp.topMargin = BaseApplication.getDeviceWidth() * 10 / 750;
        viewHolder.im_adver.setLayoutParams(lp);
        viewHolder.im_adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleLinkToBean linkToBean = imageBean.getLinkTo();
                if (linkToBean == null) {
                    return;
                }

                linkToBean = OleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
				// The event is logged only after a link was found and navigation was started.
				UmengEventUtils.suspendedAdvertising();
            }
        });
        Glide.with(mContext).load(imageBean.getImgUrl()).into(viewHolder.im_adver);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return 16 == viewType;
    }


    public static class AdverViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_adver)
        ImageView im_adver;


        public AdverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
