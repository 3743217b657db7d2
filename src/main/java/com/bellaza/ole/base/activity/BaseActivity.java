/*
 * Provides an abstract base screen for the app's activities. onCreate inflates the layout from
 * getLayoutId, styles the status bar, registers with EventBus and creates a FragmentDialog;
 * onDestroy disposes collected RxJava subscriptions, stops the poll thread, clears mHandler and
 * unregisters. On resume it takes a new Amap location fix when the saved one is at least 30
 * minutes old, caches city and coordinates, and broadcasts the result as several EventBus posts.
 * On the pay-state screen it fetches a poll count and runs MyCountTimer, which posts one
 * order-status check per second to the main thread. Other helpers show guarded dialogs, resolve
 * the chosen city, start screens with a slide animation and fetch documents.
 */
package com.bellaza.ole.base.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.SplashActivity;
import com.bellaza.ole.home.model.BusinessCircleBean;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.Pois;
import com.bellaza.ole.home.model.SimpleListBean;
import com.bellaza.ole.lbs.GdLocationUtil;
import com.bellaza.ole.login.model.OperationInfo;
import com.bellaza.ole.login.model.UserOperationInfo;
import com.bellaza.ole.memberclass.model.DocumentData;
import com.bellaza.ole.pay.tools.NewPayPopupWindow;
import com.bellaza.ole.personalcenter.activity.PwdSettingActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.utils.FinishUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleConstants;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.OleUmengService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.bellaza.sdk.dialog.DialogFrag;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.bellaza.sdk.event.OpenNetEvent;
import com.bellaza.sdk.utils.DeviceUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener with an empty onClick, so a subclass can pass this as a listener
 * and override onClick only when it needs clicks; getLayoutId is the one member a subclass must
 * supply.
 */
public abstract class BaseActivity extends SupportActivity implements View.OnClickListener {
    /**
     * getClass resolves to the runtime subclass, so the tag is the concrete screen's simple name
     * rather than BaseActivity.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * The title bar fields stay null until initTitleViews looks them up, and stay null if the
     * layout lacks a given id.
     */
    protected TextView title_back_btn;
    protected RelativeLayout title_back_layout;
    protected TextView title_name_tv;
    protected ImageView locaiton;

    protected TextView title_iv_1, title_iv_2;
    protected View lines;
    /**
     * Set to this in onCreate and used as the context for permission checks, intents and poll
     * callbacks, so members that read it depend on onCreate having run.
     */
    protected FragmentActivity mContext;

    /**
     * Created in onCreate; the progress dialog helpers check it for null, so calling them earlier
     * does nothing.
     */
    protected IDialog mDialog;

