/*
 * Shows a list of OleLogisticsTraceBean entries, one row per bean. Status, context text and trace
 * time are hidden when empty and shown otherwise, while date and time are always shown, blank if
 * missing. setAllItem replaces the content in place and redraws.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.OleLogisticsTraceBean;

import java.util.List;

public class NewAfterSaleLogisticsDetailsListAdapter extends RecyclerView.Adapter<NewAfterSaleLogisticsDetailsListAdapter.LogisticsDetailsViewHolder> {
    /**
     * The constructor keeps the caller's list object, and setAllItem changes it in place, so the
     * caller's list changes too.
     */
    private List<OleLogisticsTraceBean> tracesList;

    public NewAfterSaleLogisticsDetailsListAdapter(List<OleLogisticsTraceBean> tracesList) {
        this.tracesList = tracesList;
    }

    public void setAllItem(List list) {
        // A null argument leaves the current rows untouched.
        if (list == null) {
            return;
        }

        // Clearing and refilling the same list object keeps the stored reference. The raw List
        // parameter means element types are not checked until onBindViewHolder reads each element
        // as an OleLogisticsTraceBean.
        tracesList.clear();
        tracesList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LogisticsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so its layout params come
        // from parent while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_after_sale_logistics_details, parent, false);
        return new LogisticsDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsDetailsViewHolder holder, int position) {
        OleLogisticsTraceBean logisticsTraceBean = tracesList.get(position);

        // Each optional field sets its visibility in both branches, because a recycled holder may
        // still have a view that an earlier row hid.
        if (TextUtils.isEmpty(logisticsTraceBean.getStatus())) {
            holder.tvStatus.setVisibility(View.GONE);
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(logisticsTraceBean.getStatus());
        }

        if (TextUtils.isEmpty(logisticsTraceBean.getContext())) {
            holder.station.setVisibility(View.GONE);
        } else {
            holder.station.setVisibility(View.VISIBLE);
            holder.station.setText(logisticsTraceBean.getContext());
        }

        if (TextUtils.isEmpty(logisticsTraceBean.getTrace_time())) {
            holder.dataTime.setVisibility(View.GONE);
        } else {
            holder.dataTime.setVisibility(View.VISIBLE);
            holder.dataTime.setText(logisticsTraceBean.getTrace_time());
        }

        // The date and time views stay visible; a null or empty value is shown as an empty string.
        holder.tvDate.setText(TextUtils.isEmpty(logisticsTraceBean.getDate())?"":logisticsTraceBean.getDate());
        holder.tvTime.setText(TextUtils.isEmpty(logisticsTraceBean.getTime())?"":logisticsTraceBean.getTime());
    }

    @Override
    public int getItemCount() {
        return tracesList == null ? 0 : tracesList.size();
    }

    public static class LogisticsDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView station;
        private TextView dataTime;
        private TextView tvStatus;
        private TextView tvDate;
        private TextView tvTime;

        /**
         * Views are found once per holder, so binding does not search the row again.
         */
        public LogisticsDetailsViewHolder(View itemView) {
            super(itemView);
            station = (TextView) itemView.findViewById(R.id.item_logistics_station);
            dataTime = (TextView) itemView.findViewById(R.id.item_logistics_datetime);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
