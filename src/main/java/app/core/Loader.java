/*
 * Lists the operations a loader provides: open, close, load a request, and a key.
 */
package app.core;

import java.io.IOException;

public interface Loader {
    void open();

    void close();

    Object load(LoadRequest request) throws IOException;

    String getKey();
}
