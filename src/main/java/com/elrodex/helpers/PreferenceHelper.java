/*
 * Wraps the app's private appPreference SharedPreferences behind a singleton with typed getters
 * and setters and shared key names. getInstance reloads the preferences and opens a fresh editor
 * on every call, storing both in static fields, so each instance method reads and writes through
 * whatever the latest getInstance call set up. Every put stages one value and saves it immediately
 * via applyEdits.
 */
package com.elrodex.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.elrodex.BaseApplication;
import com.elrodex.api.ApiClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PreferenceHelper {

    /**
     * Resolved once when the class loads; null when Editor has no apply method.
     */
    private static final Method applyMethod = findApplyMethod();
    public static String currentUserKey = "currentLogInUserDetails";
    public static String appMessagesKey = "appmessages";
    public static String locationIdKey = "locationId";
    public static String cartKey = "cart";
    public static String cityKey = "city";
    public static String messageListKey = "messageList";
    public static String messageUpdateDateKey = "messageUpdateDate";
    public static String currentLatKey = "currentlat";
    public static String currentLongKey = "currentLong";
    public static String isFirstOrderKey = "isFirstOrder";
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static PreferenceHelper instance;

    private PreferenceHelper() {
    }

    @SuppressLint("CommitPrefEdits")
    public static PreferenceHelper getInstance() {
        // Runs before the null check, so the static preferences and editor are set on every call
        // even when the instance already exists; the instance methods depend on these.
        preferences = BaseApplication.getInstance().getSharedPreferences("appPreference", Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    /**
     * Saves through apply when it was found and invoked without error, otherwise falls back to a
     * synchronous commit.
     */
    private static void applyEdits(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException | IllegalAccessException ignored) {
            }
        }
        editor.commit();
    }

    private static Method findApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /**
     * The map is stored as a JSON string produced by ApiClient's Gson.
     */
    public void putJsonMap(String key, Map element) {
        editor.putString(key, ApiClient.gson.toJson(element));
        applyEdits(editor);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putInt(String key, int val) {
        editor.putInt(key, val);
        applyEdits(editor);
    }

    public void putString(String key, String val) {
        editor.putString(key, val);
        applyEdits(editor);
    }

    public void putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        applyEdits(editor);
    }
}
