/*
 * Keeps one shared, string-keyed map of RecordHolder records for the whole process, reached
 * through getInstance. Callers store records with put and read them back with get, which treats a
 * null or empty key as a miss.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 缓存类
 */
public class AdCache {

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AdCache instance;
    private LinkedTreeMap<String, RecordHolder> cache = new LinkedTreeMap<>();

    public static AdCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The outer null check skips the lock once the instance exists; the inner one stops two
        // threads that both passed it from each creating an instance.
        if (instance == null) {
            synchronized (AdCache.class) {
                try {
                    if (instance == null) {
                        instance = new AdCache();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568225L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing lets a failure during creation reach the caller, and instance
                    // stays null so a later call can try again.
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public RecordHolder get(String key) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so such keys return null without
        // touching the map.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568225L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        RecordHolder holder = cache.get(key);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public void put(String key, RecordHolder record) {
        long startTime = System.currentTimeMillis();
        // Unlike get, there is no empty-key check here; a later put with the same key replaces the
        // earlier record.
        cache.put(key, record);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568225L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
