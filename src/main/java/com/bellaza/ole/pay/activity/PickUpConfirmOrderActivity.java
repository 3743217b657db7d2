/*
 * Builds the order confirmation page for one or more carts and lets the user set per-cart coupons,
 * points deduction, pick-up store, pick-up date and contact details before submitting and paying.
 * `initData` fetches the order info. `updateContentPage` then fills a cache keyed by cart id and
 * the adapter rows with the same `OrderConfirmOCSData` objects, so an edit made through any of
 * them shows in all. Adapter delegates report taps through the `OrderConfirmCallBack` methods,
 * which change those objects and then rerun `amountCount` and `updateBottom` to refresh the totals
 * bar. `submitOrderManage` validates the page, `submitOrder` posts the list from
 * `serializeToRequest` and opens the payment popup, and `onActivityResult` handles address, coupon
 * and union pay results.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.model.CanuseCouponList;
import com.bellaza.ole.information.model.CheckCouponListResult;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.pay.adapter.OrderAdapterDelegate;
import com.bellaza.ole.pay.adapter.OrderAddressAdapterDelegate;
import com.bellaza.ole.pay.adapter.OrderTipAdapterDelegate;
import com.bellaza.ole.pay.adapter.OrderWarnAdapterDelegate;
import com.bellaza.ole.pay.fragment.DeliveryAddressBottomDialogFragment;
import com.bellaza.ole.pay.fragment.DeliveryDateBottomDialogFragment;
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
import com.bellaza.ole.pay.unionpay.RSAUtil;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DateUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.google.gson.JsonArray;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter callback interface, so each row delegate created in `initView` calls back
 * into this activity with the adapter position of the row that was tapped or edited.
 */
