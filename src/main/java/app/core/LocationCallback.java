package app.core;

/** Takes the fixes of a LocationTracker, on the main thread. */
public interface LocationCallback {

    void onLocationUpdate(LocationResult result);
}
