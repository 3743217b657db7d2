/*
 * A key-value cache over the PreferencesUtils singleton. Each KEY_ constant names one preference
 * key, and each save/fetch method writes or reads that key as a string. Saving goes through
 * PreferencesUtils.put, so passing null removes the key. A string fetch returns "" when the key is
 * absent, except fetchLatlySelectPositionTime, which returns "0". Login status and the last
 * location time are stored as a boolean and a long under literal keys. fetchEnterShopId reads from
 * the application object rather than from preferences.
 */
package com.bellaza.ole.utils;

import com.bellaza.ole.BaseApplication;

/**
 * 本地缓存：登录信息、定位城市、分享参数、应用配置等，存于 PreferencesUtils
 */
public class OleCacheUtils {

    /**
     * The constant names and the stored key strings differ in places, and changing a key string
     * leaves values already saved on a device under the old key unread.
     */
    public static final String KEY_USER_ID = "userId";
    /**
     * Stored under "request_cookies_isid"; use the constant rather than retyping the string.
     */
    public static final String KEY_SESSION_ID = "request_cookies_isid";
    public static final String KEY_CONFIG = "app_config";
    public static final String KEY_SHARE_URL = "shareUrl";
    public static final String KEY_SKIN_BEGIN_TIME = "skin_begin_time";
    public static final String KEY_SKIN_ENABLE = "skin_enable";
    public static final String KEY_SKIN_END_TIME = "skin_end_time";
    public static final String KEY_H5_NATIVE_BASE_URL = "h5_native_base_url";
    public static final String KEY_OPEN_SCAN_BUY_STATE = "open_scan_buy_state";
    /**
     * The JSON text is stored as given, and this class never parses it.
     */
    public static final String KEY_HISTORY_SELECT_LOCATION_CITY_JSON = "history_select_city";
    /**
     * Latitude and longitude are kept as strings, so callers convert them to numbers themselves.
     */
    public static final String KEY_LOCATION_CITY_LATITUE = "location_city_latitude";
    public static final String KEY_LOCATION_CITY_LONGITUE = "location_city_longitude";
    public static final String KEY_MAIN_CLASSIFY = "main_classify";
    public static final String KEY_SHARE_PRODUCT_ID = "share_product_id";
    /**
     * Held under "account_key", not under a key named after the user name.
     */
    public static final String KEY_USER_NAME = "account_key";
    public static final String KEY_USER_PWD = "pwd_key";
    public static final String KEY_H5_BASE_URL = "h5_base_url";
    public static final String KEY_IS_SELECT = "is_select";
    /**
     * Read back with a default of "0" instead of "".
     */
    public static final String KEY_LATLY_SELECT_POSITION_TIME = "lately_select_position_time";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_MY_CLASSIFY = "my_classify";
    public static final String KEY_SELECT_LOCATION_CITY_JSON = "current_select_city";
    public static final String KEY_LOCATION_CITY_NAME = "location_city_name";
    public static final String KEY_MOBILE_REGEX = "mobile_regex";
    public static final String KEY_SHARE_GOODS_TYPE = "share_goods_type";
    public static final String KEY_DEFAULT_CITY = "default_city";
    public static final String KEY_HOME_PAGE = "home_page";
    public static final String KEY_SHARE_LINK_TO = "share_link_to";
    public static final String KEY_SHARE_USER_ID = "share_user_id";
    public static final String KEY_ARTICLE = "article_column_id";
    public static final String KEY_EXPERIENCE = "experience_column_id";
    public static final String KEY_FREE_DELIVRY_PRICE = "free_delivery_price";
    /**
     * This class has only a reader for this key; it writes nothing under it.
     */
    public static final String KEY_LAST_LOCATION_CITY_JSON = "key_last_location_city";
    /**
     * "location_city" is a separate key from KEY_LOCATION_CITY_NAME and from the city JSON keys,
     * so the three are stored independently.
     */
    public static final String KEY_LOCAITON_CITY = "location_city";
    public static final String KEY_MAGAZINE = "magazine_column_id";
    public static final String KEY_PUSH_CLIENT_ID = "push_client_id";
    public static final String KEY_SHARE_ACTIVITY_ID = "share_activity_id";
    public static final String KEY_SHARE_IMAGE_URL = "share_image_url";
    public static final String KEY_SUPER_HOME_PAGE = "super_home_page";

