/*
 * Abstract base for the app's screens. onCreate inflates the subclass layout, sets a white light
 * status bar, registers on the default EventBus and builds a dialog helper; it finishes at once
 * when a launcher intent reaches a task that is already running. onResume renews the stored-token
 * login when the last login is an hour old, and restarts location when the last fix is thirty
 * minutes old (splash excluded). Both flows post String and object events, and String events reach
 * subclasses through the eventBus hook. Subscriptions collect in one CompositeDisposable that
 * onDestroy disposes, together with stopping location and unregistering from the bus.
 */
package com.bellaza.ole.base;

import android.annotation.TargetApi;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.flutter.plugins.UserInfoAsynPlugin;
import com.bellaza.ole.home.activity.SplashActivity;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.Pois;
import com.bellaza.ole.home.model.SimpleListBean;
import com.bellaza.ole.lbs.LocationUtil;
import com.bellaza.ole.login.model.LoginResultBean;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleUmengService;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.dialog.DialogFrag;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.bellaza.sdk.event.OpenNetEvent;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SupportActivity implements View.OnClickListener {

	/**
	 * Layout resource that onCreate passes to setContentView before any other setup, so subclasses
	 * can rely on their views existing when their own onCreate continues.
	 */
	protected abstract int getLayoutId();

	/**
	 * Computed per instance from the runtime class, so each subclass gets its own simple name
	 * rather than BaseActivity.
	 */
	public final String TAG = getClass().getSimpleName();

	/**
	 * The title bar fields stay null until initTitleViews runs; setBarTitle and initBackButton
	 * dereference them, so subclasses must call initTitleViews after setContentView first.
	 */
	protected RelativeLayout title_back_layout;
	protected TextView title_name_tv;
	protected TextView title_iv_1;
	protected TextView title_iv_2;
	protected TextView title_back_btn;
	protected View lines;
	protected FragmentActivity mContext;//上下文
	/**
	 * Created in onCreate; the progress dialog helpers check for null, so calls made before
	 * onCreate do nothing.
	 */
	protected IDialog mDialog;
	protected ImageView locaiton;

	/**
	 * Created lazily by the first initLocation call and reused after that; onDestroy stops it only
	 * if it was ever created.
	 */
	private LocationUtil locationUtil;
	/**
	 * Null means nothing is pending: addDisposable creates it on demand and dispose resets it to
	 * null.
	 */
	protected CompositeDisposable compositeDisposable;

	protected void setBarTitle(String title) {
		// Throws if initTitleViews has not run or the layout has no title_name_tv.
		title_name_tv.setText(title);
	}

	protected void setBarTitle(int title) {
		title_name_tv.setText(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		initStatusBar();
		// Registration comes before the launcher check below, so the early-finish path still has a
		// matching unregister in onDestroy.
		EventBus.getDefault().register(this);
		mDialog = new FragmentDialog(this);
		mContext = this;//上下文
		// A non-root activity started with ACTION_MAIN and CATEGORY_LAUNCHER, e.g. the launcher
		// icon tapped while the app's task already exists, finishes immediately so the existing
		// stack is shown instead of a second copy; the rest of onCreate is skipped.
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

	/**
	 * 框架内部默认设置白色状态栏，如UI设计有特殊要求，在子Activity重写initStatusBar方法
	 */
	protected void initStatusBar() {
		// Order matters: colour first, then transparency, then light mode for dark status icons.
		// Subclasses override initStatusBar to change this.
		StatusBarUtil.setColor(this, Color.WHITE, 0);
		StatusBarUtil.setTransparent(this);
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
		// One timestamp is shared by both staleness checks below.
		long current_time = System.currentTimeMillis();
		//检查登录是否过期
		long lately_login_time = PreferencesUtils.getInstance().getLong("lately_login_time");
		// A stored time of 0 skips renewal; otherwise 3,600,000 ms (one hour) or more triggers
		// autoLogin. A login saved 61 minutes ago renews, one saved 59 minutes ago does not.
		if (lately_login_time != 0 && current_time - lately_login_time >= (60 * 60 * 1000)) {
			autoLogin();
		}

		//检查定位是否过期
		if (!((Object) this instanceof SplashActivity)) {
			long lately_location_time = PreferencesUtils.getInstance().getLong("lately_location_time");
			if (current_time - lately_location_time >= (30 * 60 * 1000)) {
				initLocation();
			}
		}

		// Paired with the OleUmengService.onPause call in onPause.
		OleUmengService.onResume(this);//umeng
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
		// Disposing first keeps pending network callbacks from running against a destroyed
		// activity; location and bus registration are released afterwards.
		dispose();
		if (locationUtil != null) {
			locationUtil.stopLBS();
		}
		ServiceManger.getInstance().onDestory();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to UMShareAPI before super so the Umeng SDK receives share or login results
		// started from this screen.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 标题栏返回按钮监听
	 *
	 * @param item
	 * @return
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the action-bar up button; it closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 隐藏键盘
	 *
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only reached for touches no child view consumed. The keyboard hides once per gesture, on
		// the down event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			hideSoftInput();
			Log.i("触摸:" + getClass().getSimpleName());
		}
		return super.onTouchEvent(event);
	}

	public void autoLogin() {
		String token = PreferencesUtils.getInstance().getString("token");
		// Without a stored token nothing is requested, and the login state is left as it is.
		if (!TextUtils.isEmpty(token)){
			ServiceManger.getInstance().autoLogIn(token, new BaseRequestCallback<LoginResultBean>() {
				@Override
				public void onSubscribe(Disposable d) {
					// Tracked so the request is cancelled when the activity is destroyed.
					addDisposable(d);
				}

				@Override
				public void onSuccess(LoginResultBean loginResultBean) {
					// Success needs both the code "S0A00000" and data with isOpenCard true. Any
					// other code falls to onFailed, which clears login flags but keeps the token.
					if (loginResultBean != null && "S0A00000".equals(loginResultBean.getRETURN_CODE())) {
						LoginResultBean.LoginResult data = loginResultBean.getRETURN_DATA();

						if(data != null && data.isOpenCard()){
							// Saving the time resets the one-hour check in onResume. The login
							// event is posted 400 ms later rather than immediately.
							PreferencesUtils.getInstance().put("lately_login_time", System.currentTimeMillis());
							PreferencesUtils.getInstance().put("isLogIn", true);
							PreferencesUtils.getInstance().put("userId", loginResultBean.getRETURN_DATA().getUserId());
							PreferencesUtils.getInstance().put("loginId", loginResultBean.getRETURN_DATA().getLoginId());
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									EventBus.getDefault().post("user_login_success");
								}
							}, 400);
						}else {
							// A valid login without an open card is logged out on the server and
							// also cleared locally through onFailed.
							loginOut();
							onFailed("自动登录失败");
						}
					} else {
						onFailed("自动登录失败");
					}
				}

				@Override
				public void onFailed(String message) {
					// Token and lately_login_time are not removed here, so after another hour a
					// resume retries autoLogin with the same token.
					PreferencesUtils.getInstance().remove("isLogIn");
					PreferencesUtils.getInstance().remove("userId");
					BaseApplication.getInstance().setUserCenter(null);
				}
			});
		}
	}

	public void hideSoftInput() {
		// peekDecorView returns null before the window has a decor view; then there is no window
		// token and nothing to hide.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

			//强制关闭键盘
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 5.0以上实现沉浸式状态栏
	 */
	@TargetApi(21)
	protected void handleMaterialStatusBar() {
		// Returns early below API 21, where these window flags for system bar backgrounds are not
		// available.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return;
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	}

	protected void initTitleViews() {
		// findViewById returns null for any id the subclass layout lacks, so only layouts
		// containing the shared title bar should call this.
		title_back_layout = (RelativeLayout) findViewById(R.id.title_back_layout);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		title_iv_1 = (TextView) findViewById(R.id.title_iv_1);
		title_iv_2 = (TextView) findViewById(R.id.title_iv_2);
		title_back_btn = (TextView) findViewById(R.id.title_back_btn);
		lines = findViewById(R.id.lines);
		locaiton = (ImageView) findViewById(R.id.location);
	}

	protected void initBackButton(){
		// Relies on initTitleViews having set title_back_layout.
		title_back_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * 添加任务，如果订阅没有被释放则会造成内存泄漏
	 *
	 * @param disposable
	 */
	protected void addDisposable(Disposable disposable) {
		// Created on demand, so a disposable added after dispose goes into a fresh container that
		// only a later dispose call releases.
		if (compositeDisposable == null) {
			compositeDisposable = new CompositeDisposable();
		}
		compositeDisposable.add(disposable);
	}

	/**
	 * 销毁 防止内存泄漏
	 */
	protected void dispose() {
		if (compositeDisposable != null) {
			compositeDisposable.dispose();
			// A disposed CompositeDisposable disposes anything added to it at once; nulling it
			// lets addDisposable start a working container.
			compositeDisposable = null;
		}
	}

	/**
	 * Empty default so subclasses can register this as a click listener and override only what
	 * they need.
	 */
	@Override
	public void onClick(View view) {

	}

	protected void showProgressDialog(int strid) {
		if (mDialog != null) {
			mDialog.showProgressDialog(strid);
		}
	}

	public void dismissProgressDialog() {
		if (mDialog != null) {
			mDialog.dissmissDialog();
		}
	}

	public void showProgressDialog(String content, DialogFrag.DialogCallBackListerner listener) {
		if (mDialog != null) {
			mDialog.showProgressDialog(content, listener);
		}
	}

	public void showAlertDialog(String title, String contentMesage, String confirmText, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
		// The dialog is silently skipped when BaseApplication does not report this activity class
		// as being in its stack. The same guard applies to every alert helper below.
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		new CustomDiaglog(this, title, confirmText, contentMesage).setOnConfimClickListerner(onConfimClickListerner).show();
	}

	public void showAlertDialog(String title, String contentMesage, String confirmText, boolean needCancel, CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		new CustomDiaglog(this, title, confirmText, contentMesage, needCancel).setOnConfimClickListerner(onConfimClickListerner).show();
	}

	public void showWhiteAlertDialog(String title, String contentMesage, String confirmText, boolean needCancel, boolean hideCancel, CommonDiaglog2.OnConfimClickListerner onConfimClickListerner) {
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		CommonDiaglog2 diaglog = new CommonDiaglog2(this, title, contentMesage, confirmText, needCancel, 1).setOnConfimClickListerner(onConfimClickListerner);
		// The cancel button is hidden after construction, independent of needCancel.
		if(hideCancel){
			diaglog.setCancleHide();
		}
		diaglog.show();
	}

	public void showWhiteAlertDialog(String title, String contentMesage, String confirmText, String cancelText, boolean needCancel, boolean hideCancel, CommonDiaglog2.OnConfimClickListerner onConfimClickListerner) {
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		CommonDiaglog2 diaglog = new CommonDiaglog2(this, title, contentMesage, confirmText,cancelText,  needCancel, 1).setOnConfimClickListerner(onConfimClickListerner);
		if(hideCancel){
			diaglog.setCancleHide();
		}
		diaglog.show();
	}

	public void showWhiteAlertDialog(List<SimpleListBean> mDeliveryTimeBeans, List<Pois> mDeliveryCommunityBean, boolean needCancel, CommonDiaglog2.OnConfimClickListerner onConfimClickListerner) {
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		new CommonDiaglog2(this, mDeliveryTimeBeans, mDeliveryCommunityBean, needCancel).setOnConfimClickListerner(onConfimClickListerner).show();
	}

	public void showWhiteAlertDialog(CommonDiaglog2.OnConfimClickListerner onConfimClickListerner) {
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		new CommonDiaglog2(this).setOnConfimClickListerner(onConfimClickListerner).show();
	}

	public void showConfirmAlertDialog(String title, String contentMesage, String confirmText, boolean needCancel,CustomDiaglog.OnConfimClickListerner onConfimClickListerner) {
		if(!BaseApplication.getInstance().activityInStack(getClass())){
			return;
		}
		CustomDiaglog diaglog = new CustomDiaglog(this, title, confirmText, contentMesage,needCancel).setOnConfimClickListerner(onConfimClickListerner);
		// This variant always hides cancel, whatever needCancel is.
		diaglog.setCancleHide();
		diaglog.show();
	}

	public void startActivityWithAnim(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivityWithAnim(intent);
	}

	public void startActivityWithAnim(Intent intent) {
		startActivity(intent);
		// Called right after startActivity so the slide-in-from-right animation applies to this
		// transition.
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);//滑动动画
	}

	public void startActivityForResultWithAnim(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);//滑动动画
	}

	/**
	 * @param tip 传入则发送提示事件
	 */
	public void openNetSettings(@Nullable String tip) {
		try {
			Intent intent;
			// SDK above 10 opens the general settings screen; older ones open the WirelessSettings
			// component directly. If startActivity throws, the exception is printed and no tip
			// event is posted.
			if (android.os.Build.VERSION.SDK_INT > 10) {
				intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
			} else {
				intent = new Intent();
				ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
				intent.setComponent(component);
				intent.setAction("android.intent.action.VIEW");
			}
			startActivity(intent);
			if (!StringUtils.isNullOrEmpty(tip)) EventBus.getDefault().post(new OpenNetEvent(tip));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives every String posted on the default bus on the main thread, including this class's
	 * own "event_locate_loading" and "user_login_success". It forwards through busEvent to
	 * eventBus, so subclasses may override either hook.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String msg) {
		busEvent(msg);
	}

	public void busEvent(String msg){
		eventBus(msg);
	}

	public void eventBus(String msg) {

	}

	//检测城市变化
	public void checkCity(String cityCode, boolean isSCM){

	}

	public void initLocation() {
		initLocation(true);
	}

	//初始化定位，获取当前定位城市信息
	public void initLocation(boolean isSCM) {
		// Listeners receive this loading event before the location request starts.
		EventBus.getDefault().post("event_locate_loading");
		if(locationUtil == null){
			locationUtil = new LocationUtil(this);
		}
		locationUtil.startLBS(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				// Each fix writes static BaseApplication fields, so the last fix wins across all
				// screens.
				String city = bdLocation.getCity();//城市
				String province = bdLocation.getProvince();//省份
				double longitude = bdLocation.getLongitude();//经度
				double latitude = bdLocation.getLatitude();//纬度

				BaseApplication.province = province;
				BaseApplication.storeCity = city;
				BaseApplication.longitude = longitude;
				BaseApplication.latitude = latitude;

				Log.e("城市:" + city + "==经度:" + longitude + "==纬度:" + latitude);
				// Location stops after the first fix, so each initLocation call yields one result.
				locationUtil.stopLBS();//结束定位
				// Saving the time resets the 30-minute check in onResume.
				PreferencesUtils.getInstance().put("lately_location_time", System.currentTimeMillis());//最近定位时间，保存到sp

				UserInfoAsynPlugin.getInstance().asynUserInfo(true);

				// Three events follow: the string with the city appended, e.g.
				// "event_locate_succeed:" followed by the city name; the BDLocation itself; then
				// the LocationRequestBean.
				EventBus.getDefault().post("event_locate_succeed:" + city);
				EventBus.getDefault().post(bdLocation);

				PoiRegion poiRegion = bdLocation.getPoiRegion();
				LocationRequestBean locationRequestBean = new LocationRequestBean();
				locationRequestBean.setNeedUpdate(true);
				locationRequestBean.setRequestFrom("location_service");
				// The value is latitude first, e.g. latitude 22.5 and longitude 114.1 give
				// "22.5,114.1".
				locationRequestBean.setUserLongitude(latitude + "," + longitude);
				if(!TextUtils.isEmpty(city)){
					locationRequestBean.setRegionName(city);
				}
				// The name and address come from the POI region if present, otherwise from the
				// first entry of the POI list; with neither, they stay unset.
				if (poiRegion != null) {
					locationRequestBean.setLocationName(poiRegion.getName());
					locationRequestBean.setAddress(poiRegion.getDerectionDesc());
				} else {
					List<Poi> poiList = bdLocation.getPoiList();
					if (poiList != null && poiList.size() > 0) {
						Poi poi = poiList.get(0);
						locationRequestBean.setLocationName(poi.getName());
						locationRequestBean.setAddress(poi.getAddr());
					}
				}

				EventBus.getDefault().post(locationRequestBean);
			}
		});
	}

	public void loginOut() {
		// Local cleanup lives in onEnd; only onSuccess posts "user_login_out".
		ServiceManger.getInstance().logOut(new BaseRequestCallback<String>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {
				// Removes the saved credentials and token, so a later autoLogin makes no request.
				PreferencesUtils.getInstance().remove("isLogIn");
				PreferencesUtils.getInstance().remove("userId");
				PreferencesUtils.getInstance().remove("pwd_key");
				PreferencesUtils.getInstance().remove("account_key");
				PreferencesUtils.getInstance().remove("token");
				BaseApplication.getInstance().setUserCenter(null);
				UserInfoAsynPlugin.getInstance().asynUserInfo(false);
				// Clears WebView web storage, such as localStorage, so cached web sessions do not
				// outlive the logout.
				WebStorage.getInstance().deleteAllData();
			}

			@Override
			public void onFailed(String message) {
			}

			@Override
			public void onSuccess(String s) {
				EventBus.getDefault().post("user_login_out");
			}
		});
	}

	//获取当前选择城市，优先级：当前城市>定位城市>默认城市（深圳）
	public CityBean getCheckCity(){
		// The selected city comes first, then the located city, then the default. As a side effect
		// the method sets BaseApplication.cityId and syncs user info; with nothing stored, cityId
		// becomes the default's empty region id.
		CityBean checkCity;
		if (getCurrentCity() != null) {
			checkCity = getCurrentCity();
		}else if(getLocationCity() != null){
			checkCity = getLocationCity();
		}else {
			checkCity = getDefaultCity();
		}
		BaseApplication.cityId = checkCity.getRegionId();
		UserInfoAsynPlugin.getInstance().asynUserInfo(true);
		return checkCity;
	}

	//获取当前选择城市
	public CityBean getCurrentCity() {
		// Returns null for a missing or malformed value, so getCheckCity falls through to the next
		// source.
		String currentCityStr =PreferencesUtils.getInstance().getString("current_select_city");
		if (!TextUtils.isEmpty(currentCityStr)) {
			Gson gson = new Gson();
			try {
				CityBean currentCity = gson.fromJson(currentCityStr, CityBean.class);
				return currentCity;
			} catch (JsonSyntaxException exception) {
				exception.printStackTrace();
			}
		}
		return null;

	}

	//获取上次定位
	public CityBean getLastLocationCity() {
		// A missing or malformed value yields an empty CityBean rather than null.
		String locationCityStr = PreferencesUtils.getInstance().getString("key_last_location_city");
		if (!TextUtils.isEmpty(locationCityStr)) {
			Gson gson = new Gson();
			CityBean locationCity = null;
			try {
				locationCity = gson.fromJson(locationCityStr, CityBean.class);
			} catch (JsonSyntaxException exception) {
				locationCity = new CityBean();
				exception.printStackTrace();
			}
			return locationCity;
		}
		return new CityBean();
	}

	//获取当前定位城市
	public CityBean getLocationCity() {
		// Returns null for a missing or malformed value, like getCurrentCity.
		String locationCityStr = PreferencesUtils.getInstance().getString("location_city");
		if (!TextUtils.isEmpty(locationCityStr)) {
			Gson gson = new Gson();
			try {
				CityBean locationCity = gson.fromJson(locationCityStr, CityBean.class);
				return locationCity;
			} catch (JsonSyntaxException exception) {
				exception.printStackTrace();
			}
		}
		return null;

	}

	//获取默认城市，给地图中心点设置默认城市
	public CityBean getDefaultCity() {
		// Has an empty region id, so callers must not treat the id as a real region.
		CityBean cityBean = new CityBean();
		cityBean.setRegionName("深圳");
		cityBean.setRegionId("");
		return cityBean;
	}

}
