/*
 * Shows the member's usable coupons in a pull-to-refresh list, redeems a code typed into the
 * search box, and fills in a coupon's details and dynamic code when its row is expanded.
 * getNewData is the single reload path. Pull-to-refresh, the first showThisPage with an empty
 * adapter, a "getCoupon" event bus message, a confirmed gift cancel and a successful redemption
 * all call it, and its result either replaces the adapter items or switches to the empty view.
 * Views are bound in onCreateView and cleared in onDestroyView, so updateView and the list
 * request's onEnd check them for null.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.activity.ExchangeCouponResultActivity;
import com.bellaza.ole.personalcenter.adapter.CanUseCouponListAdapter;
import com.bellaza.ole.personalcenter.model.ConpusData;
import com.bellaza.ole.personalcenter.model.ConpusDataBean;
import com.bellaza.ole.personalcenter.model.ConpusDetailResponse;
import com.bellaza.ole.personalcenter.model.CouponResponseData;
import com.bellaza.ole.personalcenter.model.DynamicCodeResponse;
import com.bellaza.ole.personalcenter.model.GetCardByCodeReponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the exchange button and as the adapter's OnCouponCallback, which
 * reports rows being expanded or collapsed.
 */
public class CouponCanUserFragment extends OleBaseFragment implements View.OnClickListener,CanUseCouponListAdapter.OnCouponCallback {
    private Unbinder unbinder;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_empty)
    NestedScrollView rl_empty;
    @BindView(R.id.ll_search)
    RelativeLayout ll_search;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.bt_exchange)
    TextView bt_exchange;
    private CustomDiaglog diaglog;
    private UserCenterData.UserCenter userInfo;
    private CanUseCouponListAdapter mAdapter;
    private List<ConpusDataBean> dataList = new ArrayList<>();

    public static CouponCanUserFragment getInstance() {
        CouponCanUserFragment fragment = new CouponCanUserFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        ll_search.setVisibility(View.VISIBLE);
        mAdapter = new CanUseCouponListAdapter(mContext,0);
        // Registering this fragment as the coupon callback is what routes a row expansion to
        // onDetailUnfold.
        mAdapter.setOnCouponCallback(this);
        // Load-more stays off because getNewData fetches the whole usable list in one request,
        // which is why loadMore below is empty.
        pull_layout.setCanLoadMore(false);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getNewData();
            }

            @Override
            public void loadMore() {

            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        // Tapping a row's cancel control only asks for confirmation. Only the confirm button sends
        // couponCancelGift with that voucher's card number, and a matching return code reloads the
        // list before the toast.
        mAdapter.setCancleClick(new OnItemClickListener<CouponResponseData.VoucherList>() {
            @Override
            public void OnItemClick(final CouponResponseData.VoucherList object, int position) {
                // The dialog is kept in a field so the cancel handler inside its own listener can
                // close it.
                diaglog = new CustomDiaglog(mContext, "确定取消送券", "取消", "确定");
                diaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void onCanleClick() {
                        diaglog.cancel();
                    }

                    @Override
                    public void OnConfimClick() {
                        Map<String, String> map = new HashMap<>();
                        map.put("cardNos", object.getCardNumber());
                        ServiceManger.getInstance().couponCancelGift(map, new BaseRequestCallback<BaseResponseData>() {
                            @Override
                            public void onSuccess(BaseResponseData data) {
                                if ("S0A00000".equals(data.getRETURN_CODE())) {
                                    getNewData();
                                    ToastUtil.showToast("取消成功");
                                } else {
                                    ToastUtil.showToast("取消失败");
                                }
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // The progress dialog opened when the request starts is closed
                                // again in onEnd.
                                showProgressDialog(R.string.cancle_gifting);
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                addDisposable(disposable);
                            }

                        });
                    }
                });
                diaglog.show();
            }
        });
    }

    /**
     * 数据刷新
     */
    private void getNewData() {
        dataList.clear();
        // The parameters go out as one JSON string built by Gson: the member number plus the fixed
        // query range and touch point values shown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberId", MemberUtils.fetchMemberNo());
        map.put("queryRange", "CANUSE_ALL");
        map.put("useTouchPoint", "OLE_APP");
        // The dialog is shown here rather than in onStart and closed in onEnd; showProgressDialog
        // skips the call if a dialog is already up.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getUserCoupons(new Gson().toJson(map), new BaseRequestCallback<ConpusData>() {
            @Override
            public void onSuccess(ConpusData data) {
                // A null body or a non-zero stateCode leaves both the adapter and the visible
                // views as they were.
                if (data == null) {
                    return;
                }
                if (data.getStateCode() == 0) {
                    // Only a non-empty list replaces the adapter items. An empty list just swaps
                    // to the empty view, so earlier items stay in the adapter behind it, and
                    // showThisPage then sees a non-zero count and does not reload.
                    if (data.getData() != null && data.getData().size() > 0) {
                        mAdapter.setAllItem(data.getData());
                        updateView(false);
                    } else {
                        updateView(true);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The views may already be cleared by unbind when the response arrives after
                // onDestroyView, so the spinners are stopped only while the layout is still bound.
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void initListener() {
        bt_exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        exChange();
    }

    /**
     * Sends the trimmed text of the search box as the code, with the channel fixed to "app".
     */
    private void exChange() {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "app");
        map.put("code", edit_search.getText().toString().trim());
        ServiceManger.getInstance().getCardByCode(map, new BaseRequestCallback<GetCardByCodeReponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onStart() {
                super.onStart();
                // mDialog comes from the base class and may be null, so both ends of the request
                // check it before use.
                if(mDialog != null) {
                    mDialog.showProgressDialog(R.string.waiting);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if(mDialog != null) {
                    mDialog.dissmissDialog();
                }
            }

            @Override
            public void onSuccess(GetCardByCodeReponse reponse) {
                // Success needs the matching return code and at least one returned card; in every
                // other case the server's RETURN_DESC is shown as a toast.
                if ("S0A00000".equals(reponse.getRETURN_CODE()) && reponse.getRETURN_DATA().getCards() != null && reponse.getRETURN_DATA().getCards().size() > 0) {
                    Intent intent = new Intent(mContext, ExchangeCouponResultActivity.class);
                    intent.putExtra("couponList", reponse.getRETURN_DATA().getCards());
                    // The field is cleared and a reload is started before the result screen opens,
                    // so the list is refreshing while the cards are shown.
                    edit_search.setText("");
                    getNewData();
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(reponse.getRETURN_DESC());
                }
            }
        });
    }
    /**
     * Shows either the list or the empty view, never both; each view is null-checked because
     * unbind sets these fields to null.
     */
    private void updateView(boolean isEmpty){
        if (isEmpty) {
            if (recycler != null) {
                recycler.setVisibility(View.GONE);
            }
            if (rl_empty != null) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        } else {
            if (recycler != null) {
                recycler.setVisibility(View.VISIBLE);
            }
            if (rl_empty != null) {
                rl_empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示并刷新数据
     */
    @Override
    public void showThisPage() {
        // Loads only on first display or when the adapter is empty or gone, so switching back to a
        // filled page does not refetch; pulling down is the way to refresh it.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            getNewData();
        }
    }

    @Override
    public void onDestroyView() {
        // ServiceManger.onDestory runs before the base class's own teardown; the unbinding and
        // adapter release that follow are wrapped so that an exception there is only printed.
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
            if (null != mAdapter) {
                mAdapter.release();
                mAdapter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void showProgressDialog(int messageId) {
        // Skips the call while a dialog is already showing, so overlapping requests don't stack
        // dialogs; dismissProgressDialog has no such check and closes it as soon as any request
        // ends.
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(messageId);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    @Override
    public void eventBus(String version) {
        super.eventBus(version);
        // A "getCoupon" message on the event bus reloads the list; any other string is left to the
        // base class.
        if ("getCoupon".equals(version)) {
            getNewData();
        }
    }

    @Override
    public void onDetailUnfold(ConpusDataBean bean, int position) {
        // Expanding a row starts two independent requests for the same cpId. Each result updates
        // the adapter at the position captured now, and they may arrive in either order.
        getCouponDetailInfo(bean.getCpId(), position);
        getCouponDynamicCode(bean.getCpId(), position);

    }

    @Override
    public void onDetailClose(ConpusDataBean bean, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     *  获取优惠券详情
     * @param cpId
     * @param position
     */
    private void getCouponDetailInfo(String cpId,final int position) {
        // The detail request also carries the entered shop id from BaseApplication. A stateCode of
        // 0 hands the data to updateDetail for that row, while a null body or any other code
        // changes nothing.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", BaseApplication.getInstance().fetchEnterShopId());
        map.put("memberId", MemberUtils.fetchMemberNo());
        map.put("cpId", cpId);
        ServiceManger.getInstance().getUserCouponsDetail(new Gson().toJson(map), new BaseRequestCallback<ConpusDetailResponse>() {
            @Override
            public void onSuccess(ConpusDetailResponse response) {
                if (response == null) {
                    return;
                }
                if (response.getStateCode() == 0) {
                    mAdapter.updateDetail(position,response.getData());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * 获取优惠券动态码
     * @param cpId
     * @param position
     */
    private void getCouponDynamicCode(String cpId, final int position) {
        // Only a state_code of 200 with at least one entry counts. The first entry's dynamic_code
        // becomes a String by appending an empty string before updateCpIdDynamic stores it for the
        // row, and failures are only logged.
        ServiceManger.getInstance().getCouponDynamicCode(cpId, new BaseRequestCallback<DynamicCodeResponse>() {
            @Override
            public void onSuccess(DynamicCodeResponse response) {
                if (response == null) {
                    return;
                }
                if (response.getState_code() == 200 && response.getData() != null && response.getData().getDynamic_code_list() != null && response.getData().getDynamic_code_list().size() > 0) {
                    mAdapter.updateCpIdDynamic(position,response.getData().dynamic_code_list.get(0).getDynamic_code()+"");
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailed(String message) {
                Log.e("getCouponDynamicCode error " + message);
            }

            @Override
            public void onEnd() {
                super.onEnd();

            }
        });
    }
}
