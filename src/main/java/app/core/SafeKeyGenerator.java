/*
 * Maps cache keys to hex strings of their SHA-256 digest bytes and keeps the results in an
 * LruCache created with 1000, using the cache as its own lock.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class SafeKeyGenerator {
  private final LruCache cache = new LruCache(1000);

  public String getSafeKey(CacheKey key) {
    String s = null;
    synchronized (cache) {
      s = (String) cache.get(key);
    }

    // The lock is released while hashing, so two threads can compute the same key; if hashing
    // throws, the error is printed and null is stored and returned.
    if (s == null) {
      try {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        s = HexEncoder.toHex(digest.digest());
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
      synchronized (cache) {
        cache.put(key, s);
      }
    }
    return s;
  }
}
