/*
 * Shows a payment chooser for one order. It loads the allowed payment methods from the server,
 * lets the user pick one (optionally adding a gift card), and then starts the matching payment.
 * Five of the constructors register a before-show hook that requests the click-cooldown config and
 * the method list; the list fills choose_pay_method_layout with one row per entry, and selectPay
 * holds the chosen row index that the pay paths read back. Confirming either asks for a gift-card
 * password and charges the card first, or routes straight to a WeChat mini program or to one of
 * two order-opening endpoints whose response launches the Alipay or WeChat SDK. Order id,
 * selection and method list are also copied into OleConstants so the status-query methods can
 * confirm payment later from that shared state. Dismissal is held back by confirmCancel until a
 * payment response, an error or the user's choice in the leave dialog sets it, and tracked
 * requests are disposed when the popup closes.
 */
package com.bellaza.ole.pay.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.PreCodeResponse;
import com.bellaza.ole.home.model.ShopCodeResponse;
import com.bellaza.ole.merchant.model.MerchantOrderDetailResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.PayStateActivity;
import com.bellaza.ole.pay.model.PayBean;
import com.bellaza.ole.pay.model.PayMethodItemData;
import com.bellaza.ole.pay.model.PayOpenOrderBean;
import com.bellaza.ole.pay.model.PayOpenOrderResponseData;
import com.bellaza.ole.pay.model.PayTypeBean;
import com.bellaza.ole.pay.unionpay.UnionPay;
import com.bellaza.ole.pay.wechat.WechatPay;
import com.bellaza.ole.pay.zfb.Pay;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.OrderInfoActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleConstants;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.RsaUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.WechatUtil;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/***支付选择弹框***/
public class NewPayPopupWindow extends BasePopupWindow implements  View.OnClickListener, PayStateActivity.OnConfimClickListerners {

    private View choosePayCancel;
    private TextView titleNameTv;
    private TextView choosePayAmount;
    private TextView choosePayConfirm;
    private LinearLayout choose_pay_layout;
    private LinearLayout choose_pay_method_layout;
    /**
     * Shared progress dialog: request callbacks show it in onStart and hide it in onEnd or
     * onFailed, so overlapping requests can hide it while another is still running.
     */
    private IDialog mDialog;
    private Activity mContext;
    /**
     * Rows of the older fixed list built by processGetMerchantPayMethod; read by showItemView,
     * getPaySign and parsePaySign, while the newer flow reads paylists instead.
     */
    private List<PayMethodItemData> lists;
    private String orderId;
    private float orderAmount;
    private CustomDiaglog cancelDiaglog;
    /**
     * Only affects which message the leave-confirmation dialog shows.
     */
    private boolean scanBuy = false;
    /**
     * Compared in showCancelDialog against "advance_pay_wk" and "advance_pay_trial" to pick the
     * leave message; any other value falls through to the scanBuy or default text.
     */
    private String orderPayType = "common_pay";
    /**
     * When false, failure and cancel paths skip PayResultUtils.forword, and a confirmed leave
     * posts PAY_FAIL on EventBus instead.
     */
    private boolean isToResultActivity = true;//支付结束后是否跳转到支付结果界面
    private boolean isNew;
    public boolean isMerchantOrder=false;//是否是商家订单
    /**
     * Index into paylists (or lists in the older flow) and into the children of
     * choose_pay_method_layout. It starts at 10, which is past the end of a short list, so
     * showNewItemView resets it to 0 when no row claims it; e.g. three rows with no default match
     * gives 10 >= 3, so row 0 becomes selected.
     */
    private int selectPay = 10;//当前选中的支付方式位置
    /**
     * Answer returned by onBeforeDismiss. It is set true after a payment response, a list or
     * balance error, or a confirmed leave, and set false again when the user chooses to stay.
     */
    private boolean confirmCancel = false;
    /**
     * Seconds left on the confirm-button cooldown. getComboConfig writes it, the timer thread
     * counts it down, and runnables posted to the UI thread read it; volatile makes each write
     * visible across those threads.
     */
    private volatile int countDown;//倒计时

    /**
     * Payment modes from getPayType, in display order. showNewItemView adds exactly one child view
     * per entry, so a list index doubles as a child index in choose_pay_method_layout.
     */
    private List<PayTypeBean.Payment_mode> paylists;
    /**
     * Kept for getDefaultPayType, which decides which row starts selected.
     */
    private PayTypeBean.PayTypeData mPayTypeData;

    private boolean isCard=false;
    /**
     * Set true once a status query reports the order paid, and mirrored into
     * OleConstants.comboPay.
     */
    public boolean comboPay=false;
    /**
     * True while the gift-card row is toggled on. Together with canUserCard it sends the confirm
     * button through the password dialog instead of a direct payment.
     */
    private boolean isSelectCard=false;

    /**
     * Created lazily by addDisposable and disposed then nulled in onDismiss, so requests
     * subscribed after a dismissal get a fresh container.
     */
    private CompositeDisposable compositeDisposable;

    private LinearLayout wx_pay;

    /**
     * Order total reported by the balance query; handed to CommonDiaglog2 as text when asking for
     * the card password.
     */
    private float card;
    /**
     * Amount the card can cover for this order. Comparing it with orderAmount decides whether the
     * card alone pays (order 20, cover 30) or only part of it (order 100, cover 30).
     */
    private float canUserCardNum;
    /**
     * Raw gift amount string, set only by the gift branch of getUserPrePayCard and getUserPayCard;
     * the confirm-button split uses it when present.
     */
    private String canUserCardNumStr;
    /**
     * Gift-card balance shown in the row text when the card can cover the whole order.
     */
    private float UserCardNum;
    /**
     * Starts true and is cleared when a balance query fails or finds no usable amount; while
     * false, tapping the gift row only greys its selector.
     */
    private boolean canUserCard=true;

    private TextView dqye;
    private TextView kdk;

    private ImageView iv_selector;
    private ImageView zfb_iv_selector;
    private LinearLayout zfb_pay;

    private View lines;

    /**
     * Only creates the progress dialog: no order fields, views or listeners are set and no list is
     * requested on show.
     */
    public NewPayPopupWindow(Activity context) {
        super(context);
        mDialog = new FragmentDialog(context);
    }

