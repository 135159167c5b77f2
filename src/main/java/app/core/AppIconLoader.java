package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** Loads an app's icon through the package manager. */
public final class AppIconLoader {

    private AppIconLoader() {
    }

    public static Drawable getIcon(ApplicationInfo info, PackageManager pm, String packageName) {
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return info.loadIcon(pm);
        }
    }
}
