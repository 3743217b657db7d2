/*
 * Loads the pending checkout from the server as a list of big orders (Bigocs), shows them under
 * address and tip header rows in a delegating RecyclerView adapter, and lets the user choose
 * coupons, integral deduction, delivery or pickup times and remarks. Row callbacks receive adapter
 * positions and subtract getHeaderCount() to reach a Bigocs, and these are the same objects held
 * in infoMessage. Each pricing change goes to calculateOrderForm in showPriceInfo, whose reply
 * rewrites the row's totals and the bottom bar. Submitting builds two request lists from
 * infoMessage, keeps the returned order id and opens NewPayPopupWindow. Payment results return
 * through onActivityResult or the EventBus subscriber.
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
import com.bellaza.ole.information.model.NewCouponListResult;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.pay.adapter.NewOrderAdapterDelegate;
import com.bellaza.ole.pay.adapter.OrderAdapterDelegate;
import com.bellaza.ole.pay.adapter.OrderAddressAdapterDelegate;
import com.bellaza.ole.pay.fragment.DeliveryDateBottomDialogFragment;
import com.bellaza.ole.pay.fragment.DeliveryPickupTimeBottomDialogFragment;
import com.bellaza.ole.pay.model.DeliveryInfo;
import com.bellaza.ole.pay.model.OrderCartItemRequest;
import com.bellaza.ole.pay.model.OrderConfirmAddressData;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.pay.model.OrderConfirmGoodsData;
import com.bellaza.ole.pay.model.OrderConfirmInfo;
import com.bellaza.ole.pay.model.OrderConfirmOCSData;
import com.bellaza.ole.pay.model.OrderInfoResponse;
import com.bellaza.ole.pay.model.OrderSubmrtRequest;
import com.bellaza.ole.pay.model.OrderUseRequest;
import com.bellaza.ole.pay.model.SelfDeliveryInfo;
import com.bellaza.ole.pay.model.SelfDeliveryTimeData;
import com.bellaza.ole.pay.model.StoreMerchantData;
import com.bellaza.ole.pay.model.TimeResponse;
import com.bellaza.ole.pay.model.YhqItemPackagesRequest;
import com.bellaza.ole.pay.model.YhqItemRequest;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.pay.unionpay.RSAUtil;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.Bigocs;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.Deliveryaddress;
import com.bellaza.ole.shopping.model.JsonsRootBean;
import com.bellaza.ole.shopping.model.ReturnData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DateUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewConfirmOrderActivity extends BaseActivity implements NewOrderAdapterDelegate.OrderConfirmCallBack, OrderAdapterDelegate.OrderConfirmCallBack {

    @BindView(R.id.rl_delivery_phones_container)
    RelativeLayout confirmOrderPhoneLayout;
    @BindView(R.id.rl_delivery_users_container)
    RelativeLayout confirmOrderUserLayout;
    /**
     * Sum of every big order's getFaceValue(). It is recomputed only when the billing details
     * panel is opened, so it reflects the coupon picks made up to that moment.
     */
    private float couponAmount;
    /**
     * Freight coupon total subtracted from totalYf in the freight label. showBillingDetails sets
     * it to the plain sum of every getYffaceValue(). showPriceInfo instead caps each order's share
     * at its getYsyf(). For example, a face value of 10 on a fee of 6 adds 10 in the first and 6
     * in the second, and the last of the two to run decides what updateBottoms and jsdonclick
     * show.
     */
    private float freightCouponAmount;
    /**
     * The trimmed text of this field and of phone is copied into every OrderCartItemRequest built
     * by serializeToRequest, so all big orders share the same self-delivery name and mobile.
     */
    @BindView(R.id.tv_delivery_user)
    EditText user;
    @BindView(R.id.tv_delivery_phone)
    EditText phone;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    /**
     * Holds header items first and data items after them. Every position that a delegate callback
     * reports counts the headers, which is why the handlers below subtract getHeaderCount() before
     * indexing the data list.
     */
    private DelegationAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.confirm_order_bottom_layout)
    LinearLayout confirmOrderBottomLayout;
    @BindView(R.id.confirm_order_yh)
    TextView confirmOrderYh;
    @BindView(R.id.confirm_order_yf)
    TextView confirmOrderYf;
    @BindView(R.id.confirm_order_amount)
    TextView confirmOrderAmount;

    @BindView(R.id.confirm_order_submit_btn)
    TextView confirmOrderSubmitBtn;
    float freightSubtotal;
    private OrderConfirmInfo orderConfirmInfo;
    /**
     * Receives the same Bigocs references as infoMessage.getBigOcs() in updateContentPages, so a
     * setter called on an item fetched from the adapter also changes the entry that the totals
     * loops read.
     */
    private List<Object> dataItems;

    private ArrayList<OrderConfirmAllCardsData> dataList;//优惠券集合

    /**
     * Stays empty until submitOrder receives a reply with the code S0A00000. Once set,
     * submitOrderManage reopens the payment popup for this id and does not submit again.
     */
    private String orderId;
    private float payAmount;

    /**
     * Server payload set in initData's success branch. Nearly every handler dereferences it
     * without a null check, so those handlers can only run after the first load has filled it.
     */
    private ReturnData infoMessage;

    @BindView(R.id.order_line)
    View line;

    private double discountAmount;
    private double deliveryAmount;
    private double discountCouponAmount;
    private String str;

    private float totalJE = 0;
    /**
     * Rebuilt from scratch on each goCouponClick. Every entry's index equals its position in the
     * list, and the "chooseList" index returned by the chooser screen is looked up here in
     * onActivityResult.
     */
    private ArrayList discountCouponLists = new ArrayList();
    /**
     * Cleared before each coupon chooser opens and sent as the "count_coupon_list" extra for
     * normal coupons. Nothing in this class adds to it.
     */
    private ArrayList usecountCouponLists = new ArrayList();
    /**
     * Set in initVariables and read in onDestroy, where the time between the two is reported as
     * the page stay duration.
     */
    private long enterTime;
    @BindView(R.id.confirm_order_dkxx_layout)
    RelativeLayout confirmOrderDkxxLayout;
    @BindView(R.id.confirm_order_ic3)
    ImageView confirmOrderIc3;
    @BindView(R.id.confirm_order_hj_layout)
    RelativeLayout confirmOrderHjLayout;

    private String from_tag;
    @BindView(R.id.confirm_order_dkxx_yhq_layout)
    RelativeLayout confirmOrderDkxxYhqLayout;
    @BindView(R.id.confirm_order_dkxx_jfdx_layout)
    RelativeLayout confirmOrderDkxxJfdxLayout;
    @BindView(R.id.confirm_order_dkxx_lpkzf_layout)
    RelativeLayout confirmOrderDkxxLpkzfLayout;
    @BindView(R.id.confirm_order_dkxx_hdyj_layout)
    RelativeLayout confirmOrderDkxxHdyjLayout;
    @BindView(R.id.confirm_order_dkxx_yf_layout)
    RelativeLayout confirmOrderDkxxYfLayout;
    @BindView(R.id.confirm_order_dkxx_yhq_amount)
    TextView confirmOrderDkxxYhqAmount;
    @BindView(R.id.confirm_order_dkxx_jfdx_amount)
    TextView confirmOrderDkxxJfdxAmount;
    @BindView(R.id.confirm_order_dkxx_lpkzf_amount)
    TextView confirmOrderDkxxLpkzfAmount;
    @BindView(R.id.confirm_order_dkxx_hdyj_amount)
    TextView confirmOrderDkxxHdyjAmount;
    @BindView(R.id.confirm_order_dkxx_yf_amount)
    TextView confirmOrderDkxxYfAmount;

    //请求码
    private int CHOOSE_ADDRESS_REQUEST_CODE = 123;//选择收货地址请求码
    /**
     * The child screens opened with these codes are treated as having made a choice only when they
     * return result code 100; any other result code is ignored, apart from the payment code below.
     */
    private int CHOOSE_DISCOUNT_COUPON_REQUEST_CODE = 124;//选择优惠券请求码
    private int CHOOSE_GIFT_CARD_REQUEST_CODE = 125;//选择礼品卡请求码
    private int REMARKS_LIST_REQUEST_CODE = 126;
    private int CHOOSE_YFSCOUNT_COUPON_REQUEST_CODE = 127;//运费选择优惠券请求码

    /**
     * Unlike the other codes, results for this one are handled whatever the result code, because
     * the outcome is read from the "pay_result" extra.
     */
    private int GO_UNION_PAY_REQUEST_CODE = 10;//跳转支付请求码
    private Map<String, OrderConfirmAllCardsData> discountCouponChooseData = null;
    /**
     * Filled with the product ids from an E1M01011 reply to submitOrder and emptied again when
     * that reply's toast leaves the window, so it is non-empty only while that toast is visible.
     */
    private List<String> nonsupportList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_confirm_order_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and initData, because both touch the @BindView fields
        // and would meet nulls otherwise.
        ButterKnife.bind(this);

        initVariables();

        initTitleViews();
        initBackButton();

        // initView has to run before initData, since the load callbacks write into mAdapter,
        // dataItems and mHeadItems, which initView creates.
        initView();
        initData();


    }

    private void initVariables() {
        enterTime = System.currentTimeMillis();
        // from_tag is read here and is not consulted again anywhere in this class.
        from_tag = getIntent().getStringExtra("from_tag");
    }

    private void initView() {
        setBarTitle(R.string.confirm_order_title);
        confirmOrderBottomLayout.setVisibility(View.GONE);

        // Declares that item content changes do not resize the RecyclerView itself, which lets it
        // skip re-measuring when notifyItemChanged is called.
        rvContainer.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContainer.setLayoutManager(mLayoutManager);

        // Both delegates get this activity as their callback, so every row action, whether coupon,
        // remark, pickup, delivery time or address, lands in one of the overrides below.
        mAdapter = new DelegationAdapter();
        mAdapter.addDelegate(new NewOrderAdapterDelegate(mContext, this));
        mAdapter.addDelegate(new OrderAddressAdapterDelegate(mContext, this));//地址
        rvContainer.setAdapter(mAdapter);


        // Empty lists are attached before the request is sent, so the adapter already has non-null
        // item lists while the first load is still in flight.
        dataItems = new ArrayList<>();
        mHeadItems = new ArrayList<>();
        mAdapter.setDataItems(dataItems);
        mAdapter.setHeaderItems(mHeadItems);


    }

    private void initData() {
        Map<String, String> maps = new HashMap<String, String>();
        // All order types are sent as one comma-joined string under "orderType"; the server's
        // reply decides which of them become big orders.
        maps.put("orderType", "preSale,common,threekm,preSaleThreekm,sameCity,sameCityFreeze,sameCityPreSale,sameCityFreezePreSale");
        ServiceManger.getInstance().getOrderNewFrom(maps, new BaseRequestCallback<JsonsRootBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(JsonsRootBean response) {
                if (response != null) {
                    if (response.getRETURN_CODE().equals("S0A00000")) {
                        if (response.getRETURN_DATA() != null) {
                            infoMessage = response.getRETURN_DATA();
                            // With no big orders nothing below runs. The bottom bar stays hidden
                            // because initView set it to GONE, and onEnd still dismisses the
                            // loading dialog.
                            if (infoMessage.getBigOcs() != null
                                    && infoMessage.getBigOcs().size() > 0) {
                                updateContentPages();

                                // The coupon check is asynchronous, so the totals loop and
                                // updateBottoms run before its reply arrives. The coupon counts
                                // show up later, through that callback's notifyDataSetChanged.
                                newCheckCouponList();//检验优惠券

                                // totalYf accumulates each big order's delivery fee, for example
                                // fees 6 and 8 give 14. setYsyf keeps the fee as first loaded,
                                // because showPriceInfo may overwrite getTotalDeliveryFee later,
                                // while getrequestInfo and the freight coupon cap keep reading
                                // getYsyf.
                                for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
                                    totalYf = totalYf + infoMessage.getBigOcs().get(i).getTotalDeliveryFee();
                                    totalJE = totalJE + infoMessage.getBigOcs().get(i).getBigTotalPayPrice();
                                    infoMessage.getBigOcs().get(i).setYsyf(infoMessage.getBigOcs().get(i).getTotalDeliveryFee());
                                }

                                // Must follow the loop, because updateBottoms reads totalYf to
                                // build the freight label.
                                updateBottoms();

                                // getTime looks big orders up in confirmOCSDataCacheMaps, which
                                // updateContentPages filled a few steps earlier.
                                getTime();

                            }
                        }
                    } else {
                        // For the code E1M000003 the description is shown, the login screen is
                        // opened and this screen finishes. Any other code only shows the
                        // description in a toast.
                        if (response.getRETURN_CODE().equals("E1M000003")) {
                            ToastUtil.showToast(response.getRETURN_DESC());
                            Intent intent = new Intent(NewConfirmOrderActivity.this, LoginActivity.class);
                            NewConfirmOrderActivity.this.startActivity(intent);
                            NewConfirmOrderActivity.this.finish();
                        } else {
                            ToastUtil.showToast(response.getRETURN_DESC());
                        }
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }


            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is opened in onStart and closed in onEnd, so it covers the whole
                // request whether it succeeds or fails.
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Replaces the row data with the loaded big orders and rebuilds the header list and
     * confirmOCSDataCacheMaps. The address header is inserted last through updateAddres at index
     * 0, so it ends up above the tip rows.
     */
    private void updateContentPages() {
        if (infoMessage.getBigOcs() != null
                && infoMessage.getBigOcs().size() > 0) {

            if (dataItems == null) {
                dataItems = new ArrayList<>();
            }
            dataItems.clear();
            dataItems.addAll(infoMessage.getBigOcs());
            mAdapter.setDataItems(dataItems);


            if (mHeadItems == null) {
                mHeadItems = new ArrayList<>();
            }

            mHeadItems.clear();
            // Keyed by getBigOrderType(). Each value is a new Bigocs carrying the big order's name
            // in setPoint and its package list, and getTime and showStoreTime later write delivery
            // dates into those packages. If two big orders share a type, the later one replaces
            // the earlier.
            confirmOCSDataCacheMaps = new HashMap<>();
            for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
                String cartId = infoMessage.getBigOcs().get(i).getBigOrderName();
                Bigocs orderConfirmOCSData = new Bigocs();
                orderConfirmOCSData.setPoint(cartId);
                for (int i1 = 0; i1 < infoMessage.getBigOcs().get(i).getPackages().size(); i1++) {
                    orderConfirmOCSData.setPackages(infoMessage.getBigOcs().get(i).getPackages());
                }


                confirmOCSDataCacheMaps.put(infoMessage.getBigOcs().get(i).getBigOrderType(), orderConfirmOCSData);
            }


            // The "tip" ItemData is the header row that onTipCancelClick is able to remove.
            if ("Y".equals(infoMessage.getIsOutOfDelivery())) {
                ItemData tipItem = new ItemData("tip"
                        , "tip");
                mHeadItems.add(tipItem);
            }
            if (DateUtil.whetherScope(DateUtil.getNow(DateUtil.FORMAT_LONG), "2018-02-01 00:00:00", "2018-02-25 23:59:59")){
                ItemData tipItem1 = new ItemData("warn"
                        , "warn");
                mHeadItems.add(tipItem1);
            }


            if ("1".equals(infoMessage.getDeliveryWay())) {
                confirmOrderUserLayout.setVisibility(View.GONE);
                confirmOrderPhoneLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                confirmOrderUserLayout.setVisibility(View.GONE);
                confirmOrderPhoneLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            // Hands the rebuilt header list to the adapter before the address is inserted.
            // updateAddress then puts the address at index 0 and sets the header items again.
            mAdapter.setHeaderItems(mHeadItems);

            updateAddres(infoMessage.getDeliveryAddress());

        }
    }

    /**
     * Asks for the usable normal and transport coupons of every big order in one request and
     * stores each order's count and list on its Bigocs.
     */
    private void newCheckCouponList() {
        showProgressDialog(R.string.loading);
        Map<String, Object> params = new HashMap<>();
        // One YhqItemRequest per big order, in the same order as infoMessage.getBigOcs(), so
        // result entry i in the reply is applied to big order i.
        params.put("cartIds", serializeToRequests());
        ServiceManger.getInstance().checkCouponList(params, new BaseRequestCallback<NewCouponListResult>() {

            @Override
            public void onSuccess(NewCouponListResult response) {
                dismissProgressDialog();
                if (response != null) {
                    if ("S0A00000".equals(response.getRETURN_CODE())) {
                        List<NewCouponListResult.CouponListData> result = response.getRETURN_DATA();
                        if (result != null) {

                            // Iterates the reply, not the local list. This assumes the reply has
                            // no more entries than there are big orders, because each i also
                            // indexes infoMessage.getBigOcs().
                            for (int i = 0; i < result.size(); i++) {

                                List<CanuseCouponList> yfcanuseCouponList = result.get(i).getTransportCoupon().getCouponList().getCanuseCouponList();

                                List<CanuseCouponList> canuseCouponList = result.get(i).getNomalCoupon().getCouponList().getCanuseCouponList();

                                infoMessage.getBigOcs().get(i).setYfCouponNum(result.get(i).getTransportCoupon().getCouponList().getCanuseCouponList().size());

                                infoMessage.getBigOcs().get(i).setCouponNum(result.get(i).getNomalCoupon().getCouponList().getCanuseCouponList().size());

                                infoMessage.getBigOcs().get(i).setYfcanuseCouponList(yfcanuseCouponList);


                                infoMessage.getBigOcs().get(i).setCanuseCouponList(canuseCouponList);

                            }

                        }
                    }
                }
                // The refresh runs even when the code is not S0A00000 or the data is null, so rows
                // redraw with whatever coupon fields they already had.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * Converts the loaded Deliveryaddress into the AddressListData.Address that the address
     * delegate shows. The address text is the location name and the house number joined by two
     * spaces, for example "A" and "12" give "A  12".
     */
    private void updateAddres(Deliveryaddress address) {
        AddressListData.Address address1 = new AddressListData.Address();
        if (address != null) {
            if (address.getLocationName() != null && address.getLocationName() != "") {
                address1.setLocationName("");
            }
            if (address.getHouseNumber() != null && address.getHouseNumber() != "") {
                address1.setHouseNumber("");
            }
            address1.setAddress(address.getLocationName() + "  " + address.getHouseNumber());
            address1.setId(address.getId());
            address1.setDefault(address.isDefault());
            address1.setRegionName(address.getRegionName());
            address1.setUserName(address.getUserName());
            address1.setMobile(address.getMobile());

        }
        // This runs even for a null address, so an empty Address header row is still placed at
        // index 0.
        updateAddress(address1);
    }

    private void updateBottoms() {
        // Made visible here because initView hid the bar until the first load succeeds.
        confirmOrderBottomLayout.setVisibility(View.VISIBLE);
        if (ToolUtils.isFloatStr(String.valueOf(infoMessage.getTotalDiscountPrice()))) {
            if (Float.valueOf(infoMessage.getTotalDiscountPrice()) > 0) {
                confirmOrderYh.setVisibility(View.VISIBLE);
                confirmOrderYh.setText("已优惠：¥" + Arith.convert(infoMessage.getTotalDiscountPrice()));

            }

        }
        confirmOrderYh.setVisibility(View.GONE);
        // A total delivery fee of zero gives the free-freight text. Otherwise the label shows
        // totalYf minus freightCouponAmount, clamped at zero: totalYf 14 with 5 in freight coupons
        // gives 9, while 14 with 20 falls back to the fixed zero text.
        if (infoMessage.getTotalDeliveryFee() == 0) {
            confirmOrderYf.setText("已免运费");
            confirmOrderDkxxYfAmount.setText("¥0.00");
        } else {
            if (totalYf - freightCouponAmount > 0) {
                confirmOrderYf.setText("含运费" + Arith.convert(totalYf - freightCouponAmount) + "元");
            } else {
                confirmOrderYf.setText("含运费0.00元");
            }
            confirmOrderDkxxYfAmount.setText("¥" + Arith.convert(infoMessage.getTotalDeliveryFee()));
        }

        // The server's total string is set as it is, with no currency sign, while showPriceInfo
        // later writes a "¥"-prefixed value into the same view.
        confirmOrderAmount.setText(infoMessage.getTotalPayPrice());
    }

    /**
     * For each big order it sends its type and one entry per package with that package's cart id,
     * cart key and order type. An order with no packages gets an empty package list.
     */
    private List<YhqItemRequest> serializeToRequests() {
        List<YhqItemRequest> requests = new ArrayList<>(infoMessage.getBigOcs().size());
        for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
            YhqItemRequest yhqItemRequest = new YhqItemRequest();
            yhqItemRequest.setBigOrderType(infoMessage.getBigOcs().get(i).getBigOrderType());
            List<YhqItemPackagesRequest> list = new ArrayList<YhqItemPackagesRequest>();
            for (int i1 = 0; i1 < infoMessage.getBigOcs().get(i).getPackages().size(); i1++) {
                YhqItemPackagesRequest yhqItemPackagesRequest = new YhqItemPackagesRequest();
                yhqItemPackagesRequest.setCartId(infoMessage.getBigOcs().get(i).getPackages().get(i1).getCartId());
                yhqItemPackagesRequest.setCartKey(infoMessage.getBigOcs().get(i).getPackages().get(i1).getCartKey());
                yhqItemPackagesRequest.setOrderType(infoMessage.getBigOcs().get(i).getPackages().get(i1).getOrderType());

                list.add(yhqItemPackagesRequest);
            }
            yhqItemRequest.setPackage(list);
            requests.add(yhqItemRequest);
        }
        return requests;
    }


    /**
     * 显示计费详情
     */
    private void showBillingDetails() {



        // Acts as a toggle. Opening the panel recomputes couponAmount and freightCouponAmount from
        // the current picks, so the amounts shown always match the latest coupon choices. Closing
        // only hides the panel and resets the arrow icon.
        if (confirmOrderDkxxLayout.getVisibility() == View.VISIBLE) {
            confirmOrderDkxxLayout.setVisibility(View.GONE);
            confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
        } else {
            couponAmount = 0;
            freightCouponAmount = 0;
            confirmOrderDkxxLayout.setVisibility(View.VISIBLE);
            confirmOrderIc3.setImageResource(R.drawable.confirm_order_hj_ic);
            for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
                couponAmount = couponAmount + infoMessage.getBigOcs().get(i).getFaceValue();

                freightCouponAmount = freightCouponAmount + (float) infoMessage
                        .getBigOcs().get(i).getYffaceValue();

            }
            confirmOrderDkxxYhqAmount.setText("-" + "¥" + Arith.convert(couponAmount));
            // totleIntergrePay is the running integral total kept by onIntegralConvert, not a
            // value from the server.
            confirmOrderDkxxJfdxAmount.setText("-" + "¥" + Arith.convert(totleIntergrePay));
            confirmOrderDkxxHdyjAmount.setText("-" + "¥" + Arith.convert(infoMessage.getTotalDiscountPrice()));
            confirmOrderDkxxYfAmount.setText("-" + "¥" + Arith.convert(freightCouponAmount));
        }
    }

    /**
     * 隐藏计费详情
     */
    private void hideBillingDetails() {
        confirmOrderDkxxLayout.setVisibility(View.GONE);
        confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
    }

    /**
     * Keeps exactly one address header at index 0. Headers [Address, tip] become [new, tip], and
     * headers [tip] become [new, tip]. A null argument is replaced by an empty Address, so the row
     * is never missing.
     */
    private void updateAddress(AddressListData.Address data) {
        if (data == null) {
            data = new AddressListData.Address();
        }
        // The old entry is removed only when it is an Address, so a tip or warn ItemData sitting
        // at index 0 is never dropped.
        if (mHeadItems != null && mHeadItems.size() > 0) {
            if (mHeadItems.get(0) instanceof AddressListData.Address) {
                mHeadItems.remove(0);
            }
        } else {
            mHeadItems = new ArrayList<>();
        }
        mHeadItems.add(0, data);

        mAdapter.setHeaderItems(mHeadItems);
    }

    private void updateAddress(OrderConfirmAddressData data) {
        AddressListData.Address address = new AddressListData.Address();
        if (data != null) {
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
     * Header rows in adapter order. onTipCancelClick uses an adapter position directly as an index
     * here, which works because headers come before data rows.
     */
    private List<Object> mHeadItems;


    private void updateContentPage() {
        if (orderConfirmInfo.getOcs() != null
                && orderConfirmInfo.getOcs().size() > 0) {

            if (confirmOCSDataCacheMap != null) {
                confirmOCSDataCacheMap.clear();
            }

            confirmOCSDataCacheMap = new HashMap<String, OrderConfirmOCSData>();
            if (discountCouponChooseData != null) {
                discountCouponChooseData.clear();
            }
            discountCouponChooseData = new HashMap<>();
            String integraBalance = orderConfirmInfo.getIntegralBalance();
            for (OrderConfirmOCSData orderConfirmOCSData : orderConfirmInfo.getOcs()) {
                orderConfirmOCSData.setIntegralAmount(integraBalance);
                confirmOCSDataCacheMap.put(orderConfirmOCSData.getCartId(), orderConfirmOCSData);
            }


            if (dataItems == null) {
                dataItems = new ArrayList<>();
            }
            dataItems.clear();
            dataItems.addAll(orderConfirmInfo.getOcs());
            mAdapter.setDataItems(dataItems);


            if (mHeadItems == null) {
                mHeadItems = new ArrayList<>();
            }

            mHeadItems.clear();
            updateAddress(orderConfirmInfo.getDeliveryAddress());

            if ("Y".equals(orderConfirmInfo.getIsOutOfDelivery())) {
                ItemData tipItem = new ItemData("tip"
                        , "tip");
                mHeadItems.add(tipItem);
            }
            if (DateUtil.whetherScope(DateUtil.getNow(DateUtil.FORMAT_LONG), "2018-02-01 00:00:00", "2018-02-25 23:59:59")){
                ItemData tipItem1 = new ItemData("warn"
                        , "warn");
                mHeadItems.add(tipItem1);
            }

            if ("1".equals(orderConfirmInfo.getDeliveryWay())) {
                confirmOrderUserLayout.setVisibility(View.GONE);
                confirmOrderPhoneLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                confirmOrderUserLayout.setVisibility(View.GONE);
                confirmOrderPhoneLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            mAdapter.setHeaderItems(mHeadItems);

        }
    }

    /**
     * Builds the "orderInfo" part of the submit request, one entry per big order. Only the chosen
     * coupon id, the remark and the self-delivery name and mobile carry values; every other field
     * is sent as an empty string.
     */
    private List<OrderCartItemRequest> serializeToRequest() {
        List<OrderCartItemRequest> requests = new ArrayList<>(1);

        for (Bigocs orderConfirmOCSData : infoMessage.getBigOcs()) {
            OrderCartItemRequest orderCartItemRequest = new OrderCartItemRequest();
            orderCartItemRequest.setCartKey("");
            orderCartItemRequest.setCartName("");
            orderCartItemRequest.setIntegralPay("");
            orderCartItemRequest.setMerchantId("");
            orderCartItemRequest.setOrderType("");
            orderCartItemRequest.setSelectedCard(orderConfirmOCSData.getCouponId());
            orderCartItemRequest.setSelfDeliveryDate("");
            orderCartItemRequest.setSelfDeliveryMobile(phone.getText().toString().trim());
            orderCartItemRequest.setSelfDeliveryUserName(user.getText().toString().trim());
            orderCartItemRequest.setStoreMerchantId("");
            orderCartItemRequest.setMemo(orderConfirmOCSData.getLeaveMessage());
            requests.add(orderCartItemRequest);
        }
        return requests;
    }


    /**
     * Routes each child screen's result by request code. Coupon and remark results are applied to
     * the data index saved in ryhqId or remarkId when that screen was opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode:" + requestCode);
        Log.d("resultCode:" + resultCode);
        //选择收货地址 重新进入结算界面
        if (requestCode == CHOOSE_ADDRESS_REQUEST_CODE && resultCode == 100) {
            AddressListData.Address address = (AddressListData.Address) data.getSerializableExtra("address_data");
            updateAddress(address);
            initData();
            finish();
        } else if (requestCode == REMARKS_LIST_REQUEST_CODE && resultCode == 100) {//选择订单备注
            // The remark is also kept in the remarks field, which goReamrksClick passes as the
            // starting text of the next remark screen, whichever big order that screen is opened
            // for.
            remarks = data.getExtras().getString("remarks_data");
            ((Bigocs) mAdapter.getDataItems().get(remarkId)).setLeaveMessage(remarks);
            mAdapter.notifyDataSetChanged();

        } else if (requestCode == CHOOSE_DISCOUNT_COUPON_REQUEST_CODE && resultCode == 100) {//选择优惠券
            if (discountCouponChooseData == null) {
                discountCouponChooseData = new HashMap<String, OrderConfirmAllCardsData>();
            }
            // -1 is the default when the chooser sent no index; in that case no coupon change is
            // made.
            int chooseIndex = data.getIntExtra("chooseList", -1);
            if (chooseIndex != -1) {
                ArrayList<OrderConfirmAllCardsData> chooseCoupon = (ArrayList<OrderConfirmAllCardsData>) data.getSerializableExtra("discount_coupon_data");//选中对应的优惠券


                // Bounds check against discountCouponLists, which goCouponClick rebuilt just
                // before the chooser opened, so the index refers to that same list.
                if (discountCouponLists != null && discountCouponLists.size() > chooseIndex && discountCouponLists.get(chooseIndex) != null) {
                    OrderConfirmAllCardsData chooseCouponData = (OrderConfirmAllCardsData) discountCouponLists.get(chooseIndex);
                    Bigocs orderConfirmOCSData = (Bigocs) mAdapter.getDataItems().get(ryhqId);
                    // Types "0" marks a normal coupon and updates the couponId and faceValue
                    // fields. Any other value updates the yf fields, which hold the transport
                    // coupon chosen in goCouponClick.
                    if (chooseCouponData.getTypes().equals("0")) {
                        if (orderConfirmOCSData.getCouponId() != "") {
                            //修改过优惠券，并且与原来的不一样
                            if (!orderConfirmOCSData.getCouponId().equals(chooseCouponData.getId())) {
                                // A different coupon replaces the stored one. Choosing the stored
                                // coupon again goes to the else branch, which clears the id and
                                // sets the face value to 0, so the chooser works as a toggle.
                                orderConfirmOCSData.setCouponId(chooseCouponData.getId());
                                orderConfirmOCSData.setFaceValue(chooseCouponData.getFaceValue());
                                orderConfirmOCSData.setYhqName(chooseCouponData.getName());

                            } else {//原来的 现在不要了
                                orderConfirmOCSData.setCouponId("");
                                orderConfirmOCSData.setFaceValue(0);
                            }
                        } else {//第一次选择的情况
                            orderConfirmOCSData.setCouponId(chooseCouponData.getId());

                            orderConfirmOCSData.setFaceValue(chooseCouponData.getFaceValue());
                            orderConfirmOCSData.setYhqName(chooseCouponData.getName());
                            orderConfirmOCSData.setBigTotalPayPrice(orderConfirmOCSData.getBigTotalPayPrice());
                            // Float.valueOf throws NumberFormatException if getTotalPayPrice() is
                            // not numeric; nothing here catches it.
                            orderConfirmOCSData.setTotalPayPrice(Float.valueOf(infoMessage.getTotalPayPrice()));
                        }
                    } else {
                        if (orderConfirmOCSData.getYfcouponId() != "") {
                            //修改过优惠券，并且与原来的不一样
                            if (!orderConfirmOCSData.getYfcouponId().equals(chooseCouponData.getId())) {
                                // Same toggle as for normal coupons: a new transport coupon
                                // replaces the stored one, and picking the stored one again clears
                                // it.
                                orderConfirmOCSData.setYfcouponId(chooseCouponData.getId());
                                orderConfirmOCSData.setYffaceValue(chooseCouponData.getFaceValue());
                                orderConfirmOCSData.setYfName(chooseCouponData.getName());

                            } else {//原来的 现在不要了
                                orderConfirmOCSData.setYfcouponId("");
                                orderConfirmOCSData.setYffaceValue(0);
                            }
                        } else {//第一次选择的情况
                            orderConfirmOCSData.setYfcouponId(chooseCouponData.getId());

                            orderConfirmOCSData.setYffaceValue(chooseCouponData.getFaceValue());
                            orderConfirmOCSData.setYfName(chooseCouponData.getName());
                            orderConfirmOCSData.setBigTotalPayPrice(orderConfirmOCSData.getBigTotalPayPrice());
                            orderConfirmOCSData.setTotalPayPrice(Float.valueOf(infoMessage.getTotalPayPrice()));
                        }
                    }
                    // ryhqId is a data index, and adding the header count turns it into an adapter
                    // position.
                    showPriceInfo(orderConfirmOCSData, ryhqId + mAdapter.getHeaderCount());


                }


            }


        } else if (requestCode == CHOOSE_GIFT_CARD_REQUEST_CODE && resultCode == 100) {//选择礼品卡

        } else if (requestCode == GO_UNION_PAY_REQUEST_CODE) {
            // Payment screens can return without an Intent. Otherwise "pay_result" is compared
            // without case to "success", "fail" or "cancel"; any other value leaves the screen
            // unchanged.
            if (data == null) {
                return;
            }
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    Log.v("银联支付回调数据：" + result);
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        // Only a reply whose "data" part verifies against its "sign" through
                        // RSAUtil.verify leads to PayStateActivity with state 0. A failed check, a
                        // missing key, a JSON error or a missing "result_data" all lead to state
                        // 1.
                        boolean ret = RSAUtil.verify(dataOrg, sign, "00");
                        if (ret) {
                            // 验签成功，显示支付结果
                            Log.i("银联用户支付成功！！！");

                            Intent intent = new Intent(this, PayStateActivity.class).putExtra("state", 0);
                            startActivity(intent);
                            finish();
                        } else {
                            // 验签失败
                            Log.i("银联用户支付失败！！！");
                            startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                            finish();
                        }
                    } catch (JSONException e) {
                        startActivity(new Intent(this, PayStateActivity.class).putExtra("state", 1));
                        finish();
                    }
                } else {
                    // 未收到签名信息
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


    @Override
    public void ztOnclick(int position, float zfj) {
        // Converts the adapter position into a data index. The pickup choice is stored only on the
        // first package of the tapped big order, through setIsPickUp(1).
        int ztPosition = position - mAdapter.getHeaderCount();
        Bigocs orderConfirmOCSData = (Bigocs) mAdapter.getDataItems().get(ztPosition);
        type = 1;

        if (totalYf - freightCouponAmount > 0) {
            // Freight here leaves out the tapped big order's fee. For example, totalYf 14, no
            // freight coupons and a tapped fee of 6 give "含运费8.00元".
            confirmOrderYf.setText("含运费" + Arith.convert(totalYf - freightCouponAmount - orderConfirmOCSData.getTotalDeliveryFee()) + "元");
        } else {
            confirmOrderYf.setText("含运费0.00元");
        }



        // Each big order adds its recalculated total when that is non-zero and its loaded total
        // otherwise. For example, orders with new totals 0 and 30 and a loaded total of 50 for the
        // first give 80, and with zfj 6 the label reads "74.00".
        float jf = 0;
        for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
            if(infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice() != 0){
                jf = jf + infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice();
            }else {
                jf = jf + infoMessage.getBigOcs().get(i).getBigTotalPayPrice();
            }
        }

        orderConfirmOCSData.getPackages().get(0).setIsPickUp(type);

        confirmOrderAmount.setText(priceFormat.format(jf - zfj));

    }

    /**
     * The delivery counterpart of ztOnclick. It sets type to 0, shows the full freight amount, and
     * shows the sum of all big order totals without deducting anything.
     */
    @Override
    public void jsdonclick(int position) {
        int jsPosition = position - mAdapter.getHeaderCount();
        Bigocs orderConfirmOCSData = (Bigocs) mAdapter.getDataItems().get(jsPosition);
        type = 0;

        if (totalYf - freightCouponAmount > 0) {
            confirmOrderYf.setText("含运费" + Arith.convert(totalYf - freightCouponAmount) + "元");
        } else {
            confirmOrderYf.setText("含运费0.00元");
        }

        float jf = 0;
        for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
            if(infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice() != 0){
                jf = jf + infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice();
            }else {
                jf = jf + infoMessage.getBigOcs().get(i).getBigTotalPayPrice();
            }
        }


        orderConfirmOCSData.getPackages().get(0).setIsPickUp(type);

        confirmOrderAmount.setText(priceFormat.format(jf));
    }


    /**
     * Builds the calcuteInfo request for one big order. The delivery fee comes from getYsyf(), the
     * fee as first loaded, so a recalculation starts from the original fee even after earlier
     * recalculations have changed getTotalDeliveryFee().
     */
    private OrderUseRequest getrequestInfo(Bigocs orderConfirmOCSData, int type) {
        OrderUseRequest cartItemRequests = new OrderUseRequest();
        cartItemRequests.setBigOrderType(orderConfirmOCSData.getBigOrderType());
        cartItemRequests.setTotalPayPrice(orderConfirmOCSData.getTotalPayPrice());
        cartItemRequests.setBigTotalPayPrice(Float.valueOf(orderConfirmOCSData.getBigTotalPayPrice()));
        cartItemRequests.setTotalDeliveryFee(Float.valueOf(orderConfirmOCSData.getYsyf()));
        // With integral set to "N", both integral amounts are sent as 0 and setIsIntegral is not
        // called. Any other value sends the flag and the stored integral pay amount.
        if (orderConfirmOCSData.getIsIntegral().equals("N")) {
            cartItemRequests.setIntegralUseAmount(0);
            cartItemRequests.setIntegralPay(0);
        } else {
            cartItemRequests.setIsIntegral(orderConfirmOCSData.getIsIntegral());
            cartItemRequests.setIntegralPay(orderConfirmOCSData.getIntegralPay());
        }
        cartItemRequests.setNomalCouponNum(orderConfirmOCSData.getCouponId());
        cartItemRequests.setTransportCouponNum(orderConfirmOCSData.getYfcouponId());

        return cartItemRequests;
    }

    /**
     * Sends one big order to calculateOrderForm and copies the server's old and new totals and its
     * delivery fee back onto that Bigocs. The bottom bar is then recomputed from all big orders. p
     * is an adapter position, used only for notifyItemChanged.
     */
    private void showPriceInfo(final Bigocs orderConfirmOCSData, final int p) {
        showProgressDialog(R.string.loading);
        Map<String, Object> params = new HashMap<>(1);
        params.put("calcuteInfo", getrequestInfo(orderConfirmOCSData, type));
        ServiceManger.getInstance().calculateOrderForm(params, new BaseRequestCallback<OrderInfoResponse>() {

            @Override
            public void onSuccess(OrderInfoResponse response) {
                dismissProgressDialog();
                Log.v(response.getRETURN_CODE());

                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    if (response.getRETURN_DATA() != null) {
                        OrderInfoResponse.CouponBean orderCartItemResponse = response.getRETURN_DATA();
                        orderConfirmOCSData.setBigOrderType(orderCartItemResponse.getBigOrderType());
                        orderConfirmOCSData.setOldBigTotalPayPrice(orderCartItemResponse.getOldBigTotalPayPrice());
                        orderConfirmOCSData.setOldTotalPayPrice(orderCartItemResponse.getOldTotalPayPrice());
                        orderConfirmOCSData.setTotalDeliveryFee(orderCartItemResponse.getTotalDeliveryFee());
                        orderConfirmOCSData.setNewBigTotalPayPrice(orderCartItemResponse.getNewBigTotalPayPrice());
                        orderConfirmOCSData.setNewTotalPayPrice(orderCartItemResponse.getNewTotalPayPrice());
                    }

                }

                // This sum also runs when the code is not S0A00000, in which case it uses the
                // figures already stored on each big order.
                float jf = 0;
                for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
                    if(infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice() != 0){
                        jf = jf + infoMessage.getBigOcs().get(i).getNewBigTotalPayPrice();
                    }else {
                        jf = jf + infoMessage.getBigOcs().get(i).getBigTotalPayPrice();
                    }

                }


                // Each order's freight coupon counts at most up to that order's loaded fee: a face
                // value of 10 on a fee of 6 adds 6, while a face value of 4 adds 4.
                freightCouponAmount = 0;
                for (int i = 0; i < infoMessage.getBigOcs().size(); i++) {
                    if(infoMessage.getBigOcs().get(i).getYffaceValue() > infoMessage.getBigOcs().get(i).getYsyf()){
                        freightCouponAmount = freightCouponAmount + infoMessage.getBigOcs().get(i).getYsyf();
                    }else {
                        freightCouponAmount = freightCouponAmount + (float) infoMessage
                                .getBigOcs().get(i).getYffaceValue();
                    }

                }

                // In pickup mode the first big order's fee is also taken off. With totalYf 14,
                // freight coupons 6 and a first-order fee of 5, pickup shows 3 and delivery shows
                // 8. A result of zero or less shows a fixed zero label.
                if (totalYf - freightCouponAmount > 0) {
                    if(type == 1){
                        confirmOrderYf.setText("含运费" + ToolUtils.disposFloatStr(Arith.convert(totalYf - freightCouponAmount - infoMessage.getBigOcs().get(0).getTotalDeliveryFee())) + "元");
                    }else {
                        confirmOrderYf.setText("含运费" + ToolUtils.disposFloatStr(Arith.convert(totalYf - freightCouponAmount)) + "元");
                    }

                } else {
                    confirmOrderYf.setText("含运费0元");
                }
                // If the first package of the first big order is marked as pickup, the label is
                // rewritten with the first order's fee removed, whatever type is.
                if (infoMessage.getBigOcs().get(0).getPackages().get(0).getIsPickUp() == 1) {
                    confirmOrderYf.setText("含运费" + ToolUtils.disposFloatStr(Arith.convert(totalYf - infoMessage.getBigOcs().get(0).getTotalDeliveryFee() - freightCouponAmount)) + "元");
                }

                // In pickup mode the paid amount also drops the first big order's delivery fee: jf
                // 80 with a fee of 5 shows "¥75.00".
                if (type == 1) {
                    confirmOrderAmount.setText("¥" + priceFormat.format(jf - infoMessage.getBigOcs().get(0).getTotalDeliveryFee()));
                    orderConfirmOCSData.setIsPickup(1);
                } else {
                    confirmOrderAmount.setText("¥" + priceFormat.format(jf));
                    orderConfirmOCSData.setIsPickup(0);
                }

                mAdapter.notifyItemChanged(p);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });


    }

    /**
     * Data index, not adapter position, of the big order whose remark screen is open. The remark
     * result is written to this index.
     */
    private int remarkId = 0;
    private String remarks;
    /**
     * Data index of the big order whose coupon chooser is open. goCouponClick uses it to pick
     * which other orders' coupons to hide, and onActivityResult uses it to apply the choice.
     */
    private int ryhqId = 0;
    /**
     * Sum of the delivery fees at load time. Nothing in this class lowers it afterwards; coupons
     * and pickup are subtracted only when labels are built.
     */
    private float totalYf = 0;
    /**
     * Running total of the integral limits of the rows currently switched on, kept by
     * onIntegralConvert and copied to totleIntergrePay.
     */
    private float integralTotal = 0;
    private double totleIntergrePay;
    /**
     * Two fixed decimals, so 74 prints as "74.00". Both the bottom amount labels and showPriceInfo
     * use this format.
     */
    NumberFormat priceFormat = new DecimalFormat("0.00");

    @Override
    public void goReamrksClick(int p) {
        // Converts the adapter position into a data index and saves it before the remark screen
        // opens, so the result can find its big order.
        final int pPosition = p - mAdapter.getHeaderCount();
        remarkId = pPosition;
        Intent intent;
        intent = new Intent(NewConfirmOrderActivity.this, RemarksActivity.class);
        intent.putExtra("content", remarks);
        startActivityForResult(intent, REMARKS_LIST_REQUEST_CODE);

    }

    /**
     * Single-order variant of serializeToRequests. It sends only the big order at index, so the
     * reply's entry 0 belongs to that order. The index must be inside infoMessage.getBigOcs().
     */
    private List<YhqItemRequest> serializeToRequests(int index) {
        List<YhqItemRequest> requests = new ArrayList<>(1);

        YhqItemRequest yhqItemRequest = new YhqItemRequest();
        yhqItemRequest.setBigOrderType(infoMessage.getBigOcs().get(index).getBigOrderType());
        List<YhqItemPackagesRequest> list = new ArrayList<YhqItemPackagesRequest>();
        for (int i1 = 0; i1 < infoMessage.getBigOcs().get(index).getPackages().size(); i1++) {
            YhqItemPackagesRequest yhqItemPackagesRequest = new YhqItemPackagesRequest();
            yhqItemPackagesRequest.setCartId(infoMessage.getBigOcs().get(index).getPackages().get(i1).getCartId());
            yhqItemPackagesRequest.setCartKey(infoMessage.getBigOcs().get(index).getPackages().get(i1).getCartKey());
            yhqItemPackagesRequest.setOrderType(infoMessage.getBigOcs().get(index).getPackages().get(i1).getOrderType());

            list.add(yhqItemPackagesRequest);
        }
        yhqItemRequest.setPackage(list);
        requests.add(yhqItemRequest);

        return requests;
    }

    @Override
    public void goCouponClick(final int p, final String type) {//0 优惠券 1 运费券
        // The data index is kept in ryhqId, because the coupon choice arrives later in
        // onActivityResult and has to be applied to this big order.
        final int pPosition = p - mAdapter.getHeaderCount();
        ryhqId = pPosition;
        final Bigocs orderConfirmOCSData = (Bigocs) mAdapter.getDataItems().get(pPosition);

        Map<String, Object> params = new HashMap<>(1);
        params.put("cartIds", serializeToRequests(pPosition));
        ServiceManger.getInstance().checkCouponList(params, new BaseRequestCallback<NewCouponListResult>() {

            @Override
            public void onSuccess(NewCouponListResult response) {
                dismissProgressDialog();
                Log.v(response.getRETURN_CODE());

                // A non-empty reply is required because every branch below reads entry 0. A
                // non-matching code or an empty list falls to the else branch at the end.
                if ("S0A00000".equals(response.getRETURN_CODE()) && response.getRETURN_DATA().size() > 0) {

                    List<CanuseCouponList> canuseCouponList;

                    Intent intent = new Intent(NewConfirmOrderActivity.this, ChooseDiscountCouponActivity.class);

                    // Clearing here restarts the indices at 0, so
                    // setIndex(discountCouponLists.size()) always matches each coupon's position
                    // in the list sent to the chooser.
                    discountCouponLists.clear();
                    usecountCouponLists.clear();

                    //如果为优惠券
                    if (type.equals("0")) {
                        //多个大订单时，不显示其他大订单已选的优惠券
                        if (infoMessage.getBigOcs().size() == 1) {
                            // With a single big order every usable normal coupon is offered,
                            // because no other order can be holding one.
                            canuseCouponList = response.getRETURN_DATA().get(0).getNomalCoupon().getCouponList().getCanuseCouponList();
                            for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                // Float.valueOf throws NumberFormatException if a coupon amount is
                                // not numeric, and nothing in this callback catches it.
                                orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                orderConfirmAllCardsData.setTag(type);
                                orderConfirmAllCardsData.setTypes("0");

                                discountCouponLists.add(orderConfirmAllCardsData);
                            }

                        } else if (infoMessage.getBigOcs().size() == 2) {
                            // With two big orders, the coupon already chosen by the other order is
                            // skipped, so one card cannot be applied to both. If order 1 holds
                            // card X, the list shown for order 0 leaves X out.
                            if (ryhqId == 0) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getNomalCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(1).getCouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("0");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            } else if (ryhqId == 1) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getNomalCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(0).getCouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("0");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            }
                        } else if (infoMessage.getBigOcs().size() == 3) {
                            // With three big orders, the coupons chosen by both other orders are
                            // skipped. Only one, two or three big orders are handled; for other
                            // counts no branch matches, the list stays empty and no chooser opens.
                            if (ryhqId == 0) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getNomalCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(1).getCouponId()) ||
                                            canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(2).getCouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("0");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            } else if (ryhqId == 1) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getNomalCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(0).getCouponId()) ||
                                            canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(2).getCouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("0");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            } else if (ryhqId == 2) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getNomalCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(0).getCouponId()) ||
                                            canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(1).getCouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("0");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            }
                        }


                        // Normal coupons are sent under both keys. The count list was cleared
                        // above and nothing in this method adds to it.
                        intent.putExtra("count_coupon_list", usecountCouponLists);
                        intent.putExtra("discount_coupon_list", discountCouponLists);
                    } else {
                        if (infoMessage.getBigOcs().size() == 1) {
                            // Transport coupons follow the same rules as normal coupons, except
                            // that they are tagged with types "1" and the exclusion compares
                            // against the other orders' getYfcouponId().
                            canuseCouponList = response.getRETURN_DATA().get(0).getTransportCoupon().getCouponList().getCanuseCouponList();
                            for (CanuseCouponList canuseCouponList1 : canuseCouponList) {

                                OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                orderConfirmAllCardsData.setTag(type);
                                orderConfirmAllCardsData.setTypes("1");

                                discountCouponLists.add(orderConfirmAllCardsData);
                            }
                        } else if (infoMessage.getBigOcs().size() == 2) {
                            if (ryhqId == 0) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getTransportCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(1).getYfcouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("1");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            } else if (ryhqId == 1) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getTransportCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(0).getYfcouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("1");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            }
                        } else if (infoMessage.getBigOcs().size() == 3) {
                            if (ryhqId == 0) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getTransportCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(1).getYfcouponId()) ||
                                            canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(2).getYfcouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("1");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            } else if (ryhqId == 1) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getTransportCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(0).getYfcouponId()) ||
                                            canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(2).getYfcouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("1");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            } else if (ryhqId == 2) {
                                canuseCouponList = response.getRETURN_DATA().get(0).getTransportCoupon().getCouponList().getCanuseCouponList();
                                for (CanuseCouponList canuseCouponList1 : canuseCouponList) {
                                    if (canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(0).getYfcouponId()) ||
                                            canuseCouponList1.getCardNumber().equals(infoMessage.getBigOcs().get(1).getYfcouponId())) {
                                        continue;
                                    }
                                    OrderConfirmAllCardsData orderConfirmAllCardsData = new OrderConfirmAllCardsData();
                                    orderConfirmAllCardsData.setId(canuseCouponList1.getCardNumber());
                                    orderConfirmAllCardsData.setEffectedBegin(canuseCouponList1.getEffectedBegin());
                                    orderConfirmAllCardsData.setEffectedEnd(canuseCouponList1.getEffectedEnd());
                                    orderConfirmAllCardsData.setFaceValue(Float.valueOf(canuseCouponList1.getAmount()));
                                    orderConfirmAllCardsData.setName(canuseCouponList1.getOuterName());
                                    orderConfirmAllCardsData.setRuleRemarkDes(canuseCouponList1.getDesc());
                                    orderConfirmAllCardsData.setIndex(discountCouponLists.size());
                                    orderConfirmAllCardsData.setTag(type);
                                    orderConfirmAllCardsData.setTypes("1");

                                    discountCouponLists.add(orderConfirmAllCardsData);
                                }
                            }
                        }

                        intent.putExtra("discount_coupon_list", discountCouponLists);
                    }
                    // The tapped big order goes to the chooser as the "bigocs" extra alongside the
                    // coupon list.
                    intent.putExtra("bigocs", orderConfirmOCSData);        //传入对应商品类型和优惠券标识值
                    // The chooser opens only if at least one coupon remains after the exclusions.
                    // Otherwise nothing is shown and no message is set.
                    if (discountCouponLists != null && discountCouponLists.size() > 0) {
                        startActivityForResult(intent, CHOOSE_DISCOUNT_COUPON_REQUEST_CODE);
                    }

                } else {
                    // Reached when the code is not S0A00000 or the reply has no entries. p is
                    // still the adapter position, so the right row redraws with the new text.
                    orderConfirmOCSData.setCouponDirection("无可用优惠券");
                    //刷新item项的显示数据
                    mAdapter.notifyItemChanged(p);
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    /**
     * 取差集
     */
    public static List<String> receiveDefectList(List<String> t1, List<String> t2) {
        // Returns the elements of t1 that are not in t2, keeping t1's order and its duplicates.
        // For example [a,b,a,c] minus [a] gives [b,c]. The HashSet keeps each lookup
        // constant-time, and a null argument throws NullPointerException in the collection
        // constructors.
        List<String> difference = new ArrayList<String>();
        LinkedList<String> diff = new LinkedList<String>(t1);
        HashSet<String> meta = new HashSet<String>(t2);
        Iterator<String> it = diff.iterator();
        while (it.hasNext()) {
            if (meta.contains(it.next())) {
                it.remove();
            }
        }
        difference = new ArrayList<String>(diff);
        return difference;
    }


    @Override
    public void onIntegralConvert(int position, boolean check) {
        // Converts the adapter position into a data index. The values below are parsed only when
        // ToolUtils.isFloatStr accepts them, and otherwise stay 0.
        int pPosition = position - mAdapter.getHeaderCount();
        Bigocs orderConfirmOCSData = (Bigocs) mAdapter.getDataItems().get(pPosition);

        float integraBalance = 0;
        float integraLimit = 0;
        float integralUseAmount = 0;
        if (ToolUtils.isFloatStr(orderConfirmOCSData.getIntegralBalance())) {
            integraBalance = Float.parseFloat(orderConfirmOCSData.getIntegralBalance());
        }

        if (ToolUtils.isFloatStr(String.valueOf(orderConfirmOCSData.getIntegralUseAmount()))) {
            integralUseAmount = orderConfirmOCSData.getIntegralUseAmount();
        }

        if (ToolUtils.isFloatStr(String.valueOf(orderConfirmOCSData.getIntegralPay()))) {
            integraLimit = orderConfirmOCSData.getIntegralPay();
        }

        // Switching on stores "Y" and the row's integral limit. Switching off stores only "N", so
        // getrequestInfo and submitToRequest then send no integral amount.
        if (check) {
            orderConfirmOCSData.setIsIntegral("Y");
            orderConfirmOCSData.setIntegralPay(integraLimit);
        } else {
            orderConfirmOCSData.setIsIntegral("N");
        }
        orderConfirmOCSData.setIntegralUseAmount(integralUseAmount);
        orderConfirmOCSData.setIntegralCheck(check);
        orderConfirmOCSData.setBigTotalPayPrice(orderConfirmOCSData.getBigTotalPayPrice());
        orderConfirmOCSData.setTotalPayPrice(Float.valueOf(infoMessage.getTotalPayPrice()));

        // The current type is written into the first package before the recalculation, so
        // showPriceInfo's pickup check sees the same mode the bottom bar uses.
        orderConfirmOCSData.getPackages().get(0).setIsPickUp(type);

        // Receives the unconverted position, because showPriceInfo uses it only for
        // notifyItemChanged, which expects an adapter position.
        showPriceInfo(orderConfirmOCSData, position);

        // Adds or subtracts this row's limit on each toggle. Rows with limits 3 and 5 both on give
        // 8, and switching the first off gives 5. Two "on" reports for the same row without an
        // "off" between them would add its limit twice.
        if (check) {
            integralTotal = integralTotal + integraLimit;
        } else {
            integralTotal = integralTotal - integraLimit;
        }
        totleIntergrePay = integralTotal;

    }

    @Override
    public void onMessageChange(int position, String message) {
        // Converts to a data index for the lookup and adds the header count back for the refresh,
        // because notifyItemChanged expects an adapter position.
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        orderConfirmOCSData.setLeaveMessage(message);
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount());

    }

    @Override
    public void onInvoiceTitleChange(int position, String invoiceTitle) {
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        orderConfirmOCSData.setInvoiceTitle(invoiceTitle);
    }

    @Override
    public void onDeliveryMobileChange(int position, String mobile) {
        position = position - mAdapter.getHeaderCount();
        OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        orderConfirmOCSData.setDeliveryMobile(mobile);
    }

    @Override
    public void showStoreSelect(int position) {
        showProgressDialog("", null);
        // Converts the adapter position into a data index. The request asks for the delivery
        // stores of the first buy item's product.
        position = position - mAdapter.getHeaderCount();
        final OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        String cartId = orderConfirmOCSData.getCartId();
        String productId = orderConfirmOCSData.getBuyItems().get(0).getProductId();

        final Map<String, String> maps = new HashMap<String, String>();
        maps.put("productId", productId);
        ServiceManger.getInstance().getAllDeliveryStore(maps, new BaseRequestCallback<StoreMerchantData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(StoreMerchantData response) {
                if (response.getRETURN_CODE().equals("S0A00000")) {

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
     * Presets the first package of the first big order to the earliest date and the first time
     * slot returned for its merchant and first product, and labels it with the fixed
     * immediate-delivery text. It does not refresh the adapter itself.
     */
    public void getTime() {
        Bigocs orderConfirmOCSData = infoMessage.getBigOcs().get(0);

        final String cartId = orderConfirmOCSData.getBigOrderType();
        String merchantId = infoMessage.getBigOcs().get(0).getPackages().get(0).getMerchantId();
        Map<String, String> maps = new HashMap<>();
        maps.put("merchantId", merchantId);
        maps.put("productId", orderConfirmOCSData.getPackages().get(0).getBuyItems().get(0).getProductId());
        ServiceManger.getInstance().getAllDate(maps, new BaseRequestCallback<TimeResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(final TimeResponse timeResponse) {
                if (timeResponse.getRETURN_CODE().equals("S0A00000")) {
                    // The package is reached through confirmOCSDataCacheMaps by big order type, so
                    // this must run after updateContentPages has filled the map. Empty time lists
                    // would throw on get(0).
                    Bigocs orderConfirmOCSData1 = confirmOCSDataCacheMaps.get(cartId);
                    orderConfirmOCSData1.getPackages().get(0).setDeliveryDate(timeResponse.getRETURN_DATA().getShowTimeList().get(0).getTime());
                    orderConfirmOCSData1.getPackages().get(0).setDeliveryTime(timeResponse.getRETURN_DATA().getTimeDetailList().get(0).get(0).getTime());
                    orderConfirmOCSData1.getPackages().get(0).setLjsd("立即送达");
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
     * Keyed by cart id and holding OrderConfirmOCSData; showPickupTimeSelect reads its date target
     * from here.
     */
    private Map<String, OrderConfirmOCSData> confirmOCSDataCacheMap;
    /**
     * Keyed by big order type; getTime and showStoreTime read and write package delivery times
     * through it.
     */
    private Map<String, Bigocs> confirmOCSDataCacheMaps;

    /**
     * Opens the time picker for package sn of the tapped big order. type is 0 for delivery and 1
     * for pickup and is stored on the big order right away, before any time is picked.
     */
    @Override
    public void showStoreTime(final int position, final int sn, final int type) {
        showProgressDialog("", null);
        int pPosition = position - mAdapter.getHeaderCount();

        Bigocs orderConfirmOCSData = (Bigocs) mAdapter.getDataItems().get(pPosition);
        final String cartId = orderConfirmOCSData.getBigOrderType();
        String merchantId = orderConfirmOCSData.getPackages().get(sn).getMerchantId();

        Map<String, String> maps = new HashMap<>();

        maps.put("merchantId", merchantId);
        orderConfirmOCSData.setIsPickup(type);

        // The product id is added only for the order types listed here. Every other type asks for
        // times by merchant alone.
        if (orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("topspeedPickUpPreSell") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("tityPreSell") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("tityColdPreSell") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("threekm") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("preSale") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("preSaleThreekm") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("sameCityPreSale") ||
                orderConfirmOCSData.getPackages().get(sn).getOrderType().equals("sameCityFreezePreSale")) {
            maps.put("productId", orderConfirmOCSData.getPackages().get(sn).getBuyItems().get(0).getProductId());
        }

        ServiceManger.getInstance().getAllDate(maps, new BaseRequestCallback<TimeResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(final TimeResponse response) {
                if (response.getRETURN_CODE().equals("S0A00000")) {

                    DeliveryPickupTimeBottomDialogFragment.showDialog(NewConfirmOrderActivity.this, response,
                            new DeliveryPickupTimeBottomDialogFragment.OnEventListener() {
                                @Override
                                public void onConfirm(String time, String datetime, String nowTime) {
                                    // A blank date or time closes the picker without changing
                                    // anything.
                                    if (TextUtils.isEmpty(time) || TextUtils.isEmpty(datetime)) {
                                        return;
                                    }
                                    Bigocs orderConfirmOCSData = confirmOCSDataCacheMaps.get(cartId);
                                    orderConfirmOCSData.getPackages().get(sn).setDeliveryDate(time);
                                    orderConfirmOCSData.getPackages().get(sn).setDeliveryTime(datetime);
                                    orderConfirmOCSData.getPackages().get(sn).setNowTime(nowTime);
                                    orderConfirmOCSData.getPackages().get(sn).setIsPickUp(type);
                                    // Clearing this text removes the preset label that getTime
                                    // set, so the row shows the picked time instead.
                                    orderConfirmOCSData.getPackages().get(sn).setLjsd("");
                                    // position is the adapter position received by the callback,
                                    // so no header offset is needed here.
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

    @Override
    public void showPostDirection(int p) {
        // Information only: both buttons of the dialog do nothing.
        showWhiteAlertDialog(getString(R.string.str_post_direction), getString(R.string.str_post_direction_content), getString(R.string.str_know), true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }

    @Override
    public void onClearGoods(final int p) {
        showProgressDialog("", null);
        int position = p - mAdapter.getHeaderCount();
        // Converts the adapter position into a data index and sends the cart id and product id of
        // every buy item in that row for removal from the cart.
        final OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(position);
        List<OrderConfirmGoodsData> buyItems = orderConfirmOCSData.getBuyItems();
        List<CartResponseData.BuyItems> itemsList = new ArrayList<>();
        for (final OrderConfirmGoodsData goods : buyItems) {
            CartResponseData.BuyItems items = new CartResponseData.BuyItems();
            items.setCartId(goods.getCartId());
            items.setProductId(goods.getProductId());
            itemsList.add(items);
        }
        ServiceManger.getInstance().removeCartItems(itemsList, new BaseRequestCallback<CartResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CartResponseData response) {
                // On S0A00000 the row object is removed from the adapter. Otherwise this
                // callback's own onFailed shows the description, or a parse-failure text when the
                // response is null.
                if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                    mAdapter.removeDataItem(orderConfirmOCSData);
                    return;
                }
                onFailed(response == null ? "数据解析失败" : response.getRETURN_DESC());
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showToast(mContext, error);
            }
        });
    }

    @Override
    public void goCouponClick(int position) {
        // The one-argument callback always opens the normal coupon chooser, type "0".
        goCouponClick(position, "0");
    }

    @Override
    public void onAddressClick(int position) {
        // The chosen address returns under CHOOSE_ADDRESS_REQUEST_CODE with result code 100.
        startActivityForResult(new Intent(NewConfirmOrderActivity.this, GoodsAddressActivity.class).putExtra("from_page", "confirm_order"), CHOOSE_ADDRESS_REQUEST_CODE);

    }

    @Override
    public void onTipCancelClick(int position) {
        // The position is used directly as a header index. Only a "tip" ItemData is removed, and
        // notifyItemRemoved animates just that row.
        Object obj = mHeadItems.get(position);
        if (obj instanceof ItemData
                && "tip".equals(((ItemData) obj).getTag())) {
            mHeadItems.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void showPickupTimeSelect(final int position) {
        showProgressDialog("", null);

        int pPosition = position - mAdapter.getHeaderCount();
        // Converts the adapter position into a data index and asks for the delivery window of the
        // row's first product. The picked date is stored on the entry found by cart id in
        // confirmOCSDataCacheMap.
        final OrderConfirmOCSData orderConfirmOCSData = (OrderConfirmOCSData) mAdapter.getDataItems().get(pPosition);
        String productId = orderConfirmOCSData.getBuyItems().get(0).getProductId();
        final String cartId = orderConfirmOCSData.getCartId();

        Map<String, String> maps = new HashMap<>();
        maps.put("productId", productId);

        ServiceManger.getInstance().getAllDeliveryDate(maps, new BaseRequestCallback<SelfDeliveryTimeData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(SelfDeliveryTimeData response) {
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    long start = response.getRETURN_DATA().getDeliveryBeginTime();
                    long end = response.getRETURN_DATA().getDeliveryEndTime();
                    DeliveryDateBottomDialogFragment.showDialog(NewConfirmOrderActivity.this, start, end, new DeliveryDateBottomDialogFragment.OnEventListener() {
                        @Override
                        public void onConfirm(String date, String time) {
                            OrderConfirmOCSData orderConfirmOCSData = confirmOCSDataCacheMap.get(cartId);
                            orderConfirmOCSData.setDeliveryDate(date);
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

    @OnClick({R.id.confirm_order_dkxx_layout, R.id.confirm_order_hj_layout, R.id.confirm_order_submit_btn})
    public void onViewClicked(View view) {
        // Tapping the open details panel hides it, tapping the total row toggles it, and the
        // submit button starts submitOrderManage.
        switch (view.getId()) {
            case R.id.confirm_order_dkxx_layout:
                hideBillingDetails();
                break;
            case R.id.confirm_order_hj_layout:
                showBillingDetails();
                break;
            case R.id.confirm_order_submit_btn:
                submitOrderManage();
                break;
        }
    }

    private void submitOrderManage() {
        // A logged-out user is sent to login and nothing is submitted.
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Nothing is submitted unless there is at least one big order whose first entry has at
        // least one package.
        if (infoMessage.getBigOcs() == null
                || infoMessage.getBigOcs().size() < 1
                || infoMessage.getBigOcs().get(0).getPackages() == null
                || infoMessage.getBigOcs().get(0).getPackages().size() < 1) {
            return;
        }

        // Only a first submit creates an order. After that the stored orderId and payAmount reopen
        // the payment popup. Without a network connection an alert offers the network settings.
        if (TextUtils.isEmpty(orderId)) {
            if (NetWorkUtil.isNetworkAvailable(this)) {
                submitOrder();
            } else {
                showAlertDialog("连接失败,请开启您的网络", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        openNetSettings(null);
                    }

                    @Override
                    public void onCanleClick() {

                    }
                });
            }
        } else {
            new NewPayPopupWindow(this, orderId, payAmount).showPopupWindow();
        }
    }

    /**
     * Builds the "bigOcs" part of the submit request, one entry per big order, carrying its type,
     * normal and transport coupon codes and amounts, remark and integral choice.
     */
    private List<OrderSubmrtRequest> submitToRequest() {
        List<OrderSubmrtRequest> requests = new ArrayList<>(1);

        requests.clear();

        for (Bigocs orderConfirmOCSData : infoMessage.getBigOcs()) {
            OrderSubmrtRequest orderSubmrtRequest = new OrderSubmrtRequest();

            orderSubmrtRequest.setBigOrderType(orderConfirmOCSData.getBigOrderType().isEmpty() ? "" : orderConfirmOCSData.getBigOrderType());

            orderSubmrtRequest.setCouponCode(orderConfirmOCSData.getCouponId().isEmpty() ? "" : orderConfirmOCSData.getCouponId());

            orderSubmrtRequest.setCouponPay(String.valueOf(orderConfirmOCSData.getFaceValue()).isEmpty() ? "" : String.valueOf(orderConfirmOCSData.getFaceValue()));

            // With integral set to "N" the pay amount is sent as null; any other value sends the
            // stored amount as a string.
            if (orderConfirmOCSData.getIsIntegral().equals("N")) {
                orderSubmrtRequest.setIntegralPay(null);
            } else {
                orderSubmrtRequest.setIntegralPay(String.valueOf(orderConfirmOCSData.getIntegralPay()));
            }

            orderSubmrtRequest.setIsIntegeralDeduction(orderConfirmOCSData.isIntegralCheck());

            orderSubmrtRequest.setFreightCouponCode(orderConfirmOCSData.getYfcouponId().isEmpty() ? "" : orderConfirmOCSData.getYfcouponId());

            orderSubmrtRequest.setFreightCouponPay(String.valueOf(orderConfirmOCSData.getYffaceValue()).isEmpty() ? "" : String.valueOf(orderConfirmOCSData.getYffaceValue()));

            orderSubmrtRequest.setRemark(orderConfirmOCSData.getLeaveMessage().isEmpty() ? "" : orderConfirmOCSData.getLeaveMessage());

            // Only threekm orders carry per-package times. Packages with IsPickUp 0 become
            // DeliveryInfo and all others become SelfDeliveryInfo. The self-delivery flag is true
            // only when no package is home-delivered: pickup flags [1,1] give true and [0,1] give
            // false.
            if (orderConfirmOCSData.getBigOrderType().equals("threekm")) {
                List<DeliveryInfo> deliveryInfos = new ArrayList<DeliveryInfo>();
                List<SelfDeliveryInfo> delfdeliveryInfos = new ArrayList<SelfDeliveryInfo>();
                boolean isAll = false;
                for (int i = 0; i < orderConfirmOCSData.getPackages().size(); i++) {


                    if (orderConfirmOCSData.getPackages().get(i).getIsPickUp() == 0){
                        DeliveryInfo deliveryInfo = new DeliveryInfo();
                        deliveryInfo.setDeliveryDate(orderConfirmOCSData.getPackages().get(i).getDeliveryDate());
                        deliveryInfo.setDeliveryTimeRange(orderConfirmOCSData.getPackages().get(i).getDeliveryTime());
                        deliveryInfo.setCartId(orderConfirmOCSData.getPackages().get(i).getCartId());
                        deliveryInfo.setIsSelfDeliveryOrder(0);
                        deliveryInfo.setDeliveryBeginLongTime(orderConfirmOCSData.getPackages().get(i).getBuyItems().get(0).getDeliveryBeginLongTime());
                        deliveryInfos.add(deliveryInfo);
                    }else {
                        SelfDeliveryInfo selfDeliveryInfo = new SelfDeliveryInfo();
                        selfDeliveryInfo.setSelfDeliveryDate(orderConfirmOCSData.getPackages().get(i).getDeliveryDate());
                        selfDeliveryInfo.setSelfDeliveryTimeRange(orderConfirmOCSData.getPackages().get(i).getDeliveryTime());
                        selfDeliveryInfo.setDeliveryBeginLongTime(orderConfirmOCSData.getPackages().get(i).getBuyItems().get(0).getDeliveryBeginLongTime());
                        selfDeliveryInfo.setCartId(orderConfirmOCSData.getPackages().get(i).getCartId());
                        selfDeliveryInfo.setIsSelfDeliveryOrder(1);
                        delfdeliveryInfos.add(selfDeliveryInfo);
                    }

                }
                if (deliveryInfos.size() > 0){
                    isAll = false;
                }else {
                    isAll = true;
                }
                orderSubmrtRequest.setIsSelfDeliveryOrder(isAll);
                orderSubmrtRequest.setDeliveryInfo(deliveryInfos);
                orderSubmrtRequest.setSelfDeliveryInfo(delfdeliveryInfos);

            }


            requests.add(orderSubmrtRequest);
        }
        return requests;
    }

    /**
     * Combines the per-order info and the per-big-order list with the source and device model,
     * then parses the raw JSON reply by hand.
     */
    private void submitOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", "mobile_androidApp");
        params.put("buyingDevice", Build.MODEL);
        params.put("orderInfo", serializeToRequest());

        params.put("bigOcs", submitToRequest());
        ServiceManger.getInstance().newOrderConfirm(params, new BaseRequestCallback<String>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(String response1) {

                try {
                    JSONObject object = new JSONObject(response1);
                    if (TextUtils.equals(object.optString("RETURN_CODE"), "S0A00000")) {
                        // The returned order id and amount are stored before the popup opens, so a
                        // later tap on submit reopens payment instead of creating another order.
                        orderId = object.optJSONObject("RETURN_DATA").optString("orderIds");
                        payAmount = Float.valueOf(object.optJSONObject("RETURN_DATA").optString("totalNeedPayPrice"));
                        new NewPayPopupWindow(NewConfirmOrderActivity.this, orderId, payAmount, true).showPopupWindow();
                    } else if (TextUtils.equals(object.optString("RETURN_CODE"), "E1M01011")) {
                        // For E1M01011 the listed product ids are kept only while the toast is
                        // visible; the detach listener clears them when it goes away.
                        JSONArray array = object.optJSONObject("RETURN_DATA").optJSONArray("productIds");
                        nonsupportList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            nonsupportList.add(array.getString(i));
                        }

                        Toast toast = Toast.makeText(getApplicationContext(), object.optString("RETURN_DESC"), Toast.LENGTH_SHORT);
//                        手动监听Toast视图消失
                        toast.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {

                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                nonsupportList.clear();
                            }
                        });
                        toast.show();
                    } else if (object.optString("RETURN_DESC").equals("请填写完整的配送信息")) {
                        ToastUtil.showToast("极速达订单请选择时间");
                    } else {
                        ToastUtil.showToast(object.optString("RETURN_DESC"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });
    }

    private void showDialogTip() {
        showWhiteAlertDialog("提醒", "由于配送服务不同，选择该地址可能需要重新挑选商品", "确认", "取消", true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum pre) {
        Log.d("event----" + "->" + pre);
        // Fail and cancel both forward with 1 and success with 0, the same states onActivityResult
        // passes to PayStateActivity.
        if (pre == PayResultEnum.PAY_FAIL || pre == PayResultEnum.PAY_CANCEL) {
            PayResultUtils.getInstance().forword(NewConfirmOrderActivity.this, 1);
        } else if (pre == PayResultEnum.PAY_SUCCESS) {
            PayResultUtils.getInstance().forword(NewConfirmOrderActivity.this, 0);
        }
    }


    /**
     * Shared by all big orders. ztOnclick sets it to 1 and jsdonclick to 0, and showPriceInfo and
     * onIntegralConvert read it to decide whether the first big order's fee is dropped.
     */
    private int type = 0;//默认送达


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the whole seconds spent on this screen. 95999 ms since enterTime becomes 95,
        // because long division truncates.
        UmengEventUtils.orderConfirmationPage(DateTimeUtil.formatSecond(((System.currentTimeMillis() - enterTime) / 1000)));
    }

}
