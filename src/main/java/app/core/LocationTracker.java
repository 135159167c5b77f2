/*
 * Bridges Android's LocationManager to a LocationCallback, turning each fix into a LocationResult
 * with a WGS84 StdLatLng. start subscribes to each enabled provider on the main looper with a
 * 2-second minimum interval, and stop removes them all at once. requestLocation instead hands on
 * an immediate cached fix. Fixes are dropped while no callback is set.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/**
 * Location fixes from Android's LocationManager (GPS and network, WGS84). The last known fix is
 * handed on as a cached one.
 */
public class LocationTracker implements LocationListener {

    private static final long INTERVAL_MS = 2000;

    private final LocationManager manager;
    private LocationCallback callback;

    public LocationTracker(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("MissingPermission")
    public void start() {
        // Only providers enabled right now are subscribed; a provider enabled later gets no
        // updates until start runs again.
        for (String provider : manager.getProviders(true)) {
            // With zero minimum distance, updates depend on time alone; the main looper delivers
            // onLocationChanged on the UI thread.
            manager.requestLocationUpdates(provider, INTERVAL_MS, 0, this, Looper.getMainLooper());
        }
    }

    public void stop() {
        manager.removeUpdates(this);
    }

    /** Hands on the newest fix that the system keeps, marked as cached. */
    @SuppressWarnings("MissingPermission")
    public void requestLocation() {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // Keeps the newest fix by timestamp, so a GPS fix at time 1000 beats a network fix at
            // time 800.
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        // When no provider holds a fix, nothing is delivered at all.
        if (newest != null && callback != null) {
            callback.onLocationUpdate(toResult(newest, true));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocationUpdate(toResult(location, false));
        }
    }

    private static LocationResult toResult(Location location, boolean fromCache) {
        return new LocationResult(new StdLatLng(location.getLatitude(), location.getLongitude(), PlaceLatLng.WGS84),
                fromCache);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
