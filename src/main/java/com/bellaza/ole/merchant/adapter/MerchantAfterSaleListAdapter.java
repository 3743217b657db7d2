/*
 * Shows merchant after-sale orders in a RecyclerView. Each row shows a label for the apply type,
 * the store name, a status label with a quoted description, and a product list that is rebuilt on
 * every bind. A tap on the detail button passes that row's order to the listener registered
 * through setOnRefundClickListener.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderItem;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;

import java.util.List;

public class MerchantAfterSaleListAdapter extends RecyclerView.Adapter<MerchantAfterSaleListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and read at bind time. getItemCount treats null as an empty list.
     */
    private List<MerchantAfterSaleOrderItem> dataList;
    /**
     * Stays null until setOnRefundClickListener is called. Until then, detail taps do nothing.
     */
    private OnRefundClickListener mListener;

    public MerchantAfterSaleListAdapter(Context context, List<MerchantAfterSaleOrderItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater drops the root's layout_ attributes, so the next line
        // sets match-parent width and wrap-content height explicitly to make each row span the
        // list.
        View view = inflater.inflate(R.layout.merchan_after_sale_item_layout, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any apply type other than the two codes below leaves this label empty.
        String type = "";
        switch (dataList.get(position).getApplyType()) {
            case "REFUND":
                type = "仅退款";
                break;
            case "RETURN_GOODS":
                type = "退货退款";
                break;
        }
        holder.type.setText(type);

        holder.tx_order_type.setText(dataList.get(position).getStoreName());

        // Maps the status code to a short state and a longer description. A code not listed leaves
        // both empty, so desc shows as just the quote marks. REJECTED shows the operator's reason.
        // COMPLETED appends the refund amount, so an amount of 12.5 gives the success text
        // followed by "¥12.5".
        String state = "";
        String desc = "";
        switch (dataList.get(position).getStatus()) {
            case "WAITING_REVIEW":
                state = "待审核";
                desc = "售后待审核";
                break;
            case "REJECTED":
                state = "已拒绝退款";
                desc = dataList.get(position).getOperateReason();
                break;
            case "WAITING_IN_WAREHOUSE":
                state = "待寄回";
                desc = "待买家寄回商品";
                break;
            case "TO_BE_RETURNED":
                state = "待验收退款";
                desc = "待卖家验收";
                break;
            case "CANCELED":
                state = "已关闭退款";
                desc = "退款已关闭";
                break;
            case "COMPLETED":
                state = "已完成退款";
                desc = "退款成功 ¥" + dataList.get(position).getRefundGoodsAmount();
                break;
        }
        holder.state.setText(state);
        holder.desc.setText("“" + desc + "”");
        // One child view is added for each after-sale item of the order.
        int productCount = dataList.get(position).getAfterSaleItemPOS().size();

        // Holders are recycled, so children from an earlier bound order must be removed first.
        // Without this, products would pile up across rows.
        holder.ll_order_pdt_list.removeAllViews();
        for (int i = 0; i < productCount; i++) {
            MerchantAfterSaleOrderItem.AfterSaleItemPos data = dataList.get(position).getAfterSaleItemPOS().get(i);
            // A new product view is inflated for every item on every bind. Its tag holds the item
            // it shows.
            View pdtView = inflater.inflate(R.layout.merchant_after_sale_order_product_item_layout, null);
            pdtView.setTag(dataList.get(position).getAfterSaleItemPOS().get(i));
            ImageView img = (ImageView) pdtView.findViewById(R.id.img);
            TextView name = (TextView) pdtView.findViewById(R.id.name);
            TextView price = (TextView) pdtView.findViewById(R.id.price);

            LoadImageUtil.getInstance().loadImage(img, data.getGoodsImage(), R.drawable.bg_default, null);
            name.setText(ToolUtils.toDBC(data.getGoodsName()));
            price.setText("¥" + data.getTotalRefund());
            holder.ll_order_pdt_list.addView(pdtView);
        }

        // The click captures the bind-time position but reads mListener at click time, so a
        // listener set after binding still gets clicks.
        holder.bnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDetailClick(dataList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public void setOnRefundClickListener(OnRefundClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRefundClickListener {
        void onDetailClick(MerchantAfterSaleOrderItem orderItem);
    }

    /**
     * Caches the row's views once, so binding avoids repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tx_order_type;
        private TextView desc;
        private TextView type;
        private LinearLayout ll_order_pdt_list;
        private TextView state;
        private Button bnDetail;

        private ViewHolder(View view) {
            super(view);
            tx_order_type = (TextView) view.findViewById(R.id.tx_order_type);
            desc = (TextView) view.findViewById(R.id.desc);
            type = (TextView) view.findViewById(R.id.type);
            ll_order_pdt_list = (LinearLayout) view.findViewById(R.id.ll_order_pdt_list);
            state = (TextView) view.findViewById(R.id.state);
            bnDetail = (Button) view.findViewById(R.id.bnDetail);
        }
    }
}
