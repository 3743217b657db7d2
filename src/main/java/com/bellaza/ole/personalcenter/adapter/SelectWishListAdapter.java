/*
 * Binds wish list beans into the wish list row layout, showing only the name and a check box and
 * hiding the images, product strip and count views. The single choice lives in selectedPosition:
 * each click toggles it and calls notifyDataSetChanged, so every visible row rebinds its box from
 * it, and the dialog reads the outcome through getSelectBean and getSelectCount.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.MyAllWishListResponse;

import java.util.List;

/**
 * The wish lists offered in the "move to wish list" dialog: one row per wish list with a check box;
 * one row at a time is selected, and tapping the selected row clears it.
 */
public class SelectWishListAdapter extends RecyclerView.Adapter<SelectWishListAdapter.ViewHolder> {

    private Context context;
    private List<MyAllWishListResponse.MyAllWishBean> dataList;
    /**
     * Index of the chosen row, or -1 when none is chosen.
     */
    private int selectedPosition = -1;

    public SelectWishListAdapter(Context context, List<MyAllWishListResponse.MyAllWishBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wish_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyAllWishListResponse.MyAllWishBean bean = dataList.get(position);
        holder.txName.setText(bean.getName());
        holder.select.setVisibility(View.VISIBLE);
        // The checked state comes from selectedPosition, never from the box itself, so a recycled
        // row cannot keep a stale tick.
        holder.select.setChecked(position == selectedPosition);
        holder.imagesLayout.setVisibility(View.GONE);
        holder.productList.setVisibility(View.GONE);
        holder.txNum.setVisibility(View.GONE);
        final int clickedPosition = position;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 chosen, tapping row 4 sets 4 and the full rebind unticks row
                // 2; tapping row 2 instead sets -1.
                selectedPosition = selectedPosition == clickedPosition ? -1 : clickedPosition;
                notifyDataSetChanged();
            }
        };
        holder.itemView.setOnClickListener(listener);
        // The check box gets the same listener, since it takes its own clicks and would otherwise
        // toggle apart from selectedPosition.
        holder.select.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /** The selected wish list, or an empty one (no id) when none is selected. */
    public MyAllWishListResponse.MyAllWishBean getSelectBean() {
        // Covers no list, no choice, and an index left past the end after the list shrank.
        if (dataList == null || selectedPosition < 0 || selectedPosition >= dataList.size()) {
            return new MyAllWishListResponse.MyAllWishBean();
        }
        return dataList.get(selectedPosition);
    }

    /** How many wish lists are selected (0 or 1). */
    public int getSelectCount() {
        return selectedPosition < 0 ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txName;
        TextView txNum;
        CheckBox select;
        View imagesLayout;
        View productList;

        ViewHolder(View itemView) {
            super(itemView);
            txName = (TextView) itemView.findViewById(R.id.tx_name);
            txNum = (TextView) itemView.findViewById(R.id.tx_num);
            select = (CheckBox) itemView.findViewById(R.id.select);
            imagesLayout = itemView.findViewById(R.id.ll_images);
            productList = itemView.findViewById(R.id.rl_wish_product);
        }
    }
}
