/*
 * Shows a logistics trace as one row per OleLogisticsTraceBean. Status, station text and trace
 * time are each hidden when empty. Date and time are always shown, with an empty string as the
 * fallback. The adapter works directly on the list it is given: setAllItem clears it and refills
 * it in place, then refreshes all rows.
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

public class NewLogisticsDetailsListAdapter extends RecyclerView.Adapter<NewLogisticsDetailsListAdapter.LogisticsDetailsViewHolder> {

    /**
     * Stored by reference from the constructor, so the caller and the adapter share one list.
     * setAllItem clears it, so it must not be null when that is called.
     */
    private List<OleLogisticsTraceBean> tracesList;

    public NewLogisticsDetailsListAdapter(List<OleLogisticsTraceBean> tracesList) {
        this.tracesList = tracesList;
    }

    /**
     * A null argument is ignored and the current rows stay unchanged.
     */
    public void setAllItem(List list) {
        if (list == null) {
            return;
        }
        tracesList.clear();
        tracesList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LogisticsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_logistics_details, parent, false);
        return new LogisticsDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsDetailsViewHolder holder, int position) {
        OleLogisticsTraceBean oleLogisticsTraceBean = tracesList.get(position);
        // Each optional field sets VISIBLE as well as GONE, because a reused holder could still
        // have the view hidden from an earlier empty entry.
        if(TextUtils.isEmpty(oleLogisticsTraceBean.getStatus())){
            holder.tvStatus.setVisibility(View.GONE);
        }else{
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(oleLogisticsTraceBean.getStatus());
        }

        if(TextUtils.isEmpty(oleLogisticsTraceBean.getContext())){
            holder.station.setVisibility(View.GONE);
        }else{
            holder.station.setVisibility(View.VISIBLE);
            holder.station.setText(oleLogisticsTraceBean.getContext());
        }

        if(TextUtils.isEmpty(oleLogisticsTraceBean.getTrace_time())){
            holder.dataTime.setVisibility(View.GONE);
        }else{
            holder.dataTime.setVisibility(View.VISIBLE);
            holder.dataTime.setText(oleLogisticsTraceBean.getTrace_time());
        }
        // Date and time are never hidden. A null or empty value becomes an empty string, so the
        // row keeps its layout.
        holder.tvDate.setText(TextUtils.isEmpty(oleLogisticsTraceBean.getDate()) ? "" : oleLogisticsTraceBean.getDate());
        holder.tvTime.setText(TextUtils.isEmpty(oleLogisticsTraceBean.getTime()) ? "" : oleLogisticsTraceBean.getTime());

    }

    @Override
    public int getItemCount() {
        return tracesList == null ? 0 : tracesList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. They only cache the five text views
     * found once at creation.
     */
    public static class LogisticsDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView station;//站点
        private TextView dataTime;//日期
        private TextView tvStatus;//物流状态
        private TextView tvDate;//日期
        private TextView tvTime;//时间

        public LogisticsDetailsViewHolder(View itemView) {
            super(itemView);
            station = itemView.findViewById(R.id.item_logistics_station);
            dataTime = itemView.findViewById(R.id.item_logistics_datetime);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
