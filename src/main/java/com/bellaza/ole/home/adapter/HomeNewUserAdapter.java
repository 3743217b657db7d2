/*
 * Shows one advert image as a delegate for view type 49 in the home page list. onBindViewHolder
 * takes the image URL from the item's template data, sizes the image from the device width, and
 * loads the URL into it with Glide.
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

public class HomeNewUserAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeNewUserAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.home_adver_imager_layout, null);
        AdverViewHolder viewHolder = new AdverViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem mDatas) {
        final AdverViewHolder viewHolder = (AdverViewHolder) holder;
        // Raw cast: the item's data must be a NewHomePageDataResopnse.TemplateBean whose inner
        // data is present, or reading the URL throws.
        NewHomePageDataResopnse.TemplateBean<NewHomePageDataResopnse.TemplateResopnseDataBean> data = (NewHomePageDataResopnse.TemplateBean) mDatas.getData();
        final String imgUrl = data.getData().getImgUrl();
        // The cast requires im_adver's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) viewHolder.im_adver.getLayoutParams();
        // Fractions of a 750-wide design. At width 1080, the image is 1080*710/750 = 1022 wide by
        // 1080*207/750 = 298 high, with a top margin of 1080*20/750 = 28, all after integer
        // division.
        imgParams.height = BaseApplication.getDeviceWidth() * 207/750;
        imgParams.width = BaseApplication.getDeviceWidth() * 710/ 750;
        imgParams.topMargin= BaseApplication.getDeviceWidth() * 20/ 750;
        viewHolder.im_adver.setLayoutParams(imgParams);
        Glide.with(mContext).load(imgUrl).into(viewHolder.im_adver);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // 49 is the only view type this delegate claims.
        return 49 == viewType;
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
