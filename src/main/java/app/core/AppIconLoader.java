/*
 * Returns an app's icon from the PackageManager, or falls back to the ApplicationInfo's own
 * loadIcon when the package name is not found. loadIconCached keeps each result in a static map
 * keyed by package name, so later calls for that package skip the lookup.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** Loads an app's icon through the package manager. */
public final class AppIconLoader {

    private static final Map<String, Drawable> CACHE = new HashMap<>();

    private AppIconLoader() {
    }

    public static Drawable getIcon(ApplicationInfo info, PackageManager pm, String packageName) {
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return info.loadIcon(pm);
        }
    }

    /** As getIcon, loaded once per package. */
    public static synchronized Drawable loadIconCached(ApplicationInfo info, PackageManager pm, String packageName) {
        Drawable icon = CACHE.get(packageName);
        // A stored null reads back as a miss, so that package is looked up again.
        if (icon == null) {
            icon = getIcon(info, pm, packageName);
            CACHE.put(packageName, icon);
        }
        return icon;
    }
}
