/*
 * A lazily created singleton over one private SharedPreferences file. It caches no data and asks
 * BaseApplication for the preferences on every call, so the application instance must exist before
 * any call. put chooses the editor method by the value's runtime type. The getters catch
 * ClassCastException when a key holds a different type.
 */
package com.bellaza.ole.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellaza.ole.BaseApplication;

/**
 * 应用共用的 SharedPreferences
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "ole_preferences";
    private static PreferencesUtils instance;

    private PreferencesUtils() {
    }

    public static synchronized PreferencesUtils getInstance() {
        // getInstance is synchronized, so concurrent first calls create only one instance.
        if (instance == null) {
            instance = new PreferencesUtils();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存；null 删除该键
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // null is treated as a delete, so no key is ever stored with a null value.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as String, Double or a bean, is stored through toString, so it
            // can only be read back as a string.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk asynchronously.
        editor.apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        try {
            return preferences().getString(key, defValue);
        } catch (ClassCastException e) {
            // On a type mismatch the raw value's text is returned; for example, a key holding
            // Boolean true gives "true".
            Object value = preferences().getAll().get(key);
            return value == null ? defValue : value.toString();
        }
    }

    public long getLong(String key) {
        try {
            return preferences().getLong(key, 0L);
        } catch (ClassCastException e) {
            // A key holding another type reads as 0, the same as a missing key.
            return 0L;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return preferences().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
