/*
 * Shows the details of one after-sales request, either refund only or return and refund. onCreate
 * reads the request id from the "param0" extra and, when it is non-empty, initData asks
 * ServiceManger for the detail. A reply carrying the expected return code goes to updateView,
 * which fills the TwoTextView rows according to the request's type state and process state.
 * updateView stores mOrderID, mStateID and content in fields, and onViewClicked later reads
 * mOrderID and aliasCode to open logistics screens. onResume and onPause mark the start and end of
 * the page view under pageName.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.databinding.ActivityReturnDetailBinding;
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.model.RefundDetailResult;
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.TwoTextView;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

/**
 * 仅退款，退货退款详细
 */

public class ReturnDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSubtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Request id taken from the "param0" extra. It is used for the detail request and again when
     * txtkdh_tv opens AfterOrderWLActivity.
     */
    private String aliasCode;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvWuLiu)
    TextView tvWuLiu;
    @BindView(R.id.tvTklx)
    TwoTextView tvTklx;
    @BindView(R.id.tvTkje)
    TwoTextView tvTkje;
    @BindView(R.id.tvTkyy)
    TwoTextView tvTkyy;
    @BindView(R.id.tvTksm)
    TwoTextView tvTksm;
    @BindView(R.id.tvDdh)
    TwoTextView tvDdh;
    @BindView(R.id.tvTkdh)
    TwoTextView tvTkdh;
    @BindView(R.id.tvThydh)
    TwoTextView tvThydh;
    @BindView(R.id.tvSqsj)
    TwoTextView tvSqsj;
    @BindView(R.id.tvShtgsj)
    TwoTextView tvShtgsj;
    @BindView(R.id.tvYdhlrsj)
    TwoTextView tvYdhlrsj;
    @BindView(R.id.tvTkdscsj)
    TwoTextView tvTkdscsj;
    @BindView(R.id.tvTksj)
    TwoTextView tvTksj;
    @BindView(R.id.help_call)
    LinearLayout helpCall;
    @BindView(R.id.dividr)
    View dividr;
    @BindView(R.id.help_kefu)
    LinearLayout helpKefu;
    @BindView(R.id.txtkdh_tv)
    TextView txtkdhTv;
    @BindView(R.id.txtkdh_layout)
    LinearLayout txtkdhLayout;
    @BindView(R.id.tvThdh)
    TwoTextView tvThdh;
    @BindView(R.id.tvThjf)
    TwoTextView tvThjf;
    @BindView(R.id.tvThyhq)
    TwoTextView tvThyhq;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    /**
     * Set only when a reply has a non-empty order alias code. Until then it is null, and a click
     * on tvWuLiu does nothing.
     */
    private String mOrderID;
    /**
     * Process state from the last reply. It keeps its previous value (null at first) when the
     * reply's process state is empty, and the type branches in updateView compare it with "0" to
     * "5".
     */
    private String mStateID;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.status_time)
    TextView status_time;
    @BindView(R.id.tx_return_cash)
    TextView tx_retrun_cash;
    @BindView(R.id.tx_return_order)
    TextView tx_return_order;

    /**
     * Status text built in updateView. It is only overwritten when the reply has a non-empty
     * description, so a null value is possible in the return-and-refund branch.
     */
    private String content;
    private ActivityReturnDetailBinding mDataBinding;

    /**
     * One key used by OleStatService for the page start/end pair and for both help click events.
     */
    private final String pageName = "pageview_after_sales_order_detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before updateView runs, because updateView writes to the bound row
        // fields.
        ButterKnife.bind(this);
        aliasCode = getIntent().getStringExtra("param0");
        Log.e("" + aliasCode);
        mDataBinding = (ActivityReturnDetailBinding) getViewDataBinding();
        // With a null or empty id no request is sent, and the rows keep whatever the layout
        // defines.
        if (!StringUtils.isNullOrEmpty(aliasCode)) {
            initData();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so this needs no call permission.
     */
    private void call(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    private void initData() {
        // Callback order as used here: onStart shows the loading dialog, onSubscribe registers the
        // subscription, then onSuccess or onFailed runs, and onEnd dismisses the dialog.
        ServiceManger.getInstance().getReturnOrderDetails(aliasCode, new BaseRequestCallback<RefundDetailResult>() {
            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class through addDisposable rather than
                // keeping it in this activity.
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(RefundDetailResult result) {
                if (result != null) {
                    // Only this return code, matched without regard to case, leads to updateView.
                    // Any other code shows the reply's RETURN_DESC as a toast, and a null reply
                    // shows a parse-failure toast.
                    if ("S0A00000".equalsIgnoreCase(result.getRETURN_CODE())) {
                        updateView(result);
                    } else {
                        Toast.makeText(mContext, result.getRETURN_DESC(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailed(String message) {
                // Dismisses the dialog itself instead of relying on onEnd alone.
                dismissProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 获取页面数据后，更新view
     */
    private void updateView(RefundDetailResult order) {
        // Fills the rows from the reply. An empty type state shows "审核中" with only tvThdh among
        // the type-specific rows. Type "2" and type "1" each set their own rows. After that, every
        // case fills the amount, reason, order number, times, points and ticket money. For
        // example, a FMoney of "12.5" becomes "¥12.5", and a RefTicketMoney of "3" becomes "3元". A
        // field that is null or empty becomes "".
        dismissProgressDialog();
        if (order == null) {
            return;
        }
        // With no RETURN_DATA, nothing below runs and every view keeps its previous content.
        if (order.getRETURN_DATA() != null) {
            //订单号

            if (!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getOrderAliasCode())) {
                mOrderID = order.getRETURN_DATA().getOrderAliasCode();
            }
            //退单类型
            if (order.getRETURN_DATA().getType() != null) {
                // An empty type state means no return order exists yet, which leads to the else
                // branch further down.
                if (!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getType().getState())) {
                    if (!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessState().getState())) {
                        mStateID = order.getRETURN_DATA().getProcessState().getState();
                    }
                    if (!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessState().getDesc())) {
                        content = order.getRETURN_DATA().getProcessState().getDesc();
                    }
                    // Type "2" (refund only). Process states "3", "4" and "5" prefix the
                    // description with "仅退款-" and reveal tvTkdh with the refund order id. State
                    // "0" shows the bare description, and any other state clears the status text.
                    // For example, state "4" with description "X" shows "仅退款-X". A non-empty type
                    // state other than "1" or "2" sets none of the type-specific rows.
                    if ("2".equals(order.getRETURN_DATA().getType().getState())) {//仅退款
                        if ("3".equals(mStateID) || "4".equals(mStateID) || "5".equals(mStateID)) {
                            content = "仅退款-" + order.getRETURN_DATA().getProcessState().getDesc();
                            tvTkdh.setVisibility(View.VISIBLE);
                            tvTkdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getRefundOrderId()) ? order.getRETURN_DATA().getRefundOrderId() : "");
                        } else if ("0".equals(mStateID)) {
                            content = order.getRETURN_DATA().getProcessState().getDesc();
                        } else {
                            content = "";
                        }
                        // In state "0" the type row is left blank instead of naming the type.
                        tvTklx.setRightTitle("0".equals(mStateID) ? "" : "仅退款");
                        tvState.setText(content);
                        tvThdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getAliasCode()) ? order.getRETURN_DATA().getAliasCode() : "");
                        // With no delivery number, this branch shows "无需录入" in tvThydh and
                        // tvYdhlrsj.
                        tvThydh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getDeliveryNo()) ? order.getRETURN_DATA().getDeliveryNo() : "无需录入");
                        tvYdhlrsj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getGetMailnoTime()) ? order.getRETURN_DATA().getProcessTime().getGetMailnoTime() : "无需录入");
                        tvTkdscsj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getRefundOrderCreateTime()) ? order.getRETURN_DATA().getProcessTime().getRefundOrderCreateTime() : "");


                    } else if (order.getRETURN_DATA().getType().getState().equals("1")) {   //退货退款
                        // Type "1" (return and refund). In state "0" the status shows content as
                        // it is. Otherwise "退货退款-" is prepended, with a null content turned into
                        // "", so state "2" with description "Y" shows "退货退款-Y".
                        tvState.setText("0".equals(mStateID) ? content : "退货退款-" + (content != null ? content : ""));
                        // State "1" hides the delivery-number row and shows txtkdhLayout, whose
                        // txtkdh_tv click opens AfterOrderWLActivity. It also reveals the refund
                        // order id.
                        if ("1".equals(mStateID)) {
                            tvThydh.setVisibility(View.GONE);
                            txtkdhLayout.setVisibility(View.VISIBLE);
                            tvTkdh.setVisibility(View.VISIBLE);
                            tvTkdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getRefundOrderId()) ? order.getRETURN_DATA().getRefundOrderId() : "");
                        } else if ("0".equals(mStateID)) {
                            // State "0" shows a toast each time the detail loads, and it hides
                            // tvTkdh.
                            ToastUtil.showToast("您的申请已被通过请尽快填入运单号");
                            tvThydh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getDeliveryNo()) ? order.getRETURN_DATA().getDeliveryNo() : "");
                            tvTkdh.setVisibility(View.GONE);
                        } else {
                            // States "3" to "5" reveal the refund order id and leave a missing
                            // delivery number blank. Other states show "无需录入" for it instead.
                            if ("3".equals(mStateID) || "4".equals(mStateID) || "5".equals(mStateID)) {
                                tvTkdh.setVisibility(View.VISIBLE);
                                tvTkdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getRefundOrderId()) ? order.getRETURN_DATA().getRefundOrderId() : "");
                                tvThydh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getDeliveryNo()) ? order.getRETURN_DATA().getDeliveryNo() : "");
                            } else {
                                tvThydh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getDeliveryNo()) ? order.getRETURN_DATA().getDeliveryNo() : "无需录入");
                            }


                        }
                        tvTklx.setRightTitle("0".equals(mStateID) ? "" : "退货退款");
                        tvThdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getAliasCode()) ? order.getRETURN_DATA().getAliasCode() : "");
                        // Unlike the refund-only branch, a missing mail-number time is shown here
                        // as an empty string.
                        tvYdhlrsj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getGetMailnoTime()) ? order.getRETURN_DATA().getProcessTime().getGetMailnoTime() : "");
                        tvTkdscsj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getRefundOrderCreateTime()) ? order.getRETURN_DATA().getProcessTime().getRefundOrderCreateTime() : "");
                    }
                } else { //无状态，未生成退单

                    // A fixed status text is used because no process state is read in this branch,
                    // so mStateID and content stay unchanged.
                    tvState.setText("审核中");
                    tvThdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getAliasCode()) ? order.getRETURN_DATA().getAliasCode() : "");


                }
                //退款金额
                tvTkje.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getFMoney()) ? "¥" + order.getRETURN_DATA().getFMoney() : "");
                //退款原因
                tvTkyy.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getReason()) ? order.getRETURN_DATA().getReason() : "");
                //退款说明
                tvTksm.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getCusRemark()) ? order.getRETURN_DATA().getCusRemark() : "");
                // The remark is written into tvTksm, but the row is then hidden in every case.
                tvTksm.setVisibility(View.GONE);
                //订单号
                tvDdh.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getOrderAliasCode()) ? order.getRETURN_DATA().getOrderAliasCode() : "");
                //申请时间
                tvSqsj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getFormatCreateTime()) ? order.getRETURN_DATA().getProcessTime().getFormatCreateTime() : "");
                //审核通过时间
                tvShtgsj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getApprovedTime()) ? order.getRETURN_DATA().getProcessTime().getApprovedTime() : "");
                //退款时间
                tvTksj.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getProcessTime().getRefundTime()) ? order.getRETURN_DATA().getProcessTime().getRefundTime() : "");
                //退还积分
                tvThjf.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getRefIntegral()) ? order.getRETURN_DATA().getRefIntegral() : "");
                //退还优惠券金额
                tvThyhq.setRightTitle(!StringUtils.isNullOrEmpty(order.getRETURN_DATA().getRefTicketMoney()) ? order.getRETURN_DATA().getRefTicketMoney() + "元" : "");
            }
        }
    }


    /**
     * The base class receives this layout id, and the cast in onCreate expects its binding to be
     * ActivityReturnDetailBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_detail;
    }


    /**
     * Handles four ids. tvWuLiu sends mOrderID, the order alias code from the reply, to
     * LogisticsDetailsActivity. txtkdh_tv sends aliasCode, the request id from the intent, to
     * AfterOrderWLActivity. Both go under the "param0" key, and each does nothing while its id is
     * null or empty.
     */
    @OnClick({R.id.help_call, R.id.help_kefu, R.id.tvWuLiu, R.id.txtkdh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWuLiu:
                if (!StringUtils.isNullOrEmpty(mOrderID)) {
                    //有订单号，去订单物流详情
                    Intent intent = new Intent(this, LogisticsDetailsActivity.class);
                    startActivity(intent.putExtra("param0", mOrderID));
                }
                break;
            case R.id.help_call:
                call("400-000-0000");
                // The stat event is recorded after the dialer intent is started, under the same
                // pageName as the page view.
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_dial", "拨打客服电话");
                break;
            case R.id.help_kefu:
                UnicornModel.openChat(mContext);
                // The stat event is sent whatever openChat does.
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_cs", "在线客服");
                break;
            case R.id.txtkdh_tv:
                if (!StringUtils.isNullOrEmpty(aliasCode)) {
                    Intent intent = new Intent(this, AfterOrderWLActivity.class);
                    startActivity(intent.putExtra("param0", aliasCode));
                }
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-view interval that onResume opened, so each resume/pause pair records
        // one interval.
        OleStatService.onPageEnd(mContext, pageName);
    }


    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext, pageName);
    }
}
