/*
 * Shows the detail of one pre-sale after-sale request and lets the user act on it. onCreate reads
 * the request id, shop id and order type from the launching intent and calls initData. initData
 * fetches the detail, keeps it in the result field and passes it to updateView, which fills the
 * screen. The click handlers read that same result to copy numbers, open the reapply,
 * express-entry and logistics screens, or cancel the request. A successful cancel, and the refresh
 * events received through eventBus, call initData again so the view is redrawn from fresh data;
 * page-view statistics run from onResume to onPause under one page name.
 */
package com.bellaza.ole.preSale.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderDetailInfo;
import com.bellaza.ole.preSale.model.CrvPreSaleAfterSaleOrderDetailResponseData;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.StringUtils;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotated view fields below are injected by ButterKnife.bind in onCreate, so they stay null
 * until that call has run.
 */
public class CrvPreSaleAfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.tx_return_order)
    TextView tx_return_order;
    @BindView(R.id.th_title_copy)
    TextView th_title_copy;
    @BindView(R.id.tx_th_receiver)
    TextView tx_th_receiver;
    @BindView(R.id.tx_th_phone)
    TextView tx_th_phone;
    @BindView(R.id.tx_th_address)
    TextView tx_th_address;
    /**
     * The three action buttons are reapply, cancel request and fill in express info. updateView
     * hides all of them and then shows at most one, chosen by status.
     */
    @BindView(R.id.tx_cxtj)
    LinearLayout tx_cxtj;
    @BindView(R.id.tx_qxsq)
    LinearLayout tx_qxsq;
    @BindView(R.id.tx_txwl)
    LinearLayout tx_txwl;
    @BindView(R.id.tx_return_cash)
    TextView tx_retrun_cash;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    @BindView(R.id.status_time)
    TextView status_time;
    @BindView(R.id.tvTkyy)
    TextView tvTkyy;
    @BindView(R.id.tvTksm)
    TextView tvTksm;
    @BindView(R.id.tx_express_mum)
    TextView tx_express_mum;
    @BindView(R.id.tx_express_company)
    TextView tx_express_company;
    @BindView(R.id.rl_express_info)
    RelativeLayout rl_express_info;
    @BindView(R.id.physical_brief)
    TextView physical_brief;
    @BindView(R.id.physical_time)
    TextView physical_time;
    @BindView(R.id.tvDdh)
    TextView tvDdh;
    /**
     * Return-address block. Its three text rows are filled on every updateView, but the block is
     * visible only for the statuses that reveal it.
     */
    @BindView(R.id.rl_th_address)
    RelativeLayout rl_th_address;
    /**
     * Each rl_* timeline row pairs with the tx_* text after it. updateView hides every row up
     * front and lets the status switch re-enable the ones that apply.
     */
    @BindView(R.id.rl_sh_success_time)
    RelativeLayout rl_sh_success_time;
    @BindView(R.id.tx_sh_success_time)
    TextView tx_sh_success_time;
    @BindView(R.id.rl_send_time)
    RelativeLayout rl_send_time;
    @BindView(R.id.tx_send_time)
    TextView tx_send_time;
    @BindView(R.id.rl_check_reject_time)
    RelativeLayout rl_check_reject_time;
    @BindView(R.id.tx_check_reject_time)
    TextView tx_check_reject_time;
    @BindView(R.id.rl_check_success_time)
    RelativeLayout rl_check_success_time;
    @BindView(R.id.tx_check_success_time)
    TextView tx_check_success_time;
    @BindView(R.id.rl_refund_time)
    RelativeLayout rl_refund_time;
    @BindView(R.id.tx_refund_time)
    TextView tx_refund_time;
    @BindView(R.id.rl_rejection_time)
    RelativeLayout rl_rejection_time;
    @BindView(R.id.tx_rejection_time)
    TextView tx_rejection_time;
    @BindView(R.id.rl_close_time)
    RelativeLayout rl_close_time;
    @BindView(R.id.tx_close_time)
    TextView tx_close_time;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.ll_return_info)
    LinearLayout ll_return_info;
    @BindView(R.id.ll_logic_info)
    LinearLayout ll_logic_info;
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.tvSqsj)
    TextView tvSqsj;
    @BindView(R.id.bt_copy_order_num)
    TextView bt_copy_order_num;
    @BindView(R.id.bt_copy_refund_order_num)
    TextView bt_copy_refund_order_num;
    @BindView(R.id.kf_layout)
    RelativeLayout kf_layout;
    /**
     * Int read from the third intent extra, defaulting to 0, and sent unchanged with both the
     * detail request and the cancel request.
     */
    private int orderType;

    /**
     * After-sale request id from the first intent extra. When it is null or empty, onCreate skips
     * loading, so result stays null.
     */
    private String id;
    /**
     * Shop id from the second intent extra, sent with both requests.
     */
    private String shopId;
    /**
     * Key under which page start, page end and click events are reported to OleStatService.
     */
    private final String pageName = "pageview_after_sales_order_detail";

    @Override
    protected int getLayoutId() {

        return R.layout.activity_crv_pre_sale_after_sale_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("售后详情");
        // A caller must put the id and shop id as strings and the order type as an int under
        // param0, param1 and param2, in that order of meaning.
        id = getIntent().getStringExtra("param0");
        shopId = getIntent().getStringExtra("param1");
        orderType = getIntent().getIntExtra("param2", 0);
        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    /**
     * One handler serves every clickable view. Most branches read the result field, so they act on
     * whichever detail was last loaded successfully.
     */
    @OnClick({R.id.tx_cxtj, R.id.tx_qxsq, R.id.tx_txwl, R.id.tx_phone, R.id.tx_online, R.id.ll_logic_info, R.id.th_title_copy
            , R.id.bt_copy_order_num, R.id.bt_copy_refund_order_num, R.id.kf_layout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_cxtj://重新申请售后
                // Rebuilds an order object from the after-sale detail to hand to the apply screen
                // under the data extra. Each after-sale item becomes one product, and price, goods
                // id and execute price are turned into strings by concatenation.
                CrvPreSaleOrderInfo crvPreSaleOrderInfo = new CrvPreSaleOrderInfo();
                crvPreSaleOrderInfo.setOrderAmount(result.getAmount());
                crvPreSaleOrderInfo.setFreightFee(result.getFeight());
                crvPreSaleOrderInfo.setId(result.getOrderId());
                crvPreSaleOrderInfo.setOrderType(result.getOrderType());
                crvPreSaleOrderInfo.setPreSaleType(result.getPreSaleType());
                List<CrvPreSaleOrderInfo.ProductsBean> products = new ArrayList<>();
                for (CrvPreSaleAfterSaleOrderDetailInfo.AfterSaleItemPOSBean data : result.getAfterSaleItemPOS()) {
                    CrvPreSaleOrderInfo.ProductsBean productsBean = new CrvPreSaleOrderInfo.ProductsBean();
                    productsBean.setImageUrl(data.getGoodsImage());
                    productsBean.setPrice(data.getPrice() + "");
                    productsBean.setName(data.getGoodsName());
                    productsBean.setQuantity(data.getQuantity());
                    productsBean.setSpuCode(data.getSpuCode());
                    productsBean.setProductId(data.getGoodsId() + "");
                    productsBean.setExcutePrice(data.getExecutePrice() + "");
                    productsBean.setAfterSaleId(data.getAfterSaleId());
                    products.add(productsBean);
                }
                crvPreSaleOrderInfo.setProducts(products);
                Intent intent = new Intent(this, CrvPreSaleApplyAfterSaleActivity.class);
                intent.putExtra("data", crvPreSaleOrderInfo);
                startActivity(intent);
                break;
            case R.id.tx_qxsq://取消售后申请
                cancelAfterSale();
                break;

            case R.id.tx_txwl://填写物流信息
                // The after-sale id goes under afterSaleNum, and the detail's pre-sale type goes
                // under the orderType key, rather than the orderType field read from this
                // activity's intent.
                startActivity(new Intent(this, CrvPreSaleEditExpressInfoActivity.class).putExtra("afterSaleNum", result.getId()).putExtra("shopId", result.getShopId()).putExtra("orderType", result.getPreSaleType()));
                break;
            case R.id.tx_phone://拨打客服电话
                call("400-000-0000");
                // The click event is logged right after the dialer is launched.
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_dial", "拨打客服电话");
                break;
            case R.id.tx_online://在线客服
            // The online-service entry and the service layout share this branch, so both open the
            // message screen and log the same event.
            case R.id.kf_layout:

                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_cs", "在线客服");
                break;
            case R.id.ll_logic_info: //点击物流条目之后进入物流详情
                // Builds the same order object as the reapply branch, but without order type and
                // pre-sale type, and adds the full express trace list. The current status label
                // text travels along as orderState.
                CrvPreSaleOrderInfo orderInfo = new CrvPreSaleOrderInfo();
                orderInfo.setOrderAmount(result.getAmount());
                orderInfo.setFreightFee(result.getFeight());
                orderInfo.setId(result.getOrderId());
                List<CrvPreSaleOrderInfo.ProductsBean> productsBeans = new ArrayList<>();
                for (CrvPreSaleAfterSaleOrderDetailInfo.AfterSaleItemPOSBean data : result.getAfterSaleItemPOS()) {
                    CrvPreSaleOrderInfo.ProductsBean productsBean = new CrvPreSaleOrderInfo.ProductsBean();
                    productsBean.setImageUrl(data.getGoodsImage());
                    productsBean.setPrice(data.getPrice() + "");
                    productsBean.setName(data.getGoodsName());
                    productsBean.setQuantity(data.getQuantity());
                    productsBean.setSpuCode(data.getSpuCode());
                    productsBean.setProductId(data.getGoodsId() + "");
                    productsBean.setExcutePrice(data.getExecutePrice() + "");
                    productsBean.setAfterSaleId(data.getAfterSaleId());
                    productsBeans.add(productsBean);
                }
                orderInfo.setProducts(productsBeans);
                orderInfo.setExpressInfoList(result.getExpressInfoList());
                startActivityWithAnim(new Intent(this, CrvPreSaleOrderLogisticsDetailsActivity.class).putExtra("data", orderInfo).putExtra("orderState", tvState.getText().toString()));
                break;
            case R.id.th_title_copy:
                // Copies only when name, mobile and address are all non-empty. The three are
                // joined with no separator, so name A, mobile 123 and address X copy as "A123X".
                if (result != null && !TextUtils.isEmpty(result.getRefundName()) && !TextUtils.isEmpty(result.getRefundMobile()) && !TextUtils.isEmpty(result.getRefundAddress())) {

                    copy(result.getRefundName() + result.getRefundMobile() + result.getRefundAddress());
                }
                break;
            case R.id.bt_copy_order_num:
                if (result != null && !TextUtils.isEmpty(result.getOrderNumber())) {
                    copy(result.getOrderNumber());
                }
                break;
            case R.id.bt_copy_refund_order_num:
                // The id is turned into text by concatenation before it is checked and copied.
                if (result != null && !TextUtils.isEmpty("" + result.getId())) {
                    copy("" + result.getId());
                }
                break;
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the tel: URI filled in; the user still has to place the
     * call.
     */
    private void call(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Sends the loaded result's id together with the shop id and order type from the intent, so it
     * relies on a prior successful load having set result.
     */
    private void cancelAfterSale() {
        ServiceManger.getInstance().cancelCrvPreSaleAfterSale(result.getId(), shopId, orderType, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription through addDisposable hands it to the base
                // activity.
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading),
                        null);
            }

            @Override
            public void onSuccess(CrvBaseResponseData crvBaseResponseData) {
                if (crvBaseResponseData != null) {
                    // A state code of 0 means success. The detail is then refetched so the new
                    // status redraws, and a string event is posted on the default EventBus for any
                    // subscriber that follows this request.
                    if (crvBaseResponseData.getStateCode() == 0) {
                        Toast.makeText(mContext, "取消售后申请成功", Toast.LENGTH_SHORT).show();
                        initData();
                        EventBus.getDefault().post("event_cancel_pre_sale_after_sale");

                    } else {
                        // For a non-zero state code, the server message is shown and nothing is
                        // reloaded.
                        Toast.makeText(mContext, crvBaseResponseData.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                // Both onEnd and onFailed dismiss the progress dialog, so it closes on either
                // outcome.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Shared by all three copy buttons, and each of them shows the same toast text.
     */
    private void copy(String content) {
        CopyToClipboard(this, content);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so it needs only a Context. It writes plain text through ClipboardManager.setText.
     */
    public static void CopyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
    }

    /**
     * Last successfully loaded detail. It is null until the first load succeeds, and a failed or
     * empty reload leaves the previous value in place.
     */
    private CrvPreSaleAfterSaleOrderDetailInfo result;

    /**
     * Fetches the detail for id, shopId and orderType. The progress dialog opens on start and is
     * dismissed on end, on failure, and again at the top of updateView.
     */
    private void initData() {
        ServiceManger.getInstance().getCrvPreSaleAfterSalesOrderDetail(id, shopId, orderType, new BaseRequestCallback<CrvPreSaleAfterSaleOrderDetailResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading),
                        null);
            }

            @Override
            public void onSuccess(CrvPreSaleAfterSaleOrderDetailResponseData crvBaseResponseData) {
                if (crvBaseResponseData != null) {
                    // Only a zero state code with non-null data replaces result and redraws the
                    // screen. Otherwise the server message is shown and the screen keeps its
                    // earlier content.
                    if (crvBaseResponseData.getStateCode() == 0 && crvBaseResponseData.getData() != null) {
                        result = crvBaseResponseData.getData();
                        updateView(result);
                    } else {
                        Toast.makeText(mContext, crvBaseResponseData.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Runs again after every reload, so it first hides every status-dependent view and then lets
     * the status switch show only the ones that apply. Without this reset, rows from a previous
     * status would stay visible.
     */
    private void updateView(CrvPreSaleAfterSaleOrderDetailInfo result) {
        dismissProgressDialog();
        if (result == null)
            return;

        // Fields shown for every status are set first.
        tx_return_order.setText("售后单号:" + result.getId());
        tvTkyy.setText("" + result.getApplyReason());
        tvTksm.setText("" + result.getQuestionDescription());
        tx_retrun_cash.setText("¥" + result.getRefundGoodsAmount());
        tvDdh.setText(result.getOrderNumber());
        tvSqsj.setText(result.getApplyTime());
        tx_cxtj.setVisibility(View.GONE);
        tx_txwl.setVisibility(View.GONE);
        tx_qxsq.setVisibility(View.GONE);
        status_time.setVisibility(View.GONE);
        rl_th_address.setVisibility(View.GONE);
        rl_express_info.setVisibility(View.GONE);
        ll_logic_info.setVisibility(View.GONE);
        rl_refund_time.setVisibility(View.GONE);
        rl_close_time.setVisibility(View.GONE);
        rl_rejection_time.setVisibility(View.GONE);
        rl_sh_success_time.setVisibility(View.GONE);
        rl_send_time.setVisibility(View.GONE);
        rl_check_reject_time.setVisibility(View.GONE);
        rl_check_success_time.setVisibility(View.GONE);
        String tkfs = "";

        // Maps the apply type to its label: RETURN_GOODS is return-and-refund and REFUND is
        // refund-only. Any other value leaves the label empty.
        switch (result.getApplyType()) {
            case "RETURN_GOODS":
                tkfs = "退货退款";
                break;
            case "REFUND":
                tkfs = "仅退款";
                break;
        }

        // Each status sets its label and reveals its own action button and timeline rows.
        String status = "";
        switch (result.getStatus()) {
            case "WAITING_REVIEW":
                status = "待审核";
                tx_qxsq.setVisibility(View.VISIBLE);
                break;
            case "REJECTED":
                status = "已拒绝退款";
                tx_cxtj.setVisibility(View.VISIBLE);
                status_time.setVisibility(View.VISIBLE);
                status_time.setText("拒绝原因:" + result.getOperateReason());
                // A rejected return that has a rejection time splits on the return address. With
                // an address, the review-pass, send and inspection-rejection rows are shown;
                // without one, and for every other rejected case, only the plain rejection row is
                // shown.
                if ("RETURN_GOODS".equals(result.getApplyType()) && !TextUtils.isEmpty(result.getRejectionTime())) {
                    rl_th_address.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(result.getRefundAddress())) {
                        rl_sh_success_time.setVisibility(View.VISIBLE);
                        tx_sh_success_time.setText(result.getOperateTime());
                        rl_send_time.setVisibility(View.VISIBLE);
                        tx_send_time.setText(result.getSendTime());
                        rl_check_reject_time.setVisibility(View.VISIBLE);
                        tx_check_reject_time.setText(result.getRejectionTime());
                    } else {
                        rl_rejection_time.setVisibility(View.VISIBLE);
                        tx_rejection_time.setText(result.getRejectionTime());
                    }
                } else {
                    rl_rejection_time.setVisibility(View.VISIBLE);
                    tx_rejection_time.setText(result.getRejectionTime());
                }

                break;
            // The awaiting-return status shows the express-entry button, a prompt to ship the
            // goods back, the return address and the review-pass time.
            case "WAITING_IN_WAREHOUSE":
                status = "待寄回";
                tx_txwl.setVisibility(View.VISIBLE);
                status_time.setVisibility(View.VISIBLE);
                status_time.setText("商家同意退货退款，请及时将商品寄回并按照下方“退货信息”寄回并填写物流信息");
                rl_th_address.setVisibility(View.VISIBLE);
                rl_sh_success_time.setVisibility(View.VISIBLE);
                tx_sh_success_time.setText(result.getOperateTime());
                break;
            case "CANCELED":
                status = "已关闭退款";
                tx_cxtj.setVisibility(View.VISIBLE);
                rl_close_time.setVisibility(View.VISIBLE);
                tx_close_time.setText(result.getCancelTime());
                break;
            case "TO_BE_RETURNED":
                status = "待验收退款";
                rl_th_address.setVisibility(View.VISIBLE);
                rl_sh_success_time.setVisibility(View.VISIBLE);
                tx_sh_success_time.setText(result.getOperateTime());
                // The send time appears only once an express number exists.
                if (!TextUtils.isEmpty(result.getExpressNo())) {
                    rl_send_time.setVisibility(View.VISIBLE);
                    tx_send_time.setText(result.getSendTime());
                }
                break;
            case "COMPLETED":
                status = "已完成退款";
                // Return-and-refund shows the full timeline of review, send, receipt check and
                // refund. Refund-only, meaning any other apply type, shows just the review and
                // refund times.
                if ("RETURN_GOODS".equals(result.getApplyType())) {
                    rl_th_address.setVisibility(View.VISIBLE);
                    rl_sh_success_time.setVisibility(View.VISIBLE);
                    tx_sh_success_time.setText(result.getOperateTime());
                    rl_send_time.setVisibility(View.VISIBLE);
                    tx_send_time.setText(result.getSendTime());
                    rl_check_success_time.setVisibility(View.VISIBLE);
                    tx_check_success_time.setText(result.getConfirmReceiptTime());
                    rl_refund_time.setVisibility(View.VISIBLE);
                    tx_refund_time.setText(result.getRefundTime());
                } else { //仅退款
                    rl_sh_success_time.setVisibility(View.VISIBLE);
                    tx_sh_success_time.setText(result.getOperateTime());
                    rl_refund_time.setVisibility(View.VISIBLE);
                    tx_refund_time.setText(result.getRefundTime());

                }
                break;
        }
        // Combined label. For example, REFUND with WAITING_REVIEW gives "仅退款-待审核", while an
        // unknown apply type gives "-" followed by the status.
        tvState.setText(tkfs + "-" + status);

        // The express rows depend only on an express number being present, whatever the status.
        if (!TextUtils.isEmpty(result.getExpressNo())) {
            rl_express_info.setVisibility(View.VISIBLE);
            tx_express_mum.setText("快递单号：" + result.getExpressNo());
            tx_express_company.setText("物流商家：" + result.getExpressName());

        }

        // The first entry of the trace list is shown as the summary; tapping the row passes the
        // whole list to the logistics screen.
        if (result.getExpressInfoList() != null && result.getExpressInfoList().size() > 0) {
            ll_logic_info.setVisibility(View.VISIBLE);
            physical_brief.setText(result.getExpressInfoList().get(0).getContext());
            physical_time.setText(result.getExpressInfoList().get(0).getTime());
        }

        //退货地址
        tx_th_receiver.setText("收件人：" + result.getRefundName());
        tx_th_phone.setText("联系电话：" + result.getRefundMobile());
        tx_th_address.setText("收件地址：" + result.getRefundAddress());
        // The list is cleared before refilling so that a reload does not duplicate the item rows.
        ll_product_list.removeAllViews();
        // 商品信息
        int size = result.getAfterSaleItemPOS().size();
        for (int i = 0; i < size; i++) {
            CrvPreSaleAfterSaleOrderDetailInfo.AfterSaleItemPOSBean data = result.getAfterSaleItemPOS().get(i);
            // Each after-sale item gets one inflated row showing its image, its name converted by
            // ToolUtils.toDBC, and its total refund as the price.
            View view = LayoutInflater.from(this).inflate(R.layout.crv_pre_sale_after_sale_order_product_item_layout, null);
            ImageView img = view.findViewById(R.id.img);
            TextView name = view.findViewById(R.id.name);
            TextView price = view.findViewById(R.id.price);
            LoadImageUtil.getInstance().loadImage(img, data.getGoodsImage(), R.drawable.bg_default, null);
            name.setText(ToolUtils.toDBC(data.getGoodsName()));
            price.setText("¥" + data.getTotalRefund());
            ll_product_list.addView(view);
        }

        //申请照片
        String imgs = result.getQuestionPic();
        ll_imgs.removeAllViews();
        // The photo grid is scaled from a 375-wide design to the device width, with four images
        // per row. On a 1080 px device: content 1022, image 172, leftover 1022 − 688 = 334, then
        // (334 − 1080*75/375) / 4 = (334 − 216) / 4 = 29 px. That padding is used as each image's
        // left margin and each row's bottom margin.
        int image_all_w = BaseApplication.getDeviceWidth() * 355 / 375;
        int image_w = BaseApplication.getDeviceWidth() * 60 / 375;
        int jianju = image_all_w - (image_w * 4);
        final int padding = (jianju - BaseApplication.getDeviceWidth() * 75 / 375) / 4;

        // The photos arrive as one comma-separated string. A string made only of commas splits to
        // an empty array, which the length check below skips.
        if (!TextUtils.isEmpty(imgs)) {
            final String[] imgsArray = imgs.split(",");
            if (imgsArray.length > 0) {
                // A single ImageItem list holds all the photos, so the preview can page through
                // them starting from the tapped one.
                ArrayList<ImageItem> items = new ArrayList<>();
                for (int i = 0; i < imgsArray.length; i++) {
                    ImageItem item = new ImageItem();
                    item.path = imgsArray[i];
                    items.add(item);
                }
                // Row count is the ceiling of length / 4. Five photos give (5 + 3) / 4 = 2 rows,
                // the last holding 5 − 4 = 1 photo; eight photos give 2 full rows.
                int row = (imgsArray.length + 3) / 4;

                for (int i = 0; i < row; i++) {
                    int num;
                    LinearLayout linearLayout = new LinearLayout(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = padding;
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(lp);

                    if (i == row - 1) {
                        //最后一行
                        int left = imgsArray.length - i * 4;
                        num = left;
                    } else {
                        num = 4;
                    }
                    for (int j = 0; j < num; j++) {
                        // Flat position in the photo list, so row 1, column 2 is index 6. It is
                        // final so the click listener can capture it.
                        final int index = i * 4 + j;

                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(image_w, image_w);
                        slp.leftMargin = padding;
                        imageView.setLayoutParams(slp);
                        LoadImageUtil.getInstance().loadImage(imageView, imgsArray[index], R.drawable.bg_default, null);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the preview in non-edit, network mode with all photos and
                                // the tapped index as the starting position.
                                Intent intent = new Intent(CrvPreSaleAfterSaleDetailActivity.this, PicPreviewActivity.class);
                                intent.putExtra("extra_image_items", items);
                                intent.putExtra("selected_image_position", index);
                                intent.putExtra("extra_from_items", true);
                                intent.putExtra("is_edit_mode", false);
                                intent.putExtra("is_from_net", true);
                                startActivity(intent);
                            }
                        });
                        linearLayout.addView(imageView);
                    }
                    ll_imgs.addView(linearLayout);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts, so each visible period is counted once.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }

    /**
     * Reloads the detail when the express info has been edited or an after-sale request has been
     * submitted successfully. Every value is still passed to the base handler first.
     */
    @Override
    public void eventBus(String value) {
        super.eventBus(value);
        if ("event_edit_pre_sale_express_info".equals(value) || "crv_presale_apply_after_sales_success".equals(value)) {
//            填写物流信息或重新提交售后申请后刷新数据
            initData();
        }
    }
}
