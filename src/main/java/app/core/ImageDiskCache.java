/*
 * Provides a disk cache sized in bytes whose directory is a named subfolder of the app's external
 * cache directory. The directory is resolved lazily through a provider passed to DiskCacheFactory.
 */
package app.core;

import android.content.Context;

import java.io.File;

public final class ImageDiskCache extends DiskCacheFactory {
    public ImageDiskCache(Context context) {
        // 250 MB
        this(context, "image_manager_disk_cache", 262144000);
    }

    public ImageDiskCache(Context context, int diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public ImageDiskCache(final Context context, final String diskCacheName, int diskCacheSize) {
        super(new DiskCacheFactory.CacheDirectoryProvider() {
            @Override
            public File getCacheDirectory() {
                // The external cache directory can be null when external storage is unavailable;
                // the provider then returns null.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                // A null name puts the cache directly in the external cache directory.
                if (diskCacheName != null) {
                    return new File(cacheDir, diskCacheName);
                }
                return cacheDir;
            }
        }, diskCacheSize);
    }
}
