// Stand-in for the OkGo library's request models (com.lzy.okgo.model): a small working replacement written from this app's callers.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters in insertion order. A key may hold several values; put replaces the earlier
 * values unless isReplace is given as false.
 */
public class HttpParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Every key with its values, in the order the keys were first put. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                List<String> values = urlParamsMap.get(entry.getKey());
                // Each of the other object's values is appended to any values already held for the
                // key. OkGo's HttpParams instead copies the other object's lists in with putAll,
                // so its values replace the ones held.
                if (values == null) {
                    values = new ArrayList<>();
                    urlParamsMap.put(entry.getKey(), values);
                }
                values.addAll(entry.getValue());
            }
        }
    }

    public void put(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue(), isReplace);
            }
        }
    }

    public void put(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        if (key == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (replace) {
            values.clear();
        }
        // In this stub a null value still creates the key and, when replacing, clears its values.
        // OkGo ignores a put whose key or value is null and leaves the key untouched.
        if (value != null) {
            values.add(value);
        }
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, char value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void putUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            for (String value : values) {
                put(key, value, false);
            }
        }
    }

    /** The values of the key, or null when it was never put. */
    public List<String> getUrlParams(String key) {
        return urlParamsMap.get(key);
    }

    /** The last value of the key, or null. */
    public String get(String key) {
        List<String> values = urlParamsMap.get(key);
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public LinkedHashMap<String, List<String>> getUrlParamsMap() {
        return urlParamsMap;
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (text.length() > 0) {
                text.append("&");
            }
            text.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return text.toString();
    }
}
