/*
 * Shows the cards of a GetCardByCodeReponse in a RecyclerView, one item_getcard_coupon row per
 * card with its amount, outer name and effective-end date. Callers replace the whole list with
 * setAllItem or append to it with addAllItem, and both redraw every row.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.GetCardByCodeReponse;

import java.util.ArrayList;
import java.util.List;

public class GetCardByCodeListAdapter extends RecyclerView.Adapter<GetCardByCodeListAdapter.DiscountViewHolder> {
    private Context mContext;
   private List<GetCardByCodeReponse.Card> dataList;

    public GetCardByCodeListAdapter(Context context, List<GetCardByCodeReponse.Card> dataList) {
        mContext = context;
        // A null list becomes a new empty ArrayList, so later clear and addAll calls have a list
        // to work on; a non-null list is kept as given, so setAllItem and addAllItem also change
        // the caller's list.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * Empties and refills the same list object instead of swapping it for datas, then rebinds all
     * rows.
     */
    public void setAllItem(List datas) {
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing cards, but notifyDataSetChanged rebinds every row, not only the
     * new ones.
     */
    public void addAllItem(List datas) {
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params while attachToRoot is false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_getcard_coupon, viewGroup, false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder viewHolder, int position) {
        GetCardByCodeReponse.Card data = dataList.get(position);
       viewHolder.tvPrice.setText(data.getAmount());
        viewHolder.tvTitle.setText(data.getOuterName());
        // The date field gets a fixed validity label followed by the card's effective-end value,
        // shown exactly as returned.
        viewHolder.tvData.setText("有效期：" + data.getEffectedEnd());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class DiscountViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlDetail;
        private TextView tvPrice;
        private TextView tvTitle;
        private TextView tvData;


        public DiscountViewHolder(View mView) {
            super(mView);
            rlDetail = (RelativeLayout) mView.findViewById(R.id.rlDetail);
            tvPrice = (TextView) mView.findViewById(R.id.tvPrice);
            tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
            // tvData is bound to the view whose id is tvDate.
            tvData = (TextView) mView.findViewById(R.id.tvDate);
        }
    }


    /**
     * Converts dp to pixels by screen density and adds 0.5 so the int cast rounds: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
