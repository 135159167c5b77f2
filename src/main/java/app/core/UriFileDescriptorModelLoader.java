/*
 * Loads ParcelFileDescriptors for Uri models by passing the context and a Uri-to-descriptor loader
 * to its FileDescriptorLoader base.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriFileDescriptorModelLoader extends FileDescriptorLoader implements
    ParcelFileLoader {

  public UriFileDescriptorModelLoader(Context context) {
    // The one-argument form looks up the Uri loader through ModelLoaders for the given context.
    this(context, ModelLoaders.forClass(Uri.class, context));
  }

  public UriFileDescriptorModelLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
    super(context, uriLoader);
  }

  public static class Factory implements ModelLoaderFactory<Uri, ParcelFileDescriptor> {

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(Context context,
        MultiModelLoaderFactory multiFactory) {
      // Each build call asks the multi-factory for the Uri-to-ParcelFileDescriptor loader and
      // wraps it; teardown has nothing to release.
      return new UriFileDescriptorModelLoader(context,
          multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
