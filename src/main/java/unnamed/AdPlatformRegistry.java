/*
 * Maps platform keys to AdVersion values and derives a PlatformInfo holding a code and a name per
 * key, in two ways. loadInfo reads them from the entry returned by AdSourceManager.findEntry and
 * caches the result per key in cachedInfos. buildInfo takes them from the AdVersion itself and
 * caches nothing. preloadAll passes every registered key through loadInfo to fill the cache ahead
 * of use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdPlatformRegistry {

    public static final String LOG_PREFIX = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String LOG_SUFFIX = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Filled once in the static block below. A key that is missing here makes loadInfo return null
     * and buildInfo return an empty info.
     */
    public static final Map<String, AdVersion> VERSIONS_BY_KEY = new HashMap<>();
    /**
     * Written only by loadInfo, one key at a time; buildInfo never reads or writes it.
     */
    public static final Map<String, PlatformInfo> cachedInfos = new HashMap<>();

    static {
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        VERSIONS_BY_KEY.put(StringCodec.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Return values are discarded, because the calls only fill cachedInfos. A key with no source
     * entry leaves no cache entry, so later loadInfo calls for it look it up again.
     */
    public static void preloadAll() {
        long d = System.currentTimeMillis();
        Set<String> keys = VERSIONS_BY_KEY.keySet();
        for (String key : keys) {
            loadInfo(key);
        }
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568204L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks in order: the key must be in VERSIONS_BY_KEY, then the cache is tried, then
     * AdSourceManager.findEntry. Null means either an unknown key or no entry. Neither outcome is
     * cached, so a later call tries findEntry again.
     */
    public static PlatformInfo loadInfo(String key) {
        long d = System.currentTimeMillis();
        AdVersion version = VERSIONS_BY_KEY.get(key);
        if (version == null) {
            long end = System.currentTimeMillis();
            long delta = end - d;
            if (delta > 1710472568204L) {
                System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A key that is already cached is returned without calling findEntry again.
        if (cachedInfos.containsKey(key)) {
            PlatformInfo info = cachedInfos.get(key);
            long end = System.currentTimeMillis();
            long delta = end - d;
            if (delta > 1710472568204L) {
                System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        ReflectionEntry entry = AdSourceManager.findEntry(key);
        if (entry == null) {
            long end = System.currentTimeMillis();
            long delta = end - d;
            if (delta > 1710472568204L) {
                System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // code comes from the entry's flags and name from its propertyName, not from the AdVersion
        // found above; version only gates the lookup.
        PlatformInfo info = new PlatformInfo();
        info.code = entry.flags;
        info.name = entry.propertyName;
        cachedInfos.put(key, info);
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568204L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    public static PlatformInfo buildInfo(String key) {
        long d = System.currentTimeMillis();
        PlatformInfo info = new PlatformInfo();
        AdVersion version = VERSIONS_BY_KEY.get(key);
        if (version == null) {
            long end = System.currentTimeMillis();
            long delta = end - d;
            if (delta > 1710472568204L) {
                System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        info.code = version.getTargetCode();
        info.name = version.getTargetName();
        long end = System.currentTimeMillis();
        long delta = end - d;
        if (delta > 1710472568204L) {
            System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Mutable holder whose public fields are set directly by loadInfo and buildInfo. loadInfo
     * returns the cached instance itself, so writing its fields changes what later loadInfo calls
     * return for that key.
     */
    public static final class PlatformInfo {

        public int code;
        public String name;

        public String getName() {
            long d = System.currentTimeMillis();
            String name1 = name;
            long end = System.currentTimeMillis();
            long delta = end - d;
            if (delta > 1710472568204L) {
                System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return name1;
        }

        public int getCode() {
            long d = System.currentTimeMillis();
            int i = code;
            long end = System.currentTimeMillis();
            long delta = end - d;
            if (delta > 1710472568204L) {
                System.out.println(delta + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }
}
