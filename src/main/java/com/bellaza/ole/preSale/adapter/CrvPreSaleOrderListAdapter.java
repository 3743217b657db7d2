/*
 * Binds each pre-sale order to a row: the order number, a product area, the unpaid amount with
 * freight, the store name, the status text and a set of action buttons. Products are laid out one
 * of two ways. More than one item gives a strip of up to four rounded thumbnails with a total
 * count; otherwise each item gets a full row with image, name, price and quantity. Each bind first
 * hides most buttons and then shows the ones the order's boolean flags allow, because row views
 * are recycled. Every click is passed to the OnOrderClickListener set through
 * setOrderClickListener, along with the order item at the bound position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bellaza.ole.R;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderItem;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.TimerTextView;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * RecyclerView adapter for pre-sale orders (PreSaleOrderFragment), on the merchant order row
 * layout with the pre-sale tag shown. Each bind rebuilds the product area from scratch and
 * forwards every button to OnOrderClickListener with the order at that position.
 */
public class CrvPreSaleOrderListAdapter extends RecyclerView.Adapter<CrvPreSaleOrderListAdapter.ViewHolder> {

    /**
     * Held by reference, so changes made to the list by the caller show up after the usual notify
     * calls; may be null, which getItemCount treats as empty.
     */
    private List<CrvPreSaleOrderItem> dataList;
    private Context context;

    private OnOrderClickListener mListener;
    /**
     * Created once from the constructor's context and reused for every product row and thumbnail
     * strip inflated in onBindViewHolder.
     */
    private LayoutInflater inflater;

    public CrvPreSaleOrderListAdapter(Context context, List<CrvPreSaleOrderItem> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's own layout_ attributes are not applied and
        // RecyclerView gives the row its default layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.merchant_order_item_layout, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The order number is put into a formatted string resource rather than shown bare.
        holder.orderNum.setText(context.getString(R.string.str_pick_order_id, dataList.get(position).getOrderNumber()));
        // getOrderItems() must be non-null here; an empty list gives 0 and falls through to the
        // row branch, which then adds nothing.
        int orderSize = dataList.get(position).getOrderItems().size();

        //显示购物的商品列表
        holder.ll_order_pdt_list.removeAllViews();       //清除之前的item 在创建
        // Example: six items give four thumbnails (x = 0..3) and a count label built from
        // orderSize, so the label shows 6 although only four images appear.
        if (orderSize > 1) {
            View morePdt = inflater.inflate(R.layout.my_order_product_more_count_item_layout, null);
            LinearLayout ll_pdt_list_icon = (LinearLayout) morePdt.findViewById(R.id.ll_img_list);
            TextView tx_amount = (TextView) morePdt.findViewById(R.id.tx_amount);
            ll_pdt_list_icon.removeAllViews();

            for (int x = 0; x < dataList.get(position).getOrderItems().size(); x++) {
                if (x < 4) {
                    CrvPreSaleOrderItem.ProductsBean bean = dataList.get(position).getOrderItems().get(x);
                    RelativeLayout child = new RelativeLayout(context);
                    // Each thumbnail cell is 60dp square with a 10dp gap on its left, converted to
                    // pixels with DisplayUtil.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 60.0f), DisplayUtil.dip2px(context, 60.0f));
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 10.0f);
                    child.setLayoutParams(layoutParams);
                    child.setBackgroundResource(R.drawable.bg_order_product_shape);
                    ImageView imageView = new ImageView(context);
                    RelativeLayout.LayoutParams img_layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The tag carries the product bean on the image view for code that later reads
                    // it back from the view.
                    imageView.setTag(dataList.get(position).getOrderItems().get(x));
                    // The 1.1dp padding keeps the image just inside the cell's shaped background,
                    // so the border drawn by bg_order_product_shape stays visible.
                    imageView.setPadding(DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f),
                            DisplayUtil.dip2px(context, 1.1f), DisplayUtil.dip2px(context, 1.1f));
                    imageView.setLayoutParams(img_layoutParams);
                    child.addView(imageView);
                    // Glide loads the image asynchronously and rounds its corners with an 8dp
                    // radius.
                    Glide.with(context).load(bean.getGoodsImage()).transform(new BitmapTransformation[]{new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8.0f))}).into(imageView);

