package com.elrodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.elrodex.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as a user would: the splash runs its start chain against the stub server, and
 * each screen reached is printed with its texts. Run it with mvn -q test -Dtest=AppLauncher.
 */
public class AppLauncher extends AppTest {

    @Test
    public void launch() {
        System.out.println("Stub server: " + server.baseUrl());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(splash);
        idleUntil(() -> splash.isFinishing() || dialog() != null);
        if (dialog() != null) {
            System.out.println("Alert: " + dialogText());
            return;
        }
        Activity next = next(splash);
        ListView list = next.findViewById(R.id.list_select_location);
        idleUntil(() -> list.getAdapter() != null || next.findViewById(R.id.layLoginSkip).isShown());
        if (list.getAdapter() != null) {
            shadowOf(list).populateItems();
        }
        print(next);
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
