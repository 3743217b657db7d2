/*
 * Renders one order-confirmation cart section for each OrderConfirmOCSData item: the header action
 * chosen by cart key, coupon text, the points-deduction switch, delivery store and date, invoice
 * title and leave-message fields, a list of goods rows and the payable total. User actions never
 * change the data here; they are reported through OrderConfirmCallBack with a row position, so the
 * host has to update the item and rebind for the display to change. Both edit fields pair a
 * watcher with a focus listener and drop the watcher before each programmatic setText, so binding
 * does not echo data back as edits. The points switch only turns on after checking that the
 * remaining points cover the amount needed.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.pay.model.OrderConfirmGoodsData;
import com.bellaza.ole.pay.model.OrderConfirmOCSData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.ole.view.SwitchView;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the context used for inflation, resources and image loading, and one callback shared by
 * every row it binds.
 */
public class OrderAdapterDelegate extends AdapterDelegate<OrderConfirmOCSData,OrderAdapterDelegate.OrderConfirmViewHolder> {
    private Context mContext;
    /**
     * May be null; each listener below checks it before calling.
     */
    private OrderConfirmCallBack mCallBack;
    public OrderAdapterDelegate(Context mContext,OrderConfirmCallBack callBack){
        this.mContext = mContext;
        this.mCallBack = callBack;
    }
    /**
     * In the calls made below, the int is the position the row was bound with, except
     * onInvoiceTitleChange and onMessageChange, which get the holder's current adapter position at
     * the time of the edit.
     */
    public interface OrderConfirmCallBack {
        //显示门店选择
        void showStoreSelect(int position);
        public void showPostDirection(int position);
        public void goCouponClick(int position);
        public void showPickupTimeSelect(int position);
        public void onClearGoods(int position);
        public void onIntegralConvert(int position, boolean convert);

        public void onDeliveryMobileChange(int position, String mobile);

        public void onAddressClick(int position);
        public void onMessageChange(int position, String message);
        public void onInvoiceTitleChange(int position, String message);

        public void onTipCancelClick(int position);
     }
    /**
     * Looks the views up once per holder so rebinds reuse them, and keeps the text watchers on the
     * holder so the exact instance added earlier can later be removed.
     */
    public static class OrderConfirmViewHolder extends RecyclerView.ViewHolder{
        private TextView tvCartName;
        private TextView tvRuleTip;
        private TextView tvRuleTipDirection;
        private RelativeLayout rlCouponContainer;
        private TextView tvCouponDirection;
        private RelativeLayout rlIntegralDirectionContainer;
        private TextView tvIntegralAmount;
        private TextView tvConvertAmount;
        private SwitchView swIntegralConvert;
        private RelativeLayout rlGiftCartContainer;
        private TextView tvGiftCartDirection;
        private RelativeLayout rlDeliveryStoreContainer;
        private TextView tvDeliveryStoreName;
        private RelativeLayout rlDeliveryDateContainer;
        private TextView tvDeliveryDate;
        private SwitchView swInvoice;
        private DelEditText edtLeaveMessage;
        private TextView tvPriceAmount;
        private LinearLayout llOrderGoodsLayout;
        private LinearLayout llDeliveryContainer;
        private DelEditText edtInvoiceTitle;
        private LinearLayout llInvoiceContainer;
        private TextView tvDeliveryFee;
        /**
         * Created on the first bind of a holder and reused on every later bind.
         */
        private TextWatcher invoiceTextWatcher;
        private TextWatcher mobileTextWatcher;
        private TextWatcher messageTextWatcher;
        private LinearLayout llSetContainer;
        private View vLine;

