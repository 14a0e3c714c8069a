/*
 * Bitmap cache that evicts by recency. lruMap is a LinkedHashMap in access order, so its first
 * entry is the least recently used, and getEldest removes and returns it. put, get, remove and
 * clear keep lruMap in step with the parent's storage.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruBitmapCache extends BitmapLruCache2 {
    private static final float LOAD_FACTOR = 1.1f;
    private static final int INITIAL_CAPACITY = 10;
    /**
     * The true flag selects access order, so both get and put move a key to the end.
     */
    private final Map<String, Bitmap> lruMap = Collections.synchronizedMap(new LinkedHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    public LruBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        this.lruMap.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // touch the entry so the access-ordered map marks it as recently used
        this.lruMap.get(key);
        return super.get(key);
    }

    @Override
    public Bitmap getEldest() {
        // The lock is held across iteration because views of a synchronized map are not locked on
        // their own.
        synchronized (this.lruMap) {
            Iterator<Map.Entry<String, Bitmap>> iter = this.lruMap.entrySet().iterator();
            if (iter.hasNext()) {
                Map.Entry<String, Bitmap> entry = iter.next();
                Bitmap bitmap = entry.getValue();
                // Removing through the iterator drops the entry from lruMap; an empty map returns
                // null.
                iter.remove();
                return bitmap;
            }
            return null;
        }
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public int getBitmapSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // Only keys the parent accepted are tracked, so lruMap never holds a key the parent
        // refused.
        if (!super.put(key, value)) {
            return false;
        }
        this.lruMap.put(key, value);
        return true;
    }

    @Override
    public Bitmap remove(String key) {
        this.lruMap.remove(key);
        return super.remove(key);
    }
}
