/*
 * Shows delivery tracking for one order. The order id comes in the "param0" extra and is sent as
 * "orderAliasCode" in a single request. The first entry of the response fills a header with image,
 * status, carrier, waybill and phone, and its route steps fill the list. If the data or the
 * waybill number is missing, a no-logistics text replaces the header. Page start and end are
 * reported in onResume and onPause under one page name.
 */
package com.bellaza.ole.merchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.databinding.ActivityLogisticsDetailsBinding;
import com.bellaza.ole.personalcenter.adapter.LogisticsDetailsListAdapter;
import com.bellaza.ole.personalcenter.model.SfRouteBean;
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 物流详情页
 */
public class MerchantLogisticsDetailsActivity extends BaseAppCompatActivity<ActivityLogisticsDetailsBinding> implements View.OnClickListener {
    /**
     * Holds the "param0" extra after onCreate; when it is null or empty, no request is made.
     */
    private String orderId="";
    private LogisticsDetailsListAdapter adapter;
    /**
     * Built in onCreate from the current user id and the order id, e.g. user 7 and order A1 give
     * "LogisticsDetails_7_A1".
     */
    private String cachekey;//缓存key
    /**
     * One page name shared by the page start/end reports and the click events.
     */
    private final String pageName="pageview_logistics_detail";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId=getIntent().getStringExtra("param0");
        cachekey="LogisticsDetails_"+ OleCacheUtils.fetchUserId()+"_"+orderId;
        // Views and the empty adapter are set up before the request, so updateView always finds
        // the adapter in place.
        initView();
        // Without an order id no request is made and the page keeps its layout defaults.
        if(!StringUtils.isNullOrEmpty(orderId)){
            getLogisticsInfo(orderId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.logistics_details_call:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user places
                // the call, so no call permission is needed.
                call("400-000-0000");
                OleStatService.onEvent(mContext,pageName,"logistics_detail_click_dial","拨打客服电话");
                break;
            case R.id.logistics_details_kefu:
                UnicornModel.openChat(mContext);
                OleStatService.onEvent(mContext,pageName,"logistics_detail_pageview_cs","在线客服");
                break;
        }
    }


    private void call(String str) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
        startActivity(intent);

    }

    private void initView() {
        findViewById(R.id.toolbarSubtitle).setVisibility(View.INVISIBLE);
        // Nested scrolling is turned off, so the list does not take part in an enclosing scrolling
        // parent's scrolling.
        mViewDataBinding.loginticsDetalRecy.setNestedScrollingEnabled(false);
        mViewDataBinding.loginticsDetalRecy.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; updateView sets the route steps later.
        adapter = new LogisticsDetailsListAdapter(new ArrayList<>());
        mViewDataBinding.loginticsDetalRecy.setAdapter(adapter);
        mViewDataBinding.logisticsDetailsCall.setOnClickListener(this);
        mViewDataBinding.logisticsDetailsKefu.setOnClickListener(this);
    }

    private void updateView(SfRouteBean infoBean) {
        // Any missing link shows the no-logistics text instead of the details block: no response,
        // no entries, no extra info on the first entry, or an empty waybill number.
        if(infoBean == null || infoBean.getRETURN_DATA() == null || infoBean.getRETURN_DATA().isEmpty() || infoBean.getRETURN_DATA().get(0).getExtraInfos() == null || StringUtils.isNullOrEmpty(infoBean.getRETURN_DATA().get(0).getExtraInfos().getMailno()) ){
            mViewDataBinding.noLogistticsTv.setVisibility(View.VISIBLE);
            mViewDataBinding.logisticsRel.setVisibility(View.GONE);
            return;
        }

        mViewDataBinding.noLogistticsTv.setVisibility(View.GONE);
        mViewDataBinding.logisticsRel.setVisibility(View.VISIBLE);
        if(infoBean.getRETURN_DATA().size()>0){

            // Only the first entry is shown; 20 is passed as the corner value for the rounded
            // product image.
            LoadImageUtil.getInstance().loadRoundImage(mViewDataBinding.logisticsPic, infoBean.getRETURN_DATA().get(0).getExtraInfos().getProductImg(), 20);
            mViewDataBinding.logisticsStatus.setText(infoBean.getRETURN_DATA().get(0).getExtraInfos().getName());
            mViewDataBinding.logisticsCompany.setText(infoBean.getRETURN_DATA().get(0).getExtraInfos().getDeliveryMerchantName());
            mViewDataBinding.logisticsWaybill.setText(infoBean.getRETURN_DATA().get(0).getExtraInfos().getMailno());
            mViewDataBinding.logisticsTel.setText(infoBean.getRETURN_DATA().get(0).getExtraInfos().getTelephone());
            // With a waybill but no route steps, the header is filled above and only the list
            // gives way to noMessage.
            if(infoBean.getRETURN_DATA().get(0).getRouteInfo()==null || infoBean.getRETURN_DATA().get(0).getRouteInfo().size()<=0){
                mViewDataBinding.noMessage.setVisibility(View.VISIBLE);
                mViewDataBinding.loginticsDetalRecy.setVisibility(View.GONE);
                return;
            }
            // Replaces the list contents with the first entry's route steps.
            adapter.setAllItem(infoBean.getRETURN_DATA().get(0).getRouteInfo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * 获取物流详情
     * @param orderNo
     */
    private void getLogisticsInfo(String orderNo) {
        HashMap<String,Object> paramMap=new HashMap<>();
        paramMap.put("orderAliasCode",orderNo);
        // onSubscribe hands the Disposable to addDisposable and onStart shows the loading dialog;
        // onEnd, onSuccess and onFailed each dismiss it.
        ServiceManger.getInstance().getLogisticsInfo(paramMap, new BaseRequestCallback<SfRouteBean>() {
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
            public void onSuccess(SfRouteBean data) {
                mDialog.dissmissDialog();
                // The view is refreshed only when the return code equals this fixed value. Any
                // other code or a null body leaves the page unchanged, with no message.
                if (data != null && data.getRETURN_CODE() != null && data.getRETURN_CODE().equals("S0A00000")) {
                    //刷新界面
                    updateView(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failure only closes the dialog; the page keeps its current state.
                mDialog.dissmissDialog();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        OleStatService.onPageEnd(mContext,pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(mContext,pageName);
    }
}
