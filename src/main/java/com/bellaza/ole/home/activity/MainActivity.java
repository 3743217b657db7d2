/*
 * Hosts the app's five-tab main screen: home, market, member, cart and user root fragments share
 * one container and are switched by a bottom bar, whose selection and slide in/out are also driven
 * by string events. Location events and enter-shop requests decide which shop is active and store
 * the result on the application object. The three cart requests then post red_show so that onEvent
 * can set the cart badge from three counters. On creation the activity also checks for an app
 * update and, when a session id is cached, for agreement changes. The update, push-login and photo
 * flows continue in onActivityResult through fixed request codes.
 */
package com.bellaza.ole.home.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.flutter.PageInfo;
import com.bellaza.ole.flutter.activity.FlutterActivity;
import com.bellaza.ole.flutter.plugins.JumpPlugin;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.model.OleBaseResponse;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.fragment.TransitionCartFragment;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoBean;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.home.dialog.AddressSelectorDialog;
import com.bellaza.ole.home.dialog.PermissionTipPopupWindow;
import com.bellaza.ole.home.fragment.NewHomeFragment;
import com.bellaza.ole.home.fragment.NewUserFragment;
import com.bellaza.ole.home.model.DocumentBean;
import com.bellaza.ole.home.model.DocumentsInfo;
import com.bellaza.ole.home.model.DocumentsResponse;
import com.bellaza.ole.home.model.DownloadService;
import com.bellaza.ole.home.model.EnterShopDataBean;
import com.bellaza.ole.home.model.EnterShopResponseData;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.VersionInfoEntity;
import com.bellaza.ole.home.view.BottomBar;
import com.bellaza.ole.home.view.BottomBarTab;
import com.bellaza.ole.home.view.UpdataDialog;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.fragment.NewMemberFragment;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.supermarket.fragment.MarketHomeFragment;
import com.bellaza.ole.supermarket.fragment.NewCarFragment;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.JsonUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.fileupload.FolderManager;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;
import com.bellaza.ole.view.AgreementUpdateDialog;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DeviceUtil;
import com.bellaza.sdk.utils.FileUtils;
import com.bellaza.sdk.utils.ManifestUtils;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
{
    /**
     * Positions of the five tabs. They index both mFragments and the bottom bar items, which
     * initView fills in the same order: home, market, member, cart, user.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIVE = 4;
    public static List<HotGoodsResponse.HotGoodsBean> mHotGoodsBeanList;
    public HotGoodsResponse.HotGoodsBean bean;
    /**
     * Update prompt. downloadAPP builds it once and reuses it, and onDestroy dismisses it and
     * clears the reference.
     */
    private UpdataDialog dialog;
    private UploadPhotoHelper mUploadPhotoHelper;
    /**
     * Last cart payload from either processCartInfo or preCartInfo. Both methods write it, so it
     * holds whichever response arrived last.
     */
    private CartInfoBean mCartInfoBean;
    /**
     * Item counts from the three cart requests: num from getCar, marNum from processCartInfo and
     * preNum from preCartInfo. A failure or a bad response resets only its own counter to 0, and
     * the red_show branch of onEvent lights the cart badge when any one of them is above 0.
     */
    private int num;
    private int marNum;
    private int preNum;


    /**
     * Order matters here. The photo helper must exist before onActivityResult routes crop or
     * capture results to it, and initView must bind the views and fragments before any event
     * touches the bottom bar. The agreement check runs only when a non-empty session id is cached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUploadPhotoHelper = new UploadPhotoHelper(this);
        initView();
        checkVersion();
        initLocation();
        if (!TextUtils.isEmpty(OleCacheUtils.fetchSessionId())) {
            checkUserProtolChange();
        }
    }

    /**
     * When logged in, requests one cart and sums getTotalCount over its baskets into marNum; for
     * example, baskets holding 2 and 3 items give 5. A non-zero state code, null data or a failure
     * gives 0. Every outcome posts red_show so the badge is recomputed. When not logged in nothing
     * runs and marNum keeps its old value.
     */
    private void processCartInfo() {
        if (MemberUtils.isLogin()){
            ServiceManger.getInstance().cartInfo(new BaseRequestCallback<CartInfoResponseData>()
            {
                @Override
                public void onSubscribe(Disposable d)
                {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CartInfoResponseData cartInfoResponseData)
                {
                    int sum = 0;
                    if (cartInfoResponseData.getStateCode() == 0 && cartInfoResponseData.getData() != null)
                    {
                        mCartInfoBean = cartInfoResponseData.getData();
                        // A null or empty basket list leaves sum at 0, so marNum becomes 0 even
                        // though the response succeeded.
                        if (mCartInfoBean.getBasketMap() != null && mCartInfoBean.getBasketMap().size() > 0){
                            for (CartBasketBean bean:mCartInfoBean.getBasketMap()){
                                sum = sum + bean.getTotalCount();
                            }
                        }
                        marNum = sum;
                    }else {
                        marNum = 0;
                    }
                    EventBus.getDefault().post("red_show");
                }

                @Override
                public void onFailed(String error)
                {
                    marNum = 0;
                    EventBus.getDefault().post("red_show");
                }
            });
        }
    }

    /**
     * Asks for the cart count of the currently entered shop, passing the shop id, city id, appoint
     * type and coordinates that the last enter-shop response saved on the application object.
     * Until a shop has been entered these values are whatever the application holds by default.
     * The method is skipped entirely when not logged in.
     */
    private void getCar() {
        if (MemberUtils.isLogin()){
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                    BaseApplication.getInstance().fetchEnterShopCityId(),BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(),BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>(){
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(CarResponse carResponse) {
                // This endpoint counts as successful only with state_code 200, while the two
                // basket requests accept state code 0. Anything else, including a null response,
                // zeroes num.
                if (carResponse != null && carResponse.getState_code() == 200 && carResponse.getData() != null){
                    num = carResponse.getData().getTotal_count();
                }else {
                    num = 0;
                }
                EventBus.getDefault().post("red_show");
                }

                @Override
                public void onFailed(String error) {
                    num = 0;
                    EventBus.getDefault().post("red_show");
                }
            });
        }
    }
    /**
     * Same summing as processCartInfo but against the pre-cart endpoint, writing preNum. It also
     * overwrites mCartInfoBean, so the shared field ends up holding whichever cart answered last.
     */
    private void preCartInfo() {
        if (MemberUtils.isLogin()){
            ServiceManger.getInstance().preCartInfo(new BaseRequestCallback<CartInfoResponseData>()
            {
                @Override
                public void onSubscribe(Disposable d)
                {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CartInfoResponseData cartInfoResponseData)
                {
                    int sum = 0;
                    if (cartInfoResponseData.getStateCode() == 0 && cartInfoResponseData.getData() != null)
                    {
                        mCartInfoBean = cartInfoResponseData.getData();
                        if (mCartInfoBean.getBasketMap() != null && mCartInfoBean.getBasketMap().size() > 0){
                            for (CartBasketBean bean:mCartInfoBean.getBasketMap()){
                                sum = sum + bean.getTotalCount();
                            }
                        }
                        preNum = sum;
                    }else {
                        preNum = 0;
                    }
                    EventBus.getDefault().post("red_show");
                }

                @Override
                public void onEnd()
                {
                    super.onEnd();
                }

                @Override
                public void onFailed(String error)
                {
                    preNum = 0;
                    EventBus.getDefault().post("red_show");
                }
            });
        }
    }

    /**
     * Every resume re-checks both location permissions and the device's location service. When
     * locating is not possible it posts a location_fail request, which locationEvent turns into a
     * shop entry without coordinates at most once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isCanLocate()){
            LocationRequestBean locationRequestBean = new LocationRequestBean();
            locationRequestBean.setRequestFrom("location_fail");
            EventBus.getDefault().post(locationRequestBean);
        }
    }

    /**
     * Paints the status bar in main_color. setStatusBarColor only takes effect while the window
     * has FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is why the flag is added first.
     */
    @Override
    protected void initStatusBar()
    {
        super.initStatusBar();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
    }

    /**
     * Runs on the main thread for each LocationRequestBean posted on the bus and dispatches on
     * getRequestFrom, which must not be null because a string switch on null throws
     * NullPointerException. The three *_select sources enter the shop with selectLocation true and
     * address_select enters it with false. location_service is honoured only the first time; its
     * bean is kept for enterShop and for the address selector dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(LocationRequestBean locationRequestBean) {
        switch (locationRequestBean.getRequestFrom()) {
            case "location_select":
            case "search_location_select":
            case "map_location_select":
                selectEnterShop(locationRequestBean,true);
                break;
            case "address_select":
                selectEnterShop(locationRequestBean,false);
                break;
            case "location_service":
                if (!hasInitEnterShop) {
                    this.locationRequestBean = locationRequestBean;
                    hasInitEnterShop = true;
                    initLocationEnterShop(locationRequestBean.getUserLongitude());
                }
                break;
            case "location_fail":
                // The shop is entered without coordinates only if none has been entered yet and
                // this activity instance has not already tried, so repeated resumes without
                // location do not repeat the request.
                if (!BaseApplication.getInstance().fetchHasEnterShop() && !failLocationEnterShop) {
                    failLocationEnterShop = true;
                    initLocationEnterShop("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 再按1次退出程序
     */
    private long exitTime = 0;

    /**
     * Double-press to exit within 2000 ms. exitTime starts at 0, so the first press always shows
     * the toast. With a press at t=10000 and the next at t=11500, the gap is 1500 ≤ 2000, so the
     * activity finishes and the process ends. A second press at t=12500 would give a gap of 2500,
     * which shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressedSupport()
    {
        if ((System.currentTimeMillis() - exitTime) > 2000)
        {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        }
        else
        {
            finish();
            System.exit(0);
        }
    }

    /**
     * Routes results by request code. Any code not listed here is passed to UMShareAPI so that its
     * own callbacks receive the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The returned data URI goes to startPhotoZoom with the arguments 690, 900, 690, 900,
            // the same ones the 4369 path uses.
            case 32:
                if (resultCode == RESULT_OK && data != null) {
                    mUploadPhotoHelper.startPhotoZoom(data.getData(), 690, 900, 690, 900);
                }
                break;
            case 69:
                // Keeps the helper's photo path in CollectionUtils only when the file has a size
                // above 0. A zero-byte file is deleted and a missing file is ignored. resultCode
                // is not checked on this path.
                if (mUploadPhotoHelper.getPhoto().exists()) {
                    if (FileUtils.fileSize(mUploadPhotoHelper.getPhoto().getPath()) > 0) {
                        String mImagePath = mUploadPhotoHelper.getPhoto().getPath();
                        CollectionUtils.getInstance().setSelectImgPath(mImagePath);
                    } else {
                        mUploadPhotoHelper.getPhoto().delete();
                    }
                }
                break;
            case 2000:
                // Result of the login that parsePushContent starts. The push target travels to
                // LoginActivity and back in the pushlinkToBean extra, and it is opened now
                // whatever resultCode is.
                if (data != null && data.hasExtra("pushlinkToBean")) {
                    OleLinkToBean pushlinkToBean = (OleLinkToBean) data.getSerializableExtra("pushlinkToBean");
                    if (pushlinkToBean != null) {
                        pushlinkToBean.LinkToActivity(mContext, true);
                    }
                }
                break;
            case 4369:
                // Takes the capture helper's photo file and crops it only when the result is OK
                // and the file exists.
                File mImageFile = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
                if (resultCode == RESULT_OK && mImageFile.exists()) {
                    mUploadPhotoHelper.startPhotoZoom(Uri.fromFile(mImageFile), 690, 900, 690, 900);
                }
                break;
            case 10033:
                // Returns here from the unknown-sources settings screen opened by
                // startInstallPermissionSettingActivity, and the installer is launched regardless
                // of resultCode. The file name is rebuilt from app_name, "V" and androidInfo's
                // version; for example, app_name Shop with version 2.1 gives ShopV2.1.apk. This
                // relies on getUpdate having filled androidInfo first.
                if (FolderManager.getDownloadFolder() != null){
                    String fileName = getResources().getString(R.string.app_name) + "V" + androidInfo.getVer() + ".apk";
                    // 设置跳转的窗口
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    File file = new File(FolderManager.getDownloadFolder().getPath()
                            + File.separator + fileName);
                    Uri apkUri;
                    if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        apkUri = FileProvider.getUriForFile(this, "com.bellaza.ole.fileProvider", file);//在AndroidManifest中的android:authorities值
                    } else {
                        apkUri = Uri.fromFile(file);
                    }
                    // 调用系统安装窗口
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    this.startActivity(intent);
                }
                break;
            default:
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Set true once either permission callback sees location granted; nothing in this class sets
     * it back to false.
     */
    public boolean isLocation_Permision = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1001 counts only when exactly two results come back and both are granted. If
        // location services are off a settings prompt is shown, but initLocation still runs either
        // way.
        if (requestCode == 1001 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            isLocation_Permision = true;
            if (!DeviceUtil.isOpenLocation(mContext)) {
                showLocationServiceClose();
            }
            initLocation();
        }
        // REQUEST_PERMISSION is 0. Only a five-entry result whose first two entries are granted
        // counts: entries 2 and 3 gate starting location and entry 4 gates the version check.
        // Every other request code, 1001 included, also reaches super.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 5 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    isLocation_Permision = true;
                    initLocation();
                }
                if (grantResults[4] == PackageManager.PERMISSION_GRANTED) {
                    checkVersion();
                }
            } else {
                Log.e("注册推送失败");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Tab position last chosen, or -1 before any switch. onNewIntent, the tab callbacks and
     * pop_set_tab update it, and showAddressSelectorDialog reads it once when it creates the
     * dialog.
     */
    private int index = -1;

    /**
     * An index extra from 0 to 4 switches to that tab, and index 0 also slides the bottom bar back
     * up. A missing extra gives -1 and leaves the tab unchanged; any other value must stay within
     * the five mFragments slots.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        index = intent.getIntExtra("index", -1);
        if (index != -1) {
            showHideFragment(mFragments[index], mFragments[mBottomBar.getCurrentPos()]);
            mBottomBar.setCurrentItem(index);
            if (index == 0){
                initBottonAnimotionUp();
            }
        }
    }

    /**
     * 定位服务
     */
    public boolean hasInitEnterShop = false;
    /**
     * Guards the location_fail path so that initLocationEnterShop("") runs at most once per
     * activity instance, just as hasInitEnterShop guards the location_service path.
     */
    private boolean failLocationEnterShop = false;

    /**
     * String event hook inherited from the base activity. Empty keys are ignored. The key is
     * matched against the if-else chain once, and unknown keys do nothing.
     */
    @Override
    public void onEvent(String evenstKey)
    {
        Log.e("main接受广播" + evenstKey);
        if (!TextUtils.isEmpty(evenstKey))
        {
            // Push content is consumed here: it is cleared after parsing so the same push is not
            // routed twice. "olepush" with no stored content does nothing.
            String pushContent = BaseApplication.getInstance().pushContent;
            if (evenstKey.equals("olepush") && !TextUtils.isEmpty(pushContent))
            {
                parsePushContent(pushContent);
                BaseApplication.getInstance().pushContent = null;
            } else if ("event_refresh_cart".equals(evenstKey)){
                // Both refresh keys re-run all three cart requests. Each request posts red_show
                // when it finishes, so the badge may be recomputed up to three times.
                getCar();
                processCartInfo();
                preCartInfo();
            }else if ("event_refresh_cart_by_recommend".equals(evenstKey)){
                getCar();
                processCartInfo();
                preCartInfo();
            }else if ("red_show".equals(evenstKey)){
                // The badge gets a fixed 100 rather than the sum. num 0, marNum 3 and preNum 0
                // still give 100, and only all three at 0 clear it.
                if (num > 0 || marNum > 0 || preNum > 0){
                    carBottomBarTab.setUnreadCount(100);
                }else {
                    carBottomBarTab.setUnreadCount(0);
                }
            }
            else if ("user_login_success".equals(evenstKey) || "event_receive_clientid".equals(evenstKey)) {
                // A successful login and a newly received push client id trigger the same steps:
                // rebinding the client id, refreshing points, checking for agreement changes and
                // re-entering the shop with the stored longitude.
                bindClientId();
                refreshMemberPoint();
                checkUserProtolChange();
                enterShop();

                // The account-safety warning appears only for a password login whose cached member
                // info marks the password as unsafe.
                MemberinfoBean bean = BaseApplication.getInstance().fetchMemberInfo();
                if (bean != null && bean.accountPwdLogin){
                    if (bean.un_safe_pwd){
                        showAccountSafeWarn();
                    }
                }

            } else if ("event_create_address".equals(evenstKey)){
                enterShop();
            } else if ("check_giveOMRewardInfo".equals(evenstKey)){
                giveOMRewardInfo();
            }else if ("tab_find".equals(evenstKey)){
                // tab_find shows slot FOURTH, which holds TransitionCartFragment. Each tab_* key
                // hides the fragment at the bar's current position, selects the new tab and slides
                // the bar up.
                showHideFragment(mFragments[FOURTH], mFragments[mBottomBar.getCurrentItemPosition()]);
                mBottomBar.setCurrentItem(FOURTH);
                initBottonAnimotionUp();
            }
            else if ("tab_home".equals(evenstKey)){
                showHideFragment(mFragments[FIRST], mFragments[mBottomBar.getCurrentItemPosition()]);
                mBottomBar.setCurrentItem(FIRST);
                initBottonAnimotionUp();
            }else if ("tab_market".equals(evenstKey)){
                showHideFragment(mFragments[SECOND], mFragments[mBottomBar.getCurrentItemPosition()]);
                mBottomBar.setCurrentItem(SECOND);
                initBottonAnimotionUp();
            } else if ("hidden_tab".equals(evenstKey)){
                // hidden_tab and show_tab only animate the bar. Repeats are harmless because the
                // animation methods first check view_bottom's visibility.
                initBottonAnimotionDown();
            }else if ("show_tab".equals(evenstKey)){
                initBottonAnimotionUp();
            }else if ("pop_hidden_tab".equals(evenstKey)){
                initBottonAnimotionDown();
                presePage();
            }else if ("pop_show_tab".equals(evenstKey)){
                initBottonAnimotionUp();
                presePage();
            }else if ("pop_set_tab".equals(evenstKey)){
                // Switches to the member tab (THIRD) without sliding the bar up, unlike the tab_*
                // keys.
                index = THIRD;
                showHideFragment(mFragments[index], mFragments[mBottomBar.getCurrentPos()]);
                mBottomBar.setCurrentItem(index);
            } else if ("OleGBGoodsDetail".equals(evenstKey)) {
                // Each share key opens a detail page using the ids cached in OleCacheUtils.
                // OleGBGoodsDetail and integral_goods start the same activity with the same
                // extras.
                Intent intent = new Intent(this, NewOtherProductDetailActivity.class);
                intent.putExtra("productId", OleCacheUtils.fetchShareProductId());
                intent.putExtra("goodsType", OleCacheUtils.fetchShareGoodsType());
                startActivity(intent);
            } else if ("integral_goods".equals(evenstKey)) {
                Intent intent = new Intent(this, NewOtherProductDetailActivity.class);
                intent.putExtra("productId", OleCacheUtils.fetchShareProductId());
                intent.putExtra("goodsType", OleCacheUtils.fetchShareGoodsType());
                startActivity(intent);
            } else if ("goToProductDetail".equals(evenstKey)) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("productId", OleCacheUtils.fetchShareProductId());
                intent.putExtra("shareUserId", OleCacheUtils.fetchShareUserId());
                startActivity(intent);
            } else if ("goToNewProductDetail".equals(evenstKey)) {
                Intent intent = new Intent(this, NewProductDetailActivity.class);
                intent.putExtra("goodsId", OleCacheUtils.fetchShareProductId());
                startActivity(intent);
            } else if ("goToNewPreProductDetail".equals(evenstKey)) {
                Intent intent = new Intent(this, NewPreProductDetailActivity.class);
                intent.putExtra("activityId", OleCacheUtils.fetchShareActivityId());
                startActivity(intent);
            } else if ("shareLinkTo".equals(evenstKey)) {
                // Builds a link bean from the pageType and value fields of the cached share JSON,
                // each defaulting to "" when missing, and tags it other_application before
                // converting and opening it. An empty cache does nothing.
                String shareLinkTo = OleCacheUtils.fetchShareLinkTo();
                if (!TextUtils.isEmpty(shareLinkTo)) {
                    String pageType = JsonUtils.getString(shareLinkTo, "pageType", "");
                    String pageValue = JsonUtils.getString(shareLinkTo, "value", "");
                    OleLinkToBean oleLinkToBean = new OleLinkToBean();
                    oleLinkToBean.setPageType(pageType);
                    oleLinkToBean.setValue(pageValue);
                    oleLinkToBean.setType("other_application");
                    OleLinkToBean.convertToLinkToBean(oleLinkToBean).LinkToActivity(mContext, false);
                }
            }else  if ("goSetting".equals(evenstKey)){
                // Below Android 8.0 goSetting does nothing, because the unknown-sources settings
                // action exists only from API 26.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }
            } else if (evenstKey.equals("session_out_time"))
            {
                // Session timeout clears the cached user id, the login status, the member info and
                // all WebView storage. It then brings this activity to the top of its task with
                // CLEAR_TOP and posts user_center_reload.
                OleCacheUtils.saveUserId(null);
                OleCacheUtils.saveLastLoginStatus(false);
                BaseApplication.getInstance().saveMemberInfo(null);
                WebStorage.getInstance().deleteAllData();
                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post("user_center_reload");
            }else if(evenstKey.equals("need_activie_hrt"))
            {
                Log.i("收到华润通激活通知");
                Intent it = new Intent(mContext,ActiveHRTActivity.class);
                it.putExtra("member_no", MemberUtils.fetchMemerberMemberNo());
                startActivity(it);
            }else if(evenstKey.equals("re_login"))
            {
                ((NewHomeFragment) mFragments[FIRST]).showThisPage();
                // Resets the home fragment to its own main page and selects the home tab before
                // opening login; the cast assumes slot FIRST holds a NewHomeFragment.
                mBottomBar.setCurrentItem(FIRST);
                Intent it = new Intent(MainActivity.this,LoginActivity.class);
                startActivity(it);
            } else if ("event_enter_shop_success".equals(evenstKey))
            {
                // 控制显示隐藏地址选择view
                if ( BaseApplication.getInstance().fetchAddressFlag()) {
                    // An address flag of true shows the tab content. False shows the location-fail
                    // panel, with its add-address and locate buttons, in its place.
                    location_fail_layout.setVisibility(View.GONE);
                    fl_container.setVisibility(View.VISIBLE);
                }else {
                    location_fail_layout.setVisibility(View.VISIBLE);
                    fl_container.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Opens this app's unknown-sources setting. The result arrives in onActivityResult as 10033,
     * which then launches the installer.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 10033);
    }

    /**
     * Tab views created in initView. After setup only carBottomBarTab changes, for the badge, and
     * only homeBottomBarTab receives the grey skin.
     */
    private BottomBarTab homeBottomBarTab;
    private BottomBarTab superBottomBarTab;
    private BottomBarTab carBottomBarTab;
    private BottomBarTab userBottomBarTab;
    private BottomBarTab memberBottomBarTab;


    /**
     * fl_container hosts the five root fragments, and location_fail_layout replaces it when
     * location or an address is missing. Every update makes one of the two VISIBLE and the other
     * GONE.
     */
    FrameLayout fl_container;
    LinearLayout location_fail_layout;
    TextView add_address_btn;
    TextView add_location_btn;

    /**
     * mBottomBar and bottomBar are both bound to R.id.bottomBar. Tab logic uses mBottomBar, while
     * the slide animations use bottomBar.
     */
    private BottomBar mBottomBar;
    /**
     * One root fragment per tab, indexed by FIRST to FIVE; filled in initView either freshly or
     * from the fragments restored after recreation.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    private BottomBar bottomBar;
    private View view_bottom;

    private void initView() {
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        view_bottom = (View) findViewById(R.id.view_bottom);
        location_fail_layout = (LinearLayout) findViewById(R.id.location_fail_layout);
        add_address_btn = (TextView) findViewById(R.id.add_address_btn);
        add_location_btn = (TextView) findViewById(R.id.add_location_btn);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        // The initial visibility depends only on having both location permissions. Later,
        // event_enter_shop_success switches it on the saved address flag instead.
        if (hasLocationPermission()) {
            fl_container.setVisibility(View.VISIBLE);
            location_fail_layout.setVisibility(View.GONE);
        } else {
            location_fail_layout.setVisibility(View.VISIBLE);
            fl_container.setVisibility(View.GONE);
        }

        // If a NewHomeFragment is already in the fragment manager, the activity is being recreated
        // and the library restores all five roots, so only their references are looked up.
        SupportFragment firstFragment = findFragment(NewHomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = NewHomeFragment.newInstance();
            mFragments[SECOND] = MarketHomeFragment.newInstance();
            mFragments[THIRD] = NewMemberFragment.newInstance();
            mFragments[FOURTH] = TransitionCartFragment.newInstance();
            mFragments[FIVE] = NewUserFragment.newInstance();

            // The second argument selects THIRD as the root shown first. The showHideFragment call
            // at the end of initView then swaps to FIRST.
            loadMultipleRootFragment(R.id.fl_container, THIRD,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIVE]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(MarketHomeFragment.class);
            mFragments[THIRD] = findFragment(NewMemberFragment.class);
            mFragments[FOURTH] = findFragment(TransitionCartFragment.class);
            mFragments[FIVE] = findFragment(NewUserFragment.class);
        }

        // 添加第三方底部栏
        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);
        homeBottomBarTab = new BottomBarTab(this, R.drawable.btn_cssy_normal, R.drawable.btn_cssy_selected, "首页");
        superBottomBarTab = new BottomBarTab(this, R.drawable.btn_cs_normal, R.drawable.btn_cs_selected, "超市");
        memberBottomBarTab = new BottomBarTab(this, R.drawable.btn_hy_normal, R.drawable.btn_hy_selected, "会员");
        carBottomBarTab = new BottomBarTab(this, R.drawable.btn_gwc_normal, R.drawable.btn_gwc_selected, "购物车");
        userBottomBarTab = new BottomBarTab(this, R.drawable.btn_csgr_normal, R.drawable.btn_csgr_selected, "个人");

        // initView runs from onCreate before any cart request, so num is still 0 here and the
        // badge starts cleared.
        if (num > 0){
            carBottomBarTab.setUnreadCount(100);
        }else {
            carBottomBarTab.setUnreadCount(0);
        }
        // Items are added in the same order as FIRST to FIVE, so a bar position indexes mFragments
        // directly.
        mBottomBar.addItem(homeBottomBarTab)
                .addItem(superBottomBarTab)
                .addItem(memberBottomBarTab)
                .addItem(carBottomBarTab)
                .addItem(userBottomBarTab);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // isSkinShow becomes "Y" only when the cached skin flag equals "Y", both time bounds are
        // non-empty, the begin-time Morethanpredate check is false and the end-time check is true.
        // Every other path gives "N".
        if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinEnable())) {
            if (OleCacheUtils.fetchSkinEnable().equals("Y")) {
                if (!StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinBeginTime()) && !StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinEndTime())) {
                    if (!DateTimeUtil.Morethanpredate(OleCacheUtils.fetchSkinBeginTime()) && DateTimeUtil.Morethanpredate(OleCacheUtils.fetchSkinEndTime())) {
                        isSkinShow = "Y";
                    } else {
                        isSkinShow = "N";
                    }
                } else {
                    isSkinShow = "N";
                }
            } else {
                isSkinShow = "N";
            }
        } else {
            isSkinShow = "N";
        }

        // While the skin is active the status bar turns c_b2b2b2 grey and ImageUtils.setGreyStyle
        // greys the home tab. Otherwise main_color is used.
        if ("Y".equals(isSkinShow)) {
            window.setStatusBarColor(getResources().getColor(R.color.c_b2b2b2));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.main_color));
        }
        ImageUtils.setGreyStyle(homeBottomBarTab, isSkinShow);

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Records the new position and recolours the status bar: grey only for the home
                // tab while the skin is active, and main_color in every other case.
                index = position;
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if ("Y".equals(isSkinShow)){
                    if (index == 0){
                        window.setStatusBarColor(getResources().getColor(R.color.c_b2b2b2));
                    }else {
                        window.setStatusBarColor(getResources().getColor(R.color.main_color));
                    }
                }else {
                    window.setStatusBarColor(getResources().getColor(R.color.main_color));
                }

                showHideFragment(mFragments[position], mFragments[prePosition]);

                // Each selection of the market tab calls showThisPage; the cast assumes slot
                // SECOND holds a MarketHomeFragment.
                if (position == 1) {
                    ((MarketHomeFragment) mFragments[position]).showThisPage();
                }
                // After 2000 ms the newly shown fragment's view takes focus if it exists by then.
                // The null checks cover a fragment whose view has not been created.
                final SupportFragment finalFragment = mFragments[position];
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalFragment != null && finalFragment.getView() != null) {
                            finalFragment.getView().requestFocus();
                        }
                    }
                }, 2000);

                // Analytics: the new position picks which event is sent, and the event carries the
                // title of the previous tab, read from the bar at prePosition.
                BottomBarTab bottomBarTab = (BottomBarTab) mBottomBar.getView(prePosition);
                switch (position) {
                    case FIRST:
                        UmengEventUtils.appHomepageButton(bottomBarTab.getTitle());
                        break;
                    case SECOND:
                        UmengEventUtils.appSupermarket(bottomBarTab.getTitle());
                        break;
                    case THIRD:
                        UmengEventUtils.appVipCenter(bottomBarTab.getTitle());
                        break;
                    case FOURTH:
                        UmengEventUtils.article(bottomBarTab.getTitle());
                        break;
                    case FIVE:
                        UmengEventUtils.personalCenterButton(bottomBarTab.getTitle());
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            // Reselecting home or market calls showThisPage. Then, if the fragment's child back
            // stack holds more than one entry, it pops back to its root child class
            // (NewCarFragment for the cart tab). Otherwise focus is requested after 2000 ms, as on
            // selection.
            @Override
            public void onTabReselected(int position) {
                index = position;
                final SupportFragment currentFragment = mFragments[position];
                if (position == FIRST) {
                    ((NewHomeFragment) currentFragment).showThisPage();
                } else if (position == SECOND) {
                    ((MarketHomeFragment) currentFragment).showThisPage();
                }
                // 如果不在该类别Fragment的主页,则回到主页;
                if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                    if (currentFragment instanceof NewHomeFragment) {
                        currentFragment.popToChild(NewHomeFragment.class, false);
                    } else if (currentFragment instanceof TransitionCartFragment) {
                        currentFragment.popToChild(NewCarFragment.class, false);
                    } else if (currentFragment instanceof MarketHomeFragment) {
                        currentFragment.popToChild(MarketHomeFragment.class, false);
                    } else if (currentFragment instanceof NewMemberFragment) {
                        currentFragment.popToChild(NewMemberFragment.class, false);
                    } else if (currentFragment instanceof NewUserFragment) {
                        currentFragment.popToChild(NewUserFragment.class, false);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentFragment != null && currentFragment.getView() != null) {
                                currentFragment.getView().requestFocus();
                            }
                        }
                    }, 2000);
                }

            }
        });
        // Leaves the home tab shown whether the roots were just loaded or restored.
        showHideFragment(mFragments[FIRST], mFragments[THIRD]);
        mBottomBar.setCurrentItem(FIRST);

        // The locate button requests the location permissions. The add-address button opens
        // address editing when logged in and login otherwise, both with param0 set to true.
        add_location_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                initGeTuiPush();
            }
        });

        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    Intent intent = new Intent(mContext, EditGoodsAddressActivity.class);
                    intent.putExtra("param0", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("param0", true);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Created and shown only on the first showTipPopupWindow call. dismissTipPopupWindow keeps the
     * instance, so later show calls do nothing.
     */
    private PermissionTipPopupWindow tipPopupWindow;

    /**
     * 展示tip弹窗
     */
    private void showTipPopupWindow() {
        if (tipPopupWindow == null) {
            tipPopupWindow = new PermissionTipPopupWindow(mContext);
            tipPopupWindow.setBackgroundColor(Color.TRANSPARENT)
                    .showPopupWindow(0, ToolUtils.dp2(60));
        }
    }

    /**
     * 关闭tip弹窗
     */
    private void dismissTipPopupWindow() {
        if (tipPopupWindow != null) {
            tipPopupWindow.dismiss();
        }
    }

    /**
     * Both coarse and fine location must be granted; if either is missing the result is false.
     */
    private boolean hasLocationPermission() {
        PackageManager pm = getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", getPackageName())
                && PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName()));
        if (permission) { //有权限
            return true;
        }
        return false;
    }

    /**
     * Request code matched in onRequestPermissionsResult for the five-entry permission result.
     */
    private static final int REQUEST_PERMISSION = 0;

    /**
     * requestEach emits one Permission per requested name, and only the fine-location result
     * changes the UI. Granted with location services off asks the user to turn them on; granted
     * with services on starts location and shows the tab content; denied with no rationale left
     * offers the app settings screen. A denial that can still show a rationale does nothing.
     */
    public void initGeTuiPush() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        dismissTipPopupWindow();
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                if (!DeviceUtil.isOpenLocation(mContext)) {
                                    showLocationServiceClose();
                                } else {
                                    initLocation();
                                    fl_container.setVisibility(View.VISIBLE);
                                    location_fail_layout.setVisibility(View.GONE);
                                    Log.i("MainActivity开始:" + getClass().getSimpleName());
                                }
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showWhiteAlertDialog(getString(R.string.str_permission_unsupported),
                                        getString(R.string.str_locate_permission_guide),
                                        getString(R.string.str_setting_tip),
                                        true, false,
                                        new CommonDiaglog2.OnConfimClickListerner() {
                                            @Override
                                            public void OnConfimClick() {
                                                startActivity(getAppDetailSettingIntent());
                                            }

                                            @Override
                                            public void OnCancelfimClick() {
                                            }
                                        });
                            }
                        }
                    }
                });
        // Runs right after subscribing, not after the user answers, so any stored push content is
        // dropped as soon as the request starts.
        BaseApplication.getInstance().pushContent = null;
    }


    private void showLocationServiceClose() {
        // Its confirm button opens the system location-source settings; cancel does nothing.
        showWhiteAlertDialog(getString(R.string.str_permission_unsupported),
                getString(R.string.str_openservice_tip), getString(R.string.str_setting_tip), true, false, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void OnCancelfimClick() {

            }
        });
    }

    /**
     * 是否可定位
     *
     * @return true 表示可以定位 false 表示不可定位
     */
    private boolean isCanLocate() {
        // Unlike hasLocationPermission, this also requires the device's location services to be
        // on.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        return rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && DeviceUtil.isOpenLocation(mContext);
    }

    /**
     * Builds the intent for this app's details screen; API 8 and below use the InstalledAppDetails
     * component directly. The two conditions together cover every SDK level, so exactly one branch
     * runs.
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }

        return localIntent;
    }

    private void checkVersion() {
        // The "V" prefix means the string is never empty, so getUpdate always runs; a version name
        // of 3.2.0 is sent as V3.2.0.
        String version = "V" + ManifestUtils.getVersionName(mContext);
        if (!StringUtils.isNullOrEmpty(version)) {
            getUpdate(version);
        }
    }

    /**
     * update_type 0, a state code other than 200 or missing data ends without a prompt. Type 1
     * marks the update optional and 2 mandatory, while any other non-zero type keeps the previous
     * mustUpdate. Results go into the shared androidInfo field, which onActivityResult later reads
     * for the apk name.
     */
    private void getUpdate(String version) {
        ServiceManger.getInstance().getUpdate(version,
                new BaseRequestCallback<MemberInfoResultBean>() {

                    @Override
                    public void onSuccess(MemberInfoResultBean memberInfoResultBean) {
                        if (200 != memberInfoResultBean.state_code ||
                                memberInfoResultBean.data == null ||
                                memberInfoResultBean.data.update_type == 0) {
                            return;
                        }
                        androidInfo.setDownUrl(memberInfoResultBean.data.download_url);
                        androidInfo.setVer(memberInfoResultBean.data.new_version);
                        androidInfo.setFeatures(memberInfoResultBean.data.document);
                        if (memberInfoResultBean.data.update_type == 1) {
                            androidInfo.setMustUpdate(false);
                        } else if (memberInfoResultBean.data.update_type == 2) {
                            androidInfo.setMustUpdate(true);
                        }
                        downloadAPP(androidInfo);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 用户新协议签订
     */
    private void showUpdateAgreeDialog(DocumentsInfo documentsInfo) {
        // Confirming posts documentsInfo as JSON and closes the dialog only on state_code 200.
        // Otherwise the dialog stays open and a toast shows the server message, or a fallback text
        // when the response is null. Cancel ends the whole process with System.exit(0), and
        // proClick hands the clicked content to fetchProtolContent.
        AgreementUpdateDialog dialog = new AgreementUpdateDialog(MainActivity.this);
        dialog.setOnButtonClickListener(new AgreementUpdateDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(String content) {
                ServiceManger.getInstance().updateProtocolState(new Gson().toJson(documentsInfo), new BaseRequestCallback<OleBaseResponse>() {
                    @Override
                    public void onSuccess(OleBaseResponse oleBaseResponse) {
                        if (oleBaseResponse != null && oleBaseResponse.getState_code() == 200) {
                            dialog.dismiss();
                        } else {
                            ToastUtil.showToast(oleBaseResponse == null ? "操作失败" : oleBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
            }

            @Override
            public void onCancelClick() {
                System.exit(0);
            }

            @Override
            public void proClick(String content) {
                fetchProtolContent(content);

            }
        });
        dialog.show();
    }

    private void showPermissionSettingDialog() {
        // Shown when the storage permissions are missing at update time. Confirm opens the app
        // details screen, where they can be granted.
        showWhiteAlertDialog("存储权限申请", "请给予手机存储权限，否则无法正常下载更新", "去设置", false, false, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                startActivity(getAppDetailSettingIntent());
            }

            @Override
            public void OnCancelfimClick() {
            }
        });
    }

    /**
     * Shared update details: getUpdate fills them, downloadAPP shows them, and the 10033 install
     * path reads the version for the apk name.
     */
    private VersionInfoEntity.AndroidInfo androidInfo = new VersionInfoEntity.AndroidInfo();

    /**
     * The dialog is built once, so later calls reuse the features text and mustUpdate from its
     * first creation; only the click listener is replaced each time. Confirm starts
     * DownloadService and closes the dialog only when both external-storage permissions are
     * granted. Otherwise the dialog stays open and the settings prompt appears.
     */
    private void downloadAPP(final VersionInfoEntity.AndroidInfo androidInfo) {
        if (dialog == null) {
            dialog = new UpdataDialog(MainActivity.this, androidInfo.getFeatures(),
                    androidInfo.isMustUpdate());
        }
        dialog.setOnConfimClickListerner(new UpdataDialog.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                boolean permission = false;
                PackageManager pm = getPackageManager();
                permission = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName())
                        &&
                        PackageManager.PERMISSION_GRANTED ==
                                pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()));
                if (permission) {
                    DownloadService.startDownload(MainActivity.this, androidInfo);
                    dialog.dismiss();
                } else {
                    showPermissionSettingDialog();
                }
            }

            @Override
            public void onCanleClick() {

            }
        });
        dialog.show();
    }

    /**
     * Needs a non-empty cached push client id and a logged-in member. The callback only logs
     * whether RETURN_CODE matched the success value, and a null response is ignored.
     */
    private void bindClientId() {
        String clientId = OleCacheUtils.fetchPushClientId();
        if (!TextUtils.isEmpty(clientId) && MemberUtils.isLogin()) {
            ServiceManger.getInstance().bindPushCliendId(clientId, new BaseRequestCallback<BaseResponseData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponseData baseResponseData) {
                    if (baseResponseData != null) {
                        if (baseResponseData.getRETURN_CODE().equals("S0A00000")) {
                            Log.i("推送绑定成功");
                        } else {
                            Log.i("推送绑定失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * Converts the push payload into a link bean and does nothing if that fails. A target that
     * needs login while no one is logged in asks the user first. Ignoring the prompt drops the
     * push, because onEvent has already cleared it.
     */
    private void parsePushContent(final String pushContent) {
        Log.i("接收到的推送数据:" + pushContent);
        if (!TextUtils.isEmpty(pushContent)) {
            final OleLinkToBean pushlinkToBean = OleLinkToBean.convertPushToLinkToBean(pushContent);
            if (pushlinkToBean != null) {
                if (pushlinkToBean.isRequireLogin() && !MemberUtils.isLogin()) {
                    showAlertDialog("您收到一条推送消息需要登录后查看", "登录", "忽略", new CustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {
                            Intent hrLoginIntent = new Intent(mContext, LoginActivity.class);
                            hrLoginIntent.putExtra("pushlinkToBean", pushlinkToBean);
                            // Request code 2000 brings the bean back through onActivityResult
                            // after login, where it is opened.
                            startActivityForResult(hrLoginIntent, 2000);

                        }

                        @Override
                        public void onCanleClick() {

                        }
                    });
                } else {
                    pushlinkToBean.LinkToActivity(mContext, true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the update dialog so it is not left showing on a destroyed window, and clears
        // the field so downloadAPP would build a fresh one.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Skin switch, "Y" or "N". initView computes it once and the tab selection callback reads it.
     */
    private  String isSkinShow = "N";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * view_bottom's visibility acts as the shown/hidden flag. It is set before the animation
     * starts, so repeated calls do nothing. bottomBar slides from its measured height back to 0
     * over 700 ms with deceleration.
     */
    public void initBottonAnimotionUp(){
        if (bottomBar != null && view_bottom.getVisibility() != View.VISIBLE){
            view_bottom.setVisibility(View.VISIBLE);
            ObjectAnimator ansAm = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getMeasuredHeight(), 0);
            ansAm.setDuration(700*1);
            ansAm.setInterpolator(new DecelerateInterpolator());
            ansAm.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
            ansAm.start();
        }
    }

    /**
     * Mirror of initBottonAnimotionUp: it hides view_bottom and slides bottomBar down by its
     * measured height. A bar with measured height 0 does not move.
     */
    public void initBottonAnimotionDown(){
        if (bottomBar != null && view_bottom.getVisibility() == View.VISIBLE){
            view_bottom.setVisibility(View.GONE);
            ObjectAnimator ansAm = ObjectAnimator.ofFloat(bottomBar, "translationY", 0, bottomBar.getMeasuredHeight());
            ansAm.setDuration(700*1);
            ansAm.setInterpolator(new DecelerateInterpolator());
            ansAm.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            ansAm.start();
        }
    }

    private AddressSelectorDialog addressSelectorDialog;

    /**
     * Request saved from the first location_service event. It stays null until then, in which case
     * enterShop sends no location.
     */
    public LocationRequestBean locationRequestBean;
    /**
     * 首页进入门店
     */
    public void enterShop() {
        // Re-enters a shop by location, reusing the longitude string from the stored
        // location_service request, or none.
        initLocationEnterShop(locationRequestBean != null ? locationRequestBean.getUserLongitude() : "");
    }

    private void presePage(){
    }

    /**
     * 原生页面打开 Flutter 页面：记入 JumpPlugin 的页面栈，由 FlutterActivity 推入该页面
     */
    public void jumpPage(PageInfo pageInfo) {
        // The page info is registered with JumpPlugin before FlutterActivity starts, and rootKey
        // carries its page type.
        JumpPlugin.getInstance().addPageInfo(pageInfo);
        Intent intent = new Intent(this, FlutterActivity.class);
        intent.putExtra("rootKey", pageInfo.getPageType());
        startActivity(intent);
    }
    private void giveOMRewardInfo(){
    }

    /**
     * 切换和地址选择定位时，弹框进入门店
     * @param locationRequestBean
     * @param selectLocation  区分切换地址和地址选择
     */
    public void selectEnterShop(LocationRequestBean locationRequestBean,boolean selectLocation){
        // Unlike initLocationEnterShop, this sends select true along with city, district,
        // province, location name and address_longitude, and adds location only when the longitude
        // string is non-empty. A response with a shop code saves the shop state, including
        // selectLocation, and posts event_enter_shop_success. This path neither refreshes the
        // carts nor shows the address selector, and a response without a shop code changes
        // nothing.
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isNullOrEmpty(locationRequestBean.getUserLongitude())) {
            params.put("location", locationRequestBean.getUserLongitude());
        }
        params.put("select", true);
        params.put("city", locationRequestBean.getCity());
        params.put("district", locationRequestBean.getDistrict());
        params.put("province", locationRequestBean.getProvince());
        params.put("location_name",locationRequestBean.getLocationName());
        params.put("address_longitude",locationRequestBean.getUserLongitude());

        ServiceManger.getInstance().enterShop(new Gson().toJson(params), new BaseRequestCallback<EnterShopResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(EnterShopResponseData enterShopResponseData) {
                if (enterShopResponseData != null && enterShopResponseData.getData() != null &&
                        enterShopResponseData.getData().getShop_code() != null) {
                    BaseApplication.getInstance().saveSelectTypeState(selectLocation);
                    BaseApplication.getInstance().saveHasEnterShop(true);
                    BaseApplication.getInstance().saveLocationName(enterShopResponseData.getData().getLocation_name());
                    BaseApplication.getInstance().saveEnterShopId(enterShopResponseData.getData().getShop_code());
                    BaseApplication.getInstance().saveSelfPickState(enterShopResponseData.getData().getSelfPickState());
                    BaseApplication.getInstance().saveEnterShopCityId(enterShopResponseData.getData().getCity_code());
                    BaseApplication.getInstance().saveEnterStoreCity(enterShopResponseData.getData().getCity_name());
                    BaseApplication.getInstance().saveEnterShopAppointType(enterShopResponseData.getData().getDelivery_type());
                    saveEnterShopCoordinates(enterShopResponseData.getData());
                    // The address flag saved next is true for any address_flag except "N", null
                    // included.
                    BaseApplication.getInstance().saveShopFormatId(enterShopResponseData.getData().getShop_format_id());
                    //  是否在选择定位
                    BaseApplication.getInstance().saveAddressFlag(!"N".equals(enterShopResponseData.getData().getAddress_flag()));
                    //地址选择后手动弹出对话框时
                    EventBus.getDefault().post("event_enter_shop_success");
                }
            }
        });
    }

    /**
     * 定位进入门店
     */
    public void initLocationEnterShop(String location) {
        // Sends select false, plus the location only when it is non-empty, so an empty string
        // enters a shop without coordinates. A response without a shop code changes nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("select", false);
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }

        ServiceManger.getInstance().enterShop(new Gson().toJson(params), new BaseRequestCallback<EnterShopResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(EnterShopResponseData enterShopResponseData) {
                if (enterShopResponseData != null && enterShopResponseData.getData() != null &&
                        enterShopResponseData.getData().getShop_code() != null) {
                    BaseApplication.getInstance().saveHasEnterShop(true);
                    BaseApplication.getInstance().saveLocationName(enterShopResponseData.getData().getLocation_name());
                    BaseApplication.getInstance().saveEnterShopId(enterShopResponseData.getData().getShop_code());
                    BaseApplication.getInstance().saveEnterShopCityId(enterShopResponseData.getData().getCity_code());
                    BaseApplication.getInstance().saveSelfPickState(enterShopResponseData.getData().getSelfPickState());
                    BaseApplication.getInstance().saveEnterStoreCity(enterShopResponseData.getData().getCity_name());
                    BaseApplication.getInstance().saveEnterShopAppointType(enterShopResponseData.getData().getDelivery_type());
                    // With a default address the select-type state is false and hasDefaultAddress
                    // is true; without one, both values flip.
                    if (enterShopResponseData.getData().getDefault_address() != null) {
                        BaseApplication.getInstance().saveSelectTypeState(false);
                        BaseApplication.getInstance().saveHasDefaultAddress(true);
                    } else {
                        BaseApplication.getInstance().saveHasDefaultAddress(false);
                        BaseApplication.getInstance().saveSelectTypeState(true);
                    }
                    // The coordinates prefer the default address (see saveEnterShopCoordinates).
                    // The address flag that follows is true for any address_flag except "N".
                    saveEnterShopCoordinates(enterShopResponseData.getData());
                    BaseApplication.getInstance().saveShopFormatId(enterShopResponseData.getData().getShop_format_id());
                    //  是否在选择定位
                    BaseApplication.getInstance().saveAddressFlag(!"N".equals(enterShopResponseData.getData().getAddress_flag()));
                    //判定未选择地址 或地址选择后手动弹出对话框时
                    EventBus.getDefault().post("event_enter_shop_success");
                    // child_code 10001 opens the address selector. The carts are refreshed
                    // afterward so that getCar reads the shop values just saved.
                    if (enterShopResponseData.getData().getChild_code() == 10001) {
                        showAddressSelectorDialog(enterShopResponseData.getData());
                    }
                    getCar();
                    processCartInfo();
                    preCartInfo();
                }
            }
        });
    }

    /**
     * Keeps the default address's coordinates ("longitude,latitude") as the shop's location, or the
     * shop's own where there is no default address or its coordinates can't be read.
     */
    private void saveEnterShopCoordinates(EnterShopDataBean data) {
        if (data.getDefault_address() != null) {
            try {
                // Index 0 is the longitude and index 1 the latitude. Any exception while parsing,
                // such as a list with fewer than two entries, is printed and falls through to the
                // shop's own coordinates, while a successful read returns before that fallback.
                List<String> list = StringUtils.stringToList(data.getDefault_address().getUser_longitude());
                BaseApplication.getInstance().saveEnterShopLongitude(list.get(0));
                BaseApplication.getInstance().saveEnterShopLatitude(list.get(1));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BaseApplication.getInstance().saveEnterShopLongitude(data.getShop_longitude());
        BaseApplication.getInstance().saveEnterShopLatitude(data.getShop_latitude());
    }

    /**
     * The dialog instance is reused, and setIndex runs only when it is created, so it keeps the
     * tab index from that first time. Arguments are replaced on every call. The dialog is added
     * under the tag address_selector only if neither the instance nor that tag is present yet.
     * commitAllowingStateLoss lets the add go through after the state has been saved, and any
     * exception is printed and swallowed.
     */
    private void showAddressSelectorDialog(EnterShopDataBean dataBean) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (addressSelectorDialog == null) {
                addressSelectorDialog = new AddressSelectorDialog();
                addressSelectorDialog.setIndex(index);
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("param0", dataBean);
            bundle.putSerializable("param1", locationRequestBean);
            addressSelectorDialog.setArguments(bundle);

            if (!addressSelectorDialog.isAdded() && fragmentManager.findFragmentByTag("address_selector") == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.executePendingTransactions();
                transaction.add(addressSelectorDialog, "address_selector");
                transaction.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查用户协议是否有更新
     */
    private void checkUserProtolChange() {
        // Shows the agreement dialog only when the response carries a non-empty document list. The
        // whole data object is passed to the dialog and sent back to the server on confirm.
        ServiceManger.getInstance().getProCheckChangeState(new BaseRequestCallback<DocumentsResponse>() {
            @Override
            public void onSuccess(DocumentsResponse documentsResponse) {
                if (documentsResponse.getData() != null ) {
                    List<DocumentBean> list = documentsResponse.getData().getDocuments();
                    if (list != null && list.size() > 0)
                        showUpdateAgreeDialog(documentsResponse.getData());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
}
