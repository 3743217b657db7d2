/*
 * Binds after-sale refund records into RecyclerView cards. Each card has a header with a delivery
 * or order-type label and the refund type, a freshly built list of refunded product rows, and the
 * refund total. The labels come from text codes on the record: delivery_enum, order_type and
 * apply_type. Each bind first hides the pre-sale tag and the repeat and logistics buttons, then
 * fills in the rest. Only the detail button gets a click handler, which passes the record to the
 * OnRefundClickListener when one is set.
 */
package com.bellaza.ole.historyorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.OleAfterSalesBean;
import com.bellaza.ole.personalcenter.model.OleGoodsBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;

import java.util.List;

public class HistoryRefundListAdapter extends RecyclerView.Adapter<HistoryRefundListAdapter.ViewHolder> {
    private Context context;
    private List<OleAfterSalesBean> dataList;
    /**
     * Created once from the context and used both for the cards and for the product rows inside
     * them.
     */
    private LayoutInflater inflater;

    private OnRefundClickListener mListener;

    public HistoryRefundListAdapter(Context context, List<OleAfterSalesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_history_after_sales, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final OleAfterSalesBean bean = dataList.get(position);
        holder.rl_pre_sale_tag.setVisibility(View.GONE);
        holder.bnRepeat.setVisibility(View.GONE);
        holder.bnInputWL.setVisibility(View.GONE);

        String orderType = bean.getOrder_type();
        // Falls back to 全国配 when delivery_enum is empty or matches no case below.
        String deliveryEnum = "全国配";
        if (!TextUtils.isEmpty(bean.getDelivery_enum())) {
            switch (bean.getDelivery_enum()) {
                case "COUNTRY_DELIVERY"://全国配送
                    deliveryEnum = "全国配";
                    break;
                case "CITY_DELIVERY":
                    deliveryEnum = "同城配";//同城配送
                    break;
                case "PICKED_UP":
                    deliveryEnum = "自提";//自提
                    break;
                case "FAST_DELIVERY":
                    deliveryEnum = "极速达";
                    break;
            }
        }
        if (!TextUtils.isEmpty(orderType)) {
            // COUPON_ACTIVITY shows 积分商城 alone, and POINT_GOODS appends the delivery label, e.g.
            // 积分商城-自提 for PICKED_UP. Any other order type, or an empty one, shows the delivery
            // label alone.
            switch (orderType) {
                case "COUPON_ACTIVITY":
                    holder.tx_order_type.setText("积分商城");
                    break;
                case "POINT_GOODS":
                    holder.tx_order_type.setText("积分商城-" + deliveryEnum);
                    break;
                default:
                    holder.tx_order_type.setText(deliveryEnum);
                    break;

            }
        } else {
            holder.tx_order_type.setText(deliveryEnum);
        }

        // Any apply_type other than REFUND, including null, is labelled 退货退款; the status text
        // follows the dash.
        if ("REFUND".equals(bean.getApply_type())) {
            holder.type.setText("仅退款-" + bean.getStatus_str());
        } else {
            holder.type.setText("退货退款-" + bean.getStatus_str());
        }

        // Clearing first is needed because holders are reused; without it, rows from the
        // previously bound record would stay in the card.
        holder.ll_order_pdt_list.removeAllViews();
        // The item list is iterated without a null check, so each record must carry a list, though
        // it may be empty.
        final List<OleGoodsBean> productList = bean.getAfter_sale_item_pos();
        for (int i = 0; i < productList.size(); i++) {
            OleGoodsBean product = productList.get(i);
            View view = inflater.inflate(R.layout.item_after_sales_product, null);
            view.setTag(product);
            ImageView icon = (ImageView) view.findViewById(R.id.img);
            TextView title = (TextView) view.findViewById(R.id.name);
            TextView prices = (TextView) view.findViewById(R.id.price);
            TextView number = (TextView) view.findViewById(R.id.num);
            RelativeLayout rlPreSale = (RelativeLayout) view.findViewById(R.id.rl_pre);
            TextView tx_refund_state = (TextView) view.findViewById(R.id.tx_refund_state);
            // These tags are hidden on every product row.
            tx_refund_state.setVisibility(View.GONE);
            rlPreSale.setVisibility(View.GONE);

            LoadImageUtil.getInstance().loadImage(icon, product.getGoods_image(), R.drawable.bg_default, null);
            title.setText(ToolUtils.toDBC(product.getGoods_name()));
            //积分+￥ 格式
            if (product.getPoint_amount() > 0) {
                if (product.getExecute_price() > 0) {
                    prices.setText("退款：" + product.getPoint_amount() + "积分" + " + " + "¥" + product.getExecute_price());
                } else {
                    prices.setText("退款：" + product.getPoint_amount() + "积分");
                }

            } else {
                prices.setText("退款：" + "¥" + product.getExecute_price());
            }

            number.setText("x" + product.getQuantity());
            holder.ll_order_pdt_list.addView(view);

        }

        holder.desc.setVisibility(View.VISIBLE);
        holder.desc.getPaint().setFakeBoldText(true);
        //退款规则：积分+￥ 格式
        Double refund_point_amount = bean.getRefund_point_amount();
        // The total follows the same points-and-cash rule. intValue drops any fraction of the
        // point amount, so 150.0 shows as 150积分, and the cash amount is appended as it is.
        if (refund_point_amount > 0) {
            if (bean.getRefund_amount() > 0) {
                holder.desc.setText(refund_point_amount.intValue() + "积分" + " + " + "¥" + bean.getRefund_amount());
            } else {
                holder.desc.setText(refund_point_amount.intValue() + "积分");
            }
        } else {
            holder.desc.setText("¥" + bean.getRefund_amount());
        }

        //退款单详情点击事件
        holder.bnDetail.setOnClickListener(new View.OnClickListener() {
            // Looks up the record by the position captured at bind time instead of using bean.
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onDetailClick(dataList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the card's views, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView state;

        private LinearLayout ll_order_pdt_list;

        private TextView desc;
        private TextView tx_order_type;
        private Button bnDetail, bnInputWL, bnRepeat;
        private RelativeLayout rl_pre_sale_tag;

        private ViewHolder(View view) {
            super(view);
            state = (TextView) view.findViewById(R.id.state);
            type = (TextView) view.findViewById(R.id.type);
            ll_order_pdt_list = (LinearLayout) view.findViewById(R.id.ll_order_pdt_list);
            desc = (TextView) view.findViewById(R.id.desc);
            bnDetail = (Button) view.findViewById(R.id.bnDetail);
            bnInputWL = (Button) view.findViewById(R.id.bnInputWL);
            bnRepeat = (Button) view.findViewById(R.id.bnRepeat);
            tx_order_type = (TextView) view.findViewById(R.id.tx_order_type);
            rl_pre_sale_tag = (RelativeLayout) view.findViewById(R.id.rl_pre_sale_tag);
        }
    }

    /**
     * May stay null, and then detail taps do nothing.
     */
    public void setOnRefundClickListener(OnRefundClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnRefundClickListener {
        void onRepeatClick(OleAfterSalesBean data);

        void onInputWL(OleAfterSalesBean data);

        void onDetailClick(OleAfterSalesBean data);
    }
}
