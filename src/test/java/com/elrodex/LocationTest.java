/*
 * Drives the location screens in Robolectric: choosing a location at start, saving the device
 * position, the navigation grid, the location pages with their directions map, and About us. Tests
 * edit the stub server's data before starting screens, because AppTest restores the seed before
 * each test and screens read the data when they load. Helpers write the cart and device position
 * where the app reads them, and read the app's preferences back to check what a click saved. Map
 * and directions checks run the looper until the map and the route answer have arrived.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrodex.activity.HomeActivity;
import com.elrodex.activity.LocationSelectionActivity;
import com.elrodex.activity.LoginActivity;
import com.elrodex.activity.MainActivity;
import com.elrodex.activity.NavigationActivity;
import com.elrodex.fragments.AboutUsFragment;
import com.elrodex.fragments.LocationDetailsFragment;
import com.elrodex.fragments.LocationListFragment;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.models.CartModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationTest extends AppTest {

    /** The geocoding service: every position is in Westminster. */
    @Implements(Geocoder.class)
    public static class WestminsterGeocoder {
        /**
         * Static and never reset, so only the test that installs the shadow reads it.
         */
        static Thread caller;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            caller = Thread.currentThread();
            Address address = new Address(Locale.UK);
            address.setLocality("Westminster");
            return Collections.singletonList(address);
        }
    }

    private static String pref(String key) {
        // An unset key reads as the empty string, which the tests use as nothing saved yet.
        return PreferenceHelper.getInstance().getString(key, "");
    }

    private static int locationId() {
        // 0 when no location has been chosen.
        return PreferenceHelper.getInstance().getInt(PreferenceHelper.locationIdKey, 0);
    }

    /** Stores a cart of the given location's lines, as adding to the cart does. */
    private static void cartOf(int locationId, int lines) {
        // Only each line's location id is set; that is all the location screens compare when
        // deciding whether to clear the cart.
        CartModel[] cart = new CartModel[lines];
        for (int i = 0; i < lines; i++) {
            cart[i] = new CartModel();
            cart[i].setLocationId(locationId);
        }
        // Stored as a Gson JSON array under cartKey, the same form AppTest.cart reads back.
        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, new Gson().toJson(Arrays.asList(cart)));
    }

    /** The device is at the given position, with its GPS on. */
    private static void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is switched on and given a last known fix; no live updates are simulated,
        // so the app sees only this fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static View page(Fragment fragment, int position) {
        // Takes the view pager's child at that index as the page for the location at that
        // position.
        return ((ViewGroup) fragment.getView().findViewById(R.id.viewpagerLocation)).getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static GoogleMap map(FragmentManager manager, int id) {
        // getMapAsync calls back later; the one-slot array lets the lambda hand the map out, and
        // the looper runs until it is set.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) manager.findFragmentById(id)).getMapAsync(m -> map[0] = m);
        idleUntil(() -> map[0] != null);
        return map[0];
    }

    /** Opens the directions from the first location page, and waits for the route request. */
    private static Fragment directions() {
        // Position 6 of the home screen is the location list.
        HomeActivity home = home(6);
        click(page(home.getVisibleFragment(), 0).findViewById(R.id.btnGetDirection));
        Fragment details = home.getVisibleFragment();
        assertTrue(details instanceof LocationDetailsFragment);
        // Advances the clock 400 ms so work the details page posts after opening runs; the steps
        // themselves may still arrive later, so callers keep waiting on them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return details;
    }

    // ---- Location selection ----

    @Test
    public void listAndChooseALocationThenSkipOrLogIn() {
        // Row 1 is the second location, whose id 2 is then stored.
        LocationSelectionActivity activity = chooseLocation(1);
        ListView list = activity.findViewById(R.id.list_select_location);
        assertEquals(Arrays.asList("Elm Street Pizza Camden", "Elm Street Pizza Greenwich"), texts(list).subList(0, 2));
        assertEquals(2, locationId());
        // Lays out the rows again so list.getChildAt reads the row views after the choice.
        shadowOf(list).populateItems();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.nextImgArrow).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layLoginSkip).getVisibility());
        click(activity.findViewById(R.id.btnSkip));
        assertTrue(activity.isFinishing());
        assertTrue(next(activity) instanceof NavigationActivity);

        // A second run of the start chain checks the login path: LoginActivity is started with
        // EXTRA_FROM_LOCATION set.
        LocationSelectionActivity again = chooseLocation(0);
        click(again.findViewById(R.id.btnLogin));
        Activity login = next(again);
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.getIntent().getBooleanExtra(Constants.EXTRA_FROM_LOCATION, false));
    }

    @Test
    @Config(shadows = WestminsterGeocoder.class)
    public void theDevicePositionIsSavedWithItsCityOnceLocationIsAllowed() {
        deviceAt(51.5, -0.12);
        LocationSelectionActivity activity = start(LocationSelectionActivity.class, new Intent());
        // The screen asks for location permission at start; 151 is the request code it used, fed
        // back unchanged below.
        assertEquals(151, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granted in the shadow first, so the position read that follows the result is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(151, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        // The city is saved last, after geocoding off the main thread, so waiting on it also
        // covers the latitude and longitude.
        idleUntil(() -> pref(PreferenceHelper.cityKey).length() > 0);
        // Coordinates are stored as their decimal text: 51.5 becomes "51.5" and -0.12 becomes
        // "-0.12".
        assertEquals("51.5", pref(PreferenceHelper.currentLatKey));
        assertEquals("-0.12", pref(PreferenceHelper.currentLongKey));
        assertEquals("Westminster", pref(PreferenceHelper.cityKey));
        // The geocoder waits on the network, away from the screen's thread.
        assertTrue(WestminsterGeocoder.caller != Looper.getMainLooper().getThread());
        // The fix went to this app alone.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is the one carrying the fix; both its action and its target package
        // are the app's own id.
        assertEquals("com.elrodex", sent.get(sent.size() - 1).getAction());
        assertEquals("com.elrodex", sent.get(sent.size() - 1).getPackage());
    }

    @Test
    public void aCartOfAnotherLocationIsClearedWhenALocationIsChosen() {
        // Two lines of location 1, stored before the choice so the selection screen finds them.
        cartOf(1, 2);
        LocationSelectionActivity activity = chooseLocation(0);
        // Choosing row 0 leaves the cart's two lines in place.
        assertEquals(2, new Gson().fromJson(pref(PreferenceHelper.cartKey), CartModel[].class).length);
        ListView list = activity.findViewById(R.id.list_select_location);
        // Choosing row 1, a location other than the cart's, empties the stored cart and stores id
        // 2.
        shadowOf(list).performItemClick(1);
        assertEquals("", pref(PreferenceHelper.cartKey));
        assertEquals(2, locationId());
    }

    @Test
    public void noLocationLeavesTheChoiceOpen() {
        // Index 1 is removed before index 0 so the second removal does not shift onto another
        // entry.
        server.data().getAsJsonArray("locations").remove(1);
        server.data().getAsJsonArray("locations").remove(0);
        MainActivity splash = start(MainActivity.class, new Intent());
        idleUntil(splash::isFinishing);
        LocationSelectionActivity activity = (LocationSelectionActivity) next(splash);
        // With an empty list nothing is chosen, the screen stays open and the stored id stays 0.
        assertTrue(!activity.isFinishing());
        assertEquals(0, locationId());
    }

    @Test
    public void aSingleLocationIsChosenAtOnceAndTheNotificationShows() {
        // Removing index 0 leaves only the Greenwich location, id 2.
        server.data().getAsJsonArray("locations").remove(0);
        // The notification extra given to the splash is passed on and shown as an alert on the
        // location screen.
        MainActivity splash = start(MainActivity.class, new Intent().putExtra("notification_msg", "Your order is ready"));
        idleUntil(splash::isFinishing);
        LocationSelectionActivity activity = (LocationSelectionActivity) next(splash);
        idleUntil(() -> dialog() != null);
        assertEquals("Your order is ready", dialogText());
        assertEquals(2, locationId());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.txtSelectLocation).contains("Elm Street Pizza Greenwich"));
        // With one location the list is hidden (INVISIBLE) and the choice is named in
        // txtSelectLocation instead, with skip and login offered at once.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.list_select_location).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layLoginSkip).getVisibility());
    }

    // ---- Navigation grid ----

    @Test
    public void theGridOpensEachKindOfTarget() {
        LocationSelectionActivity chosen = chooseLocation(0);
        click(chosen.findViewById(R.id.btnSkip));
        // Written after the skip click but before the navigation screen is created, so the grid
        // reads a cart of three lines.
        cartOf(1, 3);
        NavigationActivity nav = (NavigationActivity) next(chosen);
        GridView grid = nav.findViewById(R.id.gridNavigationMenus);
        shadowOf(grid).populateItems();
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("Like Us", texts(grid.getChildAt(9)).get(0));
        // The Menu tile shows the cart's line count, 3, beside its label.
        assertEquals(Arrays.asList("Menu", "3"), texts(grid.getChildAt(0)));

        click(grid.getChildAt(6).findViewById(R.id.layNavItem));
        // next consumes the home intent, so the getNextStartedActivity calls below see each later
        // launch in turn.
        HomeActivity home = (HomeActivity) next(nav);
        assertEquals(6, home.getIntent().getIntExtra("MenuPos ", -1));
        assertTrue(home.getVisibleFragment() instanceof LocationListFragment);

        click(grid.getChildAt(3).findViewById(R.id.layNavItem));
        // With no customer logged in, tile 3 starts LoginActivity marked with
        // EXTRA_FROM_NAVIGATION.
        Intent login = shadowOf(nav).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(Constants.EXTRA_FROM_NAVIGATION, false));

        click(nav.findViewById(R.id.imgNotify));
        // The notification icon opens the home screen at position 13.
        assertEquals(13, shadowOf(nav).getNextStartedActivity().getIntExtra("MenuPos ", -1));

        click(grid.getChildAt(9).findViewById(R.id.layNavItem));
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // Tile 9 opens a dialog whose WebView loads the restaurant's facebookURL from the seed.
        assertEquals(SEED.getAsJsonObject("restaurant").get("facebookURL").getAsString(), shadowOf(page).getLastLoadedUrl());
    }

    // ---- Locations ----

    @Test
    public void switchingTheLocationClearsTheCart() {
        chooseLocation(0);
        cartOf(1, 1);
        // Cart of location 1 stored after choosing location 1, so it survives until the switch
        // below.
        Fragment list = home(6).getVisibleFragment();
        View first = page(list, 0);
        // The chosen location's page labels its button Current Location; every other page shows
        // Select Location.
        assertEquals("Current Location", text(first, R.id.btnCurrentLocation));
        assertEquals("020 7946 0101", text(first, R.id.txtMobileNo));
        assertEquals(Arrays.asList("Monday", "11:00 - 23:00"), texts(((ViewGroup) first.findViewById(R.id.layTime)).getChildAt(0)));
        assertEquals("Select Location", text(page(list, 1), R.id.btnCurrentLocation));

        // Picking page 1's location clears the cart, stores id 2 and swaps the two labels.
        click(page(list, 1).findViewById(R.id.btnCurrentLocation));
        assertEquals("", pref(PreferenceHelper.cartKey));
        assertEquals(2, locationId());
        assertEquals("Current Location", text(page(list, 1), R.id.btnCurrentLocation));
        assertEquals("Select Location", text(page(list, 0), R.id.btnCurrentLocation));
    }

    @Test
    public void directionsGiveTheStepsBetweenTheTwoPositions() {
        // Permission and position are set before the start chain so the location screen saves the
        // device position, which the directions need.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        deviceAt(51.5, -0.12);
        chooseLocation(0);
        idleUntil(() -> pref(PreferenceHelper.currentLatKey).length() > 0);
        Fragment details = directions();
        View root = details.getView();
        View steps = root.findViewById(R.id.listSteps);
        idleUntil(() -> ((ViewGroup) steps).getChildCount() == 1);
        // One route step, shown as its number, the instruction and distance(duration).
        assertEquals(Arrays.asList("1. ", "Head to destination", "4.6 km(7 mins)"), texts(((ViewGroup) steps).getChildAt(0)));
        GoogleMap map = map(details.getChildFragmentManager(), R.id.myMap);
        // Two markers: the device position and the location.
        assertEquals(2, map.getMarkers().size());
        // The route's first point has latitude 51.539 and its second the device's 51.5.
        assertEquals(Arrays.asList(51.539, 51.5), Arrays.asList(map.getPolylines().get(0).getPoints().get(0).latitude,
                map.getPolylines().get(0).getPoints().get(1).latitude));
        assertEquals(50, map.getCameraUpdate().padding);
        // A map that is ready only after the steps came draws the route too.
        SupportMapFragment late = new SupportMapFragment();
        // The details fragment acts as the ready callback of a new map, which becomes ready only
        // after the route is known; it must still get the route polyline.
        late.getMapAsync((LocationDetailsFragment) details);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        late.getMapAsync(lateMap -> assertEquals(1, lateMap.getPolylines().size()));
        shadowOf(Looper.getMainLooper()).idle();

        click(root.findViewById(R.id.btnStep));
        // The step button shows the steps list and hides linWebView.
        assertEquals(View.VISIBLE, steps.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linWebView).getVisibility());
        click(root.findViewById(R.id.btnFullScreen));
        Dialog full = ShadowDialog.getLatestDialog();
        // The full screen map is added to the details fragment's own manager, and the 400 ms idle
        // lets its markers be drawn.
        GoogleMap fullMap = map(details.getFragmentManager(), R.id.mypFullScreen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, fullMap.getMarkers().size());
        click(full.findViewById(R.id.imgClose));
        assertTrue(!full.isShowing());
        // Closing hides the dialog and removes the full screen map fragment.
        assertNull(details.getFragmentManager().findFragmentById(R.id.mypFullScreen));
    }

    @Test
    public void withoutADevicePositionTheDirectionsShowOnlyTheLocation() {
        chooseLocation(0);
        Fragment details = directions();
        GoogleMap map = map(details.getChildFragmentManager(), R.id.myMap);
        // Without a device position there is only the location's marker, at zoom 17, and no step
        // button.
        idleUntil(() -> map.getMarkers().size() == 1);
        assertEquals(17f, map.getCameraUpdate().zoom, 0f);
        assertEquals(View.GONE, details.getView().findViewById(R.id.btnStep).getVisibility());
    }

    // ---- About us ----

    @Test
    public void aboutUsShowsTheTextAndTheLogo() {
        chooseLocation(0);
        Fragment about = home(7).getVisibleFragment();
        assertTrue(about instanceof AboutUsFragment);
        // The AboutUs text from the seed is among the shown texts.
        assertTrue(texts(about.getView()).contains(SEED.getAsJsonObject("restaurant").get("AboutUs").getAsString()));
        ImageView logo = about.getView().findViewById(R.id.imgRestLogo);
        // The logo loads asynchronously from logoURL; the test passes only once a drawable is set.
        idleUntil(() -> logo.getDrawable() != null);
    }

    @Test
    public void aboutUsWithoutALogoShowsTheTextAlone() {
        // Changed before the start chain so the restaurant data the screens fetch has no logo.
        server.data().getAsJsonObject("restaurant").addProperty("logoURL", "");
        chooseLocation(0);
        View about = home(7).getVisibleFragment().getView();
        // The text stays shown, no empty-record message appears, and the logo view is GONE.
        assertEquals(View.VISIBLE, about.findViewById(R.id.scrollBar).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.txtNoRecord).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.imgRestLogo).getVisibility());
    }
}
