/*
 * Feeds a ListView of article rows from a list of ArticleItemBean. getView reuses a row view and
 * its cached ViewHolder, writes the item's image, names and page-view counts into it, and switches
 * header, divider and end-marker visibility by position and by flags. The isFromHome flag is fixed
 * at construction and hides the header and bottom line on every row.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.ArticleItemBean;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class ZzListAdapter extends BaseAdapter {


    private Context context;
    private List<ArticleItemBean> datas;
    /**
     * Only the three-argument constructor sets this, and it never changes afterwards, so recycled
     * rows never need the line and header restored.
     */
    private boolean isFromHome=false;

    public ZzListAdapter(Context context, List<ArticleItemBean> result) {
        this.context=context;
        this.datas=result;
    }
    public ZzListAdapter(Context context, List<ArticleItemBean> result,boolean isFromHome) {
        this.context=context;
        this.datas=result;
        this.isFromHome=isFromHome;

    }
    @Override
    public int getCount() {
        // A null list shows an empty list instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a row only while the list order
        // is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder contentHolder = null;
        // A new row is inflated only when nothing can be recycled; its ViewHolder is stored as the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zz_list_item_layout, null);
            contentHolder = new ViewHolder(convertView);
            convertView.setTag(contentHolder);
        } else {
            contentHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first row shows the header, and this is set on every call because a recycled
        // row may have been row 0 before.
        contentHolder.header_view.setVisibility(i==0?View.VISIBLE:View.GONE);

        Glide.with(context).load(datas.get(i).getMain_image())
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransformation(context,DisplayUtil.dip2px(context,7.0F))})
                .into(contentHolder.special_list_item_img);

        // The icon is the same fixed resource for every row, not taken from the item.
        contentHolder.special_list_item_img_icon.setImageResource(R.mipmap.icn_shbf);
        // Null or empty names are written as "" so a recycled row does not keep the previous
        // item's text.
        if (StringUtils.isNullOrEmpty(datas.get(i).getSecondary_name())){
            contentHolder.special_list_item_desc_txt.setText("");
        }else {
            contentHolder.special_list_item_desc_txt.setText(""+datas.get(i).getSecondary_name());
        }
        if (StringUtils.isNullOrEmpty(datas.get(i).getName())){
            contentHolder.special_list_item_title_txt.setText("");
        }else {
            contentHolder.special_list_item_title_txt.setText(datas.get(i).getName());
        }
        contentHolder.special_list_item_read_txt.setText(datas.get(i).getPage_view()+"人已阅读");
        contentHolder.special_list_item_collection_txt.setText(datas.get(i).getPage_view()+"");
        // Counts above 9999 are shown in units of ten thousand: 12345 is divided by 10000.0
        // (1.2345) with 2 passed as the scale to Arith.div, then "W人已阅读" is appended; 9999 and
        // below show the raw count.
        if (datas.get(i).getPage_view() > 9999){
            contentHolder.special_list_item_read_txt.setText(Arith.div(datas.get(i).getPage_view(),10000.0,2)+"W人已阅读");
        }else{
            contentHolder.special_list_item_read_txt.setText(datas.get(i).getPage_view()+"人已阅读");
        }

        // Runs after the position rule, so on the home list the header stays hidden even on row 0.
        if (isFromHome){
            contentHolder.special_list_item_bottom_line.setVisibility(View.GONE);
            contentHolder.header_view.setVisibility(View.GONE);
        }
        // Exactly one of the end image and the divider line is shown per row, chosen by the item's
        // own flag.
        if(datas.get(i).isShowEnd()){
            contentHolder.end.setVisibility(View.VISIBLE);
            contentHolder.view_line.setVisibility(View.GONE);
        }else{
            contentHolder.end.setVisibility(View.GONE);
            contentHolder.view_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView special_list_item_img;
        private ImageView special_list_item_img_icon;
        private ImageView end;
        private TextView special_list_item_title_txt;
        private TextView special_list_item_desc_txt;
        private TextView special_list_item_collection_txt;
        private TextView special_list_item_read_txt;
        private View special_list_item_bottom_line;
        private View header_view;
        private View view_line;

        public ViewHolder(View convertView) {
            end = (ImageView) convertView.findViewById(R.id.end);
            special_list_item_img = (ImageView) convertView.findViewById(R.id.special_list_item_img);
            special_list_item_img_icon = (ImageView) convertView.findViewById(R.id.special_list_item_img_icon);
            special_list_item_title_txt = (TextView) convertView.findViewById(R.id.special_list_item_title_txt);
            special_list_item_desc_txt = (TextView) convertView.findViewById(R.id.special_list_item_desc_txt);
            special_list_item_collection_txt = (TextView) convertView.findViewById(R.id.special_list_item_collection_txt);
            special_list_item_read_txt = (TextView) convertView.findViewById(R.id.special_list_item_read_txt);
            special_list_item_bottom_line=convertView.findViewById(R.id.special_list_item_bottom_line);
            header_view=convertView.findViewById(R.id.head_view);
            view_line=convertView.findViewById(R.id.view_line);
        }
    }

}
