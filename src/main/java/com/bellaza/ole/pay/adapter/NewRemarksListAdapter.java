/*
 * Adapts a list of after-sale reason objects to Android's built-in single-line row, showing each
 * item's reason text. A null list yields zero rows. When the list view passes back a row it is
 * reused, so only its text is reset each time.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellaza.ole.merchant.model.AfterSaleReasonInfo;

import java.util.List;

/**
 * The ready-made order remarks (reasons) the user can tap to add to the remark text: one line of
 * text per reason.
 */
public class NewRemarksListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AfterSaleReasonInfo> dataList;

    public NewRemarksListAdapter(Context context, List<AfterSaleReasonInfo> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with its reason if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(dataList.get(position).getReason());
        return convertView;
    }
}
