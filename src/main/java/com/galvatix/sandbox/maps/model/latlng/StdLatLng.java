package com.galvatix.sandbox.maps.model.latlng;

/** A point with the coordinate system it is given in (1 WGS84, 2 BD09, 3 GCJ02). */
public class StdLatLng {

    public final double latitude;
    public final double longitude;
    public final int coordType;

    public StdLatLng(double latitude, double longitude, int coordType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordType = coordType;
    }
}
