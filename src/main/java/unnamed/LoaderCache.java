/*
 * Keeps two pieces of static state shared by every caller: when each loader key last loaded,
 * measured on the elapsed-realtime clock, and per-key maps of platform limits rebuilt from an
 * AdConfig3. updateConfig fills the limit maps and recordLoadTime stamps a loader. isLoaderReady
 * combines both: it asks getCachedTimeout for the loader's limit in seconds and checks whether the
 * last load is still within it. hasCachedConfig reuses the same lookup with logging off.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载器缓存
 */
public class LoaderCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by loader key and filled from SystemClock.elapsedRealtime, a clock counted since boot
     * that does not jump when the wall clock is changed, so intervals measured against it stay
     * valid. A repeated record for the same key overwrites the earlier time.
     */
    private static final Map<String, Long> loadTimes  = new HashMap<>();
    /**
     * The outer key is an ImpressionLimit's adPositionType and the inner key a PlatformLimit's
     * limitedPlatform; updateConfig replaces the whole content.
     */
    private static final Map<String, Map<String, AdConfig3.PlatformLimit>> configCache = new HashMap<>();

    /**
     * 加载器是否可用
     */
    public static boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // A key never passed to recordLoadTime has no stamp, so it is reported not ready before
        // any limit is looked up.
        Long lastLoadTime = loadTimes.get(loader.getLoaderKey());
        if (lastLoadTime == null) {
            LogUtil.logDebugChunked(
                    logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long costTime = System.currentTimeMillis() - startTime;
            long print_time = 1710472568205L;
            if (costTime > print_time) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A missing limit becomes a timeout of 0 ms, so such a loader counts as ready only in the
        // same millisecond it was recorded. The 1000L literal makes the multiplication run in
        // long, so large second values cannot overflow int.
        final Integer timeoutSencods = getCachedTimeout(loader, true);
        final long timeout = timeoutSencods == null ? 0 : timeoutSencods * 1000L;

        final long loadInterval = SystemClock.elapsedRealtime() - lastLoadTime;
        // The bound is inclusive. With limitedTime 30 the timeout is 30000 ms, so a load 12000 ms
        // ago gives true and one 30001 ms ago gives false.
        final boolean result = loadInterval <= timeout;

        LogUtil.logDebugChunked(
                logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadInterval
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + result
        );
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568205L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the loader's limitedTime in seconds, or null at the first check that fails: empty
     * cache, no map for the slot, no entry for the platform, or a high-ecpm loader on a platform
     * whose limit is not applied to bidding. printLog only switches the debug logging and never
     * changes the result.
     */
    public static Integer getCachedTimeout(AdLoader loader, boolean printLog) {
        long startTime = System.currentTimeMillis();

        if (isCacheEmpty()) {
            if (printLog) {
                LogUtil.logDebugChunked(
                        logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getLoaderKey()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            long print_time = 1710472568205L;
            if (costTime > print_time) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The cache is searched by the slot id turned into a string, while updateConfig keys it by
        // adPositionType, so a hit needs both to hold the same text.
        final String slotId = String.valueOf(loader.getSlotId());
        final String adPlatform = loader.getConfig().getPlatform();
        // Priority and backup loaders count as high-ecpm, and only they can be turned away by the
        // limitedBidding branch below.
        final boolean isHighEcpm = loader.isPriorityLoader() || loader.isBackupLoader();
        final Map<String, AdConfig3.PlatformLimit> platformLimits = configCache.get(slotId);
        // An empty inner map is handled the same way as a missing one.
        if (platformLimits == null || platformLimits.size() == 0) {
            if (printLog) {
                LogUtil.logDebugChunked(
                        logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            long print_time = 1710472568205L;
            if (costTime > print_time) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final AdConfig3.PlatformLimit platformLimit = platformLimits.get(adPlatform);
        if (platformLimit == null) {
            if (printLog) {
                LogUtil.logDebugChunked(
                        logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            long print_time = 1710472568205L;
            if (costTime > print_time) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!platformLimit.limitedBidding && isHighEcpm) {
            if (printLog) {
                LogUtil.logDebugChunked(
                        logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey()
                );
            }
            long costTime = System.currentTimeMillis() - startTime;
            long print_time = 1710472568205L;
            if (costTime > print_time) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            if (printLog) {
                LogUtil.logDebugChunked(
                        logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                );
            }
            final Integer result = platformLimit.limitedTime;
            long costTime = System.currentTimeMillis() - startTime;
            long print_time = 1710472568205L;
            if (costTime > print_time) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Restarts the loader's readiness window: isLoaderReady measures from the latest stamp for
     * this key.
     */
    public static void recordLoadTime(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        loadTimes.put(loader.getLoaderKey(), SystemClock.elapsedRealtime());
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568205L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing first means a null config, or one without impressionLimits, leaves the cache empty,
     * and nothing from an earlier config survives.
     */
    public static void updateConfig(AdConfig3 config) {
        long startTime = System.currentTimeMillis();

        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        configCache.clear();
        if (config != null) {
            List<AdConfig3.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig3.ImpressionLimit limit : impressionLimits) {
                    final Map<String, AdConfig3.PlatformLimit> platformLimits = new HashMap<>();
                    // When two PlatformLimits share a limitedPlatform, the later one wins. In the
                    // same way, a repeated adPositionType replaces the earlier map at the put
                    // below.
                    for (AdConfig3.PlatformLimit platformLimit : limit.platformLimits) {
                        platformLimits.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.adPositionType);
                    configCache.put(limit.adPositionType, platformLimits);
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568205L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True exactly when getCachedTimeout finds a limit for this loader; its logging is switched
     * off for this lookup.
     */
    public static boolean hasCachedConfig(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean result = getCachedTimeout(loader, false) != null;
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568206L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets getCachedTimeout return before it reads any loader details when no config has been
     * loaded or the last one held no limits.
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();

        boolean result = configCache.size() == 0;
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568206L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