    /**
     * Passing null removes the key instead of storing an empty value.
     */
    public static void saveUserId(String value) {
        PreferencesUtils.getInstance().put(KEY_USER_ID, value);
    }

    /**
     * Returns "" rather than null when no id has been saved or after it was removed. If the key
     * holds a non-string, the getString fallback returns that value's toString.
     */
    public static String fetchUserId() {
        return PreferencesUtils.getInstance().getString(KEY_USER_ID);
    }

    /**
     * Same rule as saveUserId: a null value deletes the stored session id.
     */
    public static void saveSessionId(String value) {
        PreferencesUtils.getInstance().put(KEY_SESSION_ID, value);
    }

    public static String fetchSessionId() {
        return PreferencesUtils.getInstance().getString(KEY_SESSION_ID);
    }

    /**
     * The config is stored as raw text; this class does not parse or validate it.
     */
    public static void saveConfig(String value) {
        PreferencesUtils.getInstance().put(KEY_CONFIG, value);
    }

    public static String fetchConfig() {
        return PreferencesUtils.getInstance().getString(KEY_CONFIG);
    }

    /**
     * This class has no matching save method, so it only reads what is already under "shareUrl".
     */
    public static String fetchShareUrl() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_URL);
    }

    /**
     * The skin begin and end times and the enable flag are all read as strings, so any comparison
     * has to be done on the text.
     */
    public static String fetchSkinBeginTime() {
        return PreferencesUtils.getInstance().getString(KEY_SKIN_BEGIN_TIME);
    }

    /**
     * The enable flag comes back as a string, not a boolean; it is "" when never set.
     */
    public static String fetchSkinEnable() {
        return PreferencesUtils.getInstance().getString(KEY_SKIN_ENABLE);
    }

    public static String fetchSkinEndTime() {
        return PreferencesUtils.getInstance().getString(KEY_SKIN_END_TIME);
    }

    public static String fetchH5NativeBaseUrl() {
        return PreferencesUtils.getInstance().getString(KEY_H5_NATIVE_BASE_URL);
    }

    public static void saveH5NativeBaseUrl(String value) {
        PreferencesUtils.getInstance().put(KEY_H5_NATIVE_BASE_URL, value);
    }

    /**
     * Read-only in this class, and returned as a string.
     */
    public static String fetchOpenScanBuyState() {
        return PreferencesUtils.getInstance().getString(KEY_OPEN_SCAN_BUY_STATE);
    }

    /**
     * Replaces the whole stored JSON string; nothing is merged with the previous value.
     */
    public static void saveHistorySelectLocationCityJson(String value) {
        PreferencesUtils.getInstance().put(KEY_HISTORY_SELECT_LOCATION_CITY_JSON, value);
    }

    public static String fetchHistorySelectLocationCityJson() {
        return PreferencesUtils.getInstance().getString(KEY_HISTORY_SELECT_LOCATION_CITY_JSON);
    }

    public static void saveLocationCityLatitue(String value) {
        PreferencesUtils.getInstance().put(KEY_LOCATION_CITY_LATITUE, value);
    }

    public static String fetchLocationCityLatitue() {
        return PreferencesUtils.getInstance().getString(KEY_LOCATION_CITY_LATITUE);
    }

    public static void saveLocationCityLongitue(String value) {
        PreferencesUtils.getInstance().put(KEY_LOCATION_CITY_LONGITUE, value);
    }

    public static String fetchLocationCityLongitue() {
        return PreferencesUtils.getInstance().getString(KEY_LOCATION_CITY_LONGITUE);
    }

    public static void saveMainClassify(String value) {
        PreferencesUtils.getInstance().put(KEY_MAIN_CLASSIFY, value);
    }

    public static String fetchMainClassify() {
        return PreferencesUtils.getInstance().getString(KEY_MAIN_CLASSIFY);
    }

    public static void saveShareProductId(String value) {
        PreferencesUtils.getInstance().put(KEY_SHARE_PRODUCT_ID, value);
    }

    public static String fetchShareProductId() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_PRODUCT_ID);
    }

    /**
     * Stored as a plain string through PreferencesUtils.put, as all values in this class are.
     */
    public static void saveUserName(String value) {
        PreferencesUtils.getInstance().put(KEY_USER_NAME, value);
    }

    public static String fetchUserName() {
        return PreferencesUtils.getInstance().getString(KEY_USER_NAME);
    }

    public static void saveUserPwd(String value) {
        PreferencesUtils.getInstance().put(KEY_USER_PWD, value);
    }

    public static String fetchUserPwd() {
        return PreferencesUtils.getInstance().getString(KEY_USER_PWD);
    }

    public static String fetchH5BaseUrl() {
        return PreferencesUtils.getInstance().getString(KEY_H5_BASE_URL);
    }

    public static void saveH5BaseUrl(String value) {
        PreferencesUtils.getInstance().put(KEY_H5_BASE_URL, value);
    }

    /**
     * Stored as a string under "is_select", not as a boolean.
     */
    public static void saveIsSelect(String value) {
        PreferencesUtils.getInstance().put(KEY_IS_SELECT, value);
    }

    public static String fetchIsSelect() {
        return PreferencesUtils.getInstance().getString(KEY_IS_SELECT);
    }

    public static void saveLatlySelectPositionTime(String value) {
        PreferencesUtils.getInstance().put(KEY_LATLY_SELECT_POSITION_TIME, value);
    }

    public static String fetchLatlySelectPositionTime() {
        // Uses the two-argument getString so that an absent key yields "0". A value that was never
        // saved therefore reads as numeric text instead of "".
        return PreferencesUtils.getInstance().getString(KEY_LATLY_SELECT_POSITION_TIME, "0");
    }

    /**
     * This class writes the login type but has no matching fetch.
     */
    public static void saveLoginType(String value) {
        PreferencesUtils.getInstance().put(KEY_LOGIN_TYPE, value);
    }

    public static void saveMyClassify(String value) {
        PreferencesUtils.getInstance().put(KEY_MY_CLASSIFY, value);
    }

    public static String fetchMyClassify() {
        return PreferencesUtils.getInstance().getString(KEY_MY_CLASSIFY);
    }

    /**
     * Kept under a different key from the history JSON, so saving one leaves the other unchanged.
     */
    public static void saveSelectLocationCityJson(String value) {
        PreferencesUtils.getInstance().put(KEY_SELECT_LOCATION_CITY_JSON, value);
    }

    public static String fetchSelectLocationCityJson() {
        return PreferencesUtils.getInstance().getString(KEY_SELECT_LOCATION_CITY_JSON);
    }

    public static void saveLocationCityName(String value) {
        PreferencesUtils.getInstance().put(KEY_LOCATION_CITY_NAME, value);
    }

    public static String fetchLocationCityName() {
        return PreferencesUtils.getInstance().getString(KEY_LOCATION_CITY_NAME);
    }

    public static String fetchMobileRegex() {
        return PreferencesUtils.getInstance().getString(KEY_MOBILE_REGEX);
    }

    public static String fetchShareGoodsType() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_GOODS_TYPE);
    }

    /**
     * Write-only in this class.
     */
    public static void saveDefaultCity(String value) {
        PreferencesUtils.getInstance().put(KEY_DEFAULT_CITY, value);
    }

    public static void saveHomePage(String value) {
        PreferencesUtils.getInstance().put(KEY_HOME_PAGE, value);
    }

    public static String fetchHomePage() {
        return PreferencesUtils.getInstance().getString(KEY_HOME_PAGE);
    }

    public static void saveShareLinkTo(String value) {
        PreferencesUtils.getInstance().put(KEY_SHARE_LINK_TO, value);
    }

    public static String fetchShareLinkTo() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_LINK_TO);
    }

    public static void saveShareUserId(String value) {
        PreferencesUtils.getInstance().put(KEY_SHARE_USER_ID, value);
    }

    public static String fetchShareUserId() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_USER_ID);
    }

    /**
     * The article, experience and magazine column ids have fetch methods only here.
     */
    public static String fetchArticle() {
        return PreferencesUtils.getInstance().getString(KEY_ARTICLE);
    }

    public static String fetchExperience() {
        return PreferencesUtils.getInstance().getString(KEY_EXPERIENCE);
    }

    /**
     * The price comes back as text; "" means it was never stored.
     */
    public static String fetchFreeDelivryPrice() {
        return PreferencesUtils.getInstance().getString(KEY_FREE_DELIVRY_PRICE);
    }

    public static String fetchLastLocationCityJson() {
        return PreferencesUtils.getInstance().getString(KEY_LAST_LOCATION_CITY_JSON);
    }

    public static String fetchLocaitonCity() {
        return PreferencesUtils.getInstance().getString(KEY_LOCAITON_CITY);
    }

    public static String fetchMagazine() {
        return PreferencesUtils.getInstance().getString(KEY_MAGAZINE);
    }

    /**
     * Passing null clears the stored push client id.
     */
    public static void savePushClientId(String value) {
        PreferencesUtils.getInstance().put(KEY_PUSH_CLIENT_ID, value);
    }

    public static String fetchPushClientId() {
        return PreferencesUtils.getInstance().getString(KEY_PUSH_CLIENT_ID);
    }

    public static String fetchShareActivityId() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_ACTIVITY_ID);
    }

    public static String fetchShareImageUrl() {
        return PreferencesUtils.getInstance().getString(KEY_SHARE_IMAGE_URL);
    }

    public static void saveSuperHomePage(String value) {
        PreferencesUtils.getInstance().put(KEY_SUPER_HOME_PAGE, value);
    }

    public static String fetchSuperHomePage() {
        return PreferencesUtils.getInstance().getString(KEY_SUPER_HOME_PAGE);
    }

    /**
     * 是否已登录（最近一次登录状态）
     */
    public static void saveLastLoginStatus(boolean isLogin) {
        // The literal key "isLogIn" is not among the KEY_ constants and must match
        // fetchLoginStatus exactly, case included. The boolean is boxed, so put stores it with
        // putBoolean.
        PreferencesUtils.getInstance().put("isLogIn", isLogin);
    }

    public static boolean fetchLoginStatus() {
        // Returns false when nothing was saved, and also when the key holds a non-boolean, because
        // getBoolean catches the ClassCastException.
        return PreferencesUtils.getInstance().getBoolean("isLogIn", false);
    }

    public static void saveLatelyLocationTime(long time) {
        // The long is boxed to Long, so put stores it with putLong under the same literal key that
        // fetchLatelyLocationTime reads.
        PreferencesUtils.getInstance().put("lately_location_time", time);
    }

    public static long fetchLatelyLocationTime() {
        // Returns 0 when nothing was saved or the stored value is not a long.
        return PreferencesUtils.getInstance().getLong("lately_location_time");
    }

    /**
     * 当前进入的门店
     */
    public static String fetchEnterShopId() {
        // The value is not persisted here; it is whatever the application object holds at the time
        // of the call.
        return BaseApplication.getInstance().fetchEnterShopId();
    }
}
