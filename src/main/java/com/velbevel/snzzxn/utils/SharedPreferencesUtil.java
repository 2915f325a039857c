/*
 * Stores typed values and merged JSON maps in one private preferences file, opened through the
 * application context on each call. putData and getData pick the accessor from the runtime type of
 * the value or the default. A read must therefore pass a default of the same type the value was
 * written with; other types are written and read as strings. putHashMapData reads the saved JSON
 * object, overwrites or adds the given keys and writes it back. Every write uses apply, so later
 * reads in this process see the new value even before it reaches disk.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbevel.snzzxn.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "snzzxn";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = sp();
        // Reading a key stored with another type makes the typed getter throw ClassCastException.
        if (defValue instanceof Integer) return sp.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Long) return sp.getLong(key, (Long) defValue);
        if (defValue instanceof Float) return sp.getFloat(key, (Float) defValue);
        // A default of any other type is converted with toString, so the result here is always a
        // String or null.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * 把map中的条目合并进已保存的map（按Json保存）
     */
    public static void putHashMapData(String key, Map map) {
        JsonObject saved = read(key);
        Gson gson = new Gson();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            // Keys become strings through String.valueOf; existing keys are replaced and others
            // kept, so saved {"a":1} merged with {a=2, b=3} becomes {"a":2,"b":3}.
            saved.add(String.valueOf(e.getKey()), gson.toJsonTree(e.getValue()));
        }
        sp().edit().putString(key, saved.toString()).apply();
    }

    public static <T> Map<String, T> getHashMapData(String key, Class<T> clazz) {
        Map<String, T> map = new HashMap<>();
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e : read(key).entrySet()) {
            // Every value is parsed into the same clazz; an entry whose JSON doesn't fit that type
            // makes Gson throw.
            map.put(e.getKey(), gson.fromJson(e.getValue(), clazz));
        }
        return map;
    }

    private static JsonObject read(String key) {
        String json = sp().getString(key, "");
        // A missing key reads as "", which gives an empty object; saved JSON that is not an object
        // makes getAsJsonObject throw.
        return json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
    }

    public static void clear() {
        // Removes every key in the file, the token included.
        sp().edit().clear().apply();
    }
}
