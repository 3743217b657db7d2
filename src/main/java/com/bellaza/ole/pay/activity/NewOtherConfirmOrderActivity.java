/*
 * Runs the confirm-order screen for one store's cart. It loads the user's addresses, then asks the
 * server for an order preview built from the cart, the store, the address, the chosen coupon and
 * the points switch, and fills the goods, price, points and coupon views from the reply. Each
 * later change the user makes (points toggle, coupon, address) updates the shared fields and
 * requests a fresh preview. Submitting sends a create-order request carrying the preview's token,
 * then opens the pay popup with the returned order id. Payment outcomes delivered as EventBus
 * events are forwarded to a result page. Calls run in the order processGetAddress, getInfo, then
 * creatOrder once a token exists.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bellaza.ole.pay.model.CouponVO;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.pay.model.OtherItemsBean;
import com.bellaza.ole.pay.model.OtherOrderInfoResponse;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.pay.tools.PayResultUtils;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.model.Bigocs;
import com.bellaza.ole.shopping.model.Buyitems;
import com.bellaza.ole.supermarket.model.AddressInfoRequest;
import com.bellaza.ole.supermarket.model.NewOrderInfoRequest;
import com.bellaza.ole.utils.ButtonUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.SwitchView;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below are shared between the preview callback, the click listeners and the
 * create-order request. result, token, address, isUse and yhList carry state from one server round
 * trip to the next.
 */
