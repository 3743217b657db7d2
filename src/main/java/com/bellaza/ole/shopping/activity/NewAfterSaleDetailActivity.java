/*
 * Shows one after-sale (return or refund) ticket. onCreate or onNewIntent reads the ticket id from
 * the "param0" extra, and initData fetches the detail. A 200 response is stored in result and
 * passed to updateView, which calls checkStatus for the header, setExpress for the address,
 * logistics and action-button visibility, then fills products, proof pictures, refund amounts and
 * the timeline rows. Click handlers and dialogs read the cached result, so they need a completed
 * load. Cancelling, and the two EventBus events, call initData again and rebuild the page;
 * analytics pages open in onResume and close in onPause.
 */
package com.bellaza.ole.shopping.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.NewAfterSalesLogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.NewApplyAfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.OleEditExpressInfoActivity;
import com.bellaza.ole.personalcenter.model.OleAfterSalesDetailData;
import com.bellaza.ole.personalcenter.model.OleAfterSalesDetailResponse;
import com.bellaza.ole.personalcenter.model.OleGoodsBean;
import com.bellaza.ole.personalcenter.model.OleOrderTraceBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后工单详情页
 */
public class NewAfterSaleDetailActivity extends BaseActivity {
    /**
     * Cleared and refilled with one inflated row per goods item on every updateView, so reloads
     * never stack duplicate rows.
     */
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    /**
     * Points part of the refund total, shown with its unit view only when the ticket's
     * refund_point_amount is above zero.
     */
    @BindView(R.id.tx_return_point)
    TextView tx_return_point;
    @BindView(R.id.tx_return_cash)
    TextView tx_return_cash;
    @BindView(R.id.tx_return_point_unit)
    TextView tx_return_point_unit;
    /**
     * Plus sign between points and cash, visible only when both the point amount and the cash
     * amount are positive.
     */
    @BindView(R.id.tx_add)
    TextView tx_add;
    @BindView(R.id.ll_state_area)
    LinearLayout ll_state_area;
    @BindView(R.id.ll_retrun_info)
    LinearLayout ll_retrun_info;
    @BindView(R.id.rl_return_order)
    RelativeLayout rl_return_order;
    @BindView(R.id.tx_return_order)
    TextView tx_return_order;
    @BindView(R.id.rl_order_num)
    RelativeLayout rl_order_num;
    @BindView(R.id.txtkdh_tv) TextView txtkdh_tv;
    @BindView(R.id.txtkdhLayout) RelativeLayout txtkdhLayout;

    @BindView(R.id.tvDdh) TextView tvDdh;
    @BindView(R.id.tvThdh) TextView tvThdh;
    @BindView(R.id.tvTkdh) TextView tvTkdh;
    @BindView(R.id.tvTksj) TextView tvTksj;
    @BindView(R.id.tvThjf) TextView tvThjf;

    @BindView(R.id.tvSqsj) TextView tvSqsj;
    @BindView(R.id.tvShtgsj) TextView tvShtgsj;
    @BindView(R.id.tvTkyy) TextView tvTkyy;
    @BindView(R.id.tvTksm) TextView tvTksm;
    /**
     * Holds one tappable thumbnail per question picture; tvAfterSalesProof is shown in its place
     * when the list is null or empty.
     */
    @BindView(R.id.fbl_after_sales_proof)
    FlexboxLayout fblAfterSalesProof;
    @BindView(R.id.tv_after_sales_proof)
    TextView tvAfterSalesProof;
    @BindView(R.id.tvThyhq) TextView tvThyhq;

