/*
 * Writes an object to an output stream, reporting success as a boolean, and exposes an id.
 */
package app.core;

import java.io.OutputStream;

public interface Encoder {
	boolean encode(Object obj, OutputStream outputstream);

	public abstract String getId();
}