        public OrderConfirmViewHolder(View itemView) {
            super(itemView);
            tvCartName = itemView.findViewById(R.id.tv_cart_name);
            tvRuleTip = itemView.findViewById(R.id.tv_rule_tip);
            tvRuleTipDirection = itemView.findViewById(R.id.tv_rule_tip_direction);
            rlCouponContainer = itemView.findViewById(R.id.rl_coupon_container);
            tvCouponDirection = itemView.findViewById(R.id.tv_coupon_direction);
            rlIntegralDirectionContainer = itemView.findViewById(R.id.rl_integral_direction_container);
            tvIntegralAmount = itemView.findViewById(R.id.tv_integral_amount);
            tvConvertAmount = itemView.findViewById(R.id.tv_convert_amount);
            swIntegralConvert = itemView.findViewById(R.id.sw_integral_convert);
            rlGiftCartContainer = itemView.findViewById(R.id.rl_gift_cart_container);
            tvGiftCartDirection = itemView.findViewById(R.id.tv_gift_cart_direction);
            rlDeliveryStoreContainer = itemView.findViewById(R.id.rl_delivery_store_container);
            tvDeliveryStoreName = itemView.findViewById(R.id.tv_delivery_store_name);
            rlDeliveryDateContainer = itemView.findViewById(R.id.rl_delivery_date_container);
            tvDeliveryDate = itemView.findViewById(R.id.tv_delivery_date);
            swInvoice = itemView.findViewById(R.id.sw_invoice);
            edtLeaveMessage = itemView.findViewById(R.id.edt_leave_message);
            tvPriceAmount = itemView.findViewById(R.id.tv_price_amount);
            llOrderGoodsLayout = itemView.findViewById(R.id.ll_order_goods_layout);
            llDeliveryContainer = itemView.findViewById(R.id.ll_delivery_container);
            edtInvoiceTitle = itemView.findViewById(R.id.edt_invoice_title);
            llInvoiceContainer = itemView.findViewById(R.id.ll_invoice_container);
            tvDeliveryFee = itemView.findViewById(R.id.tv_delivery_fee);
            llSetContainer = itemView.findViewById(R.id.ll_set_container);
            vLine = itemView.findViewById(R.id.v_line);

        }



    }

