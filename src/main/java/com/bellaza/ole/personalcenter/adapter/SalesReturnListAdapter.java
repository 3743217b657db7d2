/*
 * Binds SalesReturnListData items to the platform two-line row with the same alias, state and
 * refund text as the refund tab, and forwards gestures to one listener: a tap asks for the detail,
 * a long press asks for the logistics entry. Neither gesture does anything until
 * setOnRefundClickListener has been called.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.personalcenter.model.SalesReturnListData;

import java.util.List;

/**
 * One row per return orders (return tab); a return waiting for the parcel also offers "fill in logistics": the after-sale number, its state and the refund amount.
 * Tapping a row reports it to the OnRefundClickListener.
 */
public class SalesReturnListAdapter extends RecyclerView.Adapter<SalesReturnListAdapter.ViewHolder> {

    /**
     * Two callbacks on one listener: onDetailClick for taps, onInputWL for long presses; both
     * receive the row's data item.
     */
    public interface OnRefundClickListener {
        void onDetailClick(SalesReturnListData data);

        void onInputWL(SalesReturnListData data);
    }

    private Context context;
    private List<SalesReturnListData> dataList;
    private OnRefundClickListener listener;

    public SalesReturnListAdapter(Context context, List<SalesReturnListData> dataList) {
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
        // Final so both anonymous listeners keep this bind's item after the holder is recycled for
        // another row.
        final SalesReturnListData data = dataList.get(position);
        holder.title.setText("售后单号：" + data.getAliasCode());
        holder.detail.setText(data.getProcessState() + "    退款金额：¥" + data.getTotalRefundPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick(data);
                }
            }
        });
        // A return the customer still has to send back: a long press opens the logistics form.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Set on every row whatever its process state, so any row's long press reaches
                // onInputWL when a listener is set.
                if (listener != null) {
                    listener.onInputWL(data);
                }
                // Returning true consumes the long press even with no listener, so the tap
                // listener does not also fire on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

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
