/*
 * Holds reflective handles on ClipboardManager, a static service field and getService, resolved
 * through ClassFinder.
 */
package app.core;

import android.content.ClipboardManager;

public class ClipboardServiceRef {
    public static Class TYPE = ClassFinder.load(ClipboardServiceRef.class, ClipboardManager.class);
    public static StaticFieldAccessor sService;
    public static ClassAliasResolver getService;
}
