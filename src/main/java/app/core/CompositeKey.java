/*
 * Combines a source id string with a nested cache key into one key, so equality, hashing and the
 * digest bytes all depend on both parts.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

class CompositeKey implements CacheKey {
  private final String sourceId;

  private final CacheKey signature;

  public CompositeKey(String s, CacheKey key) {
    sourceId = s;
    signature = key;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CompositeKey other = (CompositeKey) o;

    if (!sourceId.equals(other.sourceId)) return false;
    if (!signature.equals(other.signature)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = sourceId.hashCode();
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public void updateDigest(MessageDigest digest) throws UnsupportedEncodingException {
    // Feeds the id's UTF-8 bytes before the nested key's bytes; changing this order would change
    // every digest built from these keys.
    digest.update(sourceId.getBytes("UTF-8"));
    signature.updateDigest(digest);
  }
}
