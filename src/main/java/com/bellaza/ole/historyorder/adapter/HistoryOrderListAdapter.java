/*
 * Binds a list of order records into RecyclerView rows. Each row shows the order number, a type
 * label, product previews, a payable total, a status label and a set of action buttons whose
 * visibility comes from the order's button flags. onBindViewHolder rebuilds the product area on
 * every bind: a strip of at most four thumbnails plus a total count when an order has more than
 * one item, otherwise one detail row per item. Button taps go to an optional OnOrderClickListener
 * set through setOrderClickListener, and with no listener set a tap does nothing. The list given
 * to the constructor is kept by reference and read on every bind and count.
 */
package com.bellaza.ole.historyorder.adapter;

import android.annotation.SuppressLint;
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

public class HistoryOrderListAdapter extends RecyclerView.Adapter<HistoryOrderListAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept as passed in and may be null; getItemCount then reports zero rows, so onBindViewHolder
     * only runs against a non-null list.
     */
    private List<OleOrderData> dataList;
    /**
     * Built once from the constructor's context and reused for the per-product views inflated in
     * onBindViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * Null until setOrderClickListener is called; every click handler checks it at tap time, not
     * at bind time.
     */
    private OnOrderClickListener mListener;

    public HistoryOrderListAdapter(Context context, List<OleOrderData> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets layout params from the RecyclerView parent while
        // the RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_order_layout, parent, false));
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.orderNum.setText(context.getString(R.string.str_pick_order_id, dataList.get(position).getOrder_number()));
        // The type label starts as the delivery attribute and the order type then adjusts it:
        // POINT_GOODS adds the "积分商城-" prefix, so an attribute "A" becomes "积分商城-A", and
        // COUPON_ACTIVITY replaces it with "积分商城". Both checks ignore case, and a null order type
        // matches neither because equalsIgnoreCase is called on the literal.
        String order_type = dataList.get(position).getDelivery_attribute();

        if ("POINT_GOODS".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
            order_type = "积分商城-" + order_type;
        } else if ("COUPON_ACTIVITY".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
            order_type = "积分商城";
        }

        // A null or empty label is shown as empty text rather than left from a previously bound
        // order.
        holder.tx_order_type.setText(TextUtils.isEmpty(order_type) ? "" : order_type);

        // The pre-sale tag is hidden on every bind, whatever the order holds.
        holder.rl_pre_sale_tag.setVisibility(View.GONE);


        // getItems() must be non-null. A count above one picks the thumbnail strip; one item gives
        // a single detail row, and zero items leaves the product area empty.
        int productCount = dataList.get(position).getItems().size();
        // Holders are recycled, so product views left from the previously bound order must be
        // removed before new ones are added, or they would pile up.
        holder.ll_order_pdt_list.removeAllViews();
        if (productCount > 1) {
            View view = inflater.inflate(R.layout.my_order_product_more_count_item_layout, null);
            LinearLayout viewById = (LinearLayout) view.findViewById(R.id.ll_img_list);
            TextView productCountText = (TextView) view.findViewById(R.id.tx_amount);
            viewById.removeAllViews();
            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {
                // Only the first four items get thumbnails. For six items, four thumbnails are
                // drawn and the count text still reports the order's item_total.
                if (i < 4) {
                    OleProductBean productBean = dataList.get(position).getItems().get(i);
                    RelativeLayout contaner = new RelativeLayout(context);
                    // Each thumbnail sits in a 60dp square container with a 10dp left margin,
                    // converted to pixels through DisplayUtil.dip2px.
                    LinearLayout.LayoutParams contanerlayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60));
                    contanerlayoutParams.leftMargin = DisplayUtil.dip2px(context, 10);
                    contaner.setLayoutParams(contanerlayoutParams);
                    contaner.setBackgroundResource(R.drawable.bg_order_product_shape);
                    ImageView image = new ImageView(context);
                    RelativeLayout.LayoutParams mlayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    image.setTag(dataList.get(position).getItems().get(i));
                    // The 1.1dp padding on each side insets the image inside its container, so the
                    // container's background drawable stays visible around it.
                    image.setPadding(DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f),
                            DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f));
                    image.setLayoutParams(mlayoutParams);
                    contaner.addView(image);
                    //缺货
                    TextView outOfState = new TextView(context);
                    RelativeLayout.LayoutParams outOfStateLayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    outOfStateLayoutParams.width = DisplayUtil.dip2px(context, 40);
                    outOfStateLayoutParams.height = DisplayUtil.dip2px(context, 40);
                    outOfState.setTextColor(context.getResources().getColor(R.color.white));
                    outOfState.setText("缺货");
                    outOfState.setBackgroundResource(R.drawable.bg_circle_mask);
                    outOfState.setGravity(Gravity.CENTER);
                    outOfState.setLayoutParams(outOfStateLayoutParams);
                    outOfState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    outOfStateLayoutParams.addRule(13, RelativeLayout.TRUE);
                    contaner.addView(outOfState);
                    // Only the exact value "Y" shows the badge; any other value, including null,
                    // hides it.
                    if ("Y".equals(productBean.getStock_out_state())) {
                        outOfState.setVisibility(View.VISIBLE);
                    } else {
                        outOfState.setVisibility(View.GONE);
                    }
                    // Images load asynchronously through Glide with a GlideRoundTransformation
                    // built from an 8dp value, drawing into the image view added above.
                    Glide.with(context).load(productBean.getProduct_image()).transform(new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8))).into(image);
                    viewById.addView(contaner);
                }
            }
            // The count comes from the order's item_total, not from the size of the items list, so
            // for an item_total of 6 it reads "共6件".
            productCountText.setText("共" + dataList.get(position).getItem_total() + "件");
            holder.ll_order_pdt_list.addView(view);

        } else {

            // Reached for zero or one item: one inflated detail row per item, each tagged with its
            // product bean.
            for (int i = 0; i < dataList.get(position).getItems().size(); i++) {
                OleProductBean productBean = dataList.get(position).getItems().get(i);
                View view = inflater.inflate(R.layout.my_order_product_item_layout, null);
                view.setTag(dataList.get(position).getItems().get(i));
                ImageView result = (ImageView) view.findViewById(R.id.img);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pre);
                TextView txRefubdState = (TextView) view.findViewById(R.id.tx_refund_state);
                // The refund-state text and the pre-sale container are hidden on every row this
                // list builds.
                txRefubdState.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView price = (TextView) view.findViewById(R.id.price);
                TextView num = (TextView) view.findViewById(R.id.num);
                LoadImageUtil.getInstance().loadImage(result, productBean.getProduct_image());
                name.setText(ToolUtils.toDBC(productBean.getProduct_name()));

                price.setText("¥" + productBean.getSale_price());
                // The price shows points, cash or both. With point_value 100 and sale price "9.9"
                // it reads "100积分+¥9.9"; with 100 points and price "0" it reads "100积分"; with no
                // points it reads "¥9.9". Double.valueOf parses the price string only when points
                // are above zero, and a null or non-numeric price then throws.
                if (productBean.getPoint_value() > 0) {
                    if (Double.valueOf(productBean.getSale_price()) > 0) {
                        price.setText(productBean.getPoint_value() + "积分" + "+" + "¥" + productBean.getSale_price());
                    } else {
                        price.setText(productBean.getPoint_value() + "积分");
                    }
                } else {
                    price.setText("¥" + productBean.getSale_price());
                }
                // The quantity is shown with an "X" prefix, for example "X2".
                num.setText("X" + productBean.getQuantity());
                holder.ll_order_pdt_list.addView(view);
            }
        }
        //共计
        String totle = dataList.get(position).getPayable_amount();
        // The total text is drawn bold through the paint's fake-bold flag.
        holder.desc.getPaint().setFakeBoldText(true);
        // The total text is chosen in order. Points above zero and a payable amount above zero use
        // myOrder_totle_6 with points, amount and freight. Points with a zero amount use
        // myOrder_totle_7 with points and freight. With no points, a COUPON_ACTIVITY order shows
        // only "¥" plus the amount. Every other order uses myOrder_totle_3 with amount and
        // freight. The amount string is parsed only in the points branch.
        if (dataList.get(position).getPoint_value() > 0) {
            if (Double.valueOf(totle) > 0) {
                holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_6), dataList.get(position).getPoint_value() + "", totle + "", dataList.get(position).getPayable_freight_fee()));
            } else {
                holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_7), dataList.get(position).getPoint_value() + "", dataList.get(position).getPayable_freight_fee()));
            }
        } else if ("COUPON_ACTIVITY".equalsIgnoreCase(dataList.get(position).getOrder_type())) {
            holder.desc.setText("¥" + totle);
        } else {
            holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_3), totle + "", dataList.get(position).getPayable_freight_fee()));
        }
        //重复购买
        holder.repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRepeatClick(dataList.get(position));
                }
            }
        });
        // Forwards to onCancleClick with the bound order.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancleClick(dataList.get(position));
                }
            }
        });
        //支付
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPayClick(dataList.get(position));
                }
            }
        });
        //订单号
        holder.rl_order_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                }
            }
        });
        //申请售后
        holder.bnShouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Forwards to onShoHouClick with the bound order.
                    mListener.onShoHouClick(dataList.get(position));
                }
            }
        });
        //评价
        holder.bnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                }
            }
        });
        //订单详情
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // A tap anywhere on the row body forwards the bound order to onItemClick.
                    mListener.onItemClick(dataList.get(position));
                }
            }
        });
        //申请退款
        holder.bnReimburse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                }
            }
        });
        //查看售后
        holder.bnViewRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                }
            }
        });
        //邀请好友
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                }
            }
        });

        /**取货码*/
        holder.pickUpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Forwards to onPickUpCode with the bound order.
                    mListener.onPickUpCode(dataList.get(position));
                }
            }
        });

        /**撤销取消*/
        holder.chqxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                }
            }
        });

        /**开具发票*/
        holder.btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Forwards to onInvoice with the bound order.
                    mListener.onInvoice(dataList.get(position));
                }
            }
        });

        // getOrder_button() must be non-null. The re-buy, cancel, pay, pickup-code and invoice
        // buttons show only when their flag is exactly "Y". The after-sales, evaluate, refund,
        // view-refund, invite and cancel-revoke buttons are hidden on every bind. Setting the
        // state both ways matters because recycled holders keep the visibility from their last
        // order.
        OleOrderButtonBean buttonBean = dataList.get(position).getOrder_button();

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

        // An empty or unlisted status leaves the state text blank.
        holder.state.setText("");
        if (!TextUtils.isEmpty(dataList.get(position).getOrder_status())) {
            // The status switch matches exact, case-sensitive codes, unlike the case-insensitive
            // order-type checks above; for example "WAIT_PAY" shows "待支付", while "wait_pay" falls
            // to the default and stays blank.
            switch (dataList.get(position).getOrder_status()) {
                case "WAIT_PAY":
                    holder.state.setText("待支付");
                    break;
                case "WAIT_STOCKING":
                    holder.state.setText("待备货");
                    break;
                case "WAIT_SEND":
                    holder.state.setText("待发货");
                    break;
                case "WAIT_RECEIVE":
                    holder.state.setText("待签收");
                    break;
                case "WAIT_PICK":
                    holder.state.setText("待自提");
                    break;
                case "CANCELLED":
                    holder.state.setText("已取消");
                    break;
                case "FINISHED":
                    holder.state.setText("已完成");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 设置对应状态时的按钮
     */
    private void setButtonState(List<OrderData.OrderControlBtn> listdata, ViewHolder holder) {
        for (OrderData.OrderControlBtn btn : listdata) {
            setButtonState(btn.getState(), holder);
        }
    }

    private void setButtonState(String action, ViewHolder holder) {
        switch (action) {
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
            default:
                //缺省
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Can be called at any time, including with null, because each handler reads the field when
     * tapped.
     */
    public void setOrderClickListener(OnOrderClickListener listener) {
        mListener = listener;
    }

    /**
     * An implementer must provide every method. onBindViewHolder calls onCancleClick,
     * onRepeatClick, onPayClick, onItemClick, onShoHouClick, onPickUpCode and onInvoice with the
     * bound OleOrderData.
     */
    public interface OnOrderClickListener {


        void onOrderNumClick(OrderData orderData);

        void onCancleClick(OleOrderData orderData);

        void onRepeatClick(OleOrderData orderData);

        void onPayClick(OleOrderData orderData);

        void onItemClick(OleOrderData orderData);

        void onShoHouClick(OleOrderData orderData);

        void onEvaluateClick(OrderData orderData);

        void onReimburse(OrderData orderData);

        void onViewRefund(OrderData orderData);

        void onInviteFriends(OrderData orderData);

        void onPickUpCode(OleOrderData orderData);

        void onInvoice(OleOrderData orderData);

        void onCancelApply(OrderData orderData);
    }


    /**
     * Looks up the row's views once when the holder is created, so a bind only sets values on
     * fields it already holds.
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


        //拼团
        private ImageView iv_head1, iv_head2, iv_head3;
        private TextView tv_hint_spell;
        private View rl_container_spell;
        private TimerTextView tv_spell_timer;
        private TextView invite;
        /**
         * 取货码
         */
        private TextView pickUpCode;

        /**
         * 撤销取消
         */
        private TextView chqxBtn;
        /**
         * 预售标签
         */
        private RelativeLayout rl_pre_sale_tag;

        /**
         * 开发票
         */
        private TextView btnInvoice;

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
            // The field name and the view id differ here: bnViewRefund is bound to view_refund.
            bnViewRefund = itemView.findViewById(R.id.view_refund);
            rl_order_num = itemView.findViewById(R.id.rl_order_num);
            ll_item = itemView.findViewById(R.id.ll_item);

            tx_order_type = itemView.findViewById(R.id.tx_order_type);

            //拼团
            iv_head1 = itemView.findViewById(R.id.iv_head1);
            iv_head2 = itemView.findViewById(R.id.iv_head2);
            iv_head3 = itemView.findViewById(R.id.iv_head3);
            tv_hint_spell = itemView.findViewById(R.id.tv_hint_spell);
            rl_container_spell = itemView.findViewById(R.id.rl_container_spell);
            tv_spell_timer = itemView.findViewById(R.id.tv_spell_timer);
            // invite is bound to the view with id btn_to_go.
            invite = itemView.findViewById(R.id.btn_to_go);
            pickUpCode = itemView.findViewById(R.id.pickUpCode);
            chqxBtn = itemView.findViewById(R.id.chqxBtn);
            rl_pre_sale_tag = itemView.findViewById(R.id.rl_pre_sale_tag);
            // btnInvoice is bound to btn_invoice.
            btnInvoice = itemView.findViewById(R.id.btn_invoice);
        }
    }
}
