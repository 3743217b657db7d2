/*
 * Shows a list of coupons in a RecyclerView and lets the user toggle which ones are chosen. The
 * list arrives through the constructor or setCouponInfoList, and each bind fills one row from one
 * SelectCouponInfo. A tap on a row's detail area flips that coupon's used flag in the list,
 * redraws every row and notifies the listener. getSelectCoupons reads the same flags back, so the
 * selection is held in the model objects, not in the views.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.SelectCouponInfo;

import java.util.ArrayList;
import java.util.List;

public class NewSelectCouponAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until set when the one-argument constructor is used; getItemCount then reports 0, so
     * rows are never bound against a null list.
     */
    private List<SelectCouponInfo> couponInfoList;
    /**
     * Optional; it may stay null and is checked before each call.
     */
    private CouponSelectListen couponSelectListen;

    public NewSelectCouponAdapter(Context context, List<SelectCouponInfo> couponInfoList) {
        this.context = context;
        this.couponInfoList = couponInfoList;
    }

    public NewSelectCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later taps change the used flags on the caller's objects.
     */
    public void setCouponInfoList(List<SelectCouponInfo> couponInfoList) {
        this.couponInfoList = couponInfoList;
        notifyDataSetChanged();
    }

    public void setCouponSelectListen(CouponSelectListen couponSelectListen) {
        this.couponSelectListen = couponSelectListen;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout params without
        // attaching it, since the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_coupon_layout, parent, false);
        NewSelectCouponViewHolder couponViewHolder = new NewSelectCouponViewHolder(view);
        return couponViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewSelectCouponViewHolder) {
            final NewSelectCouponViewHolder couponViewHolder = (NewSelectCouponViewHolder) holder;
            final SelectCouponInfo selectCouponInfo = couponInfoList.get(position);
            couponViewHolder.tvTitle.setText(selectCouponInfo.getTopic());
            couponViewHolder.tvName.setText(selectCouponInfo.getCoupons_type_name());
            couponViewHolder.tvDate.setText("有效期:" + selectCouponInfo.getBegin_date() + "-"
                    + selectCouponInfo.getEnd_date());
            // A superpose value of 0 hides the indicator; any other value shows it.
            couponViewHolder.im_can_add_state.setVisibility(selectCouponInfo.getSuperpose() == 0 ? View.GONE : View.VISIBLE);
            // A dflag of 0 shows coupon_money with the unit label. Any other value shows (100 -
            // coupon_money) / 10 with tv_zk in place of the unit; for example, coupon_money 20
            // gives 80 / 10f = 8.0.
            if (selectCouponInfo.getDflag() == 0) {
                couponViewHolder.tvPrice.setText("" + selectCouponInfo.getCoupon_money());
                couponViewHolder.tx_priceUnit.setVisibility(View.VISIBLE);
                couponViewHolder.tv_zk.setVisibility(View.GONE);
            } else {
                couponViewHolder.tvPrice.setText("" + ((100 - selectCouponInfo.getCoupon_money()) / 10f));
                couponViewHolder.tx_priceUnit.setVisibility(View.GONE);
                couponViewHolder.tv_zk.setVisibility(View.VISIBLE);
            }
            //优惠券的选择状态
            if (selectCouponInfo.isUsed()) {
                couponViewHolder.im_check.setVisibility(View.VISIBLE);
                couponViewHolder.im_check.setBackgroundResource(R.mipmap.ic_address_checked);
            } else {
                couponViewHolder.im_check.setVisibility(View.VISIBLE);
                couponViewHolder.im_check.setBackgroundResource(R.drawable.checkbox_nor);
            }

            // Each property is set in both branches because holders are reused. Otherwise a row
            // could keep the alpha, colours or icon of the coupon it showed before. Unusable
            // coupons are dimmed to half opacity and lose their check mark.
            if (!selectCouponInfo.getCan_use()) {
                couponViewHolder.im_check.setVisibility(View.GONE);
                couponViewHolder.parent.setAlpha(0.5f);
                couponViewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.c_222222));
                couponViewHolder.tx_priceUnit.setTextColor(context.getResources().getColor(R.color.c_222222));
                couponViewHolder.tv_zk.setTextColor(context.getResources().getColor(R.color.c_222222));
                couponViewHolder.im_can_add_state.setBackgroundResource(R.mipmap.icon_coupon_add_state_1);
            } else {
                couponViewHolder.im_check.setVisibility(View.VISIBLE);
                couponViewHolder.parent.setAlpha(1f);
                couponViewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.c_83561C));
                couponViewHolder.tx_priceUnit.setTextColor(context.getResources().getColor(R.color.c_83561C));
                couponViewHolder.tv_zk.setTextColor(context.getResources().getColor(R.color.c_83561C));
                couponViewHolder.im_can_add_state.setBackgroundResource(R.mipmap.icon_coupon_add_state_2);
            }
            // A new listener is attached on every bind and holds this row's coupon, so a reused
            // holder acts on the coupon it currently shows.
            couponViewHolder.rlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on coupons that cannot be used are ignored, so their used flag never
                    // changes here.
                    if (selectCouponInfo.getCan_use()) {
                        //券可以被选择时候， 才执行选择方法
                        selectCouponInfo.setUsed(!selectCouponInfo.isUsed());
                        // Every row is redrawn, not just this one. The listener is called after
                        // the flag has flipped, so a getSelectCoupons call from the callback sees
                        // the new state.
                        NewSelectCouponAdapter.this.notifyDataSetChanged();
                        if (couponSelectListen != null) {
                            couponSelectListen.onCouponSelect();
                        }

                    }


                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return couponInfoList == null ? 0 : couponInfoList.size();
    }

    /**
     * Builds a new list on each call, holding the coupons whose used flag is set, in list order.
     * It returns an empty list when none are set or the list is null.
     */
    public ArrayList<SelectCouponInfo> getSelectCoupons() {
        ArrayList<SelectCouponInfo> selectedCoupons = new ArrayList<>();
        if (couponInfoList == null) {
            return selectedCoupons;
        }
        for (SelectCouponInfo couponInfo : couponInfoList) {
            if (couponInfo.isUsed()) {
                selectedCoupons.add(couponInfo);
            }
        }
        return selectedCoupons;
    }

    /**
     * Inner class; its fields are filled by ButterKnife.bind through the matching ViewBinding
     * class.
     */
    public class NewSelectCouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        LinearLayout parent;
        @BindView(R.id.rlDetail)
        RelativeLayout rlDetail;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tx_priceUnit)
        TextView tx_priceUnit;
        @BindView(R.id.tv_zk)
        TextView tv_zk;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.im_check)
        ImageView im_check;
        @BindView(R.id.im_can_add_state)
        ImageView im_can_add_state;

        public NewSelectCouponViewHolder(View view) {
            super(view);
            // Binding must happen here, before onBindViewHolder reads any of these fields.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after each accepted toggle, once the coupon's used flag has changed.
     */
    public interface CouponSelectListen {
        void onCouponSelect();
    }

}
