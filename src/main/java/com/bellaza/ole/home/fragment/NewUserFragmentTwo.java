/*
 * Renders the personal-center screen and routes its taps, and the login state decides both.
 * onResume, onHiddenChanged and eventBus each re-read the login flag and the user center cached in
 * BaseApplication. If logged in, getUserCenter fetches fresh data, stores it in the field and in
 * that cache, and then calls switchView. If logged out, switchView runs at once and getCartCount
 * runs. The fields isLogin and userCenter are shared by switchView and onClick, and nearly every
 * tap checks both. A scroll listener pulls the header and the card down with the finger and
 * animates them back on release.
 */
package com.bellaza.ole.home.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.OleBaseFragment;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.flutter.PageInfo;
import com.bellaza.ole.flutter.plugins.UserInfoAsynPlugin;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.ScanBuyBlankActivity;
import com.bellaza.ole.home.activity.WelComeGiftActivity;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.home.view.MyNoClickScrollView;
import com.bellaza.ole.invoice.activity.InvoiceListActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.activity.CardIntroduceActivity;
import com.bellaza.ole.personalcenter.activity.CenterActivity;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.ScanBuyActivity;
import com.bellaza.ole.personalcenter.activity.SettingActivity;
import com.bellaza.ole.personalcenter.activity.VipCardActivity;
import com.bellaza.ole.shopping.model.CartCountResponseData;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.lzy.imagepicker.util.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick serves every view registered in initListener and branches on the view id. Any view
 * id without a case is ignored.
 */
public class NewUserFragmentTwo extends OleBaseFragment implements View.OnClickListener{

