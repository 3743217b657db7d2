package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.model.CanuseCouponList;
import com.bellaza.ole.information.model.CheckCouponListResult;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.pay.fragment.DeliveryAddressBottomDialogFragment;
import com.bellaza.ole.pay.fragment.DeliveryDateBottomDialogFragment;
import com.bellaza.ole.pay.model.GiftCardItemData;
import com.bellaza.ole.pay.model.OrderCartItemRequest;
import com.bellaza.ole.pay.model.OrderConfirmAddressData;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.pay.model.OrderConfirmGoodsData;
import com.bellaza.ole.pay.model.OrderConfirmInfo;
import com.bellaza.ole.pay.model.OrderConfirmInfoData;
import com.bellaza.ole.pay.model.OrderConfirmOCSData;
import com.bellaza.ole.pay.model.SelfDeliveryTimeData;
import com.bellaza.ole.pay.model.StoreMerchantData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.DelEditText;
import com.bellaza.ole.view.SwitchView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 确认订单 (the earlier, single-page form of PickUpConfirmOrderActivity): the carts being bought
 * (getOrderFrom), the delivery address or the pick-up stores and dates, one coupon, gift cards,
 * points, invoice title and remark, the bill and the submit. A submitted order is paid through
 * NewPayPopupWindow; this screen never counts an order as paid by itself. Goods the address
 * cannot receive and goods no longer on sale are listed apart and left out of the order.
 */
public class ConfirmOrderActivity extends BaseActivity {

    ScrollView confirm_order_scroll;
    LinearLayout confirmOrderBottomLayout;
    RelativeLayout confirmOrderHjLayout;
    ImageView confirmOrderIc3;
    TextView confirmOrderAmount;
    TextView confirmOrderYh;
    TextView confirmOrderYf;
    Button confirmOrderSubmitBtn;
    RelativeLayout confirmOrderAddressLayout;
    ImageView confirmOrderIc1;
    ImageView confirmOrderIc2;
    TextView addressNameTv;
    TextView addressMobileTv;
    TextView addressContentTv;
    RelativeLayout confirmOrderDiscountCouponLayout;
    TextView confirmOrderDiscountCouponAmountTxt;
    RelativeLayout confirmOrderSylpkLayout;
    TextView confirmOrderSylpkTxt;
    TextView confirmOrderSylpkAmountTxt;
    RelativeLayout confirmOrderFpxxLayout;
    TextView confirmOrderFpxxTxt;
    RelativeLayout confirmOrderDkxxLayout;
    RelativeLayout confirmOrderDkxxYhqLayout;
    TextView confirmOrderDkxxYhqAmount;
    RelativeLayout confirmOrderDkxxJfdxLayout;
    TextView confirmOrderDkxxJfdxAmount;
    RelativeLayout confirmOrderDkxxLpkzfLayout;
    TextView confirmOrderDkxxLpkzfAmount;
    RelativeLayout confirmOrderDkxxHdyjLayout;
    TextView confirmOrderDkxxHdyjAmount;
    RelativeLayout confirmOrderDkxxYfLayout;
    TextView confirmOrderDkxxYfAmount;
    TextView confirmOrderAddressHintTV;
    RelativeLayout confirm_order_address_msg_layout;
    LinearLayout ll_market;
    LinearLayout confirmOrderGoodsLayout;
    SwitchView confirmOrderJfdxSwitch_market;
    RelativeLayout confirm_order_syjf_layout;
    TextView confirmOrderSyjfTxt;
    TextView confirmOrderSyjfAmountTxt;
    SwitchView confirmOrderFpxxSwitch;
    DelEditText confirm_order_fpxx_et;
    TextView tx_market_amount;
    DelEditText confirm_order_desc_et;
    LinearLayout ll_preSale;
    LinearLayout confirm_order_preSale_goods_layout;
    RelativeLayout confirm_order_preSale_syjf_layout;
    SwitchView confirm_order_preSale_jfdx_switch;
    TextView confirm_order_preSale_syjf_txt;
    TextView confirm_order_syjf_preSale_amount_txt;
    TextView tx_preSale_amount;
    SwitchView confirm_order_preSale_fpxx_switch;
    DelEditText confirm_order_preSale_fpxx_et;
    DelEditText confirm_order_preSale_desc_et;
    LinearLayout confirm_order_advance_dj_layout;
    TextView confirm_order_dj_amount;
    TextView confirm_order_wk_amount;
    TextView confirm_order_wk_time;
    DelEditText confirm_order_wk_phone;
    LinearLayout confirm_order_advance_wk_layout;
    TextView confirm_order_advance_wk_dj_amount;
    TextView confirm_order_advance_wk_wk_amount;
    TextView confirm_order_advance_wk_wk_time;
    LinearLayout confirm_order_advance_qefk_layout;
    TextView confirm_order_qefk_amount;
    TextView confirmOrderDeliveryStoreTxt;
    TextView confirmOrderDeliveryDateTxt;
    DelEditText confirmOrderDeliveryMobileEt;
    LinearLayout confirmDeliveryLayout;
    View viewLine;
    LinearLayout commonConfirmDeliveryLayout;
    TextView commonConfirmOrderDeliveryStoreTxt;
    TextView commonConfirmOrderDeliveryDateTxt;
    DelEditText commonConfirmOrderDeliveryMobileEt;
    RelativeLayout rlLbsUnsupportedPostContainer;
    LinearLayout llLbsOrderGoodsContainer;
    LinearLayout llLbs;
    LinearLayout llLoseEfficacyGoodsContainer;
    LinearLayout llLoseEfficacyContainer;

    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 123;
    private static final int CHOOSE_DISCOUNT_COUPON_REQUEST_CODE = 124;
    private static final int CHOOSE_GIFT_CARD_REQUEST_CODE = 125;

