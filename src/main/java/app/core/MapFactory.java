/*
 * Wraps a new Baidu MapView and its MapController in a MapClient. attachView adds that view at
 * index 0 of a container and makes it fill the container, so views added earlier are drawn above
 * the map.
 */
package app.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MapView;

/** Makes maps and puts them on screen. */
public final class MapFactory {

    private MapFactory() {
    }

    public static MapClient createClient(Activity activity, MapProvider provider) {
        return new MapClient(new MapController(activity, new MapView(activity)));
    }

    public static void attachView(MapClient client, FrameLayout container) {
        container.addView(client.getController().getMapView(), 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
