/*
 * Two org.json helpers. One reads a single field from JSON text and falls back to a default. The
 * other converts a JSONObject into plain Java maps and lists, recursing through toJava.
 */
package com.bellaza.ole.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 读取
 */
public class JsonUtils {

    /**
     * 取 JSON 字符串中的某个字段，取不到时返回默认值
     */
    public static String getString(String json, String key, String defaultValue) {
        if (json == null || json.length() == 0) {
            return defaultValue;
        }
        try {
            JSONObject object = new JSONObject(json);
            // A missing key and a JSON null both give the default.
            if (!object.has(key) || object.isNull(key)) {
                return defaultValue;
            }
            // Non-string values come back in string form: {"n":5} gives "5".
            return object.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * JSONObject 转 Map，嵌套的对象、数组转成 Map、List
     */
    public static Map<String, Object> parseJSON2Map(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        // The result is a HashMap, so key order is not kept.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJava(json.get(key)));
        }
        return map;
    }

    /**
     * Recurses into objects and arrays. JSON null becomes a Java null, so the key is still present
     * in the map but maps to null. Numbers and booleans pass through as org.json produced them.
     */
    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return parseJSON2Map((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
