/*
 * Application subclass that sets up process-wide state when the process starts. In onCreate it
 * swaps three font families for bundled asset fonts, stores the application context and itself in
 * static fields, registers a LifecycleTracker and creates two empty caches. Other code reads this
 * state through the static fields and getters. Network calls go through a single Volley queue,
 * created lazily, which addToRequestQueue tags and fills.
 */
package com.elrodex;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elrodex.ui.FontOverrider;

import java.util.HashMap;

public class BaseApplication extends Application {

    /**
     * Written by LifecycleTracker on every resume and every activity destroy; it stays false until
     * the first resume.
     */
    public static boolean isAppOpen = false;
    public static BaseApplication instance;
    public static HashMap<String, Typeface> typefaceCache;
    public static HashMap<String, String> stringCache;
    public static LifecycleTracker lifecycleTracker;
    private RequestQueue requestQueue;
    private static Context appContext;
    /**
     * The first attempt waits up to 50000 ms; each of the 2 retries waits three times as long as
     * the one before, since the backoff multiplier 2 adds twice the timeout after each failure.
     */
    public <T> void setRetryPolicy(Request<T> request) {
        int initialTimeout = 50000;
        request.setRetryPolicy(new DefaultRetryPolicy(initialTimeout, 2, 2.0f));
    }

    /**
     * The tag lets all requests added under it be cancelled together with
     * RequestQueue.cancelAll(tag).
     */
    public <T> void addToRequestQueue(String tag, Request<T> request) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        // Created on first use and reused afterwards, so all requests share one queue.
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FontOverrider.overrideFont(this, FontOverrider.serifFamily, "ARIAL_1.TTF");
        FontOverrider.overrideFont(this, FontOverrider.sansSerifFamily, "ARLRDBD.TTF");
        FontOverrider.overrideFont(this, FontOverrider.monospaceFamily, "COOPBL_2.TTF");
        appContext = getApplicationContext();
        instance = this;
        lifecycleTracker = new LifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);
        typefaceCache = new HashMap<String, Typeface>();
        stringCache = new HashMap<String, String>();
    }

    /**
     * Returns null until onCreate has run, and so does getAppContext.
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }
    public static Context getAppContext() {
        return appContext;
    }
}
