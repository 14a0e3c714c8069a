/*
 * Bitmap cache whose getEldest returns the stored bitmap with the most bytes. Each successful put
 * records the bitmap's size in sizeMap, and remove, getEldest and clear drop entries, so the map
 * follows what the parent holds.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A bitmap cache that evicts the largest {@link Bitmap} first.
 */
public class LargestBitmapCache extends BitmapLruCache2 {
    /**
     * Keyed by the bitmap itself, so one bitmap stored under two keys has a single size entry.
     */
    private final Map<Bitmap, Integer> sizeMap = Collections.synchronizedMap(new HashMap<>());
    public LargestBitmapCache(int size) {
        super(size);
    }

    @Override
    public void clear() {
        this.sizeMap.clear();
        super.clear();
    }

    @Override
    public Bitmap getEldest() {
        Set<Map.Entry<Bitmap, Integer>> set = this.sizeMap.entrySet();
        int largestSize = 0;
        Bitmap largest = null;
        // A synchronized map's entry set must be walked under the map's own lock.
        synchronized (this.sizeMap) {
            // Ties keep the first entry seen; an empty map leaves largest null.
            for (Map.Entry<Bitmap, Integer> entry : set) {
                if (largest == null) {
                    Bitmap bitmap = entry.getKey();
                    largestSize = entry.getValue().intValue();
                    largest = bitmap;
                } else {
                    Integer newSize = entry.getValue();
                    if (newSize.intValue() > largestSize) {
                        largestSize = newSize.intValue();
                        largest = entry.getKey();
                    }
                }
            }
        }
        // Dropping the chosen bitmap here stops it from being picked again on the next call.
        this.sizeMap.remove(largest);
        return largest;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public int getBitmapSize(Bitmap bitmap) {
        // Bytes per row times rows: a 100x50 ARGB_8888 bitmap has 400 row bytes, giving 20,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (!super.put(key, value)) {
            return false;
        }
        this.sizeMap.put(value, getBitmapSize(value));
        return true;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is fetched before super.remove, since after that its key can no longer find
        // it.
        Bitmap value = super.get(key);
        if (value != null) {
            this.sizeMap.remove(value);
        }
        return super.remove(key);
    }
}
