/*
 * Supplies a ListView-style BaseAdapter with rows built from DataBean items, one item_recyclerview
 * layout per row. getView reuses a recycled row when one is given, keeping its ViewHolder in the
 * view tag so findViewById runs only once per inflated row. It then loads the item's image and
 * fills the name and parp text fields, using the "暂无数据" placeholder where a value is null or
 * empty. Rows whose DataBean is null are returned unchanged from whatever content the recycled
 * view last held.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.DataBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class SYAdapter extends BaseAdapter {
    private List<DataBean> dataList;
    private Context context;
    private boolean isFromHome = false;

    public SYAdapter(Context context, List<DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public SYAdapter(Context context, List<DataBean> dataList, boolean isFromHome) {
        this.context = context;
        this.dataList = dataList;
        this.isFromHome = isFromHome;
    }

    @Override
    public int getCount() {
        // A null list yields an empty adapter. getItem, though, still calls dataList.get and needs
        // a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder rides in the tag,
        // so a reused row skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataBean db = dataList.get(position);
        if (db != null) {

            // Either branch hides the unit name and title layout, so the unit name text set
            // further down stays out of view.
            if ("".equals(db.getUnitName())) {
                holder.tvUnitName.setVisibility(View.GONE);
                holder.titleLayout.setVisibility(View.GONE);
            } else {
                holder.tvUnitName.setVisibility(View.GONE);
                holder.titleLayout.setVisibility(View.GONE);
            }
            // These are forced visible on every bind, because a recycled row may come from any
            // earlier position.
            holder.img.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.Time.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // The capture01 drawable is passed alongside the URL, with center-crop scaling.
            LoadImageUtil.getInstance().loadImage(holder.img, dataList.get(position).getImageUrl(),
                    R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);
            // StringUtils.isNullOrEmpty guards each text, so a null or empty field shows the
            // placeholder instead of a blank.
            holder.title.setText(!StringUtils.isNullOrEmpty(dataList.get(position).getName()) ?
                    dataList.get(position).getName() : "暂无数据");
            holder.Time.setText(!StringUtils.isNullOrEmpty(dataList.get(position).getParp()) ?
                    dataList.get(position).getParp() : "暂无数据");
            holder.tvUnitName.setText(!StringUtils.isNullOrEmpty(dataList.get(position).getUnitName())
                    ? dataList.get(position).getUnitName() : "暂无数据");
        }
        return convertView;
    }

    private static class ViewHolder {


        private ImageView img;
        private TextView title;
        private TextView Time;
        private TextView tvUnitName;

        private LinearLayout titleLayout;
        private RelativeLayout contentLayout;
        private View view_title;

        /**
         * Each lookup assumes item_recyclerview contains these ids with these view types. A
         * mismatched type throws ClassCastException on the first inflation.
         */
        public ViewHolder(View v) {

            img = (ImageView) v.findViewById(R.id.image_sy);
            title = (TextView) v.findViewById(R.id.title);
            Time = (TextView) v.findViewById(R.id.tv_title);
            tvUnitName = (TextView) v.findViewById(R.id.tvUnitName);
            titleLayout = (LinearLayout) v.findViewById(R.id.titles);
            contentLayout = (RelativeLayout) v.findViewById(R.id.content_layout);
            view_title = (View) v.findViewById(R.id.view_title);

        }
    }

}
