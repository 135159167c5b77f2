package com.galvatix.sandbox.home.bean;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/** A place chosen for the location picker. */
public class LocationBean {

    public StdLatLng latLng;
}