                    ll_pdt_list_icon.addView(child);
                }
            }
            tx_amount.setText("共" + orderSize + "件");
            holder.ll_order_pdt_list.addView(morePdt);
        } else {
            // Reached for zero or one item, so this loop adds at most one product row.
            for (int x = 0; x < dataList.get(position).getOrderItems().size(); x++) {
                CrvPreSaleOrderItem.ProductsBean bean = dataList.get(position).getOrderItems().get(x);
                // Each product row is inflated fresh, so its refund tag is hidden and its pre-sale
                // tag shown explicitly rather than carried over.
                View product = inflater.inflate(R.layout.my_order_product_item_layout, null);
                product.setTag(dataList.get(position).getOrderItems().get(x));
                ImageView icon = (ImageView) product.findViewById(R.id.img);
                RelativeLayout rlPreSale = (RelativeLayout) product.findViewById(R.id.rl_pre);
                //售后中的标签
                TextView tx_refund_state = (TextView) product.findViewById(R.id.tx_refund_state);
                tx_refund_state.setVisibility(View.GONE);

                //预售标签
                rlPreSale.setVisibility(View.VISIBLE);

                TextView name = (TextView) product.findViewById(R.id.name);
                TextView price = (TextView) product.findViewById(R.id.price);
                TextView quantity = (TextView) product.findViewById(R.id.num);
                // Full product rows load their image through LoadImageUtil, not through the Glide
                // call used for thumbnails.
                LoadImageUtil.getInstance().loadImage(icon, bean.getGoodsImage());
                name.setText(bean.getProductName());
                // Price and quantity are shown with a currency sign and an X prefix around the
                // bean's values.
                price.setText("¥" + bean.getExcutePrice());
                quantity.setText("X" + bean.getQuantity());
                holder.ll_order_pdt_list.addView(product);
            }
        }

        String price = dataList.get(position).getNotPaidAmount();   //未支付总金额
        // Fake bold changes the shared Paint of this TextView, so it stays set on the recycled
        // row; setting it again on each bind has no further effect.
        holder.desc.getPaint().setFakeBoldText(true);
        //运费
        String freight = dataList.get(position).getFreightFee();
        // The unpaid total and freight fill the two slots of the myOrder_totle_3 format string in
        // that order.
        holder.desc.setText(String.format(context.getString(R.string.myOrder_totle_3), price + "", freight));

        String merchantName = dataList.get(position).getStoreName();
        holder.tx_order_type.setText(merchantName);

        // The listeners are replaced on each bind. Each one captures this bind's position and
        // reads dataList and mListener only when tapped, so a listener set after binding still
        // receives the clicks.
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
                    mListener.onCancelClick(dataList.get(position));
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
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onReimburse(dataList.get(position));
                }
            }
        });
        holder.bnViewRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onViewRefund(dataList.get(position));
                }
            }
        });
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onInviteFriends(dataList.get(position));
                }
            }
        });
        holder.pickUpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        holder.bnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onInvoiceClick(dataList.get(position));
                }
            }
        });

        // The status text comes straight from the order's status name.
        holder.state.setText(dataList.get(position).getOrderStatusName());

        // Every button is first set to a known state, because a recycled holder would otherwise
        // keep the visibility it had for the previous order.
        holder.repeat.setVisibility(View.VISIBLE);
        holder.bnInvoice.setVisibility(View.GONE);
        holder.bnShouhou.setVisibility(View.GONE);
        holder.bnEvaluate.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.pay.setVisibility(View.GONE);

        //通用按钮
        holder.bnReimburse.setVisibility(View.GONE);
        holder.bnViewRefund.setVisibility(View.GONE);

        //中招拼团按钮的初始化
        holder.invite.setVisibility(View.GONE);
        holder.pickUpCode.setVisibility(View.GONE);
        holder.chqxBtn.setVisibility(View.GONE);

        // Each true flag below re-shows one button; the flags are independent, so an order can
        // show several buttons at once.
        if (dataList.get(position).isCancelable()) {
            holder.cancel.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).isPayable()) {
            holder.pay.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).isCommentable()) {
            holder.bnEvaluate.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).isBuyAgain()) {
            holder.repeat.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).isCanInvoice()) {
            holder.bnInvoice.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).isCanAfterSale()) {
            holder.bnShouhou.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).isPickUp()) {
            holder.pickUpCode.setVisibility(View.VISIBLE);
        }
        // findViewById returns null when the row has no view with that id, so the tag is only
        // shown when it exists.
        if (holder.rl_pre_sale_tag != null) {
            holder.rl_pre_sale_tag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces any earlier listener; passing null makes every button tap do nothing, because each
     * handler checks for null.
     */
    public void setOrderClickListener(OnOrderClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Each method is called with the order item of the tapped row; which buttons can be tapped at
     * all depends on the visibility set in onBindViewHolder.
     */
    public interface OnOrderClickListener {
        /**
         * 重新购买
         *
         * @param bean
         */
        void onRepeatClick(CrvPreSaleOrderItem bean);

        /**
         * 取消订单
         *
         * @param bean
         */
        void onCancelClick(CrvPreSaleOrderItem bean);

        /**
         * 支付
         *
         * @param bean
         */
        void onPayClick(CrvPreSaleOrderItem bean);

        /**
         * 订单号跳转
         *
         * @param bean
         */
        void onOrderNumClick(CrvPreSaleOrderItem bean);

        /**
         * 售后
         *
         * @param bean
         */
        void onShoHouClick(CrvPreSaleOrderItem bean);

        /**
         * 评论
         *
         * @param bean
         */
        void onEvaluateClick(CrvPreSaleOrderItem bean);

        /**
         * item的点击
         *
         * @param bean
         */
        void onItemClick(CrvPreSaleOrderItem bean);

        /**
         * 报销
         *
         * @param bean
         */
        void onReimburse(CrvPreSaleOrderItem bean);

        /**
         * 查看退款
         *
         * @param bean
         */
        void onViewRefund(CrvPreSaleOrderItem bean);

        /**
         * 邀请朋友
         *
         * @param bean
         */
        void onInviteFriends(CrvPreSaleOrderItem bean);

        /**
         * 自提订单的取件码
         *
         * @param bean
         */
        void onPickUpCode(CrvPreSaleOrderItem bean);

        /**
         * 撤销退款
         *
         * @param bean
         */
        void onCancelApply(CrvPreSaleOrderItem bean);

        /**
         * 开票
         */
        void onInvoiceClick(CrvPreSaleOrderItem bean);

    }

    /**
     * Finds the row's views once at creation, so binds that reuse this holder do not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNum;
        private TextView state;
        /**
         * Container that onBindViewHolder clears and fills again with either the thumbnail strip
         * or full product rows.
         */
        private LinearLayout ll_order_pdt_list;
        private TextView desc;
        private Button repeat;
        private Button cancel;
        private Button pay;
        private Button bnInvoice;
        private Button bnReimburse; //申请报销
        private Button bnShouhou;   //申请退款
        private Button bnEvaluate;  //评价
        private Button bnViewRefund;  //查看退款


        private RelativeLayout rl_order_num; //订单号
        /**
         * Root area of the row; taps on it go to onItemClick.
         */
        private LinearLayout ll_item;

        private TextView tx_order_type;//商家名
        private ImageView iv_head1;
        private ImageView iv_head2;
        private ImageView iv_head3;

        /**
         * Group-buy views looked up here but not read by onBindViewHolder.
         */
        private View rl_container_spell; //拼购中的布局的父布局
        private TimerTextView tv_spell_timer; //拼购的倒计时
        private TextView tv_hint_spell; //拼团提示
        //中招活动
        private TextView invite;    //邀请好友
        /**
         * Shown only when the order's isPickUp flag is true; taps go to onPickUpCode.
         */
        private TextView pickUpCode;    //自提码
        //撤销退款
        private Button chqxBtn;
        /**
         * May be null, as the check in onBindViewHolder allows.
         */
        private RelativeLayout rl_pre_sale_tag; //预售商品的

        /**
         * Private, yet the enclosing adapter can still call it, which onCreateViewHolder does.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            orderNum = (TextView) itemView.findViewById(R.id.orderNum);     //订单号
            state = (TextView) itemView.findViewById(R.id.state);   //订单状态
            ll_order_pdt_list = (LinearLayout) itemView.findViewById(R.id.ll_order_pdt_list);   //购买的商品显示
            desc = (TextView) itemView.findViewById(R.id.desc); //订单的补充信息
            /*订单操作交易按钮*/
            repeat = (Button) itemView.findViewById(R.id.repeat);   //重新购买
            cancel = (Button) itemView.findViewById(R.id.cancel);   //取消订单
            pay = (Button) itemView.findViewById(R.id.pay); //支付 按钮
            bnInvoice = (Button) itemView.findViewById(R.id.bnInvoice);     //发票
            bnReimburse = (Button) itemView.findViewById(R.id.bnReimburse);
            bnShouhou = (Button) itemView.findViewById(R.id.bnShouhou);//申请退款
            bnEvaluate = (Button) itemView.findViewById(R.id.bnEvaluate);//评价
            bnViewRefund = (Button) itemView.findViewById(R.id.view_refund);//查看退款

            rl_order_num = (RelativeLayout) itemView.findViewById(R.id.rl_order_num); //订单号
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

            tx_order_type = (TextView) itemView.findViewById(R.id.tx_order_type);   //商家名
            iv_head1 = (ImageView) itemView.findViewById(R.id.iv_head1);//用户的头部像片
            iv_head2 = (ImageView) itemView.findViewById(R.id.iv_head2);//用户的头部像片
            iv_head3 = (ImageView) itemView.findViewById(R.id.iv_head3);//用户的头部像片
            tv_hint_spell = (TextView) itemView.findViewById(R.id.tv_hint_spell);//拼购的提示字眼
            rl_container_spell = itemView.findViewById(R.id.rl_container_spell);//拼购中的父布局
            tv_spell_timer = (TimerTextView) itemView.findViewById(R.id.tv_spell_timer);//拼团订单的失效时间
            // Found by R.id.btn_to_go and cast to TextView; taps go to onInviteFriends.
            invite = (TextView) itemView.findViewById(R.id.btn_to_go);          //邀请朋友一起拼团
            pickUpCode = (TextView) itemView.findViewById(R.id.pickUpCode); //取件码（自提订单）
            chqxBtn = (Button) itemView.findViewById(R.id.chqxBtn); //撤销退款
            // A null result is kept and checked before use in onBindViewHolder.
            rl_pre_sale_tag = (RelativeLayout) itemView.findViewById(R.id.rl_pre_sale_tag);//预售商品的标签
        }
    }

}
