package com.elrodex.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrodex.Constants;
import com.elrodex.PermissionHelper;
import com.elrodex.R;
import com.elrodex.adapters.LocationAdapter;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.callbacks.ApiCallback;
import com.elrodex.databinding.ActivitySelectLocationBinding;
import com.elrodex.dialog.DialogManager;
import com.elrodex.helpers.PreferenceHelper;
import com.elrodex.location.LocationTracker;
import com.elrodex.models.CartModel;
import com.elrodex.models.CustomerDetails;
import com.elrodex.models.LocationModel;
import com.elrodex.throttle.RateLimiter;
import com.elrodex.ui.AppHelper;
import com.elrodex.validation.StringValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Location Selection Activity
 */
public class LocationSelectionActivity extends GlobalActivity implements
        ApiCallback {

    /**
     * Lets the user choose a restaurant location (auto-selected when only one exists) and records
     * the device position and city.
     */
    private ActivitySelectLocationBinding binding;
    /**
     * Stay 0 until the receiver gets a valid fix.
     */
    double userLongitude, userLatitude;
    private LocationModel locationModel;

    IntentFilter locationFilter;
    BroadcastReceiver locationReceiver;

    /****
     * Notification details
     */
    private String notificationMessage = "";
    private int notificationType = 0;
    private boolean showNotification = false;
    private ArrayList<LocationModel> locations = new ArrayList<>();


    /*====================================================================--
    Constructor
    --------------------------------------------------------------------*/
    public LocationSelectionActivity() {
        userLatitude = 0;
        userLongitude = 0;
    }

    /*====================================================================--
    Private Methods
    --------------------------------------------------------------------*/

    private List<Address> getAddressFromLocation(double latitude,
                                                 double longitude) {
        // Returns null when geocoding fails with IOException, and an empty list when nothing is
        // found; the city is stored only on a hit.
        List<Address> addresses = null;
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one result, so only the first address's locality is saved.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String cityName = addresses.get(0).getLocality();
                // getLocality may be null, and in that case null is stored under the city key.
                PreferenceHelper.getInstance().putString(PreferenceHelper.cityKey, cityName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    private void readNotificationExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("notification_msg")) {
                notificationMessage = intent.getStringExtra("notification_msg");
            }
            if (intent.hasExtra("notification_type")) {
                notificationType = intent.getIntExtra("notification_type", 0);
            }
            // The alert is deferred until the location list loads, in handleResponse.
            if (!StringValidator.isBlank(notificationMessage)) {//if we have got message show alert
                showNotification = true;
            }
        }
    }

    private void setupButtons() {
        if (CustomerDetails.isLoggedIn()) {
            binding.loginButton.setVisibility(View.GONE);
            binding.skipButton.setText(AppHelper.getLocalizedString(this, R.string.continue_forward));
        } else {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.skipButton.setText(AppHelper.getLocalizedString(this, R.string.skip));
        }
        binding.logoImage.setColorFilter(ContextCompat.getColor(this, R.color.colorwhite));
        setLoginText();
    }

    private void setLoginText() {
        binding.loginButton.setText(AppHelper.getLocalizedString(this, R.string.login_register));
    }

    private void loadLocations() {
        binding.selectLocationText.setVisibility(View.GONE);
        locationModel = new LocationModel();
        locationModel.callLocationApi(this, this);
    }

    private void showLocationList() {
        binding.selectLocationText.setVisibility(View.VISIBLE);
        // With exactly one location no list is shown and that location is saved as the default
        // selection.
        if (locations != null && locations.size() > 1) {
            binding.selectLocationText.setText(AppHelper.getLocalizedString(this, R.string.str_txt_location_select));
            LocationAdapter adapter = new LocationAdapter(this, locations);
            binding.locationList.setAdapter(adapter);
        } else if (!locations.isEmpty()) {
            //make the location as default selected and skip showing the list
            LocationModel selectedLocation = locations.get(0);
            // a cart from another location is cleared, as when a location is chosen from the list
            ArrayList<CartModel> cartList = new Gson().fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""),
                    new TypeToken<ArrayList<CartModel>>() {
                    }.getType());
            if (cartList != null && cartList.size() > 0 && cartList.get(0).getLocationId() != selectedLocation.getLocationId()) {
                PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
            }
            PreferenceHelper.getInstance().putInt(PreferenceHelper.locationIdKey, selectedLocation.getLocationId());
            // The localized template uses "%d" as a plain text marker that is replaced with the
            // location name, not a format call.
            String menuBasedOn = AppHelper.getLocalizedString(this, R.string.menu_based_on).replace("%d", locations.get(0).getLocationName());
            binding.selectLocationText.setText(menuBasedOn);
            binding.locationList.setVisibility(View.INVISIBLE);
            binding.loginSkipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupLocationClickListener() {
        binding.locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                LocationModel locationModel = locations.get(position);
                Gson gson = new Gson();


                // An empty stored cart string makes Gson return null, which the check below treats
                // as having no cart.
                ArrayList<CartModel> cartList = gson.fromJson(PreferenceHelper.getInstance().getString(PreferenceHelper.cartKey, ""),
                        new TypeToken<ArrayList<CartModel>>() {
                        }.getType());

                // a cart from another location is cleared
                if (cartList != null && cartList.size() > 0) {
                    CartModel cartItem = cartList.get(0);
                    int locationId = cartItem.getLocationId();
                    if (locationId != locationModel.getLocationId()) {
                        // The cart is cleared before the new location id is saved, so the stored
                        // cart never belongs to a different location.
                        PreferenceHelper.getInstance().putString(PreferenceHelper.cartKey, "");
                    }
                }


                PreferenceHelper.getInstance().putInt(PreferenceHelper.locationIdKey, locationModel.getLocationId());
                LocationAdapter adapter = (LocationAdapter) binding.locationList.getAdapter();
                if (adapter != null) {
                    adapter.setSelectedPosition(position);
                }
                showLocationSheet();
            }
        });
    }

    private void showLocationSheet() {
        // Guards against replaying the slide-up when the sheet is already shown.
        if (binding.loginSkipLayout.getVisibility() != View.VISIBLE) {
            Animation bottomUp = AnimationUtils.loadAnimation(LocationSelectionActivity.this,
                    R.anim.slide_up);
            bottomUp.setDuration(200);
            // Keeps the sheet at its end position after the 200 ms animation instead of snapping
            // back.
            bottomUp.setFillAfter(true);
            binding.loginSkipLayout.startAnimation(bottomUp);
            binding.loginSkipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void registerLocationReceiver() {
        // Request code 151 must match onRequestPermissionsResult, which starts tracking once the
        // user grants.
        if (PermissionHelper.checkPermissions(this, 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            LocationTracker.getInstance();
            if (LocationTracker.checkPlayServices(this)) {
                LocationTracker.getInstance().buildGoogleApiClient(this);
                LocationTracker.getInstance().startTracking(this);
            }
        }
        // The receiver is made even without permission, so a later grant can still deliver fixes
        // to it; onResume registers it.
        locationFilter = new IntentFilter("com.elrodex");
        locationReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String latitudeText, longitudeText;
                    // Missing extras fall back to the default string resource; if that is not
                    // numeric, parsing fails and the broadcast is ignored.
                    latitudeText = bundle.getString("userLatitude", getString(R.string.str_default_string));
                    longitudeText = bundle.getString("userLongitude", getString(R.string.str_default_string));

                    double latitude, longitude;
                    try {
                        latitude = Double.parseDouble(latitudeText);
                        longitude = Double.parseDouble(longitudeText);
                    } catch (NumberFormatException | NullPointerException e) {
                        return;
                    }
                    // Rejects NaN and out-of-range coordinates so only a valid latitude (-90..90)
                    // and longitude (-180..180) is stored.
                    if (Double.isNaN(latitude) || Double.isNaN(longitude)
                            || latitude < -90 || latitude > 90
                            || longitude < -180 || longitude > 180) {
                        return;
                    }
                    userLatitude = latitude;
                    userLongitude = longitude;

                    // The raw strings are saved, not the parsed doubles, so the stored text is
                    // exactly what was received.
                    PreferenceHelper.getInstance().putString(PreferenceHelper.currentLatKey, latitudeText);
                    PreferenceHelper.getInstance().putString(PreferenceHelper.currentLongKey, longitudeText);
                    // The geocoder may wait on the network, so it runs off the main thread.
                    new Thread(() -> getAddressFromLocation(latitude, longitude)).start();
                    // Updates stop after the first valid fix; one position per screen is enough.
                    LocationTracker.getInstance().stopLocationUpdates();
                }
            }
        };
    }


    /*====================================================================--
    Event Handlers
    --------------------------------------------------------------------*/

    /**
     * Called when an api call completes
     *
     * @param endpoint The endpoint that answered
     */
    @Override
    public void handleResponse(ApiEndpoint endpoint) {
        switch (endpoint) {
            case LOCATION:
                Object data = LocationModel.getLocationModel();
                // Appends to the list without clearing, so a repeat response adds duplicate
                // locations.
                locations.addAll((Collection<? extends LocationModel>) data);
                showLocationList();
                if (showNotification) {
                    // Reset before showing so the notification alert appears only once per
                    // activity.
                    showNotification = false;

                    DialogManager.getInstance().showAlert(this,
                            notificationMessage, false,
                            AppHelper.getLocalizedString(this, R.string.ok));

                }
                break;
        }
    }

    /**
     * Called when an api call fails
     *
     * @param error    The error message associated with tha failure
     * @param endpoint The endpoint that failed
     */
    @Override
    public void handleErrorResponse(String error, ApiEndpoint endpoint) {
        DialogManager.getInstance().showAlert(this,
                error, false,
                AppHelper.getLocalizedString(this, R.string.ok));


    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it. The <var>resultCode</var> will be
     * {@link #RESULT_CANCELED} if the activity explicitly returned that,
     * didn't return any result, or crashed during its operation.
     * <p/>
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     * @see #startActivityForResult
     * @see #createPendingResult
     * @see #setResult(int)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 102 is taken as the result of the location settings prompt; updates are requested
            // only if the user accepted.
            case 102:
                switch (resultCode) {
                    case RESULT_OK:
                        LocationTracker.getInstance().requestLocationUpdates();
                        break;
                    case RESULT_CANCELED:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClickEvent(View view) {
        // Shares the same throttle key as HomeActivity, so taps across both screens count against
        // one limit.
        if (RateLimiter.isAllowed("sclick:button-click")) {
            switch (view.getId()) {
                case R.id.btnLogin:
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.putExtra(Constants.EXTRA_FROM_LOCATION, true);
                    startActivity(loginIntent);
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_out_left);
                    // Finishes so back from login or navigation does not return to location
                    // selection.
                    finish();
                    break;
                case R.id.btnSkip:
                    //skip the page
                    Intent intent = new Intent(this, NavigationActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_out_left);
                    finish();
                    break;
                case R.id.btnOk:
                    DialogManager.getInstance().dismiss();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the setup calls below, all of which use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location);
        readNotificationExtras();
        setupButtons();
        loadLocations();
        // The item listener is attached before the locations arrive; taps are only possible once
        // the adapter is set.
        setupLocationClickListener();
        registerLocationReceiver();
    }

    /**
     * Stops listening for location broadcasts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Wrapped because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 151:
                // An empty results array means the dialog was interrupted and counts as denied.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationTracker.getInstance();
                    if (LocationTracker.checkPlayServices(this)) {
                        LocationTracker.getInstance().buildGoogleApiClient(this);
                        LocationTracker.getInstance().startTracking(this);
                    }
                }
                break;
        }
    }

    /**
     * Starts listening for location broadcasts again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(locationReceiver, locationFilter);
    }

    @Override
    protected void onStart() {
        // Connects before super.onStart and disconnects before super.onStop, pairing the tracker
        // with the visible lifetime.
        LocationTracker.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        LocationTracker.disconnect();
        super.onStop();
    }
}
