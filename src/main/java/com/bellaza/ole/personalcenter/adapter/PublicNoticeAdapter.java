/*
 * Adapts a list of MessageItemData to the platform two-line row layout, keeping the caller's list
 * reference, so edits made through that reference are what later binds read.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellaza.ole.personalcenter.model.MessageItemData;

import java.util.List;

/**
 * Rows of the notice list: title over send time and text. The screen keeps the list and calls
 * notifyDataSetChanged after changing it.
 */
public class PublicNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<MessageItemData> dataList;

    public PublicNoticeAdapter(Context context, List<MessageItemData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks getItem or getView for a row.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public MessageItemData getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; a new one is inflated only when the list has none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        MessageItemData item = dataList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSendTime() + "\n" + item.getContent());
        return convertView;
    }
}