    /**
     * Created on the first initGdLocation call and reused by later calls, each of which sets a new
     * callback on it.
     */
    protected GdLocationUtil gdLocationUtil;
    /**
     * Built in onResume only on the pay-state screen; the runnables that MyCountTimer posts call
     * its status methods.
     */
    private NewPayPopupWindow mNewPayPopupWindow;
    /**
     * Number of one-second polls each MyCountTimer run makes. It starts from the shared
     * OleConstants.combo_count and is reset to it after each run.
     */
    private int comboCount = OleConstants.combo_count;
    /**
     * Holds the current poll thread; getComboConfig interrupts and replaces it when a new config
     * arrives, and onDestroy interrupts it.
     */
    private Thread mCountThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first lets later code here and the rest of a subclass's onCreate find views.
        setContentView(getLayoutId());
        initStatusBar();
        // Pairs with the unregister in onDestroy; onEvent below gives every subclass at least one
        // subscriber method, which EventBus requires at registration.
        EventBus.getDefault().register(this);
        mDialog = new FragmentDialog(this);
        mContext = this;
        // When the app is launched again from the launcher while its task already exists, Android
        // can stack a new instance of the launch screen; that instance is not the task root and
        // carries MAIN and LAUNCHER, so it finishes and this method returns early, leaving the
        // existing task in front.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Log.i("创建:" + getClass().getSimpleName());
    }

    protected abstract int getLayoutId();

    //初始化状态栏
    protected void initStatusBar() {
        // setColor paints the bar white, setTransparent then makes it see-through for an immersive
        // layout, and setLightMode switches the bar's icons and text to dark so they stay readable
        // on light content; subclasses can override this for another look.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // 将状态栏透明，隐藏，实现沉浸式状态栏
        StatusBarUtil.setTransparent(this);
        // 将状态栏字体图标颜色变为黑色
        StatusBarUtil.setLightMode(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("开始:" + getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("激活:" + getClass().getSimpleName());
        // The saved fix is reused when it is younger than 30 * 60 * 1000 = 1,800,000 ms; for
        // example, a fix saved 20 minutes ago is kept, one saved 31 minutes ago triggers
        // initLocation. The splash and web screens never relocate here.
        long nowTimes = System.currentTimeMillis();
        long latelyLocationTime = OleCacheUtils.fetchLatelyLocationTime();
        if ((!(this instanceof SplashActivity) && !(this instanceof WebActivity))&&(nowTimes - latelyLocationTime) >= 30 * 60 * 1000) {
            initLocation();
            Log.i("BaseActivity开始:" + getClass().getSimpleName());
        }
        // Matches on the simple class name, so only a screen named PayStateActivity qualifies, and
        // only while OleConstants.isPay is set; each such resume builds a fresh popup and restarts
        // polling.
        if (OleConstants.isPay && "PayStateActivity".equals(getClass().getSimpleName())) {
            mNewPayPopupWindow = new NewPayPopupWindow(this);
            getComboConfig();
        }
        OleUmengService.onResume(this);
    }

    //获取轮询次数配置
    private void getComboConfig() {
        // On a reply with state code 200, both this instance and the shared
        // OleConstants.combo_count take the server count, so later runs start from it; any other
        // reply keeps the previous count. The poll thread starts in both cases, but only when
        // onSuccess is reached.
        ServiceManger.getInstance().getComboConfig(new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onSuccess(MemberInfoResultBean data) {
                if (data!=null&&200==data.state_code) {
                    comboCount = data.data.count;
                    OleConstants.combo_count = data.data.count;
                }
                // Interrupting the old thread makes its loop exit at its next while check, so a
                // second resume does not leave two loops polling on.
                if (mCountThread != null) mCountThread.interrupt();
                mCountThread = new Thread(new MyCountTimer());
                mCountThread.start();//启动轮询线程
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("暂停:" + getClass().getSimpleName());
        OleUmengService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("停止:" + getClass().getSimpleName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("销毁保存:" + getClass().getSimpleName());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.i("恢复:" + getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("销毁:" + getClass().getSimpleName());
        // Cancels pending RxJava work, the poll thread and queued handler posts before the service
        // teardown and unregistering, so none of them calls back into a finished screen.
        dispose();
        if (mCountThread != null) mCountThread.interrupt();
        // A null token removes every pending message and runnable, including order checks already
        // posted by MyCountTimer.
        mHandler.removeCallbacksAndMessages(null);
        ServiceManger.getInstance().onDestory();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the Umeng share SDK before normal handling, so share flows started from
        // any subclass receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //获取id来判断点击的是哪一个返回按钮
        int id = item.getItemId();
        // android.R.id.home is the action bar up button; it finishes the screen and consumes the
        // event.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity's onTouchEvent only receives touches no child view consumed, so a press on
        // blank space hides the keyboard.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指在了屏幕上
                hideSoftInput();
                Log.i("触摸:" + getClass().getSimpleName());
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获取userId和定位信息
     */
    public UserOperationInfo getUserOperationInfo() {
        // Built fresh from cached values on each call; member id and mobile are set only when a
        // member record is cached, and otherwise stay at the bean's defaults.
        UserOperationInfo userOperationInfo = new UserOperationInfo();
        MemberinfoBean mb = BaseApplication.getInstance().fetchMemberInfo();
        userOperationInfo.setUserId(OleCacheUtils.fetchUserId());
        userOperationInfo.setLongitude(OleCacheUtils.fetchLocationCityLongitue());
        userOperationInfo.setLatitude(OleCacheUtils.fetchLocationCityLatitue());
        OperationInfo operationInfo = new OperationInfo();
        operationInfo.setCity(OleCacheUtils.fetchLocationCityName());
        if (mb != null) {
            operationInfo.setCrv_member_id(mb.member_id);
            operationInfo.setMember_mobile(mb.mobile);
        }
        operationInfo.setDevice_brand(DeviceUtil.getDeviceBrand());
        operationInfo.setDevice_id(DeviceUtil.getDeviceId(this));
        userOperationInfo.setOperationInfo(operationInfo);
        return userOperationInfo;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        // peekDecorView returns null if the window has no decor yet, and then nothing is hidden
        // rather than the decor being created.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void handleMaterialStatusBar() {
        // Does nothing below API 21; above it, clearing the translucent flag and enabling system
        // bar backgrounds lets a status bar color be drawn.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Must run before setBarTitle or initBackButton, which use title_name_tv and title_back_layout
     * without null checks.
     */
    protected void initTitleViews() {
        title_back_layout= (RelativeLayout) findViewById(R.id.title_back_layout);
        title_name_tv= (TextView) findViewById(R.id.title_name_tv);

        title_iv_1= (TextView) findViewById(R.id.title_iv_1);
        title_iv_2= (TextView) findViewById(R.id.title_iv_2);

        title_back_btn= (TextView) findViewById(R.id.title_back_btn);

        lines= findViewById(R.id.lines);
        locaiton = (ImageView) findViewById(R.id.location);
    }

    protected void setBarTitle(String name) {
        title_name_tv.setText(name);
    }

    protected void setBarTitle(int name, boolean isBold) {
        title_name_tv.setText(name);
        // Bold is only ever added; false keeps whatever typeface the view already has.
        if (isBold) {
            title_name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
    protected void setBarTitle(int name) {
        title_name_tv.setText(name);
    }
    protected void initBackButton() {
        // The listener goes on the whole layout, so a tap anywhere in it finishes the screen.
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // rxjava controller
    protected CompositeDisposable compositeDisposable;

    /**
     * Creates the container lazily; because dispose sets it to null, the next add gets a fresh
     * container instead of a disposed one, which in RxJava would dispose the new item at once.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    protected void dispose() {
        if (compositeDisposable != null) {
            // Disposing cancels every collected subscription; nulling the field lets addDisposable
            // start over.
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    protected void showProgressDialog(int defualtStrId) {
        if (mDialog != null) {
            mDialog.showProgressDialog(defualtStrId);
        }
    }

    public void dismissProgressDialog() {
        // Any exception while dismissing is swallowed, so callbacks can call this without guarding
        // it.
        try {
            if (mDialog != null) {
                mDialog.dissmissDialog();
            }
        } catch (Exception e) {
        }
    }

    public void showProgressDialog(String message, DialogFrag.DialogCallBackListerner callBackListerner) {
        if (mDialog != null) {
            mDialog.showProgressDialog(message, callBackListerner);
        }

    }

    public void showAlertDialog(final String title, final String content, final String btnStr, final CustomDiaglog.OnConfimClickListerner listerner) {
        // Every dialog helper here shares this guard: it shows nothing when this screen's class is
        // not in the application's tracked activity stack. The check is by class, so another
        // instance of the same class also passes.
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        CustomDiaglog diaglog = new CustomDiaglog(this, title, btnStr, content);
        diaglog.setOnConfimClickListerner(listerner);
        diaglog.show();
    }

    public void showAlertDialog(final String title, final String content, final String btnStr, boolean isCancelHide, final CustomDiaglog.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        CustomDiaglog diaglog = new CustomDiaglog(this, title, btnStr, content, isCancelHide);
        diaglog.setOnConfimClickListerner(listerner);
        diaglog.show();
    }
    public void showAlertDialog(final String title, final String content, final String btnStr1, final String btnStr2, boolean isCancelHide, final CustomDiaglog.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        // btnStr2 is passed to the constructor before btnStr1.
        CustomDiaglog diaglog = new CustomDiaglog(this, title, content, btnStr2, btnStr1,  isCancelHide);
        diaglog.setOnConfimClickListerner(listerner);
        diaglog.show();
    }

    public void showWhiteAlertDialog(final String title, final String content, final String btnStr, boolean isCancelHide, boolean isStyle, CommonDiaglog2.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        CommonDiaglog2 diaglog2 = new CommonDiaglog2(this, title, content, btnStr, isCancelHide, 1);
        diaglog2.setOnConfimClickListerner(listerner);
        // When isStyle is true, setCancleHide is called on the dialog before it is shown.
        if (isStyle) diaglog2.setCancleHide();
        diaglog2.show();
    }
    public void showWhiteAlertDialog(final String title, final String content, final String btnStr1,final String btnStr2, boolean isCancelHide, boolean isStyle, CommonDiaglog2.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        CommonDiaglog2 diaglog2 = new CommonDiaglog2(this, title, content, btnStr1,btnStr2,isCancelHide, 1);
        diaglog2.setOnConfimClickListerner(listerner);
        if (isStyle) diaglog2.setCancleHide();
        diaglog2.show();
    }

    public void showWhiteAlertDialog(final List<SimpleListBean> simpleListBeans, final List<Pois> poisBeans, final boolean isClickdismiss, CommonDiaglog2.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        // Builds the list form of the dialog from the given list beans and POIs; isClickdismiss
        // goes straight to the constructor.
        CommonDiaglog2 diaglog2 = new CommonDiaglog2(this, simpleListBeans,  poisBeans, isClickdismiss);
        diaglog2.setOnConfimClickListerner(listerner).show();
    }
    public void showWhiteAlertDialog(CommonDiaglog2.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        CommonDiaglog2 diaglog2 = new CommonDiaglog2(this);
        diaglog2.setOnConfimClickListerner(listerner).show();
    }

    public void showConfirmAlertDialog(final String title, final String content, final String btnStr, boolean isCancelShow, final CustomDiaglog.OnConfimClickListerner listerner) {
        if (!BaseApplication.getInstance().activityInStack(getClass())) return;
        CustomDiaglog diaglog = new CustomDiaglog(this, title, btnStr, content, isCancelShow);
        diaglog.setOnConfimClickListerner(listerner);
        // Unlike showAlertDialog with the same arguments, setCancleHide is always called before
        // showing.
        diaglog.setCancleHide();
        diaglog.show();
    }

    public void startActivityWithAnim(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivityWithAnim(intent);
    }

    public void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        // overridePendingTransition applies to the launch made just before it, so it has to follow
        // startActivity directly.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public void startActivityForResultWithAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * 跳转网络设置界面
     */
    public void openNetSettings(@Nullable String isShow) {
        try {
            Intent intent;
            // Above API 10 the general settings screen opens; on API 10 and lower an explicit
            // component targets the wireless settings activity.
            if (android.os.Build.VERSION.SDK_INT > 10) {
                intent = new Intent(Settings.ACTION_SETTINGS);
            } else {
                intent = new Intent();
                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                intent.setComponent(component);
                intent.setAction("android.intent.action.VIEW");
            }
            startActivity(intent);
            // The OpenNetEvent is posted only for a non-empty isShow and only after the settings
            // screen has launched; if launching throws, the exception is printed and swallowed,
            // and no event is posted.
            if (!StringUtils.isNullOrEmpty(isShow))
                EventBus.getDefault().post(new OpenNetEvent(isShow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Every String posted on EventBus reaches every registered screen on the main thread,
        // passing onEvent to busEvent to eventBus; subclasses override busEvent or eventBus to
        // react, including to the location strings from initGdLocation.
        busEvent(event);
    }

    public void busEvent(String event) {
        eventBus(event);
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        // Locates only when both location permissions are granted and the device location switch
        // is on; otherwise it does nothing and asks for nothing.
        if (isLocatePermissions()) {
            initGdLocation(true);
        }
    }

    /**
     * 判断定位权限
     *
     * @return
     */
    private boolean isLocatePermissions() {
        // isGranted only checks the current grant and never shows a prompt.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        return rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                DeviceUtil.isOpenLocation(mContext);
    }

    /**
     * 初始化高德定位
     */
    public void initGdLocation(boolean needUpdate) {

        // The loading string is posted before locating starts, so subscribers can show progress
        // until the fix or the failure arrives.
        EventBus.getDefault().post("event_locate_loading");
        if (gdLocationUtil == null) gdLocationUtil = new GdLocationUtil();
        gdLocationUtil.startLocate(getApplicationContext());
        gdLocationUtil.setLocationCallBack(new GdLocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String privince, String cityName, double latitude, double longitude, AMapLocation aMapLocation) {
                Log.e("定位省份=:" + privince);
                Log.e("定位城市=:" + cityName);
                Log.e("定位经度=:" + longitude);
                Log.e("定位纬度=:" + latitude);
                //定位城市
                BaseApplication.getInstance().saveLocationProvinceName(privince);
                BaseApplication.getInstance().saveLocationCityName(cityName);
                OleCacheUtils.saveLocationCityName(cityName);
                OleCacheUtils.saveLocationCityLongitue("" + longitude);
                OleCacheUtils.saveLocationCityLatitue("" + latitude);

                OleCacheUtils.saveLatelyLocationTime(System.currentTimeMillis());
                //停止定位
                gdLocationUtil.stopLBS();
                BusinessCircleBean businessCircleBean = new BusinessCircleBean();
                LocationRequestBean requestBean = new LocationRequestBean();

                // The user coordinate is longitude first; for example, a longitude of 114.05 and a
                // latitude of 22.54 become "114.05,22.54".
                requestBean.setNeedUpdate(true);
                requestBean.setRequestFrom("location_service");
                requestBean.setUserLongitude(longitude + "," + latitude);
                // The region name is set only for a non-empty city name and otherwise keeps the
                // bean's default.
                if (!TextUtils.isEmpty(cityName)) {
                    requestBean.setRegionName(cityName);
                }
                businessCircleBean.setLocationName(aMapLocation.getStreet());
                requestBean.setCity(aMapLocation.getCity());
                requestBean.setDistrict(aMapLocation.getDistrict());
                requestBean.setProvince(aMapLocation.getProvince());
                requestBean.setLocationName(aMapLocation.getAoiName());
                requestBean.setAddress(aMapLocation.getAddress());

                businessCircleBean.setLocationBean(requestBean);
                // Four posts go out: the circle bean wrapping the request bean, the request bean
                // itself, the string "event_locate_succeed:" followed by the city name, and the
                // raw AMapLocation; each reaches subscribers of its type, and the string also
                // reaches this class's onEvent.
                EventBus.getDefault().post(businessCircleBean);
                EventBus.getDefault().post(requestBean);
                EventBus.getDefault().post("event_locate_succeed:" + cityName);
                EventBus.getDefault().post(aMapLocation);
            }

            @Override
            public void callNoBack() {
                // On failure only a circle bean is posted, its request bean marked location_fail
                // with no other fields set; neither the cache nor the fix time changes.
                BusinessCircleBean businessCircleBean = new BusinessCircleBean();
                LocationRequestBean requestBean = new LocationRequestBean();
                businessCircleBean.setLocationBean(requestBean);
                requestBean.setRequestFrom("location_fail");
                EventBus.getDefault().post(businessCircleBean);
            }
        });
    }
    /**
     * 获取已选择/定位/默认City
     *
     * @return
     */
    public CityBean getCheckCity() {
        CityBean cityBean;
        // Uses the user's selected city if one is stored, else the located city, else the fixed
        // default, and saves the chosen city's region id in the application on every call.
        if (getCurrentCity() != null) cityBean = getCurrentCity();
        else if (getLocationCity() != null) cityBean = getLocationCity();
        else cityBean = getDefaultCity();
        //保存已选择的city
        BaseApplication.getInstance().saveLocationCityId(cityBean.getRegionId());
        return cityBean;
    }

    /**
     * 获取已选择城市json
     *
     * @return
     */
    public CityBean getCurrentCity() {
        String cityJson = OleCacheUtils.fetchSelectLocationCityJson();
        // Returns null both for missing json and for malformed json, since the caught
        // JsonSyntaxException leaves cityBean null; getCheckCity then falls back to the next
        // source.
        if (TextUtils.isEmpty(cityJson)) return null;
        else {
            CityBean cityBean = null;
            try {
                Gson gson = new Gson();
                cityBean = gson.fromJson(cityJson, CityBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return cityBean;

        }
    }

    /**
     * 获取上一次定位城市json
     *
     * @return
     */
    public CityBean getLastLocationCity() {
        String cityJson = OleCacheUtils.fetchLastLocationCityJson();
        // Unlike getCurrentCity, empty or malformed json yields a new empty CityBean rather than
        // null.
        if (TextUtils.isEmpty(cityJson)) return new CityBean();
        else {
            CityBean cityBean = null;
            try {
                Gson gson = new Gson();
                cityBean = gson.fromJson(cityJson, CityBean.class);
            } catch (JsonSyntaxException e) {
                cityBean = new CityBean();
                e.printStackTrace();
            }
            return cityBean;
        }
    }

    /**
     * 获取定位城市json
     *
     * @return
     */
    public CityBean getLocationCity() {
        String cityJson = OleCacheUtils.fetchLocaitonCity();
        // Like getCurrentCity, returns null for missing or malformed json, which makes
        // getCheckCity fall back to the default.
        if (TextUtils.isEmpty(cityJson)) return null;
        else {
            CityBean cityBean = null;
            try {
                Gson gson = new Gson();
                cityBean = gson.fromJson(cityJson, CityBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return cityBean;
        }
    }


    /**
     * 默认深圳
     *
     * @return
     */
    public CityBean getDefaultCity() {
        // The last fallback for getCheckCity, built fresh on each call.
        CityBean locationBean = new CityBean();
        locationBean.setRegionName("深圳");
        locationBean.setRegionId("");
        return locationBean;
    }

    /**
     * 防重提
     *
     * @param clickTimeStampList
     */
    public ArrayList<Long> filterTimeStamp(ArrayList<Long> clickTimeStampList) {
        // Removes entries older than 10 minutes from the passed list itself, copies what is left
        // into a new list and appends the current time. For example, with now at 1,000,000 and
        // input [300,000, 500,000], 300,000 is 700,000 ms old and is removed, 500,000 is 500,000
        // ms old and is kept, and the result is [500,000, 1,000,000]. Null or empty input returns
        // just [now].
        ArrayList<Long> result = new ArrayList<>();
        long timestamp = System.currentTimeMillis();
        if (clickTimeStampList != null && clickTimeStampList.size() > 0) {
            ArrayList<Long> removeList = new ArrayList<>();
            for (Long iTime : clickTimeStampList) {
                // The comparison is strict, so an entry exactly 600,000 ms old is kept.
                if (timestamp - iTime > 10 * 60 * 1000) {
                    //10分钟内的防重。
                    removeList.add(iTime);
                }
            }
            // removeAll drops every element equal to a stale value, so duplicate stale timestamps
            // all go.
            clickTimeStampList.removeAll(removeList);
            result.addAll(clickTimeStampList);
        }
        result.add(timestamp);
        return result;
    }

    /**
     * 获取协议
     *
     * @param type
     */
    public void fetchProtolContent(String type) {
        // onStart shows a progress dialog, and both onSuccess and onEnd close it. onSuccess opens
        // WebActivity with the document content and name as the "html" and "title" extras, a
        // failure shows the message as a toast, and the subscription is added to
        // compositeDisposable so that onDestroy cancels it.
        UserManger.fetchProtolContent(type, new BaseRequestCallback<DocumentData>() {
            @Override
            public void onStart() {
                showProgressDialog("请求中...", null);
            }

            @Override
            public void onSuccess(DocumentData data) {
                dismissProgressDialog();
                //跳转WebView
                Log.i("获取到的协议内容是:" + data.getContent());
                Log.i("获取到的协议标题是:" + data.getName());
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("html", "" + data.getContent());
                intent.putExtra("title", "" + data.getName());
                startActivity(intent);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("" + msg);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 返回首页
     */
    public void goToHomePage() {
        // CLEAR_TOP brings an existing MainActivity forward and finishes the screens above it;
        // FinishUtils then finishes its tracked list, and OleLinkToBean routes with page type
        // homePage.
        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        FinishUtils.getInstance().finishActivityList();
        OleLinkToBean bean = new OleLinkToBean();
        bean.setPageType("homePage");
        OleLinkToBean.convertToLinkToBean(bean).LinkToActivity(this, false);
    }
    /**
     * 返回超市首页
     */
    public void goToSuperketHomePage() {
        // Same sequence as goToHomePage, but routes with page type supermarkertPage.
        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        FinishUtils.getInstance().finishActivityList();
        OleLinkToBean bean = new OleLinkToBean();
        bean.setPageType("supermarkertPage");
        OleLinkToBean.convertToLinkToBean(bean).LinkToActivity(this, false);
    }

    /**
     * 代替Intent跳转
     */
    public void toIntent(Class<?> cls) {
        // Starts the screen without the slide animation, unlike startActivityWithAnim.
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, cls);
        startActivity(mIntent);
    }

    /**
     * 更新会员积分
     */
    public void refreshMemberPoint() {
        // Returns without a request when no member or no member number is cached. On a 200 reply
        // with data, points is overwritten on the member object captured before the request, and
        // that object is saved back to the application.
        final MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        if (memberinfoBean == null || StringUtils.isNullOrEmpty(memberinfoBean.member_no)) return;
        ServiceManger.getInstance().getMemberPoint(memberinfoBean.member_no, new BaseRequestCallback<PointInfoResponse>() {
            @Override
            public void onSuccess(PointInfoResponse data) {
                if (data.getState_code() == 200 && data.getData() != null) {
                    String availble_points = data.getData().getAvailable_points();
                    memberinfoBean.points = availble_points;
                    BaseApplication.getInstance().saveMemberInfo(memberinfoBean);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 弹出账户安全提示
     */
    public void showAccountSafeWarn() {
        // Offers changing the password or postponing: confirm opens PwdSettingActivity with
        // pwd_state "N", cancel does nothing, and both flags passed are false.
        showWhiteAlertDialog("安全提示",
                "当前密码等级较低,为了保护您的账户安全,建议您修改密码。", "修改密码",
                "下次再说", false, false,
                new CommonDiaglog2.OnConfimClickListerner() {
                    @Override
                    public void OnConfimClick() {
                        Intent intent = new Intent(mContext, PwdSettingActivity.class);
                        intent.putExtra("pwd_state", "N");
                        startActivity(intent);
                    }

                    @Override
                    public void OnCancelfimClick() {

                    }
                });
    }

    /**
     * Empty by default, so a subclass that registers this as a listener overrides it to handle
     * clicks.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Hook for string events delivered through onEvent and busEvent; it does nothing unless
     * overridden.
     */
    public void eventBus(String event) {
        //子类实现这个方法
    }

    /**
     * Each loop pass posts one status check to the main thread and then sleeps one second, so a
     * count of 30 polls for about 30 seconds. The loop ends when the count reaches zero or the
     * thread is interrupted.
     */
    class MyCountTimer implements Runnable {

        @Override
        public void run() {
            // The count is read once into a local, so changing comboCount during a run does not
            // change that run's length.
            int count = comboCount;
            while (count > 0 && !Thread.currentThread().isInterrupted()) {
                //每秒轮询一次订单状态
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                           // Runs on the main thread and is skipped while OleConstants.comboPay is
                           // set; isMerchantOrder chooses getPreOrderInfoStatus over
                           // getOrderInfoStatus.
                           if (!OleConstants.comboPay){
                               if(OleConstants.isMerchantOrder){
                                   mNewPayPopupWindow.getPreOrderInfoStatus(mContext);
                               }else{
                                   mNewPayPopupWindow.getOrderInfoStatus(mContext);
                               }
                           }
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws, so the flag is set again;
                    // after the decrement the while check sees it and the loop ends.
                    Thread.currentThread().interrupt();
                }
                count--;
            }
            comboCount = OleConstants.combo_count;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the runnables MyCountTimer
     * posts run there; handleMessage is empty because this class only uses post.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

        }
    };
}
