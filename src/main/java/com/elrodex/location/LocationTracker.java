/*
 * Supplies the device location through Google Play services' fused provider and broadcasts each
 * fix inside the app. The expected order is buildGoogleApiClient, which creates the shared static
 * client and starts connecting, then startTracking, which builds the request and checks location
 * settings. When the settings check succeeds, requestLocationUpdates registers this object as
 * listener and onLocationChanged sends latitude and longitude as a broadcast; stopLocationUpdates
 * and disconnect undo the registration and connection. The connection callbacks only log.
 */
package com.elrodex.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.elrodex.BaseApplication;
import com.elrodex.PermissionHelper;

import java.util.Collections;

public class LocationTracker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public static final String CLASS_NAME = LocationTracker.class.getName();
    /**
     * Public and static, so every caller shares the one client that the latest
     * buildGoogleApiClient call created; it stays null until then.
     */
    public static GoogleApiClient client;
    private static LocationTracker instance;
    private static LocationRequest locationRequest;

    /**
     * Lazily creates the single tracker on first call; no locking is done here.
     */
    public static LocationTracker getInstance() {
        if (instance == null) instance = new LocationTracker();
        return instance;
    }

    /**
     * Both connect and disconnect are no-ops until a client has been built.
     */
    public static void connect() {
        if (client != null)
            client.connect();
    }

    public static void disconnect() {
        if (client != null)
            client.disconnect();
    }

    /**
     * Returns true only for a success result; any other result returns false, and a resolvable one
     * also shows the library's error dialog, which needs the context to be an Activity or the cast
     * fails.
     */
    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability appInstance = GoogleApiAvailability.getInstance();
        int result = appInstance.isGooglePlayServicesAvailable(context);
        if (result != 0) {
            if (appInstance.isUserResolvableError(result))
                appInstance.getErrorDialog(((Activity) context), result, 101).show();
            return false;
        }
        return true;
    }

    /**
     * Uses the request built in startTracking, so locationRequest must be set before this runs.
     */
    private void checkLocationSettings(final Context context) {
        /**
         * Add Location Request to settings
         */
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        /**
         * Check Settings and manage the result
         */
        LocationServices.SettingsApi.checkLocationSettings(client, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                Status status = result.getStatus();
                // Code 0 goes straight to requesting updates, code 6 asks the Activity to show the
                // resolution prompt with request code 102, and any other code ends tracking
                // silently; a SendIntentException is ignored.
                switch (status.getStatusCode()) {
                    case 0: {
                        requestLocationUpdates();
                        break;
                    }
                    case 6: {
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult((Activity) context, 102);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.v("TAG", "onConnectionSuspended called");
    }

    /**
     * Each call replaces the static client with a new one and starts connecting at once, with this
     * tracker receiving the connection callbacks.
     */
    public synchronized void buildGoogleApiClient(Context context) {
        client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        client.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lgn = location.getLongitude();
        Intent intent = new Intent();
        // Each fix is broadcast as strings under the action "com.elrodex", to this app alone.
        intent.setAction("com.elrodex");
        intent.setPackage(BaseApplication.getInstance().getPackageName());
        // Coordinates travel as strings made by String.valueOf, so a receiver must parse them
        // back, e.g. latitude 12.5 arrives as "12.5".
        intent.putExtra("userLatitude", String.valueOf(lat));
        intent.putExtra("userLongitude", String.valueOf(lgn));
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.v("TAG", "onConnected called");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.v("TAG", "onConnectionFailed called");
    }

    /**
     * Replaces the shared request on each call before the settings check; updates start only once
     * that check reports success.
     */
    public void startTracking(final Context context) {
        /** Create Location Request Instance */
        locationRequest = new LocationRequest();
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(102);
        checkLocationSettings(context);
    }

    /**
     * Registers only when PermissionHelper.checkPermissions returns true; otherwise nothing is
     * requested and no retry happens here.
     */
    public void requestLocationUpdates() {
        /** Check Location Permission */
        if (PermissionHelper.checkPermissions(BaseApplication.getInstance(), 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            /** Start location updates */
            LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this);
        }
    }

    public void stopLocationUpdates() {
        // Removal is attempted only while the client exists and isConnected() returns true.
        if (client != null && client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
        }
    }
}
