/*
 * Fills a ListView of information articles. Each row uses the item's horizontal image as a rounded
 * cover and shows an icon sized to its bitmap, a bold title, a description, a read count with a
 * suffix and a favorite count. The header appears only above the first row. Rows are reused
 * through a ViewHolder stored as the view's tag. The holder records the icon URL it was last bound
 * to, and the icon request's callback drops its result when the row has since moved to another
 * URL. The isFromHome flag is fixed at construction and hides the header and bottom line on every
 * row.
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

public class OldZzListAdapter extends BaseAdapter {
    private Context context;
    private List<ListResult.RETURNDATABean.InformationBean> datas;
    /**
     * Set only by the three-argument constructor; it overrides the per-position header choice made
     * in getView.
     */
    private boolean isFromHome=false;

    public OldZzListAdapter(Context context, List<ListResult.RETURNDATABean.InformationBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public OldZzListAdapter(Context context, List<ListResult.RETURNDATABean.InformationBean> datas,boolean isFromHome) {
        this.context = context;
        this.datas = datas;
        this.isFromHome=isFromHome;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView never indexes into it.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across reordering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Views are inflated only when the list has none to reuse; the holder then rides along
            // as the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.zz_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind because rows are reused: a view that showed the header at position 0
        // must hide it at other positions. The isFromHome check further down runs later and
        // overrides this.
        viewHolder.header_view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);


        // The cover is cropped to fill and rounded with a 7 dp radius converted to pixels.
        Glide.with(context)
                .load(datas.get(position).getHorizontalImg())
                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 7)))
                .into(viewHolder.special_list_item_img);


        // Writing the URL into the holder before loading marks which icon this row now expects;
        // the callback compares against it.
        final String iconUrl = datas.get(position).getIconUrl();
        viewHolder.iconUrl = iconUrl;
        // Clears any load already placed into the icon view, including a rounded load that an
        // earlier callback started.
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
                Glide.with(context).load(datas.get(position).getIconUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The row may have been rebound to another item before this bitmap
                        // arrived. If the holder's URL no longer matches, the result is ignored so
                        // it cannot resize the icon for the wrong item. An item with the same icon
                        // URL passes the check and gets the same size.
                        if (!TextUtils.equals(iconUrl, finalViewHolder.iconUrl)) {
                            return;
                        }
                        final int heightOfBitmap = bitmap.getHeight();

                        final int widthOfBitmap = bitmap.getWidth();

                        // The cast requires the icon's parent to be a RelativeLayout. The size is
                        // taken in raw pixels: a 48 by 48 pixel bitmap gives a 48 by 48 view.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) finalViewHolder.special_list_item_img_icon.getLayoutParams();
                        params.height = heightOfBitmap;
                        params.width = widthOfBitmap;
                        finalViewHolder.special_list_item_img_icon.setLayoutParams(params);

                        // The second load reads the URL again through the captured position. It
                        // applies center crop and a 4 dp corner radius, then goes straight into
                        // the ImageView now that its size is set.
                        Glide.with(context)
                                .load(datas.get(position).getIconUrl())
                                .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4)))
                                .into(finalViewHolder.special_list_item_img_icon);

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
            viewHolder.special_list_item_title_txt.setText(datas.get(position).getTitle());
        }

        // The browse count gets a fixed suffix, so 12 becomes "12人已阅读"; the favorite count below
        // stays a bare number.
        viewHolder.special_list_item_read_txt.setText(datas.get(position).getBrowseCount() + "人已阅读");
        viewHolder.special_list_item_collection_txt.setText("" + datas.get(position).getFavoriteCount());

        // Runs after the per-position header choice, so on the home page no row shows the header.
        if (isFromHome) {
            viewHolder.special_list_item_bottom_line.setVisibility(View.GONE);
            viewHolder.header_view.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView end;
        private ImageView special_list_item_img,special_list_item_img_icon;
        private TextView special_list_item_title_txt;
        private TextView special_list_item_desc_txt;
        private TextView special_list_item_collection_txt;
        private TextView special_list_item_read_txt;
        private View special_list_item_bottom_line,header_view;
        /**
         * Icon URL this row was last bound to. The icon callback reads it to tell whether its
         * result still belongs to this row.
         */
        private String iconUrl;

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
