/*
 * Pages through a list of image beans, inflating one picture view per page and loading its URL
 * with Glide. When an image finishes loading, its intrinsic width and height are written back into
 * the same ImageBean the caller passed in, so the caller's list also records image sizes. Tapping
 * any page rebuilds the full list as image items and opens the preview screen at that page.
 */
package com.bellaza.ole.home.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.home.model.ImageBean;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PictureAdpter extends PagerAdapter {

    private List<ImageBean> pictures;//图片链接

    private Activity      context;

    public PictureAdpter(List<ImageBean> pictures, Activity context) {
        this.pictures = pictures;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Positions past the end of the list, and entries with no URL, produce no page, so nothing
        // is added to the container for them.
        if (pictures == null || position >= pictures.size()) return null;
        String imgUrl = pictures.get(position).getImageUrl();
        if (imgUrl == null) {
            return null;
        }
        View itemView = View.inflate(context, R.layout.picture_item_layout, null);

        final ImageView itemIv = (ImageView) itemView.findViewById(R.id.picture_iv);

        // 加载完成后记录图片原始宽高
        Glide.with(context).load(imgUrl).into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The size is stored on the bean at the position captured when the page was
                // created, and only once the drawable is ready.
                pictures.get(position).setHeight(resource.getIntrinsicHeight());
                pictures.get(position).setWidth(resource.getIntrinsicWidth());
                // The image is set as the view's background, not its source.
                itemIv.setBackground(resource);
            }
        });
        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageItem>  imageItems = new ArrayList<>();
                // Every bean is copied into the preview list, not only the tapped one, so the
                // preview can move through all of them starting at position.
                for (ImageBean imgurls : pictures) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imgurls.getImageUrl();
                    imageItems.add(imageItem);
                }
                NoTitlePicPreviewActivity.instance(context, imageItems,position,false, true, false);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view given as the page object is removed; a null object, such as one returned
        // for a missing URL, removes nothing.
        if (object != null) {
            int childNum = container.getChildCount();
            for (int i = 0; i < childNum; i++) {
                View child = container.getChildAt(i);
                if (child == object) {

                    container.removeView(child);
                    break;
                }
            }
        }
    }
}
