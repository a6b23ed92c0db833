// Stands in for Play services' FusedLocationProviderApi: fixes come from the device's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<LocationListener, android.location.LocationListener> relays = new HashMap<>();

    /**
     * Ignores the request's priority and fastest interval. Unlike the real API, it does not
     * require a connected client.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = manager(client);
        final android.location.LocationListener relay = listener::onLocationChanged;
        relays.put(listener, relay);
        Location last = null;
        for (String provider : PROVIDERS) {
            if (!manager.isProviderEnabled(provider)) continue;
            if (last == null) last = manager.getLastKnownLocation(provider);
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, relay, Looper.getMainLooper());
        }
        if (last != null) {
            final Location first = last;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (relays.get(listener) == relay) listener.onLocationChanged(first);
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener relay = relays.remove(listener);
        if (relay != null) manager(client).removeUpdates(relay);
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
