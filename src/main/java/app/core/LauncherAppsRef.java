/*
 * Holds a reflective handle on ILauncherApps$Stub and its asInterface, resolved by class name
 * through ClassFinder.
 */
package app.core;

public class LauncherAppsRef {

    public static final class LauncherAppsStub {
        public static Class TYPE = ClassFinder.loadByName(LauncherAppsRef.class, "android.content.pm.ILauncherApps$Stub");
        public static ClassAliasResolver asInterface;
    }
}
