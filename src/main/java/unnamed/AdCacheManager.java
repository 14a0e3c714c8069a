/*
 * Picks one cached ad per ad position for callers. It runs every queued ad loader wrapper through
 * a chain of filters and merges the picks from two pools. The constructor links three
 * DelegatingFilter subclasses, and each asks its next filter before applying its own test.
 * CompositeSource queries AdPoolSource and then BackupPoolSource, keeps one wrapper per position
 * through putIfBetter, and on a refresh drops in-use entries. getAd runs a non-refresh query and
 * posts the found ad, or null, to the main thread, while refreshCache runs a refresh query and
 * hands the resulting map to the HandlerRegistry.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存查询类，按筛选器从各缓存源中为每个广告位选出一个广告
 */
public class AdCacheManager {
    /**
     * Tag for the logs written by logCacheEntries and getAd; the filters and pool sources pass
     * their own tag strings to LogUtil instead.
     */
    private static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Fallback cache time in minutes, used by AgeFilter only when getConfig returns null.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES = 10;
    /**
     * Converts minutes to milliseconds for the age test in AgeFilter; with the 10-minute default
     * the threshold is 10 * 60000 = 600000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    /**
     * Used only to turn a millisecond age into seconds for logging; integer division truncates, so
     * an age of 65432 ms logs as 65.
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * Head of the filter chain built in the constructor; each query hands it to the source, which
     * applies it to every wrapper it walks.
     */
    private final AdFilter filter;
    /**
     * Always a CompositeSource over the two pools, set once in the constructor and never
     * reassigned.
     */
    private final CacheSource source;
    /**
     * Receives the refreshed map in refreshCache; may be null, in which case refreshCache still
     * runs the query but passes the result to no one.
     */
    private final HandlerRegistry listener;

    /**
     * 广告缓存源接口
     */
    public interface CacheSource {
        /**
         * Returns at most one wrapper per position key among the ads that pass filter; isRefresh
         * changes how in-use wrappers are treated by the implementations below.
         */
        HashMap<Integer, AdLoaderWrapper> query(AdFilter filter, boolean isRefresh);
    }

    /**
     * 广告筛选接口
     */
    public interface AdFilter {
        /**
         * True when the wrapper may be offered from the cache.
         */
        boolean matches(AdLoaderWrapper wrapper);
    }

