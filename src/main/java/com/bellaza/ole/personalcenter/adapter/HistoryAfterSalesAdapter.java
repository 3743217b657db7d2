/*
 * Binds after-sales refund records to rows that show the refund type, the process state, the
 * products, the refund total and buttons that depend on the order type. A record with more than
 * one item is drawn as a strip of up to four rounded thumbnails with a total count. A record with
 * one item or none gets a full product row for each item. Every row is rebuilt on each bind,
 * because rows are reused. Clicks on the detail, logistics-number and repeat buttons go to the
 * OnRefundClickListener set with setOnRefundClickListener, and are ignored while none is set.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.RefundListData;
import com.bellaza.ole.shopping.model.RefundDetailResponseData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class HistoryAfterSalesAdapter extends RecyclerView.Adapter<HistoryAfterSalesAdapter.ViewHolder> {

    private Context context;
    private List<RefundListData> dataList;
    private LayoutInflater inflater;


    /**
     * Optional; each click handler checks it for null before calling.
     */
    private OnRefundClickListener mListener;

    public HistoryAfterSalesAdapter(Context context, List<RefundListData> dataList) {
        this.context = context;
        // The list is kept as given; a null list gives a count of zero, so nothing is bound.
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied to the row.
        return new ViewHolder(inflater.inflate(R.layout.refund_item_layout, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // getType() and getProcessState() must be non-null for every record.
        holder.type.setText(dataList.get(position).getType().getDesc());
        holder.state.setText(dataList.get(position).getProcessState().getDesc());

        //类型和进度状态均为2时显示填写物流号，先隐藏避免复用
        holder.bnInputWL.setVisibility(View.GONE);
        if ("2".equals(dataList.get(position).getType().getState()) && "2".equals(dataList.get(position).getProcessState().getState())) {
            holder.bnInputWL.setVisibility(View.VISIBLE);
        }


        // getItems() must be non-null; its size picks between the thumbnail strip and the per-item
        // rows below.
        int count = dataList.get(position).getItems().size();
        // Clears product views left over from the record this reused holder showed before; without
        // it, views would pile up across binds.
        holder.ll_order_pdt_list.removeAllViews();

        // For example, 3 items give three thumbnails and "共3件", while 6 items give only the first
        // four thumbnails but still "共6件".
        if (count > 1) {
            //显示图片列表
            holder.type.setVisibility(View.VISIBLE);
            // A new strip layout is inflated on every bind and added to the cleared container.
            View cellItemView = inflater.inflate(R.layout.my_order_product_more_count_item_layout, null);
            LinearLayout ll_img_list = (LinearLayout) cellItemView.findViewById(R.id.ll_img_list);
            TextView tx_pdt_count = (TextView) cellItemView.findViewById(R.id.tx_amount);

            ll_img_list.removeAllViews();


            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {

                // Only the first four items get a thumbnail; the loop still runs over the rest
                // without drawing them.
                if (i < 4) {
                    RefundDetailResponseData.Items entity = dataList.get(position).getItems().get(i);
                    RelativeLayout rl_img = new RelativeLayout(context);
                    // Each thumbnail sits in a 60dp square frame with a 10dp gap on its left, over
                    // the shaped order-product background.
                    LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60));
                    rlParams.leftMargin = DisplayUtil.dip2px(context, 10);
                    rl_img.setLayoutParams(rlParams);
                    rl_img.setBackgroundResource(R.drawable.bg_order_product_shape);

                    ImageView img = new ImageView(context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    // The item is stored as the image's tag; nothing in this adapter reads it
                    // back.
                    img.setTag(dataList.get(position).getItems().get(i));
                    // Insets the image 1.1dp on every side inside its shaped frame.
                    img.setPadding(DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f));
                    img.setLayoutParams(params);

                    rl_img.addView(img);

                    // Glide loads the image asynchronously and rounds its corners with an 8dp
                    // radius.
                    Glide.with(context)
                            .load(entity.getImgUrl())
                            .transform(new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8)))
                            .into(img);
                    ll_img_list.addView(rl_img);
                }

            }

            tx_pdt_count.setText("共" + count + "件");

            holder.ll_order_pdt_list.addView(cellItemView);

            holder.state.setVisibility(View.VISIBLE);
            // The multi-item summary formats myOrder_totle_4 with the total refund price and the
            // fixed "0.00".
            holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_4), dataList.get(position).getTotalRefundPrice() + "", "0.00"));

        } else {
            // INVISIBLE rather than GONE hides the type text but keeps its space in the layout.
            holder.type.setVisibility(View.INVISIBLE);
            //显示一个请求头图，显示价格和数量
            for (int j = 0; j < dataList.get(position).getItems().size(); j++) {

                // Reached only when the count is 0 or 1, so this adds at most one product row;
                // with no items, only the summary text is set.
                RefundDetailResponseData.Items items = dataList.get(position).getItems().get(j);
                View cellItemView = inflater.inflate(R.layout.my_order_product_item_layout, null);

                cellItemView.setTag(dataList.get(position).getItems().get(j));
                ImageView img = (ImageView) cellItemView.findViewById(R.id.img);
                TextView name = (TextView) cellItemView.findViewById(R.id.name);
                TextView price = (TextView) cellItemView.findViewById(R.id.price);
                TextView tx_amount = (TextView) cellItemView.findViewById(R.id.num);
                RelativeLayout rl_pre = (RelativeLayout) cellItemView.findViewById(R.id.rl_pre);
                TextView tx_refund_state = (TextView) cellItemView.findViewById(R.id.tx_refund_state);
                //在售后里面的商品列表用退款状态字段代替预售尾款状态
                tx_refund_state.setVisibility(View.VISIBLE);
                // Each row's status text is the record's process-state description, not a per-item
                // value.
                tx_refund_state.setText(dataList.get(position).getProcessState().getDesc());
                rl_pre.setVisibility(View.GONE);

                LoadImageUtil.getInstance().loadImage(img, items.getImgUrl(), R.drawable.bg_default, null);
                name.setText(ToolUtils.toDBC(items.getName()));
                // Shows the unit price with a yuan sign, and the next line shows the exchanged
                // amount with an "x" prefix.
                price.setText("¥" + items.getPriceInfo().getFUnitPrice());
                tx_amount.setText("x" + items.getExchangedAmount());
                holder.ll_order_pdt_list.addView(cellItemView);

            }

            // The state text hidden here is shown again in the multi-item branch, so every bind
            // sets it explicitly.
            holder.state.setVisibility(View.GONE);
            // myOrder_totle gets the item count, the total refund price and the fixed "0.00".
            holder.desc.setText(String.format(context.getString(R.string.myOrder_totle), count + "", dataList.get(position).getTotalRefundPrice() + "", "0.00"));
        }
        // Each click handler captures the position at bind time and reads dataList at that index
        // when the click happens.
        holder.bnDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener)
                    mListener.onDetailClick(dataList.get(position));

            }
        });
        String orderTitle = dataList.get(position).getOrderTitle();
        // Four cases by getOrderTypeTip().getSatte(): mallOrder shows repeat and hides the presale
        // tag, preSaleOrder shows both, integralMallOder hides both, and any other value shows
        // repeat only. Every branch sets both views so reused rows keep no stale state.
        if ("mallOrder".equals(dataList.get(position).getOrderTypeTip().getSatte())) {//商城订单
            holder.bnRepeat.setVisibility(View.VISIBLE);
            holder.rl_pre_sale_tag.setVisibility(View.GONE);
        } else if ("preSaleOrder".equals(dataList.get(position).getOrderTypeTip().getSatte())) {//预售订单
            holder.bnRepeat.setVisibility(View.VISIBLE);
            holder.rl_pre_sale_tag.setVisibility(View.VISIBLE);
        } else if ("integralMallOder".equals(dataList.get(position).getOrderTypeTip().getSatte())) {//积分商城订单
            holder.bnRepeat.setVisibility(View.GONE);
            holder.rl_pre_sale_tag.setVisibility(View.GONE);
        } else {
            holder.bnRepeat.setVisibility(View.VISIBLE);
            holder.rl_pre_sale_tag.setVisibility(View.GONE);
        }
        holder.tx_order_type.setText(orderTitle);

        holder.bnInputWL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener)
                    mListener.onInputWL(dataList.get(position));

            }
        });

        holder.bnRepeat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener)
                    mListener.onRepeatClick(dataList.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list; the constructor does not replace null.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Its constructor is private, so only the adapter creates holders; the views are looked up
     * once here and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button bnDetail, bnInputWL, bnRepeat;
        private TextView state, type, tx_order_type;
        private LinearLayout ll_order_pdt_list;
        private TextView desc;
        private RelativeLayout rl_pre_sale_tag;

        private ViewHolder(View itemView) {
            super(itemView);

            state = (TextView) itemView.findViewById(R.id.state);
            type = (TextView) itemView.findViewById(R.id.type);
            ll_order_pdt_list = (LinearLayout) itemView.findViewById(R.id.ll_order_pdt_list);

            desc = (TextView) itemView.findViewById(R.id.desc);
            bnDetail = (Button) itemView.findViewById(R.id.bnDetail);
            bnInputWL = (Button) itemView.findViewById(R.id.bnInputWL);
            bnRepeat = (Button) itemView.findViewById(R.id.bnRepeat);

            //订单类型相关的视图
            tx_order_type = (TextView) itemView.findViewById(R.id.tx_order_type);
            rl_pre_sale_tag = (RelativeLayout) itemView.findViewById(R.id.rl_pre_sale_tag);
        }
    }

    /**
     * Each callback receives the whole RefundListData record for the row whose button was pressed.
     */
    public interface OnRefundClickListener {
        void onDetailClick(RefundListData data);

        void onInputWL(RefundListData data);

        void onRepeatClick(RefundListData data);
    }

    /**
     * Passing null turns the buttons into no-ops; a later call replaces the earlier listener.
     */
    public void setOnRefundClickListener(OnRefundClickListener listener) {
        mListener = listener;
    }

}
