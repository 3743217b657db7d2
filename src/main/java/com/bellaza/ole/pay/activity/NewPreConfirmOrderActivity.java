/*
 * Runs the checkout screen for a pre-order cart. It reads the cart, activity and checkout ids from
 * the launching Intent. On every onResume it chains getToken, getAddress and getInfo, each started
 * from the previous call's success callback, to fetch a token, the first saved address and the
 * priced order. For pick-up orders (type 1), getInfo also calls getTime, whose store list and date
 * range feed the store and pick-up date dialogs. The points flag, store, out-of-stock choice and
 * remark are kept in fields and sent by getInfo or creatOrder. Submitting checks the contact or
 * address, calls creatOrder and opens a pay popup whose result comes back through the EventBus
 * handler onDataSynEvent.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.invoice.model.RequestResult;
import com.bellaza.ole.pay.fragment.DeliveryDateBottomDialogFragment;
import com.bellaza.ole.pay.fragment.DeliveryPreAddressBottomDialogFragment;
import com.bellaza.ole.pay.model.OtherItemsBean;
import com.bellaza.ole.pay.model.OtherOrderInfoResponse;
import com.bellaza.ole.pay.model.TimeAndStoreBean;
import com.bellaza.ole.pay.model.TimeAndStoreResponse;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.model.Buyitems;
import com.bellaza.ole.shopping.model.PreGoodsRespose;
import com.bellaza.ole.supermarket.model.AddressInfoRequest;
import com.bellaza.ole.supermarket.model.NewOrderInfoRequest;
import com.bellaza.ole.utils.ButtonUtils;
import com.bellaza.ole.utils.DateUtil;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.TelCheckUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.SwitchView;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order state is held in fields shared by the network callbacks and the click listeners. Address,
 * token and prices are refetched on each onResume; user choices such as isUse, shopId, qhOK,
 * reMrak and the pick-up window stay as set.
 */
public class NewPreConfirmOrderActivity extends BaseActivity {

    /**
     * Request code for the address picker opened from car_addrress_rl. onActivityResult does not
     * check it, so a picked address appears through the getToken/getAddress reload that onResume
     * runs.
     */
    private static final int PRE_CHOOSE_ADDRESS_REQUEST_CODE = 10037;
    /**
     * Tapping this header opens the address picker; the name, mobile and address labels under it
     * are filled by getAddress.
     */
    @BindView(R.id.car_addrress_rl)
    RelativeLayout car_addrress_rl;

    @BindView(R.id.tv_address_hint)
    TextView tv_address_hint;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;

    @BindView(R.id.tv_address_direction)
    TextView tv_address_direction;
    @BindView(R.id.tv_address_mobile)
    TextView tv_address_mobile;