    @BindView(R.id.tvWuLiu) TextView tvWuLiu;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_mobile)
    TextView tvReceiveMobile;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.physical_brief) TextView   physicalBrief;
    @BindView(R.id.physical_time) TextView   physicalTime;

    @BindView(R.id.status_time) TextView status_time;
    @BindView(R.id.status_icon) ImageView   status_icon;
    @BindView(R.id.tvState) TextView tvState;

    /**
     * Shown only when the ticket carries a return express number.
     */
    @BindView(R.id.ll_express) LinearLayout llExpress;
    /**
     * Shows the first entry of the express trace list; tapping it opens the logistics detail page.
     */
    @BindView(R.id.rl_express_trace) RelativeLayout rlExpressTrace;
    @BindView(R.id.bt_copy)
    TextView bt_copy;
    @BindView(R.id.tx_refund_title) TextView tx_refund_title;
    /**
     * Return address block; the same views are relabelled as store contact details for
     * FAST_DELIVERY and PICKED_UP tickets.
     */
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;

    /**
     * Timeline rows: updateView hides each one whose matching time string is empty.
     */
    @BindView(R.id.rl_agree_back_time)
    RelativeLayout rlAgreeBackTime;
    @BindView(R.id.rl_delivery_back_time)
    RelativeLayout rlDeliveryBackTime;
    @BindView(R.id.rl_agree_time)
    RelativeLayout rlAgreeTime;
    @BindView(R.id.rl_complete_time)
    RelativeLayout rlCompleteTime;
    @BindView(R.id.rl_reject_time)
    RelativeLayout rlRejectTime;
    @BindView(R.id.rl_close_time)
    RelativeLayout rlCloseTime;
    @BindView(R.id.tv_agree_time)
    TextView tvAgreeTime;
    @BindView(R.id.tv_delivery_back_time)
    TextView tvDeliveryBackTime;
    @BindView(R.id.tv_reject_time)
    TextView tvRejectTime;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;

    /**
     * Action buttons whose visibility setExpress derives from the status, delivery mode and
     * express number.
     */
    @BindView(R.id.ll_cancel_after_sales)
    LinearLayout llCancelAfterSales;
    @BindView(R.id.ll_input_express)
    LinearLayout llInputExpress;
    @BindView(R.id.ll_re_submit)
    LinearLayout llReSubmit;
    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.bt_copy_order_num)
    TextView bt_copy_order_num;
    @BindView(R.id.bt_copy_refund_order_num)
    TextView bt_copy_refund_order_num;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_copy_express_info)
    TextView tv_copy_express_info;

    /**
     * After-sale ticket id from the "param0" extra, replaced by onNewIntent; used as the key of
     * the detail request.
     */
    private String id;
    /**
     * Last successfully loaded detail, null until the first 200 response; onReSubmit,
     * goInputExpress, onExpressDetail and the cancel dialog read it directly.
     */
    private OleAfterSalesDetailData result;
    /**
     * Read from "param1" only in onCreate and sent with both the detail request and the cancel
     * request.
     */
    private String shopCode;
    private String mOrderID;

    /**
     * Key used for the analytics page start and end calls and the dial click event.
     */
    private final String pageName = "pageview_after_sales_order_detail";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_after_sale_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before anything touches the annotated views, because the request
        // callbacks and updateView write to them.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("售后详情");
        id = getIntent().getStringExtra("param0");
        shopCode = getIntent().getStringExtra("param1");
        // With no id the request is skipped and the layout stays as inflated.
        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }

        setStatusBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an existing instance is relaunched: only the id is replaced, shopCode keeps
        // its value from the creating intent, and the detail is reloaded.
        id = intent.getStringExtra("param0");
        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }
    }

    private void setStatusBar(){
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(it);
    }

    private void initData() {
        // Always requests with the order type "SELF_MANAGEMENT". The progress dialog opens in
        // onStart and closes in onEnd or onFailed.
        ServiceManger.getInstance().newAfterSalesDetail(id, shopCode, "SELF_MANAGEMENT", new BaseRequestCallback<OleAfterSalesDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base activity so the request can be tied to its
                // lifecycle.
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSuccess(OleAfterSalesDetailResponse t) {
                // Only a 200 state code with non-null data replaces result. Otherwise the earlier
                // result and views stay as they were, and the server message is toasted, or a
                // generic parse-failure text when the message is empty.
                if (t.getState_code() == 200 && t.getData() != null) {
                    result = t.getData();
                    // The scroll content is revealed only once data has arrived.
                    nestedScrollView.setVisibility(View.VISIBLE);
                    updateView();
                } else {
                    ToastUtil.showToast(TextUtils.isEmpty(t.getMessage()) ? "解析失败，请稍后再试！" : t.getMessage());
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errMsg) {
                dismissProgressDialog();
                ToastUtil.showToast(errMsg);
            }
        });
    }

    private void checkStatus(){
        String tag1 = "";
        String applyTypeStr = "";//申请退款的类型
        //退货退款/仅退款
        if("RETURN_GOODS".equals(result.getApply_type())){
            applyTypeStr = "退货退款";
            status_icon.setBackgroundResource(R.mipmap.thtk);
        }else{
            applyTypeStr = "仅退款";
            status_icon.setBackgroundResource(R.mipmap.jtk);
        }
        tvState.setText(applyTypeStr+"-"+result.getStatus_str());
        // Subline by status: WAITING_IN_WAREHOUSE with FAST_DELIVERY or PICKED_UP asks the user to
        // take the goods and receipt to the store; other delivery modes ask them to mail the goods
        // back and fill in logistics; REJECTED shows the operate reason; COMPLETED says the refund
        // arrives within two days. Every other status sets an empty string, which clears text left
        // by an earlier load.
        if ("WAITING_IN_WAREHOUSE".equals(result.getStatus())) {
            if("FAST_DELIVERY".equals(result.getDelivery_enum()) || "PICKED_UP".equals(result.getDelivery_enum())){
                //自提 或者 送货
                tag1 = "商家同意退货退款，请携带商品及小票前往以下门店处理售后";
            }else {
                tag1 = "商家同意退货退款，请及时将商品寄回并按照下方“退货信息”寄回并填写物流信息";
            }
        } else if("REJECTED".equals(result.getStatus())){
            tag1 ="拒绝原因："+result.getOperate_reason();
        } else if("COMPLETED".equals(result.getStatus())){
            tag1 ="退款预计2天内到账";
        } else {
            tag1 = "";
        }
        status_time.setText(tag1);
    }

    private void setExpress(){

        // Only element 0 of the express list is shown; a null or empty list hides the whole trace
        // row.
        if(result.getExpress_info_list()!=null && result.getExpress_info_list().size()>0){
            rlExpressTrace.setVisibility(View.VISIBLE);
            OleOrderTraceBean data = result.getExpress_info_list().get(0);
            if(data!=null){
                physicalBrief.setText(""+data.getContext());
                physicalTime.setText(""+data.getTime());
            }
        }else{
            rlExpressTrace.setVisibility(View.GONE);
        }

        // The express number and carrier name are shown only when the number is non-empty.
        if(!TextUtils.isEmpty(result.getExpress_no())){
            llExpress.setVisibility(View.VISIBLE);
            tvExpressNo.setText("物流单号：" + result.getExpress_no());
            tvExpressName.setText("物流商家：" + result.getExpress_name());

        }else{
            llExpress.setVisibility(View.GONE);
        }

        // The address block is limited to RETURN_GOODS tickets that have passed review and were
        // neither rejected nor cancelled, e.g. WAITING_IN_WAREHOUSE or COMPLETED.
        if("RETURN_GOODS".equals(result.getApply_type()) &&
                !"WAITING_REVIEW".equals(result.getStatus())&&
                !"REJECTED".equals(result.getStatus())&&
                !"CANCELED".equals(result.getStatus())){
            // These return-address labels and the copy button are overwritten below for
            // FAST_DELIVERY and PICKED_UP. There the same views become the store contact, the
            // title becomes the shop name, and the copy button is hidden.
            llReceive.setVisibility(View.VISIBLE);
            tvReceiveName.setText("收件人：" + result.getRefund_name());
            tvReceiveMobile.setText("联系电话：" + result.getRefund_mobile());
            tvReceiveAddress.setText("售后地址：" + result.getRefund_address());
            tx_refund_title.setText("退货地址");
            tv_copy_express_info.setVisibility(View.VISIBLE);

            //先判断是自提还是送货
            if("FAST_DELIVERY".equals(result.getDelivery_enum()) || "PICKED_UP".equals(result.getDelivery_enum())){
                //自提 或者 送货
                tvReceiveName.setText("联系人：" + result.getRefund_name());
                tvReceiveMobile.setText("联系电话：" + result.getRefund_mobile());
                tvReceiveAddress.setText("门店地址：" + result.getRefund_address());
                tx_refund_title.setText(result.getShop_name());
                tv_copy_express_info.setVisibility(View.GONE);
            }
        }else{
            llReceive.setVisibility(View.GONE);
        }


        // Cancelling is offered only while the ticket is WAITING_REVIEW or WAITING_IN_WAREHOUSE.
        if ("WAITING_REVIEW".equals(result.getStatus()) || "WAITING_IN_WAREHOUSE".equals(result.getStatus())){
            llCancelAfterSales.setVisibility(View.VISIBLE);
        }else{
            llCancelAfterSales.setVisibility(View.GONE);
        }

        // The fill-in-express button needs WAITING_IN_WAREHOUSE and no express number yet.
        if("WAITING_IN_WAREHOUSE".equals(result.getStatus()) && TextUtils.isEmpty(result.getExpress_no())){
            llInputExpress.setVisibility(View.VISIBLE);
            // Store-based delivery hides it again, e.g. WAITING_IN_WAREHOUSE with PICKED_UP,
            // because the goods are handed over at the store.
            if("FAST_DELIVERY".equals(result.getDelivery_enum()) || "PICKED_UP".equals(result.getDelivery_enum())){
                llInputExpress.setVisibility(View.GONE);
            }
        } else {
            llInputExpress.setVisibility(View.GONE);
        }

        // Re-applying is offered only for CANCELED or REJECTED tickets that have no express
        // number.
        if(TextUtils.isEmpty(result.getExpress_no())){
            if("CANCELED".equals(result.getStatus()) || "REJECTED".equals(result.getStatus())){
                llReSubmit.setVisibility(View.VISIBLE);
            } else {
                llReSubmit.setVisibility(View.GONE);
            }
        }else{
            llReSubmit.setVisibility(View.GONE);
        }

    }

    private void updateView() {
        // Closes the dialog itself because it runs inside onSuccess, before onEnd is delivered.
        dismissProgressDialog();
        if(result == null) return;
        // The header and the express/action sections are filled before the products and amounts
        // below.
        checkStatus();
        setExpress();
        tx_return_order.setText("售后单号:"+result.getId());
        ll_product_list.removeAllViews();
        for (OleGoodsBean product : result.getAfter_sale_item_pos()) {
            View v = View.inflate(mContext, R.layout.item_after_sales_product, null);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            TextView name = (TextView) v.findViewById(R.id.name);
            TextView price = (TextView) v.findViewById(R.id.price);
            TextView num = (TextView) v.findViewById(R.id.num);
            RelativeLayout rl_pre = (RelativeLayout) v.findViewById(R.id.rl_pre);
            TextView  tx_status = (TextView) v.findViewById(R.id.tx_refund_state);
            // The per-item refund state and rl_pre are hidden on this page.
            tx_status.setVisibility(View.GONE);
            rl_pre.setVisibility(View.GONE);
            LoadImageUtil.getInstance().loadImage(img,product.getGoods_image(),R.drawable.bg_default,null);
            name.setText(ToolUtils.toDBC(product.getGoods_name()));

            // Points above zero with a positive execute price give "退款：N积分 + ¥P", e.g. 100 points
            // and 9.9 gives "退款：100积分 + ¥9.9". Points alone give "100积分", and no points give
            // "退款：¥9.9". intValue drops any fractional points.
            if(product.getRefund_point_amount()>0){
                if(product.getExecute_price()>0){
                    price.setText("退款：" + product.getRefund_point_amount().intValue() + "积分 + ¥" + product.getExecute_price());
                }else{
                    price.setText(product.getRefund_point_amount().intValue() + "积分");
                }
            }else{
                price.setText("退款：¥" +product.getExecute_price());
            }

            num.setText("x" +product.getQuantity());

            ll_product_list.addView(v);
        }


        tvTkyy.setText(result.getApply_reason()+"");
        tvTksm.setText(TextUtils.isEmpty(result.getQuestion_description()) ? "" : result.getQuestion_description());

        // Each thumbnail captures its own index in the final pos, so a tap opens the preview at
        // that picture. removeAllViews keeps a reload from doubling the thumbnails.
        if(result.getQuestion_pics() !=null && result.getQuestion_pics().size() > 0) {
            tvAfterSalesProof.setVisibility(View.GONE);
            fblAfterSalesProof.setVisibility(View.VISIBLE);
            fblAfterSalesProof.removeAllViews();
            for (int i = 0; i < result.getQuestion_pics().size(); i++) {
                String picUrl = result.getQuestion_pics().get(i);
                final int pos = i;
                View v = View.inflate(mContext, R.layout.item_after_sales_proof, null);
                ImageView view = (ImageView) v.findViewById(R.id.iv_pic);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        previewPhotos(pos);
                    }
                });
                LoadImageUtil.getInstance().loadImage(view,picUrl,R.drawable.bg_default,null);
                fblAfterSalesProof.addView(v);
            }

        } else {
            tvAfterSalesProof.setVisibility(View.VISIBLE);
            fblAfterSalesProof.setVisibility(View.GONE);
        }

        // The total has three layouts. Points and cash, e.g. 50 points and 20, show "50", the
        // unit, the plus sign and "¥20". Points alone hide the plus sign and the cash. Zero points
        // show only the cash.
        if(result.getRefund_point_amount()>0){
            //含积分
            if(result.getRefund_amount()>0){
                //钱+积分
                tx_return_point.setVisibility(View.VISIBLE);
                tx_return_point_unit.setVisibility(View.VISIBLE);
                tx_add.setVisibility(View.VISIBLE);
                tx_return_cash.setVisibility(View.VISIBLE);
                tx_return_point.setText(""+result.getRefund_point_amount().intValue());
                tx_return_cash.setText("¥"+result.getRefund_amount());
            }else{
                //纯积分
                tx_return_point.setVisibility(View.VISIBLE);
                tx_return_point_unit.setVisibility(View.VISIBLE);
                tx_add.setVisibility(View.GONE);
                tx_return_point.setText(""+result.getRefund_point_amount().intValue());
                tx_return_cash.setVisibility(View.GONE);
            }

        }else{
            //只有钱
            tx_return_point.setVisibility(View.GONE);
            tx_return_point_unit.setVisibility(View.GONE);
            tx_add.setVisibility(View.GONE);
            tx_return_cash.setVisibility(View.VISIBLE);
            tx_return_cash.setText("¥"+result.getRefund_amount());
        }



        // Order number and application time are always written, whatever the status.
        tvDdh.setText(result.getOrder_number());
        tvSqsj.setText(result.getApply_time()+"");

        // Each timeline row is visible only when its time string is non-empty; operate_time fills
        // the review-approved row.
        if(!TextUtils.isEmpty(result.getOperate_time())){
            rlAgreeBackTime.setVisibility(View.VISIBLE);
            tvShtgsj.setText(result.getOperate_time()+"");
        }else{
            rlAgreeBackTime.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(result.getSend_time())){
            rlDeliveryBackTime.setVisibility(View.VISIBLE);
            tvDeliveryBackTime.setText(result.getSend_time()+"");
        }else{
            rlDeliveryBackTime.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(result.getConfirm_receipt_time())){
            rlAgreeTime.setVisibility(View.VISIBLE);
            tvAgreeTime.setText(result.getConfirm_receipt_time()+"");
        }else{
            rlAgreeTime.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(result.getRefund_time())){
            rlCompleteTime.setVisibility(View.VISIBLE);
            tvTksj.setText(result.getRefund_time()+"");
        }else{
            rlCompleteTime.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(result.getRejection_time())){
            rlRejectTime.setVisibility(View.VISIBLE);
            tvRejectTime.setText(result.getRejection_time()+"");
        }else{
            rlRejectTime.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(result.getCancel_time())){
            rlCloseTime.setVisibility(View.VISIBLE);
            tvCloseTime.setText(result.getCancel_time()+"");
        }else{
            rlCloseTime.setVisibility(View.GONE);
        }

        // Runs last, so a REJECTED ticket hides the close-time row even when cancel_time was set
        // above.
        if("REJECTED".equals(result.getStatus())){
            rlCloseTime.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tx_phone, R.id.rl_express_trace,R.id.bt_copy,R.id.bt_copy_order_num,R.id.bt_copy_refund_order_num
            ,R.id.tv_copy_express_info, R.id.kf_layout, R.id.ll_cancel_after_sales, R.id.tx_online, R.id.ll_input_express, R.id.ll_re_submit})
    public void onViewClicked(View view) {
        // A single handler for every bound click, dispatched by view id.
        switch (view.getId()) {
            case R.id.tx_phone:
                // Dials the fixed customer-service number and logs the dial event under pageName.
                String phone = "400-555-0100";
                call(phone);
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_dial", "拨打客服电话");
                break;
            case R.id.bt_copy_order_num:
                // Copies only when a detail is loaded and the order number is non-empty.
                if(result!=null && !TextUtils.isEmpty(result.getOrder_number()))
                copy(result.getOrder_number());
                break;
            // The service layout and the online button both log the same contact event and open
            // MessageActivity.
            case R.id.kf_layout:
                UmengEventUtils.contact(getString(R.string.event_product_detail));
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                break;
            case R.id.tx_online:
                UmengEventUtils.contact(getString(R.string.event_product_detail));
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                break;
            case R.id.bt_copy_refund_order_num:
                if(result!=null && !TextUtils.isEmpty(result.getId()))
                copy(result.getId());
                break;
            case R.id.tv_copy_express_info:
                // Reads back the labels as displayed, prefixes included, and joins the non-empty
                // ones with newlines. The copied text therefore follows the return or store
                // wording chosen in setExpress.
                String name = tvReceiveName.getText().toString().trim();
                String mobile = tvReceiveMobile.getText().toString().trim();
                String address = tvReceiveAddress.getText().toString().trim();
                StringBuffer sf = new StringBuffer();
                if(!TextUtils.isEmpty(name)){
                    sf.append(name+"\n");
                }
                if(!TextUtils.isEmpty(mobile)){
                    sf.append(mobile+"\n");
                }
                if(!TextUtils.isEmpty(address)){
                    sf.append(address);
                }
                copy(sf.toString());
                break;
            case R.id.rl_express_trace:
                onExpressDetail();
                break;
            case R.id.ll_cancel_after_sales:
                showCancelAlertDialog();
                break;
            case R.id.ll_input_express://填写物流信息
                goInputExpress();
                break;
            case R.id.ll_re_submit://重新申请
                onReSubmit();
                break;

        }
    }

    private void onExpressDetail() {
        // The whole detail travels as the "afterSalesDetail" extra, which putExtra accepts only
        // for Serializable or Parcelable types.
        Intent intent = new Intent(mContext, NewAfterSalesLogisticsDetailsActivity.class);
        intent.putExtra("afterSalesDetail", result);
        startActivity(intent);
    }

    /**
     *
     * 重新申请
     */
    private void onReSubmit() {
        // Starts a new application for the same order id and shop code;
        // "ole_apply_after_sales_success" arriving in eventBus reloads this page.
        Intent intent = new Intent(mContext, NewApplyAfterSaleActivity.class);
        intent.putExtra("orderId", result.getOrder_id());
        intent.putExtra("shop_code", result.getShop_code());
        startActivity(intent);
    }

    private void showCancelAlertDialog(){
        // Only the confirm button acts, cancelling the current ticket id; the dismiss callback is
        // empty.
        CustomDiaglog customDiaglog = new CustomDiaglog(mContext, "取消申请", "确认取消申请吗", "取消", "确定", true);
        customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                processCancelAfterSales(result.getId());
            }

            @Override
            public void onCanleClick() {

            }
        });
        customDiaglog.show();
    }

    /**
     *
     * 取消售后
     */
    private void processCancelAfterSales(String afterSalesid) {
        // Sends the shopCode field and the fixed "SELF_MANAGEMENT" order type along with the
        // ticket id.
        HttpParams params = new CrvHttpParams();
        params.put("shop_code", ""+shopCode, new boolean[0]);
        params.put("order_type", "SELF_MANAGEMENT", new boolean[0]);
        ServiceManger.getInstance().cancelAfterSales(afterSalesid,  params, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSuccess(OleBaseResponse response) {
                // On a 200 response it toasts success, posts "event_cancell_after_sales_success"
                // for other pages, and calls initData so this page shows the new status. A non-200
                // response toasts the server message, and a null response toasts the generic
                // parse-failure text.
                if(response!=null && response.getState_code() == 200){
                    ToastUtil.showToast("取消售后成功");
                    //取消成功 通知售后页面刷新
                    EventBus.getDefault().post("event_cancell_after_sales_success");
                    //重新请求一下本页面
                    initData();
                }else if(response!=null){
                    ToastUtil.showToast(response.getMessage());
                }else{
                    ToastUtil.showToast("解析失败，请稍后再试！");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String errMsg) {
                dismissProgressDialog();
                ToastUtil.showToast(errMsg);
            }
        });
    }

    //预览图片
    private void previewPhotos( int position) {
        // Converts each picture URL into an ImageItem whose path is the URL. The extras open the
        // preview read-only, as network images, at the tapped position.
        List<String> mSelectImages = result.getQuestion_pics();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String image : mSelectImages) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = image;
            items.add(imageItem);
        }
        Intent intent = new Intent(this, PicPreviewActivity.class);//用于查看别人这里不用显示上传照片
        intent.putExtra("extra_image_items", items);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items",true);
        intent.putExtra("is_edit_mode",false);
        intent.putExtra("is_from_net",true);
        startActivityForResult(intent, 1003);
    }

    //填写物流信息
    private void goInputExpress() {
        // Passes the ticket id as "afterSaleNum" with the shop code; "event_edit_express_info"
        // arriving in eventBus reloads this page.
        Intent intent = new Intent(this, OleEditExpressInfoActivity.class);
        intent.putExtra("afterSaleNum", result.getId());
        intent.putExtra("shopCode", result.getShop_code());
        startActivity(intent);
    }

    private void copy(String str){
        CopyToClipboard(this, str);
        // Shows the same copied-number toast whatever text was copied, including the address text.
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copy 到剪贴版
     * @param context
     * @param content
     */
    public static void CopyToClipboard(Context context, String content) {
        // Static, so it needs only a Context; setText replaces the current clipboard contents with
        // plain text.
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume, so each visible period is counted once.
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }

    @Override
    public void eventBus(String eventName){
        // String events from the base activity's EventBus hook: a new application or saved express
        // info reloads the detail, and any other event is ignored.
        switch (eventName) {
            case "ole_apply_after_sales_success"://售后申请成功  刷新
            case "event_edit_express_info": //填写物流信息成功后更新页面
                initData();
                break;

        }
    }
}
