/*
 * Backs a list view with HWBean.RETURNDATABean rows. Each row shows an image (with capture01 as
 * the placeholder), the para text as the title, the time and the discount. The view_title header
 * is visible only on the first row, and only when the adapter was not built for the home page. Row
 * views are reused through a ViewHolder kept in the view's tag. The category logo is fetched as a
 * bitmap, and the holder records the URL it last asked for, so a bitmap that arrives after the row
 * was reused for another item is dropped. When a logo is shown, its view is sized from the device
 * width in the same 750-unit proportions used elsewhere in the home screen.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.HWBean;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

public class HWAdapter extends BaseAdapter {
    private Context context;
    private List<HWBean.RETURNDATABean> dataList;
    /**
     * Only hides the first-row header; the two-argument constructor leaves it false.
     */
    private boolean isFromHome = false;

    public HWAdapter(Context _context, List<HWBean.RETURNDATABean> _dataList) {
        this.context = _context;
        this.dataList = _dataList;
    }

    public HWAdapter(Context _context, List<HWBean.RETURNDATABean> _dataList,boolean _isFromHome) {
        this.context = _context;
        this.dataList = _dataList;
        this.isFromHome = _isFromHome;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws if dataList is null, while getCount reports 0 in that case.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse; otherwise the holder saved in
        // the tag is taken back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_market_hw, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header is visible only at position 0 and only when isFromHome is false.
        viewHolder.view_title.setVisibility((i==0)&&(!isFromHome)?View.VISIBLE:View.GONE);
        LoadImageUtil.getInstance().loadImage(viewHolder.img, dataList.get(i).getImgUrl(), R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);

        viewHolder.title.setText(dataList.get(i).getPara());
        viewHolder.Time.setText(dataList.get(i).getTime());
        viewHolder.zk.setText(dataList.get(i).getDiscount());
        final String logoUrl = dataList.get(i).getCategoryImgUrl();
        // Recorded before the request starts, so a slower earlier request for this reused row can
        // tell it is out of date.
        viewHolder.logoUrl = logoUrl;
        Glide.with(context).load(logoUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Skips the bitmap if the row has since been bound to a different logo URL.
                if (!TextUtils.equals(logoUrl, viewHolder.logoUrl)) {
                    return;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.im_logo.getLayoutParams();
                // For example, on a 1080 px wide device the logo becomes 1080 * 136 / 750 = 195 px
                // wide and 1080 * 126 / 750 = 181 px high (integer division).
                params.width = BaseApplication.getDeviceWidth() * 136 / 750;
                params.height = BaseApplication.getDeviceWidth() * 126 / 750;
                viewHolder.im_logo.setLayoutParams(params);
                viewHolder.im_logo.setImageBitmap(resource);
                // After showing the bitmap directly, the same URL is loaded once more straight
                // into im_logo.
                Glide.with(context).load(logoUrl).asBitmap().into(viewHolder.im_logo);
            }
        });
        return convertView;
    }


    private static class ViewHolder {
        private ImageView img;
        private ImageView im_logo;
        private TextView title;
        private TextView Time;
        private TextView zk;
        private View view_title;
        private String logoUrl;

        public ViewHolder(View view) {
            this.img = (ImageView) view.findViewById(R.id.image);
            this.im_logo = (ImageView) view.findViewById(R.id.im_logo);
            this.title = (TextView) view.findViewById(R.id.title);
            // Time holds the view whose id is content.
            this.Time = (TextView) view.findViewById(R.id.content);
            this.zk = (TextView) view.findViewById(R.id.zk);
            this.view_title = view.findViewById(R.id.view_title);
        }
    }
}
