/*
 * Extends BitmapLruCache2 by keeping a use count for each cached bitmap and handing out the
 * least-used bitmap from getEldest. put seeds a count of zero, get raises it, and remove and clear
 * drop it. getEldest picks the smallest count and then forgets it. The counts are keyed by the
 * Bitmap object itself, not by its string key.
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
 * 自定义位图缓存，记录位图的使用次数，淘汰时删除使用次数最少的位图。
 */
public class BitmapLruCache extends BitmapLruCache2 {

    /**
     * A bitmap put under two keys shares one entry here, so both keys feed the same count.
     */
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap result = super.get(key);
        if (result != null) {
            Integer integer = useCounts.get(result);
            // Only bitmaps entered through this class's put have a count; any other hit is
            // returned without being counted.
            if (integer != null) {
                useCounts.put(result, integer + 1);
            }
        }
        return result;
    }

    @Override
    public Bitmap getEldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = useCounts.entrySet();
        Bitmap b = null;
        Integer bCount = null;
        // 获取 map 中存在的位图缓存
        synchronized (useCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (b == null) {
                    // 取出缓存位图
                    b = entry.getKey();
                    // 获取 缓存位图的使用情况
                    bCount = entry.getValue();
                } else {
                    Integer count = entry.getValue();
                    // Strict less-than keeps the first-seen entry on ties, so the HashMap's
                    // iteration order decides between equal counts.
                    if (count < bCount) {
                        b = entry.getKey();
                        bCount = count;
                    }
                }
            }
        }
        // Returns null when no counts exist. The chosen bitmap loses its count, so a second call
        // picks a different one.
        useCounts.remove(b);
        return b;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap object) {
        return new WeakReference<Bitmap>(object);
    }

    /**
     * 获取一个位图占用的字节数
     * @param value 位图
     * @return 位图占用的字节数
     */
    @Override
    public int getBitmapSize(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap object) {
        boolean put = super.put(key, object);
        if (put) {
            useCounts.put(object, 0);
        }
        return put;
    }

    @Override
    public Bitmap remove(String key) {
        // Looks the bitmap up first so its count can be dropped before the superclass removes the
        // entry.
        Bitmap result = super.get(key);
        if (result != null) {
            useCounts.remove(result);
        }
        return super.remove(key);
    }
}
