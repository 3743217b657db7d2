/*
 * Shows shipment trace entries as a vertical timeline in a RecyclerView. Each row shows a status,
 * a description, and a date and a time cut from one timestamp string. The first row hides its
 * upper connector line and draws its date darker; the last row hides its lower line. The list
 * given to the constructor is kept and refilled in place by setAllItem, so the caller's list
 * changes with it.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.merchant.model.ExpressInfoBean;
import com.bellaza.sdk.utils.DateTimeUtil;

import java.util.List;

public class MerchantLogisticsDetailsListAdapter extends RecyclerView.Adapter<MerchantLogisticsDetailsListAdapter.LogisticsDetailsViewHolder>{

    /**
     * The caller's list object, not a copy; setAllItem clears and refills this same instance, so
     * it must be modifiable.
     */
    private List<ExpressInfoBean> tracesList;
    private Context context;

    public MerchantLogisticsDetailsListAdapter(Context context, List<ExpressInfoBean> tracesList) {
        this.tracesList = tracesList;
        this.context = context;
    }

    /**
     * A null argument is ignored and the current rows stay; otherwise the held list is cleared,
     * refilled with the new entries and every row is redrawn.
     */
    public void setAllItem(List list) {
        if(list==null){
            return;
        }
        tracesList.clear();
        tracesList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LogisticsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_merchant_logistics_details, parent, false);
        LogisticsDetailsViewHolder vh = new LogisticsDetailsViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(LogisticsDetailsViewHolder holder, int position) {
        ExpressInfoBean bean = tracesList.get(position);
        holder.tx_state.setText(bean.getStatus());
        // Both branches set the visibility because holders are recycled: a line hidden for the
        // last row would otherwise stay hidden when that view is reused. With three entries, only
        // position 2 hides its bottom line.
        if (position == tracesList.size() - 1) {
            holder.tx_bottom_line.setVisibility(View.GONE);
        }else{
            holder.tx_bottom_line.setVisibility(View.VISIBLE);
        }
        // Only position 0 gets the darker date colour and no top line, so the timeline starts
        // cleanly at the newest-placed entry.
        if (position == 0) {
            holder.tx_data.setTextColor(context.getResources().getColor(R.color.c_222222));
            holder.tx_top_line.setVisibility(View.GONE);
        }else{
            holder.tx_top_line.setVisibility(View.VISIBLE);
            holder.tx_data.setTextColor(context.getResources().getColor(R.color.c_999999));
        }
        String time = bean.getTime();
        // The same timestamp is parsed twice with the pattern yyyy-MM-dd HH:mm:ss, once to keep
        // month-day (MM-dd) for the date cell and once to keep hour-minute (HH:mm) for the time
        // cell.
        time = DateTimeUtil.getDate(DateTimeUtil.StringToDate(time, "yyyy-MM-dd HH:mm:ss"),"MM-dd");
        String fenzhong = DateTimeUtil.getDate(DateTimeUtil.StringToDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss"),"HH:mm");

        holder.tx_data.setText(time);
        holder.tx_time.setText(fenzhong);
        holder.tx_desc.setText(bean.getContext());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called for it.
        return tracesList==null?0:tracesList.size();
    }

    /**
     * The six fields are filled by ButterKnife.bind in the constructor, through the binding class
     * that looks them up by the same ids.
     */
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

        public LogisticsDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