    /**
     * Inflated with no parent; the RecyclerView attaches the view when it lays it out.
     */
    @NotNull
    @Override
    public OrderConfirmViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_order_cart_layout,null);
        return new OrderConfirmViewHolder(view);
    }

    /**
     * Holders are recycled, so each branch sets both the shown and the hidden state instead of
     * relying on layout defaults. Every listener is replaced on each bind and captures this bind's
     * position and item.
     */
    @Override
    public void onBindViewHolder(@NotNull final OrderConfirmViewHolder orderConfirmViewHolder, final int position, final OrderConfirmOCSData orderConfirmOCSData) {
        // May be null, in which case the goods area is left empty after being cleared below.
        final List<OrderConfirmGoodsData> goodsData = orderConfirmOCSData.getBuyItems();

        orderConfirmViewHolder.tvCartName.setText(orderConfirmOCSData.getCartName());
        // Cart key "threekm" shows the delivery-instructions label, "invalid" shows the
        // clear-invalid-goods label, and any other key, including null, shows an empty label.
        if ("threekm".equals(orderConfirmOCSData.getCartKey())){
            orderConfirmViewHolder.tvRuleTipDirection.setText("配送说明");
        }else if ("invalid".equals(orderConfirmOCSData.getCartKey())){
            orderConfirmViewHolder.tvRuleTipDirection.setText("清空失效商品");
        }else {
            orderConfirmViewHolder.tvRuleTipDirection.setText("");
        }
        // An invalid-goods cart hides its settings block and the divider above it.
        if("invalid".equals(orderConfirmOCSData.getCartKey())){
            orderConfirmViewHolder.vLine.setVisibility(View.GONE);
            orderConfirmViewHolder.llSetContainer.setVisibility(View.GONE);
        }else {
            orderConfirmViewHolder.vLine.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.llSetContainer.setVisibility(View.VISIBLE);
        }


        // Dispatches on the label text currently shown, so it must match the strings set above
        // exactly; an empty label makes a click do nothing.
        orderConfirmViewHolder.tvRuleTipDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ((TextView)v).getText().toString();
                if (mCallBack != null){
                    if ("配送说明".equals(content)){
                        mCallBack.showPostDirection(position);
                    }else if ("清空失效商品".equals(content)){
                        mCallBack.onClearGoods(position);
                    }

                }
            }
        });

        // A null or empty rule tip hides the view; otherwise the tip is wrapped with the
        // R.string.str_bracket format.
        if (TextUtils.isEmpty(orderConfirmOCSData.getDeliveryRuleTip())) {
            orderConfirmViewHolder.tvRuleTip.setVisibility(View.GONE);
        } else {
            orderConfirmViewHolder.tvRuleTip.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.tvRuleTip.setText(mContext.getString(R.string.str_bracket, orderConfirmOCSData.getDeliveryRuleTip()));
        }

        // A positive count with no coupon id shows the count message; once a coupon id is set, its
        // direction text is shown instead; a count of zero or below shows the no-coupon text.
        if (orderConfirmOCSData.getCouponNum() > 0) {
            if (TextUtils.isEmpty(orderConfirmOCSData.getCouponId())) {
                orderConfirmViewHolder.tvCouponDirection.setText(mContext.getString(R.string.str_coupon_num, orderConfirmOCSData.getCouponNum()));
            } else {
                orderConfirmViewHolder.tvCouponDirection.setText(orderConfirmOCSData.getCouponDirection());
            }
        } else {
            orderConfirmViewHolder.tvCouponDirection.setText(R.string.str_coupon_none);
        }

        orderConfirmViewHolder.rlCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.goCouponClick(position);
                }
            }
        });

        // The switch starts from the item's saved state; the listener below decides whether a user
        // toggle is accepted.
        orderConfirmViewHolder.swIntegralConvert.setOpened(orderConfirmOCSData.isIntegralCheck());
        orderConfirmViewHolder.swIntegralConvert.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                String integralAmount = orderConfirmOCSData.getIntegralAmount();
                String convertIntegral = orderConfirmOCSData.getIntegralUseAmount();
                if (ToolUtils.isFloatStr(integralAmount) && ToolUtils.isFloatStr(convertIntegral)) {
                    float integralAmountFloat = Float.parseFloat(integralAmount);
                    float convertIntegralFloat = Float.parseFloat(convertIntegral);
                    if (integralAmountFloat >= convertIntegralFloat) {
                        view.toggleSwitch(true);

                        if (mCallBack != null) {
                            mCallBack.onIntegralConvert(position, true);
                        }

                    } else {
                        ToastUtil.showToast("剩余积分不足");
                    }
                } else {
                    ToastUtil.showToast("积分不可用");
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                String integralAmount = orderConfirmOCSData.getIntegralAmount();
                String convertIntegral = orderConfirmOCSData.getIntegralPay();
                if (ToolUtils.isFloatStr(integralAmount) && ToolUtils.isFloatStr(convertIntegral)) {
                    view.toggleSwitch(false);
                    if (mCallBack != null) {
                        mCallBack.onIntegralConvert(position, false);
                    }
                }
            }
        });

        // The remaining points and the "use N points to deduct ¥M" text appear only while
        // deduction is checked in the data, not at the moment the switch is moved.
        if (orderConfirmOCSData.isIntegralCheck()) {
            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.tvIntegralAmount.setText("剩余积分：" + ToolUtils.disposFloatStr(orderConfirmOCSData.getIntegralAmount()));
            orderConfirmViewHolder.tvConvertAmount.setText("可用" + ToolUtils.disposFloatStr(orderConfirmOCSData.getIntegralUseAmount()) + "积分抵扣¥" + ToolUtils.disposFloatStr(orderConfirmOCSData.getIntegralPay()));
        } else {
            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.GONE);
        }

        // The gift card row is hidden on every bind.
        orderConfirmViewHolder.rlGiftCartContainer.setVisibility(View.GONE);

        // The delivery block is shown only when the delivery way is the string "1".
        if ("1".equals(orderConfirmOCSData.getDeliveryWay())) {
            orderConfirmViewHolder.llDeliveryContainer.setVisibility(View.VISIBLE);
        } else {
            orderConfirmViewHolder.llDeliveryContainer.setVisibility(View.GONE);
        }

        orderConfirmViewHolder.rlDeliveryStoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.showStoreSelect(position);
                }
            }
        });

        orderConfirmViewHolder.tvDeliveryStoreName.setText(orderConfirmOCSData.getDeliveryStoreName());

        orderConfirmViewHolder.rlDeliveryDateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.showPickupTimeSelect(position);
                }
            }
        });

        orderConfirmViewHolder.tvDeliveryDate.setText(orderConfirmOCSData.getDeliveryDate());
        // The invoice block is hidden on every bind regardless of the invoice flag.
        orderConfirmViewHolder.llInvoiceContainer.setVisibility(View.GONE);
        orderConfirmViewHolder.swInvoice.setOpened(orderConfirmOCSData.isInvoice());
        // Toggling only moves the switch; no callback runs and the data keeps its flag, so the
        // title field's visibility below follows isInvoice as it was at bind time.
        orderConfirmViewHolder.swInvoice.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
            }
        });

        if (orderConfirmOCSData.isInvoice()){
            orderConfirmViewHolder.edtInvoiceTitle.setVisibility(View.VISIBLE);
        }else {
            orderConfirmViewHolder.edtInvoiceTitle.setVisibility(View.GONE);
        }

        // Removed before setText so loading the stored title is not reported as a user edit; the
        // watcher is added back only when focus arrives.
        orderConfirmViewHolder.edtInvoiceTitle.removeTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
        orderConfirmViewHolder.edtInvoiceTitle.setText(orderConfirmOCSData.getInvoiceTitle());

        // The watcher reads the holder's fields and getAdapterPosition rather than this bind's
        // captured values, so one instance stays correct after the holder is recycled to another
        // position.
        if(orderConfirmViewHolder.invoiceTextWatcher == null){
            orderConfirmViewHolder.invoiceTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Second guard: text changes made while the field lacks focus are never
                    // reported.
                    if (orderConfirmViewHolder.edtInvoiceTitle.hasFocus()) {
                        if (mCallBack != null){
                            mCallBack.onInvoiceTitleChange(orderConfirmViewHolder.getAdapterPosition(), editable.toString());
                        }
                    }
                }
            };
        }

        // the watcher is only attached while the field has focus, so programmatic setText is not reported
        orderConfirmViewHolder.edtInvoiceTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A field that keeps focus through a rebind has just had its watcher removed and
                // gets it back only on the next focus gain, so its edits are not reported until
                // then.
                if(hasFocus){
                    orderConfirmViewHolder.edtInvoiceTitle.addTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
                } else {
                    orderConfirmViewHolder.edtInvoiceTitle.removeTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
                }
            }
        });


        // Same pattern as the invoice title: detach the watcher, load the stored message, and
        // re-attach it only while the field has focus.
        orderConfirmViewHolder.edtLeaveMessage.removeTextChangedListener(orderConfirmViewHolder.messageTextWatcher);
        orderConfirmViewHolder.edtLeaveMessage.setText(orderConfirmOCSData.getLeaveMessage());

        if(orderConfirmViewHolder.messageTextWatcher == null){
            orderConfirmViewHolder.messageTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter
                    // update is pending, and that value is passed on unchanged.
                    if (orderConfirmViewHolder.edtLeaveMessage.hasFocus()) {
                        if (mCallBack != null){
                            mCallBack.onMessageChange(orderConfirmViewHolder.getAdapterPosition(), editable.toString());
                        }

                    }
                }
            };
        }

        orderConfirmViewHolder.edtLeaveMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    orderConfirmViewHolder.edtLeaveMessage.addTextChangedListener(orderConfirmViewHolder.messageTextWatcher);
                } else {
                    orderConfirmViewHolder.edtLeaveMessage.removeTextChangedListener(orderConfirmViewHolder.messageTextWatcher);
                }
            }
        });

        // Cleared first so a recycled holder does not keep goods rows from the cart it showed
        // before; a fresh view is inflated for every goods item on every bind.
        orderConfirmViewHolder.llOrderGoodsLayout.removeAllViews();
        if (goodsData != null) {

            for (final OrderConfirmGoodsData orderInfoData : goodsData) {
                // Each row is freshly inflated, so any view this loop does not set keeps its
                // visibility from the layout.
                final View view = LayoutInflater.from(mContext).inflate(R.layout.order_confirm_goods_item_layout, null);
                LoadImageUtil.getInstance().loadImage((ImageView) view.findViewById(R.id.order_confirm_goods_img), orderInfoData.getIcon());
                ((TextView) view.findViewById(R.id.order_confirm_goods_title)).setText(orderInfoData.getProductName());
                ((TextView) view.findViewById(R.id.order_confirm_goods_count)).setText(orderInfoData.getAmount() + "");
                ((TextView) view.findViewById(R.id.order_confirm_goods_price)).setText("¥" + ToolUtils.disposFloatStr(orderInfoData.getUnitPrice()));
                final TextView txInvalidTag = view.findViewById(R.id.tv_invalid_tag);

                // The invalid tag appears only in the invalid-goods cart and only for items that
                // carry a non-empty message.
                if ("invalid".equals(orderConfirmOCSData.getCartKey()) && !TextUtils.isEmpty(orderInfoData.getInvalidMsg())){
                    txInvalidTag.setVisibility(View.VISIBLE);
                    txInvalidTag.setText(orderInfoData.getInvalidMsg());
                }else {
                    txInvalidTag.setVisibility(View.GONE);
                }
                // Items flagged as not buyable get an overlay mask.
                if (orderInfoData.isUnSupportBuy()) {
                    view.findViewById(R.id.rl_mask).setVisibility(View.VISIBLE);

                } else {
                    view.findViewById(R.id.rl_mask).setVisibility(View.GONE);
                }
                // With no promotion logo object, the tag image and subscript text keep their
                // layout defaults; with one, each is shown only when its own value is non-null.
                if (orderInfoData.getPromotionLogo() != null) {

                    if (orderInfoData.getPromotionLogo().getLogo() != null) {
                        ((ImageView) view.findViewById(R.id.tx_tag)).setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(orderInfoData.getPromotionLogo().getLogo()).asBitmap().into(((ImageView) view.findViewById(R.id.tx_tag)));
                    } else {
                        ((ImageView) view.findViewById(R.id.tx_tag)).setVisibility(View.GONE);
                    }

                    if (orderInfoData.getPromotionLogo().getSubscript() != null) {
                        ((TextView) view.findViewById(R.id.tx_product_desc)).setText(orderInfoData.getPromotionLogo().getSubscript());
                        ((TextView) view.findViewById(R.id.tx_product_desc)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) view.findViewById(R.id.tx_product_desc)).setVisibility(View.GONE);
                    }

                }


                // Only the first promotion rule name is shown; INVISIBLE rather than GONE keeps
                // its space in the row when there is none.
                if (orderInfoData.getPromotionRuleNameList() != null && orderInfoData.getPromotionRuleNameList().size()>0) {
                    ((TextView) view.findViewById(R.id.tv_tag)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_tag)).setText(orderInfoData.getPromotionRuleNameList().get(0));

                } else {
                    ((TextView) view.findViewById(R.id.tv_tag)).setVisibility(View.INVISIBLE);
                }


                orderConfirmViewHolder.llOrderGoodsLayout.addView(view);

            }
        }

        // Each amount defaults to 0 when its string fails ToolUtils.isFloatStr. Example: pay price
        // "100", points deduction "5" with deduction checked, and coupon face value "10" give 100
        // - 5 - 10 = 85, rounded to two places.
        float totalPriceFloat = 0;
        if (ToolUtils.isFloatStr(orderConfirmOCSData.getTotalPayPrice())) {
            totalPriceFloat = Float.valueOf(ToolUtils.disposFloatStr(orderConfirmOCSData.getTotalPayPrice()));
        }

        float integralFloat = 0;
        // Points are subtracted only while deduction is checked; the coupon face value below is
        // subtracted whether or not a coupon id is set.
        if (ToolUtils.isFloatStr(orderConfirmOCSData.getIntegralPay()) && orderConfirmOCSData.isIntegralCheck()) {
            integralFloat = Float.valueOf(ToolUtils.disposFloatStr(orderConfirmOCSData.getIntegralPay()));
        }

        float couponFloat = 0;
        if (ToolUtils.isFloatStr(orderConfirmOCSData.getFaceValue())){
            couponFloat = Float.valueOf(ToolUtils.disposFloatStr(orderConfirmOCSData.getFaceValue()));
        }

        // The subtractions use Arith.sub, and the result goes through Arith.round to two places
        // and Arith.convert before formatting.
        totalPriceFloat = Arith.sub(totalPriceFloat,
                integralFloat);
        totalPriceFloat = Arith.sub(totalPriceFloat,couponFloat);
        String priceAmount = Arith.convert(Arith.round(totalPriceFloat, 2));

        orderConfirmViewHolder.tvPriceAmount.setText("¥" + ToolUtils.disposFloatStr(priceAmount));

        // Concatenated into a string so the same numeric check applies; if the fee fails
        // ToolUtils.isFloatStr, the text view keeps whatever the layout or an earlier bind left in
        // it.
        String deliveryFee =  "" + orderConfirmOCSData.getTotalDeliveryFee();
        if (ToolUtils.isFloatStr(deliveryFee)) {
            orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee, ToolUtils.disposFloatStr(deliveryFee)));
        }
    }
}