    /**
     * Header block that headScroll shifts down while pulling. The release animation in onUp brings
     * it back to 0.
     */
    @BindView(R.id.rl_nick)
    RelativeLayout rl_nick;
    /**
     * Scroll view whose listener feeds pull distances to CardScroll and headScroll and reports the
     * release through onUp.
     */
    @BindView(R.id.my_scrollView)
    MyNoClickScrollView my_scrollView;
    /**
     * Its height is recalculated in switchView from the card bitmap's aspect ratio once Glide
     * delivers the bitmap.
     */
    @BindView(R.id.card_img)
    ImageView card_img;
    /**
     * Card container that CardScroll translates. switchView shows or hides it by member level and
     * card number.
     */
    @BindView(R.id.card_layout)
    RelativeLayout card_layout;
    @BindView(R.id.setting)
    ImageView setting;
    private Unbinder unbinder;
    @BindView(R.id.rl_dd)
    RelativeLayout rl_dd;
    @BindView(R.id.tx_name)
    TextView tx_name;
    /**
     * Order badge. It is shown when any of the five order flags in userCenter is true.
     */
    @BindView(R.id.im_dd_message)
    ImageView im_dd_message;
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.card_num)
    TextView card_num;
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.rl_qb)
    RelativeLayout rl_qb;
    @BindView(R.id.rl_sc)
    RelativeLayout rl_sc;
    @BindView(R.id.rl_smg)
    RelativeLayout rl_smg;

    @BindView(R.id.rl_sy)
    RelativeLayout rl_sy;
    @BindView(R.id.rl_zzfp)
    RelativeLayout rl_zzfp;
    @BindView(R.id.rl_xysp)
    RelativeLayout rl_xysp;
    @BindView(R.id.rl_lp)
    RelativeLayout rl_lp;
    @BindView(R.id.rl_kt)
    RelativeLayout rl_kt;
    @BindView(R.id.rl_yq)
    RelativeLayout rl_yq;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    /**
     * Block below the header. switchView sets its top margin to DIP_140 when no card is shown and
     * to DIP_220 when it is. The cast to LinearLayout.LayoutParams there requires that its parent
     * is a LinearLayout.
     */
    @BindView(R.id.rl_detil)
    RelativeLayout rl_detil;
    @BindView(R.id.kf)
    RelativeLayout kf;
    /**
     * Unread-message dot. It is hidden when logged out and when messageNum is exactly "0".
     */
    @BindView(R.id.message_show)
    ImageView message_show;
    @BindView(R.id.message_layout)
    RelativeLayout message_layout;
    /**
     * Created on first use by showDialog and then reused for later scan taps.
     */
    private CustomDiaglog customDiaglog;
    /**
     * Start time of the current visible period. onHiddenChanged uses it to compute dwell time when
     * the fragment is hidden.
     */
    private long enterTime;

    /**
     * Local copy of the user center. It is null until BaseApplication has one or a fetch succeeds.
     * switchView and most click branches treat null as logged out, even when isLogin is true.
     */
    private UserCenterData.UserCenter userCenter;
    /**
     * Refreshed in onCreate, onResume, onHiddenChanged and eventBus. It is forced to false when
     * the server rejects the user-center request.
     */
    private boolean isLogin;

    /**
     * Page key for OleStatService. It is used for the page start/end pair and for the order-list
     * click event.
     */
    private final String pageName = "click_person";

    /**
     * Holder reused by switchView each time it edits rl_detil's margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * The two margin sizes are converted to pixels once in onCreate, because the conversion needs
     * mContext.
     */
    private int DIP_140;
    private int DIP_220;

    /**
     * Attaches an empty argument bundle. No arguments are read back anywhere in this class.
     */
    public static NewUserFragmentTwo newInstance() {
        NewUserFragmentTwo fragment = new NewUserFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first dwell-time period. Later periods start when onHiddenChanged reports the
        // fragment as shown.
        enterTime = System.currentTimeMillis();
        isLogin = ToolUtils.isLoginStatus(mContext);
        DIP_140 = DisplayUtil.dip2px(mContext,140);
        DIP_220 = DisplayUtil.dip2px(mContext,220);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_user_two_layout, container, false);
        // Must run before initListener, because every @BindView field is null until binding
        // completes.
        unbinder = ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    private void initListener() {
        setting.setOnClickListener(this);
        message_layout.setOnClickListener(this);
        im_head.setOnClickListener(this);
        tx_name.setOnClickListener(this);
        card_img.setOnClickListener(this);
        rl_qb.setOnClickListener(this);
        rl_sc.setOnClickListener(this);
        rl_dd.setOnClickListener(this);
        rl_sy.setOnClickListener(this);
        kf.setOnClickListener(this);


        // Each row's height scales with the usable screen height, computed as (deviceHeight −
        // navBarHeight) × 56 / 767. Multiplying first keeps integer precision. Example: 1920 − 144
        // = 1776, then 1776 × 56 = 99456, and 99456 / 767 truncates to 129 px.
        ViewGroup.LayoutParams layoutParams = rl_sy.getLayoutParams();
        layoutParams.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_sy.setLayoutParams(layoutParams);

        rl_zzfp.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams5 = rl_zzfp.getLayoutParams();
        layoutParams5.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_zzfp.setLayoutParams(layoutParams5);

        rl_smg.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams3 = rl_smg.getLayoutParams();
        layoutParams3.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_smg.setLayoutParams(layoutParams3);

        rl_kf.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams1 = rl_kf.getLayoutParams();
        layoutParams1.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_kf.setLayoutParams(layoutParams1);

        rl_yq.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams2 = rl_yq.getLayoutParams();
        layoutParams2.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_yq.setLayoutParams(layoutParams2);

        rl_kt.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams4 = rl_kt.getLayoutParams();
        layoutParams4.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_kt.setLayoutParams(layoutParams4);

        rl_lp.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams9 = rl_lp.getLayoutParams();
        layoutParams9.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_lp.setLayoutParams(layoutParams9);

        rl_xysp.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams10 = rl_xysp.getLayoutParams();
        layoutParams10.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 767;
        rl_xysp.setLayoutParams(layoutParams10);


        // The phone row uses 667 as the divisor instead of 767, so it comes out taller. With the
        // same 1776 px, 99456 / 667 truncates to 149 px, against 129 for the other rows.
        ViewGroup.LayoutParams layoutParams6 = kf.getLayoutParams();
        layoutParams6.height = (BaseApplication.getDeviceHeight() - Utils.getNavigationBarHeight(mContext)) * 56 / 667;
        kf.setLayoutParams(layoutParams6);


        my_scrollView.setOnScrollListener(new MyNoClickScrollView.OnScrollListener() {
            @Override
            public String getType() {
                // Gives the scroll view the member level. Before any user-center data exists it
                // gives an empty string.
                String type = "";
                if (userCenter != null) {
                    type = userCenter.getMemberlevel();
                }
                return type;
            }

            // Both views receive the same pull distance. They differ only in their caps: 20 dp for
            // the card and 30 dp for the header.
            @Override
            public void scrollY(float dy) {
                CardScroll(dy);
                headScroll(dy);
            }

            // On release, both views animate from their current translation back to 0 over 125 ms.
            // Starting from the current value avoids a jump. The two animators run in parallel and
            // are independent of each other.
            @Override
            public void onUp() {
                ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(rl_nick.getTranslationY(), 0f);
                valueAnimator1.setDuration(125);
                valueAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        ViewCompat.setTranslationY(rl_nick,value);
                    }
                });
                valueAnimator1.start();


                ValueAnimator valueAnimator = ValueAnimator.ofFloat(card_layout.getTranslationY(), 0f);
                valueAnimator.setDuration(125);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        ViewCompat.setTranslationY(card_layout,value);
                    }
                });
                valueAnimator.start();



            }
        });
    }

    /**
     * 会员卡背景图的操作
     */
    private void CardScroll(float dy) {
        // Moves the card down by a third of the pull distance, capped at 20 dp. Negative dy
        // returns early and leaves the last translation in place until onUp resets it. Example: if
        // DisplayUtil.dip2px returns 60 for 20 dp, dy = 90 gives 30 px, while dy = 240 gives 80,
        // which is capped to 60.
        float i = 0;

        if (dy < 0) {
            return;
        }

        i = dy / 3;
        if (i > DisplayUtil.dip2px(mContext, 20)) {
            i = DisplayUtil.dip2px(mContext, 20);
        }

        ViewCompat.setTranslationY(card_layout, i);

    }

    /**
     * 头像背景图的操作
     */
    private void headScroll(float dy) {
        // Same damping as CardScroll, but capped at 30 dp, so the header can travel farther than
        // the card. Example: if 30 dp converts to 90 px, dy = 300 gives 100, which is capped to
        // 90.
        float i = 0;

        if (dy < 0) {
            return;
        }

        i = dy / 3;
        if (i > DisplayUtil.dip2px(mContext, 30)) {
            i = DisplayUtil.dip2px(mContext, 30);
        }

        ViewCompat.setTranslationY(rl_nick, i);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same pageName.
        OleStatService.onPageStart(getActivity(), pageName);
        isLogin = ToolUtils.isLoginStatus(mContext);

        // The cached user center is taken before any fetch. This lets the gated clicks work with
        // the last known data while getUserCenter is still running.
        userCenter = BaseApplication.getInstance().getUserCenter();
        // When logged in, rendering is deferred until the fetch reports back, because switchView
        // is called from the callbacks. When logged out, the view is rendered immediately.
        if (isLogin) {
            getUserCenter();

        } else {
            switchView();
            // Runs only on the logged-out path. Its result is kept only if userCenter is non-null.
            getCartCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        OleStatService.onPageEnd(getActivity(), pageName);
    }

    /**
     * Repeats the onResume refresh when the fragment is shown again with show/hide. A fragment
     * toggled that way does not get onResume, so without this the screen would keep stale data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isLogin = ToolUtils.isLoginStatus(mContext);
            userCenter = BaseApplication.getInstance().getUserCenter();
            if (isLogin) {
                getUserCenter();

            } else {
                switchView();
                getCartCount();
            }

        }
        // Dwell time is reported on hide as whole seconds since the last show. 95,999 ms truncates
        // to 95. enterTime is set at creation and whenever the page becomes visible here.
        if (hidden) {
            long time = System.currentTimeMillis();
            long temp = time - enterTime;
            temp = temp / 1000;
            UmengEventUtils.myPage(DateTimeUtil.formatSecond(temp));
        } else {
            enterTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the unbinder makes a second onDestroyView a no-op. It runs before super so the
        // views are released while the fragment still holds them.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void eventBus(String var) {
        // A reload request triggers a fetch only when the login flag is still set. Otherwise it is
        // only logged.
        if (var.equals("user_center_reload")) {
            Log.i("user_center_reload来了");
            isLogin = ToolUtils.isLoginStatus(mContext);
            if (isLogin) {
                getUserCenter();
            } else {
                Log.i("未登录,事件忽略");
            }
        } else if (var.equals("user_login_out")) {
            userCenter = BaseApplication.getInstance().getUserCenter();
            isLogin = ToolUtils.isLoginStatus(mContext);
            switchView();
        }

    }

    /**
     * Logged-out taps open LoginActivity. Most branches require both isLogin and a non-null
     * userCenter. The online-service and phone rows check only isLogin.
     */
    @Override
    public void onClick(View v) {
        // Only the invite branch uses this variable. The phone dialog's confirm callback declares
        // its own.
        Intent intent;

        switch (v.getId()) {

            case R.id.im_head://头像
                Log.i("头像");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.personalInformationButton();
                    toIntent(CenterActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.message_layout://消息中心
                Log.i("点击ole_message:");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.messageCenterButton();
                    toIntent(MsgCenterActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.setting://设置
                // Unlike the other analytics calls, this one fires before the login check, so it
                // is recorded for logged-out taps too.
                UmengEventUtils.setitngButton();
                if (isLogin && userCenter != null) {
                    toIntent(SettingActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.tx_name://姓名
                UmengEventUtils.loginButton();
                if (isLogin && userCenter != null) {
                    toIntent(CenterActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.card_img://会员卡图片
                Log.i("会员卡页面");
                if (isLogin && userCenter != null) {
                    // Started directly instead of through toIntent, so this screen receives no
                    // pageFrom extra.
                    startActivity(new Intent(mContext, VipCardActivity.class));
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_dd://全部订单
                if (isLogin && userCenter != null) {
                    UmengEventUtils.myOrderbutton();
                    OleStatService.onEvent(mContext, pageName, "order_list_click_all_order", "点击全部订单");
                    toIntent(MyOrderActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_qb://我的钱包
                Log.i("钱包");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.walletButton();
                    // Opens a route inside the host activity through MainActivity.jumpPage. The
                    // PageInfo carries the route string, this class's simple name as the origin, a
                    // native-origin flag and fragment index 4. The cast requires the host activity
                    // to be a MainActivity.
                    PageInfo pageInfo1 = new PageInfo();
                    pageInfo1.setPageType("pages/electronic_wallet/electronic_wallet");
                    pageInfo1.setPreClassName(NewUserFragmentTwo.class.getSimpleName());
                    pageInfo1.setPreIsNative(true);
                    pageInfo1.setFragmentIndex(4);
                    ((MainActivity) getActivity()).jumpPage(pageInfo1);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_sc://我的收藏
                Log.i("我的收藏");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.myCollectionButton();
                    toIntent(MyCollectionActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            // Scan entry has three outcomes for a logged-in user. If the stored preference is not
            // "1", the blank scan screen opens. If it is "1" and the level is "common" or "ole",
            // the membership dialog appears. For any other level the camera permission is
            // requested first.
            case R.id.rl_smg:

                if (isLogin && userCenter != null) {
                    UmengEventUtils.scanCodeButton();
                    if ("1".equals(PreferencesUtils.getInstance().getString("0", "0"))) {
                        if ("common".equals(userCenter.getMemberlevel()) || "ole".equals(userCenter.getMemberlevel())) {
                            showDialog();
                        } else {
                            RxPermissions rxPermissions = new RxPermissions(mContext);
                            // The scanner opens only when the permission is granted, and it gets
                            // fromAc set to "usercenter". A denial does nothing, so the user stays
                            // on this page.
                            rxPermissions.request(Manifest.permission.CAMERA).subscribe(grand -> {
                                if (grand) {
                                    Intent scanIntent = new Intent(mContext, ScanBuyActivity.class);
                                    scanIntent.putExtra("fromAc", "usercenter");
                                    startActivity(scanIntent);
                                }
                            });
                        }
                    } else {
                        startActivity(new Intent(mContext, ScanBuyBlankActivity.class));
                    }
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_sy://精品试用
                Log.i("精品试用");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.myTrialButton();
                    startActivity(new Intent(mContext, TrialListActivity.class));
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_zzfp:// 自助发票
                if (isLogin && userCenter != null) {
                    UmengEventUtils.selfServiceInvoice();
                    startActivity(new Intent(mContext, InvoiceListActivity.class));
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_xysp: //心愿商品
                if (isLogin && userCenter != null) {
                    UmengEventUtils.wishCommodityOrders();
                    PageInfo pageInfo0 = new PageInfo();
                    pageInfo0.setPageType("pages/wish_good_list/wish_good_list");
                    pageInfo0.setPreClassName(NewUserFragmentTwo.class.getSimpleName());
                    pageInfo0.setPreIsNative(true);
                    pageInfo0.setFragmentIndex(4);
                    ((MainActivity) getActivity()).jumpPage(pageInfo0);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;

            case R.id.rl_lp://礼品订单
                if (isLogin && userCenter != null) {
                    UmengEventUtils.myGiftButton();
                    PageInfo pageInfo2 = new PageInfo();
                    pageInfo2.setPageType("pages/gift_order_list/gift_order_list");
                    pageInfo2.setPreClassName(NewUserFragmentTwo.class.getSimpleName());
                    pageInfo2.setPreIsNative(true);
                    pageInfo2.setFragmentIndex(4);
                    ((MainActivity) getActivity()).jumpPage(pageInfo2);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;

            case R.id.rl_kt://我的课堂
                Log.i("我的会员课堂");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.myClassroomActivityButton();
                    PageInfo pageInfo3 = new PageInfo();
                    pageInfo3.setPageType("pages/member_course/member_course");
                    pageInfo3.setPreClassName(NewUserFragmentTwo.class.getSimpleName());
                    pageInfo3.setPreIsNative(true);
                    pageInfo3.setFragmentIndex(4);
                    ((MainActivity) getActivity()).jumpPage(pageInfo3);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;

            case R.id.rl_yq://邀请好友
                Log.i("邀请好友");
                if (isLogin && userCenter != null) {
                    UmengEventUtils.inviteButton();
                    intent = new Intent(mContext, WelComeGiftActivity.class);
                    // The invite screen receives the share page address in the "url" extra.
                    intent.putExtra("url", "https://share.example/mobile/shareActivities.html");
                    startActivity(intent);
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
            case R.id.rl_kf://在线客服
                Log.i("在线客服");
                // The contact event is recorded before the login check, with the personal-center
                // string as its source.
                UmengEventUtils.contact(getString(R.string.envent_personal_center));
                if (isLogin)
                    toIntent(MessageActivity.class);
                else
                    toIntent(LoginActivity.class);
                break;
            case R.id.kf://客服电话
                if (isLogin) {
                    // Shows a confirmation dialog. Confirm starts ACTION_DIAL, which opens the
                    // dialer with the number filled in but does not place the call. The cancel
                    // callback does nothing.
                    CommonDiaglog2 diaglog = new CommonDiaglog2(mContext, "提示", "是否拨打电话400-000-0000", "确定", true);
                    diaglog.setOnConfimClickListerner(new CommonDiaglog2.OnConfimClickListerner() {
                        @Override
                        public void OnCancelfimClick() {

                        }

                        @Override
                        public void OnConfimClick() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                    .parse("tel:4000000000"));
                            startActivity(intent);
                        }
                    });
                    diaglog.show();
                } else {
                    toIntent(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Starts cls with a pageFrom extra set to the personal-center string, which tells the target
     * where it was opened from.
     */
    private void toIntent(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }


    /**
     * 显示Diglog
     */
    private void showDialog() {
        // The dialog is built once, but the listener is set again on every call, replacing the
        // previous one. Cancel dismisses only if the dialog is still showing. Confirm opens the
        // card introduction screen with source "bind".
        if (customDiaglog == null) {
            customDiaglog = new CustomDiaglog(mContext, "抱歉,扫码购功能需要开通会员", getString(R.string.trial_dialog_cancle), getString(R.string.trial_dialog_confim));
        }
        customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
                if (customDiaglog != null && customDiaglog.isShowing()) {
                    customDiaglog.dismiss();
                }
            }

            @Override
            public void OnConfimClick() {
                startActivity(new Intent(mContext, CardIntroduceActivity.class).putExtra("source", "bind"));
            }
        });
        customDiaglog.show();
    }


    /**
     * 个人中心
     */
    private void getUserCenter() {
        // Sends an empty parameter map. The subscription is registered through addDisposable. The
        // loading dialog is dismissed on success, on failure and on end, so every outcome clears
        // it.
        Log.i("获取用户中心资料开始");
        HashMap<String, Object> maps = new HashMap<>();
        ServiceManger.getInstance().getUserCenterInfo(maps, new BaseRequestCallback<UserCenterData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(UserCenterData userCenterData) {
                mDialog.dissmissDialog();
                // A null body is reported with a toast only. Login state and the view are left
                // untouched.
                if (userCenterData == null) {

                    ToastUtil.showToast("数据解析错误");
                } else {
                    Log.e("用户中心：" + new Gson().toJson(userCenterData));
                    String code = userCenterData.getRETURN_CODE();
                    // On the success code the fresh data is stored in the application cache first,
                    // then in the field. The plugin is synced and the view re-rendered before any
                    // agreement dialogs are considered.
                    if (code.equals("S0A00000")) {
                        BaseApplication.getInstance().setUserCenter(userCenterData.getRETURN_DATA());
                        userCenter = userCenterData.getRETURN_DATA();

                        UserInfoAsynPlugin.getInstance().asynUserInfo(true);
                        switchView();
                        // If either protocol state is "N", the agreement dialog is posted, unless
                        // BaseApplication already flags it as shown. When only the Hrt state is
                        // "N", it is posted only for non-common members. Otherwise that branch
                        // falls through to the update check.
                        if ("N".equals(userCenterData.getRETURN_DATA().getOleProtocolState()) || "N".equals(userCenterData.getRETURN_DATA().getHrtProtocolState())) {
                            if ("N".equals(userCenterData.getRETURN_DATA().getOleProtocolState()) && "N".equals(userCenterData.getRETURN_DATA().getHrtProtocolState())) {
                                if (!BaseApplication.showHomeAgreeDialog) {
                                    EventBus.getDefault().post("showHomeAgreeDialog");
                                }
                            } else if ("N".equals(userCenterData.getRETURN_DATA().getOleProtocolState())) {
                                if (!BaseApplication.showHomeAgreeDialog) {
                                    EventBus.getDefault().post("showHomeAgreeDialog");
                                }
                            } else {
                                // Example: Ole "Y", Hrt "N", level "common", Ole update "Y". The
                                // agreement dialog is skipped because the member is common.
                                // Control reaches the update branch, and showHomeAgreeUpdateDialog
                                // is posted unless its flag is already set.
                                if (!BaseApplication.showHomeAgreeDialog
                                        && !"common".equals(userCenterData.getRETURN_DATA().getMemberlevel())) {
                                    EventBus.getDefault().post("showHomeAgreeDialog");
                                } else {
                                    if ("Y".equals(userCenterData.getRETURN_DATA().getOleProtocolUpdate())
                                            || "Y".equals(userCenterData.getRETURN_DATA().getHrtProtocolUpdate())) {

                                        if ("Y".equals(userCenterData.getRETURN_DATA().getOleProtocolUpdate())
                                                && "Y".equals(userCenterData.getRETURN_DATA().getHrtProtocolUpdate())) {
                                            if (!BaseApplication.showHomeAgreeUpdateDialog) {
                                                EventBus.getDefault().post("showHomeAgreeUpdateDialog");
                                            }
                                        } else if ("Y".equals(userCenterData.getRETURN_DATA().getOleProtocolUpdate())) {
                                            if (!BaseApplication.showHomeAgreeUpdateDialog) {
                                                EventBus.getDefault().post("showHomeAgreeUpdateDialog");
                                            }
                                        } else {
                                            if ("Y".equals(userCenterData.getRETURN_DATA().getHrtProtocolUpdate())
                                                    && !BaseApplication.showHomeAgreeUpdateDialog
                                                    && !"common".equals(userCenterData.getRETURN_DATA().getMemberlevel())) {
                                                EventBus.getDefault().post("showHomeAgreeUpdateDialog");
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // No protocol is unaccepted here, so only updates matter. An update to
                            // both, or to Ole alone, posts the update dialog unless it is already
                            // flagged. An Hrt-only update additionally requires a non-common
                            // member.
                            if ("Y".equals(userCenterData.getRETURN_DATA().getOleProtocolUpdate())
                                    || "Y".equals(userCenterData.getRETURN_DATA().getHrtProtocolUpdate())) {

                                if ("Y".equals(userCenterData.getRETURN_DATA().getOleProtocolUpdate())
                                        && "Y".equals(userCenterData.getRETURN_DATA().getHrtProtocolUpdate())) {

                                    if (!BaseApplication.showHomeAgreeUpdateDialog) {
                                        EventBus.getDefault().post("showHomeAgreeUpdateDialog");
                                    }
                                } else if ("Y".equals(userCenterData.getRETURN_DATA().getOleProtocolUpdate())) {
                                    if (!BaseApplication.showHomeAgreeUpdateDialog) {
                                        EventBus.getDefault().post("showHomeAgreeUpdateDialog");
                                    }
                                } else {
                                    if ("Y".equals(userCenterData.getRETURN_DATA().getHrtProtocolUpdate())
                                            && !BaseApplication.showHomeAgreeUpdateDialog
                                            && !"common".equals(userCenterData.getRETURN_DATA().getMemberlevel())) {
                                        EventBus.getDefault().post("showHomeAgreeUpdateDialog");
                                    }
                                }
                            }
                        }


                    } else {
                        // Any other return code is treated as a lost session. The login flag and
                        // the two stored login preferences are cleared, and the logged-out layout
                        // is shown.
                        isLogin = false;
                        PreferencesUtils.getInstance().remove("isLogIn");
                        PreferencesUtils.getInstance().remove("loginId");
                        switchView();
                        Log.i("结果:" + userCenterData.getRETURN_DESC());
                    }
                }
            }

            // On failure the view is rendered with whatever userCenter came from the application
            // cache. A logged-in user may therefore see the last cached data.
            @Override
            public void onFailed(String s) {
                Log.e("用户中心获取失败" + s);
                mDialog.dissmissDialog();
                switchView();
            }

            @Override
            public void onEnd() {
                Log.e("用户中心获取结束");
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Sends two empty strings as arguments. A successful count is written into userCenter and
     * pushed back to the application cache. It is not displayed here, and it is dropped when
     * userCenter is null.
     */
    private void getCartCount() {
        ServiceManger.getInstance().getCartCount("", "", new BaseRequestCallback<CartCountResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CartCountResponseData cartCountResponseData) {
                if (cartCountResponseData != null) {
                    if ("S0A00000".equals(cartCountResponseData.getRETURN_CODE())) {
                        String count = cartCountResponseData.getRETURN_DATA().getCount();
                        if (userCenter != null) {
                            userCenter.setCartNum(count);
                            BaseApplication.getInstance().setUserCenter(userCenter);
                        }
                    }
                }
            }
        });
    }


    private void switchView() {
        // The logged-out layout is used when either the flag is false or no data is loaded. Both
        // conditions must hold for the logged-in layout.
        if (!isLogin || userCenter == null) {
            //未登录显示
            tx_name.setText("登录/注册");

            // GONE here but INVISIBLE in the logged-in branch, so the dot keeps its layout space
            // only for logged-in users.
            message_show.setVisibility(View.GONE);
            im_dd_message.setVisibility(View.INVISIBLE);
            card_layout.setVisibility(View.INVISIBLE);

            // Both branches reset the scroll to the top, so a re-render never leaves the page
            // partly scrolled.
            my_scrollView.scrollTo(0, 0);

            layoutParams = (LinearLayout.LayoutParams) rl_detil.getLayoutParams();
            layoutParams.setMargins(0, DIP_140, 0, 0);
            rl_detil.setLayoutParams(layoutParams);

            LoadImageUtil.getInstance().loadIconImage(im_head, "file:///xxx", true, R.drawable.ic_tx);

        } else {
            //已登陆显示
            my_scrollView.scrollTo(0, 0);
            tx_name.setText(userCenter.getNickname());
            final String memberlevel = userCenter.getMemberlevel();
            String messageNum = userCenter.getMessageNum();
            message_show.setVisibility("0".equals(messageNum) ? View.INVISIBLE : View.VISIBLE);
            String userimage = userCenter.getUserimage();
            // An empty image string is replaced with the same URI the logged-out branch passes.
            // Only the fallback drawable differs between the two calls.
            if ("".equals(userimage)) userimage = "file:///xxx";

            LoadImageUtil.getInstance().loadIconImage(im_head, userimage, true, R.drawable.ic_tx_b);

            // The order badge appears if any one of the five order flags is true. Otherwise it is
            // hidden but keeps its space.
            if (userCenter.isBuyerreviewFlag() || userCenter.isDeliveringFlag() || userCenter.isNeedPayFlag() || userCenter.isStockingFlag() || userCenter.isTotalFlag()) {
                im_dd_message.setVisibility(View.VISIBLE);
            } else {
                im_dd_message.setVisibility(View.INVISIBLE);
            }

            // The card is hidden for "common" members and for any member without a card number.
            // The detail block then moves up to the 140 dp margin.
            if ("common".equals(memberlevel) || TextUtils.isEmpty(userCenter.getCardno())) {
                card_layout.setVisibility(View.INVISIBLE);
                layoutParams = (LinearLayout.LayoutParams) rl_detil.getLayoutParams();
                layoutParams.setMargins(0, DIP_140, 0, 0);
                rl_detil.setLayoutParams(layoutParams);

            } else {
                layoutParams = (LinearLayout.LayoutParams) rl_detil.getLayoutParams();
                layoutParams.setMargins(0, DIP_220, 0, 0);
                rl_detil.setLayoutParams(layoutParams);

                card_layout.setVisibility(View.VISIBLE);
                card_num.setText("No." + userCenter.getCardno());
                // One params object is shared by whichever Glide callback fires. Its height is
                // filled in only once the bitmap size is known.
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Four level groups each choose a drawable, a label and a text colour: "ole",
                // v1/hrtv1, v2/hrtv2 and v3/hrtv3. Any other level shows the card number but
                // leaves the image and label as they were.
                if ("ole".equals(memberlevel)) {
                    Glide.with(mContext).load(R.drawable.olek_s).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The card height keeps the bitmap's aspect ratio across the
                                    // device width minus 60 dp. Example: width 1080 minus 180 px
                                    // gives 900, and a 600×360 bitmap gives 900 × 360 / 600 = 540
                                    // px. The first load only measures the bitmap; the second load
                                    // sets the image.
                                    int resultW = bitmap.getWidth();
                                    int resultH = bitmap.getHeight();
                                    lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * resultH / resultW;
                                    card_img.setLayoutParams(lp);
                                    Glide.with(mContext).load(R.drawable.olek_s).asBitmap().into(card_img);
                                }
                            });
                    card_name.setText("ole会员");
                    card_name.setTextColor(getResources().getColor(R.color.white));
                } else if ("hrtv1".equals(memberlevel) || "v1".equals(memberlevel)) {
                    Glide.with(mContext).load(R.drawable.v1k_s).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int resultW = bitmap.getWidth();
                                    int resultH = bitmap.getHeight();
                                    lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * resultH / resultW;
                                    card_img.setLayoutParams(lp);
                                    Glide.with(mContext).load(R.drawable.v1k_s).asBitmap().into(card_img);
                                }
                            });
                    card_name.setText("畅享会员");
                    card_name.setTextColor(getResources().getColor(R.color.white));
                } else if ("hrtv2".equals(memberlevel) || "v2".equals(memberlevel)) {
                    Glide.with(mContext).load(R.drawable.v2k_s).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int resultW = bitmap.getWidth();
                                    int resultH = bitmap.getHeight();
                                    lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * resultH / resultW;
                                    card_img.setLayoutParams(lp);
                                    Glide.with(mContext).load(R.drawable.v2k_s).asBitmap().into(card_img);
                                }
                            });
                    card_name.setText("优享会员");
                    // Unlike the other three levels, this one sets the label colour to txt_66
                    // instead of white.
                    card_name.setTextColor(getResources().getColor(R.color.txt_66));
                } else if ("hrtv3".equals(memberlevel) || "v3".equals(memberlevel)) {
                    Glide.with(mContext).load(R.drawable.v3k_s).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int resultW = bitmap.getWidth();
                                    int resultH = bitmap.getHeight();
                                    lp.height = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 60)) * resultH / resultW;
                                    card_img.setLayoutParams(lp);
                                    Glide.with(mContext).load(R.drawable.v3k_s).asBitmap().into(card_img);
                                }
                            });
                    card_name.setText("尊享会员");
                    card_name.setTextColor(getResources().getColor(R.color.white));
                }

            }

        }
    }


}
