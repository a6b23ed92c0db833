/*
 * Counts activity starts, stops, resumes and pauses in static counters to tell whether the app is
 * in the foreground, and keeps BaseApplication.isAppOpen current. Each resume sets the flag true,
 * and each destroy recomputes it from the counters.
 */
package com.elrodex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class LifecycleTracker implements  Application.ActivityLifecycleCallbacks {
    private static int resumedCount;
    private static int pausedCount;
    private static int stoppedCount;
    private static int startedCount ;


    /**
     * True while more activities have been started than stopped; for example, 3 starts and 2 stops
     * give true.
     */
    public static boolean isAppVisible() {
        return (startedCount > stoppedCount);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.w("test", "onActivityDestroyed: " +
                "started" + startedCount + "resumed: " + resumedCount + " paused: " + pausedCount
                +" stopped" + stoppedCount);

        // Reports closed only when all four counters match, meaning every start and resume has
        // been undone. After one activity goes through start, resume, pause, stop and destroy, all
        // four counters are 1, so the flag becomes false.
        if(resumedCount == pausedCount && resumedCount == startedCount && resumedCount == stoppedCount){
            Log.e("MyLifecycleHandler","App is closed");
            BaseApplication.isAppOpen = false;
        }else{
            BaseApplication.isAppOpen = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumedCount;
        BaseApplication.isAppOpen = true;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stoppedCount;
    }
}
