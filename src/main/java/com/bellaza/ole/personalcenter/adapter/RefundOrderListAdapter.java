/*
 * Binds RefundOrderListData items to the platform two-line row: the first line carries the
 * after-sale alias code, the second the process state and total refund price. A tap hands the
 * bound item to the listener set through setOnRefundClickListener. The list is the caller's own,
 * so the caller changes it and notifies the adapter.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.personalcenter.model.RefundOrderListData;

import java.util.List;

/**
 * One row per refund orders (refund tab): the after-sale number, its state and the refund amount.
 * Tapping a row reports it to the OnRefundClickListener.
 */
public class RefundOrderListAdapter extends RecyclerView.Adapter<RefundOrderListAdapter.ViewHolder> {

    public interface OnRefundClickListener {
        void onDetailClick(RefundOrderListData data);
    }

    private Context context;
    private List<RefundOrderListData> dataList;
    /**
     * Null until set; taps before then do nothing.
     */
    private OnRefundClickListener listener;

    public RefundOrderListAdapter(Context context, List<RefundOrderListData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnRefundClickListener(OnRefundClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below keeps the item of this bind, not a later one, after
        // the holder is recycled.
        final RefundOrderListData data = dataList.get(position);
        holder.title.setText("售后单号：" + data.getAliasCode());
        holder.detail.setText(data.getProcessState() + "    退款金额：¥" + data.getTotalRefundPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so one set after binding still
                // receives taps.
                if (listener != null) {
                    listener.onDetailClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the two text views of the row so binding skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            detail = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
