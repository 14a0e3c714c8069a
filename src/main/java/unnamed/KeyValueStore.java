package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface KeyValueStore {
  /**
   * Deletes all the entries from the store.
   */
  void clear();

  /**
   * Get the value at the given key
   *
   * @param key Key to lookup
   * @return null if the key does not exist or the data is not available, else a Bitmap object
   */
  Bitmap get(String key);

  /**
   * Get a collection of all keys which are currently being used
   *
   * @return A collection consisting of all the keys which are currently used
   */
  Collection<String> keys();

  /**
   * Puts a given <code>String</code> key and <code>Bitmap</code> (value) into the cache
   * implementation.
   *
   * @param key A <code>String</code> key which identifies this entry in the cache.
   * @param bitmap  A <code>Bitmap</code> value to cache.
   * @return whether the entry was stored
   */
  boolean put(String key, Bitmap bitmap);

  /**
   * Remove the value at the given key
   *
   * @param key Key to remove value at
   * @return null if the key did not exist, else the Bitmap object that was stored
   */
  Bitmap remove(String key);

}
