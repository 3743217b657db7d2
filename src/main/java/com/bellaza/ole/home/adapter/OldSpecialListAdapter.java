/*
 * Fills a ListView of information articles. Each row shows a rounded cover image, an optional icon
 * sized to its own bitmap, a bold title, a description, and browse and favorite counts. getView
 * reuses rows through a ViewHolder stored as the view's tag. The holder also keeps the pending
 * icon request, so a reused row can cancel it before starting a new one. The isFromHome flag is
 * fixed at construction and hides the bottom line and header on every row.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.R;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class OldSpecialListAdapter extends BaseAdapter {
    private Context context;
    private List<ListResult.RETURNDATABean.InformationBean> datas;
    /**
     * Only the three-argument constructor sets this; the two-argument one leaves it false.
     */
    private boolean isFromHome = false;

    public OldSpecialListAdapter(Context context, List<ListResult.RETURNDATABean.InformationBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public OldSpecialListAdapter(Context context, List<ListResult.RETURNDATABean.InformationBean> datas,boolean isFromHome) {
        this.context = context;
        this.datas = datas;
        this.isFromHome=isFromHome;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem's null branch covers the
        // same case.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not follow its item if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // The holder is stored as the tag so later binds of this view skip the id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.special_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The cover is cropped to fill, then rounded with a 7 dp radius converted to pixels.
        // Loading into the ImageView lets Glide replace an earlier request on a reused row.
        Glide.with(context)
                .load(datas.get(position).getCoverImg())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 7)))
                .into(viewHolder.special_list_item_img);


        // A reused row may still have an icon request from its previous item. Clearing the saved
        // target cancels it, so its callback cannot resize this row's icon. Clearing the ImageView
        // drops the second load that callback may already have started.
        if (viewHolder.iconTarget != null) {
            Glide.clear(viewHolder.iconTarget);
            viewHolder.iconTarget = null;
        }
        Glide.clear(viewHolder.special_list_item_img_icon);

        if (TextUtils.isEmpty(datas.get(position).getIconUrl())) {
            viewHolder.special_list_item_img_icon.setVisibility(View.GONE);
        } else {
            viewHolder.special_list_item_img_icon.setVisibility(View.VISIBLE);

            /**
             *  进行logo转化处理
             */
            {
                final ViewHolder finalViewHolder = viewHolder;
                final String iconUrl = datas.get(position).getIconUrl();
                // The icon is loaded twice. The first load goes into a plain target only to learn
                // the bitmap's pixel size; the second goes straight into the ImageView once that
                // size is set.
                finalViewHolder.iconTarget = Glide.with(context).load(iconUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        final int heightOfBitmap = bitmap.getHeight();

                        final int widthOfBitmap = bitmap.getWidth();

                        // The cast requires the icon's parent to be a RelativeLayout. The view
                        // takes the raw bitmap pixels with no density scaling: a 60 by 30 pixel
                        // bitmap gives width 60 and height 30.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) finalViewHolder.special_list_item_img_icon.getLayoutParams();
                        params.height = heightOfBitmap;
                        params.width = widthOfBitmap;
                        finalViewHolder.special_list_item_img_icon.setLayoutParams(params);
                        Glide.with(context).load(iconUrl).asBitmap().into(finalViewHolder.special_list_item_img_icon);

                    }
                });
            }


        }



        if (StringUtils.isNullOrEmpty(datas.get(position).getDescriptions())) {
            viewHolder.special_list_item_desc_txt.setText("");
        } else {
            viewHolder.special_list_item_desc_txt.setText("" + datas.get(position).getDescriptions());
        }

        viewHolder.special_list_item_title_txt.getPaint().setFakeBoldText(true);

        if (StringUtils.isNullOrEmpty(datas.get(position).getTitle())) {
            viewHolder.special_list_item_title_txt.setText("");
        } else {
            viewHolder.special_list_item_title_txt.setText((datas.get(position).getTitle()));
        }
        // Counts show as bare numbers, so 12 becomes "12".
        viewHolder.special_list_item_read_txt.setText("" + datas.get(position).getBrowseCount());
        viewHolder.special_list_item_collection_txt.setText("" + datas.get(position).getFavoriteCount());

        // The views are only hidden here and never shown again. That holds because the flag is the
        // same for every row this adapter binds.
        if (isFromHome) {
            viewHolder.special_list_item_bottom_line.setVisibility(View.GONE);
            viewHolder.header_view.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Caches a row's views once per inflated view. iconTarget is the only field that changes
     * between binds.
     */
    private class ViewHolder {
        private ImageView end;
        private ImageView special_list_item_img,special_list_item_img_icon;
        private TextView special_list_item_title_txt;
        private TextView special_list_item_desc_txt;
        private TextView special_list_item_collection_txt;
        private TextView special_list_item_read_txt;
        private View special_list_item_bottom_line,header_view;
        private SimpleTarget<Bitmap> iconTarget;

        public ViewHolder(View convertView) {
            end = (ImageView) convertView.findViewById(R.id.end);
            special_list_item_img = (ImageView) convertView.findViewById(R.id.special_list_item_img);
            special_list_item_img_icon = (ImageView) convertView.findViewById(R.id.special_list_item_img_icon);
            special_list_item_title_txt = (TextView) convertView.findViewById(R.id.special_list_item_title_txt);
            special_list_item_desc_txt = (TextView) convertView.findViewById(R.id.special_list_item_desc_txt);
            special_list_item_collection_txt = (TextView) convertView.findViewById(R.id.special_list_item_collection_txt);
            special_list_item_read_txt = (TextView) convertView.findViewById(R.id.special_list_item_read_txt);
            special_list_item_bottom_line = convertView.findViewById(R.id.special_list_item_bottom_line);
            header_view = convertView.findViewById(R.id.head_view);
        }
    }
}
