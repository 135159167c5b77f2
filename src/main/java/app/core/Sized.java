/*
 * Exposes an int size for objects that can report one.
 */
package app.core;

public interface Sized {
  public abstract int getSize();
}
