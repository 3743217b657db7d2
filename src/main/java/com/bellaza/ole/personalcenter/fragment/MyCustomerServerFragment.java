/*
 * Shows a pull-to-refresh list of after-sales orders of type SELF_MANAGEMENT, fetched ten per page
 * from ServiceManger.orderAfterSales into dataList, which RefundListAdapter renders. Every reload
 * resets pageNo to 1 and calls initData(true), which replaces the list; reloads come from becoming
 * visible, from a pull-down, or from the event-bus messages refresh_refund_list and
 * ole_apply_after_sales_success. A load-more advances pageNo and calls initData(false), which
 * appends. The request callback shows and hides a progress dialog, switches between the list and
 * the empty view, and ends the refresh and load-more animations. Adapter clicks open the detail or
 * logistics-entry screens, and onResume and onPause bracket page statistics under pageName.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.adapter.RefundListAdapter;
import com.bellaza.ole.personalcenter.model.OleAfterSalesBean;
import com.bellaza.ole.personalcenter.model.OleAfterSalesResponse;
import com.bellaza.ole.shopping.activity.NewAfterSaleDetailActivity;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的售后订单
 */
public class MyCustomerServerFragment extends OleBaseFragment
		implements RefundListAdapter.OnRefundClickListener {
	/**
	 * Sent as per_page with every request.
	 */
	private static final int pageSize=10;
	/**
	 * Key for the page-start and page-end statistics and for the detail-click event.
	 */
	private final String pageName="pageview_after_sales_order";
	@BindView(R.id.refund_refreshLayout)
	PullToRefreshLayout refund_refreshLayout;
	@BindView(R.id.refund_listView)
	RecyclerView refund_listView;
	private Unbinder unbinder;
	private Context context;
	/**
	 * Read from the arguments in onAttach; it is an empty string, not null, when no arguments were
	 * given.
	 */
	private String orderTypeTip;
	private RefundListAdapter adapter;
	private ViewGroup common_empty;
	private TextView tx_empty_title;
	/**
	 * Passed to the adapter in initUI; initData clears and appends to this same instance before
	 * notifying the adapter.
	 */
	private List<OleAfterSalesBean> dataList = new ArrayList<>();
	/**
	 * Reused across requests; initData overwrites all three keys each time, so no old paging value
	 * is left in it.
	 */
	private Map<String, String> params = new HashMap<>();
	/**
	 * Mirrors the user-visible hint; onVisible loads only while it is true.
	 */
	private boolean isVisible = false;
	/**
	 * Page number starting at 1; reset to 1 on every reload, incremented by loadMore and
	 * decremented when that load fails.
	 */
	private int pageNo=1;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context=context;
		Bundle args=getArguments();
		if(args!=null)
			orderTypeTip=args.getString("orderTypeTip");
		else
			orderTypeTip="";
	}

	/**
	 * The bundle set here is read back in onAttach.
	 */
	public static MyCustomerServerFragment getInstance(Bundle bundle){
		MyCustomerServerFragment fragment = new MyCustomerServerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// If the hint turns true before onCreateView, onVisible returns early because view is
		// still null; onCreateView then calls onVisible itself.
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
		}
	}

	private void onVisible() {
		// Two callers reach this method. The null check skips the call from setUserVisibleHint
		// when the layout does not exist yet, and the flag skips the call from onCreateView for a
		// page that is not yet shown.
		if (!isVisible || view == null) {
			return;
		}
		pageNo=1;
		initData(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_custom_server_layout, container, false);
		// The empty-state views are looked up by hand; isEmpty later shows either common_empty or
		// the list.
		common_empty= view.findViewById(R.id.common_empty);
		tx_empty_title=view.findViewById(R.id.tx_empty_title);
		tx_empty_title.setText("暂无售后订单");
		// Binding must come before initUI, which uses refund_listView and refund_refreshLayout.
		unbinder = ButterKnife.bind(this, view);
		initUI();
		// Loads at once only if the page is already visible.
		onVisible();
		return view;
	}

	private void initUI() {
		adapter = new RefundListAdapter(mContext,dataList);
		adapter.setOnRefundClickListener(this);
		refund_listView.setLayoutManager(new LinearLayoutManager(context));
		refund_listView.setAdapter(adapter);
		// Adds 10dp at the left, right and top of each item, converted to pixels for the current
		// display.
		refund_listView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
					RecyclerView.State state) {
				outRect.left = DisplayUtil.dip2px(getActivity(), 10);
				outRect.right = DisplayUtil.dip2px(getActivity(), 10);
				outRect.top = DisplayUtil.dip2px(getActivity(), 10);
			}
		});
		refund_refreshLayout.setCanLoadMore(true);
		refund_refreshLayout.setRefreshListener(new BaseRefreshListener() {
			@Override
			public void refresh() {
				// A pull-down always restarts from page 1 and replaces the list.
				pageNo=1;
				initData(true);
			}

			@Override
			public void loadMore() {
				// pageNo advances before the request; a failed request steps it back. Successive
				// load-mores ask for pages 2, 3, 4 and so on.
				pageNo++;
				initData(false);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing unbinder after use means a second onDestroyView skips unbind, which would
		// otherwise throw in the binding class.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same pageName.
		OleStatService.onPageEnd(mContext,pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		OleStatService.onPageStart(mContext,pageName);
	}

	@Override
	public void onDestroy() {
		ServiceManger.getInstance().onDestory();
		super.onDestroy();
	}

	@Override
	public void onDetailClick(OleAfterSalesBean orderModel) {//详情
		OleStatService.onEvent(mContext,pageName, "after_sales_click_order_detail", "查看详情");
		Intent intent=new Intent(getActivity(),NewAfterSaleDetailActivity.class);
		// The detail screen receives the after-sales id as param0 and the shop code as param1.
		intent.putExtra("param0",orderModel.getId());
		intent.putExtra("param1",orderModel.getShop_code());
		startActivity(intent);
	}

	@Override
	public void onRepeatClick(OleAfterSalesBean orderModel) { //再次申请

	}

	@Override
	public void onInputWL(OleAfterSalesBean orderModel) { //填写物流
		// The logistics screen gets the id as param0 and the same SELF_MANAGEMENT order type that
		// the list request uses.
		startActivity(new Intent(getActivity(),AfterOrderWLActivity.class).putExtra("param0",orderModel.getId()).putExtra("order_type","SELF_MANAGEMENT"));
	}

	@Override
	public void eventBus(String msg) {
		super.eventBus(msg);
		// Both messages trigger the same full reload from page 1.
		if ("refresh_refund_list".equals(msg)) {
			pageNo=1;
			initData(true);
		}else if("ole_apply_after_sales_success".equals(msg)) {
			pageNo=1;
			initData(true);
		}
	}

	private void initData(boolean isRefresh) {
		// For example, after two load-mores pageNo is 3, so this request sends page=3 with
		// per_page=10.
		params.put("page",""+pageNo);
		params.put("per_page",""+pageSize);
		params.put("order_type","SELF_MANAGEMENT");
		ServiceManger.getInstance().orderAfterSales(params, new BaseRequestCallback<OleAfterSalesResponse>(){
			@Override
			public void onSubscribe(Disposable mDisposable) {
				addDisposable(mDisposable);
			}

			@Override
			public void onStart() {
				super.onStart();
				showProgressDialog(R.string.waiting);
			}

			@Override
			public void onEnd() {
				super.onEnd();
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(OleAfterSalesResponse oleOrderListResponse) {
				// Counts as data only with state code 200 and a non-empty items list; any other
				// response takes the no-data branch.
				if(oleOrderListResponse.getState_code()==200 &&
						oleOrderListResponse.getData()!=null && oleOrderListResponse.getData().getItems()!=null && oleOrderListResponse.getData().getItems().size()>0){
					// A refresh replaces the list; a load-more appends to it.
					if(isRefresh) {
						dataList.clear();
						dataList.addAll(oleOrderListResponse.getData().getItems());
						adapter.notifyDataSetChanged();
						isEmpty(false);
					}else {
						dataList.addAll(oleOrderListResponse.getData().getItems());
						adapter.notifyDataSetChanged();
						isEmpty(false);
					}

				}else{ //无数据
					// Only an empty refresh shows the empty view; an empty load-more keeps the
					// rows already shown.
					if(isRefresh) {
						isEmpty(true);
					}else
						isEmpty(false);
				}
				// Both finish calls run after any success, so whichever animation was running is
				// stopped.
				refund_refreshLayout.finishRefresh();
				refund_refreshLayout.finishLoadMore();
			}

			@Override
			public void onFailed(String msg) {
				super.onFailed(msg);
				// A failed load more did not fetch its page, so the next one asks for it again.
				if (!isRefresh) {
					pageNo--;
				}
				refund_refreshLayout.finishRefresh();
				refund_refreshLayout.finishLoadMore();
			}
		});
	}

	/**
	 * Shows exactly one of the empty view and the list.
	 */
	private void isEmpty(boolean isEmpty){
		common_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		refund_listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
	}

	protected void showProgressDialog(int resId) {
		// Skips showing while isShow() reports true, so overlapping requests do not open the
		// dialog again.
		if (mDialog != null && !mDialog.isShow()) {
			mDialog.showProgressDialog(resId);
		}
	}

	public void dismissProgressDialog() {
		// Does nothing when mDialog is null.
		if (mDialog != null) {
			mDialog.dissmissDialog();
		}
	}

}
