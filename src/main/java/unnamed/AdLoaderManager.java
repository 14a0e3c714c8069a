/*
 * Keeps pools of ad loaders, each a ConcurrentSkipListSet of AdLoaderWrapper stored under a prefix
 * key in a ConcurrentHashMap, and hands loaders out to ad requests. Loaders enter through
 * addLoader3, addLoaders or replaceLoaders, which create a pool on first use and can then trim it
 * with enforceCapacity. They leave through getLoader and pollTwoLoaders, which walk a pool in set
 * order, filter by whitelist, preload and duplicate rules and break price ties with
 * selectBestEntry; removeLoader and clearLoaders also take them out. Several reads first call
 * pruneExpired, which drops expired or used entries, reports them and passes expired ones to
 * recycleLoader for a possible second show. Static accessors return four shared helpers built once
 * by the nested ProviderHolder, and static factory methods build fresh per-prefix helpers.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * AdLoader 池管理
 */
public abstract class AdLoaderManager {

    /**
     * Tag passed as the first argument wherever this.logTag is logged; the prefix constructor
     * extends it once, so each manager built that way logs under its own tag.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 标志是否ShutDown
     */
    public boolean shutdown = false;

    /**
     * key为prefix，value为该prefix下的AdLoader集合
     */
    public final Map<String, ConcurrentSkipListSet<AdLoaderWrapper>> pools =
            new ConcurrentHashMap<>();

    /**
     * Holder for the shared helpers: the JVM initialises its static fields the first time
     * ProviderHolder is used, through the static getters below, and class initialisation runs once
     * under the JVM's own lock, so every caller gets the same four objects without explicit
     * synchronisation.
     */
    public static class ProviderHolder {

        /**
         * Each field is created once when the holder class initialises; callers see only the
         * declared interface types, while the concrete classes are chosen here.
         */
        private final static AdLoaderPool factory = new AdLoadManager();
        private final static AdLoaderRegistry2 source = new TimedLoaderCache();
        private final static AdLoaderRegistry sorter = new AdLoaderCache();
        private final static AdLoaderManager4 cache = new AdLoaderManager2();

        /**
         * Private so the holder is reached only through its static getters and never instantiated.
         */
        private ProviderHolder() {

        }

