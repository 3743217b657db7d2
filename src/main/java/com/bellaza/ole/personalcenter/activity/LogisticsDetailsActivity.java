/*
 * Shows the shipment tracking for one order. onCreate reads the order id from the "param0" extra,
 * sets up the route list and the two contact buttons, then requests logistics info for that id. A
 * successful response with the expected return code fills the header from the first RETURN_DATA
 * entry and passes that entry's routes to the adapter. When the waybill number or the data leading
 * to it is missing, a no-logistics message is shown instead. Page start and end are reported in
 * onResume and onPause, and clicks are logged under the same page name.
 */
package com.bellaza.ole.personalcenter.activity;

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

public class LogisticsDetailsActivity extends BaseAppCompatActivity<ActivityLogisticsDetailsBinding> implements View.OnClickListener {
	private String orderId = "";
	private String cachekey;
	private LogisticsDetailsListAdapter adapter;
	/**
	 * Shared by the page-view and click statistics calls.
	 */
	private final String pageName = "pageview_logistics_detail";
	@Override
	protected int getLayoutId() {
		return R.layout.activity_logistics_details;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This is null when the extra is missing, and the guard below then skips the request.
		orderId = getIntent().getStringExtra("param0");
		cachekey = "LogisticsDetails_" + OleCacheUtils.fetchUserId()+"_"+orderId;
		// initView must run before the request, so the adapter exists when updateView calls
		// setAllItem.
		initView();
		if(!StringUtils.isNullOrEmpty(orderId)){
			getLogisticsInfo(orderId);
		}


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.logistics_details_call:
				// ACTION_DIAL only opens the dialer with the number filled in, and the user still
				// places the call.
				call("400-000-0000");
				OleStatService.onEvent(mContext,pageName,"logistics_detail_click_dial","拨打客服电话");
				break;
			case R.id.logistics_details_kefu:
				UnicornModel.openChat(mContext);
				OleStatService.onEvent(mContext,pageName,"logistics_detail_pageview_cs","在线客服");
				break;
			default:
				break;
		}

	}

	private void call(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		startActivity(intent);
	}


	private void initView() {
		findViewById(R.id.toolbarSubtitle).setVisibility(View.INVISIBLE);

		// Turned off so the list does not scroll on its own inside an enclosing scrolling parent.
		mViewDataBinding.loginticsDetalRecy.setNestedScrollingEnabled(false);
		mViewDataBinding.loginticsDetalRecy.setLayoutManager(new LinearLayoutManager(this));
		// Starts empty and is filled later by setAllItem.
		adapter = new LogisticsDetailsListAdapter(new ArrayList<>());
		mViewDataBinding.loginticsDetalRecy.setAdapter(adapter);

		mViewDataBinding.logisticsDetailsCall.setOnClickListener(this);
		mViewDataBinding.logisticsDetailsKefu.setOnClickListener(this);
	}


	/**
	 * 刷新物流数据
	 */
	private void updateView(SfRouteBean sfRouteBean) {

		// Any missing link counts as no logistics: a null bean, an empty list, no extra info on
		// the first entry, or an empty waybill number. For example, one entry whose mailno is ""
		// shows noLogistticsTv and hides logisticsRel.
		if(sfRouteBean == null || sfRouteBean.getRETURN_DATA() == null
				|| sfRouteBean.getRETURN_DATA().isEmpty()
				|| sfRouteBean.getRETURN_DATA().get(0).getExtraInfos() == null
				|| StringUtils.isNullOrEmpty(sfRouteBean.getRETURN_DATA().get(0).getExtraInfos().getMailno())){
			mViewDataBinding.noLogistticsTv.setVisibility(View.VISIBLE);
			mViewDataBinding.logisticsRel.setVisibility(View.GONE);
			return;
		}
		mViewDataBinding.noLogistticsTv.setVisibility(View.GONE);
		mViewDataBinding.logisticsRel.setVisibility(View.VISIBLE);

		// Only the first RETURN_DATA entry is read, and any later entries are ignored.
		if (sfRouteBean.getRETURN_DATA().size() > 0) {
			LoadImageUtil.getInstance().loadRoundImage(mViewDataBinding.logisticsPic,sfRouteBean.getRETURN_DATA().get(0).getExtraInfos().getProductImg(),20);

			mViewDataBinding.logisticsStatus.setText(sfRouteBean.getRETURN_DATA().get(0).getExtraInfos().getName());
			mViewDataBinding.logisticsCompany.setText(sfRouteBean.getRETURN_DATA().get(0).getExtraInfos().getDeliveryMerchantName());
			mViewDataBinding.logisticsWaybill.setText(sfRouteBean.getRETURN_DATA().get(0).getExtraInfos().getMailno());
			mViewDataBinding.logisticsTel.setText(sfRouteBean.getRETURN_DATA().get(0).getExtraInfos().getTelephone());
			// If header data exists but there are no routes, the header is filled above and only
			// the list gives way to noMessage.
			if (sfRouteBean.getRETURN_DATA().get(0).getRouteInfo() != null && sfRouteBean.getRETURN_DATA().get(0).getRouteInfo().size() > 0) {
				adapter.setAllItem(sfRouteBean.getRETURN_DATA().get(0).getRouteInfo());
			}  else {
				mViewDataBinding.noMessage.setVisibility(View.VISIBLE);
				mViewDataBinding.loginticsDetalRecy.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sends the order number under the key "orderAliasCode" and routes the result to updateView.
	 */
	private void getLogisticsInfo(String orderNo){
		HashMap<String, Object> map = new HashMap<>();
		map.put("orderAliasCode", orderNo);
		ServiceManger.getInstance().getLogisticsInfo(map, new BaseRequestCallback<SfRouteBean>() {
			@Override
			public void onSubscribe(Disposable d) {
				// Handed to addDisposable so that the base activity tracks the subscription.
				addDisposable(d);
			}

			@Override
			public void onStart() {
				// The dialog is dismissed in each of onSuccess, onEnd and onFailed.
				mDialog.showProgressDialog("加载中...", null);
			}

			@Override
			public void onSuccess(SfRouteBean response) {
				mDialog.dissmissDialog();
				if (response != null) {
					// Only the expected return code leads to updateView. A null response or any
					// other code leaves the views in their layout state.
					if (response.getRETURN_CODE() != null && response.getRETURN_CODE().equals("S0A00000")) {
						updateView(response);
					}
				}
			}

			@Override
			public void onEnd() {
				mDialog.dissmissDialog();
			}

			@Override
			public void onFailed(String msg) {
				// A failure only closes the dialog and shows no message.
				mDialog.dissmissDialog();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume, so each visible period is recorded under pageName.
		OleStatService.onPageEnd(mContext, pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		OleStatService.onPageStart(mContext, pageName);
	}
}
