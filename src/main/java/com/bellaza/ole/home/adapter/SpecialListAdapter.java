/*
 * Fills a ListView of feature articles: each row shows a rounded cover image, an optional category
 * badge chosen from a fixed set of tag names, a title, a subtitle, a view count and an optional
 * end marker. Rows are recycled through a view holder kept in the row's tag, so every field that
 * varies is set again on each getView call. A flag given at construction hides the divider and
 * header view in every row when the list is shown on the home page.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.ArticleItemBean;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

/**
 * 专题详情 List Adapter
 *
 */

public class SpecialListAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's life; only the three-argument constructor sets it, so the
     * two-argument form keeps dividers and headers.
     */
    private boolean isFromHome = false;

    private Context context;
    private List<ArticleItemBean> datas;

    public SpecialListAdapter(Context context, List<ArticleItemBean> datas)    {
        this.context  = context;
        this.datas = datas;
    }

    public SpecialListAdapter(Context context, List<ArticleItemBean> datas, boolean isFromHome) {
        this.context = context;
        this.datas = datas;
        this.isFromHome = isFromHome;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list was given; a non-null list is indexed directly, so an
        // out-of-range position throws.
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView only asks for positions below getCount, which is zero for a null list, so datas is
     * non-null whenever getView runs.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored as the tag; a recycled row hands back the
        // holder made when it was first inflated.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(datas.get(position).getMain_image()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context,7)))
                .into(viewHolder.special_list_item_img);


        // An empty tag hides the badge with INVISIBLE, which keeps its space in the layout; each
        // known tag picks its own icon and any unknown tag is hidden the same way.
        if (TextUtils.isEmpty(datas.get(position).getTag())) {
            viewHolder.special_list_item_img_icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.special_list_item_img_icon.setVisibility(View.VISIBLE);

            if ("ABOUT_US".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_about_us);

            } else if ("FESTIVE_FEATURED".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_festive_featured);

            } else if ("PICK_GOOD_THINGS".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_pick_good_things);

            } else if ("BAKING_TEACHING".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_baking_teaching);

            } else if ("BAKERY".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_bakery);
            } else if ("RISE_INSIGHTS".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_rise_insights);
            } else if ("FIND_WINE".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_find_wine);
            } else if ("DISCOVERY".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_discovery);
            } else if ("BUYER_NOTES".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_buyer_notes);
            } else if ("SEASONAL_FRESH".equals(datas.get(position).getTag())) {
                viewHolder.special_list_item_img_icon.setImageResource(R.mipmap.icon_seasonal_fresh);
            } else {
                viewHolder.special_list_item_img_icon.setVisibility(View.INVISIBLE);
            }


        }

        // Null or empty subtitles and titles become an empty string, so a recycled row never shows
        // the previous article's text.
        if (StringUtils.isNullOrEmpty(datas.get(position).getSecondary_name())) {
            viewHolder.special_list_item_desc_txt.setText("");
        } else {
            viewHolder.special_list_item_desc_txt.setText("" + datas.get(position).getSecondary_name());
        }
        // Bold is faked on the paint, thickening the strokes of the current typeface rather than
        // switching to a bold font.
        viewHolder.special_list_item_title_txt.getPaint().setFakeBoldText(true);
        if (StringUtils.isNullOrEmpty(datas.get(position).getName())) {
            viewHolder.special_list_item_title_txt.setText("");
        } else {
            viewHolder.special_list_item_title_txt.setText(datas.get(position).getName());
        }

        // Counts from 10000 up are shown in units of ten thousand through Arith.div with a W
        // suffix, e.g. 25000 is passed as 25000 and 10000.0 with 2 as the last argument; 9999 and
        // below print as plain digits.
        if (datas.get(position).getPage_view() > 9999) {
            viewHolder.special_list_item_read_txt.setText(Arith.div(datas.get(position).getPage_view(), 10000.0, 2) + "W");

        } else {
            viewHolder.special_list_item_read_txt.setText("" + datas.get(position).getPage_view());

        }
        // Nothing resets these views to visible, which matches the flag being constant for the
        // adapter.
        if (isFromHome) {
            viewHolder.special_list_item_bottom_line.setVisibility(View.GONE);
            viewHolder.header_view.setVisibility(View.GONE);
        }


        // Set both ways because rows are recycled and may carry the previous article's state.
        if (datas.get(position).isShowEnd()) {//是否显示THE END图标
            viewHolder.end.setVisibility(View.VISIBLE);
        } else {
            viewHolder.end.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Looked up once per inflated row with findViewById, so getView avoids repeating the searches.
     */
    private class ViewHolder  {

        private ImageView special_list_item_img;
        private ImageView special_list_item_img_icon;
        private TextView special_list_item_title_txt;
        private TextView special_list_item_desc_txt;
        private TextView special_list_item_read_txt;
        private View special_list_item_bottom_line;
        private ImageView end;
        private View header_view;

        public ViewHolder(View view)
        {
            end = (ImageView) view.findViewById(R.id.end);
            special_list_item_img = (ImageView) view.findViewById(R.id.special_list_item_img);
            special_list_item_img_icon = (ImageView) view.findViewById(R.id.special_list_item_img_icon);
            special_list_item_title_txt = (TextView) view.findViewById(R.id.special_list_item_title_txt);
            special_list_item_desc_txt = (TextView) view.findViewById(R.id.special_list_item_desc_txt);
            special_list_item_read_txt = (TextView) view.findViewById(R.id.special_list_item_read_txt);
            special_list_item_bottom_line = (View) view.findViewById(R.id.special_list_item_bottom_line);
            header_view = view.findViewById(R.id.head_view);

        }
    }

}
