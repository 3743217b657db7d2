/*
 * Shows a list of vouchers in the item_coupon layout so the user can pick vouchers to give.
 * Tapping a row toggles it only when canPresent is "Y" and presentStatus is "0" or "3". A chosen
 * voucher is tracked twice: by its own selected flag, which draws the check icon, and by
 * membership in selectList, which callers read through getSelectList. resetCheck clears both. The
 * preview area is always hidden and the check icon always shown.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.CouponResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CouponGivingAdapter extends RecyclerView.Adapter<CouponGivingAdapter.DiscountViewHolder> {

    /**
     * Rows in display order. setAllItem replaces them and addAllItem appends to them, and each
     * call redraws the whole list.
     */
    private List<CouponResponseData.VoucherList> dataList = new ArrayList<>();

    /**
     * Holds the same voucher objects as dataList, in the order they were tapped. getSelectList
     * returns this list itself, so a caller holding it sees later taps.
     */
    private List<CouponResponseData.VoucherList> selectList = new ArrayList<>();


    private Context mContext;

    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    public CouponGivingAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Unticks every row and empties selectList, so the flags and the list agree again.
     */
    public void resetCheck() {
        selectList.clear();
        for (CouponResponseData.VoucherList data : dataList) {
            data.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * The list is raw, so its elements must be VoucherList objects. Otherwise binding fails when
     * it reads them.
     */
    public void setAllItem(List data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllItem(List data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<CouponResponseData.VoucherList> getSelectList() {
        return selectList;
    }

    /**
     * Empties only the list. Each voucher's selected flag stays set, so its row keeps the ticked
     * icon until resetCheck runs.
     */
    public void clearSelectList(){
        selectList.clear();
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiscountViewHolder holder, final int position) {

        CouponResponseData.VoucherList data = dataList.get(position);

        holder.tvPrice.setText(data.getAmount());
        holder.tvTitle.setText(data.getOuterName());
        holder.tvData.setText("有效期：" + data.getEffectedEnd());
        holder.tvBarCode.setText(data.getCardNumber());
        holder.tvDesc.setText(dataList.get(position).getRuleRemarkDes());
        holder.llPreview.setVisibility(View.GONE);
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same selectability rule as the icon check below. For example, canPresent "Y"
                // with status "3" toggles, and status "1" ignores the tap.
                if ("Y".equals(dataList.get(position).getCanPresent()) &&
                        ("0".equals(dataList.get(position).getPresentStatus()) || "3".equals(dataList.get(position).getPresentStatus()))) {

                    // The flag is read before it is flipped, so a ticked row is removed from
                    // selectList and an unticked one is added. This keeps the list and the flags
                    // in step.
                    if (dataList.get(position).isSelected()) {
                        selectList.remove(dataList.get(position));
                    } else {
                        selectList.add(dataList.get(position));
                    }

                    dataList.get(position).setSelected(!dataList.get(position).isSelected());

                    // Redraws every row so the check icon shows the new flag.
                    notifyDataSetChanged();
                }
            }
        });
        // Rows that fail the selection rule above are not selectable and hide the
        // give-state widgets.
        if (!("Y".equals(dataList.get(position).getCanPresent()) &&
                ("0".equals(dataList.get(position).getPresentStatus()) || "3".equals(dataList.get(position).getPresentStatus())))) {
            holder.im_check.setBackground(mContext.getResources().getDrawable(R.mipmap.bkx));
            holder.im_give_state.setVisibility(View.GONE);
            holder.tx_gived_time.setVisibility(View.GONE);
            holder.rl_cancle.setVisibility(View.GONE);


        } else {
            // A selectable row shows the xz drawable when selected and checkbox_nor otherwise.
            holder.im_check.setBackground(dataList.get(position).isSelected() ?
                    mContext.getResources().getDrawable(R.mipmap.xz) : mContext.getResources().getDrawable(R.drawable.checkbox_nor));
        }
        holder.im_check.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        // Reports a count of 0 when dataList is null.
        return dataList == null ? 0 : dataList.size();
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * Looks up the row's views once per inflated item_coupon layout, so recycled rows reuse them
     * when rebound.
     */
    class DiscountViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPrice;
        private TextView tvTitle;
        private TextView tvData;

        private ImageView imageView;
        private ImageView ivBarCode;
        private TextView tvBarCode;

        private RelativeLayout rlDetail;
        private LinearLayout llPreview;
        private TextView tvDesc;
        private TextView tx_gived_time;
        private ImageView im_check;
        private ImageView im_give_state;
        private RelativeLayout rl_cancle;

        public DiscountViewHolder(View itemView) {
            super(itemView);
            rlDetail = itemView.findViewById(R.id.rlDetail);
            llPreview = itemView.findViewById(R.id.llPreview);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvData = itemView.findViewById(R.id.tvDate);
            imageView = itemView.findViewById(R.id.imageView);
            ivBarCode = itemView.findViewById(R.id.ivBarCode);
            tvBarCode = itemView.findViewById(R.id.tvBarCode);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tx_gived_time = itemView.findViewById(R.id.tx_gived_time);
            im_check = itemView.findViewById(R.id.im_check);
            im_give_state = itemView.findViewById(R.id.im_give_state);
            rl_cancle = itemView.findViewById(R.id.rl_cancle);
        }
    }


}
