/*
 * Builds and fills one banner page for an information item: createView inflates the page layout
 * and keeps its title, count, cover and icon views in fields, and onBind later writes one item's
 * title, browse count and two Glide-loaded images into them. Because onBind reads those fields,
 * createView must run first on the same instance.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.utils.glide.RoundedCornersTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import me.codeboy.android.aligntextview.AlignTextView;

public class ViewPagerHolder implements MZViewHolder<ListResult.RETURNDATABean.InformationBean> {
    /**
     * Set once by createView and reused by every onBind call on this holder, so each holder serves
     * a single inflated page.
     */
    private TextView magazine_item_count_txt;
    private ImageView magazine_item_img;
    private ImageView iconImage;
    private AlignTextView magazine_item_desc_txt;

    @Override
    public View createView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.zz_item,null);
        magazine_item_count_txt= (TextView) view.findViewById(R.id.magazine_item_count_txt);
        magazine_item_img= (ImageView) view.findViewById(R.id.magazine_item_img);
        iconImage = (ImageView) view.findViewById(R.id.special_list_item_img_icon);
        magazine_item_desc_txt= (AlignTextView) view.findViewById(R.id.magazine_item_desc_txt);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ListResult.RETURNDATABean.InformationBean data) {
        // 数据绑定
        magazine_item_desc_txt.setText(data.getTitle());
        // The count is joined to fixed text: a count of 25 shows "25 人已阅".
        magazine_item_count_txt.setText(data.getBrowseCount()+" 人已阅");
        Glide.with(context).load(data.getCoverImg())
                .centerCrop()
                .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context,DisplayUtil.dip2px(context,7.0F), 0, RoundedCornersTransformation.CornerType.TOP))
                .into(magazine_item_img);
        Glide.with(context).load(data.getIconUrl())
                .centerCrop()
                .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context,10, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(iconImage);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the item's icon URL
        // is null or empty.
        if (StringUtils.isNullOrEmpty(data.getIconUrl())){
            iconImage.setVisibility(View.INVISIBLE);
        }else{
            iconImage.setVisibility(View.VISIBLE);
        }
    }
}
