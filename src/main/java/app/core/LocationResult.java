package app.core;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/** A location fix: its point, and whether it is an old fix kept by the system. */
public class LocationResult {

    public final StdLatLng latLng;
    public final boolean fromCache;

    public LocationResult(StdLatLng latLng, boolean fromCache) {
        this.latLng = latLng;
        this.fromCache = fromCache;
    }
}
