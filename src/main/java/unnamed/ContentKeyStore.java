/*
 * Keeps per-platform credential records (app key, secret, partner and id) in memory. They are
 * loaded once as JSON from an MMKV store when the lazily created singleton is built, and update
 * writes them back. Each getter looks up an entry by joining the platform and type strings. It
 * returns the caller's default when the map, the entry or the wanted field is null or empty.
 * update swaps in the whole new map and rewrites the stored JSON rather than merging into the old
 * one.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.lang.reflect.Type;
import java.util.Map;

public final class ContentKeyStore {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built instance whose map has already been loaded.
     */
    private static volatile ContentKeyStore instance;

    public static ContentKeyStore getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ContentKeyStore.class) {
                try {
                    // The second check inside the lock stops two threads that both passed the
                    // outer check from each building an instance and reading storage twice.
                    if (instance == null) {
                        instance = new ContentKeyStore();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472573338L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Any error from the constructor is rethrown and instance stays null, so a
                    // later call tries to build and load again.
                    throw e;
                }
            }
        }
        ContentKeyStore result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private final MMKV cache;
    /**
     * May be null after loading or after update(null). That is why every getter checks it before
     * lookup. It is neither volatile nor guarded, so a swap made by update on one thread has no
     * visibility guarantee for readers on another.
     */
    private Map<String, ContentPlatformKey> keys;

    private ContentKeyStore() {
        cache = MmkvFactory.createStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = cache.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The anonymous TypeToken subclass captures the full generic type, so fastjson builds
        // ContentPlatformKey values rather than untyped JSON objects.
        Type type = new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType();
        keys = JSON.parseObject(json, type);
    }


    /**
     * Entries are keyed by plain concatenation with no separator. For example, platform "a" with
     * type "b" reads the entry stored under "ab", the same entry that platform "ab" with an empty
     * type would read.
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type,
                            String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        // TextUtils.isEmpty treats null and "" alike, so an entry that exists but has a blank
        // appKey still yields defaultValue.
        if (key == null || TextUtils.isEmpty(key.appKey)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472573338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String appKey = key.appKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Same lookup as getAppKey, but it reads appSecureKey and falls back when that field is null
     * or empty.
     */
    public String getAppSecret(@ContentPlatform String platform, @ContentPlatformType String type,
                               String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if (key == null || TextUtils.isEmpty(key.appSecureKey)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472573338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String appSecureKey = key.appSecureKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }

    /**
     * Same lookup, reading appPartner. A found entry whose partner is blank gives defaultValue,
     * not an empty string.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type,
                                String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if (key == null || TextUtils.isEmpty(key.appPartner)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472573338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String appPartner = key.appPartner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPartner;
    }

    /**
     * Same lookup, reading appId, with the same null-or-empty fallback to defaultValue.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type,
                           String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = keys == null ? null : keys.get(platform + type);
        if (key == null || TextUtils.isEmpty(key.appId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472573338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String appId = key.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Replaces the in-memory map before writing, so readers see the new map even if the write
     * afterwards fails. The stored JSON is what the constructor reads on the next start.
     */
    public void update(Map<String, ContentPlatformKey> keys) {
        long start = System.currentTimeMillis();
        this.keys = keys;
        cache.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(keys));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
