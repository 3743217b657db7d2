/*
 * Binds one confirm-order group (a Bigocs) into a RecyclerView row for a delegation adapter. It
 * fills the group name, coupon, points, price and delivery-fee texts, plus up to three package
 * panels. onCreateViewHolder inflates the row and the holder caches its views. onBindViewHolder
 * then reads the model, inflates three package views, attaches each one that has goods, and wires
 * click listeners that forward taps to an OrderConfirmCallBack with the row position. The delivery
 * and pickup toggles also rewrite the row's price and fee text in place and update the model's
 * freight value, while the pickup mode is kept both per row and in a static field shared by every
 * row.
 */
package com.bellaza.ole.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.pay.activity.GoodsListActivity;
import com.bellaza.ole.shopping.model.Bigocs;
import com.bellaza.ole.shopping.model.Buyitems;
import com.bellaza.ole.shopping.model.Package;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.ole.view.SwitchView;
import com.kevin.delegationadapter.AdapterDelegate;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Delegate for rows whose item is a Bigocs. The adapter library calls onCreateViewHolder once per
 * holder and onBindViewHolder each time a holder is shown for a position. Each bind therefore
 * resets views a previous row may have set, such as the three package slots it clears.
 */
public class NewOrderAdapterDelegate extends AdapterDelegate<Bigocs, NewOrderAdapterDelegate.OrderConfirmViewHolder> {
    /**
     * Package index sent to showStoreTime for the first package. Nothing in the shown code changes
     * it, so it stays 0, while the second and third panels pass the literals 1 and 2.
     */
    private int po =0;
    /**
     * Static, so one value is shared by every row and every instance of this delegate. The
     * delivery and pickup click handlers write it, while the package time handlers pass the
     * mode of their own row.
     */
    public static int isPickUp;
    /**
     * Used to inflate the package and goods layouts, to resolve strings and colours, and as the
     * context that starts GoodsListActivity.
     */
    private Context mContext;
    /**
     * Receives every user action in the row. Most handlers check it for null, but the remarks,
     * package time, delivery and pickup handlers call it directly, so a null callback makes those
     * taps throw.
     */
    private OrderConfirmCallBack mCallBack;

