package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvatix.sandbox.app.MyApp;

/** Device and app facts that DeviceInfo reads. */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    /** The app's meta-data value under {@code key}, or {@code defaultValue} when it has none. */
    public static String getMetaDataString(String key, String defaultValue) {
        try {
            ApplicationInfo info = MyApp.instance.getPackageManager()
                    .getApplicationInfo(MyApp.instance.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to the default
        }
        return defaultValue;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
