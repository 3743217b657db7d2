/*
 * Binds each order in a history list to a recycled row. The row shows the order number, its
 * products, a formatted total, a status text and whichever action buttons the order allows. Each
 * bind clears the product container and rebuilds it from the order's items. When there is more
 * than one item it shows a strip of thumbnails with a count. With one item it shows a detailed row
 * with name, price and quantity. Every action button is hidden first, and then `setButtonState`
 * shows only those named in the order's control-button list. Group-buy orders also get member
 * avatars and a countdown. All clicks go to the one `OnOrderClickListener` set through
 * `setOrderClickListener`.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.personalcenter.model.OrderItem;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list of `OrderData`. It holds no copy, so a change to
 * that list is seen on the next bind or count.
 */
public class HistoryOrderListAdapter extends RecyclerView.Adapter<HistoryOrderListAdapter.ViewHolder> {

    /**
     * May be null; `getItemCount` then reports zero rows.
     */
    private List<OrderData> dataList;
    private Context context;
    private LayoutInflater inflater;


    public HistoryOrderListAdapter(Context context, List<OrderData> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Cached inflater used for the product sub-views built during each bind.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_order_list, null));
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The string resource is formatted with the order's alias code as its argument.
        holder.orderNum.setText(context.getString(R.string.str_pick_order_id, dataList.get(position).getOrderAliasCode()));

        //商品项
        int itemSize = dataList.get(position).getItems().size();
        // Rows are recycled, so the product views from the previous order bound here must be
        // dropped before new ones are added, or they would pile up.
        holder.ll_order_pdt_list.removeAllViews();

        // More than one item uses the compact thumbnail layout; one item uses the detailed layout;
        // zero items adds nothing to the container.
        if (itemSize > 1) {
            View itemMoreView = inflater.inflate(R.layout.my_order_product_more_count_item_layout, null);
            LinearLayout ll_img_list = (LinearLayout) itemMoreView.findViewById(R.id.ll_img_list);
            TextView tx_amount = (TextView) itemMoreView.findViewById(R.id.tx_amount);

            // The inflated layout is freshly made, so this clear only matters if the layout itself
            // declares child views.
            ll_img_list.removeAllViews();

            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {
                // At most four thumbnails are drawn, while the count text still uses the full
                // size: 6 items give 4 images and "共6件".
                if (i < 4) {
                    OrderItem item = dataList.get(position).getItems().get(i);
                    RelativeLayout rl_item = new RelativeLayout(context);
                    // Each thumbnail box is 60dp square with a 10dp left gap, converted to pixels
                    // for the current screen density.
                    LinearLayout.LayoutParams rlLp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context,60), DisplayUtil.dip2px(context,60));
                    rlLp.leftMargin = DisplayUtil.dip2px(context, 10);
                    rl_item.setLayoutParams(rlLp);
                    rl_item.setBackgroundResource(R.drawable.bg_order_product_shape);

                    ImageView imageView = new ImageView(context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The item is stored as the view tag so code reading the tag can recover which
                    // product was drawn.
                    imageView.setTag(dataList.get(position).getItems().get(i));
                    // The 1.1dp padding on every side keeps the image inside the box's drawable
                    // background.
                    imageView.setPadding(DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f));
                    imageView.setLayoutParams(params);
                    rl_item.addView(imageView);

                    // Glide loads the item's logo asynchronously and rounds its corners with an
                    // 8dp radius.
                    Glide.with(context).load(item.getLogoUrl()).transform(new GlideRoundTransformation(context,DisplayUtil.dip2px(context,8))).into(imageView);
                    ll_img_list.addView(rl_item);
                }
            }

            tx_amount.setText("共" + itemSize + "件");
            holder.ll_order_pdt_list.addView(itemMoreView);
        } else {
            // Reached only when the order has zero or one item, so this loop adds at most one
            // detailed row.
            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {
                OrderItem item = dataList.get(position).getItems().get(i);
                View itemView = inflater.inflate(R.layout.my_order_product_item_layout, null);
                itemView.setTag(dataList.get(position).getItems().get(i));
                ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
                RelativeLayout rl_pre = (RelativeLayout) itemView.findViewById(R.id.rl_pre);
                TextView tx_refund_state = (TextView) itemView.findViewById(R.id.tx_refund_state);
                // The refund-state label is always hidden in this list.
                tx_refund_state.setVisibility(View.GONE);

                // The pre-sale mark follows the order's type info, which must be non-null for this
                // check.
                if ("preSale".equals(dataList.get(position).getOrderTypeInfo().getOrderType())) {//预售单标记
                    rl_pre.setVisibility(View.VISIBLE);
                } else {
                    rl_pre.setVisibility(View.GONE);
                }

                TextView name = (TextView) itemView.findViewById(R.id.name);
                TextView price = (TextView) itemView.findViewById(R.id.price);
                TextView num = (TextView) itemView.findViewById(R.id.num);
                LoadImageUtil.getInstance().loadImage(imageView, item.getLogoUrl());

                if (dataList.get(position).isPieceOrder()){
                    // Group-buy items get the 【拼团】 prefix before the product name, and the whole
                    // string passes through `ToolUtils.toDBC`.
                    String pieceName = ToolUtils.toDBC("【拼团】" + item.getProductName());
                    SpannableString spannableString = new SpannableString(pieceName);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D9BE64"));
                    // Characters 0 to 4 (end exclusive) are the four characters of the prefix, so
                    // only the tag is drawn in the gold colour and the name keeps the default
                    // colour.
                    spannableString.setSpan(span, 0, 4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    name.setText(spannableString);
                }else{
                    name.setText(ToolUtils.toDBC(item.getProductName()));
                }
                //先放原始价格
                price.setText("¥" + item.getfUnitPrice());

                if (!StringUtils.isNullOrEmpty(item.getfUnitPrice())) {

                    // When a points price exists, the text combines points and cash. Unit "0" with
                    // points "100" gives "100积分". Unit "12.5" with points "100" gives "100积分 +
                    // ¥12.5".
                    if (!TextUtils.isEmpty(item.getfIntegralPrice())) {
                        // `Float.valueOf` needs the unit price to be numeric text; if it is not,
                        // this throws `NumberFormatException`.
                        if (Float.valueOf(item.getfUnitPrice()) == 0) {
                            price.setText(item.getfIntegralPrice() + "积分");
                        } else {
                            price.setText(item.getfIntegralPrice() + "积分" + " + ¥" + item.getfUnitPrice());
                        }
                    } else {
                        price.setText("¥" + item.getfUnitPrice());
                    }

                }
                num.setText("X" + item.getAmount());
                holder.ll_order_pdt_list.addView(itemView);
            }

        }

        // Builds the order total from one of four cases. With points info and cash 0, it shows
        // only points. With points above 0, it shows points plus cash. With points 0 or less, it
        // shows only cash. With no points info, it shows the cash info or, when that is null too,
        // the real order price.
        String allTotal = "";
        // Total points info is present.
        if (dataList.get(position).getTotalIntegralInfo() != null) {// 总积分不为空

            if (dataList.get(position).getTotalCashInfo().getFaceValue() == 0) {
                allTotal = dataList.get(position).getTotalIntegralInfo().getFaceValue() + "积分";

            } else {

                if (Float.valueOf(dataList.get(position).getTotalIntegralInfo().getFaceValue()) > 0) {
                    allTotal = dataList.get(position).getTotalIntegralInfo().getFaceValue() + "积分" + " + " + "¥" + Arith.convert(dataList.get(position).getTotalCashInfo().getFaceValue());
                } else {
                    allTotal = "¥" + Arith.convert(dataList.get(position).getTotalCashInfo().getFaceValue());
                }


            }

        } else {

            // With no points and no cash info, the total falls back to the order's real price,
            // parsed with `Double.valueOf`.
            if (dataList.get(position).getTotalCashInfo() == null) {
                allTotal = "¥" + Arith.convert(Double.valueOf(dataList.get(position).getfTotalOrderRealPrice()));
            } else {

                allTotal = "¥" + Arith.convert(Double.valueOf(dataList.get(position).getTotalCashInfo().getFaceValue()));

            }

        }

        holder.desc.getPaint().setFakeBoldText(true);
        // The description string takes the computed total and the delivery price as its two format
        // arguments.
        holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_5),"" + allTotal,dataList.get(position).getfTotalDeliveryPrice()));
        String orderTitle = dataList.get(position).getOrderTitle();
        // Chooses the pre-sale tag from the order-type state: only "preSaleOrder" shows it, and
        // every other state hides it.
        if ("mallOrder".equals(dataList.get(position).getOrderTypeTip().getState())) {
            holder.repeat.setVisibility(View.VISIBLE);
            holder.rl_pre_sale_tag.setVisibility(View.GONE);
        } else if ("preSaleOrder".equals(dataList.get(position).getOrderTypeTip().getState())) {
            holder.repeat.setVisibility(View.VISIBLE);
            holder.rl_pre_sale_tag.setVisibility(View.VISIBLE);
        } else if("integralMallOder".equals(dataList.get(position).getOrderTypeTip().getState())){
            holder.repeat.setVisibility(View.GONE);
            holder.rl_pre_sale_tag.setVisibility(View.GONE);
        }else {
            holder.repeat.setVisibility(View.VISIBLE);
            holder.rl_pre_sale_tag.setVisibility(View.GONE);
        }
        holder.tx_order_type.setText(orderTitle);
        // An empty or null title hides the type label, so no blank space is left for it.
        if (TextUtils.isEmpty(orderTitle)) {
            holder.tx_order_type.setVisibility(View.GONE);
        } else {
            holder.tx_order_type.setText(orderTitle);
            holder.tx_order_type.setVisibility(View.VISIBLE);
        }

        // Each listener captures the `position` passed to this bind and looks up the order at
        // click time. Each click does nothing while no listener is set.
        holder.repeat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRepeatClick(dataList.get(position));
                }
            }

        });

        holder.cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancleClick(dataList.get(position));
                }
            }

        });

        holder.pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPayClick(dataList.get(position));
                }

            }
        });
        holder.rl_order_num.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOrderNumClick(dataList.get(position));
                }
            }

        });


        holder.bnShouhou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShoHouClick(dataList.get(position));
                }
            }

        });

        holder.bnEvaluate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEvaluateClick(dataList.get(position));
                }
            }

        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dataList.get(position));
                }
            }

        });

        holder.bnReimburse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReimburse(dataList.get(position));
                }
            }

        });


        holder.bnViewRefund.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewRefund(dataList.get(position));
                }
            }

        });

        holder.invite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInviteFriends(dataList.get(position));
                }
            }

        });

        holder.pickUpCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPickUpCode(dataList.get(position));
                }
            }

        });

        holder.chqxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelApply(dataList.get(position));
                }
            }
        });


        // Every action button starts hidden on each bind, because recycled rows may still show
        // buttons from another order. `setButtonState` then turns back on only the ones this order
        // lists.
        holder.repeat.setVisibility(View.GONE);
        holder.bnShouhou.setVisibility(View.GONE);
        holder.bnEvaluate.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.pay.setVisibility(View.GONE);
        holder.bnReimburse.setVisibility(View.GONE);
        holder.bnViewRefund.setVisibility(View.GONE);
        holder.invite.setVisibility(View.GONE);
        holder.pickUpCode.setVisibility(View.GONE);
        holder.chqxBtn.setVisibility(View.GONE);
        // The order's control-button list must be non-null here, since the loop iterates it
        // directly.
        setButtonState(dataList.get(position).getOrderControlBtns(), holder);
        // Status text falls back to empty so a recycled row never keeps an earlier order's status.
        if (dataList.get(position).getProcessState() != null && !TextUtils.isEmpty(dataList.get(position).getProcessState().getDesc())) {
            holder.state.setText(dataList.get(position).getProcessState().getDesc());
        } else {
            holder.state.setText("");
        }
        /**
         * 拼团
         */

        if (dataList.get(position).isPieceOrder()){
            holder.rl_container_spell.setVisibility(View.VISIBLE);
            List<String> headList = dataList.get(position).getPieceUserLogoList();
            // All three avatars are reset to INVISIBLE so that, for example, a list of 2 shows the
            // first two and leaves the third slot empty while keeping its space.
            holder.iv_head1.setVisibility(View.INVISIBLE);
            holder.iv_head2.setVisibility(View.INVISIBLE);
            holder.iv_head3.setVisibility(View.INVISIBLE);
            // A null avatar list throws `NullPointerException` on `size()`, which this catch logs,
            // so all three avatars stay invisible.
            try {
                if (headList.size() > 0){
                    LoadImageUtil.getInstance().loadIconImage(holder.iv_head1,headList.get(0),true, R.drawable.ic_tx_b);
                    holder.iv_head1.setVisibility(View.VISIBLE);
                }
                if (headList.size() > 1){
                    LoadImageUtil.getInstance().loadIconImage(holder.iv_head2,headList.get(1),true, R.drawable.ic_tx_b);
                    holder.iv_head2.setVisibility(View.VISIBLE);
                }
                if (headList.size() > 2){
                    LoadImageUtil.getInstance().loadIconImage(holder.iv_head3,headList.get(2),true, R.drawable.ic_tx_b);
                    holder.iv_head3.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The hint and timer appear only when the state is "N" and at least one member is
            // still missing. In every other case both are hidden.
            if ("N".equals(dataList.get(position).getPieceState()) && dataList.get(position).getPieceLessNumber() > 0){
                holder.tv_hint_spell.setVisibility(View.VISIBLE);
                holder.tv_hint_spell.setText(context.getString(R.string.str_spell_miss_num3, dataList.get(position).getPieceLessNumber()));
                holder.tv_spell_timer.setVisibility(View.VISIBLE);
                try {
                    // The end time must parse as a long. Text that does not parse is logged and no
                    // new end time is set.
                    holder.tv_spell_timer.setEndTime(Long.parseLong(dataList.get(position).getPieceEndTime()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }else{
                holder.tv_hint_spell.setVisibility(View.GONE);
                holder.tv_spell_timer.setVisibility(View.GONE);
            }

        }else {
            holder.rl_container_spell.setVisibility(View.GONE);
        }
        holder.repeat.setVisibility(View.GONE);
    }

    /**
     * Applies each control button's state string in list order. An empty list leaves every action
     * button hidden. Duplicate states are harmless.
     */
    private void setButtonState(List<OrderData.OrderControlBtn> orderControlBtnList, ViewHolder holder) {
        for (OrderData.OrderControlBtn controlBtn : orderControlBtnList) {
            setButtonState(controlBtn.getState(), holder);
        }
    }

    /**
     * Maps one state string to the button it reveals. States not listed change nothing. The state
     * must be non-null, since a `switch` on a null String throws `NullPointerException`.
     */
    private void setButtonState(String state, ViewHolder holder) {
        switch (state) {
            case "cancelApply"://取消申请
                holder.chqxBtn.setVisibility(View.VISIBLE);
                break;
            case "cancelOrder"://取消订单
                holder.cancel.setVisibility(View.VISIBLE);
                break;
            case "buyAgain"://重新购买
                holder.repeat.setVisibility(View.VISIBLE);
                break;
            case "payOrder"://支付订单
                holder.pay.setVisibility(View.VISIBLE);
                // Three states share the pay button and set its label. When more than one appears
                // in the list, the last one applied decides the text.
                holder.pay.setText("支付订单");
                break;
            case "getRefund"://退款
                holder.bnReimburse.setVisibility(View.VISIBLE);
                break;
            case "judgeOfOrder"://评价
                holder.bnEvaluate.setVisibility(View.VISIBLE);
                break;
            case "launchAfterSales"://申请售后
                holder.bnShouhou.setVisibility(View.VISIBLE);
                break;
            case "toAfterSales"://查看进度
                holder.bnViewRefund.setVisibility(View.VISIBLE);
                break;
            // 预售状态按钮逻辑
            case "payDeposit"://支付定金
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付定金");
                break;
            case "payAllBill"://支付全款
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付全款");
                break;
            // 拼团按钮
            case "inviteFriends"://邀请好友
                holder.invite.setVisibility(View.VISIBLE);
                break;
            case "pickUpCode"://提货码
                holder.pickUpCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the row's views, looked up once per created row so that each bind reuses them instead
     * of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNum, state, desc;
        private Button repeat, bnShouhou, bnEvaluate, cancel, pay, bnReimburse, bnViewRefund, chqxBtn;
        private LinearLayout ll_order_pdt_list, ll_item;
        private RelativeLayout rl_order_num, rl_pre_sale_tag;
        private TextView tx_order_type;

        private TextView invite,pickUpCode;

        private TextView tv_hint_spell;
        private View rl_container_spell;
        private TimerTextView tv_spell_timer;
        private ImageView iv_head1,iv_head2,iv_head3;

        private ViewHolder(View itemView) {
            super(itemView);
            orderNum = itemView.findViewById(R.id.orderNum);
            state = itemView.findViewById(R.id.state);
            ll_order_pdt_list = itemView.findViewById(R.id.ll_order_pdt_list);
            desc = itemView.findViewById(R.id.desc);
            repeat = itemView.findViewById(R.id.repeat);
            cancel = itemView.findViewById(R.id.cancel);
            pay = itemView.findViewById(R.id.pay);
            bnReimburse = itemView.findViewById(R.id.bnReimburse);
            bnShouhou = itemView.findViewById(R.id.bnShouhou);
            bnEvaluate = itemView.findViewById(R.id.bnEvaluate);
            // The field name differs from the layout id: `bnViewRefund` binds to `view_refund`.
            bnViewRefund = itemView.findViewById(R.id.view_refund);
            rl_order_num = itemView.findViewById(R.id.rl_order_num);
            ll_item = itemView.findViewById(R.id.ll_item);
            tx_order_type = itemView.findViewById(R.id.tx_order_type);

            iv_head1 = itemView.findViewById(R.id.iv_head1);
            iv_head2 = itemView.findViewById(R.id.iv_head2);
            iv_head3 = itemView.findViewById(R.id.iv_head3);
            tv_hint_spell = itemView.findViewById(R.id.tv_hint_spell);
            rl_container_spell = itemView.findViewById(R.id.rl_container_spell);
            tv_spell_timer = itemView.findViewById(R.id.tv_spell_timer);

            // `invite` binds to the layout id `btn_to_go`.
            invite = itemView.findViewById(R.id.btn_to_go);
            pickUpCode = itemView.findViewById(R.id.pickUpCode);
            chqxBtn = itemView.findViewById(R.id.chqxBtn);
            rl_pre_sale_tag = itemView.findViewById(R.id.rl_pre_sale_tag);
        }
    }

    /**
     * Single receiver for every button and row click. When it is null, clicks are ignored.
     */
    private OnOrderClickListener mListener;

    public void setOrderClickListener(OnOrderClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for the row's actions. Each receives the `OrderData` of the clicked row.
     */
    public interface OnOrderClickListener {

        void onOrderNumClick(OrderData data);

        void onPayClick(OrderData order);

        void onCancleClick(OrderData order);

        void onRepeatClick(OrderData order);

        void onShoHouClick(OrderData order);

        void onItemClick(OrderData order);

        void onEvaluateClick(OrderData order);

        void onReimburse(OrderData order);

        void onViewRefund(OrderData order);

        void onInviteFriends(OrderData order);

        void onPickUpCode(OrderData order);

        void onCancelApply(OrderData order);
    }
}
