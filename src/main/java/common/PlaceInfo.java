package common;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/** A place that a place search found, and whether it is a favourite. */
public class PlaceInfo {

    public String name;
    public String address;
    public StdLatLng location;
    public boolean favorite;
}
