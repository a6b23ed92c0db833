/*
 * Exercises the offers, reward points, testimonials, notifications and push-message screens, plus
 * crash reporting and two model calls that no screen uses. Most tests set a location, sometimes
 * log in, open a tab through home, and then read views, dialogs, the cart and the test server's
 * data. Push tests depend on the lifecycle tracker's static counters, which noActivityYet zeroes
 * so that only the test's own activities count as on screen. The crash test replaces the
 * process-wide uncaught-exception handler, so the handler captured when each test instance is
 * built is put back after every test.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrodex.activity.HomeActivity;
import com.elrodex.activity.MainActivity;
import com.elrodex.activity.PopUpActivity;
import com.elrodex.firebase.MyFirebaseInstanceIDService;
import com.elrodex.firebase.MyFirebaseMessagingService;
import com.elrodex.fragments.CustomerFragment;
import com.elrodex.fragments.MenuDetailFragment;
import com.elrodex.fragments.OfferDetailsFragment;
import com.elrodex.fragments.OffersFragment2;
import com.elrodex.fragments.OrdersFragment;
import com.elrodex.fragments.WriteTestimonialFragment;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CartModel;
import com.elrodex.models.GalleryModel;
import com.elrodex.models.ReserveTimeTableModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OffersTest extends AppTest {

    /**
     * Captured at construction, before the test body runs, so it is the handler in force before
     * any test changed it.
     */
    private final Thread.UncaughtExceptionHandler savedHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        // Without this, the handler set up during the crash test would stay in place for every
        // later test in the process.
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    private static ListView rows(HomeActivity home, int id) {
        ListView list = home.findViewById(id);
        // The adapter arrives after the screen's load, so it is awaited first; populateItems then
        // gives the ListView children that getChildAt can read.
        idleUntil(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        return list;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // ---- offers ----

    @Test
    public void offersListOpensTheMenuItemAndTheOfferDescription() {
        chooseLocation(0);
        HomeActivity home = home(1);
        ListView list = rows(home, R.id.offerListView);
        assertEquals(List.of("10% off orders over 20 pounds", "Pizza Meal Deal"), List.of(
                texts(list.getChildAt(0)).get(0), texts(list.getChildAt(1)).get(0)));

        // performItemClick goes through the list's item listener: row 0 opens the offer's
        // description, and row 1 opens the menu item it names.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getVisibleFragment() instanceof OfferDetailsFragment);
        assertEquals("Spend 20 pounds or more and get 10% off your order.", text(home.findViewById(R.id.txtOfferDesc)));
        assertEquals("10% off orders over 20 pounds", text(home.findViewById(R.id.txtTitle)));

        // Back rebuilds the offers list, so its rows are fetched again before the second click.
        click(home.findViewById(R.id.layBack));
        ListView again = rows(home, R.id.offerListView);
        shadowOf(again).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getVisibleFragment() instanceof MenuDetailFragment);
        assertTrue(texts(home.findViewById(R.id.container)).contains("Pizza Meal Deal"));
    }

    @Test
    public void noOffersNamesTheLocationAndOffersTheFacebookPage() {
        // With both offers and offer item ids emptied there is nothing to list, and the empty text
        // then names the chosen location.
        server.data().add("offers", new JsonArray());
        server.data().add("offerMenuItemIds", new JsonArray());
        chooseLocation(0);
        HomeActivity home = home(1);
        TextView none = home.findViewById(R.id.txtNoRecord);
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No offers available at Elm Street Pizza Camden", text(none));

        // The button on the empty screen asks the system to view the location's Facebook page
        // rather than opening a screen of the app.
        click(home.findViewById(R.id.btnEdit));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/elmstreetpizza", page.getDataString());
    }

    // ---- reward points ----

    private static HomeActivity rewards() {
        // Reward offers need a location and a logged-in customer; home(5) opens the reward tab,
        // and its rows are built before returning.
        chooseLocation(0);
        logIn("7700900123", "pizza123");
        HomeActivity home = home(5);
        rows(home, R.id.rewardPointsListView);
        return home;
    }

    private static void addToOrder(HomeActivity home, int row) {
        ListView list = home.findViewById(R.id.rewardPointsListView);
        // Clicks the Add to Order button inside the row, not the row itself.
        click(list.getChildAt(row).findViewById(R.id.btnAddToOrder));
    }

    private static void ok() {
        click(dialog().findViewById(R.id.btnOk));
    }

    @Test
    public void rewardOfferFromTheCartGoesIntoTheCartForItsPointsThenChecksOut() {
        // One reward goes into the cart first, from the reward tab, so the checkout below carries
        // it.
        HomeActivity menu = rewards();
        addToOrder(menu, 0);
        ok();
        HomeActivity home = home(4);
        // A new process starts with the reward screen showing on the first visit from the cart.
        Constants.isCartRedirect = true;
        // Place Order opens the reward screen because of the flag set above, and the balance shown
        // there is 200.
        click(home.findViewById(R.id.btnPlaceOrder));
        idleUntil(() -> home.getVisibleFragment() instanceof CustomerFragment);
        ListView list = rows(home, R.id.rewardPointsListView);
        assertEquals("200", text(home.findViewById(R.id.txtPoints)));
        assertEquals(List.of("Free Garlic Bread", "For 100 Reward Points", "Add to Order"), texts(list.getChildAt(1)));

        addToOrder(home, 1);
        assertEquals("Offer added to your order", dialogText());
        ok();
        // The 100-point garlic bread offer takes 200 down to 100, and its new line is marked as a
        // redemption carrying those points.
        assertEquals("100", text(home.findViewById(R.id.txtPoints)));
        CartModel line = cart().get(1);
        assertTrue(line.isRedeemOffer());
        assertEquals(List.of(4, 100, 1), List.of(line.getMenuitemId(), line.getRedeemPoints(), line.getQuantity()));

        // Check out returns to the orders screen, whose button now reads Checkout.
        click(home.findViewById(R.id.btnCheckOut));
        idleUntil(() -> home.getVisibleFragment() instanceof OrdersFragment);
        assertEquals("Checkout", text(home.findViewById(R.id.btnPlaceOrder)));
    }

    @Test
    public void anOfferIsAddedOnlyWhileThePointsLeftCoverIt() {
        HomeActivity home = rewards();
        // Row 2 costs more than the balance and is refused before anything is added.
        addToOrder(home, 2);
        assertEquals("You do not have enough reward points", dialogText());
        ok();
        addToOrder(home, 1);
        ok();
        // Row 1 at 100 points, added twice, takes 200 and merges into one line of quantity 2; row
        // 0 then uses up the rest, leaving 0.
        addToOrder(home, 1);
        ok();
        addToOrder(home, 0);
        assertEquals("Offer added to your order", dialogText());
        ok();
        assertEquals("0", text(home.findViewById(R.id.txtPoints)));
        // At 0 points even row 0 is refused, so the cart keeps its two lines: item 4 twice and
        // item 3 once.
        addToOrder(home, 0);
        assertEquals("You do not have enough reward points", dialogText());
        List<CartModel> cart = cart();
        assertEquals(2, cart.size());
        assertEquals(List.of(4, 2, 3, 1), List.of(cart.get(0).getMenuitemId(), cart.get(0).getQuantity(),
                cart.get(1).getMenuitemId(), cart.get(1).getQuantity()));
    }

    @Test
    public void aRewardRowScrolledIntoViewAddsItsOwnOffer() {
        JsonArray offers = server.data().getAsJsonArray("offers");
        // Twelve extra 10-point reward offers make the list longer than the screen.
        for (int i = 1; i <= 12; i++) {
            JsonObject offer = new JsonObject();
            offer.addProperty("offerId", 100 + i);
            offer.addProperty("offerType", 2);
            offer.addProperty("locationId", 0);
            offer.addProperty("offertitle", "Reward " + i);
            offer.addProperty("redeempoint", 10);
            offers.add(offer);
        }
        chooseLocation(0);
        logIn("7700900123", "pizza123");
        HomeActivity home = home(5);
        // Laid out at the screen's height, so rows scrolled off are reused for those scrolled in.
        ListView list = home.findViewById(R.id.rewardPointsListView);
        idleUntil(() -> list.getChildCount() > 0);
        // Scrolls in 100-pixel steps until the last row is visible, idling each time so rows are
        // rebound as they move.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Reward 12", texts(row).get(0));
        // The clicked row was reused from an earlier position, so its button must act for the
        // offer bound to it now, Reward 12.
        click(row.findViewById(R.id.btnAddToOrder));
        assertEquals("Reward 12", cart().get(0).getMenuItemName());
    }

    // ---- testimonials ----

    private static HomeActivity testimonials() {
        chooseLocation(0);
        // home(8) opens testimonials, and the list is ready once it holds any text.
        HomeActivity home = home(8);
        View list = home.findViewById(R.id.listTestimonial);
        idleUntil(() -> texts(list).size() > 0);
        return home;
    }

    private static void type(HomeActivity home, int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
    }

    @Test
    public void testimonialsShowUnderTheirYearAndAPostedOneJoinsThem() {
        HomeActivity home = testimonials();
        // The sticky year header of the top row is drawn over the list, after it.
        assertEquals(List.of("21", "Jun", "Alice Walker", "Quick delivery and the app makes reordering easy.", "2025",
                "02", "Nov", "Priya Shah", "Lovely staff and a great Veggie Supreme.", "2024",
                "14", "Mar", "Tom Baker", "Best pizza in Camden, and it arrived hot."), texts(home.findViewById(R.id.listTestimonial)));
        // Name, mobile number and comment are filled in, and the e-mail is left blank.
        click(home.findViewById(R.id.btnWriteTestimonial));
        idleUntil(() -> home.getVisibleFragment() instanceof WriteTestimonialFragment);
        type(home, R.id.edtName, "Sam Green");
        type(home, R.id.edtMobileNo, "7700900555");
        type(home, R.id.edtComment, "Great crust.");
        click(home.findViewById(R.id.btnSubmit));
        // Submission goes through the server, so the thank-you dialog is awaited.
        idleUntil(() -> dialog() != null);
        assertEquals("Thank you for your testimonial.", dialogText());
        ok();
        // After OK the app returns to the list, which must reload to show the new entry.
        idleUntil(() -> home.getVisibleFragment() instanceof OffersFragment2);
        View list = home.findViewById(R.id.listTestimonial);
        idleUntil(() -> texts(list).contains("Sam Green"));
        // The day and month labels come first among the list's texts, so entries 2 to 4 are the
        // new testimonial's name, its comment and a year header for the current year.
        assertEquals(List.of("Sam Green", "Great crust.", String.valueOf(Year.now().getValue())), texts(list).subList(2, 5));
    }

    @Test
    public void testimonialFormReportsTheFirstFieldAmissAndFocusesIt() {
        HomeActivity home = testimonials();
        click(home.findViewById(R.id.btnWriteTestimonial));
        idleUntil(() -> home.getVisibleFragment() instanceof WriteTestimonialFragment);
        // Each step fills the fields so that only the next check fails: an empty name, an empty
        // mobile number, a malformed e-mail, then a comment of one space, which is rejected as
        // empty; a blank e-mail in the last step is accepted.
        String[][] steps = {
                {"", "", "", "", "Please enter your name"},
                {"Sam", "", "", "", "Please enter your mobile number"},
                {"Sam", "7700900555", "sam@", "Nice", "Please enter a valid email address"},
                {"Sam", "7700900555", "", " ", "Please enter your comment"}};
        // The field expected to hold focus after each step's message.
        int[] focused = {R.id.edtName, R.id.edtMobileNo, R.id.edtEmail, R.id.edtComment};
        for (int i = 0; i < steps.length; i++) {
            type(home, R.id.edtName, steps[i][0]);
            type(home, R.id.edtMobileNo, steps[i][1]);
            type(home, R.id.edtEmail, steps[i][2]);
            type(home, R.id.edtComment, steps[i][3]);
            click(home.findViewById(R.id.btnSubmit));
            assertEquals(steps[i][4], dialogText());
            ok();
            // Focus moves after the dialog closes, so the looper runs 100 ms before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(home.findViewById(focused[i]).isFocused());
        }
        // None of the four submissions reaches the server, and the three seeded testimonials
        // remain.
        assertEquals(3, server.data().getAsJsonArray("testimonials").size());
    }

    // ---- notifications ----

    private static RecyclerView notifications() {
        chooseLocation(0);
        // home(13) opens the notifications screen, and the first page is awaited.
        HomeActivity home = home(13);
        RecyclerView list = home.findViewById(R.id.listNotification);
        idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void notificationsLoadTheNextPageWhenScrolledToTheEnd() {
        List<String> newestFirst = new ArrayList<>();
        // The seed's 16 messages are read with ids 16 down to 1, the newest-first order the screen
        // lists them in.
        for (int id = 16; id >= 1; id--) {
            newestFirst.add(SEED.getAsJsonArray("notifications").get(id - 1).getAsJsonObject().get("message").getAsString());
        }
        RecyclerView list = notifications();
        // The first page holds 10; scrolling far past the end asks for the next page, which brings
        // the other 6 for 16 in all.
        assertEquals(newestFirst.subList(0, 10), messages(list));
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getChildCount() == 16);
        assertEquals(newestFirst, messages(list));
    }

    private static List<String> messages(RecyclerView list) {
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first text is its message.
            messages.add(texts(list.getChildAt(i)).get(0));
        }
        return messages;
    }

    @Test
    public void notificationsStopAtTheServerTotal() {
        JsonArray all = server.data().getAsJsonArray("notifications");
        // Cuts the server down to its last 3 notifications, fewer than a page.
        while (all.size() > 3) {
            all.remove(0);
        }
        RecyclerView list = notifications();
        list.scrollBy(0, 100000);
        settle();
        // Scrolling past the end loads nothing more: the count stays at the server total of 3 and
        // the list stays visible.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    // ---- push messages ----

    /** The tracker counts in statics for the whole process, and earlier tests leave activities started. */
    private static void noActivityYet() throws Exception {
        // The fields are static, so setInt is given null as its target.
        for (String name : new String[]{"resumedCount", "pausedCount", "stoppedCount", "startedCount"}) {
            Field field = LifecycleTracker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
    }

    private static Intent popUp(String message) {
        // The message travels under the notification_msg extra, and starting this activity makes
        // the tracker count one on screen.
        return new Intent(RuntimeEnvironment.getApplication(), PopUpActivity.class).putExtra("notification_msg", message);
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushWhileAnActivityIsOnScreenShowsThePopUp() throws Exception {
        noActivityYet();
        // With one activity resumed, the service shows a pop-up instead of posting a notification.
        start(PopUpActivity.class, popUp("Welcome back"));
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(Collections.emptyMap(), "Your order is on its way"));
        // The service only starts the activity; the test reads the started intent and launches it
        // here to check the dialog it shows.
        Intent popUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PopUpActivity.class.getName(), popUp.getComponent().getClassName());
        PopUpActivity shown = start(PopUpActivity.class, popUp);
        assertEquals("Your order is on its way", dialogText());
        click(dialog().findViewById(R.id.btnOk));
        // OK finishes the pop-up, and no notification was posted along the way.
        assertTrue(shown.isFinishing());
        assertTrue(posted().isEmpty());
    }

    @Test
    public void pushWithNoActivityOnScreenPostsANotificationThatOpensTheApp() throws Exception {
        noActivityYet();
        // The activity is set up, then paused and stopped, so none is on screen when the message
        // arrives.
        ActivityController<PopUpActivity> left = Robolectric.buildActivity(PopUpActivity.class, popUp("Welcome back")).setup();
        left.pause().stop();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The text and type come from the data map; no activity is started, and a notification
        // titled with the app name is posted instead.
        service.onMessageReceived(new RemoteMessage(Map.of("message", "Table ready", "notificationType", "3"), null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Notification notification = posted().get(0);
        assertEquals("Elrodex", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Table ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification opens MainActivity with the message and its type as extras.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Table ready", open.getStringExtra("notification_msg"));
        assertEquals(3, open.getIntExtra("notification_type", 0));

        // A later message has its own notification; the first still opens with its own message.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // A second message adds a second notification, while the first pending intent still
        // carries its own message and type, so the two do not share one intent.
        service.onMessageReceived(new RemoteMessage(Map.of("message", "Order out for delivery", "notificationType", "4"), null));
        assertEquals(2, posted().size());
        open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("Table ready", open.getStringExtra("notification_msg"));
        assertEquals(3, open.getIntExtra("notification_type", 0));
    }

    @Test
    public void aRotatedPushTokenReplacesTheStoredOne() {
        // A token is stored first, so the check shows the refresh replaced it with the current
        // instance token.
        PreferenceHelper.getInstance().putString("deviceToken", "token-before-rotation");
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferenceHelper.getInstance().getString("deviceToken", ""));
    }

    // ---- crash reports and the model calls no screen uses ----

    @Test
    public void aCrashIsReportedAndStillReachesThePreviousHandler() {
        Throwable[] seen = {null};
        // The test's own handler goes in before the activity starts, so the handler in place after
        // the start must pass the crash on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        start(PopUpActivity.class, popUp("Welcome back"));
        RuntimeException crash = new RuntimeException("Boom at checkout");
        // Calls whatever handler is now the default, as a crash would; the exception must reach
        // the test's handler and also go to the server as a report containing its message.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, seen[0]);
        JsonArray reports = server.data().getAsJsonArray("crashReports");
        // The report reaches the server later than the call returns, so its arrival is awaited.
        idleUntil(() -> reports.size() == 1);
        assertTrue(reports.get(0).getAsJsonObject().get("crashReport").getAsString().contains("Boom at checkout"));
    }

    @Test
    public void galleryAndTableTimesComeFromTheServer() {
        Context context = chooseLocation(0);
        Answers answers = new Answers();
        new GalleryModel().getImageList(context, answers);
        new ReserveTimeTableModel().callReserveTimeTableApi(context, answers);
        answers.await(2);
        List<String> titles = new ArrayList<>();
        // Results are read afterwards from static getters on the models, not from the callbacks.
        GalleryModel.getListGallery().forEach(picture -> titles.add(picture.getTitle()));
        assertEquals(List.of("Our stone oven", "The Camden dining room"), titles);
        // The table-time model keeps its response as a raw string, whose result field must equal
        // the seed's reservationTimes entry under key "1".
        JsonObject times = JsonParser.parseString((String) ReserveTimeTableModel.getReserveTableModel()).getAsJsonObject();
        assertEquals(SEED.getAsJsonObject("reservationTimes").get("1"), times.get("result"));
    }
}
