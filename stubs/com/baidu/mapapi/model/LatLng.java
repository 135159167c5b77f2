package com.baidu.mapapi.model;

/**
 * Stand-in for Baidu's map point (the Baidu map SDK is not served): a latitude and longitude in
 * Baidu's coordinates (BD09).
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