    private OrderConfirmInfo orderConfirmInfo;
    /** The carts that can be bought (not "invalid", not undeliverable). */
    private final List<OrderConfirmOCSData> validCarts = new ArrayList<>();
    /** Goods no longer on sale, which "clear" takes out of the cart. */
    private final List<OrderConfirmGoodsData> invalidGoods = new ArrayList<>();
    /** The first two pick-up carts: the market's fields and the common fields. */
    private OrderConfirmOCSData marketPickupCart;
    private OrderConfirmOCSData commonPickupCart;
    private String addressText;
    private OrderConfirmAllCardsData chosenCoupon;
    private ArrayList<GiftCardItemData> chosenGiftCards = new ArrayList<>();
    private double giftCardAmount;
    private double couponAmount;
    private double integralAmount;
    private double deliveryAmount;
    private double discountAmount;
    private float payAmount;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.confirm_order_title);
        initView();
        initData();
    }

    private void initView() {
        // Shown once the order has loaded.
        confirmOrderBottomLayout.setVisibility(View.GONE);
        confirmOrderDkxxLayout.setVisibility(View.GONE);
        // Deposit pre-sale orders are confirmed on NewPreConfirmOrderActivity; this page has no
        // pre-sale part.
        ll_preSale.setVisibility(View.GONE);
        confirm_order_advance_dj_layout.setVisibility(View.GONE);
        confirm_order_advance_wk_layout.setVisibility(View.GONE);
        confirm_order_advance_qefk_layout.setVisibility(View.GONE);
        llLbs.setVisibility(View.GONE);
        llLoseEfficacyContainer.setVisibility(View.GONE);
        confirmOrderJfdxSwitch_market.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                useIntegral(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                useIntegral(false);
            }
        });
        confirmOrderFpxxSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                confirm_order_fpxx_et.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                confirm_order_fpxx_et.setVisibility(View.GONE);
            }
        });
        confirm_order_fpxx_et.setVisibility(View.GONE);
    }

    private void initData() {
        ServiceManger.getInstance().getOrderFrom(new HashMap<String, String>(), new BaseRequestCallback<OrderConfirmInfoData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onSuccess(OrderConfirmInfoData data) {
                if (data == null) {
                    ToastUtil.showToast("数据解析失败");
                } else if ("S0A00000".equals(data.getRETURN_CODE())) {
                    orderConfirmInfo = data.getRETURN_DATA();
                    if (orderConfirmInfo != null && orderConfirmInfo.getOcs() != null && !orderConfirmInfo.getOcs().isEmpty()) {
                        updateContentPage();
                        amountCount();
                        updateBottom();
                        checkCouponList();
                    }
                } else if ("E1M000003".equals(data.getRETURN_CODE())) {
                    // The session has ended: log in again.
                    ToastUtil.showToast(data.getRETURN_DESC());
                    startActivity(new Intent(ConfirmOrderActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    private void updateContentPage() {
        validCarts.clear();
        invalidGoods.clear();
        marketPickupCart = null;
        commonPickupCart = null;
        confirmOrderGoodsLayout.removeAllViews();
        llLbsOrderGoodsContainer.removeAllViews();
        llLoseEfficacyGoodsContainer.removeAllViews();
        List<OrderConfirmGoodsData> unsupported = new ArrayList<>();
        for (OrderConfirmOCSData ocs : orderConfirmInfo.getOcs()) {
            if ("invalid".equals(ocs.getCartKey())) {
                if (ocs.getBuyItems() != null) {
                    invalidGoods.addAll(ocs.getBuyItems());
                }
                continue;
            }
            ocs.setIntegralAmount(orderConfirmInfo.getIntegralBalance());
            validCarts.add(ocs);
            if ("1".equals(ocs.getDeliveryWay())) {
                if (marketPickupCart == null) {
                    marketPickupCart = ocs;
                } else if (commonPickupCart == null) {
                    commonPickupCart = ocs;
                }
            }
            if (ocs.getBuyItems() == null) {
                continue;
            }
            for (OrderConfirmGoodsData goods : ocs.getBuyItems()) {
                if (goods.isUnSupportBuy()) {
                    unsupported.add(goods);
                } else {
                    confirmOrderGoodsLayout.addView(goodsRow(goods, false));
                }
            }
        }
        for (OrderConfirmGoodsData goods : unsupported) {
            llLbsOrderGoodsContainer.addView(goodsRow(goods, true));
        }
        llLbs.setVisibility(unsupported.isEmpty() ? View.GONE : View.VISIBLE);
        for (OrderConfirmGoodsData goods : invalidGoods) {
            llLoseEfficacyGoodsContainer.addView(goodsRow(goods, true));
        }
        llLoseEfficacyContainer.setVisibility(invalidGoods.isEmpty() ? View.GONE : View.VISIBLE);
        ll_market.setVisibility(validCarts.isEmpty() ? View.GONE : View.VISIBLE);

        updateAddress(orderConfirmInfo.getDeliveryAddress());
        confirmOrderAddressHintTV.setVisibility("Y".equals(orderConfirmInfo.getIsOutOfDelivery()) ? View.VISIBLE : View.GONE);
        boolean pickupOnly = "1".equals(orderConfirmInfo.getDeliveryWay());
        confirmOrderAddressLayout.setVisibility(pickupOnly ? View.GONE : View.VISIBLE);

        showPickupCart(marketPickupCart, confirmDeliveryLayout, confirmOrderDeliveryStoreTxt, confirmOrderDeliveryDateTxt, confirmOrderDeliveryMobileEt);
        showPickupCart(commonPickupCart, commonConfirmDeliveryLayout, commonConfirmOrderDeliveryStoreTxt, commonConfirmOrderDeliveryDateTxt, commonConfirmOrderDeliveryMobileEt);
        viewLine.setVisibility(marketPickupCart != null && commonPickupCart != null ? View.VISIBLE : View.GONE);

        // Points: what the member holds, usable on the market's carts.
        String integral = orderConfirmInfo.getIntegralBalance();
        boolean hasIntegral = ToolUtils.isFloatStr(integral) && Float.parseFloat(integral) > 0f;
        confirm_order_syjf_layout.setVisibility(hasIntegral ? View.VISIBLE : View.GONE);
        confirmOrderSyjfTxt.setText("可用积分" + (hasIntegral ? integral : "0"));
        confirmOrderSyjfAmountTxt.setText("");
        confirmOrderJfdxSwitch_market.setOpened(false);

        boolean invoice = false;
        for (OrderConfirmOCSData ocs : validCarts) {
            invoice |= ocs.isInvoice();
        }
        confirmOrderFpxxLayout.setVisibility(invoice ? View.VISIBLE : View.GONE);
        confirmOrderFpxxTxt.setText("发票抬头");

        chosenCoupon = null;
        confirmOrderDiscountCouponAmountTxt.setText("");
        showGiftCards();
    }

    private View goodsRow(OrderConfirmGoodsData goods, boolean unavailable) {
        View row = LayoutInflater.from(this).inflate(R.layout.order_confirm_goods_item_layout, null);
        LoadImageUtil.getInstance().loadImage((ImageView) row.findViewById(R.id.order_confirm_goods_img), goods.getIcon());
        ((TextView) row.findViewById(R.id.order_confirm_goods_title)).setText(goods.getProductName());
        ((TextView) row.findViewById(R.id.order_confirm_goods_price)).setText("¥" + ToolUtils.disposFloatStr(goods.getUnitPrice()));
        ((TextView) row.findViewById(R.id.order_confirm_goods_count)).setText("x" + goods.getAmount());
        TextView invalidTag = row.findViewById(R.id.tv_invalid_tag);
        View mask = row.findViewById(R.id.rl_mask);
        invalidTag.setVisibility(unavailable ? View.VISIBLE : View.GONE);
        mask.setVisibility(unavailable ? View.VISIBLE : View.GONE);
        if (unavailable && !TextUtils.isEmpty(goods.getInvalidMsg())) {
            invalidTag.setText(goods.getInvalidMsg());
        }
        return row;
    }

    private void showPickupCart(OrderConfirmOCSData ocs, View layout, TextView storeTxt, TextView dateTxt, DelEditText mobileEt) {
        if (ocs == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        storeTxt.setText(TextUtils.isEmpty(ocs.getDeliveryStoreName()) ? "请选择自提门店" : ocs.getDeliveryStoreName());
        dateTxt.setText(TextUtils.isEmpty(ocs.getDeliveryDate()) ? "请选择自提日期" : ocs.getDeliveryDate());
        if (TextUtils.isEmpty(mobileEt.getText())) {
            mobileEt.setText(MemberUtils.fetchMobile());
        }
    }

    private void updateAddress(OrderConfirmAddressData data) {
        if (data == null || TextUtils.isEmpty(data.getAddress())) {
            addressText = null;
            confirm_order_address_msg_layout.setVisibility(View.GONE);
            addressNameTv.setText("");
            addressMobileTv.setText("");
            addressContentTv.setText("请填写收货地址");
            return;
        }
        showAddress(data.getUserName(), data.getMobile(),
                (TextUtils.isEmpty(data.getRegionName()) ? "" : data.getRegionName()) + data.getAddress());
    }

    private void showAddress(String name, String mobile, String address) {
        addressText = address;
        confirm_order_address_msg_layout.setVisibility(View.VISIBLE);
        addressNameTv.setText(name);
        addressMobileTv.setText(mobile);
        addressContentTv.setText(address);
    }

    private void useIntegral(boolean use) {
        for (OrderConfirmOCSData ocs : validCarts) {
            ocs.setIntegralCheck(use);
        }
        amountCount();
        confirmOrderSyjfAmountTxt.setText(use ? "-¥" + ToolUtils.disposFloatStr(Arith.convert(integralAmount)) : "");
        updateBottom();
    }

    private static double toAmount(String value) {
        return ToolUtils.isFloatStr(value) ? Double.parseDouble(value) : 0d;
    }

    private void amountCount() {
        double total = 0d;
        discountAmount = 0d;
        integralAmount = 0d;
        deliveryAmount = 0d;
        for (OrderConfirmOCSData ocs : validCarts) {
            discountAmount = Arith.add(discountAmount, toAmount(ocs.getTotalDiscountPrice()));
            if (ocs.isIntegralCheck()) {
                integralAmount = Arith.add(integralAmount, toAmount(ocs.getIntegralPay()));
            }
            deliveryAmount = Arith.add(deliveryAmount, toAmount(ocs.getTotalDeliveryFee()));
            total = Arith.add(total, toAmount(ocs.getTotalOrderProductPrice()));
        }
        couponAmount = chosenCoupon == null ? 0d : chosenCoupon.getFaceValue();
        double due = Arith.add(Arith.sub(Arith.sub(total, integralAmount), couponAmount), deliveryAmount);
        if (due < 0d) {
            due = 0d;
        }
        // Gift cards pay part of what is due, never more.
        if (giftCardAmount > due) {
            giftCardAmount = due;
        }
        payAmount = (float) Arith.round(Arith.sub(due, giftCardAmount), 2);
    }

    private void updateBottom() {
        confirmOrderBottomLayout.setVisibility(View.VISIBLE);
        double saved = Arith.round(Arith.add(Arith.add(couponAmount, integralAmount), discountAmount), 2);
        if (saved > 0d) {
            confirmOrderYh.setVisibility(View.VISIBLE);
            confirmOrderYh.setText("已优惠：¥" + ToolUtils.disposFloatStr(Arith.convert(saved)));
        } else {
            confirmOrderYh.setVisibility(View.GONE);
        }
        if (deliveryAmount == 0d) {
            confirmOrderYf.setText("已免运费");
        } else {
            confirmOrderYf.setText("含运费" + ToolUtils.disposFloatStr(Arith.convert(deliveryAmount)) + "元");
        }
        confirmOrderAmount.setText("¥" + ToolUtils.disposFloatStr(Arith.convert(payAmount)));
        tx_market_amount.setText("¥" + ToolUtils.disposFloatStr(Arith.convert(payAmount)));
        confirmOrderDkxxYhqAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(couponAmount)));
        confirmOrderDkxxJfdxAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(integralAmount)));
        confirmOrderDkxxLpkzfAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(giftCardAmount)));
        confirmOrderDkxxHdyjAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(discountAmount)));
        confirmOrderDkxxYfAmount.setText("¥" + ToolUtils.disposFloatStr(Arith.convert(deliveryAmount)));
        confirmOrderDkxxLpkzfLayout.setVisibility(giftCardAmount > 0d ? View.VISIBLE : View.GONE);
    }

    private void showGiftCards() {
        if (chosenGiftCards.isEmpty()) {
            confirmOrderSylpkTxt.setText("使用礼品卡");
            confirmOrderSylpkAmountTxt.setText("");
        } else {
            confirmOrderSylpkTxt.setText("已选" + chosenGiftCards.size() + "张礼品卡");
            confirmOrderSylpkAmountTxt.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(giftCardAmount)));
        }
    }

    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_hj_layout:
                // The total opens or closes the bill.
                boolean open = confirmOrderDkxxLayout.getVisibility() != View.VISIBLE;
                confirmOrderDkxxLayout.setVisibility(open ? View.VISIBLE : View.GONE);
                confirmOrderIc3.setImageResource(open ? R.drawable.confirm_order_hj_ic : R.drawable.btn_jran_normal);
                break;
            case R.id.confirm_order_dkxx_layout:
                confirmOrderDkxxLayout.setVisibility(View.GONE);
                confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
                break;
            case R.id.confirm_order_address_layout:
                chooseAddress();
                break;
            case R.id.confirm_order_discount_coupon_layout:
                chooseCoupon();
                break;
            case R.id.confirm_order_sylpk_layout:
                if (orderConfirmInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, ChooseGiftCardActivity.class);
                // The cards may cover what is left once the cards chosen so far are put back.
                intent.putExtra("pay_amount", (float) Arith.add(payAmount, giftCardAmount));
                intent.putExtra("gift_card_data", chosenGiftCards);
                startActivityForResult(intent, CHOOSE_GIFT_CARD_REQUEST_CODE);
                break;
            case R.id.confirm_order_submit_btn:
                submitOrderManage();
                break;
            default:
                break;
        }
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_delivery_store_layout:
                chooseStore(marketPickupCart);
                break;
            case R.id.common_confirm_order_delivery_store_layout:
                chooseStore(commonPickupCart);
                break;
            case R.id.confirm_order_delivery_date_layout:
                chooseDate(marketPickupCart);
                break;
            case R.id.common_confirm_order_delivery_date_layout:
                chooseDate(commonPickupCart);
                break;
            case R.id.rl_lbs_unsupported_post_container:
                // Shows or hides the goods the address cannot receive.
                llLbsOrderGoodsContainer.setVisibility(llLbsOrderGoodsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_lbs_post_direction:
                showWhiteAlertDialog(getString(R.string.str_post_direction), getString(R.string.str_post_direction_content),
                        getString(R.string.str_know), true, true, new CommonDiaglog2.OnConfimClickListerner() {
                            @Override
                            public void OnCancelfimClick() {
                            }

                            @Override
                            public void OnConfimClick() {
                            }
                        });
                break;
            case R.id.tv_lose_efficacy_clear:
                clearInvalidGoods();
                break;
            default:
                break;
        }
    }

    private void chooseAddress() {
        startActivityForResult(new Intent(this, GoodsAddressActivity.class).putExtra("from_page", "confirm_order"), CHOOSE_ADDRESS_REQUEST_CODE);
    }

    private void chooseStore(final OrderConfirmOCSData ocs) {
        if (ocs == null || ocs.getBuyItems() == null || ocs.getBuyItems().isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("productId", ocs.getBuyItems().get(0).getProductId());
        ServiceManger.getInstance().getAllDeliveryStore(params, new BaseRequestCallback<StoreMerchantData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("", null);
            }

            @Override
            public void onSuccess(StoreMerchantData response) {
                if (response == null || !"S0A00000".equals(response.getRETURN_CODE())) {
                    ToastUtil.showToast(response == null ? "数据解析失败" : response.getRETURN_DESC());
                    return;
                }
                DeliveryAddressBottomDialogFragment.showDialog(ConfirmOrderActivity.this, response,
                        new DeliveryAddressBottomDialogFragment.OnEventListener() {
                            @Override
                            public void onConfirm(Map<String, String> data) {
                                String name = data.get("name");
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtil.showToast("该市暂未有自提点，请重新选择");
                                    return;
                                }
                                ocs.setDeliveryStoreName(name);
                                ocs.setDeliveryStoreId(data.get("id"));
                                refreshPickup();
                            }
                        });
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void chooseDate(final OrderConfirmOCSData ocs) {
        if (ocs == null || ocs.getBuyItems() == null || ocs.getBuyItems().isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("productId", ocs.getBuyItems().get(0).getProductId());
        ServiceManger.getInstance().getAllDeliveryDateV3(params, new BaseRequestCallback<SelfDeliveryTimeData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("", null);
            }

            @Override
            public void onSuccess(SelfDeliveryTimeData response) {
                if (response == null || !"S0A00000".equals(response.getRETURN_CODE())) {
                    ToastUtil.showToast(response == null ? "数据解析失败" : response.getRETURN_DESC());
                    return;
                }
                DeliveryDateBottomDialogFragment.showDialog(ConfirmOrderActivity.this,
                        response.getRETURN_DATA().getDeliveryBeginTime(), response.getRETURN_DATA().getDeliveryEndTime(),
                        new DeliveryDateBottomDialogFragment.OnEventListener() {
                            @Override
                            public void onConfirm(String date, String displayDate) {
                                ocs.setDeliveryDate(date);
                                refreshPickup();
                            }
                        });
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    private void refreshPickup() {
        showPickupCart(marketPickupCart, confirmDeliveryLayout, confirmOrderDeliveryStoreTxt, confirmOrderDeliveryDateTxt, confirmOrderDeliveryMobileEt);
        showPickupCart(commonPickupCart, commonConfirmDeliveryLayout, commonConfirmOrderDeliveryStoreTxt, commonConfirmOrderDeliveryDateTxt, commonConfirmOrderDeliveryMobileEt);
    }

    /**
     * The coupons the first cart may use; the one chosen applies to that cart.
     */
    private void chooseCoupon() {
        if (validCarts.isEmpty()) {
            return;
        }
        final OrderConfirmOCSData ocs = validCarts.get(0);
        Map<String, String> params = new HashMap<>();
        params.put("cartId", ocs.getCartId());
        params.put("cartKey", ocs.getCartKey());
        ServiceManger.getInstance().checkCouponListV3(params, new BaseRequestCallback<CheckCouponListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(R.string.loading);
            }

            @Override
            public void onSuccess(CheckCouponListResult result) {
                if (result == null || !"S0A00000".equals(result.getRETURN_CODE()) || result.getRETURN_DATA() == null
                        || result.getRETURN_DATA().getCanuseCouponList() == null
                        || result.getRETURN_DATA().getCanuseCouponList().isEmpty()) {
                    confirmOrderDiscountCouponAmountTxt.setText("无可用优惠券");
                    return;
                }
                ArrayList<OrderConfirmAllCardsData> coupons = new ArrayList<>();
                for (CanuseCouponList coupon : result.getRETURN_DATA().getCanuseCouponList()) {
                    OrderConfirmAllCardsData card = new OrderConfirmAllCardsData();
                    card.setId(coupon.getCardNumber());
                    card.setEffectedBegin(coupon.getEffectedBegin());
                    card.setEffectedEnd(coupon.getEffectedEnd());
                    card.setFaceValue(Float.valueOf(coupon.getAmount()));
                    card.setName(coupon.getOuterName());
                    card.setRuleRemarkDes(coupon.getDesc());
                    card.setIndex(coupons.size());
                    card.setTag(ocs.getCartId());
                    coupons.add(card);
                }
                Intent intent = new Intent(ConfirmOrderActivity.this, PickChooseDiscountCouponActivity.class);
                intent.putExtra("discount_coupon_list", coupons);
                if (chosenCoupon != null) {
                    intent.putExtra("discount_coupon_choose", chosenCoupon);
                }
                startActivityForResult(intent, CHOOSE_DISCOUNT_COUPON_REQUEST_CODE);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * How many coupons the order may use, shown on the coupon row.
     */
    private void checkCouponList() {
        if (validCarts.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cartId", validCarts.get(0).getCartId());
        params.put("cartKey", validCarts.get(0).getCartKey());
        ServiceManger.getInstance().checkCouponListV3(params, new BaseRequestCallback<CheckCouponListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CheckCouponListResult result) {
                if (result != null && "S0A00000".equals(result.getRETURN_CODE()) && result.getRETURN_DATA() != null
                        && result.getRETURN_DATA().getCanuseCouponList() != null && chosenCoupon == null) {
                    int count = result.getRETURN_DATA().getCanuseCouponList().size();
                    confirmOrderDiscountCouponAmountTxt.setText(count > 0 ? count + "张可用" : "无可用优惠券");
                }
            }
        });
    }

    private void clearInvalidGoods() {
        if (invalidGoods.isEmpty()) {
            return;
        }
        List<Map<String, String>> items = new ArrayList<>();
        for (OrderConfirmGoodsData goods : invalidGoods) {
            Map<String, String> item = new HashMap<>();
            item.put("cartId", goods.getCartId());
            item.put("productId", goods.getProductId());
            items.add(item);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("items", items);
        ServiceManger.getInstance().removeCartItems(params, new BaseRequestCallback<CartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("", null);
            }

            @Override
            public void onSuccess(CartResponseData data) {
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    invalidGoods.clear();
                    llLoseEfficacyGoodsContainer.removeAllViews();
                    llLoseEfficacyContainer.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast(data == null ? "数据解析失败" : data.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 100 || data == null) {
            return;
        }
        if (requestCode == CHOOSE_ADDRESS_REQUEST_CODE) {
            AddressListData.Address address = (AddressListData.Address) data.getSerializableExtra("address_data");
            if (address != null) {
                showAddress(address.getUserName(), address.getMobile(), address.getAddress());
            }
            // The carts, the fees and what can be delivered follow the address: load again.
            initData();
        } else if (requestCode == CHOOSE_DISCOUNT_COUPON_REQUEST_CODE) {
            ArrayList<OrderConfirmAllCardsData> coupons = (ArrayList<OrderConfirmAllCardsData>) data.getSerializableExtra("discount_coupon_data");
            if (coupons == null || coupons.isEmpty()) {
                return;
            }
            OrderConfirmAllCardsData coupon = coupons.get(0);
            OrderConfirmOCSData ocs = validCarts.isEmpty() ? null : validCarts.get(0);
            if (coupon.isChoose()) {
                chosenCoupon = coupon;
                if (ocs != null) {
                    ocs.setCouponId(coupon.getId());
                    ocs.setFaceValue(String.valueOf(coupon.getFaceValue()));
                }
                confirmOrderDiscountCouponAmountTxt.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(coupon.getFaceValue())));
            } else {
                chosenCoupon = null;
                if (ocs != null) {
                    ocs.setCouponId("");
                    ocs.setFaceValue("");
                }
                confirmOrderDiscountCouponAmountTxt.setText("");
            }
            amountCount();
            updateBottom();
            showGiftCards();
        } else if (requestCode == CHOOSE_GIFT_CARD_REQUEST_CODE) {
            ArrayList<GiftCardItemData> cards = (ArrayList<GiftCardItemData>) data.getSerializableExtra("gift_card_data");
            chosenGiftCards = cards == null ? new ArrayList<GiftCardItemData>() : cards;
            giftCardAmount = chosenGiftCards.isEmpty() ? 0d : data.getDoubleExtra("gift_card_amount", 0d);
            amountCount();
            updateBottom();
            showGiftCards();
        }
    }

    private List<OrderCartItemRequest> serializeToRequest() {
        List<OrderCartItemRequest> requests = new ArrayList<>();
        String memo = confirm_order_desc_et.getText() == null ? "" : confirm_order_desc_et.getText().toString().trim();
        for (OrderConfirmOCSData ocs : validCarts) {
            OrderCartItemRequest request = new OrderCartItemRequest();
            request.setCartKey(ocs.getCartKey());
            request.setCartName(ocs.getCartName());
            if (ocs.isIntegralCheck()) {
                request.setIntegralPay(ocs.getIntegralPay());
            }
            request.setMerchantId(ocs.getMerchantId());
            request.setOrderType(ocs.getOrderType());
            request.setSelectedCard(ocs.getCouponId());
            request.setSelfDeliveryDate(ocs.getDeliveryDate());
            request.setStoreMerchantId(ocs.getDeliveryStoreId());
            if (ocs == marketPickupCart) {
                request.setSelfDeliveryMobile(confirmOrderDeliveryMobileEt.getText().toString().trim());
            } else if (ocs == commonPickupCart) {
                request.setSelfDeliveryMobile(commonConfirmOrderDeliveryMobileEt.getText().toString().trim());
            }
            request.setMemo(memo);
            requests.add(request);
        }
        return requests;
    }

    private boolean checkPickup(OrderConfirmOCSData ocs, DelEditText mobileEt) {
        if (ocs == null) {
            return true;
        }
        String mobile = mobileEt.getText() == null ? "" : mobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(ocs.getDeliveryStoreName()) || TextUtils.isEmpty(ocs.getDeliveryDate()) || TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请填写相关信息");
            return false;
        }
        if (!TelCheckUtil.isMobileNO(mobile)) {
            ToastUtil.showToast("请填写正确手机号");
            return false;
        }
        return true;
    }

    private void submitOrderManage() {
        if (orderConfirmInfo == null || validCarts.isEmpty()) {
            return;
        }
        if (!"1".equals(orderConfirmInfo.getDeliveryWay()) && TextUtils.isEmpty(addressText)) {
            ToastUtil.showToast("请填写收货地址");
            return;
        }
        if (!checkPickup(marketPickupCart, confirmOrderDeliveryMobileEt) || !checkPickup(commonPickupCart, commonConfirmOrderDeliveryMobileEt)) {
            return;
        }
        if (confirmOrderFpxxSwitch.isOpened() && TextUtils.isEmpty(confirm_order_fpxx_et.getText())) {
            ToastUtil.showToast("请填写发票抬头");
            return;
        }
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // An order already made is paid, not made again.
        if (TextUtils.isEmpty(orderId)) {
            submitOrder();
        } else {
            new NewPayPopupWindow(this, orderId, payAmount, true).showPopupWindow();
        }
    }

    private void submitOrder() {
        if (confirmOrderFpxxSwitch.isOpened()) {
            String title = confirm_order_fpxx_et.getText().toString().trim();
            for (OrderConfirmOCSData ocs : validCarts) {
                ocs.setInvoiceTitle(title);
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("source", "mobile_androidApp");
        params.put("buyingDevice", Build.MODEL);
        params.put("orderInfo", serializeToRequest());
        if (!chosenGiftCards.isEmpty()) {
            List<String> cardNos = new ArrayList<>();
            for (GiftCardItemData card : chosenGiftCards) {
                cardNos.add(card.getCardNo());
            }
            params.put("prepayCardNos", cardNos);
        }
        ServiceManger.getInstance().orderConfirm(params, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    String code = data.optString("RETURN_CODE");
                    if ("S0A00000".equals(code)) {
                        JSONObject result = data.optJSONObject("RETURN_DATA");
                        orderId = result.optString("orderIds");
                        // The server's figure is what is left to pay.
                        payAmount = Float.parseFloat(result.optString("totalNeedPayPrice"));
                        new NewPayPopupWindow(ConfirmOrderActivity.this, orderId, payAmount, true).showPopupWindow();
                    } else if ("E1M01011".equals(code)) {
                        // Some goods cannot go to this address: list them apart.
                        JSONArray productIds = data.optJSONObject("RETURN_DATA").optJSONArray("productIds");
                        markUnsupported(productIds);
                        ToastUtil.showToast(data.optString("RETURN_DESC"));
                    } else {
                        ToastUtil.showToast(data.optString("RETURN_DESC"));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    private void markUnsupported(JSONArray productIds) throws org.json.JSONException {
        if (productIds == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < productIds.length(); i++) {
            ids.add(productIds.getString(i));
        }
        llLbsOrderGoodsContainer.removeAllViews();
        for (OrderConfirmOCSData ocs : validCarts) {
            if (ocs.getBuyItems() == null) {
                continue;
            }
            for (OrderConfirmGoodsData goods : ocs.getBuyItems()) {
                if (ids.contains(goods.getProductId())) {
                    llLbsOrderGoodsContainer.addView(goodsRow(goods, true));
                }
            }
        }
        llLbs.setVisibility(ids.isEmpty() ? View.GONE : View.VISIBLE);
        confirm_order_scroll.post(new Runnable() {
            @Override
            public void run() {
                confirm_order_scroll.smoothScrollTo(0, llLbs.getTop());
            }
        });
    }
}
