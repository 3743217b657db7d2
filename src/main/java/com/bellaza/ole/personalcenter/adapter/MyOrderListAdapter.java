/*
 * Binds a list of orders into RecyclerView rows, filling each row with the order number, a type
 * label, product images or item details, a price summary, status text and action buttons.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its child views once.
 * onBindViewHolder then refills every part from the OleOrderData at that position. Button taps go
 * to the OnOrderClickListener set through setOrderClickListener, and each handler checks it for
 * null at tap time. Button visibility comes from the order's "Y" flags, and the status label comes
 * from a mapping of the status string to an int code and then to display text.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.OleOrderButtonBean;
import com.bellaza.ole.personalcenter.model.OleOrderData;
import com.bellaza.ole.personalcenter.model.OleProductBean;
import com.bellaza.ole.personalcenter.model.OrderData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {

    /**
     * Used to inflate views, read string and color resources, convert dp to pixels and start image
     * loads.
     */
    private Context context;
    /**
     * Held by reference as given. getItemCount treats null as empty, and onBindViewHolder indexes
     * this list for every field it shows.
     */
    private List<OleOrderData> dataList;
    /**
     * Null until setOrderClickListener is called, so taps before then are dropped by each
     * handler's null check.
     */
    private OnOrderClickListener mListener;

    /**
     * Raw status codes matched exactly (case-sensitive) by the string switch in onBindViewHolder;
     * any other value leaves the status text blank.
     */
    private final String ORDER_STATE_WAIT_PAY = "WAIT_PAY";//待付款
    private final String ORDER_STATE_WAIT_SEND = "WAIT_SEND";//待发货
    private final String ORDER_STATE_WAIT_RECEIVE = "WAIT_RECEIVE";//待收货
    private final String ORDER_STATE_WAIT_PICK = "WAIT_PICK";//待自提
    private final String ORDER_STATE_CANCELLED = "CANCELLED";//已取消
    private final String ORDER_STATE_FINISHED = "FINISHED";//已完成
    private final String ORDER_STATE_WAIT_STOCKING = "WAIT_STOCKING";//待备货

    /**
     * STATE_UNKNOWN (-1) is what a status string matching none of the seven codes ends up as, and
     * it sets no text.
     */
    private static final int STATE_UNKNOWN = -1;
    private static final int STATE_WAIT_PAY = 0;//待付款
    private static final int STATE_WAIT_SEND = 1;//待发货
    private static final int STATE_WAIT_RECEIVE = 2;//待收货
    private static final int STATE_WAIT_PICK = 3;//待自提
    private static final int STATE_CANCELLED = 4;//已取消
    private static final int STATE_FINISHED = 5;//已完成
    private static final int STATE_WAIT_STOCKING = 6;//待备货

    /**
     * Built once from the constructor's context and used for the product views rebuilt on each
     * bind.
     */
    private LayoutInflater inflater;

    public MyOrderListAdapter(Context context, List<OleOrderData> data) {
        this.context = context;
        dataList = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the root of the row layout
        // are not applied.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_order_item_layout, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.orderNum.setText(context.getString(R.string.str_pick_order_id,
                dataList.get(position).getOrder_number()));

        // Defaults to the delivery attribute. Point-goods orders get a "积分商城" prefix, so attribute
        // "X" gives "积分商城-X" and an empty attribute gives "积分商城". Coupon-activity orders show
        // "积分商城" and drop the attribute. Order types are compared case-insensitively.
        String orderTypeTip = dataList.get(position).getDelivery_attribute();
        if ("POINT_GOODS".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
            orderTypeTip = "积分商城" + (TextUtils.isEmpty(orderTypeTip) ? "" : "-" + orderTypeTip);
        } else if ("COUPON_ACTIVITY".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
            orderTypeTip = "积分商城";
        }
        holder.tx_order_type.setText(TextUtils.isEmpty(orderTypeTip) ? "" : orderTypeTip);

        // The pre-sale tag is hidden on every bind and shown nowhere in this adapter.
        holder.rl_pre_sale_tag.setVisibility(View.GONE);

        // getItems() must not be null. More than one item shows an image strip with a count, and
        // one item shows a detailed row. An empty list adds nothing.
        int orderItemSize = dataList.get(position).getItems().size();
        // Removes the product views added when this holder was last bound, so items from another
        // order don't pile up.
        holder.ll_order_pdt_list.removeAllViews();
        if (orderItemSize > 1) {
            //显示更多
            View moreItemView = inflater.inflate(R.layout.my_order_product_more_count_item_layout, null);
            LinearLayout pdt_list = (LinearLayout) moreItemView.findViewById(R.id.ll_img_list);
            TextView amount = (TextView) moreItemView.findViewById(R.id.tx_amount);
            pdt_list.removeAllViews();
            // Runs over every item but builds images for indexes 0 to 3 only. With 6 items, 4
            // images are shown, and the count text comes from the order's item total.
            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {
                if (i < 4) {//最多显示4张
                    View view;
                    OleProductBean data = dataList.get(position).getItems().get(i);

                    // Each image cell is a 60dp square frame with a 10dp left margin. It holds the
                    // product image, which fills the frame inside 1.1dp padding, and a 40dp
                    // centered "缺货" mask on top.
                    RelativeLayout rl = new RelativeLayout(context);
                    LinearLayout.LayoutParams rl_params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60));
                    rl_params.leftMargin = DisplayUtil.dip2px(context, 10);
                    rl.setLayoutParams(rl_params);
                    rl.setBackgroundResource(R.drawable.bg_order_product_shape);

                    final ImageView img = new ImageView(context);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // The image view carries its product bean as its tag.
                    img.setTag(dataList.get(position).getItems().get(i));
                    img.setPadding(DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f),
                            DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f));
                    img.setLayoutParams(layoutParams);
                    rl.addView(img);

                    final TextView stateText = new TextView(context);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.width = DisplayUtil.dip2px(context, 40);
                    param.height = DisplayUtil.dip2px(context, 40);
                    stateText.setTextColor(context.getResources().getColor(R.color.white));
                    stateText.setText("缺货");
                    stateText.setBackgroundResource(R.drawable.bg_circle_mask);
                    stateText.setGravity(Gravity.CENTER);
                    stateText.setLayoutParams(param);
                    stateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                    // The rule is added to the same params object after setLayoutParams, and it
                    // still takes effect because layout reads that object later.
                    param.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.addView(stateText);

                    // The out-of-stock mask shows only when the stock-out state is exactly "Y", so
                    // null or any other value hides it.
                    if ("Y".equals(data.getStock_out_state())) {
                        stateText.setVisibility(View.VISIBLE);
                    } else {
                        stateText.setVisibility(View.GONE);
                    }

                    view = rl;
                    // Loaded through Glide with corners rounded to 8dp.
                    Glide.with(context).load(data.getProduct_image()).
                            transform(new GlideRoundTransformation(context, DisplayUtil.dip2px(context,8))).into(img);
                    pdt_list.addView(view);
                }
            }
            // Uses the order's item total rather than the list size, so 6 items still read "共6件"
            // next to 4 images.
            amount.setText("共" + dataList.get(position).getItem_total() + "件");

            holder.ll_order_pdt_list.addView(moreItemView);
        } else {
            // One-item branch: each item inflates a full product row with image, name, price and
            // quantity.
            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {
                View view;
                OleProductBean data = dataList.get(position).getItems().get(i);
                view = inflater.inflate(R.layout.my_order_product_item_layout, null);
                view.setTag(dataList.get(position).getItems().get(i));
                final ImageView img = (ImageView) view
                        .findViewById(R.id.img);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_pre);
                TextView tx_refund_state = (TextView) view.findViewById(R.id.tx_refund_state);
                // The refund-state text and the pre-sale block of the product row are always
                // hidden here.
                tx_refund_state.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView price = (TextView) view.findViewById(R.id.price);
                TextView num = (TextView) view.findViewById(R.id.num);

                LoadImageUtil.getInstance().loadImage(img, data.getProduct_image());
                // Name passed through ToolUtils.toDBC before display.
                name.setText(ToolUtils.toDBC(data.getProduct_name()));
                price.setText("¥" + data.getSale_price());

                //积分商城订单
                if ("POINT_GOODS".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
                    // For point-goods orders with a positive point value, the sale price must
                    // parse as a number. For example, 100 points with "9.9" shows "100积分+¥9.9",
                    // and with "0" shows "100积分". Every other case shows "¥" plus the price.
                    if (data.getPoint_value() > 0) {
                        if (Double.valueOf(data.getSale_price()) > 0) {
                            price.setText(data.getPoint_value() + "积分+¥" + data.getSale_price());
                        } else {
                            price.setText(data.getPoint_value() + "积分");
                        }
                    } else {
                        price.setText("¥" + data.getSale_price());
                    }
                } else {
                    price.setText("¥" + data.getSale_price());
                }

                // Quantity shown with an "X" prefix, for example "X2".
                num.setText("X" + data.getQuantity());
                holder.ll_order_pdt_list.addView(view);
            }
        }

        // The payable amount feeds the summary line, and the summary text is drawn bold on every
        // bind.
        String totalPrice = dataList.get(position).getPayable_amount();
        holder.desc.getPaint().setFakeBoldText(true);
        //积分商城订单
        if ("POINT_GOODS".equalsIgnoreCase(dataList.get(position).getOrder_type())
                && dataList.get(position).getPoint_value() > 0) {
            if (Double.valueOf(totalPrice) > 0) {
                holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_6),
                        "" + dataList.get(position).getPoint_value(),
                        "" + totalPrice,
                        dataList.get(position).getPayable_freight_fee()));
            } else {
                holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_7),
                        "" + dataList.get(position).getPoint_value(),
                        dataList.get(position).getPayable_freight_fee()));
            }
        } else if ("COUPON_ACTIVITY".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
            holder.desc.setText("¥" + totalPrice);
        } else {
            holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_3),
                    "" + totalPrice,
                    dataList.get(position).getPayable_freight_fee()));
        }


        // Listeners are set again on each bind and capture this bind's position, and each
        // forwarding handler passes dataList.get(position) to the listener. Of the callbacks, only
        // onShoHouClick, onItemClick, onPickUpCode, onInvoice, onRepeatClick, onCancleClick and
        // onPayClick are invoked from here.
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

        // An empty handler: setting it still makes the view clickable, so taps on it are consumed
        // without calling any callback.
        holder.rl_order_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Empty body, so a tap on this button does nothing.
        holder.bnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Empty body, so a tap on this button does nothing.
        holder.bnReimburse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Empty body, so a tap on this button does nothing.
        holder.bnViewRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Empty body, so a tap on this button does nothing.
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Empty body, so a tap on this button does nothing.
        holder.chqxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInvoice(dataList.get(position));
                }

            }
        });

        //处理按钮显示逻辑
        OleOrderButtonBean buttonBean = dataList.get(position).getOrder_button();
        // getOrder_button() must not be null. Re-buy, cancel, pay, pickup-code and invoice buttons
        // are shown only when their flag is exactly "Y". After-sales, evaluate, reimburse,
        // view-refund, invite and cancel-apply buttons are always hidden in this path.
        holder.repeat.setVisibility("Y".equals(buttonBean.getShow_re_buy_button()) ? View.VISIBLE : View.GONE);
        holder.bnShouhou.setVisibility(View.GONE);
        holder.bnEvaluate.setVisibility(View.GONE);
        holder.cancel.setVisibility("Y".equals(buttonBean.getShow_cancel_button()) ? View.VISIBLE : View.GONE);
        holder.pay.setVisibility("Y".equals(buttonBean.getShow_pay_button()) ? View.VISIBLE : View.GONE);
        holder.bnReimburse.setVisibility(View.GONE);
        holder.bnViewRefund.setVisibility(View.GONE);
        holder.invite.setVisibility(View.GONE);
        holder.pickUpCode.setVisibility("Y".equals(buttonBean.getShow_pickup_code_button()) ? View.VISIBLE : View.GONE);
        holder.chqxBtn.setVisibility(View.GONE);
        holder.btnInvoice.setVisibility("Y".equals(buttonBean.getShow_invoice_button()) ? View.VISIBLE : View.GONE);
        // Cleared first, so an empty or unrecognized status doesn't leave the previous order's
        // label on a recycled row.
        holder.state.setText("");
        if (!TextUtils.isEmpty(dataList.get(position).getOrder_status())) {
            String state = dataList.get(position).getOrder_status();
            // Two steps: the string maps to an int code, and the code maps to text. WAIT_PAY
            // displays "待支付" and WAIT_RECEIVE displays "待签收".
            int states = -1;
            switch (state) {
                case ORDER_STATE_WAIT_PAY:
                    states = STATE_WAIT_PAY;
                    break;
                case ORDER_STATE_WAIT_SEND:
                    states = STATE_WAIT_SEND;
                    break;
                case ORDER_STATE_WAIT_RECEIVE:
                    states = STATE_WAIT_RECEIVE;
                    break;
                case ORDER_STATE_WAIT_PICK:
                    states = STATE_WAIT_PICK;
                    break;
                case ORDER_STATE_CANCELLED:
                    states = STATE_CANCELLED;
                    break;
                case ORDER_STATE_FINISHED:
                    states = STATE_FINISHED;
                    break;
                case ORDER_STATE_WAIT_STOCKING:
                    states = STATE_WAIT_STOCKING;
                    break;
            }
            switch (states) {
                case STATE_UNKNOWN:
                    break;
                case STATE_WAIT_PAY:
                    holder.state.setText("待支付");
                    break;
                case STATE_WAIT_SEND:
                    holder.state.setText("待发货");
                    break;
                case STATE_WAIT_RECEIVE:
                    holder.state.setText("待签收");
                    break;
                case STATE_WAIT_PICK:
                    holder.state.setText("待自提");
                    break;
                case STATE_CANCELLED:
                    holder.state.setText("已取消");
                    break;
                case STATE_FINISHED:
                    holder.state.setText("已完成");
                    break;
                case STATE_WAIT_STOCKING:
                    holder.state.setText("待备货");
                    break;
            }
        }
    }

    /**
     * Looks up each child of my_order_item_layout once per holder. Each id must exist in that
     * layout with a view of the cast type, or construction throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNum;
        private TextView state;
        private LinearLayout ll_order_pdt_list;
        private TextView desc;
        private TextView repeat;
        private TextView cancel;
        private TextView pay;
        private TextView bnReimburse;
        private TextView bnShouhou;
        private TextView bnEvaluate;
        private TextView bnViewRefund;
        private RelativeLayout rl_order_num;
        private LinearLayout ll_item;
        private TextView tx_order_type;
        private ImageView iv_head1, iv_head2, iv_head3;
        private TextView tv_hint_spell;
        private View rl_container_spell;
        private TimerTextView tv_spell_timer;
        private TextView invite;
        private TextView pickUpCode;
        private TextView chqxBtn;
        private RelativeLayout rl_pre_sale_tag;
        private TextView btnInvoice;

        private ViewHolder(View view) {
            super(view);
            orderNum = (TextView) view.findViewById(R.id.orderNum);
            state = (TextView) view.findViewById(R.id.state);
            ll_order_pdt_list = (LinearLayout) view.findViewById(R.id.ll_order_pdt_list);
            desc = (TextView) view.findViewById(R.id.desc);
            repeat = (TextView) view.findViewById(R.id.repeat);
            cancel = (TextView) view.findViewById(R.id.cancel);
            pay = (TextView) view.findViewById(R.id.pay);
            bnReimburse = (TextView) view.findViewById(R.id.bnReimburse);
            bnShouhou = (TextView) view.findViewById(R.id.bnShouhou);
            bnEvaluate = (TextView) view.findViewById(R.id.bnEvaluate);
            bnViewRefund = (TextView) view.findViewById(R.id.view_refund);
            rl_order_num = (RelativeLayout) view.findViewById(R.id.rl_order_num);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tx_order_type = (TextView) view.findViewById(R.id.tx_order_type);
            iv_head1 = (ImageView) view.findViewById(R.id.iv_head1);
            iv_head2 = (ImageView) view.findViewById(R.id.iv_head2);
            iv_head3 = (ImageView) view.findViewById(R.id.iv_head3);
            tv_hint_spell = (TextView) view.findViewById(R.id.tv_hint_spell);
            rl_container_spell = view.findViewById(R.id.rl_container_spell);
            tv_spell_timer = (TimerTextView) view.findViewById(R.id.tv_spell_timer);
            invite = (TextView) view.findViewById(R.id.btn_to_go);
            pickUpCode = (TextView) view.findViewById(R.id.pickUpCode);
            chqxBtn = (TextView) view.findViewById(R.id.chqxBtn);
            rl_pre_sale_tag = (RelativeLayout) view.findViewById(R.id.rl_pre_sale_tag);
            btnInvoice = (TextView) view.findViewById(R.id.btn_invoice);
        }
    }

    /**
     * Runs each control entry's state string through the single-state overload. The list must not
     * be null, and buttons are only ever made visible, so any button not named keeps its current
     * visibility.
     */
    private void setButtonState(List<OrderData.OrderControlBtn> states, ViewHolder holder) {
        for (OrderData.OrderControlBtn c : states) {
            setButtonState(c.getState(), holder);
        }
    }

    /**
     * 根据按钮状态显示或隐藏按钮
     */
    private void setButtonState(String state, ViewHolder holder) {
        // A null state throws NullPointerException in the string switch, and unknown names are
        // ignored. "payOrder", "payDeposit" and "payAllBill" all show the same pay button with
        // different labels, so the last of them applied sets its text.
        switch (state) {
            case "cancelApply":
                holder.chqxBtn.setVisibility(View.VISIBLE);
                break;
            case "cancelOrder":
                holder.cancel.setVisibility(View.VISIBLE);
                break;
            case "buyAgain":
                holder.repeat.setVisibility(View.VISIBLE);
                break;
            case "payOrder":
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付订单");
                break;
            case "getRefund":
                holder.bnReimburse.setVisibility(View.VISIBLE);
                break;
            case "judgeOfOrder":
                holder.bnEvaluate.setVisibility(View.VISIBLE);
                break;
            case "launchAfterSales":
                holder.bnShouhou.setVisibility(View.VISIBLE);
                break;
            case "toAfterSales":
                holder.bnViewRefund.setVisibility(View.VISIBLE);
                break;
            case "payDeposit":
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付定金");
                break;
            case "payAllBill":
                holder.pay.setVisibility(View.VISIBLE);
                holder.pay.setText("支付全款");
                break;
            case "inviteFriends":
                holder.invite.setVisibility(View.VISIBLE);
                break;
            case "pickUpCode":
                holder.pickUpCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces any earlier listener. Passing null makes the forwarding handlers skip their
     * callbacks.
     */
    public void setOrderClickListener(OnOrderClickListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks take either OrderData or OleOrderData. The bind passes OleOrderData to the seven
     * methods it calls, and the OrderData ones are not called from this adapter.
     */
    public interface OnOrderClickListener {
        public void onOrderNumClick(OrderData data);

        public void onShoHouClick(OleOrderData data);

        public void onEvaluateClick(OrderData data);

        public void onItemClick(OleOrderData data);

        public void onReimburse(OrderData data);

        public void onViewRefund(OrderData data);

        public void onInviteFriends(OrderData data);

        public void onCancelApply(OrderData data);

        void onPickUpCode(OleOrderData data);

        void onInvoice(OleOrderData oleOrderData);

        void onRepeatClick(OleOrderData data);

        void onCancleClick(OleOrderData data);

        void onPayClick(OleOrderData data);

    }
}
