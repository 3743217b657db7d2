/*
 * Shows a paged voucher list for the type passed in the arguments and caches page one per type and
 * user, so the cached items appear before the network replies. The user can switch into a giving
 * mode, select coupons and share them: couponGift returns gift data, which is encoded into a share
 * link and sent through UmengUtils. After a successful share, updateGiftState reports the cards,
 * restores the non-giving state and reloads page one. Each row's cancel action asks for
 * confirmation and then calls couponCancelGift for that card. ShowStateInterface lets the host
 * hear whether the list has items and when to reset its button text.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.databinding.FragmentCouponHistoryBinding;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.adapter.DiscountCouponListAdapter;
import com.bellaza.ole.personalcenter.model.CouponGiftResponse;
import com.bellaza.ole.personalcenter.model.CouponResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.SerializableManager;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponHistoryFragment extends BaseFragment<FragmentCouponHistoryBinding> {
    /**
     * 1-based page index shared by refresh, load-more, the gift and cancel reloads, and getData;
     * onFailed rolls back a failed later page.
     */
    private int pageNum = 1;
    /**
     * Overwritten from the arguments in onViewCreated; it selects the voucherList query and the
     * cache key, and the value "0" also enables the showState callback and the second no-data
     * text.
     */
    private String type = "1";
    private DiscountCouponListAdapter mAdapter;
    private boolean isGiving = false;//是否处于送券选择状态

    /**
     * The type is stored under "param0", the key onViewCreated reads, with "1" as the fallback
     * when it is absent.
     */
    public static CouponHistoryFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString("param0", type);
        CouponHistoryFragment fragment = new CouponHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * showState receives whether page one held any items, only for type "0"; resetText receives
     * the negated isGiving after a gift state update succeeds.
     */
    public interface ShowStateInterface{
        void showState(boolean isShow);
        void resetText(boolean isgiving);
    }
    private ShowStateInterface showStateInterface;

    /**
     * 设置结果接口
     * @param showStateInterface
     */

    public void setShowStateInterface(ShowStateInterface showStateInterface){
        this.showStateInterface=showStateInterface;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = new FragmentDialog(mContext);
        // type and cacheKey must be set before initView, because initView reads the cache with
        // cacheKey to seed the adapter.
        type = getArguments().getString("param0", "1");
        // For example, type "0" and user id "42" give the key "coupon_history_list_0_42", so each
        // user and type keeps a separate cache.
        cacheKey = "coupon_history_list_" + type + "_" + OleCacheUtils.fetchUserId();
        initView();
        getData();
    }

    /**
     * The adapter receives the new mode before the flag flips; from false, the adapter is set to
     * true, nothing is reset, and isGiving becomes true.
     */
    public void onTitleClick() {
        if (mAdapter != null) {
            mAdapter.setGiveState(!isGiving);
            if (isGiving) {//由送券状态变为非送券状态时要恢复选择状态
                mAdapter.resetCheck();
            }
        }
        isGiving = !isGiving;
    }

    /**
     * Needs mAdapter, so it must not be called before onViewCreated or after onDestroy.
     */
    public void shareCoupon() {
        if (mAdapter.getSelectList().size() > 0) {
            //组装
            StringBuilder cardsBuilder = new StringBuilder();
            // Selected cards A, B and C become "A,B,C"; the same builder is captured by the share
            // callbacks and later passed to updateGiftState.
            for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                cardsBuilder.append(mAdapter.getSelectList().get(i).getCardNumber());
                if (i != mAdapter.getSelectList().size() - 1) {
                    cardsBuilder.append(",");
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("cardNos", cardsBuilder.toString());
            //嵌套请求gift的接口
            ServiceManger.getInstance().couponGift(map, new BaseRequestCallback<CouponGiftResponse>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showProgressDialog(R.string.gifting);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(final CouponGiftResponse response) {
                    if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                        CouponGiftResponse.CouponGiftBean giftBean = response.getRETURN_DATA();//券转赠返回实体
                        // The gift data is wrapped in a page of type "coupon", turned into JSON,
                        // encoded as UTF-8 bytes and then as Base64 to form the link suffix.
                        CouponGiftResponse.Page page = new CouponGiftResponse.Page();
                        page.setPageType("coupon");
                        page.setValue(giftBean);
                        String sharePath = null;//分享路径的编码
                        // Every Java platform must support UTF-8, so the catch is not expected to
                        // run.
                        try {
                            sharePath = Base64.encode(new Gson().toJson(page).getBytes("utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // The link base comes from OleCacheUtils.fetchShareUrl, followed by
                        // "shareJump/" and the encoded page.
                        String sharePathPart1 = OleCacheUtils.fetchShareUrl() + "shareJump/";

                        //发送分享
                        UmengUtils.shareUrl(getActivity(),
                                "券转赠",//分享标题
                                "分享内容",//分享内容
                                sharePathPart1 + sharePath,
                                "http://ww.baidu.com",
                                R.drawable.logo_ole,
                                new UmengUtils.ShareCallBack() {
                                    @Override
                                    public void onStart(UmengUtils.ShareType type) {
                                    }

                                    @Override
                                    public void onResult(UmengUtils.ShareType type) {
                                        // Only a result reported as successful triggers the gift
                                        // state update; errors only show a toast.
                                        ToastUtil.showToast(type + "分享成功");
                                        //请求分享成功后的接口！
                                        updateGiftState(cardsBuilder.toString());
                                    }

                                    @Override
                                    public void onError(UmengUtils.ShareType type, Throwable error) {
                                        ToastUtil.showToast(type + "分享出错");
                                    }

                                    @Override
                                    public void onCancel(UmengUtils.ShareType type) {
                                        Log.i("取消分享");
                                        //QQ取消时同样更新转赠状态
                                        if(type == UmengUtils.ShareType.QQ) {
                                            updateGiftState(cardsBuilder.toString());
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }

                                    @Override
                                    public void onShow() {
                                    }
                                });
                    } else {
                        ToastUtil.showToast("转赠失败");
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    dismissProgressDialog();
                }

                @Override
                public void onFailed(String errorMsg) {
                    super.onFailed(errorMsg);
                    ToastUtil.showToast("转赠失败");
                }
            });
        } else {
            Toast.makeText(mContext, "请选择优惠券", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reports the shared cards; on success it ends giving mode. Starting from isGiving true:
     * resetText(false), the adapter is set to false, then onTitleClick clears the selection and
     * sets isGiving to false, and page 1 is fetched again.
     */
    private void updateGiftState(String cards){
        Map<String,Object> params=new HashMap<>();
        params.put("cardNos",cards);
        ServiceManger.getInstance().updateGiftState(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData respData) {
                if(respData!=null&& "S0A00000".equals(respData.getRETURN_CODE())){
                    //分享成功后将按钮和状态恢复原状
                    if(showStateInterface!=null){
                        showStateInterface.resetText(!isGiving);
                    }
                    if (mAdapter != null) {
                        mAdapter.setGiveState(!isGiving);
                    }
                    onTitleClick();
                    pageNum = 1;//分享成功后重新请求接口,拉取券数据
                    getData();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
    /**
     * Created in onViewCreated; the progress helpers below check it for null so they work before
     * that point.
     */
    protected IDialog mDialog;
    protected void showProgressDialog(int resourceId) {
        if (mDialog != null && !mDialog.isShow()) {
            mDialog.showProgressDialog(resourceId);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    /**
     * Set in onViewCreated; used both to read the cache in initView and to save page one in
     * getData.
     */
    private String cacheKey;

    private void initView() {
        ((FragmentCouponHistoryBinding) mViewDataBinding).historyPullToRefreshRecyclerView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getData();
            }
        });
        ((FragmentCouponHistoryBinding) mViewDataBinding).couponList.setLayoutManager(new LinearLayoutManager(mContext));
        // The cached list was saved by getData for the same key, so it holds at most the last page
        // one; the adapter starts with it until the first response arrives.
        List<CouponResponseData.VoucherList> cacheData = (List<CouponResponseData.VoucherList>) SerializableManager.readObjectForList(mContext, cacheKey);
        mAdapter = new DiscountCouponListAdapter(getContext(), cacheData,type,isGiving);
        // Each row's cancel action opens a confirm dialog; on confirm, only that row's card number
        // is sent, and a success reloads from page 1.
        mAdapter.setCancleClick(new OnItemClickListener<CouponResponseData.VoucherList>() {
            @Override
            public void OnItemClick(final CouponResponseData.VoucherList object, int position) {

                // Kept in a field so the dialog's own listener can cancel it.
                diaglog=new CustomDiaglog(mContext,"确定取消送券","取消","确定");
                diaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                    @Override
                    public void onCanleClick() {
                        diaglog.cancel();
                    }

                    @Override
                    public void OnConfimClick() {
                        Map<String,Object> params = new HashMap<>();
                        params.put("cardNos",object.getCardNumber());
                        ServiceManger.getInstance().couponCancelGift(params, new BaseRequestCallback<BaseResponseData>() {
                            @Override
                            public void onSuccess(BaseResponseData baseResponseData) {
                                if ("S0A00000".equals(baseResponseData.getRETURN_CODE())) {
                                    pageNum = 1;
                                    getData();
                                    ToastUtil.showToast("取消成功");
                                } else {
                                    ToastUtil.showToast("取消失败");
                                }
                            }
                            @Override
                            public void onStart() {
                                super.onStart();
                                showProgressDialog(R.string.cancle_gifting);
                            }
                            @Override
                            public void onEnd() {
                                super.onEnd();
                                dismissProgressDialog();
                            }
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }
                        });
                    }
                });
                diaglog.show();

            }
        });
        ((FragmentCouponHistoryBinding) mViewDataBinding).couponList.setAdapter(mAdapter);
    }

    /**
     * Requests page pageNum of the current type with a page size of 10; both spinners stop on
     * success and on failure.
     */
    private void getData() {
        ServiceManger.getInstance().voucherList(type, pageNum, 10, new BaseRequestCallback<CouponResponseData>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CouponResponseData respData) {
                ((FragmentCouponHistoryBinding) mViewDataBinding).historyPullToRefreshRecyclerView.finishRefresh();
                ((FragmentCouponHistoryBinding) mViewDataBinding).historyPullToRefreshRecyclerView.finishLoadMore();
                // Items change only for the matching code with a non-null list, yet updateView
                // runs either way, so a rejected response still updates the empty view from what
                // the adapter holds.
                if ("S0A00000".equalsIgnoreCase(respData.getRETURN_CODE())
                        && respData.getRETURN_DATA().getVoucherList() != null) {
                    if (pageNum == 1) {
                        if(showStateInterface!=null&&"0".equals(type)){
                            showStateInterface.showState(respData.getRETURN_DATA().getVoucherList().size()>0);
                        }
                        // Only page one is saved, replacing the previous cache for this user and
                        // type.
                        SerializableManager.saveSerializable(mContext, respData.getRETURN_DATA().getVoucherList(), cacheKey);
                        mAdapter.setAllItem(respData.getRETURN_DATA().getVoucherList());
                    } else {
                        mAdapter.addAllItem(respData.getRETURN_DATA().getVoucherList());
                    }
                }
                updateView();
            }

            @Override
            public void onFailed(String errorMsg) {
                // Rolls back a failed later page so the next load-more asks for it again; the
                // adapter may still hold cached items, which updateView then shows.
                if (pageNum > 1) {
                    pageNum--;
                }
                ((FragmentCouponHistoryBinding) mViewDataBinding).historyPullToRefreshRecyclerView.finishRefresh();
                ((FragmentCouponHistoryBinding) mViewDataBinding).historyPullToRefreshRecyclerView.finishLoadMore();
                updateView();
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }
    CustomDiaglog diaglog;
    /**
     * A null or empty adapter shows the no-data view and hides the list; the second no-data text
     * appears only for type "0".
     */
    private void updateView() {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            ((FragmentCouponHistoryBinding) mViewDataBinding).scNoDate.setVisibility(View.VISIBLE);
            ((FragmentCouponHistoryBinding) mViewDataBinding).couponList.setVisibility(View.GONE);
            if("0".equals(type)){
                ((FragmentCouponHistoryBinding) mViewDataBinding).noDataTv2.setVisibility(View.VISIBLE);
            }else{
                ((FragmentCouponHistoryBinding) mViewDataBinding).noDataTv2.setVisibility(View.GONE);
            }

        } else {
            ((FragmentCouponHistoryBinding) mViewDataBinding).scNoDate.setVisibility(View.GONE);
            ((FragmentCouponHistoryBinding) mViewDataBinding).couponList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is released in onDestroy rather than with the view, and its reference is
     * cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to UMShareAPI first, so the share SDK can finish the flow it started
        // and fire the ShareCallBack methods.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
