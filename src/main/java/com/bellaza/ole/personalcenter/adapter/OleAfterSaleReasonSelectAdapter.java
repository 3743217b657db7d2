/*
 * Shows after-sale reasons as a single-choice list with a checkbox on each row that mirrors the
 * model's select flag. Tapping a row marks that reason selected and clears every other one in the
 * shared list, redraws all rows and fires the callback. getSelectPosition scans the same flags to
 * return the chosen reason, so selection state lives in the OleAfterSaleReasonInfo objects.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.OleAfterSaleReasonInfo;

import java.util.List;

public class OleAfterSaleReasonSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OleAfterSaleReasonInfo> reasonList;
    private selectCallBack selectCallBack;

    public void setSelectCallBack(OleAfterSaleReasonSelectAdapter.selectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    public OleAfterSaleReasonSelectAdapter(Context context, List<OleAfterSaleReasonInfo> reasonList) {
        this.reasonList = reasonList;
        this.context = context;
    }

    /**
     * 获得单选的原因
     * @return  原因
     */
    public OleAfterSaleReasonInfo getSelectPosition() {
        // Returns the first reason whose flag is set, or null when the list is null, empty or has
        // no flag set. For example, flags false, true, true give index 1. Taps through the row
        // listener leave at most one flag set.
        int selectPostion = -1;
        if (reasonList != null && reasonList.size() > 0) {
            for (int i = 0; i < reasonList.size(); i++) {
                if (reasonList.get(i).isSelect()) {
                    selectPostion = i;
                    break;
                }
            }
            if (selectPostion == -1) {
                return null;
            } else {
                return reasonList.get(selectPostion);
            }
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_reason_layout, null);
        OleAfterSaleReasonSelectAdapter.ReasonSelectViewHolder vh = new OleAfterSaleReasonSelectAdapter
                .ReasonSelectViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OleAfterSaleReasonSelectAdapter.ReasonSelectViewHolder) {
            OleAfterSaleReasonSelectAdapter.ReasonSelectViewHolder viewHolder = (OleAfterSaleReasonSelectAdapter
                    .ReasonSelectViewHolder) holder;
            // The divider is hidden under the last row only. Both branches set visibility because
            // a reused row may have been the last one before.
            if (position == reasonList.size() - 1) {
                viewHolder.tx_line.setVisibility(View.GONE);
            } else {
                viewHolder.tx_line.setVisibility(View.VISIBLE);
            }
            viewHolder.tx_reason.setText(reasonList.get(position).getReason());
            // The checkbox only reflects the model flag; selection is changed through taps on
            // rl_reason, not through the checkbox's own state.
            viewHolder.cb_select.setChecked(reasonList.get(position).isSelect());
            // The listener is rebuilt on each bind and holds the position it was bound with.
            viewHolder.rl_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets exactly one flag true. For example, a tap on position 2 of 4 leaves
                    // false, false, true, false.
                    for (int i = 0; i < reasonList.size(); i++) {
                        if (i == position) {
                            reasonList.get(i).setSelect(true);
                        } else {
                            reasonList.get(i).setSelect(false);
                        }
                    }
                    // A full refresh is needed because the previously selected row must also
                    // uncheck.
                    notifyDataSetChanged();
                    // Fires on every tap, including a tap on the reason that is already selected.
                    if (selectCallBack != null) {
                        selectCallBack.onSelected();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return reasonList != null ? reasonList.size() : 0;
    }

    /**
     * Static nested class; ButterKnife.bind fills its fields through the matching ViewBinding
     * class.
     */
    public static class ReasonSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_reason)
        TextView tx_reason;//原因
        @BindView(R.id.rl_reason)
        RelativeLayout rl_reason;//原因上一层
        @BindView(R.id.cb_select)
        CheckBox cb_select;//是否单选
        @BindView(R.id.tx_line)
        View tx_line;

        public ReasonSelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Signals that the single selection has been set; the chosen reason is read with
     * getSelectPosition.
     */
    public  interface selectCallBack {
        void onSelected();
    }
}
