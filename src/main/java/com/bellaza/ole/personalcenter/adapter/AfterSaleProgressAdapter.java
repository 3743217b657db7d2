/*
 * Renders a vertical list of after-sale progress steps. Each row shows state, progress, remark and
 * time text, with connector lines above and below. setList swaps in the list and refreshes every
 * row. onBindViewHolder then picks colours and visibility from each step's state string and from
 * whether its time, progress and remark are empty. Rows with state "物流填写" take their description
 * from the step before them.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.ProgressInfoBean;

import java.util.List;

public class AfterSaleProgressAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setList is called, and getItemCount treats that as an empty list.
     */
    private List<ProgressInfoBean> mList;
    private Context context;

    public AfterSaleProgressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setList(List<ProgressInfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_progress_layout, null);
        return new AfterSaleProgressViewHolder(itemView);
    }

    /**
     * Each visibility is set on both branches because holders are recycled. A branch that set only
     * one state would leave a reused row showing the previous step's values.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The top line is hidden on row 0. The bottom line is hidden on the last row.
        if (holder instanceof AfterSaleProgressViewHolder) {

            //第一个TextView不显示
            if (position == 0) {
                ((AfterSaleProgressViewHolder) holder).tvTopLine.setVisibility(View.INVISIBLE);
            } else {
                ((AfterSaleProgressViewHolder) holder).tvTopLine.setVisibility(View.VISIBLE);
            }
            ((AfterSaleProgressViewHolder) holder).tvBottomLine.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The order of the colour checks matters. "关闭售后" wins even when its time is set. After
            // that, an empty time gives b_b5b5b5, and only a step with a time gets c_DABF5D. For
            // example, state "运送中" with time "" is drawn in b_b5b5b5.
            if ("关闭售后".equals(mList.get(position).getState())) {
                ((AfterSaleProgressViewHolder) holder).tx_state.setTextColor(context.getResources().getColor(R.color.c_FD6E6C));
            } else if (TextUtils.isEmpty(mList.get(position).getTime())) {
                ((AfterSaleProgressViewHolder) holder).tx_state.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
            } else {
                ((AfterSaleProgressViewHolder) holder).tx_state.setTextColor(context.getResources().getColor(R.color.c_DABF5D));
            }

            // For "运送中", tx_progress is hidden when the time is empty and shown otherwise.
            if ("运送中".equals(mList.get(position).getState())) {
                boolean hasTime = TextUtils.isEmpty(mList.get(position).getTime());
                ((AfterSaleProgressViewHolder) holder).tx_progress.setVisibility(hasTime ? View.GONE : View.VISIBLE);
            } else {
                ((AfterSaleProgressViewHolder) holder).tx_progress.setVisibility(!TextUtils.isEmpty(mList.get(position).getProgress()) ? View.VISIBLE : View.GONE);
            }

            ((AfterSaleProgressViewHolder) holder).tx_time.setVisibility(!TextUtils.isEmpty(mList.get(position).getTime()) ? View.VISIBLE : View.GONE);


            // For this state the description ignores the row's own remark. If the previous row's
            // time is set, it shows that row's remark in c_666666. Otherwise it shows the fixed
            // prompt in c_FD6E6C.
            if ("物流填写".equals(mList.get(position).getState())) {
                if (mList.get(position - 1) != null && !TextUtils.isEmpty(mList.get(position - 1).getTime())) {
                    ((AfterSaleProgressViewHolder) holder).tx_progress_des.setText(mList.get(position - 1).getRemark());
                    ((AfterSaleProgressViewHolder) holder).tx_progress_des.setTextColor(context.getResources().getColor(R.color.c_666666));
                } else {
                    ((AfterSaleProgressViewHolder) holder).tx_progress_des.setText("等待填写物流单号");
                    ((AfterSaleProgressViewHolder) holder).tx_progress_des.setTextColor(context.getResources().getColor(R.color.c_FD6E6C));
                }
                // hasTime is true when this row's time is empty, so the text set above stays
                // hidden until the step has its own time. Rows in other states show the
                // description only when their own remark is non-empty.
                boolean hasTime = TextUtils.isEmpty(mList.get(position).getTime());
                ((AfterSaleProgressViewHolder) holder).tx_progress_des.setVisibility(hasTime ? View.GONE : View.VISIBLE);
            } else {
                ((AfterSaleProgressViewHolder) holder).tx_progress_des.setVisibility(!TextUtils.isEmpty(mList.get(position).getRemark()) ? View.VISIBLE : View.GONE);
                ((AfterSaleProgressViewHolder) holder).tx_progress_des.setText(mList.get(position).getRemark());
            }

            ((AfterSaleProgressViewHolder) holder).tx_state.setText(mList.get(position).getState());
            ((AfterSaleProgressViewHolder) holder).tx_progress.setText(mList.get(position).getProgress());
            ((AfterSaleProgressViewHolder) holder).tx_time.setText(mList.get(position).getTime());
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * An inner, non-static class. ButterKnife fills its fields through the matching _ViewBinding
     * class when the constructor runs.
     */
    public class AfterSaleProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopLine)
        TextView tvTopLine;
        @BindView(R.id.tvBottomLine)
        TextView tvBottomLine;

        @BindView(R.id.tx_state)
        TextView tx_state;
        @BindView(R.id.tx_progress)
        TextView tx_progress;

        @BindView(R.id.tx_progress_des)
        TextView tx_progress_des;
        @BindView(R.id.tx_time)
        TextView tx_time;


        public AfterSaleProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
