/*
 * Builds and matches string keys for a KeyValueStore of bitmaps. buildKey forms prefix + "_" +
 * width + height. The other methods find, remove or collect the entries whose key starts with a
 * given prefix by scanning imageCache.keys() in full. prefixComparator orders keys by the text
 * before their last underscore, which for buildKey keys is the prefix.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CacheKeyUtils {
    private static final String keySeparator = "_";
    private static final String emptyPrefix = "";

    private CacheKeyUtils() {
    }

    public static void removeByPrefix(String prefix, KeyValueStore imageCache) {
        List<String> keys = new ArrayList<>();
        // Matching keys are collected first and removed in a second loop, so the store is not
        // changed while its keys are being iterated.
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        for (String key : keys) {
            imageCache.remove(key);
        }
    }

    public static List<String> keysWithPrefix(String prefix,
                                              KeyValueStore imageCache) {
        List<String> keys = new ArrayList<>();
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public static String buildKey(String prefix, ImageSize size) {
        // The separator between width and height is empty, so prefix "p" with width 10 and height
        // 20 gives "p_1020"; sizes such as 10×20 and 102×0 yield the same key.
        return new StringBuilder(prefix).append(keySeparator)
                .append(size.getWidth())
                .append(emptyPrefix)
                .append(size.getHeight())
                .toString();
    }

    public static List<Bitmap> bitmapsWithPrefix(String prefix, KeyValueStore imageCache) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String key : imageCache.keys()) {
            if (key.startsWith(prefix)) {
                // Each matching key adds exactly one element, whatever imageCache.get returns for
                // it.
                Bitmap bitmap = imageCache.get(key);
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }

    public static Comparator<String> prefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // A key without an underscore makes lastIndexOf return -1, and substring(0, -1)
                // then throws StringIndexOutOfBoundsException; keys made by buildKey always
                // contain one.
                String sub1 = o1.substring(0, o1.lastIndexOf(keySeparator));
                String sub2 = o2.substring(0, o2.lastIndexOf(keySeparator));
                return sub1.compareTo(sub2);
            }
        };
    }
}
