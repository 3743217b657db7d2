/*
 * Feeds a ListView from a list of FiltrateBean, one plain TextView per entry labelled with the
 * entry's type name; rows are built in code, not inflated.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellaza.ole.supermarket.model.FiltrateBean;

import java.util.List;

/**
 * Rows of the filter popup (FlowPopWindow): one row per filter group, showing the group's name.
 */
public class FlowPopListViewAdapter extends BaseAdapter {

    private Context context;
    private List<FiltrateBean> list;

    public FlowPopListViewAdapter(Context context, List<FiltrateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view does not go on to call getItem or
        // getView against it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled row is reused only if it is a TextView; otherwise a new one is styled once
        // here, and later binds just change its text.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 12 dp is converted to pixels with the screen density, e.g. 36 px at a density of 3,
            // and used on all four sides.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(list.get(position).getTypeName());
        return textView;
    }
}