    @BindView(R.id.order_confirm_goods_img)
    ImageView order_confirm_goods_img;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.info_price)
    TextView info_price;
    @BindView(R.id.pro_nums)
    TextView pro_nums;
    @BindView(R.id.confirm_order_amount)
    TextView confirm_order_amount;
    @BindView(R.id.confirm_order_ic3)
    ImageView confirmOrderIc3;

    @BindView(R.id.tv_convert_amount)
    TextView tv_convert_amount;
    @BindView(R.id.tv_integral_amount)
    TextView tv_integral_amount;
    @BindView(R.id.rl_integral_direction_container)
    RelativeLayout rl_integral_direction_container;
    /**
     * Points switch. Its listener is attached anew in every getInfo reply, and turning it on or
     * off changes isUse and, where allowed, requests fresh prices.
     */
    @BindView(R.id.sw_integral_convert)
    SwitchView sw_integral_convert;

    @BindView(R.id.confirm_order_dkxx_hdyj_amount)
    TextView confirm_order_dkxx_hdyj_amount;


    @BindView(R.id.confirm_order_dkxx_yf_amount)
    TextView confirm_order_dkxx_yf_amount;

    @BindView(R.id.confirm_order_dkxx_jfdx_amount)
    TextView confirm_order_dkxx_jfdx_amount;
    @BindView(R.id.confirm_order_dkxx_yhq_amounts)
    TextView confirm_order_dkxx_yhq_amounts;
    @BindView(R.id.confirm_order_dkxx_lpkzf_amount)
    TextView confirm_order_dkxx_lpkzf_amount;


    /**
     * Whether points deduction is requested. Both getInfo and creatOrder send it as usePoint, so
     * the price shown and the order placed use the same flag.
     */
    private boolean isUse = false;
    /**
     * Coupon id lists sent as outerCoupons and outerFreightCoupons by both getInfo and creatOrder;
     * they start empty.
     */
    private List<String> yhList = new ArrayList<>();
    private List<String> yflist = new ArrayList<>();

    @BindView(R.id.tv_price_amount)
    TextView tv_price_amount;
    @BindView(R.id.tv_delivery_fee)
    TextView tv_delivery_fee;
    @BindView(R.id.confirm_order_yh)
    TextView confirm_order_yh;


    @BindView(R.id.ll_order_goods_layouts)
    LinearLayout ll_order_goods_layouts;
    @BindView(R.id.nums)
    TextView nums;


    /**
     * Charge-detail panel that showBillingDetails opens and closes from confirmOrderIc3.
     */
    @BindView(R.id.confirm_order_dkxx_layout)
    RelativeLayout confirmOrderDkxxLayout;
    @BindView(R.id.confirm_order_submit_btn)
    Button confirm_order_submit_btn;

    @BindView(R.id.tv_cart_name)
    TextView tv_cart_name;

    /**
     * Store and date data from the last getTime reply; the store dialog opens only once this is
     * non-null.
     */
    private TimeAndStoreBean datas;


    @BindView(R.id.goods_info)
    RelativeLayout goods_info;
    @BindView(R.id.goods_list)
    RelativeLayout goods_list;
    @BindView(R.id.yf_coupon_container)
    RelativeLayout yf_coupon_container;
    @BindView(R.id.bzf)
    RelativeLayout bzf;
    @BindView(R.id.ztsj)
    RelativeLayout ztsj;
    @BindView(R.id.ztmd)
    RelativeLayout ztmd;
    @BindView(R.id.ztmd_content)
    TextView ztmd_content;

    @BindView(R.id.ztsj_content)
    TextView ztsj_content;

    @BindView(R.id.yj_message)
    LinearLayout yj_message;
    @BindView(R.id.zt_message)
    LinearLayout zt_message;




    @BindView(R.id.yf_lines)
    LinearLayout yf_lines;

    @BindView(R.id.bzf_lines)
    LinearLayout bzf_lines;

    @BindView(R.id.ztmd_lines)
    LinearLayout ztmd_lines;
    @BindView(R.id.ztsj_lines)
    LinearLayout ztsj_lines;


    @BindView(R.id.tv_hint_direction)
    TextView tv_hint_direction;
    @BindView(R.id.qh_hint_direction)
    TextView qhTxt;
    @BindView(R.id.qh_hint_container)
    RelativeLayout qhLayout;
    /**
     * Out-of-stock popup and its inflated view. Both are replaced each time goQhClick runs, and
     * the popup's click handlers find their check boxes through buyNowView.
     */
    private PopupWindow mPopupWindow;
    private View buyNowView;


    /**
     * Values from the launching Intent. shopId is cleared for PICK_UP, later set from the store
     * dialog, and sent by both getInfo and creatOrder.
     */
    private String cartId;
    private String activityType;
    private String checkoutId;
    private String shopId;

    /**
     * Pick-up contact inputs. Their trimmed text is copied into pickupMobile and pickupUserName
     * only after the submit check passes.
     */
    @BindView(R.id.pre_user_mobile)
    EditText pre_address_mobile;
    @BindView(R.id.pre_address_name)
    EditText pre_address_name;

    private String pickupMobile;
    private String pickupUserName;

    /**
     * Last parsed getInfo reply; the goods-list tap, the points listener and the charge panel all
     * read from it.
     */
    private OtherOrderInfoResponse result;

    /**
     * Token from getToken. The submit button does nothing while it is empty, and getInfo and
     * creatOrder both send it.
     */
    private String token = "";

    // 弹窗中是否选中缺货时电话沟通
    private boolean qh = false;
    /**
     * Committed out-of-stock choice, where true means phone contact. qh holds the choice still
     * pending inside the popup until the confirm view is tapped.
     */
    private boolean qhOK = false;
    // 缺货备注内容
    private String qhContent = "其他商品继续配送（缺货商品退款）";

    /**
     * Pick-up date range as returned by DateUtil.convertTimeToLong. 0 means not loaded yet, and
     * the date dialog opens only when both values are non-zero.
     */
    private long deliveryBeginTime;
    private long deliveryEndTime;

    /**
     * Address sent by both requests. It is set to the first entry of the address list, or to a new
     * empty NewAddressData when the list is empty.
     */
    private NewAddressData address;

    private int type = 0;//0代表配送，1代表自提
    /**
     * The date dialog sets these together to cover one whole day. Both stay null if no date is
     * picked and are sent as they are.
     */
    private String preStartDeliveryTime;//延迟配送开始时间
    private String preEndDeliveryTime;// 延迟配送结束时间


    /**
     * 订单备注requestcode
     **/
    private int REMARKS_LIST_REQUEST_CODE = 136;
    private String reMrak = "";//备注

    /**
     * Payable amount from the last getInfo reply, narrowed to float. creatOrder hands it to the
     * pay popup, so it is the total last shown, not a value from the create reply.
     */
    private float payAmount;
    private NewPayPopupWindow mNewPayPopupWindow;
    private String orderId;


    @Override
    protected int getLayoutId() {
        // Layout for this screen; every ButterKnife binding above refers to a view id inside it.
        return R.layout.activity_new_pre_confirm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initData and initListener, which set text, visibility and
        // listeners on the bound views. Network loading starts in onResume, not here.
        ButterKnife.bind(this);
        initData();
        initListener();
    }


    /**
     * Reads the Intent extras and arranges the screen for the delivery mode. LOGISTICS sets type 0
     * and hides the store and pick-up-date rows. PICK_UP sets type 1, shows those rows, hides the
     * freight-coupon and bzf rows, and clears shopId. Any other activityType leaves type at 0 and
     * the layout's own visibility.
     */
    private void initData() {
        initTitleViews();

        initBackButton();

        setBarTitle("确认订单");

        cartId = getIntent().getStringExtra("cartId");
        activityType = getIntent().getStringExtra("activityType");

        checkoutId = getIntent().getStringExtra("checkoutId");
        shopId=getIntent().getStringExtra("shopId");


        if (activityType.equals("LOGISTICS")) {
            type = 0;
            tv_cart_name.setText("全国配");
            ztmd.setVisibility(View.GONE);
            ztmd_lines.setVisibility(View.GONE);
            ztsj.setVisibility(View.GONE);
            ztsj_lines.setVisibility(View.GONE);
            yj_message.setVisibility(View.VISIBLE);
            zt_message.setVisibility(View.GONE);
            // The out-of-stock row starts with the continue-and-refund wording that matches
            // qhContent's default. PICK_UP uses its own wording, matching what setQhContent(0)
            // gives for it.
            qhTxt.setText("其他商品继续配送（缺货商品退款）");



        } else if (activityType.equals("PICK_UP")) {
            tv_cart_name.setText("自提");
            type = 1;
            // With shopId cleared, the submit check fails with the store prompt until the store
            // dialog supplies an id.
            shopId = null;
            yj_message.setVisibility(View.GONE);
            zt_message.setVisibility(View.VISIBLE);
            ztmd.setVisibility(View.VISIBLE);
            ztmd_lines.setVisibility(View.VISIBLE);
            ztsj.setVisibility(View.VISIBLE);
            ztsj_lines.setVisibility(View.VISIBLE);
            yf_coupon_container.setVisibility(View.GONE);
            yf_lines.setVisibility(View.GONE);
            bzf.setVisibility(View.GONE);
            bzf_lines.setVisibility(View.GONE);
            qhTxt.setText("其他商品继续履约（缺货商品退款）");

        }



    }
    /**
     * First link of the loading chain, run from onResume. It sends cartId, activityType and
     * checkoutId, then parses the reply string with Gson into PreGoodsRespose. On stateCode 0 with
     * a non-null result it starts getAddress and stores the result as token. Any other outcome
     * shows the same failure toast, stops the chain and leaves the previous token in place.
     */
    private void getToken() {

        HttpParams params=new HttpParams();
        // The empty boolean array passes no optional flag to HttpParams.put.
        params.put("cartId",cartId,new boolean[0]);
        params.put("activityType",activityType,new boolean[0]);
        params.put("checkoutId",checkoutId,new boolean[0]);

        ServiceManger.getInstance().getPreToken(params,new BaseRequestCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String s) {
                PreGoodsRespose respose = new Gson().fromJson(s, PreGoodsRespose.class);
                if (respose != null && respose.getStateCode() == 0 ) {
                    if (respose.getData() == null || respose.getData().getResult() == null) {
                        ToastUtil.showToast("获取失败！");
                        return;
                    }
                    getAddress();
                    token = respose.getData().getResult();

                } else {
                    ToastUtil.showToast("获取失败！");

                }

            }

            @Override
            public void onFailed(String s) {
                ToastUtil.showToast("获取失败！");
            }
        });


    }
    /**
     * Second link of the chain. It loads the user's addresses, and on state_code 200 with a list
     * present it takes entry 0, fills the header and calls getInfo. With an empty list it shows
     * the hint view and still calls getInfo, using an empty NewAddressData. A non-200 reply shows
     * its message and stops the chain; onFailed stops it without a message.
     */
    private void getAddress() {

        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewAddressResponse response) {
                if (response != null && 200 == response.getState_code() && response.getData() != null
                        && response.getData().getAddresses() != null) {
                    List<NewAddressData> addresses = response.getData().getAddresses();
                    // Reset before the list is checked, so the getInfo call that follows gets a
                    // non-null address even when no address is saved.
                    address = new NewAddressData();

                    if (addresses != null && addresses.size() > 0) {
                        tv_address_hint.setVisibility(View.GONE);
                        address = addresses.get(0);
                        tv_address_name.setText(address.getUser_name());
                        tv_address_mobile.setText(address.getMobile());

                        tv_address_direction.setText(address.getAddress());


                    } else {
                        tv_address_hint.setVisibility(View.VISIBLE);
                    }
                    getInfo();

                } else {
                    // The server's message is shown and getInfo is not called, so goods and totals
                    // stay unloaded.
                    ToastUtil.showToast(response.getMessage());

                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Prices the order. It copies the current address, cart, shop, token, checkout id, coupon
     * lists and isUse into a NewOrderInfoRequest and posts it as JSON. On stateCode 0 it redraws
     * the goods area, the points row and the totals. It runs again after each points toggle and
     * store pick, so every part it draws is rebuilt rather than appended. A progress dialog covers
     * the call and is dismissed on success or failure.
     */
    private void getInfo() {

        showProgressDialog(getString(R.string.loading), null);
        NewOrderInfoRequest request = new NewOrderInfoRequest();
        AddressInfoRequest request1 = new AddressInfoRequest();
        request1.setAddress(address.getAddress());
        request1.setCityName(address.getCityName());
        request1.setHouseNumber(address.getHouseNumber());
        request1.setIsDefault(address.getIs_default() + "");
        request1.setPhone(address.getPhone());
        request1.setProvinceName(address.getProvinceName());
        request1.setRegionId(address.getRegion_id());
        request1.setRegionName(address.getRegionName());
        request1.setUserLongitude(address.getUserLongitude());
        request1.setUserName(address.getUserName());
        request.setAddressInfo(request1);
        request.setCartId(cartId);
        request.setShopId(shopId);
        request.setToken(token);
        request.setCheckoutId(checkoutId);
        request.setOuterCoupons(yhList);
        request.setOuterFreightCoupons(yflist);
        request.setUsePoint(isUse);

        ServiceManger.getInstance().getPreInfo(new Gson().toJson(request), new BaseRequestCallback<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }


            @Override
            public void onSuccess(String respon) {

                // The dialog is dismissed before parsing, so it closes even when the reply cannot
                // be used.
                dismissProgressDialog();

                // A null reply, or any exception while parsing or reading the nested fields,
                // leaves the screen as the previous reply drew it; exceptions are only printed.
                if (respon != null) {
                    try {
                        result = new Gson().fromJson(respon, OtherOrderInfoResponse.class);
                        // A non-zero stateCode skips all redrawing without a message.
                        if (result.getStateCode() == 0) {
                            if (result.getData() == null) {
                                return;
                            }
                            if (result.getData().getCart() != null) {
                                if (result.getData().getCart().getItems() != null && result.getData().getCart().getItems().size() > 0) {
                                    // One item shows the large single-goods panel: a 4 dp rounded
                                    // image, the name, the market price and a count such as "x2".
                                    // More than one item switches to the thumbnail strip, the item
                                    // count and the tappable goods list.
                                    if (result.getData().getCart().getItems().size() == 1) {
                                        goods_list.setVisibility(View.GONE);
                                        goods_info.setVisibility(View.VISIBLE);
                                        if (result.getData().getCart().getItems().get(0) != null) {
                                            Glide.with(NewPreConfirmOrderActivity.this).load(result.getData().getCart().getItems().get(0).getPic()).transform(new CenterCrop(NewPreConfirmOrderActivity.this), new GlideRoundTransformation(NewPreConfirmOrderActivity.this, DisplayUtil.dip2px(NewPreConfirmOrderActivity.this, 4))).into(order_confirm_goods_img);
                                            names.setText(result.getData().getCart().getItems().get(0).getProductName() + "");
                                            info_price.setText(result.getData().getCart().getItems().get(0).getMarketPrice() + "");
                                            pro_nums.setText("x" + result.getData().getCart().getItems().get(0).getNumber());
                                        }
                                    } else {
                                        goods_list.setVisibility(View.VISIBLE);
                                        goods_info.setVisibility(View.GONE);
                                        nums.setText("共" + result.getData().getCart().getItems().size() + "件       ");
                                        // Clearing first stops repeated getInfo replies from
                                        // stacking a second set of thumbnails in the strip.
                                        ll_order_goods_layouts.removeAllViews();
                                        for (OtherItemsBean temp : result.getData().getCart().getItems()) {
                                            View view = LayoutInflater.from(mContext).inflate(R.layout.new_order_confirm_goods_item_layout, null);
                                            LoadImageUtil.getInstance().loadImage((ImageView) view.findViewById(R.id.order_confirm_goods_img),
                                                    temp.getPic());
                                            ll_order_goods_layouts.addView(view);
                                        }
                                    }
                                    // 自提时按首个商品的活动id获取门店和自提时间
                                    if (result.getData().getCart().getItems().get(0)!= null) {
                                        if (result.getData().getCart().getItems().get(0).getActivity() != null) {
                                            if (result.getData().getCart().getItems().get(0).getActivity().getId() != null) {
                                                // Only pick-up orders need store and date data.
                                                // getTime is requested again after every matching
                                                // getInfo reply, so datas and the date range follow
                                                // the latest first item's activity.
                                                if (type == 1) {
                                                    getTime(result.getData().getCart().getItems().get(0).getActivity().getId());
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            // The switch follows isUse, which only the switch changes. toggleToOn
                            // checks canUsePoint, so a user with no usable points gets a toast and
                            // isUse stays false.
                            sw_integral_convert.setOpened(isUse && result.getData().getPoint().getCanUsePoint());
                            // The listener is replaced on every reply so that it reads the newest
                            // result. Turning on with usable points, and turning off, both call
                            // getInfo again; the no-points branch only resets isUse and hides the
                            // row.
                            sw_integral_convert.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                                @Override
                                public void toggleToOn(SwitchView view) {


                                    if (result.getData().getPoint().getCanUsePoint()) {
                                        rl_integral_direction_container.setVisibility(View.VISIBLE);
                                        tv_convert_amount.setText("可用" + result.getData().getPoint().getPayPointValue() + "积分抵扣¥" + result.getData().getPoint().getPayValue());
                                        tv_integral_amount.setText("剩余积分:" + result.getData().getPoint().getPointBalance());
                                        isUse = true;
                                        getInfo();

                                    } else {
                                        ToastUtil.showToast("暂无积分可使用");
                                        rl_integral_direction_container.setVisibility(View.GONE);
                                        isUse = false;

                                    }


                                }

                                @Override
                                public void toggleToOff(SwitchView view) {
                                    isUse = false;
                                    rl_integral_direction_container.setVisibility(View.GONE);
                                    getInfo();
                                }
                            });

                            // This block shows or hides the points offer from the reply whatever
                            // the switch state, so the offer text is visible even while isUse is
                            // false.
                            if (result.getData().getPoint().getCanUsePoint()) {
                                rl_integral_direction_container.setVisibility(View.VISIBLE);
                                tv_convert_amount.setText("可用" + result.getData().getPoint().getPayPointValue() + "积分抵扣¥" + result.getData().getPoint().getPayValue());
                                tv_integral_amount.setText("剩余积分:" + result.getData().getPoint().getPointBalance());

                            } else {
                                rl_integral_direction_container.setVisibility(View.GONE);


                            }

                            // The payable freight appears in two labels, here and in
                            // confirm_order_yh; the payable amount likewise appears in two labels.
                            tv_delivery_fee.setText("运费：¥ " + result.getData().getAmount().getPayableFreight());


                            tv_price_amount.setText(result.getData().getAmount().getPayableAmount() + "");
                            confirm_order_amount.setText(result.getData().getAmount().getPayableAmount() + "");
                            confirm_order_yh.setText(result.getData().getAmount().getPayableFreight() + "");

                            // Example: a payable amount of 58.5 is stored as 58.5f, and that is
                            // the figure the pay popup later receives.
                            payAmount = (float) result.getData().getAmount().getPayableAmount();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailed(String msg) {
                // On failure only the dialog is closed; the screen keeps what the previous reply
                // drew.
                dismissProgressDialog();
            }
        });

    }

    /**
     * Loads pick-up stores and the send start and end times for an activity id. On stateCode 0 it
     * keeps the data for the store dialog and converts both times to longs for the date dialog.
     * Any other reply leaves the previous values, and onEnd dismisses the progress dialog in every
     * case.
     */
    private void getTime(String activityId) {
        ServiceManger.getInstance().getStoreAndTime(activityId, new BaseRequestCallback<TimeAndStoreResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(TimeAndStoreResponse response) {
                if (response != null && response.getStateCode() == 0 && response.getData() != null) {


                    datas = response.getData();
                    deliveryBeginTime = DateUtil.convertTimeToLong(response.getData().getSendStartTime());
                    deliveryEndTime = DateUtil.convertTimeToLong(response.getData().getSendEndTime());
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
     * Maps a choice to the out-of-stock remark that creatOrder sends. 0 picks the
     * continue-and-refund wording: the fulfilment variant for PICK_UP, the delivery variant
     * otherwise. Any other value picks the phone-contact wording. goQhClick passes 1 when the
     * relevant flag is true and 0 when it is false.
     */
    private void setQhContent(int temp) {
        if (temp == 0) {
            if (activityType.equals("PICK_UP")) {
                qhContent = "其他商品继续履约（缺货商品退款）";
            } else {
                qhContent = "其他商品继续配送（缺货商品退款）";
            }

        } else {
            qhContent = "缺货时与我电话沟通";
        }
    }


    /**
     * Opens a full-screen popup from the bottom for choosing what happens to out-of-stock goods.
     * It copies the committed qhOK into the pending qh and marks the matching box, and the
     * check-box taps change only qh and the images. Tapping tx_cannel commits qh into qhOK,
     * qhContent and the row text. Tapping the contents background dismisses without committing, so
     * the next opening shows the old choice.
     */
    public void goQhClick() {
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.activity_qh, null);

        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        // Adjust-resize lets the popup shrink when the keyboard opens instead of being covered by
        // it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Example: after phone contact was committed, qhOK is true, so qh starts true, qhContent
        // is set to the phone wording and box 2 is marked.
        qh = qhOK;
        if (qhOK) {
            setQhContent(1);
            ((ImageView) buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.drawable.bth_lb);
        } else {
            setQhContent(0);
            ((ImageView) buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.drawable.bth_lb);
        }

        // The first option's label follows the same PICK_UP rule as setQhContent(0), so the popup
        // and the row text agree.
        if (activityType.equals("PICK_UP")) {
            ((TextView) buyNowView.findViewById(R.id.qh_title1)).setText("其他商品继续履约（缺货商品退款）");
        }else{
            ((TextView) buyNowView.findViewById(R.id.qh_title1)).setText("其他商品继续配送（缺货商品退款）");

        }

        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending choice. qhOK and qhContent change only here, and qhContent
                // is what creatOrder sends as the out-of-stock remark.
                if (qh) {
                    qhOK = true;
                    setQhContent(1);
                } else {
                    qhOK = false;
                    setQhContent(0);
                }
                qhTxt.setText(qhContent + "");
                mPopupWindow.dismiss();
            }
        });

        buyNowView.findViewById(R.id.contents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        buyNowView.findViewById(R.id.qh_checkBox2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pending choice and the two check images change here; qhOK and qhContent
                // wait for the commit tap.
                qh = true;
                ((ImageView) buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.drawable.bth_lb);
                ((ImageView) buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.mipmap.image_y);
            }
        });

        buyNowView.findViewById(R.id.qh_checkBox1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qh = false;

                ((ImageView) buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.drawable.bth_lb);
                ((ImageView) buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.mipmap.image_y);
            }
        });
    }

    /**
     * Attaches every click handler on the screen. The handlers only read fields and start dialogs,
     * screens or requests, and onCreate calls this once after binding.
     */
    private void initListener() {
        qhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goQhClick();
            }
        });

        // The store dialog is offered only after getTime has filled datas; a tap before that does
        // nothing.
        ztmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas != null) {
                    DeliveryPreAddressBottomDialogFragment.showDialog(NewPreConfirmOrderActivity.this, datas, new DeliveryPreAddressBottomDialogFragment.OnEventListener() {
                        @Override
                        public void onConfirm(Map<String, String> values) {
                            String shopName = values.get("name");
                            // shopId is taken from the dialog's map before the check. getInfo
                            // reprices only when both the name and the id are non-empty.
                            shopId = values.get("id");
                            if (!TextUtils.isEmpty(shopName) && !TextUtils.isEmpty(shopId)) {
                                ztmd_content.setText(shopName);
                                getInfo();
                            } else {
                                ToastUtil.showToast("该市暂未有自提点，请重新选择");

                            }

                        }
                    });
                }
            }
        });
        ztsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date dialog needs both ends of the range. Before getTime has answered, both
                // are 0 and the tap does nothing.
                if (deliveryBeginTime != 0 && deliveryEndTime != 0) {
                    DeliveryDateBottomDialogFragment.showDialog(NewPreConfirmOrderActivity.this, deliveryBeginTime, deliveryEndTime, new DeliveryDateBottomDialogFragment.OnEventListener() {
                        @Override
                        public void onConfirm(String times, String deliveryTime) {
                            // For a chosen day string D, the window runs from D 00:00:00 to D
                            // 23:59:59, covering the whole day; deliveryTime is only the label
                            // shown.
                            preStartDeliveryTime = times + " 00:00:00";
                            preEndDeliveryTime = times + " 23:59:59";
                            ztsj_content.setText(deliveryTime);
                        }
                    });

                }


            }
        });

        // Copies each item of the last result into a Buyitems (picture, name, market price as
        // text, count) and passes the list as the goods extra. This row becomes visible only once
        // a getInfo reply with more than one item has arrived.
        goods_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //订单中的商品为选中的商品
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                Bundle bundle = new Bundle();
                List<Buyitems> temp = new ArrayList<>();
                for (int i = 0; i < result.getData().getCart().getItems().size(); i++) {
                    Buyitems tempGoods = new Buyitems();
                    tempGoods.setIcon(result.getData().getCart().getItems().get(i).getPic());
                    tempGoods.setProductName(result.getData().getCart().getItems().get(i).getProductName());
                    tempGoods.setUnitPrice(result.getData().getCart().getItems().get(i).getMarketPrice() + "");
                    tempGoods.setAmount(result.getData().getCart().getItems().get(i).getNumber());
                    temp.add(tempGoods);
                }
                // The cast holds because temp is an ArrayList, which is Serializable.
                bundle.putSerializable("goods", (Serializable) temp);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        tv_hint_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remarks screen receives the current remark and reason type 21. Its reply is
                // read in onActivityResult under REMARKS_LIST_REQUEST_CODE.
                Intent intent = new Intent(NewPreConfirmOrderActivity.this, NewRemarksActivity.class);
                intent.putExtra("content", reMrak);
                intent.putExtra("reasonType", 21);
                startActivityForResult(intent, REMARKS_LIST_REQUEST_CODE);
            }
        });


        confirm_order_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ButtonUtils drops taps that follow too closely, so a double tap does not start a
                // second order.
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }

                // Without a token from getToken, the tap is ignored and no message is shown.
                if(!TextUtils.isEmpty(token)){

                    if(type == 1){
                        // Pick-up needs a store id, a name and a mobile number that passes
                        // TelCheckUtil. On failure the toast names the first missing item, checked
                        // in the order name, mobile, store.
                        if(shopId != null && !TextUtils.isEmpty(pre_address_name.getText().toString().trim()) && !TextUtils.isEmpty(pre_address_mobile.getText().toString().trim()) && TelCheckUtil.isMobileNO(pre_address_mobile.getText().toString())) {
                            pickupMobile = pre_address_mobile.getText().toString().trim();
                            pickupUserName = pre_address_name.getText().toString().trim();
                            creatOrder();
                        }else{
                            if(TextUtils.isEmpty(pre_address_name.getText().toString().trim())){
                                ToastUtil.showToast("请填写姓名");
                            }else if(TextUtils.isEmpty(pre_address_mobile.getText().toString().trim()) || !TelCheckUtil.isMobileNO(pre_address_mobile.getText().toString())){
                                ToastUtil.showToast("请填写正确手机号");
                            }else if(shopId == null){
                                ToastUtil.showToast("请选择自提门店");
                            }
                        }
                    }else{
                        // Delivery needs an address with a user name. Otherwise the dialog opens
                        // the address screen with from_page confirm_order and no request code, and
                        // the onResume reload picks the address up again.
                        if(address != null && address.getUser_name() != null){
                            creatOrder();
                        }else{
                            new WhiteCustomDiaglog(NewPreConfirmOrderActivity.this, "请先填写地址信息", "取消", "确认").setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void OnConfimClick() {
                                    Intent intent = new Intent(NewPreConfirmOrderActivity.this, GoodsAddressActivity.class);
                                    intent.putExtra("from_page", "confirm_order");
                                    startActivity(intent);
                                }

                                @Override
                                public void onCanleClick() {

                                }
                            }).show();
                        }
                    }
                }
            }
        });
        confirmOrderIc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBillingDetails();// 展开或者隐藏收费明细
            }
        });
        car_addrress_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's result is not read in onActivityResult. Coming back resumes this
                // activity, and onResume reloads the token, address and prices.
                Intent intent2 = new Intent(NewPreConfirmOrderActivity.this, GoodsAddressActivity.class);
                intent2.putExtra("from_page", "pre_confirm_order");
                startActivityForResult(intent2, PRE_CHOOSE_ADDRESS_REQUEST_CODE);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        });
    }

    /**
     * 展开或者隐藏收费明细
     */
    private void showBillingDetails() {
        // Toggles the charge-detail panel and swaps the arrow image to match its new state.
        if (confirmOrderDkxxLayout.getVisibility() == View.VISIBLE) {
            confirmOrderDkxxLayout.setVisibility(View.GONE);
            confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
        } else {
            confirmOrderDkxxLayout.setVisibility(View.VISIBLE);
            confirmOrderIc3.setImageResource(R.drawable.confirm_order_hj_ic);
            // Amounts are read from the latest getInfo result each time the panel opens, and are
            // left as they are before the first reply arrives.
            if (result != null && result.getData() != null) {
                confirm_order_dkxx_hdyj_amount.setText("-¥"+result.getData().getAmount().getDiscountAmount());
                confirm_order_dkxx_yhq_amounts.setText("-¥"+result.getData().getAmount().getCouponDiscountAmount());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the remarks screen's reply with result code 100 is used. The returned text replaces
        // both reMrak and the hint line, and other request codes are not handled here.
        if (requestCode == REMARKS_LIST_REQUEST_CODE && resultCode == 100) {
            reMrak = data.getExtras().getString("remarks_data");
            tv_hint_direction.setText(reMrak);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including from the address picker, the remarks screen or the
        // pay flow, restarts the whole load chain, so the token, address and prices are fetched
        // again.
        getToken();
    }

    /**
     * Places the order. It sends the address fields, shop, coupons, isUse and token as getInfo
     * does, plus the out-of-stock remark, the free remark, the pick-up window and the pick-up
     * contact. On stateCode 0 the reply data becomes orderId, the string event_refresh_cart is
     * posted on the default EventBus, and a NewPayPopupWindow is shown for orderId and payAmount.
     * Other codes show the reply's message.
     */
    private void creatOrder() {

        showProgressDialog(getString(R.string.loading), null);

        NewOrderInfoRequest request = new NewOrderInfoRequest();
        AddressInfoRequest request1 = new AddressInfoRequest();
        request1.setAddress(address.getAddress());
        request1.setCityName(address.getCity_name());
        request1.setHouseNumber(address.getHouse_number());
        request1.setIsDefault(address.getIs_default() + "");
        request1.setPhone(address.getPhone());
        request1.setProvinceName(address.getProvince_name());
        request1.setRegionId(address.getRegion_id());
        request1.setRegionName(address.getRegion_name());
        request1.setUserLongitude(address.getUser_longitude());
        request1.setUserName(address.getUser_name());
        request.setAddressInfo(request1);

        request.setShopId(shopId);
        request.setOuterCoupons(yhList);
        request.setOuterFreightCoupons(yflist);
        request.setUsePoint(isUse);
        request.setToken(token);
        request.setOutStockRemark(qhContent);
        request.setRemark(reMrak);
        request.setPreStartDeliveryTime(preStartDeliveryTime);
        request.setPreEndDeliveryTime(preEndDeliveryTime);
        request.setPickupMobile(pickupMobile);
        request.setPickupUserName(pickupUserName);


        ServiceManger.getInstance().creatPreOrder(new Gson().toJson(request), new BaseRequestCallback<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String response) {

                // The dialog is closed before parsing, so it also closes when the reply fails to
                // parse; parse exceptions are only printed.
                dismissProgressDialog();

                if (response != null) {
                    try {
                        RequestResult result = new Gson().fromJson(response, RequestResult.class);
                        if (result.getStateCode() == 0) {
                            // The data is turned into text with toString and trimmed, so whatever
                            // type Gson produced becomes the id string.
                            orderId = result.getData().toString().trim();

                            // Posted before the pay popup opens, so subscribers to this string
                            // learn of the new order whether or not payment follows.
                            EventBus.getDefault().post("event_refresh_cart");
                            mNewPayPopupWindow =  new NewPayPopupWindow(NewPreConfirmOrderActivity.this, orderId, payAmount,true,true);
                            mNewPayPopupWindow.showPopupWindow();
                        } else {
                            ToastUtil.showToast(result.getMsg() + "");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Receives pay results on the main thread with priority 100 while this activity is registered
     * on the default EventBus. Cancel and failure both forward with code 1, and success forwards
     * with code 0, through PayResultUtils; any other value is only logged.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum resultEnum) {
        Log.d("event---->" + resultEnum);
        if (resultEnum ==  PayResultEnum.PAY_CANCEL||resultEnum== PayResultEnum.PAY_FAIL){
            PayResultUtils.getInstance().forword(this, 1);
        }else if (resultEnum == PayResultEnum.PAY_SUCCESS){
            PayResultUtils.getInstance().forword(this, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the pay popup here keeps its window from outliving the activity once an order
        // has been created.
        if (mNewPayPopupWindow!= null){
            mNewPayPopupWindow.dismiss();
        }
    }



}
