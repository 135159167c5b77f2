/*
 * Loads ParcelFileDescriptors for Uri models by passing a Uri-to-descriptor loader to its
 * FileUriLoader base, which receives no context.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriParcelFileDescriptorLoader extends FileUriLoader implements
    ParcelFileLoader {

  public UriParcelFileDescriptorLoader(Context context) {
    // The context is used only to look up the Uri loader and is not kept by this class.
    this(ModelLoaders.forClass(Uri.class, context));
  }

  public UriParcelFileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(uriLoader);
  }

  public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(Context context,
        MultiModelLoaderFactory multiFactory) {
      // Each build call makes a new loader around the multi-factory's Uri-to-ParcelFileDescriptor
      // loader.
      return new UriParcelFileDescriptorLoader(multiFactory
          .buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
