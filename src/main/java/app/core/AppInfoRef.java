/*
 * Holds reflective handles for ApplicationInfo's data-directory fields. TYPE is resolved through
 * ClassFinder.load when the class initializes.
 */
package app.core;

import android.content.pm.ApplicationInfo;

public class AppInfoRef {
    public static Class TYPE = ClassFinder.load(AppInfoRef.class, ApplicationInfo.class);
    public static FieldAccessor deviceProtectedDataDir;
    public static FieldAccessor credentialProtectedDataDir;
    public static FieldAccessor deviceEncryptedDataDir;
    public static FieldAccessor credentialEncryptedDataDir;
}
