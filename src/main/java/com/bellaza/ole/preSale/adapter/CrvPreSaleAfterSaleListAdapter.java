/*
 * Shows one card per after-sale order in a RecyclerView, with the apply-type label, a delivery
 * tag, a status label with a quoted reason, and one nested row per returned product. Every bind
 * clears the card's product container and inflates its rows again, because holders are reused for
 * other orders. Taps on the detail button go to the listener set through setOnRefundClickListener;
 * if none is set, the tap does nothing. Status and type codes are matched as exact strings, and
 * any code not listed leaves the matching label empty.
 */
package com.bellaza.ole.preSale.adapter;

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
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderItem;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;

import java.util.List;

public class CrvPreSaleAfterSaleListAdapter extends RecyclerView.Adapter<CrvPreSaleAfterSaleListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as the list passed in; getItemCount treats null as empty, but onBindViewHolder reads
     * from it directly.
     */
    private List<CrvPreSaleAfterSaleOrderItem> dataList;

    public CrvPreSaleAfterSaleListAdapter(Context context, List<CrvPreSaleAfterSaleOrderItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own size params are not applied; the
        // next line sets match-parent width and wrap-content height explicitly.
        View view = inflater.inflate(R.layout.crv_pre_sale_after_sale_item_layout, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An unknown apply type leaves the empty string, which still overwrites any text a reused
        // holder showed for an earlier order.
        String typeStr = "";
        // getApplyType must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (dataList.get(position).getApplyType()) {
            case "REFUND":
                typeStr = "仅退款";
                break;
            case "RETURN_GOODS":
                typeStr = "退货退款";
                break;
            default:
                break;
        }
        holder.type.setText(typeStr);

        String storeName = dataList.get(position).getStoreName();
        // The constant is the receiver of equals, so a null delivery type does not throw; null and
        // every type other than LOGISTICS_DELIVERY get the self-pickup label.
        String tag_str = "LOGISTICS_DELIVERY".equals(dataList.get(position).getDeliveryType()) ? "全国配":"自提";
        holder.tx_order_type.setText(tag_str);

        String applyTypeStr = "";
        String operateReason = "";
        // Chooses both the short status label and the longer reason text. REJECTED shows the
        // reason sent with the order, and COMPLETED appends the refund amount, so an amount of
        // 12.5 gives the refund-success text followed by "¥12.5". getStatus must not be null.
        switch (dataList.get(position).getStatus()) {
            case "WAITING_REVIEW":
                applyTypeStr = "待审核";
                operateReason = "售后待审核";
                break;
            case "REJECTED":
                applyTypeStr = "已拒绝退款";
                operateReason = dataList.get(position).getOperateReason();
                break;
            case "WAITING_IN_WAREHOUSE":
                applyTypeStr = "待寄回";
                operateReason = "待买家寄回商品";
                break;
            case "TO_BE_RETURNED":
                applyTypeStr = "待验收退款";
                operateReason = "待卖家验收";
                break;
            case "CANCELED":
                applyTypeStr = "已关闭退款";
                operateReason = "退款已关闭";
                break;
            case "COMPLETED":
                applyTypeStr = "已完成退款";
                operateReason = "退款成功 ¥" + dataList.get(position).getRefundGoodsAmount();
                break;
            default:
                break;
        }
        holder.state.setText(applyTypeStr);
        // For a status not listed above, operateReason stays empty, so the view shows only the two
        // quote marks.
        holder.desc.setText("“" + operateReason + "”");

        // getAfterSaleItemPOS must not be null; an empty list gives an order card with no product
        // rows.
        final int len = dataList.get(position).getAfterSaleItemPOS().size();
        // Needed because the holder may have shown another order; without it, product rows from
        // earlier binds would pile up in the container.
        holder.ll_order_pdt_list.removeAllViews();
        for (int i = 0; i < len; i++) {
            // Each entry is cast to AfterSaleItemPos for reading, and the same entry is stored as
            // the row's tag on the next lines.
            CrvPreSaleAfterSaleOrderItem.AfterSaleItemPos info = (CrvPreSaleAfterSaleOrderItem.AfterSaleItemPos) dataList.get(position).getAfterSaleItemPOS().get(i);
            View view = inflater.inflate(R.layout.crv_pre_sale_after_sale_order_product_item_layout, null);
            view.setTag(dataList.get(position).getAfterSaleItemPOS().get(i));

            ImageView img = (ImageView) view.findViewById(R.id.img);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView price = (TextView) view.findViewById(R.id.price);
            // bg_default is passed as the placeholder image for the product picture.
            LoadImageUtil.getInstance().loadImage(img, info.getGoodsImage(), R.drawable.bg_default,null);
            name.setText(ToolUtils.toDBC(info.getGoodsName()));
            // Shows the item's total refund, not a unit price, after the currency sign.
            price.setText("¥"+ info.getTotalRefund());
            holder.ll_order_pdt_list.addView(view);
        }

        // A new listener replaces the old one on each bind. It captures the position from bind
        // time and reads the order at that position only when tapped.
        holder.bnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                if (mListener != null){
                    mListener.onDetailClick(dataList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind is attempted.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnRefundClickListener(OnRefundClickListener listener){
        mListener = listener;
    }

    /**
     * Single receiver for detail taps; setOnRefundClickListener replaces any earlier one.
     */
    private OnRefundClickListener mListener;

    public interface OnRefundClickListener {
        void onDetailClick(CrvPreSaleAfterSaleOrderItem info);
    }

    /**
     * Looks up each card view once when the holder is created, so later binds only set values.
     * bnDetail and ll_order_pdt_list are the parts that change their listener and children on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView state;
        private TextView desc;
        private LinearLayout ll_order_pdt_list;
        private Button bnDetail;
        private TextView tx_order_type;

        private ViewHolder(View itemView) {
            super(itemView);

            tx_order_type = (TextView) itemView.findViewById(R.id.tx_order_type);
            desc = (TextView) itemView.findViewById(R.id.desc);
            type = (TextView) itemView.findViewById(R.id.type);
            ll_order_pdt_list = (LinearLayout) itemView.findViewById(R.id.ll_order_pdt_list);
            state = (TextView) itemView.findViewById(R.id.state);
            bnDetail = (Button) itemView.findViewById(R.id.bnDetail);
        }
    }
}
