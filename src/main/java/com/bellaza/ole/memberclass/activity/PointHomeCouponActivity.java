/*
 * Shows the signed-in member's point-redeemable coupon types in a list, and opens a full-screen
 * popup with a coupon's usage notes when its row is tapped. onCreate binds the views with
 * ButterKnife and calls initData, which calls getCouponList. getCouponList checks login, card
 * binding and member number before it posts a JSON query. A successful, non-empty response fills
 * couponTypes and installs a new adapter. The adapter's callback couponSelected runs the same
 * fetch again. couponTypes is shared by the fetch callback and the row-click handler, which reads
 * it by row position.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.adapter.PointHomeCouponCenterAdapter;
import com.bellaza.ole.memberclass.model.CouponListResponse;
import com.bellaza.ole.memberclass.model.CouponTypesBean;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.view.CustomHeightListView;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe:优惠券领用
 */
public class PointHomeCouponActivity extends BaseActivity implements PointHomeCouponCenterAdapter.couponmCallBack {

    /**
     * Both view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.listview)
    CustomHeightListView listview;
    @BindView(R.id.title_back_btn)
    TextView titleBackBtn;

    private PointHomeCouponCenterAdapter mAdapter;
    /**
     * Set only from a successful, non-empty response. The adapter is built from this same list, so
     * click positions line up with its entries.
     */
    private List<CouponTypesBean> couponTypes;

    /**
     * Both are replaced on each row click that has captions; the cancel button dismisses the
     * window held at that moment.
     */
    private View buyNowView;
    private PopupWindow mPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_home_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initListener, which calls methods on listview and titleBackBtn;
        // otherwise those calls would hit null fields.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initData();
        initListener();
    }

    private void initData() {

        getCouponList();
    }

    private void initListener() {
        //查看优惠券说明
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StringBuilder mString = new StringBuilder();
                // Builds the notes from up to six caption fields and skips empty ones; each field
                // except the sixth ends with a newline. Example: caption1 "A", caption2 to
                // caption5 empty, caption6 "B" gives "A\nB"; if caption6 is empty, "A\n" keeps its
                // trailing newline.
                if (!TextUtils.isEmpty(couponTypes.get(position).getCaption1())) {
                    mString.append(couponTypes.get(position).getCaption1() + "\n");
                }
                if (!TextUtils.isEmpty(couponTypes.get(position).getCaption2())) {
                    mString.append(couponTypes.get(position).getCaption2() + "\n");
                }
                if (!TextUtils.isEmpty(couponTypes.get(position).getCaption3())) {
                    mString.append(couponTypes.get(position).getCaption3() + "\n");
                }

                if (!TextUtils.isEmpty(couponTypes.get(position).getCaption4())) {
                    mString.append(couponTypes.get(position).getCaption4() + "\n");
                }

                if (!TextUtils.isEmpty(couponTypes.get(position).getCaption5())) {
                    mString.append(couponTypes.get(position).getCaption5() + "\n");
                }

                if (!TextUtils.isEmpty(couponTypes.get(position).getCaption6())) {
                    mString.append(couponTypes.get(position).getCaption6());
                }
                String caption = mString.toString();
                // The popup only appears when at least one caption was non-empty, so a tap on a
                // coupon with no notes does nothing.
                if (!StringUtils.isEmpty(caption)) {
                    buyNowView = LayoutInflater.from(mContext).inflate(R.layout.activity_bz, null);
                    TextView title = (TextView) buyNowView.findViewById(R.id.title);
                    title.setText("使用说明");
                    TextView bzContent = (TextView) buyNowView.findViewById(R.id.contents);
                    bzContent.setText(caption);

                    // Focusable and sized to match the parent, so the popup covers the window and
                    // takes touches until it is dismissed.
                    mPopupWindow = new PopupWindow(buyNowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                    mPopupWindow.setAnimationStyle(R.style.popwindow_style);
                    mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                    buyNowView.findViewById(R.id.tx_cannel)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopupWindow.dismiss();
                                }
                            });
                }
            }
        });

        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取优惠券列表信息
     */
    private void getCouponList() {

        // Opens the login screen and stops without fetching; nothing in this method retries after
        // login.
        if (!MemberUtils.isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // Returns silently when no card is bound; the list keeps whatever it showed before.
        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }

        if (com.bellaza.sdk.utils.StringUtils.isNullOrEmpty(MemberUtils.fetchMemberNo())) {
            return;
        }
        // The request body holds only the current shop's id in shopList, together with the member
        // number.
        Map<String, Object> map = new HashMap<>();
        List<String> shopList = new ArrayList<>();
        shopList.add(BaseApplication.getInstance().fetchEnterShopId());
        // Asks for page 1 with 100 entries per page, so coupons past the first 100 are never
        // loaded.
        map.put("page",               "1");// 页码
        map.put("prePage",          "100");//每页显示条数
        map.put("orderType",       "1");// 排序方式
        map.put("shopList",              shopList);//  营业地点列表
        map.put("memberId",            MemberUtils.fetchMemberNo());// 会员编号
        map.put("needPoint",            "Y"); //是否仅需要显示积分优惠券
        map.put("printTouchPoint", "OLE_APP"); //渠道标识
        map.put("allowGiven", "0"); //是否过滤分享优惠券

        // Gson turns the map into a JSON object and writes shopList as a JSON array.
        String params = new Gson().toJson(map);
        ServiceManger.getInstance().searchCounpsList(params, new BaseRequestCallback<CouponListResponse>() {
            @Override
            public void onSuccess(CouponListResponse couponListResponse) {
                if (couponListResponse != null) {
                    // State code 0 is the only success case. An empty or missing coupon list
                    // leaves the previous adapter and data in place.
                    if (couponListResponse.getStateCode() == 0) {
                        if (couponListResponse.getData() != null && couponListResponse.getData().getCouponTypes() != null
                                && couponListResponse.getData().getCouponTypes().size() > 0) {
                            couponTypes = couponListResponse.getData().getCouponTypes();
                            mAdapter = new PointHomeCouponCenterAdapter(mContext, couponTypes, PointHomeCouponActivity.this);
                            listview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Shows the server's message, or a generic server-error text when that
                        // message is empty.
                        if (!TextUtils.isEmpty(couponListResponse.getMessage())) {
                            ToastUtil.showToast(couponListResponse.getMessage());
                        } else {

                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opens when the request starts and closes in onEnd.
                showProgressDialog(getString(R.string.waiting), null);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String e) {
                super.onFailed(e);
                // Any request failure shows a fixed retry-later toast; the list is left unchanged.
                ToastUtil.showToast("领券失败，请稍后再试！");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 刷新优惠券列表
     */
    @Override
    public void couponSelected() {
        // Refreshing reruns the full guarded fetch, including the login and card checks.
        initData();
    }
}
