/*
 * Launches the splash MainActivity against the test server's version data and checks where startup
 * leads: on to location selection carrying the notification extras, to an optional or forced
 * update dialog, to the maintenance screen, or to an error dialog. Each test changes server.data()
 * before launch, and splash() idles until one of those outcomes appears. Expected texts come from
 * the seed's version entry, and nextActivity reads the intents the activity started.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrodex.activity.LocationSelectionActivity;
import com.elrodex.activity.MainActivity;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.RestaurantModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

public class StartTest extends AppTest {

    /**
     * Expected update message, store URL and maintenance text, read from the seed's version entry
     * while the tests change server.data().
     */
    private final JsonObject saved = SEED.getAsJsonObject("version");

    private MainActivity splash(Intent intent) {
        MainActivity activity = start(MainActivity.class, intent);
        // Stops at whichever outcome comes first: the activity finishing (on to the next screen),
        // a dialog, or the maintenance layout shown.
        idleUntil(() -> activity.isFinishing() || dialog() != null
                || activity.findViewById(R.id.layUnderContruction).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String nextActivity(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The class name for an explicit intent, the action for an implicit one such as the
        // store's ACTION_VIEW, or null when nothing more was started; each call takes one intent
        // off Robolectric's queue.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void startChainKeepsDataAndOpensLocationSelectionWithTheNotification() {
        Intent intent = new Intent().putExtra("notification_msg", "Your order is on its way").putExtra("notification_type", 2);
        MainActivity activity = splash(intent);
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.txtVersion)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Your order is on its way", next.getStringExtra("notification_msg"));
        assertEquals(2, next.getIntExtra("notification_type", 0));

        // The first app message is stored both in the in-memory string cache and in preferences as
        // a JSON map under its key.
        JsonObject message = server.data().getAsJsonArray("appMessages").get(0).getAsJsonObject();
        String key = message.get("keyValue").getAsString();
        assertEquals(message.get("msgValue").getAsString(), BaseApplication.stringCache.get(key));
        Map<?, ?> stored = new Gson().fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.appMessagesKey, ""), Map.class);
        assertEquals(message.get("msgValue").getAsString(), stored.get(key));
        assertEquals(server.data().getAsJsonObject("restaurant").get("restaurantName").getAsString(),
                RestaurantModel.getRestaurantModel().getRestaurantName());
    }

    @Test
    public void optionalUpdateLetsTheUserContinueOrUpdate() {
        // With update type 1 the dialog offers both No, which goes on to location selection, and
        // Yes, which opens the store URL.
        server.data().getAsJsonObject("version").addProperty("isUpdateType", 1);
        MainActivity later = splash(new Intent());
        assertEquals(saved.get("updateMessage").getAsString(), dialogText());
        click(dialog().findViewById(R.id.btnNo));
        assertEquals(LocationSelectionActivity.class.getName(), nextActivity(later));

        // A second launch in the same test still sees update type 1, so the dialog appears again.
        MainActivity update = splash(new Intent());
        click(dialog().findViewById(R.id.btnYes));
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(saved.get("url").getAsString(), store.getDataString());
    }

    @Test
    public void forcedUpdateOnlyOpensTheStore() {
        server.data().getAsJsonObject("version").addProperty("isUpdateType", 2);
        MainActivity activity = splash(new Intent());
        // Update type 2 gives a dialog without No; OK starts the store intent once (the second
        // read is null) and the activity stays open.
        assertNull(dialog().findViewById(R.id.btnNo));
        click(dialog().findViewById(R.id.btnOk));
        assertEquals(Intent.ACTION_VIEW, nextActivity(activity));
        assertNull(nextActivity(activity));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void maintenanceIsShownWhenTheAppIsNotApproved() {
        // With isAppApproved 0 the maintenance layout shows the seeded message, and its OK button
        // finishes the activity without starting another.
        server.data().getAsJsonObject("version").addProperty("isAppApproved", 0);
        MainActivity activity = splash(new Intent());
        assertEquals(saved.get("maintenanceMsg").getAsString(),
                ((TextView) activity.findViewById(R.id.txtUnderMaintenance)).getText().toString());
        click(activity.findViewById(R.id.btnOkUnderCons));
        assertTrue(activity.isFinishing());
        assertNull(nextActivity(activity));
    }

    @Test
    public void apiErrorShowsTheServerMessage() {
        // Without a version entry the server answers with an error message, which is shown in a
        // dialog, and no further activity starts.
        server.data().remove("version");
        MainActivity activity = splash(new Intent());
        assertEquals("Version information is not available", dialogText());
        assertNull(nextActivity(activity));
    }
}
