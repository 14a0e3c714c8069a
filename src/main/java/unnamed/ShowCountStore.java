/*
 * Counts how often each show type was displayed, both today and in total, and persists the counts
 * as JSON through CacheProvider. Every public call goes through getTodayStats. That method loads
 * the stored data once into the in-memory cache and clears today's map when the saved creation
 * time falls on another day. incrementCount updates both maps and then queues a write of the whole
 * object on a single-thread executor, so writes run one at a time in the order submitted. Types
 * never counted read as 0.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStore {

    private static final String __mmkvTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String __mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * loadStats and saveStatsAsync must use this same store id and key pair, or saved counts would
     * not be read back.
     */
    private static final String __mmkvKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Singleton holder pattern for thread-safe singleton
     */
    public static class ShowCountStoreHolder {
        // Singleton instance, initialized on first use (lazy-holder idiom)
        private static final ShowCountStore instance = new ShowCountStore();

        private ShowCountStoreHolder() {}

        public static ShowCountStore getInstance() {
            return instance;
        }
    }

    /**
     * POJO for storing show counts and timestamps.
     */
    public static class ShowCountData {
        /**
         * These JSON names fix the stored format; changing them would stop previously saved data
         * from mapping onto these fields.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static ShowCountStore getInstance() {
        return ShowCountStoreHolder.getInstance();
    }

    // In-memory cache of the persisted stats
    private ShowCountData cache;

    // Single-thread executor for async persistence
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Loads stats from storage or returns a new ShowCountData object.
     */
    private ShowCountData loadStats() {
        ShowCountData stats = null;
        // If the stored string is missing or cannot be parsed, the exception is swallowed and
        // stats stays null. A fresh object stamped with the current time is then used.
        try {
            String cached = CacheProvider.getInstance().getStore(__mmkvId).decodeString(__mmkvKey);
            stats = JSON.parseObject(cached, ShowCountData.class);
        } catch (Exception ignored) {}
        if (stats == null) {
            stats = new ShowCountData();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks either map still gets an empty one, so callers never see a null
        // map.
        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        return stats;
    }

    /**
     * Saves stats asynchronously on the single-thread executor.
     */
    private void saveStatsAsync(final ShowCountData data) {
        // The task serializes the live cache object, so the saved JSON reflects its state when the
        // task runs, which may already include later increments.
        executor.execute(() -> {
            try {
                CacheProvider.getInstance().getStore(__mmkvId).encode(__mmkvKey, JSON.toJSONString(data));
            } catch (Exception ignored) {}
        });
    }

    /**
     * Gets today's stats, resetting if the day has changed.
     */
    private ShowCountData getTodayStats() {
        if (cache == null) {
            cache = loadStats();
        }
        ShowCountData stats = cache;
        long creationTime = stats.creationTime;
        // On a new day, creationTime moves to now and today's map is replaced with an empty one
        // while totals stay. For example, 3 shows yesterday then a read today returns 0 today. The
        // reset is written to storage only by the next incrementCount.
        if (!DateUtil.isSameDay(System.currentTimeMillis(), creationTime)) {
            cache.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return stats;
    }

    private ShowCountStore() {}

    /**
     * Gets today's show count for the given show type.
     */
    public int getTodayCount(String showType) {
        ShowCountData stats = getTodayStats();
        ConcurrentHashMap<String, Integer> map = stats.todayTypeShowCounts;
        // A missing key or a null value both give 0.
        if (!map.isEmpty() && map.containsKey(showType)) {
            Integer count = map.get(showType);
            return (count != null) ? count : 0;
        }
        return 0;
    }

    /**
     * Increments today's and total show count for the given show type.
     */
    public void incrementCount(String showType) {
        ShowCountData stats = getTodayStats();
        ConcurrentHashMap<String, Integer> todayMap = stats.todayTypeShowCounts;
        // Counts start at 1 for a new type; a stored 2 becomes 3. The total below follows the same
        // rule.
        int today = 1;
        if (!todayMap.isEmpty() && todayMap.containsKey(showType)) {
            Integer orDefault = todayMap.get(showType);
            if (orDefault != null) {
                today = 1 + orDefault;
            }
        }
        todayMap.put(showType, today);

        ConcurrentHashMap<String, Integer> map2 = stats.totalTypeShowCounts;
        int total = 1;
        if (!map2.isEmpty() && map2.containsKey(showType)) {
            Integer orDefault2 = map2.get(showType);
            if (orDefault2 != null) {
                total = 1 + orDefault2;
            }
        }
        map2.put(showType, total);

        String todayMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + showType + StringDecoder.decode(new byte[]{}, new byte[]{}) + today;
        String totalMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + showType + StringDecoder.decode(new byte[]{}, new byte[]{}) + total;

        // Called after both maps change; it returns before the write is done.
        saveStatsAsync(stats);
    }

    /**
     * Gets total show count for the given show type.
     */
    public int getTotalCount(String showType) {
        // Going through getTodayStats means even a totals read can trigger the day reset of
        // today's map.
        ShowCountData stats = getTodayStats();
        ConcurrentHashMap<String, Integer> map = stats.totalTypeShowCounts;
        if (!map.isEmpty() && map.containsKey(showType)) {
            Integer count = map.get(showType);
            return (count != null) ? count : 0;
        }
        return 0;
    }
}