public class NewOtherConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_cart_name)
    TextView tv_cart_name;

    @BindView(R.id.ll_order_goods_layouts)
    LinearLayout ll_order_goods_layouts;

    //无货直接退款
    @BindView(R.id.qh_hint_container)
    RelativeLayout qhLayout;
    @BindView(R.id.qh_hint_direction)
    TextView qhTxt;

    @BindView(R.id.confirm_order_ic3)
    ImageView confirmOrderIc3;//折叠伸开的图标
    @BindView(R.id.confirm_order_dkxx_layout)
    RelativeLayout confirmOrderDkxxLayout;//折叠伸开部分
    @BindView(R.id.confirm_order_amount)
    TextView confirm_order_amount;//总价
    @BindView(R.id.confirm_order_dkxx_hdyj_amount)
    TextView confirm_order_dkxx_hdyj_amount;//活动优价
    @BindView(R.id.confirm_order_dkxx_jfdx_amount)
    TextView confirm_order_dkxx_jfdx_amount;//积分抵现
    @BindView(R.id.confirm_order_dkxx_lpkzf_amount)
    TextView confirm_order_dkxx_lpkzf_amount;//礼品卡支付
    @BindView(R.id.confirm_order_dkxx_yhq_amounts)
    TextView confirm_order_dkxx_yhq_amounts;//优惠券
    @BindView(R.id.confirm_order_dkxx_yf_amount)
    TextView confirm_order_dkxx_yf_amount;//运费
    @BindView(R.id.confirm_order_yh)
    TextView confirm_order_yh;

    @BindView(R.id.new_rl_coupon_container)
    RelativeLayout new_rl_coupon_container;//优惠卷所在布局
    @BindView(R.id.new_tv_coupon_direction)
    TextView new_tv_coupon_direction;//优惠卷描述

    @BindView(R.id.tv_delivery_fee)
    TextView tv_delivery_fee;
    @BindView(R.id.tv_price_amount)
    TextView tv_price_amount;
    @BindView(R.id.tv_hint_direction)
    TextView tv_hint_direction;

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_direction)
    TextView tv_address_direction;
    @BindView(R.id.tv_address_mobile)
    TextView tv_address_mobile;
    @BindView(R.id.tv_address_hint)
    TextView tv_address_hint;
    @BindView(R.id.car_addrress_rl)
    RelativeLayout car_addrress_rl;
    @BindView(R.id.confirm_order_submit_btn)
    TextView confirm_order_submit_btn;
    @BindView(R.id.sw_integral_convert)
    SwitchView sw_integral_convert;
    @BindView(R.id.rl_integral_direction_container)
    RelativeLayout rl_integral_direction_container;
    @BindView(R.id.tv_convert_amount)
    TextView tv_convert_amount;
    @BindView(R.id.tv_integral_amount)
    TextView tv_integral_amount;

    @BindView(R.id.goods_list)
    RelativeLayout goods_list;//产品列表——多件
    @BindView(R.id.goods_info)
    RelativeLayout goods_info;//产品列表——单件

    @BindView(R.id.nums)
    TextView nums;//多件时，商品数量
    @BindView(R.id.names)
    TextView names;//单件时，商品名称
    @BindView(R.id.order_confirm_goods_img)
    ImageView order_confirm_goods_img;//单件时，商品图片地址
    @BindView(R.id.info_price)
    TextView info_price;//单件时，商品价格
    @BindView(R.id.pro_nums)
    TextView pro_nums;//单件时，商品数量

    @BindView(R.id.label_tvs)
    TextView label_tvs;//店铺类型

    /**
     * Request code for the remarks page; onActivityResult only accepts it together with result
     * code 100.
     */
    private int REMARKS_LIST_REQUEST_CODE = 126;
    /**
     * Request code for the address chooser; its reply must also carry result code 100 to be
     * applied.
     */
    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 10036;

    /**
     * Taken from the launching Intent's "shopId" extra in initData; sent as storeId in both the
     * preview and create-order requests.
     */
    private String shopId;
    /**
     * Taken from the "carId" extra; sent as cartId in the preview request only.
     */
    private String carId;

    /**
     * Either the first entry of the user's address list or the entry returned by the address
     * chooser. It stays null until one loads, which is why the submit listener checks it before
     * creatOrder dereferences it.
     */
    private NewAddressData address;

    /**
     * Replaced by every successful preview. The submit button only creates an order when it is
     * non-empty, so no order can be placed before a preview has loaded.
     */
    private String token;
    /**
     * Remark text returned by the remarks page; null when the user never edits it, and sent as-is
     * in the order request.
     */
    private String reMrak;
    private String orderId;
    /**
     * Latest parsed preview response. The goods-list click, the billing details toggle and the
     * points switch listener read it when they fire, so they always see the newest preview.
     */
    private OtherOrderInfoResponse result;


    /**
     * Whether points should offset the price; sent as usePoint in both requests and changed by the
     * points switch.
     */
    private boolean isUse = false;
    /**
     * Coupon numbers sent as outerCoupons. onActivityResult keeps at most one entry here: the
     * coupon chosen last.
     */
    List<String> yhList = new ArrayList<>();
    List<String> yflist = new ArrayList<>();
    /**
     * Payable amount of the last preview, handed to the pay popup after the order is created.
     */
    private float payAmount;

    /**
     * OrderConfirmAllCardsData entries built from the preview's coupon list. The chooser returns a
     * position in this list, which onActivityResult uses as the index.
     */
    private ArrayList discountCouponLists = new ArrayList();
    /**
     * Gates the coupon row click; it is true only while a coupon is chosen or the preview offered
     * at least one coupon.
     */
    private Boolean isCoupon = false;
    private int choosePosition;
    /**
     * Request code for the coupon chooser.
     */
    private int CHOOSE_DISCOUNT_CODE = 111;
    private String chooseId;
    /**
     * Holds the chosen coupon's id and face value. It is passed to the chooser, and while it has a
     * non-empty id the preview shows its face value instead of rebuilding the coupon list.
     */
    private Bigocs bigocs;

    /**
     * qh is the choice currently marked inside the out-of-stock popup; qhOK is the choice last
     * confirmed. In both, true means phone contact and false means refund the missing goods.
     */
    private boolean qh = false;
    private boolean qhOK = false;

    private PopupWindow mPopupWindow;  // 缺货处理方式弹框
    private View buyNowView;
    /**
     * Starts as the index-0 text of setQhContent and is sent as outStockRemark when the order is
     * created.
     */
    private String qhContent = "其他商品继续配送（缺货商品退款）";

    /**
     * Runs on the main thread at priority 100 when a PayResultEnum is delivered. Cancel and
     * failure both forward with 1, success forwards with 0, and any other value is ignored.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PayResultEnum pre) {
        Log.d("event---->" + pre);
        if (pre == PayResultEnum.PAY_CANCEL || pre == PayResultEnum.PAY_FAIL) {
            PayResultUtils.getInstance().forword(NewOtherConfirmOrderActivity.this, 1);
        } else if (pre == PayResultEnum.PAY_SUCCESS) {
            PayResultUtils.getInstance().forword(NewOtherConfirmOrderActivity.this, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_oter_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before initData and initListener touch them; calling those first
        // would hit unbound fields.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        initTitleViews();
        initBackButton();
        setBarTitle("确认订单");

        // Missing extras leave these null, and null then goes out as storeId and cartId.
        shopId = getIntent().getStringExtra("shopId");
        carId = getIntent().getStringExtra("carId");

        // A fresh Bigocs has no coupon id, so the first preview takes the branch that builds the
        // coupon list.
        bigocs = new Bigocs();

        // Starts the load chain: the address fetch ends by requesting the preview.
        processGetAddress();
    }

    /**
     * Builds the create-order request from the same address fields as the preview, adding token,
     * remark and out-of-stock text but no cartId. It expects address to be non-null, which the
     * submit listener ensures.
     */
    private void creatOrder() {
        showProgressDialog(getString(R.string.loading), null);
        NewOrderInfoRequest newOrderInfoRequest = new NewOrderInfoRequest();

        AddressInfoRequest addressInfo = new AddressInfoRequest();
        addressInfo.setAddress(address.getAddress());
        addressInfo.setCityName(address.getCity_name());
        addressInfo.setHouseNumber(address.getHouse_number());
        // Converts is_default to its string form by concatenation, as the request field takes a
        // String.
        addressInfo.setIsDefault(address.getIs_default() + "");
        addressInfo.setPhone(address.getPhone());
        addressInfo.setProvinceName(address.getProvince_name());
        addressInfo.setRegionId(address.getRegion_id());
        addressInfo.setRegionName(address.getRegion_name());
        addressInfo.setUserLongitude(address.getUser_longitude());
        addressInfo.setUserName(address.getUser_name());

        newOrderInfoRequest.setAddressInfo(addressInfo);
        newOrderInfoRequest.setStoreId(shopId);
        newOrderInfoRequest.setOuterCoupons(yhList);
        newOrderInfoRequest.setOuterFreightCoupons(yflist);
        newOrderInfoRequest.setUsePoint(isUse);
        newOrderInfoRequest.setOutStockRemark(qhContent);
        newOrderInfoRequest.setToken(token);

        newOrderInfoRequest.setRemark(reMrak);

        // The request is serialised to JSON with Gson and sent as a string; the reply arrives as a
        // raw string and is parsed below.
        ServiceManger.getInstance().creatOrder(new Gson().toJson(newOrderInfoRequest), new BaseRequestCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {

            }

            // A state code of 0 means the order exists: the trimmed data becomes orderId, the cart
            // refresh event is posted and the pay popup opens. Any other code shows a failure
            // toast. A parse error shows a toast telling the user to check the order list, because
            // the outcome cannot be read. A null reply only closes the dialog.
            @Override
            public void onSuccess(String resultfo) {
                dismissProgressDialog();

                if (resultfo != null) {
                    try {
                        final RequestResult result = new Gson().fromJson(resultfo, RequestResult.class);
                        if (0 == result.getStateCode()) {
                            orderId = result.getData().toString().trim();
                            // Posts a plain string event so that subscribers elsewhere can reload
                            // the cart after this order.
                            EventBus.getDefault().post("event_refresh_cart");
                            // Kept in a field so onDestroy can dismiss it. The amount comes from
                            // the last preview, not from this reply.
                            mNewPayPopupWindow = new NewPayPopupWindow(NewOtherConfirmOrderActivity.this, orderId, payAmount, true, true);
                            mNewPayPopupWindow.showPopupWindow();
                        } else {
                            ToastUtil.showToast("购买失败！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("下单结果未知，请在订单列表中查看");
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                // A failed request only closes the progress dialog; no message is shown.
                dismissProgressDialog();
            }
        });

    }

    /**
     * 0:其他商品继续配送（缺货商品退款）
     * 1:缺货时与我电话沟通
     */
    private void setQhContent(int index) {
        // Any index other than 0 selects the phone-contact text.
        if (index == 0) {
            qhContent = "其他商品继续配送（缺货商品退款）";
        } else {
            qhContent = "缺货时与我电话沟通";
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each open. qh follows the taps on the two
     * options; the tx_cannel button commits qh into qhOK and qhContent and shows the text in
     * qhTxt. Tapping the contents area closes the popup without committing.
     */
    public void goQhClick() {
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.activity_qh, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored at the bottom of the activity's decor view, so the slide animation style runs
        // from the bottom edge.
        mPopupWindow.showAtLocation(this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

        // The popup opens with the confirmed choice marked, and qh and qhContent are reset to match it.
        qh = qhOK;
        if (qhOK) {
            setQhContent(1);
            ((ImageView)buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.drawable.bth_lb);
        } else {
            setQhContent(0);
            ((ImageView)buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.drawable.bth_lb);
        }

        // Commits the marked choice: qhOK and qhContent follow qh, and the summary row is updated
        // before closing.
        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qh) {
                    qhOK=true;
                    setQhContent(1);
                } else {
                    qhOK=false;
                    setQhContent(0);
                }
                qhTxt.setText(qhContent + "");
                mPopupWindow.dismiss();
            }
        });

        // Closes without touching qhOK, so the next open restores the last confirmed choice.
        buyNowView.findViewById(R.id.contents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Marks phone contact: this icon is set to the selected drawable and the other to the
        // plain one.
        buyNowView.findViewById(R.id.qh_checkBox2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qh = true;
                ((ImageView)buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.drawable.bth_lb);
                ((ImageView)buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.mipmap.image_y);
            }
        });

        // Marks refund of missing goods, mirroring the listener above.
        buyNowView.findViewById(R.id.qh_checkBox1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qh = false;
                ((ImageView)buyNowView.findViewById(R.id.qh_checkBox1)).setImageResource(R.drawable.bth_lb);
                ((ImageView)buyNowView.findViewById(R.id.qh_checkBox2)).setImageResource(R.mipmap.image_y);
            }
        });
    }

    /**
     * Set only after an order is created; null until then, which onDestroy checks.
     */
    private NewPayPopupWindow mNewPayPopupWindow;

    private void initListener() {
        qhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goQhClick();
            }
        });
        // Opens the coupon chooser only when isCoupon is true, passing the current list and the
        // chosen coupon. The reply comes back through CHOOSE_DISCOUNT_CODE.
        new_rl_coupon_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCoupon) {
                    Intent intent = new Intent(NewOtherConfirmOrderActivity.this, ChooseDiscountCouponActivity.class);
                    intent.putExtra("discount_coupon_list", discountCouponLists);
                    intent.putExtra("bigocs", bigocs);
                    startActivityForResult(intent, CHOOSE_DISCOUNT_CODE);
                }
            }
        });

        // Copies each cart item of the last preview into a Buyitems (icon, name, market price as
        // text, count) and passes the list to the goods list page. It reads result directly, so it
        // depends on a preview having loaded.
        goods_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsListActivity.class);

                Bundle mBundle = new Bundle();
                List<Buyitems> listMap = new ArrayList<>();
                for (int i = 0; i < result.getData().getCart().getItems().size(); i++) {
                    Buyitems buyitems = new Buyitems();
                    buyitems.setIcon(result.getData().getCart().getItems().get(i).getPic());
                    buyitems.setProductName(result.getData().getCart().getItems().get(i).getProductName());
                    buyitems.setUnitPrice(result.getData().getCart().getItems().get(i).getMarketPrice() + "");
                    buyitems.setAmount(result.getData().getCart().getItems().get(i).getNumber());
                    listMap.add(buyitems);
                }
                // The cast satisfies putSerializable; the list is an ArrayList, which is
                // Serializable.
                mBundle.putSerializable("goods", (Serializable) listMap);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });

        tv_hint_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current remark text and reason type 20. The edited remark comes back
                // through REMARKS_LIST_REQUEST_CODE.
                Intent intent = new Intent(NewOtherConfirmOrderActivity.this, NewRemarksActivity.class);
                intent.putExtra("content", tv_hint_direction.getText().toString());
                intent.putExtra("reasonType", 20);
                startActivityForResult(intent, REMARKS_LIST_REQUEST_CODE);
            }
        });

        confirm_order_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防止短期间内重复点击控制
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                // With no address, or one without a user name, a dialog offers the address page.
                // That page is started without a request code, so no result returns here from this
                // path.
                if (address == null || address.getUser_name() == null) {
                    new WhiteCustomDiaglog(NewOtherConfirmOrderActivity.this, "请先填写地址信息", "取消", "确认").setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void onCanleClick() {
                        }

                        @Override
                        public void OnConfimClick() {
                            Intent intent = new Intent(NewOtherConfirmOrderActivity.this, GoodsAddressActivity.class);
                            intent.putExtra("from_page", "confirm_order");
                            startActivity(intent);
                        }
                    }).show();
                    return;
                }

                // With no token from a preview, the tap does nothing.
                if(token != null && !"".equals(token)){
                    creatOrder();
                }
            }
        });

        confirmOrderIc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBillingDetails();
            }
        });

        car_addrress_rl.setOnClickListener(new View.OnClickListener() {//地址跳转
            @Override
            public void onClick(View view) {
                // Started for a result with from_page "other_confirm_order", so the chosen address
                // returns to onActivityResult.
                Intent intent = new Intent(NewOtherConfirmOrderActivity.this, GoodsAddressActivity.class);
                intent.putExtra("from_page", "other_confirm_order");
                startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }
        });

    }

    /**
     * 明细清单的数据展示
     */
    private void showBillingDetails() {
        // Toggles the breakdown panel and its icon. Figures are filled only when it opens and a
        // preview amount exists; for example, a discountAmount of 5.0 shows as "-¥5.0".
        if (confirmOrderDkxxLayout.getVisibility() == View.VISIBLE) {
            confirmOrderDkxxLayout.setVisibility(View.GONE);
            confirmOrderIc3.setImageResource(R.drawable.btn_jran_normal);
        } else {
            confirmOrderDkxxLayout.setVisibility(View.VISIBLE);
            confirmOrderIc3.setImageResource(R.drawable.confirm_order_hj_ic);
            if (result != null && result.getData() != null && result.getData().getAmount() != null) {
                confirm_order_dkxx_hdyj_amount.setText("-¥" + result.getData().getAmount().getDiscountAmount());
                confirm_order_dkxx_yhq_amounts.setText("-¥" + result.getData().getAmount().getCouponDiscountAmount());
            }
        }
    }

    /**
     * 获取地址信息
     */
    private void processGetAddress() {
        // Requests the address list behind a progress dialog. On state code 200 it shows the first
        // address, or the hint when the list is empty, and then always requests the preview.
        showProgressDialog(getString(R.string.loading), null);
        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(NewAddressResponse data) {
                dismissProgressDialog();
                if (data != null && 200 == data.getState_code() && data.getData() != null && data.getData().getAddresses() != null) {
                    List<NewAddressData> list = data.getData().getAddresses();
                    if (list != null && list.size() > 0) {
                        tv_address_hint.setVisibility(View.GONE);
                        // Only the first address is taken. An empty list leaves address at its
                        // earlier value, which is then passed to getInfo.
                        address = list.get(0);
                        tv_address_name.setText(address.getUser_name());
                        tv_address_mobile.setText(address.getMobile());
                        tv_address_direction.setText(address.getAddress());
                    } else {
                        tv_address_hint.setVisibility(View.VISIBLE);
                    }
                    // Runs whether or not an address was found; getInfo can build a request
                    // without one.
                    getInfo(address);
                } else {
                    ToastUtil.showToast(data.getMessage());
                }
            }

            @Override
            public void onFailed(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onEnd() {
                // onEnd also closes the dialog, so it is cleared on both the success and the
                // failure path.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Requests the order preview. The parameter shadows the field, and address info is attached
     * only when it is non-null. No progress dialog is shown, and the reply repaints most of the
     * screen and refreshes token, result and payAmount.
     */
    private void getInfo(NewAddressData address) {
        NewOrderInfoRequest newOrderInfoRequest = new NewOrderInfoRequest();
        AddressInfoRequest addressInfo = new AddressInfoRequest();
        if (address != null) {
            addressInfo.setAddress(address.getAddress());
            addressInfo.setCityName(address.getCity_name());
            addressInfo.setHouseNumber(address.getHouse_number());
            addressInfo.setIsDefault(address.getIs_default() + "");
            addressInfo.setPhone(address.getPhone());
            addressInfo.setProvinceName(address.getProvince_name());
            addressInfo.setRegionId(address.getRegion_id());
            addressInfo.setRegionName(address.getRegion_name());
            addressInfo.setUserLongitude(address.getUser_longitude());
            addressInfo.setUserName(address.getUser_name());
            newOrderInfoRequest.setAddressInfo(addressInfo);
        }
        // cartId is sent here but not in creatOrder; the order request relies on the token
        // instead.
        newOrderInfoRequest.setCartId(carId);
        newOrderInfoRequest.setStoreId(shopId);
        newOrderInfoRequest.setOuterCoupons(yhList);
        newOrderInfoRequest.setOuterFreightCoupons(yflist);
        newOrderInfoRequest.setUsePoint(isUse);

        ServiceManger.getInstance().getInfo(new Gson().toJson(newOrderInfoRequest), new BaseRequestCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String resultfo) {

                if (resultfo != null) {
                    try {
                        // result is replaced even when the state code is non-zero, so later
                        // listeners see that failed reply.
                        result = new Gson().fromJson(resultfo, OtherOrderInfoResponse.class);
                        if (result.getStateCode() == 0) {
                            if (result.getData() != null) {
                                if (result.getData().getStore() != null) {
                                    if (result.getData().getStore().getStoreName() != null) {
                                        tv_cart_name.setText(result.getData().getStore().getStoreName() + "");
                                    }
                                    if (result.getData().getStore().getStoreType() != null) {
                                        label_tvs.setText(result.getData().getStore().getStoreType() + "");
                                    }
                                }
                                token = result.getData().getToken();
                                if (result.getData().getCart() != null) {
                                    if (result.getData().getCart().getItems() != null && result.getData().getCart().getItems().size() > 0) {
                                        // A single item fills the one-item layout with its image,
                                        // name, price and "x" count. Two or more items switch to
                                        // the list layout with a count and a thumbnail per item.
                                        if (result.getData().getCart().getItems().size() == 1) {//单产品展示
                                            //产品明细展示

                                            if(result.getData().getCart().getItems().get(0) != null) {
                                                // The image is centre-cropped, then its corners are
                                                // rounded by 4dp converted to pixels for this
                                                // screen.
                                                Glide.with(NewOtherConfirmOrderActivity.this).load(result.getData().getCart().getItems().get(0).getPic())
                                                        .transform(new CenterCrop(NewOtherConfirmOrderActivity.this),
                                                                new GlideRoundTransformation(NewOtherConfirmOrderActivity.this, DisplayUtil.dip2px(NewOtherConfirmOrderActivity.this, 4f)))
                                                        .into(order_confirm_goods_img);

                                                names.setText(result.getData().getCart().getItems().get(0).getProductName() + "");
                                                info_price.setText(result.getData().getCart().getItems().get(0).getMarketPrice() + "");
                                                pro_nums.setText("x" + result.getData().getCart().getItems().get(0).getNumber());
                                            }

                                            goods_list.setVisibility(View.GONE);
                                            goods_info.setVisibility(View.VISIBLE);

                                        } else {//多产品列表展示
                                            goods_list.setVisibility(View.VISIBLE);
                                            goods_info.setVisibility(View.GONE);
                                            // For three items the text reads "共3件" followed by
                                            // padding spaces.
                                            nums.setText("共" + result.getData().getCart().getItems().size() + "件       ");

                                            // Cleared first so that repeated previews replace the
                                            // thumbnails instead of adding to them.
                                            ll_order_goods_layouts.removeAllViews();

                                            for (OtherItemsBean bean : result.getData().getCart().getItems()) {
                                                View view = LayoutInflater.from(NewOtherConfirmOrderActivity.this.mContext).inflate(R.layout.new_order_confirm_goods_item_layout, null);
                                                ImageView  goods_img = (ImageView) view.findViewById(R.id.order_confirm_goods_img);
                                                LoadImageUtil.getInstance().loadImage(goods_img, bean.getPic());
                                                ll_order_goods_layouts.addView(view);
                                            }
                                        }
                                    }
                                }
                                // isUse is kept only while the preview allows points, and the
                                // switch follows isUse.
                                isUse = isUse && result.getData().getPoint().getCanUsePoint();
                                // The switch is set before the listener is replaced; each preview
                                // installs a new listener.
                                sw_integral_convert.setOpened(isUse);
                                // Turning on checks the latest preview: if points are allowed it
                                // shows the detail, sets isUse and requests a new preview, and
                                // otherwise shows a toast and keeps isUse false. Turning off
                                // clears isUse, hides the detail and requests a new preview.
                                sw_integral_convert.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                                    @Override
                                    public void toggleToOn(SwitchView view) {
                                        //开启积分抵扣
                                        if (result.getData().getPoint().getCanUsePoint()) {
                                            rl_integral_direction_container.setVisibility(View.VISIBLE);
                                            tv_convert_amount.setText("可用" + result.getData().getPoint().getPayPointValue() + "积分抵扣¥" + result.getData().getPoint().getPayValue());
                                            tv_integral_amount.setText("剩余积分:" + result.getData().getPoint().getPointBalance());
                                            isUse = true;
                                            getInfo(address);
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
                                        getInfo(address);
                                    }
                                });

                                // The points detail shows whenever the preview allows points,
                                // whatever state the switch is in.
                                if (result.getData().getPoint().getCanUsePoint()) {
                                    rl_integral_direction_container.setVisibility(View.VISIBLE);
                                    tv_convert_amount.setText("可用" + result.getData().getPoint().getPayPointValue() + "积分抵扣¥" + result.getData().getPoint().getPayValue());
                                    tv_integral_amount.setText("剩余积分:" + result.getData().getPoint().getPointBalance());
                                } else {
                                    rl_integral_direction_container.setVisibility(View.GONE);
                                }

                                // Freight and payable amount come straight from the preview
                                // amounts and are printed as numbers.
                                tv_delivery_fee.setText("运费：¥ " + result.getData().getAmount().getPayableFreight());
                                tv_price_amount.setText(result.getData().getAmount().getPayableAmount() + "");
                                confirm_order_amount.setText(result.getData().getAmount().getPayableAmount() + "");//底部总价格
                                // Narrowed to float for the pay popup; for example, a payable
                                // amount of 12.5 becomes 12.5f.
                                payAmount = (float) result.getData().getAmount().getPayableAmount();

                                // This field shows the payable freight, not a discount total.
                                confirm_order_yh.setText(result.getData().getAmount().getPayableFreight() + "");

                                // A chosen coupon takes priority: its face value is shown and the
                                // list from the chooser stays as it was. Otherwise the preview's
                                // coupons rebuild the list, and with none the row reads zero and
                                // clicks are disabled.
                                if (null != bigocs && null != bigocs.getCouponId() && !"".equals(bigocs.getCouponId())) {
                                    isCoupon = true;
                                    new_tv_coupon_direction.setText("-¥" + bigocs.getFaceValue());
                                } else if (result.getData().getCouponList() != null && result.getData().getCouponList().size() > 0) {
                                    isCoupon = true;
                                    // The list is cleared first so that coupons from an earlier
                                    // preview don't remain in it.
                                    discountCouponLists.clear();
                                    for (CouponVO couponVO : result.getData().getCouponList()) {
                                        OrderConfirmAllCardsData data = new OrderConfirmAllCardsData();
                                        data.setId(couponVO.getCouponNo());
                                        data.setEffectedBegin(couponVO.getBeginDate());
                                        data.setEffectedEnd(couponVO.getEndDate());
                                        // The coupon money is converted to float for the face
                                        // value.
                                        data.setFaceValue(couponVO.getCouponMoney().floatValue());
                                        data.setName(couponVO.getCouponsTypeName());
                                        data.setRuleRemarkDes(couponVO.getTopic());
                                        // The index equals the entry's position before it is
                                        // added; for example, the third coupon gets 2, matching
                                        // the position the chooser returns.
                                        data.setIndex(discountCouponLists.size());
                                        // The coupon type's string form is stored both as tag and
                                        // as types.
                                        data.setTag(String.valueOf(couponVO.getType()));
                                        data.setTypes(String.valueOf(couponVO.getType()));
                                        discountCouponLists.add(data);
                                    }
                                    // With three coupons this reads "3优惠券 3张可用 ".
                                    new_tv_coupon_direction.setText(discountCouponLists.size() + "优惠券 " + discountCouponLists.size() + "张可用 ");
                                } else {
                                    isCoupon = false;
                                    new_tv_coupon_direction.setText("0优惠券 0张可用");
                                }
                            }

                        } else {
                            // A non-zero state code shows the server message and leaves the views
                            // unchanged.
                            ToastUtil.showToast(result.getMsg());
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or filling views is only printed, so the
                        // screen keeps whatever was already set.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REMARKS_LIST_REQUEST_CODE && resultCode == 100) {
            // Replaces the remark used by creatOrder and shows it in the hint row.
            reMrak = data.getExtras().getString("remarks_data");
            tv_hint_direction.setText(reMrak);
        } else if (requestCode == CHOOSE_DISCOUNT_CODE && resultCode == 100) {
            // The chooser returns -1 when no coupon is chosen; that clears the coupon id, the face
            // value and yhList.
            choosePosition = data.getIntExtra("chooseList", -1);
            if (choosePosition != -1) {
                // The returned position indexes discountCouponLists; for example, 0 picks the
                // first coupon built by the preview.
                OrderConfirmAllCardsData temp = (OrderConfirmAllCardsData) discountCouponLists.get(choosePosition);
                bigocs.setCouponId(temp.getId());
                new_tv_coupon_direction.setText(temp.getName() + " -¥" + temp.getFaceValue());
                chooseId = temp.getId();
                bigocs.setCouponId(chooseId);
                bigocs.setFaceValue(temp.getFaceValue());
                yhList.clear();
                yhList.add(chooseId);
            } else {
                bigocs.setCouponId("");
                bigocs.setFaceValue(0f);
                yhList.clear();
            }
            // Reloads from the address fetch, which ends in a preview that sends the updated
            // yhList.
            processGetAddress();

        } else if (requestCode == CHOOSE_ADDRESS_REQUEST_CODE && resultCode == 100) {//修改地址
            // The chooser's reply carries the address in the "address_data" extra.
            NewAddressData addressInfo = (NewAddressData) data.getSerializableExtra("address_data");

            // The chosen address is shown and the preview reloads with it. Without one, the
            // reload fetches the address list again and takes its first entry.
            if (addressInfo != null) {
                address = addressInfo;
                tv_address_hint.setVisibility(View.GONE);
                tv_address_name.setText(address.getUser_name());
                tv_address_mobile.setText(address.getMobile());
                tv_address_direction.setText(address.getAddress());
                getInfo(address);
            } else {
                processGetAddress();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pay popup is dismissed so that it does not outlive this activity's window.
        if (mNewPayPopupWindow != null) {
            mNewPayPopupWindow.dismiss();
        }
    }


}
