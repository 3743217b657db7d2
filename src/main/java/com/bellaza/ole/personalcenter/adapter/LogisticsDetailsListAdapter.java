/*
 * Shows shipment route steps in a RecyclerView, one row per RouteInfoBean, with its remark as the
 * station text and its accept time as the date text. Rows read from the list given to the
 * constructor. setAllItem refills that same list and then redraws every row.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.SfRouteBean;

import java.util.List;

public class LogisticsDetailsListAdapter extends RecyclerView.Adapter<LogisticsDetailsListAdapter.LogisticsDetailsViewHolder> {

    /**
     * setAllItem clears and refills this same object rather than replacing it, so the caller's
     * list changes too.
     */
    private List<SfRouteBean.RETURNDATABean.RouteInfoBean> tracesList;

    public LogisticsDetailsListAdapter(List<SfRouteBean.RETURNDATABean.RouteInfoBean> tracesList) {
        this.tracesList = tracesList;
    }

    public void setAllItem(List tracesList) {
        // A null argument leaves the current rows untouched, while an empty list clears them all.
        if (tracesList == null) {
            return;
        }
        this.tracesList.clear();
        this.tracesList.addAll(tracesList);
        this.notifyDataSetChanged();

    }

    @Override
    public LogisticsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_details, parent, false);
        return new LogisticsDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsDetailsViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes the list as it stood at
        // the last notify.
        SfRouteBean.RETURNDATABean.RouteInfoBean routeInfoBean = tracesList.get(position);
        holder.station.setText(routeInfoBean.getRemark());
        holder.dataTime.setText(routeInfoBean.getAccept_time());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView binds nothing instead of calling get
        // on null.
        return tracesList == null ? 0 : tracesList.size();
    }

    public static class LogisticsDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView station;
        private TextView dataTime;

        /**
         * Both TextViews are looked up once per inflated row and reused each time the holder is
         * rebound.
         */
        public LogisticsDetailsViewHolder(View view) {
            super(view);
            station = (TextView) view.findViewById(R.id.item_logistics_station);
            dataTime = (TextView) view.findViewById(R.id.item_logistics_datetime);
        }
    }
}
