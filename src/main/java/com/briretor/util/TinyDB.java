package com.briretor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Small key-value store over the app's default SharedPreferences. Objects are kept as JSON text,
 * so a JSONObject and a model object written under one key read back alike.
 */
public class TinyDB {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A JSONObject is stored as its own text; any other object goes through Gson.
     */
    public void putObject(String key, Object obj) {
        putString(key, obj instanceof JSONObject ? obj.toString() : gson.toJson(obj));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public Object getObject(String key, Class<?> classOfT) {
        String json = getString(key);
        if (json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, classOfT);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
