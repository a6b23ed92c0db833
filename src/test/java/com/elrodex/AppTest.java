package com.elrodex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elrodex.activity.HomeActivity;
import com.elrodex.activity.LocationSelectionActivity;
import com.elrodex.activity.MainActivity;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.throttle.RateLimiter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import stubserver.ApiServer;

/**
 * Runs the app in Robolectric against the stub server, which it starts once and points the app's
 * settings at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final ApiServer server = startServer();

    private static ApiServer startServer() {
        try {
            ApiServer started = ApiServer.start(0);
            System.setProperty("api.base.url", started.baseUrl() + "/RestaurantAPIOnlineV1.asmx/");
            System.setProperty("directions.url", started.baseUrl() + "/maps/api/directions/json");
            return started;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static final JsonObject SEED = server.data().deepCopy();

    @Before
    public void setUpDevice() throws Exception {
        // Every test starts from the seed data, whatever the tests before it changed.
        synchronized (server.data()) {
            for (String key : new ArrayList<>(server.data().keySet())) {
                server.data().remove(key);
            }
            for (String key : SEED.keySet()) {
                server.data().add(key, SEED.get(key).deepCopy());
            }
        }
        // An installed app is signed; the start reads its signing key.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.elrodex").signatures = new Signature[]{new Signature("0102")};
        // The click throttle keeps its last times in a static map; Robolectric's clock starts
        // again with each test.
        Field times = RateLimiter.class.getDeclaredField("lastCallTimes");
        times.setAccessible(true);
        ((Map<?, ?>) times.get(null)).clear();
    }

    /** An answer still on its way when a test ends would reach the next test's screens. */
    @After
    public void answerEverything() {
        settle();
    }

    /** Runs the main looper until the condition holds, while the network answers. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until every request the app has sent is answered and handled. */
    protected static void settle() {
        idleUntil(() -> {
            int[] pending = {0};
            BaseApplication.getInstance().getRequestQueue().cancelAll(request -> ++pending[0] < 0);
            return pending[0] == 0;
        });
    }

    /** Clicks as a user would, after the app's click throttle interval. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen and waits for its first answers, as a user waits before tapping. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity the given one launched last, as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the start chain and picks the location at the given row, as a user would. */
    protected static LocationSelectionActivity chooseLocation(int row) {
        MainActivity splash = start(MainActivity.class, new Intent());
        idleUntil(splash::isFinishing);
        LocationSelectionActivity activity = (LocationSelectionActivity) next(splash);
        ListView list = activity.findViewById(R.id.list_select_location);
        idleUntil(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(row);
        return activity;
    }

    /** Logs a customer in through the app's own login call. */
    protected static void logIn(String phone, String password) {
        CustomerDetails details = new CustomerDetails();
        details.setPhone(phone);
        details.setPassword(password);
        Answers answers = new Answers();
        details.loginUser(RuntimeEnvironment.getApplication(), answers);
        answers.await(1);
    }

    /** Takes the answers of the app's API calls as a screen does; an error answer fails the test. */
    protected static class Answers implements ApiCallback {
        final List<ApiEndpoint> received = new ArrayList<>();

        @Override
        public void handleResponse(ApiEndpoint response) {
            received.add(response);
        }

        @Override
        public void handleErrorResponse(String message, ApiEndpoint response) {
            throw new AssertionError(message);
        }

        void await(int count) {
            idleUntil(() -> received.size() >= count);
        }
    }

    /** The server's record of the customer with this phone, or null. */
    protected static JsonObject customer(String phone) {
        for (com.google.gson.JsonElement c : server.data().getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the home screen at a navigation grid position, as the grid does. */
    protected static HomeActivity home(int position) {
        return start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("MenuPos ", position));
    }

    /** The alert on screen (not the progress loader), or null. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txtForgotPass) != null ? dialog : null;
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The stored cart's lines; none when nothing is stored. */
    protected static List<CartModel> cart() {
        String json = PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, "");
        return json.isEmpty() ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<CartModel>>() {
        }.getType());
    }

    protected static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.txtForgotPass)).getText().toString();
    }

    /** Every shown text of a view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
