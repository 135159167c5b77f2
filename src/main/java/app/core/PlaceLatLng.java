package app.core;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/** A point in the map's own coordinates, WGS84, converted from a point in any of the three systems. */
public class PlaceLatLng extends StdLatLng {

    public static final int WGS84 = 1;
    public static final int BD09 = 2;
    public static final int GCJ02 = 3;

    public PlaceLatLng(StdLatLng point) {
        this(toWgs84(point));
    }

    private PlaceLatLng(double[] wgs84) {
        super(wgs84[0], wgs84[1], WGS84);
    }

    private static double[] toWgs84(StdLatLng point) {
        if (point.coordType == BD09) {
            return CoordConverter.bd09ToWgs84(point.latitude, point.longitude);
        }
        if (point.coordType == GCJ02) {
            return CoordConverter.gcj02ToWgs84(point.latitude, point.longitude);
        }
        return new double[]{point.latitude, point.longitude};
    }
}
