/*
 * Backs a RecyclerView from an untyped List, which may hold PointDetail or other objects. The
 * context inflates rows and resolves the amount colour. setData swaps in a new list and redraws
 * all rows. getItemCount treats a null list as empty, so the adapter works before any data
 * arrives.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.wallet.modle.PointDetail;

import java.util.List;

/**
 * Rows of the points-earning list, in the point-detail row layout. A row whose item is a
 * PointDetail shows its type, time and signed amount; any other item leaves the row blank.
 */
public class IntegralMakeListAdapter extends RecyclerView.Adapter<IntegralMakeListAdapter.ViewHolder> {
    private Context context;
    /**
     * Raw List held by reference; the caller's list object itself is kept, not a copy.
     */
    private List dataList;

    public IntegralMakeListAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setData(List dataList) {
        this.dataList = dataList;
        // Rebinds every row, with no per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_integral_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position stays within 0..size-1 because getItemCount reports the list's size.
        Object item = dataList.get(position);
        if (item instanceof PointDetail) {
            PointDetail pointDetail = (PointDetail) item;
            // The "" concatenation makes a null type or time show as "null".
            holder.tvTransactionType.setText(pointDetail.getTransaction_type_str() + "");
            holder.tvTransactionTime.setText(pointDetail.getTransaction_time() + "");
            holder.tvIntegralAmount.setTextColor(context.getResources().getColor(R.color.c_ab6e1f));
            // The direction is followed directly by the points; with a String direction "-" and
            // points 20 the row reads "-20".
            holder.tvIntegralAmount.setText(pointDetail.getDirection() + pointDetail.getPoints());
        } else {
            // Clears every field so a reused holder does not keep the previous row's text.
            holder.tvTransactionType.setText("");
            holder.tvTransactionTime.setText("");
            holder.tvIntegralAmount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Null list gives zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTransactionType;
        TextView tvTransactionTime;
        TextView tvIntegralAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTransactionType = (TextView) itemView.findViewById(R.id.tv_transaction_type);
            tvTransactionTime = (TextView) itemView.findViewById(R.id.tv_transaction_time);
            tvIntegralAmount = (TextView) itemView.findViewById(R.id.tv_integral_amount);
        }
    }
}
