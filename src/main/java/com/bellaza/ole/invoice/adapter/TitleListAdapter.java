/*
 * Shows the purchaser name of each TitleBean in a RecyclerView. TitleListActivity uses getData to
 * turn a tapped position into its bean, calls setData after each load and calls itemRemove after a
 * confirmed server delete.
 */
package com.bellaza.ole.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.invoice.model.TitleBean;

import java.util.List;

public class TitleListAdapter extends RecyclerView.Adapter<TitleListAdapter.TitleHolder> {

    private Context mContext;
    private List<TitleBean> mData;


    public TitleListAdapter(Context context, List<TitleBean> data) {
        mContext=context;
        this.mData=data;
    }

    public void setData(List<TitleBean> listData){
        mData=listData;
        notifyDataSetChanged();
    }

    public List<TitleBean> getData(){
        // Returns the live list rather than a copy; callers index it with adapter positions, so
        // any change they make must be followed by a notify.
        return mData;
    }

    /**
     * Removes the row only when the index is within the list, then animates its removal. For
     * example, removing index 1 from 3 rows leaves 2, and the former index 2 moves to 1.
     */
    public void itemRemove(int index) {
        if(mData.size()>index){
            mData.remove(index);
        }
        notifyItemRemoved(index);
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_title, null);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        // mData is not null here, because getItemCount returns 0 for a null list and then no row
        // is bound.
        TitleBean titleBean = mData.get(position);
        holder.tvCompany.setText(titleBean.getPurchaserName());
    }

    @Override
    public int getItemCount() {
        if(mData!=null){
            return mData.size();
        }else{
            return 0;
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        private TextView tvCompany;

        public TitleHolder(View itemView) {
            super(itemView);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        }
    }
}
