/*
 * Feeds a RecyclerView with one center-cropped, rounded image per ActBean in the list. Each bound
 * row gets a height derived from the device width and loads the item's image URL through Glide.
 * Tapping the row opens the item's link target when that link names a page type. ImageOneHolder
 * gets its image_view field from ButterKnife, which fills it through the matching binding class.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class ImageOneAdapter extends RecyclerView.Adapter<ImageOneAdapter.ImageOneHolder> {
    private List<NewHomePageDataResopnse.ActBean> list;
    private Context context;

    public ImageOneAdapter(Context context, List<NewHomePageDataResopnse.ActBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ImageOneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the root's layout attributes from the XML
        // are not applied and the layout manager supplies default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_one, null);
        ImageOneHolder imageOneHolder = new ImageOneHolder(inflate);
        return imageOneHolder;
    }

    @Override
    public void onBindViewHolder(ImageOneHolder holder, int position) {
        // This cast only works if image_view sits directly inside a RelativeLayout in
        // item_image_one.
        RelativeLayout.LayoutParams imgLP = (RelativeLayout.LayoutParams) holder.image_view.getLayoutParams();
        // Keeps a 300:750 height-to-device-width ratio. Multiplying before dividing limits integer
        // truncation: a width of 1080 gives 1080*300/750 = 432 px.
        imgLP.height = BaseApplication.getDeviceWidth() * 300 / 750;
        holder.image_view.setLayoutParams(imgLP);
        final NewHomePageDataResopnse.ActBean actBean = list.get(position);
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.image_view);
        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleLinkToBean linkToBean = actBean.getLinkTo();
                // A tap does nothing when the bean has no link, or when its page type is null or
                // empty.
                if(linkToBean != null && !TextUtils.isEmpty(linkToBean.getPageType())) {
                    OleLinkToBean.convertToLinkToBean(linkToBean);
                    linkToBean.LinkToActivity(context, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty view instead of failing.
        return list == null ? 0 : list.size();
    }

    public class ImageOneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView image_view;
        public ImageOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