public class PickUpConfirmOrderActivity extends BaseActivity implements OrderAdapterDelegate.OrderConfirmCallBack {
    /**
     * Holds the address, tip and warn header rows first, followed by one data row per cart.
     * Because of this, callbacks that get an adapter position must subtract `getHeaderCount()`
     * before indexing the data items.
     */
    private DelegationAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.confirm_order_submit_btn)
    TextView confirmOrderSubmitBtn;
    @BindView(R.id.confirm_order_amount)
    TextView confirmOrderAmount;
    @BindView(R.id.confirm_order_yh)
    TextView confirmOrderYh;
    @BindView(R.id.confirm_order_yf)
    TextView confirmOrderYf;
    @BindView(R.id.confirm_order_ic3)
    ImageView confirmOrderIc3;
    @BindView(R.id.confirm_order_dkxx_yf_amount)
    TextView confirmOrderDkxxYfAmount;
    @BindView(R.id.confirm_order_dkxx_yf_layout)
    RelativeLayout confirmOrderDkxxYfLayout;
    @BindView(R.id.confirm_order_dkxx_hdyj_amount)
    TextView confirmOrderDkxxHdyjAmount;
    @BindView(R.id.confirm_order_dkxx_hdyj_layout)
    RelativeLayout confirmOrderDkxxHdyjLayout;
    @BindView(R.id.confirm_order_dkxx_yhq_amount)
    TextView confirmOrderDkxxYhqAmount;
    @BindView(R.id.confirm_order_dkxx_yhq_layout)
    RelativeLayout confirmOrderDkxxYhqLayout;
    @BindView(R.id.confirm_order_dkxx_jfdx_amount)
    TextView confirmOrderDkxxJfdxAmount;
    @BindView(R.id.confirm_order_dkxx_jfdx_layout)
    RelativeLayout confirmOrderDkxxJfdxLayout;
    @BindView(R.id.confirm_order_dkxx_layout)
    RelativeLayout confirmOrderDkxxLayout;
    @BindView(R.id.confirm_order_hj_layout)
    RelativeLayout confirmOrderHjLayout;
    @BindView(R.id.confirm_order_bottom_layout)
    LinearLayout confirmOrderBottomLayout;
    @BindView(R.id.confirm_order_dkxx_lpkzf_amount)
    TextView confirmOrderDkxxLpkzfAmount;
    @BindView(R.id.confirm_order_dkxx_lpkzf_layout)
    RelativeLayout confirmOrderDkxxLpkzfLayout;
    @BindView(R.id.tv_delivery_user)
    EditText user;
    @BindView(R.id.tv_delivery_phone)
    EditText phone;
    @BindView(R.id.rl_delivery_users_container)
    RelativeLayout confirmOrderUserLayout;
    @BindView(R.id.rl_delivery_phones_container)
    RelativeLayout confirmOrderPhoneLayout;
    @BindView(R.id.order_line)
    View line;

    /**
     * Set on each successful `initData` response; `submitOrderManage`, `serializeToRequest` and
     * `updateContentPage` all read it, so they assume a load has already succeeded.
     */
    private OrderConfirmInfo orderConfirmInfo;
    /**
     * Header rows: an `AddressListData.Address` at index 0 when the delivery way is not "1", then
     * the optional `ItemData` rows tagged "tip" and "warn".
     */
    private List<Object> mHeadItems;
    private List<Object> dataItems;
    /**
     * Request codes for `startActivityForResult`. The address and coupon results are only accepted
     * in `onActivityResult` when the result code is 100, while the union pay code is accepted with
     * any result code.
     */
    private int CHOOSE_ADDRESS_REQUEST_CODE = 123;
    private int CHOOSE_DISCOUNT_COUPON_REQUEST_CODE = 124;
    private int CHOOSE_GIFT_CARD_REQUEST_CODE = 125;
    private int GO_UNION_PAY_REQUEST_CODE = 10;
    /**
     * Maps cart id to that cart's `OrderConfirmOCSData`. `amountCount`, `submitOrderManage` and
     * the dialog listeners use it to find a cart without depending on adapter positions, which
     * shift when headers or rows change.
     */
    private Map<String, OrderConfirmOCSData> confirmOCSDataCacheMap;
    /**
     * Maps cart id (the coupon's tag) to the coupon chosen for that cart. `onActivityResult` uses
     * it to keep one coupon id bound to at most one cart, and `goCouponClick` reads it to
     * preselect the current choice.
     */
    private Map<String, OrderConfirmAllCardsData> discountCouponChooseData = null;
    public static float yf;
    /**
     * Holds the locally computed amount due from `amountCount`. `submitOrder` overwrites it with
     * the server's `totalNeedPayPrice`, and the payment popup is opened with whichever value is
     * current.
     */
    private float payAmount;
    private double discountCouponAmount;
    private double totleIntergrePay;
    private double deliveryAmount;
    private double discountAmount;
    /**
     * Empty until `submitOrder` succeeds. After that, `submitOrderManage` reopens the payment
     * popup for this id instead of posting the order again.
     */
    private String orderId;
    /**
     * Filled with the product ids the server returns with the `E1M01011` code, and cleared again
     * when that response's toast view detaches.
     */
    private List<String> nonsupportList = new ArrayList<>();
    private String from_tag;
    /**
     * Start time in milliseconds, read in `onDestroy` to report how long the page stayed open.
     */
    private long enterTime;


    private void initVariables() {
        enterTime = System.currentTimeMillis();
        from_tag = getIntent().getStringExtra("from_tag");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_confirm_order_layout;
    }

    /**
     * The order matters: `ButterKnife.bind` fills the view fields that `initView` and the later
     * steps use, and `initData` needs the adapter and lists that `initView` creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        initBackButton();
        initView();
        initData();
    }

    /**
     * The bottom totals bar stays hidden until `updateBottom` runs after a load that returned at
     * least one cart.
     */
    private void initView() {
        setBarTitle(R.string.confirm_order_title);
        confirmOrderBottomLayout.setVisibility(View.GONE);
        rvContainer.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContainer.setLayoutManager(mLayoutManager);
        mAdapter = new DelegationAdapter();
        mAdapter.addDelegate(new OrderAdapterDelegate(mContext, this));
        mAdapter.addDelegate(new OrderAddressAdapterDelegate(mContext, this));
        // The "tip" and "warn" tags match the tags of the `ItemData` headers added in
        // `updateContentPage`, which is how those header rows are routed to their delegates.
        mAdapter.addDelegate(new OrderTipAdapterDelegate(mContext, this), "tip");
        mAdapter.addDelegate(new OrderWarnAdapterDelegate(mContext, this), "warn");
        rvContainer.setAdapter(mAdapter);
        dataItems = new ArrayList<>();
        mHeadItems = new ArrayList<>();
        mAdapter.setDataItems(dataItems);
        mAdapter.setHeaderItems(mHeadItems);
    }


    /**
     * Fetches the order info with an empty parameter map and shows a progress dialog from
     * `onStart` to `onEnd`. It also runs again after an address is chosen, so the page is rebuilt
     * from the server's current data.
     */
    private void initData() {

        Map<String, String> maps = new HashMap<>();
        ServiceManger.getInstance().getOrderFrom(maps, new BaseRequestCallback<OrderConfirmInfoData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OrderConfirmInfoData orderConfirmInfoData) {
                if (null != orderConfirmInfoData) {
                    // Only this return code leads to using `RETURN_DATA`; any other code shows the
                    // server's description, except the one handled next.
                    if (orderConfirmInfoData.getRETURN_CODE().equals("S0A00000")) {
                        orderConfirmInfo = orderConfirmInfoData.getRETURN_DATA();
                        // When the response has no carts, the list, totals bar and coupon counts
                        // are left unchanged and the bottom bar stays hidden.
                        if (null != orderConfirmInfo.getOcs() && orderConfirmInfo.getOcs().size() > 0) {
                            updateContentPage();
                            updateBottom();
                            checkCouponList();
                        }
                    } else if (orderConfirmInfoData.getRETURN_CODE().equals("E1M000003")) {
                        ToastUtil.showToast(orderConfirmInfoData.getRETURN_DESC());
                        Intent intent = new Intent(PickUpConfirmOrderActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(orderConfirmInfoData.getRETURN_DESC());
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });

    }


    /**
     * Toggles the breakdown panel. When it opens, the coupon, points and activity-discount amounts
     * are written with a leading "-¥" and the delivery fee with "¥", using the values from the
     * last `amountCount`.
     */
    private void showBillingDetails() {
        if (confirmOrderDkxxLayout.getVisibility() == View.VISIBLE) {
            confirmOrderDkxxLayout.setVisibility(View.GONE);
            confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
            return;
        } else {
            confirmOrderDkxxLayout.setVisibility(View.VISIBLE);
            confirmOrderIc3.setImageResource(R.drawable.confirm_order_hj_ic);
            confirmOrderDkxxYhqAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(discountCouponAmount)));
            confirmOrderDkxxJfdxAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(totleIntergrePay)));
            confirmOrderDkxxHdyjAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(discountAmount)));
            confirmOrderDkxxYfAmount.setText("¥" + ToolUtils.disposFloatStr(Arith.convert(deliveryAmount)));
        }
    }

    private void hideBillingDetails() {
        confirmOrderDkxxLayout.setVisibility(View.GONE);
        confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
    }

    /**
     * A null address is replaced by an empty one, so a header row still exists and
     * `submitOrderManage` finds it and asks for an address.
     */
    private void updateAddress(AddressListData.Address address) {
        if (null == address) {
            address = new AddressListData.Address();
        }
        // In delivery way "1" the page shows name and phone fields instead of an address row, so
        // no address header is added.
        if (!"1".equals(orderConfirmInfo.getDeliveryWay())) {
            if (mHeadItems != null && mHeadItems.size() > 0) {
                // Only an existing address row at index 0 is replaced; any other header at index 0
                // is kept and pushed down by the insert.
                if (mHeadItems.get(0) instanceof AddressListData.Address) {
                    mHeadItems.remove(0);
                }
            } else {
                // When the header list is empty it is replaced with a new list, and
                // `updateContentPage` keeps adding tip and warn rows to the field, which now
                // points to that new list.
                mHeadItems = new ArrayList<>();
            }
            mHeadItems.add(0, address);
            mAdapter.setHeaderItems(mHeadItems);
        }
    }

    /**
     * Copies the server's address fields into the `Address` model used by the header row; a null
     * `data` yields an empty address.
     */
    private void updateAddress(OrderConfirmAddressData data) {
        AddressListData.Address address = new AddressListData.Address();
        if (null != data) {
            address.setAddress(data.getAddress());
            address.setId(data.getId());
            address.setDefault(data.isDefault());
            address.setRegionName(data.getRegionName());
            address.setUserName(data.getUserName());
            address.setMobile(data.getMobile());
        }
        updateAddress(address);
    }

    /**
     * `amountCount` has to run first, because every amount shown here comes from the fields it
     * resets and sums.
     */
    private void updateBottom() {
        confirmOrderBottomLayout.setVisibility(View.VISIBLE);
        amountCount();

        confirmOrderDkxxHdyjAmount.setText("-¥" + ToolUtils.disposFloatStr(Arith.convert(discountAmount)));

        confirmOrderYh.setVisibility(View.GONE);
        // The saved amount is coupon plus points plus activity discount, rounded to two places.
        // For example, 10 + 5 + 3.456 gives 18.46, shown as "已优惠：¥18.46". A total of 0 keeps the
        // label hidden.
        String totalDisccount = Arith.convert(Arith.round(Arith.add(Arith.add(discountCouponAmount, totleIntergrePay), discountAmount), 2));
        if (ToolUtils.isFloatStr(totalDisccount) && Float.valueOf(totalDisccount) > 0f) {
            confirmOrderYh.setText("已优惠：¥" + ToolUtils.disposFloatStr(totalDisccount));
            confirmOrderYh.setVisibility(View.VISIBLE);
        }
        // A delivery sum of exactly zero shows the free-delivery text; any other sum is shown as
        // "含运费…元".
        if (deliveryAmount == 0d) {
            confirmOrderYf.setText("已免运费");
            confirmOrderDkxxYfAmount.setText("¥0");
        } else {
            confirmOrderYf.setText("含运费" + ToolUtils.disposFloatStr(Arith.convert(deliveryAmount)) + "元");
            confirmOrderDkxxYfAmount.setText("¥" + ToolUtils.disposFloatStr(Arith.convert(deliveryAmount)));
        }

        confirmOrderAmount.setText("¥" + ToolUtils.disposFloatStr(Arith.convert(payAmount)));
    }

    /**
     * Rebuilds all page state from `orderConfirmInfo`. The cart cache and coupon choices are
     * recreated empty, so coupons picked before a reload are no longer remembered.
     */
    private void updateContentPage() {
        if (null != orderConfirmInfo.getOcs() && orderConfirmInfo.getOcs().size() > 0) {
            if (null != confirmOCSDataCacheMap) {
                confirmOCSDataCacheMap.clear();
            }
            confirmOCSDataCacheMap = new HashMap<>();
            if (null != discountCouponChooseData) {
                discountCouponChooseData.clear();
            }
            discountCouponChooseData = new HashMap<>();

            // The account's points balance is copied into every cart, because `onIntegralConvert`
            // treats it as a single balance shared across carts.
            String orderIntergrePrice = orderConfirmInfo.getIntegralBalance();
            for (OrderConfirmOCSData orderConfirmOCSData : orderConfirmInfo.getOcs()) {
                orderConfirmOCSData.setIntegralAmount(orderIntergrePrice);
                confirmOCSDataCacheMap.put(orderConfirmOCSData.getCartId(), orderConfirmOCSData);
            }

            if (null == dataItems) {
                dataItems = new ArrayList<>();
            }
            dataItems.clear();
            dataItems.addAll(orderConfirmInfo.getOcs());
            mAdapter.setDataItems(dataItems);
            if (null == mHeadItems) {
                mHeadItems = new ArrayList<>();
            }
            // Headers are cleared before the address, tip and warn rows are added back, so
            // repeated loads never stack duplicate rows.
            mHeadItems.clear();

            updateAddress(orderConfirmInfo.getDeliveryAddress());
            // The "tip" row is added only when the server flags the order as out of the delivery
            // range with "Y"; `onTipCancelClick` can remove it.
            if ("Y".equals(orderConfirmInfo.getIsOutOfDelivery())) {
                mHeadItems.add(new ItemData("tip", "tip"));
            }

            // The "warn" row appears only while the device's current time falls inside this fixed
            // window.
            if (DateUtil.whetherScope(DateUtil.getNow(DateUtil.FORMAT_LONG), "2018-02-01 00:00:00", "2018-02-25 23:59:59")) {
                mHeadItems.add(new ItemData("warn", "warn"));
            }

            // The name and phone inputs, and the line above them, are shown only for delivery way
            // "1", the only mode in which `submitOrderManage` checks those inputs.
            if ("1".equals(orderConfirmInfo.getDeliveryWay())) {
                confirmOrderUserLayout.setVisibility(View.VISIBLE);
                confirmOrderPhoneLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                confirmOrderUserLayout.setVisibility(View.GONE);
                confirmOrderPhoneLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            mAdapter.setHeaderItems(mHeadItems);
        }
    }

    //同步修改列表数据
    private List<OrderCartItemRequest> serializeToRequest() {
        // Builds one request item per cart, in the order of `orderConfirmInfo.getOcs()`. The
        // single name and phone inputs are copied into every item.
        List<OrderCartItemRequest> orderCartItemRequestList = new ArrayList<>();
        for (OrderConfirmOCSData orderConfirmOCSData : orderConfirmInfo.getOcs()) {
            OrderCartItemRequest orderCartItemRequest = new OrderCartItemRequest();
            orderCartItemRequest.setCartKey(orderConfirmOCSData.getCartKey());
            orderCartItemRequest.setCartName(orderConfirmOCSData.getCartName());
            // Points are sent only for carts where the points box is checked; otherwise the item
            // has no points value.
            if (orderConfirmOCSData.isIntegralCheck()) {
                orderCartItemRequest.setIntegralPay(orderConfirmOCSData.getIntegralPay());
            }
            orderCartItemRequest.setMerchantId(orderConfirmOCSData.getMerchantId());
            orderCartItemRequest.setOrderType(orderConfirmOCSData.getOrderType());
            // The selected card is the cart's coupon id, which is empty when no coupon is chosen,
            // because `onActivityResult` clears it on deselection.
            orderCartItemRequest.setSelectedCard(orderConfirmOCSData.getCouponId());
            orderCartItemRequest.setSelfDeliveryDate(orderConfirmOCSData.getDeliveryDate());
            orderCartItemRequest.setSelfDeliveryMobile(phone.getText().toString().trim());
            orderCartItemRequest.setSelfDeliveryUserName(user.getText().toString().trim());
            orderCartItemRequest.setStoreMerchantId(orderConfirmOCSData.getDeliveryStoreId());
            orderCartItemRequest.setMemo(orderConfirmOCSData.getLeaveMessage());
            orderCartItemRequestList.add(orderCartItemRequest);
        }
        return orderCartItemRequestList;
    }

    /**
     * Resets the totals and sums every cart in the cache whose cart key is not "invalid". The
     * amount due is goods total − points − coupon + delivery, rounded to two places. For example,
     * 100 − 5 − 10 + 8 = 93.00. The activity discount is summed only for display and is not
     * subtracted. A non-numeric price string makes `Float.valueOf` throw `NumberFormatException`.
     */
    private void amountCount() {
        float totleAmount = 0f;
        discountAmount = 0f;
        discountCouponAmount = 0d;
        totleIntergrePay = 0d;
        deliveryAmount = 0d;

        for (String k : confirmOCSDataCacheMap.keySet()) {
            OrderConfirmOCSData ocs = confirmOCSDataCacheMap.get(k);
            // Carts keyed "invalid" are left out of every total but stay in the list.
            if (!"invalid".equals(ocs.getCartKey())) {
                //货品总计减
                discountAmount += Float.valueOf(ocs.getTotalDiscountPrice());
                //优惠券减
                discountCouponAmount += (TextUtils.isEmpty(ocs.getCouponId()) ? 0f : Float.valueOf(ocs.getFaceValue()));
                //积分兑现减
                totleIntergrePay += (ocs.isIntegralCheck() ? Float.valueOf(ocs.getIntegralPay()) : 0d);
                //运费加
                deliveryAmount += (Float.valueOf(ocs.getTotalDeliveryFee()));
                //货品总价 集合
                totleAmount += Float.valueOf(ocs.getTotalOrderProductPrice());
            }
        }

        //支付总额
        payAmount = (float) Arith.round(Arith.add(Arith.sub(Arith.sub(totleAmount, totleIntergrePay), discountCouponAmount), deliveryAmount), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode:" + requestCode);
        Log.d("resultCode:" + resultCode);
        // After a new address is chosen, the header is updated right away and `initData` then
        // reloads the order, so amounts that depend on the address come from the server.
        if (requestCode == CHOOSE_ADDRESS_REQUEST_CODE && resultCode == 100) {
            AddressListData.Address orderConfirmAddressData = (AddressListData.Address) data.getSerializableExtra("address_data");
            updateAddress(orderConfirmAddressData);
            initData();
        } else if (requestCode == CHOOSE_DISCOUNT_COUPON_REQUEST_CODE && resultCode == 100) {
            if (null == discountCouponChooseData) {
                discountCouponChooseData = new HashMap<>();
            }
            // Only the first entry of the returned list is used; a missing or empty list leaves
            // all coupon state unchanged.
            ArrayList<OrderConfirmAllCardsData> orderConfirmDiscountCouponData = (ArrayList<OrderConfirmAllCardsData>) data.getSerializableExtra("discount_coupon_data");
            if (null == orderConfirmDiscountCouponData || orderConfirmDiscountCouponData.size() <= 0) {
                return;
            }
            OrderConfirmAllCardsData orderConfirmCashData = orderConfirmDiscountCouponData.get(0);
            //查询如果其他 item 中是否有已经选择了该优惠券的
            Iterator<String> keys = discountCouponChooseData.keySet().iterator();
            while (keys.hasNext()) {
                OrderConfirmAllCardsData discountCoupon = discountCouponChooseData.get(keys.next());
                // A coupon id can belong to only one cart. Any cart already holding this id loses
                // its remembered choice, and its coupon fields are cleared with a face value of
                // "0". This includes the same cart when it is re-chosen.
                if (discountCoupon.getId().equals(orderConfirmCashData.getId())) {
                    keys.remove();

                    // The coupon's tag is the cart id set in `goCouponClick`, which is how the
                    // owning cart is found in the cache.
                    OrderConfirmOCSData ocs = confirmOCSDataCacheMap.get(discountCoupon.getTag());
                    ocs.setCouponDirection("");
                    ocs.setCouponId("");
                    ocs.setFaceValue("0");
                }
            }
            // Choosing records the coupon under its cart id (the tag). Deselecting drops only this
            // cart's remembered choice.
            if (orderConfirmDiscountCouponData.get(0).isChoose()) {
                discountCouponChooseData.put(orderConfirmCashData.getTag(), orderConfirmCashData);
            } else {
                discountCouponChooseData.remove(orderConfirmCashData.getTag());
            }
            // Writes the choice into the cart that opened the picker. Choosing sets the display
            // text, face value and id, for example "- ¥10.0" for a face value of 10.
            OrderConfirmOCSData ocs = confirmOCSDataCacheMap.get(orderConfirmCashData.getTag());
            if (orderConfirmDiscountCouponData.get(0).isChoose()) {
                ocs.setCouponDirection(String.valueOf("- ¥" + orderConfirmCashData.getFaceValue()));
                ocs.setFaceValue(String.valueOf(orderConfirmCashData.getFaceValue()));
                ocs.setCouponId(orderConfirmCashData.getId());
            } else {
                ocs.setCouponDirection("");
                // An empty face value is never parsed, because `amountCount` reads the face value
                // only when the coupon id is non-empty, and the id is cleared on the next line.
                ocs.setFaceValue("");
                ocs.setCouponId("");
            }
            // All rows are refreshed because the same coupon may have been removed from another
            // cart above.
            mAdapter.notifyDataSetChanged();

            amountCount();
            updateBottom();
        } else if (requestCode == CHOOSE_GIFT_CARD_REQUEST_CODE && resultCode == 100) {
        } else if (requestCode == GO_UNION_PAY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // 处理银联手机支付控件返回的支付结果
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    Log.v("银联支付回调数据：" + result);
                    // A success is only reported when the signature over `data` verifies; a failed
                    // check opens the pay-state page with state 1. If `result_data` is not valid
                    // JSON, the exception is caught, nothing is launched and the page stays open.
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean ret = RSAUtil.verify(dataOrg, sign, "00");
                        if (ret) {
                            Log.i("银联用户支付成功！！！");
                            startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 0));
                            finish();
                        } else {
                            Log.i("银联用户支付失败！！！");
                            startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                            finish();
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    // A "success" result without `result_data` is reported as a failure (state 1),
                    // the same as "fail" and "cancel".
                    startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                    finish();
                }
            } else if (payResult.equalsIgnoreCase("fail")) {
                Log.i("银联支付失败！！！");
                startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                finish();
            } else if (payResult.equalsIgnoreCase("cancel")) {
                Log.i("银联用户取消了支付！！！");
                startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                finish();
            }
        }
    }

    /**
     * Applies the points checkbox for one cart and updates the shared points balance shown on
     * every cart. For example, with a balance of 50 and a use amount of 20, checking sets every
     * cart to 30 and unchecking sets them back to 50. Strings that are not numbers count as 0.
     */
    @Override
    public void onIntegralConvert(int position, boolean isCheck) {
        // Converts the adapter position to a data index. For example, with an address and a tip
        // header, position 3 becomes data index 1.
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        ocs.setIntegralCheck(isCheck);

        float integralAmountBalance = 0;
        if (ToolUtils.isFloatStr(ocs.getIntegralAmount())) {
            integralAmountBalance = Float.parseFloat(ocs.getIntegralAmount());
        }
        float integralUseAmount = 0;
        if (ToolUtils.isFloatStr(ocs.getIntegralUseAmount())) {
            integralUseAmount = Float.parseFloat(ocs.getIntegralUseAmount());
        }
        float integralAmount = isCheck ? integralAmountBalance - integralUseAmount : integralAmountBalance + integralUseAmount;
        // Every cart gets the same remaining balance, so each row shows what is left after all
        // checked carts.
        for (Object obj : mAdapter.getDataItems()) {
            if (obj instanceof OrderConfirmOCSData) {
                ((OrderConfirmOCSData) obj).setIntegralAmount(String.valueOf(integralAmount));
            }
        }
        mAdapter.notifyDataSetChanged();
        amountCount();
        updateBottom();
    }

    /**
     * Stores the note that `serializeToRequest` later sends as the item's memo.
     */
    @Override
    public void onMessageChange(int position, String msg) {
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        ocs.setLeaveMessage(msg);
    }

    /**
     * The invoice title is stored on the cart but is not part of the request that
     * `serializeToRequest` builds.
     */
    @Override
    public void onInvoiceTitleChange(int position, String msg) {
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        ocs.setInvoiceTitle(msg);
    }

    /**
     * The per-cart mobile is stored on the cart, while the submitted pick-up mobile comes from the
     * shared phone input.
     */
    @Override
    public void onDeliveryMobileChange(int position, String msg) {
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        ocs.setDeliveryMobile(msg);
    }

    /**
     * Loads the pick-up stores for the cart's first product and opens a bottom-sheet picker. The
     * progress dialog is dismissed in `onEnd`.
     */
    @Override
    public void showStoreSelect(int position) {
        showProgressDialog("", null);
        int index = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(index);
        String cartId = ocs.getCartId();
        // Only the first buy item's product id is sent, so a cart with no buy items fails here
        // with an `IndexOutOfBoundsException`.
        String productId = ocs.getBuyItems().get(0).getProductId();
        Map<String, String> params = new HashMap<>(1);
        params.put("productId", productId);
        ServiceManger.getInstance().getAllDeliveryStore(params, new BaseRequestCallback<StoreMerchantData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onSuccess(StoreMerchantData response) {
                if(response.getRETURN_CODE().equals("S0A00000")){
                    DeliveryAddressBottomDialogFragment.showDialog(PickUpConfirmOrderActivity.this, response,
                            new DeliveryAddressBottomDialogFragment.OnEventListener() {
                                @Override
                                public void onConfirm(Map<String, String> data) {
                                    // An empty store name means the chosen city has no pick-up
                                    // point; the cart is left unchanged and a toast asks the user
                                    // to choose again.
                                    String name = data.get("name");
                                    if(!TextUtils.isEmpty(name)){
                                        // The cart is looked up by id at confirm time instead of
                                        // using the captured row object. The row refresh uses the
                                        // original adapter position, which includes headers.
                                        OrderConfirmOCSData ocs = confirmOCSDataCacheMap.get(cartId);
                                        ocs.setDeliveryStoreName(name);
                                        ocs.setDeliveryStoreId(data.get("id"));
                                        mAdapter.notifyItemChanged(position);
                                    }else {
                                        ToastUtil.showToast("该市暂未有自提点，请重新选择");
                                    }
                                }
                            });
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Shows an informational dialog; both buttons only close it.
     */
    @Override
    public void showPostDirection(int position) {
        showWhiteAlertDialog(getString(R.string.str_post_direction), getString(R.string
                .str_post_direction_content), getString(R.string.str_know), true, true, new
                CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {
            }
        });
    }

    /**
     * Removes every product of this cart from the server-side cart. Only after a successful reply
     * is the cart dropped from the adapter, the cache, the coupon choices and the order info,
     * followed by a totals refresh.
     */
    @Override
    public void onClearGoods(int position) {
        showProgressDialog("", null);
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        List<OrderConfirmGoodsData> allGoodsData = ocs.getBuyItems();
        List<CartResponseData.BuyItems> rightsData = new ArrayList<>();
        // Only the cart id and product id of each goods item are sent for removal.
        for (OrderConfirmGoodsData orderConfirmGoodsData : allGoodsData) {
            CartResponseData.BuyItems buyItems = new CartResponseData.BuyItems();
            buyItems.setCartId(orderConfirmGoodsData.getCartId());
            buyItems.setProductId(orderConfirmGoodsData.getProductId());
            rightsData.add(buyItems);
        }
        ServiceManger.getInstance().removeCartItems(rightsData, new BaseRequestCallback<CartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CartResponseData cartResponseData) {
                // A null reply or any return code other than the success code is passed to
                // `onFailed`, which shows the message as a toast.
                if (null == cartResponseData || !"S0A00000".equals(cartResponseData.getRETURN_CODE())) {
                    onFailed((cartResponseData == null ? "数据解析失败" : cartResponseData.getRETURN_DESC()));
                } else {
                    // The removal has to reach all four holders of this cart. Otherwise
                    // `amountCount` or `serializeToRequest` would still include it.
                    mAdapter.removeDataItem(ocs);
                    confirmOCSDataCacheMap.remove(ocs.getCartId());
                    discountCouponChooseData.remove(ocs.getCartId());
                    orderConfirmInfo.getOcs().remove(ocs);
                    amountCount();
                    updateBottom();
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * The address picker reports its result with result code 100 and the `address_data` extra,
     * both handled in `onActivityResult`.
     */
    @Override
    public void onAddressClick(int position) {
        startActivityForResult(new Intent(this, GoodsAddressActivity.class).putExtra("from_page", "confirm_order"), CHOOSE_ADDRESS_REQUEST_CODE);
    }

    /**
     * The position is used on the header list as-is, because header rows come before data rows in
     * the adapter. Only a "tip" row is removed.
     */
    @Override
    public void onTipCancelClick(int position) {
        Object obj = mAdapter.getHeaderItems().get(position);
        if (obj instanceof ItemData) {
            if ("tip".equals(((ItemData) obj).getTag())) {
                mHeadItems.remove(obj);
                mAdapter.setHeaderItems(mHeadItems);
            }
        }
    }

    /**
     * Loads the allowed pick-up date range for the cart's first product and opens a date picker.
     * The chosen value is stored as the cart's delivery date, which `submitOrderManage` requires
     * in delivery way "1".
     */
    @Override
    public void showPickupTimeSelect(int position) {
        showProgressDialog("", null);
        int index = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData ocs = (OrderConfirmOCSData) mAdapter.getDataItems().get(index);
        String productId = ocs.getBuyItems().get(0).getProductId();
        final String cartId = ocs.getCartId();
        Map<String, String > map = new HashMap() ;
        map.put("productId", productId);
        ServiceManger.getInstance().getAllDeliveryDateV3(map, new BaseRequestCallback<SelfDeliveryTimeData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SelfDeliveryTimeData response) {
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    // The begin and end times are passed to the picker as returned. A reply with
                    // any other return code opens no picker.
                    long beginTime = response.getRETURN_DATA().getDeliveryBeginTime();
                    long endTime= response.getRETURN_DATA().getDeliveryEndTime();
                    DeliveryDateBottomDialogFragment.showDialog(PickUpConfirmOrderActivity.this, beginTime,endTime,
                            new DeliveryDateBottomDialogFragment.OnEventListener() {
                                @Override
                                public void onConfirm(String result, String endTime) {
                                    OrderConfirmOCSData ocs = confirmOCSDataCacheMap.get(cartId);
                                    ocs.setDeliveryDate(result);
                                    mAdapter.notifyItemChanged(position);
                                }
                            });
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });
    }


    /**
     * The total row toggles the breakdown, and tapping the breakdown panel itself hides it.
     */
    @OnClick({R.id.confirm_order_hj_layout, R.id.confirm_order_dkxx_layout, R.id.confirm_order_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_submit_btn:
                //订单提交
                submitOrderManage();
                break;
            case R.id.confirm_order_hj_layout:
                showBillingDetails();
                break;
            case R.id.confirm_order_dkxx_layout:
                hideBillingDetails();
                break;
        }
    }

    /**
     * Checks run in this order, and the first one that fails stops the submit: the address (when
     * not in pick-up mode), each pick-up cart's date, name, phone and store, the phone format,
     * login, and finally that there is at least one cart with at least one buy item.
     */
    private void submitOrderManage() {
        if (!"1".equals(orderConfirmInfo.getDeliveryWay())) {
            // This reads header index 0 and expects the address row to be there. If another header
            // type sits there, the address check is skipped.
            Object obj = mAdapter.getHeaderItems().get(0);
            if (obj instanceof AddressListData.Address) {
                AddressListData.Address address = (AddressListData.Address) obj;
                if (null == address || TextUtils.isEmpty(address.getAddress())) {
                    ToastUtil.showToast("请填写收货地址");
                    return;
                }
            }
        }

        // Only carts whose own delivery way is "1" must have a date, a store and the shared name
        // and phone filled in.
        for (String k : confirmOCSDataCacheMap.keySet()) {
            OrderConfirmOCSData ocs = confirmOCSDataCacheMap.get(k);
            if ("1".equals(ocs.getDeliveryWay())) {
                if (TextUtils.isEmpty(ocs.getDeliveryDate()) || TextUtils.isEmpty(user.getText().toString().trim()) || TextUtils.isEmpty(phone.getText().toString().trim()) || TextUtils.isEmpty(ocs.getDeliveryStoreName())) {
                    ToastUtil.showToast("请填写相关信息");
                    return;
                }
                if (!TelCheckUtil.isMobileNO(phone.getText().toString().trim())) {
                    ToastUtil.showToast("请填写正确手机号");
                    return;
                }
            }
        }
        // A user who is not logged in is sent to login and this page stays open, so the submit can
        // be tried again on return.
        if (!MemberUtils.isLogin()) {
            //进入登录页面
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (null == orderConfirmInfo.getOcs() || orderConfirmInfo.getOcs().size() <= 0) {
            return;
        }
        if (null == orderConfirmInfo.getOcs().get(0).getBuyItems() || orderConfirmInfo.getOcs().get(0).getBuyItems().size() <= 0) {
            return;
        }
        // The order is created only once: after `submitOrder` has stored an order id, a later tap
        // opens the payment popup for that order with the current amount.
        if (TextUtils.isEmpty(orderId)) {
            if (NetWorkUtil.isNetworkAvailable(this)) {
                submitOrder();
            } else {
                this.showAlertDialog("连接失败,请开启您的网络", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void onCanleClick() {}
                    @Override
                    public void OnConfimClick() {
                        openNetSettings(null);
                    }
                });
            }
        }else {
            NewPayPopupWindow popupWindow = new NewPayPopupWindow(PickUpConfirmOrderActivity.this, orderId, payAmount);
            popupWindow.showPopupWindow();
        }

    }


    /**
     * Posts the order and reads the raw reply as JSON. Any parsing error, including a missing
     * `RETURN_DATA` or a non-numeric amount, ends in the catch block and shows the parse-failure
     * toast.
     */
    private void submitOrder() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("source", "mobile_androidApp");
        maps.put("buyingDevice", Build.MODEL);
        // The order items come from `serializeToRequest`, so they reflect the coupon, points,
        // store and date currently set on each cart.
        maps.put("orderInfo", serializeToRequest());
        ServiceManger.getInstance().orderConfirm(maps, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data = new JSONObject(response);
                    if (TextUtils.equals(data.optString("RETURN_CODE"), "S0A00000")) {
                        // The returned `orderIds` string becomes the id that `submitOrderManage`
                        // reuses on later taps.
                        orderId = data.optJSONObject("RETURN_DATA").optString("orderIds");
                        // The server's amount due replaces the locally computed one before the
                        // payment popup opens.
                        payAmount = Float.valueOf(data.optJSONObject("RETURN_DATA").optString("totalNeedPayPrice"));

                        NewPayPopupWindow popupWindow = new NewPayPopupWindow(PickUpConfirmOrderActivity.this
                                , orderId, payAmount, true);
                        popupWindow.showPopupWindow();
                    } else if (TextUtils.equals(data.optString("RETURN_CODE"), "E1M01011")) {
                        // For this return code, the server lists the product ids it cannot
                        // deliver, and they are kept only while the toast is on screen.
                        JSONArray array = data.optJSONObject("RETURN_DATA").optJSONArray("productIds");
                        nonsupportList.clear();
                        for (int i = 0; i < array.length(); i++) {//不配送商品
                            nonsupportList.add(array.getString(i));
                        }
                        Toast toast = Toast.makeText(getApplicationContext(), data.optString("RETURN_DESC"),
                                Toast.LENGTH_SHORT);
                        // The detach listener clears the list when the toast view leaves the
                        // window.
                        toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {

                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                nonsupportList.clear();
                            }
                        });
                        toast.show();
                    } else {
                        ToastUtil.showToast(data.optString("RETURN_DESC"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });

    }

    private void showDialogTip() {
        showWhiteAlertDialog("提醒", "部分商品已经失效，无法生成订单"
                , "好的", true, true, new CommonDiaglog2.OnConfimClickListerner() {
                    @Override
                    public void OnCancelfimClick() {

                    }

                    @Override
                    public void OnConfimClick() {

                    }
                });
    }


    /**
     * Fetches the usable coupons for one cart and opens the coupon picker. If there are none, or
     * the reply code is not the success code, the row's coupon text is set to "无可用优惠券".
     */
    @Override
    public void goCouponClick(int position) {
        int index = position - mAdapter.getHeaderCount();
        showProgressDialog(R.string.loading);
        OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(index);
        final String cartId = orderConfirmOCSData.getCartId();
        Map<String, String > map = new HashMap(1) ;
        map.put("cartId", cartId);
        map.put("cartKey", orderConfirmOCSData.getCartKey());
        ServiceManger.getInstance().checkCouponListV3(map, new BaseRequestCallback<CheckCouponListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CheckCouponListResult checkCouponListResult) {
                dismissProgressDialog();
                Log.v(checkCouponListResult.getRETURN_CODE());
                // The picker opens only when the reply succeeds and has at least one usable
                // coupon.
                if ("S0A00000".equals(checkCouponListResult.getRETURN_CODE()) && (checkCouponListResult.getRETURN_DATA().getCanuseCouponList().size() > 0)) {
                    ArrayList<OrderConfirmAllCardsData> sendData = new ArrayList<>();
                    for (CanuseCouponList anuseCouponList : checkCouponListResult.getRETURN_DATA().getCanuseCouponList()) {
                        OrderConfirmAllCardsData cardsData = new OrderConfirmAllCardsData();
                        cardsData.setId(anuseCouponList.getCardNumber());
                        cardsData.setEffectedBegin(anuseCouponList.getEffectedBegin());
                        cardsData.setEffectedEnd(anuseCouponList.getEffectedEnd());
                        cardsData.setFaceValue(Float.valueOf(anuseCouponList.getAmount()));
                        cardsData.setName(anuseCouponList.getOuterName());
                        cardsData.setRuleRemarkDes(anuseCouponList.getDesc());
                        // Each coupon gets its place in the list as its index, and the cart id as
                        // its tag so `onActivityResult` can find the cart again.
                        cardsData.setIndex(sendData.size());
                        cardsData.setTag(cartId);

                        sendData.add(cardsData);
                    }
                    Intent intent = new Intent(PickUpConfirmOrderActivity.this, PickChooseDiscountCouponActivity.class);
                    intent.putExtra("discount_coupon_list", sendData);
                    // The cart's current choice is passed so the picker can show it as selected.
                    // If the cart has no choice, the extra is null.
                    if (discountCouponChooseData != null && discountCouponChooseData.size() > 0) {
                        intent.putExtra("discount_coupon_choose", (Serializable) discountCouponChooseData.get(cartId));
                    }
                    startActivityForResult(intent, CHOOSE_DISCOUNT_COUPON_REQUEST_CODE);
                } else {
                    orderConfirmOCSData.setCouponDirection("无可用优惠券");
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends one coupon request per cart after each load, to show how many usable coupons each cart
     * has. One progress dialog is shown, and each reply or failure dismisses it.
     */
    private void checkCouponList() {
        showProgressDialog(R.string.loading);
        JsonArray cartIds = new JsonArray();
        for (String cartId : this.confirmOCSDataCacheMap.keySet()) {
            cartIds.add(cartId);
        }
        // Each cart's id and key are sent in its own request, and the returned count is written
        // into that cart only.
        for (OrderConfirmOCSData ocsData : orderConfirmInfo.getOcs()) {
            Map<String, String> params = new HashMap<>();
            params.put("cartId", ocsData.getCartId());
            params.put("cartKey", ocsData.getCartKey());
            ServiceManger.getInstance().checkCouponListV3(params, new BaseRequestCallback<CheckCouponListResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CheckCouponListResult checkCouponListResult) {
                    // The count is written straight into the cart object held by the list, and all
                    // rows are then refreshed.
                    dismissProgressDialog();
                    if (checkCouponListResult != null && "S0A00000".equals(checkCouponListResult.getRETURN_CODE())) {
                        List<CanuseCouponList> canuseCouponLists = checkCouponListResult.getRETURN_DATA().getCanuseCouponList();
                        if (canuseCouponLists != null) {
                            // The count is the number of usable coupons returned for this cart.
                            ocsData.setCouponNum(canuseCouponLists.size());
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    dismissProgressDialog();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * Reports the time spent on the page when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The milliseconds are converted to whole seconds first. For example, 125400 ms becomes
        // 125 before it is formatted.
        UmengEventUtils.orderConfirmationPage(DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime) / 1000));
    }
}