    public NewPayPopupWindow(Activity mContext, String orderId, float orderAmount) {
        super(mContext);
        this.mContext = mContext;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        mDialog = new FragmentDialog(mContext);
        // Runs on every show, so reopening the popup refetches the cooldown config and the method
        // list and rebuilds the rows.
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View parent, View view, boolean show) {
                getPayMethod();
                return true;
            }
        });
        // Must run before setViewClickListener, which reads the view fields that this call fills.
        assignViews();
        setViewClickListener(this, choosePayCancel, choosePayConfirm, choose_pay_layout);
    }

    /**
     * Same setup as the previous constructor, plus control over whether results open the
     * pay-result screen.
     */
    public NewPayPopupWindow(Activity mContext, String orderId, float orderAmount, boolean isToResultActivity) {
        super(mContext);
        this.mContext = mContext;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.isToResultActivity = isToResultActivity;
        mDialog = new FragmentDialog(mContext);
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View parent, View view, boolean show) {
                getPayMethod();
                return true;
            }
        });
        assignViews();
        setViewClickListener(this, choosePayCancel, choosePayConfirm, choose_pay_layout);
    }

    /**
     * Same setup, with orderPayType chosen by the caller so the leave dialog can show its presale
     * wording.
     */
    public NewPayPopupWindow(Activity mContext,String orderId, float orderAmount, boolean isToResultActivity,String orderPayType) {
        super(mContext);
        this.mContext = mContext;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.isToResultActivity = isToResultActivity;
        this.orderPayType = orderPayType;
        mDialog = new FragmentDialog(mContext);
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View parent, View view, boolean show) {
                getPayMethod();
                return true;
            }
        });
        assignViews();
        setViewClickListener(this, choosePayCancel, choosePayConfirm, choose_pay_layout);
    }

    /**
     * Same setup; isMerchantOrder switches balance queries, card payment and order opening to
     * their presale variants.
     */
    public NewPayPopupWindow(Activity mContext, String orderId, float orderAmount, boolean isToResultActivity, boolean isMerchantOrder) {
        super(mContext);
        this.mContext = mContext;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.isToResultActivity = isToResultActivity;
        this.isMerchantOrder=isMerchantOrder;
        mDialog = new FragmentDialog(mContext);
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View parent, View view, boolean show) {
                getPayMethod();
                return true;
            }
        });
        assignViews();
        setViewClickListener(this, choosePayCancel, choosePayConfirm, choose_pay_layout);
    }

    /**
     * Registers no before-show hook, so paylists stays unset and confirm shows the failure toast
     * unless a list arrives some other way. assignView and initListener make the fixed WeChat and
     * Alipay rows visible and clickable.
     */
    public NewPayPopupWindow(Activity mContext,String orderId,boolean isNew,float orderAmount,boolean isToResultActivity,boolean isMerchantOrder) {
        super(mContext);
        this.mContext = mContext;
        this.isNew=isNew;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.isToResultActivity = isToResultActivity;
        this.isMerchantOrder=isMerchantOrder;
        mDialog = new FragmentDialog(mContext);
        assignView();
        // Runs after assignView, so its listener on wx_pay replaces the one assignView set, since
        // a view holds one click listener.
        initListener();
        setViewClickListener(this, choosePayCancel, choosePayConfirm, choose_pay_layout);
    }

    /**
     * Fetches the list on show like the others, but uses assignView, so the fixed WeChat and
     * Alipay rows stay visible alongside the fetched rows.
     */
    public NewPayPopupWindow(Activity mContext, boolean scanBuy, String orderId, float orderAmount, boolean isToResultActivity) {
        super(mContext);
        this.mContext = mContext;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.isToResultActivity = isToResultActivity;
        this.scanBuy = scanBuy;
        mDialog = new FragmentDialog(mContext);
        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View parent, View view, boolean show) {
                getPayMethod();
                return true;
            }
        });
        assignView();
        setViewClickListener(this, choosePayCancel, choosePayConfirm, choose_pay_layout);
    }

    /**
     * Looks up the shared header, amount and list views plus the fixed WeChat/Alipay rows, then
     * shows those rows and fills title and amount.
     */
    private void assignView() {
        choosePayCancel = findViewById(R.id.title_back_layout);
        titleNameTv = findViewById(R.id.title_name_tv);
        choosePayAmount = findViewById(R.id.choose_pay_amount);
        choosePayConfirm = findViewById(R.id.choose_pay_confirm);
        choose_pay_layout = findViewById(R.id.choose_pay_layout);
        choose_pay_method_layout = findViewById(R.id.choose_pay_method_layout);

        iv_selector = findViewById(R.id.iv_selector);
        zfb_iv_selector = findViewById(R.id.zfb_iv_selector);
        wx_pay = findViewById(R.id.wx_pay);
        lines = findViewById(R.id.lines);
        zfb_pay = findViewById(R.id.zfb_pay);

        wx_pay.setVisibility(View.VISIBLE);
        lines.setVisibility(View.VISIBLE);
        zfb_pay.setVisibility(View.VISIBLE);

        titleNameTv.setText("支付订单");
        // Java float-to-string formatting: 12.5f shows as "12.5" and 10f as "10.0".
        choosePayAmount.setText(orderAmount + "");
        wx_pay.setOnClickListener(this);

    }

    /**
     * Makes the two fixed rows behave as a radio pair by swapping their selector images; it does
     * not touch selectPay.
     */
    private void initListener() {
        wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_selector.setImageResource(R.drawable.btn_spxz_xz);
                zfb_iv_selector.setImageResource(R.drawable.btn_spxz_wxz);
            }
        });
        zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfb_iv_selector.setImageResource(R.drawable.btn_spxz_xz);
                iv_selector.setImageResource(R.drawable.btn_spxz_wxz);
            }
        });
    }

    /**
     * Same lookups as assignView without the fixed WeChat/Alipay rows, for constructors that rely
     * only on the fetched list.
     */
    private void assignViews() {
        choosePayCancel = findViewById(R.id.title_back_layout);
        titleNameTv = findViewById(R.id.title_name_tv);
        choosePayAmount = findViewById(R.id.choose_pay_amount);
        choosePayConfirm = findViewById(R.id.choose_pay_confirm);
        choose_pay_layout = findViewById(R.id.choose_pay_layout);
        choose_pay_method_layout = findViewById(R.id.choose_pay_method_layout);
        titleNameTv.setText("支付订单");
        choosePayAmount.setText(orderAmount + "");
    }

    /**
     * The two requests run independently; nothing orders their callbacks relative to each other.
     */
    private void getPayMethod() {
        getComboConfig();
        processGetPayMethodList();
    }

    /**
     * 连续点击限制
     */
    private void getComboConfig() {
        // On state_code 200 stores the cooldown seconds in both OleConstants.combo_time and
        // countDown, plus the allowed count. Until it succeeds countDown stays 0, so the timer
        // thread re-enables the button at once; with time 5 the button counts 5s down to 1s first.
        ServiceManger.getInstance().getComboConfig(new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onSuccess(MemberInfoResultBean bean) {
                if (200 == bean.state_code) {
                    if (bean != null) {
                        OleConstants.combo_time=bean.data.time;
                        countDown=bean.data.time;
                        OleConstants.combo_count=bean.data.count;
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 调用新支付接口
     */
    private void processNewPayOpenOrder() {
        // Body is JSON {"order_id", "payment_mode"}, with the payment mode taken from the selected
        // row's pay type.
        if (null == paylists || null== paylists.get(selectPay)) {
            ToastUtil.showToast("支付失败");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("payment_mode", paylists.get(selectPay).getPayType());

        // The response arrives as a raw String and is parsed here, so malformed JSON lands in the
        // catch and shows the server-error toast.
        ServiceManger.getInstance().combo(new Gson().toJson(map), new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if ( bean != null) {
                    try {
                        PayBean payBean = new Gson().fromJson(bean, PayBean.class);
                        if (200 == payBean.getState_code()) {
                            PayBean.PayBeanData payBeans = payBean.getData();
                            // A non-empty Alipay parameter wins over a WeChat one; if neither is
                            // present the call counts as a failure.
                            if (!TextUtils.isEmpty(payBeans.getAli_pay_param())) {
                                Pay pay = new Pay(mContext, isToResultActivity);
                                pay.pay(payBeans.getAli_pay_param());
                                confirmCancel = true;
                            } else if (payBeans.getWx_pay_param() != null) {
                                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                                WechatPay wp = new WechatPay(mContext);
                                wp.pay(gson.toJson(payBeans.getWx_pay_param()));
                            } else {
                                if (isToResultActivity) {
                                    PayResultUtils.getInstance().forword(mContext, 1);
                                }
                                ToastUtil.showToast(payBean.getMessage());
                            }
                        } else {
                            if (isToResultActivity) {
                                PayResultUtils.getInstance().forword(mContext, 1);
                            }
                            ToastUtil.showToast(payBean.getMessage());
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("服务器异常");
                        e.printStackTrace();
                    }
                } else {
                    if (isToResultActivity) {
                        PayResultUtils.getInstance().forword(mContext, 1);
                    }
                    ToastUtil.showToast("数据解析错误");
                }
                // Set after any success response, including failures reported inside it, so the
                // popup can then close without the leave prompt.
                confirmCancel = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            // Unlike onSuccess this leaves confirmCancel unchanged, so closing afterwards still
            // asks for confirmation.
            @Override
            public void onFailed(String msg) {
                mDialog.dissmissDialog();
                ToastUtil.showToast(msg);
                if (isToResultActivity) {
                    PayResultUtils.getInstance().forword(mContext, 1);
                }
            }
        });
    }

    /***处理商家支付方式查询接口***/
    private void processGetMerchantPayMethod() {
        // Older merchant flow: on state code 0 builds a fixed two-entry list (WeChat "payi_129",
        // Alipay "payi_132"), replaces orderAmount with the server's payable amount, selects the
        // first row and renders it with showItemView.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        ServiceManger.getInstance().getCrvOrderDetail(map, new BaseRequestCallback<MerchantOrderDetailResponseData>() {
            @Override
            public void onSuccess(MerchantOrderDetailResponseData bean) {
                Log.d(new Gson().toJson(bean));
                if (bean != null && bean.getStateCode() == 0 && bean.getData() != null) {
                    MerchantOrderInfo data = bean.getData();
                    lists = new ArrayList<>();
                    PayMethodItemData wxData = new PayMethodItemData("Y", "payi_129", "微信支付", "1");  //添加微信支付
                    lists.add(wxData);
                    PayMethodItemData alipayData = new PayMethodItemData("Y", "payi_132", "支付宝", "3");  //添加支付宝
                    lists.add(alipayData);
                    // The server's payable amount overrides the amount passed to the constructor,
                    // and the header text is refreshed to match.
                    orderAmount = StringUtils.toFloat(data.getPayableAmount());
                    choosePayAmount.setText(orderAmount + "");
                    selectPay = 0;
                    showItemView();
                }
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中……", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /***处理支付接口***/
    private void processPayOpenOrder() {
        // Maps the selected pay type to paymentChannel: ALI_PAY or payi_132 sends "3", WX_PAY or
        // payi_129 sends "1", and any other type (for example WECHAT_CMB_PAY or GIFT_PAY) leaves
        // the key out.
        Map<String, Object> map = new HashMap<>();
        //查询支付方式
        if (paylists.get(selectPay).getPayType().equals("ALI_PAY") || paylists.get(selectPay).getPayType().equals("payi_132")) {
            map.put("paymentChannel", "3");//写死支付宝
        } else if (paylists.get(selectPay).getPayType().equals("WX_PAY") || paylists.get(selectPay).getPayType().equals("payi_129")) {
            map.put("paymentChannel", "1");//写死微信
        }
        // Shared order id read later by the static status queries.
        OleConstants.orderId=orderId;
        map.put("orderId", orderId);
        map.put("storeVersion", 2);
        map.put("paySource", "1");
        map.put("orderType", 0);
        map.put("target", "");

        ServiceManger.getInstance().payOpenOrder(new Gson().toJson(map), new BaseRequestCallback<PayOpenOrderResponseData>() {
            @Override
            public void onSuccess(PayOpenOrderResponseData bean) {
                // This endpoint reports success as state code 0, whereas the self-run endpoints
                // use 200.
                if (bean != null && bean.getStateCode()==0 && bean.getData() != null) {
                    PayOpenOrderBean payBean = bean.getData();
                    if (!TextUtils.isEmpty(payBean.getAliPayParam())) {
                        Pay pay = new Pay(mContext, isToResultActivity);
                        pay.pay(payBean.getAliPayParam());
                    } else if (payBean.getWxPayParam() != null) {
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        WechatPay wp = new WechatPay(mContext);
                        wp.pay(gson.toJson(payBean.getWxPayParam()));
                    } else {
                        if (isToResultActivity) {
                            PayResultUtils.getInstance().forword(mContext, 1);
                        }
                        ToastUtil.showToast("数据解析错误");
                    }
                } else {
                    if (isToResultActivity) {
                        PayResultUtils.getInstance().forword(mContext, 1);
                    }
                    ToastUtil.showToast("数据解析错误");
                }
                // As in the self-run path, any success response lets the popup close without the
                // leave prompt.
                confirmCancel = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String msg) {
                mDialog.dissmissDialog();
                ToastUtil.showToast(msg);
                if (isToResultActivity) {
                    PayResultUtils.getInstance().forword(mContext, 1);
                }
            }
        });
    }

    /***获取支付方式列表***/
    private void processGetPayMethodList() {
        // The list is scoped to the shop id held by BaseApplication.
        ServiceManger.getInstance().getPayType(BaseApplication.getInstance().fetchEnterShopId(), new BaseRequestCallback<PayTypeBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PayTypeBean bean) {
                try {
                    // This endpoint signals success with return code "00000".
                    if ("00000".equals(bean.returncode)) {
                        Log.i(" STORE自营 " + "获取支付信息:" + new Gson().toJson(bean));
                        choosePayAmount.setText(orderAmount + "");
                        paylists = bean.getData().getPaymentModes();
                        mPayTypeData = bean.getData();
                        // The balance query and the row rendering start together; rows are drawn
                        // before the card amounts arrive, and the gift-row tap logic reads
                        // whatever the query has stored by then.
                        if (isMerchantOrder){
                            getUserPrePayCard();//预售订单获取礼品卡
                        }else {
                            getUserPayCard();//自营订单获取礼品卡
                        }
                        showNewItemView();
                    } else {
                        // Set before dismiss() so onBeforeDismiss lets the popup close without the
                        // leave dialog.
                        confirmCancel=true;
                        dismiss();
                        ToastUtil.showToast(bean.getMessage());
                        Log.i("获取支付方式失败！！！");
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

            // Only the base handling runs: paylists stays as it was, and if it is null the confirm
            // button shows the failure toast.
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

    /***展示新增数据列表条目***/
    private void showNewItemView() {
        // Rebuilds every row from scratch, so repeated shows don't stack duplicate rows.
        if (null == paylists) {
            return;
        }
        choose_pay_method_layout.removeAllViews();
        for (int i = 0; i < paylists.size(); i++) {
            PayTypeBean.Payment_mode data = paylists.get(i);
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            //添加布局
            View view = mInflater.inflate(R.layout.item_payment, null);
            //支付方式名称
            final TextView payNameTv = view.findViewById(R.id.tv_pay_name);
            final ImageView selectorIv = view.findViewById(R.id.iv_selector);
            final ImageView logoIv = view.findViewById(R.id.iv_logo);
            final TextView kyjes = view.findViewById(R.id.tv_balance);
            final TextView zje = view.findViewById(R.id.tv_deduction);
            final RelativeLayout rl_tip=view.findViewById(R.id.rl_tip);

            // These names look up the same ids as kyjes, zje and rl_tip, so both sets refer to the
            // same widgets in this row.
            final TextView lpkyjes = view.findViewById(R.id.tv_balance);
            final TextView lpzje = view.findViewById(R.id.tv_deduction);
            final RelativeLayout lp_tip=view.findViewById(R.id.rl_tip);
            // Made visible only for GIFT_PAY rows, where it prompts the user to add a card.
            final TextView lp_hint=view.findViewById(R.id.lp_hint);

            // The row whose type equals getDefaultPayType() becomes the first selection. When
            // several match, the last wins; when none matches, selectPay keeps its earlier value,
            // or falls back to the first row when that value is out of range.
            if (TextUtils.equals("ALI_PAY", paylists.get(i).getPayType())) {
                if (mPayTypeData.getDefaultPayType().equals("ALI_PAY")) {
                    selectPay = i;
                }
                // Glide loads the logo asynchronously; a pay type outside the five handled here
                // gets no logo.
                Glide.with(mContext).load(paylists.get(i).getLogoUrl()).into(logoIv);//加载图片
            } else if (TextUtils.equals("WECHAT_CMB_PAY", paylists.get(i).getPayType())) {
                if (mPayTypeData.getDefaultPayType().equals("WECHAT_CMB_PAY")) {
                    selectPay = i;
                }
                Glide.with(mContext).load(paylists.get(i).getLogoUrl()).into(logoIv);//加载图片
            } else if (TextUtils.equals("WX_PAY", paylists.get(i).getPayType())) {
                if (mPayTypeData.getDefaultPayType().equals("WX_PAY")) {
                    selectPay = i;
                }
                Glide.with(mContext).load(paylists.get(i).getLogoUrl()).into(logoIv);//加载图片
            } else if (TextUtils.equals("GIFT_PAY", paylists.get(i).getPayType())) {
                if (mPayTypeData.getDefaultPayType().equals("GIFT_PAY")) {
                    selectPay = i;
                }
                Glide.with(mContext).load(paylists.get(i).getLogoUrl()).into(logoIv);//加载图片
                lp_hint.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("POINT_PAY", paylists.get(i).getPayType())) {
                if (mPayTypeData.getDefaultPayType().equals("POINT_PAY")) {
                    selectPay = i;
                }
                Glide.with(mContext).load(paylists.get(i).getLogoUrl()).into(logoIv);//加载图片
            }

            // Compares against selectPay as it stands when this row is built, so a default matched
            // on a later row changes the value only from that row onward.
            if (i == selectPay) {
                selectorIv.setImageResource(R.drawable.btn_spxz_xz);
            } else {
                selectorIv.setImageResource(R.drawable.btn_spxz_wxz);
            }
            payNameTv.setText(data.getName());
            // Captured so the listener knows its own row after the loop moves on.
            final int index = i;
            //条目点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Tapping the row that is already selected does nothing.
                    if (selectPay == index) {
                        return;
                    }
                    if (TextUtils.equals("GIFT_PAY", paylists.get(index).getPayType())) {
                        if (canUserCard) {
                            // The card can't cover the whole order, so the gift row works as an
                            // add-on toggle and selectPay keeps pointing at the method that pays
                            // the rest. Example: order 100 with 30 coverable; the first tap turns
                            // the card on and queries balances, the next tap turns it off.
                            if (orderAmount>canUserCardNum){
                                if (isSelectCard){
                                    isSelectCard = false;
                                    ImageView ivSelector = (ImageView)choose_pay_method_layout.getChildAt(index).
                                            findViewById(R.id.iv_selector);
                                    ivSelector.setImageResource(R.drawable.btn_spxz_wxz);
                                    lp_hint.setVisibility(View.VISIBLE);
                                    lp_hint.setText("选择使用礼品卡/提货券");
                                    rl_tip.setVisibility(View.GONE);
                                    kyjes.setVisibility(View.GONE);
                                    zje.setVisibility(View.GONE);
                                    lp_tip.setVisibility(View.GONE);
                                    lpkyjes.setVisibility(View.GONE);
                                    lpzje.setVisibility(View.GONE);
                                    choosePayConfirm.setText("立即支付");
                                }else {
                                    // The balance request fills the row labels and the split text
                                    // on the confirm button once it answers.
                                    isSelectCard=true;
                                    ImageView ivSelector = (ImageView)choose_pay_method_layout.getChildAt(index).
                                            findViewById(R.id.iv_selector);
                                    ivSelector.setImageResource(R.drawable.btn_spxz_xz);
                                    if (isMerchantOrder){
                                        getPrePayCard(kyjes,zje,rl_tip,lpkyjes,lpzje,lp_tip,lp_hint,choose_pay_method_layout,index);
                                    }else {
                                        getPayCard(kyjes,zje,rl_tip,lpkyjes,lpzje,lp_tip,lp_hint,choose_pay_method_layout,index);
                                    }
                                }
                            }else {
                                // Reached when the card covers the whole order (e.g. order 20,
                                // coverable 30); the gift row then becomes the sole selection,
                                // using the amounts cached by the initial balance query.
                                if (TextUtils.equals("GIFT_PAY", paylists.get(index).getPayType())) {
                                    lp_tip.setVisibility(View.VISIBLE);
                                    lpkyjes.setVisibility(View.VISIBLE);
                                    lpzje.setVisibility(View.VISIBLE);
                                    lp_hint.setVisibility(View.GONE);
                                    lpzje.setText("可用余额" + canUserCardNum+"元");
                                    lpkyjes.setText("礼品卡可用余额￥" + UserCardNum+"元");
                                    kdk=lpzje;
                                    dqye=lpkyjes;
                                    isCard=true;
                                    canUserCard=true;
                                    isSelectCard=true;
                                    choosePayConfirm.setText("立即支付");
                                } else {
                                    lp_tip.setVisibility(View.GONE);
                                    lpkyjes.setVisibility(View.GONE);
                                    lpzje.setVisibility(View.GONE);
                                    lp_hint.setVisibility(View.VISIBLE);
                                    isCard=false;
                                    isSelectCard=false;
                                    choosePayConfirm.setText("立即支付");
                                }
                                ImageView nowSelect= (ImageView)choose_pay_method_layout.getChildAt(index).findViewById(R.id.iv_selector);
                                nowSelect.setImageResource(R.drawable.btn_spxz_xz);
                                // 取消之前选择
                                ImageView lastSelect = (ImageView)choose_pay_method_layout.getChildAt(selectPay).findViewById(R.id.iv_selector);
                                lastSelect.setImageResource(R.drawable.btn_spxz_wxz);
                                // The gift row now owns the selection, so onPay and the status
                                // queries read GIFT_PAY as the pay type.
                                selectPay = index;
                            }
                        } else {
                            // A failed or empty balance query leaves the row greyed and the
                            // selection unchanged.
                            selectorIv.setImageResource(R.drawable.btn_spxz_wxz_no);
                        }
                    } else {
                        ImageView ivSelectorView = (ImageView) choose_pay_method_layout.getChildAt(index).
                                findViewById(R.id.iv_selector);
                        ivSelectorView.setImageResource(R.drawable.btn_spxz_xz);
                        // 取消之前选择
                        ImageView lastSelect = (ImageView) choose_pay_method_layout.getChildAt(selectPay).
                                findViewById(R.id.iv_selector);
                        lastSelect.setImageResource(R.drawable.btn_spxz_wxz);
                        if (!TextUtils.equals("GIFT_PAY", paylists.get(index).getPayType())) {
                            // When the card covers the whole order, choosing a regular method
                            // drops the card add-on and restores the plain button text.
                            if (orderAmount<=canUserCardNum) {
                                isSelectCard=false;
                                choosePayConfirm.setText("立即支付");
                            }else if (canUserCard){
                                if (isSelectCard) {
                                    // Uses canUserCardNumStr, which only the gift-amount branch of
                                    // a balance query sets, and canUserCardNum while it is unset.
                                    choosePayConfirm.setText("礼品卡支付￥" + (canUserCardNumStr != null ? canUserCardNumStr : String.valueOf(canUserCardNum)) + "+" + paylists.get(index).getName()+"￥" + com.bellaza.sdk.utils.StringUtils.decimalFormat( Double.valueOf(orderAmount) - (canUserCardNumStr != null ? Double.valueOf(canUserCardNumStr) : canUserCardNum)));
                                }
                            }

                        }
                        // The new method replaces the old one, while isSelectCard keeps the card
                        // add-on if it was on.
                        selectPay = index;
                    }
                }
            });
            choose_pay_method_layout.addView(view);
        }
        // Fallback when no row took the selection, e.g. the initial 10 with three rows. An empty
        // list skips it and selectPay stays out of range.
        if (selectPay >= paylists.size() && paylists.size() > 0) {
            selectPay = 0;
            ((ImageView) choose_pay_method_layout.getChildAt(0).findViewById(R.id.iv_selector)).setImageResource(R.drawable.btn_spxz_xz);
        }
    }

    /***获取预售用户礼品卡***/
    private void getUserPrePayCard() {
        // Presale balance query run right after the list loads; success is state code 0. A
        // non-zero category amount takes precedence and sets only canUserCardNum; otherwise a
        // non-zero gift amount also sets canUserCardNumStr and UserCardNum. When both are zero
        // nothing changes and canUserCard stays true.
        ServiceManger.getInstance().getPreQueryBalance(orderId, new BaseRequestCallback<PreCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreCodeResponse bean) {
                try {
                    Log.i(" STORE预售 "+  "礼品卡查询:" + new Gson().toJson(bean));
                    if (bean != null && bean.getStateCode() == 0) {
                        //总金额
                        card=Float.valueOf(bean.getData().getOrderAmount());
                        // 计算礼品卡可用金额
                        if (bean != null && bean.getData() != null) {
                            //类目礼品卡
                            if (Float.valueOf(bean.getData().getCategoryOrderAmount())!=0){
                                canUserCardNum=Float.valueOf(bean.getData().getCategoryOrderAmount());
                            }else if (Float.valueOf(bean.getData().getGiftOrderAmount())!=0){
                                canUserCardNumStr = bean.getData().getGiftOrderAmount();
                                canUserCardNum = Float.valueOf(bean.getData().getGiftOrderAmount());//本单
                                UserCardNum = Float.valueOf(bean.getData().getGiftShopAmount());//店铺
                            }
                        }
                    } else {
                        // A failed query makes later gift-row taps only grey the row.
                        confirmCancel=true;
                        canUserCard=false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Hides the shared dialog even though this request never showed it; the list
                // request's dialog may already be gone.
                mDialog.dissmissDialog();
            }
        });
    }

    /***获取自营用户礼品卡***/
    private void getUserPayCard() {
        // Self-run twin of getUserPrePayCard: success is state_code 200 and the fields use
        // snake_case names, with the same category-before-gift rule.
        ServiceManger.getInstance().getQueryBalance(orderId, new BaseRequestCallback<ShopCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ShopCodeResponse bean) {
                try {
                    Log.i(" STORE自营 "+  "礼品卡查询:" + new Gson().toJson(bean));
                    if (bean != null && 200 == bean.getState_code()) {
                         //总金额
                        card=Float.valueOf(bean.getData().getOrder_amount());
                        // 计算礼品卡可用金额
                        if (bean != null && bean.getData() != null) {
                            //类目礼品卡
                            if (Float.valueOf(bean.getData().getCategory_order_amount())!=0){
                                canUserCardNum=Float.valueOf(bean.getData().getCategory_order_amount());
                            }else if (Float.valueOf(bean.getData().getGift_order_amount())!=0){
                                canUserCardNumStr = bean.getData().getGift_order_amount();
                                canUserCardNum = Float.valueOf(bean.getData().getGift_order_amount());//本单
                                UserCardNum = Float.valueOf(bean.getData().getGift_shop_amount());//店铺
                            }
                        }
                    } else {
                        confirmCancel=true;
                        canUserCard=false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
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

    /***获取预售礼品卡***/
    private void getPrePayCard(final TextView kyje, final TextView zje, final RelativeLayout rl_tip,final TextView lpkyje, final TextView lpzje,final RelativeLayout lp_tip,final TextView lp_hint, final LinearLayout choose_pay_method_layout, final int index) {
        // Presale balance query fired by tapping the gift row on. It writes the amounts into that
        // row's labels and the confirm button, but does not update canUserCardNum or UserCardNum.
        ServiceManger.getInstance().getPreQueryBalance(orderId, new BaseRequestCallback<PreCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreCodeResponse bean) {
                try {
                    Log.i(" STORE预售 "+  "礼品卡查询:" + new Gson().toJson(bean));
                    if (bean != null && bean.getStateCode() == 0) {
                        //总金额
                        card=Float.valueOf(bean.getData().getOrderAmount());
                        // 计算礼品卡可用金额
                        if (bean != null && bean.getData() != null) {
                            //类目礼品卡
                            if (Float.valueOf(bean.getData().getCategoryOrderAmount())!=0){
                                rl_tip.setVisibility(View.VISIBLE);
                                kyje.setVisibility(View.VISIBLE);
                                zje.setVisibility(View.VISIBLE);
                                lp_hint.setVisibility(View.GONE);
                                zje.setText("可用余额￥" + bean.getData().getCategoryOrderAmount());
                                kyje.setText("提货券可用余额￥" + bean.getData().getCategoryShopAmount());
                                kdk=zje;
                                dqye=kyje;
                                isCard=true;
                                canUserCard=true;
                            }else if (Float.valueOf(bean.getData().getGiftOrderAmount())!=0){
                                lp_tip.setVisibility(View.VISIBLE);
                                lpkyje.setVisibility(View.VISIBLE);
                                lpzje.setVisibility(View.VISIBLE);
                                lp_hint.setVisibility(View.GONE);
                                lpzje.setText("可用余额￥" + bean.getData().getGiftOrderAmount());
                                lpkyje.setText("礼品卡可用余额￥" + bean.getData().getGiftShopAmount());
                                kdk=lpzje;
                                dqye=lpkyje;
                                isCard=true;
                                canUserCard=true;
                                // Example: gift amount "30", order 100 and selected method named X
                                // give the card part ￥30 plus X for 100 − 30 = 70, formatted by
                                // decimalFormat. selectPay still names the non-gift method here,
                                // because the add-on toggle doesn't move it.
                                choosePayConfirm.setText("礼品卡支付￥" + bean.getData().getGiftOrderAmount() + "+" + paylists.get(selectPay).getName()+"￥" + com.bellaza.sdk.utils.StringUtils.decimalFormat( Double.valueOf(orderAmount) - Double.valueOf(bean.getData().getGiftOrderAmount())));
                            }else {
                                // Both amounts are zero: shows the zero-balance hint, greys the
                                // selector and clears canUserCard, so later taps on the gift row
                                // only grey it again.
                                ImageView ivSelector = (ImageView)choose_pay_method_layout.getChildAt(index).
                                        findViewById(R.id.iv_selector);
                                lp_hint.setVisibility(View.VISIBLE);
                                lp_hint.setText("礼品卡/提货券可用余额为0");
                                rl_tip.setVisibility(View.GONE);
                                kyje.setVisibility(View.GONE);
                                zje.setVisibility(View.GONE);
                                lp_tip.setVisibility(View.GONE);
                                lpkyje.setVisibility(View.GONE);
                                lpzje.setVisibility(View.GONE);

                                ivSelector.setImageResource(R.drawable.btn_spxz_wxz_no);
                                choosePayConfirm.setText("立即支付");
                                canUserCard=false;
                            }
                        }
                    } else {
                        // Shows the server's message, which the initial balance query does not do.
                        confirmCancel=true;
                        canUserCard=false;
                        ToastUtil.showToast(bean.getMessage());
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

    /***获取自营礼品卡***/
    private void getPayCard(final TextView kyje, final TextView zje, final RelativeLayout rl_tip,final TextView lpkyje, final TextView lpzje,final RelativeLayout lp_tip,final TextView lp_hint, final LinearLayout choose_pay_method_layout, final int index) {
        // Self-run twin of getPrePayCard. Unlike it, this one also refreshes canUserCardNum from
        // the response, and it reports failure with getRETURN_DESC.
        ServiceManger.getInstance().getQueryBalance(orderId, new BaseRequestCallback<ShopCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ShopCodeResponse bean) {
                try {
                    Log.i(" STORE自营 "+  "礼品卡查询:" + new Gson().toJson(bean));
                    if (bean != null && 200 == bean.getState_code()) {
                        //总金额
                        card=Float.valueOf(bean.getData().getOrder_amount());
                        // 计算礼品卡可用金额
                        if (bean != null && bean.getData() != null) {
                            //类目礼品卡
                            if (Float.valueOf(bean.getData().getCategory_order_amount())!=0){
                                canUserCardNum=Float.valueOf(bean.getData().getCategory_order_amount());
                                rl_tip.setVisibility(View.VISIBLE);
                                kyje.setVisibility(View.VISIBLE);
                                zje.setVisibility(View.VISIBLE);
                                lp_hint.setVisibility(View.GONE);
                                zje.setText("可用余额￥" + bean.getData().getCategory_order_amount());
                                kyje.setText("提货券可用余额￥" + bean.getData().getCategory_shop_amount());
                                kdk=zje;
                                dqye=kyje;
                                isCard=true;
                                canUserCard=true;
                            }else if (Float.valueOf(bean.getData().getGift_order_amount())!=0){
                                canUserCardNum = Float.valueOf(bean.getData().getGift_order_amount());//本单
                                lp_tip.setVisibility(View.VISIBLE);
                                lpkyje.setVisibility(View.VISIBLE);
                                lpzje.setVisibility(View.VISIBLE);
                                lp_hint.setVisibility(View.GONE);
                                lpzje.setText("可用余额￥" + bean.getData().getGift_order_amount());
                                lpkyje.setText("礼品卡可用余额￥" + bean.getData().getGift_shop_amount());
                                kdk=lpzje;
                                dqye=lpkyje;
                                isCard=true;
                                canUserCard=true;
                                // Same split as the presale variant: gift amount for the card
                                // part, orderAmount minus it for the method at selectPay.
                                choosePayConfirm.setText("礼品卡支付￥" + bean.getData().getGift_order_amount() + "+" + paylists.get(selectPay).getName()+"￥" + com.bellaza.sdk.utils.StringUtils.decimalFormat( Double.valueOf(orderAmount) - Double.valueOf(bean.getData().getGift_order_amount())));
                            }else{
                                ImageView ivSelector = (ImageView)choose_pay_method_layout.getChildAt(index).
                                        findViewById(R.id.iv_selector);
                                lp_hint.setVisibility(View.VISIBLE);
                                lp_hint.setText("礼品卡/提货券可用余额为0");
                                rl_tip.setVisibility(View.GONE);
                                kyje.setVisibility(View.GONE);
                                zje.setVisibility(View.GONE);
                                lp_tip.setVisibility(View.GONE);
                                lpkyje.setVisibility(View.GONE);
                                lpzje.setVisibility(View.GONE);

                                ivSelector.setImageResource(R.drawable.btn_spxz_wxz_no);
                                canUserCard=false;
                                choosePayConfirm.setText("立即支付");
                            }
                        }
                    } else {
                        confirmCancel=true;
                        canUserCard=false;
                        ToastUtil.showToast(bean.getRETURN_DESC());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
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

    /***老支付选择列表**/
    private void showItemView() {
        // Older row builder for lists: an entry gets a row only when getIsMobile is "Y", and the
        // logo is a bundled image picked by interface id rather than a downloaded one.
        if (null == lists) {
            return;
        }
        choose_pay_method_layout.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {
            PayMethodItemData data  = lists.get(i);
            if (TextUtils.equals("Y", data.getIsMobile())) {
                final LayoutInflater mInflater = LayoutInflater.from(mContext);
                //添加布局
                View view  = mInflater.inflate(R.layout.item_payment, null);
                //支付方式名称
                final TextView payNameTv = view.findViewById(R.id.tv_pay_name);
                final ImageView selectorIv = view.findViewById(R.id.iv_selector);
                final ImageView logoIv = view.findViewById(R.id.iv_logo);
                if (TextUtils.equals("payi_132", lists.get(i).getPayInterfaceId())) {
                    logoIv.setBackgroundResource(R.mipmap.pic_zfb);
                } else if (TextUtils.equals("payi_129", lists.get(i).getPayInterfaceId())) {
                    logoIv.setBackgroundResource(R.mipmap.pic_wxzf);
                }else if (TextUtils.equals("payi_237",lists.get(i).getPayInterfaceId())){
                    logoIv.setBackgroundResource(R.mipmap.pic_lpk);
                }else if (TextUtils.equals("payi_235",lists.get(i).getPayInterfaceId())){
                    logoIv.setBackgroundResource(R.mipmap.pic_yhk);
                }
                final TextView kyje= view.findViewById(R.id.tv_balance);
                final TextView zje= view.findViewById(R.id.tv_deduction);

                if (i == selectPay) {
                    selectorIv.setImageResource(R.drawable.btn_spxz_xz);
                } else {
                    selectorIv.setImageResource(R.drawable.btn_spxz_wxz);
                }
                payNameTv.setText(data.getPaymentName());
                final int index = i;
                //条目点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (selectPay == index) {
                            return;
                        }

                        // Moves the selector and selectPay before logging, so the analytics below
                        // describe the new choice.
                        changeSelectPayView(index);

                        //支付宝
                        if (TextUtils.equals("payi_132", lists.get(index).getPayInterfaceId())) {
                            isCard=false;
                            // The analytics page name depends on the host activity type; other
                            // hosts log nothing.
                            if (mContext instanceof NewConfirmOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_alipay", "选择支付宝支付");
                            } else if (mContext instanceof MyOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_alipay", "选择支付宝支付");
                            } else if (mContext instanceof OrderInfoActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_alipay", "选择支付宝支付");
                            }
                        } else if (TextUtils.equals("payi_129", lists.get(index).getPayInterfaceId())) {
                            //微信
                            if (mContext instanceof NewConfirmOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_wx_pay", "选择微信支付");
                            } else if (mContext instanceof MyOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_wx_pay", "选择微信支付");
                            } else if (mContext instanceof OrderInfoActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_wx_pay", "选择微信支付");
                            }
                            isCard=false;
                        } else if (TextUtils.equals("payi_235", lists.get(index).getPayInterfaceId())) {
                            isCard=false;
                            //银联
                            if (mContext instanceof NewConfirmOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_union_pay", "选择银联支付");
                            } else if (mContext instanceof MyOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_union_pay", "选择银联支付");
                            } else if (mContext instanceof OrderInfoActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_union_pay", "选择银联支付");
                            }
                        } else if (TextUtils.equals("payi_237", lists.get(index).getPayInterfaceId())) {
                            if (mContext instanceof NewConfirmOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_card_pay", "选择银联支付");
                            } else if (mContext instanceof MyOrderActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_list", "order_list_click_card_pay", "选择银联支付");
                            } else if (mContext instanceof OrderInfoActivity) {
                                OleStatService.onEvent(mContext, "pageview_order_detail", "order_click_card_pay", "选择银联支付");
                            }
                        }

                    }
                });

                choose_pay_method_layout.addView(view);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back and confirm ids are handled; a click from any other registered view falls
        // through the switch.
        switch (view.getId()) {
            case R.id.title_back_layout:
                if (mContext instanceof NewConfirmOrderActivity) {
                    OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_cancel_pay", "取消支付");
                } else if (mContext instanceof MyOrderActivity) {
                    OleStatService.onEvent(mContext, "pageview_order_list", "pay_order_click_cancel_pay", "取消支付");
                } else if (mContext instanceof OrderInfoActivity) {
                    OleStatService.onEvent(mContext, "pageview_order_detail", "pay_order_click_cancel_pay", "取消支付");
                }
                // Leaving always goes through the confirmation dialog; the popup is never closed
                // directly from here.
                showCancelDialog();
                break;
            case R.id.choose_pay_confirm:
                if (paylists == null) {
                    ToastUtil.showToast("支付失败");
                    break;
                }
                //不能连续点支付
                choosePayConfirm.setClickable(false);
                // Re-enables the button after countDown seconds. With countDown still 0 it posts
                // the restore straight away.
                Thread timerThread = new Thread(new MyCountDownTimer());
                timerThread.start();
                //提供给礼品卡调用订单状态
                OleConstants.orderId=orderId;
                OleConstants.selectPay=selectPay;
                OleConstants.PaymentMode=paylists;
                if (mContext instanceof NewConfirmOrderActivity) {
                    OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_to_pay", "去支付");
                } else if (mContext instanceof MyOrderActivity) {
                    OleStatService.onEvent(mContext, "pageview_order_list", "pay_order_click_to_pay", "去支付");
                } else if (mContext instanceof OrderInfoActivity) {
                    OleStatService.onEvent(mContext, "pageview_order_detail", "pay_order_click_to_pay", "去支付");
                }
                // Card path: asks for the card password first, and the card response decides
                // whether a second payment with the selected method is needed.
                if (canUserCard && isSelectCard){
                    // The dialog receives the order total from the balance query as text.
                    new CommonDiaglog2(mContext, false, String.valueOf(card)).setOnConfimClickListerners(new CommonDiaglog2.OnConfimClickListerners() {
                        @Override
                        public void onCardCommit(String password) {
                            float userCard;
                            if(orderAmount<card) {
                                userCard = orderAmount;
                            }else {
                                userCard = card;
                            }
                            if (isMerchantOrder){
                                cardPrePay(orderId,password);//预售礼品卡支付
                            }else {
                                cardPay(orderId,password);//自营礼品卡支付
                            }

                        }

                        @Override
                        public void OnCancelfimClick() {

                        }
                    }).show();
                }else {
                    // Flags read elsewhere once the payment app returns; comboPay is reset until a
                    // status query confirms payment.
                    OleConstants.isMerchantOrder=isMerchantOrder;
                    OleConstants.isPay=true;
                    OleConstants.comboPay=false;
                    if (isMerchantOrder) {
                        //如果商家支付
                        if (TextUtils.equals("WECHAT_CMB_PAY",paylists.get(selectPay).getPayType())) {
                            WechatUtil.jumpOlePayMiniApp(orderId, "OTHER");
                        } else {
                            processPayOpenOrder();
                        }
                    } else {
                        if (TextUtils.equals("WECHAT_CMB_PAY",paylists.get(selectPay).getPayType())) {
                            WechatUtil.jumpOlePayMiniApp(orderId, "SELF_MANAGEMENT");
                        } else {
                            processNewPayOpenOrder();
                        }
                    }
                }
                break;
        }
    }

    /***预售礼品卡支付***/
    private void cardPrePay(String orderId, String mGiftCardPsw) {
        // Sends the order id and the password encoded by RsaUtil. On state code 0, a remaining
        // cash amount of 0 means the card paid everything and PayStateActivity opens with state 0;
        // any other amount hands the rest to pay().
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("giftCardPassword", RsaUtil.encode(mGiftCardPsw));

        ServiceManger.getInstance().getPreComboGift(new Gson().toJson(map), new BaseRequestCallback<PreCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreCodeResponse bean) {
                try {
                    Log.i(" STORE预售 "+  "礼品卡支付结果:" + new Gson().toJson(bean));
                    if (bean != null && bean.getStateCode() == 0) {
                        if (Float.valueOf(bean.getData().getRemainedCashAmount()) == 0) {
                            Log.i("礼品卡支付成功！！！");
                            getContext().startActivity(new Intent(getContext(), PayStateActivity.class).putExtra("state",0));
                        } else {
                            pay();
                        }
                    } else {
                        // On failure the popup may close without the leave prompt, and no second
                        // payment starts.
                        confirmCancel=true;
                        ToastUtil.showToast(bean.getMessage());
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
     * Routing shared with the confirm button's non-card branch and onPay; a change to how methods
     * are dispatched has to be made in all three places.
     */
    private void pay() {
        if (isMerchantOrder) {
            if (TextUtils.equals("WECHAT_CMB_PAY",paylists.get(selectPay).getPayType())) {
                WechatUtil.jumpOlePayMiniApp(orderId, "OTHER");
            } else {
               processPayOpenOrder();
            }
        } else {
            if (TextUtils.equals("WECHAT_CMB_PAY",paylists.get(selectPay).getPayType())) {
                WechatUtil.jumpOlePayMiniApp(orderId, "SELF_MANAGEMENT");
            } else {
                processNewPayOpenOrder();
            }
        }
    }

    /****类目礼品卡数据请求****/
    private void cardPay(String orderId,String mGiftCardPsw) {
        // Self-run card payment: snake_case keys, success on state_code 200, and the same
        // remaining-cash rule as cardPrePay.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("gift_password", RsaUtil.encode(mGiftCardPsw));

        ServiceManger.getInstance().getComboGift(new Gson().toJson(map), new BaseRequestCallback<ShopCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ShopCodeResponse bean) {
                try {
                    Log.i(" STORE自营 "+  "礼品卡支付结果:" + new Gson().toJson(bean));
                    if (bean != null && 200 == bean.getState_code()) {
                        if (Float.valueOf(bean.getData().getRemained_cash_amount()) == 0) {
                            Log.i("礼品卡支付成功！！！");
                            getContext().startActivity(new Intent(getContext(), PayStateActivity.class).putExtra("state",0));
                        } else {
                            pay();
                        }
                    } else {
                        confirmCancel=true;
                        ToastUtil.showToast(bean.getMessage());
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

    /***获取订单状态***/
    public void getOrderInfoStatus(Activity context) {
        // Reads only OleConstants, never this instance's fields, so it works on any instance,
        // including one built with the single-argument constructor. OleConstants.selectPay must
        // index into PaymentMode.
        if (OleConstants.PaymentMode!=null && OleConstants.PaymentMode.size()>0 && !StringUtils.isEmpty(OleConstants.orderId)) {
            //查询自营支付方式
            Map<String, String> map = new HashMap<>();
            map.put("order_id", OleConstants.orderId);
            map.put("payment_mode", OleConstants.PaymentMode.get(OleConstants.selectPay).getPayType());

            ServiceManger.getInstance().getOrderInfoStatus(new Gson().toJson(map), new BaseRequestCallback<PayOpenOrderResponseData>() {
                @Override
                public void onSuccess(PayOpenOrderResponseData bean) {
                    // Only "PAYED" counts; other statuses and failures are ignored silently.
                    if (bean!=null && bean.getData()!=null && !StringUtils.isEmpty(bean.getData().getStatus())) {
                        if (bean.getData().getStatus().equals("PAYED")) {
                            // OleConstants.showMessge suppresses the success event, but comboPay
                            // is still set.
                            if (!OleConstants.showMessge) {
                                EventBus.getDefault().post(PayResultEnum.PAY_SUCCESS);
                            }
                            comboPay=true;
                            OleConstants.comboPay=comboPay;
                        }
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onEnd() {
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
    }

    /***获取预售订单状态***/
    public void getPreOrderInfoStatus(Activity context) {
        // Presale status check: maps the stored pay type to a channel ("3" Alipay, "1" WeChat,
        // "1N" WECHAT_CMB_PAY), and an unlisted type sends an empty channel.
        if (OleConstants.PaymentMode!=null && OleConstants.PaymentMode.size()>0 && !StringUtils.isEmpty(OleConstants.orderId)) {
            //查询预售支付方式
            String paymentChannel="";
            if (OleConstants.PaymentMode.get(OleConstants.selectPay).getPayType().equals("ALI_PAY") || OleConstants.PaymentMode.get(OleConstants.selectPay).getPayType().equals("payi_132")) {
                paymentChannel = "3";//写死支付宝
            } else if (OleConstants.PaymentMode.get(OleConstants.selectPay).getPayType().equals("WX_PAY") || OleConstants.PaymentMode.get(OleConstants.selectPay).getPayType().equals("payi_129")) {
                paymentChannel = "1";//写死微信
            }else if (OleConstants.PaymentMode.get(OleConstants.selectPay).getPayType().equals("WECHAT_CMB_PAY")){
                paymentChannel = "1N";//写死微信1N
            }
            ServiceManger.getInstance().getPreOrderInfoStatus(OleConstants.orderId, paymentChannel, new BaseRequestCallback<CrvBaseResponseData>() {
                @Override
                public void onSuccess(CrvBaseResponseData bean) {
                    // Any state code 0 counts as paid, and the event is posted without checking
                    // showMessge.
                    if (bean!=null && bean.getStateCode()==0) {
                        EventBus.getDefault().post(PayResultEnum.PAY_SUCCESS);
                        comboPay=true;
                        OleConstants.comboPay=comboPay;
                    }
                }

                @Override
                public void onStart() {
                }

                // The subscription is not added to compositeDisposable, so onDismiss does not
                // cancel this request.
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onEnd() {
                }
            });
        }
    }

    /**
     * Callback from PayStateActivity: retries payment with the current selection using the same
     * routing as pay().
     */
    @Override
    public void onPay() {
        if (isMerchantOrder) {
            if (TextUtils.equals("WECHAT_CMB_PAY",paylists.get(selectPay).getPayType())) {
                WechatUtil.jumpOlePayMiniApp(orderId, "OTHER");
            } else {
                processPayOpenOrder();
            }
        } else {
            if (TextUtils.equals("WECHAT_CMB_PAY",paylists.get(selectPay).getPayType())) {
                WechatUtil.jumpOlePayMiniApp(orderId, "SELF_MANAGEMENT");
            } else {
                processNewPayOpenOrder();
            }
        }
    }

    /**
     * 获取支付签名
     */
    private void getPaySign() {
        // Older signature request for lists: sends orderIds and payId (the selected interface id)
        // and hands the raw response to parsePaySign.
        if (lists == null || lists.get(selectPay) == null) {
            ToastUtil.showToast("支付失败");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", orderId);
        map.put("payId", lists.get(selectPay).getPayInterfaceId());
        ServiceManger.getInstance().getPaySign(map, new BaseRequestCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(String bean) {
                if (bean != null) {
                    parsePaySign(bean);
                } else {
                    ToastUtil.showToast("数据解析错误");
                }
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onFailed(String msg) {
                mDialog.dissmissDialog();
                ToastUtil.showToast(msg);
                if (isToResultActivity) {
                    PayResultUtils.getInstance().forword(mContext, 1);
                }
            }
        });
    }

    /***解析支付签名并拉起对应支付***/
    private void parsePaySign(String response) {
        // Success is RETURN_CODE "S0A00000", after which the interface id picks the SDK. If
        // RETURN_DATA or paySign is missing, optJSONObject returns null, the chained call throws,
        // and the catch takes the failure path.
        try {
            JSONObject result = new JSONObject(response);
            String returnCode = result.optString("RETURN_CODE");
            if (TextUtils.equals("S0A00000", returnCode)) {
                if (TextUtils.equals("payi_132", lists.get(selectPay).getPayInterfaceId())) {
                    new Pay(mContext, isToResultActivity).nativePay(result.optJSONObject("RETURN_DATA").optJSONObject("paySign").toString(), true);
                    confirmCancel=true;
                } else if (TextUtils.equals("payi_129", lists.get(selectPay).getPayInterfaceId())) {
                    new WechatPay(mContext).pay(result.optJSONObject("RETURN_DATA").optJSONObject("paySign").toString());
                    confirmCancel=true;
                } else if (TextUtils.equals("payi_235", lists.get(selectPay).getPayInterfaceId())) {
                    // UnionPay is started through mHandler, which reads androidPayInfo as the
                    // transaction number and shows an error dialog if it is empty.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = result.optJSONObject("RETURN_DATA").optString("androidPayInfo");
                    mHandler.sendMessage(msg);
                    confirmCancel=true;
                } else {
                    ToastUtil.showToast("目前不支持此支付方式，请重新选择。");
                }
            } else {
                ToastUtil.showToast(result.optString("RETURN_DESC"));
                Log.i("用户支付失败！！！");
                if (isToResultActivity) {
                    PayResultUtils.getInstance().forword(mContext, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("用户支付失败！！！");
            if (isToResultActivity) {
                PayResultUtils.getInstance().forword(mContext, 1);
            }
        }
    }

    /**
     * The flag is the answer to whether dismissal goes ahead; while it is false the leave dialog
     * is shown instead.
     */
    @Override
    public boolean onBeforeDismiss() {
        if (!confirmCancel) {
            showCancelDialog();
        }
        return confirmCancel;
    }

    /**
     * The dialog is built once and cached, so its message comes from orderPayType and scanBuy at
     * the first call.
     */
    private void showCancelDialog() {
        if (cancelDiaglog == null) {
            String dialogMsg = "";
            if (TextUtils.equals(orderPayType, "advance_pay_wk")) {
                dialogMsg = mContext.getString(R.string.choose_pay_cancel_msg2);
            } else if (TextUtils.equals(orderPayType, "advance_pay_trial")) {
                dialogMsg = mContext.getString(R.string.choose_pay_cancel_msg3);
            } else {
                if (scanBuy) {
                    dialogMsg = "确定离开吗？订单只保留2小时支付时间哦~";
                } else {
                    dialogMsg =  mContext.getString(R.string.choose_pay_cancel_msg);
                }
            }
            cancelDiaglog = new CustomDiaglog(mContext, dialogMsg, mContext.getString(R.string.dialog_cancel), mContext.getString(R.string.dialog_confirm));
            cancelDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void onCanleClick() {
                    if (mContext instanceof NewConfirmOrderActivity) {
                        OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_return_pay", "取消离开");
                    } else if (mContext instanceof MyOrderActivity) {
                        OleStatService.onEvent(mContext, "pageview_order_list", "pay_order_click_return_pay", "取消离开");
                    } else if (mContext instanceof OrderInfoActivity) {
                        OleStatService.onEvent(mContext, "pageview_order_detail", "pay_order_click_return_pay", "取消离开");
                    }
                    // Staying clears confirmCancel and isPay so the popup keeps blocking dismissal
                    // and the host is told via onCancle.
                    if (cancelDiaglog != null && cancelDiaglog.isShowing()) {
                        cancelDiaglog.dismiss();
                    }
                    OleConstants.isPay=false;
                    confirmCancel = false;
                    if (onAlterDialogClickListener != null) {
                        onAlterDialogClickListener.onCancle();
                    }
                }

                @Override
                public void OnConfimClick() {
                    if (mContext instanceof NewConfirmOrderActivity) {
                        OleStatService.onEvent(mContext, "pageview_pay_order", "pay_order_click_affirm_cancel", "确定离开");
                    } else if (mContext instanceof MyOrderActivity) {
                        OleStatService.onEvent(mContext, "pageview_order_list", "pay_order_click_affirm_cancel", "确定离开");
                    } else if (mContext instanceof OrderInfoActivity) {
                        OleStatService.onEvent(mContext, "pageview_order_detail", "pay_order_click_affirm_cancel", "确定离开");
                    }
                    // Must be set before dismiss(), otherwise onBeforeDismiss would reopen this
                    // same dialog instead of closing the popup.
                    confirmCancel = true;
                    dismiss();
                    OleConstants.isPay=false;
                    if (onAlterDialogClickListener != null) {
                        onAlterDialogClickListener.onConfim();
                    }
                    Log.i("取消支付！！！");
                    // A confirmed leave counts as a failed payment: either the result screen opens
                    // or PAY_FAIL is posted.
                    if (isToResultActivity) {
                        PayResultUtils.getInstance().forword(mContext, 1);
                    }else {
                        EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
                    }
                }
            });
        }
        cancelDiaglog.show();
    }

    /**
     * Both positions are child indices of choose_pay_method_layout; the previous selector is
     * cleared using selectPay before it is overwritten.
     */
    private void changeSelectPayView(int selectPayPosition) {
        // 设置当前选择
        ImageView nowSelect= (ImageView)choose_pay_method_layout.getChildAt(selectPayPosition).findViewById(R.id.iv_selector);
        nowSelect.setImageResource(R.drawable.btn_spxz_xz);
        // 取消之前选择
        ImageView lastSelect= (ImageView)choose_pay_method_layout.getChildAt(selectPay).findViewById(R.id.iv_selector);
        lastSelect.setImageResource(R.drawable.btn_spxz_wxz);
        selectPay = selectPayPosition;
    }

    @Override
    public View onCreateContentView() {
        // The base class builds the content from this layout, and the constructors' findViewById
        // calls look inside it.
        return createPopupById(R.layout.pop_pay_layout);
    }

    /**获取银联支付流水号**/
    private void getUnionPayInfo() {
        // Fetches a transaction number on a background thread and hands the result to mHandler,
        // which must pick it up on the UI thread.
        mDialog.showProgressDialog("加载中……", null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                String re = null;
                try {
                    url = new URL(com.bellaza.ole.base.RequestInterfaceImpl.rewriteUrl("http://101.231.204.84:8091/sim/getacptn"));

                    URLConnection urlConnection = url.openConnection();
                    // Connect timeout of 120 000 ms, i.e. two minutes.
                    urlConnection.setConnectTimeout(120000);
                    InputStream in = urlConnection.getInputStream();
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    // Copies the body one byte at a time until read returns -1, then decodes it
                    // with the platform default charset.
                    int i = in.read();
                    while (i != -1) {
                        bo.write(i);
                        i = in.read();
                    }
                    re = bo.toString();
                    in.close();
                    bo.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent even after an exception, with a null payload, so the handler shows the
                // network-error dialog.
                Message msg = mHandler.obtainMessage();
                msg.obj = re;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the popup. The
     * timer thread and the fetch thread post through it to touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mDialog.isShow()) {
                mDialog.dissmissDialog();
            }
            // A null or empty payload means no transaction number: shows an error dialog, and
            // closing it opens the failure result when isToResultActivity is set.
            if (msg.obj == null || ((String) msg.obj).length() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误提示");
                builder.setMessage("网络连接失败,请重试!");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Log.i("银联用户支付失败！！！");
                        if (isToResultActivity) {
                            PayResultUtils.getInstance().forword(mContext, 1);
                        }
                    }
                });
                builder.create().show();
            } else {
                String tn = (String) msg.obj;
                UnionPay unionPay = new UnionPay();
                // Launches the UnionPay SDK with the transaction number and the mode string passed
                // as given.
                unionPay.unionPay(mContext, tn, "00");
            }
        }
    };

    @Override
    public void onDismiss() {
        // Cancels outstanding tracked requests first, so their callbacks don't update views after
        // the popup has closed.
        dispose();
        super.onDismiss();
    }

    /**
     * A disposed CompositeDisposable would dispose new additions at once, so dispose() nulls the
     * field and this recreates it.
     */
    protected void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    protected void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * Notified from the leave dialog: onCancle when the user stays, onConfim when the user leaves;
     * may be null.
     */
    public OnAlterDialogClickListener onAlterDialogClickListener;

    public void setOnAlterDialogClickListener(OnAlterDialogClickListener onAlterDialogClickListener) {
        this.onAlterDialogClickListener = onAlterDialogClickListener;
    }

    public interface OnAlterDialogClickListener {
        void onCancle();

        void onConfim();
    }
    // 倒计时
    class MyCountDownTimer implements Runnable {
        /**
         * Runs on its own thread. Each second it posts a UI update showing the remaining seconds
         * on a dimmed, disabled button, then restores the button when the count reaches zero. With
         * combo_time 3 the text reads (3s), (2s), (1s) before "立即支付" returns.
         */
        public void run() {
            while(countDown>0) {
                mHandler.post(new Runnable() {
                    public void run() {
                        findViewById(R.id.choose_pay_confirm).setAlpha(0.5f);
                        findViewById(R.id.choose_pay_confirm).setClickable(false);
                        ((TextView)findViewById(R.id.choose_pay_confirm)).setText("立即支付 ("+countDown+"s)");
                    }
                });

                try {
                    // The update is posted before the sleep and the decrement after, so each
                    // posted runnable usually reads the value it was meant to show.
                    Thread.sleep(1000);
                }catch (InterruptedException e ) {
                    e.printStackTrace();
                }
                countDown--;
            }
            mHandler.post(new Runnable() {
                public void run() {
                    ((TextView)findViewById(R.id.choose_pay_confirm)).setText("立即支付");
                    findViewById(R.id.choose_pay_confirm).setAlpha(1.0f);
                    findViewById(R.id.choose_pay_confirm).setClickable(true);
                }
            });
            // Reloads the configured seconds so the next tap on confirm runs a full cooldown
            // again.
            countDown=OleConstants.combo_time;//恢复时间

        }
    }
}
