/*
 * Shows a list of ApplyShopInfoListBean entries as rows, each with a time range, people, cost and
 * address. The owner passes a full list to setListItem. The adapter copies that list into its own
 * list, redraws everything, and binds each row from the copy by position.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.ApplyShopInfoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动回顾详情申请明细内容列表，部分样式加载支持
 */
public class ActivityRetrospectDetailRecyclerOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The adapter's own copy of the rows. setListItem replaces its contents, so later changes to
     * the caller's list do not reach the screen until setListItem is called again.
     */
    private List<ApplyShopInfoListBean> listData = new ArrayList<>();
    private Context context;

    public ActivityRetrospectDetailRecyclerOneAdapter(Context context){
        this.context = context;
    }

    /**
     * Clears and copies instead of keeping the caller's reference. notifyDataSetChanged then makes
     * every visible row bind again.
     */
    public void setListItem(List<ApplyShopInfoListBean> listData){
        this.listData.clear();
        this.listData.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ListItemViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_retrospect_detail_list_1_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
            ApplyShopInfoListBean applyCommonInfoListBean = listData.get(position);
            // Start and end are joined with a dash, so a start of 10:00 and an end of 12:00 show
            // as "10:00-12:00".
            viewHolder.tx_time.setText(applyCommonInfoListBean.getStart_time() + "-" + applyCommonInfoListBean.getEnd_time());
            viewHolder.tx_people.setText(applyCommonInfoListBean.getApply_people());
            // Appending an empty string turns the cost value into a String before it is shown.
            viewHolder.tx_cost.setText(applyCommonInfoListBean.getApply_cost()+"");
            viewHolder.tx_address.setText(applyCommonInfoListBean.getAddress());
        }
    }

    @Override
    public int getItemCount() {
        if (listData == null) {
            return 0;
        }
        return listData.size();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_time)
        TextView tx_time;
        @BindView(R.id.tx_people)
        TextView tx_people;
        @BindView(R.id.tx_cost)
        TextView tx_cost;
        @BindView(R.id.tx_address)
        TextView tx_address;
        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
