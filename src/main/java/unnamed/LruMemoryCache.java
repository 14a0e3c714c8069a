/*
 * A bounded bitmap cache whose size is measured in bytes from getByteCount. The synchronized
 * methods keep size equal to the sum over cached bitmaps. put evicts from the least recently
 * accessed entry until size fits within maxSize.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A memory cache of bitmaps that keeps at most maxSize bytes, dropping the least recently used first. */
public class LruMemoryCache implements KeyValueStore {
    /**
     * The true flag orders entries by access, so get moves a key to the end and iteration starts
     * at the least recently used one.
     */
    private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruMemoryCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Bitmap get(String key) {
        return key == null ? null : map.get(key);
    }

    @Override
    public synchronized boolean put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return false;
        }
        // Replacing a key adds the new size and subtracts the old one. Example: with maxSize 1000,
        // put A 400 and B 400, then get A, then put C 400; size reaches 1200, and B, now eldest,
        // is evicted, leaving 800.
        size += bitmap.getByteCount();
        Bitmap previous = map.put(key, bitmap);
        if (previous != null) {
            size -= previous.getByteCount();
        }
        // A bitmap larger than maxSize is evicted together with every other entry, yet put still
        // returns true.
        trimTo(maxSize);
        return true;
    }

    @Override
    public synchronized Bitmap remove(String key) {
        Bitmap previous = key == null ? null : map.remove(key);
        if (previous != null) {
            size -= previous.getByteCount();
        }
        return previous;
    }

    @Override
    public synchronized Collection<String> keys() {
        return new ArrayList<>(map.keySet());
    }

    @Override
    public synchronized void clear() {
        map.clear();
        size = 0;
    }

    private void trimTo(int limit) {
        Iterator<Map.Entry<String, Bitmap>> it = map.entrySet().iterator();
        while (size > limit && it.hasNext()) {
            Map.Entry<String, Bitmap> eldest = it.next();
            size -= eldest.getValue().getByteCount();
            it.remove();
        }
    }
}
