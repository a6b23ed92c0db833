package com.elrodex.ui;

import android.util.Log;

/**
 * Debug log shared by the api, model and fragment code.
 */
public class AppLogger {
    private static final String TAG = "Elrodex";

    /**
     * Logs at debug level under the shared tag. The two-argument form takes any tag.
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
