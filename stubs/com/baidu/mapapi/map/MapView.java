package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's map view, a renderer that is not served: a plain grey view that keeps the
 * centre, zoom, rotation, tilt, traffic layer, marker, own location and circles it is given (BD09
 * points), and draws none of them. It reports itself loaded once it is laid out with a size.
 */
public class MapView extends View {

    private LatLng center;
    private float zoom = 12;
    private int rotation;
    private int overlook;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private LatLng myLocation;
    private LatLng marker;
    private final List<Object[]> circles = new ArrayList<>();
    private Runnable onLoaded;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Runs once, when the view first has a size. */
    public void setOnMapLoadedCallback(Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (onLoaded != null && right > left && bottom > top) {
            Runnable loaded = onLoaded;
            onLoaded = null;
            loaded.run();
        }
    }

    public void setMapStatus(LatLng center, float zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public LatLng getMapCenter() {
        return center;
    }

    public float getZoomLevel() {
        return zoom;
    }

    public void setRotate(int rotation) {
        this.rotation = rotation;
    }

    public void setOverlook(int overlook) {
        this.overlook = overlook;
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationEnabled(boolean myLocationEnabled) {
        this.myLocationEnabled = myLocationEnabled;
    }

    public void setMyLocationData(LatLng myLocation) {
        this.myLocation = myLocation;
    }

    public void setMarker(LatLng marker) {
        this.marker = marker;
    }

    public LatLng getMarker() {
        return marker;
    }

    /** Adds a circle of radius metres around the point; the returned object stands for it. */
    public Object addCircle(LatLng point, int radius) {
        Object[] circle = {point, radius};
        circles.add(circle);
        return circle;
    }
}