    /**
     * 有效性筛选器，过滤掉已失效的广告
     */
    public static final class ValidityFilter extends DelegatingFilter {
        /**
         * nextFilter may be null, in which case only the validity test applies.
         */
        public ValidityFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        /**
         * Passes only when the rest of the chain passes and the loader does not report itself
         * invalid; the debug line is written only when the invalidity test actually runs, so ads
         * rejected downstream leave no log here.
         */
        @Override
        public boolean matches(AdLoaderWrapper wrapper) {
            long st = System.currentTimeMillis();
            // Starts as passing so that a chain end with no next filter does not reject the ad on
            // its own.
            boolean nextResults = true;
            if (next != null) {
                nextResults = next.matches(wrapper);
            }
            boolean matches = nextResults;
            if (matches) {
                boolean isInvalid = wrapper.loader.isInvalid();
                matches = !isInvalid;
                LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + wrapper.loader.getPositionType() +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + wrapper.loader.getAdSource() +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + wrapper.loader.isInvalid() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + (matches ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )));
            }
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568055L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return matches;
        }
    }

    /**
     * 缓存时长筛选器：已过期的广告不通过，其余按加载时长是否达到配置时长决定
     */
    public static final class AgeFilter extends DelegatingFilter {
        public AgeFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        /**
         * Evaluates the downstream filter first and applies the age test only if it passed.
         * Expired wrappers fail outright; otherwise the wrapper passes only once it has been held
         * at least the configured number of minutes.
         */
        @Override
        public boolean matches(AdLoaderWrapper wrapper) {
            long st = System.currentTimeMillis();
            boolean nextResults = true;
            if (next != null) {
                nextResults = next.matches(wrapper);
            }
            boolean matches = nextResults;

            if (matches) {
                // A null config falls back to 10 minutes; otherwise highPriceCacheTime is used
                // exactly as read, so a value of 0 lets any non-expired ad with a non-negative age
                // pass.
                int timeoutMinutes = getConfig() == null ? DEFAULT_TIMEOUT_MINUTES : getConfig().highPriceCacheTime;
                long loadTime = wrapper.getLoadTime();

                // elapsedRealtime counts from boot and ignores wall-clock changes, so the age is
                // comparable only with a load time taken on that same clock.
                long now = SystemClock.elapsedRealtime();
                long age = now - loadTime;
                int adPos = wrapper.loader.getPositionType();
                String adSrc = wrapper.loader.getAdSourceName();
                // Expiry is checked before age, so an expired ad fails no matter how long it has
                // been cached, and the age threshold is never consulted for it.
                if (wrapper.isExpired()) {
                    matches = false;
                    LogUtil.logDebugChunked(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adPos + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adSrc + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + (age / MILLIS_PER_SECOND) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    // The long cast makes the product long arithmetic, so a large configured
                    // minute count cannot overflow int; with 10 minutes the threshold is 600000
                    // ms, an age of 650000 passes and an age of 300000 fails.
                    matches = age >= timeoutMinutes * (long) MILLIS_PER_MINUTE;
                    LogUtil.logDebugChunked(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adPos
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + adSrc
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + (age / MILLIS_PER_SECOND)
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + timeoutMinutes
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + (matches ? StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) : StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )));
                }
            }
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568056L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return matches;
        }
    }

    /**
     * 按广告位配置的 ecpm 阈值筛选，未配置的广告位不通过
     */
    public static final class ConfigTypeFilter extends DelegatingFilter {
        public ConfigTypeFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        /**
         * Passes the ad only when the first highPriceUnShowRecycleFields entry whose positionType
         * equals the ad's position has an ecpm no higher than the ad's ecpm. A position with no
         * entry, or a null config or list, fails.
         */
        @Override
        public boolean matches(AdLoaderWrapper wrapper) {
            long st = System.currentTimeMillis();
            boolean nextResults = true;
            if (next != null) {
                nextResults = next.matches(wrapper);
            }
            boolean matches = nextResults;

            if (matches) {
                // Tracks whether any entry named this position, separately from whether the price
                // check passed, so a configured position that fails on price is not also logged
                // and rejected as unconfigured.
                boolean highPriceCacheMatches = false;
                int adPos = wrapper.loader.getPositionType();
                double ecpm = wrapper.loader.getEcpm();

                // A null config and a null list are treated the same: the loop is skipped and the
                // ad falls to the unconfigured branch below.
                List<AdConfig3.UnshowRecycleField> unShowRecycleConfigs = getConfig() == null ? null :
                        getConfig().highPriceUnShowRecycleFields;
                if (unShowRecycleConfigs != null) {
                    for (AdConfig3.UnshowRecycleField config : unShowRecycleConfigs) {
                        if (adPos == config.positionType) {
                            highPriceCacheMatches = true;
                            // Example: an entry for position 3 with ecpm 50 passes an ad of
                            // position 3 at ecpm 60 and fails one at 40; an ad of position 5 finds
                            // no entry and fails below.
                            matches = ecpm >= config.ecpm;
                            LogUtil.logDebugChunked(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adPos +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + wrapper.loader.getAdSource() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + ecpm +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + config.ecpm +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + (matches ? StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) : StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )));
                            // Only the first entry for a position counts; later entries for the
                            // same position are never read.
                            break;
                        }
                    }
                }
                // Reached for an ad whose position has no entry; it is rejected even though the
                // downstream filters passed it.
                if (!highPriceCacheMatches) {
                    LogUtil.logDebugChunked(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adPos +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + wrapper.loader.getAdSource() +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + ecpm +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                    matches = false;
                }
            }
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568054L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return matches;
        }
    }

    /**
     * 过滤器代理类，先交给下一个过滤器判断
     */
    public static abstract class DelegatingFilter implements AdFilter {
        /**
         * Next filter in the chain, consulted before this filter's own test; null ends the chain,
         * and subclasses then treat the downstream result as passing.
         */
        public AdFilter next;

        public DelegatingFilter(AdFilter nextFilter) {
            this.next = nextFilter;
        }

        /**
         * 获取广告配置
         */
        public AdConfig3.AdReqFreqConfig getConfig() {
            long st = System.currentTimeMillis();
            // Returns the stored config's adReqFreqConfig, or null when loadAdConfig yields null;
            // callers handle null by using the default time in AgeFilter or by failing the ad in
            // ConfigTypeFilter. No value is kept between calls, so each getConfig call asks
            // AdCacheStore again.
            AdConfig3.AdReqFreqConfig result = AdCacheStore.loadAdConfig() == null ? null : AdCacheStore.loadAdConfig().adReqFreqConfig;
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568054L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }
    }

    /**
     * 从 AdLoaderManager.getFactory() 的广告队列中查询每个广告位的缓存
     */
    public static final class AdPoolSource implements CacheSource {
        /**
         * Private, so only code inside AdCacheManager creates it, as the constructor does.
         */
        private AdPoolSource() {
        }

        /**
         * Walks every sorted set from the factory and takes from each set the first wrapper, in
         * that set's own order, that passes the filter, keyed by its position. When several sets
         * yield the same position, the first set's pick stays, except in a refresh, where an
         * in-use pick overwrites whatever is there. The returned map is empty, not null, when
         * nothing passes.
         */
        @Override
        public HashMap<Integer, AdLoaderWrapper> query(AdFilter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderWrapper>> filleds = AdLoaderManager.getFactory().getAllSortedSets();
            // An empty collection only adds a log line; the loops below then add nothing and an
            // empty map is returned.
            if (filleds.size() == 0) {
                LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            HashMap<Integer, AdLoaderWrapper> cache = new HashMap<>();

            for (SortedSet<AdLoaderWrapper> resultSet : filleds) {
                for (AdLoaderWrapper wrapper : resultSet) {
                    // The filter runs on wrappers in set order until one passes; wrappers after it
                    // in the same set are never filtered, so their logs never appear.
                    if (filter.matches(wrapper)) {
                        AdLoader loader = wrapper.loader;
                        int adPos = loader.getPositionType();
                        // In a refresh an in-use ad replaces any earlier pick, so CompositeSource
                        // sees it and can mark or drop that position; e.g. set A yields an idle ad
                        // for position 2 and set B an in-use one, and the in-use one ends up in
                        // the map.
                        if (isRefresh && wrapper.getInUse()) {
                            LogUtil.logDebugChunked(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + loader.getPositionType() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getAdSource() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getEcpm() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                            cache.put(adPos, wrapper);
                            break;
                        } else if (cache.get(adPos) == null) {
                            LogUtil.logDebugChunked(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + loader.getPositionType() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getAdSource() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getEcpm());
                            cache.put(adPos, wrapper);
                        }
                        // 每个队列只取第一个通过筛选的广告
                        break;
                    }
                }
            }

            // Logging only: one line per chosen position, or a single notice when the map is
            // empty; nothing here changes the result.
            if (cache.size() > 0) {
                for (Integer adPos : cache.keySet()) {
                    AdLoaderWrapper wrapper = cache.get(adPos);
                    AdLoader loader = wrapper == null ? null : wrapper.loader;
                    if (loader != null) {
                        LogUtil.logDebugChunked(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adPos +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getAdSource() +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568055L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return cache;
        }
    }

    /**
     * 从 AdLoaderManager.getSorter() 的广告队列中查询每个广告位的缓存
     */
    public static final class BackupPoolSource implements CacheSource {
        private BackupPoolSource() {
        }

        /**
         * Same selection as AdPoolSource, applied to the sets from getSorter instead of
         * getFactory; because CompositeSource queries this source second, its picks can replace
         * the first pool's only through putIfBetter.
         */
        @Override
        public HashMap<Integer, AdLoaderWrapper> query(AdFilter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderWrapper>> filleds = AdLoaderManager.getSorter().getAllSortedSets();
            if (filleds.size() == 0) {
                LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            HashMap<Integer, AdLoaderWrapper> cache = new HashMap<>();

            for (SortedSet<AdLoaderWrapper> resultSet : filleds) {
                for (AdLoaderWrapper wrapper : resultSet) {
                    // As in AdPoolSource, only the first passing wrapper of each set is
                    // considered.
                    if (filter.matches(wrapper)) {
                        AdLoader loader = wrapper.loader;
                        int adPos = loader.getPositionType();
                        // Same in-use override as in AdPoolSource, scoped to this pool's map;
                        // merging with the other pool happens later in putIfBetter.
                        if (isRefresh && wrapper.getInUse()) {
                            LogUtil.logDebugChunked(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + loader.getPositionType() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getAdSource() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getEcpm() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                            cache.put(adPos, wrapper);
                            break;
                        } else if (cache.get(adPos) == null) {
                            LogUtil.logDebugChunked(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + loader.getPositionType() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getAdSource() +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ) + loader.getEcpm());
                            cache.put(adPos, wrapper);
                        }
                        // 每个队列只取第一个通过筛选的广告
                        break;
                    }
                }
            }

            if (cache.size() > 0) {
                for (Integer adPos : cache.keySet()) {
                    AdLoaderWrapper wrapper = cache.get(adPos);
                    AdLoader loader = wrapper == null ? null : wrapper.loader;
                    if (loader != null) {
                        LogUtil.logDebugChunked(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + adPos +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getAdSource() +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568056L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return cache;
        }
    }

    /**
     * 合并多个缓存源的查询结果
     */
    public static final class CompositeSource implements CacheSource {
        /**
         * Sources in the order given to the constructor; the order decides which pick reaches
         * putIfBetter first and so which one is kept on equal ecpm during a refresh.
         */
        private final List<CacheSource> loaders;

        /**
         * 插入或更新广告缓存记录，若已存在，则按 ecpm、使用状态和加载时间决定是否更换
         *
         * @param cache       记录缓存
         * @param adPos       广告位置
         * @param wrapper     广告装饰类
         * @param isRefresh   是否为更新请求
         */
        private void putIfBetter(
                HashMap<Integer, AdLoaderWrapper> cache,
                Integer adPos,
                AdLoaderWrapper wrapper,
                boolean isRefresh
        ) {
            // Outcomes by example: old ecpm 30 and new 45 replaces; old 45 and new 30 keeps old;
            // equal ecpm in a refresh keeps old and marks it in use if either is; equal ecpm
            // otherwise keeps the one with the larger load time.
            long st = System.currentTimeMillis();
            if (!cache.containsKey(adPos)) {
                cache.put(adPos, wrapper);
            } else {
                AdLoaderWrapper old = cache.get(adPos);
                // A null old entry or loader counts as ecpm 0, so any positive new ecpm replaces
                // it.
                double oldEcpm = old == null || old.loader == null ? 0d :
                        old.loader.getEcpm();
                // Double.compare orders values exactly, treating NaN as greater than every other
                // value and -0.0 as below 0.0, unlike the plain comparison operators.
                int cCompare = Double.compare(wrapper.loader.getEcpm(), oldEcpm);
                if (cCompare > 0) {
                    // 若新广告价格更高，直接更新
                    cache.put(adPos, wrapper);
                } else if (cCompare == 0) {
                    if (isRefresh) {
                        // Marking old in use means removeExpired at the end of a refresh drops
                        // this position, even when only the new wrapper was in use; the flag is
                        // set on the wrapper object the source returned, not on a copy made here.
                        if (old.getInUse() || wrapper.getInUse()) {
                            // 若其中有一个在使用中，保留原记录并标记为使用中
                            old.setInUse(true);
                        }
                    } else if (old.getLoadTime() < wrapper.getLoadTime()) {
                        // 非刷新时保留较晚加载的广告
                        cache.put(adPos, wrapper);
                    }
                }
            }
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568055L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        /**
         * 从结果中移除使用中的广告
         */
        private void removeExpired(HashMap<Integer, AdLoaderWrapper> data) {

            // Removes every entry whose wrapper is in use, logging each one with a label for its
            // loader type. Keys are collected first and removed after the loop, because removing
            // from a HashMap while iterating its entrySet throws ConcurrentModificationException.
            // A null or empty map is left as it is.
            long st = System.currentTimeMillis();
            if (data != null && data.size() > 0) {
                AdLoaderWrapper wrapper;
                AdLoader loader;

                List<Integer> list = new ArrayList<>();
                for (Map.Entry<Integer, AdLoaderWrapper> entry : data.entrySet()) {
                    wrapper = entry.getValue();
                    if (wrapper.getInUse()) {
                        // 记录使用中的广告位，稍后从结果中删除
                        list.add(entry.getKey());
                    }
                }
                int adPos;
                if (list.size() > 0) {
                    for (Integer item : list) {
                        // remove returns the wrapper that was stored, so the log below describes
                        // exactly what was dropped.
                        wrapper = data.remove(item);
                        if (wrapper != null) {
                            adPos = item;
                            loader = wrapper.loader;
                            // Picks one of three log labels by loader type, checking the primary
                            // type before the secondary one, with the third label for anything
                            // else.
                            String adSrc = loader.isPrimaryType() ? StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) : loader.isSecondaryType() ? StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) : StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );
                            LogUtil.logDebugChunked(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adSrc
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adPos
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                                    + loader.getPositionId()
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                                    + loader.getAdSource()
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                                    + loader.getEcpm()
                                    + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                }
            }
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568055L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }

        /**
         * Merges the sources in order into a fresh map, skipping any that return null, then, only
         * in a refresh, removes in-use positions before logging. The result is never null.
         * Example: the first pool gives position 1 at ecpm 20, the second gives position 1 at ecpm
         * 35 and position 4 at 10; the merged map holds the second pool's ad for 1 and the ad for
         * 4.
         */
        @Override
        public HashMap<Integer, AdLoaderWrapper> query(AdFilter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            HashMap<Integer, AdLoaderWrapper> data = new HashMap<>();
            for (CacheSource cache : loaders) {
                HashMap<Integer, AdLoaderWrapper> other = cache.query(filter, isRefresh);
                // A source that returns null contributes nothing instead of failing the whole
                // query.
                if (other == null) {
                    continue;
                }
                for (Map.Entry<Integer, AdLoaderWrapper> entry : other.entrySet()) {
                    putIfBetter(data, entry.getKey(), entry.getValue(), isRefresh);
                }
            }

            // 刷新时移除使用中的广告
            if (isRefresh) {
                // Runs after all sources are merged so that an in-use mark set by putIfBetter on a
                // tie is also seen.
                removeExpired(data);
            }

            logCache(data);
            long ed = System.currentTimeMillis();
            if (ed - st > 1710472568054L) {
                System.out.println((ed - st) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return data;
        }

        /**
         * Arrays.asList wraps the varargs array as a fixed-size list, so the set of sources cannot
         * grow after construction.
         */
        private CompositeSource(CacheSource... loaders) {
            this.loaders = Arrays.asList(loaders);
        }
    }

    /**
     * 创建缓存管理类
     *
     * @param disListener 广告缓存记录更新回调
     */
    public AdCacheManager(HandlerRegistry disListener) {
        this.listener = disListener;
        // The chain is built inside out: AgeFilter ends it, ConfigTypeFilter wraps it and
        // ValidityFilter is the head, so each filter call runs the age test first, then the ecpm
        // threshold, then validity, and skips the later tests once one fails.
        AdFilter s1 = new AgeFilter(null);
        AdFilter s2 = new ConfigTypeFilter(s1);
        this.filter = new ValidityFilter(s2);
        // AdPoolSource is listed first, which decides tie order in putIfBetter.
        this.source = new CompositeSource(
                new AdPoolSource(),
                new BackupPoolSource()
        );
    }

    /**
     * 输出缓存信息
     *
     * @param data 将要输出的缓存信息
     */
    private static void logCacheEntries(HashMap<Integer, AdLoaderWrapper> data) {
        // Logs one line per position with a type label, position id, ad source and ecpm, skipping
        // entries whose wrapper or loader is null, or a single line when the map is empty; the map
        // itself is not changed.
        long st = System.currentTimeMillis();
        if (data.size() > 0) {
            for (Integer adPos : data.keySet()) {
                AdLoaderWrapper wrapper = data.get(adPos);
                AdLoader loader = wrapper == null ? null : wrapper.loader;
                if (loader != null) {
                    String adSrc = loader.isPrimaryType() ? StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) : loader.isSecondaryType() ? StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) : StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + adSrc +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + adPos +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                            + loader.getPositionId() +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + loader.getAdSource()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + loader.getEcpm());
                }
            }
        } else {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        long ed = System.currentTimeMillis();
        if (ed - st > 1710472568056L) {
            System.out.println((ed - st) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 打印缓存队列信息
     *
     * @param data  将要被打印的缓存队列信息
     */
    public static void logCache(HashMap data) {
        // Takes a raw HashMap, which Java converts unchecked to the typed parameter of
        // logCacheEntries, so its values are expected to be AdLoaderWrapper instances keyed by
        // position.
        long st = System.currentTimeMillis();
        logCacheEntries(data);
        long ed = System.currentTimeMillis();
        if (ed - st > 1710472568056L) {
            System.out.println((ed - st) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 获取一个广告，该方法会阻塞调用方的线程，但回调结果在主线程中，
     *
     * @param adPos 广告位置
     * @param callbackListener 用于通知调用方结果的回调接口
     */
    @WorkerThread
    public void getAd(int adPos, EventListener2 callbackListener) {
        // Blocks for a full non-refresh query over both pools, even though only one position is
        // needed, then looks that position up.
        long st = System.currentTimeMillis();
        // isRefresh false keeps in-use ads in the result and breaks ecpm ties by later load time,
        // so an in-use ad can be returned here.
        HashMap<Integer, AdLoaderWrapper> data = source.query(filter, false);
        AdLoaderWrapper wrapper = data.get(adPos);

        // A missing position is reported by posting null to the listener on the main thread, so
        // callers must handle a null event.
        if (wrapper == null) {
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adPos + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            HandlerUtils.postToMainThread(() -> {
                long st2 = System.currentTimeMillis();
                callbackListener.onEvent(null);
                long ed2 = System.currentTimeMillis();
                if (ed2 - st2 > 1710472568056L) {
                    System.out.println((ed2 - st2) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            });
        } else {
            HandlerUtils.postToMainThread(() -> {
                long st2 = System.currentTimeMillis();
                // The record is built inside the posted task, so getRemainingTime is read when the
                // main thread runs it, not when the query ran.
                AdRecord record = new AdRecord(
                        wrapper.loader.getPositionType(),
                        wrapper.loader.getEcpm(),
                        wrapper.getRemainingTime()
                );
                callbackListener.onEvent(record);
                long ed2 = System.currentTimeMillis();
                if (ed2 - st2 > 1710472568056L) {
                    System.out.println((ed2 - st2) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            });
        }
        long ed = System.currentTimeMillis();
        if (ed - st > 1710472568056L) {
            System.out.println((ed - st) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 刷新广告缓存记录，该方法会阻塞调用方的线程，
     */
    @WorkerThread
    public void refreshCache() {
        // Runs a refresh query, which may set the in-use flag on wrappers through putIfBetter and
        // leaves in-use positions out, then passes the result to the listener.
        long st = System.currentTimeMillis();
        HashMap<Integer, AdLoaderWrapper> newResults = source.query(filter, true);
        if (listener != null) {
            // registerHandlers is never given null: a null result is swapped for an empty map.
            if (newResults == null) {
                newResults = new HashMap<>();
            }

            listener.registerHandlers(newResults);
        }
        long ed = System.currentTimeMillis();
        if (ed - st > 1710472568056L) {
            System.out.println((ed - st) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
