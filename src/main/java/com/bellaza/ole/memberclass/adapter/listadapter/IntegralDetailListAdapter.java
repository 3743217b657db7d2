/*
 * Shows a points history list, one row per entry, with its transaction type text, its time and a
 * signed point amount coloured by direction. setData replaces the list and redraws it. Binding
 * only reads the entry and sets three texts and one colour.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.wallet.modle.PointDetail;

import java.util.List;

public class IntegralDetailListAdapter extends RecyclerView.Adapter<IntegralDetailListAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener<PointDetail> itemClickListener;

    /**
     * Null until set; getItemCount then reports no rows.
     */
    private List<PointDetail> dataList = null;

    public IntegralDetailListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Holds the caller's list itself, so later edits appear after setData or another notify.
     */
    public IntegralDetailListAdapter(Context context, List<PointDetail> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setData(List<PointDetail> dataList) {
        // Passing null shows an empty list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_integral_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointDetail pointDetail = dataList.get(position);
        // Concatenation shows a null value as the text null.
        holder.tvTransactionType.setText(pointDetail.getTransaction_type_str() + "");
        holder.tvTransactionTime.setText(pointDetail.getTransaction_time() + "");
        // Only a direction of exactly + gets the first colour; minus, anything else or null gets
        // the second, and constant-first equals keeps null from throwing.
        if ("+".equals(pointDetail.getDirection())) {
            holder.tvIntegralAmount.setTextColor(context.getResources().getColor(R.color.c_ab6e1f));
        } else {
            holder.tvIntegralAmount.setTextColor(context.getResources().getColor(R.color.c_df4040));
        }
        // The direction is prefixed to the points as text, so direction + with 20 points gives
        // +20, and - gives -20.
        holder.tvIntegralAmount.setText(pointDetail.getDirection() + pointDetail.getPoints());
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (dataList != null) {
            result = dataList.size();
        }
        return result;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_transaction_type)
        TextView tvTransactionType;
        @BindView(R.id.tv_transaction_time)
        TextView tvTransactionTime;
        @BindView(R.id.tv_integral_amount)
        TextView tvIntegralAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
