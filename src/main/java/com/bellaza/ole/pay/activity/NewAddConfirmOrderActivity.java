/*
 * Drives the order-confirmation screen, from loading an address through pricing, placing the order
 * and handling the payment result. It loads the user's saved addresses, takes the first one, and
 * posts a checkout request that combines it with the user's choices: packaging, points, coupons,
 * pick-up and delivery slot. The checkout response goes into a delegation RecyclerView and the
 * bottom price bar, and its token is kept for the next checkout and for order creation. The
 * adapter delegates call back into this activity, and the packaging, pick-up and points callbacks
 * change a field and then rerun getInfo so the server recomputes the totals. Submitting creates
 * the order and then either opens a pay popup or, when nothing is payable, goes straight to the
 * pay-state screen. Payment outcomes arrive through onActivityResult or through a PayResultEnum
 * event on the event bus.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.pay.adapter.NewCarOrderAdapterDelegate;
import com.bellaza.ole.pay.adapter.NewOrderAddressAdapterDelegate;
import com.bellaza.ole.pay.adapter.NewOrderTipAdapterDelegate;
import com.bellaza.ole.pay.adapter.NewOrderWarnAdapterDelegate;
import com.bellaza.ole.pay.fragment.DeliveryDateBottomDialogFragment;
import com.bellaza.ole.pay.fragment.DeliveryNewPickupTimeBottomDialogFragment;
import com.bellaza.ole.pay.model.CreatOrderBean;
import com.bellaza.ole.pay.model.DeliveryInfo;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.pay.model.OrderConfirmGoodsData;
import com.bellaza.ole.pay.model.OrderConfirmInfo;
import com.bellaza.ole.pay.model.OrderConfirmOCSData;
import com.bellaza.ole.pay.model.OrderInfoBean;
import com.bellaza.ole.pay.model.OrderSubmrtRequest;
import com.bellaza.ole.pay.model.OtherOrderInfoResponse;
import com.bellaza.ole.pay.model.SelfDeliveryInfo;
import com.bellaza.ole.pay.model.SelfDeliveryTimeData;
import com.bellaza.ole.pay.model.StoreMerchantData;
import com.bellaza.ole.pay.model.TimeDetailList;
import com.bellaza.ole.pay.model.TimeResponse;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.pay.unionpay.RSAUtil;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.NewSelectCouponActivity;
import com.bellaza.ole.personalcenter.model.SelectCouponInfo;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.Bigocs;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.ReturnData;
import com.bellaza.ole.supermarket.model.NewAddOrderInfoRequest;
import com.bellaza.ole.supermarket.model.NewAddressInfoRequest;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.ButtonUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the four adapter delegates is built with this activity as its callback, so every
 * OrderConfirmCallBack method below is reached from a tap inside a list row; positions passed in
 * are adapter positions, which is why most handlers subtract getHeaderCount before indexing the
 * data list.
 */
public class NewAddConfirmOrderActivity extends BaseActivity implements NewCarOrderAdapterDelegate.OrderConfirmCallBack {

