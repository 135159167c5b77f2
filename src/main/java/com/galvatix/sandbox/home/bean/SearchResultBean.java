/*
 * Carries a chosen place between screens as a Parcelable. The name is written first, then the
 * point, and createFromParcel reads them back in that same order.
 */
package com.galvatix.sandbox.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

/** The place that a search screen returns: its name and point. */
public class SearchResultBean implements Parcelable {

    public String name;
    public StdLatLng latLng;

    public SearchResultBean() {
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeParcelable(latLng, flags);
    }

    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel parcel) {
            SearchResultBean bean = new SearchResultBean();
            bean.name = parcel.readString();
            // StdLatLng's class loader is given so the point's stored class can be found when it
            // is rebuilt.
            bean.latLng = parcel.readParcelable(StdLatLng.class.getClassLoader());
            return bean;
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
