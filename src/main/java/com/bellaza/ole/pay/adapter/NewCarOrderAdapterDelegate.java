/*
 * Binds one confirm-order cart card inside a RecyclerView delegation adapter. onBindViewHolder
 * reads a NewOrderResponse.NewOrderData and fills the cart title, the packaging check boxes, the
 * stock-out choice, the coupon rows, the points switch and the payable price, then builds a
 * delivery section with a strip of goods thumbnails. Taps on the card go to OrderConfirmCallBack,
 * usually with the position captured at bind time; the goods strip is the exception and opens
 * NewOrderGoodsListActivity itself. The packaging flags isCheck, dfisCheck and isdefault and the
 * delivery value type are fields of the delegate, not of the holder, so every card it binds shares
 * them and they survive rebinding. onCreateViewHolder inflates the item layout, and
 * OrderConfirmViewHolder looks up its views once so they can be reused.
 */
package com.bellaza.ole.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.pay.activity.NewOrderGoodsListActivity;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.ole.view.SwitchView;
import com.bellaza.sdk.utils.StringUtils;
import com.kevin.delegationadapter.AdapterDelegate;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no per-position data of its own; everything position-specific is read from the
 * NewOrderData passed to onBindViewHolder, while the fields below carry state from one bind to the
 * next.
 */
public class NewCarOrderAdapterDelegate extends AdapterDelegate<NewOrderResponse.NewOrderData, NewCarOrderAdapterDelegate.OrderConfirmViewHolder> {

    /**
     * Used to inflate the bag and goods item layouts, resolve strings and colors, and start the
     * goods list activity.
     */
    private Context mContext;
    /**
     * Receiver of forwarded taps. Several handlers check it for null, but the packaging boxes, the
     * remarks row, the bag time row and the titles row call it directly, so those taps throw
     * NullPointerException if it is null.
     */
    private OrderConfirmCallBack mCallBack;
    private int po = 0;
    NumberFormat numbers = new DecimalFormat("0.00");
    /**
     * Plain packaging state shared by all cards. The checkBox tap sets it, turning on the default
     * packaging box forces it true, and the cached selection loads it while isdefault is false.
     */
    private boolean isCheck = false;
    /**
     * Default packaging state; turning it on also sets isCheck, and every checkBox tap clears it.
     */
    private boolean dfisCheck = false;
    /**
     * Stays false until the user taps either packaging box. Until then, bind takes packaging state
     * from OleCacheUtils.fetchIsSelect(); afterwards it uses only isCheck and dfisCheck.
     */
    private boolean isdefault = false;

    private int qh = 0;
    /**
     * Passed unchanged as the third argument of showStoreTime. Nothing in this class writes it,
     * and because it is static it holds one value for every delegate instance.
     */
    public static int isPickUp;
    /**
     * 1 selects the pick-up-now wording and 0 the deliver-now wording for the bag's time row.
     * Shops with a single pickup type set it, as do the jsd and zt tabs; otherwise it keeps the
     * value from the previous bind or tap, even for another card.
     */
    private int type = 0;