    @BindView(R.id.order_line)
    View line;
    @BindView(R.id.confirm_order_yf)
    TextView confirmOrderYf;
    @BindView(R.id.confirm_order_yh)
    TextView confirmOrderYh;
    @BindView(R.id.confirm_order_amount)
    TextView confirmOrderAmount;
    @BindView(R.id.confirm_order_submit_btn)
    TextView confirmOrderSubmitBtn;
    @BindView(R.id.confirm_order_ic3)
    ImageView confirmOrderIc3;
    @BindView(R.id.confirm_order_hj_layout)
    RelativeLayout confirmOrderHjLayout;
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
    @BindView(R.id.confirm_order_dkxx_lpkzf_amount)
    TextView confirmOrderDkxxLpkzfAmount;
    @BindView(R.id.confirm_order_dkxx_lpkzf_layout)
    RelativeLayout confirmOrderDkxxLpkzfLayout;
    @BindView(R.id.confirm_order_dkxx_yf_amount)
    TextView confirmOrderDkxxYfAmount;
    @BindView(R.id.confirm_order_dkxx_yf_layout)
    RelativeLayout confirmOrderDkxxYfLayout;
    @BindView(R.id.confirm_order_dkxx_layout)
    RelativeLayout confirmOrderDkxxLayout;
    @BindView(R.id.confirm_order_bottom_layout)
    LinearLayout confirmOrderBottomLayout;
    @BindView(R.id.point_units_amount)
    TextView point_units_amount;
    @BindView(R.id.point_units)
    TextView point_units;
    @BindView(R.id.point_units_add)
    TextView point_units_add;
    @BindView(R.id.tv_delivery_phone)
    EditText phone;
    @BindView(R.id.tv_delivery_user)
    EditText user;
    @BindView(R.id.rl_delivery_phones_container)
    RelativeLayout confirmOrderPhoneLayout;
    @BindView(R.id.rl_delivery_users_container)
    RelativeLayout confirmOrderUserLayout;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.text_hint)
    TextView textHint;

    /**
     * After each successful checkout, dataItems holds exactly one NewOrderData; mHeadItems holds
     * the address object at index 0, which updateAddress replaces in place rather than appending.
     */
    private List<Object> dataItems,mHeadItems;
    private Map<String, OrderConfirmOCSData> confirmOCSDataCacheMap;
    private Map<String, Bigocs> confirmOCSDataCacheMaps;
    private double totleIntergrePay;
    private double deliveryAmount;
    private double discountAmount,discountCouponAmount;
    /**
     * Address last used for checkout; it stays null until processGetAddress finds one, and every
     * getInfo call made from a row callback passes this same object back in.
     */
    private NewAddressData address;
    private float totalJE = 0;
    /**
     * Rebuilt from scratch on every getInfo call; the coupon screen receives the latest copy as
     * its "request" extra so it can reprice against the same checkout input.
     */
    private NewAddOrderInfoRequest bean;
    /**
     * Packaging-bag flag sent as select_package_status; when the server reports a nonzero package
     * amount, submitNewOrderManage refuses to submit unless this is true.
     */
    private boolean isBz  = false;
    private OrderConfirmInfo orderConfirmInfo;
    private ArrayList<OrderConfirmAllCardsData> dataList;
    private View buyNowView;
    private PopupWindow mPopupWindow;
    private ReturnData infoMessage;
    private ArrayList discountCouponLists = new ArrayList();//跳转需要的缓存优惠券
    private ArrayList usecountCouponLists = new ArrayList();//使用优惠券缓存数据
    /**
     * Request codes used to route onActivityResult; only the address, remarks, coupon and payment
     * codes carry behaviour there.
     */
    private int CHOOSE_ADDRESS_REQUEST_CODE = 123;//返回地址的请求码
    private int CHOOSE_DISCOUNT_COUPON_REQUEST_CODE = 124;//返回优惠券的请求码
    private int CHOOSE_GIFT_CARD_REQUEST_CODE = 125;//返回礼品卡的请求码
    private int REMARKS_LIST_REQUEST_CODE = 126;//返回备注的请求码
    private int CHOOSE_YFSCOUNT_COUPON_REQUEST_CODE = 127;//返回运费券的请求码
    private int GO_UNION_PAY_REQUEST_CODE = 10;
    /**
     * 0 means goods coupons and any other value means freight coupons; set in goCouponClick and
     * read back in onActivityResult to decide which coupon list the returned selection replaces.
     */
    private int mCouponType;

    private Map<String, OrderConfirmAllCardsData> discountCouponChooseData = null;//存储所有商家使用的优惠券

    /**
     * Checkout inputs read from the launching intent in initData; the optional ones are only
     * copied into the request when non-empty or, for number, when above zero.
     */
    private String checkoutId;
    private String shopCode;//店铺编码
    private String delivery_type;//配送方式
    private String goods_id;//商品ID
    private int number;//商品数量
    private DelegationAdapter mAdapter;
    /**
     * Latest checkout payload; the bottom bar, billing details, submit checks and order creation
     * all read their amounts from here.
     */
    private NewOrderResponse.NewOrderData datas;
    /**
     * Kept in a field so onDestroy can dismiss the pay popup if the screen closes while it is
     * showing.
     */
    private NewPayPopupWindow mNewPayPopupWindow;
    private List<String> nonsupportList = new ArrayList<>();
    private TimeDetailList beans;
    private int remarkId = 0;
    private int ryhqId = 0;
    private float totalYf = 0;
    private float jf = 0;
    /**
     * Formats float totals to two decimals, e.g. 45.5 becomes "45.50".
     */
    NumberFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Delivery mode chosen in the row: 0 after jsdonclick (deliver now), 1 after ztOnclick (pick
     * up); getTime reads it to pick the label text.
     */
    private int type = 0;
    private Boolean isUserPoint = false;
    /**
     * Checkout token echoed back to the server; getInfo overwrites it from each response and the
     * coupon screen can hand back a replacement.
     */
    private String token = "";
    /**
     * Pick-up switch, seeded from the "isPickUp" intent extra and changed by the pickUp callback;
     * it is sent with both checkout and order creation.
     */
    private Boolean isPickUp = false;

    private OtherOrderInfoResponse result;

    /**
     * Coupon numbers currently applied; getInfo sends both lists and onActivityResult rebuilds
     * only the list that matches mCouponType.
     */
    private  List<String> freight_coupons = new ArrayList<>();
    private  List<String> goods_coupons = new ArrayList<>();
    /**
     * pre_ times hold the default slot (first date, first window) from checkout, select_ times
     * hold the user's pick; submitNewOrder prefers select_ and falls back to pre_.
     */
    private String pre_delivery_end_time = "";
    private String pre_delivery_start_time = "";
    private String select_end_time = "";
    private String select_start_time = "";

    /**
     * Two-level slot data for the time picker: one ShowTimeList per date and, at the same index in
     * timeDetailLis, that date's list of windows.
     */
    private List<TimeResponse.ShowTimeList> showTimeList;
    private TimeResponse.ShowTimeList mShowTimeList;
    private List<String> titleLists;
    private List<List<TimeDetailList>> timeDetailLis;
    private List<TimeDetailList> secondList;
    /**
     * Slot text and picker index chosen by the user; getInfo copies them into each new response so
     * a reprice does not lose the displayed choice.
     */
    private String times;
    private String str;
    private int selectposition;
    private float payAmount;
    private float yhq;
    private float yf;
    private float yfs;
    /**
     * Payable amount as a float, refreshed by updateNewBottoms and passed to the pay popup after
     * the order is created.
     */
    private float je = 0;
    private TimeResponse.Data timeResponse = new TimeResponse.Data();
    /**
     * Default-packaging choice; after a successful order it is saved to the cache as "true" or
     * "false" and read back by processGetAddress next time.
     */
    private boolean isDefaultBz = false;
    /**
     * Submission gate: true only when the last checkout reported no missing points.
     */
    private boolean isPoint = false;
    /**
     * When true, getInfo marks the checkout request with point_tag.
     */
    private boolean goodsType = false;
    private String from_tag;
    /**
     * qh is the draft choice inside the out-of-stock popup; qhOK is the committed choice that
     * getInfo and order creation rely on.
     */
    private boolean qh = false;
    private boolean qhOK = false;
    private long enterTime;
    private TimeResponse mTimeResponse = new TimeResponse();
    /**
     * Out-of-stock handling text sent as out_stock_remark; setQhContent keeps it in step with qhOK
     * and the pick-up mode.
     */
    private String qhContent = "其他商品继续配送（缺货商品退款）";
    private boolean isFirst = false;
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches rvContainer and before any network callback
        // writes to the bound TextViews.
        ButterKnife.bind(this);

        // initVariables runs first so enterTime covers the whole visit; initData runs last because
        // it starts the address request whose callbacks expect the adapter to exist.
        initVariables();
        initTitleViews();
        initBackButton();
        initView();
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_confirm_order_layout;
    }

    private void initVariables() {
        // Start of the stay on this screen; onDestroy reports the elapsed seconds.
        enterTime = System.currentTimeMillis();
        from_tag = getIntent().getStringExtra("from_tag");
    }

    /**
     * Sets up the list and reads the optional intent flags that shape checkout.
     */
    private void initView() {
        setBarTitle(R.string.confirm_order_title);
        rvContainer.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContainer.setLayoutManager(mLayoutManager);
        // The untagged delegates handle order and address items by type, while the "tip" and
        // "warn" delegates are matched by tag; onTipCancelClick relies on the "tip" tag.
        mAdapter = new DelegationAdapter();
        mAdapter.addDelegate(new NewCarOrderAdapterDelegate(mContext, this));//内容
        mAdapter.addDelegate(new NewOrderAddressAdapterDelegate(mContext, this));//地址
        mAdapter.addDelegate(new NewOrderTipAdapterDelegate(mContext, this), "tip");//提示
        mAdapter.addDelegate(new NewOrderWarnAdapterDelegate(mContext, this), "warn");//警告
        rvContainer.setAdapter(mAdapter);
        dataItems = new ArrayList<>();
        mHeadItems = new ArrayList<>();
        // The adapter keeps these same list objects, so later clear/add calls on them are followed
        // by set calls or notifications to refresh the view.
        mAdapter.setDataItems(dataItems);
        mAdapter.setHeaderItems(mHeadItems);
        // hasExtra guards keep the field defaults when the launcher does not pass these flags.
        if (getIntent().hasExtra("goodsType")) {
            goodsType = getIntent().getBooleanExtra("goodsType", false);
        }
        if (getIntent().hasExtra("isPickUp")) {
            isPickUp = getIntent().getBooleanExtra("isPickUp", false);
        }
    }

    /**
     * Entry point of the data flow: fetch addresses, then start checkout with the chosen one.
     */
    private void processGetAddress() {

        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NewAddressResponse dta) {
                // Success needs state code 200; the first address returned is used, and with no
                // address the add-address screen opens.
                if (dta != null && 200 ==dta.getState_code() && dta.getData()!= null) {
                    List<NewAddressData> result = dta.getData().getAddresses();
                    Log.i("获取地址:" + new Gson().toJson(dta));
                    if(result != null && result.size()> 0){
                        // Only the first returned address is used for the initial checkout; the
                        // user can switch later through onAddressClick.
                        address = result.get(0);
                        updateAddress(address);

                        // Restores the packaging choice saved after the previous successful order;
                        // any cached value other than "true" leaves isBz at its current value.
                        if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchIsSelect()) && OleCacheUtils.fetchIsSelect().equals("true")){
                            isBz = true;
                        }

                        getInfo(address);
                    }else{
                        // Without a saved address no checkout is started; the user is sent to the
                        // address editor in add mode instead.
                        Intent in = new Intent(NewAddConfirmOrderActivity.this, EditGoodsAddressActivity.class);
                        in.putExtra("add", true);
                        startActivityWithAnim(in);
                    }


                } else {
                    ToastUtil.showToast(dta.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Builds the create-order request from pick-up mode, delivery window, remark, out-of-stock
     * choice and the token from the last checkout; goods and amounts are not sent here.
     */
    private void submitNewOrder() {
        CreatOrderBean comfirm = new CreatOrderBean();
        comfirm.setPickup_status(isPickUp);

        // Example: after a pick in showStoreTime, select_end_time holds "18:00:00" and wins;
        // without a pick the default first-slot end time from checkout is used; with neither, the
        // field is left unset.
        if(!StringUtils.isNullOrEmpty(select_end_time)){
            comfirm.setPre_delivery_end_time(select_end_time);
        }else if(!StringUtils.isNullOrEmpty(pre_delivery_end_time)){
            comfirm.setPre_delivery_end_time(pre_delivery_end_time);
        }

        if(!StringUtils.isNullOrEmpty(select_start_time)){
            comfirm.setPre_delivery_start_time(select_start_time);
        }else if(!StringUtils.isNullOrEmpty(pre_delivery_start_time)){
            comfirm.setPre_delivery_start_time(pre_delivery_start_time);
        }


        // remarks comes from RemarksActivity through onActivityResult and is empty until the user
        // edits it.
        comfirm.setRemark(remarks);
        comfirm.setOut_stock_remark(qhContent);
        comfirm.setToken(token);

        ServiceManger.getInstance().newCreatOrder(new Gson().toJson(comfirm), new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onSuccess(String dta) {
                mDialog.dissmissDialog();
                if (dta != null) {

                    try {
                        // The response arrives as a raw string and is parsed here, so malformed
                        // JSON lands in the catch below and shows a generic server-error toast.
                        OrderInfoBean mOrderInfoBean = (OrderInfoBean) new Gson().fromJson(dta, OrderInfoBean.class);
                        if (200 == mOrderInfoBean.getState_code()) {
                            // A payable amount that formats to "0.00" needs no payment, so the
                            // screen jumps straight to the success state and closes.
                            if (Arith.convert(datas.getAmount_dto().getPayable_amount()).equals("0.00")){
                                startActivity(new Intent(NewAddConfirmOrderActivity.this, PayStateActivity.class).putExtra("state", 0));
                                finish();
                            }else{

                                try {
                                    // The pay popup gets the new order id and the float payable
                                    // amount je; any failure building or showing it is swallowed
                                    // and the screen stays open.
                                    mNewPayPopupWindow = new NewPayPopupWindow(NewAddConfirmOrderActivity.this, mOrderInfoBean.getData().getId(), je, true, false);
                                    mNewPayPopupWindow.showPopupWindow();
                                }catch (Exception e){

                                }

                                // Persisting the default-packaging choice only after an order
                                // succeeds means an abandoned order does not change the saved
                                // default.
                                if (isDefaultBz) {
                                    OleCacheUtils.saveIsSelect("true");
                                } else {
                                    OleCacheUtils.saveIsSelect("false");
                                }
                            }
                        } else {
                            // Non-200 replies are parsed again just to show the server's message.
                            ToastUtil.showToast("" + ((OrderInfoBean) (new Gson().fromJson(dta, OrderInfoBean.class))).getMessage());
                        }
                    }catch (Exception e){
                        ToastUtil.showToast("服务器异常");
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });


    }

    /**
     * Re-runs checkout; every option the user changed lives in fields, so this method rebuilds the
     * whole request from them rather than patching the last one.
     */
    private void getInfo(NewAddressData obj) {
        bean = new NewAddOrderInfoRequest();
        NewAddressInfoRequest info = new NewAddressInfoRequest();
        info.setAddress(obj.getAddress());
        info.setCity_name(obj.getCity_name());

        info.setHouse_number(obj.getHouse_number());
        // is_default is sent as text, so an int 1 becomes "1".
        info.setIs_default(obj.getIs_default() + "");
        info.setPhone(obj.getPhone());
        info.setProvince_name(obj.getProvince_name());

        info.setRegion_id(obj.getRegion_id());
        info.setRegion_name(obj.getRegion_name());
        info.setUser_longitude(obj.getUser_longitude());

        // Location name falls back from location_name to locationName, then to an empty string, so
        // the request never carries null here.
        if (!StringUtils.isNullOrEmpty(obj.getLocation_name())) {
            info.setLocation_name(obj.getLocation_name());
        } else if (!StringUtils.isNullOrEmpty(obj.getLocationName())){
            info.setLocation_name(obj.getLocationName());
        } else{
            info.setLocation_name("");
        }

        info.setUser_name(obj.getUser_name());

        bean.setAddress_info(info);
        bean.setCheckout_id(checkoutId);
        // These flags and lists mirror the current UI choices; changing any of them and calling
        // getInfo is how the totals are refreshed.
        bean.setUse_point(isUserPoint);
        bean.setSelect_package_status(isBz);//包装状态传送给后台
        bean.setFreight_coupons(freight_coupons);
        bean.setGoods_coupons(goods_coupons);
        bean.setPickup_status(isPickUp);
        bean.setToken(token);

        if(goodsType){
            bean.setPoint_tag(true);
        }

        // Optional launch extras are copied only when present, so a cart checkout and a
        // single-item buy share this code path.
        if (!StringUtils.isNullOrEmpty(shopCode)) {
            bean.setShop_code(shopCode);
        }
        if (!StringUtils.isNullOrEmpty(delivery_type)) {
            bean.setDelivery_type(delivery_type);
        }

        if (!StringUtils.isNullOrEmpty(goods_id)) {
            bean.setGoods_id(goods_id);
        }

        if (number > 0) {
            bean.setNumber(number);
        }

        ServiceManger.getInstance().orderCheckOut(new Gson().toJson(bean), new BaseRequestCallback<NewOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // The progress dialog opened here is closed in both onSuccess and onFailed.
                showProgressDialog(getString(R.string.loading), null);
            }

            @Override
            public void onSuccess(NewOrderResponse dta) {
                dismissProgressDialog();
                if (dta != null) {
                    Log.i("订单详情：" + new Gson().toJson(dta));
                    try {
                        if (200 == dta.getState_code()) {
                            if (dta.getData() != null) {
                                if (dta.getData().getCart_info() != null) {
                                    // The response replaces datas only when cart_info is present;
                                    // otherwise the previous order stays on screen.
                                    datas = dta.getData();

                                    //配送限制时间
                                    if(datas.getDelivery_limit_list() != null && datas.getDelivery_limit_list().size() > 0){
                                        // 第一层listview的数据
                                        showTimeList = new ArrayList<TimeResponse.ShowTimeList>();
                                        // 第二层listview的数据
                                        timeDetailLis = new ArrayList<List<TimeDetailList>>();
                                        for (int i = 0;i < datas.getDelivery_limit_list().size();i++) {
                                            // 第二层listview的单个数据
                                            secondList = new ArrayList<TimeDetailList>();
                                            mShowTimeList = new TimeResponse.ShowTimeList();
                                            mShowTimeList.setTime(datas.getDelivery_limit_list().get(i).getDate());
                                            mShowTimeList.setShowTime(datas.getDelivery_limit_list().get(i).getExhibition());
                                            showTimeList.add(mShowTimeList);
                                            for (int j = 0; j < datas.getDelivery_limit_list().get(i).getLimit_list().size(); j++) {
                                                beans = new TimeDetailList();
                                                // Window label joins start and end, e.g. start
                                                // "09:00" and end "10:00" give "09:00-10:00".
                                                beans.setTime(datas.getDelivery_limit_list().get(i).getLimit_list().get(j).getStart() + "-" + datas.getDelivery_limit_list().get(i).getLimit_list().get(j).getEnd());
                                                beans.setBegin(datas.getDelivery_limit_list().get(i).getLimit_list().get(j).getStart());
                                                beans.setEnd(datas.getDelivery_limit_list().get(i).getLimit_list().get(j).getEnd());
                                                beans.setLimit_number(datas.getDelivery_limit_list().get(i).getLimit_list().get(j).getNumber());
                                                secondList.add(beans);
                                            }
                                            timeDetailLis.add(secondList);
                                            timeResponse.setShowTimeList(showTimeList);
                                        }
                                        timeResponse.setTimeDetailList(timeDetailLis);
                                        mTimeResponse.setRETURN_DATA(timeResponse);
                                        // Default window is the first date's first slot with
                                        // seconds appended, e.g. end "10:00" becomes that date
                                        // followed by " 10:00:00".
                                        pre_delivery_end_time = datas.getDelivery_limit_list().get(0).getDate()  + " " + datas.getDelivery_limit_list().get(0).getLimit_list().get(0).getEnd() + ":00";
                                        pre_delivery_start_time = datas.getDelivery_limit_list().get(0).getDate()  + " " + datas.getDelivery_limit_list().get(0).getLimit_list().get(0).getStart() + ":00";
                                    }

                                    // Missing points grey out the submit button and set isPoint
                                    // false, which makes submitNewOrderManage return without
                                    // action; the hint shows how many points are short.
                                    if(datas.getPoint_dto().getInsufficient_point() > 0){
                                        textHint.setVisibility(View.VISIBLE);
                                        isPoint = false;
                                        textHint.setText("提示: 还差"+datas.getPoint_dto().getInsufficient_point()+"积分");
                                        confirmOrderSubmitBtn.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
                                    }else{
                                        textHint.setVisibility(View.GONE);
                                        isPoint = true;
                                        confirmOrderSubmitBtn.setBackgroundResource(R.drawable.bg_910_shape);
                                    }


                                    // Reapplies the user's slot text and index to the fresh
                                    // payload so the row keeps showing the earlier pick.
                                    datas.setTimes(times);
                                    datas.setSelectPosition(selectposition);

                                    // Points can be offered only when the server reports a
                                    // positive pay_point.
                                    if(datas.getPoint_dto().getPay_point() > 0){
                                        datas.setCanUsePoint(true);
                                    }else{
                                        datas.setCanUsePoint(false);
                                    }

                                    datas.setUserPoint(isUserPoint);
                                    // The new token must replace the old one before the next
                                    // checkout or order creation.
                                    token = datas.getToken();

                                    if (dataItems == null){
                                        dataItems = new ArrayList<>();
                                    }

                                    datas.setPickop(isPickUp);

                                    // Reapplies the committed out-of-stock choice to the fresh
                                    // payload and refreshes qhContent, which also depends on the
                                    // possibly changed pick-up mode.
                                    if(qhOK){
                                        setQhContent(1);
                                        datas.setQh(1);
                                    }else{
                                        setQhContent(0);
                                        datas.setQh(0);
                                    }

                                    // The list is cleared first so it holds only this one order
                                    // object.
                                    dataItems.clear();
                                    dataItems.add(datas);

                                    mAdapter.setDataItems(dataItems);
                                    updateNewBottoms();
                                }
                            }
                        }else{
                            ToastUtil.showToast(dta.getMessage());
                        }
                    }catch (Exception e){
                        ToastUtil.showToast("服务器异常");
                        e.printStackTrace();

                    }

                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast("网络错误" + msg);
            }
        });


    }

    /**
     * Fills the bottom bar from datas: freight line, payable amount, and the points variant for
     * point-goods orders.
     */
    private void updateNewBottoms() {
        confirmOrderBottomLayout.setVisibility(View.VISIBLE);

        /*运费*/
        if (datas.getAmount_dto().getPayable_freight_fee().equals("0.00")){
            confirmOrderYf.setText("运费:¥0");
            confirmOrderDkxxYfAmount.setText("¥" + "0.00");
        }else{
            confirmOrderYf.setText("含运费¥" + datas.getAmount_dto().getPayable_freight_fee() +"元");
        }

        // je tracks the payable amount for the pay popup created after order submission.
        je = Float.valueOf(datas.getAmount_dto().getPayable_amount()+"");


        // Point-goods orders show the points total and hide the billing-details arrow; the cash
        // part and the plus sign appear only when cash is also due.
        if (!StringUtils.isNullOrEmpty(datas.getOrder_type()) && datas.getOrder_type().equals("POINT_GOODS")){

            confirmOrderIc3.setVisibility(View.GONE);
            point_units_amount.setText(datas.getCart_info().getPoint_amount()+"");
            point_units_amount.setVisibility(View.VISIBLE);
            point_units.setVisibility(View.VISIBLE);

            if (Arith.convert(datas.getAmount_dto().getPayable_amount()).equals("0.00")) {
                point_units_add.setVisibility(View.GONE);
                confirmOrderAmount.setVisibility(View.GONE);
            }else{
                confirmOrderAmount.setVisibility(View.VISIBLE);
                point_units_add.setVisibility(View.VISIBLE);
                try {
                    // Styled price text is preferred; if building it throws, the plain formatted
                    // amount is shown instead.
                    confirmOrderAmount.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(datas.getAmount_dto().getPayable_amount()))));
                }catch (Exception e){
                    confirmOrderAmount.setText(Arith.convert(datas.getAmount_dto().getPayable_amount()));
                }
            }
        }else{
            confirmOrderIc3.setVisibility(View.VISIBLE);
            point_units_amount.setVisibility(View.INVISIBLE);
            point_units.setVisibility(View.INVISIBLE);
            point_units_add.setVisibility(View.INVISIBLE);

            point_units.setText("");
            point_units_add.setText("");

            /*应付金额*/
            try {
                confirmOrderAmount.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(datas.getAmount_dto().getPayable_amount()))));
            }catch (Exception e){
                confirmOrderAmount.setText(Arith.convert(datas.getAmount_dto().getPayable_amount()));
            }

        }

        confirmOrderYh.setVisibility(View.GONE);
    }

    /**
     * Reads the launch extras; number defaults to 0, which getInfo treats as not given.
     */
    private void initData() {
        Intent bundle = getIntent();
        checkoutId = bundle.getStringExtra("checkout_id");
        shopCode = bundle.getStringExtra("shop_code");
        delivery_type = bundle.getStringExtra("delivery_type");
        goods_id = bundle.getStringExtra("goods_id");
        number = bundle.getIntExtra("number",0);
        processGetAddress();
    }

    /**
     * The submit tap is debounced so a quick double tap does not submit twice.
     */
    @OnClick({R.id.confirm_order_hj_layout, R.id.confirm_order_dkxx_layout, R.id.confirm_order_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_hj_layout:
                showBillingDetails();
                break;
            case R.id.confirm_order_dkxx_layout:
                hideBillingDetails();
                break;
            case R.id.confirm_order_submit_btn:
                if (!ButtonUtils.isFastDoubleClick()) {
                    submitNewOrderManage();
                }
                break;
        }
    }

    /**
     * Toggles the billing-details panel; amounts are filled only when opening and only if the
     * payload has an amount_dto.
     */
    private void showBillingDetails() {
        if (confirmOrderDkxxLayout.getVisibility() == View.VISIBLE) {
            confirmOrderDkxxLayout.setVisibility(View.GONE);
            confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
        } else {
            confirmOrderDkxxLayout.setVisibility(View.VISIBLE);
            confirmOrderIc3.setImageResource(R.drawable.confirm_order_hj_ic);
            if(datas.getAmount_dto() != null){
                // Coupon, points, goods discount and freight-coupon amounts are shown as
                // deductions with a leading "-¥".
                confirmOrderDkxxYhqAmount.setText("-¥" + Arith.convert(datas.getAmount_dto().getGoods_coupon_amount()));
                confirmOrderDkxxJfdxAmount.setText("-¥" + Arith.convert(datas.getAmount_dto().getPoint_amount()) );
                confirmOrderDkxxHdyjAmount.setText("-¥" +Arith.convert(datas.getAmount_dto().getGoods_discount_amount()));
                confirmOrderDkxxYfAmount.setText("-¥" + Arith.convert(datas.getAmount_dto().getFreight_coupon_amount()));
            }
        }
    }

    private void hideBillingDetails() {
        confirmOrderDkxxLayout.setVisibility(View.GONE);
        confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
    }

    /**
     * Keeps the address as header item 0: an existing address header is removed first so repeated
     * calls do not stack headers, and a null argument becomes an empty object so the header row
     * still renders.
     */
    private void updateAddress(NewAddressData address) {

        if (address == null){
            address = new NewAddressData();
        }

        if(mHeadItems != null && mHeadItems.size() > 0){
            if(mHeadItems.get(0) instanceof NewAddressData){
                mHeadItems.remove(0);
            }
        }else{
            mHeadItems = new ArrayList<>();
        }

        mHeadItems.add(0, address);
        mAdapter.setHeaderItems(mHeadItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode:" + requestCode);
        Log.d("resultCode:" + resultCode);
        // Only result code 100 is acted on for the address request. After the header is updated,
        // checkout is re-run with the chosen address.
        if (requestCode == CHOOSE_ADDRESS_REQUEST_CODE && resultCode == 100) {
            // The address comes back as a Serializable extra; it is shown and then used to rerun
            // checkout.
            address = (NewAddressData) data.getSerializableExtra("address_data");
            updateAddress(address);
            getInfo(address);
        }else if (requestCode == REMARKS_LIST_REQUEST_CODE && resultCode == 100) {
            // Stores the remark both for order creation and on datas so the row can display it.
            String result =  data.getExtras().getString("remarks_data");
            remarks = result;
            datas.setLeaveMessage(result);
            mAdapter.notifyDataSetChanged();
        }else if (requestCode == CHOOSE_DISCOUNT_COUPON_REQUEST_CODE && resultCode == 30033) {

            ArrayList<SelectCouponInfo> result =  (ArrayList<SelectCouponInfo>)data.getSerializableExtra("result");
            token =  data.getStringExtra("token");

            if(mCouponType == 0){
                goods_coupons.clear();
            }else{
                freight_coupons.clear();
            }

            if(result != null && result.size() > 0){

                // Example: three coupons returned with two marked used yields exactly those two
                // coupon numbers in the list.
                for(int i = 0;i < result.size();i++){

                    if(result.get(i).isUsed()){

                        if(mCouponType == 0){
                            goods_coupons.add(result.get(i).getCoupon_no());
                        }else{
                            freight_coupons.add(result.get(i).getCoupon_no());
                        }
                    }
                }

            }
            getInfo(address);
        }else if (requestCode == CHOOSE_GIFT_CARD_REQUEST_CODE && resultCode == 100) {

        }else if (requestCode == GO_UNION_PAY_REQUEST_CODE ) {

            // A null result intent is ignored, leaving the screen as it was.
            if (data == null) {
                return;
            }

            //支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
            Bundle bundle = data.getExtras();
            // The payment control reports "success", "fail" or "cancel"; any other value falls
            // through without navigation.
            String pay_result = bundle.getString("pay_result");


            if (pay_result.equalsIgnoreCase("success")) {
                //对结果数据验签
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");


                    Log.v("银联支付回调数据：" + result);

                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");


                        // A reported success is accepted only when the signature over the "data"
                        // field verifies; otherwise the failure state is shown. A JSON parse error
                        // leaves the screen open without navigation.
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
                }
                else{
                    // A success report without result_data cannot be verified, so it is shown as a
                    // failure.
                    startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                    finish();
                }
            } else if (pay_result.equalsIgnoreCase("fail")) {
                Log.i("银联支付失败！！！");
                startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                finish();
            } else if (pay_result.equalsIgnoreCase("cancel")) {
                Log.i("银联用户取消了支付！！！");
                startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                finish();
            }
        }
    }

    @Override
    public void ztOnclick(int posiiton, float price) {

        // Adapter positions include headers, so the header count is removed before indexing the
        // data list.
        int index = posiiton - mAdapter.getHeaderCount();
        Bigocs mBigocs = (Bigocs) mAdapter.getDataItems().get(index);
        type = 1;

        if (totalYf - yf > 0){
            confirmOrderYf.setText("含运费"+ Arith.convert(totalYf - yf - infoMessage.getBigOcs().get(0).getTotalDeliveryFee()) + "元");
        }else{
            confirmOrderYf.setText("含运费0.00元");
        }

        float je = 0;

        // Sums each group's payable price, preferring the newer price when it is nonzero; e.g.
        // groups at 30 and 20 with price 5 display "45.00".
        for (int i = 0;i<infoMessage.getBigOcs().size();i++){
            if (infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice() != 0){
                je = je + infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice();
            }else{
                je = je + infoMessage.getBigOcs().get(i).getBigTotalPayPrice();
            }
        }

        // Marks the first package as pick-up with type 1, so getTime and submitToRequest treat it
        // as a self-delivery package.
        mBigocs.getPackages().get(0).setIsPickUp(type);
        mBigocs.getPackages().get(0).setLjsd("立即提货");
        confirmOrderAmount.setText(priceFormat.format(je - price));

    }

    //立即送达
    @Override
    public void jsdonclick(int posiiton) {

        // Switches the group back to delivery: type becomes 0 and the full summed price is shown
        // with no pick-up deduction.
        int index = posiiton - mAdapter.getHeaderCount();
        Bigocs mBigocs = (Bigocs) mAdapter.getDataItems().get(index);
        type = 0;

        if (totalYf - yf > 0){
            confirmOrderYf.setText("含运费"+ Arith.convert(totalYf - yf) + "元");
        }else{
            confirmOrderYf.setText("含运费0.00元");
        }

        float je = 0;

        for (int i = 0;i<infoMessage.getBigOcs().size();i++){
            if (infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice() != 0){
                je = je + infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice();
            }else{
                je = je + infoMessage.getBigOcs().get(i).getBigTotalPayPrice();
            }
        }

        mBigocs.getPackages().get(0).setLjsd("立即送达");
        // isPickUp 0 on the first package makes submitToRequest put it in the delivery list.
        mBigocs.getPackages().get(0).setIsPickUp(type);
        confirmOrderAmount.setText(priceFormat.format(je));
    }

    @Override
    public void bzonclick() {
        // Shows the packaging explanation in a full-screen focusable popup; the cancel view is its
        // only close action wired here.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.activity_bz, null);
        ((TextView) buyNowView.findViewById(R.id.title)).setText("包装袋说明");
        ((TextView) buyNowView.findViewById(R.id.contents)).setText("为响应国家禁塑政策，线上订单包装也需要使用可降解包装袋，感谢您与Olé一起为生态环保助力。");
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void bzCheck(boolean isCheck) {
        // Changing the bag choice changes package charges, so checkout is rerun to get new totals.
        isBz = isCheck;
        getInfo(address);
    }

    @Override
    public void dfbzCheck(boolean isCheck) {
        // The default-bag checkbox also sets the current bag choice; its value is saved only after
        // a successful order.
        isDefaultBz = isCheck;
        isBz = isCheck;
        getInfo(address);
    }

    @Override
    public void pickUp(boolean isCheck) {
        // Pick-up mode changes delivery data and the out-of-stock wording, so checkout is rerun.
        isPickUp = isCheck;
        isFirst = true;
        getInfo(address);
    }

    /**
     * 0 selects the continue-with-refund option, whose wording depends on pick-up mode; any other
     * value selects the phone-contact option.
     */
    private void setQhContent(int qh){
        if(qh == 0){
            if(isPickUp){
                qhContent = "其他商品继续履约（缺货商品退款）";
            }else{
                qhContent = "其他商品继续配送（缺货商品退款）";
            }
        }else{
            qhContent = "缺货时与我电话沟通";
        }
    }

    @Override
    public void goQhClick(int posiiton) {
        // Opens the out-of-stock choice popup; ticks change only the draft qh until the confirm
        // view is tapped.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.activity_qh, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The draft starts from the committed choice, and the matching checkbox is drawn as
        // selected.
        qh = qhOK;
        if(qhOK){
            setQhContent(1);
            datas.setQh(1);
            ((ImageView) buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.drawable.bth_lb);
        }else{
            setQhContent(0);
            datas.setQh(0);
            ((ImageView) buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.drawable.bth_lb);
        }

        // Option one's label follows the current mode, matching setQhContent.
        if(isPickUp){
            ((TextView) buyNowView.findViewById(R.id.qh_title1)).setText("其他商品继续履约（缺货商品退款）");
        }else{
            ((TextView) buyNowView.findViewById(R.id.qh_title1)).setText("其他商品继续配送（缺货商品退款）");
        }

        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qh starts from the committed choice when the popup opens, then follows taps.
                if (qh) {
                    qhOK = true;
                    datas.setQh(1);
                    setQhContent(1);
                }else{
                    qhOK = false;
                    datas.setQh(0);
                    setQhContent(0);
                }
                // Refreshes only the row that opened the popup.
                mAdapter.notifyItemChanged(posiiton);
                mPopupWindow.dismiss();
            }
        });

        // Tapping the contents area closes the popup without committing the draft.
        buyNowView.findViewById(R.id.contents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Each checkbox selects itself and clears the other, so the draft behaves like a radio
        // pair.
        buyNowView.findViewById(R.id.qh_checkBox2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public void goReamrksClick(int posiiton) {
        // remarkId stores the data index of the row, not the adapter position.
        remarkId = posiiton - mAdapter.getHeaderCount();
        Intent intent = new Intent(this,RemarksActivity.class);
        // The current remark is passed in so the remarks screen can prefill it.
        intent.putExtra("content",remarks);
        startActivityForResult(intent,REMARKS_LIST_REQUEST_CODE);
    }

    /**
     * Remark text sent with the order; it stays empty until RemarksActivity returns one.
     */
    private String remarks = "";

    @Override
    public void goCouponClick(int posiiton,String mText,int mCouponType) {
        // The coupon screen opens only when mText is "0"; mCouponType is stored before launching
        // so the result can be routed to the right list.
        ryhqId = posiiton - mAdapter.getHeaderCount();
        this.mCouponType = mCouponType;
        if (mText.equals("0")) {
            Intent intent = new Intent(this,NewSelectCouponActivity.class);
            if(mCouponType == 0){
                // Goods and freight variants differ only in the coupon list passed and the
                // isDeliver flag; both send the last checkout request.
                intent.putExtra("coupons", (Serializable) datas.getGoods_coupon());//传递对象
                intent.putExtra("request",bean);
                intent.putExtra("isDeliver",false);
            }else{
                intent.putExtra("coupons", (Serializable) datas.getFreight_coupon());//传递对象
                intent.putExtra("request",bean);
                intent.putExtra("isDeliver",true);
            }

            startActivityForResult(intent, CHOOSE_DISCOUNT_COUPON_REQUEST_CODE);
        }
    }

    @Override
    public void onIntegralConvert(int position, boolean isConvert) {
        // Toggling points use changes the payable amount, so checkout is rerun with the new flag.
        isUserPoint = isConvert;
        getInfo(address);
    }

    @Override
    public void onMessageChange(int position, String message) {
        // These three handlers cast the row to OrderConfirmOCSData; only the message change also
        // refreshes the row.
        int index = position - mAdapter.getHeaderCount();
        ((OrderConfirmOCSData)mAdapter.getDataItems().get(index)).setLeaveMessage(message);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onInvoiceTitleChange(int position, String invoiceTitle) {
        int index = position - mAdapter.getHeaderCount();
        ((OrderConfirmOCSData)mAdapter.getDataItems().get(index)).setInvoiceTitle(invoiceTitle);
    }

    @Override
    public void onDeliveryMobileChange(int position, String deliveryMobile) {
        int index = position - mAdapter.getHeaderCount();
        ((OrderConfirmOCSData)mAdapter.getDataItems().get(index)).setDeliveryMobile(deliveryMobile);
    }

    @Override
    public void showStoreSelect(int position) {
        // The progress dialog opened here is closed in onEnd, which runs whatever the reply.
        showProgressDialog("", null);
        int index = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData data = (OrderConfirmOCSData) mAdapter.getDataItems().get(index);
        String cartId = data.getCartId();
        // The lookup uses the first buy item's product id only.
        String productId = data.getBuyItems().get(0).getProductId();

        Map<String, Object> param = new HashMap<>(1);
        param.put("productId", productId);
        ServiceManger.getInstance().getAllDeliveryStore(param, new BaseRequestCallback<StoreMerchantData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(StoreMerchantData data) {
                if (data.getRETURN_CODE().equals("S0A00000")) {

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
     * Fills the first package's delivery date and time with the first date and that date's first
     * window from the reply, and sets the label from type.
     */
    public  void  getTime(){

        Bigocs mLocalBigOcs =  infoMessage.getBigOcs().get(0);
        String cartId = mLocalBigOcs.getBigOrderType();
        String merchantId = infoMessage.getBigOcs().get(0).getPackages().get(0).getMerchantId();

        Map<String, Object> param = new HashMap<>();
        param.put("merchantId", merchantId);
        param.put("productId", mLocalBigOcs.getPackages().get(0).getBuyItems().get(0).getProductId());
        ServiceManger.getInstance().getAllDate(param, new BaseRequestCallback<TimeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(TimeResponse data) {
                if (data.getRETURN_CODE().equals("S0A00000")) {

                    Bigocs cacheData = confirmOCSDataCacheMaps.get(cartId);

                    cacheData.getPackages().get(0).setDeliveryDate(data.getRETURN_DATA().getShowTimeList().get(0).getTime());
                    cacheData.getPackages().get(0).setDeliveryTime(data.getRETURN_DATA().getTimeDetailList().get(0).get(0).getTime());

                    if (type == 1){
                        cacheData.getPackages().get(0).setLjsd("立即提货");
                    }else{
                        cacheData.getPackages().get(0).setLjsd("立即送达");
                    }

                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void showStoreTime(int position,int posttions,int timeType) {

        // Without slot data from checkout there is nothing to pick, so the picker is not shown.
        if(mTimeResponse == null || mTimeResponse.getRETURN_DATA() == null || mTimeResponse.getRETURN_DATA().getShowTimeList() == null){
            return;
        }

        mAdapter.getHeaderCount();

        // 店铺自提时间选择
        DeliveryNewPickupTimeBottomDialogFragment.showDialog(this, mTimeResponse, isPickUp,new DeliveryNewPickupTimeBottomDialogFragment.OnEventListener() {

            @Override
            public void onConfirm(String startData,String endData, String deliveryTime, int selectIndex) {
                // An empty start or end from the picker leaves the previous selection untouched.
                if (TextUtils.isEmpty(startData) || TextUtils.isEmpty(endData)){
                    return;
                }

                // Seconds are appended to match the checkout format, e.g. "18:00" becomes
                // "18:00:00"; both select_ and pre_ are updated so either lookup in submitNewOrder
                // finds the pick.
                select_end_time = endData + ":00";
                select_start_time = startData + ":00";

                pre_delivery_end_time = endData + ":00";
                pre_delivery_start_time = startData + ":00";
                times = deliveryTime;
                datas.setTimes(times);

                selectposition = selectIndex;
                datas.setSelectPosition(selectposition);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void showPostDirection(int position) {
        // Informational dialog; both button handlers are empty, so it only closes.
        showWhiteAlertDialog(getString(R.string.str_post_direction),
                getString(R.string.str_post_direction_content),
                getString(R.string.str_know),true, true, new CommonDiaglog2.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {

                    }

                    @Override
                    public void OnCancelfimClick() {

                    }
                });
    }

    @Override
    public void onClearGoods(int position) {
        // Collects cart and product ids of the row's items into removal requests.
        showProgressDialog("", null);
        int index = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(index);
        List<OrderConfirmGoodsData> OrderConfirmGoodsData = orderConfirmOCSData.getBuyItems();
        List<CartResponseData.BuyItems> buyitems = new ArrayList<>();
        for(OrderConfirmGoodsData data1 : OrderConfirmGoodsData){
            CartResponseData.BuyItems buy = new CartResponseData.BuyItems();
            buy.setCartId(data1.getCartId());
            buy.setProductId(data1.getProductId());
            buyitems.add(buy);
        }
        ServiceManger.getInstance().removeCartItems(buyitems, new BaseRequestCallback<CartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            @Override
            public void onSuccess(CartResponseData data) {
                // On the expected return code the whole group is removed from the list; otherwise
                // a null reply or the server description goes to onFailed as a toast.
                if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                    mAdapter.removeDataItem(orderConfirmOCSData);
                    return;
                }
                onFailed(data == null ? "数据解析失败" : data.getRETURN_DESC());
            }
            @Override
            public void onFailed(String error) {
                ToastUtil.showToast(mContext, error);
            }
        });
    }

    @Override
    public void onAddressClick(int position) {
        // The "from_page" extra tells the address list it was opened for picking; a pick returns
        // with result code 100.
        startActivityForResult(
                new Intent(this, GoodsAddressActivity .class)
                        .putExtra("from_page", "confirm_order"),
                CHOOSE_ADDRESS_REQUEST_CODE);
    }

    @Override
    public void onTipCancelClick(int position) {
        // Removes the item at this position only if it is an ItemData tagged "tip".
        Object obj = mAdapter.getDataItems().get(position);
        if (obj instanceof ItemData && "tip".equals(((ItemData) obj).getTag())) {
            mAdapter.removeDataItemAt(position);
        }
    }

    @Override
    public void showPickupTimeSelect(int position) {
        showProgressDialog("", null);
        int index = position - mAdapter.getHeaderCount();
        // The date dialog is bounded by the begin and end times from the reply, and the chosen
        // date is stored on the cached row keyed by cart id.
        OrderConfirmOCSData data = (OrderConfirmOCSData) mAdapter.getDataItems().get(index);
        String productId = data.getBuyItems().get(0).getProductId();
        final String cartId = data.getCartId();
        Map<String, Object> param = new HashMap<>();
        param.put("productId", productId);
        ServiceManger.getInstance().getAllDeliveryDate(param, new BaseRequestCallback<SelfDeliveryTimeData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onSuccess(SelfDeliveryTimeData data) {
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    long beginTime = data.getRETURN_DATA().getDeliveryBeginTime();
                    long endTime = data.getRETURN_DATA().getDeliveryEndTime();
                    DeliveryDateBottomDialogFragment.showDialog(NewAddConfirmOrderActivity.this, beginTime, endTime, new DeliveryDateBottomDialogFragment.OnEventListener() {
                        @Override
                        public void onConfirm(String date, String time) {
                            ((OrderConfirmOCSData) NewAddConfirmOrderActivity.this.confirmOCSDataCacheMap.get(cartId)).setDeliveryDate(date);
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

    private LinearLayoutManager mLayoutManager;

    private void submitNewOrderManage() {

        // Checks run in this order: enough points, logged in, checkout token present, network
        // available; each failing check stops submission.
        if(!isPoint){
            return;
        }

        if (!MemberUtils.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // A missing token means checkout has not completed, so nothing is submitted.
        if(StringUtils.isNullOrEmpty(datas.getToken())){
            return;
        }

        if (!NetWorkUtil.isNetworkAvailable(this)) {
            showAlertDialog("连接失败,请开启您的网络", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    openNetSettings(null);
                }

                @Override
                public void onCanleClick() {

                }
            });
            return;
        }

        // With no package charge the order is created at once; otherwise a bag must be selected.
        if (datas.getAmount_dto().getPackage_amount() == 0){
            submitNewOrder();
        }else{

            if(isBz){

                // Point-goods orders ask the user to confirm the points deduction before the order
                // is created.
                if (!StringUtils.isNullOrEmpty(datas.getOrder_type()) && datas.getOrder_type().equals("POINT_GOODS")) {
                    showAlertDialog("即将扣除" + datas.getCart_info().getPoint_amount() + "积分", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            submitNewOrder();
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    });
                }else{
                    submitNewOrder();
                }

            }else {
                // The refusal message depends on pick-up versus delivery.
                if(isPickUp){
                    ToastUtil.showToast("自提要用包装袋哦");
                }else{
                    ToastUtil.showToast("配送到家要用包装袋哦");
                }

            }
        }
    }

    /**
     * Builds one submit request per order group, with coupons, points, freight coupon and remark.
     */
    private List<OrderSubmrtRequest> submitToRequest() {
        List<OrderSubmrtRequest> list = new ArrayList<>();
        list.clear();
        for (Bigocs bigOcs : infoMessage.getBigOcs()) {
            OrderSubmrtRequest request = new OrderSubmrtRequest();
            request.setBigOrderType(bigOcs.getBigOrderType().isEmpty() ? "" : bigOcs.getBigOrderType());
            request.setCouponCode(bigOcs.getCouponId().isEmpty() ? "" : bigOcs.getCouponId());
            request.setCouponPay(String.valueOf(bigOcs.getFaceValue()).isEmpty() ? "" : String.valueOf(bigOcs.getFaceValue()));
            // Points pay is sent as null when points are off ("N") and as text otherwise.
            if (bigOcs.getIsIntegral().equals("N")) {
                request.setIntegralPay(null);
            } else {
                request.setIntegralPay(String.valueOf(bigOcs.getIntegralPay()));
            }
            request.setIsIntegeralDeduction(bigOcs.isIntegralCheck());
            request.setFreightCouponCode(bigOcs.getYfcouponId().isEmpty() ? "" : bigOcs.getYfcouponId());
            request.setFreightCouponPay(String.valueOf(bigOcs.getYffaceValue()).isEmpty() ? "" : String.valueOf(bigOcs.getYffaceValue()));
            request.setRemark(bigOcs.getLeaveMessage().isEmpty() ? "" : bigOcs.getLeaveMessage());
            // Only "threekm" groups carry delivery data: packages with isPickUp 0 go to the
            // delivery list and all others to the self-delivery list.
            if (bigOcs.getBigOrderType().equals("threekm")) {
                // 配送信息、自提信息
                List<DeliveryInfo> deliveryInfo = new ArrayList<>();
                List<SelfDeliveryInfo> selfDeliveryInfo = new ArrayList<>();
                for (int i = 0; i < bigOcs.getPackages().size(); i++) {
                    if (bigOcs.getPackages().get(i).getIsPickUp()  == 0) {
                        DeliveryInfo info = new DeliveryInfo();
                        info.setDeliveryDate(bigOcs.getPackages().get(i).getDeliveryDate());
                        info.setDeliveryTimeRange(bigOcs.getPackages().get(i).getDeliveryTime());
                        info.setCartId(bigOcs.getPackages().get(i).getCartId());
                        info.setIsSelfDeliveryOrder(0);
                        info.setDeliveryBeginLongTime(bigOcs.getPackages().get(i).getBuyItems().get(0).getDeliveryBeginLongTime());
                        deliveryInfo.add(info);
                    } else {
                        SelfDeliveryInfo info = new SelfDeliveryInfo();
                        info.setSelfDeliveryDate(bigOcs.getPackages().get(i).getDeliveryDate());
                        info.setSelfDeliveryTimeRange(bigOcs.getPackages().get(i).getDeliveryTime());
                        info.setDeliveryBeginLongTime(bigOcs.getPackages().get(i).getBuyItems().get(0).getDeliveryBeginLongTime());
                        info.setCartId(bigOcs.getPackages().get(i).getCartId());
                        info.setIsSelfDeliveryOrder(1);
                        selfDeliveryInfo.add(info);
                    }
                }
                // The group counts as self-delivery when no package is in the delivery list, e.g.
                // two pick-up packages give true.
                boolean isself = deliveryInfo.size() <= 0 ? true : false;
                request.setIsSelfDeliveryOrder(isself);
                request.setDeliveryInfo(deliveryInfo);
                request.setSelfDeliveryInfo(selfDeliveryInfo);

            }
            list.add(request);
        }

        return list;
    }

    private void showDialogTip(){
        // Address-change warning; both buttons only close the dialog.
        showWhiteAlertDialog("提醒",
                "由于配送服务不同，选择该地址可能需要重新挑选商品",
                "确认", "取消", true, true, new CommonDiaglog2.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {

                    }

                    @Override
                    public void OnCancelfimClick() {

                    }
                });
    }

    /**
     * 获取支付结果监听
     *
     * @param pre 支付结果
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum pre) {

        // Subscribed at priority 100 on the main thread; cancel and fail go to state 1, success to
        // state 0, and any other value is ignored.
        Log.d("event---->" + pre);
        if((pre == PayResultEnum.PAY_CANCEL || pre == PayResultEnum.PAY_FAIL)){
            PayResultUtils.getInstance().forword(this, 1);
        }else if(pre == PayResultEnum.PAY_SUCCESS){
            PayResultUtils.getInstance().forword(this, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the pay popup from outliving the activity.
        if (mNewPayPopupWindow != null) {
            mNewPayPopupWindow.dismiss();
        }
        // Reports whole seconds spent on the screen, e.g. 125400 ms becomes 125 before formatting.
        UmengEventUtils.orderConfirmationPage(DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime)/1000));

    }
}
