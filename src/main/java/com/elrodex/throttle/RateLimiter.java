/*
 * Throttles repeated actions per string handle. A static map records the elapsedRealtime of each
 * handle's last allowed call, and the one-argument form reads its interval from ThrottleConfig.
 */
package com.elrodex.throttle;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public class RateLimiter {
    private static ConcurrentHashMap<String, Long> lastCallTimes =
            new ConcurrentHashMap<>();

    public static boolean isAllowed(String handle) {
        return isAllowed(handle,
                ThrottleConfig.getInstance()
                        .getInterval());
    }

    /**
     * Synchronized so the read, check and put happen as one step. Only allowed calls store a time,
     * so denied calls never push the window forward.
     */
    public static synchronized boolean isAllowed(String handle, int interval) {
        Long now = SystemClock.elapsedRealtime();
        Long lastCall = lastCallTimes.get(handle);
        boolean isAllowed = totalTimeLapsed(lastCall, now, interval);
        if (isAllowed) {
            lastCallTimes.put(handle, now);
        }
        return isAllowed;
    }

    private static boolean totalTimeLapsed(Long lastCall, Long now, int interval) {
        if (lastCall != null) {
            // With interval 300, a call 299 ms after the last allowed one is denied and a call at
            // 300 ms is allowed; a stored -1 blocks the handle.
            if (lastCall != -1 && ((now - lastCall) >= interval)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
