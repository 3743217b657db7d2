/*
 * Shows the user's giftable coupons in a paged, pull-to-refresh list and lets them send the
 * selected ones as a shared link. getData fetches page pageNum with ten items per page. It either
 * replaces the adapter contents (page 1) or appends to them, and updateView switches between the
 * list and the empty panel. shareCoupon joins the selected card numbers and asks the server for a
 * gift record. It then wraps that record in Base64-encoded JSON appended to the share URL and
 * opens the share sheet. After a completed share, or a QQ cancel, updateGiftState reports the same
 * cards and reloads from page 1. pageNum is the paging state shared by refresh, load-more and the
 * failure rollback.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.zfb.Base64;
import com.bellaza.ole.personalcenter.adapter.CouponGivingAdapter;
import com.bellaza.ole.personalcenter.model.CouponGiftResponse;
import com.bellaza.ole.personalcenter.model.CouponResponseData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券分享
 */
public class CouponGivingActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_empty)
    NestedScrollView rl_empty;
    @BindView(R.id.bt_give)
    Button bt_give;
    /**
     * 1-based page index sent with each list request: refresh resets it to 1, loadMore raises it
     * before fetching, and a failed fetch steps it back.
     */
    private int pageNum = 1;
    /**
     * Holds the loaded coupons and the user's current selection, which shareCoupon reads; it is
     * set to null in onDestroy.
     */
    private CouponGivingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_giving_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView and getData, because both touch the injected views.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("优惠券");
        // The title-bar text view acts as a close action; updateView hides it whenever the list is
        // empty.
        title_iv_1.setText("完成");
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        // The first load asks for page 1, since pageNum starts at 1.
        getData();
    }

    private void initView() {

        mAdapter = new CouponGivingAdapter(this);
        // Load-more is switched on so that pulling up calls loadMore below.
        pull_layout.setCanLoadMore(true);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down always restarts from the first page, and the response then replaces
                // the adapter contents.
                pageNum = 1;
                getData();
            }

            @Override
            public void loadMore() {
                // Raised before the request so getData asks for the next page; for example, with
                // pages 1 and 2 shown, pageNum becomes 3, and onFailed takes it back to 2.
                pageNum++;
                getData();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        bt_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCoupon();
            }
        });
    }

    /**
     * Requests page pageNum of the voucher list with a page size of 10, passing "5" unchanged as
     * the first argument, and renders the result. The progress dialog opens in onStart and closes
     * in onEnd.
     */
    private void getData() {

        ServiceManger.getInstance().voucherList("5", pageNum, 10, new BaseRequestCallback<CouponResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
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
                // Both spinners are stopped because the callback does not know whether a refresh
                // or a load-more started this call.
                pull_layout.finishRefresh();
                pull_layout.finishLoadMore();
            }

            @Override
            public void onSuccess(CouponResponseData couponResponse) {
                // Results are applied only when RETURN_CODE matches "S0A00000", ignoring case, and
                // a voucher list is present; any other response leaves the list and the view state
                // unchanged.
                if ("S0A00000".equalsIgnoreCase(couponResponse.getRETURN_CODE())
                        && couponResponse.getRETURN_DATA().getVoucherList() != null) {
                    // Page 1 replaces the adapter contents; an empty first page shows the empty
                    // panel and hides the give button and the title action.
                    if (pageNum == 1) {
                        if (couponResponse.getRETURN_DATA().getVoucherList() != null
                                && couponResponse.getRETURN_DATA().getVoucherList().size() != 0) {
                            updateView(false);
                        } else {
                            updateView(true);
                        }
                        if (mAdapter != null) {
                            mAdapter.setAllItem(couponResponse.getRETURN_DATA().getVoucherList());
                        }
                    } else {
                        // Later pages append, and the empty-or-not choice uses the item count from
                        // before the append; for example, with 10 rows already shown, the list
                        // stays visible.
                        if (mAdapter.getItemCount() == 0) {
                            updateView(true);
                        } else {
                            updateView(false);
                        }
                        if (mAdapter != null) {
                            mAdapter.addAllItem(couponResponse.getRETURN_DATA().getVoucherList());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed load-more steps pageNum back, so the next pull asks for the same page.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * Sends the selected coupons as a gift, or only shows a toast when nothing is selected. The
     * card numbers are joined with commas, so cards A, B and C become "A,B,C". cardNos is final so
     * that the share callbacks can pass the same string to updateGiftState.
     */
    public void shareCoupon() {
        if (mAdapter.getSelectList().size() > 0) {
            final StringBuilder cardNos = new StringBuilder();
            Map<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < mAdapter.getSelectList().size(); i++) {
                cardNos.append(mAdapter.getSelectList().get(i).getCardNumber());
                // No comma goes after the last card number.
                if (i != (mAdapter.getSelectList().size() - 1)) {
                    cardNos.append(",");
                }
            }
            params.put("cardNos", cardNos.toString());
            ServiceManger.getInstance().couponGift(params, new BaseRequestCallback<CouponGiftResponse>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showProgressDialog(R.string.gifting);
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

                @Override
                public void onSuccess(CouponGiftResponse couponGiftResponse) {
                    // Only a non-null response whose RETURN_CODE equals "S0A00000" exactly
                    // proceeds to sharing, and this check is case-sensitive, unlike the list
                    // check; anything else shows the failure toast.
                    if (couponGiftResponse != null && "S0A00000".equals(couponGiftResponse.getRETURN_CODE())) {
                        CouponGiftResponse.CouponGiftBean couponGiftBean = couponGiftResponse.getRETURN_DATA();
                        // The gift data is wrapped in a page object tagged "coupon", turned into
                        // JSON, encoded as UTF-8 and then Base64, and appended after "shareJump/"
                        // to the configured share base URL.
                        CouponGiftResponse.Page page = new CouponGiftResponse.Page();
                        page.setPageType("coupon");
                        page.setValue(couponGiftBean);
                        String productString = null;
                        try {
                            productString = Base64.encode(new Gson().toJson(page).getBytes("utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String url = OleCacheUtils.fetchShareUrl() + "shareJump/" + productString;

                        // Opens the share sheet with a title, a message, the gift URL, the
                        // configured share image and the app logo drawable.
                        UmengUtils.shareUrl(CouponGivingActivity.this, "Ole精品超市", "送你一张优惠券,快快打开领取吧!", url, OleCacheUtils.fetchShareImageUrl(), R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                            @Override
                            public void onStart(UmengUtils.ShareType type) {

                            }

                            @Override
                            public void onResult(UmengUtils.ShareType type) {
                                // After a finished share, the selection is cleared and the server
                                // is told which cards were gifted; on success, that call reloads
                                // the list.
                                ToastUtil.showToast(type + "分享成功");
                                if (mAdapter != null) {
                                    mAdapter.clearSelectList();
                                }
                                updateGiftState(cardNos.toString());
                            }

                            @Override
                            public void onError(UmengUtils.ShareType type, Throwable throwable) {
                                // On a share error, the selection is kept and no state update is
                                // sent, so the user can try again with the same coupons.
                                ToastUtil.showToast(type + "分享出错");
                            }

                            @Override
                            public void onCancel(UmengUtils.ShareType type) {
                                Log.i("取消分享");
                                // A cancel from QQ is handled the same way as a finished share,
                                // while cancels from other platforms only log.
                                if (type == UmengUtils.ShareType.QQ) {
                                    if (mAdapter != null) {
                                        mAdapter.clearSelectList();
                                    }
                                    updateGiftState(cardNos.toString());
                                }
                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                    } else {
                        ToastUtil.showToast("转赠失败");
                    }
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    ToastUtil.showToast("转赠失败");
                }
            });
        } else {
            Toast.makeText(mContext, "请选择优惠券", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享成功或取消分享调用更新分享状态的接口
     *
     * @param cardNos
     */
    private void updateGiftState(String cardNos) {
        // Sends the same comma-joined card list that was used for the gift request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cardNos", cardNos);
        ServiceManger.getInstance().updateGiftState(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponseData baseResponseData) {
                // On success this reloads from page 1 and posts "getCoupon" on the default
                // EventBus. Failures are silent.
                if (baseResponseData != null && "S0A00000".equals(baseResponseData.getRETURN_CODE())) {
                    pageNum = 1;
                    getData();
                    EventBus.getDefault().post("getCoupon");
                }
            }
        });
    }


    /**
     * Toggles between the list and the empty panel; in the empty state the give button and the
     * title-bar close action are hidden as well.
     */
    private void updateView(boolean isEmpty) {
        if (isEmpty) {
            recycler.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            bt_give.setVisibility(View.GONE);
            title_iv_1.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            bt_give.setVisibility(View.VISIBLE);
            title_iv_1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter = null;
        }
    }
}
