// Stands in for Facebook's AppEventsLogger: there is no analytics service here, so activation records nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
