/*
 * Holds one lazily created configuration whose interval, in milliseconds, RateLimiter reads; with
 * no setter, it stays 300.
 */
package com.elrodex.throttle;

public class ThrottleConfig {
    private static ThrottleConfig instance;

    // Default value of interval is 300 milli seconds
    private int interval = 300;

    private ThrottleConfig() {
    }

    public static ThrottleConfig getInstance() {
        if (instance == null) {
            instance = new ThrottleConfig();
        }

        return instance;
    }

    public int getInterval() {
        return interval;
    }
}
