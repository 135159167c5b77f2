/*
 * Holds a reflective handle on IShortcutService$Stub and its asInterface, resolved by class name
 * through ClassFinder.
 */
package app.core;

public class ShortcutServiceRef {

    public static final class ShortcutServiceStub {
        public static Class TYPE = ClassFinder.loadByName(ShortcutServiceRef.class, "android.content.pm.IShortcutService$Stub");
        public static ClassAliasResolver asInterface;
    }
}
