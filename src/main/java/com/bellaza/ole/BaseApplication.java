/*
 * Holds the process-wide application object that other code reaches through getInstance. The
 * static screen-size getters read through it, so they work only after onCreate has set it. Small
 * settings are kept as strings and booleans in the private "ole_application" preferences; the
 * member record is kept there as Gson JSON and cached in memory after its first read. Lifecycle
 * callbacks keep a list of live activities in creation order, which activityInStack and
 * backOrigialActivity scan.
 */
package com.bellaza.ole;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.utils.OleUmengService;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.squareup.leakcanary.RefWatcher;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the member, the entered shop, the location and the screen size that the
 * screens share, keeps the stack of open activities, and sets going what the app needs at start.
 */
public class BaseApplication extends Application {

    static {
        // The adapters keep their own tags on the views Glide loads into, so Glide keeps its request under this id.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    /**
     * Stays null until onCreate runs. getInstance returns that null, and getDeviceWidth and
     * getDeviceHeight would throw if called first.
     */
    private static BaseApplication instance;

    public static boolean showHomeAgreeUpdateDialog;
    public static boolean showHomeAgreeDialog;
    public static boolean isKFSDK;
    /**
     * This class neither reads nor writes these static location fields. They live only in memory,
     * unlike the saved location values further down, which persist across restarts.
     */
    public static String cityId;
    public static String city;
    public static String province;
    public static String storeCity;
    public static double latitude;
    public static double longitude;

    /** The content of a push message that MainActivity opens when it gets the "olepush" event. */
    public String pushContent;

    /**
     * Activities are added when created and removed when destroyed, so the last element is the
     * newest activity still alive. Both callbacks and the scans run on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();
    private SharedPreferences preferences;
    /**
     * Caches the member record. It stays null until fetchMemberInfo finds saved JSON or
     * saveMemberInfo sets it.
     */
    private MemberinfoBean memberInfo;
    private UserCenterData.UserCenter userCenter;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Reads the current display metrics on each call, so the value follows orientation changes.
     */
    public static int getDeviceWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight() {
        return instance.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every fetch and save method reads this field, so none of them may run before onCreate.
        preferences = getSharedPreferences("ole_application", Context.MODE_PRIVATE);
        x.Ext.init(this);
        OleUmengService.preInit();
        OleUmengService.shareConfig();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal matches by equality on the activity object itself. A destroyed activity
                // therefore leaves the list no matter where it sits.
                activities.remove(activity);
            }
        });
    }

    /**
     * Always hands out LeakCanary's disabled watcher, so anything passed to it is not watched.
     */
    public RefWatcher getRefWatcher() {
        return RefWatcher.DISABLED;
    }

    /** Whether an activity of this class is open. */
    public boolean activityInStack(Class<?> activityClass) {
        for (Activity activity : activities) {
            // A finishing activity stays in the list until it is destroyed. The isFinishing check
            // stops such an activity from counting as open.
            if (activityClass.isInstance(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Closes the account screens (log in, register, bind, card activation) on top, back to the screen that opened them. */
    public void backOrigialActivity() {
        // Walks from the newest activity down, finishing each login, register or ActiveHRTActivity
        // screen, and stops at the first other screen. For example, with [Main, Login, Register]
        // it finishes Register and then Login, and leaves Main alone. finish() does not shrink the
        // list during the loop, because removal waits for onActivityDestroyed, so the indices stay
        // valid.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            String name = activity.getClass().getName();
            if (!name.startsWith("com.bellaza.ole.login.") && !name.startsWith("com.bellaza.ole.register.")
                    && !(activity instanceof ActiveHRTActivity)) {
                break;
            }
            activity.finish();
        }
    }

    public MemberinfoBean fetchMemberInfo() {
        // When nothing is saved, or an empty string is saved, the cache stays null. The
        // preferences are then read again on the next call.
        if (memberInfo == null) {
            String json = preferences.getString("memberInfo", "");
            if (!TextUtils.isEmpty(json)) {
                memberInfo = new Gson().fromJson(json, MemberinfoBean.class);
            }
        }
        return memberInfo;
    }

    public void saveMemberInfo(MemberinfoBean memberInfo) {
        this.memberInfo = memberInfo;
        // A null member is stored as "", so after a restart fetchMemberInfo also returns null.
        // apply() writes to disk asynchronously, but the in-memory field is updated at once.
        preferences.edit().putString("memberInfo", memberInfo == null ? "" : new Gson().toJson(memberInfo)).apply();
    }

    /**
     * The user-center data is held only in memory and is not saved to the preferences.
     */
    public UserCenterData.UserCenter getUserCenter() {
        return userCenter;
    }

    public void setUserCenter(UserCenterData.UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    private String fetch(String key) {
        // A key that was never saved reads as "".
        return preferences.getString(key, "");
    }

    private void save(String key, String value) {
        // Null is saved as "", so a later fetch cannot tell null apart from an empty value.
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    private boolean fetchFlag(String key) {
        // A flag that was never saved reads as false.
        return preferences.getBoolean(key, false);
    }

    private void saveFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String fetchEnterShopId() {
        return fetch("enterShopId");
    }

    public void saveEnterShopId(String shopId) {
        save("enterShopId", shopId);
    }

    public String fetchEnterShopCityId() {
        return fetch("enterShopCityId");
    }

    public void saveEnterShopCityId(String cityId) {
        save("enterShopCityId", cityId);
    }

    public String fetchEnterShopAppointType() {
        return fetch("enterShopAppointType");
    }

    public void saveEnterShopAppointType(String appointType) {
        save("enterShopAppointType", appointType);
    }

    public String fetchEnterShopLatitude() {
        return fetch("enterShopLatitude");
    }

    public void saveEnterShopLatitude(String latitude) {
        save("enterShopLatitude", latitude);
    }

    public String fetchEnterShopLongitude() {
        return fetch("enterShopLongitude");
    }

    public void saveEnterShopLongitude(String longitude) {
        save("enterShopLongitude", longitude);
    }

    public String fetchStoreCity() {
        return fetch("storeCity");
    }

    /**
     * Writes the same "storeCity" key that fetchStoreCity reads. The static storeCity field is not
     * touched.
     */
    public void saveEnterStoreCity(String city) {
        save("storeCity", city);
    }

    public String fetchShopFormatId() {
        return fetch("shopFormatId");
    }

    public void saveShopFormatId(String shopFormatId) {
        save("shopFormatId", shopFormatId);
    }

    public String fetchLocationName() {
        return fetch("locationName");
    }

    public void saveLocationName(String name) {
        save("locationName", name);
    }

    public String fetchLocationCityName() {
        return fetch("locationCityName");
    }

    public void saveLocationCityName(String name) {
        save("locationCityName", name);
    }

    public String fetchLocationProvinceName() {
        return fetch("locationProvinceName");
    }

    public void saveLocationProvinceName(String name) {
        save("locationProvinceName", name);
    }

    /**
     * The city id is written under "locationCityId", which no fetch method in this class reads
     * back.
     */
    public void saveLocationCityId(String cityId) {
        save("locationCityId", cityId);
    }

    public String fetchSearchContent() {
        return fetch("searchContent");
    }

    public void saveSearchContent(String content) {
        save("searchContent", content);
    }

    /** "Y" when the entered shop offers self pick-up. */
    public String fetchSelfPickState() {
        return fetch("selfPickState");
    }

    public void saveSelfPickState(String state) {
        save("selfPickState", state);
    }

    /**
     * Reads the stored flag, which is false until saveSelectTypeState stores true.
     */
    public boolean fetchSelectTypeState() {
        return fetchFlag("selectTypeState");
    }

    public void saveSelectTypeState(boolean state) {
        saveFlag("selectTypeState", state);
    }

    public boolean fetchAddressFlag() {
        return fetchFlag("addressFlag");
    }

    public void saveAddressFlag(boolean flag) {
        saveFlag("addressFlag", flag);
    }

    public boolean fetchHasDefaultAddress() {
        return fetchFlag("hasDefaultAddress");
    }

    public void saveHasDefaultAddress(boolean has) {
        saveFlag("hasDefaultAddress", has);
    }

    public boolean fetchHasEnterShop() {
        return fetchFlag("hasEnterShop");
    }

    /**
     * This flag is stored independently of the enter-shop id saved above. Nothing here keeps the
     * two in step.
     */
    public void saveHasEnterShop(boolean has) {
        saveFlag("hasEnterShop", has);
    }
}
