/*
 * Lets the user pick coupons for an order being checked out and returns the choice to the caller.
 * The launching intent supplies the coupon list, the checkout request and a flag that chooses
 * freight or goods coupons. Each change of selection in the adapter rewrites the matching coupon
 * field of the request, posts it to the checkout service, and replaces the adapter's list with the
 * server's list while keeping earlier selections. The confirm button sends the selection and the
 * latest checkout token back with result code SELECT_COUPON_RESULT.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.personalcenter.adapter.NewSelectCouponAdapter;
import com.bellaza.ole.personalcenter.model.SelectCouponInfo;
import com.bellaza.ole.supermarket.model.NewAddOrderInfoRequest;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewSelectCouponActivity extends BaseActivity {
    /**
     * Result code passed to setResult on every confirm instead of the standard RESULT_OK, so the
     * caller must match on this value.
     */
    public static final int SELECT_COUPON_RESULT = 30033;
    @BindView(R.id.recycler_coupon)
    RecyclerView recycler_coupon;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;

    /**
     * Holds the shown coupons and the current selection; both the confirm button and
     * getCheckOutInfo read the selection from here.
     */
    private NewSelectCouponAdapter adapter;
    private List<SelectCouponInfo> couponInfoList;
    /**
     * Checkout request from the caller; it is mutated in place on each selection change before
     * being serialised.
     */
    private NewAddOrderInfoRequest request;
    /**
     * True selects freight mode: it picks the title, which request field is filled and which
     * response list is shown.
     */
    private boolean isDeliver;//优惠券  运费券
    private NewOrderResponse.NewOrderData datas;
    /**
     * Checkout token from the last successful checkout response; it stays null until one arrives
     * and is returned only when coupons are selected.
     */
    private String token;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_coupon_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();

        // Both extras are cast unchecked, so the caller must put a List of SelectCouponInfo under
        // "coupons" and a NewAddOrderInfoRequest under "request".
        couponInfoList = (List<SelectCouponInfo>) getIntent().getSerializableExtra("coupons");
        request = (NewAddOrderInfoRequest) getIntent().getSerializableExtra("request");

        isDeliver = getIntent().getBooleanExtra("isDeliver",false);
        if(isDeliver){
            title_name_tv.setText("运费券");
        }else{
            title_name_tv.setText("优惠券");
        }
        adapter = new NewSelectCouponAdapter(this,couponInfoList);
        // Every selection change triggers a fresh checkout, so the coupon list is refreshed from
        // the server after each tap.
        adapter.setCouponSelectListen(new NewSelectCouponAdapter.CouponSelectListen() {
            @Override
            public void onCouponSelect() {
                getCheckOutInfo();
            }
        });
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        recycler_coupon.setAdapter(adapter);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null) {
                    ArrayList<SelectCouponInfo> arrayList = adapter.getSelectCoupons();
                    if(arrayList != null && arrayList.size() > 0){
                        // The original intent is reused as the result, so the caller also gets
                        // back its own extras such as "coupons" and "request".
                        Intent result = getIntent();
                        result.putExtra("result",arrayList);
                        result.putExtra("token",token);
                        setResult(SELECT_COUPON_RESULT,result);
                        finish();
                    }else{
                        setResult(SELECT_COUPON_RESULT,getIntent());
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 结算信息查询
     */
    private void getCheckOutInfo() {
        // Coupon numbers are sent in selection order: selecting A1 and B2 gives ["A1","B2"], and
        // an empty selection sends an empty list for that coupon type.
        ArrayList<SelectCouponInfo> arrayList = adapter.getSelectCoupons();
        List<String> couponStrList = new ArrayList<>();
        for (SelectCouponInfo item : arrayList) {
            couponStrList.add(item.getCoupon_no());
        }

         // Only the field for the current mode is overwritten; the other coupon type in the
         // request keeps whatever the caller set.
         if (isDeliver) {//运费券
            request.setFreight_coupons(couponStrList);
        } else {//优惠券
            request.setGoods_coupons(couponStrList);
        }

        ServiceManger.getInstance().orderCheckOut(new Gson().toJson(request), new BaseRequestCallback<NewOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog(getString(R.string.loading), null);
            }

            @Override
            public void onSuccess(NewOrderResponse response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        if (200 == response.getState_code()) { //成功
                            // A response without data or cart info is ignored silently, so the
                            // list, token and selection stay as they were.
                            if (response.getData() != null && response.getData().getCart_info() != null) {
                                datas = response.getData();
                                token = datas.getToken();
                                if (isDeliver) {
                                    couponInfoList = datas.getFreight_coupon();
                                } else {
                                    couponInfoList = datas.getGoods_coupon();
                                }
                                //原来已选的优惠券不改变状态
                                ArrayList<SelectCouponInfo> arrayList = adapter.getSelectCoupons();
                                if(arrayList != null && arrayList.size() > 0) {
                                    for (SelectCouponInfo couponInfo : arrayList) {
                                        for (SelectCouponInfo couponInfos : couponInfoList) {
                                            if(couponInfo.getCoupon_no().equals(couponInfos.getCoupon_no())){
                                                couponInfos.setUsed(couponInfo.isUsed());
                                            }
                                        }
                                    }
                                }
                                adapter.setCouponInfoList(couponInfoList);
                            }
                        } else {
                            ToastUtil.showToast(response.getMessage());
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("服务器异常");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A network failure only hides the dialog: the request keeps the new coupon
                // numbers while the list still shows the previous server state.
                dismissProgressDialog();
            }
        });
    }


}
