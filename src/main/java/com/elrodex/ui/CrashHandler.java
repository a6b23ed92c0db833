package com.elrodex.ui;

import android.app.Activity;
import android.util.Log;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.request.RequestType;

import org.json.JSONObject;

/**
 * Reports an uncaught exception to the server, then hands it on to the handler that was in place
 * before, so the crash goes on as before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;
    /**
     * This is never a CrashHandler, because the constructor unwraps one. The chain therefore stays
     * one report deep.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Activity activity) {
        this.activity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Every activity installs a new handler; chaining to an earlier one would report twice.
        this.previousHandler = current instanceof CrashHandler ? ((CrashHandler) current).previousHandler : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any failure while building or sending the report is printed and swallowed, so the
        // earlier handler still runs.
        try {
            JSONObject report = new JSONObject();
            report.put("restaurantId", 152);
            report.put("appVersion", AppHelper.getInstance().getAppVersionName());
            report.put("deviceName", AppHelper.getInstance().describeDevice(true));
            report.put("deviceModel", AppHelper.getInstance().describeDevice(false));
            report.put("crashReport", Log.getStackTraceString(throwable));
            ApiClient.getInstance().sendJsonRequest(activity, "addCrashReport", report, new ResponseListener() {
                @Override
                public void onRequestComplete(ApiEndpoint endPoint, Object data) {
                }

                @Override
                public void onRequestError(String error, int status, ApiEndpoint endPoint) {
                }
            }, ApiEndpoint.CRASH_REPORT, false, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no earlier handler, nothing runs after the report.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
