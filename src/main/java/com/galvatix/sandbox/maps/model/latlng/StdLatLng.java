/*
 * Immutable point that survives a Parcel: writeToParcel writes latitude, longitude and type in
 * that order, and CREATOR rebuilds it in the same order.
 */
package com.galvatix.sandbox.maps.model.latlng;

import android.os.Parcel;
import android.os.Parcelable;

/** A point with the coordinate system it is given in (1 WGS84, 2 BD09, 3 GCJ02). */
public class StdLatLng implements Parcelable {

    public final double latitude;
    public final double longitude;
    /**
     * Compared against PlaceLatLng's constants to pick a conversion; any value other than 2 or 3
     * is taken as already WGS84.
     */
    public final int coordType;

    public StdLatLng(double latitude, double longitude, int coordType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordType = coordType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeInt(coordType);
    }

    public static final Parcelable.Creator<StdLatLng> CREATOR = new Parcelable.Creator<StdLatLng>() {
        @Override
        public StdLatLng createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readDouble becomes latitude and
            // the second longitude.
            return new StdLatLng(parcel.readDouble(), parcel.readDouble(), parcel.readInt());
        }

        @Override
        public StdLatLng[] newArray(int size) {
            return new StdLatLng[size];
        }
    };
}
