package app.core;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/**
 * Drives the map: its centre (kept in WGS84, handed to the map view in BD09), zoom, rotation, tilt,
 * traffic layer, own location, circles and marker layer.
 */
public class MapController {

    /** Takes the map's new centre after each move or zoom. */
    public interface MapStateListener {

        void onMapStateChanged(StdLatLng center);
    }

    /** Told once, when the map is ready. */
    public interface MapLoadListener {

        void onMapLoaded();
    }

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 21;

    private final MapView mapView;
    private final LocationTracker locationTracker;
    private StdLatLng center;
    private float zoom;
    private MapStateListener stateListener;

    MapController(Activity activity, MapView mapView) {
        this.mapView = mapView;
        this.locationTracker = new LocationTracker(activity);
        this.zoom = mapView.getZoomLevel();
    }

    static LatLng toBd09(StdLatLng wgs84) {
        double[] bd09 = CoordConverter.wgs84ToBd09(wgs84.latitude, wgs84.longitude);
        return new LatLng(bd09[0], bd09[1]);
    }

    MapView getMapView() {
        return mapView;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }

    public MarkerLayer createMarkerLayer(Activity activity) {
        return new MarkerLayer(activity, mapView);
    }

    public void setMapStateListener(MapStateListener listener) {
        stateListener = listener;
    }

    public void setMapLoadListener(MapLoadListener listener) {
        mapView.setOnMapLoadedCallback(listener::onMapLoaded);
    }

    public void setLocationEnabled(boolean enabled) {
        mapView.setMyLocationEnabled(enabled);
    }

    /** The centre in WGS84, or null before the first move. */
    public StdLatLng getCenter() {
        return center;
    }

    public void moveCamera(StdLatLng point, int zoomLevel) {
        center = new PlaceLatLng(point);
        zoom = zoomLevel;
        applyStatus();
    }

    /** As moveCamera; the stand-in map has no animation to show. */
    public void animateCamera(StdLatLng point, int zoomLevel) {
        moveCamera(point, zoomLevel);
    }

    public void zoomIn() {
        zoom = Math.min(MAX_ZOOM, zoom + 1);
        applyStatus();
    }

    public void zoomOut() {
        zoom = Math.max(MIN_ZOOM, zoom - 1);
        applyStatus();
    }

    public void showMyLocation(LocationResult result) {
        mapView.setMyLocationData(toBd09(new PlaceLatLng(result.latLng)));
    }

    public void setRotation(int degrees) throws MapException {
        mapView.setRotate(degrees);
    }

    public void resetTilt() throws MapException {
        mapView.setOverlook(0);
    }

    public void setTrafficEnabled(boolean enabled) throws MapException {
        mapView.setTrafficEnabled(enabled);
    }

    /** A circle of radius metres around the centre. */
    public Object drawCircle(int radius) {
        return mapView.addCircle(center == null ? null : toBd09(center), radius);
    }

    private void applyStatus() {
        mapView.setMapStatus(center == null ? null : toBd09(center), zoom);
        if (stateListener != null && center != null) {
            stateListener.onMapStateChanged(center);
        }
    }
}
