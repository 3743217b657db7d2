/*
 * Shows one after-sale record. onCreate reads an id and a shop code from the launching intent, and
 * initData fetches the record with historyAfterSalesDetail. A reply with code 200 and data is
 * stored in result, and updateView then calls checkStatus and setExpress, which set text and show
 * or hide sections by apply type, status and delivery type. Taps go through onViewClicked to copy
 * numbers, dial, open chat or logistics, resubmit, enter express info or cancel. A confirmed
 * cancel calls cancelAfterSales, posts an EventBus string and reloads, and eventBus also reloads
 * when an application or express edit is reported.
 */
package com.bellaza.ole.historyorder.activity;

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
 * Relies on members it inherits from BaseActivity: mContext, the progress dialog helpers and
 * addDisposable, plus the getLayoutId and eventBus hooks it overrides. The fields below are bound
 * by ButterKnife.bind in onCreate.
 */
public class HistoryAfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.bt_copy)
    TextView bt_copy;

    @BindView(R.id.tvDdh)
    TextView tvDdh;
    @BindView(R.id.tv_after_sales_proof)
    TextView tvAfterSalesProof;
    @BindView(R.id.tvShtgsj)
    TextView tvShtgsj;
    @BindView(R.id.tv_agree_time)
    TextView tvAgreeTime;
    @BindView(R.id.tvTksj)
    TextView tvTksj;
    @BindView(R.id.tvSqsj)
    TextView tvSqsj;
    @BindView(R.id.tv_reject_time)
    TextView tvRejectTime;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.tv_delivery_back_time)
    TextView tvDeliveryBackTime;
    /**
     * updateView fills this with the "售后单号:" prefix followed by the order number.
     */
    @BindView(R.id.tx_return_order)
    TextView tx_return_order;
    @BindView(R.id.tx_refund_title)
    TextView tx_refund_title;
    @BindView(R.id.fbl_after_sales_proof)
    FlexboxLayout fblAfterSalesProof;
    /**
     * This view, tx_return_point_unit, tx_add and tx_return_cash are shown or hidden together by
     * the refund-total branch in updateView.
     */
    @BindView(R.id.tx_return_point)
    TextView tx_return_point;

    @BindView(R.id.tx_add)
    TextView tx_add;
    @BindView(R.id.tx_return_point_unit)
    TextView tx_return_point_unit;

    @BindView(R.id.tx_return_cash)
    TextView tx_return_cash;
    @BindView(R.id.tvTkdh)
    TextView tvTkdh;
    @BindView(R.id.tvThdh)
    TextView tvThdh;
    @BindView(R.id.tvThjf)
    TextView tvThjf;
    @BindView(R.id.tvThyhq)
    TextView tvThyhq;
    @BindView(R.id.tv_copy_express_info)
    TextView tv_copy_express_info;

    @BindView(R.id.tvTkyy)
    TextView tvTkyy;
    @BindView(R.id.tvTksm)
    TextView tvTksm;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvWuLiu)
    TextView tvWuLiu;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_mobile)
    TextView tvReceiveMobile;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    /**
     * updateView empties this and rebuilds one product row per goods entry on every load.
     */
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;

    /**
     * Visible only while the status is WAITING_REVIEW or WAITING_IN_WAREHOUSE. Its tap opens the
     * cancel confirmation.
     */
    @BindView(R.id.ll_cancel_after_sales)
    LinearLayout llCancelAfterSales;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    /**
     * Visible only while waiting for return shipment, with no express number yet and a delivery
     * type other than the two store types.
     */
    @BindView(R.id.ll_input_express)
    LinearLayout llInputExpress;
    /**
     * Visible only for CANCELED or REJECTED records that have no express number.
     */
    @BindView(R.id.ll_re_submit)
    LinearLayout llReSubmit;
    @BindView(R.id.ll_retrun_info)
    LinearLayout ll_retrun_info;
    /**
     * Shows the first entry of the express trace list and is hidden when the list is null or
     * empty.
     */
    @BindView(R.id.rl_express_trace)
    RelativeLayout rlExpressTrace;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    @BindView(R.id.status_time)
    TextView status_time;

    @BindView(R.id.ll_state_area)
    LinearLayout ll_state_area;

    /**
     * These timeline rows are each shown only when their timestamp string from the server is
     * non-empty.
     */
    @BindView(R.id.rl_complete_time)
    RelativeLayout rlCompleteTime;

    @BindView(R.id.rl_reject_time)
    RelativeLayout rlRejectTime;

    @BindView(R.id.rl_delivery_back_time)
    RelativeLayout rlDeliveryBackTime;

    @BindView(R.id.rl_agree_back_time)
    RelativeLayout rlAgreeBackTime;

    @BindView(R.id.rl_agree_time)
    RelativeLayout rlAgreeTime;

    @BindView(R.id.rl_close_time)
    RelativeLayout rlCloseTime;

    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;

    @BindView(R.id.bt_copy_order_num)
    TextView bt_copy_order_num;

    @BindView(R.id.rl_order_num)
    RelativeLayout rl_order_num;
    @BindView(R.id.bt_copy_refund_order_num)
    TextView bt_copy_refund_order_num;

    @BindView(R.id.rl_return_order)
    RelativeLayout rl_return_order;

    @BindView(R.id.physical_brief)
    TextView physicalBrief;
    @BindView(R.id.physical_time)
    TextView physicalTime;
    /**
     * Set to VISIBLE only after a successful load, so a failed first request leaves it as the
     * layout declared it.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.txtkdhLayout)
    RelativeLayout txtkdhLayout;

    @BindView(R.id.txtkdh_tv)
    TextView txtkdh_tv;

    /**
     * Read from the param0 extra in onCreate and onNewIntent, and sent as the first argument of
     * historyAfterSalesDetail.
     */
    private String id;
    /**
     * Stays null until the first successful load and is replaced on each later one. The copy
     * handlers check it for null; onReSubmit, goInputExpress, the cancel confirmation and
     * previewPhotos read it without a check, so they need a load to have finished first.
     */
    private OleAfterSalesDetailData result;

    private String mOrderID;

    /**
     * Set only in onCreate. It is sent with every detail request and, prefixed with "", with the
     * cancel request.
     */
    private String shopCode;


    @Override
    protected int getLayoutId() {
        // ButterKnife.bind needs every required @BindView id to exist in this layout, or binding
        // throws.
        return R.layout.activity_history_after_sale_detail;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData runs, because its success path leads to updateView,
        // which writes to them.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("售后详情");
        // param0 carries the after-sale id and param1 the shop code, both sent to
        // historyAfterSalesDetail; the shop code goes with a cancel too.
        id = getIntent().getStringExtra("param0");
        shopCode = getIntent().getStringExtra("param1");
        // With a null or empty id, no request is made and the screen keeps its layout defaults.
        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }
        setStatusBar();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A relaunch with a new param0 reloads in place. shopCode keeps the value read in
        // onCreate.
        id = intent.getStringExtra("param0");
        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }
    }

    private void setStatusBar() {
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void initData() {
        // Uses the same "SELF_MANAGEMENT" order type that processCancelAfterSales sends. The
        // callbacks run onSubscribe, then onStart, then onSuccess or onFailed, with onEnd closing
        // the dialog.
        ServiceManger.getInstance().historyAfterSalesDetail(id, shopCode, "SELF_MANAGEMENT", new BaseRequestCallback<OleAfterSalesDetailResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);

            }

            @Override
            public void onSuccess(OleAfterSalesDetailResponse responseData) {
                // Only a 200 code with non-null data replaces result. Otherwise the earlier result
                // and views stay, and a toast shows the server message or a fixed fallback.
                if (responseData.getState_code() == 200 && responseData.getData() != null) {
                    result = responseData.getData();
                    nestedScrollView.setVisibility(View.VISIBLE);
                    updateView();
                } else {
                    ToastUtil.showToast(TextUtils.isEmpty(responseData.getMessage()) ? "解析失败，请稍后再试！" : responseData.getMessage());
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Builds the header from apply type and status text. For apply_type "RETURN_GOODS" and
     * status_str S the text is "退货退款-S"; any other apply type, null included, gives "仅退款-S" with
     * the other icon.
     */
    private void checkStatus() {
        String status = "";
        if ("RETURN_GOODS".equals(result.getApply_type())) {
            status += "退货退款";
            status_icon.setBackgroundResource(R.mipmap.thtk);
        } else {
            status += "仅退款";
            status_icon.setBackgroundResource(R.mipmap.jtk);
        }
        status += "-" + result.getStatus_str();
        tvState.setText(status);

        // Only this branch makes status_time visible. The other branches change its text and leave
        // its visibility as it was.
        if ("WAITING_IN_WAREHOUSE".equals(result.getStatus())) {
            status_time.setVisibility(View.VISIBLE);
            // FAST_DELIVERY and PICKED_UP orders are told to take the goods to the store. Every
            // other delivery type is told to mail them back and enter tracking info.
            if ("FAST_DELIVERY".equals(result.getDelivery_enum()) || "PICKED_UP".equals(result.getDelivery_enum())) {
                status_time.setText("商家同意退货退款，请携带商品及小票前往以下门店处理售后");
            } else {
                status_time.setText("商家同意退货退款，请及时将商品寄回并按照下方“退货信息”寄回并填写物流信息");
            }
        } else if ("REJECTED".equals(result.getStatus())) {
            status_time.setText("拒绝原因：" + result.getOperate_reason());
        } else if ("COMPLETED".equals(result.getStatus())) {
            status_time.setText("退款预计2天内到账");
        } else {
            status_time.setText("");
        }


    }

    /**
     * Decides visibility for the trace, express, receive, cancel, express-entry and resubmit
     * sections from result.
     */
    private void setExpress() {
        //处理中的物流信息
        if (result.getExpress_info_list() != null && result.getExpress_info_list().size() > 0) {
            rlExpressTrace.setVisibility(View.VISIBLE);
            // Only index 0 is shown here. onExpressDetail passes the whole result, list included,
            // to the logistics screen.
            OleOrderTraceBean oleOrderTraceBean = result.getExpress_info_list().get(0);
            if (oleOrderTraceBean != null) {
                physicalBrief.setText("" + oleOrderTraceBean.getContext());
                physicalTime.setText("" + oleOrderTraceBean.getTime());
            }
        } else {
            rlExpressTrace.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.getExpress_no())) {
            llExpress.setVisibility(View.VISIBLE);
            tvExpressNo.setText("物流单号：" + result.getExpress_no());
            tvExpressName.setText("物流商家：" + result.getExpress_name());
        } else {
            llExpress.setVisibility(View.GONE);
        }
        // The return address appears only for return-goods records that are past review, not
        // rejected or canceled, and that have a refund_name.
        if (("RETURN_GOODS".equals(result.getApply_type()))
                && !("WAITING_REVIEW".equals(result.getStatus()))
                && !("REJECTED".equals(result.getStatus()))
                && !("CANCELED".equals(result.getStatus()))
                && !TextUtils.isEmpty(result.getRefund_name())) {

            llReceive.setVisibility(View.VISIBLE);
            tvReceiveName.setText("收件人：" + result.getRefund_name());
            tvReceiveMobile.setText("联系电话：" + result.getRefund_mobile());
            tvReceiveAddress.setText("售后地址：" + result.getRefund_address());
            tx_refund_title.setText("退货地址");
            tv_copy_express_info.setVisibility(View.VISIBLE);

            // For store delivery types the same three views are overwritten with store wording and
            // the shop name. The copy button is hidden here, since its handler copies exactly
            // these three views' text.
            if ("FAST_DELIVERY".equals(result.getDelivery_enum()) || "PICKED_UP".equals(result.getDelivery_enum())) {
                tvReceiveName.setText("联系人：" + result.getRefund_name());
                tvReceiveMobile.setText("联系电话：" + result.getRefund_mobile());
                tvReceiveAddress.setText("门店地址：" + result.getRefund_address());
                tx_refund_title.setText(result.getShop_name());
                tv_copy_express_info.setVisibility(View.GONE);
            }
        } else {
            llReceive.setVisibility(View.GONE);
        }

        if ("WAITING_REVIEW".equals(result.getStatus()) || "WAITING_IN_WAREHOUSE".equals(result.getStatus())) {
            llCancelAfterSales.setVisibility(View.VISIBLE);
        } else {
            llCancelAfterSales.setVisibility(View.GONE);
        }

        // Example: WAITING_IN_WAREHOUSE, an empty express_no and PICKED_UP first set the view
        // VISIBLE and then GONE, so store orders never see express entry.
        if ("WAITING_IN_WAREHOUSE".equals(result.getStatus())
                && TextUtils.isEmpty(result.getExpress_no())) {
            llInputExpress.setVisibility(View.VISIBLE);
            if ("FAST_DELIVERY".equals(result.getDelivery_enum()) || "PICKED_UP".equals(result.getDelivery_enum())) {
                llInputExpress.setVisibility(View.GONE);
            }
        } else {
            llInputExpress.setVisibility(View.GONE);
        }

        // Any express number hides resubmit, whatever the status.
        if (TextUtils.isEmpty(result.getExpress_no())) {
            if ("CANCELED".equals(result.getStatus()) || "REJECTED".equals(result.getStatus())) {
                llReSubmit.setVisibility(View.VISIBLE);
            } else {
                llReSubmit.setVisibility(View.GONE);
            }
        } else {
            llReSubmit.setVisibility(View.GONE);
        }
    }

    private void updateView() {
        // Closes the loading dialog itself as well, before onEnd also does.
        dismissProgressDialog();
        if (result == null) {
            return;
        }

        checkStatus();
        setExpress();
        tx_return_order.setText("售后单号:" + result.getOrder_number());
        // Clearing first keeps a reload from stacking a second copy of every product row.
        ll_product_list.removeAllViews();
        for (OleGoodsBean vo : result.getAfter_sale_item_pos()) {
            View view = View.inflate(mContext, R.layout.item_after_sales_product, null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            TextView name = (TextView) view.findViewById(R.id.name);

            TextView price = (TextView) view.findViewById(R.id.price);
            TextView num = (TextView) view.findViewById(R.id.num);
            RelativeLayout rl_pre = (RelativeLayout) view.findViewById(R.id.rl_pre);

            TextView tx_refund_state = (TextView) view.findViewById(R.id.tx_refund_state);
            // The per-row refund state and the rl_pre block are always hidden on this screen.
            tx_refund_state.setVisibility(View.GONE);
            rl_pre.setVisibility(View.GONE);

            LoadImageUtil.getInstance().loadImage(img, vo.getGoods_image(), R.drawable.bg_default, null);
            name.setText(ToolUtils.toDBC(vo.getGoods_name()));

            // Points are cut to an int. For example, 150.7 points with a positive execute price
            // show as "退款：150积分 + ¥" followed by the price. The points-only text has no "退款："
            // prefix.
            if (vo.getRefund_point_amount() > 0) {
                if (vo.getExecute_price() > 0) {
                    price.setText("退款：" + vo.getRefund_point_amount().intValue() + "积分 + ¥" + vo.getExecute_price());
                } else {
                    price.setText(vo.getRefund_point_amount().intValue() + "积分");
                }
            } else {
                price.setText("退款：¥" + vo.getExecute_price());
            }
            num.setText("x" + vo.getQuantity());
            ll_product_list.addView(view);
        }

        // An empty or null reason shows "无". An empty description shows nothing.
        tvTkyy.setText(TextUtils.isEmpty(result.getApply_reason()) ? "无" : result.getApply_reason());
        tvTksm.setText(TextUtils.isEmpty(result.getQuestion_description()) ? "" : result.getQuestion_description());

        if (result.getQuestion_pics() != null && result.getQuestion_pics().size() > 0) {
            tvAfterSalesProof.setVisibility(View.GONE);
            fblAfterSalesProof.setVisibility(View.VISIBLE);
            fblAfterSalesProof.removeAllViews();
            for (int i = 0; i < result.getQuestion_pics().size(); i++) {
                String pic = result.getQuestion_pics().get(i);
                View view = View.inflate(mContext, R.layout.item_after_sales_proof, null);
                ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
                // Each thumbnail's listener captures its own index, so previewPhotos opens the
                // gallery at the tapped image.
                final int pos = i;
                iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPhotos(pos);
                    }
                });
                LoadImageUtil.getInstance().loadImage(iv_pic, pic, R.drawable.bg_default, null);
                fblAfterSalesProof.addView(view);
            }
        } else {
            // With no pictures, the text placeholder shows instead of the flexbox.
            tvAfterSalesProof.setVisibility(View.VISIBLE);
            fblAfterSalesProof.setVisibility(View.GONE);
        }

        //返回退款
        if (result.getRefund_point_amount() > 0) {
            if (result.getRefund_amount() > 0) {
                tx_return_point.setVisibility(View.VISIBLE);
                tx_return_point_unit.setVisibility(View.VISIBLE);
                tx_add.setVisibility(View.VISIBLE);
                tx_return_cash.setVisibility(View.VISIBLE);
                tx_return_point.setText("" + result.getRefund_point_amount().intValue());
                tx_return_cash.setText("¥" + result.getRefund_amount());
            } else {
                tx_return_point.setVisibility(View.VISIBLE);
                tx_return_point_unit.setVisibility(View.VISIBLE);

                tx_add.setVisibility(View.GONE);
                tx_return_point.setText("" + result.getRefund_point_amount().intValue());
                tx_return_cash.setVisibility(View.GONE);
            }
        } else {
            tx_return_point.setVisibility(View.GONE);
            tx_return_point_unit.setVisibility(View.GONE);
            tx_add.setVisibility(View.GONE);
            tx_return_cash.setVisibility(View.VISIBLE);
            tx_return_cash.setText("¥" + result.getRefund_amount());
        }


        // Shows the same order number used in tx_return_order, here without a prefix.
        tvDdh.setText(result.getOrder_number());


        // The apply time row is always filled, with no emptiness check, unlike the rows below.
        tvSqsj.setText(result.getApply_time() + "");


        if (!TextUtils.isEmpty(result.getOperate_time())) {
            rlAgreeBackTime.setVisibility(View.VISIBLE);
            tvShtgsj.setText(result.getOperate_time() + "");
        } else {
            rlAgreeBackTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getSend_time())) {
            rlDeliveryBackTime.setVisibility(View.VISIBLE);
            tvDeliveryBackTime.setText(result.getSend_time() + "");
        } else {
            rlDeliveryBackTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getConfirm_receipt_time())) {
            rlAgreeTime.setVisibility(View.VISIBLE);
            tvAgreeTime.setText(result.getConfirm_receipt_time() + "");
        } else {
            rlAgreeTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getRefund_time())) {
            rlCompleteTime.setVisibility(View.VISIBLE);
            tvTksj.setText(result.getRefund_time() + "");
        } else {
            rlCompleteTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getRejection_time())) {
            rlRejectTime.setVisibility(View.VISIBLE);
            tvRejectTime.setText(result.getRejection_time() + "");
        } else {
            rlRejectTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getCancel_time())) {
            rlCloseTime.setVisibility(View.VISIBLE);
            tvCloseTime.setText(result.getCancel_time() + "");
        } else {
            rlCloseTime.setVisibility(View.GONE);
        }

        // Runs after the cancel-time check, so a REJECTED record never shows the close-time row
        // even when cancel_time is set.
        if ("REJECTED".equals(result.getStatus())) {
            rlCloseTime.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife attaches this method to each listed view id. The switch dispatches on
     * view.getId(), and an id without a case does nothing.
     */
    @OnClick({2131299588, 2131297685, 2131299578, 2131299054, 2131298565, 2131297954, 2131296472, 2131296473,
            2131296474, 2131297784, 2131297841, 2131297930, 2131299146})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_copy_order_num:
                // Needs a loaded result with a non-empty order number. The refund-number button
                // below copies the same value.
                if ((result != null) && (!TextUtils.isEmpty(result.getOrder_number()))) {
                    copy(result.getOrder_number());
                }
                break;

            case R.id.bt_copy_refund_order_num:
                if ((result != null) && (!TextUtils.isEmpty(result.getOrder_number()))) {
                    copy(result.getOrder_number());
                }
                break;

            case R.id.rl_express_trace:
                onExpressDetail();
                break;
            case R.id.ll_re_submit:
                onReSubmit();
                break;
            case R.id.ll_input_express:
                goInputExpress();
                break;
            case R.id.tv_copy_express_info:
                // Copies the displayed strings, label prefixes included, and joins only the
                // non-empty ones with newlines. The result reads "收件人：…", then "联系电话：…", then the
                // address line.
                String name = tvReceiveName.getText().toString().trim();
                String mobile = tvReceiveMobile.getText().toString().trim();
                String address = tvReceiveAddress.getText().toString().trim();
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(name)) {
                    stringBuffer.append(name + "\n");
                }
                if (!TextUtils.isEmpty(mobile)) {
                    stringBuffer.append(mobile + "\n");
                }
                if (!TextUtils.isEmpty(address)) {
                    stringBuffer.append(address);
                }
                copy(stringBuffer.toString());
                break;
            case R.id.tx_phone:
                // Dials first, then logs the click under the same page name used by onResume and
                // onPause.
                call("400-000-0000");
                OleStatService.onEvent(mContext, "pageview_after_sales_order_detail", "after_sales_detail_click_dial", "拨打客服电话");

                break;
            // Both the kf_layout row and tx_online log a contact event and open MessageActivity.
            case R.id.kf_layout:
            case R.id.tx_online:
                UmengEventUtils.contact(getString(R.string.event_product_detail));
                startActivity(new Intent().setClass(mContext, MessageActivity.class));
                break;
            case R.id.ll_cancel_after_sales:
                showCancelAlertDialog();
                break;

            default:
                break;
        }
    }

    private void onExpressDetail() {

        // putExtra only accepts result because its type is Serializable or Parcelable, so the
        // whole record, trace list included, travels to the logistics screen.
        Intent intent = new Intent(mContext, NewAfterSalesLogisticsDetailsActivity.class);
        intent.putExtra("afterSalesDetail", result);
        startActivity(intent);
    }

    private void onReSubmit() {
        // Restarts an application for the same order and shop taken from result. eventBus reloads
        // this screen when "ole_apply_after_sales_success" arrives.
        Intent intent = new Intent(mContext, NewApplyAfterSaleActivity.class);
        intent.putExtra("orderId", result.getOrder_id());
        intent.putExtra("shop_code", result.getShop_code());
        startActivity(intent);
    }

    private void showCancelAlertDialog() {
        // The dialog's cancel button does nothing. Confirming cancels using result's own id, not
        // the id read from the intent.
        new CustomDiaglog(mContext, "取消申请", "确认取消申请吗", "取消", "确定", true).setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
            }

            @Override
            public void OnConfimClick() {
                processCancelAfterSales(result.getId());
            }

        }).show();
    }

    /**
     * The parameter shadows the id field, so the request uses the value passed in from the dialog.
     */
    private void processCancelAfterSales(String id) {
        HttpParams params = new CrvHttpParams();
        params.put("shop_code", "" + shopCode);
        params.put("order_type", "SELF_MANAGEMENT");
        ServiceManger.getInstance().cancelAfterSales(id, params, new BaseRequestCallback<OleBaseResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);

            }

            @Override
            public void onSuccess(OleBaseResponse responseData) {
                // On success, other listeners are notified by the posted string, and this screen
                // refetches so statuses and buttons reflect the cancel.
                if (responseData != null && responseData.getState_code() == 200) {
                    ToastUtil.showToast("取消售后成功");
                    EventBus.getDefault().post("event_cancell_after_sales_success");
                    initData();
                } else if (responseData != null) {
                    ToastUtil.showToast(responseData.getMessage());
                } else {
                    ToastUtil.showToast("解析失败，请稍后再试！");
                }
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                dismissProgressDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    private void previewPhotos(int index) {
        // Wraps every question picture URL in an ImageItem, in list order, so index lines up with
        // the thumbnail that was tapped.
        List<String> transferImages = result.getQuestion_pics();
        ArrayList<ImageItem> previewImages = new ArrayList<>();
        for (String transferImage : transferImages) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = transferImage;
            previewImages.add(imageItem);
        }
        Intent intent = new Intent(this, PicPreviewActivity.class);
        intent.putExtra("extra_image_items", previewImages);
        intent.putExtra("selected_image_position", index);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("is_edit_mode", false);
        intent.putExtra("is_from_net", true);
        // The extras open the preview read-only, from network paths, at the chosen position, under
        // request code 1003.
        startActivityForResult(intent, 1003);
    }

    private void goInputExpress() {
        Intent intent = new Intent(HistoryAfterSaleDetailActivity.this, OleEditExpressInfoActivity.class);
        // Passes result's id and shop code to the express form. eventBus reloads this screen on
        // "event_edit_express_info".
        intent.putExtra("afterSaleNum", result.getId());
        intent.putExtra("shopCode", result.getShop_code());
        startActivity(intent);
    }

    /**
     * 复制单号
     */
    private void copy(String content) {
        // The toast text is the same for order numbers and for the copied address block.
        CopyToClipboard(HistoryAfterSaleDetailActivity.this, content);
        Toast.makeText(HistoryAfterSaleDetailActivity.this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 复制功能
     */
    public static void CopyToClipboard(Context mContext, String content) {
        // Static and public, so it needs only a Context that can provide the clipboard service,
        // not this activity.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
    }

    /**
     * Shared by onPause and onResume so that each page start and end pair uses the same key.
     */
    private final String pageName = "pageview_after_sales_order_detail";

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(mContext, pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket every span in which the screen is in
        // the foreground.
        OleStatService.onPageStart(mContext, pageName);
    }

    @Override
    public void eventBus(String message) {
        // Both cases refetch the record. Any other string is ignored, including the one
        // processCancelAfterSales posts, so a cancel causes no second load through this handler.
        switch (message) {
            case "ole_apply_after_sales_success":
                //申请退货提交成功
                initData();
                break;
            case "event_edit_express_info":
                //更新物流信息成功
                initData();
                break;
        }
    }


}
