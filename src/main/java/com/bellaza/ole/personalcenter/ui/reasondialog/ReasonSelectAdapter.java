/*
 * Adapter that shows each reason as a row with a checkbox reflecting the item's select flag. It
 * does not change flags itself; a tap on a row is passed to the registered listener with the item
 * and its position, and that listener is expected to update flags and refresh. The list is held by
 * reference, so changes made by the owner are seen on the next bind.
 */
package com.bellaza.ole.personalcenter.ui.reasondialog;

import android.annotation.SuppressLint;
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
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

import java.util.List;

public class ReasonSelectAdapter extends RecyclerView.Adapter {

    private List<OleAfterSaleReasonInfo> reasonList;
    private Context context;
    private OnItemClickListener selectCallBack;

    /**
     * A null or missing listener simply makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener<OleAfterSaleReasonInfo> listener) {
        selectCallBack = listener;
    }

    public ReasonSelectAdapter(Context context, List<OleAfterSaleReasonInfo> list) {
        reasonList = list;
        this.context = context;
    }

    /* 获取选中的原因项 */
    public OleAfterSaleReasonInfo getSelectPosition() {
        int position = -1;
        if (reasonList != null && reasonList.size() > 0) {
            for (int i = 0; i < reasonList.size(); i++) {
                if (reasonList.get(i).isSelect()) {
                    position = i;
                    break;
                }
            }
            if (position == -1) {
                return null;
            } else {
                return reasonList.get(position);
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reason_select, null));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listener captures the position being bound, so a tap reports the item that was
        // at that position when the row was last bound.
        if (holder instanceof ReasonSelectViewHolder) {
            ReasonSelectViewHolder reasonSelectViewHolder = (ReasonSelectViewHolder) holder;
            reasonSelectViewHolder.tx_reason.setText(reasonList.get(position).getReason());
            reasonSelectViewHolder.cb_select.setChecked(reasonList.get(position).isSelect());
            reasonSelectViewHolder.rl_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCallBack != null) {
                        selectCallBack.OnItemClick(reasonList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return reasonList != null ? reasonList.size() : 0;
    }

    public static class ReasonSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tx_reason)
        TextView tx_reason;

        @BindView(R.id.rl_reason)
        RelativeLayout rl_reason;

        @BindView(R.id.cb_select)
        CheckBox cb_select;

        /**
         * Binding the three row views here means onBindViewHolder can use them without any lookup.
         */
        public ReasonSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
