/*
 * Picks a network monitor by permission. A real monitor is used only if ACCESS_NETWORK_STATE is
 * granted to the caller or the app; otherwise a no-op monitor is used.
 */
package app.core;

import android.Manifest;
import android.content.Context;

public class NetworkHelperFactory {
    public NetworkMonitor createHelper(Context context, NetworkMonitor.Listener networkListener) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == 0;
        if (hasPermission) {
            return new DefaultNetworkMonitor(context, networkListener);
        }
        return new NoOpNetworkMonitor();
    }
}
