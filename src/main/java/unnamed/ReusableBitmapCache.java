/*
 * Adds to the LRU cache a synchronized list holding each bitmap whose put the superclass accepts,
 * in insertion order. getEldest hands out and drops the front of that list. remove and clear keep
 * the list in step with the cache, and cache entries are held through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ReusableBitmapCache extends BitmapLruCache2 {
    private final List<Bitmap> reusableBitmaps;

    public ReusableBitmapCache(int maxSize) {
        super(maxSize);
        this.reusableBitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    }

    @Override
    public void clear() {
        this.reusableBitmaps.clear();
        super.clear();
    }

    @Override
    public Bitmap getEldest() {
        // Takes the oldest added bitmap off the list; on an empty list remove(0) throws
        // IndexOutOfBoundsException.
        return this.reusableBitmaps.remove(0);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    @Override
    public int getBitmapSize(Bitmap bitmap) {
        // Example: 400 bytes per row times 100 rows gives 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = super.put(key, value);
        if (result) {
            this.reusableBitmaps.add(value);
        }

        return result;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up first so it can leave the list before the cache entry is
        // dropped.
        Bitmap value = super.get(key);
        if (value != null) {
            this.reusableBitmaps.remove(value);
        }

        return super.remove(key);
    }
}