    /**
     * Formats prices with exactly two decimals and no grouping. For example, 58.5 becomes "58.50"
     * and 3.456 becomes "3.46", since DecimalFormat rounds half-even by default.
     */
    NumberFormat numbers = new DecimalFormat("0.00");
    /**
     * Stores the context and callback without checks, so the callback may be null; most click
     * handlers guard against that.
     */
    public NewOrderAdapterDelegate(Context context, OrderConfirmCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Rebinds the whole row from scratch: group texts and visibilities first, then the coupon,
     * points and price sections, then the package panels and their toggles. Listeners capture
     * position and the model as final locals, so a tap reports the position and data the holder
     * had at its last bind.
     */
    @Override
    public void onBindViewHolder(@NotNull final OrderConfirmViewHolder orderConfirmViewHolder, final int position, final Bigocs orderConfirmOCSData) {
      // Despite its name this is the list of packages. Each Package holds its own Buyitems list,
      // and at most the first three packages are displayed.
      final List<Package> buyItems = orderConfirmOCSData.getPackages();
        orderConfirmViewHolder.tvCartName.setText(orderConfirmOCSData.getBigOrderName());//订单类别
        // The rule tip label doubles as an action selector. Its text decides, in the listener
        // below, whether a tap shows delivery notes, clears invalid goods, or does nothing.
        if ("threekm".equals(orderConfirmOCSData.getBigOrderType())){
            orderConfirmViewHolder.tvRuleTipDirection.setText("配送说明");
        } else if ("invalid".equals(orderConfirmOCSData.getBigOrderType())){
            orderConfirmViewHolder.tvRuleTipDirection.setText("清空失效商品");
        } else {
            orderConfirmViewHolder.tvRuleTipDirection.setText("");
        }
        // Invalid-goods groups hide the settings container and every other type shows it. Setting
        // both ways matters because a recycled holder keeps the visibility from its last row.
        if ("invalid".equals(orderConfirmOCSData.getBigOrderType())){
            orderConfirmViewHolder.llSetContainer.setVisibility(View.GONE);
        } else {
            orderConfirmViewHolder.llSetContainer.setVisibility(View.VISIBLE);
        }

        orderConfirmViewHolder.tvRuleTipDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the label back from the tapped view, so the branch taken matches the text
                // the bind set above. An empty label matches neither string and the tap does
                // nothing.
                String msg = ((TextView)view).getText().toString();
                if (mCallBack != null){
                    if ("配送说明".equals(msg)) {
                        mCallBack.showPostDirection(position);
                    } else if ("清空失效商品".equals(msg)){
                        mCallBack.onClearGoods(position);
                    }
                }
            }
        });
        // The rule tip is shown through the str_bracket format and hidden when the tip is null or
        // empty; TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(orderConfirmOCSData.getDeliveryRuleTip())){
            orderConfirmViewHolder.tvRuleTip.setVisibility(View.GONE);
        } else {
            orderConfirmViewHolder.tvRuleTip.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.tvRuleTip.setText(mContext.getString(R.string.str_bracket,orderConfirmOCSData.getDeliveryRuleTip()));
        }
        // Freight coupon text starts as either a count or the 'no freight coupon' string. A
        // non-zero freight face value further down overwrites it with a name and amount.
        if (orderConfirmOCSData.getYfCouponNum() > 0) {
            orderConfirmViewHolder.yfCouponDirection.setText(mContext.getString(R.string.str_coupon_num, orderConfirmOCSData.getYfCouponNum()));
        } else {
            orderConfirmViewHolder.yfCouponDirection.setText(R.string.str_coupon_yf_none);
        }

        //可用优惠券
        if (orderConfirmOCSData.getCouponNum() > 0) {
            orderConfirmViewHolder.tvCouponDirection.setText(mContext.getString(R.string.str_coupon_num, orderConfirmOCSData.getCouponNum()));
        }else {
            orderConfirmViewHolder.tvCouponDirection.setText(R.string.str_coupon_none);

        }


        // A non-zero face value replaces the count text set above with the chosen coupon's name
        // and amount. For example, name N with faceValue 10 gives N + "-¥" + Arith.convert(10).
        // This must come after the count branch, or the count text would win.
        if (orderConfirmOCSData.getFaceValue() != 0 )
        {
            orderConfirmViewHolder.tvCouponDirection.setText(orderConfirmOCSData.getYhqName()+"-¥"+  Arith.convert(orderConfirmOCSData.getFaceValue()));
        }
        //运费券
        if (orderConfirmOCSData.getYffaceValue() != 0 )
        {
            orderConfirmViewHolder.yfCouponDirection.setText(orderConfirmOCSData.getYfName()+"-¥"+Arith.convert(orderConfirmOCSData.getYffaceValue()));
        }


        //可用优惠券
        orderConfirmViewHolder.rlCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" is sent when the group has coupons and "1" when it has none. The count
                // is read from the model at tap time, so it reflects any change made to the model
                // after binding.
                if (mCallBack != null){
                    if (orderConfirmOCSData.getCouponNum()>0) {
                        mCallBack.goCouponClick(position,"0");
                    }else
                    {
                        mCallBack.goCouponClick(position,"1");
                    }
                }
            }
        });

        //运费券
        orderConfirmViewHolder.yfCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same "0"/"1" codes as the general coupon tap, but tests the freight
                // coupon count. Both containers report through goCouponClick with only position
                // and type.
                if (mCallBack != null){
                    if (orderConfirmOCSData.getYfCouponNum()>0){
                        mCallBack.goCouponClick(position,"0");
                    } else {
                        mCallBack.goCouponClick(position,"1");
                    }

                }
            }
        });



        // The switch is set from the model before its listener is attached. The listener then
        // gates each user toggle and calls toggleSwitch itself only when the change is allowed.
        orderConfirmViewHolder.swIntegralConvert.setOpened(orderConfirmOCSData.isIntegralCheck());
        orderConfirmViewHolder.swIntegralConvert.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Turning on requires the balance string and the use amount to parse as floats,
                // and the balance to cover the amount. For example, balance "500" with use amount
                // 300 turns the switch on and calls onIntegralConvert(position, true). Balance
                // "200" instead shows the insufficient-points toast and leaves the switch off.
                String integralBalance = orderConfirmOCSData.getIntegralBalance();
                String integralUseAmount = String.valueOf(orderConfirmOCSData.getIntegralUseAmount());
                if (ToolUtils.isFloatStr(integralBalance) && ToolUtils.isFloatStr(integralUseAmount)) {
                    if (Float.parseFloat(integralBalance) >= Float.parseFloat(integralUseAmount)){
                        view.toggleSwitch(true);
                        if (mCallBack != null){
                            mCallBack.onIntegralConvert(position, true);
                        }
                    } else {
                        ToastUtil.showToast("剩余积分不足");
                    }
                } else {
                    // Reached when either value fails ToolUtils.isFloatStr, for example a null or
                    // non-numeric balance string; the switch stays off.
                    ToastUtil.showToast("积分不可用");
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Turning off checks the balance and integralPay for parsability, not the use
                // amount. If either fails, nothing happens: the switch stays on and no toast
                // appears.
                String integralBalance = orderConfirmOCSData.getIntegralBalance();
                String integralUseAmount = String.valueOf(orderConfirmOCSData.getIntegralPay());
                if (ToolUtils.isFloatStr(integralBalance) && ToolUtils.isFloatStr(integralUseAmount)) {
                    view.toggleSwitch(false);
                    if (mCallBack != null){
                        mCallBack.onIntegralConvert(position, false);
                    }
                }
            }
        });
        // The points detail line shows only while the model has points selected. It gives the
        // remaining balance and how many points offset how much money, each passed through
        // ToolUtils.disposFloatStr.
        if (orderConfirmOCSData.isIntegralCheck()) {
            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.tvIntegralAmount.setText("剩余积分："+ToolUtils.disposFloatStr(orderConfirmOCSData.getIntegralBalance()));
            orderConfirmViewHolder.tvConvertAmount.setText("可用" + ToolUtils.disposFloatStr(String.valueOf(orderConfirmOCSData.getIntegralUseAmount())) + "积分抵扣¥" +  ToolUtils.disposFloatStr(String.valueOf(Arith.convert(orderConfirmOCSData.getIntegralPay()))));
        } else {
            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.GONE);
        }
        // A non-zero newTotalPayPrice selects the 'new' big total; otherwise the plain big total
        // is shown. When packages exist and isPickup is 0 or 1, the branches below set this text
        // again.
        if (orderConfirmOCSData.getNewTotalPayPrice()!=0 ){
            orderConfirmViewHolder.tvPriceAmount.setText(numbers.format(orderConfirmOCSData.getNewBigTotalPayPrice()));//商品总价
        }else {
            orderConfirmViewHolder.tvPriceAmount.setText(numbers.format(orderConfirmOCSData.getBigTotalPayPrice()));//商品总价
        }


        // These two row-level containers are hidden for every row of this delegate. Delivery times
        // are shown in each package panel's own gift-cart container instead.
        orderConfirmViewHolder.rlGiftCartContainer.setVisibility(View.GONE);
        orderConfirmViewHolder.llDeliveryContainer.setVisibility(View.GONE);
        orderConfirmViewHolder.rlDeliveryStoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null){
                    mCallBack.showStoreSelect(position);
                }
            }
        });
        // A null leave message leaves the hint text unchanged, so a recycled row can keep the text
        // of its previous row.
        if (orderConfirmOCSData.getLeaveMessage() != null){
            orderConfirmViewHolder.tv_hint_direction.setText(orderConfirmOCSData.getLeaveMessage());//备注

        }

        //送货时间
        orderConfirmViewHolder.rlDeliveryDateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null){
                    mCallBack.showPickupTimeSelect(position);
                }
            }
        });
        orderConfirmViewHolder.rl_hint_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.goReamrksClick(position);

            }
        });

        // The invoice UI is hidden on every bind, yet the title field still gets its focus
        // listener.
        orderConfirmViewHolder.llInvoiceContainer.setVisibility(View.GONE);
        orderConfirmViewHolder.edtInvoiceTitle.setVisibility(View.GONE);
        // The invoice watcher is attached only while the field has focus and removed when focus is
        // lost. As a result it sees only edits made while focused, not text set programmatically
        // while unfocused.
        orderConfirmViewHolder.edtInvoiceTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    orderConfirmViewHolder.edtInvoiceTitle.addTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
                } else {
                    orderConfirmViewHolder.edtInvoiceTitle.removeTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
                }
            }
        });

        //清除所有包裹 最多三个包裹
        orderConfirmViewHolder. goods_info.removeAllViews();
        // Together with goods_info, all three package slots are emptied before rebinding, so a
        // recycled holder shows none of its previous row's packages.
        orderConfirmViewHolder.goods_info2.removeAllViews();
        orderConfirmViewHolder.goods_info3.removeAllViews();
        // All package work, including the delivery and pickup toggles, sits inside this null
        // check. With a null package list the slots stay empty and the toggles get neither
        // listeners nor restyling.
        if (buyItems != null) {
            //包裹一
            final View oneView = LayoutInflater.from(mContext).inflate(R.layout.activity_order_bag,null,false);
            //包裹二
            final View twoView = LayoutInflater.from(mContext).inflate(R.layout.activity_order_bag,null);
            //包裹三
            final View threeView = LayoutInflater.from(mContext).inflate(R.layout.activity_order_bag,null);

            // Three package views are inflated on every bind, even when fewer packages exist. A
            // panel is attached to its slot only inside its goods loop, so unused panels stay
            // detached. From here on get(0) is read without a size check, so an empty list throws
            // IndexOutOfBoundsException.
            if("threekm".equals(orderConfirmOCSData.getBigOrderType())){
                ((TextView) oneView.findViewById(R.id.bag)).setText(buyItems.get(0).getMerchantName()); //商家名称
            } else{


                // With more than one package, the first is titled 包裹1 to match 包裹2 and 包裹3 below;
                // a single package is titled just 包裹.
                if (buyItems.size()>1) {
                    ( (TextView) oneView.findViewById(R.id.bag)).setText("包裹"+ (1));//第一

                }
                else {
                    ((TextView) oneView.findViewById(R.id.bag)).setText("包裹");
                }

                // The six pre-sale order types show bg_tag on non-threekm rows. getOrderType must
                // be non-null, because equals is called on it.
                if (buyItems.get(0).getOrderType().equals("topspeedPickUpPreSell")||buyItems.get(0).getOrderType().equals("tityPreSell")||buyItems.get(0).getOrderType().equals("tityColdPreSell")
                        ||buyItems.get(0).getOrderType().equals("preSale")||buyItems.get(0).getOrderType().equals("sameCityPreSale")||buyItems.get(0).getOrderType().equals("preSaleThreekm")){
                    oneView.findViewById(R.id.bg_tag).setVisibility(View.VISIBLE);
                } else {
                    oneView.findViewById(R.id.bg_tag).setVisibility(View.GONE);
                }
            }

            // The same six pre-sale types drive ys_tag for every group type, threekm included.
            if (buyItems.get(0).getOrderType().equals("topspeedPickUpPreSell")||buyItems.get(0).getOrderType().equals("tityPreSell")||buyItems.get(0).getOrderType().equals("tityColdPreSell")
                    ||buyItems.get(0).getOrderType().equals("preSale")||buyItems.get(0).getOrderType().equals("sameCityPreSale")||buyItems.get(0).getOrderType().equals("preSaleThreekm")){
                oneView.findViewById(R.id.ys_tag).setVisibility(View.VISIBLE);
            } else {
                oneView.findViewById(R.id.ys_tag).setVisibility(View.GONE);
            }

            ((TextView)oneView.findViewById(R.id.nums)).setText("共"+buyItems.get(0).getBuyItems().size()+"件"+"       "); //商品件数

            // The fee text is first set from the total delivery fee. The isPickup branches below
            // set it again, and pickup forces "0.00".
            orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee,String.valueOf(Arith.convert(orderConfirmOCSData.getTotalDeliveryFee()))));

            //展示商品
            LinearLayout linearLayout = (LinearLayout) oneView.findViewById(R.id.ll_order_goods_layouts);
            // Each goods item inflates a thumbnail into the panel's inner list. Before the panel
            // is re-added, its current parent is emptied, because a View that still has a parent
            // can't be added again (addView throws IllegalStateException). The net result is that
            // the panel ends up attached once. An empty item list never attaches the panel.
            List<Buyitems> items = buyItems.get(0).getBuyItems();
            for(Buyitems item : items) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.new_order_confirm_goods_item_layout,null);
                if(((ViewGroup)oneView.getParent())!=null){
                    ((ViewGroup)oneView.getParent()).removeAllViews();
                }
                // Only the item icon is bound; no other Buyitems field appears in the thumbnail.
                LoadImageUtil.getInstance().loadImage((ImageView)view.findViewById(R.id.order_confirm_goods_img), item.getIcon());
                linearLayout.addView(view);
                orderConfirmViewHolder. goods_info.addView(oneView);
            }

            oneView.findViewById(R.id.goods_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GoodsListActivity with the first package's full item list under the
                    // "goods" key. The cast requires the list object to be Serializable, otherwise
                    // the tap throws ClassCastException.
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", (Serializable) buyItems.get(0).getBuyItems());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            // The second and third panels index get(1) and get(2) at tap time. Those panels are
            // attached only when the list is long enough, so their listeners can fire only for
            // packages that exist.
            twoView.findViewById(R.id.goods_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", (Serializable) buyItems.get(1).getBuyItems());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            threeView.findViewById(R.id.goods_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", (Serializable) buyItems.get(2).getBuyItems());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            // threekm groups show the delivery/pickup toggle (jsd, zt, zt_layout) and each panel's
            // time container, and hide the header, bag titles and merchant names. Other groups do
            // the reverse. sh and line1 are hidden here and may be shown again by the pickup
            // branch below.
            if("threekm".equals(orderConfirmOCSData.getBigOrderType())){
                orderConfirmViewHolder.Lines1.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.title.setVisibility(View.GONE);
                orderConfirmViewHolder.top.setVisibility(View.GONE);
                orderConfirmViewHolder.zt_layout.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.jsd.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.zt.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.lines.setVisibility(View.GONE);
                oneView.findViewById(R.id.sh).setVisibility(View.GONE);
                oneView.findViewById(R.id.line1).setVisibility(View.GONE);
                oneView.findViewById(R.id.rl_gift_cart_container).setVisibility(View.VISIBLE);
                oneView.findViewById(R.id.bag).setVisibility(View.GONE);
                oneView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                oneView.findViewById(R.id.line3).setVisibility(View.GONE);
                twoView.findViewById(R.id.line3).setVisibility(View.GONE);
                twoView.findViewById(R.id.rl_gift_cart_container).setVisibility(View.VISIBLE);
                twoView.findViewById(R.id.sh).setVisibility(View.GONE);
                twoView.findViewById(R.id.line1).setVisibility(View.GONE);
                twoView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                twoView.findViewById(R.id.bag).setVisibility(View.GONE);
                threeView.findViewById(R.id.line3).setVisibility(View.GONE);
                threeView.findViewById(R.id.rl_gift_cart_container).setVisibility(View.VISIBLE);
                threeView.findViewById(R.id.sh).setVisibility(View.GONE);
                threeView.findViewById(R.id.line1).setVisibility(View.GONE);
                threeView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                threeView.findViewById(R.id.bag).setVisibility(View.GONE);

            }else{
                orderConfirmViewHolder.Lines1.setVisibility(View.GONE);
                orderConfirmViewHolder.top.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.title.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.zt_layout.setVisibility(View.GONE);
                orderConfirmViewHolder.zt.setVisibility(View.GONE);
                orderConfirmViewHolder.jsd.setVisibility(View.GONE);
                oneView.findViewById(R.id.sh).setVisibility(View.GONE);
                oneView.findViewById(R.id.line1).setVisibility(View.GONE);
                oneView.findViewById(R.id.rl_gift_cart_container).setVisibility(View.GONE);
                oneView.findViewById(R.id.line3).setVisibility(View.GONE);
                oneView.findViewById(R.id.line2).setVisibility(View.GONE);
                orderConfirmViewHolder.yfCouponContainer.setVisibility(View.VISIBLE);
                oneView.findViewById(R.id.bag).setVisibility(View.VISIBLE);
                twoView.findViewById(R.id.bag).setVisibility(View.VISIBLE);
                twoView.findViewById(R.id.line1).setVisibility(View.GONE);
                twoView.findViewById(R.id.line2).setVisibility(View.GONE);
                twoView.findViewById(R.id.sh).setVisibility(View.GONE);
                twoView.findViewById(R.id.rl_gift_cart_container).setVisibility(View.GONE);
                twoView.findViewById(R.id.line3).setVisibility(View.GONE);
                threeView.findViewById(R.id.bag).setVisibility(View.VISIBLE);
                threeView.findViewById(R.id.line1).setVisibility(View.GONE);
                threeView.findViewById(R.id.line2).setVisibility(View.GONE);
                threeView.findViewById(R.id.sh).setVisibility(View.GONE);
                threeView.findViewById(R.id.rl_gift_cart_container).setVisibility(View.GONE);
                threeView.findViewById(R.id.line3).setVisibility(View.GONE);

            }


            // isPickup 0 means delivery: merchant names stay hidden, the freight coupon shows, jsd
            // is styled as selected at size 16 and zt as unselected. Price and fee are shown as
            // they are. A value other than 0 or 1 skips both branches and keeps the texts set
            // earlier.
            if (orderConfirmOCSData.getIsPickup()==0){

                oneView.findViewById(R.id.sh).setVisibility(View.GONE);
                oneView.findViewById(R.id.line1).setVisibility(View.GONE);
                orderConfirmViewHolder.yfCouponContainer.setVisibility(View.VISIBLE);
                twoView.findViewById(R.id.sh).setVisibility(View.GONE);
                twoView.findViewById(R.id.line1).setVisibility(View.GONE);
                threeView.findViewById(R.id.sh).setVisibility(View.GONE);
                threeView.findViewById(R.id.line1).setVisibility(View.GONE);

                orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.yuan);
                orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                orderConfirmViewHolder.jsd.setTextSize(16);
                orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.fang_right);
                orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.black));
                orderConfirmViewHolder.zt.setTextSize(13);
                if (orderConfirmOCSData.getNewTotalPayPrice() != 0){
                    orderConfirmViewHolder.tvPriceAmount.setText(numbers.format(orderConfirmOCSData.getNewBigTotalPayPrice()));
                }else {
                    orderConfirmViewHolder.tvPriceAmount.setText(numbers.format(orderConfirmOCSData.getBigTotalPayPrice()));


                }
                orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee,String.valueOf(Arith.convert(orderConfirmOCSData.getTotalDeliveryFee()))));

            }else  if (orderConfirmOCSData.getIsPickup()==1){//自提

                // Pickup shows the merchant name and divider in every panel and hides the freight
                // coupon. The total drops the delivery fee: for example, a total of 58.00 with a
                // fee of 8.00 shows "50.00", and the fee line reads "0.00".
                oneView.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                oneView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                orderConfirmViewHolder.yfCouponContainer.setVisibility(View.GONE);
                twoView.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                twoView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                threeView.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                threeView.findViewById(R.id.line1).setVisibility(View.VISIBLE);

                // zt is styled as selected at size 18 and jsd as unselected.
                orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.yuan);
                orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                orderConfirmViewHolder.zt.setTextSize(18);
                orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.fang_left);
                orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.black));
                orderConfirmViewHolder.jsd.setTextSize(13);
                if (orderConfirmOCSData.getNewTotalPayPrice() != 0) {//商品总价扣除配送费，配送费显示为0.00
                    orderConfirmViewHolder.tvPriceAmount.setText(numbers.format(orderConfirmOCSData.getNewBigTotalPayPrice() - orderConfirmOCSData.getTotalDeliveryFee()));
                }else {
                    orderConfirmViewHolder.tvPriceAmount.setText(numbers.format(orderConfirmOCSData.getBigTotalPayPrice() - orderConfirmOCSData.getTotalDeliveryFee()));
                }
                orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee,"0.00"));
            }
            // A one-element array lets the anonymous listeners below both read and overwrite this
            // row's mode. jsd and zt write it, and the package time taps send its current value.
            // The static isPickUp, by contrast, is one value shared by every row.
            final int[] rowPickUp = {orderConfirmOCSData.getIsPickup()};
            //0第一个包裹1第二个2第三个
            oneView.findViewById(R.id.rl_gift_cart_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports package index 0 through po, together with the row's current mode.
                    mCallBack.showStoreTime(position,po,rowPickUp[0]);

                }
            });
            twoView.findViewById(R.id.rl_gift_cart_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.showStoreTime(position,1,rowPickUp[0]);

                }
            });
            threeView.findViewById(R.id.rl_gift_cart_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.showStoreTime(position,2,rowPickUp[0]);

                }
            });
            // Delivery time text for the first package works in three cases. A nowTime of "立即送达"
            // shows immediate delivery. Otherwise, a delivery date other than "" shows immediate
            // delivery when ljsd is non-empty, and the date and time when it is empty. An empty
            // date shows the directions prompt instead. A null nowTime throws on equals, while a
            // null date or ljsd is not equal to "" and so counts as present.
            if (orderConfirmOCSData.getPackages()!=null&&orderConfirmOCSData.getPackages().size()>0) {
                if (orderConfirmOCSData.getPackages().get(0) != null) {
                    if (orderConfirmOCSData.getPackages().get(0).getNowTime().equals("立即送达")) {
                        ((TextView) oneView.findViewById(R.id.tv_gift_cart_direction)).setText("立即送达     ");//送达时间
                        ((TextView) oneView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.GONE);
                    } else if (!"".equals(orderConfirmOCSData.getPackages().get(0).getDeliveryDate())) {
                        if (!"".equals(orderConfirmOCSData.getPackages().get(0).getLjsd())) {
                            ((TextView) oneView.findViewById(R.id.tv_gift_cart_direction)).setText("立即送达     ");//送达时间
                        } else {
                            ((TextView) oneView.findViewById(R.id.tv_gift_cart_direction)).setText(orderConfirmOCSData.getPackages().get(0).getDeliveryDate() + " " + orderConfirmOCSData.getPackages().get(0).getDeliveryTime() + "     ");//送达时间
                        }
                        ((TextView) oneView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.GONE);
                    } else {
                        ((TextView) oneView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.VISIBLE);
                    }
                }
            }

        // The second package is bound only when the list holds two or more entries. Its title is
        // the merchant id for threekm groups, where the layout block above hides the title, and
        // 包裹2 otherwise.
        if(buyItems.size()>1) {

            if("threekm".equals(orderConfirmOCSData.getBigOrderType())){
                ((TextView) twoView.findViewById(R.id.bag)).setText(buyItems.get(1).getMerchantId());
            } else {
                ((TextView) twoView.findViewById(R.id.bag)).setText("包裹2");

                if (buyItems.get(1).getOrderType().equals("topspeedPickUpPreSell")||buyItems.get(1).getOrderType().equals("tityPreSell")||buyItems.get(1).getOrderType().equals("tityColdPreSell")
                        ||buyItems.get(1).getOrderType().equals("preSale")||buyItems.get(1).getOrderType().equals("sameCityPreSale")||buyItems.get(1).getOrderType().equals("preSaleThreekm")){
                    twoView.findViewById(R.id.bg_tag).setVisibility(View.VISIBLE);
                } else {
                    twoView.findViewById(R.id.bg_tag).setVisibility(View.GONE);
                }
            }

            // The ys_tag for the second package uses the same six pre-sale types as the first
            // package.
            if (buyItems.get(1).getOrderType().equals("topspeedPickUpPreSell")||buyItems.get(1).getOrderType().equals("tityPreSell")||buyItems.get(1).getOrderType().equals("tityColdPreSell")
                    ||buyItems.get(1).getOrderType().equals("preSale")||buyItems.get(1).getOrderType().equals("sameCityPreSale")||buyItems.get(1).getOrderType().equals("preSaleThreekm")){
                twoView.findViewById(R.id.ys_tag).setVisibility(View.VISIBLE);
            } else {
                twoView.findViewById(R.id.ys_tag).setVisibility(View.GONE);
            }

            ((TextView)twoView.findViewById(R.id.nums)).setText("共"+buyItems.get(1).getBuyItems().size()+"件"+"       "); //商品件数


            //展示商品
            LinearLayout linearLayout2 = (LinearLayout) twoView.findViewById(R.id.ll_order_goods_layouts);
            // Uses the same attach-once loop as the first panel, adding into goods_info2.
            List<Buyitems> items2 = buyItems.get(1).getBuyItems();
            for(Buyitems item : items2) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.new_order_confirm_goods_item_layout,null);
                if(((ViewGroup)twoView.getParent())!=null){
                    ((ViewGroup)twoView.getParent()).removeAllViews();
                }

                LoadImageUtil.getInstance().loadImage((ImageView)view2.findViewById(R.id.order_confirm_goods_img),item.getIcon());
                linearLayout2.addView(view2);
                orderConfirmViewHolder. goods_info2.addView(twoView);
            }
            ((TextView)twoView.findViewById(R.id.sh)).setText(buyItems.get(1).getMerchantName());
            // getPackages() returns the same list as buyItems, so this index is already known to
            // exist. Unlike the first panel, the time text here has no immediate-delivery case and
            // checks only the date.
            if (orderConfirmOCSData.getPackages().get(1) != null){
                if (!"".equals(orderConfirmOCSData.getPackages().get(1).getDeliveryDate())){
                    ((TextView) twoView.findViewById(R.id.tv_gift_cart_direction)).setText(orderConfirmOCSData.getPackages().get(1).getDeliveryDate()+" "+ orderConfirmOCSData.getPackages().get(1).getDeliveryTime()+"     ");//送达时间
                    ((TextView) twoView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.GONE);
                }else {
                    ((TextView) twoView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.VISIBLE);
                }
            }
        }

            // The third package mirrors the second and is bound only for three or more entries. A
            // fourth or later package is not displayed anywhere in the row.
            if (buyItems.size() > 2) {

                if ("threekm".equals(orderConfirmOCSData.getBigOrderType())) {
                    ((TextView) threeView.findViewById(R.id.bag)).setText(buyItems.get(2).getMerchantId());
                } else {
                    ((TextView) threeView.findViewById(R.id.bag)).setText("包裹3");
                    if (buyItems.get(2).getOrderType().equals("topspeedPickUpPreSell")||buyItems.get(2).getOrderType().equals("tityPreSell")||buyItems.get(2).getOrderType().equals("tityColdPreSell")
                            ||buyItems.get(2).getOrderType().equals("preSale")||buyItems.get(2).getOrderType().equals("sameCityPreSale")||buyItems.get(2).getOrderType().equals("preSaleThreekm")){
                        threeView.findViewById(R.id.bg_tag).setVisibility(View.VISIBLE);
                    } else {
                        threeView.findViewById(R.id.bg_tag).setVisibility(View.GONE);
                    }
                }

                if (buyItems.get(2).getOrderType().equals("topspeedPickUpPreSell")||buyItems.get(2).getOrderType().equals("tityPreSell")||buyItems.get(2).getOrderType().equals("tityColdPreSell")
                        ||buyItems.get(2).getOrderType().equals("preSale")||buyItems.get(2).getOrderType().equals("sameCityPreSale")||buyItems.get(2).getOrderType().equals("preSaleThreekm")){
                    threeView.findViewById(R.id.ys_tag).setVisibility(View.VISIBLE);
                } else {
                    threeView.findViewById(R.id.ys_tag).setVisibility(View.GONE);
                }

                ( (TextView)threeView.findViewById(R.id.nums)).setText("共"+buyItems.get(2).getBuyItems().size()+"件"+"       "); //商品件数


                //展示商品
                LinearLayout linearLayout3 = (LinearLayout) threeView.findViewById(R.id.ll_order_goods_layouts);
                // Uses the same attach-once loop, adding into goods_info3.
                List<Buyitems> items3 = buyItems.get(2).getBuyItems();
                for (Buyitems item : items3) {
                    View view3 = LayoutInflater.from(mContext).inflate(R.layout.new_order_confirm_goods_item_layout, null);
                    if (threeView.getParent() != null) {
                        ((ViewGroup) threeView.getParent()).removeAllViews();
                    }

                    LoadImageUtil.getInstance().loadImage((ImageView) view3.findViewById(R.id.order_confirm_goods_img), item.getIcon());

                    linearLayout3.addView(view3);
                    orderConfirmViewHolder.goods_info3.addView(threeView);
                }
                ((TextView) threeView.findViewById(R.id.sh)).setText(buyItems.get(2).getMerchantName());
                // The third panel's time text follows the same date-only rule as the second.
                if (orderConfirmOCSData.getPackages().get(2) != null) {
                    if (!"".equals(orderConfirmOCSData.getPackages().get(2).getDeliveryDate())) {
                        ((TextView) threeView.findViewById(R.id.tv_gift_cart_direction)).setText(orderConfirmOCSData.getPackages().get(2).getDeliveryDate() + " " + orderConfirmOCSData.getPackages().get(2).getDeliveryTime() + "     ");//送达时间
                        ((TextView) threeView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.GONE);
                    } else {
                        ((TextView) threeView.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.VISIBLE);
                    }
                }
            }


            //选择到家点击事件
            orderConfirmViewHolder. jsd.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // Choosing delivery sets the shared static mode and this row's mode before
                    // notifying the callback. It then restyles the toggle, with jsd at size 18
                    // here versus 16 in the initial bind, restores the full fee and total, and
                    // records the fee on the model.
                    isPickUp = 0;
                    rowPickUp[0] = 0;
                    mCallBack.jsdonclick(position);

                    oneView.findViewById(R.id.sh).setVisibility(View.GONE);
                    oneView.findViewById(R.id.line1).setVisibility(View.GONE);
                    orderConfirmViewHolder.yfCouponContainer.setVisibility(View.VISIBLE);

                    twoView.findViewById(R.id.sh).setVisibility(View.GONE);
                    twoView.findViewById(R.id.line1).setVisibility(View.GONE);
                    threeView.findViewById(R.id.sh).setVisibility(View.GONE);
                    threeView.findViewById(R.id.line1).setVisibility(View.GONE);

                    orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.yuan);
                    orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                    orderConfirmViewHolder.jsd.setTextSize(18);
                    orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.fang_right);
                    orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.black));
                    orderConfirmViewHolder.zt.setTextSize(13);

                    orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee,String.valueOf(Arith.convert(orderConfirmOCSData.getTotalDeliveryFee()))));

                    if (orderConfirmOCSData.getNewTotalPayPrice() != 0){
                        orderConfirmViewHolder.tvPriceAmount.setText(numbers.format( orderConfirmOCSData.getNewBigTotalPayPrice()));//商品总价含配送费
                    }else {
                        orderConfirmViewHolder.tvPriceAmount.setText(numbers.format( orderConfirmOCSData.getBigTotalPayPrice()));//商品总价含配送费
                    }
                    // The model keeps the freight amount for the current choice, and pickup stores
                    // 0 instead. A later read of yfmz therefore reflects the last toggle tapped.
                    orderConfirmOCSData.setYfmz(orderConfirmOCSData.getTotalDeliveryFee());
                }
            });

            //选择自提的点击事件
            orderConfirmViewHolder. zt.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // Unlike the delivery tap, the callback is notified first, with the fee being
                    // waived, and both mode variables are written after it returns.
                    mCallBack.ztOnclick(position,orderConfirmOCSData.getTotalDeliveryFee());

                     isPickUp = 1;
                    rowPickUp[0] = 1;
                    oneView.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                    oneView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.yfCouponContainer.setVisibility(View.GONE);


                    twoView.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                    twoView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                    threeView.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                    threeView.findViewById(R.id.line1).setVisibility(View.VISIBLE);

                    orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.yuan);
                    orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                    orderConfirmViewHolder.zt.setTextSize(18);
                    orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.fang_left);
                    orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.black));
                    orderConfirmViewHolder.jsd.setTextSize(13);

                    // The fee reads "0.00" and the total drops the fee, using the same arithmetic
                    // as the pickup branch of the bind.
                    orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee,"0.00"));
                    if (orderConfirmOCSData.getNewTotalPayPrice() != 0){
                        orderConfirmViewHolder.tvPriceAmount.setText(numbers.format( orderConfirmOCSData.getNewBigTotalPayPrice()-orderConfirmOCSData.getTotalDeliveryFee()));//商品总价扣除配送费
                    }else {
                        orderConfirmViewHolder.tvPriceAmount.setText(numbers.format( orderConfirmOCSData.getBigTotalPayPrice()-orderConfirmOCSData.getTotalDeliveryFee()));//商品总价扣除配送费
                    }
                    orderConfirmOCSData.setYfmz(0);

                }

            });

            ((TextView)oneView.findViewById(R.id.sh)).setText(buyItems.get(0).getMerchantName());

        }
    }

    @NotNull
    @Override
    public OrderConfirmViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // Inflates the row layout with no parent, leaving the viewGroup argument unused, so the
        // root's layout_ attributes are not resolved against a parent.
        View view = View.inflate(mContext, R.layout.item_new_order_cart_layout, null);
        return new OrderConfirmViewHolder(view);
    }


    /**
     * Caches the row's views once per holder, so each bind works on fields instead of repeating
     * findViewById.
     */
    public static class OrderConfirmViewHolder extends RecyclerView.ViewHolder{
        private TextWatcher invoiceTextWatcher;
        private TextWatcher messageTextWatcher;
        private TextWatcher mobileTextWatcher;
        private ImageView Lines1;
        private LinearLayout top;
        private RelativeLayout title;
        private View lines;
        private TextView jsd;
        private TextView zt;
        private LinearLayout zt_layout;
        private RelativeLayout goods_info;
        private RelativeLayout goods_info2;
        private RelativeLayout goods_info3;
        private TextView tvCartName;
        private TextView tvRuleTip;
        private TextView tvRuleTipDirection;
        private RelativeLayout rlCouponContainer;
        private TextView tvCouponDirection;
        private RelativeLayout yfCouponContainer;      //运费券
        private TextView yfCouponDirection;           //运费券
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
        private TextView tvPriceAmount;
        private LinearLayout llInvoiceContainer;
        private DelEditText edtInvoiceTitle;
        private DelEditText edtLeaveMessage;
        private LinearLayout llOrderGoodsLayout;
        private LinearLayout llDeliveryContainer;
        private TextView tvDeliveryFee;
        private LinearLayout llSetContainer;
        private View vLine;
        private RelativeLayout rl_hint_container;
        private TextView tv_hint_direction;



        /**
         * Each lookup is cast to the field's declared type, so the row layout must use matching
         * view classes for these ids or construction throws ClassCastException. An id absent from
         * the layout leaves its field null.
         */
        public OrderConfirmViewHolder(View itemView) {
            super(itemView);

            Lines1 = (ImageView) itemView.findViewById(R.id.lines1);
            top = (LinearLayout) itemView.findViewById(R.id.top);
            title = (RelativeLayout) itemView.findViewById(R.id.title);
            lines = (View) itemView.findViewById(R.id.lines);
            jsd = (TextView) itemView.findViewById(R.id.jsd);
            zt=(TextView) itemView.findViewById(R.id.zt);
            zt_layout = (LinearLayout) itemView.findViewById(R.id.zt_layout);
            //最多三个包裹
            goods_info = (RelativeLayout) itemView.findViewById(R.id.goods_info);
            goods_info2 = (RelativeLayout) itemView.findViewById(R.id.goods_info2);
            goods_info3 = (RelativeLayout) itemView.findViewById(R.id.goods_info3);
            tvCartName = (TextView) itemView.findViewById(R.id.tv_cart_name);
            tvRuleTip = (TextView) itemView.findViewById(R.id.tv_rule_tip);
            tvRuleTipDirection = (TextView) itemView.findViewById(R.id.tv_rule_tip_direction);
            rlCouponContainer = (RelativeLayout) itemView.findViewById(R.id.rl_coupon_container);
            tvCouponDirection = (TextView) itemView.findViewById(R.id.tv_coupon_direction);
            yfCouponContainer = (RelativeLayout) itemView.findViewById(R.id.yf_coupon_container);
            yfCouponDirection = (TextView) itemView.findViewById(R.id.yf_coupon_direction);
            rlIntegralDirectionContainer = (RelativeLayout) itemView.findViewById(R.id.rl_integral_direction_container);
            tvIntegralAmount = (TextView) itemView.findViewById(R.id.tv_integral_amount);
            tvConvertAmount = (TextView) itemView.findViewById(R.id.tv_convert_amount);
            swIntegralConvert = (SwitchView) itemView.findViewById(R.id.sw_integral_convert);
            rlGiftCartContainer = (RelativeLayout) itemView.findViewById(R.id.rl_gift_cart_container);
            tvGiftCartDirection = (TextView) itemView.findViewById(R.id.tv_gift_cart_direction);
            rlDeliveryStoreContainer = (RelativeLayout) itemView.findViewById(R.id.rl_delivery_store_container);
            tvDeliveryStoreName = (TextView) itemView.findViewById(R.id.tv_delivery_store_name);
            rlDeliveryDateContainer = (RelativeLayout) itemView.findViewById(R.id.rl_delivery_date_container);
            tvDeliveryDate = (TextView) itemView.findViewById(R.id.tv_delivery_date);
            swInvoice = (SwitchView) itemView.findViewById(R.id.sw_invoice);
            edtLeaveMessage = (DelEditText) itemView.findViewById(R.id.edt_leave_message);
            tvPriceAmount = (TextView) itemView.findViewById(R.id.tv_price_amount);
            llOrderGoodsLayout = (LinearLayout) itemView.findViewById(R.id.ll_order_goods_layout);
            llDeliveryContainer = (LinearLayout) itemView.findViewById(R.id.ll_delivery_container);
            edtInvoiceTitle = (DelEditText) itemView.findViewById(R.id.edt_invoice_title);
            llInvoiceContainer = (LinearLayout) itemView.findViewById(R.id.ll_invoice_container);
            tvDeliveryFee = (TextView) itemView.findViewById(R.id.tv_delivery_fee);
            llSetContainer = (LinearLayout) itemView.findViewById(R.id.ll_set_container);
            vLine = (View) itemView.findViewById(R.id.v_line);
            rl_hint_container = (RelativeLayout) itemView.findViewById(R.id.rl_hint_container);
            tv_hint_direction = (TextView) itemView.findViewById(R.id.tv_hint_direction);
        }
    }

    /**
     * Actions the row reports to its host. Each method takes the row position captured at bind
     * time as its first argument.
     */
    public interface OrderConfirmCallBack{
        void onAddressClick(int position);
        void showPostDirection(int position);
        /**
         * Fired by the delivery date container of the row.
         */
        void showPickupTimeSelect(int position);
        void showStoreSelect(int position);
        void onInvoiceTitleChange(int position, String title);
        void onDeliveryMobileChange(int position, String mobile);
        void onMessageChange(int position, String message);
        void onTipCancelClick(int position);
        void goCouponClick(int position,String type);//点击优惠券跳转
        void onIntegralConvert(int position, boolean isOpen);
        void onClearGoods(int position);
        //包裹跳转
        void showStoreTime(int position,int po,int isPickUp);
        //备注跳转
        void goReamrksClick(int i);
        /**
         * Called when delivery is chosen, after the static and per-row modes have been set to 0.
         */
        void jsdonclick(int position);

        /**
         * Called when pickup is chosen, before the modes are set to 1, with the total delivery fee
         * that pickup waives.
         */
        void ztOnclick(int position, float totalDeliveryFee);
    }

}
