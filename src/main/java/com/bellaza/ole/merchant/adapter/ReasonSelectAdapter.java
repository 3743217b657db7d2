/*
 * Shows after-sale reasons as single-choice rows and reports which one is chosen. The selection
 * lives in each AfterSaleReasonInfo's select flag, not in the adapter. A row click sets that
 * item's flag, clears it on every other item, redraws the whole list, then calls the optional
 * selectCallBack. Callers read the choice back through getSelectPosition.
 */
package com.bellaza.ole.merchant.adapter;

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
import com.bellaza.ole.merchant.model.AfterSaleReasonInfo;

import java.util.List;

public class ReasonSelectAdapter extends RecyclerView.Adapter{


    private List<AfterSaleReasonInfo> reasonList;
    private Context context;

    public void setSelectCallBack(selectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    private selectCallBack selectCallBack;

    public ReasonSelectAdapter(Context context,List<AfterSaleReasonInfo> reasonList){
        this.reasonList = reasonList;
        this.context = context;
    }



    /**
     * Returns the first item whose select flag is set, or null when no flag is set. It returns the
     * item itself, not its index.
     */
    public AfterSaleReasonInfo getSelectPosition(){
        int position = -1;
        for(int i=0;i<reasonList.size();i++){
            if(reasonList.get(i).isSelect()){
                position = i;
                break;
            }
        }
        if(position == -1){
            return null;
        }else {
            return reasonList.get(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_reason_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ReasonSelectViewHolder){
            final ReasonSelectViewHolder viewHolder = (ReasonSelectViewHolder) holder;
            // The divider is hidden only under the last row. With 3 reasons, position 2 gets GONE
            // while positions 0 and 1 get VISIBLE. Both branches are needed because holders are
            // reused across positions.
            if (position == reasonList.size() - 1) {
                viewHolder.tx_line.setVisibility(View.GONE);
            } else {
                viewHolder.tx_line.setVisibility(View.VISIBLE);
            }

            viewHolder.tx_reason.setText(reasonList.get(position).getReason());
            // The checkbox is set from the model on every bind, so a recycled holder does not keep
            // a tick from another row.
            viewHolder.cb_select.setChecked(reasonList.get(position).isSelect());

            viewHolder.rl_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every other item's flag keeps at most one reason selected.
                    for(int i=0;i<reasonList.size();i++){
                        if(i == position){
                            reasonList.get(i).setSelect(true);
                        }else {
                            reasonList.get(i).setSelect(false);
                        }
                    }
                    // A full redraw is used because the previously ticked row can be anywhere in
                    // the list and must lose its tick.
                    notifyDataSetChanged();
                    if(selectCallBack!=null){
                        selectCallBack.onSelected();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return reasonList!=null?reasonList.size():0;
    }

    public static class ReasonSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tx_reason)
        TextView tx_reason;
        @BindView(R.id.rl_reason)
        RelativeLayout rl_reason;
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tx_line)
        View tx_line;

        public ReasonSelectViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Fired after a row click, once the flags are already updated, so the listener can call
     * getSelectPosition right away.
     */
    public interface selectCallBack{
        void onSelected();
    }

}
