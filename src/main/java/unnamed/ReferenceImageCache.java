/*
 * Image cache keyed by string that keeps each Bitmap behind a Reference, so the garbage collector
 * can drop entries; subclasses pick the reference kind through createReference. The map is
 * synchronized for single calls, and keys() locks it to copy the key set.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Implementation of {@link KeyValueStore} that handles the underlying entity pool
 * using weak or soft references.
 */
public abstract class ReferenceImageCache implements KeyValueStore {

  /** Map containing the items */
  private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(
      new HashMap<>());

  @Override
  public void clear() {
    cache.clear();
  }

  @Override
  public Bitmap get(String key) {
    Reference<Bitmap> reference;
    // Null both when the key is absent and when the reference has already been cleared.
    return (reference = cache.get(key)) != null ? reference.get() : null;
  }

  @Override
  public Collection<String> keys() {
    // Iterating a synchronizedMap's key view needs the map's own lock; the copy lets callers
    // iterate without holding it.
    synchronized (cache) {
      return new HashSet<>(cache.keySet());
    }
  }

  @Override
  public boolean put(String key, Bitmap bitmap) {
    cache.put(key, createReference(bitmap));
    // Always reports success; an existing entry for the key is replaced.
    return true;
  }

  @Override
  public Bitmap remove(String key) {
    Reference<Bitmap> reference = cache.remove(key);
    // A removed entry whose bitmap was already collected also yields null.
    return reference == null ? null : reference.get();
  }

  public abstract Reference<Bitmap> createReference(Bitmap entity);

}
