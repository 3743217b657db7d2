/*
 * Runs the supermarket home screen. It binds a header with a city label, search box, scan,
 * message, cart and dynamic-code buttons, and a ViewPager whose one page is a NewMarketFragment
 * titled 精选. String events arriving in eventBus drive the city picker's location state, swap the
 * search box for a scrolling keyword hint, and, on shop entry, refresh the city label, post a
 * downstream refresh and load the notice banner. The banner's visibility is copied into the child
 * page through showNotice whenever the pager is built or page 0 is selected. showThisPage builds
 * the pager lazily and asks the server whether logged-in users get the dynamic-code button.
 */
package com.bellaza.ole.supermarket.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.NewOleCaptureActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.personalcenter.activity.DynamicCodeActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.personalcenter.model.PointPayDynamicCodeSwitchResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.activity.ClassifyListActivity;
import com.bellaza.ole.supermarket.activity.ColumnManagerActivity;
import com.bellaza.ole.supermarket.interfaces.GetSearchKeyListener;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.ole.supermarket.model.ClassifyListResult;
import com.bellaza.ole.supermarket.model.SelectCityResponse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.VerticalScrollTextView;
import com.bellaza.ole.view.NewMarqueeTextView;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DeviceUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.ex.DbException;

/**
 * 类描述：商城页面
 */

