package app.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.map.MapView;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.List;

/** The marker on the map; moving it looks up the address of its point off the main thread. */
public class MarkerLayer {

    /** Takes the address found for the marker's point. */
    public interface MarkerLayerListener {

        void onAddressResolved(AddressInfo addressInfo);
    }

    private final Context context;
    private final MapView mapView;
    private MarkerLayerListener listener;

    MarkerLayer(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    public void setListener(MarkerLayerListener listener) {
        this.listener = listener;
    }

    /** Moves the marker to the point; an address that cannot be found comes back empty. */
    public void updateMarker(StdLatLng point) {
        PlaceLatLng wgs84 = new PlaceLatLng(point);
        mapView.setMarker(MapController.toBd09(wgs84));
        PermissionRequestManager.newBuilder().call(() -> resolve(wgs84)).onResult(address -> {
            if (listener != null) {
                listener.onAddressResolved(address);
            }
        }).onError(error -> {
            if (listener != null) {
                listener.onAddressResolved(new AddressInfo("", ""));
            }
        });
    }

    private AddressInfo resolve(PlaceLatLng point) throws Exception {
        List<Address> found = new Geocoder(context).getFromLocation(point.latitude, point.longitude, 1);
        if (found == null || found.isEmpty()) {
            return new AddressInfo("", "");
        }
        Address address = found.get(0);
        String name = address.getFeatureName() != null ? address.getFeatureName() : "";
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        return new AddressInfo(name, line);
    }
}
