/*
 * Keeps per-slot and cumulative ad show counters in three holders that are loaded from
 * AdCacheStore on first use and saved back after each write. Each holder is reached only through a
 * private getter (getSessionState, getStatsState, getCountMap). The getter loads the holder once
 * and, whenever ServerClock says the current time is outside the holder's saved slot, stamps a new
 * creationTime and swaps its per-slot maps for empty ones. Writers (increment, recordLoad) bump
 * counts in these maps and then persist the holder. Readers return 0 for absent keys. One shared
 * instance is handed out through InstanceHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsCache {
    /**
     * Per-type counters: a current-slot map, a current-slot map that skips one fixed source id,
     * and a cumulative map; loaded and slot-checked by getStatsState.
     */
    private AdCacheStore.TypeShowCounts statsHolder;
    /**
     * Per-source-id counters for the current slot, plus an extra entry under a fixed decoded key;
     * loaded and slot-checked by getSessionState.
     */
    private AdCacheStore.SourceShowCounts sessionHolder;
    /**
     * Per-position counters for the current slot; read and written only through getCountMap.
     */
    private AdCacheStore.PositionShowCounts countHolder = null;

    // 用于保存每天广告展示次数的缓存

    /**
     * 获取广告会话计数对象
     * 如果广告会话计数对象不存在，则从存储中加载
     * @return 广告会话计数对象
     */
    private AdCacheStore.SourceShowCounts getSessionState() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 检查广告会话计数对象是否存在，如果不存在则从存储中加载
        if (sessionHolder == null) {
            // Loads only on the first call, so later calls reuse one object and counts written by
            // recordLoad are seen by getStoredCount without reloading.
            sessionHolder = AdCacheStore.loadSourceShowCounts();
        }
        long savedTime = sessionHolder.creationTime;
        // 检查当前时间是否在同一时间槽，如果不在则重置计数
        if (!ServerClock.isSameTimeSlot(System.currentTimeMillis(), savedTime)) {
            // The reset assigns a fresh map instead of clearing the old one, so a map reference
            // taken before the slot changed still holds the old counts. The reset is not saved
            // here; it reaches the store only when recordLoad next saves this holder.
            sessionHolder.creationTime = System.currentTimeMillis();
            sessionHolder.todaySourcesShowCounts = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.SourceShowCounts holder = sessionHolder;
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        // Elapsed-time check repeated in every method of this class: it prints only when the
        // elapsed milliseconds exceed the fixed limit and never changes the returned value.
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        // 返回广告会话计数对象持有者
        return holder;
    }

    // 单例获取方法
    public static AdStatsCache getInstance() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // Delegates to the nested holder class, whose static field is created when that class is
        // first initialized, so every caller gets the same instance without locking.
        AdStatsCache instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return instance;
    }

    // 私有构造方法
    private AdStatsCache() {
    }

    /**
     * 获取当前的状态holder对象
     * 如果holder为空，则从存储中加载
     * 如果holder所在的时间槽已过期，则重置holder
     * @return 返回状态holder对象
     */
    private AdCacheStore.TypeShowCounts getStatsState() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 如果状态holder为空，则从缓存中加载
        if (statsHolder == null) {
            // Same lazy-load rule as getSessionState, applied to the per-type holder.
            statsHolder = AdCacheStore.loadTypeShowCounts();
        }
        long savedTime = statsHolder.creationTime;
        // 如果当前时间与状态holder所在的时间槽不同，则重置holder
        if (!ServerClock.isSameTimeSlot(System.currentTimeMillis(), savedTime)) {
            // Only the two per-slot maps are replaced; totalTypeShowCounts is left as is, so
            // getLoadCountById keeps counting across slot changes.
            statsHolder.creationTime = System.currentTimeMillis();
            statsHolder.todayTypeShowCounts = new ConcurrentHashMap<>();
            statsHolder.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.TypeShowCounts holder = statsHolder;
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return holder;
    }

    /**
     * 静态内部类，用于持有 AdStatsCache 的单例实例
     */
    public static class InstanceHolder {
        /**
         * 静态成员变量，存储 AdStatsCache 的单例实例
         */
        private static final AdStatsCache instance = new AdStatsCache();

        /**
         * Private constructor, so the holder is used only for its static accessor.
         */
        private InstanceHolder() {
        }

        /**
         * 获取 AdStatsCache 的单例实例
         * @return AdStatsCache 的单例实例
         */
        public static AdStatsCache getInstance() {
            long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
            // The instance is a static final field built during class initialization, so this read
            // never sees null.
            AdStatsCache result = instance;
            long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1710472568205L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
            }
            return result;
        }
    }

    // 获取广告位当前展示次数映射表，如果不存在则初始化一个新的映射表
    @NonNull
    private ConcurrentHashMap<String, Integer> getCountMap() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 如果广告位当前展示次数映射表为空，则从持久化存储中加载
        if (countHolder == null) {
            // First call loads the position counters from the store; later calls reuse the cached
            // holder.
            countHolder = AdCacheStore.loadAdPositionCounts();
        }
        long savedTime = countHolder.creationTime;
        // 如果当前时间与广告位当前展示次数映射表的创建时间不在同一时间槽，则重新初始化映射表
        if (!ServerClock.isSameTimeSlot(System.currentTimeMillis(), savedTime)) {
            // When the slot has changed, all position counts restart from an empty map.
            countHolder.creationTime = System.currentTimeMillis();
            countHolder.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 如果广告位当前展示次数映射表为空，则初始化一个新的映射表
        if (countHolder.adPositionCurrentShowCounts == null) {
            // A loaded holder can still carry a null map within the same slot; this assignment is
            // what lets the method keep its @NonNull promise.
            countHolder.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        // 返回广告位当前展示次数映射表
        ConcurrentHashMap<String, Integer> result = countHolder.adPositionCurrentShowCounts;
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return result;
    }

    // 获取存储的广告展示次数
    public int getStoredCount(String key) {
        // Returns the current-slot count for one source id, or 0 when it is absent. For example,
        // two recordLoad calls whose loader reports source "A" within one slot make this return 2
        // for "A"; after the slot changes, getSessionState empties the map and the result is 0
        // again.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 获取存储的广告展示次数
        ConcurrentHashMap<String, Integer> storedCount = getSessionState().todaySourcesShowCounts;
        // 如果广告展示次数为空，则直接返回默认值
        if (!storedCount.isEmpty() && storedCount.containsKey(key)) {
            Integer showCount = storedCount.get(key);
            // 如果广告展示次数为空，则直接返回默认值
            if (showCount != null) {
                int result = showCount;
                long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1710472568205L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        // 返回默认值0
        return 0;
    }

    // 获取类型累计展示次数
    public int getLoadCountById(int type) {
        // Returns the cumulative count for an ad type as incremented by recordLoad; the slot reset
        // in getStatsState never clears this map.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 获取类型累计展示次数的映射表
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getStatsState().totalTypeShowCounts;
        // 如果映射表不为空且包含指定类型标识，则返回对应的显示次数
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(type)) {
            Integer count = totalTypeShowCounts.get(type);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1710472568205L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
                }
                return result;
            }
        }
        // 否则返回默认值0
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return 0;
    }

    // 增加广告位展示次数
    public void increment(String adPositionId) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 检查adPositionId是否为空
        if (adPositionId == null) {
            long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1710472568205L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
            }
            return;
        }
        ConcurrentHashMap<String, Integer> adPositionCountMap = getCountMap();
        // The count starts at 1 for an unseen position, so the first call stores 1 and a stored 3
        // becomes 4.
        int newShowCount = 1;
        // 检查广告位是否已经存在于广告位展示次数映射中
        if (!adPositionCountMap.isEmpty() && adPositionCountMap.containsKey(adPositionId)) {
            Integer currentShowCount = adPositionCountMap.get(adPositionId);
            newShowCount = currentShowCount != null ? currentShowCount + 1 : 1;
        }
        adPositionCountMap.put(adPositionId, newShowCount);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newShowCount);
        // The whole position holder is written back after every increment; countHolder is non-null
        // here because getCountMap assigned it.
        AdCacheStore.savePositionShowCounts(countHolder);
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
    }

    /**
     * Returns the current-slot count for a position, or 0. Because it goes through getCountMap, a
     * read after a slot change also resets the map, without saving.
     */
    public int getCount(String adPositionId) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 获取广告位计数集合
        ConcurrentHashMap<String, Integer> adPositionCountMap = getCountMap();

        // 如果集合中包含指定广告位ID的计数，则返回计数值
        if (!adPositionCountMap.isEmpty() && adPositionCountMap.containsKey(adPositionId)) {
            Integer count = adPositionCountMap.get(adPositionId);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1710472568205L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
                }
                return result;
            }
        }
        // 否则返回0，表示没有找到指定广告位的计数
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return 0;
    }

    /**
     * 更新广告类型和广告源的计数
     * @param adLoader 广告加载器
     */
    public void recordLoad(AdLoader adLoader) {
        // Records one event for a loader in the type counters and, when the loader has an AdBase,
        // in the per-source counters. Each holder is saved after its own update.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // The ad type is the key in all three per-type maps below.
        int adType = adLoader.getAdType();
        AdCacheStore.TypeShowCounts statsState = getStatsState();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = statsState.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsFiltered = statsState.todayTypeShowCountsExcludeBingomobi;
        int todayTypeShowCount = 1;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(adType)) {
            Integer currentCount = todayTypeShowCounts.get(adType);
            todayTypeShowCount = (currentCount != null) ? (currentCount + 1) : 1;
        }
        // The current-slot type count is bumped for every loader, whatever its source.
        todayTypeShowCounts.put(adType, todayTypeShowCount);
        // The filtered map is skipped only when an AdBase exists and its source id equals the
        // fixed decoded id. A loader with no AdBase is still counted here.
        if (adLoader.getAdBase() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdBase().getSourceId())) {
            int todayTypeShowCountFiltered = 1;
            if (!todayTypeShowCountsFiltered.isEmpty() && todayTypeShowCountsFiltered.containsKey(adType)) {
                Integer currentCount = todayTypeShowCountsFiltered.get(adType);
                todayTypeShowCountFiltered = (currentCount != null) ? (currentCount + 1) : 1;
            }
            todayTypeShowCountsFiltered.put(adType, todayTypeShowCountFiltered);
        }
        // Cumulative per-type count, bumped on every call and kept across slots.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = statsState.totalTypeShowCounts;
        int totalTypeShowCount = 1;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(adType)) {
            Integer currentCount = totalTypeShowCounts.get(adType);
            totalTypeShowCount = (currentCount != null) ? (currentCount + 1) : 1;
        }
        totalTypeShowCounts.put(adType, totalTypeShowCount);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayTypeShowCount);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTypeShowCount);
        // Type counts are saved before the source step, so they persist even when the loader has
        // no AdBase.
        AdCacheStore.saveTypeShowCounts(statsState);
        AdBase adBase = adLoader.getAdBase();
        if (adBase != null) {
            // The source id becomes a map key, so it must be non-null, since ConcurrentHashMap
            // rejects null keys.
            String adUnitId = adBase.getSourceId();
            AdCacheStore.SourceShowCounts currentTimeShowState = getSessionState();
            ConcurrentHashMap<String, Integer> adInstanceShowCountCurrentTime = currentTimeShowState.todaySourcesShowCounts;
            int totalAdInstanceShowCount = 1;
            int adInstanceShowCount = 1;
            // On an empty map both counts stay at 1. Example: with the fixed key at 5 and "A" at
            // 2, source "A" stores 6 and 3, while source "B" stores 6 and 1.
            if (!adInstanceShowCountCurrentTime.isEmpty()) {
                if (adInstanceShowCountCurrentTime.containsKey(adUnitId)) {
                    Integer count = adInstanceShowCountCurrentTime.get(adUnitId);
                    adInstanceShowCount = (count != null) ? (count + 1) : 1;
                }
                if (adInstanceShowCountCurrentTime.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer count = adInstanceShowCountCurrentTime.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (count != null) {
                        totalAdInstanceShowCount = count + 1;
                    }
                }
            }
            // The fixed-key entry is bumped on every call that has an AdBase, next to the
            // per-source entry.
            adInstanceShowCountCurrentTime.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalAdInstanceShowCount);
            adInstanceShowCountCurrentTime.put(adUnitId, adInstanceShowCount);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalAdInstanceShowCount);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInstanceShowCount);
            // Persists the source counters, including any slot reset made by getSessionState.
            AdCacheStore.saveSourceShowCounts(currentTimeShowState);
        }
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
    }


    /**
     * Builds text from the current-slot position counts: each entry is its key, a decoded
     * separator and its value, followed by two newlines. Entry order follows ConcurrentHashMap
     * iteration and is not fixed. An empty map yields an empty string.
     */
    public String dump() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 创建StringBuilder对象，用于拼接字符串
        StringBuilder builder = new StringBuilder();
        // 获取记录广告位计数的map
        ConcurrentHashMap<String, Integer> map = getCountMap();
        // 遍历map中的key
        for (String key : map.keySet()) {
            // 获取当前广告位ID对应的计数
            Integer value = map.get(key);
            // 如果计数不为空
            if (value != null) {
                // 将广告位ID和计数拼接成字符串
                builder.append(key)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(value)
                        .append("\n")
                        .append("\n");
            }
        }
        // 将拼接好的字符串转换为String类型
        String result = builder.toString();
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return result;
    }

    public int getDefaultCount() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // Reads, through getStoredCount, the current-slot count stored under a fixed decoded key;
        // 0 when absent.
        int result = getStoredCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return result;
    }

    // 获取广告类型ID对应的今日计数（不含特定广告源）
    public int getClickCountById(int adTypeId) {
        // Reads the current-slot per-type map that recordLoad skips for the one fixed source id;
        // returns 0 when the type is absent.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 获取今日不含特定广告源的计数map
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsFiltered = getStatsState().todayTypeShowCountsExcludeBingomobi;
        // 如果map不为空且包含指定广告类型ID
        if (!todayTypeShowCountsFiltered.isEmpty() && todayTypeShowCountsFiltered.containsKey(adTypeId)) {
            // 获取对应的计数
            Integer count = todayTypeShowCountsFiltered.get(adTypeId);
            // 如果计数不为空
            if (count != null) {
                // 返回计数
                int result = count;
                long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1710472568205L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
                }
                return result;
            }
        }
        // 否则返回0
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return 0;
    }

    // 获取特定类型的今日展示次数
    public int getShowCountById(int type) {
        // Reads the unfiltered current-slot per-type count, which is bumped for every recordLoad
        // call; returns 0 when absent or after a slot reset.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        // 获取今日每种类型的展示次数map
        ConcurrentHashMap<Integer, Integer> currentTimeShowCounts = getStatsState().todayTypeShowCounts;
        // 如果map不为空且包含特定类型的key，则返回该类型的展示次数；否则返回0
        if (!currentTimeShowCounts.isEmpty() && currentTimeShowCounts.containsKey(type)) {
            // 获取特定类型的展示次数
            Integer count = currentTimeShowCounts.get(type);
            // 如果展示次数不为空，则返回该展示次数
            if (count != null) {
                // 返回展示次数
                int result = count;
                long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1710472568205L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
                }
                return result;
            }
        }
        // 返回0，表示未找到特定类型的展示次数
        long endTime = System.currentTimeMillis(); // 记录方法执行结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1710472568205L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出执行时间日志
        }
        return 0;
    }
}
