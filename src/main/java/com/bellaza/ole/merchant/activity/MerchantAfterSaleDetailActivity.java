/*
 * Loads one after-sale (refund or return) order for a merchant and shows its details, timeline,
 * products and photos. onCreate reads the after-sale id and shop id from the intent and, only when
 * the id is present, initData fetches the detail. A successful reply is stored in result and drawn
 * by updateView, which first hides every status-dependent row and then re-shows the ones that fit
 * the apply type and status. Click handlers build their intents from result. Cancelling an
 * application and receiving the "event_edit_express_info" event both call initData again to redraw
 * the screen.
 */
package com.bellaza.ole.merchant.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderDetailInfo;
import com.bellaza.ole.merchant.model.MerchantAfterSaleOrderDetailResponseData;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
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

public class MerchantAfterSaleDetailActivity extends BaseActivity {
    /**
     * id is the after-sale id sent to the detail request and is the gate for loading at all;
     * shopId is passed along to the same request.
     */
    private String id, shopId;
    /**
     * Key used for every stats call on this screen: page start in onResume, page end in onPause,
     * and the click events in onViewClicked.
     */
    private final String pageName = "pageview_after_sales_order_detail";

    @BindView(R.id.tvDdh)
    TextView tvDdh;
    @BindView(R.id.tvSqsj)
    TextView tvSqsj;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.ll_return_info)
    LinearLayout ll_return_info;
    @BindView(R.id.tx_return_order)
    TextView tx_return_order;
    @BindView(R.id.tx_return_cash)
    TextView tx_retrun_cash;
    @BindView(R.id.status_time)
    TextView status_time;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    @BindView(R.id.physical_brief)
    TextView physical_brief;
    @BindView(R.id.physical_time)
    TextView physical_time;
    @BindView(R.id.tx_express_mum)
    TextView tx_express_mum;
    @BindView(R.id.tx_express_company)
    TextView tx_express_company;
    @BindView(R.id.tx_th_receiver)
    TextView tx_th_receiver;
    @BindView(R.id.tx_th_phone)
    TextView tx_th_phone;
    @BindView(R.id.tx_th_address)
    TextView tx_th_address;
    @BindView(R.id.rl_express_info)
    RelativeLayout rl_express_info;
    @BindView(R.id.ll_logic_info)
    LinearLayout ll_logic_info;
    @BindView(R.id.rl_close_time)
    RelativeLayout rl_close_time;
    @BindView(R.id.rl_rejection_time)
    RelativeLayout rl_rejection_time;
    @BindView(R.id.rl_send_time)
    RelativeLayout rl_send_time;
    @BindView(R.id.rl_sh_success_time)
    RelativeLayout rl_sh_success_time;
    @BindView(R.id.rl_refund_time)
    RelativeLayout rl_refund_time;
    @BindView(R.id.rl_th_address)
    RelativeLayout rl_th_address;
    /**
     * These three action containers start hidden on every render; updateView shows tx_cxtj for
     * CANCELED and REJECTED, tx_txwl for WAITING_IN_WAREHOUSE and tx_qxsq for WAITING_REVIEW.
     */
    @BindView(R.id.tx_cxtj)
    LinearLayout tx_cxtj;
    @BindView(R.id.tx_txwl)
    LinearLayout tx_txwl;
    @BindView(R.id.tx_qxsq)
    LinearLayout tx_qxsq;
    /**
     * Each timeline row (rl_*_time) pairs with a tx_*_time text; updateView reveals a row only in
     * the statuses where its time applies.
     */
    @BindView(R.id.rl_check_success_time)
    RelativeLayout rl_check_success_time;
    @BindView(R.id.rl_check_reject_time)
    RelativeLayout rl_check_reject_time;
    @BindView(R.id.tx_close_time)
    TextView tx_close_time;
    @BindView(R.id.tx_send_time)
    TextView tx_send_time;
    @BindView(R.id.tx_sh_success_time)
    TextView tx_sh_success_time;
    @BindView(R.id.tx_refund_time)
    TextView tx_refund_time;
    @BindView(R.id.tx_rejection_time)
    TextView tx_rejection_time;
    @BindView(R.id.tx_check_reject_time)
    TextView tx_check_reject_time;
    @BindView(R.id.tx_check_success_time)
    TextView tx_check_success_time;
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.tvTkyy)
    TextView tvTkyy;
    @BindView(R.id.tvTksm)
    TextView tvTksm;
    @BindView(R.id.bt_copy_order_num)
    TextView bt_copy_order_num;
    @BindView(R.id.bt_copy_refund_order_num)
    TextView bt_copy_refund_order_num;
    @BindView(R.id.kf_layout)
    RelativeLayout kf_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_after_sale_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires @OnClick, so it has to run before initData,
        // because updateView writes to those views.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("售后详情");
        // The extras are keyed "param0" and "param1"; if the id is null or empty, no request is
        // made and the layout keeps its default content.
        id = getIntent().getStringExtra("param0");
        shopId = getIntent().getStringExtra("param1");

        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }
        Window window = this.getWindow();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // hence the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.c_cfc7A8));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call, so no call permission is involved.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void initData() {
        // The callback runs in this order: onSubscribe hands the disposable to addDisposable,
        // onStart shows the loading dialog, then onSuccess or onFailed runs, and onEnd dismisses
        // the dialog.
        ServiceManger.getInstance().getCrvAfterSalesOrderDetail(id, shopId, new BaseRequestCallback<MerchantAfterSaleOrderDetailResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSuccess(MerchantAfterSaleOrderDetailResponseData data) {
                if (data != null) {
                    // Only a state code of 0 with a non-null payload replaces result and redraws.
                    // Any other code shows the server message, and a null reply shows a
                    // parse-failure toast. In both failure cases the previous result and views
                    // stay as they were.
                    if (data.getStateCode() == 0 && data.getData() != null) {
                        result = data.getData();
                        updateView(result);
                    } else {
                        Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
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
            public void onFailed(String err) {
                dismissProgressDialog();
                ToastUtil.showToast(err);
            }
        });
    }

    /**
     * Null until the first successful load and replaced on each reload; onViewClicked and
     * cancelAfterSale read it.
     */
    private MerchantAfterSaleOrderDetailInfo result;

    private void updateView(final MerchantAfterSaleOrderDetailInfo info) {
        // Dismissing here closes the loading dialog as soon as drawing starts; onEnd dismisses it
        // again afterwards.
        dismissProgressDialog();

        if (info == null) {
            return;
        }
        tx_return_order.setText("售后单号:" + info.getId());
        String retrunWay = "";
        String retrunStatus = "";
        // Prefixing with an empty string turns any value into text, so a null reason or
        // description is shown as the word null.
        tvTkyy.setText("" + info.getApplyReason());
        tvTksm.setText("" + info.getQuestionDescription());
        tx_retrun_cash.setText("¥" + info.getRefundGoodsAmount());
        tvDdh.setText(info.getOrderNumber());
        tvSqsj.setText(info.getApplyTime());
        // Every optional row and action is hidden first, so a reload after a status change cannot
        // leave rows from the previous status visible.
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

        // An apply type other than the two listed leaves retrunWay empty, so the state line then
        // starts with "-".
        switch (info.getApplyType()) {
            case "REFUND":
                retrunWay = "仅退款";
                break;
            case "RETURN_GOODS":
                retrunWay = "退货退款";
                break;
        }

        // Each status shows its own subset of rows and actions. For example, a REFUND in
        // WAITING_REVIEW shows only the tx_qxsq action, and tvState reads "仅退款-待审核". A status not
        // listed here leaves everything hidden and an empty second half in tvState.
        switch (info.getStatus()) {
            case "CANCELED":
                retrunStatus = "已关闭退款";
                tx_cxtj.setVisibility(View.VISIBLE);
                rl_close_time.setVisibility(View.VISIBLE);
                tx_close_time.setText(info.getCancelTime());
                break;
            case "WAITING_IN_WAREHOUSE":
                retrunStatus = "待寄回";
                tx_txwl.setVisibility(View.VISIBLE);
                status_time.setVisibility(View.VISIBLE);
                status_time.setText("商家同意退货退款，请及时将商品寄回并按照下方“退货信息”寄回并填写物流信息");
                rl_th_address.setVisibility(View.VISIBLE);
                rl_sh_success_time.setVisibility(View.VISIBLE);
                tx_sh_success_time.setText(info.getOperateTime());
                break;
            case "WAITING_REVIEW":
                retrunStatus = "待审核";
                tx_qxsq.setVisibility(View.VISIBLE);
                break;
            case "TO_BE_RETURNED":
                retrunStatus = "待验收退款";
                rl_th_address.setVisibility(View.VISIBLE);
                rl_sh_success_time.setVisibility(View.VISIBLE);
                tx_sh_success_time.setText(info.getOperateTime());
                // The send-time row appears only once an express number exists, which means the
                // goods have been shipped back.
                if (!TextUtils.isEmpty(info.getExpressNo())) {
                    rl_send_time.setVisibility(View.VISIBLE);
                    tx_send_time.setText(info.getSendTime());
                }
                break;
            case "REJECTED":
                retrunStatus = "已拒绝退款";
                tx_cxtj.setVisibility(View.VISIBLE);
                status_time.setVisibility(View.VISIBLE);
                status_time.setText("拒绝原因:" + info.getOperateReason());

                // A rejected return-goods application that has a rejection time takes one of two
                // paths. With a refund address, it shows the agree, send and check-reject times.
                // Without one, it shows only the rejection time. A refund-only application, or one
                // without a rejection time, also falls to the single rejection-time row.
                if ("RETURN_GOODS".equals(info.getApplyType()) && !TextUtils.isEmpty(info.getRejectionTime())) {//退货退款
                    rl_th_address.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(info.getRefundAddress())) {//待验收退款后拒绝
                        rl_sh_success_time.setVisibility(View.VISIBLE);
                        tx_sh_success_time.setText(info.getOperateTime());
                        rl_send_time.setVisibility(View.VISIBLE);
                        tx_send_time.setText(info.getSendTime());
                        rl_check_reject_time.setVisibility(View.VISIBLE);
                        tx_check_reject_time.setText(info.getRejectionTime());
                    } else {//待审核后拒绝
                        rl_rejection_time.setVisibility(View.VISIBLE);
                        tx_rejection_time.setText(info.getRejectionTime());
                    }
                } else {//仅退款后拒绝
                    rl_rejection_time.setVisibility(View.VISIBLE);
                    tx_rejection_time.setText(info.getRejectionTime());
                }
                break;
            case "COMPLETED":
                retrunStatus = "已完成退款";
                // A completed return-goods application shows the full five-step trail: address,
                // agree, send, check-success and refund times. A refund-only application shows
                // just the agree and refund times.
                if ("RETURN_GOODS".equals(info.getApplyType())) {//退货退款
                    rl_th_address.setVisibility(View.VISIBLE);
                    rl_sh_success_time.setVisibility(View.VISIBLE);
                    tx_sh_success_time.setText(info.getOperateTime());
                    rl_send_time.setVisibility(View.VISIBLE);
                    tx_send_time.setText(info.getSendTime());
                    rl_check_success_time.setVisibility(View.VISIBLE);
                    tx_check_success_time.setText(info.getConfirmReceiptTime());
                    rl_refund_time.setVisibility(View.VISIBLE);
                    tx_refund_time.setText(info.getRefundTime());
                } else {
                    rl_sh_success_time.setVisibility(View.VISIBLE);
                    tx_sh_success_time.setText(info.getOperateTime());
                    rl_refund_time.setVisibility(View.VISIBLE);
                    tx_refund_time.setText(info.getRefundTime());
                }
                break;
        }
        // This combined text is also handed to the logistics screen as "orderState" when
        // ll_logic_info is tapped.
        tvState.setText(retrunWay + "-" + retrunStatus);

        // The express block depends only on whether an express number exists, not on the status,
        // so it can appear alongside any status layout.
        if (!TextUtils.isEmpty(info.getExpressNo())) {
            rl_express_info.setVisibility(View.VISIBLE);
            tx_express_mum.setText("快递单号：" + info.getExpressNo());
            tx_express_company.setText("物流商家：" + info.getExpressName());
        }

        // Only the entry at index 0 of the express list is shown here; the whole list is passed on
        // when ll_logic_info is tapped.
        if (null != info.getExpressInfoList() && info.getExpressInfoList().size() > 0) {
            ll_logic_info.setVisibility(View.VISIBLE);
            physical_brief.setText(info.getExpressInfoList().get(0).getContext());
            physical_time.setText(info.getExpressInfoList().get(0).getTime());
        }

        // The return-address texts are filled on every render even when rl_th_address stays
        // hidden, so they are ready if the status shows that row.
        tx_th_receiver.setText("收件人：" + info.getRefundName());
        tx_th_phone.setText("联系电话：" + info.getRefundMobile());
        tx_th_address.setText("收件地址：" + info.getRefundAddress());

        // Old rows are cleared first so that a reload does not append a second copy of the product
        // list.
        ll_product_list.removeAllViews();
        for (int i = 0, count = info.getAfterSaleItemPOS().size(); i < count; i++) {
            MerchantAfterSaleOrderDetailInfo.AfterSaleItemPOSBean product = info.getAfterSaleItemPOS().get(i);
            // Inflating with a null parent means the item root's own layout params are not
            // applied; the row is added with the container's defaults.
            View childLayout = LayoutInflater.from(this).inflate(R.layout.merchant_after_sale_order_product_item_layout, null);

            ImageView mImageView = childLayout.findViewById(R.id.img);
            TextView mName = childLayout.findViewById(R.id.name);
            TextView mPrice = childLayout.findViewById(R.id.price);

            LoadImageUtil.getInstance().loadImage(mImageView, product.getGoodsImage(),
                    R.drawable.bg_default, null);

            mName.setText(ToolUtils.toDBC(product.getGoodsName()));
            mPrice.setText("¥" + product.getTotalRefund());

            ll_product_list.addView(childLayout);
        }

        // questionPic holds the photo URLs as one comma-separated string; each piece becomes one
        // thumbnail and one preview item.
        final String url = info.getQuestionPic();
        ll_imgs.removeAllViews();
        // Sizes are scaled from a 375-unit design width. On a 1080 px screen, the row is 1022 px
        // wide, each thumbnail 172 px and the padding 216 px, so the gap is (1022 - 688 - 216) / 4
        // = 29 px. That gap is used both as the left margin of each image and as the bottom margin
        // of each row.
        int ll_imgs_width = BaseApplication.getDeviceWidth() * 355 / 375;
        int child_img_width = BaseApplication.getDeviceWidth() * 60 / 375;
        int padding = BaseApplication.getDeviceWidth() * 75 / 375;
        int mar = (ll_imgs_width - child_img_width * 4 - padding) / 4;
        if (!TextUtils.isEmpty(url)) {
            String[] picArrays = url.split(",");
            if (picArrays.length > 0) {
                final ArrayList<ImageItem> photoInfos = new ArrayList<>();
                for (String path : picArrays) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    photoInfos.add(imageItem);
                }
                // Rows of four, rounded up: 5 photos give (5 + 3) / 4 = 2 rows.
                int row = (picArrays.length + 3) / 4;
                for (int i = 0; i < row; i++) {
                    LinearLayout linearLayout = new LinearLayout(this);
                    LinearLayout.LayoutParams Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    Lp.bottomMargin = mar;
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(Lp);
                    // Full rows hold four images and the last row holds the remainder; with 5
                    // photos the last row gets 5 - 1 * 4 = 1 image.
                    int j = 4;
                    if (i == row - 1) {
                        j = picArrays.length - i * 4;
                    }
                    for (int k = 0; k < j; k++) {
                        // The flat index into picArrays and photoInfos; it is final so the click
                        // listener can capture it and open the preview at the tapped photo.
                        final int index = i * 4 + k;
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(child_img_width, child_img_width);
                        params.leftMargin = mar;
                        imageView.setLayoutParams(params);
                        LoadImageUtil.getInstance().loadImage(imageView, picArrays[index], R.drawable.bg_default, null);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview gets the whole photo list plus the tapped position,
                                // marked as loaded from the network and not editable.
                                Intent intent = new Intent(MerchantAfterSaleDetailActivity.this, PicPreviewActivity.class);
                                intent.putExtra("extra_image_items", photoInfos);
                                intent.putExtra("selected_image_position", index);
                                intent.putExtra("extra_from_items", true);
                                intent.putExtra("is_edit_mode", false);
                                intent.putExtra("is_from_net", true);
                                MerchantAfterSaleDetailActivity.this.startActivity(intent);
                            }
                        });
                        linearLayout.addView(imageView);
                    }
                    ll_imgs.addView(linearLayout);
                }
            }
        }
    }

    @OnClick({R.id.tx_online, R.id.tx_phone, R.id.tx_cxtj, R.id.ll_logic_info,
            R.id.tx_qxsq, R.id.tx_txwl, R.id.kf_layout, R.id.bt_copy_order_num,
            R.id.bt_copy_refund_order_num})
    public void onViewClicked(View view) {
        // Shared by the ll_logic_info and tx_cxtj cases, which each fill a fresh MerchantOrderInfo
        // from result.
        MerchantOrderInfo data;
        switch (view.getId()) {
            case R.id.tx_phone:
                // The dialed number is a fixed literal and does not come from the loaded order.
                String phone = "400-000-0000";
                call(phone);
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_dial", "拨打客服电话");
                break;
            case R.id.tx_online:
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_cs", "在线客服");
                break;
            // Converts the after-sale data into the order-shaped MerchantOrderInfo that the
            // logistics screen takes. Numeric prices and the goods id are turned into strings, and
            // the express list is attached as well.
            case R.id.ll_logic_info:
                data = new MerchantOrderInfo();
                data.setOrderAmount(result.getAmount());
                data.setFreightFee(result.getFeight());
                data.setId(result.getOrderId());

                List<MerchantOrderInfo.ProductsBean> products = new ArrayList<>();
                MerchantOrderInfo.ProductsBean product;
                for (MerchantAfterSaleOrderDetailInfo.AfterSaleItemPOSBean bean : result.getAfterSaleItemPOS()) {
                    product = new MerchantOrderInfo.ProductsBean();
                    product.setImageUrl(bean.getGoodsImage());
                    product.setPrice(bean.getPrice() + "");
                    product.setName(bean.getGoodsName());
                    product.setQuantity(bean.getQuantity());
                    product.setSpuCode(bean.getSpuCode());
                    product.setProductId(bean.getGoodsId() + "");
                    product.setExcutePrice(bean.getExecutePrice() + "");
                    product.setAfterSaleId(bean.getAfterSaleId());
                    products.add(product);
                }
                data.setProducts(products);
                data.setExpressInfoList(result.getExpressInfoList());
                startActivityWithAnim(new Intent(this, MerchantOrderLogisticsDetailsActivity.class).putExtra("data", data).putExtra("orderState", tvState.getText().toString()));
                break;
            // Builds the same MerchantOrderInfo as the logistics case but without the express
            // list, and opens MerchantApplyAfterSaleActivity with it. A new item field must be
            // copied in both loops.
            case R.id.tx_cxtj:
                data = new MerchantOrderInfo();
                data.setOrderAmount(result.getAmount());
                data.setFreightFee(result.getFeight());
                data.setId(result.getOrderId());

                List<MerchantOrderInfo.ProductsBean> products1 = new ArrayList<>();
                MerchantOrderInfo.ProductsBean product1;
                for (MerchantAfterSaleOrderDetailInfo.AfterSaleItemPOSBean bean : result.getAfterSaleItemPOS()) {
                    product1 = new MerchantOrderInfo.ProductsBean();
                    product1.setImageUrl(bean.getGoodsImage());
                    product1.setPrice(bean.getPrice() + "");
                    product1.setName(bean.getGoodsName());
                    product1.setQuantity(bean.getQuantity());
                    product1.setSpuCode(bean.getSpuCode());
                    product1.setProductId(bean.getGoodsId() + "");
                    product1.setExcutePrice(bean.getExecutePrice() + "");
                    product1.setAfterSaleId(bean.getAfterSaleId());
                    products1.add(product1);
                }
                data.setProducts(products1);
                Intent intent1 = new Intent(this, MerchantApplyAfterSaleActivity.class);
                intent1.putExtra("data", data);
                startActivity(intent1);
                break;
            case R.id.tx_qxsq:
                cancelAfterSale();
                break;
            // Opens the express-entry screen keyed by the after-sale id as "afterSaleNum";
            // eventBus reloads this screen when "event_edit_express_info" arrives.
            case R.id.tx_txwl:
                startActivity(new Intent(this, MerchantEditExpressInfoActivity.class)
                        .putExtra("afterSaleNum", result.getId()));
                break;
            case R.id.bt_copy_order_num:
                // Copying happens only once an order number has loaded; otherwise the tap does
                // nothing.
                if (result != null && !TextUtils.isEmpty(result.getOrderNumber())) {
                    copy(result.getOrderNumber());
                }
                break;
            case R.id.bt_copy_refund_order_num:
                if (result != null && !TextUtils.isEmpty(result.getId() + "")) {
                    copy(result.getId() + "");
                }
                break;
            case R.id.kf_layout:
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_cs", "在线客服");
                break;
        }
    }

    /**
     * Sends a cancel request for the loaded after-sale id. The callback order is the same as in
     * initData, and success is decided by state code 0.
     */
    private void cancelAfterSale() {
        ServiceManger.getInstance().cancelAfterSale(result.getId(), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data != null) {
                    if (data.getStateCode() == 0) {
                        Toast.makeText(mContext, "取消售后申请成功", Toast.LENGTH_SHORT).show();
                        //通知订单状态已改变
                        EventBus.getDefault().post("event_cancle_after_sale");
                        // The Handler is bound to the current thread's looper, here the main
                        // thread. The detail is reloaded 1000 ms after the toast, so the redraw
                        // shows the new status.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 1000);
                    } else {
                        Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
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
            public void onFailed(String err) {
                dismissProgressDialog();
                ToastUtil.showToast(err);
            }
        });
    }

    /**
     * Copies the given text and confirms with a toast; both copy buttons go through here.
     */
    private void copy(String content) {
        CopyToClipboard(this, content);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so it only needs a Context to reach the clipboard service, and it replaces the
     * clipboard's current text.
     */
    public static void CopyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
    }

    /**
     * Ends the page-view timing that onResume starts, so every visible period is reported under
     * pageName.
     */
    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }

    /**
     * Only "event_edit_express_info" triggers a reload here; every event is still passed to the
     * base class first.
     */
    @Override
    public void eventBus(String event) {
        super.eventBus(event);
        if ("event_edit_express_info".equals(event)) {
            initData();
        }
    }
}
