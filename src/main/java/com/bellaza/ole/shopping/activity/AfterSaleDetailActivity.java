/*
 * Shows one after-sales request. onCreate reads the request id from the "param0" intent extra and,
 * when it is non-empty, initData asks ServiceManger for the detail. A response with the success
 * code is handed to updateView, which fills the bound views, picks the status icon and the visible
 * return and logistics rows from the type state, and rebuilds the product rows. The response is
 * kept in data and result, and the order alias code in mOrderID, so onViewClicked can later copy
 * numbers, open the progress or logistics screens, or reach customer service. onResume and onPause
 * bracket page statistics under pageName.
 */
package com.bellaza.ole.shopping.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.activity.AfterSaleProgresActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.model.AfterSaleDetailResult;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class AfterSaleDetailActivity extends BaseActivity {

    /**
     * Passed to each OleStatService call here: it pairs the page start in onResume with the page
     * end in onPause and tags the dial-click event.
     */
    private final String pageName = "pageview_after_sales_order_detail";
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvWuLiu)
    TextView tvWuLiu;
    @BindView(R.id.tvTkyy)
    TextView tvTkyy;
    @BindView(R.id.tvTksm)
    TextView tvTksm;
    @BindView(R.id.tvDdh)
    TextView tvDdh;
    @BindView(R.id.tvTkdh)
    TextView tvTkdh;
    @BindView(R.id.tvSqsj)
    TextView tvSqsj;
    @BindView(R.id.tvShtgsj)
    TextView tvShtgsj;
    @BindView(R.id.tvTksj)
    TextView tvTksj;
    @BindView(R.id.tvThdh)
    TextView tvThdh;
    @BindView(R.id.tvThjf)
    TextView tvThjf;
    @BindView(R.id.tvThyhq)
    TextView tvThyhq;
    @BindView(R.id.txtkdhLayout)
    RelativeLayout txtkdhLayout;
    @BindView(R.id.kf_layout)
    RelativeLayout kfLayout;
    @BindView(R.id.status_icon)
    ImageView status_icon;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.status_time)
    TextView status_time;
    @BindView(R.id.tx_return_cash)
    TextView tx_retrun_cash;
    @BindView(R.id.tx_return_order)
    TextView tx_return_order;
    @BindView(R.id.ll_retrun_info)
    LinearLayout ll_retrun_info;
    @BindView(R.id.txtkdh_tv)
    TextView txtkdh_tv;
    @BindView(R.id.bt_copy)
    TextView bt_copy;

    @BindView(R.id.rl_order_num)
    RelativeLayout rl_order_num;
    @BindView(R.id.rl_return_order)
    RelativeLayout rl_return_order;

    @BindView(R.id.ll_state_area)
    LinearLayout ll_state_area;

    @BindView(R.id.bt_copy_refund_order_num)
    TextView bt_copy_refund_order_num;

    @BindView(R.id.bt_copy_order_num)
    TextView bt_copy_order_num;
    /**
     * After-sales request id from the "param0" extra; initData sends it to the server, and a tap
     * on the logistics row forwards it to AfterOrderWLActivity while the process state is "2".
     */
    private String id;
    /**
     * Inner RETURN_DATA of the last response whose return code matched; it is passed whole as the
     * "afterSaleInfo" extra when the state area is tapped, and that tap is ignored while this is
     * null.
     */
    private AfterSaleDetailResult.RETURNDATABean result;
    /**
     * Order alias code, assigned only when the response carries a non-empty one; it is the key
     * sent to LogisticsDetailsActivity when the process state is not "2".
     */
    private String mOrderID;

    /**
     * Whole response last given to updateView; both copy-number buttons and the logistics click
     * read from it and skip their action while it or its RETURN_DATA is null.
     */
    private AfterSaleDetailResult data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData so that updateView, reached from the request callback, finds
        // the view fields set.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("售后详情");
        id = getIntent().getStringExtra("param0");
        // With no id no request is made and the layout keeps its default content.
        if (!StringUtils.isNullOrEmpty(id)) {
            initData();
        }
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.c_cfc7A8));
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void initData() {
        // onSubscribe passes the Disposable to addDisposable, onStart shows the loading dialog,
        // and onEnd or onFailed dismiss it; onFailed also shows the error text as a toast.
        ServiceManger.getInstance().getAfterSaleOrderDetail(id,
                new BaseRequestCallback<AfterSaleDetailResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog(getResources().getString(R.string.zx_transfer_dialog_loading), null);
                    }

                    @Override
                    public void onSuccess(AfterSaleDetailResult data) {
                        if (data != null) {
                            // Only this return code counts as success; any other code shows the
                            // server's RETURN_DESC as a toast and leaves the views and result
                            // unchanged, and a null body is reported as a parse failure.
                            if ("S0A00000".equalsIgnoreCase(data.getRETURN_CODE())) {
                                // Stored before updateView so the state-area tap can open the
                                // progress screen as soon as the data is shown.
                                result = data.getRETURN_DATA();
                                updateView(data);
                            } else {
                                Toast.makeText(mContext, data.getRETURN_DESC(), Toast.LENGTH_SHORT).show();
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
                    public void onFailed(String errMsg) {
                        dismissProgressDialog();
                        ToastUtil.showToast(errMsg);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void updateView(AfterSaleDetailResult data) {
        // The dialog is dismissed before rendering, on top of the dismissal in onEnd.
        dismissProgressDialog();
        if (data == null) {
            return;
        }
        this.data = data;
        // Text is filled only when both RETURN_DATA and its type are non-null; otherwise at most
        // mOrderID is set and the views stay as laid out.
        if (data.getRETURN_DATA() != null) {
            if (!StringUtils.isNullOrEmpty(data.getRETURN_DATA().getOrderAliasCode())) {
                mOrderID = data.getRETURN_DATA().getOrderAliasCode();
            }
            AfterSaleDetailResult.RETURNDATABean.TypeBean typeBean = data.getRETURN_DATA().getType();
            if (typeBean != null) {
                tvDdh.setText(data.getRETURN_DATA().getOrderAliasCode());
                // The returned value is joined after the yuan sign without formatting, so a refund
                // price of 88.5 shows as ¥88.5.
                tx_retrun_cash.setText("¥" + data.getRETURN_DATA().getfTotalRefundPrice());
                // These nested getters are read without null checks, so the response has to carry
                // the integral, coupon and reason objects.
                tvThjf.setText(data.getRETURN_DATA().getTotalRefundIntegralInfo().getfMoney());
                tvThyhq.setText(data.getRETURN_DATA().getTotalRefundCuponInfo().getfMoney());
                tvTkyy.setText( data.getRETURN_DATA().getCustomServiceReason().getName());
                tvTksm.setText(data.getRETURN_DATA().getCusRemark());
                tx_return_order.setText("售后单号:" + data.getRETURN_DATA().getOrderAliasCode());
                tvThdh.setText(data.getRETURN_DATA().getReturnOrderAliasCode());
                // An empty or null refund number shows the fixed placeholder text instead.
                tvTkdh.setText(TextUtils.isEmpty(data.getRETURN_DATA().getRefundOrderAliasCode())?"未生成":data.getRETURN_DATA().getRefundOrderAliasCode());
                tvSqsj.setText(data.getRETURN_DATA().getFormatCreateTime());
                tvShtgsj.setText(data.getRETURN_DATA().getRefundJustFormateTime());
                tvTksj.setText(data.getRETURN_DATA().getRefundSuccessFormatTime());
                AfterSaleDetailResult.RETURNDATABean.TypeBean type = data.getRETURN_DATA().getType();
                AfterSaleDetailResult.RETURNDATABean.ProcessStateBean processState = data.getRETURN_DATA().getProcessState();
                // When the type description equals "关闭售后" it is shown alone; otherwise the type
                // and process descriptions are joined, so type "A" with process "B" gives "A-B".
                tvState.setText("关闭售后".equals(type.getDesc())?type.getDesc():(type.getDesc() + "-" + processState.getDesc()));
                String returnState = data.getRETURN_DATA().getProcessState().getState();
                // Hidden for every type state, because no branch below makes it visible.
                ll_retrun_info.setVisibility(View.GONE);
                // Type state "1" hides the return-order and logistics rows, "2" shows the
                // return-order row and sets the logistics row from the process state, "3" hides
                // both rows, "4" only sets the icon, and any other value changes no visibility.
                switch (data.getRETURN_DATA().getType().getState()) {
                    case "1":
                        status_icon.setBackgroundResource(R.mipmap.qhtk);
                        rl_return_order.setVisibility(View.GONE);
                        txtkdhLayout.setVisibility(View.GONE);
                        ll_retrun_info.setVisibility(View.GONE);
                        break;
                    case "2":
                        status_icon.setBackgroundResource(R.mipmap.thtk);
                        rl_return_order.setVisibility(View.VISIBLE);
                        // In process state "2" the row shows a fill-in prompt instead of a number
                        // and the copy button is hidden; tapping the row then opens
                        // AfterOrderWLActivity.
                        if ("2".equals(returnState)) {
                            txtkdhLayout.setVisibility(View.VISIBLE);
                            bt_copy.setVisibility(View.GONE);
                            txtkdh_tv.setText("请填入物流单号");
                        }else{
                            // In other process states the row and its copy button appear only when
                            // a delivery number exists; a missing or empty number clears the text
                            // and hides both.
                            if(data.getRETURN_DATA().getReturnDeliveryInfo()!=null&&!android.text.TextUtils.isEmpty(data.getRETURN_DATA().getReturnDeliveryInfo().getDeliveryNo())) {
                                txtkdhLayout.setVisibility(View.VISIBLE);
                                bt_copy.setVisibility(View.VISIBLE);
                                txtkdh_tv.setText(data.getRETURN_DATA().getReturnDeliveryInfo().getDeliveryNo());
                            }else{
                                txtkdh_tv.setText("");
                                bt_copy.setVisibility(View.GONE);
                                txtkdhLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "3":
                        status_icon.setBackgroundResource(R.mipmap.jtk);
                        rl_return_order.setVisibility(View.GONE);
                        txtkdhLayout.setVisibility(View.GONE);
                        break;
                    case "4":
                        status_icon.setBackgroundResource(R.mipmap.gbsh);
                        break;
                }
                status_time.setText(data.getRETURN_DATA().getProcessState().getFormatCreateTime());
                //订单商品
                ll_product_list.removeAllViews();
                for (AfterSaleDetailResult.RETURNDATABean.ItemsBean temp : data.getRETURN_DATA().getItems()) {
                    // With a null parent the inflater drops the root layout_ attributes of
                    // order_list, and addView then applies the LinearLayout's default params.
                    View v = LayoutInflater.from(this).inflate(R.layout.order_list, null);
                    ImageView image = (ImageView) v.findViewById(R.id.image);
                    TextView name = (TextView) v.findViewById(R.id.name);
                    TextView price = (TextView) v.findViewById(R.id.price);
                    TextView order_number = (TextView) v.findViewById(R.id.order_number);
                    // The quantity follows an x, so an exchanged amount of 2 shows as x2.
                    order_number.setText("x" + temp.getExchangedAmount());
                    // Name, image and price are each set only when non-empty, otherwise the row
                    // keeps its layout defaults.
                    if (!StringUtils.isNullOrEmpty(temp.getName())) {
                        name.setText(temp.getName());
                    }
                    if (!StringUtils.isNullOrEmpty(temp.getImgUrl())) {
                        LoadImageUtil.getInstance().loadImage(image, temp.getImgUrl());
                    }
                    if (!StringUtils.isNullOrEmpty(temp.getPriceInfo().getFUnitPrice())) {
                        price.setText("¥" + temp.getPriceInfo().getFUnitPrice());
                    }
                    ll_product_list.addView(v);
                }

            }
        }
    }

    @OnClick({R.id.tvWuLiu, R.id.kf_layout, R.id.tx_online, R.id.tx_phone, R.id.txtkdh_tv, R.id.ll_state_area, R.id.bt_copy,R.id.bt_copy_order_num,R.id.bt_copy_refund_order_num})
    public void onViewClicked(View view) {
        // Each case is one or more of the views wired in AfterSaleDetailActivity_ViewBinding, told
        // apart by getId.
        switch (view.getId()) {
            case R.id.bt_copy:
                // Copies only a real delivery number: empty text and the fill-in prompt set in
                // updateView are both skipped.
                if(!android.text.TextUtils.isEmpty(txtkdh_tv.getText().toString())&&!"请填入物流单号".equals(txtkdh_tv.getText().toString())){
                    copy(txtkdh_tv.getText().toString());
                }
                break;
            case R.id.bt_copy_order_num:
                if (data!=null&&data.getRETURN_DATA()!=null
                        &&!android.text.TextUtils.isEmpty(data.getRETURN_DATA().getOrderAliasCode())){
                    copy(data.getRETURN_DATA().getOrderAliasCode());
                }
                break;
            case R.id.bt_copy_refund_order_num:
                // This button copies the return order alias code, the same value shown in tvThdh.
                if(data!=null&&data.getRETURN_DATA()!=null
                        &&!android.text.TextUtils.isEmpty(data.getRETURN_DATA().getReturnOrderAliasCode())) {
                    copy(data.getRETURN_DATA().getReturnOrderAliasCode());
                }
                break;
            case R.id.kf_layout:
            // The service layout and the online text share one path: a contact event is logged and
            // the message screen opens.
            case R.id.tx_online:
                UmengEventUtils.contact(getString(R.string.event_product_detail));
                //在线客服
                startActivity(new Intent().setClass(this.mContext, MessageActivity.class));
                break;
            case R.id.ll_state_area:
                // Ignored until a successful load has set result.
                if (result != null) {
                    Intent mIntent = new Intent(AfterSaleDetailActivity.this, AfterSaleProgresActivity.class);
                    mIntent.putExtra("afterSaleInfo", result);
                    startActivity(mIntent);
                }
                break;
            case R.id.tx_phone:
                // Dials the fixed service number, then records the dial click under pageName.
                call("400-000-0000");
                OleStatService.onEvent(mContext, pageName, "after_sales_detail_click_dial","拨打客服电话");
                break;
            case R.id.txtkdh_tv:
                // Process state "2" sends the request id to AfterOrderWLActivity; any other state,
                // or no data yet, sends mOrderID to LogisticsDetailsActivity, and nothing opens
                // while mOrderID is empty.
                if (data != null && data.getRETURN_DATA() != null
                        && "2".equals(data.getRETURN_DATA().getProcessState().getState())) {
                    if (!StringUtils.isNullOrEmpty(id)) {
                        startActivity(new Intent(this, AfterOrderWLActivity.class).putExtra("param0", id));
                    }
                } else {
                    if (!StringUtils.isNullOrEmpty(mOrderID)) {
                        startActivity(new Intent(this, LogisticsDetailsActivity.class).putExtra("param0", mOrderID));
                    }
                }
                break;
        }
    }

    private void copy(String content){
        // The toast is shown after every copy call, whatever text was copied.
        CopyToClipboard(this, content);
        Toast.makeText(this, "单号已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }
    /**
     * 复制内容到剪切板
     */
    public static void CopyToClipboard(Context mContext, String text) {
        // setText replaces the current clipboard content with the given plain text.
        ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-view period opened in onResume, under the same page name.
        OleStatService.onPageEnd(mContext,this.pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a page-view period on every return to the foreground, paired with the end call in
        // onPause.
        OleStatService.onPageStart(mContext,this.pageName);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that AfterSaleDetailActivity_ViewBinding looks up,
        // because each one is required and a missing id fails binding.
        return R.layout.activity_after_sale_detail;
    }
}
