/*
 * Shows logistics traces as a vertical timeline, one row per ExpressInfoBean with its status,
 * description, and its time split into a month-day and an hour-minute part. Connector lines are
 * hidden at the ends, so the first row has no top line and the last row has no bottom line, and
 * the first row's date gets the darker colour. setAllItem replaces the contents of the list given
 * to the constructor and redraws. Holder fields are filled by ButterKnife.
 */
package com.bellaza.ole.preSale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.preSale.model.ExpressInfoBean;
import com.bellaza.sdk.utils.DateTimeUtil;

import java.util.List;

/**
 * 预售物流信息列表
 */

public class CrvPreSaleLogisticsDetailsListAdapter extends RecyclerView.Adapter<CrvPreSaleLogisticsDetailsListAdapter.LogisticsDetailsViewHolder> {
    private Context context;

    public CrvPreSaleLogisticsDetailsListAdapter(Context context, List<ExpressInfoBean> tracesList) {
        this.tracesList = tracesList;
        this.context = context;
    }

    /**
     * The list given to the constructor; setAllItem changes it in place, so the caller's list
     * changes too and must allow clear and addAll.
     */
    private List<ExpressInfoBean> tracesList;

    /**
     * A null argument is ignored and the current traces stay shown. Otherwise the list is emptied,
     * refilled from the argument, and the whole adapter is redrawn.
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
        final View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crv_pre_sale_logistics_details, parent, false);
        return new LogisticsDetailsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(LogisticsDetailsViewHolder holder, int position) {
        ExpressInfoBean trace = tracesList.get(position);
        holder.tx_state.setText(trace.getStatus());

        // With three traces, row 0 hides its top line, row 2 hides its bottom line, and row 1
        // shows both; a single trace hides both lines.
        if (position == tracesList.size() - 1) {
            holder.tx_bottom_line.setVisibility(View.GONE);
        } else {
            holder.tx_bottom_line.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility and colour, because a reused holder keeps whatever an
        // earlier position set.
        if (position == 0) {
            holder.tx_data.setTextColor(context.getResources().getColor(R.color.c_222222));
            holder.tx_top_line.setVisibility(View.GONE);
        } else {
            holder.tx_top_line.setVisibility(View.VISIBLE);
            holder.tx_data.setTextColor(context.getResources().getColor(R.color.c_999999));
        }

        String time = trace.getTime();
        // The trace time must match the pattern yyyy-MM-dd HH:mm:ss. It is parsed twice, once for
        // the MM-dd date text and once for the HH:mm clock text.
        String date = DateTimeUtil.getDate(DateTimeUtil.StringToDate(time, "yyyy-MM-dd HH:mm:ss"), "MM-dd");
        String clock = DateTimeUtil.getDate(DateTimeUtil.StringToDate(time, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        holder.tx_data.setText(date);
        holder.tx_time.setText(clock);
        holder.tx_desc.setText(trace.getContext());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return tracesList == null ? 0 : tracesList.size();
    }

    public static class LogisticsDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_data)
        TextView tx_data;
        @BindView(R.id.tx_time)
        TextView tx_time;
        @BindView(R.id.tx_bottom_line)
        TextView tx_bottom_line;
        @BindView(R.id.tx_top_line)
        TextView tx_top_line;
        @BindView(R.id.tx_state)
        TextView tx_state;
        @BindView(R.id.tx_desc)
        TextView tx_desc;

        public LogisticsDetailsViewHolder(View view) {
            super(view);
            // Fills the @BindView fields above from the row view through the binding class for
            // this holder.
            ButterKnife.bind(this, view);
        }
    }
}
