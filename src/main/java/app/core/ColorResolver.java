/*
 * Returns the installed packages from the context's PackageManager, passing the flags through to
 * choose which package details are filled in.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/** Package queries of the app chooser. */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        return context.getPackageManager().getInstalledPackages(flags);
    }
}
