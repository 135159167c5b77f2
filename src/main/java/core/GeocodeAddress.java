package core;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/** A found place: its address and its point. */
public class GeocodeAddress {

    public String snippet;
    public StdLatLng position;
}