    /**
     * Stores both arguments without checks; see mCallBack for the taps that need a non-null
     * callback.
     */
    public NewCarOrderAdapterDelegate(Context context,  OrderConfirmCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Fills each section of the card in a fixed top-to-bottom order and registers all listeners
     * again on each call, because a recycled holder still carries the listeners and visibilities
     * of the card it showed before. Listeners capture position and the data object as final
     * locals, so they report the values from bind time.
     */
    @Override
    public void onBindViewHolder(@NotNull final OrderConfirmViewHolder orderConfirmViewHolder, final int position, final NewOrderResponse.NewOrderData orderConfirmOCSData) {
        // The title comes from delivery mode and order type. For example, CITY_DELIVERY with order
        // type POINT_GOODS gives "积分商城-同城配", CITY_DELIVERY alone gives "同城配", and any other mode
        // without POINT_GOODS leaves it empty. Cart info and its delivery mode id must be non-null
        // here.
        String cart_name = "";
        if (orderConfirmOCSData.getCart_info().getDelivery_mode_id().equals("CITY_DELIVERY")) {//配送方式
            if (!StringUtils.isNullOrEmpty(orderConfirmOCSData.getOrder_type()) && orderConfirmOCSData.getOrder_type().equals("POINT_GOODS"))
                cart_name = "积分商城" + "-" + "同城配";
            else
                cart_name = "同城配";
        } else if (orderConfirmOCSData.getCart_info().getDelivery_mode_id().equals("COUNTRY_DELIVERY")) {//配送方式
            if (!StringUtils.isNullOrEmpty(orderConfirmOCSData.getOrder_type()) && orderConfirmOCSData.getOrder_type().equals("POINT_GOODS"))
                cart_name = "积分商城" + "-" + "全国配";
            else
                cart_name = "全国配";
        } else {
            if (!StringUtils.isNullOrEmpty(orderConfirmOCSData.getOrder_type()) && orderConfirmOCSData.getOrder_type().equals("POINT_GOODS"))
                cart_name = "积分商城";
        }
        orderConfirmViewHolder.tvCartName.setText(cart_name);
        // Cleared on every bind, so the click handler further down dispatches nothing unless the
        // text is later set to one of the two labels it compares against.
        orderConfirmViewHolder.tvRuleTipDirection.setText("");
        // Only forwards the position; qhTxt is filled from getQh() further down.
        orderConfirmViewHolder.qhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.goQhClick(position);
                }
            }
        });
        // The formatted package amount drives the packaging rows. When it is exactly "0.00",
        // checkBox and its tip are hidden and no check state is applied.
        String bzps = Arith.convert(orderConfirmOCSData.getAmount_dto().getPackage_amount());

        if (bzps.equals("0.00")) {
            orderConfirmViewHolder.checkBox.setVisibility(View.GONE);
            orderConfirmViewHolder.llPackageChekcTip.setVisibility(View.GONE);
        } else {
            orderConfirmViewHolder.checkBox.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.llPackageChekcTip.setVisibility(View.VISIBLE);
            // After a user tap, only the in-memory flags choose the icons. With dfisCheck on, both
            // boxes show the checked drawable; otherwise the default box shows unchecked and
            // checkBox mirrors isCheck.
            if (isdefault) {
                if (dfisCheck) {
                    orderConfirmViewHolder.decheckBox.setImageResource(R.drawable.bth_lb);
                    orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                    orderConfirmViewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    orderConfirmViewHolder.decheckBox.setImageResource(R.mipmap.image_y);
                    if (isCheck) {
                        orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                    } else {
                        orderConfirmViewHolder.checkBox.setImageResource(R.mipmap.image_y);
                    }
                }
            } else {
                // Before any tap, a non-empty cached selection wins. "true" sets isCheck and hides
                // the whole packaging group, including the boxes and hint. Any other value clears
                // isCheck and shows the group with both boxes unchecked.
                if (!com.bellaza.ole.utils.lib_mgson.util.StringUtils.isEmpty(OleCacheUtils.fetchIsSelect())) {
                    if (OleCacheUtils.fetchIsSelect().equals("true")) {
                        isCheck = true;
                        orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                        orderConfirmViewHolder.llPackageChekcTip.setVisibility(View.GONE);
                        orderConfirmViewHolder.decheckBox.setVisibility(View.GONE);
                        orderConfirmViewHolder.tv_bz_direction_hint.setVisibility(View.GONE);
                        orderConfirmViewHolder.checkBox.setVisibility(View.GONE);

                    } else {
                        isCheck = false;
                        orderConfirmViewHolder.decheckBox.setImageResource(R.mipmap.image_y);
                        orderConfirmViewHolder.checkBox.setImageResource(R.mipmap.image_y);
                        orderConfirmViewHolder.llPackageChekcTip.setVisibility(View.VISIBLE);
                        orderConfirmViewHolder.decheckBox.setVisibility(View.VISIBLE);
                        orderConfirmViewHolder.tv_bz_direction_hint.setVisibility(View.VISIBLE);
                        orderConfirmViewHolder.checkBox.setVisibility(View.VISIBLE);

                    }
                } else {
                    // An empty cache falls back to the same flag-driven icons as the after-tap
                    // case but leaves visibilities as set above.
                    if (dfisCheck) {
                        orderConfirmViewHolder.decheckBox.setImageResource(R.drawable.bth_lb);
                        orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                    } else {
                        orderConfirmViewHolder.decheckBox.setImageResource(R.mipmap.image_y);
                        if (isCheck) {
                            orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                        } else {
                            orderConfirmViewHolder.checkBox.setImageResource(R.mipmap.image_y);
                        }
                    }
                }
            }
        }
        // A getQh() of 0 picks the refund-and-continue text, with the wording chosen by
        // isPickop(); any other value shows the phone-contact text.
        if (orderConfirmOCSData.getQh() == 0) {//可以缺货
            if (!orderConfirmOCSData.isPickop())
                orderConfirmViewHolder.qhTxt.setText("其他商品继续配送（缺货商品退款）");
            else
                orderConfirmViewHolder.qhTxt.setText("其他商品继续履约（缺货商品退款）");
        } else {//缺货状态，与我电话沟通
            orderConfirmViewHolder.qhTxt.setText("缺货时与我电话沟通");
        }
        // Toggles default packaging. Turning it on sets both flags and makes checkBox INVISIBLE
        // rather than GONE, so it keeps its layout space; turning it off clears both flags and
        // shows checkBox again. Either way isdefault becomes true, so later binds ignore the
        // cached selection. Example: with both flags false, one tap gives dfisCheck true, isCheck
        // true and a call of dfbzCheck(true).
        orderConfirmViewHolder.decheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdefault = true;
                if (dfisCheck) {
                    dfisCheck = false;
                    isCheck = false;
                    orderConfirmViewHolder.decheckBox.setImageResource(R.mipmap.image_y);
                    orderConfirmViewHolder.checkBox.setImageResource(R.mipmap.image_y);
                    orderConfirmViewHolder.llPackageChekcTip.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    dfisCheck = true;
                    isCheck = true;
                    orderConfirmViewHolder.decheckBox.setImageResource(R.drawable.bth_lb);
                    orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                    orderConfirmViewHolder.checkBox.setVisibility(View.INVISIBLE);
                    orderConfirmViewHolder.llPackageChekcTip.setVisibility(View.VISIBLE);
                }
                // Called without a null check.
                mCallBack.dfbzCheck(dfisCheck);
            }
        });
        // Toggles plain packaging and always clears dfisCheck, without redrawing the decheckBox
        // icon; the next bind draws that icon from the flags. Example: with isCheck true, a tap
        // gives isCheck false and a call of bzCheck(false).
        orderConfirmViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdefault = true;
                if (isCheck) {
                    isCheck = false;
                    dfisCheck = false;
                    orderConfirmViewHolder.checkBox.setImageResource(R.mipmap.image_y);
                } else {
                    isCheck = true;
                    dfisCheck = false;
                    orderConfirmViewHolder.checkBox.setImageResource(R.drawable.bth_lb);
                }
                mCallBack.bzCheck(isCheck);
            }
        });
        // Dispatches on the label text rather than on data: "配送说明" calls showPostDirection,
        // "清空失效商品" calls onClearGoods, and any other text does nothing.
        orderConfirmViewHolder.tvRuleTipDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = ((TextView) v).getText().toString();
                if (mCallBack != null) {
                    if ("配送说明".equals(type))
                        mCallBack.showPostDirection(position);
                    else if ("清空失效商品".equals(type))
                        mCallBack.onClearGoods(position);
                }
            }
        });
        // The coupon rows first show a count or a none text. The discount checks below run
        // afterwards and, whenever a discount is non-zero, overwrite the row with "-¥" and the
        // discount. A card with three goods coupons and a non-zero goods discount therefore shows
        // the discount, not the count.
        if (orderConfirmOCSData.getFreight_coupon() != null && orderConfirmOCSData.getFreight_coupon().size() > 0) {
            orderConfirmViewHolder.yfCouponDirection.setText(mContext.getString(R.string.str_coupon_num, orderConfirmOCSData.getFreight_coupon().size()));
        } else {
            orderConfirmViewHolder.yfCouponDirection.setText(R.string.str_coupon_yf_none);
        }
        if (orderConfirmOCSData.getGoods_coupon() != null && orderConfirmOCSData.getGoods_coupon().size() > 0) {
            orderConfirmViewHolder.tvCouponDirection.setText(mContext.getString(R.string.str_coupon_num,
                    orderConfirmOCSData.getGoods_coupon().size()));
        } else {
            orderConfirmViewHolder.tvCouponDirection.setText(R.string.str_coupon_none);
        }


        // The package fee is always written, even when the packaging rows above are hidden.
        orderConfirmViewHolder.tv_bz_direction.setText("¥" + Arith.convert(orderConfirmOCSData.getAmount_dto().getPackage_amount()));

        if (orderConfirmOCSData.getAmount_dto().getFreight_coupon_amount() != 0) {
            orderConfirmViewHolder.yfCouponDirection.setText("-¥" + Arith.convert(orderConfirmOCSData.getAmount_dto().getFreight_coupon_amount()));
        }
        if (orderConfirmOCSData.getAmount_dto().getGoods_coupon_amount() != 0) {
            orderConfirmViewHolder.tvCouponDirection.setText("-¥" + Arith.convert(orderConfirmOCSData.getAmount_dto().getGoods_coupon_amount()));
        }
        // The second argument is "0" when goods coupons exist and "1" when the list is null or
        // empty. The third argument 0 marks the goods coupon row; the freight row below sends 1.
        orderConfirmViewHolder.rlCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    if (orderConfirmOCSData.getGoods_coupon() != null && orderConfirmOCSData.getGoods_coupon().size() > 0)
                        mCallBack.goCouponClick(position, "0", 0);
                    else
                        mCallBack.goCouponClick(position, "1", 0);
                }
            }
        });
        orderConfirmViewHolder.yfCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    if (orderConfirmOCSData.getFreight_coupon() != null && orderConfirmOCSData.getFreight_coupon().size() > 0) {
                        mCallBack.goCouponClick(position, "0", 1);
                    } else {
                        mCallBack.goCouponClick(position, "1", 1);
                    }
                }
            }
        });

        // The initial switch state and detail row come from isUserPoint(), whether or not the
        // switch can be changed.
        if (orderConfirmOCSData.isUserPoint()) {
            orderConfirmViewHolder.swIntegralConvert.setOpened(true);
            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.VISIBLE);

        } else {
            orderConfirmViewHolder.swIntegralConvert.setOpened(false);
            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.GONE);
        }

        // Only a card whose points can be used gets a listener; otherwise the listener is cleared,
        // so a recycled holder does not keep the previous card's handler.
        if (orderConfirmOCSData.isCanUsePoint()) {
            orderConfirmViewHolder.swIntegralConvert.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {


                @Override
                public void toggleToOn(SwitchView view) {
                    // Both point values are turned into strings and must parse as floats. The
                    // switch moves on only when member points are at least the payable points.
                    // Example: member 500 and pay 300 turns it on, shows the remaining and usable
                    // points and the converted amount, and reports onIntegralConvert(position,
                    // true). Member 200 and pay 300 only shows the insufficient-points toast.
                    String member_point = orderConfirmOCSData.getPoint_dto().getMember_point() + "";
                    String pay_point = orderConfirmOCSData.getPoint_dto().getPay_point() + "";
                    if (ToolUtils.isFloatStr(member_point) && ToolUtils.isFloatStr(pay_point)) {
                        if (Float.parseFloat(member_point) >= Float.parseFloat(pay_point)) {
                            view.toggleSwitch(true);
                            orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.VISIBLE);
                            orderConfirmViewHolder.tvIntegralAmount.setText("剩余积分：" + ToolUtils.disposFloatStr(orderConfirmOCSData.getPoint_dto().getMember_point() + "") + ",可用：" +
                                    ToolUtils.disposFloatStr(orderConfirmOCSData.getPoint_dto().getPay_point() + ""));
                            orderConfirmViewHolder.tvConvertAmount.setText("-¥" + orderConfirmOCSData.getPoint_dto().getPay_amount());
                            if (mCallBack != null)
                                mCallBack.onIntegralConvert(position, true);
                        } else {
                            ToastUtil.showToast("剩余积分不足");
                        }
                    } else {
                        // Non-numeric point values leave the switch untouched and show the
                        // points-unavailable toast.
                        ToastUtil.showToast("积分不可用");
                    }

                }

                @Override
                public void toggleToOff(SwitchView view) {
                    // Turning off needs no balance check, only that both values parse; if either
                    // fails, nothing happens, not even a toast.
                    String member_point = orderConfirmOCSData.getPoint_dto().getMember_point() + "";
                    String pay_point = orderConfirmOCSData.getPoint_dto().getPay_point() + "";
                    if (ToolUtils.isFloatStr(member_point) && ToolUtils.isFloatStr(pay_point)) {
                        view.toggleSwitch(false);
                        orderConfirmViewHolder.rlIntegralDirectionContainer.setVisibility(View.GONE);
                        if (mCallBack != null)
                            mCallBack.onIntegralConvert(position, false);
                    }
                }
            });
        } else {
            orderConfirmViewHolder.swIntegralConvert.setOnStateChangedListener(null);
        }

        // Points-mall orders show the points total in place of the normal price layout. The cash
        // part and its joining label appear only when the payable amount is not "0.00".
        if (!StringUtils.isNullOrEmpty(orderConfirmOCSData.getOrder_type()) && orderConfirmOCSData.getOrder_type().equals("POINT_GOODS")) {
            orderConfirmViewHolder.point_units_amount.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.point_units.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.pointLayout.setVisibility(View.GONE);
            orderConfirmViewHolder.point_units_amount.setText("" + orderConfirmOCSData.getCart_info().getPoint_amount());
            String convert = Arith.convert(orderConfirmOCSData.getAmount_dto().getPayable_amount());
            if (convert.equals("0.00")) {
                orderConfirmViewHolder.point_units_add.setVisibility(View.GONE);
                orderConfirmViewHolder.tvPriceAmount.setVisibility(View.GONE);

            } else {
                orderConfirmViewHolder.tvPriceAmount.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.point_units_add.setVisibility(View.VISIBLE);
                // Building the rich price text may throw; any exception falls back to the plain
                // formatted amount, so the price view always gets text.
                try {
                    orderConfirmViewHolder.tvPriceAmount.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(orderConfirmOCSData.getAmount_dto().getPayable_amount()))));
                } catch (Exception e) {
                    orderConfirmViewHolder.tvPriceAmount.setText(Arith.convert(orderConfirmOCSData.getAmount_dto().getPayable_amount()));
                }
            }
        } else {
            orderConfirmViewHolder.pointLayout.setVisibility(View.VISIBLE);
            orderConfirmViewHolder.point_units_amount.setVisibility(View.GONE);
            orderConfirmViewHolder.point_units.setVisibility(View.GONE);
            orderConfirmViewHolder.point_units_add.setVisibility(View.GONE);
            // Same rich-text attempt and plain-text fallback as in the points branch.
            try {
                orderConfirmViewHolder.tvPriceAmount.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(orderConfirmOCSData.getAmount_dto().getPayable_amount()))));
            } catch (Exception e) {
                orderConfirmViewHolder.tvPriceAmount.setText(Arith.convert(orderConfirmOCSData.getAmount_dto().getPayable_amount()));
            }
        }
        // Both containers of the item layout are hidden on every bind. The delivery time row the
        // user sees is the one inside the inflated bag view below, which shares the gift cart id.
        orderConfirmViewHolder.rlGiftCartContainer.setVisibility(View.GONE);
        orderConfirmViewHolder.llDeliveryContainer.setVisibility(View.GONE);
        // Forwards the position for store selection; the date row below does the same for pickup
        // time.
        orderConfirmViewHolder.rlDeliveryStoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null)
                    mCallBack.showStoreSelect(position);
            }
        });

        // Only a non-null message is written, so for a null message the view keeps its current
        // text, which on a recycled holder may come from another card.
        if (orderConfirmOCSData.getLeaveMessage() != null) {
            orderConfirmViewHolder.tv_hint_direction.setText(orderConfirmOCSData.getLeaveMessage());
        }
        orderConfirmViewHolder.rlDeliveryDateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null)
                    mCallBack.showPickupTimeSelect(position);
            }
        });

        // Called without a null check.
        orderConfirmViewHolder.rl_hint_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.goReamrksClick(position);
            }
        });
        // Invoice inputs are hidden on every bind. The focus listener attaches invoiceTextWatcher
        // when the field gains focus and removes it on blur, so the watcher only hears text
        // changes made while the field is focused.
        orderConfirmViewHolder.llInvoiceContainer.setVisibility(View.GONE);
        orderConfirmViewHolder.edtInvoiceTitle.setVisibility(View.GONE);
        orderConfirmViewHolder.edtInvoiceTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    orderConfirmViewHolder.edtInvoiceTitle.addTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
                } else {
                    orderConfirmViewHolder.edtInvoiceTitle.removeTextChangedListener(orderConfirmViewHolder.invoiceTextWatcher);
                }
            }
        });
        // Cleared first, so a rebind never stacks a second bag view on the previous one.
        orderConfirmViewHolder.goods_info.removeAllViews();
        if (orderConfirmOCSData.getCart_info() != null) {
            // One bag view is inflated per bind with a null root; its child rows are looked up by
            // id each time they are needed, including inside the click handlers.
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_order_bag, null, false);
            if ("FAST_DELIVERY".equals(orderConfirmOCSData.getCart_info().getDelivery_mode_id())) {//极速达配送
                // Without pickop, the jsd tab starts highlighted, the bag's shop name rows and bag
                // row are hidden, and its time row is shown.
                if (!orderConfirmOCSData.isPickop()) {
                    orderConfirmViewHolder.Lines1.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.title.setVisibility(View.GONE);
                    orderConfirmViewHolder.top.setVisibility(View.GONE);
                    orderConfirmViewHolder.zt_layout.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.jsd.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.zt.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.lines.setVisibility(View.GONE);
                    view.findViewById(R.id.sh).setVisibility(View.GONE);
                    view.findViewById(R.id.line1).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_gift_cart_container).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bag).setVisibility(View.GONE);
                    view.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.line3).setVisibility(View.GONE);
                    view.findViewById(R.id.titles).setVisibility(View.GONE);
                    view.findViewById(R.id.line4).setVisibility(View.GONE);
                    orderConfirmViewHolder.yfCouponContainer.setVisibility(View.VISIBLE);
                    // The highlighted style is the yuan background, color ff8200 and larger text;
                    // the other tab gets a fang background, black text and size 13. Here the
                    // active size is 16, while a later jsd tap sets 18.
                    orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.yuan);
                    orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                    orderConfirmViewHolder.jsd.setTextSize(16);
                    orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.fang_right);
                    orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.black));
                    orderConfirmViewHolder.zt.setTextSize(13);

                } else {
                    // With pickup preselected, zt gets the highlighted style and the bag shows the
                    // shop name. jsd turns grey with the overweight label when
                    // getShow_over_weight() is true, the same condition under which the jsd click
                    // handler ignores taps.
                    orderConfirmViewHolder.Lines1.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.title.setVisibility(View.GONE);
                    orderConfirmViewHolder.top.setVisibility(View.GONE);
                    orderConfirmViewHolder.zt_layout.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.jsd.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.zt.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.lines.setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.sh)).setText(orderConfirmOCSData.getShop_dto().getShop_name());
                    view.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.line4).setVisibility(View.GONE);
                    view.findViewById(R.id.rl_gift_cart_container).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bag).setVisibility(View.GONE);
                    view.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.line3).setVisibility(View.GONE);
                    view.findViewById(R.id.titles).setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.yfCouponContainer.setVisibility(View.GONE);
                    orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.yuan);
                    orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                    orderConfirmViewHolder.zt.setTextSize(18);
                    if (orderConfirmOCSData.getCart_info().getShow_over_weight() == null || !orderConfirmOCSData.getCart_info().getShow_over_weight()) {//重量不超
                        orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.black));
                        orderConfirmViewHolder.jsd.setText("极速达配送");
                    } else {
                        orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color._9));
                        orderConfirmViewHolder.jsd.setText("极速达配送（超重）");
                    }

                    orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.fang_left);
                    orderConfirmViewHolder.jsd.setTextSize(13);
                }
                // Shop pickup types then override the tab layout. More than one type keeps both
                // tabs and shows the separator. A single type hides the tabs and fixes the mode. A
                // null shop, null list or empty list keeps the tabs without the separator.
                if (orderConfirmOCSData.getShop_dto() != null && orderConfirmOCSData.getShop_dto().getPickup_type() != null && orderConfirmOCSData.getShop_dto().getPickup_type().size() > 0) {
                    if (orderConfirmOCSData.getShop_dto().getPickup_type().size() > 1) {
                        orderConfirmViewHolder.Lines1.setVisibility(View.VISIBLE);
                        orderConfirmViewHolder.zt_layout.setVisibility(View.VISIBLE);
                        orderConfirmViewHolder.title.setVisibility(View.GONE);
                        orderConfirmViewHolder.top.setVisibility(View.GONE);
                        orderConfirmViewHolder.lines.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.line4).setVisibility(View.GONE);
                    } else {
                        // A single type of 1 sets the fast-delivery title and type 0. A single
                        // type of 2 sets a title of "自提-" plus the shop name and type 1. Any other
                        // single value changes nothing here, so type keeps its earlier value.
                        if (orderConfirmOCSData.getShop_dto().getPickup_type().get(0) == 1) {
                            orderConfirmViewHolder.tvCartName.setText("极速达配送");
                            orderConfirmViewHolder.Lines1.setVisibility(View.GONE);
                            orderConfirmViewHolder.top.setVisibility(View.VISIBLE);
                            orderConfirmViewHolder.lines.setVisibility(View.GONE);
                            orderConfirmViewHolder.zt_layout.setVisibility(View.GONE);
                            type = 0;
                            orderConfirmViewHolder.title.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.sh).setVisibility(View.GONE);
                            view.findViewById(R.id.line1).setVisibility(View.GONE);
                            view.findViewById(R.id.line4).setVisibility(View.VISIBLE);
                        } else if (orderConfirmOCSData.getShop_dto().getPickup_type().get(0) == 2) {
                            orderConfirmViewHolder.tvCartName.setText("自提-" + orderConfirmOCSData.getShop_dto().getShop_name());
                            type = 1;
                            orderConfirmViewHolder.Lines1.setVisibility(View.GONE);
                            orderConfirmViewHolder.top.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.sh).setVisibility(View.GONE);
                            view.findViewById(R.id.line1).setVisibility(View.GONE);
                            view.findViewById(R.id.line4).setVisibility(View.VISIBLE);
                            orderConfirmViewHolder.lines.setVisibility(View.GONE);
                            orderConfirmViewHolder.zt_layout.setVisibility(View.GONE);
                            orderConfirmViewHolder.title.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    orderConfirmViewHolder.Lines1.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.zt_layout.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.title.setVisibility(View.GONE);
                    orderConfirmViewHolder.top.setVisibility(View.GONE);
                    view.findViewById(R.id.line4).setVisibility(View.GONE);
                    orderConfirmViewHolder.lines.setVisibility(View.GONE);
                }
            } else {
                // Other delivery modes get no tab switcher: the bag's time row, shop rows and
                // separators are hidden and its bag row is shown; type is not changed here.
                orderConfirmViewHolder.Lines1.setVisibility(View.GONE);
                orderConfirmViewHolder.top.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.title.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.zt_layout.setVisibility(View.GONE);
                orderConfirmViewHolder.zt.setVisibility(View.GONE);
                orderConfirmViewHolder.jsd.setVisibility(View.GONE);
                view.findViewById(R.id.sh).setVisibility(View.GONE);
                view.findViewById(R.id.line1).setVisibility(View.GONE);
                view.findViewById(R.id.rl_gift_cart_container).setVisibility(View.GONE);
                view.findViewById(R.id.line3).setVisibility(View.GONE);
                view.findViewById(R.id.line2).setVisibility(View.GONE);
                view.findViewById(R.id.line4).setVisibility(View.GONE);
                orderConfirmViewHolder.lines.setVisibility(View.VISIBLE);
                orderConfirmViewHolder.yfCouponContainer.setVisibility(View.VISIBLE);
                view.findViewById(R.id.bag).setVisibility(View.VISIBLE);
                view.findViewById(R.id.titles).setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.nums)).setText("共" + orderConfirmOCSData.getCart_info().getGoods_num() + "件" + "       ");
            LinearLayout orderGoodsListView = (LinearLayout) view.findViewById(R.id.ll_order_goods_layouts);
            // Each goods item adds one thumbnail to the bag's strip. From the second pass on, the
            // bag's parent is goods_info, so removeAllViews empties goods_info and the bag is
            // added again. The result is goods_info holding the single bag with one thumbnail per
            // item. An empty goods list never attaches the bag, and a null list throws
            // NullPointerException in this loop.
            for (NewOrderResponse.CartDtoGoodsListData goodsData : orderConfirmOCSData.getCart_info().getGoods_list()) {
                View viewlay = LayoutInflater.from(mContext).inflate(R.layout.new_order_confirm_goods_item_layout, null);
                if ((((ViewGroup) view.getParent())) != null) {
                    (((ViewGroup) view.getParent())).removeAllViews();
                }
                LoadImageUtil.getInstance().loadImage((ImageView) viewlay.findViewById(R.id.order_confirm_goods_img), goodsData.getPicture());
                orderGoodsListView.addView(viewlay);
                orderConfirmViewHolder.goods_info.addView(view);
            }

            // Opens the full goods list directly instead of going through the callback. The list
            // is passed under the key "goods", and its runtime type must implement Serializable or
            // the cast throws ClassCastException.
            view.findViewById(R.id.goods_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewOrderGoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", (Serializable) orderConfirmOCSData.getCart_info().getGoods_list());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            // The fee text comes from a format string filled with the payable freight fee.
            orderConfirmViewHolder.tvDeliveryFee.setText(mContext.getString(R.string.str_delivery_fee, orderConfirmOCSData.getAmount_dto().getPayable_freight_fee()));
            // type, shared across cards, picks the pick-up-now or deliver-now wording for the time
            // row.
            if (type == 1) {
                ((TextView) view.findViewById(R.id.tv_gift_cart_directions)).setText("立即提货      ");
            } else {
                ((TextView) view.findViewById(R.id.tv_gift_cart_directions)).setText("立即送达      ");
            }

            // A time text containing "今天" with selectPosition 0 shows the immediate label and an
            // empty time. Any other time shows the time text and hides the immediate label. A null
            // time leaves both as set above.
            if (orderConfirmOCSData.getTimes() != null) {
                if (orderConfirmOCSData.getTimes().contains("今天") && orderConfirmOCSData.getSelectPosition() == 0) {
                    ((TextView) view.findViewById(R.id.tv_gift_cart_direction)).setText("");
                    ((TextView) view.findViewById(R.id.tv_gift_cart_direction)).setVisibility(View.VISIBLE);
                    if (type == 1) {
                        ((TextView) view.findViewById(R.id.tv_gift_cart_directions)).setText("立即提货      ");
                    } else {
                        ((TextView) view.findViewById(R.id.tv_gift_cart_directions)).setText("立即送达      ");
                    }
                    ((TextView) view.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) view.findViewById(R.id.tv_gift_cart_direction)).setText(orderConfirmOCSData.getTimes() + "     ");
                    ((TextView) view.findViewById(R.id.tv_gift_cart_direction)).setVisibility(View.VISIBLE);

                    ((TextView) view.findViewById(R.id.tv_gift_cart_directions)).setVisibility(View.GONE);
                }
            }
            // Reads the static isPickUp when tapped, not at bind time, and always passes 0 as the
            // cart position. Called without a null check.
            view.findViewById(R.id.rl_gift_cart_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallBack.showStoreTime(position, 0, isPickUp);
                }
            });

            // Forwards with no position and without a null check.
            orderConfirmViewHolder.titles.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View view) {
                    mCallBack.bzonclick();
                }
            });

            // Overweight carts ignore jsd taps entirely. Otherwise the host receives pickUp(false)
            // and type becomes 0, but only when a callback exists; the restyling below always
            // runs. Inside this handler, view is the bag view captured from bind, not the clicked
            // tab.
            orderConfirmViewHolder.jsd.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View v) {
                    if (orderConfirmOCSData.getCart_info().getShow_over_weight() != null && orderConfirmOCSData.getCart_info().getShow_over_weight()) {
                        return;
                    }
                    if (mCallBack != null) {
                        mCallBack.pickUp(false);
                        type = 0;
                    }
                    view.findViewById(R.id.sh).setVisibility(View.GONE);
                    view.findViewById(R.id.line1).setVisibility(View.GONE);
                    view.findViewById(R.id.line4).setVisibility(View.GONE);
                    orderConfirmViewHolder.yfCouponContainer.setVisibility(View.VISIBLE);
                    orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.yuan);
                    orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                    orderConfirmViewHolder.jsd.setTextSize(18);
                    orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.fang_right);
                    orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.black));
                    orderConfirmViewHolder.zt.setTextSize(13);

                }
            });

            // Pickup counterpart of the jsd handler: it reports pickUp(true), sets type 1, shows
            // the shop name rows in the bag and restyles both tabs, keeping jsd grey when the cart
            // is overweight. It has no overweight guard. Neither tab handler relabels the time
            // row; that text changes only on the next bind.
            orderConfirmViewHolder.zt.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.pickUp(true);
                        type = 1;
                    }
                    view.findViewById(R.id.sh).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.line4).setVisibility(View.GONE);

                    orderConfirmViewHolder.zt.setBackgroundResource(R.mipmap.yuan);
                    orderConfirmViewHolder.zt.setTextColor(mContext.getResources().getColor(R.color.ff8200));
                    orderConfirmViewHolder.zt.setTextSize(18);

                    orderConfirmViewHolder.jsd.setBackgroundResource(R.mipmap.fang_left);

                    if (orderConfirmOCSData.getCart_info().getShow_over_weight() == null || !orderConfirmOCSData.getCart_info().getShow_over_weight()) {//重量不超
                        orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color.black));
                    } else {
                        orderConfirmViewHolder.jsd.setTextColor(mContext.getResources().getColor(R.color._9));
                    }

                    orderConfirmViewHolder.jsd.setTextSize(13);
                }

            });
        }

    }

    /**
     * Inflates the item layout with a null root, so parent is not used and the root's layout_
     * attributes are not resolved against it; each call builds a new holder.
     */
    @Override
    @NotNull
    public OrderConfirmViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View itemView = View.inflate(mContext, R.layout.item_new_order_cart_layout, null);
        return new OrderConfirmViewHolder(itemView);
    }

    /**
     * Looks up each view once per item view. findViewById returns null for an id that is missing
     * from the layout, so such a field stays null.
     */
    public static class OrderConfirmViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout qhLayout;
        private TextView qhTxt;
        private LinearLayout pointLayout;//积分layout
        private TextView point_units_amount;//积分
        private TextView point_units;//积分展示
        private TextView point_units_add;//跟
        /**
         * Tip row beside the packaging boxes, hidden together with checkBox when the package fee
         * formats to "0.00".
         */
        private View llPackageChekcTip;
        private TextView titles;
        private TextView tv_bz_direction;
        /**
         * Plain packaging box, drawn by swapping image resources; its state lives in the
         * delegate's isCheck, not in the view.
         */
        private ImageView checkBox;
        /**
         * Default packaging box; its state lives in the delegate's dfisCheck.
         */
        private ImageView decheckBox;
        private TextView tv_bz_direction_hint;
        /**
         * Lines1, top, title, lines and zt_layout are shown or hidden together by the delivery tab
         * logic in onBindViewHolder.
         */
        private ImageView Lines1;
        private LinearLayout top;
        private RelativeLayout title;
        private View lines;
        /**
         * Fast-delivery tab; its style swaps with zt whenever either tab is tapped.
         */
        private TextView jsd;
        private TextView zt;
        private LinearLayout zt_layout;
        /**
         * Holds the single inflated bag view and is emptied at the start of every bind.
         */
        private RelativeLayout goods_info;
        private RelativeLayout goods_info2;
        private RelativeLayout goods_info3;
        private TextView tvCartName;
        private TextView tvRuleTip;
        private TextView tvRuleTipDirection;
        private RelativeLayout rlCouponContainer;
        private TextView tvCouponDirection;

        private RelativeLayout yfCouponContainer;

        private TextView yfCouponDirection;
        private RelativeLayout rlIntegralDirectionContainer;
        private TextView tvIntegralAmount;
        private TextView tvConvertAmount;
        /**
         * Points switch; its listener is set or cleared on every bind.
         */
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
        private LinearLayout llSetContainer;
        private View vLine;
        private RelativeLayout rl_hint_container;
        private TextView tv_hint_direction;


        private TextWatcher mobileTextWatcher;
        /**
         * Added to the invoice field while it has focus and removed when focus leaves.
         */
        private TextWatcher invoiceTextWatcher;
        private TextWatcher messageTextWatcher;

        /**
         * Casts each looked-up view to its field type; a layout id that names a different widget
         * type makes the cast throw ClassCastException.
         */
        public OrderConfirmViewHolder(View itemView1) {
            super(itemView1);
            qhLayout = (RelativeLayout) itemView1.findViewById(R.id.qh_hint_container);
            qhTxt = (TextView) itemView1.findViewById(R.id.qh_hint_direction);
            pointLayout = (LinearLayout) itemView1.findViewById(R.id.point_layout);
            point_units_amount = (TextView) itemView1.findViewById(R.id.point_units_amount);
            point_units = (TextView) itemView1.findViewById(R.id.point_units);
            point_units_add = (TextView) itemView1.findViewById(R.id.point_units_add);
            llPackageChekcTip = itemView1.findViewById(R.id.ll_package_chekc_tip);
            titles = (TextView) itemView1.findViewById(R.id.titles);
            tv_bz_direction = (TextView) itemView1.findViewById(R.id.tv_bz_direction);
            checkBox = (ImageView) itemView1.findViewById(R.id.checkBox);
            decheckBox = (ImageView) itemView1.findViewById(R.id.decheckBox);
            tv_bz_direction_hint = (TextView) itemView1.findViewById(R.id.tv_bz_direction_hint);
            Lines1 = (ImageView) itemView1.findViewById(R.id.lines1);
            top = (LinearLayout) itemView1.findViewById(R.id.top);
            title = (RelativeLayout) itemView1.findViewById(R.id.title);
            lines = itemView1.findViewById(R.id.lines);
            jsd = (TextView) itemView1.findViewById(R.id.jsd);
            zt = (TextView) itemView1.findViewById(R.id.zt);
            zt_layout = (LinearLayout) itemView1.findViewById(R.id.zt_layout);
            goods_info = (RelativeLayout) itemView1.findViewById(R.id.goods_info);
            goods_info2 = (RelativeLayout) itemView1.findViewById(R.id.goods_info2);
            goods_info3 = (RelativeLayout) itemView1.findViewById(R.id.goods_info3);

            tvCartName = (TextView) itemView1.findViewById(R.id.tv_cart_name);
            tvRuleTip = (TextView) itemView1.findViewById(R.id.tv_rule_tip);
            tvRuleTipDirection = (TextView) itemView1.findViewById(R.id.tv_rule_tip_direction);
            rlCouponContainer = (RelativeLayout) itemView1.findViewById(R.id.rl_coupon_container);
            tvCouponDirection = (TextView) itemView1.findViewById(R.id.tv_coupon_direction);

            yfCouponContainer = (RelativeLayout) itemView1.findViewById(R.id.yf_coupon_container);
            yfCouponDirection = (TextView) itemView1.findViewById(R.id.yf_coupon_direction);
            rlIntegralDirectionContainer = (RelativeLayout) itemView1.findViewById(R.id.rl_integral_direction_container);
            tvIntegralAmount = (TextView) itemView1.findViewById(R.id.tv_integral_amount);
            tvConvertAmount = (TextView) itemView1.findViewById(R.id.tv_convert_amount);
            swIntegralConvert = (SwitchView) itemView1.findViewById(R.id.sw_integral_convert);
            rlGiftCartContainer = (RelativeLayout) itemView1.findViewById(R.id.rl_gift_cart_container);
            tvGiftCartDirection = (TextView) itemView1.findViewById(R.id.tv_gift_cart_direction);
            rlDeliveryStoreContainer = (RelativeLayout) itemView1.findViewById(R.id.rl_delivery_store_container);
            tvDeliveryStoreName = (TextView) itemView1.findViewById(R.id.tv_delivery_store_name);
            rlDeliveryDateContainer = (RelativeLayout) itemView1.findViewById(R.id.rl_delivery_date_container);
            tvDeliveryDate = (TextView) itemView1.findViewById(R.id.tv_delivery_date);
            swInvoice = (SwitchView) itemView1.findViewById(R.id.sw_invoice);
            edtLeaveMessage = (DelEditText) itemView1.findViewById(R.id.edt_leave_message);
            tvPriceAmount = (TextView) itemView1.findViewById(R.id.tv_price_amount);
            llOrderGoodsLayout = (LinearLayout) itemView1.findViewById(R.id.ll_order_goods_layout);
            llDeliveryContainer = (LinearLayout) itemView1.findViewById(R.id.ll_delivery_container);

            edtInvoiceTitle = (DelEditText) itemView1.findViewById(R.id.edt_invoice_title);
            llInvoiceContainer = (LinearLayout) itemView1.findViewById(R.id.ll_invoice_container);

            tvDeliveryFee = (TextView) itemView1.findViewById(R.id.tv_delivery_fee);
            llSetContainer = (LinearLayout) itemView1.findViewById(R.id.ll_set_container);
            vLine = itemView1.findViewById(R.id.v_line);
            rl_hint_container = (RelativeLayout) itemView1.findViewById(R.id.rl_hint_container);
            tv_hint_direction = (TextView) itemView1.findViewById(R.id.tv_hint_direction);


        }
    }

    /**
     * Host-side handlers for taps on the card; most take the adapter position captured at bind
     * time.
     */
    public interface OrderConfirmCallBack {
        /**
         * Receives the new isCheck after a plain packaging tap.
         */
        void bzCheck(boolean isCheck);

        /**
         * Stock-out row tapped at this position.
         */
        void goQhClick(int position);

        void onClearGoods(int position);

        /**
         * true after a zt tap, false after an accepted jsd tap.
         */
        void pickUp(boolean isPickUp);

        /**
         * Receives the new dfisCheck after a default packaging tap.
         */
        void dfbzCheck(boolean dfisCheck);

        void onAddressClick(int position);

        void showPostDirection(int position);

        /**
         * Called from the bag's time row with the bound position, a fixed 0 and the static
         * isPickUp.
         */
        void showStoreTime(int positon, int cartPositon, int isPickUp);

        void showStoreSelect(int position);

        void showPickupTimeSelect(int position);

        void onMessageChange(int position, String content);

        void onInvoiceTitleChange(int position, String content);

        void onTipCancelClick(int position);

        /**
         * true when the switch moved on after the balance check, false when it moved off.
         */
        void onIntegralConvert(int position, boolean switchStatus);

        /**
         * useableCoupouNum is "0" when coupons of that kind exist and "1" otherwise; couponType is
         * 0 for goods coupons and 1 for freight coupons.
         */
        void goCouponClick(int position, String useableCoupouNum, int couponType);

        void onDeliveryMobileChange(int position, String mobileStr);

        /**
         * Sent from the titles row and carries no position.
         */
        void bzonclick();

        void jsdonclick(int position);

        void ztOnclick(int position, float isdefaults);

        void goReamrksClick(int position);
    }

}