        /**
         * Returns the shared pool helper. The finally block runs after the return value is
         * evaluated, takes the elapsed wall-clock milliseconds from System.currentTimeMillis and
         * prints them only above the fixed threshold, so it never alters the result; the same
         * timing wrapper surrounds the methods below.
         */
        public static AdLoaderPool getFactory() {
            long startTime = System.currentTimeMillis();
            try {
                return factory;
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710472568220L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns the shared AdLoaderManager2 created at holder initialisation; repeated calls
         * return the same object.
         */
        public static AdLoaderManager4 getCache() {
            long startTime = System.currentTimeMillis();
            try {
                return cache;
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710472568220L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns the shared AdLoaderCache, typed as AdLoaderRegistry.
         */
        public static AdLoaderRegistry getSorter() {
            long startTime = System.currentTimeMillis();
            try {
                return sorter;
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710472568220L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns the shared TimedLoaderCache, typed as AdLoaderRegistry2; unlike
         * createLocalSource, it is built with the no-argument constructor.
         */
        public static AdLoaderRegistry2 getSource() {
            long startTime = System.currentTimeMillis();
            try {
                return source;
            } finally {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1710472568220L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 创建一个 TimedLoaderCache
     * @param prefix 传入的前缀
     * @return 返回创建出的 AdLoaderRegistry2
     */
    public static AdLoaderRegistry2 createLocalSource(String prefix) {
        long startTime = System.currentTimeMillis();
        try {
            // A new TimedLoaderCache is built on each call, with the given prefix and the flag
            // true. Two calls with the same prefix therefore give two independent objects, not the
            // shared one from getSource.
            return new TimedLoaderCache(prefix, true);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 创建一个 AdLoaderPool
     * @param prefix 传入的前缀
     * @return 返回创建出的 AdLoaderPool
     */
    public static AdLoaderPool createRemoteFactory(String prefix) {
        long startTime = System.currentTimeMillis();
        try {
            // The prefix is appended to decoded text before construction, so the AdLoadManager
            // receives a composed name rather than the raw prefix; each call builds a fresh
            // instance.
            return new AdLoadManager(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + prefix);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取共享的 AdLoaderPool
     * @return 共享的 AdLoaderPool
     */
    public static AdLoaderPool getFactory() {
        long startTime = System.currentTimeMillis();
        try {
            // Delegates to the holder; the first call from anywhere creates all four shared
            // instances together.
            return ProviderHolder.getFactory();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取共享的 AdLoaderManager4
     * @return 共享的 AdLoaderManager4
     */
    public static AdLoaderManager4 getCache() {
        long startTime = System.currentTimeMillis();
        try {
            // Same delegation as getFactory; returns the single shared AdLoaderManager4.
            return ProviderHolder.getCache();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取共享的 AdLoaderRegistry2
     * @return 共享的 AdLoaderRegistry2
     */
    public static AdLoaderRegistry2 getSource() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the shared source from the holder, not a per-prefix one as createLocalSource
            // does.
            return ProviderHolder.getSource();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取共享的 AdLoaderRegistry
     * @return 共享的 AdLoaderRegistry
     */
    public static AdLoaderRegistry getSorter() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the shared sorter from the holder; repeated calls yield the same object.
            return ProviderHolder.getSorter();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构造函数
     */
    public AdLoaderManager() {
    }

    /**
     * 构造函数
     */
    public AdLoaderManager(String prefix) {
        // Runs after the field initialiser, so logTag already holds its base text here; a decoded
        // separator and the prefix are appended, giving base, separator, prefix in that order.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix;
    }

    /**
     * 上报loader事件
     *
     * @param loader 广告加载器
     * @param level  事件类型
     */
    private void reportLoaderEvent(AdLoader loader, int level) {
        long startTime = System.currentTimeMillis();
        try {
            // A null loader is ignored, so nothing is reported for it.
            if (loader == null) {
                return;
            }

            // The record is fetched first so that it can be annotated. The key comes from the slot
            // controller, and a loader without one is reported with a null tag.
            RecordHolder taskLogData = loader.getRecord();
            String loaderTag = null;
            if (loader.getSlotController() != null) {
                loaderTag = loader.getSlotController().getPoolKey();
            }

            // Only a non-empty key is looked up in this manager's pools; the record's text then
            // lists the source ids currently in that pool, built by describeSet.
            if (!TextUtils.isEmpty(loaderTag)) {
                taskLogData.setText(describeSet(loaderTag));
            }

            // level carries the reason for removal: within this class, 1 marks entries dropped as
            // expired and 2 marks entries dropped as already used.
            AnalyticsReporter2.reportLoaderEvent(taskLogData, loaderTag, level, loader.getSourceId());
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Create an AdLoaderManager2 with a specified prefix
     *
     * @param prefix The prefix used to define the manager
     * @return AdLoaderManager4 object initialized with the specified prefix
     */
    public static AdLoaderManager4 createConfigCache(String prefix) {
        long startTime = System.currentTimeMillis();
        try {
            // Builds a fresh AdLoaderManager2 whose name is decoded text followed by the prefix;
            // unlike getCache, each call returns a new object.
            return new AdLoaderManager2(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 回收被移出池的loader，开启预拉取时对未展示的loader再次展示
     *
     * @param loader     被移出的loader
     * @param mainLoader 同位置上的最佳loader
     */
    private void recycleLoader(AdLoader loader, AdLoader mainLoader) {
        long startTime = System.currentTimeMillis();
        try {
            // With preloading switched off, the loader is only logged and the method returns
            // without showing anything. This branch needs a non-null loader, because the log text
            // reads its source type, tag, source id and price level.
            if (!AdConfigManager.getInstance().isPreloadEnabled()) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getTag() + " " + loader.getSourceId() + " " + loader.getPriceLevel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " "
                        + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only a loader whose status is 0 is shown again; any other status falls through to
            // the final log line and nothing else happens.
            if (loader != null && loader.getStatus() == 0) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " "
                        + loader.getSourceId() + " " + loader.getPriceLevel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // AdShowHelper.showAd receives both the dropped loader and a main loader.
                // pruneExpired passes the result of findBestMatch, enforceCapacity passes the pool
                // head, and getLoader and pollTwoLoaders pass null.
                if (loader.getSlotController() != null) {
                    AdShowHelper.showAd(loader, mainLoader);
                } else {
                    // Without a slot controller there is no position to show on, so only a warning
                    // is logged.
                    LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " "
                        + loader.getSourceId() + " " + loader.getPriceLevel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Reached when preloading is on but the loader's status is not 0; the loader is just
            // logged.
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " "
                    + loader.getSourceId() + " " + loader.getPriceLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查缓存池中是否有状态大于0的loader
     *
     * @param prefix 广告加载器的前缀
     * @return 有则返回true，否则返回false
     */
    private boolean hasReadyLoaders(String prefix) {
        // Answers whether the pool for prefix, after pruning, holds at least one loader with
        // status above 0; a null or unknown prefix gives false.
        long startTime = System.currentTimeMillis();
        try {
            if (prefix == null) {
                return false;
            }

            if (pools.containsKey(prefix)) {
                ConcurrentSkipListSet<AdLoaderWrapper> objList = pools.get(prefix);
                if (objList != null && !objList.isEmpty()) {
                    // Pruning first removes expired and used entries, so they cannot count; as
                    // side effects it reports them and may call recycleLoader.
                    this.pruneExpired(objList);
                }
                // Matches are collected and the answer is whether the list is non-empty. For
                // example, statuses 0, 2 and 0 give one match and true.
                List<AdLoaderWrapper> waitlist = new ArrayList<>();
                if (null != objList) {
                    for (AdLoaderWrapper item : objList) {
                        AdLoader adLoader = item.loader;
                        if (adLoader != null && adLoader.getStatus() > 0) {
                            waitlist.add(item);
                        }
                    }
                }
                return !waitlist.isEmpty();
            }
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 挑选最佳条目：在同价位的条目中优先选择tag或unitId匹配的条目
     *
     * @param requestParams 请求参数
     * @param entry         待处理的池条目
     * @param pool          池中广告加载项的列表
     * @return 被选中的池条目
     */
    private AdLoaderWrapper selectBestEntry(AdLoadConfig requestParams, AdLoaderWrapper entry,
                                            ConcurrentSkipListSet<AdLoaderWrapper> pool) {
        long startTime = System.currentTimeMillis();
        try {

            // Defaults to the passed entry. Without a requested tag or unitId, or without an
            // equal-priced peer, the caller's own choice comes back unchanged.
            AdLoaderWrapper best = entry;

            //获取prefix代表广告位
            String prefix = requestParams.getPrefix();

            //获取tag
            String _tag = requestParams.getTag();
            String _unitId = requestParams.getUnitId();

            boolean isPreload = requestParams.isPreload();
            // isSkippable enables the same duplicate filter the callers apply, so peers that
            // LoaderCache already reports as ready are left out of the candidates.
            boolean checkDup = requestParams.isSkippable();

            // Tie-breaking only runs when the request names a tag or unitId; otherwise the whole
            // block is skipped.
            if (!TextUtils.isEmpty(_tag) || !TextUtils.isEmpty(_unitId)) {
                List<AdLoaderWrapper> clist =
                        new ArrayList<>();
                // The entry's price level is the reference; only peers at exactly this level,
                // compared with ==, compete with it.
                double base = entry.loader.getPriceLevel();
                // The scan starts at the head of the pool, not at entry, and skips unusable peers
                // before the price test. The first remaining peer with a different level ends the
                // scan. Example: levels 5, 5, 3, with entry the first 5, collect the entry and the
                // second 5, then stop at 3.
                for (AdLoaderWrapper item : pool) {
                    AdLoader obj = item.loader;
                    // Null-loader, expired and used items never become candidates, and neither
                    // does the entry itself, which is added separately.
                    if (obj == null || item.isExpired() || obj.isUsed() || item == entry) {
                        continue;
                    }

                    // For a normal request while preloading is on, peers flagged by isReusedLoader
                    // are logged and skipped.
                    if (!isPreload && isPreloadEnabled() && isReusedLoader(obj)) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (obj.getSlotController() == null ? "" : obj.getSlotController().getPositionKey())
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // Peers that LoaderCache reports as ready are skipped when the request asks
                    // for duplicates to be filtered.
                    if (checkDup && LoaderCache.isLoaderReady(obj)) {
                        continue;
                    }

                    if (base == obj.getPriceLevel()) {
                        // The entry is added together with the first equal-priced peer, so an
                        // empty list means no peer competed and the entry is kept.
                        if (clist.size() == 0) {
                            clist.add(entry);
                        }
                        clist.add(item);
                    } else {
                        break;
                    }
                }

                if (clist.size() > 0) {
                    // Order: a tag match comes first, then a unitId match, and within the same
                    // class the smaller getLoadTime comes first. Example: A matches only unitId
                    // and B matches tag, so B sorts ahead; if both match tag, the one with the
                    // smaller load time wins. Loader tags are compared with equals directly, so
                    // every candidate needs a non-null tag.
                    Collections.sort(clist, (a, b) -> {
                        long startTime1 = System.currentTimeMillis();
                        boolean keyAMatches = a.loader.getTag().equals(_tag);
                        boolean keyBMatches = b.loader.getTag().equals(_tag);

                        boolean isAOnline = a.loader.getUnitId() != null &&
                                a.loader.getUnitId().equals(_unitId);
                        boolean isBOnline = b.loader.getUnitId() != null &&
                                b.loader.getUnitId().equals(_unitId);

                        int result = 0;
                        if (keyAMatches && keyBMatches) {
                            result = Long.compare(a.getLoadTime(), b.getLoadTime());
                        } else if (keyAMatches) {
                            result = -1;
                        } else if (keyBMatches) {
                            result = 1;
                        } else if (isAOnline && isBOnline) {
                            result = Long.compare(a.getLoadTime(), b.getLoadTime());
                        } else if (isAOnline) {
                            result = -1;
                        } else if (isBOnline) {
                            result = 1;
                        } else {
                            result = Long.compare(a.getLoadTime(), b.getLoadTime());
                        }
                        long costTime2 = System.currentTimeMillis() - startTime1;
                        if (costTime2 > 1710472568221L) {
                            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    });

                    // The candidates are logged in sorted order before the choice is made.
                    logCandidates(clist, prefix, _tag, _unitId);
                    // After sorting, the head of the list is the chosen wrapper; it may be the
                    // entry itself.
                    best = (AdLoaderWrapper) clist.get(0);
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.loader.getTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.loader.getSourceId());
                } else {
                    // No equal-priced peer survived the filters, so the entry stays the answer.
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + entry.loader.getSourceId());
                }
            }
            return best;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录候选广告加载器列表
     *
     * @param candidates 候选广告加载器列表
     * @param location   广告位
     * @param srcTag     请求的tag
     * @param onlineTag  请求的unitId
     */
    private void logCandidates(List<AdLoaderWrapper> candidates, String location, String srcTag,
                               String onlineTag) {
        long startTime = System.currentTimeMillis();
        try {
            // Builds one log entry that lists the request's position, tag and unitId, followed by
            // one row per candidate with tag, unitId, source id, source type, ecpm and load time,
            // in the sorted order received.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(location);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(srcTag);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(onlineTag);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Locale.CHINA);
            for (AdLoaderWrapper adLoaderEntry : candidates) {

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adLoaderEntry.loader.getTag());

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(adLoaderEntry.loader.getUnitId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(adLoaderEntry.loader.getSourceId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(adLoaderEntry.loader.getAdSource().getSourceType());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(adLoaderEntry.loader.getEcpm());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(adLoaderEntry.getLoadTime());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(this.logTag, sb.toString());
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 消除过期或已被使用的池项
     *
     * @param pool 缓存池
     */
    public void pruneExpired(ConcurrentSkipListSet<AdLoaderWrapper> pool) {
        long startTime = System.currentTimeMillis();
        try {
            // A null pool is ignored.
            if (pool == null) {
                return;
            }

            boolean nst = false;
            // firstPrio ends up holding the priority of the last item visited, and that is what
            // noteEmptyPool receives; it stays -1 only when the loop visits nothing.
            int firstPrio = -1;

            // ConcurrentSkipListSet iterators are weakly consistent, so removing the current item
            // inside the loop is allowed and does not throw ConcurrentModificationException.
            for (AdLoaderWrapper item : pool) {
                AdLoader obj = item.loader;
                firstPrio = obj.getPriority();
                if (item.isExpired()) {
                    this.reportLoaderEvent(obj, 1);
                    // The best match is looked up before removal. If this pool's key is one of the
                    // keys findBestMatch tries, the expired item can still be the head and come
                    // back as its own best match.
                    AdLoaderWrapper best = this.findBestMatch(item);
                    nst = pool.remove(item);
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + obj.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + obj.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + obj.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nst);

                    // When no best match exists, recycleLoader gets a null main loader.
                    AdLoader bestLoader = best != null ? best.loader : null;
                    recycleLoader(item.loader, bestLoader);
                } else if (obj.isUsed()) {
                    // Used loaders are only reported with level 2 and dropped; they are not
                    // recycled.
                    this.reportLoaderEvent(obj, 2);
                    pool.remove(item);
                } else {
                    // Live, unused entries are left untouched and do not mark the pool as changed.
                    continue;
                }
                nst = true;
            }

            // The hook fires only when this pass removed something and left the pool empty. A pool
            // that was already empty, or one emptied by another caller, does not trigger it here.
            if (nst && pool.size() == 0) {
                this.noteEmptyPool(firstPrio);
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 在与目标相关的池中查找首项价格最高的条目
     *
     * @param target 参照的池条目
     * @return 满足条件的池条目，如果没有则返回空值
     */
    private AdLoaderWrapper findBestMatch(AdLoaderWrapper target) {
        long startTime = System.currentTimeMillis();
        try {
            // Three candidate keys come from the slot controller: decoded text plus the source
            // name, decoded text plus the sub-source name, and the position key. Without a slot
            // controller, all three are the literal "".
            String tag =
                    target.loader.getSlotController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            + target.loader.getSlotController().getSourceName()
                            : "";
            String stag =
                    target.loader.getSlotController() != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            + target.loader.getSlotController().getSubSourceName() : "";
            String key = target.loader.getSlotController() != null
                    ? target.loader.getSlotController().getPositionKey() : "";
            AdLoaderWrapper entry = null;
            // ConcurrentSkipListSet.first throws NoSuchElementException on an empty set, which can
            // happen after the size check if another thread empties it; the catch then returns
            // whatever was found so far.
            try {
                // Every map key is compared with the three candidates. Among matching non-empty
                // pools, the head with the highest ecpm wins, and on equal ecpm the pool met first
                // in key iteration order is kept, because the test is a strict less-than. Example:
                // heads with ecpm 2.0 and 3.5 give the 3.5 head.
                for (String k : pools.keySet()) {
                    if (k.equals(tag) || k.equals(stag) || k.equals(key)) {
                        ConcurrentSkipListSet<AdLoaderWrapper> set = pools.get(k);
                        if (set != null && set.size() != 0) {
                            if (entry == null) {
                                entry = set.first();
                            } else {
                                double firstPrio = entry.loader.getEcpm();
                                double secondPrio = set.first().loader.getEcpm();
                                if (firstPrio < secondPrio) {
                                    entry = set.first();
                                }
                            }
                        }
                    }
                }
            } catch (NoSuchElementException e) {
                // 集合在遍历期间被清空
            }
            // Returns null when no key matched or every matching pool was empty.
            return entry;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 选择具有较高价格的广告对象
     *
     * @param a 广告加载器对象A
     * @param b 广告加载器对象B
     * @return 价格较高的广告加载器对象
     */
    private AdLoader pickHigherPrice(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();
        try {
            // Tolerates nulls: a null on one side returns the other, two nulls return null, and
            // equal ecpm keeps a. Example: a at 1.2 and b at 1.2 returns a; a at 1.0 and b at 1.5
            // returns b.
            if (a == null) {
                return b;
            }
            if (b == null) {
                return a;
            }
            if (a.getEcpm() >= b.getEcpm()) {
                return a;
            } else {
                return b;
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将一批广告加载器加入指定prefix的池中
     *
     * @param prefix 广告加载器的前缀
     */
    public void addLoaders(String prefix, Set<AdLoaderWrapper> objList) {
        long startTime = System.currentTimeMillis();
        try {
            // Same as replaceLoaders with no exclusion set, so used loaders are added too, and the
            // passed set is cleared afterwards.
            this.replaceLoaders(prefix, objList, null);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 池中数量超过上限时，移除过期和多余的广告加载器。
     *
     * @param set     缓存池
     * @param trigger 触发本次检查的loader，为空时取池中首项
     **/
    private void enforceCapacity(ConcurrentSkipListSet<AdLoaderWrapper> set, AdLoader trigger) {
        long startTime = System.currentTimeMillis();
        try {
            // Once shutdown is set, pools are no longer trimmed.
            if (this.shutdown) {
                return;
            }

            // Rules out an empty set, because set.first() below would throw on one.
            if (set == null || set.size() < 1) {
                return;
            }

            AdLoader triggerLoader;
            // Without an explicit trigger, the current head's loader decides acceptance for the
            // overflow entries below.
            if (null == trigger) {
                triggerLoader = set.first().loader;
            } else {
                triggerLoader = trigger;
            }

            // The limit comes from getMaxRetries and is compared with the size of the whole set,
            // but only count-limited entries with status 0 that are not used can be trimmed by it.
            int maxItems = AdConfigManager.getInstance().getMaxRetries();
            // Nothing happens until the pool holds more than maxItems entries; with a limit of 3,
            // for example, a fourth entry starts the pass.
            if (set.size() > maxItems) {
                // mainSet collects the survivors; it replaces the pool's contents at the end only
                // if its size differs.
                ConcurrentSkipListSet<AdLoaderWrapper> mainSet = new ConcurrentSkipListSet<>();
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + maxItems
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                // The head at the start of the pass is the main loader handed to recycleLoader for
                // every entry this pass drops.
                AdLoaderWrapper topItem = set.first();
                List<AdLoaderWrapper> docList = new ArrayList<>();
                for (AdLoaderWrapper e : set) {
                    AdLoader adLoader = e.loader;
                    // Loaders that are not count-limited never take part in trimming and are kept
                    // as they are.
                    if (!adLoader.isCountLimited()) {
                        mainSet.add(e);
                        continue;
                    }

                    // Expired count-limited entries are removed from the pool at once, not through
                    // mainSet, and are recycled against the head.
                    if (e.isExpired()) {
                        boolean nst = set.remove(e);
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getPriceLevel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nst
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(e.hashCode()));
                        recycleLoader(adLoader, topItem.loader);
                    } else if (adLoader.getStatus() == 0 && !adLoader.isUsed()) {
                        docList.add(e);
                    } else {
                        mainSet.add(e);
                    }
                }

                // 高价优先，同价时较新的优先
                Collections.sort(docList, (a, b) -> {
                    long startTime1 = System.currentTimeMillis();
                    int result;
                    // Example of the order: two entries with ecpm 3.0, loaded at 100 and at 200,
                    // sort with the 200 entry first, and both sort after an entry with ecpm 4.0.
                    if (a.loader.getEcpm() > b.loader.getEcpm()) {
                        result = -1;
                    } else if (a.loader.getEcpm() < b.loader.getEcpm()) {
                        result = 1;
                    } else {
                        result = Long.compare(b.getLoadTime(), a.getLoadTime());
                    }
                    long costTime = System.currentTimeMillis() - startTime1;
                    if (costTime > 1710472568221L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });

                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + docList.size());
                // Trimming applies only when the competing entries alone exceed the limit.
                // Example: with a limit of 3, two other entries and three competitors, all five
                // are kept; with five competitors, the top three are kept and the other two are
                // checked for removal.
                if (docList.size() > maxItems) {
                    int cnt = 0;
                    for (AdLoaderWrapper e : docList) {

                        // Pre-increment makes cnt the 1-based rank, so ranks 1 to maxItems are
                        // kept unconditionally.
                        if (++cnt <= maxItems) {
                            mainSet.add(e);
                            continue;
                        }
                        AdLoader item = e.loader;

                        // An overflow entry is spared when the trigger's slot controller accepts
                        // it, when its own group controller accepts it, or when getPendingCount is
                        // above 0. Otherwise it is removed from the pool and recycled against the
                        // head.
                        boolean a1 = false;
                        if (triggerLoader.getSlotController() != null &&
                                triggerLoader.getSlotController().acceptLoader(item)) {
                            a1 = true;
                        }
                        boolean b1 = false;
                        if (item.getGroupController() != null &&
                                item.getGroupController().acceptLoader(item)) {
                            b1 = true;
                        }

                        if (!a1 && !b1 && item.getPendingCount() <= 0) {
                            boolean nst = set.remove(e);
                            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            item.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + item.getSourceId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            item.getPriceLevel()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            nst + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            Integer.toHexString(e.hashCode()));
                            recycleLoader(item, topItem.loader);
                        } else {
                            mainSet.add(e);
                            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            item.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            item.getSourceId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            item.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            Integer.toHexString(e.hashCode()));
                        }
                    }
                } else {
                    mainSet.addAll(docList);
                }

                // Removals above act on set directly, so mainSet normally has the same members.
                // clear and addAll run only when the sizes still differ, for example when another
                // thread added entries during the pass.
                if (mainSet.size() > 0) {
                    if (mainSet.size() != set.size()) {
                        set.clear();
                        set.addAll(mainSet);
                    }
                }

                // In debug mode, every remaining entry is listed with its tag, source id, identity
                // hash, whether its status is 0, its age and its ecpm. The age divides the
                // difference from SystemClock.elapsedRealtime by 1000L, which gives seconds when
                // load times use that clock.
                if (AppContext.isDebugMode()) {
                    for (AdLoaderWrapper e : set) {
                        AdLoader adLoader = e.loader;
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getTag()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(e.hashCode())
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adLoader.getStatus() == 0) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                ((SystemClock.elapsedRealtime() - e.getLoadTime()) / 1000L) +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getEcpm());
                    }
                }
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the given loaders to the pool of a prefix.
     *
     * @param prefix The prefix used to identify the pool.
     * @param objs   The set of ad loader entries to add; it is cleared afterwards.
     * @param except Entries that are not added; used loaders are collected into it.
     */
    public void replaceLoaders(String prefix, Set<AdLoaderWrapper> objs, Set<AdLoaderWrapper> except) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null or empty input is logged and returns before any pool is created, so the map
            // gains no key for it.
            if (objs == null || objs.isEmpty()) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // First pass: when except is given, used loaders are copied into it, so the insertion
            // below skips them and the caller can see which were excluded; null elements are
            // skipped.
            for (AdLoaderWrapper a : objs) {
                if (a == null) {
                    continue;
                }
                if (a.loader.isUsed() && except != null) {
                    except.add(a);
                }
            }
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + objs.toString());

            // The pool is created on first use of a prefix.
            ConcurrentSkipListSet<AdLoaderWrapper> queue = pools.get(prefix);
            if (null == queue) {
                queue = new ConcurrentSkipListSet<>();
                pools.put(prefix, queue);
            }

            //检查排除集合
            if (except == null || except.size() == 0) {
                // With no exclusions, every element goes in; an element that compares equal to one
                // already in the set is not added again.
                queue.addAll(objs);
            } else {
                // Each excluded element is logged as a warning and left out.
                for (AdLoaderWrapper a : objs) {
                    if (!except.contains(a)) {
                        queue.add(a);
                    } else {
                        LogUtil.logWarn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + a.loader.getSourceId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            //加载队列超出上限，移除部分
            AdLoaderWrapper obj = objs.iterator().next();
            // The first element of objs, in that set's own iteration order, is the trigger for
            // enforceCapacity; the empty case was ruled out at the top.
            AdLoader trigger = obj.loader;
            enforceCapacity(queue, trigger);
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + queue.toString());

            // The caller's set is emptied after the transfer, so callers must not rely on its
            // contents afterwards.
            objs.clear();
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + objs.toString());
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否开启了预拉取
     *
     * @return 配置中的预拉取开关
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            // The switch is queried from AdConfigManager on each call, not cached here.
            return AdConfigManager.getInstance().isPreloadEnabled();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断广告加载器是否为状态0且不可复用的loader
     *
     * @return 满足条件则返回true，否则返回false
     */
    public boolean isReusedLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // True only for a non-null loader with status 0 that isReusable reports as false.
            // Callers use it to skip such loaders for normal requests while preloading is on, and
            // to leave them out of counts.
            return loader != null && loader.getStatus() == 0 && !loader.isReusable();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取指定prefix的广告加载器池
     *
     * @param prefix       缓存的广告加载器前缀
     * @param pruneExpired 是否清除过期缓存
     * @return 广告加载器池，不存在时返回null
     */
    public Set<AdLoaderWrapper> getLoaderSet(String prefix, boolean pruneExpired) {
        long startTime = System.currentTimeMillis();
        try {
            // A null prefix returns null without touching the map, because ConcurrentHashMap
            // rejects null keys on lookup.
            if (prefix == null) {
                return null;
            }

            Set<AdLoaderWrapper> set = null;
            if (pools.containsKey(prefix)) {
                // The returned set is the live pool, not a copy, so later changes by other calls
                // show through it; the cast holds because every map value is a
                // ConcurrentSkipListSet.
                set = pools.get(prefix);
                if (pruneExpired && set != null && set.size() > 0) {
                    this.pruneExpired((ConcurrentSkipListSet<AdLoaderWrapper>) set);
                }
            }
            // Returns null when no pool exists for the prefix.
            return set;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取一个 prefix 里的 广告加载器池 集合的说明
     *
     * @param prefix 加载器池前缀
     * @return 集合的描述
     */
    public String describeSet(String prefix) {
        long startTime = System.currentTimeMillis();
        try {
            // Starts with decoded header text. When the pool exists, it appends the prefix and
            // then each entry's source id, each followed by a separator; a missing pool gives the
            // header alone.
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Set<AdLoaderWrapper> set = pools.get(prefix);
            if (set != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(prefix);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (AdLoaderWrapper item : set) {
                    sb.append(item.loader.getSourceId());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return sb.toString();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从指定prefix的池中移除loader
     *
     * @param prefix 池的前缀
     * @param loader 要移除的loader
     */
    public void removeLoader(String prefix, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // The request is logged before the null check, so a null prefix is still logged.
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);

            if (prefix == null) {
                return;
            }

            if (pools.containsKey(prefix)) {
                ConcurrentSkipListSet<AdLoaderWrapper> queue = pools.get(prefix);
                if (AppContext.isDebugMode()) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queue.toString());
                }
                // An empty pool is left as it is, and neither removal path runs.
                if (!queue.isEmpty()) {
                    boolean nst = false;

                    // A fresh wrapper around the loader is used as the key.
                    // ConcurrentSkipListSet.remove finds elements by their ordering, so this
                    // succeeds only when the new wrapper compares equal to the stored one.
                    AdLoaderWrapper obj = AdLoaderWrapper.createNow(loader);
                    nst = queue.remove(obj);
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + nst);

                    if (nst) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (loader.getSlotController() == null ? "" : loader.getSlotController().getPositionKey()) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (AppContext.isDebugMode()) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + queue.toString());
                        }
                    } else {
                        // If that lookup misses, removeAndStore searches by loader identity and
                        // stores a rebuilt pool, so the set held in queue is no longer the one in
                        // the map; the debug log therefore reads the pool from the map again.
                        removeAndStore(prefix, queue, obj);
                        if (AppContext.isDebugMode()) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pools.get(prefix).toString());
                        }
                    }
                }
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除持有同一loader的条目，并用剩余条目重建该prefix的池
     *
     * @param prefix 池的前缀
     * @param curr   当前池
     * @param obj    待删除的对象
     */
    private void removeAndStore(String prefix,
                                ConcurrentSkipListSet<AdLoaderWrapper> curr,
                                AdLoaderWrapper obj) {
        long startTime = System.currentTimeMillis();
        try {
            // A null wrapper leaves the pool untouched.
            if (obj == null) {
                return;
            }
            LogUtil.logWarn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    obj.loader.getSourceId());
            // Works on a snapshot copy; only the first wrapper whose loader is the same object as
            // obj's loader is dropped.
            List<AdLoaderWrapper> copy = new ArrayList<>(curr);
            AdLoaderWrapper r = null;
            for (AdLoaderWrapper n : copy) {
                if (n.loader == obj.loader) {
                    r = n;
                    break;
                }
            }
            if (r != null) {
                copy.remove(r);
            }
            // A new set is built and stored under prefix even when nothing matched, so code
            // holding the old set keeps seeing the old contents.
            ConcurrentSkipListSet<AdLoaderWrapper> nst = new ConcurrentSkipListSet<>(copy);
            pools.put(prefix, nst);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 池被清空时调用
     */
    public void noteEmptyPool(int count) {
        // The hook is empty here. pruneExpired and getLoader call it with the priority of the last
        // loader they visited when a pass empties a pool, so it only has an effect in a subclass
        // that overrides it.
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断指定prefix的池中是否有可用的广告加载器
     *
     * @param prefix    池的前缀
     * @param isPreload 是否包括状态0的loader
     * @return 有则为true；否则为false
     */
    public boolean hasLoader(String prefix, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        try {
            // Checks the prefix pool without a tag or unitId. With isPreload true, any entry left
            // after pruning counts; otherwise only one with status above 0 does, unless the
            // whitelist branch of hasMatchingLoader applies.
            return hasMatchingLoader(prefix, null, null, isPreload);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查指定的池中是否有匹配条件的广告加载器
     *
     * @param location      广告位置
     * @param tag           标签
     * @param targetTag     目标unitId
     * @param isPreloadOnly 是否包括状态0的loader
     * @return 如果有匹配的广告加载器，则返回 true；否则返回 false
     */
    public boolean hasMatchingLoader(String location, String tag, String targetTag,
                                     boolean isPreloadOnly) {
        long startTime = System.currentTimeMillis();
        try {
            // A null location is answered false without touching the map.
            if (location == null) {
                return false;
            }

            if (pools.containsKey(location)) {
                ConcurrentSkipListSet<AdLoaderWrapper> objList = pools.get(location);
                if (objList != null && !objList.isEmpty()) {
                    // Pruning runs first, so expired and used entries never count; the emptiness
                    // test is repeated because pruning may have emptied the pool.
                    this.pruneExpired(objList);
                }
                if (objList != null && !objList.isEmpty()) {
                    boolean isShield = false;
                    // The whitelist branch applies only to locations that start with the decoded
                    // marker when tag is whitelisted. A loader must then match tag or unitId
                    // exactly, and empty loader values never match.
                    if (location.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                            AdConfigManager.getInstance().isInWhitelist(tag)) {
                        isShield = true;
                    }

                    if (isShield) {
                        boolean result;
                        for (AdLoaderWrapper item : objList) {
                            AdLoader obj = item.loader;
                            // Loaders flagged by isReusedLoader count only when isPreloadOnly is
                            // true.
                            if (!isPreloadOnly && isReusedLoader(obj)) {
                                continue;
                            }

                            result = (!TextUtils.isEmpty(obj.getTag())
                                    && obj.getTag().equals(tag)) || (
                                    !TextUtils.isEmpty(obj.getUnitId()) &&
                                            obj.getUnitId().equals(targetTag));

                            if (result) {
                                return true;
                            }
                        }
                    } else if (isPreloadOnly) {
                        // Outside the whitelist branch, isPreloadOnly true accepts any remaining
                        // entry.
                        return true;
                    } else {
                        // Otherwise only a loader with status above 0 counts. Example: statuses 0
                        // and 0 give false; statuses 0 and 3 give true.
                        for (AdLoaderWrapper item : objList) {
                            if (item.loader.getStatus() > 0) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查指定prefix的池中是否有可用的广告加载器
     *
     * @param adId 池的前缀
     * @return 有则返回true，否则返回false
     */
    public boolean isEligible(String adId) {
        long startTime = System.currentTimeMillis();
        try {
            // Passes the inverse of the preload switch: with preloading off, any surviving entry
            // counts; with it on, only loaders with status above 0 count, or matching ones in the
            // whitelist branch.
            return hasMatchingLoader(adId, null, null, !isPreloadEnabled());
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查指定prefix的池中是否有匹配tag或unitId的广告加载器
     *
     * @param tag 池的前缀
     * @return true表示有，false表示没有
     */
    public boolean hasLoaderFor(String tag, String condition, String signature) {
        long startTime = System.currentTimeMillis();
        try {
            // Same rule as isEligible, except that condition and signature serve as the tag and
            // unitId for the whitelist branch.
            return hasMatchingLoader(tag, condition, signature, !isPreloadEnabled());
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将广告加载器加入指定prefix的池中。
     *
     * @param prefix 池的前缀
     * @param loader 要添加的广告加载器
     */
    public void addLoader3(String prefix, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // Null, not-ready and already-used loaders are rejected before the pool is touched;
            // the last two are logged only in debug mode.
            if (loader == null) {
                return;
            }

            if (!loader.isReady()) {
                if (AppContext.isDebugMode()) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getSlotController() != null ?
                            loader.getSlotController().getPositionKey() : "")
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (loader.isUsed()) {
                if (AppContext.isDebugMode()) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getSlotController() != null ?
                            loader.getSlotController().getPositionKey() : "")
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // isNew decides whether the capacity check runs after insertion. Closed and flagged
            // slots clear it, while cancelled slots still count as new.
            boolean isNew = true;
            AdSlotController cm = loader.getSlotController();
            if (null != cm) {
                // The controller's states are checked in order: cancelled or flag16 first, then
                // closed, then flag1024, and only the first match fires its callback.
                if (cm.isCancelled() || cm.hasFlag16()) {
                    loader.onCancelled();
                } else if (cm.isClosed()) {
                    loader.onClosed();
                    isNew = false;
                } else if (cm.isFlag1024Set()) {
                    loader.onFlagged();
                    isNew = false;
                }
            }

            // The pool stores whatever resolveLoader returns, while the capacity check below still
            // receives the original loader as trigger.
            AdLoader tmp = loader.resolveLoader();
            ConcurrentSkipListSet<AdLoaderWrapper> queue;
            if (pools.containsKey(prefix)) {
                queue = pools.get(prefix);
                // ConcurrentHashMap never holds null values, so null here means the key was
                // removed between containsKey and get; a fresh queue is then used, and the put
                // below registers it.
                if (queue == null) {
                    queue = new ConcurrentSkipListSet<>();
                }
            } else {
                queue = new ConcurrentSkipListSet<>();
                pools.put(prefix, queue);
            }

            AdLoaderWrapper obj = AdLoaderWrapper.createNow(tmp);
            // The set keeps wrappers in their natural ordering, and a wrapper that compares equal
            // to one already present is not added.
            queue.add(obj);
            if (AppContext.isDebugMode()) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        tmp.getPriceLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (tmp.getSlotController() != null ?
                                tmp.getSlotController().getPositionKey() : "")
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (isNew) {
                this.enforceCapacity(queue, loader);
            }

            // Positions start at 1 when the slot is online and the loader has an online config,
            // and at 0 otherwise.
            boolean online = (cm != null && cm.isOnline() &&
                    loader.getOnlineConfig() != null);
            updatePositions(queue, online ? 1 : 0);

            // The queue is put back under the prefix unconditionally, replacing any set another
            // call stored there meanwhile.
            pools.put(prefix, queue);

            if (AppContext.isDebugMode()) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + queue.toString());
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 按池中顺序为每个loader设置位置
     *
     * @param pool  集合
     * @param start 起始位置
     */
    private void updatePositions(ConcurrentSkipListSet<AdLoaderWrapper> pool, int start) {
        long startTime = System.currentTimeMillis();
        try {
            if (pool == null) {
                return;
            }

            // Positions follow the set's iteration order and count up from start. Example: three
            // entries with start 1 get positions 1, 2 and 3.
            int pos = start;
            for (AdLoaderWrapper item : pool) {
                item.loader.setPosition(pos++);
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从池中取出一个可用的loader
     *
     * @return 返回的loader，没有时返回null
     */
    public AdLoader getLoader(AdLoadConfig requestParams) {
        long startTime = System.currentTimeMillis();
        try {
            //获取prefix代表广告位
            String prefix = requestParams.getPrefix();
            // isCacheable decides whether the chosen loader is left unmarked. In either case the
            // returned loader stays in the pool, because this method does not remove it.
            boolean removeAtFirst = requestParams.isCacheable();

            //获取tag
            String _tag = requestParams.getTag();
            String _unitId = requestParams.getUnitId();
            // The requester's own loader, if any; it is compared only by identity, to recognise
            // when the duplicate filter skipped it.
            AdLoader gloader = requestParams.getLoader();
            boolean filterDup = requestParams.isSkippable();
            boolean isPreload = requestParams.isPreload();

            // An unknown prefix, an empty pool and a pool emptied by pruning all answer null.
            if (!pools.containsKey(prefix)) {
                return null;
            }

            ConcurrentSkipListSet<AdLoaderWrapper> pool = pools.get(prefix);
            if (pool == null || pool.isEmpty()) {
                return null;
            }

            this.pruneExpired(pool);
            if (pool.isEmpty()) {
                return null;
            }

            boolean removed = false;
            // 请求方自带的loader因重复展示被跳过
            boolean guideSkipped = false;

            // Tracks the priority of the last visited loader, even a non-matching one, for
            // noteEmptyPool.
            int firstPrio = -1;
            boolean isShield = false;
            // Whitelist branch: for prefixes that start with the decoded marker when the tag is
            // whitelisted, only loaders whose tag or unitId equals the request's are considered.
            if (prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    AdConfigManager.getInstance().isInWhitelist(_tag)) {
                isShield = true;
            }
            // Walks the pool in set order, and the first usable entry decides the answer, unless
            // selectBestEntry finds a better-matching peer at the same price level.
            Iterator<AdLoaderWrapper> iterator = pool.iterator();
            while (iterator.hasNext()) {
                AdLoaderWrapper item = iterator.next();
                boolean isMatch = true;
                AdLoader obj = item.loader;
                firstPrio = obj.getPriority();
                if (isShield) {
                    isMatch = (!TextUtils.isEmpty(obj.getTag()) &&
                            obj.getTag().equals(_tag)) || (
                            !TextUtils.isEmpty(obj.getUnitId()) &&
                                    obj.getUnitId().equals(_unitId));
                }
                // Non-matching entries are skipped without being removed.
                if (!isMatch) {
                    continue;
                }

                // Entries that expired after the pruning pass are reported with level 1, removed
                // through the iterator and recycled without a main loader.
                if (item.isExpired()) {
                    if (AppContext.isDebugMode()) {
                        if (removeAtFirst) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (obj.getSlotController() != null ? obj.getSlotController().getPositionKey()
                                    : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (obj.getSlotController() != null ? obj.getSlotController().getPositionKey()
                                    : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    reportLoaderEvent(obj, 1);
                    iterator.remove();
                    recycleLoader(item.loader, null);

                } else if (!obj.isUsed()) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + _tag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + _unitId);

                    // Normal requests skip entries flagged by isReusedLoader while preloading is
                    // on; those entries stay in the pool.
                    if (!isPreload && isPreloadEnabled() && isReusedLoader(obj)) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + obj.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getPriceLevel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (obj.getSlotController() != null ? obj.getSlotController().getPositionKey() : "") +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // selectBestEntry may return a different wrapper at the same price level, so
                    // the duplicate check and the return value use bestLoader, not obj.
                    AdLoaderWrapper best = this.selectBestEntry(requestParams, item, pool);
                    AdLoader bestLoader = best.loader;

                    // A duplicate is skipped and the scan moves on. Because selectBestEntry
                    // already filters peers with the same isSkippable flag, a ready best loader
                    // here is normally the current entry itself. The requester's own loader is
                    // only remembered; any other loader skipped this way is reported as task event
                    // 1.
                    if (filterDup && LoaderCache.isLoaderReady(bestLoader)) {
                        LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                bestLoader.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPackageName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (gloader != null && bestLoader == gloader) {
                            guideSkipped = true;
                            continue;
                        }
                        AnalyticsReporter2.reportTaskEvent(bestLoader.getRecord(), 1);
                        continue;
                    }

                    // If the requester's loader was skipped earlier and a different loader is
                    // returned now, the skip is reported against its record. gloader is non-null
                    // here, because guideSkipped is only set when it is.
                    if (guideSkipped && bestLoader != gloader) {
                        AnalyticsReporter2.reportTaskEvent(gloader.getRecord(), 1);
                    }

                    if (AppContext.isDebugMode()) {
                        if (removeAtFirst) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (bestLoader.getSlotController() != null ?
                                    bestLoader.getSlotController().getPositionKey() : "") +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (bestLoader.getSlotController() != null ?
                                    bestLoader.getSlotController().getPositionKey() : "") +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (AppContext.isDebugMode()) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pool.toString());
                    }
                    // When isCacheable is false, the loader is marked used before it is returned;
                    // pruneExpired and the scans here drop entries whose isUsed is true.
                    if (!removeAtFirst) {
                        bestLoader.markUsed();
                    }
                    // Every loader handed out here has its record threshold reset to -1.0.
                    bestLoader.getRecord().setThreshold(-1.0);
                    return bestLoader;
                } else {
                    if (AppContext.isDebugMode()) {
                        if (removeAtFirst) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (obj.getSlotController() != null ?
                                    obj.getSlotController().getPositionKey() : "")
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (obj.getSlotController() != null ?
                                    obj.getSlotController().getPositionKey() : "")
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Used entries met during the scan are reported with level 2 and removed.
                    reportLoaderEvent(obj, 2);
                    iterator.remove();
                }

                // Reached only after a removal, because the skip paths use continue and the pick
                // returns; this flag feeds the empty-pool check.
                removed = true;
            }

            if (removed && pool.size() == 0) {
                this.noteEmptyPool(firstPrio);
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached when the loop ends without a pick.
        return null;
    }

    /**
     * @param requestParams 广告请求参数
     * @return 两个loader。
     */
    public AdLoader[] pollTwoLoaders(AdLoadConfig requestParams) {
        long startTime = System.currentTimeMillis();
        try {
            //获取prefix代表广告位
            String prefix = requestParams.getPrefix();
            boolean removeAtFirst = requestParams.isCacheable();

            //获取tag
            String _tag = requestParams.getTag();
            String _unitId = requestParams.getUnitId();
            AdLoader gloader = requestParams.getLoader();
            boolean filterDup = requestParams.isSkippable();

            // Always a two-slot array; slots without a pick stay null, so callers must check each
            // one.
            AdLoader[] retList = new AdLoader[2];

            if (!pools.containsKey(prefix)) {
                return retList;
            }

            ConcurrentSkipListSet<AdLoaderWrapper> pool = pools.get(prefix);
            if (pool == null || pool.isEmpty()) {
                return retList;
            }

            this.pruneExpired(pool);
            if (pool.isEmpty()) {
                return retList;
            }

            // found counts picks, and the loop stops after the second.
            int found = 0;
            // 最后一个被选中的条目
            AdLoaderWrapper lastPicked = null;

            boolean isShield = false;
            if (prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    AdConfigManager.getInstance().isInWhitelist(_tag)) {
                isShield = true;
            }

            Iterator<AdLoaderWrapper> iterator = pool.iterator();
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries are taken in plain set order, one per pass; tie-breaking happens only after
            // the loop.
            while (iterator.hasNext() && found < 2) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + found);
                AdLoaderWrapper item = iterator.next();
                boolean isMatch = true;
                AdLoader obj = item.loader;
                if (isShield) {
                    isMatch = (!TextUtils.isEmpty(obj.getTag()) &&
                            obj.getTag().equals(_tag)) || (
                            !TextUtils.isEmpty(obj.getUnitId()) &&
                                    obj.getUnitId().equals(_unitId));
                }
                // Outside the whitelist branch every entry matches; inside it, non-matching
                // entries are skipped and stay in the pool.
                if (!isMatch) {
                    continue;
                }

                //过期
                if (item.isExpired()) {
                    if (AppContext.isDebugMode()) {
                        if (removeAtFirst) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    obj.getSlotController() == null ? "" : obj.getSlotController().getPositionKey()
                            ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    obj.getSlotController() == null ? "" :
                                            obj.getSlotController().getPositionKey()
                            ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Expired entries are removed and recycled without a main loader.
                    iterator.remove();
                    recycleLoader(item.loader, null);

                }
                //已经被使用
                else if (obj.isUsed()) {
                    if (AppContext.isDebugMode()) {
                        if (removeAtFirst) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    obj.getSlotController() == null ? "" :
                                            obj.getSlotController().getPositionKey()
                            ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    obj.getSlotController() == null ? "" :
                                            obj.getSlotController().getPositionKey()
                            ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Used entries are removed and not picked.
                    iterator.remove();

                }
                //需要过滤重复展示的loader
                else if (filterDup && LoaderCache.isLoaderReady(obj)) {
                    LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + obj.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            obj.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getPackageName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Duplicates stay in the pool and are not picked; only loaders other than the
                    // requester's own are reported as task event 1.
                    if (gloader != null && obj == gloader) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getTag() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AnalyticsReporter2.reportTaskEvent(obj.getRecord(), 1);
                    }
                }
                //没有过期，没有被使用。
                else {
                    if (AppContext.isDebugMode()) {
                        if (removeAtFirst) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    obj.getSlotController() == null ? "" :
                                            obj.getSlotController().getPositionKey()
                            ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    obj.getSlotController() == null ? "" :
                                            obj.getSlotController().getPositionKey()
                            ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    if (AppContext.isDebugMode()) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pool.toString());
                    }
                    // Each picked loader has its record threshold reset, and picks fill the array
                    // in order.
                    obj.getRecord().setThreshold(-1.0);

                    ++found;
                    retList[found - 1] = obj;
                    lastPicked = item;
                }
            }

            // Tie-breaking runs only when something was picked and a tag or unitId was requested.
            // The last pick is the entry, so the peers are those at its price level.
            if (found > 0 && (!TextUtils.isEmpty(_tag) || !TextUtils.isEmpty(_unitId))) {
                AdLoaderWrapper best = this.selectBestEntry(requestParams, lastPicked, pool);
                AdLoader bestLoader = best.loader;

                if (found == 2) {
                    AdLoader t1 = retList[0];
                    AdLoader t2 = retList[1];
                    // The best is already among the picks: if both share a price level and the
                    // best is the second, they swap so that it comes first. Example: picks [A, B]
                    // at an equal level with best B become [B, A].
                    if (bestLoader == t1 || bestLoader == t2) {
                        //选的loader本来就在里面。
                        if (t1.getPriceLevel() == t2.getPriceLevel()) {
                            if (t2 == bestLoader) {
                                t1 = retList[0];
                                retList[0] = retList[1];
                                retList[1] = t1;
                            }
                        }
                    } else {
                        // The best is not among the picks: at equal levels it goes first and the
                        // first pick moves second, dropping the second pick; at different levels
                        // it replaces the second pick. Example: [A, B] at levels 5 and 5 with best
                        // C give [C, A]; at levels 5 and 3 they give [A, C].
                        if (t1.getPriceLevel() == t2.getPriceLevel()) {
                            retList[0] = bestLoader;
                            retList[1] = t1;
                        } else {
                            retList[1] = bestLoader;
                        }
                    }
                } else {
                    // With one pick, the best replaces it, and it may be that same loader.
                    retList[0] = bestLoader;
                }
            }

            // Without isCacheable, each returned loader is marked used, including a replacement
            // from selectBestEntry; a pick that was dropped keeps its reset threshold but is not
            // marked.
            if (!removeAtFirst) {
                for (int i = 0; i < 2; ++i) {
                    AdLoader a = retList[i];
                    if (a != null) {
                        a.markUsed();
                    }
                }
            }

            return retList;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 在指定prefix的池中查找指定包名且满足使用条件的loader
     *
     * @param prefix      池的前缀
     * @param packageName 包名
     * @param level       检查类型
     * @return 找到的loader，没有时返回null
     */
    public AdLoader findLoader2(String prefix, String packageName, int level) {
        long startTime = System.currentTimeMillis();
        try {
            // A null package name or an unknown prefix gives null; prefix must be non-null,
            // because containsKey on a ConcurrentHashMap rejects null.
            if (packageName == null) {
                return null;
            }
            if (!pools.containsKey(prefix)) {
                return null;
            }
            ConcurrentSkipListSet<AdLoaderWrapper> set = pools.get(prefix);
            if (null == set) {
                return null;
            }

            // Returns the first entry in set order that is not expired, is not used, has the
            // package name and passes isLoaderUsable for the level; nothing is pruned or marked.
            for (AdLoaderWrapper item : set) {
                if (item.isExpired()) {
                    continue;
                }
                AdLoader obj = item.loader;
                if (obj == null || obj.isUsed()) {
                    continue;
                }
                if (packageName.equals(obj.getPackageName()) &&
                        isLoaderUsable(obj, level)) {
                    return obj;
                }
            }

            return null;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断广告加载器是否可以被使用
     *
     * @param loader 广告加载器
     * @param type   1表示两个状态之一成立即可，其他值表示两个状态都不成立
     * @return 如果广告加载器可以被使用，则返回true，否则返回false
     */
    private boolean isLoaderUsable(AdLoader loader, int type) {
        long startTime = System.currentTimeMillis();
        try {
            boolean result;
            // type 1 asks for a loader that is loaded or loading, and any other value asks for one
            // that is neither. Example: a loader still loading passes for 1 and fails for 2.
            if (type == 1) {
                result = loader.isLoaded() || loader.isLoading();
            } else {
                result = !(loader.isLoaded() || loader.isLoading());
            }
            return result;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568220L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取指定 key 下的广告加载器数量
     *
     * @param prefix  广告加载器的 key
     * @param syncNow 是否包括状态0且不可复用的loader
     */
    public int countLoaders2(String prefix, boolean syncNow) {
        long startTime = System.currentTimeMillis();
        try {
            // A null prefix counts as 0 without touching the map.
            if (prefix == null) {
                return 0;
            }

            if (pools.containsKey(prefix)) {
                ConcurrentSkipListSet<AdLoaderWrapper> set = pools.get(prefix);
                if (set != null && !set.isEmpty()) {
                    // Prunes first, so expired and used entries are never counted.
                    this.pruneExpired(set);
                }
                List<AdLoaderWrapper> waitlist = new ArrayList<>();
                if (null != set) {
                    for (AdLoaderWrapper item : set) {
                        AdLoader adLoader = item.loader;
                        if (adLoader != null) {
                            // Counts non-null loaders; with syncNow false, loaders flagged by
                            // isReusedLoader are left out. Example: entries with status 0 not
                            // reusable, status 0 reusable and status 2 count 3 with syncNow and 2
                            // without.
                            if (syncNow) {
                                waitlist.add(item);
                            } else {
                                if (!isReusedLoader(adLoader)) {
                                    waitlist.add(item);
                                }
                            }
                        }
                    }
                }
                return waitlist.size();
            }
            return 0;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 清空指定prefix的广告加载器池
     *
     * @param prefix 池的前缀
     */
    public void clearLoaders(String prefix) {
        long startTime = System.currentTimeMillis();
        try {
            // A null prefix is ignored.
            if (prefix == null) {
                return;
            }
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pools.containsKey(prefix)) {
                ConcurrentSkipListSet<AdLoaderWrapper> p = pools.get(prefix);
                // The pool is emptied in place and its key stays in the map, so later adds reuse
                // the same set; entries are dropped without reports, recycling or noteEmptyPool.
                if (p != null) {
                    p.clear();
                    if (AppContext.isDebugMode()) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + p.toString());
                    }
                }
            }
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 输出不带特定前缀的所有池的内容
     *
     * @return 池内容的描述
     */
    public String dumpAll() {
        long startTime = System.currentTimeMillis();
        try {
            // Lists every pool whose key does not start with the decoded marker, one key and its
            // set per block, separated by a blank line.
            StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String k : pools.keySet()) {
                if (k.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                Set<AdLoaderWrapper> p = pools.get(k);
                if (p != null) {
                    sb.append(k);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(p.toString());
                    sb.append("\n");
                    sb.append("\n");

                }
            }
            return sb.toString();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 输出带特定前缀的所有池的内容
     *
     * @return 池内容的描述
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        try {
            StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String k : pools.keySet()) {
                // Lists only the keys that dumpAll leaves out, those starting with the decoded
                // marker, in the same block format.
                if (k.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Set<AdLoaderWrapper> p = pools.get(k);
                    if (p != null) {
                        sb.append(k);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(p.toString());
                        sb.append("\n");
                        sb.append("\n");

                    }
                }
            }
            return sb.toString();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取一个集合，不清除过期项
     *
     * @param prefix 集合的前缀
     * @return 得到的集合
     */
    public Set<AdLoaderWrapper> getLoaders(String prefix) {
        long startTime = System.currentTimeMillis();
        try {
            // Same as getLoaderSet without pruning, so expired and used entries can still be in
            // the returned live set.
            return this.getLoaderSet(prefix, false);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取全部池集合
     *
     * @return 池子所有集合
     */
    public Collection<ConcurrentSkipListSet<AdLoaderWrapper>> getAllSets() {
        long startTime = System.currentTimeMillis();
        try {
            // ConcurrentHashMap.values() is a live view backed by the map, so pools added or
            // replaced later appear in it, and each element is the live pool itself.
            return pools.values();
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1710472568221L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
