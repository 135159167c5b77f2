/*
 * Holds a reflective field handle on ContentProviderClient, with TYPE resolved through
 * ClassFinder.
 */
package app.core;

import android.content.ContentProviderClient;

public class ContentProviderRef {
    public static Class TYPE = ClassFinder.load(ContentProviderRef.class, ContentProviderClient.class);
    public static FieldAccessor mContentProvider;
}