public class MarketHomeFragment extends OleBaseFragment {
    /**
     * Request code passed to startActivityForResult when the column manager is opened from the
     * edit-tab button.
     */
    public static int CLASSIFY_MANAGER_REQUEST_CODE = 8801;
    /**
     * onActivityResult compares only the result code against this value, not the request code,
     * before rebuilding the pager.
     */
    public static int CLASSIFY_MANAGER_RESPONSE_CODE = 8802;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The only pager page; header animation, notice state and search-key callbacks all go through
     * this instance, obtained in onCreateView.
     */
    private NewMarketFragment marketChoicenessItemFragment;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Pages for MyPagerAdapter, index-aligned with mTitles; showData clears and refills it on
     * every rebuild.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.fragment_market_tab_title_layout)
    SlidingTabLayout slidingTabLayout;
    Unbinder unbinder;
    /**
     * Category list parsed from the reconciled cache in initMainClassifyData.
     */
    private List<ClassifyItemBean> classifyList;
    /**
     * Tab titles; MyPagerAdapter takes its length as the page count, so it must be assigned before
     * the adapter is attached, as showData does before calling initChildViewPager.
     */
    private String[] mTitles;
    /**
     * Refreshed in onCreateView, onResume and on the message-button click.
     */
    private boolean isLogin;
    /**
     * Millisecond timestamp set in onUserVisible; onUserInvisible subtracts it from the current
     * time to report the stay length.
     */
    private long enterTime;
    private final String pageName = "pageview_shop";
    @BindView(R.id.xx_cart)
    RelativeLayout xx_cart;
    @BindView(R.id.rl_cart)
    RelativeLayout gwCart;
    @BindView(R.id.hy_cart)
    RelativeLayout hy_cart;
    @BindView(R.id.gwc_count_iv)
    ImageView gwc_count_iv;

    /**
     * 搜索框
     */
    @BindView(R.id.fragment_market_tab_title_search_layout)
    RelativeLayout fragment_market_tab_title_search_layout;
    @BindView(R.id.location_success_layout)
    RelativeLayout location_success_layout;
    @BindView(R.id.location_fail_layout)
    LinearLayout location_fail_layout;
    @BindView(R.id.notifice)
    RelativeLayout notifice;
    @BindView(R.id.noti_content)
    NewMarqueeTextView noti_content;
    @BindView(R.id.add_address_btn)
    TextView add_address_btn;
    @BindView(R.id.noti_finish)
    TextView noti_finish;

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    private VerticalScrollTextView et_search_hint;//动画 关键字
    @BindView(R.id.et_search)
    EditText et_search;//搜索框
    private MemberinfoBean memberinfoBean;
    @BindView(R.id.layout_home_header)
    RelativeLayout layoutHomeHeader;
    //通知栏
    private int showNotice = 0;// 0表示不显示通知栏，1表示显示通知栏

    /**
     * Keywords from the last "Y:" event; the hint's click position indexes into this list.
     */
    private List<String> titleLists;
    @BindView(R.id.sm_cart)
    RelativeLayout rlCart;
    @BindView(R.id.rl_search_container)
    RelativeLayout rlSearchContainer;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MarketHomeFragment() {
    }

    /**
     * Attaches an empty Bundle so getArguments is non-null for the new fragment.
     */
    public static MarketHomeFragment newInstance() {
        MarketHomeFragment fragment = new MarketHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The inherited view is inflated only once and reused on later calls, while ButterKnife
     * rebinds it every time. Bound fields must exist before initView and initListener run, which
     * is why bind comes first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_market_home_layout, null, false);
        }
        unbinder = ButterKnife.bind(this, view);
        isLogin = MemberUtils.isLogin();
        initView();
        gwc_count_iv.setImageResource(R.mipmap.tixing);
        layoutHomeHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.main_color));
        // et_search_hint is not a bound field, so it is looked up here; this must happen before
        // initListener, which registers a click listener on it.
        et_search_hint = view.findViewById(R.id.et_search_hint);
        initListener();
        // Shows the cached location name, or an empty label when none is stored.
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationName()) ? "" : BaseApplication.getInstance().fetchLocationName());
        marketChoicenessItemFragment = NewMarketFragment.getInstance();

        // initView left the search box invisible; it is shown here with the hint hidden until a
        // "Y:" event swaps them.
        et_search.setVisibility(View.VISIBLE);
        et_search_hint.setVisibility(View.GONE);
        // The child page pushes a keyword into the search box, and a later box click passes that
        // text on as the search "key".
        marketChoicenessItemFragment.setGetSearchKeyListener(new GetSearchKeyListener() {
            @Override
            public void getSearchKey(String search) {
                et_search.setText(search);
            }
        });
        tvCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The button's width is set by switchPointDynamicCode; the click routes logged-in users to
        // the dynamic code screen and others to login.
        hy_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // 已登录跳转动态码
                    toIntent(DynamicCodeActivity.class);
                } else {
                    // 未登录跳转登录
                    toIntent(LoginActivity.class);
                }
            }
        });
        return view;
    }

    /**
     * Scales margins to screen width against a 375-unit design width. Multiplying before dividing
     * keeps integer precision: a width of 1080 gives 10 * 1080 / 375 = 28 (28.8 truncated).
     */
    private void initView() {
        int deviceWidth = BaseApplication.getDeviceWidth();
        et_search.setVisibility(View.INVISIBLE);

        //购物车距离屏幕右侧10dp
        RelativeLayout.LayoutParams gwCartLayoutParams= (RelativeLayout.LayoutParams) gwCart.getLayoutParams();
        int v = 10 * deviceWidth / 375;
        gwCartLayoutParams.rightMargin = v;
        gwCart.setLayoutParams(gwCartLayoutParams);

        //搜索框两侧距离屏幕10dp
        RelativeLayout.LayoutParams rl_search_containerLayoutParams = (RelativeLayout.LayoutParams) rlSearchContainer.getLayoutParams();
        rl_search_containerLayoutParams.leftMargin =v;
        rl_search_containerLayoutParams.rightMargin = v;
        rlSearchContainer.setLayoutParams(rl_search_containerLayoutParams);
        //二维码右侧距离屏幕10dp
        RelativeLayout.LayoutParams rlCartLayoutParams = (RelativeLayout.LayoutParams) rlCart.getLayoutParams();
        rlCartLayoutParams.rightMargin = v;
        rlCart.setLayoutParams(rlCartLayoutParams);


    }

    /**
     * The button is shown only when state_code is 200 and switch_status equals "on" ignoring case;
     * every other successful response hides it. A failure only logs, so the layout stays as
     * showThisPage left it, hidden. The subscription is handed to addDisposable.
     */
    private void getPointPayDynamicCodeSwitch() {
        ServiceManger.getInstance().getPointPayDynamicCodeSwitch(new BaseRequestCallback<PointPayDynamicCodeSwitchResponse>() {
            @Override
            public void onSuccess(PointPayDynamicCodeSwitchResponse response) {
                Log.d("switchPointDynamicCode:" + new Gson().toJson(response));
                if (response != null && response.getState_code() == 200) {
                    PointPayDynamicCodeSwitchResponse.DynamicInfo data = response.getData();
                    if (data != null && "on".equalsIgnoreCase(data.getSwitch_status())) {
                        switchPointDynamicCode(true);
                    } else {
                        switchPointDynamicCode(false);
                    }
                } else {
                    switchPointDynamicCode(false);
                }
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                Log.d("switchPointDynamicCode:" + error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Hides the button by collapsing it to zero width with zero left margin instead of changing
     * visibility; showing restores wrap_content width and a 15dp left margin.
     */
    private void switchPointDynamicCode(boolean isShow) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) hy_cart.getLayoutParams();
        if (isShow) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 15);
        } else {
            layoutParams.width = 0;
            layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 0);
        }
        hy_cart.setLayoutParams(layoutParams);
    }

    /**
     * Ignores the first 50 pixels of scroll, then shifts the header up by the remainder, capped at
     * the header height. With a 120 px header, deltaY 100 gives topMargin -50 and deltaY 300 gives
     * -120; anything at or below 50 resets the margin to 0.
     */
    private void headerMove(int deltaY) {
        int maxDelta = layoutHomeHeader.getHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutHomeHeader.getLayoutParams();
        if (deltaY > 50) {
            int finalDelta = deltaY - 50;
            if (maxDelta < finalDelta) {
                finalDelta = maxDelta;
            }
            layoutParams.topMargin = -finalDelta;
            layoutHomeHeader.requestLayout();
        } else {
            layoutParams.topMargin = 0;
            layoutHomeHeader.requestLayout();
        }
    }

    /**
     * Slides the header between translationY 0 and minus its current height over 300 ms. The
     * height is read at call time, so before layout it is 0 and nothing moves. The child's own
     * header is hidden when the animation starts and shown again at the end, when the child also
     * recalculates its notice position.
     */
    public void headerAnimator(boolean isMoveUp) {
        int maxDelta = layoutHomeHeader.getHeight();
        ObjectAnimator animator;
        if (isMoveUp) {
            animator = ObjectAnimator.ofFloat(layoutHomeHeader, "translationY", 0, -maxDelta);
        } else {
            animator = ObjectAnimator.ofFloat(layoutHomeHeader, "translationY", -maxDelta, 0);
        }

        animator.removeAllListeners();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                marketChoicenessItemFragment.hideHeader();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                marketChoicenessItemFragment.showHeader();
                marketChoicenessItemFragment.noticeTopChange();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Dispatches string events. The two location events are matched with contains and are tested
     * before the "Y:" prefix check; the shop-entry event needs an exact match.
     */
    @Override
    public void eventBus(String event) {
        if (event == null) {
            return;
        }
        if (event.contains("event_locate_loading")) {//定位中
            CityPicker.from(mContext).locateLoading();
        } else if (event.contains("event_locate_succeed")) {//定位成功
            // The located place text follows the first colon; split[1] holds only the segment
            // before any later colon.
            String[] split = event.split(":");
            if (split != null && split.length > 1) {
                try {
                    // The first stored city whose region name occurs in the located text wins. For
                    // "event_locate_succeed:XCity East District", a row named "XCity" matches and
                    // is passed to the picker, and the method returns at once.
                    List<CityBean> all = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
                    if (all != null) {
                        for (CityBean cityBean : all) {
                            if (split[1].contains(cityBean.getRegionName())) {
                                CityPicker.from(mContext).locateComplete(new LocatedCity(cityBean.getRegionName(), cityBean.getMerchantId(), cityBean.getRegionId()), 132);
                                return;
                            }
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Reached when no stored city matched or the database query threw.
                CityPicker.from(mContext).locateFailed();//没有定位成功
            } else {
                CityPicker.from(mContext).locateFailed();//没有定位成功
            }
        } else if (event.substring(0, 2).equals("Y:")) {
            if (!StringUtils.isNullOrEmpty(event)) {
                // The scrolling hint replaces the edit box; scrolling is stopped before the list
                // is replaced and restarted afterwards.
                et_search_hint.setVisibility(View.VISIBLE);
                et_search.setVisibility(View.INVISIBLE);
                et_search_hint.stopScroll();
                titleLists = new ArrayList<>();
                // indexOf finds the first colon at index 1, so str is "Y" and star22Number is
                // everything after "Y:", which StringUtils.stringToList turns into the keyword
                // list.
                String str = event.substring(0, event.indexOf(":"));
                String star22Number = event.substring(str.length() + 1, event.length());
                titleLists = StringUtils.stringToList(star22Number);
                et_search_hint.setList(StringUtils.stringToList(star22Number));
                et_search_hint.startScroll();
            }
        } else if ("event_enter_shop_success".equals(event)) {
            // The shop refresh runs only when the application's address flag is set.
            if (BaseApplication.getInstance().fetchAddressFlag()) {
                onEnterShop();
            }
        }
    }

    /**
     * Updates the top-left city label, tells lower pages to reload through EventBus, then requests
     * the notice banner.
     */
    private void onEnterShop() {
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationName()) ? "" : BaseApplication.getInstance().fetchLocationName());//首页左上角城市
        EventBus.getDefault().post("new_event_market_refresh_data");//通知下级刷新数据
        getNotices();
    }

    /**
     * onStart hides the banner before every request. For a logged-in user with code 200 and a
     * non-empty list, the items are joined into the marquee text and shown; logged-out users
     * always get it hidden. A logged-in response with another code leaves it hidden from onStart.
     * The child page is not told here and reads the banner's visibility later.
     */
    private void getNotices() {
        ServiceManger.getInstance().getNotices("SUPER_INDEX", new BaseRequestCallback<PointInfoResponse>() {
            @Override
            public void onSuccess(PointInfoResponse adResponse) {
                if (MemberUtils.isLogin()) {
                    if (adResponse.getState_code() == 200 && adResponse.getData() != null) {
                        if (adResponse.getData().getList() != null && adResponse.getData().getList().size() > 0) {
                            notifice.setVisibility(View.VISIBLE);
                            showNotice = 1;
                            String textList = StringUtils.arrayListToString(adResponse.getData().getList());
                            noti_content.setText(textList);
                        } else {
                            notifice.setVisibility(View.GONE);
                            showNotice = 0;
                        }
                    }
                } else {
                    notifice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                notifice.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * True only when both coarse and fine location permissions are granted and device location is
     * switched on.
     */
    private boolean isCanLocate() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && DeviceUtil.isOpenLocation(mContext)) {
            return true;
        }
        return false;
    }

    /**
     * Registers every header click handler; it relies on view being inflated and et_search_hint
     * already looked up.
     */
    private void initListener() {

        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // Both the address editor and login receive the same "param0" true flag.
                    startActivity(new Intent(mContext, EditGoodsAddressActivity.class).putExtra("param0", true));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class).putExtra("param0", true));
                }

            }
        });
        fragment_market_tab_title_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key opens the search history screen with no preset term.
                startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", ""));
            }
        });
        // 去掉marquee的方法
        noti_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner and tells the child page 0, so its layout stops reserving room
                // for the notice.
                notifice.setVisibility(View.GONE);
                marketChoicenessItemFragment.showNotice(0);
            }
        });


        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToScan();
            }
        });

        et_search_hint.setClickLisener(new VerticalScrollTextView.ItemClickLisener() {
            @Override
            public void onClick(int pos) {
                // pos indexes titleLists; when no keywords arrived yet the search opens with an
                // empty key.
                OleStatService.onEvent(mContext, "pageview_shop", "category_click_search", "点击搜索框");
                if (titleLists != null && titleLists.size() > 0) {
                    startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", titleLists.get(pos)));
                } else {
                    startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", ""));
                }
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OleStatService.onEvent(mContext, "pageview_shop", "category_click_search", "点击搜索框");
                // Passes the current box text, which may have been set by the child's getSearchKey
                // callback.
                startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", et_search.getText().toString()));
            }
        });
        // rl_cart is the same view as the bound gwCart field, looked up again through view.
        view.findViewById(R.id.rl_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OleStatService.onEvent(mContext, "pageview_shop", "shop_click_shoppingcart", "点击购物车");
                Intent intent = new Intent(getContext(), CartActivity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.fragment_market_all_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengEventUtils.supermarketClassifyListButton();
                startActivity(new Intent(mContext, ClassifyListActivity.class));
            }
        });

        // The column manager's result is handled in onActivityResult.
        view.findViewById(R.id.fragment_market_edit_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, ColumnManagerActivity.class), CLASSIFY_MANAGER_REQUEST_CODE);
            }
        });
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAddressSelect();
            }
        });
        xx_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is re-read at click time so a login made elsewhere takes effect at
                // once.
                isLogin = MemberUtils.isLogin();
                if (isLogin) {
                    UmengEventUtils.messageCenterButton();// 首页消息中心按钮
                    toIntent(MsgCenterActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
            }
        });
    }

    /**
     * The click is logged before permission is requested; the scanner opens only when camera
     * permission is granted, and a denial does nothing.
     */
    private void goToScan() {
        OleStatService.onEvent(getActivity(), "pageview_shop", "home_click_scan", "点击扫一扫icon");
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(new Intent(mContext, NewOleCaptureActivity.class));
                    }
                });
    }

    private void goToAddressSelect() {
        startActivity(new Intent(mContext, AddressSelectActivity.class));
    }

    /**
     * Sends the picked city's code as regionId; success requires RETURN_CODE "S0A00000", otherwise
     * RETURN_DESC is shown as a toast. The returned city is saved as current and moved to the
     * front of the cached history, then posted on EventBus.
     */
    private void selectCity(City city) {
        Map<String, String> map = new HashMap<>(1);
        map.put("regionId", city.getCode());
        ServiceManger.getInstance().selectCity(map, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SelectCityResponse response = new Gson().fromJson(s, SelectCityResponse.class);
                if (response == null) {
                    return;
                }
                if (!"S0A00000".equals(response.getRETURN_CODE())) {
                    ToastUtil.showToast(response.getRETURN_DESC());
                    return;
                }
                CityBean returnData = response.getRETURN_DATA();
                returnData.setHistory(true);

                OleCacheUtils.saveSelectLocationCityJson(new Gson().toJson(returnData));//选择城市成功后保存该城市
                String cacheHistory = OleCacheUtils.fetchHistorySelectLocationCityJson();
                List<CityBean> cityBeens;
                if (!TextUtils.isEmpty(cacheHistory)) {
                    cityBeens = new Gson().fromJson(cacheHistory, new TypeToken<List<CityBean>>() {
                    }.getType());
                    CityBean sameObj = null;
                    // Scans every entry and keeps the last one with the same regionId, which is
                    // then removed so the city appears only once.
                    for (CityBean cityEntry : cityBeens) {
                        if (cityEntry.getRegionId().equals(returnData.getRegionId())) {
                            sameObj = cityEntry;
                        }
                    }
                    //查询是否有相同的地区，有则删除
                    if (sameObj != null) cityBeens.remove(sameObj);
                } else {
                    cityBeens = new ArrayList<>();
                }
                //超过三个删除最后一个
                if (cityBeens.size() >= 3) {
                    cityBeens.remove(2);
                }
                cityBeens.add(0, returnData);
                OleCacheUtils.saveHistorySelectLocationCityJson(new Gson().toJson(cityBeens));//选择城市成功后保存该城市
                EventBus.getDefault().post(response.getRETURN_DATA());
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                ToastUtil.showToast(error);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * 初始化头部分类
     */
    private void initMainClassifyData() {
        String str = OleCacheUtils.fetchMyClassify();
        Log.w("获取到保存的数据：" + str);
        //是否保存自定义分类
        if (TextUtils.isEmpty(str) || "[]".equals(str)) {
            Log.w("本地没有自定义数据，获取全部大类。");
            str = OleCacheUtils.fetchMainClassify();
            OleCacheUtils.saveMyClassify(str);
        } else if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchMainClassify())) {
            Log.w("获取到本地数据，跟所有大类对比更新本地数据。");
            //获取有改动的数据并更新
            List<ClassifyItemBean> myClassifyList = new Gson().fromJson(str, new TypeToken<List<ClassifyItemBean>>() {
            }.getType());
            List<ClassifyItemBean> classifyList = new Gson().fromJson(OleCacheUtils.fetchMainClassify(), new TypeToken<List<ClassifyItemBean>>() {
            }.getType());
            List<ClassifyItemBean> deleteData = new ArrayList<>();
            for (int i = 0; i < classifyList.size(); i++) {
                ClassifyItemBean mainData = classifyList.get(i);
                boolean isRemove = true;
                for (int j = 0; j < myClassifyList.size(); j++) {
                    ClassifyItemBean myData = myClassifyList.get(j);
                    //相同的ID但是不同名称替换新名称
                    if (TextUtils.equals(mainData.getClassID(), myData.getClassID()) && !TextUtils.equals(mainData.getClassName(), myData.getClassName())) {
                        mainData.setClassName(myData.getClassName());
                    } else if (TextUtils.equals(mainData.getClassName(), myData.getClassName()) && !TextUtils.equals(mainData.getClassID(), myData.getClassID())) {
                        mainData.setClassID(myData.getClassID());
                    }
                    if (TextUtils.equals(mainData.getClassID(), myData.getClassID())) {
                        isRemove = false;
                    }
                }
                if (isRemove) {
                    deleteData.add(mainData);
                }
            }
            if (deleteData.size() > 0) {
                myClassifyList.removeAll(deleteData);
            }
            str = new Gson().toJson(myClassifyList, new TypeToken<List<ClassifyItemBean>>() {
            }.getType());
            OleCacheUtils.saveMyClassify(str);
        }


        // An empty string here means neither cache held data, so the pager is built without
        // categories.
        if (TextUtils.isEmpty(str)) {
            showData(null);
        } else {
            classifyList = new Gson().fromJson(str, new TypeToken<List<ClassifyItemBean>>() {
            }.getType());
            showData(classifyList);
        }
    }

    /**
     * Builds one page from marketChoicenessItemFragment titled 精选; the classifyList argument is
     * not read here.
     */
    private void showData(List<ClassifyItemBean> classifyList) {
        if (mFragments != null) {
            mFragments.clear();
        }
        mFragments.add(marketChoicenessItemFragment);
        mTitles = new String[1];
        mTitles[0] = "精选";


        initChildViewPager();
        // The child reserves space for the notice (1) only while the banner is visible.
        if (notifice.getVisibility() == View.GONE) {
            marketChoicenessItemFragment.showNotice(0);
        } else {
            marketChoicenessItemFragment.showNotice(1);
        }
        // Marks the pager as built so showThisPage does not rebuild it.
        isLoad = true;
    }

    /**
     * 初始化tab
     */
    private void initChildViewPager() {
        // A new adapter is created on every rebuild; removeAllViews drops the old page views
        // before it is attached.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.removeAllViews();
        viewPager.setAdapter(adapter);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                viewPager.setCurrentItem(position);
                UmengEventUtils.supermarketClassifylabel(getString(R.string.event_pagename_market), mTitles[position]);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Old page-change listeners are cleared first so repeated rebuilds do not stack duplicate
        // callbacks.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(final int position) {
                slidingTabLayout.setCurrentTab(position);
                // Only a NewMarketFragment at position 0 receives the notice state and its
                // showThisPage call.
                if (position == 0 && mFragments.get(position) instanceof NewMarketFragment) {

                    if (notifice.getVisibility() == View.GONE) {
                        marketChoicenessItemFragment.showNotice(0);
                    } else {
                        marketChoicenessItemFragment.showNotice(1);
                    }
                    ((NewMarketFragment) mFragments.get(position)).showThisPage();
                }
            }
        });

        // SlidingTabLayout reads its titles from the adapter, so it is linked only after
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
        // With one page the limit is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);//缓存加载前几个页面 ：预加载个数
    }

    /**
     * 获取大类
     */
    private void getClassifyData() {
        ServiceManger.getInstance().getMainClassifyListData(new BaseRequestCallback<ClassifyListResult>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.i("获取商城大类网络数据");
            }

            @Override
            public void onSuccess(ClassifyListResult result) {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                try {
                    if (result != null) {
                        //请求成功
                        if (TextUtils.equals(result.getRETURN_CODE(), "S0A00000")) {
                            //保存服务端的数据
                            OleCacheUtils.saveMainClassify(new Gson().toJson(result.getRETURN_DATA().getSuperClass(), new TypeToken<List<ClassifyItemBean>>() {
                            }.getType()));
                            initMainClassifyData();

                        } else {
                            initMainClassifyData();
                        }
                    } else {
                        showData(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showData(null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String error) {
                Log.e("MarketHomeFragment-->>onFailed-->>" + error);
                showData(null);
                super.onFailed(error);
            }

            @Override
            public void onEnd() {
                Log.i("MarketHomeFragment-->>onEnd");
                super.onEnd();
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Builds the pager on first display, then hides the dynamic-code button and asks the server
     * again only for logged-in users, so logged-out users never see it.
     */
    @Override
    public void showThisPage() {
        if (!isLoad) {
            showData(null);
        }
        switchPointDynamicCode(false);
        if (MemberUtils.isLogin()) {
            getPointPayDynamicCodeSwitch();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Releases the ButterKnife bindings and calls ServiceManger's teardown before the base class
     * destroys the view.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ServiceManger.getInstance().onDestory();
        super.onDestroyView();
    }

    /**
     * Reports the stay in whole seconds; 95,000 ms since onUserVisible becomes 95 before
     * formatting.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        //统计页面访问信息
        UmengEventUtils.supermarketPage(DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime) / 1000));
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        enterTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so page statistics cover each foreground period.
        OleStatService.onPageEnd(getActivity(), pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = MemberUtils.isLogin();
        OleStatService.onPageStart(getActivity(), pageName);
    }

    /**
     * Only the result code is checked; on a match the pager is rebuilt and the first tab selected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CLASSIFY_MANAGER_RESPONSE_CODE) {
            Log.v("传回来的数据：" + data.getStringExtra("myClassify"));
            showData(null);
            slidingTabLayout.setCurrentTab(0);
        }
    }

    /**
     * Reads the outer mTitles and mFragments directly, so they must be set before the adapter is
     * created.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Returning POSITION_NONE makes ViewPager recreate every page whenever the data set
         * changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Adds a "pageFrom" extra, taken from a string resource, to every screen opened this way.
     */
    private void toIntent(Class<?> tClass) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), tClass);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);
    }
}
